package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level 7 board. Each tap on a ball fills the next of ten holes in the user row and sets the
 * matching hole in the phone row.
 */
class Level7Activity : AppCompatActivity(),
    View.OnTouchListener {
    private lateinit var listBall : IntArray
    /**
     * Drawable resource ids, read at indices 0 to 3 in the order blue, red, green, yellow. It
     * needs at least four entries and must be assigned before the first touch, since reading a
     * lateinit property earlier throws.
     */
    private lateinit var colorPhone: IntArray
    // Number of holes still empty; counts down from 10 as the user places balls
    private var trouVide = 10

    /**
     * Copies the colour shown in trou_m_1 into trou_phone_1, with blue, red, green and yellow
     * mapping to colorPhone 0, 1, 2 and 3. If trou_m_1 shows none of the four, trou_phone_1 keeps
     * its current drawable.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun correctBoule1(){
        // Drawables loaded from the same resource share one ConstantState, so comparing
        // constantState tells which trou_m resource the hole currently shows. trou_m_1 must
        // already hold a drawable; a null one makes this access throw.
        if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Same colour mapping as correctBoule1, from trou_m_3 to trou_phone_3. An unmatched drawable
     * leaves trou_phone_3 unchanged.
     */
    private fun correctBoule3(){
        if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[0]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[1]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[2]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Same colour mapping as correctBoule1, from trou_m_4 to trou_phone_4.
     */
    private fun correctBoule4() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Same colour mapping as correctBoule1, from trou_m_6 to trou_phone_6.
     */
    private fun correctBoule6() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Same colour mapping as correctBoule1, from trou_m_7 to trou_phone_7.
     */
    private fun correctBoule7() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Same colour mapping as correctBoule1, from trou_m_9 to trou_phone_9. Holes 2, 5, 8 and 10
     * have no such method; the touch handler fills them itself.
     */
    private fun correctBoule9() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Handles touches on the four ball views. The board position lives only in trouVide, so the
     * ten holes always fill from 1 to 10 in order, whichever ball is tapped.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Each of the four ball blocks runs the same ten steps; they differ only in the
        // choix_*_user drawable put in the user row.
        if(v == findViewById<AppCompatImageView>(R.id.ball_bleu)){
            // Math.random() is below 1.0, so i is always 0 to 3 and stays inside the first four
            // entries of colorPhone. It is drawn on every event, but only holes 2, 8 and 10 use
            // it.
            val i = (Math.random() * 4).toInt()
            // Only ACTION_DOWN places a ball, so a press followed by a release fills one hole, not
            // two.
            if (event?.action == MotionEvent.ACTION_DOWN){
                // The hole filled is 11 minus trouVide, so with trouVide at 7 this tap fills hole
                // 4 and leaves 6 empty. Each tap moves exactly one step. At 0 no branch matches,
                // so further taps change nothing.
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                    // Hole 2 takes a random colour from colorPhone instead of copying a trou_m
                    // view; holes 8 and 10 do the same.
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    // Hole 5 of the phone row always gets choix_bleu_user, whatever ball was
                    // tapped. Unlike the other holes, it neither reads a trou_m view nor uses i.
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }
                    // Last hole. trouVide reaches 0, so this branch runs at most once per activity
                    // instance. Only then does the check view appear and get its click listener
                    // that calls verify().
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 0
                        // The check view becomes visible only once all ten holes are filled.
                        findViewById<AppCompatImageView>(R.id.check).setVisibility(View.VISIBLE)
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()

                            }
                        })
                    }
                }
            }
        }
        // Same steps as the blue block, placing choix_rouge_user in the user row. Hole 5 of the
        // phone row still gets choix_bleu_user.
        if(v == findViewById<AppCompatImageView>(R.id.ball_rouge)){
            val i = (Math.random() * 4).toInt()
            if (event?.action == MotionEvent.ACTION_DOWN){
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).setVisibility(View.VISIBLE)
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()

                            }
                        })
                    }
                }
            }
        }
        // Same steps as the blue block, placing choix_vert_user in the user row. Hole 5 of the
        // phone row still gets choix_bleu_user.
        if(v == findViewById<AppCompatImageView>(R.id.ball_verte)){
            val i = (Math.random() * 4).toInt()
            if (event?.action == MotionEvent.ACTION_DOWN){
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).setVisibility(View.VISIBLE)
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()

                            }
                        })
                    }
                }
            }
        }
        // Same steps as the blue block, placing choix_jaune_user in the user row. Hole 5 of the
        // phone row still gets choix_bleu_user.
        if(v == findViewById<AppCompatImageView>(R.id.ball_jaune)){
            val i = (Math.random() * 4).toInt()
            if (event?.action == MotionEvent.ACTION_DOWN){
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).setVisibility(View.VISIBLE)
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()

                            }
                        })
                    }
                }
            }
        }
        // Returning true consumes every event, including those from views that match none of the
        // four balls and those after the board is full.
        return true
    }

}
