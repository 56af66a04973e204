package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * The activity is the touch listener for the four coloured balls. A press on any ball drops that
 * colour into the next user hole, and it pairs each user hole with the trou_m and trou_phone views
 * of the same index.
 */
class Level26Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * trouVide counts the empty holes. It starts at 10, and each accepted touch fills hole 11 -
     * trouVide and then lowers it by one. For example, trouVide 7 fills hole 4 and leaves 6. All
     * four ball blocks share this counter, so colours can be mixed in any order across the ten
     * holes. The counter only counts down and nothing here resets it.
     */
    private var trouVide = 10
    /**
     * randomDecision picks at most one hole among 6 to 10 to mark incorrect: 1..10 picks hole 6,
     * 11..20 hole 7, 21..30 hole 8, 31..40 hole 9 and 41..50 hole 10. The ranges do not overlap,
     * so no value marks two holes. Any value outside 1..50, including the starting 0, leaves every
     * hole going through correctBoule. Holes 1 to 5 never read it.
     */
    private var randomDecision = 0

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
                            // It is the one place in this class that can lead to verify().
                            findViewById<AppCompatImageView>(R.id.check).visibility=View.VISIBLE

                            // The click listener is attached only at this point. Before the tenth
                            // hole, this class gives the check button no handler. Because trouVide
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


}
