/*
 * Runs one round of a colour-guessing game. Ten hidden holes get colours from one of eight fixed
 * patterns, and the player fills ten holes one at a time by pressing four coloured balls. Each
 * press also fills the matching phone hole, either with the hidden colour or with a shifted one. A
 * per-instance number from 1 to 100 picks the single slot whose phone colour is shifted, so a full
 * row leaves the phone with nine matches. The count of empty holes is the shared state: touches
 * lower it, cancel raises it, and the check button appears and calls verify only at zero. Pause
 * and resume detach and reattach every input listener, while verify detaches them, tags every hole
 * with a colour string, compares the rows, shows both scores and, on a win, stores an unlock flag
 * in default shared preferences.
 */
package com.norvelin.android.level.from21to30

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
import android.os.Build
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.RequiresApi

private const val KEY_UNLOCK_22 = "UNLOCK22"

/**
 * The activity implements OnTouchListener itself, so enableAll can hand this activity to all four
 * ball views. onTouch then tells the balls apart by comparing the touched view with each looked-up
 * ball view by reference.
 */
class Level21Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * The phone's match count starts at zero for each instance. verify adds one for every slot
     * whose phone-hole tag equals the hidden-hole tag, so after a full row it ends between 0 and
     * 10.
     */
    private var bouleCorrecteP = 0
    /**
     * The player's match count is built the same way from the player-hole tags. verify compares it
     * with the phone's count to choose between the win, draw and loss texts.
     */
    private var bouleCorrecteU = 0
    /**
     * Mirrors the stored unlock flag. onCreate reads it from preferences, using its own starting
     * value false as the default, and verify sets it to true and writes it back only when the
     * player wins.
     */
    var unlock = false

    /**
     * Counts the player holes still empty, from 10 down to 0. The next hole to fill is number 11
     * minus this value, so 10 fills slot 1 and 1 fills slot 10. At 0 every hole is filled, which
     * is the only state in which the check button is shown and wired. Cancel raises it again one
     * step at a time and never past 10.
     */
    private var trouVide = 10
    val time = 15000.toLong()

    /**
     * verify writes these colour labels into view tags, and a slot matches when two views carry
     * equal strings. The four values must therefore stay distinct from each other, and every row
     * must use the same four.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"
    /**
     * Picked once when the activity instance is created, in the range 1 to 100.
     */
    private var randomDecision = (Math.random() * 100).toInt() + 1

    /**
     * Resource ids of the ten hidden holes in slot order. onCreate pairs index i here with index i
     * of the chosen pattern array, so this array and every pattern array must stay exactly ten
     * entries long.
     */
    private var lien = intArrayOf(
        R.id.trou_m_1,
        R.id.trou_m_2,
        R.id.trou_m_3,
        R.id.trou_m_4,
        R.id.trou_m_5,
        R.id.trou_m_6,
        R.id.trou_m_7,
        R.id.trou_m_8,
        R.id.trou_m_9,
        R.id.trou_m_10
    )
    /**
     * Phone-hole drawables indexed blue 0, red 1, green 2, yellow 3. correctBoule picks the index
     * of the same colour, and incorrectBoule picks the next index round the cycle. Reordering this
     * array changes what the phone shows and therefore what verify's phone tagging reads.
     */
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )
    /**
     * Holds the hidden-hole views that onCreate looks up, one per entry of the id array above,
     * which is why it has ten entries.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)


    /**
     * First of eight fixed hidden-row patterns, one of which onCreate draws at random. Each
     * repeats an order of four colours with period four across the ten slots. Here slots 1, 5 and
     * 9 are blue, 2, 6 and 10 yellow, 3 and 7 green, and 4 and 8 red, so in every pattern the
     * first two colours of the order appear three times and the last two twice.
     */
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune
    )
    /**
     * Same period-four layout with the order blue, green, yellow, red. Each of the eight patterns
     * uses a different order of the four colours, so the random draw changes where each colour
     * sits.
     */
    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert
    )
    /**
     * Order yellow, blue, green, red, so yellow takes slots 1, 5 and 9 and red only slots 4 and 8.
     */
    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu
    )
    /**
     * Order yellow, green, red, blue, which puts blue in slots 4 and 8 and yellow in slots 1, 5
     * and 9.
     */
    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert
    )
    /**
     * Order green, red, blue, yellow, so green and red are the colours that appear three times.
     */
    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )
    /**
     * Order green, yellow, red, blue, giving green in slots 1, 5 and 9 and yellow in 2, 6 and 10.
     */
    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune
    )
    /**
     * Order red, blue, yellow, green, so red opens the row and green only fills slots 4 and 8.
     */
    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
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
     * Order red, green, blue, yellow. As with the others, onCreate reads indices 0 to 9, so this
     * array also needs exactly ten entries.
     */
    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert
    )


    /**
     * Copies the colour of a hidden hole into a phone hole. It finds the hidden colour by
     * comparing ConstantState references, which are equal when both drawables come from the same
     * resource, and then sets the phone drawable of that same colour. If the hidden drawable
     * matches none of the four colours, the phone hole keeps whatever it showed before.
     */
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // DRAWABLE BLEU
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            // Blue maps to index 0 of the phone array. The branches below map red, green and
            // yellow to 1, 2 and 3, so the colour is kept unchanged.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
        // DRAWABLE ROUGE
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            // Example: a red hidden hole gets the red phone drawable at index 1, and verify later
            // gives both of them the red tag.
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        }
        // DRAWABLE VERT
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        }
        // DRAWABLE JAUNE
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Sets the phone hole to a colour that differs from the hidden one, moving one step round
     * blue, red, green, yellow and back to blue. Because the shift is a full cycle, the result
     * differs from the hidden colour for every one of the four colours. An unmatched hidden
     * drawable leaves the phone hole untouched.
     */
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // DRAWABLE BLEU
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            // Example: a blue hidden hole gets the red phone drawable at index 1, so verify later
            // tags that phone hole red and counts no phone match for the slot.
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        }
        // DRAWABLE ROUGE
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            // Red steps on to green and green to yellow, each one index higher in the phone array.
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        }
        // DRAWABLE VERT
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
        // DRAWABLE JAUNE
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            // Yellow wraps round to index 0, blue, which closes the cycle so that no colour maps
            // to itself.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    // Pressing a ball puts its colour into the next empty hole; once the last one is filled the check button appears.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The four colour blocks are identical except for the player drawable they set. Each block
        // checks the touched view against a freshly looked-up ball view by reference. A view that
        // is none of the four balls changes nothing, but its event is still consumed by the return
        // below.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu) ) {

            // A null event is ignored, and only ACTION_DOWN acts, so one press fills exactly one
            // hole however many move or up events follow it.
            if (event != null) {
                if (event.action==MotionEvent.ACTION_DOWN) {
                    // trouVide picks the slot: a value of n fills slot 11 minus n and then drops
                    // by one. At 0 no branch matches, so presses after the tenth change nothing
                    // until cancel frees a hole.
                    when (trouVide){
                        // Last empty hole, slot 10. This is the only branch that completes the
                        // row.
                        1 -> {
                            when (randomDecision) {
                                // Each slot owns one band of ten values of randomDecision, and
                                // slot k gets the shifted phone colour only when the value lies
                                // between 10k minus 9 and 10k. Slot 10 owns 91 to 100. With
                                // randomDecision 37, this test goes to correctBoule, and the
                                // shifted colour lands on slot 4 instead.
                                !in 91..100 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                            }
                            // The phone hole is recomputed on every fill. Cancelling and refilling
                            // a slot repeats the same band test and gives the same phone colour as
                            // before, whichever ball is pressed.
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            // Zero marks the row as full. enableAll checks for this value to
                            // decide whether to rewire the check button after a resume.
                            trouVide=0
                            // The check button becomes visible only here, when the tenth hole is
                            // filled. Cancelling from the full state hides it again.
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            // The listener is set again on each tenth fill and replaces any
                            // earlier one, so a single click still leads to one verify call.
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(view: View) {
                                    verify()
                                }
                            })
                        }
                        // Slot 9 owns band 81 to 90. After this fill exactly one hole remains
                        // empty.
                        2 -> {
                            when (randomDecision) {
                                !in 81..90 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=1
                        }
                        // Slot 8 owns band 71 to 80. With trouVide at 3, slots 1 to 7 are already
                        // filled and this press fills the eighth.
                        3 -> {
                            when (randomDecision) {
                                !in 71..80 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=2
                        }
                        // Slot 7 owns band 61 to 70. For example, randomDecision 65 makes this
                        // slot's phone colour the shifted one and all other slots copy the hidden
                        // colour.
                        4 -> {
                            when (randomDecision) {
                                !in 61..70 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=3
                        }
                        // Slot 6 owns band 51 to 60, the halfway point of the row.
                        5 -> {
                            when (randomDecision) {
                                !in 51..60 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=4
                        }
                        // Slot 5 owns band 41 to 50. After this fill trouVide is 5, and cancel
                        // would clear slot 5 again.
                        6 -> {
                            when (randomDecision) {
                                !in 41..50 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=5
                        }
                        // Slot 4 owns band 31 to 40, which covers the randomDecision 37 example.
                        7 -> {
                            when (randomDecision) {
                                !in 31..40 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=6
                        }
                        // Slot 3 owns band 21 to 30.
                        8 -> {
                            when (randomDecision) {
                                !in 21..30 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=7
                        }
                        // Slot 2 owns band 11 to 20. After this fill trouVide is 8, so a cancel
                        // would clear slot 2.
                        9 -> {
                            when (randomDecision) {
                                !in 11..20 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=8
                        }
                        // The first press of a round fills slot 1, whose band is 1 to 10. The
                        // slots in between follow the same pattern, with bands stepping up by ten
                        // per slot.
                        10 -> {
                            when (randomDecision) {
                                // With randomDecision 7, this slot gets the shifted colour and
                                // every later slot gets the hidden colour, so the phone ends with
                                // nine matches out of ten.
                                !in 1..10 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        //ROUGE
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge) ) {
            // Red ball: same path as blue, but the player hole gets the red choice drawable, which
            // verify later tags red.
            if (event != null) {
                if (event.action==MotionEvent.ACTION_DOWN) {
                    when (trouVide){
                        1 -> {
                            when (randomDecision) {
                                // The phone decision depends only on the slot and randomDecision,
                                // never on the ball pressed. A red press at slot 10 therefore
                                // gives the same phone colour as a blue one.
                                !in 91..100 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=0
                            // As in the blue block, only the tenth fill shows the check button and
                            // attaches verify to it.
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(view: View) {
                                    verify()
                                }
                            })
                        }
                        2 -> {
                            when (randomDecision) {
                                !in 81..90 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=1
                        }
                        3 -> {
                            when (randomDecision) {
                                !in 71..80 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=2
                        }
                        4 -> {
                            when (randomDecision) {
                                !in 61..70 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=3
                        }
                        5 -> {
                            when (randomDecision) {
                                !in 51..60 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=4
                        }
                        6 -> {
                            when (randomDecision) {
                                !in 41..50 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=5
                        }
                        7 -> {
                            when (randomDecision) {
                                !in 31..40 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=6
                        }
                        8 -> {
                            when (randomDecision) {
                                !in 21..30 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=7
                        }
                        9 -> {
                            when (randomDecision) {
                                !in 11..20 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=8
                        }
                        10 -> {
                            when (randomDecision) {
                                !in 1..10 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        //VERT
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte) ) {

            // Green ball: same path, with the green choice drawable placed in the player hole.
            if (event != null) {
                if (event.action==MotionEvent.ACTION_DOWN) {
                    when (trouVide){
                        1 -> {
                            when (randomDecision) {
                                !in 91..100 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=0
                            // The check button's visibility and listener are again set only on the
                            // tenth fill, whatever colour completes the row.
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(view: View) {
                                    verify()
                                }
                            })
                        }
                        2 -> {
                            when (randomDecision) {
                                !in 81..90 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=1
                        }
                        3 -> {
                            when (randomDecision) {
                                !in 71..80 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=2
                        }
                        4 -> {
                            when (randomDecision) {
                                !in 61..70 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=3
                        }
                        5 -> {
                            when (randomDecision) {
                                !in 51..60 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=4
                        }
                        6 -> {
                            when (randomDecision) {
                                !in 41..50 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=5
                        }
                        7 -> {
                            when (randomDecision) {
                                !in 31..40 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=6
                        }
                        8 -> {
                            when (randomDecision) {
                                !in 21..30 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=7
                        }
                        9 -> {
                            when (randomDecision) {
                                !in 11..20 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=8
                        }
                        10 -> {
                            when (randomDecision) {
                                !in 1..10 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        //JAUNE
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune) ) {

            // Yellow ball: same path, with the yellow choice drawable placed in the player hole.
            if (event != null) {
                if (event.action==MotionEvent.ACTION_DOWN) {
                    when (trouVide){
                        1 -> {
                            when (randomDecision) {
                                !in 91..100 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_10), findViewById<AppCompatImageView>(R.id.trou_phone_10))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            // Setting zero here stops further presses of any ball from filling
                            // more holes until a cancel.
                            trouVide=0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(view: View) {
                                    verify()
                                }
                            })
                        }
                        2 -> {
                            when (randomDecision) {
                                !in 81..90 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_9), findViewById<AppCompatImageView>(R.id.trou_phone_9))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=1
                        }
                        3 -> {
                            when (randomDecision) {
                                !in 71..80 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_8), findViewById<AppCompatImageView>(R.id.trou_phone_8))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=2
                        }
                        4 -> {
                            when (randomDecision) {
                                !in 61..70 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_7), findViewById<AppCompatImageView>(R.id.trou_phone_7))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=3
                        }
                        5 -> {
                            when (randomDecision) {
                                !in 51..60 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_6), findViewById<AppCompatImageView>(R.id.trou_phone_6))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=4
                        }
                        6 -> {
                            when (randomDecision) {
                                !in 41..50 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_5), findViewById<AppCompatImageView>(R.id.trou_phone_5))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=5
                        }
                        7 -> {
                            when (randomDecision) {
                                !in 31..40 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_4), findViewById<AppCompatImageView>(R.id.trou_phone_4))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=6
                        }
                        8 -> {
                            when (randomDecision) {
                                !in 21..30 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_3), findViewById<AppCompatImageView>(R.id.trou_phone_3))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=7
                        }
                        9 -> {
                            when (randomDecision) {
                                !in 11..20 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_2), findViewById<AppCompatImageView>(R.id.trou_phone_2))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=8
                        }
                        10 -> {
                            when (randomDecision) {
                                !in 1..10 -> correctBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                                else -> incorrectBoule(findViewById<AppCompatImageView>(R.id.trou_m_1), findViewById<AppCompatImageView>(R.id.trou_phone_1))
                            }
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        // Returning true consumes every event delivered to a ball, including the ones ignored
        // above.
        return true
    }

    /**
     * An interstitial ad is created and starts loading in onCreate. The property is lateinit, so
     * reading it before onCreate runs throws.
     */
    internal lateinit var mInterstitialAd: InterstitialAd
    /**
     * Default shared preferences of the application context. onCreate reads them, and verify
     * writes them on a win.
     */
    private lateinit var sharedPref: SharedPreferences


    /**
     * Sets up one round: it loads the ad, restores the unlock flag, wires the menu cards and fills
     * the hidden row with a random pattern. No ball touch listener is attached here, so pressing
     * balls does nothing until enableAll runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every findViewById below depends on this layout already being set.
        setContentView(R.layout.activity_game)
        mInterstitialAd = InterstitialAd(this)
        // The ad unit id comes from a string resource. Loading starts at once with a default
        // request.
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())


        // The key read here is the same literal that verify writes, so the two must change
        // together.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this@Level21Activity.applicationContext)
        // The field's current value, false for a new instance, is the default when the key was
        // never stored.
        unlock = sharedPref.getBoolean("UNLOCK22", unlock)

        // Both slide animations are loaded once and handed to the play-card listener.
        val animToRight = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val animToLeft = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_21)

        // Opens the level chooser and then finishes this activity.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }
        // Relaunches this activity with the intent that started it and finishes the current
        // instance. The new instance draws a fresh randomDecision and pattern and starts with ten
        // empty holes.
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            startActivity(intent)
            finish()
        }
        // Finishing returns to whichever activity is below this one in the task.
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }
        // The play card gets a separate listener object, built from this activity and the two
        // slide animations.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            Level21PlayClickListener(
                this,
                animToRight,
                animToLeft
            )
        )
        // Pause swaps the pause card for the resume card and detaches every input listener, so the
        // board and trouVide stay frozen.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        // Resume reverses that swap and calls enableAll, which restores the check listener only
        // when the row is full.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        // The next-level button gets its own listener object. verify makes this button visible
        // only on a win.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level21NextClickListener(this))

        //Image des billes :
        val variante = (Math.random() * 8).toInt() //Attribuer des random aux images des billes pour éviter les répétitions

        // The pattern number above lies between 0 and 7 because Math.random() is below 1. For
        // example, 0.42 times 8 is 3.36, which truncates to 3. Each pass looks up hidden hole i
        // and draws entry i of the chosen pattern, so pattern 3 puts yellow in slot 1.
        for (i in imageViews.indices) {

            imageViews[i] = findViewById<AppCompatImageView>(lien[i])
            // Each pattern number selects its own array, and drawables are loaded with the
            // activity theme.
            when (variante) {
                0 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i], theme))
                1 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i], theme))
                2 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i], theme))
                3 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i], theme))
                4 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i], theme))
                5 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i], theme))
                6 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i], theme))
                7 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i], theme))
                else -> return
            }
        }

    }

    /**
     * Detaches the four ball touch listeners and the cancel and check click listeners. Views keep
     * their drawables and visibility, so a visible check button stays on screen but no longer
     * responds.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll(){
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        // Cancel is detached too, so a paused or finished round cannot be undone.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)

        // The check button is detached separately, so verify cannot be called while input is
        // disabled.
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    /**
     * Attaches this activity as the touch listener of all four balls and rewires cancel. The
     * function is internal, so code outside this class can reach it, and inside this class the
     * resume card calls it.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll(){
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // The check button is wired only when all holes are filled, which keeps the rule that
        // verify runs on a full row.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        // Cancel empties the most recently filled player hole and raises trouVide by one, undoing
        // exactly one press. Phone holes are not reset here, and refilling the slot redraws the
        // phone hole.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // A value of n clears slot 10 minus n, so 0 clears slot 10 and 9 clears slot 1. At 10
            // nothing is filled, no branch matches, and cancel does nothing.
            when (trouVide) {
                // Undoing the tenth fill also hides the check button, since the row is no longer
                // full. Its click listener stays set, but the view is gone.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                // With one hole empty, slots 1 to 9 are filled, so slot 9 is the latest and is
                // cleared.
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
                // Clearing slot 1 brings trouVide back to its starting value of 10.
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 10
                }
            }
        }
    }

    /**
     * verify creates this editor only on a win and applies it at once.
     */
    private lateinit var editor: SharedPreferences.Editor


    /**
     * Ends the round. It disables input and reveals the hidden row, then tags all thirty holes
     * with a colour string taken from their current drawables. It then counts per-slot matches of
     * the player row and the phone row against the hidden row, appends both counts to the score
     * views and shows the win, draw or loss text.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun verify() {

        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Input is detached first, so no press or cancel can change the holes while they are being
        // read.
        disableAll()
        // The cover is animated and hidden, and both the pause and resume cards are hidden below.
        // No path in this class can re-enable input after the round ends.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = GONE

        // Player holes are identified by the four choice drawables. A hole whose drawable matches
        // none of them keeps its previous tag.
        if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }
        // Hidden holes are compared with the four hidden-hole drawables. Every row uses the same
        // four tag strings, so tags from different rows compare equal.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }
        // Phone holes are compared with the phone drawables set by correctBoule and
        // incorrectBoule. A shifted phone hole therefore gets a different tag from its hidden
        // hole.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // Slots 2 to 10 repeat the same three tagging steps, each with its own player, hidden and
        // phone views.
        if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        // Slot 10 player hole, the one filled by the tenth press that showed the check button.
        if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }
        // Slot 10 phone hole, tagged last, which completes the thirty tags.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // A slot matches when its tags are equal as objects. The tags are the label strings above,
        // so equal colour names compare equal.
        val userChoix1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val phoneChoix1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val userChoix2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val phoneChoix2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val userChoix3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val phoneChoix3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val userChoix4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val phoneChoix4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val userChoix5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val phoneChoix5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val userChoix6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val phoneChoix6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val userChoix7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val phoneChoix7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val userChoix8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val phoneChoix8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val userChoix9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val phoneChoix9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        // Slot 10 is the last pair, and all twenty booleans are computed before any counting
        // starts.
        val userChoix10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val phoneChoix10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each match adds one, giving 0 to 10 per side. For example, a player with 10 matches
        // against a phone with 9 wins, and 9 against 9 is a draw.
        if (userChoix1) bouleCorrecteU++
        if (phoneChoix1) bouleCorrecteP++
        if (userChoix2) bouleCorrecteU++
        if (phoneChoix2) bouleCorrecteP++
        if (userChoix3) bouleCorrecteU++
        if (phoneChoix3) bouleCorrecteP++
        if (userChoix4) bouleCorrecteU++
        if (phoneChoix4) bouleCorrecteP++
        if (userChoix5) bouleCorrecteU++
        if (phoneChoix5) bouleCorrecteP++
        if (userChoix6) bouleCorrecteU++
        if (phoneChoix6) bouleCorrecteP++
        if (userChoix7) bouleCorrecteU++
        if (phoneChoix7) bouleCorrecteP++
        if (userChoix8) bouleCorrecteU++
        if (phoneChoix8) bouleCorrecteP++
        if (userChoix9) bouleCorrecteU++
        if (phoneChoix9) bouleCorrecteP++
        if (userChoix10) bouleCorrecteU++
        if (phoneChoix10) bouleCorrecteP++

        findViewById<AppCompatTextView>(R.id.score_user).visibility = VISIBLE
        // Both scores become visible only after the check.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = VISIBLE
        // The count is appended to the text the view already holds. For example, a count of 8 adds
        // " 8 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " $bouleCorrecteU / 10"
        // The phone count is appended the same way, so 9 matches add " 9 / 10".
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " $bouleCorrecteP / 10"

        // A win needs strictly more matches than the phone. With a full row the phone has nine
        // matches, so only a perfect ten wins and nine is a draw.
        if(bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // The next-level button appears only on this branch.
            findViewById<AppCompatButton>(R.id.next_level).visibility = VISIBLE
            unlock = true
            // The unlock flag is written under the same key that onCreate reads. apply saves in
            // the background without blocking the UI thread.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK22", unlock)
            editor.apply()
        } else if(bouleCorrecteP == bouleCorrecteU) {
            // A tie shows the draw text, and the next-level button stays hidden.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            // Fewer matches than the phone shows the loss text, and nothing is stored.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * Re-enters immersive mode whenever the window regains focus. Losing focus does not bring the
     * bars back from here.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The superclass call runs first, so the platform's own focus handling still happens.
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // Tapping the table view also re-hides the system bars. The listener is set again on each
        // focus change and replaces the previous one.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener { hideSystemUI() }
    }

    /**
     * Hides the status and navigation bars through the systemUiVisibility flags. With IMMERSIVE, a
     * swipe from an edge brings the bars back, and they stay shown until this runs again on focus
     * gain or a table tap.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }
}
