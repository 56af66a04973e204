/*
 * Runs one level of a colour-guessing game. onCreate picks one of eight hidden ten-colour rows at
 * random. The player then fills ten holes in order by touching four coloured balls, and each fill
 * also sets the phone hole at the same position. That phone hole copies the hidden colour, except
 * for one hole from 3 to 10, chosen by randomDecision, which gets a shifted colour. When all ten
 * holes are filled, the check view calls verify, which reads every hole's colour back from its
 * drawable, counts matches for both rows and stores the UNLOCK24 flag on a player win. enableAll
 * attaches the handlers and disableAll removes them; all handlers read and change the empty-hole
 * count kept in trouVide.
 */
package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R
import com.norvelin.android.R.drawable.trou_m_bleu
import com.norvelin.android.R.drawable.trou_m_jaune
import com.norvelin.android.R.drawable.trou_m_rouge
import com.norvelin.android.R.drawable.trou_m_vert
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
import android.view.animation.Animation

/**
 * Same text as the literal key that onCreate reads and verify writes. The key has to stay
 * identical in both calls, or the flag would be written under one name and read under another.
 */
private const val KEY_UNLOCK_24 = "UNLOCK24"

// Colour-matching helpers compare the displayed ball drawable against the reference colours.
/**
 * Level screen where each touch on one of four colored balls fills the next hole of a ten-hole
 * row, from hole 1 to hole 10. The activity is itself the touch listener for the ball views.
 */
