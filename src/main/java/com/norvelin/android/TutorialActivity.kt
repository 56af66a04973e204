/*
 * Shows the tutorial screen with a banner ad and a back button that closes it, keeping the window
 * in the same immersive full-screen mode as the main menu by reapplying the system UI flags on
 * focus gain and on taps of the background layout.
 */
package com.norvelin.android

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import android.os.Bundle

class TutorialActivity : AppCompatActivity() {
    lateinit var mAdView : AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        // Loads its own banner from a default AdRequest, the same way the main menu does.
        mAdView = findViewById(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        findViewById<AppCompatButton>(R.id.back).setOnClickListener {
            // finish() removes the tutorial, so the activity that launched it, such as the main
            // menu, resumes.
            finish()
        }
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        //************************* EFFET DE RETOUR A L'IMMERSION (SORTIE DES BARRES SYSTEM UI LORS DU CLIC *************
        findViewById<ConstraintLayout>(R.id.tutorial_layout).setOnClickListener {
            hideSystemUI()
        }
    }

    //*************** IMMERSION **************
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
    }
}
