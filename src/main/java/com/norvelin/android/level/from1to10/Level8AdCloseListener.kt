package com.norvelin.android.level.from1to10

import android.content.Intent
import com.google.android.gms.ads.AdListener

class Level8AdCloseListener(private val listener: Level8AdClickListener) : AdListener() {
    /**
     * Open level 9 and finish this screen, so back does not return to it.
     */
    override fun onAdClosed() {
        val intent = Intent(listener.activity, Level9Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }
}
