package com.norvelin.android.level.from1to10

import android.content.Intent
import android.view.View

class Level6AdClickListener(val activity: Level6Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The listener is set before the check, so closing a shown ad still leads to level 7.
        activity.mInterstitialAd.adListener = Level6AdCloseListener(this)
        if (activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            // With no ad loaded, go to level 7 at once.
            val intent = Intent(activity, Level7Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
