package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level screen with a ten-hole row. Tapping one of four coloured balls puts that colour into the
 * next free hole, filling from hole 1 to hole 10. After the tenth placement a check view appears
 * that calls verify().
 */
class Level11Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Number of holes still empty, counting down from 10 to 0. A tap fills hole 11 - trouVide, so
     * the first tap (trouVide 10) fills hole 1 and the tenth tap (trouVide 1) fills hole 10.
     * Nothing in this class ever raises it again. Once it reaches 0, no when branch matches and
     * further ball taps change nothing.
     */
    private var trouVide = 10

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // v is compared by identity with the view found by id. This listener must therefore be
        // attached to that exact view instance in the current layout, or nothing happens.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // A null event is ignored but still reaches the final return true.
            if (null == event) {

            } else if (event.action == MotionEvent.ACTION_DOWN) {
                // Every ball block maps trouVide to a hole in the same way and makes the same
                // correctBoule/incorrectBoule choice. Holes 4, 5 and 9 go through incorrectBoule;
                // all other holes go through correctBoule. The choice depends only on the hole
                // position, not on which ball was tapped. The same branch is written out in all
                // four ball blocks, so changing the pattern means editing it in each one.
                when (trouVide) {
                    // Fills the last empty hole. Besides filling hole 10, this branch drops
                    // trouVide to 0 and reveals the check view. Since trouVide only ever
                    // decreases, it runs at most once per activity instance.
                    1 -> {
                        // trou_m_N and trou_phone_N are passed as a pair for the same hole index N
                        // as trou_user_N. Here N is 10.
                        val trouM10: AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone10: AppCompatImageView = findViewById(R.id.trou_phone_10)
                        correctBoule(trouM10, trouPhone10)

                        // The user row shows the tapped ball's colour. The drawable is the only
                        // thing that differs between the four ball blocks for the same hole.
                        findViewById<AppCompatImageView>(R.id.trou_user_10)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Once trouVide is 0, the when has no matching branch from then on, which
                        // ends input for this level.
                        trouVide = 0

                        // This is the only place where check is made visible and wired to
                        // verify(). So verify() cannot be reached before all ten holes are filled.
                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        // Looks up R.id.check again, so this is the same view as check above.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(View.OnClickListener {
                            verify()
                        })
                    }

                    // Hole 9 (trouVide 2) is one of the three positions that go through
                    // incorrectBoule.
                    2 -> {
                        val trouM9: AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone9: AppCompatImageView = findViewById(R.id.trou_phone_9)
                        incorrectBoule(trouM9, trouPhone9)
                        findViewById<AppCompatImageView>(R.id.trou_user_9)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }

                    3 -> {
                        val trouM8: AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone8: AppCompatImageView = findViewById(R.id.trou_phone_8)
                        correctBoule(trouM8, trouPhone8)

                        findViewById<AppCompatImageView>(R.id.trou_user_8)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }

                    4 -> {
                        val trouM7: AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone7: AppCompatImageView = findViewById(R.id.trou_phone_7)
                        correctBoule(trouM7, trouPhone7)

                        findViewById<AppCompatImageView>(R.id.trou_user_7)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }

                    5 -> {
                        val trouM6: AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone6: AppCompatImageView = findViewById(R.id.trou_phone_6)
                        correctBoule(trouM6, trouPhone6)

                        findViewById<AppCompatImageView>(R.id.trou_user_6)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }

                    // Holes 5 and 4 (trouVide 6 and 7) both go through incorrectBoule. They are
                    // the only two adjacent incorrect positions.
                    6 -> {
                        val trouM5: AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone5: AppCompatImageView = findViewById(R.id.trou_phone_5)
                        incorrectBoule(trouM5, trouPhone5)
                        findViewById<AppCompatImageView>(R.id.trou_user_5)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }

                    7 -> {
                        val trouM4: AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone4: AppCompatImageView = findViewById(R.id.trou_phone_4)
                        incorrectBoule(trouM4, trouPhone4)
                        findViewById<AppCompatImageView>(R.id.trou_user_4)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }

                    8 -> {
                        val trouM3: AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone3: AppCompatImageView = findViewById(R.id.trou_phone_3)
                        correctBoule(trouM3, trouPhone3)

                        findViewById<AppCompatImageView>(R.id.trou_user_3)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }

                    9 -> {
                        val trouM2: AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone2: AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM2, trouPhone2)

                        findViewById<AppCompatImageView>(R.id.trou_user_2)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }

                    // This is the starting state. trouVide begins at 10, so the first tap of any
                    // ball lands here and fills hole 1.
                    10 -> {
                        val trouM1: AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone1: AppCompatImageView = findViewById(R.id.trou_phone_1)
                        correctBoule(trouM1, trouPhone1)

                        findViewById<AppCompatImageView>(R.id.trou_user_1)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        // These are separate if blocks rather than else-if. Because v can equal at most one ball
        // view, only one block runs per event, and the trouVide change made in one block is never
        // seen by another in the same call.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (null == event) {

            } else if (event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        val trouM10: AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone10: AppCompatImageView = findViewById(R.id.trou_phone_10)
                        correctBoule(trouM10, trouPhone10)

                        findViewById<AppCompatImageView>(R.id.trou_user_10)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(View.OnClickListener {
                            verify()
                        })
                    }

                    2 -> {
                        val trouM9: AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone9: AppCompatImageView = findViewById(R.id.trou_phone_9)
                        incorrectBoule(trouM9, trouPhone9)
                        findViewById<AppCompatImageView>(R.id.trou_user_9)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }

                    3 -> {
                        val trouM8: AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone8: AppCompatImageView = findViewById(R.id.trou_phone_8)
                        correctBoule(trouM8, trouPhone8)

                        findViewById<AppCompatImageView>(R.id.trou_user_8)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }

                    4 -> {
                        val trouM7: AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone7: AppCompatImageView = findViewById(R.id.trou_phone_7)
                        correctBoule(trouM7, trouPhone7)

                        findViewById<AppCompatImageView>(R.id.trou_user_7)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }

                    5 -> {
                        val trouM6: AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone6: AppCompatImageView = findViewById(R.id.trou_phone_6)
                        correctBoule(trouM6, trouPhone6)

                        findViewById<AppCompatImageView>(R.id.trou_user_6)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }

                    6 -> {
                        val trouM5: AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone5: AppCompatImageView = findViewById(R.id.trou_phone_5)
                        incorrectBoule(trouM5, trouPhone5)
                        findViewById<AppCompatImageView>(R.id.trou_user_5)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }

                    7 -> {
                        val trouM4: AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone4: AppCompatImageView = findViewById(R.id.trou_phone_4)
                        incorrectBoule(trouM4, trouPhone4)
                        findViewById<AppCompatImageView>(R.id.trou_user_4)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }

                    8 -> {
                        val trouM3: AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone3: AppCompatImageView = findViewById(R.id.trou_phone_3)
                        correctBoule(trouM3, trouPhone3)

                        findViewById<AppCompatImageView>(R.id.trou_user_3)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }

                    9 -> {
                        val trouM2: AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone2: AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM2, trouPhone2)

                        findViewById<AppCompatImageView>(R.id.trou_user_2)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }

                    10 -> {
                        val trouM1: AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone1: AppCompatImageView = findViewById(R.id.trou_phone_1)
                        correctBoule(trouM1, trouPhone1)

                        findViewById<AppCompatImageView>(R.id.trou_user_1)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (null == event) {

            } else if (event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        val trouM10: AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone10: AppCompatImageView = findViewById(R.id.trou_phone_10)
                        correctBoule(trouM10, trouPhone10)

                        findViewById<AppCompatImageView>(R.id.trou_user_10)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(View.OnClickListener {
                            verify()
                        })
                    }

                    2 -> {
                        val trouM9: AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone9: AppCompatImageView = findViewById(R.id.trou_phone_9)
                        incorrectBoule(trouM9, trouPhone9)
                        findViewById<AppCompatImageView>(R.id.trou_user_9)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }

                    3 -> {
                        val trouM8: AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone8: AppCompatImageView = findViewById(R.id.trou_phone_8)
                        correctBoule(trouM8, trouPhone8)

                        findViewById<AppCompatImageView>(R.id.trou_user_8)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }

                    4 -> {
                        val trouM7: AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone7: AppCompatImageView = findViewById(R.id.trou_phone_7)
                        correctBoule(trouM7, trouPhone7)

                        findViewById<AppCompatImageView>(R.id.trou_user_7)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }

                    5 -> {
                        val trouM6: AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone6: AppCompatImageView = findViewById(R.id.trou_phone_6)
                        correctBoule(trouM6, trouPhone6)

                        findViewById<AppCompatImageView>(R.id.trou_user_6)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }

                    6 -> {
                        val trouM5: AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone5: AppCompatImageView = findViewById(R.id.trou_phone_5)
                        incorrectBoule(trouM5, trouPhone5)
                        findViewById<AppCompatImageView>(R.id.trou_user_5)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }

                    7 -> {
                        val trouM4: AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone4: AppCompatImageView = findViewById(R.id.trou_phone_4)
                        incorrectBoule(trouM4, trouPhone4)
                        findViewById<AppCompatImageView>(R.id.trou_user_4)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }

                    8 -> {
                        val trouM3: AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone3: AppCompatImageView = findViewById(R.id.trou_phone_3)
                        correctBoule(trouM3, trouPhone3)

                        findViewById<AppCompatImageView>(R.id.trou_user_3)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }

                    9 -> {
                        val trouM2: AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone2: AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM2, trouPhone2)

                        findViewById<AppCompatImageView>(R.id.trou_user_2)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }

                    10 -> {
                        val trouM1: AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone1: AppCompatImageView = findViewById(R.id.trou_phone_1)
                        correctBoule(trouM1, trouPhone1)

                        findViewById<AppCompatImageView>(R.id.trou_user_1)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (null == event) {

            } else if (event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        val trouM10: AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone10: AppCompatImageView = findViewById(R.id.trou_phone_10)
                        correctBoule(trouM10, trouPhone10)

                        findViewById<AppCompatImageView>(R.id.trou_user_10)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(View.OnClickListener {
                            verify()
                        })
                    }

                    2 -> {
                        val trouM9: AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone9: AppCompatImageView = findViewById(R.id.trou_phone_9)
                        incorrectBoule(trouM9, trouPhone9)
                        findViewById<AppCompatImageView>(R.id.trou_user_9)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }

                    3 -> {
                        val trouM8: AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone8: AppCompatImageView = findViewById(R.id.trou_phone_8)
                        correctBoule(trouM8, trouPhone8)

                        findViewById<AppCompatImageView>(R.id.trou_user_8)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }

                    4 -> {
                        val trouM7: AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone7: AppCompatImageView = findViewById(R.id.trou_phone_7)
                        correctBoule(trouM7, trouPhone7)

                        findViewById<AppCompatImageView>(R.id.trou_user_7)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }

                    5 -> {
                        val trouM6: AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone6: AppCompatImageView = findViewById(R.id.trou_phone_6)
                        correctBoule(trouM6, trouPhone6)

                        findViewById<AppCompatImageView>(R.id.trou_user_6)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }

                    6 -> {
                        val trouM5: AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone5: AppCompatImageView = findViewById(R.id.trou_phone_5)
                        incorrectBoule(trouM5, trouPhone5)
                        findViewById<AppCompatImageView>(R.id.trou_user_5)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }

                    7 -> {
                        val trouM4: AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone4: AppCompatImageView = findViewById(R.id.trou_phone_4)
                        incorrectBoule(trouM4, trouPhone4)
                        findViewById<AppCompatImageView>(R.id.trou_user_4)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }

                    8 -> {
                        val trouM3: AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone3: AppCompatImageView = findViewById(R.id.trou_phone_3)
                        correctBoule(trouM3, trouPhone3)

                        findViewById<AppCompatImageView>(R.id.trou_user_3)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }

                    9 -> {
                        val trouM2: AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone2: AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM2, trouPhone2)

                        findViewById<AppCompatImageView>(R.id.trou_user_2)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }

                    10 -> {
                        val trouM1: AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone1: AppCompatImageView = findViewById(R.id.trou_phone_1)
                        correctBoule(trouM1, trouPhone1)

                        findViewById<AppCompatImageView>(R.id.trou_user_1)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        // Returns true for every event, including a null event, non-down actions and unrelated
        // views. The touch is therefore always consumed and never passed on to the view's own
        // handling.
        return true
    }

}
