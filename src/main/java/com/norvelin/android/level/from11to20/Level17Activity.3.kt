package com.norvelin.android.level.from11to20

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
 * The activity is its own touch listener: enableAll() attaches it to the four balls and
 * disableAll() detaches it.
 */
class Level17Activity : AppCompatActivity(), View.OnTouchListener {

    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences
    private var unlock = false
    /**
     * Counts the user holes still empty on the current row, 10 meaning none filled and 0 meaning
     * all ten filled.
     */
    private var trouVide = 10
    private lateinit var lien: IntArray
    private lateinit var imageViews : Array<AppCompatImageView?>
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
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The stored flag overrides the false default only if "UNLOCK18" has already been written.
        unlock = sharedPref.getBoolean("UNLOCK18", unlock)

        val leftToRight = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val rightToLeft = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_17)

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val selectActivity = Intent(this@Level17Activity,
                SelectLevelActivity::class.java)
            startActivity(selectActivity)
            // Finishing keeps Back from returning to this level once another has been chosen.
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Relaunching with the same Intent and finishing this one gives a fresh instance, so
            // trouVide resets to 10 and a new colour variant is drawn.
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            PlayClickListener(this, leftToRight, rightToLeft)
        )
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            // Pausing detaches the ball touch listeners and the cancel and check click listeners.
            // Resume must call enableAll() to restore them.
            disableAll()
        }
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(
            NextLevelClickListener(this)
        )

        // Pick a random colour variant for the balls
        val variante = (Math.random() * 7).toInt()

        // The same index i selects both the view id in lien and the drawable in each variant
        // array, so those arrays must be at least as long as imageViews and in the same order.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            when (variante) {
                0 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante0Boule[i],
                        theme
                    )
                )
                1 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante1Boule[i],
                        theme
                    )
                )
                2 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante2Boule[i],
                        theme
                    )
                )
                3 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante3Boule[i],
                        theme
                    )
                )
                4 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante4Boule[i],
                        theme
                    )
                )
                5 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante5Boule[i],
                        theme
                    )
                )
                6 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante6Boule[i],
                        theme
                    )
                )
                7 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante7Boule[i],
                        theme
                    )
                )
                else -> return
            }
        }
    }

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
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Empties the most recently filled user hole
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Hole number is 10 - trouVide. For example, with trouVide = 7, trou_user_3 is cleared
            // and the count becomes 8. At 10 no branch matches, so cancelling an empty row does
            // nothing.
            when(trouVide){
                // The row was complete before this cancel, so check is hidden again once a hole
                // reopens.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 10
                }
            }
        }
    }
}
