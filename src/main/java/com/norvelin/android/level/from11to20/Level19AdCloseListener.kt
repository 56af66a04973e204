/*
 * Opens Level20Activity once the interstitial ad is dismissed and finishes the activity held by
 * the click listener, so the player cannot go back to level 19.
 */
package com.norvelin.android.level.from11to20

import android.content.Intent

import com.google.android.gms.ads.AdListener

class Level19AdCloseListener(val listener: Level19AdClickListener) : AdListener() {

    override fun onAdClosed() {
        val intent = Intent(listener.activity, Level20Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }

}
