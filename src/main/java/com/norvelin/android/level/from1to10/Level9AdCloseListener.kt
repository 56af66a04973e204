package com.norvelin.android.level.from1to10

import android.content.Intent
import com.google.android.gms.ads.AdListener

class Level9AdCloseListener(private val listener: Level9AdClickListener) : AdListener() {
    /**
     * Open level 10 and finish this screen, so back does not return to it.
     */
    override fun onAdClosed() {
        val intent = Intent(listener.activity, Level10Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }
}
