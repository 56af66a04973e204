package com.norvelin.android.level.from21to30

import android.content.Intent
import com.google.android.gms.ads.AdListener

/**
 * Classe gérant l'évènement de la fermeture de la bannière.
 *
 */
class Level23AdListener(
    val listener: Level23NextClickListener
) : AdListener() {

    /**
     * Same step as the no-ad branch. finish() drops this level from the back stack.
     */
    override fun onAdClosed() {
        val intent = Intent(listener.activity, Level24Activity::class.java)
        listener.activity.startActivity(intent)
        listener.activity.finish()
    }
}
