package com.norvelin.android.level.from21to30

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

import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * Level 24 screen. It shows one of the preset boards at random, tracks ten user holes that cancel
 * empties one at a time, and can pause all board input.
 */
class Level24Activity : AppCompatActivity(), View.OnTouchListener {

    private lateinit var sharedPref: SharedPreferences
    private var unlock = false

    // Number of empty user holes; 10 means none is filled yet
    private var trouVide: Int = 10
    private lateinit var lien: IntArray
    private lateinit var imageViews : Array<AppCompatImageView?>

    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> VARIANTES PLATEAUX <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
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
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Falls back to the current value, false, when the key has never been written.
        unlock = sharedPref.getBoolean("UNLOCK25", unlock)

        val from_left = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val from_right = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_24)

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val index = Intent(
                this,
                SelectLevelActivity::class.java
            )
            startActivity(index)
            // Finishing keeps this level off the back stack once the selection screen opens.
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Starting this activity's own intent and finishing rebuilds the level from scratch,
            // including a new random board and trouVide reset to 10.
            val replay = intent
            startActivity(replay)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            // Returns to whichever activity sits beneath this one on the back stack.
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            PlayMenuClickListener(
                this,
                from_left,
                from_right
            )
        )

        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            // Detaching the ball and button listeners makes the board ignore input while paused.
            // enableAll reattaches them on resume.
            disableAll()
        }

        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener {
            val index = Intent(
                this,
                Level25Activity::class.java
            )
            startActivity(index)
            // Finishing here means back from level 25 skips this level.
            finish()
        }

        // Math.random() returns a value in [0, 1), so multiplying by 7 and truncating picks a
        // board index from 0 to 6 with equal odds.
        val trouPlateau = (Math.random() * 7).toInt()


        // lien, imageViews and every varianteNBoule are indexed together. lien[i] is the view id
        // loaded into slot i, so each variant array needs at least as many entries as imageViews.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            when (trouPlateau) {
                0 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante0Boule[i],
                            theme
                        )
                    )
                }
                1 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante1Boule[i],
                            theme
                        )
                    )
                }
                2 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante2Boule[i],
                            theme
                        )
                    )
                }
                3 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante3Boule[i],
                            theme
                        )
                    )
                }
                4 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante4Boule[i],
                            theme
                        )
                    )
                }
                5 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante5Boule[i],
                            theme
                        )
                    )
                }
                6 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante6Boule[i],
                            theme
                        )
                    )
                }
                7 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante7Boule[i],
                            theme
                        )
                    )
                }
                else -> return
            }

        }
    }

    /**
     * This lint check flags touch listeners on views that don't call performClick.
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
        // Touches on the four balls are routed to this activity's onTouch.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)

        // Empties the last filled user hole and counts it as empty again
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // With k holes empty, the last filled one is trou_user_(10 - k). For example, k = 3
            // clears trou_user_7 and sets the count to 4. At 10 no branch matches, so cancel does
            // nothing.
            when (trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 1
                    // Leaving the all-filled state hides the check button.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 10
                }
            }
        }

    }
}
