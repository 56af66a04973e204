package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level screen where each press on a coloured ball fills one user hole and reveals the matching
 * machine hole. The activity is its own OnTouchListener, and onTouch tells the balls apart by the
 * view it receives. onTouch never calls performClick, which is the lint check that the
 * ClickableViewAccessibility suppression on it silences.
 */
class Level27Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Counts the user holes still empty, from 10 down to 0. The next hole to fill is 11 minus this
     * value, so 10 fills hole 1 and 1 fills hole 10. Each accepted touch lowers it by exactly one.
     * At 0 no branch of the when blocks matches, so later ball touches change nothing.
     */
    private var trouVide = 10

    /**
     * Chooses at most one wrong machine reveal among holes 6 to 10, in bands of ten: 1..10 hits
     * hole 6, 11..20 hole 7, 21..30 hole 8, 31..40 hole 9 and 41..50 hole 10. A value outside
     * 1..50, including the initial 0, leaves all ten reveals correct. Example: 27 falls in 21..30,
     * so hole 8 is revealed wrong and every other hole correct.
     */
    private var randomDecision: Int = 0

    // Touching a coloured ball fills the next free user hole (from 1 up to 10) and reveals the
    // machine's matching hole; on holes 6 to 10, randomDecision decides whether that reveal is wrong.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // All ten user hole views are looked up on every touch, even though a touch fills at most
        // one of them. Because each is declared as a non-null AppCompatImageView, a layout lacking
        // any of these ids makes every touch fail with an exception here, before the ball checks
        // run.
        val trouUser1Level27: AppCompatImageView = findViewById(R.id.trou_user_1)
        val trouUser2Level27: AppCompatImageView = findViewById(R.id.trou_user_2)
        val trouUser3Level27: AppCompatImageView = findViewById(R.id.trou_user_3)
        val trouUser4Level27: AppCompatImageView = findViewById(R.id.trou_user_4)
        val trouUser5Level27: AppCompatImageView = findViewById(R.id.trou_user_5)
        val trouUser6Level27: AppCompatImageView = findViewById(R.id.trou_user_6)
        val trouUser7Level27: AppCompatImageView = findViewById(R.id.trou_user_7)
        val trouUser8Level27: AppCompatImageView = findViewById(R.id.trou_user_8)
        val trouUser9Level27: AppCompatImageView = findViewById(R.id.trou_user_9)
        val trouUser10Level27: AppCompatImageView = findViewById(R.id.trou_user_10)

        // The touched view is compared with == against the view found for each ball id. A view
        // matching none of the four ids goes straight to return true.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // A null event fills nothing but still reaches the final return true.
            if (event != null) {
                // Only ACTION_DOWN counts, so one press fills exactly one hole. The MOVE and UP
                // events of the same gesture pass through without changing trouVide.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // All four ball blocks key on trouVide in the same way, and only the user
                    // drawable differs between them. A change to the hole order, to the
                    // randomDecision bands or to the end-of-row step has to be made in all four
                    // blocks. Otherwise the colours stop behaving alike.
                    when (trouVide) {
                        1 -> {
                            // Hole 10 is wrong only for randomDecision 41..50. This band must stay
                            // disjoint from the bands for holes 6 to 9, or a single value could
                            // mark two holes wrong.
                            if (randomDecision in 41..50) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            }
                            trouUser10Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            // Dropping to 0 here ends the row. No later touch matches a branch, so
                            // hole 10 is never overwritten.
                            trouVide = 0
                            // Within this listener, the check view is made visible and given its
                            // click handler only after the tenth hole is filled. So verify cannot
                            // be reached from here while holes are still empty.
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check)
                                .setOnClickListener { verify() }
                        }
                        2 -> {
                            if (randomDecision in 31..40) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            }
                            trouUser9Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 1
                        }
                        3 -> {
                            if (randomDecision in 21..30) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            }
                            trouUser8Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 2
                        }
                        4 -> {
                            if (randomDecision in 11..20) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            }
                            trouUser7Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 3
                        }
                        5 -> {
                            // Hole 6 is the first hole that can be wrong, and it uses the lowest
                            // band, 1..10. Example: randomDecision 7 makes this reveal incorrect
                            // and leaves holes 7 to 10 correct.
                            if (randomDecision in 1..10) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            }
                            trouUser6Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 4
                        }
                        // Holes 1 to 5 (trouVide 10 down to 6) have no randomDecision check, so
                        // their machine reveal always goes through correctBoule.
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            trouUser5Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 5
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                            trouUser4Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                            trouUser3Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                            trouUser2Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 8
                        }
                        // First touch of the row. Because trouVide starts at 10, user hole 1 and
                        // machine hole 1 are filled before any other.
                        10 -> {
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                            trouUser1Level27.setImageDrawable(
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
        }

        // Same steps as the blue block. Only the user drawable differs, choix_rouge_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        1 -> {
                            if (randomDecision in 41..50) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            }
                            trouUser10Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check)
                                .setOnClickListener { verify() }
                        }
                        2 -> {
                            if (randomDecision in 31..40) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            }
                            trouUser9Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 1
                        }
                        3 -> {
                            if (randomDecision in 21..30) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            }
                            trouUser8Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 2
                        }
                        4 -> {
                            if (randomDecision in 11..20) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            }
                            trouUser7Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 3
                        }
                        5 -> {
                            if (randomDecision in 1..10) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            }
                            trouUser6Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            trouUser5Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 5
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                            trouUser4Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                            trouUser3Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                            trouUser2Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                            trouUser1Level27.setImageDrawable(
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
        }

        // Same steps as the blue block. Only the user drawable differs, choix_vert_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        1 -> {
                            if (randomDecision in 41..50) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            }
                            trouUser10Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check)
                                .setOnClickListener { verify() }
                        }
                        2 -> {
                            if (randomDecision in 31..40) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            }
                            trouUser9Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 1
                        }
                        3 -> {
                            if (randomDecision in 21..30) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            }
                            trouUser8Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 2
                        }
                        4 -> {
                            if (randomDecision in 11..20) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            }
                            trouUser7Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 3
                        }
                        5 -> {
                            if (randomDecision in 1..10) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            }
                            trouUser6Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            trouUser5Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 5
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                            trouUser4Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                            trouUser3Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                            trouUser2Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                            trouUser1Level27.setImageDrawable(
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
        }

        // Same steps as the blue block. Only the user drawable differs, choix_jaune_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        1 -> {
                            if (randomDecision in 41..50) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            }
                            trouUser10Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check)
                                .setOnClickListener { verify() }
                        }
                        2 -> {
                            if (randomDecision in 31..40) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            }
                            trouUser9Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 1
                        }
                        3 -> {
                            if (randomDecision in 21..30) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            }
                            trouUser8Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 2
                        }
                        4 -> {
                            if (randomDecision in 11..20) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            }
                            trouUser7Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 3
                        }
                        5 -> {
                            if (randomDecision in 1..10) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            }
                            trouUser6Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            trouUser5Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 5
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                            trouUser4Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                            trouUser3Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                            trouUser2Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                            trouUser1Level27.setImageDrawable(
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
        }

        // Returning true for every view and every action consumes the whole gesture. The touched
        // view's own onTouchEvent, and any click handling it would do, never runs. This also holds
        // once the row is full and for views that match no ball.
        return true
    }

}
