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

class Level19Activity : AppCompatActivity(), View.OnTouchListener {

    private var unlock = false
    /**
     * Starts at 10, the all-empty state, which cancel also treats as its lower limit with nothing
     * left to clear.
     */
    private var trouVide = 10

    internal lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        // The request starts when the activity is created, so it has time to load before any later
        // use. Internal visibility lets other classes in the module reach it.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Uses the current field value, false, as the default when the key has never been stored.
        unlock = sharedPref.getBoolean("UNLOCK20", unlock)

        val animFromLTR = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val animFromRTL = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_19)

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val menu = Intent(this, SelectLevelActivity::class.java)
            startActivity(menu)
            // Finishing keeps this level off the back stack behind the selection screen.
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Relaunches this activity with its own launch intent and drops the current one, so
            // the level restarts with fresh field values.
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(PlayMenuClickListener(this, animFromLTR, animFromRTL))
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

        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelClickListener(this))

        // One ball variant is picked for the whole board
        val variante = (Math.random() * 7).toInt()

        // imageViews, lien and every varianteNBoule array are indexed in parallel, so each must
        // have at least as many entries as imageViews.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])

            when (variante) {
                0 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i], theme))
                }
                1 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i], theme))
                }
                2 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i], theme))
                }
                3 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i], theme))
                }
                4 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i], theme))
                }
                5 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i], theme))
                }
                6 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i], theme))
                }
                7 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i], theme))
                }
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

        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)

        // Cancel empties the last filled hole and moves the cursor back
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // trouVide counts the empty holes, from 10 (all empty) down to 0 (all filled). At
            // count k this clears trou_user_(10 - k) and raises the count by one; for example 3
            // clears trou_user_7 and leaves 4. At 10 no branch matches, so cancel does nothing on
            // an empty row.
            when (trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    // Check is hidden once any hole is empty again.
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
    }
}
