/*
 * Advances from level 16 to level 17, through the interstitial ad when it is loaded and directly
 * otherwise.
 */
package com.norvelin.android.level.from11to20

import android.content.Intent
import android.view.View

internal class Level16AdClickListener(val activity: Level16Activity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The listener is attached before show(), so closing the ad still triggers the move to
        // level 17.
        activity.mInterstitialAd.adListener = Level16AdListener(this)
        if (activity.mInterstitialAd.isLoaded)
            activity.mInterstitialAd.show()
        else {
            val intent =
                Intent(activity, Level17Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

}
