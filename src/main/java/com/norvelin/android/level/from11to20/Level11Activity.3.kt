package com.norvelin.android.level.from11to20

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
 * This activity is its own touch listener for the four balls. enableAll and disableAll switch the
 * balls between this activity and no listener.
 */
class Level11Activity : AppCompatActivity(),  View.OnTouchListener {

    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences
    private var unlock: Boolean = false

    //initialisation trou selected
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




        // The ad request is sent asynchronously here. onCreate does not wait for the ad to load.
        mInterstitialAd = InterstitialAd(this)
        // set the ad unit ID
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        //niveau suivant déverrouillé ?
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Nothing else has set unlock by this point, so a missing "UNLOCK12" key reads as false.
        unlock = sharedPref.getBoolean("UNLOCK12", unlock)

        //changer texte en function du niveau
        val leftToRight : Animation =  AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val rightToLeft : Animation =  AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        val mLevel: AppCompatTextView
        mLevel = findViewById(R.id.level_n)

        mLevel.text = getString(R.string.level_11)


        //menu select level
        val mSelectLevelMenuButton: CircularRevealCardView = findViewById(R.id.select_level_menu)
        // Finishing this activity keeps the old level off the back stack once the level list is
        // shown.
        mSelectLevelMenuButton.setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }

        //menu restart level
        val mRestartLevelButton: CircularRevealCardView = findViewById(R.id.restart_level_menu)
        mRestartLevelButton.setOnClickListener {
            // Here intent is the one that started this activity. Starting it again and finishing
            // this instance reloads the level from scratch, including a new random variant.
            val intent = intent
            startActivity(intent)
            finish()
        }

        //menu home
        val mHomeMenuButton: CircularRevealCardView = findViewById(R.id.home_menu)
        mHomeMenuButton.setOnClickListener {
            // Finishing with no new intent returns to whichever activity is below this one on the
            // stack.
            finish()
        }

        //menu play button
        val mPlayMenuButton: CircularRevealCardView = findViewById(R.id.play_menu)
        mPlayMenuButton.setOnClickListener(PlayMenuClickListener(this, leftToRight, rightToLeft))
        val mPauseMenuButton: CircularRevealCardView = findViewById(R.id.pause_menu)
        // Pause and resume share one spot on screen, so only one of them is visible at a time.
        // Pausing also removes the ball and button listeners so the board cannot change.
        mPauseMenuButton.setOnClickListener {
            val mPause: CircularRevealCardView = findViewById(R.id.pause_menu)
            mPause.visibility = View.GONE

            val mResume: CircularRevealCardView = findViewById(R.id.resume_menu)
            mResume.visibility = View.VISIBLE
            disableAll()
        }
        val mResumeMenuButton: CircularRevealCardView = findViewById(R.id.resume_menu)
        // Resuming swaps the buttons back and reattaches the listeners that disableAll removed.
        mResumeMenuButton.setOnClickListener {
            val mResume: CircularRevealCardView = findViewById(R.id.resume_menu)
            mResume.visibility = View.GONE

            val mPause: CircularRevealCardView = findViewById(R.id.pause_menu)
            mPause.visibility = View.VISIBLE
            enableAll()
        }
