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

class Level4Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences
    private var unlock: Boolean = false
    /**
     * Starts at 10, the value at which cancel has nothing left to clear.
     */
    private var trouVide = 10
    /**
     * The order matters: view lien[i] gets entry i of the chosen variant array, and imageViews[i]
     * holds that same view.
     */
    private var lien = intArrayOf(R.id.ball_bleu, R.id.ball_rouge, R.id.ball_verte, R.id.ball_jaune)
    private var imageViews = arrayOfNulls<AppCompatImageView>(4)
    private var variante0Boule = IntArray(4) { R.drawable.bleu_4 }
    private var variante1Boule = intArrayOf(R.drawable.rouge, R.drawable.jaune, R.drawable.vert, R.drawable.bleu)
    private var variante2Boule = intArrayOf(R.drawable.bleu_4, R.drawable.bleu_4, R.drawable.vert, R.drawable.bleu)
    private var variante3Boule = intArrayOf(R.drawable.jaune, R.drawable.bleu, R.drawable.rouge, R.drawable.bleu)
    private var variante4Boule = intArrayOf(R.drawable.vert, R.drawable.bleu, R.drawable.bleu, R.drawable.bleu)
    private var variante5Boule = intArrayOf(R.drawable.jaune, R.drawable.jaune, R.drawable.jaune, R.drawable.jaune)
    private var variante6Boule = intArrayOf(R.drawable.rouge, R.drawable.rouge, R.drawable.rouge, R.drawable.rouge)
    private var variante7Boule = intArrayOf(R.drawable.vert, R.drawable.jaune, R.drawable.rouge, R.drawable.bleu)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        // AdMob :
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // The ad is requested at creation, so it has time to load before it is needed.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        //je récupère les données de sharedpreference du fichier preference pour renseigné si le niveau et deverouillé ou pas
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // If the key has never been written, the field's initial false is kept.
        unlock = sharedPref.getBoolean("UNLOCK5", unlock)

        // Animations :
        val animationAppear = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val animationTransparent = AnimationUtils.loadAnimation(this, R.anim.right_to_left)



        //list
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this@Level4Activity, SelectLevelActivity::class.java)
            startActivity(intent)
            // Closing here keeps this level from staying on the back stack under the level list.
            finish() // je ferme l'activity pour eviter une duplication d'activité
        }
        //reessayer
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // je redemarre la même activity
            val intent = intent
            // The activity is started again with its own intent, then closed, so the new instance
            // starts with trouVide at 10 and a fresh variant.
            startActivity(intent)
            finish() // le niveau est fermé
        }
        //home
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            // je ferme l'activity en cours
            this.finish()
        }
        //play
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(PlayMenuListener(this, animationAppear, animationTransparent))

        //pause
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            // Pause and resume swap which button is visible, so only one of them can be tapped at
            // a time.
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        //resume
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        //label
        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_4)


        //next level
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelListener(this))



        // One variant is drawn per launch, and the restart button relaunches the activity, so each
        // retry draws again.
        val choixVariante = (Math.random() * 7).toInt()

        // place les images des boules selon la variante tirée au hasard
        for (i in imageViews.indices) {
            // Every ball view is looked up and stored here, before anything else reads imageViews.
            imageViews[i] = findViewById(lien[i])
            when (choixVariante) {
                // getDrawable(id, theme) needs API 21 or higher.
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


    // permet de désactiver les listener
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Passing null removes the listeners, so while paused neither the balls nor cancel and
        // check respond.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    // permet d'activer le listener
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        // The activity itself is the touch listener, so ball touches go to its onTouch once play
        // is enabled.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // trouVide counts down toward the next slot to clear: each cancel resets
                // trou_user_(10 - trouVide) to the empty hole and adds one, e.g. 3 clears
                // trou_user_7 and becomes 4. At 10 no case matches, so cancel does nothing.
                when (trouVide) {
                    // Only the step from 0 hides the check button, since it is the only case that
                    // empties the last slot, trou_user_10.
                    0 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 1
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
