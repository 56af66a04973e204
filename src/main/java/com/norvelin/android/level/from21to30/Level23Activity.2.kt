package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level screen where each touch on one of four colored balls fills the next hole of a ten-hole
 * row, from hole 1 to hole 10. The activity is itself the touch listener for the ball views.
 */
class Level23Activity : AppCompatActivity(), View.OnTouchListener {


    /**
     * Number of holes still empty, counting down from 10 to 0. Each touch fills hole 11 -
     * trouVide, so 10 fills hole 1 and 1 fills hole 10; 0 means the row is full.
     */
    private var trouVide = 10
    /**
     * Picks which of holes 3 to 10 is marked wrong. A value in 1..80 falls in exactly one ten-wide
     * range, with hole k using (k-3)*10+1 to (k-2)*10, so 45 marks hole 7 and 80 marks hole 10.
     * Holes 1 and 2 never test it. With its starting value of 0, or any value outside 1..80, no
     * range matches and every hole goes through correctBoule.
     */
    private var randomDecision = 0



    // Puts the touched ball's color into the next empty hole and counts the empty holes down;
    // once the last hole is filled, the check button is shown.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Tach ble a
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only ACTION_DOWN counts, so one tap fills one hole rather than one per move or up
            // event. A null event is ignored.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // The when key is read once, so lowering trouVide inside a branch never runs a
                // second branch, and each ACTION_DOWN fills at most one hole. At 0 no branch
                // matches and further touches change nothing.
                when (trouVide) {
                    1 -> {
                        // Hole 10 is marked wrong only for 71..80, the top range; any other value
                        // keeps it correct.
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        // Shows the touched color in the user's row at the same index as the
                        // trou_m and trou_phone holes set just above.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Zero stops this and the other three ball blocks from filling any more
                        // holes.
                        trouVide = 0

                        // The check button is shown from this branch only, i.e. once the tenth and
                        // last hole is filled.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        // Runs once per full row, because trouVide 0 has no branch. The listener
                        // replaces any earlier one on the check view and calls verify() on each
                        // click.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        // Hole 9 is marked wrong for 61..70.
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        // Hole 3 takes the lowest range, 1..10, so any value from 1 to 10 marks it
                        // wrong.
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        // Holes 1 and 2 skip the randomDecision test and always go through
                        // correctBoule.
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                }
            }
        }

        // Same steps as the blue ball, differing only in the drawable shown in the user hole. The
        // randomDecision range for each hole must stay the same in all four ball blocks, or which
        // hole is marked wrong would depend on the color touched.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        // Zero ends the row here as in the blue block.
                        trouVide = 0

                        // Shown only once the tenth hole is filled, as for the blue ball.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                }
            }
        }

        // Same steps as the blue ball with the green user drawable; keep its ranges and hole
        // indexes in step with the other three blocks.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        // Zero ends the row here as in the blue block.
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                }
            }
        }

        // Same steps as the blue ball with the yellow user drawable; keep its ranges and hole
        // indexes in step with the other three blocks.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        // Zero ends the row here as in the blue block.
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }
                }
            }
        }

        // Returns true for every view and every action, so the touch is always consumed, even when
        // no hole was filled or the row is already full.
        return true
    }




}
