package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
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
 * One game level. A random variant picks the sphere images, pause and resume attach or detach the
 * input listeners, and the cancel button empties filled holes one at a time.
 */
class Level1Activity : AppCompatActivity(), View.OnTouchListener {

    internal lateinit var mInterstitialAd: InterstitialAd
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
    private var unlock = false
    private lateinit var sharedPref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // The interstitial starts loading here so it can be ready before it is needed later in the
        // level.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            // finish() keeps this level off the back stack once the level menu is shown.
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Restarting with this activity's own intent creates a fresh instance, which rolls a
            // new random variant. finish() then drops the current one.
            val intent = this.intent
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }
        val rightToLeft = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val leftToRight = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        var levelView: AppCompatTextView = findViewById(R.id.level_n)
        levelView.text = getString(R.string.level_1)// changement du textView du niveau de la partie

        //donne une variante au hasard
        val variante: Int = (Math.random() * 7).toInt()

        //Récupération des sphères et application de la variante de positions choisie

        for (i in imageViews.indices) {
            // lien[i] gives the view id for sphere i, and variante arrays use the same index. So
            // lien, imageViews and each variante array must have at least as many entries as
            // imageViews.
            imageViews[i] = findViewById(lien[i])

            when (variante) {

                0 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante0Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                1 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante1Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                2 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante2Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                3 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante3Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                4 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante4Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                5 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante5Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                6 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante6Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                7 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante7Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                else -> return
            }
        }

        // on recupère unlock dans sharedpreferences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Falls back to the current value of unlock (false) when "UNLOCK2" has never been stored.
        unlock = sharedPref.getBoolean("UNLOCK2", unlock)

        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
                PlayClickListener(
                        this,
                        rightToLeft,
                        leftToRight
                )
        )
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
                NextLevelClickListener(
                        this
                )
        )

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive flags are cleared when the system bars are revealed, so they are reapplied
        // each time the window regains focus.
        if (hasFocus) {
            hideSystemUI()
        }
        // Tapping the table also hides the bars again. The listener is replaced on every focus
        // change, so only one is ever attached.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        val decorView: View = window.decorView

        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide & show.
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                // Hide the navigation bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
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
        //Annuler
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {

            // trouVide counts the empty user holes, from 10 (all empty) down to 0 (all filled).
            // Holes fill from trou_user_1 upward, so cancel empties the highest filled hole and
            // counts it back as empty. For example, trouVide = 7 means holes 1 to 3 are filled, so
            // cancel empties trou_user_3 and sets 8. At 10 no branch matches and cancel does
            // nothing.
            when (trouVide) {
                // Only a full row shows the check button, so emptying trou_user_10 hides it again.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 10
                }
            }
        }



    }

}
