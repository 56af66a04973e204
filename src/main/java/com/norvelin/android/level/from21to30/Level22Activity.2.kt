package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

// Touching one of the four coloured balls puts its user drawable into the next empty hole,
// from trou_user_1 up to trou_user_10; filling the last hole shows the check button.
class Level22Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Count of holes still empty, starting with all 10. A touch fills hole number 11 - trouVide,
     * so 10 fills trou_user_1 and 1 fills trou_user_10. Once it reaches 0, no when branch matches
     * and further touches change nothing.
     */
    private var trouVide = 10
    /**
     * Chooses which hole, if any, gets incorrectBoule instead of correctBoule. Hole N from 2 to 10
     * is marked incorrect when the value lies in (N-2)*10+1..(N-1)*10, e.g. 1..10 for hole 2 and
     * 81..90 for hole 10. The bands do not overlap, so at most one hole per round is marked
     * incorrect. A value outside 1..90, such as the initial 0, makes every hole correct.
     */
    private var randomDecision = 0

    /**
     * The lint warning is suppressed because this listener handles the touch itself and never
     * calls performClick on the touched view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Each ball has its own block, and the four blocks differ only in the user drawable they
        // place. A touched view matches at most one block as long as the four ball ids are
        // distinct. A change to the hole sequence has to be repeated in all four blocks.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only the press counts, so one tap fills exactly one hole, and move and release
            // events have no effect. A null event never matches.
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // Branches are keyed on the remaining count, not the hole number. The hole index
                // and the new trouVide value in each branch must move together, or a hole is
                // skipped or filled twice.
                when (trouVide) {
                    1 -> {
                        // The m and phone views of the same hole are always passed together. The
                        // verdict for the hole is set before the user's choice is drawn into
                        // trou_user_10.
                        if (randomDecision !in 81..90) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Dropping to 0 here means this branch can run only once, so the check
                        // listener is attached a single time and later ball taps are ignored.
                        trouVide = 0
                        // The check button appears only after all ten holes hold a user choice.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // The listener is attached at this point, not at startup, so verify can
                        // only run once every hole is filled.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        // For hole 9 the incorrect band is 71..80. Each branch further down moves
                        // the band down by 10, ending at 1..10 for hole 2.
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // One hole remains, and the next touch of any colour takes the branch that
                        // fills trou_user_10 and shows check.
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        // The first hole has no incorrect band, so it always gets correctBoule
                        // whatever randomDecision holds.
                        correctBoule(findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // From 9, the next touch of any colour fills trou_user_2.
                        trouVide = 9
                    }
                }
            }
        }
        // Same sequence as the blue block, placing choix_rouge_user. All four colours share
        // trouVide, so holes fill in order no matter which colours are touched, and colours can be
        // mixed freely across the ten holes.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        // The band for each hole must match the blue block, or the same
                        // randomDecision would mark a different hole depending on the colour
                        // touched.
                        if (randomDecision !in 81..90) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        // The tenth hole is filled. As in the blue block, the count reaches 0
                        // before check is shown, so this runs at most once per round.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        // Same sequence as the blue block, placing choix_vert_user into the next empty hole.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        // The bands here repeat those of the other colours. For example,
                        // randomDecision 45 marks hole 6 as incorrect whichever ball fills it.
                        if (randomDecision !in 81..90) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        // Last hole filled with green. After this, every colour block finds
                        // trouVide at 0 and does nothing.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        // Same sequence as the blue block, placing choix_jaune_user into the next empty hole.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 81..90) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        // Last hole filled with yellow. Check becomes visible here just as in the
                        // other three colour blocks.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        // Returning true for every event, whatever the view or action, marks it as handled. The
        // touched view's own onTouchEvent and any click listener on it are therefore skipped,
        // including for events this method ignores.
        return true;
    }

}
