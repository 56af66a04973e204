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

// Level 14 screen: menu button click handlers, the random ball image setup, and the
// helpers that enable or disable the ball touch listeners and the cancel/check click listeners.
class Level14Activity : AppCompatActivity(), View.OnTouchListener {

    internal lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences
    private var unlock:Boolean = false

    /**
     * Number of user holes still empty, from 10 (none filled) down to 0 (all filled). The cancel
     * handler walks it back up one step at a time.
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
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads whether level 15 is unlocked. The current field value (false) is the default when
        // the key has never been written.
        unlock = sharedPref.getBoolean("UNLOCK15", unlock)
        val slideLeftToRight: Animation =
            AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val slideRightToLeft: Animation =
            AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_14)
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view: View) {
                    // finish() after starting the level list keeps Back from returning to this
                    // level.
                    val intent = Intent(this@Level14Activity, SelectLevelActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        )
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view: View) {
                    // Relaunches this level with the same Intent that started it. finish() then
                    // drops the current instance, so only one copy stays on the back stack.
                    val intent = intent
                    startActivity(intent)
                    finish()
                }
            }
        )
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view: View) {
                    // Only finishes, so the user lands on whichever screen is below this one in
                    // the back stack.
                    finish()
                }
            }
        )
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            PlayMenuClickListener(this,slideLeftToRight,slideRightToLeft)
        )
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view: View) {
                    // The pause and resume cards swap visibility, so only one of them is shown at
                    // a time.
                    val pauseOff = findViewById<CircularRevealCardView>(R.id.pause_menu)
                    pauseOff.visibility = View.GONE
                    val pauseOn = findViewById<CircularRevealCardView>(R.id.resume_menu)
                    pauseOn.visibility = View.VISIBLE
                    // While paused the balls stop taking touches and cancel/check stop taking
                    // clicks, so no move can be made.
                    disableAll()
                }
            }
        )
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view: View) {
                    val pauseOn = findViewById<CircularRevealCardView>(R.id.resume_menu)
                    pauseOn.visibility = View.GONE
                    val pauseOff = findViewById<CircularRevealCardView>(R.id.pause_menu)
                    pauseOff.visibility = View.VISIBLE
                    // Resuming puts the ball touch listeners and the cancel handler back.
                    enableAll()
                }
            }
        )
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(
            NextLevelClickListener(this)
        )
        // Pick one of the ball colour variants at random for this game
        val random = (Math.random() * 7).toInt()
        // lien and every varianteNBoule array are indexed in step with imageViews, so each must be
        // at least as long as imageViews.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            when (random) {
                0 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante0Boule[i],
                        theme
                    )
                )
                1 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante1Boule[i],
                        theme
                    )
                )
                2 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante2Boule[i],
                        theme
                    )
                )
                3 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante3Boule[i],
                        theme
                    )
                )
                4 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante4Boule[i],
                        theme
                    )
                )
                5 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante5Boule[i],
                        theme
                    )
                )
                6 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante6Boule[i],
                        theme
                    )
                )
                7 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante7Boule[i],
                        theme
                    )
                )
            }
        }
    }

    /**
     * Lint flags setOnTouchListener on views that don't override performClick. The suppression
     * covers the listener calls below.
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
    internal fun enableAll() {
        // The activity itself is the touch listener for all four balls.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Cancel empties the last filled user hole and increases the empty-hole count
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The hole cleared is trou_user_(10 - trouVide) and the count then rises by
                    // one. For example, with trouVide at 3, trou_user_7 is emptied and trouVide
                    // becomes 4. At 10 no branch matches, so cancel does nothing when every hole
                    // is already empty.
                    when(trouVide) {
                        0 -> {
                            trouVide = 1
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_10)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                            // At 0 all ten holes were filled; once one is emptied the row is
                            // incomplete, so the check button is hidden again.
                            val check = findViewById<AppCompatImageView>(R.id.check)
                            check.visibility = View.GONE
                        }
                        1 -> {
                            trouVide = 2
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_9)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        2 -> {
                            trouVide = 3
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_8)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        3 -> {
                            trouVide = 4
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_7)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        4 -> {
                            trouVide = 5
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_6)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        5 -> {
                            trouVide = 6
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_5)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        6 -> {
                            trouVide = 7
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_4)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        7 -> {
                            trouVide = 8
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_3)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        8 -> {
                            trouVide = 9
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_2)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        9 -> {
                            trouVide = 10
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_1)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                    }
                }
            }
        )
    }

}
