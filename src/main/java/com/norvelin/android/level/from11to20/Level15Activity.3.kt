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
 * One screen of level 15. The balls are enabled or disabled through their listeners, depending on
 * pause and resume.
 */
class Level15Activity : AppCompatActivity(), View.OnTouchListener {

    private var unlock: Boolean = false
    private lateinit var sharedPref: SharedPreferences
    lateinit var mInterstitialAd: InterstitialAd

    /**
     * 10 means all ten holes are empty. 0 means every hole is filled.
     */
    private var trouVide: Int = 10

    // identifiants des trous, un par image
    private lateinit var lien: IntArray

    private lateinit var imageViews: Array<AppCompatImageView?>

    /**
     * Each variante array holds one drawable per image view, in the same order as lien.
     */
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

        // The interstitial is loaded as soon as the level opens, so it can be ready by the time it
        // is shown.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The current value of unlock (false) is the default when "UNLOCK16" was never stored.
        unlock = sharedPref.getBoolean("UNLOCK16", unlock)

        val anim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val anim1 = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        //bouton pour choisir le niveau
        //à changer en fonction du niveau actuel
        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_15)

        // finish() keeps this level off the back stack once the level list opens.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // The activity is started again with its own intent and this one finishes, so the
            // level starts fresh with a new random variant and holes reset to empty.
            val i = intent
            startActivity(i)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener { finish() }

        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(PlayMenuClickListener(this, anim, anim1))

        //bouton pause
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            // Pause swaps which card is visible and removes the ball listeners, so no move can be
            // made while paused.
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }

        //bouton reprendre
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        //bouton pour passer au niveau suivant quand on a gagné
        //à changer en fonction du niveau actuel
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelClickListener(this))

        //random variante
        val randomBoule = (Math.random() * 7).toInt()
        // Math.random() * 7 is cut toward zero, so 0.5 gives 3.5 and then variant 3.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            // Every image takes index i from the same variant array, so one row of balls is shown
            // together. Each variante array and lien must hold at least as many entries as
            // imageViews.
            when (randomBoule) {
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

    //les boules si on met en pause
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Clearing the touch and click listeners is what blocks input. The views stay visible.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    //les boules si on remet le jeu en route
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        // The activity itself handles touches on the four balls, through View.OnTouchListener.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // trouVide counts the empty holes. Each cancel clears the last filled hole,
            // trou_user_(10 - trouVide), and adds one. For example, 7 clears trou_user_3 and
            // becomes 8. At 10 no branch matches, so cancel does nothing.
            when (trouVide) {
            0 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 1
                // Once a hole is emptied the row is no longer full, so the check button is hidden
                // again.
                findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
            }
            1 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 2
            }
            2 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 3
            }
            3 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 4
            }
            4 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 5
            }
            5 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 6
            }
            6 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 7
            }
            7 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 8
            }
            8 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 9
            }
            9 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 10
            }
        }
        }
    }

}
