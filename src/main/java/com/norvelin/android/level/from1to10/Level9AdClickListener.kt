package com.norvelin.android.level.from1to10

import android.content.Intent
import android.view.View

class Level9AdClickListener(val activity: Level9Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The listener is set before the check, so closing a shown ad still leads to level 10.
        activity.mInterstitialAd.adListener = Level9AdCloseListener(this)
        if (activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            // With no ad loaded, go to level 10 at once.
            val intent = Intent(activity, Level10Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
