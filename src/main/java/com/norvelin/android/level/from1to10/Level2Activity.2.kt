package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level screen with ten paired holes, a phone row and a user row. Each touch on one of the four
 * coloured balls fills the next user hole with that ball's colour.
 */
class Level2Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Counts the empty holes, from 10 down to 0. The hole filled next is 11 - trouVide, so 10
     * fills hole 1 and 1 fills hole 10. At 0 no branch matches, so later touches change nothing.
     */
    private var trouVide = 10

    /**
     * Holds drawable resource ids passed to getDrawable. It must be set before the first touch, or
     * reading it throws UninitializedPropertyAccessException. It also needs at least four entries,
     * because the index drawn below goes up to 3.
     */
    private lateinit var colorPhone: IntArray

    // Each touched ball fills the next empty hole with its colour; filling the last hole shows the check button.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // The four ball blocks below are identical except for the user drawable. Each touch fills
        // exactly one user hole, plus one phone hole in the even-numbered steps. Only one block
        // can match, because v is a single view.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // x is drawn even when the event is not ACTION_DOWN. Math.random() lies in [0, 1), so
            // for example 0.99 * 4 = 3.96 truncates to 3 and x never reaches 4.
            val x = (Math.random() * 4).toInt()  //je generer un point entre 0 et 3 avec un math.rand
            if (event != null) {
                // Only the press counts. The MOVE and UP events of the same gesture fall through,
                // so holding or dragging a finger still fills a single hole.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Branches run from 10 down to 1 as holes fill left to right. Each one
                    // decrements trouVide by exactly one, so no hole is skipped or filled twice.
                    when (trouVide) {
                        // Last empty hole. After it is filled, the check button appears and gets
                        // its listener, so verify() can only be reached once all ten user holes
                        // hold a colour.
                        1 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            // Dropping to 0 here means no when branch matches again. Further ball
                            // touches cannot overwrite the holes while the check button is shown.
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            // A fresh listener replaces any earlier one on the same view. Only the
                            // last one set is ever called.
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    verify()
                                }
                            })
                        }

                        2 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 2
                        }
                        // The odd-numbered holes 7, 5, 3 and 1 call a correctBoule method instead
                        // of drawing a random phone colour from colorPhone. Only the even-numbered
                        // phone holes take colorPhone.get(x).
                        4 -> {
                            correctBoule7()
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule3()
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 8
                        }
                        // First touch of the level, since trouVide starts at 10. It fills hole 1.
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 9
                        }
                    }
                }
            }
        }

        // Same sequence as the blue ball, but the user holes get choix_rouge_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            val x = (Math.random() * 4).toInt()  //je generer un point entre 0 et 3 avec un math.rand
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        // Red ball on the last empty hole. It reveals the check button exactly as
                        // the blue branch does.
                        1 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    verify()
                                }
                            })
                        }

                        2 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 2
                        }
                        4 -> {
                            correctBoule7()
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule3()
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone.get(x)))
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

        // Same sequence as the blue ball, but the user holes get choix_vert_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            val x = (Math.random() * 4).toInt()  //je generer un point entre 0 et 3 avec un math.rand
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        // Green ball on the last empty hole. It reveals the check button exactly
                        // as the blue branch does.
                        1 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    verify()
                                }
                            })
                        }

                        2 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 2
                        }
                        4 -> {
                            correctBoule7()
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule3()
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone.get(x)))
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

        // Same sequence as the blue ball, but the user holes get choix_jaune_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            val x = (Math.random() * 4).toInt()  //je generer un point entre 0 et 3 avec un math.rand
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        // Yellow ball on the last empty hole. It reveals the check button exactly
                        // as the blue branch does.
                        1 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    verify()
                                }
                            })
                        }

                        2 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 2
                        }
                        4 -> {
                            correctBoule7()
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule3()
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone.get(x)))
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


        // Returning true claims every event, including those on views that match no ball. Because
        // the press is claimed, the rest of the gesture keeps arriving here and is ignored above,
        // and the view's own click handling does not run.
        return true
    }

}
