/*
 * Runs level 18 of a colour-matching game between the player and the phone. onCreate picks one of
 * eight fixed colour layouts for ten board holes and wires the menu cards. Once enableAll has
 * attached the listeners, each ball press goes through onTouch: it fills the player's next hole
 * and sets the phone's hole of the same number from the board colour, by correctBoule or
 * incorrectBoule. trouVide is the shared cursor: onTouch lowers it, the cancel listener raises it,
 * and enableAll reads it. verify, run from the check button, tags every hole by colour, counts
 * matches for both sides, shows scores and result, and on a win stores the level-19 unlock flag in
 * the default shared preferences.
 */
package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.AdRequest
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * Holds the same text as the key that onCreate reads and verify writes for the level-19 unlock
 * flag. Those two calls spell the key out as a literal, so renaming the key means changing all
 * three places together.
 */
private const val KEY_UNLOCK_19 = "UNLOCK19"

/**
 * Screen for level 18. Each press on one of the four coloured balls fills the next of ten holes,
 * from hole 1 to hole 10. trouVide counts the holes still empty: it starts at 10 and ends at 0.
 */
// This file shows part 4 of the Level18Activity class: the end-of-round check that compares each hole's
// drawable with the four colour choices and records the tags, counts the matches for the user and the phone,
// shows the scores and the result, and hides the system bars when the window gains focus.
// Used here, declared in other parts:
//   private fun disableAll()
class Level18Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Slot order is not numeric: trou_m_2 sits last, at index 9, so an index into this array is not
     * the hole number minus one.
     */
    private var lien = intArrayOf(
        R.id.trou_m_1,
        R.id.trou_m_3,
        R.id.trou_m_4,
        R.id.trou_m_5,
        R.id.trou_m_6,
        R.id.trou_m_7,
        R.id.trou_m_8,
        R.id.trou_m_9,
        R.id.trou_m_10,
        R.id.trou_m_2
    )
    /**
     * The next press fills hole number 11 - trouVide, so 10 fills hole 1 and 1 fills hole 10. The
     * cancel listener counts back up, but never past 10. At 0 the when blocks in onTouch have no
     * matching branch, so further presses fill nothing.
     */
    private var trouVide = 10

    /**
     * onCreate sets each entry from lien in the same order before giving it a board image, so
     * imageViews[9] is the view for trou_m_2. onTouch and verify look the same views up again by
     * id rather than through this array.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)


    /**
     * Number of holes where the phone's colour tag equals the board's tag. verify only adds to it,
     * starting from the 0 set here, and then compares it with bouleCorrecteU to choose win, draw
     * or loss.
     */
    private var bouleCorrecteP = 0
    /**
     * Number of holes where the player's colour tag equals the board's tag, counted in verify the
     * same way as the phone's. The score text shows it out of 10, so one check adds between 0 and
     * 10.
     */
    private var bouleCorrecteU = 0
    /**
     * Phone-side drawables in the fixed order blue, red, green, yellow. correctBoule uses the
     * index of the board colour, and incorrectBoule uses the next index, wrapping from 3 back to
     * 0. Reordering this array therefore changes which colour the phone shows in both methods.
     */
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )
    //référence des variantes des boules
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu
    )
    /**
     * Each varianteNBoule holds ten board colours indexed like lien, not by hole number. onCreate
     * gives entry m to the view lien[m], so entry 0 colours hole 1, entries 1 to 8 colour holes 3
     * to 10, and entry 9 colours hole 2. Here, for example, hole 3 gets green from entry 1 and
     * hole 2 gets blue from entry 9.
     */
    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu
    )
    /**
     * Every entry in this and the other variant arrays is one of the four trou_m drawables that
     * correctBoule, incorrectBoule and verify test for. A board hole showing anything else would
     * match none of their branches, so its phone hole image and its tag would stay as they were.
     */
    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )
    /**
     * Traced for this layout: entry 0 is yellow, so board hole 1 is yellow. When the player fills
     * hole 1, correctBoule puts trou_phone_jaune in phone hole 1. verify then tags both holes
     * JAUNE and adds one to bouleCorrecteP.
     */
    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )
    /**
     * Traced for this layout: hole 8 takes entry 6, yellow. Hole 8 is filled through
     * incorrectBoule, which moves yellow on to colorPhone[0], blue. So the phone misses hole 8
     * with this layout.
     */
    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune
    )
    /**
     * Traced for this layout: hole 4 takes entry 2, blue. Hole 4 is filled through incorrectBoule,
     * so the phone shows red there and misses. Hole 8 is missed the same way, so a full round
     * gives the phone 8 of 10 whichever layout onCreate picks.
     */
    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu
    )
    /**
     * Traced for this layout: hole 10 takes entry 8, blue. It is filled through correctBoule, so
     * phone hole 10 gets trou_phone_bleu and counts as a phone match.
     */
    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge
    )
    /**
     * onCreate picks this last layout when Math.random() is at least 0.875, since 0.875 times 8 is
     * 7. That is one draw in eight, the same chance as each of the other layouts.
     */
    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge
    )

    // Shows on the phone hole the same colour as the board hole
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Drawables are compared through constantState, which drawables loaded from the same
        // resource share. Comparing the Drawable objects themselves would fail, because
        // getDrawable returns a new Drawable on each call.
        if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {
            // A blue board hole gives colorPhone[0], the blue phone drawable. Every branch here
            // keeps the board colour's index, so the phone hole always shows the board's colour.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {
            // Green, index 2 in colorPhone, stays index 2, just as red stays index 1 in the branch
            // above.
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {
            // Yellow is the last test. A board hole showing none of the four colours falls through
            // every branch, and the phone hole keeps whatever image it already had.
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }

    }

    // Shows on the phone hole the next colour after the board hole's one
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Uses the same constantState tests as correctBoule, but each branch picks the phone
        // colour one step later in colorPhone. The phone hole therefore never shows the colour of
        // the board hole it was given.
        if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {
            // Blue, index 0, becomes red, index 1.
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {
            // Red, index 1, becomes green, index 2.
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {
            // Green, index 2, becomes yellow, index 3.
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {
            // Yellow wraps round to colorPhone[0], blue, which closes the cycle blue, red, green,
            // yellow.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }

    }


    /**
     * onCreate loads this flag from the preference UNLOCK19, using the false set here as the
     * default. verify sets it to true and saves it only when the player beats the phone.
     */
    var unlock = false
    val time: Long = 15000
    /**
     * Colour tags that verify puts on the player, board and phone holes. Only their equality
     * matters, because verify compares two views' tags with == and never shows the text.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"


    /**
     * Handles presses on the four ball views. enableAll registers this activity as their touch
     * listener and disableAll removes it, so presses made while paused or after verify never reach
     * this method.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // The ball views are looked up again on every touch event and compared with v by
        // reference. Only the block for the ball that was touched acts; any other view falls
        // through to the final return.
        val ballBleu : AppCompatImageView? = findViewById(R.id.ball_bleu)
        val ballRouge : AppCompatImageView? = findViewById(R.id.ball_rouge)
        val ballVerte : AppCompatImageView? = findViewById(R.id.ball_verte)
        val ballJaune : AppCompatImageView? = findViewById(R.id.ball_jaune)

        // In each colour block, the pressed colour only decides the player's hole image. The phone
        // hole is set from the board hole alone, so the phone's result for a hole never depends on
        // what the player picks.
        if (v == ballBleu){
            // Only ACTION_DOWN fills a hole, so one tap fills exactly one hole. Move and up events
            // from the same press skip the block. A null event fails the test, because
            // event?.action is then null.
            if (event?.action == MotionEvent.ACTION_DOWN){
                // trouVide selects the hole: 10 fills hole 1, 9 fills hole 2, and so on down to 1,
                // which fills hole 10. At 0 no branch runs.
                when(trouVide){

                    // Last hole. After filling hole 10 the check button is shown and given the
                    // listener that calls verify, so scoring can only start once all ten holes are
                    // full.
                    1 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_10)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Setting 0 here makes later presses fall outside every branch until
                        // cancel raises trouVide again.
                        trouVide = 0
                        val check : AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        // The check listener is attached here, and by enableAll, once the tenth
                        // hole is filled.
                        // In this method trouVide only decreases, so this block runs at most once
                        // across the four colour branches.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }

                    // Hole 9 goes through correctBoule, so the phone copies the board colour.
                    2 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_9)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView= findViewById(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }
                    // Hole 8 and hole 4 are the only holes filled through incorrectBoule. The
                    // phone's colour there never matches the board, which gives the phone its two
                    // misses out of ten.
                    3 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
                        incorrectBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    // Hole 7, like holes 1, 2, 3, 5, 6, 9 and 10, uses correctBoule.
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
                    // Hole 4 is the second incorrectBoule hole, reached when trouVide is 7.
                    7 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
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
                    // Hole 2 looks up trou_m_2 by id, so it gets the board colour that onCreate
                    // took from entry 9 of the variant.
                    9 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM, trouPhone)
                        val trouUser : AppCompatImageView = findViewById(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    // First press of a round: trouVide starts at 10 and leaves at 9.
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

        // Same hole sequence as the blue block. Only the drawable put in the player's hole
        // differs, choix_rouge_user, which verify later reads back as the tag ROUGE.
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
                        // A new OnClickListener replaces any earlier one on check. Reaching hole
                        // 10 again after a cancel therefore leaves a single listener that calls
                        // verify.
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
                    // As in every colour block, hole 8 passes through incorrectBoule whichever
                    // ball filled it.
                    3 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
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
                    // Hole 4 through incorrectBoule again, matching the other three colour blocks.
                    7 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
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

        // Green block, the same as the others apart from choix_vert_user, which verify tags VERT.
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
                    // Hole 8 for green, again through incorrectBoule.
                    3 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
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
                    // Hole 4 for green, again through incorrectBoule.
                    7 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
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

        // Yellow block; choix_jaune_user is what verify tags JAUNE.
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
                    // Hole 8 for yellow, through incorrectBoule as in the other blocks.
                    3 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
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
                    // Hole 4 for yellow, through incorrectBoule as in the other blocks.
                    7 -> {
                        val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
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
                    // Hole 1 for yellow; as in every block, hole 1 is filled first because
                    // trouVide starts at 10.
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

        // Returning true consumes every event on the ball, including ACTION_MOVE and ACTION_UP, so
        // the view's own touch handling does not run afterwards.
        return true
    }


    /**
     * Created in onCreate with the ad unit id from resources and asked to load straight away, so
     * loading overlaps play. The activity passes itself to Level18AdClickListener.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Default shared preferences of the app, assigned in onCreate. verify writes the unlock flag
     * through it, so verify cannot run before onCreate has set this.
     */
    private lateinit var sharedPref: SharedPreferences
    
    /**
     * Builds the screen, restores the unlock flag, wires the menu cards and draws one random board
     * layout. Ball presses only work after enableAll attaches the touch listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before any findViewById, including the ball lookups in onTouch,
        // because every id used in this class comes from it.
        setContentView(R.layout.activity_game)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // loadAd starts an asynchronous load with an empty request, and onCreate carries on
        // without waiting for it.
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        //Se servir pour stocker des données en sauvegardant les préférences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        //Récupère le niveau débloqué à partir des préférences
        unlock = sharedPref.getBoolean("UNLOCK19", unlock)
        // Both slide animations go to Level18PlayClickListener. verify loads its own copy of
        // left_to_right when it runs.
        val inFromLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val inFromRightAnimation = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        // Puts the level-18 title string into the heading view.
        val montrerLevelN = findViewById<AppCompatTextView>(R.id.level_n)
        montrerLevelN.text = getString(R.string.level_18)
        // Going to level selection starts SelectLevelActivity and finishes this one, so Back from
        // there does not return to this round.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@Level18Activity, SelectLevelActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
        // Restarts the round by starting this activity again and finishing the current instance.
        // The new instance runs onCreate, so it draws a fresh layout, and trouVide and both
        // counters start from their initial values.
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Inside the anonymous listener, intent resolves to the activity's own launch
                // Intent, so the restart reopens this level with the same extras.
                val intent = intent
                startActivity(intent)
                finish()
            }
        })
        // Home only finishes this activity, which returns to whichever screen is below it in the
        // task.
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        // The play card's behaviour belongs to Level18PlayClickListener, which receives this
        // activity and the two animations.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(Level18PlayClickListener(this, inFromLeftAnimation, inFromRightAnimation))
        // Pausing swaps the pause card for the resume card and strips the ball, cancel and check
        // listeners, so the board cannot change while paused.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
                // disableAll also drops the check listener when all holes are full. Resuming puts
                // it back through the trouVide == 0 test in enableAll.
                disableAll()
            }
        })
        // Resuming reverses the pause: it swaps the cards back and reattaches the listeners
        // through enableAll.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
                enableAll()
            }
        })
        // verify makes this button visible only on a win. Its click is handled by
        // Level18AdClickListener, which gets this activity.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level18AdClickListener(this))
        // Choisit au hasard une des huit variantes de boules (0 à 7)
        val variante = (Math.random() * 8).toInt()
        // Math.random() returns a value in [0, 1), so multiplying by 8 and truncating with toInt
        // gives 0 to 7, each with the same chance. For example, 0.93 gives 7.44, which truncates
        // to 7.
        for (m in imageViews.indices) {
            // Casting to AppCompatImageView? keeps a missing view as null, and the ?. calls below
            // then skip it instead of failing.
            imageViews[m] = findViewById<View>(lien[m]) as AppCompatImageView?
            when (variante) {
                // Each branch takes entry m of one variant, so the colour of view lien[m] comes
                // from index m. With variant 0, m = 9 gives trou_m_2 the blue of
                // variante0Boule[9].
                0 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante0Boule[m], theme))

                }
                1 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante1Boule[m], theme))

                }

                2 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante2Boule[m], theme))
                }
                3 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante3Boule[m], theme))

                }

                4 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante4Boule[m], theme))
                }
                5 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante5Boule[m], theme))

                }

                6 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante6Boule[m], theme))
                }

                // variante is set once before the loop, so all ten holes take their colours from
                // the same array.
                7 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante7Boule[m], theme))

                }
                else -> return
            }
        }
    }
    /**
     * Removes every listener a player could use to change the board. Pause calls it, and so does
     * verify before scoring. Views stay on screen, so the holes keep showing their state.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll(){
        // Passing null removes the touch listener, so ACTION_DOWN on a ball no longer reaches
        // onTouch.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        // Cancel stops working too, so a hole cannot be emptied while paused or after the result
        // is shown.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        // Check is cleared even when visible, so a full round cannot be scored while paused.
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }
    /**
     * Counterpart of disableAll. It restores the ball, check and cancel listeners according to the
     * current trouVide.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll(){
        // Passing this works because the activity implements View.OnTouchListener. All four balls
        // share one onTouch, which tells them apart by comparing v.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // The check listener is restored only when the round is already full. Otherwise onTouch
        // attaches it once hole 10 is filled.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View?) {
                    verify()
                }
            })
        }
        // Cancel undoes the last filled hole, hole 10 - trouVide, and raises trouVide by one. Only
        // the player's hole is cleared. The phone hole keeps its image, but the next press for
        // that hole sets it again from the same board hole, so it ends up the same.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // At 10 nothing has been filled and no branch runs, so trouVide never rises above
                // 10.
                when (trouVide) {
                    // Undoing hole 10 also hides check again, so verify cannot be started while a
                    // hole is empty.
                    0 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 1
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        // Undoing hole 1 returns the round to its starting state, trouVide = 10.
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 10
                    }
                }
            }
        })

    }

    /**
     * Assigned in verify from sharedPref.edit(), and only on the winning path.
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Works in three passes: it tags all 30 holes by colour, compares the tags hole by hole, then
     * writes the scores and result. It adds to the two class counters rather than setting them.
     */
    private fun verify() { // Vérifie si la partie est gagnée ou perdue et affiche le résultat
        val cover = AnimationUtils.loadAnimation(this, R.anim.left_to_right) // Animation du couvercle
        // partie user
        disableAll() // Désactive les clics
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(cover) // Active le couvercle
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE // Cache le couvercle
        // With both cards hidden, neither can be tapped to call enableAll, so the ball listeners
        // stay off after the result is shown.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE // Cache le menu de pause
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE // Cache le menu de reprise de partie

        // Player holes carry the choix_*_user drawables that onTouch set. The chain tags each hole
        // with the colour whose drawable shares its constantState; a hole matching none keeps the
        // tag it had.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { // Si premier trou = bleu
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue // Définit la tag bleu
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { // Si premier trou = rouge
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed // Définit la tag rouge
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { // Si premier trou = vert
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen // Définit la tag vert
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { // Si premier trou = jaune
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow // Définit la tag jaune
        }
        // Board holes carry the trou_m drawables set in onCreate. Tagging them with the same
        // strings as the player and phone holes is what makes the three drawable families
        // comparable.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { // Si deuxième trou = bleu
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue // Définit la tag bleu
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { // Si deuxième trou = rouge
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed // Définit la tag rouge
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { // Si deuxième trou = vert
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen // Définit la tag vert
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { // Si deuxième trou = jaune
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow // Définit la tag jaune
        }

        // partie phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { // Si premier trou = bleu
            // Phone holes hold trou_phone drawables chosen by correctBoule or incorrectBoule, and
            // get the same four tags.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue // Définit la tag bleu
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { // Si premier trou = rouge
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed // Définit la tag rouge
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { // Si premier trou = vert
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen // Définit la tag vert
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { // Si premier trou = jaune
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow // Définit la tag jaune
        }

        // idem pour les autres trous
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow }

        // Board hole 2 holds entry 9 of the chosen variant, since lien lists trou_m_2 last. The
        // tag is read from the view itself, so that ordering does not affect the comparison.
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow }

        // Phone hole 2 was set through correctBoule, so its tag here equals the board tag of hole
        // 2.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow }

        // For hole 3, as for every hole except 4 and 8, the phone drawable came from correctBoule,
        // so this tag matches board hole 3.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow }

        // Board hole 4's tag is the one the phone is made to miss.
        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow }

        // Phone hole 4 came from incorrectBoule, so its tag is the next colour in the cycle. For
        // example, a ROUGE board hole gives a VERT phone tag here.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow }

        // Phone hole 8 also came from incorrectBoule, so its tag differs from board hole 8. A
        // JAUNE board hole, for example, gives BLEU here.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow }

        // Player hole 10 is the last one filled; until it was filled, check was not visible, so
        // every player hole has a colour here.
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow }

        // Phone hole 10 is tagged last. After this line all 30 views carry tags drawn from the
        // four colour strings.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow }

        // Variables pour le user et le phone portant sur leurs boules de résultat
        val bc1U = findViewById<AppCompatImageView>(R.id.trou_user_1).tag== findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Each bcN pair compares hole N's player tag and phone tag with the board tag. == on the
        // tags calls equals, and the tags are always among the four String fields, so equal
        // colours compare true.
        val bc1P = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag== findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val bc2U = findViewById<AppCompatImageView>(R.id.trou_user_2).tag== findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val bc2P = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag== findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val bc3U = findViewById<AppCompatImageView>(R.id.trou_user_3).tag== findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val bc3P = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag== findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val bc4U = findViewById<AppCompatImageView>(R.id.trou_user_4).tag== findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        // After a full round bc4P is false, because phone hole 4 came from incorrectBoule.
        val bc4P = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag== findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val bc5U = findViewById<AppCompatImageView>(R.id.trou_user_5).tag== findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val bc5P = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag== findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val bc6U = findViewById<AppCompatImageView>(R.id.trou_user_6).tag== findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val bc6P = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag== findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val bc7U = findViewById<AppCompatImageView>(R.id.trou_user_7).tag== findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val bc7P = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag== findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val bc8U = findViewById<AppCompatImageView>(R.id.trou_user_8).tag== findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        // bc8P is false for the same reason as bc4P: phone hole 8 came from incorrectBoule.
        val bc8P = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag== findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val bc9U = findViewById<AppCompatImageView>(R.id.trou_user_9).tag== findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val bc9P = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag== findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val bc10U = findViewById<AppCompatImageView>(R.id.trou_user_10).tag==findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        // This is the last of the twenty comparisons. The lines below turn them into the two
        // counts.
        val bc10P = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag==findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each true comparison adds one. If the player matches 9 holes, bouleCorrecteU rises by 9.
        if(bc1U) {bouleCorrecteU++}
        // With holes 4 and 8 missed, the phone side adds 8 in total over the ten holes.
        if(bc1P){bouleCorrecteP++}
        if(bc2U) {bouleCorrecteU++}
        if(bc2P) {bouleCorrecteP++}
        if(bc3U) {bouleCorrecteU++}
        if(bc3P) {bouleCorrecteP++}
        if(bc4U) {bouleCorrecteU++}
        if(bc4P) {bouleCorrecteP++}
        if(bc5U) {bouleCorrecteU++}
        if(bc5P) {bouleCorrecteP++}
        if(bc6U) {bouleCorrecteU++}
        if(bc6P) {bouleCorrecteP++}
        if(bc7U) {bouleCorrecteU++}
        if(bc7P) {bouleCorrecteP++}
        if(bc8U) {bouleCorrecteU++}
        if(bc8P) {bouleCorrecteP++}
        if(bc9U) {bouleCorrecteU++}
        if(bc9P) {bouleCorrecteP++}
        if(bc10U) {bouleCorrecteU++}
        // After this line each counter has risen by between 0 and 10 during this call.
        if(bc10P) {bouleCorrecteP++}

        //SCORES
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE // Affiche le score du user
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE // Idem pour le phone
        // The score is appended to whatever text the view already held, followed by a space and,
        // for example, 9 / 10.
        findViewById<AppCompatTextView>(R.id.score_user).text = "${findViewById<AppCompatTextView>(R.id.score_user).text} $bouleCorrecteU / 10" // Texte contenant le score final
        // The phone score is built the same way; after a full round it ends with 8 / 10.
        findViewById<AppCompatTextView>(R.id.score_phone).text = "${findViewById<AppCompatTextView>(R.id.score_phone).text} $bouleCorrecteP / 10" // Texte contenant le score final

        //RESULTAT
        when {
            // A win needs strictly more matches than the phone. With the phone at 8, a player with
            // 9 or 10 wins, 8 draws, and 7 or fewer loses.
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_win) // Affiche la victoire
                // The next-level button appears only on this branch.
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE // Affiche le bouton niveau suivant
                // unlock is set before it is saved, so the field and the stored preference agree.
                unlock = true // Passage à vrai de la variable

                // A fresh editor is taken for each save, and this is the only place verify writes
                // preferences.
                editor = sharedPref.edit() // Raccourci sharedpref
                // This is the same key onCreate reads back, so the next launch of this screen
                // starts with unlock true.
                editor.putBoolean("UNLOCK19", unlock) // Sauvegarde la nouvelle progression de l'utilisateur
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background, with no result to check.
                editor.apply() // Validation de la Sauvegarde
            }
            // Equal counts, such as 8 against 8, show the draw text and leave the next-level
            // button and the stored flag unchanged.
            bouleCorrecteP == bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_draw)
            } // Affiche l'égalité
            else -> {
                // Every remaining case has the phone ahead; no preference is written and the
                // next-level button stays as it was.
                findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_lose)
            } // Affiche la défaite
        }
    }

    /**
     * Called whenever the window gains or loses focus, for example around a dialog or the
     * notification shade. The bars are hidden again only when focus is gained; losing focus hides
     * nothing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) { hideSystemUI() } // Quand la fenêtre reprend le focus, le programme cache de nouveau la system ui
        // Tapping the table also hides the bars. The listener is set again on every focus change,
        // and each call replaces the previous one.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    /**
     * Hides the status and navigation bars by setting visibility flags on the window's decor view.
     */
    private fun hideSystemUI() { // Cache la system ui dans le niveau
        // The three LAYOUT flags lay the content out as if the bars were hidden, so it does not
        // shift when they reappear. HIDE_NAVIGATION and FULLSCREEN hide the bars, and IMMERSIVE
        // keeps them hidden through ordinary touches until the user swipes in from an edge.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }
}
