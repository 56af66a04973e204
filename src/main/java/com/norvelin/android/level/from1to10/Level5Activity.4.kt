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
 * Level 5 screen. It implements View.OnTouchListener so the four ball views can be wired to this
 * activity while the game is running.
 */
class Level5Activity : AppCompatActivity(), View.OnTouchListener {

    private lateinit var sharedPref: SharedPreferences

    private var unlock = false
    /**
     * Count of empty user holes, from 10 (all empty) down to 0 (all filled). Each cancel adds one
     * back, and cancel does nothing at 10 because no branch handles it.
     */
    private var trouVide = 10
    private lateinit var lien: IntArray
    private lateinit var imageViews: Array<AppCompatImageView?>
    private lateinit var variante0Boule: IntArray
    private lateinit var variante1Boule: IntArray
    private lateinit var variante2Boule: IntArray
    private lateinit var variante3Boule: IntArray
    private lateinit var variante4Boule: IntArray
    private lateinit var variante5Boule: IntArray
    private lateinit var variante6Boule: IntArray
    private lateinit var variante7Boule: IntArray
    lateinit var mInterstitialAd: InterstitialAd


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Defaults to the field's current value, false, when "UNLOCK6" has never been stored.
        unlock = sharedPref.getBoolean("UNLOCK6", unlock)

        val leftToRight = AnimationUtils.loadAnimation(
            this,
            R.anim.left_to_right
        )
        val rightToLeft = AnimationUtils.loadAnimation(
            this,
            R.anim.right_to_left
        )

        val level = findViewById<AppCompatTextView>(R.id.level_n)
        level.text = getString(R.string.level_5)

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Relaunches this same level with the intent that started it, and finish() then drops
            // the current instance so the back stack holds only the new one.
            val intent = intent
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(PlayListener(this, leftToRight, rightToLeft))

        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            // Pausing strips the ball touch listeners and the cancel and check click listeners.
            // Resume restores them through enableAll().
            disableAll()
        }

        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelListener(this))

        // Math.random() is in [0, 1), so this gives 0 to 6. For example, 0.99 * 7 = 6.93, which
        // truncates to 6.
        val random = (Math.random() * 7).toInt()

        // lien and the chosen variant table are indexed with imageViews' indices, so each must be
        // at least as long as imageViews.
        for (i in imageViews.indices) {
            // findViewById returns null when the id is not in activity_game, so the calls below
            // use ?. and quietly skip that view.
            imageViews[i] = findViewById(lien[i])

            when (random) {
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
     * Lint flags touch listeners on views that never call performClick; this annotation silences
     * that check.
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
        // The activity itself receives ball touches, so all four balls share one onTouch handler.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)

        // Cancel empties the most recently filled hole, from hole 10 back to hole 1
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            when (trouVide) {
                // 0 means every hole is filled. Clearing hole 10 leaves one empty, and check is
                // hidden again because the row is no longer complete.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    // Back to the starting state, with all ten holes empty.
                    trouVide = 10
                }
            }
        }

    }

}
