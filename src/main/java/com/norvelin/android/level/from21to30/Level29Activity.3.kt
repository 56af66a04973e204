package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

class Level29Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Counts the holes still empty and also selects the hole the next touch fills: the hole number
     * is 11 minus this value. So 10 fills hole 1, 5 fills hole 6 and 1 fills hole 10. Each
     * accepted touch lowers it by exactly one. At 0 no branch of any when below matches, so every
     * later ball touch changes nothing.
     */
    private var trouVide: Int = 10
    /**
     * Picks at most one hole among 6 to 10 to go through incorrectBoule instead of correctBoule.
     * The value 1..10 selects hole 6, 11..20 hole 7, 21..30 hole 8, 31..40 hole 9 and 41..50 hole
     * 10. The ranges do not overlap, so no more than one hole is affected. With the starting value
     * 0, or any value outside 1..50, every hole uses correctBoule. For example, 27 falls in
     * 21..30, so only hole 8 (filled when trouVide is 3) uses incorrectBoule.
     */
    private var randomDecision: Int = 0


    // Touching a coloured ball fills the next empty hole (from 10 down to 1) with that colour;
    // once the last hole is filled, the check button is shown and wired to verify().
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {


        // Only ACTION_DOWN counts, so one press fills exactly one hole. The move and up events of
        // the same gesture fail every test. A null event is skipped without being read. The
        // touched view is compared against a fresh findViewById lookup on every event.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu) && event != null && event.action == MotionEvent.ACTION_DOWN) {
            // Values 10 to 6 map to holes 1 to 5, which always use correctBoule. Only 5 to 1
            // (holes 6 to 10) test randomDecision. Any other value, including 0 after the last
            // hole, matches no branch and leaves every view as it is.
            when (trouVide) {
                1 -> {
                    // Hole 10 is tested against 41..50. The five ranges in branches 5 to 1
                    // together cover 1..50 with no gaps or overlap, so changing one range can make
                    // two holes incorrect or leave values that affect none.
                    if (randomDecision !in 41..50) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    } else {
                        // incorrectBoule receives the same pair of hole-10 views that correctBoule
                        // would, so exactly one of the two handles each hole.
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    }
                    // The colour shown in the player's hole depends only on which ball was
                    // touched. The correctBoule or incorrectBoule choice above never looks at the
                    // colour, so all four colour blocks make the same decision for a given hole.
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    // Setting 0 ends the sequence. No when branch handles 0, so extra touches
                    // after the tenth cannot overwrite a filled hole or register another click
                    // listener.
                    trouVide = 0
                    // The check button is made visible and given its listener only here, when hole
                    // 10 is filled. So verify can only be reached once all ten user holes show a
                    // colour. trouVide only ever decreases in this method, so this branch runs at
                    // most once, in whichever colour block fills the last hole.
                    findViewById<AppCompatImageView>(R.id.check).apply {

                        visibility = View.VISIBLE
                    }.also {

                        // This listener replaces any earlier one on the check button, so each
                        // click calls verify once.
                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {

                                verify()

                            }
                        })
                    }
                }
                2 -> {
                    // Hole 9 goes through incorrectBoule only when randomDecision is in 31..40.
                    if (randomDecision !in 31..40) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    }

                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    // After this, the next touch of any ball reaches branch 1, which fills the
                    // last hole and reveals the check button.
                    trouVide = 1

                }
                3 -> {
                    // Hole 8 goes through incorrectBoule only when randomDecision is in 21..30.
                    if (randomDecision !in 21..30) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 2

                }
                4 -> {
                    // Hole 7 goes through incorrectBoule only when randomDecision is in 11..20.
                    if (randomDecision !in 11..20) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )

                    trouVide = 3

                }
                5 -> {
                    // Hole 6 is the first hole that tests randomDecision, using 1..10. Value 5 is
                    // the largest trouVide that can lead to incorrectBoule.
                    if (randomDecision !in 1..10) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 4

                }
                6 -> {
                    // Holes 5 down to 1 (trouVide 6 to 10) never test randomDecision and always
                    // use correctBoule.
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_5),
                        trouPhone = findViewById(R.id.trou_phone_5)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 5

                }
                7 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_4),
                        trouPhone = findViewById(R.id.trou_phone_4)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 6

                }
                8 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_3),
                        trouPhone = findViewById(R.id.trou_phone_3)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 7

                }
                9 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_2),
                        trouPhone = findViewById(R.id.trou_phone_2)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 8

                }
                10 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_1),
                        trouPhone = findViewById(R.id.trou_phone_1)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    // The first touch of the game lands here, because trouVide starts at 10. It
                    // fills hole 1, and the next touch fills hole 2.
                    trouVide = 9

                }
            }
        }
        //rouge
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge) && event != null && event.action == MotionEvent.ACTION_DOWN) {
            // The red block repeats the blue one: the same hole order, the same randomDecision
            // ranges and the same views, with only the user drawable changed. The four ball tests
            // are separate ifs rather than else-if. This still fills one hole per event as long as
            // the four ball ids are different views, because a single touched view can then match
            // only one block.
            when (trouVide) {
                1 -> {
                    if (randomDecision !in 41..50) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 0
                    // This is the same one-time reveal of the check button as in the blue block.
                    // Whichever colour fills hole 10 is the only block that sets the listener.
                    findViewById<AppCompatImageView>(R.id.check).apply {

                        visibility = View.VISIBLE
                    }.also {

                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {

                                verify()

                            }
                        })
                    }
                }
                2 -> {
                    if (randomDecision !in 31..40) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    }

                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 1

                }
                3 -> {
                    if (randomDecision !in 21..30) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 2

                }
                4 -> {
                    if (randomDecision !in 11..20) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )

                    trouVide = 3

                }
                5 -> {
                    if (randomDecision !in 1..10) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 4

                }
                6 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_5),
                        trouPhone = findViewById(R.id.trou_phone_5)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 5

                }
                7 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_4),
                        trouPhone = findViewById(R.id.trou_phone_4)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 6

                }
                8 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_3),
                        trouPhone = findViewById(R.id.trou_phone_3)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 7

                }
                9 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_2),
                        trouPhone = findViewById(R.id.trou_phone_2)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 8

                }
                10 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_1),
                        trouPhone = findViewById(R.id.trou_phone_1)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 9

                }
            }
        }
        //vert
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte) && event != null && event.action == MotionEvent.ACTION_DOWN) {
            // The green block follows the same hole order and randomDecision ranges as the blue
            // block. Only choix_vert_user is drawn in the player's hole.
            when (trouVide) {
                1 -> {

                    if (randomDecision !in 41..50) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 0
                    findViewById<AppCompatImageView>(R.id.check).apply {

                        visibility = View.VISIBLE
                    }.also {

                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {

                                verify()

                            }
                        })
                    }
                }
                2 -> {
                    if (randomDecision !in 31..40) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    }

                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 1

                }
                3 -> {
                    if (randomDecision !in 21..30) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 2

                }
                4 -> {
                    if (randomDecision !in 11..20) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )

                    trouVide = 3

                }
                5 -> {
                    if (randomDecision !in 1..10) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 4

                }
                6 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_5),
                        trouPhone = findViewById(R.id.trou_phone_5)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 5

                }
                7 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_4),
                        trouPhone = findViewById(R.id.trou_phone_4)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 6

                }
                8 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_3),
                        trouPhone = findViewById(R.id.trou_phone_3)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 7

                }
                9 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_2),
                        trouPhone = findViewById(R.id.trou_phone_2)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 8

                }
                10 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_1),
                        trouPhone = findViewById(R.id.trou_phone_1)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 9

                }
            }
        }
        //jaune
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune) && event != null && event.action == MotionEvent.ACTION_DOWN) {
            // The yellow block follows the same hole order and randomDecision ranges as the blue
            // block. Only choix_jaune_user is drawn in the player's hole.
            when (trouVide) {
                1 -> {
                    if (randomDecision !in 41..50) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 0
                    findViewById<AppCompatImageView>(R.id.check).apply {

                        visibility = View.VISIBLE
                    }.also {

                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {

                                verify()

                            }
                        })
                    }
                }
                2 -> {
                    if (randomDecision !in 31..40) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    }

                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 1

                }
                3 -> {
                    if (randomDecision !in 21..30) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 2

                }
                4 -> {
                    if (randomDecision !in 11..20) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )

                    trouVide = 3

                }
                5 -> {
                    if (randomDecision !in 1..10) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 4

                }
                6 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_5),
                        trouPhone = findViewById(R.id.trou_phone_5)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 5

                }
                7 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_4),
                        trouPhone = findViewById(R.id.trou_phone_4)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 6

                }
                8 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_3),
                        trouPhone = findViewById(R.id.trou_phone_3)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 7

                }
                9 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_2),
                        trouPhone = findViewById(R.id.trou_phone_2)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 8

                }
                10 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_1),
                        trouPhone = findViewById(R.id.trou_phone_1)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 9

                }
            }
        }
        // Returning true consumes every event delivered here, including events that matched no
        // ball or came after the last hole. The view's own touch handling, such as a click
        // listener on a ball, is then skipped. performClick is never called either, which is what
        // the ClickableViewAccessibility suppression covers.
        return true
    }

}
