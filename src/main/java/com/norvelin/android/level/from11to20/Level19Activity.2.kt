package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Each tap on one of four colored balls fills the next of ten holes, from hole 1 up to hole 10.
 * The tap updates the trou_m, trou_phone and trou_user rows at that index. The check view appears
 * and becomes clickable only after the tenth hole.
 */
class Level19Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Counts down only, from 10 (no hole filled yet) to 0 (all ten filled). Nothing in this class
     * raises it again, so a round cannot be restarted from here.
     */
    private var trouVide = 10 // prochain trou vide à remplir

    /**
     * Lint expects onTouch handlers to call performClick so accessibility services see a click.
     * This suppression silences that check, and performClick is not called anywhere in this
     * method.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The four ball blocks are separate ifs, not else-ifs, and each one changes trouVide. Only
        // one runs per event because v can equal only one ball. If two ball ids ever resolved to
        // the same view, one tap would fill two holes.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only ACTION_DOWN counts, so one tap fills exactly one hole. MOVE and UP events from
            // the same gesture fall through without effect.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // The hole filled is 11 - trouVide: trouVide 10 fills hole 1, trouVide 2 fills
                // hole 9, trouVide 1 fills hole 10. With trouVide at 0 no branch matches and there
                // is no else, so further taps change nothing.
                when (trouVide) {
                    10 -> {
                        // trou_m_n, trou_phone_n and trou_user_n are always taken with the same n,
                        // so the three rows advance in step and hole n is updated in each row on
                        // the same tap.
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        // The theme-aware getDrawable overload resolves theme attributes
                        // referenced by the drawable and needs API 21 or higher.
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        // Decremented only after the hole has been drawn, so a failure in the
                        // steps above leaves the same hole to be filled on the next tap.
                        trouVide = 9
                    }
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        // Holes 2 and 9 go through incorrectBoule and every other hole through
                        // correctBoule, whichever ball was touched. This slot-to-call mapping is
                        // repeated in the red, green and yellow blocks, so a change to one slot
                        // has to be made in all four blocks.
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 8
                    }
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 4
                    }
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 2
                    }
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 1
                    }
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        // trouVide drops to 0 before check is shown, which shuts off every later
                        // ball tap. check gets its click listener only in this branch, so verify()
                        // cannot run before all ten holes hold a ball.
                        trouVide = 0
                        // check is shown here and nowhere else in this class, so its visibility
                        // doubles as a sign that the round is complete.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // This branch runs once per round at most, because trouVide never returns
                        // to 1. The listener is therefore installed a single time, by whichever
                        // ball fills the tenth hole.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(v: View?) {
                                    verify()
                                }
                            })

                    }
                }
            }
        }
        // Same sequence as the blue block, including which holes use incorrectBoule. Only the
        // choix_rouge_user drawable placed in the user row differs.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 9
                    }
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 8
                    }
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 4
                    }
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 2
                    }
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 1
                    }
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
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
                }
            }
        }
        // Same sequence as the blue block, including which holes use incorrectBoule. Only the
        // choix_vert_user drawable placed in the user row differs.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 9
                    }
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 8
                    }
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 4
                    }
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 2
                    }
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 1
                    }
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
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
                }
            }
        }
        // Same sequence as the blue block, including which holes use incorrectBoule. Only the
        // choix_jaune_user drawable placed in the user row differs.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 9
                    }
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 8
                    }
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 4
                    }
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 2
                    }
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 1
                    }
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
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
                }
            }
        }
        // Reached for every event, whether or not any block above matched.
        return true
    }
}
