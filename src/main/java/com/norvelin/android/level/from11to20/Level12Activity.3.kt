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

class Level12Activity : AppCompatActivity(), View.OnTouchListener {

    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences

    private var unlock: Boolean = false

    /**
     * Counts the player's empty holes; it starts at 10, each cancel raises it by one, and at 10
     * cancel does nothing.
     */
    private var trouVide = 10

    private lateinit var imageViews: Array<AppCompatImageView?>
    private lateinit var lien: IntArray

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

        val context = this

        mInterstitialAd = InterstitialAd(context)

        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)

        // The interstitial is requested here so it can load while the level is played.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        // Reads whether level 13 is already unlocked; defaults to false when the key is absent.
        unlock = sharedPref.getBoolean("UNLOCK13", unlock)

        val left_to_right = AnimationUtils.loadAnimation(context, R.anim.left_to_right)
        val righ_to_left = AnimationUtils.loadAnimation(context, R.anim.right_to_left)

        val levelN: AppCompatTextView = findViewById(R.id.level_n)
        levelN.text = getString(R.string.level_12)

        val selectLevelMenu = findViewById<CircularRevealCardView>(R.id.select_level_menu)

        // Finishing after starting the level list keeps this level out of the back stack.
        selectLevelMenu!!.setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()

        }

        val restartLevelMenu = findViewById<CircularRevealCardView>(R.id.restart_level_menu)

        restartLevelMenu!!.setOnClickListener {
            // Relaunches this activity with its own Intent, then finishes it, so the level
            // restarts with fresh state.
            val intent = intent
            startActivity(intent)
            finish()
        }

        val homeMenu = findViewById<CircularRevealCardView>(R.id.home_menu)

        homeMenu!!.setOnClickListener { finish() }

        val playMenu = findViewById<CircularRevealCardView>(R.id.play_menu)

        // The two animations are built once here and handed to the play listener.
        playMenu!!.setOnClickListener(PlayMenuClickListener(this, left_to_right, righ_to_left))

        val pauseMenu = findViewById<CircularRevealCardView>(R.id.pause_menu)

        pauseMenu!!.setOnClickListener {
            pauseMenu.visibility = View.GONE
            val resumeMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)
            resumeMenu.visibility = View.VISIBLE
            // Pausing strips the touch and click listeners so the board ignores input until
            // resume.
            disableAll()
        }

        val resumeMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)

        resumeMenu!!.setOnClickListener {
            resumeMenu.visibility = View.GONE
            val pauseMenu = findViewById<CircularRevealCardView>(R.id.pause_menu)
            pauseMenu.visibility = View.VISIBLE
            // Resume puts back the listeners that disableAll removed.
            enableAll()
        }

        val next_level: AppCompatButton = findViewById(R.id.next_level)
        next_level!!.setOnClickListener(NextLevelClickListener(this))
        // Picks one of the ball colour variants at random
        val randId = (Math.random() * 7).toInt()
        // Index i pairs the view id lien[i] with the drawable varianteNBoule[i], so lien and every
        // variant array must be at least as long as imageViews.
        for (i in imageViews.indices) {
            // The nullable cast gives null for a missing view, and the ?. calls below then skip
            // it.
            imageViews[i] = findViewById<View>(lien[i]) as AppCompatImageView?
            when (randId) {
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
        val ballBleu = findViewById<AppCompatImageView>(R.id.ball_bleu)
        ballBleu!!.setOnTouchListener(null)
        val ballRouge = findViewById<AppCompatImageView>(R.id.ball_rouge)
        ballRouge!!.setOnTouchListener(null)
        val ballVerte = findViewById<AppCompatImageView>(R.id.ball_verte)
        ballVerte!!.setOnTouchListener(null)
        val ballJaune = findViewById<AppCompatImageView>(R.id.ball_jaune)
        ballJaune!!.setOnTouchListener(null)
        val cancel = findViewById<AppCompatImageView>(R.id.cancel)
        cancel!!.setOnClickListener(null)

        val check = findViewById<AppCompatImageView>(R.id.check)
        check!!.setOnClickListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {

        val ballBleu = findViewById<AppCompatImageView>(R.id.ball_bleu)
        ballBleu!!.setOnTouchListener(this)
        val ballRouge = findViewById<AppCompatImageView>(R.id.ball_rouge)
        ballRouge!!.setOnTouchListener(this)
        val ballVerte = findViewById<AppCompatImageView>(R.id.ball_verte)
        ballVerte!!.setOnTouchListener(this)
        val ballJaune = findViewById<AppCompatImageView>(R.id.ball_jaune)
        ballJaune!!.setOnTouchListener(this)

        val cancel = findViewById<AppCompatImageView>(R.id.cancel)
        // Cancel empties the most recently filled hole: trouVide k clears trou_user_(10 - k) and
        // moves to k + 1. For example, with 3 the handler clears trou_user_7 and sets 4.
        cancel!!.setOnClickListener {
            // Only 0 through 9 are handled, so a value of 10 or more leaves the board unchanged.
            when (trouVide) {
                // Zero means all ten holes are filled; emptying hole 10 also hides the check
                // control, because the row is no longer complete.
                0 -> {
                    val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                    trouUser10!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 1
                    val check = findViewById<AppCompatImageView>(R.id.check)
                    check.visibility = View.GONE
                }
                1 -> {
                    val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                    trouUser9!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 2
                }
                2 -> {
                    val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                    trouUser8!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 3
                }
                3 -> {
                    val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                    trouUser7!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 4
                }
                4 -> {
                    val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                    trouUser6!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 5
                }
                5 -> {
                    val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                    trouUser5!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 6
                }
                6 -> {
                    val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                    trouUser4!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 7
                }
                7 -> {
                    val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                    trouUser3!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 8
                }
                8 -> {
                    val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                    trouUser2!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 9
                }
                9 -> {
                    val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                    trouUser1!!.setImageDrawable(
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
