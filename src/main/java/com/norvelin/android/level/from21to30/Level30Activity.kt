package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.selectlevel.SelectLevelActivity
import android.view.animation.Animation

/**
 * Breaks the UNLOCK-number pattern that levels 26 to 29 use.
 */
private const val KEY_FINISH = "FINISH"

/**
 * Level 30 board: ten holes, filled one per ball tap from hole 1 up to hole 10. Each hole has
 * three views with the same suffix: trou_user_N shows the colour the player tapped, and trou_m_N
 * and trou_phone_N are passed together to correctBoule or incorrectBoule. The activity registers
 * itself as the touch listener, so one onTouch handles all four balls.
 */
/**
 * This is one level where a user row and a phone row of ten holes are each scored against a middle
 * row. A user win is stored as FINISH in sharedPref.
 */
class Level30Activity : AppCompatActivity(), View.OnTouchListener {
    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private var bouleCorrecteU = 0
    private var bouleCorrecteP = 0
    private var trouVide = 10
    var finished = false
    val time =15000L
    //chaines de caractères des couleurs
    private var tagBlue = "BLEU"
    private var tagRed= "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"
    /**
     * Picked once per activity instance, in the range 1 to 50 inclusive.
     */
    private var randomDecision=(Math.random()*50).toInt() + 1
    //id des trous des téléphones
    private var lien = intArrayOf(R.id.trou_m_1,R.id.trou_m_2,
        R.id.trou_m_3,R.id.trou_m_4,R.id.trou_m_5,R.id.trou_m_6,R.id.trou_m_7,
        R.id.trou_m_8,R.id.trou_m_9,R.id.trou_m_10)
    //variable contenant l'id des drawables/images utilisés
    private var colorPhone= intArrayOf(R.drawable.trou_phone_bleu,R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,R.drawable.trou_phone_jaune)

