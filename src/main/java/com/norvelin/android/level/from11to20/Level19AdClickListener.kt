/*
 * Moves the player from level 19 on to Level20Activity, showing the interstitial ad first when one
 * is loaded.
 */
package com.norvelin.android.level.from11to20

import android.content.Intent
import android.view.View

class Level19AdClickListener(val activity: Level19Activity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Assigned before show() so that closing the ad hands control to Level19AdCloseListener,
        // which starts the next level.
        activity.mInterstitialAd.adListener =
            Level19AdCloseListener(this)

        if(activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            // No ad is ready, so go straight to level 20; finish() keeps Back from returning here.
            val intent = Intent(activity, Level20Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

}
