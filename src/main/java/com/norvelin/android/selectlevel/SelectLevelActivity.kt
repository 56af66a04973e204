/*
 * Loads a banner ad into the layout's AdView, then reads one completion flag from the app's
 * default shared preferences to decide whether to reveal a congratulation message and play a
 * confetti stream. The back button simply closes the activity. Each time the window gains focus
 * the system bars are hidden. A tap on the content layout hides them again, so bars brought back
 * by a swipe in non-sticky immersive mode can be dismissed.
 */
package com.norvelin.android.selectlevel

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.norvelin.android.R
import com.norvelin.android.level.from21to30.Level30Activity

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Preference key for the completion flag; this activity only reads it.
 */
private const val KEY_FINISH = "FINISH"

class SelectLevelActivity : AppCompatActivity() {
    lateinit var mAdView: AdView

    private lateinit var sharedPref: SharedPreferences
    private var finish = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_level)

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        // The default applies only when the key was never stored, and comes from the finished
        // property of a newly constructed Level30Activity rather than from any running level.
        finish = sharedPref.getBoolean(KEY_FINISH, Level30Activity().finished)

        if (finish) {
            val congratulationMessage: AppCompatTextView = findViewById(R.id.congratulation_message)
            congratulationMessage.visibility = View.VISIBLE

            val konfettiView = findViewById<KonfettiView>(R.id.viewKonfetti)
            // Posting defers the build until after layout, so konfettiView.width is measured.
            // Emitters span x from 800 to width + 800 at y = -50, just above the top edge,
            // emitting 300 particles per second for 5000 ms, each living 2000 ms.
            konfettiView.post {
                konfettiView.build()
                    .addColors(
                        Color.parseColor("#fdd835"), Color.parseColor("#b71c1c"),
                        Color.parseColor("#009688"), Color.parseColor("#0288d1"),
                        Color.parseColor("#9c27b0"), Color.parseColor("#455a64")
                    )
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 5f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(2000L)
                    .addShapes(Shape.RECT, Shape.CIRCLE)
                    .addSizes(Size(12))
                    .setPosition(800f, konfettiView.width + 800f, -50f, -50f)
                    .streamFor(300, 5000L)
            }
        }
        findViewById<AppCompatButton>(R.id.back).setOnClickListener { finish() }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }

        // The click listener is reassigned on every focus change, replacing the previous one.
        val contentFragment: ConstraintLayout = findViewById(R.id.content_fragment)
        contentFragment.setOnClickListener {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
