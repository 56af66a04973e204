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

class Level25Activity : AppCompatActivity(), View.OnTouchListener {

    private lateinit var sharedPref: SharedPreferences

    private var unlock = false

    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * Number of empty holes, from 10 (all ten empty) down to 0 (all filled). Cancel empties hole
     * trou_user_(10 - trouVide) and adds one. For example, at 3 it empties trou_user_7 and sets 4.
     */
    private var trouVide: Int = 10

    /**
     * View ids by index. The loop below reads lien, imageViews and every varianteNBoule array with
     * the same index, so each must be at least as long as imageViews.
     */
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // Loading starts as soon as the level opens, so the request runs while the level is
        // played.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        val context = this

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The current value of unlock, false at this point, is the default when "UNLOCK26" has
        // never been saved.
        unlock = sharedPref.getBoolean("UNLOCK26", unlock)

        val anim1 = AnimationUtils.loadAnimation(context, R.anim.left_to_right)
        val anim2 = AnimationUtils.loadAnimation(context, R.anim.right_to_left)

        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_25)

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Relaunches with the same Intent that started this level. finish() then removes the
            // old instance so only the fresh one stays on the back stack.
            val intent = intent
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(PlayMenuListener(this, anim1, anim2))

        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            // Only one of pause and resume is visible at a time. Pausing swaps them and detaches
            // all game input.
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE

            disableAll()
        }

        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE

            enableAll()
        }

        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelListener(this))

        // Pick one of the ball colour variants at random
        val r = (Math.random() * 7 + 0).toInt()

        // Every view takes its drawable from the same variant array, so all balls share one colour
        // set for the whole session.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            when (r) {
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

    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Clearing the listeners makes the balls, cancel and check ignore input while paused.
        // enableAll() is the only place shown that attaches them again.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        // This activity is the touch handler for all four balls through its View.OnTouchListener.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)

        // Cancel empties the most recently filled hole
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // No branch matches 10, so cancel does nothing when every hole is already empty.
            when (trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 1
                    // The check button is hidden again once a hole is free.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 10
                }
            }
        }
    }
}
