package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

class Level6Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Number of user holes still empty, counting down from 10 to 0. The next hole filled is 11 -
     * trouVide, so 10 fills hole 1 and 1 fills hole 10. At 0 no when branch matches, so later ball
     * touches change nothing.
     */
    private var trouVide = 10

    /**
     * Read as 0 blue, 1 red, 2 green, 3 yellow by correctBoule9 and correctBoule10. It needs at
     * least four entries and must be assigned before a touch reaches a branch that sets a phone
     * hole, or the access throws.
     */
    private lateinit var colorPhone : IntArray

    // Shows in phone hole 9 the colour that matches the colour of trou_m_9
    private fun correctBoule9(){
        // Compares constantState rather than the Drawable objects. Drawables loaded from the same
        // resource share one ConstantState even when they are separate instances, so == on the
        // drawables would not match. If none of the four colours matches, trou_phone_9 keeps its
        // current image.
        if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Same mapping as correctBoule9 for hole 10: blue, red, green and yellow on trou_m_10 select
     * colorPhone[0] to [3]. If nothing matches, trou_phone_10 is left unchanged.
     */
    private fun correctBoule10(){
        if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[0]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[1]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[2]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Math.random() is in [0, 1), so this is 0 to 3; for example 0.99 * 4 = 3.96 becomes
            // 3. Only the branches for holes 3, 4, 7 and 8 use it, giving those phone holes a
            // random colour instead of a matched one.
            val random = (Math.random() * 4).toInt()
            if (event != null) {
                // Only the press fills a hole. Move and up events of the same touch fall through,
                // so one tap lowers trouVide by exactly one.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Holes 1, 2, 5, 6, 9 and 10 copy the colour of the matching trou_m hole into
                    // the phone row through correctBoule*. Holes 3, 4, 7 and 8 get a random colour
                    // from colorPhone.
                    when(trouVide){
                       // Fills hole 10, the last one. After this trouVide is 0 and no branch can
                       // run again.
                       1 -> {
                           correctBoule10()
                           findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 0
                           findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                           // The listener is attached only here, so verify() can run only once all
                           // ten user holes are filled. Because trouVide never goes back to 1,
                           // this happens once.
                           findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :View.OnClickListener{
                               override fun onClick(v: View?) {
                                   verify()
                               }

                           })
                       }
                       2 -> {
                           correctBoule9()
                           findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 1
                       }
                       3 -> {
                           findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[random]))
                           findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 2
                       }
                       4 -> {
                           findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[random]))
                           findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 3
                       }
                       5 -> {
                           correctBoule6()
                           findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 4
                       }
                       6 -> {
                           correctBoule5()
                           findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 5
                       }
                       7 -> {
                           findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[random]))
                           findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 6
                       }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule2()
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 8
                        }
                        // trouVide starts at 10, so the first tap on any ball lands here and fills
                        // hole 1.
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 9
                        }
                    }
                }
            }
        }
        // Same hole order and trouVide steps as the blue block, using only the red user drawable.
        // The four ball blocks must stay in step, or the same trouVide would fill different holes
        // depending on the ball.
        if (v === findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            val random = (Math.random() * 4).toInt()
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when(trouVide){
                        1 -> {
                            correctBoule10()
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View?) {
                                    verify()
                                }

                            })
                        }
                        2 -> {
                            correctBoule9()
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 2
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            correctBoule6()
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule2()
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 9
                        }
                    }
                }
            }
        }
        // Green ball: same sequence as the blue and red blocks, with choix_vert_user.
        if (v === findViewById<AppCompatImageView>(R.id.ball_verte)) {
            val random = (Math.random() * 4).toInt()
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when(trouVide){
                        1 -> {
                            correctBoule10()
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View?) {
                                    verify()
                                }

                            })
                        }
                        2 -> {
                            correctBoule9()
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 2
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            correctBoule6()
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule2()
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 9
                        }
                    }
                }
            }
        }
        // Yellow ball: same sequence again, with choix_jaune_user.
        if (v === findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            val random = (Math.random() * 4).toInt()
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when(trouVide){
                        1 -> {
                            correctBoule10()
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View?) {
                                    verify()
                                }

                            })
                        }
                        2 -> {
                            correctBoule9()
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 2
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            correctBoule6()
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule2()
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 9
                        }
                    }
                }
            }
        }
        // Returns true for every view and every action, so the touch is always consumed, even when
        // no hole was filled.
        return true
    }
}
