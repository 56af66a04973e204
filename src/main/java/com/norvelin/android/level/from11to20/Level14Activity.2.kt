package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level screen that handles touches on four colour balls, ball_bleu, ball_rouge, ball_verte and
 * ball_jaune. Each touch places the touched colour into the next of ten holes. After the tenth,
 * the check button appears and calls verify().
 */
class Level14Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Number of holes still empty, from 10 down to 0. The hole filled next is 11 - trouVide: at 10
     * it is hole 1, at 3 it is hole 8, at 1 it is hole 10. Each touch lowers it by exactly 1. No
     * shown path raises it again, so the ten holes are filled once, in order 1 to 10.
     */
    private var trouVide = 10

    // A touched ball fills the next empty hole, counting down from 10, and shows its colour
    // in the user's hole. Once the last hole is filled, the check button appears.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_DOWN fills a hole. A single press also delivers move and up events, and each
        // one would otherwise fill another hole. A null view or event matches nothing and is only
        // consumed.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu) && ((event != null && event.action == MotionEvent.ACTION_DOWN))) {
            // The hole number runs opposite to trouVide, so branch 10 fills hole 1 and branch 1
            // fills hole 10. Whether a hole gets correctBoule or incorrectBoule depends only on
            // its position, never on the colour touched. Holes 2, 7 and 9 (branches 9, 4 and 2)
            // get incorrectBoule and the other seven get correctBoule. This pattern is repeated in
            // all four colour blocks and must stay the same in each.
            when (trouVide) {
                1 -> {
                    // Each hole n uses three views: trou_m_n and trou_phone_n go to correctBoule
                    // or incorrectBoule, and trou_user_n shows the colour picked.
                    correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                    findViewById<AppCompatImageView>(R.id.trou_user_10)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    // Setting 0 before showing the check matters because no branch handles 0. Any
                    // later touch on a ball then matches nothing and leaves the holes and the
                    // check unchanged.
                    trouVide = 0
                    // The check's visibility is changed only here and in the matching branches of
                    // the other colours. Its state before the tenth hole depends on the layout.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                    // The check's click listener is attached only here, when hole 10 is filled.
                    // trouVide reaches 0 only once, so it is attached once, and the check cannot
                    // call verify() before all ten holes hold a colour.
                    findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                        verify()
                    }
                }
                2 -> {
                    // Hole 9 is one of the three positions, along with 7 and 2, that always get
                    // incorrectBoule, whatever ball was touched.
                    incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                    findViewById<AppCompatImageView>(R.id.trou_user_9)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    // Nine holes are now filled, so the next touch is the one that fills hole 10
                    // and shows the check.
                    trouVide = 1
                }
                3 -> {
                    correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                    findViewById<AppCompatImageView>(R.id.trou_user_8)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 2
                }
                4 -> {
                    // Hole 7 gets incorrectBoule whatever the colour.
                    incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                    findViewById<AppCompatImageView>(R.id.trou_user_7)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 3
                }
                5 -> {
                    correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                    findViewById<AppCompatImageView>(R.id.trou_user_6)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 4
                }
                6 -> {
                    correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                    findViewById<AppCompatImageView>(R.id.trou_user_5)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 5
                }
                7 -> {
                    correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                    findViewById<AppCompatImageView>(R.id.trou_user_4)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 6
                }
                8 -> {
                    correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                    findViewById<AppCompatImageView>(R.id.trou_user_3)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 7
                }
                9 -> {
                    // Hole 2 gets incorrectBoule whatever the colour.
                    incorrectBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                    findViewById<AppCompatImageView>(R.id.trou_user_2)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 8
                }
                10 -> {
                    // This is the first touch of the level, since trouVide starts at 10. It fills
                    // hole 1 and leaves nine holes empty.
                    correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                    findViewById<AppCompatImageView>(R.id.trou_user_1)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 9
                }
            }
        }
        // The red block matches the blue one branch for branch. Only the drawable differs,
        // choix_rouge_user instead of choix_bleu_user. Any change to the hole order, the correct
        // and incorrect pattern or the last-hole handling has to be made the same way here.
        if( v == findViewById<AppCompatImageView>(R.id.ball_rouge) && ((event != null && event.action == MotionEvent.ACTION_DOWN))) {
            when (trouVide) {
                1 -> {
                    correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                    findViewById<AppCompatImageView>(R.id.trou_user_10)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    // Same last-hole steps as for blue: trouVide drops to 0 so later touches are
                    // ignored, then the check appears and gets its listener.
                    trouVide = 0
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                        verify()
                    }
                }
                2 -> {
                    incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                    findViewById<AppCompatImageView>(R.id.trou_user_9)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 1
                }
                3 -> {
                    correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                    findViewById<AppCompatImageView>(R.id.trou_user_8)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 2
                }
                4 -> {
                    incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                    findViewById<AppCompatImageView>(R.id.trou_user_7)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 3
                }
                5 -> {
                    correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                    findViewById<AppCompatImageView>(R.id.trou_user_6)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 4
                }
                6 -> {
                    correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                    findViewById<AppCompatImageView>(R.id.trou_user_5)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 5
                }
                7 -> {
                    correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                    findViewById<AppCompatImageView>(R.id.trou_user_4)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 6
                }
                8 -> {
                    correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                    findViewById<AppCompatImageView>(R.id.trou_user_3)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 7
                }
                9 -> {
                    incorrectBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                    findViewById<AppCompatImageView>(R.id.trou_user_2)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 8
                }
                10 -> {
                    correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                    findViewById<AppCompatImageView>(R.id.trou_user_1)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 9
                }
            }
        }
        // The green block shows choix_vert_user and otherwise follows the same branch pattern as
        // the blue and red blocks.
        if( v == findViewById<AppCompatImageView>(R.id.ball_verte) && ((event != null && event.action == MotionEvent.ACTION_DOWN))) {
            when (trouVide) {
                1 -> {
                    correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                    findViewById<AppCompatImageView>(R.id.trou_user_10)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    // Same last-hole steps as for blue, with the green drawable.
                    trouVide = 0
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                        verify()
                    }
                }
                2 -> {
                    incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                    findViewById<AppCompatImageView>(R.id.trou_user_9)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 1
                }
                3 -> {
                    correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                    findViewById<AppCompatImageView>(R.id.trou_user_8)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 2
                }
                4 -> {
                    incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                    findViewById<AppCompatImageView>(R.id.trou_user_7)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 3
                }
                5 -> {
                    correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                    findViewById<AppCompatImageView>(R.id.trou_user_6)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 4
                }
                6 -> {
                    correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                    findViewById<AppCompatImageView>(R.id.trou_user_5)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 5
                }
                7 -> {
                    correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                    findViewById<AppCompatImageView>(R.id.trou_user_4)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 6
                }
                8 -> {
                    correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                    findViewById<AppCompatImageView>(R.id.trou_user_3)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 7
                }
                9 -> {
                    incorrectBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                    findViewById<AppCompatImageView>(R.id.trou_user_2)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 8
                }
                10 -> {
                    correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                    findViewById<AppCompatImageView>(R.id.trou_user_1)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 9
                }
            }
        }
        // The yellow block shows choix_jaune_user and otherwise follows the same branch pattern as
        // the other three blocks.
        if( v == findViewById<AppCompatImageView>(R.id.ball_jaune) && ((event != null && event.action == MotionEvent.ACTION_DOWN))) {
            when (trouVide) {
                1 -> {
                    correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                    findViewById<AppCompatImageView>(R.id.trou_user_10)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    // Same last-hole steps as for blue, with the yellow drawable.
                    trouVide = 0
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                        verify()
                    }
                }
                2 -> {
                    incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                    findViewById<AppCompatImageView>(R.id.trou_user_9)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 1
                }
                3 -> {
                    correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                    findViewById<AppCompatImageView>(R.id.trou_user_8)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 2
                }
                4 -> {
                    incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                    findViewById<AppCompatImageView>(R.id.trou_user_7)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 3
                }
                5 -> {
                    correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                    findViewById<AppCompatImageView>(R.id.trou_user_6)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 4
                }
                6 -> {
                    correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                    findViewById<AppCompatImageView>(R.id.trou_user_5)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 5
                }
                7 -> {
                    correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                    findViewById<AppCompatImageView>(R.id.trou_user_4)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 6
                }
                8 -> {
                    correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                    findViewById<AppCompatImageView>(R.id.trou_user_3)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 7
                }
                9 -> {
                    incorrectBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                    findViewById<AppCompatImageView>(R.id.trou_user_2)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 8
                }
                10 -> {
                    correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                    findViewById<AppCompatImageView>(R.id.trou_user_1)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 9
                }
            }
        }
        // Returning true consumes every event passed in, including ACTION_MOVE, ACTION_UP and
        // touches on views that match none of the four balls. Nothing passes on to other handlers
        // for the views this listener handles.
        return true
    }

}
