package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Implements View.OnTouchListener so one onTouch handles all four ball views. Each handled press
 * fills the holes trou_user_1 to trou_user_10 in order. It also marks the matching
 * trou_m_/trou_phone_ pair through correctBoule or incorrectBoule.
 */
class Level21Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Number of holes still empty, counting down from 10. A press fills hole 11 - trouVide, so 10
     * fills hole 1 and 1 fills hole 10. At 0 no when branch matches, so later presses change
     * nothing; any value above 10 or below 1 is ignored the same way.
     */
    private var trouVide = 10
    /**
     * Picks which hole, if any, goes through incorrectBoule. Hole k does when the value lies in (k
     * - 1) * 10 + 1 .. k * 10. For example 37 falls in 31..40, so hole 4, filled while trouVide is
     * 7, is the one. Any value outside 1..100, including the starting 0, sends every hole through
     * correctBoule.
     */
    private var randomDecision = 0

    // Pressing a ball puts its colour into the next empty hole; once the last one is filled the check button appears.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The four ball checks are separate ifs, not else-if. The comparison is by reference
        // against the view found for each id, so at most one block acts on a given event. The ids
        // are looked up again on every call.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu) ) {

            // A null event fills nothing, but the method still returns true below.
            if (event != null) {
                // Only the press acts. MOVE and UP events of the same gesture fall through, so one
                // touch fills exactly one hole.
                if (event.action==MotionEvent.ACTION_DOWN) {
                    // Each branch fills hole 11 - trouVide and then lowers trouVide by one. The
                    // range tested in a branch must stay the same as in the matching branch of the
                    // red, green and yellow blocks, which differ only in the drawable.
                    when (trouVide){
                        1 -> {
                            when (randomDecision) {
                                // Hole 10 takes incorrectBoule only when randomDecision is in
                                // 91..100.
                                !in 91..100 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            // Setting 0 here stops later presses, since no branch handles 0.
                            trouVide=0
                            // In this handler the check button is shown, and wired to verify, only
                            // on the press that fills the last hole.
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            // This runs at most once per round because trouVide has just dropped
                            // to 0, so the listener is attached once. The same lines are repeated
                            // in each colour block.
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(view: View) {
                                    verify()
                                }
                            })
                        }
                        2 -> {
                            when (randomDecision) {
                                // Hole 9 takes incorrectBoule only when randomDecision is in
                                // 81..90.
                                !in 81..90 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=1
                        }
                        3 -> {
                            when (randomDecision) {
                                !in 71..80 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=2
                        }
                        4 -> {
                            when (randomDecision) {
                                !in 61..70 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=3
                        }
                        5 -> {
                            when (randomDecision) {
                                !in 51..60 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=4
                        }
                        6 -> {
                            when (randomDecision) {
                                !in 41..50 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=5
                        }
                        7 -> {
                            when (randomDecision) {
                                !in 31..40 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=6
                        }
                        8 -> {
                            when (randomDecision) {
                                !in 21..30 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=7
                        }
                        9 -> {
                            when (randomDecision) {
                                !in 11..20 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=8
                        }
                        10 -> {
                            when (randomDecision) {
                                // Hole 1 takes incorrectBoule only when randomDecision is in
                                // 1..10.
                                !in 1..10 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        //ROUGE
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge) ) {
            // Same sequence and ranges as the blue block; only the drawable, choix_rouge_user,
            // differs.
            if (event != null) {
                if (event.action==MotionEvent.ACTION_DOWN) {
                    when (trouVide){
                        1 -> {
                            when (randomDecision) {
                                !in 91..100 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(view: View) {
                                    verify()
                                }
                            })
                        }
                        2 -> {
                            when (randomDecision) {
                                !in 81..90 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=1
                        }
                        3 -> {
                            when (randomDecision) {
                                !in 71..80 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=2
                        }
                        4 -> {
                            when (randomDecision) {
                                !in 61..70 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=3
                        }
                        5 -> {
                            when (randomDecision) {
                                !in 51..60 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=4
                        }
                        6 -> {
                            when (randomDecision) {
                                !in 41..50 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=5
                        }
                        7 -> {
                            when (randomDecision) {
                                !in 31..40 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=6
                        }
                        8 -> {
                            when (randomDecision) {
                                !in 21..30 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=7
                        }
                        9 -> {
                            when (randomDecision) {
                                !in 11..20 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=8
                        }
                        10 -> {
                            when (randomDecision) {
                                !in 1..10 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        //VERT
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte) ) {

            // Same sequence and ranges as the blue block; only the drawable, choix_vert_user,
            // differs.
            if (event != null) {
                if (event.action==MotionEvent.ACTION_DOWN) {
                    when (trouVide){
                        1 -> {
                            when (randomDecision) {
                                !in 91..100 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(view: View) {
                                    verify()
                                }
                            })
                        }
                        2 -> {
                            when (randomDecision) {
                                !in 81..90 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=1
                        }
                        3 -> {
                            when (randomDecision) {
                                !in 71..80 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=2
                        }
                        4 -> {
                            when (randomDecision) {
                                !in 61..70 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=3
                        }
                        5 -> {
                            when (randomDecision) {
                                !in 51..60 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=4
                        }
                        6 -> {
                            when (randomDecision) {
                                !in 41..50 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=5
                        }
                        7 -> {
                            when (randomDecision) {
                                !in 31..40 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=6
                        }
                        8 -> {
                            when (randomDecision) {
                                !in 21..30 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=7
                        }
                        9 -> {
                            when (randomDecision) {
                                !in 11..20 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=8
                        }
                        10 -> {
                            when (randomDecision) {
                                !in 1..10 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        //JAUNE
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune) ) {

            // Same sequence and ranges as the blue block; only the drawable, choix_jaune_user,
            // differs.
            if (event != null) {
                if (event.action==MotionEvent.ACTION_DOWN) {
                    when (trouVide){
                        1 -> {
                            when (randomDecision) {
                                !in 91..100 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(view: View) {
                                    verify()
                                }
                            })
                        }
                        2 -> {
                            when (randomDecision) {
                                !in 81..90 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=1
                        }
                        3 -> {
                            when (randomDecision) {
                                !in 71..80 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=2
                        }
                        4 -> {
                            when (randomDecision) {
                                !in 61..70 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=3
                        }
                        5 -> {
                            when (randomDecision) {
                                !in 51..60 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=4
                        }
                        6 -> {
                            when (randomDecision) {
                                !in 41..50 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=5
                        }
                        7 -> {
                            when (randomDecision) {
                                !in 31..40 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=6
                        }
                        8 -> {
                            when (randomDecision) {
                                !in 21..30 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=7
                        }
                        9 -> {
                            when (randomDecision) {
                                !in 11..20 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=8
                        }
                        10 -> {
                            when (randomDecision) {
                                !in 1..10 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        // Returning true consumes every touch on the view, whether or not a hole was filled. The
        // view's own onTouchEvent, and so its click handling, never receives the event.
        // performClick is therefore never called here, which is what the
        // ClickableViewAccessibility suppression covers.
        return true
    }

}
