package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Any view that uses this activity as its touch listener reports to onTouch. Only the four ball
 * ids below are acted on, and the view argument alone picks the colour that is placed.
 */
class Level25Activity : AppCompatActivity(), View.OnTouchListener {

    //trou libre
    private var trouVide: Int = 10

    /**
     * Decides which of holes 5 to 10, if any, goes through incorrectBoule: 1..10 is hole 5, 11..20
     * hole 6, 21..30 hole 7, 31..40 hole 8, 41..50 hole 9 and 51..60 hole 10. For example, 37
     * falls in 31..40, so the eighth ball placed takes the incorrect path and the other nine take
     * the correct one. The ranges do not overlap, so at most one hole is incorrect. Any value
     * outside 1..60, including the initial 0, leaves all ten holes correct.
     */
    private var randomDecision: Int = 0

    // Each touched ball fills the next empty hole with its colour; once the last hole is filled the check button appears
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

            //click
            if (v == findViewById<AppCompatImageView>(R.id.ball_bleu) && event?.action == MotionEvent.ACTION_DOWN) {

                // Reached only on ACTION_DOWN, so a drag or the ACTION_UP of the same tap does not
                // fill a second hole, and a null event never matches. The view is compared with a
                // fresh lookup of the ball id, and View does not override equals, so this is an
                // identity check.
                when(trouVide) {

                    // Last hole, reached on the tenth touch. Only this branch sets trouVide to 0
                    // and shows the check button, so verify becomes reachable only after every
                    // hole has been filled.
                    1-> {
                        //remplacement du trou
                        if (randomDecision in 51..60) {

                            // A hole's trou_m and trou_phone views are always passed together to
                            // the same call, and this happens before the player's own hole gets
                            // its colour.
                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            // Taken only when randomDecision is in 51..60. Every other value goes
                            // to correctBoule.
                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            correctBoule(trouM, trouPhone)

                        }

                        // trou_user_N always gets the tapped ball's colour, whichever path was
                        // taken above, so the player's row shows exactly what was tapped.
                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        // The two-argument Resources.getDrawable resolves theme attributes against
                        // this activity's theme and needs API 21.
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))

                        // Setting 0 moves trouVide outside every branch, so a tap after the tenth
                        // is ignored by all four ball handlers.
                        trouVide = 0

                        // The check view becomes visible here, and nothing in this listener hides
                        // it again.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        //check
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {

                            // setOnClickListener replaces any earlier listener on check, so only
                            // one handler is attached even though four colour blocks can install
                            // it. This branch runs once per game, when hole 10 is filled.
                            override fun onClick(v: View?) {

                                // Runs on every tap of check; nothing here limits it to a single
                                // call.
                                verify()

                            }

                        })
                    }

                    // Hole 9, reached on the ninth touch. A randomDecision in 41..50 makes it the
                    // incorrect one.
                    2-> {
                        //remplacement du trou
                        if (randomDecision in 41..50) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        // The decrement comes after the hole is filled. The when has already
                        // matched, so changing trouVide inside the branch cannot trigger another
                        // branch in the same touch.
                        trouVide = 1

                    }

                    // Hole 8, reached on the eighth touch. It is incorrect for randomDecision in
                    // 31..40.
                    3-> {

                        //remplacement du trou
                        if (randomDecision in 31..40) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 2

                    }

                    // Hole 7, incorrect for randomDecision in 21..30.
                    4-> {

                        //remplacement du trou
                        if (randomDecision in 21..30) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 3

                    }

                    // Hole 6, incorrect for randomDecision in 11..20.
                    5-> {

                        //remplacement du trou
                        if (randomDecision in 11..20) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 4

                    }

                    // Hole 5 is the lowest hole that can be incorrect, for randomDecision in
                    // 1..10.
                    6-> {

                        //remplacement du trou
                        if (randomDecision in 1..10) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 5

                    }

                    // From here up to case 10, holes 4 down to 1 have no randomDecision check and
                    // always go through correctBoule.
                    7-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 6

                    }

                    8-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 7

                    }

                    9-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 8

                    }

                    // The first touch lands here, because trouVide starts at 10. It fills hole 1.
                    10-> {

                        //remplacement du trou
                        //toujours la bonne réponse
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        // Each branch lowers trouVide by exactly one, so ten ACTION_DOWN touches
                        // on any mix of balls fill holes 1 to 10 in order.
                        trouVide = 9

                    }

                }

            }

            // Red ball. It uses the same hole order, the same randomDecision ranges and the same
            // check handling as blue. These four blocks are separate ifs, but a view has a single
            // id, so at most one block runs per event.
            if (v == findViewById<AppCompatImageView>(R.id.ball_rouge) && event?.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {

                    1-> {
                        //remplacement du trou
                        if (randomDecision in 51..60) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        // choix_rouge_user is the only difference from the blue block. Any change
                        // to hole order or ranges must be repeated in all four colour blocks, or
                        // the result would depend on which colour was tapped.
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))

                        // Also set to 0 here, so a red tenth ball ends input exactly as a blue one
                        // does.
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        //check
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View?) {

                                verify()

                            }

                        })

                    }

                    2-> {
                        //remplacement du trou
                        if (randomDecision in 41..50) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 1

                    }

                    3-> {

                        //remplacement du trou
                        if (randomDecision in 31..40) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 2

                    }

                    4-> {

                        //remplacement du trou
                        if (randomDecision in 21..30) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 3

                    }

                    5-> {

                        //remplacement du trou
                        if (randomDecision in 11..20) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 4

                    }

                    6-> {

                        //remplacement du trou
                        if (randomDecision in 1..10) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 5

                    }

                    7-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 6

                    }

                    8-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 7

                    }

                    9-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 8

                    }

                    10-> {

                        //remplacement du trou
                        //toujours la bonne réponse
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 9

                    }

                }
            }

            // Green ball. Same hole order, ranges and check handling as blue, with choix_vert_user
            // as the drawable.
            if (v == findViewById<AppCompatImageView>(R.id.ball_verte) && event?.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {

                    1-> {
                        //remplacement du trou
                        if (randomDecision in 51..60) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))

                        // After this, taps on any of the four balls fall through every when
                        // branch.
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        //check
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View?) {

                                verify()

                            }

                        })

                    }

                    2-> {
                        //remplacement du trou
                        if (randomDecision in 41..50) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 1

                    }

                    3-> {

                        //remplacement du trou
                        if (randomDecision in 31..40) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 2

                    }

                    4-> {

                        //remplacement du trou
                        if (randomDecision in 21..30) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 3

                    }

                    5-> {

                        //remplacement du trou
                        if (randomDecision in 11..20) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 4

                    }

                    6-> {

                        //remplacement du trou
                        if (randomDecision in 1..10) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 5

                    }

                    7-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 6

                    }

                    8-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 7

                    }

                    9-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 8

                    }

                    10-> {

                        //remplacement du trou
                        //toujours la bonne réponse
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 9

                    }

                }
            }

            // Yellow ball. Same hole order, ranges and check handling as blue, with
            // choix_jaune_user as the drawable.
            if (v == findViewById<AppCompatImageView>(R.id.ball_jaune) && event?.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {

                    1-> {
                        //remplacement du trou
                        if (randomDecision in 51..60) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))

                        // The tenth ball of any colour ends input here; which colour filled hole
                        // 10 does not change the outcome.
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        //check
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View?) {

                                verify()

                            }

                        })

                    }

                    2-> {
                        //remplacement du trou
                        if (randomDecision in 41..50) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 1

                    }

                    3-> {

                        //remplacement du trou
                        if (randomDecision in 31..40) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 2

                    }

                    4-> {

                        //remplacement du trou
                        if (randomDecision in 21..30) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 3

                    }

                    5-> {

                        //remplacement du trou
                        if (randomDecision in 11..20) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 4

                    }

                    6-> {

                        //remplacement du trou
                        if (randomDecision in 1..10) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 5

                    }

                    7-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 6

                    }

                    8-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 7

                    }

                    9-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 8

                    }

                    10-> {

                        //remplacement du trou
                        //toujours la bonne réponse
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 9

                    }

                }
            }
        // Always true, for every view and action, so the event is consumed. After an ACTION_DOWN
        // the view keeps receiving the rest of the gesture, and its own onTouchEvent, and with it
        // performClick, is not reached by touch. That is the case the ClickableViewAccessibility
        // suppression covers.
        return true
    }

}
