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

class Level9Activity : AppCompatActivity(), View.OnTouchListener {

    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref : SharedPreferences

    private lateinit var lien: IntArray

    private lateinit var imageViews: Array<AppCompatImageView?>
    /**
     * Count of empty holes in the user row. It starts at 10, one per id in lien, and the cancel
     * handler raises it by one each time, never past 10.
     */
    private var trouVide: Int = 10
    private var unlock: Boolean = false

    // BOULE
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

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A stored value always wins; the default false applies only when "UNLOCK10" has never
        // been written.
        unlock = sharedPref.getBoolean("UNLOCK10", unlock)
        // Each variant lists exactly ten drawables, one per id in lien. A shorter array would
        // throw an index error in the loop below.
        variante0Boule = intArrayOf(
            R.drawable.vert,
            R.drawable.trou_user,
            R.drawable.rouge,
            R.drawable.jaune,
            R.drawable.vert,
            R.drawable.rouge,
            R.drawable.jaune,
            R.drawable.bleu,
            R.drawable.bleu,
            R.drawable.trou_user
        )
        variante1Boule = intArrayOf(
            R.drawable.rouge,
            R.drawable.vert,
            R.drawable.bleu,
            R.drawable.rouge,
            R.drawable.trou_user,
            R.drawable.bleu,
            R.drawable.vert,
            R.drawable.jaune,
            R.drawable.jaune,
            R.drawable.trou_user
        )
        variante2Boule = intArrayOf(
            R.drawable.bleu,
            R.drawable.jaune,
            R.drawable.rouge,
            R.drawable.bleu,
            R.drawable.vert,
            R.drawable.vert,
            R.drawable.bleu,
            R.drawable.jaune,
            R.drawable.trou_user,
            R.drawable.rouge
        )
        variante3Boule = intArrayOf(
            R.drawable.jaune,
            R.drawable.bleu,
            R.drawable.rouge,
            R.drawable.rouge,
            R.drawable.bleu,
            R.drawable.jaune,
            R.drawable.vert,
            R.drawable.trou_user,
            R.drawable.vert,
            R.drawable.rouge
        )
        variante4Boule = intArrayOf(
            R.drawable.jaune,
            R.drawable.bleu,
            R.drawable.rouge,
            R.drawable.rouge,
            R.drawable.vert,
            R.drawable.jaune,
            R.drawable.trou_user,
            R.drawable.bleu,
            R.drawable.vert,
            R.drawable.vert
        )
        variante5Boule = intArrayOf(
            R.drawable.rouge,
            R.drawable.vert,
            R.drawable.bleu,
            R.drawable.jaune,
            R.drawable.trou_user,
            R.drawable.vert,
            R.drawable.bleu,
            R.drawable.rouge,
            R.drawable.jaune,
            R.drawable.bleu
        )
        variante6Boule = intArrayOf(
            R.drawable.jaune,
            R.drawable.bleu,
            R.drawable.bleu,
            R.drawable.vert,
            R.drawable.jaune,
            R.drawable.bleu,
            R.drawable.rouge,
            R.drawable.vert,
            R.drawable.trou_user,
            R.drawable.rouge
        )
        variante7Boule = intArrayOf(
            R.drawable.trou_user,
            R.drawable.jaune,
            R.drawable.vert,
            R.drawable.rouge,
            R.drawable.bleu,
            R.drawable.bleu,
            R.drawable.vert,
            R.drawable.rouge,
            R.drawable.jaune,
            R.drawable.jaune
        )

        // Both animations are loaded once here and shared with the play listener.
        val left_to_right = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val right_to_left = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        // TEXT
        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_9)
        // MENU SELECT LEVEL
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                val intent = Intent(
                    this@Level9Activity,
                    SelectLevelActivity::class.java
                )
                startActivity(intent)
                // finish() keeps this level out of the back stack, so Back from the level list
                // does not return here.
                finish()
            }
        })
        // MENU RESTART LEVEL
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                // Inside this listener object, intent resolves to the activity's own launching
                // intent. This relaunches Level 9 with the same extras, and finish() drops the
                // current instance. The new onCreate rolls a fresh variant.
                startActivity(intent)
                finish()
            }
        })
        // MENU HOME
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // This only closes the screen and returns to whatever activity lies below it in
                // the back stack.
                finish()
            }
        })
        // MENU PLAY
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            PlayMenuClickListener(this, left_to_right, right_to_left))
        // MENU PAUSE
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility =
                    View.GONE
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
                // Pause strips the ball and button listeners; resume puts them back through
                // enableAll, so the board ignores input in between.
                disableAll()
            }
        })
        // MENU RESUME
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility =
                    View.GONE
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
                enableAll()
            }
        })
        // MENU NEXT LEVEL
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelClickListener(this))
        // SELECT TABLE
        val rnd = (Math.random() * 7).toInt()
        // Order matters. Index i here pairs with index i of every varianteNBoule array, and the
        // cancel handler walks these same holes from trou_user_10 down to trou_user_1.
        lien = intArrayOf(
            R.id.trou_user_1,
            R.id.trou_user_2,
            R.id.trou_user_3,
            R.id.trou_user_4,
            R.id.trou_user_5,
            R.id.trou_user_6,
            R.id.trou_user_7,
            R.id.trou_user_8,
            R.id.trou_user_9,
            R.id.trou_user_10
        )
        imageViews = arrayOfNulls<AppCompatImageView>(lien.size)

        for (i in imageViews.indices) {
            imageViews[i] =
                findViewById<AppCompatImageView>(lien[i])
            // rnd is fixed before the loop, so all ten holes take their drawables from the same
            // variant array.
            when (rnd) {
                // findViewById returns null when the id is absent from activity_game. That hole is
                // then skipped instead of crashing on the cast.
                0 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante0Boule[i], this.getTheme()))

                1 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante1Boule[i], this.getTheme()))

                2 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante2Boule[i], this.getTheme()))

                3 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante3Boule[i], this.getTheme()))

                4 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante4Boule[i], this.getTheme()))

                5 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante5Boule[i], this.getTheme()))

                6 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante6Boule[i], this.getTheme()))

                7 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante7Boule[i], this.getTheme()))

                else -> return
            }
        }
    }


    /**
     * This detaches the touch listeners from the four balls and the click listeners from cancel
     * and check. ClickableViewAccessibility is suppressed because plain touch listeners are set on
     * these views.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll(){
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)

        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    /**
     * This registers the activity as touch listener on the four balls and installs the cancel
     * handler that undoes one hole at a time.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll(){
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)

        findViewById<AppCompatImageView>(R.id.cancel)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Each press empties the last filled hole and counts it as empty again. A
                    // value n from 0 to 9 resets trou_user_(10 - n) to the empty drawable and
                    // becomes n + 1, so 3 clears trou_user_7 and becomes 4. At 10 no branch
                    // matches, so pressing cancel does nothing.
                    when (trouVide) {
                        // Only the step away from 0 hides the check button; the other branches
                        // leave its visibility unchanged.
                        0 -> {
                            trouVide = 1
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                            findViewById<AppCompatImageView>(
                                R.id.check
                            ).visibility = View.GONE
                        }
                        1 -> {
                            trouVide = 2
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        2 -> {
                            trouVide = 3
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        3 -> {
                            trouVide = 4
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        4 -> {
                            trouVide = 5
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        5 -> {
                            trouVide = 6
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        6 -> {
                            trouVide = 7
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        7 -> {
                            trouVide = 8
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        8 -> {
                            trouVide = 9
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        9 -> {
                            trouVide = 10
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                    }
                }
            })
    }
}
