package com.norvelin.android.level.from11to20

import android.content.Intent
import android.view.View

/**
 * Show ad and register listener for when the ad is closed
 *
 */
internal class Level14AdClickListener(val activity: Level14Activity) : View.OnClickListener {


    /**
     * If ad is loaded, clicking on the button show an ad, otherwise go directly to next activity.
     * Before showing the ad, registers a Level14AdCloseListener.
     *
     * @param v The clicked view.
     */
    override fun onClick(v: View?) {
        // The listener is registered before show() so the close event is not missed.
        activity.mInterstitialAd.setAdListener(Level14AdCloseListener(this))
        if(activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        }
        else {
            // No ad is ready, so this skips straight to the same next level the close listener
            // opens; keep both targets in sync.
            val intent = Intent(activity, Level15Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
