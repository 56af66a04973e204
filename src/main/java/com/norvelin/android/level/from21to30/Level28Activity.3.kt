package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Touch handler for the four coloured balls of this level. Each press fills one hole, working from
 * hole 1 up to hole 10.
 */
class Level28Activity : AppCompatActivity(), View.OnTouchListener {

    //trou vide (0=completé, 1=9, 2=8, 3=7, 4=6, 5=5, 6=4, 7=3, 8=2, 9=1, 10=0)
    private var trouVide = 10

    /**
     * Picks which of holes 6 to 10 gets incorrectBoule: 1..10 is hole 6, 11..20 hole 7, 21..30
     * hole 8, 31..40 hole 9 and 41..50 hole 10. Any value outside 1..50, such as the starting 0,
     * makes all ten holes correct. For example, 25 falls in 21..30, so only hole 8 is filled by
     * incorrectBoule.
     */
    private var randomDecision = 0

    // Each ball touch fills the next free hole with the chosen colour; filling the last hole shows the check button.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // The ball views are looked up again on every touch. A view is compared by reference with
        // v to tell which ball was pressed.
        val ballBleu = findViewById<AppCompatImageView>(R.id.ball_bleu)
        if (v == ballBleu) {
            // Only ACTION_DOWN fills a hole. Move and up events of the same press are ignored, so
            // one press fills exactly one hole. A null event does nothing.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // The hole to fill is 11 minus trouVide. For example, trouVide 7 fills hole 4
                // through trou_m_4, trou_phone_4 and trou_user_4. Once trouVide reaches 0 no
                // branch matches, so further touches change nothing.
                when(trouVide) {
                    // Holes 1 to 5 always get correctBoule, whatever randomDecision holds. Only
                    // holes 6 to 10 consult it.
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        // The hole's feedback views are set first, then the player's chosen
                        // colour. trouVide is lowered last so the next touch moves on to the next
                        // hole.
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
                        // the hole whose range holds randomDecision gets the wrong piece
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }

                    4 -> {
                        // The ranges are ten wide and do not overlap, so at most one of holes 6 to
                        // 10 gets incorrectBoule.
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }

                    3 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }

                    2 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }

                    1 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Setting 0 closes the sequence. No case of the when handles 0, so this
                        // branch runs at most once per fill of the board.
                        trouVide = 0

                        // The check button appears only after the tenth hole is filled. Its click
                        // listener is attached here, so it does nothing before then.
                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                }
            }
        }

        // This block matches the blue one except for the choix_rouge_user drawable. Any change to
        // the hole order, the ranges or the check step must be made the same way in all four
        // colour blocks.
        val ballRouge = findViewById<AppCompatImageView>(R.id.ball_rouge)
        if (v == ballRouge) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {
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
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }

                    4 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }

                    3 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }

                    2 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }

                    1 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                }
            }
        }

        // Green variant, using choix_vert_user. It shares trouVide with the other colours, so
        // mixed colours keep filling holes in order.
        val ballVerte = findViewById<AppCompatImageView>(R.id.ball_verte)
        if (v == ballVerte) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {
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
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }

                    4 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }

                    3 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }

                    2 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }

                    1 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                }
            }
        }

        // Yellow variant, using choix_jaune_user. Like the others, it only acts on ACTION_DOWN
        // while trouVide is between 1 and 10.
        val ballJaune = findViewById<AppCompatImageView>(R.id.ball_jaune)
        if (v == ballJaune) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {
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
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }

                    4 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }

                    3 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }

                    2 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }

                    1 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                }
            }
        }

        // Returning true consumes every event, even ones from views that matched none of the
        // balls. The view's own touch handling, and any click listener on it, is not run after
        // this.
        return true
    }
}
