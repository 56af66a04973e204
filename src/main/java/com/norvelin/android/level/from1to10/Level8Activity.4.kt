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

class Level8Activity : AppCompatActivity(), View.OnTouchListener {

    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences
    private var unlock: Boolean = false
    // Number of empty holes in the player's row
    private var trouVide = 10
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
        // The ad starts loading during creation so that it has time to be ready by the time it is
        // shown.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The current false value is the default when "UNLOCK9" has never been stored.
        unlock = sharedPref.getBoolean("UNLOCK9", unlock)

        val toRightAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val toLeftAnim = AnimationUtils.loadAnimation(this, R.anim.right_to_left)



        val numeroNiveau = findViewById<AppCompatTextView>(R.id.level_n)
        numeroNiveau.text = getString(R.string.level_8)




findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            // finish() keeps Back from returning to this level.
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // This relaunches the same intent and finishes this instance. The new instance runs
            // onCreate again and may draw a different variant.
            val intent = this.intent
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }



        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(PlayClickListener(this,toRightAnim,toLeftAnim))
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            // Pause swaps the pause card for the resume card and detaches all game input until
            // resume reverses both.
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()

        }
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()

        }
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener( NextLevelClickListener(this))

        // Math.random() is in [0, 1), so times 7 and truncated this gives 0 to 6. One value picks
        // the variant for every hole in the row.
        val random = (Math.random() * 7).toInt()


        // Index i pairs the view id lien[i] with drawable variante*Boule[i]. Every variant array
        // must be at least as long as imageViews, or indexing fails.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])

                            // The else branch returns from onCreate and leaves the remaining holes
                            // without an image.
                            when (random) {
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




    /**
     * Lint flags touch listeners on views that don't call performClick, and that warning is
     * suppressed here.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Passing null detaches the listener, so the balls, cancel and check ignore input while
        // paused.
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
        // Empties the last filled hole of the player's row
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
             // Holes are cleared from last to first. The cleared hole is number 10 minus trouVide,
             // and the count then goes up by one. For example, 3 clears trou_user_7 and becomes 4.
             // At 10 no branch matches, so an empty row stays as it is.
             when (trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                     trouVide = 1
                      // The row is no longer full, so the check button is hidden until the row is
                      // filled again.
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
