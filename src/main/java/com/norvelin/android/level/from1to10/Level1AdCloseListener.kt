/*
 * When the interstitial ad is closed, it opens Level2Activity and finishes the level 1 activity
 * reached through the click listener.
 */
package com.norvelin.android.level.from1to10

import android.content.Intent

import com.google.android.gms.ads.AdListener

class Level1AdCloseListener(val listener: Level1AdClickListener) : AdListener() {

    override fun onAdClosed() {
        val intent = Intent(listener.activity, Level2Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }

}
