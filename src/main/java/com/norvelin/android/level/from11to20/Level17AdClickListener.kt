/*
 * Advances from level 17 to level 18, through the interstitial ad when it is loaded and directly
 * otherwise.
 */
package com.norvelin.android.level.from11to20

import android.content.Intent
import android.view.View

internal class Level17AdClickListener(val activity: Level17Activity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The listener is attached before show(), so closing the ad still triggers the move to
        // level 18.
        activity.mInterstitialAd.adListener = Level17AdListener(this)
        if (activity.mInterstitialAd.isLoaded)
            activity.mInterstitialAd.show()
        else {
            val intent =
                Intent(activity, Level18Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

}
