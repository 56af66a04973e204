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
 * The activity is its own touch listener; enableAll hands `this` to each ball view.
 */
class Level2Activity : AppCompatActivity(), View.OnTouchListener {

    private lateinit var sharedPref: SharedPreferences
    private var unlock: Boolean = false
    internal lateinit var mInterstitialAd: InterstitialAd
    /**
     * Counts the empty user holes, from 10 (none filled) down to 0 (all filled). Cancel empties
     * hole number 10 - trouVide; for example, at 3 it clears trou_user_7 and moves to 4.
     */
    private var trouVide: Int = 10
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

        // The interstitial starts loading here so it can be ready by the time a listener that
        // holds this activity needs it.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The flag stored under UNLOCK3 stays false when the key has never been written.
        unlock = sharedPref.getBoolean("UNLOCK3", unlock)

        val left2Right = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val right2Left = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_2)

        findViewById<CircularRevealCardView>(R.id.select_level_menu)
            .setOnClickListener {
                startActivity(Intent(this, SelectLevelActivity::class.java))
                finish()
            }

        findViewById<CircularRevealCardView>(R.id.restart_level_menu)
            .setOnClickListener {
                // This relaunches the same intent and then finishes, so the level restarts with
                // fresh state and a new random pick.
                startActivity(intent)
                finish()
            }

        findViewById<CircularRevealCardView>(R.id.home_menu)
            .setOnClickListener {
                finish()
            }

        findViewById<CircularRevealCardView>(R.id.play_menu)
            .setOnClickListener(PlayMenuClickListener(this, left2Right, right2Left))

        // Pausing swaps pause for resume and detaches the board's listeners, so the holes cannot
        // change while paused.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }

        // Resuming reverses the pause and reattaches every listener through enableAll.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelClickListener(this))

        // One pick is made before the loop, so every image view takes its drawable from the same
        // variant array.
        val randomPick = (Math.random() * 7).toInt()

        // imageViews[i] is bound to lien[i] and drawn from varianteNBoule[i]. Both arrays must be
        // at least as long as imageViews, or indexing throws.
        for (i in 0 until imageViews.size) {
            imageViews[i] = findViewById(lien[i])
            when (randomPick) {
                0 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante0Boule[i], theme)
                    )
                }
                1 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante1Boule[i], theme)
                    )
                }
                2 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante2Boule[i], theme)
                    )
                }
                3 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante3Boule[i], theme)
                    )
                }
                4 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante4Boule[i], theme)
                    )
                }
                5 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante5Boule[i], theme)
                    )
                }
                6 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante6Boule[i], theme)
                    )
                }
                7 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante7Boule[i], theme)
                    )
                }
                else -> return
            }
        }

    }

    /**
     * Listeners are set to null rather than just disabling the views, so touches and clicks are
     * ignored entirely until enableAll runs.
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
        findViewById<AppCompatImageView>(R.id.ball_bleu)
            .setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge)
            .setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte)
            .setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune)
            .setOnTouchListener(this)
        // Cancel empties the most recently filled hole and steps trouVide back by one.
        findViewById<AppCompatImageView>(R.id.cancel)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The branches run from 0 to 9 only. At 10 every hole is already empty, so
                    // cancel does nothing.
                    when (trouVide) {
                        // Leaving the all-filled state hides check, because at least one hole is
                        // now empty again.
                        0 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_10)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 1
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                        }
                        1 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_9)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 2
                        }
                        2 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_8)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 3
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_7)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 4
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_6)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 5
                        }
                        5 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_5)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 6
                        }
                        6 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_4)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 7
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_3)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 8
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_2)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 9
                        }
                        9 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_1)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            // After trou_user_1 is cleared the count is back at its starting value
                            // of 10.
                            trouVide = 10
                        }
                    }
                }
            })

    }

}
