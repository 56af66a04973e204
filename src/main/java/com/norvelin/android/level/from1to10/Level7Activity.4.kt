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

class Level7Activity : AppCompatActivity(), View.OnTouchListener {

    // Ad
    lateinit var mInterstitialAd: InterstitialAd

    private lateinit var sharedPref: SharedPreferences

    // Flag de déverouillage
    private var unlock: Boolean = false


    // Flag de trou vide
    private var trouVide = 10

    // Tableau qui contient les IDs des imageviews
    private lateinit var lien: IntArray

    // Tableau d'ImageView
    private lateinit var imageViews: Array<AppCompatImageView?>

    // Variantes des drawables des boules
    private lateinit var variante0Boule: IntArray
    private lateinit var variante1Boule: IntArray
    private lateinit var variante2Boule: IntArray
    private lateinit var variante3Boule: IntArray
    private lateinit var variante4Boule: IntArray
    private lateinit var variante5Boule: IntArray
    private lateinit var variante6Boule: IntArray
    private lateinit var variante7Boule: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {
        //layout de l'appli
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)


        // Ad
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // SharedPreferences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Flag de déverouillage
        unlock = sharedPref.getBoolean("UNLOCK8", unlock)


        // Animations
        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val animationRetour = AnimationUtils.loadAnimation(this, R.anim.right_to_left)


        // Initialisation du nom du niveau
        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_7)

        // Menu
        // SelectLevel Backward
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            // Finishing keeps this level out of the back stack once the level selection opens.
            finish()
        }
        // Restart
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Restart relaunches with the same intent that started this level, then finishes, so
            // onCreate runs again and draws a new variant.
            val intent = intent
            startActivity(intent)
            finish()
        }
        // Home
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener { finish() }
        // Play
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.play_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.play_menu).startAnimation(animationRetour)
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            findViewById<CircularRevealCardView>(R.id.pause_menu).startAnimation(animation)
            // The balls, cancel and check get listeners only here and in resume. Until Play is
            // pressed, nothing on the board reacts.
            enableAll()
        }
        // Pause
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            // Pausing removes every board listener, so holes cannot change until resume.
            disableAll()
        }
        // Resume
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }
        // Niveau suivant
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener {
            val intent = Intent(this@Level7Activity, Level8Activity::class.java)
            startActivity(intent)
            // Finishing here means Back from level 8 does not return to this level.
            finish()
        }

        // On tire un nombre au hasard pour choisir la variante à utiliser au lancement du niveau
        val variante = (Math.random() * 7).toInt()

        // On va attribuer à chacune des imageview une source en parcourant la boucle for
        for (i in imageViews.indices) {
            // On va lier chaque imageview à son <id> stocké dans le tableau 'lien'
            imageViews[i] = findViewById(lien[i])

            // On va attribuer à chaque imageview la source stockée dans la variante tirée au hasard
            when (variante) {
                // Each variante array and lien are read at index i, so each must hold at least
                // imageViews.size entries or this throws.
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
     * Touch listeners are set without performClick handling, which lint reports on these views.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        // Cancel and check lose their click listeners too, not only the balls.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {

        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Annule le dernier trou rempli
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // trouVide counts empty holes, and cancel clears hole trou_user_(10 - trouVide) and
            // adds one. For example, at 3 it clears hole 7 and becomes 4. At 10 every hole is
            // already empty, no branch matches and nothing happens.
            when (trouVide) {
                0 -> {
                    run {
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.trou_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    // The check button is hidden only when leaving the all-filled state (trouVide
                    // 0), since from then on at least one hole is empty.
                    run { findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE }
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

    }
}
