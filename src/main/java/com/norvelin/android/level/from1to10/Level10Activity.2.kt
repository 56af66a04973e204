package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level screen where each touch on a coloured ball fills the next of ten user holes and sets one
 * phone hole. The four ball handlers in onTouch differ only in the view compared and the
 * choix_*_user drawable they show.
 */
class Level10Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Drawable resource ids for the phone holes, indexed 0 blue, 1 red, 2 green, 3 yellow, which
     * is the order correctBoule9 and correctBoule10 use. It needs at least four entries, and it
     * must be assigned before the first ball touch or the lateinit read throws.
     */
    private lateinit var colorPhone: IntArray
    /**
     * Number of user holes still empty, counting down from 10 to 0. Hole n is filled when trouVide
     * is 11 - n, so 10 fills hole 1 and 1 fills hole 10. At 0 no branch in onTouch matches, so
     * further ball touches change nothing.
     */
    private var trouVide = 10

    // Shows on phone hole 9 the colour that matches the colour of music hole 9.
    private fun correctBoule9() {
        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
        val drawableB = trouPhone9.drawable
        // Colours are compared by ConstantState rather than by Drawable, because each getDrawable
        // call returns a new Drawable object, while drawables loaded from the same resource
        // normally share one constant state.
        val constantB = drawableB.constantState
        val blue = resources.getDrawable(R.drawable.trou_m_bleu,theme)
        val bouleTrouB = blue.constantState
        // Tests blue, red, green, then yellow; the first match picks the colorPhone entry with the
        // same index, so the order of colorPhone must follow this order.
        if (constantB == bouleTrouB) {
            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
            val drawableR = trouPhone9.drawable
            val constantR = drawableR.constantState
            val red = resources.getDrawable(R.drawable.trou_m_rouge,theme)
            val bouleTrouR = red.constantState
            if (constantR == bouleTrouR) {
                val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                val drawableV = trouPhone9.drawable
                val constantV = drawableV.constantState
                val green = resources.getDrawable(R.drawable.trou_m_vert,theme)
                val bouleTrouV = green.constantState
                if (constantV == bouleTrouV) {
                    val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                    trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                    val drawableJ = trouPhone9.drawable
                    val constantJ = drawableJ.constantState
                    val yellow = resources.getDrawable(R.drawable.trou_m_jaune,theme)
                    val bouleTrouJ = yellow.constantState
                    // If music hole 9 shows none of the four colours, phone hole 9 keeps whatever
                    // image it already had.
                    if (constantJ == bouleTrouJ) {
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }

    // Shows on phone hole 10 the colour that matches the colour of music hole 10.
    private fun correctBoule10() {
        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
        val drawableB = trouPhone10.drawable
        val constantB = drawableB.constantState
        val blue = resources.getDrawable(R.drawable.trou_m_bleu,theme)
        val bouleTrouB = blue.constantState
        // Same blue, red, green, yellow test as correctBoule9, applied to music hole 10 and phone
        // hole 10. An unmatched colour leaves phone hole 10 unchanged.
        if (constantB == bouleTrouB) {
            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
            val drawableR = trouPhone10.drawable
            val constantR = drawableR.constantState
            val red = resources.getDrawable(R.drawable.trou_m_rouge,theme)
            val bouleTrouR = red.constantState
            if (constantR == bouleTrouR) {
                val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                val drawableV = trouPhone10.drawable
                val constantV = drawableV.constantState
                val green = resources.getDrawable(R.drawable.trou_m_vert,theme)
                val bouleTrouV = green.constantState
                if (constantV == bouleTrouV) {
                    val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                    trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                    val drawableJ = trouPhone10.drawable
                    val constantJ = drawableJ.constantState
                    val yellow = resources.getDrawable(R.drawable.trou_m_jaune,theme)
                    val bouleTrouJ = yellow.constantState
                    if (constantJ == bouleTrouJ) {
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }

    /**
     * Silences the lint check that expects touch listeners to call performClick; this listener
     * acts on ACTION_DOWN itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Each ball is looked up on every event and compared by reference with v, so one listener
        // instance can serve all four balls. A null v matches none of them and the event is only
        // consumed.
        val blueBall = findViewById<AppCompatImageView>(R.id.ball_bleu)
        if (v == blueBall) {
            // Drawn before the action check, so it is also computed for move and up events, where
            // it is not used. Example: a random value of 0.73 gives 0.73 * 4 = 2.92, truncated to
            // 2, which picks colorPhone[2].
            val x : Int = (Math.random() * 4).toInt() // number between 0 and 3
            // Only the press fills a hole. Move and up events of the same gesture do nothing, so
            // one touch fills exactly one hole.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // Phone holes 1, 2, 3, 6, 9 and 10 get their colour from the matching correctBoule
                // call, while holes 4, 5, 7 and 8 get a random colorPhone entry chosen by x.
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser1.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule2()
                        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser2.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser3.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    // Phone hole 4 shows colorPhone[x], so its colour does not depend on which
                    // ball was touched, and two games can differ here.
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser4.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser5.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser6.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser7.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser8.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    // Holes 9 and 10 go back to the colour-matched phone holes.
                    2 -> {
                        correctBoule9()
                        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser9.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }
                    // Last empty hole: after this branch trouVide is 0, so every later ball touch
                    // falls through the when.
                    1 -> {
                        correctBoule10()
                        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser10.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 0
                        // The check view is made visible only once all ten user holes are filled.
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        // verify can only be reached through check from here, that is, after the
                        // tenth hole has been filled by any of the four balls.
                        check.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Same sequence as the blue ball, filling user holes with choix_rouge_user; the phone hole
        // rules per position are identical.
        val redBall= findViewById<AppCompatImageView>(R.id.ball_rouge)
        if (v == redBall) {
            val x : Int = (Math.random() * 4).toInt() // number between 0 and 3
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser1.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule2()
                        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser2.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser3.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser4.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser5.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser6.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser7.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser8.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser9.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        correctBoule10()
                        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser10.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        check.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Same sequence as the blue ball, filling user holes with choix_vert_user; the phone hole
        // rules per position are identical.
        val greenBall = findViewById<AppCompatImageView>(R.id.ball_verte)
        if (v == greenBall) {
            val x : Int = (Math.random() * 4).toInt() // number between 0 and 3
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser1.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule2()
                        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser2.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser3.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser4.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser5.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser6.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser7.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser8.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser9.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        correctBoule10()
                        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser10.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 0
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        check.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Same sequence as the blue ball, filling user holes with choix_jaune_user; the phone hole
        // rules per position are identical.
        val yellowBall = findViewById<AppCompatImageView>(R.id.ball_jaune)
        if (v == yellowBall) {
            val x : Int = (Math.random() * 4).toInt() // number between 0 and 3
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser1.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule2()
                        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser2.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser3.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser4.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser5.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser6.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser7.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser8.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser9.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        correctBoule10()
                        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser10.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        check.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }
        // Returns true for every event, including events on views that are not balls, so the touch
        // is always consumed and the touched view's own click handling does not run.
        return true
    }
}