    /**
     * One slot per hole, matching the 10 ids in lien and the 10 entries of each variante array.
     */
    private var imageViews=arrayOfNulls<AppCompatImageView>(10)
    //les huit variantes possibles de disposition des trous(ordre des trous)
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert)
    /**
     * Every variante holds exactly 10 entries, one per hole in lien order. Changing the length
     * would break index alignment with lien and imageViews.
     */
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu)
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_rouge, R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert)
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert,R.drawable.trou_m_bleu, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune)
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_vert)
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge,R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert)

    /**
     * Copies the colour of trouM onto trouPhone. colorPhone indices 0 to 3 follow the order blue,
     * red, green, yellow. A drawable matching none of the four leaves trouPhone unchanged.
     */
    private fun correctBoule(trouM:AppCompatImageView,trouPhone:AppCompatImageView){
        // Comparing constantState identifies which resource the image came from, since drawables
        // loaded from the same resource share one ConstantState. A tinted or mutated drawable
        // would match nothing.
        if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[0]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[1]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[2]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[3]))
        }
    }

    /**
     * Each colour maps to the next one in colorPhone (blue to red, red to green, green to yellow,
     * yellow to blue), so the phone hole never shows the colour of its trouM. A drawable matching
     * none of the four leaves trouPhone unchanged.
     */
    private fun incorrectBoule(trouM:AppCompatImageView,trouPhone:AppCompatImageView){
        if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[1]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[2]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[3]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[0]))
        }
    }


    /**
     * Lint's touch-listener check is suppressed because this listener returns true without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Blue ball. Each block looks the views up again on every event rather than caching them.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only ACTION_DOWN fills a hole. Without this, the MOVE and UP events of the same
            // press would each consume another hole. A null event compares unequal and is ignored.
            if (event?.action == MotionEvent.ACTION_DOWN) {


                // Branches run from the last hole (trouVide 1) down to the first (trouVide 10).
                // Reading them bottom to top follows the order in which holes fill.
                when (trouVide) {

                    // Last empty hole, hole 10. This is the only branch that also ends the round.
                    1 -> {

                        // Hole 10 is incorrect only for randomDecision in 41..50. The range is
                        // inclusive at both ends because the test is the negation of 41 <= x <=
                        // 50.
                        if (randomDecision < 41 || randomDecision > 50) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }

                        // Shows the player's choice in the user row. This happens whichever of
                        // correctBoule or incorrectBoule ran above.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        // Dropping to 0 leaves no matching branch, so the board is frozen after
                        // the tenth tap.
                        trouVide = 0

                        // The check view is made visible only here, after all ten holes are
                        // filled.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        // verify is wired to the check view from this branch, and again by
                        // enableAll while the board is full. A tap on check
                        // cannot reach verify through this activity before the board is full.
                        // Because trouVide is 0 afterwards, this listener is set once per round.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }

                    // Hole 9, incorrect only for randomDecision in 31..40.
                    2 -> {

                        if (randomDecision < 31 || randomDecision > 40) {
                            correctBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 1
                    }

                    // Hole 8, incorrect only for randomDecision in 21..30.
                    3 -> {

                        if (randomDecision < 21 || randomDecision > 30) {
                            correctBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 2
                    }

                    // Hole 7, incorrect only for randomDecision in 11..20.
                    4 -> {

                        if (randomDecision < 11 || randomDecision > 20) {
                            correctBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 3
                    }

                    // Hole 6, incorrect only for randomDecision in 1..10. Values 0 and below also
                    // fall on the correct side here.
                    5 -> {

                        if (randomDecision < 1 || randomDecision > 10) {
                            correctBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 4
                    }

                    // Holes 1..5 (trouVide 10..6) always get correctBoule, whatever randomDecision
                    // holds.
                    6 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_5),
                            findViewById(R.id.trou_phone_5)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 5
                    }

                    7 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_4),
                            findViewById(R.id.trou_phone_4)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 6
                    }

                    8 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_3),
                            findViewById(R.id.trou_phone_3)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 7
                    }

                    9 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_2),
                            findViewById(R.id.trou_phone_2)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 8
                    }

                    // First tap of the round fills hole 1. This branch matches the initial
                    // trouVide of 10.
                    10 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )

                        trouVide = 9
                    }
                }
            }
        }

        // Red ball. Same hole order, ranges and end-of-round handling as the blue block; only the
        // user drawable differs.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            // Only ACTION_DOWN counts, so one press fills one hole.
            if (event?.action == MotionEvent.ACTION_DOWN) {


                when (trouVide) {

                    // Hole 10 with red ends the round, as in the blue block: it sets trouVide to
                    // 0, shows check and wires verify.
                    1 -> {

                        // Same 41..50 range as the blue block. Changing a range in one colour
                        // block without the others would make the outcome depend on ball colour.
                        if (randomDecision < 41 || randomDecision > 50) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }

                    2 -> {

                        if (randomDecision < 31 || randomDecision > 40) {
                            correctBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 1
                    }

                    3 -> {

                        if (randomDecision < 21 || randomDecision > 30) {
                            correctBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 2
                    }

                    4 -> {

                        if (randomDecision < 11 || randomDecision > 20) {
                            correctBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 3
                    }

                    5 -> {

                        if (randomDecision < 1 || randomDecision > 10) {
                            correctBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 4
                    }

                    6 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_5),
                            findViewById(R.id.trou_phone_5)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 5
                    }

                    7 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_4),
                            findViewById(R.id.trou_phone_4)
                        )

                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 6
                    }

                    8 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_3),
                            findViewById(R.id.trou_phone_3)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 7
                    }

                    9 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_2),
                            findViewById(R.id.trou_phone_2)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 8
                    }

                    10 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )

                        trouVide = 9
                    }
                }
            }
        }

        // Green ball, mirroring the blue block with choix_vert_user in the user row.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            // One hole per press, counted on ACTION_DOWN only.
            if (event?.action == MotionEvent.ACTION_DOWN) {


                when (trouVide) {

                    // Hole 10 with green ends the round and enables check.
                    1 -> {

                        // Same 41..50 range as the other colours for hole 10.
                        if (randomDecision < 41 || randomDecision > 50) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }

                    2 -> {

                        if (randomDecision < 31 || randomDecision > 40) {
                            correctBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 1
                    }

                    3 -> {

                        if (randomDecision < 21 || randomDecision > 30) {
                            correctBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 2
                    }

                    4 -> {

                        if (randomDecision < 11 || randomDecision > 20) {
                            correctBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 3
                    }

                    5 -> {

                        if (randomDecision < 1 || randomDecision > 10) {
                            correctBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        }


                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 4
                    }

                    6 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_5),
                            findViewById(R.id.trou_phone_5)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 5
                    }

                    7 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_4),
                            findViewById(R.id.trou_phone_4)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 6
                    }

                    8 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_3),
                            findViewById(R.id.trou_phone_3)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 7
                    }

                    9 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_2),
                            findViewById(R.id.trou_phone_2)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 8
                    }

                    10 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )

                        trouVide = 9
                    }
                }
            }
        }

        // Yellow ball, mirroring the blue block with choix_jaune_user in the user row.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            // One hole per press, counted on ACTION_DOWN only.
            if (event?.action == MotionEvent.ACTION_DOWN) {


                when (trouVide) {

                    // Hole 10 with yellow ends the round and enables check.
                    1 -> {

                        // Same 41..50 range as the other colours for hole 10.
                        if (randomDecision < 41 || randomDecision > 50) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }

                    2 -> {

                        if (randomDecision < 31 || randomDecision > 40) {
                            correctBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 1
                    }

                    3 -> {

                        if (randomDecision < 21 || randomDecision > 30) {
                            correctBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 2
                    }

                    4 -> {

                        if (randomDecision < 11 || randomDecision > 20) {
                            correctBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 3
                    }

                    5 -> {

                        if (randomDecision < 1 || randomDecision > 10) {
                            correctBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        } else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6)
                            )
                        }

                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 4
                    }

                    6 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_5),
                            findViewById(R.id.trou_phone_5)
                        )

                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 5
                    }

                    7 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_4),
                            findViewById(R.id.trou_phone_4)
                        )

                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 6
                    }

                    8 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_3),
                            findViewById(R.id.trou_phone_3)
                        )

                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 7
                    }

                    9 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_2),
                            findViewById(R.id.trou_phone_2)
                        )

                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 8
                    }

                    10 -> {

                        correctBoule(
                            findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1)
                        )


                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )

                        trouVide = 9
                    }
                }
            }
        }

        // Returning true consumes every event delivered here, even when no ball matched or the
        // board was already full. The event is never passed on to other handlers.
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        //------------------------sharedpref-------------------
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The stored value wins; the field's own false is used only when "FINISH" was never saved.
        finished = sharedPref.getBoolean("FINISH", finished)
        //----------------------------------------------------------
        val context = this
        val leftToRight = AnimationUtils.loadAnimation(context, R.anim.left_to_right)
        val rightToLeft = AnimationUtils.loadAnimation(context, R.anim.right_to_left)
        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text=getString(R.string.level_30)
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intentSelectLevel = Intent(this@Level30Activity, SelectLevelActivity::class.java)
            startActivity(intentSelectLevel)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Starting the same intent before finish() replaces this screen with a fresh instance,
            // which resets trouVide and draws a new random ball set.
            val intent = intent
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            Level30PlayClickListener(
                context,
                leftToRight,
                rightToLeft
            )
        )

        // Pause swaps its button for resume and detaches the ball and cancel/check listeners so
        // the board cannot change while paused.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        // Resume reverses pause; enableAll() builds a new cancel listener each time, replacing the
        // previous one.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }
        // Math.random() is in [0, 1), so truncating the product gives 0 to 7; for example 0.99 * 8
        // = 7.92 becomes 7.
        val random = (Math.random() * 8).toInt()
        // imageViews, lien and every varianteNBoule array are read with the same index, so each
        // must hold at least imageViews.size entries.
        for (index in imageViews.indices) {
            // The view slots are filled here from the ids in lien, so imageViews holds nothing
            // until this loop runs.
            imageViews[index] = findViewById<AppCompatImageView>(lien[index])
            when (random) {
                0 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante0Boule[index], theme))
                }
                1 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante1Boule[index], theme))
                }
                2 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante2Boule[index], theme))
                }
                3 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante3Boule[index], theme))
                }
                4 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante4Boule[index], theme))
                }
                5 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante5Boule[index], theme))
                }
                6 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante6Boule[index], theme))
                }
                7 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante7Boule[index], theme))
                }
                else -> return
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {

        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // trouVide says which hole cancel empties next: value k resets trou_user_(10 - k),
            // then advances to k + 1. At 10 no branch matches and cancel does nothing.
            when (trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    // Emptying trou_user_10 leaves the row incomplete, so check is hidden only in
                    // this branch.
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 2 }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 3 }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 4 }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 5 }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 6 }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 7 }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 8 }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 9 }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    // After trou_user_1 is cleared the counter is back at its starting value of
                    // 10.
                    trouVide = 10 }
            }
        }
    }


    // Tags every hole with the colour of its drawable, counts the holes matching the middle row
    // for the user and the phone, then shows both scores and the result.
    private fun verify() {
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Comparing constantState works because drawables inflated from the same resource share
        // one ConstantState. This tells which of the four user images the hole shows. Each hole
        // must hold a drawable, since reading constantState from a null drawable throws a
        // NullPointerException. If none of the four images match, the hole keeps whatever tag it
        // held before, so unmatched holes can still compare equal later.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // The middle row is matched against its own trou_m_ images but receives the same shared
        // tag values as the user row. That shared value is the only thing that makes holes of
        // different rows comparable.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // The phone row follows the same rule with its trou_phone_ images. It must map each colour
        // to the same tag field as the other two rows, or equal colours stop matching.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // Tags are compared with equals(), so every hole in all three rows must be tagged above
        // before these checks run. A user or phone hole is compared only with the middle hole at
        // the same index, never with other positions.
        val bouleCheckU1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val bouleCheckP1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val bouleCheckU2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val bouleCheckP2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val bouleCheckU3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val bouleCheckP3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val bouleCheckU4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val bouleCheckP4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val bouleCheckU5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val bouleCheckP5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val bouleCheckU6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val bouleCheckP6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val bouleCheckU7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val bouleCheckP7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val bouleCheckU8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val bouleCheckP8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val bouleCheckU9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val bouleCheckP9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val bouleCheckU10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val bouleCheckP10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each side gets one point per matching index, so each total ranges from 0 to 10. For
        // example, matches at indexes 1, 2 and 9 give 3.
        if (bouleCheckU1) bouleCorrecteU += 1
        if (bouleCheckP1) bouleCorrecteP += 1
        if (bouleCheckU2) bouleCorrecteU += 1
        if (bouleCheckP2) bouleCorrecteP += 1
        if (bouleCheckU3) bouleCorrecteU += 1
        if (bouleCheckP3) bouleCorrecteP += 1
        if (bouleCheckU4) bouleCorrecteU += 1
        if (bouleCheckP4) bouleCorrecteP += 1
        if (bouleCheckU5) bouleCorrecteU += 1
        if (bouleCheckP5) bouleCorrecteP += 1
        if (bouleCheckU6) bouleCorrecteU += 1
        if (bouleCheckP6) bouleCorrecteP += 1

        // Holes 7 to 10 are counted the same way as holes 1 to 6. The extra names hold the same
        // booleans, so the totals are unchanged.
        val correct7User = bouleCheckU7
        val correct7Phone = bouleCheckP7

        if (correct7User) bouleCorrecteU += 1
        if (correct7Phone) bouleCorrecteP += 1

        val correct8User = bouleCheckU8
        val correct8Phone = bouleCheckP8

        if (correct8User) bouleCorrecteU += 1
        if (correct8Phone) bouleCorrecteP += 1

        val correct9User = bouleCheckU9
        val correct9Phone = bouleCheckP9

        if (correct9User) bouleCorrecteU += 1
        if (correct9Phone) bouleCorrecteP += 1

        val correct10User = bouleCheckU10
        val correct10Phone = bouleCheckP10

        if (correct10User) bouleCorrecteU += 1
        if (correct10Phone) bouleCorrecteP += 1

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // This appends to the label's current text rather than replacing it. With bouleCorrecteU =
        // 7, a label reading "L" becomes "L 7 / 10". A second call would append again, to "L 7 /
        // 10 14 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        // The user wins only with strictly more matches: 6 to 5 is a win, while 5 to 5 is a draw,
        // and so is 0 to 0. A phone lead of any size is a loss.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            finished = true
            // Only a win writes FINISH, so a draw or loss leaves any earlier true value in place.
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor = sharedPref.edit()
            editor.putBoolean("FINISH", finished)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flags are reapplied each time focus returns, since a swipe that reveals the bars
        // clears them.
        if (hasFocus) hideSystemUI()
        // setOnClickListener replaces any earlier listener, so setting it on every focus change
        // still leaves exactly one. Tapping the table hides the bars again after the user has
        // swiped them in.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // The LAYOUT_ flags lay out the content as if the bars were already hidden. That way the
        // views don't shift when the bars appear or go away.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                // This uses IMMERSIVE without STICKY, so a swipe shows the bars and clears
                // HIDE_NAVIGATION and FULLSCREEN. They stay shown until this method runs again,
                // which is why the table click and focus changes call it.
                View.SYSTEM_UI_FLAG_IMMERSIVE
    }
}
