/*
 * Leaves level 20 for Level21Activity in the next level group, showing the interstitial ad first
 * when it has finished loading.
 */
package com.norvelin.android.level.from11to20

import android.content.Intent
import android.view.View

import com.norvelin.android.level.from21to30.Level21Activity

class Level20AdClickListener(val activity: Level20Activity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Set before show() so that dismissing the ad starts level 21 through
        // Level20AdCloseListener.
        activity.mInterstitialAd.adListener =
            Level20AdCloseListener(this)

        if(activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            // No loaded ad, so the next level opens at once; finish() drops level 20 from the back
            // stack.
            val intent = Intent(activity, Level21Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

}
