/*
 * Advances from level 15 to level 16, through the interstitial ad when it is loaded and directly
 * otherwise.
 */
package com.norvelin.android.level.from11to20

import android.content.Intent
import android.view.View

internal class Level15AdClickListener(val activity: Level15Activity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The listener is attached before show(), so closing the ad still triggers the move to
        // level 16.
        activity.mInterstitialAd.adListener = Level15AdListener(this)
        if (activity.mInterstitialAd.isLoaded)
            activity.mInterstitialAd.show()
        else {
            val intent =
                Intent(activity, Level16Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

}
