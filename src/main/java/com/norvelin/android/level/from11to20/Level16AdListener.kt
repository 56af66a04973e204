/*
 * When the interstitial ad is closed, opens level 17 and finishes level 16, which removes it from
 * the back stack.
 */
package com.norvelin.android.level.from11to20

import android.content.Intent
import com.google.android.gms.ads.AdListener

internal class Level16AdListener(private val listener: Level16AdClickListener) : AdListener() {
    override fun onAdClosed() {
        val intent =
            Intent(listener.activity, Level17Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }
}
