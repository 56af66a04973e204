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

class Level16Activity : AppCompatActivity(), View.OnTouchListener {

    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var imageViews: Array<AppCompatImageView?>
    private var unlock = false
    private lateinit var sharedPref: SharedPreferences
    /**
     * Count of empty answer holes, from 10 (all empty) down to 0 (all ten filled). Hole n is the
     * most recently filled one when trouVide is 10 - n.
     */
    private var trouVide = 10
    private lateinit var variante0Boule : IntArray
    private lateinit var variante1Boule : IntArray
    private lateinit var variante2Boule : IntArray
    private lateinit var variante3Boule : IntArray
    private lateinit var variante4Boule : IntArray
    private lateinit var variante5Boule : IntArray
    private lateinit var variante6Boule : IntArray
    private lateinit var variante7Boule : IntArray
    private lateinit var lien: IntArray


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        // The interstitial starts loading at creation so it has time to be ready before it's
        // needed.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads whether the next level is already unlocked. The field's initial false is the
        // default when the key is absent.
        unlock = sharedPref.getBoolean("UNLOCK17", unlock)
        val animRight = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val animLeft = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        val levelnNumber = findViewById<AppCompatTextView>(R.id.level_n)
        levelnNumber.text = getString(R.string.level_16)
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            // Finishing here keeps back navigation from returning to this level after choosing
            // another.
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Relaunches this same level with the intent that started it, then finishes the
            // current instance, so the board is set up fresh with a new random layout.
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            // Home only closes this screen, so whatever activity sits beneath it in the back stack
            // is shown.
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            PlayMenuListener(
                this,
                animRight,
                animLeft
            )
        )
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            // While paused the balls, cancel and check lose their listeners, so the board can't
            // change until resume.
            disableAll()
        }
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            // Resume gives back the ball, cancel and check handlers that pause removed.
            enableAll()
        }
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(
            NextLevelListener(
                this
            )
        )
        // Pick one of the ball layouts at random for this round
        val index = (Math.random() * 7).toInt()
        // Binds each image view to the id at the same position in lien and draws the ball for that
        // slot from the chosen layout. lien and the selected variante array must be at least as
        // long as imageViews, or indexing throws.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            when (index) {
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
     * Lint flags touch listeners on views that don't call performClick, so the warning is
     * suppressed here.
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

    /**
     * Ball drags go through this activity's onTouch. Cancel and check are reattached each time, so
     * any handler set on them elsewhere is replaced.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Cancel empties the most recently filled hole
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Clears the newest hole and counts it empty again. With trouVide 3, holes 1 to 7 are
            // filled, so hole 7 is cleared and trouVide becomes 4. At 10 no branch matches, so
            // cancelling with every hole empty does nothing.
            when (trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 1
                    // Only the step back from a full row hides the check button, because check
                    // applies to a complete answer of ten balls.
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
