package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level screen where each touch on one of four coloured balls drops that colour into the next free
 * user hole, filling them from 1 to 10, and marks the matching trou_m and trou_phone holes. The
 * activity is itself the touch listener, so onTouch runs only for views it has been set on.
 */
class Level12Activity : AppCompatActivity(), View.OnTouchListener {

    // Number of user holes still empty; each ball fills hole (11 - trouVide), 0 means the row is full
    private var trouVide = 10


    /**
     * ClickableViewAccessibility is silenced because onTouch never calls performClick.
     * UseCompatLoadingForDrawables is silenced because drawables are loaded with
     * resources.getDrawable and the activity theme rather than through a compat helper.
     */
    @SuppressLint("ClickableViewAccessibility,UseCompatLoadingForDrawables")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // The four colour blocks below are identical except for the drawable put in the user hole,
        // and the result for each hole never depends on the colour picked. A change to the hole
        // rules has to be repeated in all four blocks. Each block compares v with a fresh lookup
        // of one ball, so at most one block matches a given view.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only ACTION_DOWN acts, so one press fills exactly one hole even though the move and
            // up events of that press also arrive here. A null event never equals ACTION_DOWN and
            // is ignored.
            if(event?.action == MotionEvent.ACTION_DOWN){
                // No branch handles 0 or any value outside 1..10, so once the row is full, further
                // touches change nothing. For example, trouVide 10 fills hole 1 and becomes 9, and
                // trouVide 4 fills hole 7 and becomes 3.
                when(trouVide) {
                    10 -> {
                        // Holes 1 to 6 and hole 10 always go through correctBoule, and holes 7 to
                        // 9 through incorrectBoule, whichever ball was touched.
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 6
                    }
                    6 -> {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 4
                    }
                    4 -> {
                        // This is the first of the three positions (7, 8 and 9) that take
                        // incorrectBoule in every colour block.
                        incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 3
                    }
                    3 -> {
                        incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 2
                    }
                    2 -> {
                        incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 1
                    }
                    1 -> {
                        // The last hole goes back to correctBoule. Within the touch handler, this
                        // branch is the only path that sets trouVide to 0.
                        correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 0
                        // The check view is made visible and given its click listener only once
                        // the tenth hole is filled, so verify() cannot be reached from here on a
                        // partial row. Setting the listener again replaces the previous one rather
                        // than adding a second.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })

                    }
                }
            }
        }


        // This follows the same hole sequence and results as the blue block, with the red user
        // drawable.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if(event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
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



// This follows the same hole sequence and results as the blue block, with the green user drawable.
if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
    if(event?.action == MotionEvent.ACTION_DOWN) {
        when (trouVide) {
            10 -> {
                correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 9
            }
            9 -> {
                correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 8
            }
            8 -> {
                correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 7
            }
            7 -> {
                correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 6
            }
            6 -> {
                correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 5
            }
            5 -> {
                correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 4
            }
            4 -> {
                incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 3
            }
            3 -> {
                incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 2
            }
            2 -> {
                incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 1
            }
            1 -> {
                correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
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


// This follows the same hole sequence and results as the blue block, with the yellow user
// drawable.
if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
    if(event?.action == MotionEvent.ACTION_DOWN) {
        when (trouVide) {
            10 -> {
                correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 9
            }
            9 -> {
                correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 8
            }
            8 -> {
                correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 7
            }
            7 -> {
                correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 6
            }
            6 -> {
                correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 5
            }
            5 -> {
                correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 4
            }
            4 -> {
                incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 3
            }
            3 -> {
                incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 2
            }
            2 -> {
                incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 1
            }
            1 -> {
                correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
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

        // Returning true for every view and every action marks all events as consumed. Consuming
        // ACTION_DOWN is also what keeps the later events of the same press coming to this
        // listener.
        return true
    }

}
