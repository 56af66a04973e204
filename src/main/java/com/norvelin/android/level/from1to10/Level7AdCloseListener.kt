package com.norvelin.android.level.from1to10

import android.content.Intent
import com.google.android.gms.ads.AdListener

class Level7AdCloseListener(private val listener: Level7AdClickListener) : AdListener() {
    /**
     * Open level 8 and finish this screen, so back does not return to it.
     */
    override fun onAdClosed() {
        val intent = Intent(listener.activity, Level8Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }
}
