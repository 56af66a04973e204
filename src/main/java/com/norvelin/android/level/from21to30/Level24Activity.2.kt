package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Handles touches on the four ball views: ball_bleu, ball_rouge, ball_verte and ball_jaune. All
 * four share one countdown in trouVide, so colours can be mixed freely across the ten holes, and
 * each touch takes the next hole whatever colour filled the one before.
 */
class Level24Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Picks which of holes 4 to 10 goes through incorrectBoule. 1..10 marks hole 4, 11..20 marks
     * hole 5, and so on up to 61..70 for hole 10. The ranges do not overlap, so at most one hole
     * is marked. Any value outside 1..70, including the starting 0, sends every hole through
     * correctBoule. For example, 35 falls in 31..40, so only hole 7 (reached when trouVide is 4)
     * goes through incorrectBoule.
     */
    private var randomDecision: Int = 0
    /**
     * Number of holes still empty, counting down from 10. The hole a touch fills is 11 minus this
     * value: 10 fills hole 1, 4 fills hole 7, 1 fills hole 10. After the tenth fill it is 0, no
     * branch matches, and further touches change nothing.
     */
    private var trouVide = 10

    // Touching a coloured ball puts it into the current empty hole and moves on to the next one.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only ACTION_DOWN fills a hole, so one press fills exactly one. Move and up events
            // from the same press, and a null event, fall through without effect.
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // There is no else branch. A value outside 1..10, such as 0 after the last hole,
                // leaves the board untouched.
                when (trouVide) {
                    1 -> {
                        // Each branch tests the range tied to its own hole. A changed range must
                        // be changed the same way in the other three colour blocks, or the outcome
                        // for a hole would depend on which colour was touched.
                        if (randomDecision !in 61..70){
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        // The user's row shows the touched colour whether the hole went through
                        // correctBoule or incorrectBoule. The outcome for a hole depends only on
                        // its position and randomDecision, never on the colour chosen.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Reaching 0 is what ends input for this round. The check view becomes
                        // visible only at this point, after all ten holes are filled, whichever
                        // colour filled the last one.
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // verify can only run through this listener, so it cannot run before the
                        // tenth hole is filled. setOnClickListener replaces any earlier listener,
                        // so reaching this branch again would not queue a second verify call.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                verify()
                            }

                        })
                    }
                    2 -> {
                        if (randomDecision !in 51..60){
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 41..50){
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 31..40){
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 21..30){
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 11..20){
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 1..10){
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        // Holes 1 to 3 have no range attached, so they always go through
                        // correctBoule, whatever randomDecision holds.
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        // trouVide starts at 10, so the first ball always lands in hole 1 and goes
                        // through correctBoule. The next touch then takes the branch for 9 and
                        // fills hole 2.
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                }
            }
        }

        // Same hole order, ranges and trouVide updates as the blue block. Only the drawable set on
        // the user's row differs, here choix_rouge_user. Any change to the sequence has to be made
        // in all four blocks.
        if (v === findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 61..70){
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                verify()
                            }

                        })
                    }
                    2 -> {
                        if (randomDecision !in 51..60){
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 41..50){
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 31..40){
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 21..30){
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 11..20){
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 1..10){
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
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

        // Mirrors the blue block step for step, with choix_vert_user as the drawable for the
        // user's row.
        if (v === findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 61..70){
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                verify()
                            }

                        })
                    }
                    2 -> {
                        if (randomDecision !in 51..60){
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 41..50){
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 31..40){
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 21..30){
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 11..20){
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 1..10){
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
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

        // Mirrors the blue block step for step, with choix_jaune_user as the drawable for the
        // user's row.
        if (v === findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 61..70){
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                verify()
                            }

                        })
                    }
                    2 -> {
                        if (randomDecision !in 51..60){
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 41..50){
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 31..40){
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 21..30){
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 11..20){
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 1..10){
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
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
        // Returning true consumes every event passed in, whatever the view or action. The
        // framework then skips the view's own onTouchEvent, so click listeners set on the ball
        // views never fire. Later events of the same gesture keep arriving here.
        return true
    }
}
