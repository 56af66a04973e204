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
 * The activity is its own touch listener, and enableAll registers it on the four balls.
 */
class Level20Activity : AppCompatActivity(), View.OnTouchListener {

    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences

    private var unlock: Boolean = false
    /**
     * Starts at 10 because every answer hole begins empty.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // Loading is asynchronous and starts at creation so an ad can be ready later.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads whether level 21 is unlocked. The current value, false, is the default when the
        // key is absent.
        unlock = sharedPref.getBoolean("UNLOCK21", unlock)

        val toRight = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        val toLeft = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_20)

        //pour envoyer l'utilisateur vers un autre niveau
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@Level20Activity, SelectLevelActivity::class.java)
                startActivity(intent)
                // finish() keeps this level off the back stack once the level list opens.
                finish()
            }
        })

        //pour redemarrer le niveau
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Reusing this activity's own intent starts a fresh copy of level 20, and finish()
                // drops the current state.
                val intent = this@Level20Activity.intent
                startActivity(intent)
                finish()
            }
        })
        //pour finir l'activity
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        //pour faire apparaitre les menu
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(PlayMenuClickListener(this, toLeft, toRight))

        //pour arreter le jeu
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Pause and resume swap visibility, so only one of them is shown at a time.
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
                // Removing the ball and button listeners freezes play until resume calls
                // enableAll.
                disableAll()
            }
        })
        //pour relancer le jeu
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE

                enableAll()
            }
        })

        //lance le niveau suivant
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelClickListener(this))

        // Math.random() returns a value in [0, 1), so this picks a variant from 0 to 6.
        val random = (Math.random() * 7).toInt()

        // lien and every varianteNBoule array are indexed by i, so each must be at least as long
        // as imageViews.
        for (i in imageViews.indices) {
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
     * Lint warns about touch listeners on views that don't call performClick, and this suppresses
     * that warning.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)

        //pour annuler la dernier action
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)

        //pour envoyer une reponse
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)

        //pour annuler la dernier action
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                // trouVide counts the empty answer holes, from 0 (all filled) to 10 (all empty).
                // Each cancel empties the hole numbered 10 - trouVide and adds one. For example,
                // with 3, trou_user_7 is emptied and the count becomes 4. At 10 no branch matches,
                // so cancel does nothing.
                when (trouVide) {
                    0 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 1
                        // Once a hole is empty again the answer is incomplete, so the check button
                        // is hidden.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 10
                    }
                }
            }
        })
    }
}
