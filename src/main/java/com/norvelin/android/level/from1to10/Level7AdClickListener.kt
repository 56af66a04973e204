package com.norvelin.android.level.from1to10

import android.content.Intent
import android.view.View

class Level7AdClickListener(val activity: Level7Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The listener is set before the check, so closing a shown ad still leads to level 8.
        activity.mInterstitialAd.adListener = Level7AdCloseListener(this)
        if (activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            // With no ad loaded, go to level 8 at once.
            val intent = Intent(activity, Level8Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
