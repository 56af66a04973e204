package com.norvelin.android.level.from11to20

import android.content.Intent

import com.google.android.gms.ads.AdListener

/**
 * Start next activity when ad is closed
 *
 */
internal class Level13AdCloseListener(private val clickListener: Level13AdClickListener) : AdListener() {

    /**
     * Starts Level14Activity and close the current one
     */
    override fun onAdClosed() {
        val intent = Intent(clickListener.activity, Level14Activity::class.java)
        clickListener.activity.startActivity(intent)
        // Finishing removes this level from the back stack, so Back does not return to it.
        clickListener.activity.finish()
    }
}
