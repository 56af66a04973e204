/*
 * Sends the player from level 4 to Level5Activity on click, showing the interstitial ad first when
 * one is loaded.
 */
package com.norvelin.android.level.from1to10

import android.content.Intent
import android.view.View

internal class Level4NextListener(val activity: Level4Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Show the ad.
        activity.mInterstitialAd.adListener = Level4NextAdListener(this)
        // With the ad listener set just above, the level change waits for onAdClosed when the ad
        // is shown.
        if (activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            //Go to next level
            val intent = Intent(activity, Level5Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
