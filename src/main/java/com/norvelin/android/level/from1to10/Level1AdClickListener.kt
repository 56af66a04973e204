/*
 * Leaves level 1 for Level2Activity, showing the interstitial ad first if it has loaded.
 */
package com.norvelin.android.level.from1to10

import android.content.Intent
import android.view.View

class Level1AdClickListener(val activity: Level1Activity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Set before show() so that closing the ad lets Level1AdCloseListener open level 2.
        activity.mInterstitialAd.adListener =
            Level1AdCloseListener(this)

        if(activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            // The ad is not ready, so open level 2 now; finish() removes level 1 from the back
            // stack.
            val intent = Intent(activity, Level2Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

}
