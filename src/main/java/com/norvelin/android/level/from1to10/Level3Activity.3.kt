package com.norvelin.android.level.from1to10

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
 * Level3Activity extend AppCompatActivity and implement View.OnTouchListener
 */
class Level3Activity : AppCompatActivity(), View.OnTouchListener {
    //declare the interstitial ad
    internal lateinit var mInterstitialAd: InterstitialAd
    //Preferences
    private lateinit var sharedPref: SharedPreferences
    /**
     * Read from and kept in preferences under "UNLOCK4".
     */
    private var unlock = false
    // current empty hole of the user row, counted down from 10 as balls are placed
    private var trouVide = 10
    // view ids of the ball image views
    private lateinit var lien: IntArray
    //array to store image view
    private lateinit var imageViews: Array<AppCompatImageView?>
    private lateinit var variante0Boule: IntArray
    private lateinit var variante1Boule: IntArray
    private lateinit var variante2Boule: IntArray
    private lateinit var variante3Boule: IntArray
    private lateinit var variante4Boule: IntArray
    private lateinit var variante5Boule: IntArray
    private lateinit var variante6Boule: IntArray
    private lateinit var variante7Boule: IntArray
    /**
     * onCreate is the main method to start an activity
     *
     * @param savedInstanceState can be a bundle to retrieve an activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the view of this activity, set by AppCompatDelegate
        setContentView(R.layout.activity_game)
        //init interstitial ads
        mInterstitialAd = InterstitialAd(this)
        // The ad unit id must be set before loadAd is called.
        mInterstitialAd.adUnitId = this.getString(R.string.interstitial_ad_unit_id)
        // Loading starts here, so the interstitial can be ready later in the level.
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        //Preferences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Falls back to the field's initial false when the key has never been written.
        unlock = sharedPref.getBoolean("UNLOCK4", unlock)
        // Interface values
        val right2left = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val left2right = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        // set the level template
        val levelTv = findViewById<AppCompatTextView>(R.id.level_n)
        levelTv.text = this.getString(R.string.level_3)
        //send user to Select level
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener { view ->
            val intent = Intent(this@Level3Activity,
                    SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }
        //play again
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener { view ->
            val intent = intent
            startActivity(intent)
            finish()
        }
        //home menu
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            // Finishing returns to whatever activity launched this one.
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(PlayClickListener(this, right2left, left2right))
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            // Detaches the ball touch listeners and the cancel/check click listeners so nothing
            // can be played while paused.
            disableAll()
        }
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            // Reattaches every listener that disableAll removed.
            enableAll()
        }
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelClickListener(this))
        //Create and inflate a random level
        val levelID = (Math.random() * 7).toInt()
        // Every variante array and lien must hold at least imageViews.size entries, indexed in the
        // same order as imageViews.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            when (levelID) {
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
     * Touch listeners are attached without performClick handling, so the lint check is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        // This activity is the touch listener for all four balls.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Undoes the most recently placed ball. A trouVide value of k clears hole
            // trou_user_(10 - k) and raises trouVide to k + 1. For example, 3 clears trou_user_7
            // and becomes 4. There is no branch for 10, so cancel on an empty row does nothing.
            when (trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    // At 0 the row was full, so removing one ball also hides the check button.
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
