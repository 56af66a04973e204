package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * The same listener serves all four balls, and the touched ball is told apart by comparing view
 * identity. Each tap on any ball fills the next user slot with that ball's color and sets the
 * matching phone slot.
 */
class Level3Activity : AppCompatActivity(), View.OnTouchListener{
    /**
     * Holds drawable ids in the order blue, red, green, yellow, as correctBoule9 and
     * correctBoule10 index it. It must have at least four entries because rand can reach 3. It is
     * also read in every tap branch, so it must be assigned before the first touch, or the
     * lateinit read throws.
     */
    private lateinit var colorPhone:IntArray
    /**
     * Counts the user slots still empty. It starts at 10 and drops by one per tap, and the slot
     * filled is 11 - trouVide. For example, trouVide 8 fills slot 3 and leaves 7. At 0 no when
     * branch matches, so further taps change nothing.
     */
    private var trouVide = 10

    /**
     * Mirrors admin slot 9 into phone slot 9 by mapping each trou_m color to its index in
     * colorPhone. The comparison uses constantState because getDrawable returns a new Drawable on
     * every call, while drawables from the same resource share one ConstantState. If trou_m_9
     * shows none of the four colors, trou_phone_9 keeps its current image.
     */
    private fun correctBoule9() {
        //Permet de changer la couleur du trou phone en fonction de la couleur du trou admin
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }

    }

    /**
     * Same mapping as correctBoule9, applied to admin slot 10 and phone slot 10.
     */
    private fun correctBoule10() {
        //Permet de changer la couleur du trou phone en fonction de la couleur du trou admin
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[3]))
        }

    }

    //Fonction des boules
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)){
            // Math.random() is in [0, 1), so the result truncates to 0..3 and never 4. For
            // example, 0.999 * 4 = 3.996 becomes 3. It is computed on every event but only used
            // inside the ACTION_DOWN branch.
            val rand = (Math.random() * 4 ).toInt()
            // Only ACTION_DOWN advances the game. Since onTouch returns true, this ball also
            // receives the MOVE and UP events of the same gesture, and those must not fill more
            // slots.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide){
                    // Slots 1, 2, 5, 6, 9 and 10 copy the admin row through correctBoule*. Slots
                    // 3, 4, 7 and 8 get a random phone color instead.
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        // The counter is lowered only after both images are set, so the next tap
                        // moves on to the following slot.
                        trouVide= 9
                    }
                    9 -> {
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 8
                    }
                    8 -> {
                        // Not tied to any admin slot. Any of the four colors may appear, chosen by
                        // rand.
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 6
                    }
                    6 -> {
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 1
                    }
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 0
                        // The check button appears only after the tenth slot is filled. Its click
                        // listener is attached here, once per round, because trouVide 0 has no
                        // branch and this code cannot run again until trouVide is reset.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                verify()
                            }
                        })
                    }
                }
           }
        }

        // Same ten-step sequence and counter as the blue ball, with the red user marker. Whichever
        // ball is tapped, the same trouVide advances, so colors can be mixed across slots.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)){
            val rand = (Math.random() * 4 ).toInt()
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide){
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 9
                    }
                    9 -> {
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 6
                    }
                    6 -> {
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 1
                    }
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Same sequence as the blue ball, with the green user marker.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)){
            val rand = (Math.random() * 4 ).toInt()
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide){
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 9
                    }
                    9 -> {
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 6
                    }
                    6 -> {
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 1
                    }
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Same sequence as the blue ball, with the yellow user marker.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)){
            val rand = (Math.random() * 4 ).toInt()
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide){
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 9
                    }
                    9 -> {
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(
                            R.drawable.choix_jaune_user,theme))
                        trouVide= 6
                    }
                    6 -> {
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 1
                    }
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Returning true consumes every event on every view this listener is attached to. This
        // keeps the gesture delivered here, and the ball's own onTouchEvent, including any click
        // handling, never runs.
        return true
    }
}
