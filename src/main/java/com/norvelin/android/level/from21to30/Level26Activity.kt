package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * Named one level ahead; Level27Activity in turn uses UNLOCK28.
 */
private const val KEY_UNLOCK_27 = "UNLOCK27"

/**
 * The activity is the touch listener for the four coloured balls. A press on any ball drops that
 * colour into the next user hole, and it pairs each user hole with the trou_m and trou_phone views
 * of the same index.
 */
/**
 * Level screen with ten rows, each holding a user hole, an m hole and a phone hole. verify()
 * counts how many user holes and how many phone holes carry the same colour tag as the m hole in
 * their row. It records level 27 as unlocked only when the user's count is strictly higher.
 */
class Level26Activity : AppCompatActivity(), View.OnTouchListener {
    private var bouleCorrecteP = 0
    private var bouleCorrecteU = 0
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var sharedPref: SharedPreferences
    var unlock = false

    /**
     * Starts at 10, the number of slots in imageViews.
     */
    private var trouVide = 10
    val time = 15000L
    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"
    /**
     * Math.random() is in [0, 1), so after scaling by 50, truncating and adding one, the value is
     * between 1 and 50 inclusive.
     */
    private var randomDecision = (Math.random() * 50).toInt() + 1
    /**
     * Holds ten values, as many as imageViews has slots.
     */
    private var lien = intArrayOf(
        R.id.trou_m_1, R.id.trou_m_2, R.id.trou_m_3, R.id.trou_m_4, R.id.trou_m_5,
        R.id.trou_m_6, R.id.trou_m_7, R.id.trou_m_8, R.id.trou_m_9, R.id.trou_m_10
    )
    /**
     * Order is blue, red, green, yellow; correctBoule and incorrectBoule pick entries by index, so
     * reordering changes the colours they show.
     */
    private var colorPhone: IntArray = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)

    /**
     * Ten slots, matching the ten entries of each varianteNBoule array and of lien.
     */
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls(10)

    /**
     * Each variante array lists ten ball drawables, one per slot; every entry must be one of the
     * four trou_m drawables or correctBoule and incorrectBoule leave the phone hole unchanged.
     */
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert
    )

    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune
    )

    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune
    )

    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )

    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu
    )

    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge
    )

    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )

    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert
    )

    // Shows on the phone hole the same colour as the ball.
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Drawables loaded from the same resource share one ConstantState, so comparing states
        // tells which ball resource the view shows. If none of the four matches, trouPhone keeps
        // its current image.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Shows on the phone hole the colour following the ball's one (blue, red, green, yellow, then blue again).
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // The index is the ball's colorPhone index plus one, wrapping at four: blue 0 gives red 1,
        // and yellow 3 gives blue 0.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    // Each touched ball fills the next empty hole, from hole 1 to hole 10; holes 6 to 10 may be
    // marked incorrect depending on randomDecision. After hole 10 the check button is shown.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // The four ball blocks are identical except for the drawable put into the user hole. Any
        // change to the hole order, the randomDecision ranges or the end step has to be made in
        // all four. A null event skips every block, but the method still returns true.
        if (v==findViewById<AppCompatImageView>(R.id.ball_bleu) && event != null) {

            when (event.action) {

                // Only ACTION_DOWN fills a hole. Returning true means the MOVE and UP events of
                // the same gesture still arrive here, but they match no branch. One press fills
                // exactly one hole, however long it is held.
                MotionEvent.ACTION_DOWN -> {
                    when (trouVide) {
                        10 -> {
                            // Holes 1 to 5 go through correctBoule whatever randomDecision holds.
                            // The trou_m and trou_phone views passed together must share the index
                            // of the user hole filled below.
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))

                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 9
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))

                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 8
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))

                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 7
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))

                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 6
                        }
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 5
                        }
                        5 -> {
                            // Only this hole's own range is tested. For example, randomDecision 5
                            // sends hole 6 to incorrectBoule and holes 7 to 10 to correctBoule.
                            if (randomDecision in 1..10) {
                                incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                            } else
                                correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 4
                        }
                        4 -> {
                            // Hole 7 is marked incorrect only when randomDecision is 11..20. Every
                            // other value sends it to correctBoule.
                            if (randomDecision in 11..20) {
                                incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                            } else
                                correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 3
                        }
                        3 -> {
                            // Hole 8 is marked incorrect only when randomDecision is 21..30.
                            if (randomDecision in 21..30) {
                                incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                            } else
                                correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 2
                        }
                        2 -> {
                            // Hole 9 is marked incorrect only when randomDecision is 31..40.
                            if (randomDecision in 31..40) {
                                incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                            } else
                                correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 1
                        }
                        1 -> {
                            // Hole 10 is marked incorrect only when randomDecision is 41..50.
                            // Otherwise the last hole goes through correctBoule like the first
                            // five.
                            if (randomDecision in 41..50) {
                                incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                            } else
                                correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))

                            // The user hole gets the blue drawable. Hole 10 is filled the same way
                            // as the others before the game moves to the end step.
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            // trouVide drops to 0 before the check button is shown. The when has
                            // no branch for 0, so any later touch on any ball changes no hole and
                            // cannot attach the check listener a second time.
                            trouVide = 0

                            // The check button becomes visible only once all ten holes are filled.
                            // Its click listener, set here and again by enableAll, leads to verify().
                            findViewById<AppCompatImageView>(R.id.check).visibility=View.VISIBLE

                            // The click listener is attached here, and enableAll attaches it again
                            // on resume. Because trouVide
                            // is already 0, this line runs at most once per activity instance.
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object:View.OnClickListener{
                                override fun onClick(p0: View?) {
                                    verify()
                                }

                            })
                        }
                    }
                }
            }
        }
        // The red ball follows the same sequence with choix_rouge_user. It shares the counter with
        // the other balls, so a red press after two blue presses fills hole 3.
        if (v==findViewById<AppCompatImageView>(R.id.ball_rouge) && event != null) {

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    when (trouVide) {
                        10 -> {
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))

                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 9
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))

                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 8
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))

                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 7
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))

                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 6
                        }
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 5
                        }
                        5 -> {
                            if (randomDecision in 1..10) {
                                incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                            } else
                                correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 4
                        }
                        4 -> {
                            if (randomDecision in 11..20) {
                                incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                            } else
                                correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 3
                        }
                        3 -> {
                            if (randomDecision in 21..30) {
                                incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                            } else
                                correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 2
                        }
                        2 -> {
                            if (randomDecision in 31..40) {
                                incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                            } else
                                correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 1
                        }
                        1 -> {
                            if (randomDecision in 41..50) {
                                incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                            } else
                                correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))

                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 0

                            // Showing the check button here matches the blue block. All four
                            // blocks reach it only after the tenth press.
                            findViewById<AppCompatImageView>(R.id.check).visibility=View.VISIBLE

                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object:View.OnClickListener{
                                override fun onClick(p0: View?) {
                                    verify()
                                }

                            })
                        }
                    }
                }
            }
        }
        // The green ball follows the same sequence with choix_vert_user, on the same shared
        // counter.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte) && event != null) {

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    when (trouVide) {
                        10 -> {
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))

                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 9
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))

                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 8
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))

                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 7
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))

                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 6
                        }
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 5
                        }
                        5 -> {
                            if (randomDecision in 1..10) {
                                incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                            } else
                                correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 4
                        }
                        4 -> {
                            if (randomDecision in 11..20) {
                                incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                            } else
                                correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 3
                        }
                        3 -> {
                            if (randomDecision in 21..30) {
                                incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                            } else
                                correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 2
                        }
                        2 -> {
                            if (randomDecision in 31..40) {
                                incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                            } else
                                correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 1
                        }
                        1 -> {
                            if (randomDecision in 41..50) {
                                incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                            } else
                                correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))

                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 0

                            // As in the other blocks, the check button appears only after trouVide
                            // has reached 0.
                            findViewById<AppCompatImageView>(R.id.check).visibility=View.VISIBLE

                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object:View.OnClickListener{
                                override fun onClick(p0: View?) {
                                    verify()
                                }

                            })
                        }
                    }
                }
            }
        }
        // The yellow ball follows the same sequence with choix_jaune_user, on the same shared
        // counter.
        if (v==findViewById<AppCompatImageView>(R.id.ball_jaune) && event != null) {

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    when (trouVide) {
                        10 -> {
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))

                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 9
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))

                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 8
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))

                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 7
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))

                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 6
                        }
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 5
                        }
                        5 -> {
                            if (randomDecision in 1..10) {
                                incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                            } else
                                correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 4
                        }
                        4 -> {
                            if (randomDecision in 11..20) {
                                incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                            } else
                                correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 3
                        }
                        3 -> {
                            if (randomDecision in 21..30) {
                                incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                            } else
                                correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 2
                        }
                        2 -> {
                            if (randomDecision in 31..40) {
                                incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                            } else
                                correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 1
                        }
                        1 -> {
                            if (randomDecision in 41..50) {
                                incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                            } else
                                correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))

                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 0

                            // As in the other blocks, the check button appears only after trouVide
                            // has reached 0.
                            findViewById<AppCompatImageView>(R.id.check).visibility=View.VISIBLE

                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object:View.OnClickListener{
                                override fun onClick(p0: View?) {
                                    verify()
                                }

                            })
                        }
                    }
                }
            }
        }

        // Every call returns true, even for a null event or a view that is not a ball. The
        // listener therefore claims each gesture it sees, and the touched view's own onTouchEvent
        // is not called, so click handling on these views does not run.
        return true
    }

    var height: Int = 0
    var width: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads the flag for the next level. unlock is still false at this point, so a missing key
        // reads as locked.
        unlock = sharedPref.getBoolean("UNLOCK27", unlock)
        val animationLeftToRight = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val animationRightToLeft = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        val textViewLevelName = findViewById<AppCompatTextView>(R.id.level_n)
        textViewLevelName.text = getString(R.string.level_26)


        val selectLevelMenu: CircularRevealCardView = findViewById(R.id.select_level_menu)
        selectLevelMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // finish() after starting the level menu keeps this level off the back stack.
                val intent = Intent(this@Level26Activity, SelectLevelActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        val restartLevelMenu: CircularRevealCardView = findViewById(R.id.restart_level_menu)
        restartLevelMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Restarting reuses this activity's own intent. The new instance resets trouVide
                // to 10 and draws a fresh random variant. finish() keeps the old one off the back
                // stack.
                val intent = intent
                startActivity(intent)
                finish()
            }
        })

        val homeMenu: CircularRevealCardView = findViewById(R.id.home_menu)
        homeMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only closes this screen and returns to whatever activity is below it.
                finish()
            }
        })


        val playMenu: CircularRevealCardView = findViewById(R.id.play_menu)
        playMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                MediaPlayer.create(this@Level26Activity, R.raw.click).apply { setOnCompletionListener { it.release() } }.start()

                val pauseMenu: CircularRevealCardView = findViewById(R.id.pause_menu)
                // Pause and resume are shown one at a time. Play and resume both leave the pause
                // button visible.
                pauseMenu.visibility = View.VISIBLE
                val resumeMenu: CircularRevealCardView = findViewById(R.id.resume_menu)
                resumeMenu.visibility = View.GONE


                // The color balls, cancel and check ignore input until the hidden row has been
                // shown; the play listener's timer then attaches their listeners.
                Level26PlayClickListener(this@Level26Activity, animationLeftToRight, animationRightToLeft).onClick(view)


            }
        })

        val pauseMenu: CircularRevealCardView = findViewById(R.id.pause_menu)
        pauseMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val pauseMenu: CircularRevealCardView = findViewById(R.id.pause_menu)
                pauseMenu.visibility = View.GONE
                val resumeMenu: CircularRevealCardView = findViewById(R.id.resume_menu)
                resumeMenu.visibility = View.VISIBLE

                // Pausing detaches the touch and click listeners, so the board cannot change while
                // paused.
                disableAll()
            }
        })

        val resumeMenu: CircularRevealCardView = findViewById(R.id.resume_menu)
        resumeMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val resumeMenu: CircularRevealCardView = findViewById(R.id.resume_menu)
                resumeMenu.visibility = View.GONE
                val pauseMenu: CircularRevealCardView = findViewById(R.id.pause_menu)
                pauseMenu.visibility = View.VISIBLE

                // Resuming reattaches the listeners. trouVide is kept on the activity, so the
                // board state survives a pause.
                enableAll()
            }
        })

        val nextLevel: AppCompatButton = findViewById(R.id.next_level)
        nextLevel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Moves on to level 27 and closes this level, so Back does not return here.
                val intent = Intent(this@Level26Activity, Level27Activity::class.java)
                startActivity(intent)
                finish()
            }
        })

        //choix aléatoire du variant
        val randomNumber = (Math.random() * 8).toInt()

        //chargement des billes en fonction du variant et de la position de départ
        for (i in imageViews.indices) {
            // lien, imageViews and every varianteNBoule array share the same index. Each must hold
            // exactly 10 entries, in rows of 4, 3, 2 and 1, or the lookup goes out of bounds.
            imageViews[i] = findViewById(lien[i])
            // Math.random() returns a value in [0, 1), so randomNumber is always 0 to 7 and every
            // variant can be picked. If the else branch were reached, it would return from
            // onCreate and leave the remaining slots unset.
            when (randomNumber) {
                0 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante0Boule[i], theme))
                }
                1 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante1Boule[i], theme))
                }
                2 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante2Boule[i], theme))
                }
                3 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante3Boule[i], theme))
                }
                4 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante4Boule[i], theme))
                }
                5 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante5Boule[i], theme))
                }
                6 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante6Boule[i], theme))
                }
                7 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante7Boule[i], theme))
                }
                else -> return
            }
        }

    }


    /**
     * Suppressed because touch listeners are set on image views that do not route touches through
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll(){

        val bleuBoll: AppCompatImageView = findViewById(R.id.ball_bleu)
        bleuBoll.setOnTouchListener(null)
        val rougeBoll: AppCompatImageView = findViewById(R.id.ball_rouge)
        rougeBoll.setOnTouchListener(null)
        val vertBoll: AppCompatImageView = findViewById(R.id.ball_verte)
        vertBoll.setOnTouchListener(null)
        val jauneBoll: AppCompatImageView = findViewById(R.id.ball_jaune)
        jauneBoll.setOnTouchListener(null)
        val cancel: AppCompatImageView = findViewById(R.id.cancel)
        cancel.setOnClickListener(null)
        val check: AppCompatImageView = findViewById(R.id.check)
        check.setOnClickListener(null)

    }

    /**
     * Suppressed for the same reason as disableAll.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll(){

        //boules de l'user
        val userBoll: AppCompatImageView = findViewById(R.id.ball_bleu)
        // Touches on the four color balls go to this activity's onTouch.
        userBoll.setOnTouchListener(this)
        val rougeBoll: AppCompatImageView = findViewById(R.id.ball_rouge)
        rougeBoll.setOnTouchListener(this)
        val vertBoll: AppCompatImageView = findViewById(R.id.ball_verte)
        vertBoll.setOnTouchListener(this)
        val jauneBoll: AppCompatImageView = findViewById(R.id.ball_jaune)
        jauneBoll.setOnTouchListener(this)
        val check: AppCompatImageView = findViewById(R.id.check)
        check.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                verify()
            }
        })
        val cancel: AppCompatImageView = findViewById(R.id.cancel)
        // Each call sets a new listener that replaces the previous one. The state it reads and
        // changes is trouVide, not anything held by the listener.
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Each branch clears the most recently filled hole and frees one more slot. At 10
                // no branch matches, so cancel on an empty board does nothing.
                when (trouVide) {
                    0 -> {
                        // Leaving a full board (0 empty) is the only step that hides the check
                        // button, since the combination is no longer complete.
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_10)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 1
                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.GONE
                    }
                    1 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_9)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_8)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_7)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_6)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_5)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_4)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_3)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_2)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_1)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 10
                    }
                }
            }
        })

    }


    /**
     * Runs on focus loss as well as focus gain; only the hiding step below depends on hasFocus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Bars are hidden again only when the window regains focus. On focus loss, such as a
        // dialog or the notification shade, the flags are left as they are.
        if (hasFocus) {
            hideSystemUI()
        }

        // Reattached on every focus change. setOnClickListener replaces the previous listener, so
        // listeners do not pile up. Tapping the table restores full screen after the user has
        // swiped the bars in. Plain SYSTEM_UI_FLAG_IMMERSIVE, unlike the sticky variant, clears
        // the hide flags when the bars are revealed and leaves them on screen.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    /**
     * systemUiVisibility and these flags are deprecated from API 30 in favour of
     * WindowInsetsController. The suppression keeps the warning off this method only.
     */
    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        // Assigning replaces the whole flag set, so any flag not listed here is cleared.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    // HIDE_NAVIGATION and FULLSCREEN do the hiding. With IMMERSIVE, a tap on the
                    // content does not bring the navigation bar back; only a swipe from the screen
                    // edge does.
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    /**
     * Scores the finished board. It sets a colour tag on each of the 30 holes from the image it
     * shows, then compares each row's user hole and phone hole with its m hole. It shows both
     * scores and the outcome, and stores the unlock on a user win.
     */
    private fun verify() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()
        // Visibility goes to GONE right after the animation starts; nothing waits for the
        // animation to end.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(anim)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both the pause and resume menus are hidden whatever the outcome.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE


        // Each when tests the four colour drawables in order and stops at the first match. There
        // is no else, so a hole whose image is none of the four keeps whatever tag it already had,
        // and the row comparison uses that tag. Every hole must have a drawable:
        // drawable.constantState is read with no null check, so a hole with no image throws a
        // NullPointerException. The test compares constantState rather than the Drawable itself.
        // getDrawable returns a new Drawable on each call, and Drawable does not override equals.
        // Drawables loaded from the same resource share one ConstantState unless one has been
        // mutated. Each hole costs up to four getDrawable calls, so up to 120 across the board.
        when {
            //on verifie de manière exhaustive tout les choix, si l'user ou le phone à choisi bleu on rend le tag bleu, idem pour les trois autres
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_1).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_1).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_1).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_1).tag =
                tagYellow
        }
        when {
            // m holes are matched against their own trou_m_* drawables, not the choix_*_user
            // images, so each kind of hole is recognised only by its own image set.
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_1).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_1).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_1).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_1).tag =
                tagYellow
        }
        when {
            // Phone holes are likewise matched only against the trou_phone_* drawables.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_1).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_1).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_1).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_1).tag =
                tagYellow
        }

        when {
            // Rows 2 to 10 repeat the row 1 blocks with ids ending _2 to _10. A row added to the
            // layout is scored only if it gets the same three blocks and its own BU/BP pair.
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_2).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_2).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_2).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_2).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_2).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_2).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_2).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_2).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_2).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_2).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_2).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_2).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_3).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_3).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_3).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_3).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_3).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_3).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_3).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_3).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_3).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_3).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_3).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_3).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_4).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_4).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_4).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_4).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_4).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_4).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_4).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_4).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_4).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_4).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_4).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_4).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_5).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_5).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_5).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_5).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_5).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_5).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_5).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_5).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_5).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_5).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_5).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_5).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_6).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_6).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_6).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_6).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_6).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_6).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_6).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_6).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_6).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_6).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_6).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_6).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_7).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_7).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_7).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_7).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_7).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_7).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_7).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_7).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_7).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_7).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_7).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_7).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_8).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_8).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_8).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_8).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_8).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_8).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_8).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_8).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_8).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_8).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_8).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_8).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_9).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_9).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_9).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_9).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_9).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_9).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_9).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_9).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_9).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_9).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_9).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_9).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_10).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_10).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_10).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_10).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_10).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_10).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_10).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_10).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_10).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_10).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_10).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_10).tag =
                tagYellow
        }


        // BUn is true when row n's user hole has the same tag as its m hole, and BPn compares the
        // phone hole with that same m hole. Tags compare with equals, so a pair counts as a match
        // whenever the two tag values are equal, whatever images are shown.
        val BU1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val BP1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val BU2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val BP2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val BU3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val BP3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val BU4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val BP4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val BU5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val BP5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val BU6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val BP6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val BU7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val BP7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val BU8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val BP8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val BU9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val BP9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val BU10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val BP10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each true flag adds one, so this pass raises each counter by 0 to 10. For example, 7
        // user matches and 4 phone matches add 7 to bouleCorrecteU and 4 to bouleCorrecteP.
        if (BU1)
            bouleCorrecteU++
        if (BP1)
            bouleCorrecteP++
        if (BU2)
            bouleCorrecteU++
        if (BP2)
            bouleCorrecteP++
        if (BU3)
            bouleCorrecteU++
        if (BP3)
            bouleCorrecteP++
        if (BU4)
            bouleCorrecteU++
        if (BP4)
            bouleCorrecteP++
        if (BU5)
            bouleCorrecteU++
        if (BP5)
            bouleCorrecteP++
        if (BU6)
            bouleCorrecteU++
        if (BP6)
            bouleCorrecteP++
        if (BU7)
            bouleCorrecteU++
        if (BP7)
            bouleCorrecteP++
        if (BU8)
            bouleCorrecteU++
        if (BP8)
            bouleCorrecteP++
        if (BU9)
            bouleCorrecteU++
        if (BP9)
            bouleCorrecteP++
        if (BU10)
            bouleCorrecteU++
        if (BP10)
            bouleCorrecteP++

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // The count is appended to the label's current text rather than replacing it, so the
        // layout's label stays as a prefix. With 7 matches, " 7 / 10" goes after it. A second
        // verify() appends a second score after the first.
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        // Only a strictly higher user count wins: 6 to 4 wins, 5 to 5 draws, 4 to 6 loses.
        when {
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
                // Shown only on a win; on a draw or loss the button keeps whatever visibility it
                // already had.
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
                unlock = true
                // apply() returns at once. The value is visible through this SharedPreferences at
                // once, and the disk write happens later in the background.
                editor = sharedPref.edit()
                // The key is matched as a plain string, so whatever reads this unlock must use
                // exactly "UNLOCK27".
                editor.putBoolean("UNLOCK27", unlock)
                editor.apply()

            }
            // A draw or a loss writes nothing to preferences, so neither one clears an unlock
            // stored by an earlier win.
            bouleCorrecteP == bouleCorrecteU -> findViewById<AppCompatTextView>(R.id.result).text =
                getString(R.string.you_draw)
            else -> findViewById<AppCompatTextView>(R.id.result).text =
                getString(R.string.you_lose)
        }

    }
}
