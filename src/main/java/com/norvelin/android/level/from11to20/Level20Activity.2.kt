package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level 20 screen. Four coloured balls act as buttons, and each press drops that colour into the
 * next user hole, from trou_user_1 to trou_user_10. For the same index, the trou_m and trou_phone
 * views are passed together to correctBoule or incorrectBoule. Presses only count for views this
 * listener is attached to.
 */
class Level20Activity : AppCompatActivity(), View.OnTouchListener {

    // Number of holes still empty; each ball press fills the next one, from hole 1 up to hole 10.
    private var trouVide = 10

    /**
     * The lint check wants touch listeners to call performClick for accessibility. It is
     * suppressed because this listener handles each press itself and never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {


        // The touched view is matched by comparing it with each ball looked up by id. The four
        // ball blocks are identical except for the drawable put in the user hole, and this one
        // uses choix_bleu_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // A null event is ignored, so trouVide stays as it was.
            if (event != null) {
                // Only ACTION_DOWN acts, so one press fills exactly one hole. The move and up
                // events of the same gesture fall through without changing trouVide.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // trouVide == 1 means only hole 10 is left, so this press fills the last hole.
                    // Once the counter is set to 0 no branch matches again, and later presses of
                    // any ball change nothing.
                    if (this.trouVide == 1) {
                        // Holes 9 and 10 go through incorrectBoule and holes 1 to 8 go through
                        // correctBoule. The choice depends only on the hole position and is the
                        // same for all four ball colours.
                        incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        // The user hole of the same index shows the colour of the ball that was
                        // pressed.
                        this.findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(
                            R.drawable.choix_bleu_user, theme))
                        // The counter reaches 0 here and nowhere else. This is the state in which
                        // check is visible and further ball presses are ignored.
                        trouVide = 0
                        // The check view is shown, and given its verify() listener, only after all
                        // ten holes are filled.
                        this.findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // setOnClickListener replaces any earlier listener. The counter reaches 0
                        // only once, so this runs once and check ends up with a single verify()
                        // handler.
                        this.findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    } else if (this.trouVide == 2) {
                        // Hole 9 is the first of the two positions passed to incorrectBoule.
                        incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 1
                    } else if (this.trouVide == 3) {
                        // From here down to trouVide == 10, every hole from 8 to 1 is passed to
                        // correctBoule.
                        correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 2
                    } else if (this.trouVide == 4) {
                        correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 3
                    } else if (this.trouVide == 5) {
                        correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 4
                    } else if (this.trouVide == 6) {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 5
                    } else if (this.trouVide == 7) {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 6
                    } else if (this.trouVide == 8) {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 7
                    } else if (this.trouVide == 9) {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 8
                    } else if (this.trouVide == 10) {
                        // Worked example: a press fills hole 11 - trouVide. With trouVide 10
                        // nothing is filled yet, so hole 1 is filled and the counter drops to 9.
                        // With trouVide 2, hole 9 is filled and it drops to 1.
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 9
                    }
                }
            }
        }

        // The red ball follows the same hole order and the same correct and incorrect split as the
        // blue one, but fills the user hole with choix_rouge_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (this.trouVide == 1) {
                        incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(
                            R.drawable.choix_rouge_user, theme))
                        // Any of the four balls can fill the tenth hole and open verify(). The
                        // last colour placed changes only the drawable.
                        trouVide = 0
                        this.findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        this.findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    } else if (this.trouVide == 2) {
                        incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        this.trouVide = 1
                    } else if (this.trouVide == 3) {
                        correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        this.trouVide = 2
                    } else if (this.trouVide == 4) {
                        correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        this.trouVide = 3
                    } else if (this.trouVide == 5) {
                        correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        this.trouVide = 4
                    } else if (this.trouVide == 6) {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        this.trouVide = 5
                    } else if (this.trouVide == 7) {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        this.trouVide = 6
                    } else if (this.trouVide == 8) {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        this.trouVide = 7
                    } else if (this.trouVide == 9) {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        this.trouVide = 8
                    } else if (this.trouVide == 10) {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        this.trouVide = 9
                    }
                }
            }
        }

        // The green ball follows the same steps as the blue one, using choix_vert_user for the
        // user hole.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (this.trouVide == 1) {
                        incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user, theme))
                        trouVide = 0
                        this.findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        this.findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    } else if (this.trouVide == 2) {
                        incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        this.trouVide = 1
                    } else if (this.trouVide == 3) {
                        correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        this.trouVide = 2
                    } else if (this.trouVide == 4) {
                        correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        this.trouVide = 3
                    } else if (this.trouVide == 5) {
                        correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        this.trouVide = 4
                    } else if (this.trouVide == 6) {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        this.trouVide = 5
                    } else if (this.trouVide == 7) {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        this.trouVide = 6
                    } else if (this.trouVide == 8) {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        this.trouVide = 7
                    } else if (this.trouVide == 9) {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        this.trouVide = 8
                    } else if (this.trouVide == 10) {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        this.trouVide = 9
                    }
                }
            }
        }

        // The yellow ball follows the same steps as the blue one, using choix_jaune_user for the
        // user hole.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (this.trouVide == 1) {
                        incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(
                            R.drawable.choix_jaune_user, theme))
                        trouVide = 0
                        this.findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        this.findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    } else if (this.trouVide == 2) {
                        incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        this.trouVide = 1
                    } else if (this.trouVide == 3) {
                        correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        this.trouVide = 2
                    } else if (this.trouVide == 4) {
                        correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        this.trouVide = 3
                    } else if (this.trouVide == 5) {
                        correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        this.trouVide = 4
                    } else if (this.trouVide == 6) {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        this.trouVide = 5
                    } else if (this.trouVide == 7) {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        this.trouVide = 6
                    } else if (this.trouVide == 8) {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        this.trouVide = 7
                    } else if (this.trouVide == 9) {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        this.trouVide = 8
                    } else if (this.trouVide == 10) {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        this.trouVide = 9
                    }
                }
            }
        }

        // Returning true marks every event as consumed, including ones from other views and
        // actions other than ACTION_DOWN. The view therefore keeps receiving the rest of the
        // gesture, but its own onTouchEvent never runs, so no click is raised on it.
        return true
    }
}
