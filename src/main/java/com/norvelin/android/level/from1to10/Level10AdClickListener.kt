/*
 * Moves from level 10 to Level11Activity in the next level group, first showing the interstitial
 * ad when it is loaded.
 */
package com.norvelin.android.level.from1to10

import android.content.Intent
import android.view.View

import com.norvelin.android.level.from11to20.Level11Activity

class Level10AdClickListener(val activity: Level10Activity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Must be assigned before show(): Level10AdCloseListener is what moves on to level 11
        // after the ad closes.
        activity.mInterstitialAd.adListener =
            Level10AdCloseListener(this)

        if(activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            // No ad has loaded, so skip straight to level 11 and finish this activity so Back
            // cannot return to it.
            val intent = Intent(activity, Level11Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

}
