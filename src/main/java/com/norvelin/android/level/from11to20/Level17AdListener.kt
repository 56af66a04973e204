/*
 * When the interstitial ad is closed, opens level 18 and finishes level 17, which removes it from
 * the back stack.
 */
package com.norvelin.android.level.from11to20

import android.content.Intent
import com.google.android.gms.ads.AdListener

internal class Level17AdListener(private val listener: Level17AdClickListener) : AdListener() {
    override fun onAdClosed() {
        val intent =
            Intent(listener.activity, Level18Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }
}
