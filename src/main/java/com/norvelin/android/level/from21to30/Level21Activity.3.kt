package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * Screen for level 21. It acts as the touch listener for the four balls that enableAll attaches.
 */
class Level21Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Number of empty user holes, from 10 (all empty) down to 0 (all ten filled).
     */
    private var trouVide = 10
    internal var unlock: Boolean = false
    internal lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences
    private lateinit var lien: IntArray
    private lateinit var variante0Boule: IntArray
    private lateinit var variante1Boule: IntArray
    private lateinit var variante2Boule: IntArray
    private lateinit var variante3Boule: IntArray
    private lateinit var variante4Boule: IntArray
    private lateinit var variante5Boule: IntArray
    private lateinit var variante6Boule: IntArray
    private lateinit var variante7Boule: IntArray
    private lateinit var imageViews: Array<AppCompatImageView?>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        // Loading starts at creation so an ad may be ready by the time it is needed.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())


        sharedPref = PreferenceManager.getDefaultSharedPreferences(this@Level21Activity.applicationContext)
        // The current value, false, is the default, so unlock stays false when the key "UNLOCK22"
        // is absent.
        unlock = sharedPref.getBoolean("UNLOCK22", unlock)

        val animToRight = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val animToLeft = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_21)

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            // Finishing afterwards keeps Back from returning to this level.
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // `intent` here is the activity's own launch intent, so the same level restarts with
            // the same extras. Finishing replaces this instance instead of stacking a second one.
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            // Only finishes, so whatever is below on the back stack comes back.
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            PlayMenuClickListener(
                this,
                animToRight,
                animToLeft
            )
        )
        // Pausing swaps the pause card for the resume card and detaches all input. Resume reverses
        // both steps.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelClickListener(this))

        //Image des billes :
        val variante = (Math.random() * 7).toInt() //Attribuer des random aux images des billes pour éviter les répétitions

        // Slot i takes its view id from lien[i] and its drawable from the chosen set at the same
        // index. Both arrays must be at least as long as imageViews.
        for (i in imageViews.indices) {

            imageViews[i] = findViewById<AppCompatImageView>(lien[i])
            when (variante) {
                0 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i], theme))
                1 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i], theme))
                2 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i], theme))
                3 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i], theme))
                4 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i], theme))
                5 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i], theme))
                6 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i], theme))
                7 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i], theme))
                else -> return
            }
        }

    }

    /**
     * Touch listeners are set without performClick handling, so the lint check is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll(){
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)

        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    /**
     * Reattaches this activity to the balls. Each call replaces the cancel listener rather than
     * adding another.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll(){
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Clears the most recently filled hole, which is hole 10 - trouVide, and counts one
            // more empty. For example, 3 means holes 1 to 7 are filled, so trou_user_7 is cleared
            // and the count becomes 4. At 10 no branch matches and cancel does nothing.
            when (trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    // The check button is hidden as soon as the board is no longer completely
                    // filled.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 10
                }
            }
        }
    }
}
