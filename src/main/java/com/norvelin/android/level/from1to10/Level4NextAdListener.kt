/*
 * After the interstitial ad closes, opens Level5Activity and finishes the level 4 activity,
 * reached through the owning Level4NextListener.
 */
package com.norvelin.android.level.from1to10

import android.content.Intent

import com.google.android.gms.ads.AdListener

class Level4NextAdListener internal constructor(private val listener: Level4NextListener) : AdListener() {
    override fun onAdClosed() {
        val intent = Intent(listener.activity, Level5Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }
}
