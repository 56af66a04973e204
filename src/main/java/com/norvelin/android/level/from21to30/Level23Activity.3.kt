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

// Level screen: ads, preferences, the menu buttons, the random ball colour variant, and the
// enabling and disabling of the ball and button touch handlers.
class Level23Activity : AppCompatActivity(), View.OnTouchListener {

    internal lateinit var mInterstitialAd: InterstitialAd

    private lateinit var sharedPref: SharedPreferences
    private var unlock: Boolean = false

    // Number of holes still empty in the player's row
    private var trouVide: Int = 10

    /**
     * Hole view ids in display order; position k here is filled from position k of the chosen
     * variant list.
     */
    private val lien: IntArray = intArrayOf(
        R.id.trou_1,
        R.id.trou_2,
        R.id.trou_3,
        R.id.trou_4,
        R.id.trou_5,
        R.id.trou_6,
        R.id.trou_7,
        R.id.trou_8,
        R.id.trou_9,
        R.id.trou_10
    )

    /**
     * Filled in onCreate from lien, in the same order.
     */
    private val imageViews: Array<AppCompatImageView?> = arrayOfNulls(10)

    /**
     * Each variant lists the ball drawable for holes 1 to 10 in order and needs exactly 10
     * entries.
     */
    private val variante0Boule: IntArray = intArrayOf(
        R.drawable.bleue,
        R.drawable.jaune,
        R.drawable.bleue,
        R.drawable.rouge,
        R.drawable.rouge,
        R.drawable.jaune,
        R.drawable.verte,
        R.drawable.verte,
        R.drawable.verte,
        R.drawable.verte
    )

    private val variante1Boule: IntArray = intArrayOf(
        R.drawable.rouge,
        R.drawable.jaune,
        R.drawable.jaune,
        R.drawable.bleue,
        R.drawable.bleue,
        R.drawable.verte,
        R.drawable.verte,
        R.drawable.rouge,
        R.drawable.rouge,
        R.drawable.verte
    )

    private val variante2Boule: IntArray = intArrayOf(
        R.drawable.rouge,
        R.drawable.jaune,
        R.drawable.jaune,
        R.drawable.bleue,
        R.drawable.bleue,
        R.drawable.verte,
        R.drawable.verte,
        R.drawable.verte,
        R.drawable.rouge,
        R.drawable.rouge
    )

    private val variante3Boule: IntArray = intArrayOf(
        R.drawable.bleue,
        R.drawable.jaune,
        R.drawable.bleue,
        R.drawable.rouge,
        R.drawable.rouge,
        R.drawable.jaune,
        R.drawable.verte,
        R.drawable.verte,
        R.drawable.verte,
        R.drawable.verte
    )

    private val variante4Boule: IntArray = intArrayOf(
        R.drawable.rouge,
        R.drawable.jaune,
        R.drawable.verte,
        R.drawable.bleue,
        R.drawable.bleue,
        R.drawable.jaune,
        R.drawable.verte,
        R.drawable.rouge,
        R.drawable.rouge,
        R.drawable.verte
    )

    private val variante5Boule: IntArray = intArrayOf(
        R.drawable.bleue,
        R.drawable.bleue,
        R.drawable.rouge,
        R.drawable.rouge,
        R.drawable.jaune,
        R.drawable.jaune,
        R.drawable.verte,
        R.drawable.verte,
        R.drawable.verte,
        R.drawable.verte
    )

    private val variante6Boule: IntArray = intArrayOf(
        R.drawable.verte,
        R.drawable.bleue,
        R.drawable.bleue,
        R.drawable.jaune,
        R.drawable.jaune,
        R.drawable.rouge,
        R.drawable.rouge,
        R.drawable.verte,
        R.drawable.verte,
        R.drawable.verte
    )

    private val variante7Boule: IntArray = intArrayOf(
        R.drawable.jaune,
        R.drawable.rouge,
        R.drawable.rouge,
        R.drawable.verte,
        R.drawable.verte,
        R.drawable.bleue,
        R.drawable.bleue,
        R.drawable.jaune,
        R.drawable.jaune,
        R.drawable.verte
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        val context = this
        // The ad request starts as soon as the screen is created. The field is internal so other
        // classes in this module can reach it.
        mInterstitialAd = InterstitialAd(context)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads the flag stored under "UNLOCK24" in the default preferences, false if it has never
        // been written.
        unlock = sharedPref.getBoolean("UNLOCK24", unlock)

        val appearLeftToRight = AnimationUtils.loadAnimation(context, R.anim.left_to_right)
        val appearRightToLeft = AnimationUtils.loadAnimation(context, R.anim.right_to_left)

        val levelNumber = findViewById<AppCompatTextView>(R.id.level_n)
        levelNumber.text = getString(R.string.level_23)

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            // Opens level selection and finishes this screen so the level is not left on the back
            // stack.
            val intent = Intent(this@Level23Activity, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Relaunches this activity with the intent that started it, then finishes the current
            // instance, so the level starts over with a new random variant.
            val intent = this@Level23Activity.intent
            startActivity(intent)
            finish()
        }

        // Only finishes, which returns to whatever screen is below this one on the back stack.
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener { finish() }

        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            PlayMenuClickListener(this, appearLeftToRight, appearRightToLeft)
        )

        // Pause swaps the pause card for the resume card and detaches every ball and button
        // handler until resume.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }

        // Resume swaps the cards back and reattaches the handlers through enableAll.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(
            NextLevelClickListener(this@Level23Activity)
        )

        // Picks one of the ball colour lists at random. The same index is used for all ten holes
        // so the row comes from a single list.
        val variant = (Math.random() * 7).toInt()

        // The indices of imageViews, lien and each varianteNBoule line up one to one. All of them
        // must keep exactly 10 entries, or this loop reads past the end of a list.
        for (number in imageViews.indices) {
            imageViews[number] = findViewById(lien[number])
            when (variant) {
                0 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante0Boule[number], theme)
                )
                1 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante1Boule[number], theme)
                )
                2 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante2Boule[number], theme)
                )
                3 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante3Boule[number], theme)
                )
                4 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante4Boule[number], theme)
                )
                5 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante5Boule[number], theme)
                )
                6 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante6Boule[number], theme)
                )
                7 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante7Boule[number], theme)
                )
                else -> return
            }
        }

    }

    /**
     * Lint suppression for touch listeners on views whose performClick is not called.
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
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)

        // Cancel empties the last filled hole of the player's row
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // trouVide counts the empty holes, so the last filled hole is number 10 - trouVide.
            // Each branch empties that hole and adds one to the count. For example, trouVide 3
            // empties trou_user_7 and sets it to 4. At 10 the row is already empty, no branch
            // matches, and nothing happens.
            when (trouVide) {
                // Row full: empty hole 10 and hide the check button, since the row is no longer
                // complete.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 1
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
