package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.animation.Animation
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
 * One game screen for level 6. The class is its own touch listener for the four balls, attached by
 * enableAll and removed by disableAll.
 */
class Level6Activity : AppCompatActivity(), View.OnTouchListener {

    lateinit var mInterstitialAd: InterstitialAd

    private lateinit var sharedPref: SharedPreferences
    private var unlock = false
    /**
     * Counts the empty answer holes. Cancel clears holes from trou_user_10 down to trou_user_1 as
     * this rises, so 10 means every hole is empty.
     */
    private var trouVide = 10
    private lateinit var lien: IntArray
    private lateinit var imageViews: Array<AppCompatImageView?>

    //les variantes de mon modéle
    private lateinit var variante0Boule: IntArray
    private lateinit var variante1Boule: IntArray
    private lateinit var variante2Boule: IntArray
    private lateinit var variante3Boule: IntArray
    private lateinit var variante4Boule: IntArray
    private lateinit var variante5Boule: IntArray
    private lateinit var variante6Boule: IntArray
    private lateinit var variante7Boule: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        // Level unlock is Boolean
        unlock = sharedPref.getBoolean("UNLOCK7", unlock)

        val slideLeftToRight: Animation = AnimationUtils.loadAnimation(
            this,
            R.anim.left_to_right
        )
        val slideRightToLeft: Animation = AnimationUtils.loadAnimation(
            this,
            R.anim.right_to_left
        )

        val levelSelected = findViewById<AppCompatTextView>(R.id.level_n)
        levelSelected.text = getString(R.string.level_6)
        /*
         * Select level menu
         */
        val playMenu = findViewById<CircularRevealCardView>(R.id.select_level_menu)
        // The current screen is finished, so Back from the level list does not return to this
        // level.
        playMenu.setOnClickListener {
            // Add a new intent;
            val intent = Intent(this, SelectLevelActivity::class.java)
            // See the Select level activity.
            startActivity(intent)
            // Finish the current screen.
            finish()
        }
        /*
         * Restart level menu
         */
        val restartMenu = findViewById<CircularRevealCardView>(R.id.restart_level_menu)
        // Restarts the level by starting this activity again with its own intent, then finishing
        // this instance so only the new one remains.
        restartMenu.setOnClickListener {
            // Relaunch with the current intent.
            val intent = this.intent
            startActivity(intent)
            finish()
        }
        /*
         * Home menu
         */
        val homeMenu = findViewById<CircularRevealCardView>(R.id.home_menu)
        homeMenu.setOnClickListener {
            // Finish the current screen.
            finish()
        }
        /*
         * Play menu
         */
        val playMenu2 = findViewById<CircularRevealCardView>(R.id.play_menu)
        // The play listener receives both slide animations, loaded once above.
        playMenu2.setOnClickListener(PlayClickListener(this, slideLeftToRight, slideRightToLeft))
        /*
         * Pause menu
         */
        val pauseMenu = findViewById<CircularRevealCardView>(R.id.pause_menu)
        // Pause and resume swap visibility, so exactly one of the two buttons shows. Pausing also
        // detaches every ball and button listener.
        pauseMenu.setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        /*
         * Resume menu
         */
        val resumeMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)
        // Resuming reattaches the listeners, including a new cancel handler.
        resumeMenu.setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }
        /*
         * Next level
         */
        val nextLevel = findViewById<AppCompatButton>(R.id.next_level)
        nextLevel.setOnClickListener(NextLevelClickListener(this))

        // variante alea
        val variant = (Math.random() * 7).toInt()

        // Each slot j takes its view from lien[j] and its drawable from the same index in the
        // chosen variant array. Math.random() is in [0, 1), so the variant truncates to 0..6; for
        // example, 0.95 * 7 = 6.65 gives 6.
        for (j in imageViews.indices) {
            imageViews[j] = findViewById<AppCompatImageView>(lien[j])
            when (variant) {
                0 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante0Boule[j],
                        theme
                    )
                )
                1 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante1Boule[j],
                        theme
                    )
                )
                2 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante2Boule[j],
                        theme
                    )
                )
                3 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante3Boule[j],
                        theme
                    )
                )
                4 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante4Boule[j],
                        theme
                    )
                )
                5 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante5Boule[j],
                        theme
                    )
                )
                6 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante6Boule[j],
                        theme
                    )
                )
                7 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante7Boule[j],
                        theme
                    )
                )
                else -> return
            }
        }
    }

    /**
     * The lint suppression covers listener changes on plain image views. Passing null removes both
     * touch and click handling until enableAll runs.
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
    fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this@Level6Activity)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this@Level6Activity)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this@Level6Activity)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this@Level6Activity)
        /*
         * Cancel button
         */
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // With trouVide = k empty holes, holes 11-k..10 are already empty, and cancel clears
            // hole 10-k. For example, k = 3 clears trou_user_7 and sets 4. When trouVide is 10, or
            // any value outside 0..9, cancel does nothing.
            when (trouVide){
                0->{
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    // The check button is hidden only when leaving the all-filled state, that is,
                    // after the first hole is emptied.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1->{
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 2
                }
                2->{
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 3
                }
                3->{
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 4
                }
                4->{
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 5
                }
                5->{
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 6
                }
                6->{
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 7
                }
                7->{
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 8
                }
                8->{
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 9
                }
                9->{
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 10
                }

            }
        }

    }
}
