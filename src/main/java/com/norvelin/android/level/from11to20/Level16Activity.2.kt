package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

class Level16Activity : AppCompatActivity(), View.OnTouchListener{
    /**
     * Number of holes still empty, from 10 down to 0. A touch with trouVide = n fills hole 11 - n:
     * 10 fills hole 1 and 1 fills hole 10. At 0 no branch below matches, so later touches change
     * nothing. The value lives only in this field, so a new instance of the activity starts again
     * at 10.
     */
    private var trouVide : Int = 10

    // Touching a coloured ball fills the next empty hole with that colour, marks the move
    // as correct or incorrect and moves the empty hole on; after the last hole the check button shows.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The four ball blocks differ only in the drawable put into trou_user_N. They share the
        // same hole order and the same correct/incorrect pattern, so a change to the sequence has
        // to be made in all four.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)){
            // A null event changes nothing, but onTouch still returns true.
            if (event != null) {
                when(event.action){
                    // Only the press advances the game. ACTION_MOVE and ACTION_UP of the same
                    // gesture fall through, so one tap fills one hole instead of two.
                    MotionEvent.ACTION_DOWN -> {
                        // Each branch hard-codes its own hole ids and the next trouVide. A branch
                        // that left trouVide unchanged would refill the same hole on every tap.
                        when(trouVide){
                            10 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_1)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_1)
                                // Correct or incorrect is decided by the hole reached, not by the
                                // ball's colour. Any ball gives the same result in this hole.
                                correctBoule(trouM,trouPhone)
                                // The drawable is resolved against the activity's theme, so themed
                                // attributes in it apply.
                                findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                trouVide = 9
                            }
                            9 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_2)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_2)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                trouVide = 8
                            }
                            8 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_3)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_3)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                trouVide = 7
                            }
                            7 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                trouVide = 6
                            }
                            6 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_5)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_5)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                trouVide = 5
                            }
                            5 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_6)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_6)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                trouVide = 4
                            }
                            4 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_7)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_7)
                                // Hole 7 always goes to incorrectBoule, whichever ball is touched.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                trouVide = 3
                            }
                            3 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                trouVide = 2
                            }
                            2 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_9)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_9)
                                // Hole 9 always goes to incorrectBoule, whichever ball is touched.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                trouVide = 1
                            }
                            1 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                // Set to 0 before the check button appears. Taps after the tenth
                                // hole then match no branch and cannot overwrite hole 10.
                                trouVide = 0
                                val check : AppCompatImageView = findViewById(R.id.check)
                                // In this class the check button is wired to verify() only here,
                                // once all ten holes hold a colour. trouVide reaches 0 once per
                                // instance, so the listener is set once.
                                check.visibility = View.VISIBLE
                                findViewById<AppCompatImageView>(R.id.check).setOnClickListener(
                                    object: View.OnClickListener {
                                        override fun onClick(v: View?){
                                            verify()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Red ball: same sequence as the blue block, with choix_rouge_user as the hole image.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)){
            if (event != null) {
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        when(trouVide){
                            10 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_1)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_1)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                trouVide = 9
                            }
                            9 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_2)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_2)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                trouVide = 8
                            }
                            8 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_3)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_3)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                trouVide = 7
                            }
                            7 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                trouVide = 6
                            }
                            6 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_5)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_5)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                trouVide = 5
                            }
                            5 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_6)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_6)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                trouVide = 4
                            }
                            4 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_7)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_7)
                                // Hole 7 is marked incorrect here too, matching the other colours.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                trouVide = 3
                            }
                            3 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                trouVide = 2
                            }
                            2 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_9)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_9)
                                // Hole 9 is marked incorrect here too, matching the other colours.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                trouVide = 1
                            }
                            1 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                // Set to 0 first so that further taps on any ball are ignored once
                                // all holes are filled.
                                trouVide = 0
                                val check : AppCompatImageView = findViewById(R.id.check)
                                // verify() becomes reachable from this class only after the tenth
                                // hole is filled.
                                check.visibility = View.VISIBLE
                                findViewById<AppCompatImageView>(R.id.check).setOnClickListener(
                                    object: View.OnClickListener {
                                        override fun onClick(v: View?){
                                            verify()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Green ball: same sequence as the blue block, with choix_vert_user as the hole image.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)){
            if (event != null) {
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        when(trouVide){
                            10 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_1)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_1)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                trouVide = 9
                            }
                            9 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_2)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_2)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                trouVide = 8
                            }
                            8 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_3)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_3)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                trouVide = 7
                            }
                            7 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                trouVide = 6
                            }
                            6 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_5)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_5)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                trouVide = 5
                            }
                            5 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_6)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_6)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                trouVide = 4
                            }
                            4 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_7)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_7)
                                // Hole 7 is marked incorrect here too, matching the other colours.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                trouVide = 3
                            }
                            3 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                trouVide = 2
                            }
                            2 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_9)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_9)
                                // Hole 9 is marked incorrect here too, matching the other colours.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                trouVide = 1
                            }
                            1 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                // Set to 0 first so that further taps on any ball are ignored once
                                // all holes are filled.
                                trouVide = 0
                                val check : AppCompatImageView = findViewById(R.id.check)
                                // verify() becomes reachable from this class only after the tenth
                                // hole is filled.
                                check.visibility = View.VISIBLE
                                findViewById<AppCompatImageView>(R.id.check).setOnClickListener(
                                    object: View.OnClickListener {
                                        override fun onClick(v: View?){
                                            verify()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Yellow ball: same sequence as the blue block, with choix_jaune_user as the hole image.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)){
            if (event != null) {
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        when(trouVide){
                            10 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_1)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_1)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                trouVide = 9
                            }
                            9 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_2)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_2)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                trouVide = 8
                            }
                            8 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_3)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_3)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                trouVide = 7
                            }
                            7 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                trouVide = 6
                            }
                            6 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_5)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_5)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                trouVide = 5
                            }
                            5 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_6)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_6)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                trouVide = 4
                            }
                            4 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_7)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_7)
                                // Hole 7 is marked incorrect here too, matching the other colours.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                trouVide = 3
                            }
                            3 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                trouVide = 2
                            }
                            2 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_9)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_9)
                                // Hole 9 is marked incorrect here too, matching the other colours.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                trouVide = 1
                            }
                            1 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                // Set to 0 first so that further taps on any ball are ignored once
                                // all holes are filled.
                                trouVide = 0
                                val check : AppCompatImageView = findViewById(R.id.check)
                                // verify() becomes reachable from this class only after the tenth
                                // hole is filled.
                                check.visibility = View.VISIBLE
                                findViewById<AppCompatImageView>(R.id.check).setOnClickListener(
                                    object: View.OnClickListener {
                                        override fun onClick(v: View?){
                                            verify()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
        // Every event passed here is reported as consumed, for any view and any action, including
        // ignored ones. The view's own onTouchEvent handling therefore does not run for these
        // events. performClick is never called, which is what the ClickableViewAccessibility lint
        // suppression on this method covers.
        return true
    }
}
