package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Screen for level 18. Each press on one of the four coloured balls fills the next of ten holes,
 * from hole 1 to hole 10. trouVide counts the holes still empty: it starts at 10 and ends at 0.
 */
class Level18Activity : AppCompatActivity(), View.OnTouchListener {

    // Valeur du premier trou vide
    private var trouVide: Int = 10

    /**
     * Lint's ClickableViewAccessibility warning is silenced for this handler. Only ACTION_DOWN on
     * one of the four balls changes state. The hole filled is 11 - trouVide: with trouVide 10 the
     * first press fills hole 1, and with trouVide 1 the tenth press fills hole 10.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // The balls are looked up again on every touch event and typed as nullable, so a layout
        // without one of them does not throw here.
        val ballBleu : AppCompatImageView? = findViewById(R.id.ball_bleu)
        val ballRouge : AppCompatImageView? = findViewById(R.id.ball_rouge)
        val ballVerte : AppCompatImageView? = findViewById(R.id.ball_verte)
        val ballJaune : AppCompatImageView? = findViewById(R.id.ball_jaune)

        // The four ball branches are the same apart from the drawable put into the user hole. A
        // change to one must be copied to the other three, or the hole sequence will depend on
        // which colour is pressed.
        if (v == ballBleu){
            // Only the press counts, so a single tap fills one hole and never more. MOVE and UP
            // events fall through. A null event never matches ACTION_DOWN.
            if (event?.action == MotionEvent.ACTION_DOWN){
                // There is no else branch. Once trouVide reaches 0 nothing matches, so later
                // presses change nothing.
                when(trouVide){

                    // This is the last empty hole, hole 10. Filling it ends the sequence and
                    // brings up the check button.
                    1 -> {
                        // The hole views are picked by index 11 - trouVide. The m and phone views
                        // of the same index always go together.
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                        // Which of correctBoule or incorrectBoule runs depends only on the hole's
                        // position, never on the colour pressed. Holes 4 and 8 get incorrectBoule
                        // and every other hole gets correctBoule, in all four branches.
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_10)
                        // The user hole takes the colour of the ball that was pressed. This is the
                        // only step that depends on the colour.
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // With trouVide at 0, no branch of the when matches again, so this hole is
                        // the final one.
                        trouVide = 0
                        val check : AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        // The check listener is attached only here, once the tenth hole is filled.
                        // In this method trouVide only decreases, so this block runs at most once
                        // across the four colour branches.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(view: View?) {
                                // verify runs only through the check button, never directly from a
                                // ball press.
                                verify()
                            }
                        })
                    }

                    2 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_9)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
                        // Hole 8 is one of the two positions that call incorrectBoule, whatever
                        // the colour.
                        incorrectBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
                        // Hole 4 is the other position that calls incorrectBoule, whatever the
                        // colour.
                        incorrectBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    // This is the first press, since trouVide starts at 10. It fills hole 1 and
                    // leaves 9 holes empty.
                    10 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_1)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                }
            }

        }

        // This is the same sequence as the blue branch, but it puts choix_rouge_user into the user
        // hole.
        if (v == ballRouge){
            if (event?.action == MotionEvent.ACTION_DOWN){
                when(trouVide){

                    1 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_10)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0
                        val check : AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }

                    2 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_9)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
                        // Hole 8 calls incorrectBoule here as well, matching the blue branch.
                        incorrectBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
                        // Hole 4 calls incorrectBoule here as well, matching the blue branch.
                        incorrectBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_1)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                }
            }

        }

        // This is the same sequence as the blue branch, but it puts choix_vert_user into the user
        // hole.
        if (v == ballVerte){
            if (event?.action == MotionEvent.ACTION_DOWN){
                when(trouVide){

                    1 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_10)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 0
                        val check : AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }

                    2 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_9)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
                        // Hole 8 calls incorrectBoule here as well, matching the blue branch.
                        incorrectBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
                        // Hole 4 calls incorrectBoule here as well, matching the blue branch.
                        incorrectBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_1)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                }
            }

        }

        // This is the same sequence as the blue branch, but it puts choix_jaune_user into the user
        // hole.
        if (v == ballJaune){
            if (event?.action == MotionEvent.ACTION_DOWN){
                when(trouVide){

                    1 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_10)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0
                        val check : AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }

                    2 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_9)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
                        // Hole 8 calls incorrectBoule here as well, matching the blue branch.
                        incorrectBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
                        // Hole 4 calls incorrectBoule here as well, matching the blue branch.
                        incorrectBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_1)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }
                }
            }

        }

        // Every event is reported as consumed: MOVE, UP, presses after the last hole, and events
        // from any view that is not a ball. Android then skips the view's own onTouchEvent, so
        // click listeners on a view using this handler do not fire.
        return true
    }

}