// Level screen: ads, preferences, the menu buttons, the random ball colour variant, and the
// enabling and disabling of the ball and button touch handlers.
class Level23Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Default preferences of the application, set in onCreate. verify writes the unlock flag
     * through it, so onCreate must have run before any check click.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * Assigned only in verify, on a win, just before the flag is written.
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Player's match count. verify raises it once per hole whose tag equals the hidden hole's tag.
     * It starts at 0 and is never reset here, so one full check leaves it between 0 and 10.
     */
    private var bouleCorrecteU: Int = 0
    /**
     * Number of player holes still empty: 10 at start, minus one per ball touch, plus one per
     * cancel. With the value n, the next touch fills hole 11 − n, so 10 fills hole 1 and 1 fills
     * hole 10. 0 means the row is full, and only at 0 is the check view shown and wired to verify.
     */
    private var trouVide: Int = 10
    /**
     * Phone's match count, built the same way as the player's. Holes 1 and 2 always get the hidden
     * colour, and exactly one hole from 3 to 10 gets a colour that differs from it, so a full row
     * ends with this at 9.
     */
    private var bouleCorrecteP: Int = 0
    /**
     * Mirror of the stored UNLOCK24 flag. onCreate reads it with false as the default, and verify
     * sets it to true on a win just before saving it.
     */
    var unlock: Boolean = false

    val time: Long = 15000

    /**
     * Colour labels that verify writes into each hole's view tag. Matches are decided by comparing
     * these strings, so the player, hidden and phone rows all share the same four values.
     */
    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"

    // Which variante.
    private var randomDecision: Int = (Math.random() * (8 * 10)).toInt() + 1

    // Array des ID levels.
    private var lien: IntArray = intArrayOf(
        /*1*/ R.id.trou_m_1,
        /*2*/ R.id.trou_m_2,
        /*3*/ R.id.trou_m_3,
        /*4*/ R.id.trou_m_4,
        /*5*/ R.id.trou_m_5,
        /*6*/ R.id.trou_m_6,
        /*7*/ R.id.trou_m_7,
        /*8*/ R.id.trou_m_8,
        /*9*/ R.id.trou_m_9,
        /*10*/ R.id.trou_m_10
    )

    // Array des drawable.
    private var colorPhone: IntArray = intArrayOf(
            R.drawable.trou_phone_bleu,
            R.drawable.trou_phone_rouge,
            R.drawable.trou_phone_vert,
            R.drawable.trou_phone_jaune
    )

    // Array imageView.
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls<AppCompatImageView>(10)

    // Contenu des variantes de boules
    internal var variante0Boule =
            intArrayOf(trou_m_bleu, trou_m_jaune, trou_m_bleu, trou_m_vert, trou_m_rouge, trou_m_vert, trou_m_rouge, trou_m_jaune, trou_m_vert, trou_m_bleu)
    /**
     * Each variante array lists the ten hidden drawables for holes 1 to 10 in order, and onCreate
     * copies one of them into the hidden row. Every entry is one of the four trou_m colours, which
     * is what correctBoule, incorrectBoule and verify need to recognise a hole.
     */
    internal var variante1Boule =
            intArrayOf(trou_m_bleu, trou_m_vert, trou_m_bleu, trou_m_jaune, trou_m_vert, trou_m_rouge, trou_m_jaune, trou_m_vert, trou_m_rouge, trou_m_jaune)
    /**
     * A row may repeat a colour any number of times; onTouch accepts any ball for any hole, so
     * repeats are no problem for the player.
     */
    internal var variante2Boule =
            intArrayOf(trou_m_jaune, trou_m_bleu, trou_m_jaune, trou_m_rouge, trou_m_vert, trou_m_bleu, trou_m_vert, trou_m_rouge, trou_m_jaune, trou_m_bleu)
    internal var variante3Boule =
            intArrayOf(trou_m_jaune, trou_m_rouge, trou_m_jaune, trou_m_bleu, trou_m_rouge, trou_m_bleu, trou_m_rouge, trou_m_vert, trou_m_vert, trou_m_jaune)
    internal var variante4Boule =
            intArrayOf(trou_m_vert, trou_m_bleu, trou_m_vert, trou_m_jaune, trou_m_rouge, trou_m_bleu, trou_m_rouge, trou_m_vert, trou_m_jaune, trou_m_jaune)
    internal var variante5Boule =
            intArrayOf(trou_m_vert, trou_m_rouge, trou_m_vert, trou_m_jaune, trou_m_bleu, trou_m_vert, trou_m_bleu, trou_m_rouge, trou_m_vert, trou_m_rouge)
    internal var variante6Boule =
            intArrayOf(trou_m_rouge, trou_m_bleu, trou_m_rouge, trou_m_vert, trou_m_vert, trou_m_bleu, trou_m_vert, trou_m_bleu, trou_m_rouge, trou_m_rouge)
    internal var variante7Boule =
            intArrayOf(trou_m_rouge, trou_m_rouge, trou_m_rouge, trou_m_vert, trou_m_bleu, trou_m_jaune, trou_m_vert, trou_m_rouge, trou_m_bleu, trou_m_vert)

    /**
     * Shows in the phone hole the same colour as the hidden hole. The hidden drawable's
     * ConstantState is compared with that of each freshly loaded trou_m resource, relying on
     * drawables loaded from the same resource sharing their ConstantState. The first match picks
     * the phone drawable at the same colorPhone index. If no colour matches, the phone hole keeps
     * its current image.
     */
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        if (trouM.drawable.constantState == resources.getDrawable(trou_m_bleu, theme).constantState) {
            // colorPhone is ordered blue, red, green, yellow (indexes 0 to 3). Both mapping
            // methods depend on that order, so reordering the array changes what the phone shows.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Shows a colour that always differs from the hidden one by taking the next colorPhone entry.
     * Because no colour maps to itself, a hole filled this way never counts as a phone match in
     * verify.
     */
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        if (trouM.drawable.constantState == resources.getDrawable(trou_m_bleu, theme).constantState) {
            // Hidden blue becomes colorPhone[1], the red phone drawable.
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_jaune, theme).constantState) {
            // Yellow wraps to index 0, closing the cycle blue → red → green → yellow → blue.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    // Puts the touched ball's color into the next empty hole and counts the empty holes down;
    // once the last hole is filled, the check button is shown.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Tach ble a
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only ACTION_DOWN acts, so one press fills one hole even though the move and up
            // events of the same gesture also arrive here.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // trouVide picks the hole: the branch for n fills hole 11 − n and stores n − 1. At
                // 0 no branch matches, so a touch on a full row changes nothing.
                when (trouVide) {
                    1 -> {
                        // randomDecision is drawn once per activity, in 1..80. Each block of ten
                        // values makes exactly one hole from 3 to 10 wrong for the phone; here it
                        // is hole 10, for 71..80. For example, a randomDecision of 45 falls in
                        // 41..50, so only hole 7 goes through incorrectBoule.
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        // The player hole shows the user version of the touched colour, which
                        // verify later maps back to the blue tag.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Reaching 0 marks the row as full; cancel and enableAll both test for
                        // this value.
                        trouVide = 0

                        // The check view appears only once the tenth hole is filled, so verify is
                        // never reached through it on a partly empty row.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        // A new listener is set on each fill of hole 10, replacing the previous
                        // one. disableAll clears it, while cancel only hides the view.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    // One hole is still empty after this branch; hole 9 is the phone's wrong hole
                    // when randomDecision is 61..70.
                    2 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }
                    // Hole 8, phone wrong for 51..60.
                    3 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    // Hole 7, phone wrong for 41..50.
                    4 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    // Hole 6, phone wrong for 31..40.
                    5 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    // Hole 5, phone wrong for 21..30.
                    6 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    // Hole 4, phone wrong for 11..20.
                    7 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        // Hole 3 is the lowest hole that can be wrong for the phone, for
                        // randomDecision in 1..10.
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        // Holes 1 and 2 have no randomDecision test and are always copied exactly,
                        // so at least two phone holes match the hidden row.
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    // The first touch of a round lands here, with trouVide still at its start
                    // value of 10.
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                }
            }
        }

        // The red ball follows the same flow as the blue one, with the same hole order and phone
        // rule; only the drawable put into the player hole differs.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        // choix_rouge_user is the drawable that verify later tags as red.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                }
            }
        }

        // Green repeats the same flow. All four ball blocks have to stay in step, because a
        // different hole order in one of them would make that ball fill other holes than the rest.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        // choix_vert_user is the drawable that verify later tags as green.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                }
            }
        }

        // The yellow block is the last copy of the flow; like the others, it does nothing when
        // trouVide is 0.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        // choix_jaune_user is the drawable that verify later tags as yellow.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }
                }
            }
        }

        // The event is consumed for every view and every action, so no other handler receives
        // touches that reach this listener.
        return true
    }

    /**
     * Interstitial ad, created and loaded in onCreate. It is internal, so other classes of the
     * module can reach it.
     */
    internal lateinit var mInterstitialAd: InterstitialAd


    /**
     * Builds the screen: it loads the ad, reads the unlock flag, wires the menu buttons and gives
     * the hidden row its colours. The ball touch handlers are not attached here, so no hole can be
     * filled until enableAll runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        val context = this
        mInterstitialAd = InterstitialAd(context)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // loadAd starts the request without blocking, so the ad loads while the level is being
        // played.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // This is the same default preference file that verify writes to, so a win stored in one
        // run is read back here in the next.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // unlock is still false at this point, so a missing entry reads as locked.
        unlock = sharedPref.getBoolean("UNLOCK24", unlock)

        // Both slide animations are only handed to Level23PlayClickListener; this method never
        // starts them itself.
        val appearLeftToRight = AnimationUtils.loadAnimation(context, R.anim.left_to_right)
        val appearRightToLeft = AnimationUtils.loadAnimation(context, R.anim.right_to_left)

        val levelNumber = findViewById<AppCompatTextView>(R.id.level_n)
        levelNumber.text = getString(R.string.level_23)

        // Opens the level list and finishes this screen, so Back does not return to the unfinished
        // level.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this@Level23Activity, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Restarts by launching this activity's own intent and then finishing. The new instance
        // draws a fresh variant in onCreate and a fresh randomDecision when its fields are set up.
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            val intent = this@Level23Activity.intent
            startActivity(intent)
            finish()
        }

        // Home only finishes, which returns to the screen below this one in the back stack.
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener { finish() }

        // Play goes to Level23PlayClickListener, which receives this activity and both animations.
        // enableAll is internal, so code in other classes of the module, such as that listener,
        // can reach it.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            Level23PlayClickListener(this, appearLeftToRight, appearRightToLeft)
        )

        // Pause swaps itself for resume and removes every ball, check and cancel handler, so no
        // hole can change while the game is paused.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }

        // Resume swaps the views back and restores the handlers through enableAll, which re-wires
        // check only when the row is full.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        // Its click goes to Level23NextClickListener; verify makes the button visible only on a
        // win.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(
            Level23NextClickListener(this@Level23Activity)
        )

        // Picks the hidden row. Math.random() is in [0, 1), so multiplying by 8 and truncating
        // gives 0 to 7, one value per variante array; for example, 0.9 gives 7. This draw is
        // separate from randomDecision, so which hole the phone misses does not depend on the row.
        val variant = (Math.random() * 8).toInt()

        // imageViews is filled in lien order, so index 0 is hole 1 and index 9 is hole 10,
        // matching the order of the variante arrays.
        for (number in imageViews.indices) {
            // findViewById returns null for an id that the layout lacks, and the safe calls below
            // then skip that hole.
            imageViews[number] = findViewById(lien[number])
            // The when sits inside the loop, but variant is fixed, so all ten holes take their
            // colours from the same array.
            when (variant) {
                0 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante0Boule[number], theme)
                )
                1 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante1Boule[number], theme)
                )
                2 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante2Boule[number], theme)
                )
                3 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante3Boule[number], theme)
                )
                4 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante4Boule[number], theme)
                )
                5 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante5Boule[number], theme)
                )
                6 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante6Boule[number], theme)
                )
                7 -> imageViews[number]?.setImageDrawable(
                    resources.getDrawable(variante7Boule[number], theme)
                )
                else -> return
            }
        }

    }

    /**
     * Detaches the touch handler from all four balls and clears the cancel and check clicks. Views
     * stay as they are, so a full row still shows check, but clicking it then does nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)

        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)

    }

    /**
     * Attaches this activity as the touch listener of all four balls and installs cancel. check
     * gets verify only when trouVide is 0, so resuming with empty holes leaves check without a
     * click action.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }

        // Cancel empties the last filled hole of the player's row
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Cancel undoes the latest fill: with n empty holes it clears hole 10 − n and stores n
            // + 1, so a trouVide of 3 clears hole 7 and becomes 4. At 10 no branch matches, so
            // cancel on an empty row does nothing.
            when (trouVide) {
                0 -> {
                    // Leaving the full state also hides check. Its listener stays set, but a GONE
                    // view receives no clicks, and the next fill of hole 10 sets the listener
                    // again.
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                // Only the player hole is reset. The phone hole keeps its colour until the player
                // refills that hole, which recomputes the same colour because the hidden row and
                // randomDecision do not change.
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Back at 10, the next ball touch fills hole 1 again.
                    trouVide = 10
                }
            }
        }

    }


    // Tags every hole with the colour of its drawable, then counts the player's and the
    // phone's holes whose colour matches the hidden row and shows the result.
    private fun verify() {
        val animSlide: Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // The handlers are removed first, so no ball or cancel can change a hole while the rows
        // are being read.
        disableAll()
        // The cover animation starts just before the view is set GONE.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animSlide)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Pause and resume are hidden as well, so resume cannot call enableAll and restore the
        // check click, which would let verify run again and add to the same counters.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Each hole's drawable is turned back into a colour tag by comparing ConstantState with
        // the user, trou_m or trou_phone drawables of its row. A view that matches none of them
        // keeps whatever tag it already had.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }
        // The hidden hole is tagged from the trou_m drawable that onCreate placed in it.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }
        // The phone hole is tagged from the colour that correctBoule or incorrectBoule set when
        // the player filled this hole.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }
        // Hole 2 repeats the three tests of hole 1 on its own views; holes 3 to 10 follow in the
        // same order.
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
        // Hole 3 is the first whose phone tag can differ from the hidden one, when randomDecision
        // is in 1..10.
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
        // Hole 10 is filled last and cleared first. Because check is reachable only at trouVide 0,
        // this hole always holds a player colour when verify runs.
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
        // The tag of phone hole 10 is the shifted colour only when randomDecision is in 71..80.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // Tags are the shared String labels, so == compares their text. Each user/phone pair tests
        // one row against the hidden row at the same hole.
        val userMatch1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // phoneMatch is false for exactly one of holes 3 to 10, because incorrectBoule never gives
        // the hidden colour.
        val phoneMatch1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val userMatch2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val phoneMatch2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val userMatch3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val phoneMatch3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val userMatch4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val phoneMatch4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val userMatch5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val phoneMatch5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val userMatch6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val phoneMatch6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val userMatch7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val phoneMatch7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val userMatch8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val phoneMatch8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val userMatch9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val phoneMatch9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val userMatch10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val phoneMatch10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each true match raises its counter by one. The counters are fields, so they add to
        // whatever value they already hold.
        if (userMatch1) {
            bouleCorrecteU = ++bouleCorrecteU
        }
        if (phoneMatch1) {
            bouleCorrecteP = ++bouleCorrecteP
        }
        if (userMatch2) {
            bouleCorrecteU = ++bouleCorrecteU
        }
        if (phoneMatch2) {
            bouleCorrecteP = ++bouleCorrecteP
        }
        if (userMatch3) {
            bouleCorrecteU = ++bouleCorrecteU
        }
        if (phoneMatch3) {
            bouleCorrecteP = ++bouleCorrecteP
        }
        if (userMatch4) {
            bouleCorrecteU = ++bouleCorrecteU
        }
        if (phoneMatch4) {
            bouleCorrecteP = ++bouleCorrecteP
        }
        if (userMatch5) {
            bouleCorrecteU = ++bouleCorrecteU
        }
        if (phoneMatch5) {
            bouleCorrecteP = ++bouleCorrecteP
        }
        if (userMatch6) {
            bouleCorrecteU = ++bouleCorrecteU
        }
        if (phoneMatch6) {
            bouleCorrecteP = ++bouleCorrecteP
        }
        if (userMatch7) {
            bouleCorrecteU = ++bouleCorrecteU
        }
        if (phoneMatch7) {
            bouleCorrecteP = ++bouleCorrecteP
        }
        if (userMatch8) {
            bouleCorrecteU = ++bouleCorrecteU
        }
        if (phoneMatch8) {
            bouleCorrecteP = ++bouleCorrecteP
        }
        if (userMatch9) {
            bouleCorrecteU = ++bouleCorrecteU
        }
        if (phoneMatch9) {
            bouleCorrecteP = ++bouleCorrecteP
        }
        if (userMatch10) {
            bouleCorrecteU = ++bouleCorrecteU
        }
        if (phoneMatch10) {
            bouleCorrecteP = ++bouleCorrecteP
        }

        // Both scores become visible only at this point.
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // Appends to the text the view already holds; a score of 7, for example, adds " 7 / 10"
        // after it.
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"
        // Strictly more matches than the phone is a win. With the phone at 9 after a full row,
        // only a perfect 10 wins, 9 is a draw and anything lower loses.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // The next-level button is shown only on a win.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK24", unlock)
            // apply writes the preference in the background; nothing here waits for the write to
            // finish.
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * Re-enters full screen whenever the window gains focus, for example on return to the app.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // The table listener is set again on every focus change; each call just replaces it with
        // the same action. A tap on the table hides bars that an edge swipe brought back.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener{
            hideSystemUI()
        }

    }

    /**
     * Switches the window to immersive full screen through the deprecated system UI flags. With
     * plain IMMERSIVE, the bars stay visible after an edge swipe until this runs again, which the
     * focus and table handlers do.
     */
    private fun hideSystemUI() {
        @Suppress("DEPRECATION")
        // Enables regular immersive mode.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Lay the content out under the system bars so hiding them doesn't resize it
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)


    }
}
