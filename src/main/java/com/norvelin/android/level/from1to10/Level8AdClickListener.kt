package com.norvelin.android.level.from1to10

import android.content.Intent
import android.view.View

class Level8AdClickListener(val activity: Level8Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The listener is set before the check, so closing a shown ad still leads to level 9.
        activity.mInterstitialAd.adListener = Level8AdCloseListener(this)
        if (activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            // With no ad loaded, go to level 9 at once.
            val intent = Intent(activity, Level9Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
