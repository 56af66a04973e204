/*
 * Opens Level21Activity when the interstitial ad is closed. It then finishes the level 20 activity
 * that it reaches through the click listener, so Back does not return to it.
 */
package com.norvelin.android.level.from11to20

import android.content.Intent

import com.google.android.gms.ads.AdListener
import com.norvelin.android.level.from21to30.Level21Activity

class Level20AdCloseListener(val listener: Level20AdClickListener) : AdListener() {

    override fun onAdClosed() {
        val intent = Intent(listener.activity, Level21Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }

}
