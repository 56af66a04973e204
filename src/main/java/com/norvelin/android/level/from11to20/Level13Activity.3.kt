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
 * Level 13 screen. trouVide counts the user holes still empty: 10 before any is filled, 0 when all
 * ten are filled.
 */
class Level13Activity : AppCompatActivity(), View.OnTouchListener {
    private var trouVide = 10
    private var unlock = false
    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences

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


        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // Requested as soon as the screen is created, because an interstitial must finish loading
        // before it can be shown.
        mInterstitialAd.loadAd(
            AdRequest.Builder().build()
        )

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The default is unlock's initial false, so a missing "UNLOCK14" key reads as false.
        unlock = sharedPref.getBoolean("UNLOCK14", unlock)

        val slide1 = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val slide2 = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        val level: AppCompatTextView = findViewById(R.id.level_n)
        level.text = this.getString(R.string.level_13)


        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            // The activity finishes after starting the selector, so going back does not return to
            // this level.
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Relaunching with this activity's own intent and then finishing gives a fresh
            // instance, which resets trouVide and the holes.
            val intent = intent
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            // This only finishes the activity, so the user lands on whatever activity lies below
            // it in the back stack.
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(PlayClickListener(this,slide1,slide2))

        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            // Pausing removes the ball touch listeners and the cancel and check clicks. Resume
            // puts them back through enableAll.
            disableAll()
        }

        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelClickListener(this))

        // Picks one of the ball colour variants at random for the holes
        val choix = (Math.random() * 7).toInt()

        // imageViews, lien and the variant arrays share the index i, so lien and each variant
        // array must be at least as long as imageViews.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            when (choix) {
                0 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante0Boule[i],this.theme))
                }
                1 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante1Boule[i],this.theme))
                }
                2 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante2Boule[i],this.theme))
                }
                3 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante3Boule[i],this.theme))
                }
                4 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante4Boule[i],this.theme))
                }
                5 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante5Boule[i],this.theme))
                }
                6 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante6Boule[i],this.theme))
                }
                7 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante7Boule[i],this.theme))
                }
                else -> {
                    break
                }
            }
        }
    }


    /**
     * The lint warning is suppressed because the touch listeners are attached to plain image
     * views.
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
    fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Cancel empties the most recently filled hole and steps trouVide back
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Cancel treats the holes as filled from trou_user_1 upward, so with k holes empty the
            // last filled one is trou_user_(10 - k). For example, trouVide 3 clears trou_user_7
            // and becomes 4. No branch matches 10, so cancel on an empty board does nothing.
            when (this.trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 1
                    // Once a hole is empty again, check is hidden.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 10
                }
            }
        }

    }
}
