package com.norvelin.android.level.from21to30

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
 * Level 29 screen, which shows a random arrangement of eight coloured balls and lets the player
 * fill ten holes, undoing them with cancel. The activity is itself the touch listener for the four
 * palette balls.
 */
class Level29Activity : AppCompatActivity(), View.OnTouchListener {
    private var unlock: Boolean = false
    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences
    /**
     * Count of empty holes, from 10 (none filled) down to 0 (all filled). The hole last filled is
     * number 10 - trouVide, so at 7 the cancel button clears trou_user_3 and sets the count to 8.
     */
    private var trouVide = 10

    /**
     * Parallel to every varianteNBoule array, so view lien[i] shows drawable varianteNBoule[i].
     * Each arrangement must have as many entries as lien, or the loop in onCreate goes out of
     * bounds.
     */
    private var lien : IntArray = intArrayOf(R.id.ball1_2,R.id.ball2_2,
            R.id.ball3_2, R.id.ball4_2, R.id.ball5_2,
            R.id.ball6_2, R.id.ball7_2, R.id.ball8_2)
    /**
     * Filled in onCreate. A slot stays null if its id is not found, and the safe calls there then
     * skip it.
     */
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls(lien.size)
    private var variante0Boule: IntArray = intArrayOf(R.drawable.ball_bleu,R.drawable.ball_rouge,
            R.drawable.ball_verte,R.drawable.ball_jaune,
            R.drawable.ball_verte,R.drawable.ball_bleu,
            R.drawable.ball_jaune,R.drawable.ball_rouge)

    private var variante1Boule: IntArray = intArrayOf(R.drawable.ball_rouge,R.drawable.ball_bleu,
            R.drawable.ball_verte,R.drawable.ball_jaune,
            R.drawable.ball_rouge,R.drawable.ball_jaune,
            R.drawable.ball_bleu,R.drawable.ball_verte)

    private var variante2Boule: IntArray = intArrayOf(R.drawable.ball_bleu,R.drawable.ball_jaune,
            R.drawable.ball_rouge,R.drawable.ball_verte,
            R.drawable.ball_rouge,R.drawable.ball_jaune,
            R.drawable.ball_bleu,R.drawable.ball_verte)

    private var variante3Boule: IntArray = intArrayOf(R.drawable.ball_jaune,R.drawable.ball_bleu,
            R.drawable.ball_rouge,R.drawable.ball_verte,
            R.drawable.ball_bleu,R.drawable.ball_jaune,
            R.drawable.ball_rouge,R.drawable.ball_verte)

    private var variante4Boule: IntArray = intArrayOf(R.drawable.ball_rouge,R.drawable.ball_bleu,
            R.drawable.ball_verte,R.drawable.ball_jaune,
            R.drawable.ball_verte,R.drawable.ball_bleu,
            R.drawable.ball_rouge,R.drawable.ball_jaune)

    private var variante5Boule: IntArray = intArrayOf(R.drawable.ball_bleu,R.drawable.ball_verte,
            R.drawable.ball_rouge,R.drawable.ball_jaune,
            R.drawable.ball_jaune,R.drawable.ball_rouge,
            R.drawable.ball_verte,R.drawable.ball_bleu)

    private var variante6Boule: IntArray = intArrayOf(R.drawable.ball_rouge,R.drawable.ball_jaune,
            R.drawable.ball_bleu,R.drawable.ball_verte,
            R.drawable.ball_bleu,R.drawable.ball_jaune,
            R.drawable.ball_rouge,R.drawable.ball_verte)

    private var variante7Boule: IntArray = intArrayOf(R.drawable.ball_verte,R.drawable.ball_rouge,
            R.drawable.ball_bleu,R.drawable.ball_jaune,
            R.drawable.ball_verte,R.drawable.ball_bleu,
            R.drawable.ball_jaune,R.drawable.ball_rouge)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        // The stored flag wins, and false is the fallback when the key was never written.
        unlock = sharedPref.getBoolean("UNLOCK30", unlock)

        val anim: Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val anim2: Animation = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        val levelTv: AppCompatTextView = findViewById(R.id.level_n)
        levelTv.text = getString(R.string.level_29)

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Restarting with this activity's own intent and then finishing gives a fresh
            // instance, so trouVide goes back to 10 and a new arrangement is drawn.
            val intent7 = intent
            startActivity(intent7)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
                PlayMenuClickListener(this, anim, anim2))
        // Pausing strips the board's listeners so no hole can be filled or cleared until resume
        // calls enableAll again.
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
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(
                NextLevelClickListener(this))


        // Pick one of the ball arrangements at random
        val numero_progress = (Math.random() * 7).toInt()

        for (i in imageViews.indices) {
            // The cast is to a nullable type, so a missing view gives null here instead of
            // throwing.
            imageViews[i] = findViewById<View>(lien[i]) as AppCompatImageView?
            when(numero_progress){
                0 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i], theme))
                1 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i], theme))
                2 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i], theme))
                3 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i], theme))
                4 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i], theme))
                5 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i], theme))
                6 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i], theme))
                7 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i], theme))
            }
        }
    }

    /**
     * Removes the touch listeners from the four palette balls and the click listeners from cancel
     * and check. trouVide and the holes already filled are left as they are.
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
     * Attaches this activity to the four palette balls and sets up cancel. Calling it again
     * replaces the earlier listeners instead of stacking them. The hole count lives in a field, so
     * it survives a pause and resume.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)

        // Clear the last filled hole and step the empty counter back
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // When trouVide is 10 no hole is filled, no branch matches, and the click does
            // nothing. So cancel never pushes the count above 10.
            when (trouVide) {
                // All ten holes were filled. Emptying one leaves the row incomplete, so check is
                // hidden again.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
            }
        }

    }

}
