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
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R
import com.norvelin.android.selectlevel.SelectLevelActivity

class Level27Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Each layout holds ten drawables, one per entry of lien, so ball_1 shows index 0 and ball_10
     * shows index 9; every layout must keep exactly ten entries or the loop in onCreate goes out
     * of bounds.
     */
    private var variante0Boule = intArrayOf(R.drawable.ball_two, R.drawable.ball_two, R.drawable.ball_two, R.drawable.ball_three, R.drawable.ball_three, R.drawable.ball_three, R.drawable.ball_one, R.drawable.ball_one, R.drawable.ball_one, R.drawable.ball_four)
    private var variante1Boule = intArrayOf(R.drawable.ball_three, R.drawable.ball_three, R.drawable.ball_one, R.drawable.ball_one, R.drawable.ball_four, R.drawable.ball_two, R.drawable.ball_four, R.drawable.ball_two, R.drawable.ball_four, R.drawable.ball_two)
    private var variante2Boule = intArrayOf(R.drawable.ball_four, R.drawable.ball_four, R.drawable.ball_three, R.drawable.ball_two, R.drawable.ball_two, R.drawable.ball_three, R.drawable.ball_one, R.drawable.ball_three, R.drawable.ball_one, R.drawable.ball_one)
    private var variante3Boule = intArrayOf(R.drawable.ball_three, R.drawable.ball_three, R.drawable.ball_two, R.drawable.ball_two, R.drawable.ball_one, R.drawable.ball_four, R.drawable.ball_four, R.drawable.ball_one, R.drawable.ball_one, R.drawable.ball_four)
    private var variante4Boule = intArrayOf(R.drawable.ball_two, R.drawable.ball_two, R.drawable.ball_four, R.drawable.ball_four, R.drawable.ball_one, R.drawable.ball_three, R.drawable.ball_three, R.drawable.ball_three, R.drawable.ball_one, R.drawable.ball_one)
    private var variante5Boule = intArrayOf(R.drawable.ball_four, R.drawable.ball_four, R.drawable.ball_two, R.drawable.ball_two, R.drawable.ball_two, R.drawable.ball_one, R.drawable.ball_one, R.drawable.ball_three, R.drawable.ball_three, R.drawable.ball_one)
    private var variante6Boule = intArrayOf(R.drawable.ball_three, R.drawable.ball_three, R.drawable.ball_three, R.drawable.ball_one, R.drawable.ball_one, R.drawable.ball_two, R.drawable.ball_two, R.drawable.ball_two, R.drawable.ball_four, R.drawable.ball_four)
    private var variante7Boule = intArrayOf(R.drawable.ball_four, R.drawable.ball_four, R.drawable.ball_one, R.drawable.ball_one, R.drawable.ball_four, R.drawable.ball_two, R.drawable.ball_two, R.drawable.ball_three, R.drawable.ball_three, R.drawable.ball_one)

    private lateinit var sharedPref: SharedPreferences
    private var unlock: Boolean = false

    /**
     * Count of user holes still empty, from 10 (all empty) down to 0 (all filled); cancel raises
     * it by one.
     */
    private var trouVide: Int = 10

    private var lien = intArrayOf(R.id.ball_1, R.id.ball_2, R.id.ball_3, R.id.ball_4, R.id.ball_5, R.id.ball_6, R.id.ball_7, R.id.ball_8, R.id.ball_9, R.id.ball_10)
    /**
     * Stays all null until onCreate fills it from lien.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)
    lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads whether the next level is unlocked, keeping false when the key has never been
        // written.
        unlock = sharedPref.getBoolean("UNLOCK28", unlock)
        val right: Animation = AnimationUtils.loadAnimation(this,R.anim.left_to_right)
        val left: Animation = AnimationUtils.loadAnimation(this,R.anim.right_to_left)
        val levelN: AppCompatTextView = findViewById(R.id.level_n)
        levelN.text = getString(R.string.level_27)
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Relaunches the same Intent that started this screen and finishes this one, so the
            // level starts over with a fresh random layout.
            val intent = intent
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener { finish() }
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(PlayClickListener(this , right , left))
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener{
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener{
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelClickListener(this))

        // Pick one of the ball layouts at random and show it
        val variante = (Math.random()*7).toInt()
        val size = imageViews.size
        // Assumes lien, imageViews and each layout array all have the same length of ten.
        for (i in 0 until size) {
            imageViews[i] = findViewById(lien[i])
            // The variant is fixed before the loop, so all ten balls come from the same layout.
            when (variante) {
                0 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i] , theme))
                1 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i] , theme))
                2 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i] , theme))
                3 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i] , theme))
                4 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i] , theme))
                5 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i] , theme))
                6 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i] , theme))
                7 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i] , theme))
                else -> return
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener (null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener (null)

    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        // The activity itself receives these touches through its View.OnTouchListener role.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Cancel empties the last filled hole again
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Hole number cleared is 10 minus trouVide; for example, with trouVide 3, trou_user_7
            // is emptied and trouVide becomes 4. At 10 no branch matches, so cancel does nothing
            // when every hole is already empty.
            when(trouVide){
                // Every hole was filled, so check is hidden again as soon as one is emptied.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 3

                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 5

                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 8

                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 10
                }
            }
        }
    }



}
