/*
 * Opens Level11Activity once the interstitial ad is dismissed. It finishes the level 10 activity
 * reached through the click listener, removing it from the back stack.
 */
package com.norvelin.android.level.from1to10

import android.content.Intent

import com.google.android.gms.ads.AdListener
import com.norvelin.android.level.from11to20.Level11Activity

class Level10AdCloseListener(val listener: Level10AdClickListener) : AdListener() {

    override fun onAdClosed() {
        val intent = Intent(listener.activity, Level11Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }

}
