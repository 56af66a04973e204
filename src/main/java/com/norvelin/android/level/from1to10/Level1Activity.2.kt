package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Its onTouch reacts to four ball views (bleu, rouge, verte, jaune). Each press fills the next
 * pair of holes: a phone hole with a random colour, and the user hole at the same position with
 * the pressed ball's colour.
 */
class Level1Activity : AppCompatActivity(), View.OnTouchListener {

    // Number of holes still empty; each tap fills the next one, trou_*_1 first
    private var trouVide: Int = 10
    /**
     * Drawable resource ids for the phone holes, indexed by a random 0..3 on each press. Being
     * lateinit, it must be assigned before the first ACTION_DOWN on a ball while trouVide is
     * 1..10. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var colorPhone: IntArray

    /**
     * onTouch never calls performClick; this annotation silences the lint warning that asks touch
     * listeners to do so.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // BALL 1
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Math.random() returns a value in [0, 1), so times 4 it lies in [0, 4), and toInt()
            // truncates it to 0, 1, 2 or 3. For example, 0.73 gives 2.92 and index 2. colorPhone
            // therefore needs at least four entries, or the fill below throws
            // ArrayIndexOutOfBoundsException. A value is drawn for every event that reaches this
            // block, but only the one drawn for ACTION_DOWN is used.
            val hazard = (Math.random() * 4).toInt()

            // event is nullable in this override, and a null event is ignored. Only ACTION_DOWN
            // counts, so one press fills exactly one hole however many MOVE or UP events follow
            // it.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {

                // trouVide n fills hole 11 - n: 10 fills trou_*_1, 9 fills trou_*_2, and so on
                // down to 1, which fills trou_*_10. At 0, or any value outside 1..10, no branch
                // matches and the press changes nothing, so a filled hole is never overwritten.
                when (trouVide) {
                    1 -> {
                        // The phone hole gets one of the colours picked by hazard, independent of
                        // which ball was pressed. Context.getDrawable resolves it with the
                        // activity theme, like the resources.getDrawable(id, theme) call below.
                        findViewById<AppCompatImageView>(R.id.trou_phone_10)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        // The user hole at the same position records the pressed ball.
                        // trou_phone_k and trou_user_k are therefore always filled in the same
                        // step.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        // Reaching 0 ends the filling. Later presses fall through the when above
                        // without effect.
                        trouVide = 0
                        // The check view appears only once all ten holes hold a colour, on the
                        // press that takes trouVide from 1 to 0.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // setOnClickListener replaces any listener set before, so the check view
                        // ends up with this single one calling verify().
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_9)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        // Every branch lowers trouVide by exactly one. A round therefore takes
                        // exactly ten ACTION_DOWN presses on balls, in any mix of colours.
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_7)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_6)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_4)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_3)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_2)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    // First press of a round: trouVide starts at 10, so trou_phone_1 and
                    // trou_user_1 are filled first.
                    10 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_1)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        // After the first press, the next one from any ball fills position 2.
                        trouVide = 9
                    }
                }
            }
        }
        // BALL 2
        if (v === findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            // Same 0..3 draw as for the blue ball, so colorPhone needs at least four entries here
            // too.
            val hazard = (Math.random() * 4).toInt()

            // As with the blue ball, only ACTION_DOWN fills a hole, and a null event is ignored.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {

                // Same hole order as the blue ball block; only the user drawable differs,
                // choix_rouge_user here.
                when (trouVide) {
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        // The red ball ends a round the same way as the others: trouVide drops to
                        // 0 and the check view is shown.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_9)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_7)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_6)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_4)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_3)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_2)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_1)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        // After the first press, the next one from any ball fills position 2.
                        trouVide = 9
                    }
                }
            }
        }
        // BALL 3
        if (v === findViewById<AppCompatImageView>(R.id.ball_verte)) {
            // Same 0..3 draw as for the blue ball, indexing colorPhone.
            val hazard = (Math.random() * 4).toInt()

            // As with the blue ball, only ACTION_DOWN fills a hole, and a null event is ignored.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {

                // Same hole order as the blue ball block, with choix_vert_user on the user side.
                when (trouVide) {
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        // The green ball ends a round the same way: trouVide drops to 0 and the
                        // check view is shown.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_9)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_7)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_6)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_4)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_3)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_2)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_1)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        // After the first press, the next one from any ball fills position 2.
                        trouVide = 9
                    }
                }
            }
        }
        // BALL 4
        if (v === findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            // Same 0..3 draw as for the blue ball, indexing colorPhone.
            val hazard = (Math.random() * 4).toInt()

            // As with the blue ball, only ACTION_DOWN fills a hole, and a null event is ignored.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {

                // Same hole order as the blue ball block, with choix_jaune_user on the user side.
                when (trouVide) {
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        // The yellow ball ends a round the same way: trouVide drops to 0 and the
                        // check view is shown.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_9)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_7)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_6)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_4)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_3)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_2)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_1)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        // After the first press, the next one from any ball fills position 2.
                        trouVide = 9
                    }
                }
            }
        }
        // Every event passed to this listener is reported as consumed. That includes MOVE and UP
        // and touches on views that are none of the four balls, so the view's own touch and click
        // handling does not run for those events.
        return true
    }
}
