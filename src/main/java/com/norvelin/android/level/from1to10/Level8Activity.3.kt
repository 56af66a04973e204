package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Board for this level: each tap on one of the four colour balls fills the next user slot, from
 * slot 1 up to slot 10, and at the same time fills the matching phone slot. This activity is its
 * own touch listener, so the same onTouch handles all four balls.
 */
class Level8Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Count of user slots still empty. It starts at 10 and each tap lowers it by one, so the slot
     * filled is 11 minus trouVide: at 10 slot 1 is filled, at 1 slot 10 is filled. At 0 no when
     * branch matches, so taps after the tenth change nothing.
     */
    private var trouVide = 10
    /**
     * Phone-side colour drawables, indexed 0 blue, 1 red, 2 green, 3 yellow, as the correctBoule
     * mapping shows. It needs at least four entries, because the random index can reach 3. Reading
     * it before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var colorPhone: IntArray

    /**
     * Copies the colour shown in trou_m_9 onto trou_phone_9, using the matching colorPhone entry.
     * If trou_m_9 shows none of the four trou_m colours, trou_phone_9 is left as it was.
     */
    private fun correctBoule9() {
        // Drawables loaded from the same resource share one constant state. This test therefore
        // asks which resource trou_m_9 is showing right now, not whether two drawable objects are
        // the same. Each branch loads a fresh reference drawable only to compare it.
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Same as correctBoule9, but for slot 10. It copies trou_m_10's colour onto trou_phone_10, and
     * does nothing when no colour matches.
     */
    private fun correctBoule10() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * This handler never calls performClick, and lint warns about that for touch listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // The four ball blocks are the same except for the drawable put in the user slot. A change
        // to the slot order or the phone rule has to be made in all four. Only one block runs per
        // call, because v is a single view.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Math.random() is in [0, 1), so times 4 and truncated this gives 0 to 3. For example,
            // 0.99 gives 3.96, which truncates to 3. It is drawn on every event for this ball, but
            // only the branches for phone slots 3, 4, 7 and 8 use it.
            val r = (Math.random() * 4).toInt()

            // Only the press counts. Move and up events fall through, so one tap fills exactly one
            // slot. A null event never matches either.
            if (event?.action == MotionEvent.ACTION_DOWN) {

                // Phone slots 1, 2, 5, 6, 9 and 10 copy the colour from the trou_m row through
                // correctBoule. Phone slots 3, 4, 7 and 8 get a random colour instead. The phone
                // slot is always set in the same tap as the user slot, so both rows fill at the
                // same pace.
                when (trouVide) {
                    // Last empty slot. Filling it sets trouVide to 0, which stops further filling,
                    // and shows the check view.
                    1 -> {
                        correctBoule10()

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 0
                        // The check view becomes visible, and the listener that calls verify() is
                        // attached, only after all ten user slots hold a colour. Since trouVide
                        // goes from 1 to 0 only once, this listener is set once per board.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        correctBoule9()

                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    // Random phone colour. It may or may not match the user's colour for this
                    // slot.
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 2
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 3
                    }
                    5 -> {
                        // Slot 5 takes its phone colour from the trou_m row, as slots 1, 2, 6, 9
                        // and 10 do.
                        correctBoule6()

                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        correctBoule5()

                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 6
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 7
                    }
                    // Second tap: fills user slot 2 and copies the row colour into phone slot 2.
                    9 -> {
                        correctBoule2()

                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    // First tap on a fresh board, since trouVide starts at 10.
                    10 -> {
                        correctBoule1()

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 9
                    }

                }


            }

        }


        // Red ball: the same slot sequence as the blue block, but it puts choix_rouge_user in the
        // user slot.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            val r = (Math.random() * 4).toInt()

            if (event?.action == MotionEvent.ACTION_DOWN) {

                when (trouVide) {
                    1 -> {
                        correctBoule10()

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        correctBoule9()

                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 2
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 3
                    }
                    5 -> {
                        correctBoule6()

                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        correctBoule5()

                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 6
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule2()

                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule1()

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 9
                    }

                }


            }

        }


        // Green ball: the same slot sequence, but it puts choix_vert_user in the user slot.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            val r = (Math.random() * 4).toInt()

            if (event?.action == MotionEvent.ACTION_DOWN) {

                when (trouVide) {
                    1 -> {
                        correctBoule10()

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        correctBoule9()

                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 2
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 3
                    }
                    5 -> {
                        correctBoule6()

                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        correctBoule5()

                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 6
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule2()

                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule1()

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 9
                    }

                }


            }

        }


        // Yellow ball: the same slot sequence, but it puts choix_jaune_user in the user slot.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            val r = (Math.random() * 4).toInt()

            if (event?.action == MotionEvent.ACTION_DOWN) {

                when (trouVide) {
                    1 -> {
                        correctBoule10()

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        correctBoule9()

                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 2
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 3
                    }
                    5 -> {
                        correctBoule6()

                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        correctBoule5()

                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 6
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule2()

                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule1()

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 9
                    }

                }


            }

        }

        // Returning true consumes every touch event on the views this listener is attached to, for
        // any view and any action. Those views' own onTouchEvent, and so any click listener set on
        // them, never runs.
        return true
    }
}
