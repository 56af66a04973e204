package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level screen where touching one of four coloured balls (blue, red, green, yellow) drops that
 * colour into the user's next free hole, from hole 1 to hole 10. The activity is itself the touch
 * listener, so onTouch tells the balls apart by comparing v with each ball view.
 */
class Level15Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Number of user holes still empty, from 10 down to 0. The next press fills hole 11 -
     * trouVide: at 10 it is hole 1, at 4 it is hole 7, and at 1 it is hole 10. The value only ever
     * decreases here. It is a plain field, not written to any bundle, so a new instance of the
     * activity starts again at 10.
     */
    private var trouVide = 10

    // Moves the pressed ball into the next empty hole, marks it as correct or incorrect
    // and shows the check button once the last hole is filled.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The four colour blocks below are the same except for the drawable put into the user's
        // hole. A change to the hole order, or to which holes go to incorrectBoule, has to be made
        // in all four blocks, or the colours will stop behaving alike.
        if(v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only the press counts, so one tap fills exactly one hole. The MOVE and UP events of
            // the same gesture pass through without changing anything. A null event is skipped,
            // not dereferenced.
            if(event != null && event.action == MotionEvent.ACTION_DOWN ) {
                // Each case handles hole 11 - trouVide and then lowers trouVide by one. The holes
                // therefore fill strictly in order 1 to 10, whatever colour is pressed.
                when(trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        // The hole's trou_m and trou_phone views go to correctBoule or
                        // incorrectBoule according to the hole number alone. The colour pressed
                        // does not change which of the two is called. In every colour block, holes
                        // 2, 7 and 9 go to incorrectBoule and all other holes go to correctBoule.
                        correctBoule(trouM,trouPhone)

                        val trou = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        // The Resources.getDrawable overload that takes a Theme requires API level
                        // 21 or higher.
                        trou.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        // This must be lowered after the hole is filled. Leaving it unchanged
                        // would make the next press refill the same hole and never reach the check
                        // step.
                        trouVide = 9
                    }
                    9 -> {
                        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        // Hole 2 is one of the three positions (2, 7 and 9) sent to
                        // incorrectBoule.
                        incorrectBoule(trouM2, trouPhone2)
                        val trou2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trou2.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 8
                    }
                    8 -> {
                        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM3,trouPhone3)

                        val trou3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trou3.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 7
                    }
                    7 -> {
                        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM4,trouPhone4)

                        val trou4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trou4.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 6
                    }
                    6 -> {
                        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM5,trouPhone5)
                        val trou5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trou5.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 5
                    }
                    5 -> {
                        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM6,trouPhone6)

                        val trou6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trou6.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 4
                    }
                    4 -> {
                        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        // Hole 7 goes to incorrectBoule, the same as in the other colour blocks.
                        incorrectBoule(trouM7,trouPhone7)

                        val trou7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trou7.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 3
                    }
                    3 -> {
                        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM8,trouPhone8)

                        val trou8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trou8.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 2
                    }
                    2 -> {
                        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        // Hole 9 is the last position that goes to incorrectBoule.
                        incorrectBoule(trouM9,trouPhone9)

                        val trou9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trou9.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 1
                    }
                    // Filling hole 10 completes the row, so this case also reveals the check view.
                    1 -> {
                        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM10,trouPhone10)

                        val trou10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trou10.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        // At 0, every later press falls into the empty else branch. Once all ten
                        // holes are filled, further touches change nothing.
                        trouVide = 0

                        // This code makes the check view visible and gives it a listener only
                        // here, so it cannot trigger verify until all ten holes hold a ball.
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        // trouVide never goes back up, so this listener is set at most once per
                        // activity instance, whichever colour filled the last hole.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })

                    }
                    else -> {

                    }

                }
            }
        }
        // These are separate if blocks rather than else-if. Only one ball view can equal v, so at
        // most one block runs for a given event.
        if(v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if(event != null && event.action == MotionEvent.ACTION_DOWN) {
                // This uses the same hole order and the same correct/incorrect pattern as the blue
                // block; only the choix_rouge_user drawable differs.
                when(trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)

                        val trou = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trou.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 9
                    }
                    9 -> {
                        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        incorrectBoule(trouM2,trouPhone2)

                        val trou2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trou2.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 8
                    }
                    8 -> {
                        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM3,trouPhone3)

                        val trou3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trou3.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 7
                    }
                    7 -> {
                        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM4,trouPhone4)
                        val trou4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trou4.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 6
                    }
                    6 -> {
                        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM5,trouPhone5)

                        val trou5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trou5.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 5
                    }
                    5 -> {
                        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM6,trouPhone6)
                        val trou6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trou6.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 4
                    }
                    4 -> {
                        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        incorrectBoule(trouM7,trouPhone7)
                        val trou7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trou7.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 3
                    }
                    3 -> {
                        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM8,trouPhone8)
                        val trou8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trou8.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 2
                    }
                    2 -> {
                        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        incorrectBoule(trouM9,trouPhone9)
                        val trou9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trou9.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 1
                    }
                    1 -> {
                        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM10,trouPhone10)
                        val trou10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trou10.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 0


                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })

                    }
                    else -> {

                    }

                }
            }
        }
        // The green ball follows the same sequence as the blue block, using choix_vert_user.
        if(v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if(event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)

                        val trou = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trou.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 9
                    }
                    9 -> {
                        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        incorrectBoule(trouM2,trouPhone2)
                        val trou2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trou2.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 8
                    }
                    8 -> {
                        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM3,trouPhone3)

                        val trou3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trou3.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 7
                    }
                    7 -> {
                        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM4,trouPhone4)

                        val trou4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trou4.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 6
                    }
                    6 -> {
                        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM5,trouPhone5)
                        val trou5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trou5.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 5
                    }
                    5 -> {
                        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM6,trouPhone6)
                        val trou6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trou6.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 4
                    }
                    4 -> {
                        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        incorrectBoule(trouM7,trouPhone7)
                        val trou7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trou7.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 3
                    }
                    3 -> {
                        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM8,trouPhone8)
                        val trou8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trou8.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 2
                    }
                    2 -> {
                        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        incorrectBoule(trouM9,trouPhone9)
                        val trou9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trou9.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 1
                    }
                    1 -> {
                        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM10,trouPhone10)
                        val trou10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trou10.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 0

                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })

                    }
                    else -> {

                    }

                }
            }
        }
        // The yellow ball follows the same sequence as the blue block, using choix_jaune_user.
        if(v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if(event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)

                        val trou = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trou.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 9
                    }
                    9 -> {
                        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        incorrectBoule(trouM2,trouPhone2)
                        val trou2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trou2.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 8
                    }
                    8 -> {
                        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM3,trouPhone3)

                        val trou3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trou3.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 7
                    }
                    7 -> {
                        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM4,trouPhone4)
                        val trou4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trou4.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 6
                    }
                    6 -> {
                        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM5,trouPhone5)

                        val trou5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trou5.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 5
                    }
                    5 -> {
                        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM6,trouPhone6)
                        val trou6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trou6.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 4
                    }
                    4 -> {
                        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        incorrectBoule(trouM7,trouPhone7)
                        val trou7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trou7.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))

                        trouVide = 3
                    }
                    3 -> {
                        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM8,trouPhone8)

                        val trou8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trou8.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))

                        trouVide = 2
                    }
                    2 -> {
                        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        incorrectBoule(trouM9, trouPhone9)

                        val trou9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trou9.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))

                        trouVide = 1
                    }
                    1 -> {
                        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM10,trouPhone10)

                        val trou10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trou10.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))

                        trouVide = 0

                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View?) {
                                verify()
                            }
                        })

                    }
                    else -> {

                    }

                }
            }
        }

        // Returning true for every event marks them all as consumed, including events from other
        // views and actions that are not presses. The touched view's own onTouchEvent then does
        // not run, so a click listener set on a ball would not fire. Returning true on the press
        // is also what keeps the later events of that gesture coming to this listener.
        return true
    }
}
