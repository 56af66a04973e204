package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level 30 board: ten holes, filled one per ball tap from hole 1 up to hole 10. Each hole has
 * three views with the same suffix: trou_user_N shows the colour the player tapped, and trou_m_N
 * and trou_phone_N are passed together to correctBoule or incorrectBoule. The activity registers
 * itself as the touch listener, so one onTouch handles all four balls.
 */
class Level30Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Countdown of empty holes, starting at 10 for an empty board. A tap while it is N fills hole
     * 11 - N and lowers it by one. For example, 10 fills hole 1 and leaves 9, and 1 fills hole 10
     * and leaves 0. At 0 no when branch matches, so further taps change nothing. Any value outside
     * 1..10 makes every tap a no-op.
     */
    private var trouVide = 10

    /**
     * Picks at most one hole among 6..10 to get incorrectBoule instead of correctBoule. Hole 6
     * takes 1..10, hole 7 takes 11..20, hole 8 takes 21..30, hole 9 takes 31..40 and hole 10 takes
     * 41..50. For example, 27 marks hole 8 and 11 marks hole 7. Any value outside 1..50, including
     * the initial 0, gives correctBoule for all ten holes. Holes 1..5 never depend on it.
     */
    private var randomDecision = 0

    /**
     * Lint's touch-listener check is suppressed because this listener returns true without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Blue ball. Each block looks the views up again on every event rather than caching them.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only ACTION_DOWN fills a hole. Without this, the MOVE and UP events of the same
            // press would each consume another hole. A null event compares unequal and is ignored.
            if (event?.action == MotionEvent.ACTION_DOWN) {


                // Branches run from the last hole (trouVide 1) down to the first (trouVide 10).
                // Reading them bottom to top follows the order in which holes fill.
                when (trouVide) {

                    // Last empty hole, hole 10. This is the only branch that also ends the round.
                    1 -> {

                        // Hole 10 is incorrect only for randomDecision in 41..50. The range is
                        // inclusive at both ends because the test is the negation of 41 <= x <=
                        // 50.
                        if (randomDecision < 41 || randomDecision > 50) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }

                        // Shows the player's choice in the user row. This happens whichever of
                        // correctBoule or incorrectBoule ran above.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        // Dropping to 0 leaves no matching branch, so the board is frozen after
                        // the tenth tap.
                        trouVide = 0

                        // The check view is made visible only here, after all ten holes are
                        // filled.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        // verify is wired to the check view only from this branch. A tap on check
                        // cannot reach verify through this activity before the board is full.
                        // Because trouVide is 0 afterwards, this listener is set once per round.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }

                    // Hole 9, incorrect only for randomDecision in 31..40.
                    2 -> {

                        if (randomDecision < 31 || randomDecision > 40) {
                            correctBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 1
                    }

                    // Hole 8, incorrect only for randomDecision in 21..30.
                    3 -> {

                        if (randomDecision < 21 || randomDecision > 30) {
                            correctBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 2
                    }

                    // Hole 7, incorrect only for randomDecision in 11..20.
                    4 -> {

                        if (randomDecision < 11 || randomDecision > 20) {
                            correctBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 3
                    }

                    // Hole 6, incorrect only for randomDecision in 1..10. Values 0 and below also
                    // fall on the correct side here.
                    5 -> {

                        if (randomDecision < 1 || randomDecision > 10) {
                            correctBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 4
                    }

                    // Holes 1..5 (trouVide 10..6) always get correctBoule, whatever randomDecision
                    // holds.
                    6 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_5),
                            findViewById(R.id.trou_phone_5)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 5
                    }

                    7 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_4),
                            findViewById(R.id.trou_phone_4)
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

                        correctBoule(
                            findViewById(R.id.trou_m_3),
                            findViewById(R.id.trou_phone_3)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 7
                    }

                    9 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_2),
                            findViewById(R.id.trou_phone_2)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 8
                    }

                    // First tap of the round fills hole 1. This branch matches the initial
                    // trouVide of 10.
                    10 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1)
                        )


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

        // Red ball. Same hole order, ranges and end-of-round handling as the blue block; only the
        // user drawable differs.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            // Only ACTION_DOWN counts, so one press fills one hole.
            if (event?.action == MotionEvent.ACTION_DOWN) {


                when (trouVide) {

                    // Hole 10 with red ends the round, as in the blue block: it sets trouVide to
                    // 0, shows check and wires verify.
                    1 -> {

                        // Same 41..50 range as the blue block. Changing a range in one colour
                        // block without the others would make the outcome depend on ball colour.
                        if (randomDecision < 41 || randomDecision > 50) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }

                    2 -> {

                        if (randomDecision < 31 || randomDecision > 40) {
                            correctBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 1
                    }

                    3 -> {

                        if (randomDecision < 21 || randomDecision > 30) {
                            correctBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 2
                    }

                    4 -> {

                        if (randomDecision < 11 || randomDecision > 20) {
                            correctBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 3
                    }

                    5 -> {

                        if (randomDecision < 1 || randomDecision > 10) {
                            correctBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 4
                    }

                    6 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_5),
                            findViewById(R.id.trou_phone_5)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 5
                    }

                    7 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_4),
                            findViewById(R.id.trou_phone_4)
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

                        correctBoule(
                            findViewById(R.id.trou_m_3),
                            findViewById(R.id.trou_phone_3)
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

                        correctBoule(
                            findViewById(R.id.trou_m_2),
                            findViewById(R.id.trou_phone_2)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 8
                    }

                    10 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1)
                        )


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

        // Green ball, mirroring the blue block with choix_vert_user in the user row.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            // One hole per press, counted on ACTION_DOWN only.
            if (event?.action == MotionEvent.ACTION_DOWN) {


                when (trouVide) {

                    // Hole 10 with green ends the round and enables check.
                    1 -> {

                        // Same 41..50 range as the other colours for hole 10.
                        if (randomDecision < 41 || randomDecision > 50) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }

                    2 -> {

                        if (randomDecision < 31 || randomDecision > 40) {
                            correctBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 1
                    }

                    3 -> {

                        if (randomDecision < 21 || randomDecision > 30) {
                            correctBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 2
                    }

                    4 -> {

                        if (randomDecision < 11 || randomDecision > 20) {
                            correctBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 3
                    }

                    5 -> {

                        if (randomDecision < 1 || randomDecision > 10) {
                            correctBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 4
                    }

                    6 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_5),
                            findViewById(R.id.trou_phone_5)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 5
                    }

                    7 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_4),
                            findViewById(R.id.trou_phone_4)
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

                        correctBoule(
                            findViewById(R.id.trou_m_3),
                            findViewById(R.id.trou_phone_3)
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

                        correctBoule(
                            findViewById(R.id.trou_m_2),
                            findViewById(R.id.trou_phone_2)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 8
                    }

                    10 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1)
                        )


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

        // Yellow ball, mirroring the blue block with choix_jaune_user in the user row.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            // One hole per press, counted on ACTION_DOWN only.
            if (event?.action == MotionEvent.ACTION_DOWN) {


                when (trouVide) {

                    // Hole 10 with yellow ends the round and enables check.
                    1 -> {

                        // Same 41..50 range as the other colours for hole 10.
                        if (randomDecision < 41 || randomDecision > 50) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }

                    2 -> {

                        if (randomDecision < 31 || randomDecision > 40) {
                            correctBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 1
                    }

                    3 -> {

                        if (randomDecision < 21 || randomDecision > 30) {
                            correctBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 2
                    }

                    4 -> {

                        if (randomDecision < 11 || randomDecision > 20) {
                            correctBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 3
                    }

                    5 -> {

                        if (randomDecision < 1 || randomDecision > 10) {
                            correctBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 4
                    }

                    6 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_5),
                            findViewById(R.id.trou_phone_5)
                        )

                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 5
                    }

                    7 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_4),
                            findViewById(R.id.trou_phone_4)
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

                        correctBoule(
                            findViewById(R.id.trou_m_3),
                            findViewById(R.id.trou_phone_3)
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

                        correctBoule(
                            findViewById(R.id.trou_m_2),
                            findViewById(R.id.trou_phone_2)
                        )

                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 8
                    }

                    10 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1)
                        )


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

        // Returning true consumes every event delivered here, even when no ball matched or the
        // board was already full. The event is never passed on to other handlers.
        return true
    }

}
