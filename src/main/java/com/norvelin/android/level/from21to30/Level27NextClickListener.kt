package com.norvelin.android.level.from21to30

import android.content.Intent
import android.view.View
import com.google.android.gms.ads.AdListener

internal class Level27NextClickListener(private val activity: Level27Activity) : View.OnClickListener {

    override fun onClick(view: View) {

        // Set before show(), so closing the ad still opens Level28Activity.
        activity.mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                val intent = Intent(activity, Level28Activity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
        }

        // With no loaded ad, the same navigation runs at once.
        if (activity.mInterstitialAd.isLoaded) {
            activity.mInterstitialAd.show()
        } else {
            val intent = Intent(activity, Level28Activity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
