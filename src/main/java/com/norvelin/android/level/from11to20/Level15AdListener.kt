/*
 * When the interstitial ad is closed, opens level 16 and finishes level 15, which removes it from
 * the back stack.
 */
package com.norvelin.android.level.from11to20

import android.content.Intent
import com.google.android.gms.ads.AdListener

internal class Level15AdListener(private val listener: Level15AdClickListener) : AdListener() {
    override fun onAdClosed() {
        val intent =
            Intent(listener.activity, Level16Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }
}