// then Next level button
        val mNextLevelButton : AppCompatButton = findViewById(R.id.next_level)
        mNextLevelButton.setOnClickListener(NextLevelClickListener(this))
    //prendre un level aleatoire pour les remplir
    val rand = (Math.random() * 7.0).toInt()

    // The ids in lien, the views in imageViews and each variante array are matched by index. Every
    // one of these arrays must be at least as long as imageViews, or the loop throws.
    for (i in imageViews.indices){
        imageViews[i] = findViewById(lien[i])
        // rand picks one of the variante arrays, and all views are filled from that same array so
        // the layout stays consistent.
        when (rand) {
            0 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i],theme))
            1 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i],theme))
            2 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i],theme))
            3 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i],theme))
            4 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i],theme))
            5 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i],theme))
            6 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i],theme))
            7 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i],theme))
            else -> return
        }
    }


    }
    //gestion des trous
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll(){
        // Setting each listener to null detaches it, so touches and clicks on these views are
        // ignored until enableAll runs again.
        val bouleBleu: AppCompatImageView = findViewById(R.id.ball_bleu)
        bouleBleu.setOnTouchListener(null)
        val bouleRouge: AppCompatImageView = findViewById(R.id.ball_rouge)
        bouleRouge.setOnTouchListener(null)
        val  bouleVert: AppCompatImageView = findViewById(R.id.ball_verte)
        bouleVert.setOnTouchListener(null)
        val  bouleJaune: AppCompatImageView = findViewById(R.id.ball_jaune)
        bouleJaune.setOnTouchListener(null)
        val cancel: AppCompatImageView =  findViewById(R.id.cancel)
        cancel.setOnClickListener(null)
        val check: AppCompatImageView =  findViewById(R.id.check)
        check.setOnClickListener(null)
    }
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll(){
        // Every call creates a new cancel listener, but the listener only reads the shared
        // trouVide field. Calling this repeatedly does not duplicate any state.
        val bouleBleu: AppCompatImageView = findViewById(R.id.ball_bleu)
        bouleBleu.setOnTouchListener(this)
        val bouleRouge: AppCompatImageView = findViewById(R.id.ball_rouge)
        bouleRouge.setOnTouchListener(this)
        val  bouleVert: AppCompatImageView = findViewById(R.id.ball_verte)
        bouleVert.setOnTouchListener(this)
        val  bouleJaune: AppCompatImageView = findViewById(R.id.ball_jaune)
        bouleJaune.setOnTouchListener(this)
        val cancel: AppCompatImageView =  findViewById(R.id.cancel)
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // trouVide counts the filled holes. Each cancel clears the most recently filled
                // hole and adds one: at 0 it empties trou_user_10 and becomes 1, and at 9 it
                // empties trou_user_1 and becomes 10. At 10, its starting value, no branch matches
                // and cancel does nothing.
                when (trouVide) {
                    // Only this branch hides check, because it is the step away from a full row.
                    // Once one hole is empty again, the row can no longer be checked.
                    0 -> {
                        val mTrouUser10 : AppCompatImageView =  findViewById(R.id.trou_user_10)
                        mTrouUser10.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 1
                        val mCheck: AppCompatImageView = findViewById(R.id.check)
                        mCheck.visibility = View.GONE
                    }
                    1 -> {
                        val mTrouUser9 : AppCompatImageView =  findViewById(R.id.trou_user_9)
                        mTrouUser9.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 2
                    }
                    2 -> {
                        val mTrouUser8 : AppCompatImageView =  findViewById(R.id.trou_user_8)
                        mTrouUser8.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 3
                    }
                    3 -> {
                        val mTrouUser7 : AppCompatImageView =  findViewById(R.id.trou_user_7)
                        mTrouUser7.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 4
                    }
                    4 -> {
                        val mTrouUser6 : AppCompatImageView =  findViewById(R.id.trou_user_6)
                        mTrouUser6.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 5
                    }
                    5 -> {
                        val mTrouUser5 : AppCompatImageView =  findViewById(R.id.trou_user_5)
                        mTrouUser5.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 6
                    }
                    6 -> {
                        val mTrouUser4 : AppCompatImageView =  findViewById(R.id.trou_user_4)
                        mTrouUser4.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 7
                    }
                    7 -> {
                        val mTrouUser3 : AppCompatImageView =  findViewById(R.id.trou_user_3)
                        mTrouUser3.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 8
                    }
                    8 -> {
                        val mTrouUser2 : AppCompatImageView =  findViewById(R.id.trou_user_2)
                        mTrouUser2.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 9
                    }
                    9 -> {
                        val mTrouUser1 : AppCompatImageView =  findViewById(R.id.trou_user_1)
                        mTrouUser1.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 10
                    }

                }
            }
        })

    }


}
