package com.norvelin.android.level.from21to30

import android.content.Intent
import android.view.View

/**
 * Classe gérant l'affichage de la bannière à la fin du niveau et le passage au niveau suivant.
 *
 */
class Level21NextClickListener(
    val activity: Level21Activity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Set before show() so that closing the ad also opens Level22Activity.
        activity.mInterstitialAd.adListener = Level21AdListener(this)

        if (activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            // With no loaded ad, go straight on instead of waiting for one.
            val intent = Intent(activity, Level22Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
