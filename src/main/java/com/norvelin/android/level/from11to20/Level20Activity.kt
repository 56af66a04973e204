/*
 * Runs one round of a colour-matching game. onCreate picks one of eight fixed ten-colour sequences
 * at random and paints it into the machine holes. Each press on one of the four ball views then
 * fills the next user hole and also sets the matching phone hole. The field trouVide counts empty
 * user holes and is the state shared by onTouch, the cancel handler built in enableAll and the
 * check button: presses lower it, cancel raises it, and the check button only runs verify once it
 * reaches 0. verify reads a colour tag back from every user, machine and phone hole, counts the
 * holes that match the machine for the user and for the phone, shows both scores and the outcome,
 * and on a win stores a preference flag and shows the next-level button. The pause and resume
 * cards switch input off and on through disableAll and enableAll, and onWindowFocusChanged keeps
 * the screen in immersive mode.
 */
package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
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
 * Preference key with the same text as the "UNLOCK21" literal that onCreate reads and verify
 * writes. That literal is the flag verify sets after a win, so both sides must keep using the same
 * string for the flag to carry over between launches.
 */
private const val KEY_UNLOCK_21: String = "UNLOCK21"

/**
 * The activity is its own touch listener for the four ball views. One onTouch receives every ball
 * press and tells the balls apart by comparing the pressed view with each ball looked up by id.
 * The listener is attached by enableAll and removed by disableAll; onCreate does not attach it
 * itself.
 */
class Level20Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Whether the next level is open. onCreate loads it from the default shared preferences under
     * "UNLOCK21", using the field's starting false when the key was never written. verify sets it
     * to true and writes it back on a win. Nothing in this class ever writes false, so once a win
     * is stored it stays stored.
     */
    var unlock = false
    /**
     * User score: the number of user holes whose colour tag equals the tag of the machine hole in
     * the same slot, raised by one per matching slot in verify. It starts at 0 and verify adds to
     * it without resetting it first. The shown score is therefore a single round's count when
     * verify runs once per activity instance; restarting the level creates a new instance with a
     * new count.
     */
    private var bouleCorrecteU = 0
    /**
     * Phone score, counted the same way over the phone holes. onTouch fills phone holes 1 to 8
     * with the machine colour and holes 9 and 10 with the next colour in the cycle. A full board
     * therefore gives 8 here, as long as every image is recognised by its constant state.
     */
    private var bouleCorrecteP = 0
    /**
     * Number of user holes still empty, counting down from 10. A value of n means the next ball
     * press fills hole 11 - n: 10 gives hole 1 and 1 gives hole 10. At 0 the board is full, ball
     * presses change nothing and the check button can run verify. Each cancel press moves the
     * count back up by one.
     */
    private var trouVide = 10

    // TONS DE DECLARATION
    val time: Long = 15000 // 15 * 1000 ms = 15 sec

    // emplacement des boules R V B J
    private var tagBlue = "BLEU"
    /**
     * Colour labels that verify stores as view tags. The same string object is used for the user,
     * machine and phone holes of one colour, so comparing two tags with == shows whether the holes
     * carry the same colour, whichever set of drawables each hole uses.
     */
    private var tagRed = "ROUGE"
    /**
     * Tag for the red images of all three hole kinds. The four labels are all different, so two
     * holes count as a match only when they carry the same colour label.
     */
    private var tagGreen = "VERT"
    /**
     * A hole whose image matches none of the four colours keeps its previous tag, which is null
     * for a view that was never tagged. Two null tags compare equal under ==.
     */
    private var tagYellow = "JAUNE"

    // Id du point verts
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

    // Trou phone
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )

    // Image View 
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls(10)

    // Variante
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert
    )
    /**
     * Second fixed machine sequence, used when onCreate draws 1. Entry i is painted into lien[i],
     * which is machine hole i + 1, so the order of entries is the left-to-right answer the user
     * has to reproduce.
     */
    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu
    )
    /**
     * Used for a draw of 2. Like every variant it holds exactly ten ids, one for each entry of
     * lien. The onCreate loop reads it at every index of imageViews, so a shorter array would
     * throw an index error there.
     */
    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune
    )
    /**
     * Used for a draw of 3. Only the four trou_m_ drawables appear here. Those are the only images
     * that correctBoule, incorrectBoule and the machine tagging in verify recognise; any other id
     * would leave the phone hole and the machine tag unset.
     */
    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge
    )
    /**
     * Used for a draw of 4. The variants are internal vars rather than constants, so code in the
     * same module can replace or change them before onCreate reads them.
     */
    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert
    )
    /**
     * Used for a draw of 5. Its first entry puts a green ball in machine hole 1. Pressing the
     * green ball while trouVide is 10 therefore makes user hole 1 a match, and correctBoule gives
     * phone hole 1 the green phone image, which is also a match.
     */
    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert
    )
    /**
     * Used for a draw of 6. With this sequence machine holes 9 and 10 are green and red.
     * incorrectBoule moves each one colour along the cycle, so phone hole 9 turns yellow and phone
     * hole 10 turns green, and neither counts for the phone.
     */
    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )
    /**
     * Used for a draw of 7, the largest value that (Math.random() * 8).toInt() can produce. Draws
     * 0 to 7 each have a variant, so every possible draw has a sequence.
     */
    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune
    )

    // Shows on trouPhone the same colour as the ball in trouM
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Compares ConstantState objects rather than the Drawables themselves. Each getDrawable
        // call returns a new Drawable, while drawables loaded from the same resource share their
        // constant state. The four checks exclude each other, and if the machine image is none of
        // the four colours the phone hole keeps the image it had.
        if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            // Colour i of the machine set maps to colorPhone[i]: blue 0, red 1, green 2, yellow 3.
            // verify later reads this phone image back to the same colour tag as the machine hole,
            // so this slot counts as a phone match.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            // Yellow is the last check and there is no else branch, so a machine image outside the
            // four colours leaves the phone hole as it was.
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Shows on trouPhone the next colour after the one of the ball in trouM
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Same lookup as correctBoule, but shifted one place along colorPhone, so the phone image
        // never shows the machine colour. Blue gives red, red gives green, green gives yellow and
        // yellow wraps round to blue.
        if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            // Wrap-around case: yellow, the last colour of the cycle, maps to index 0, which is
            // blue. In verify this phone hole gets tagBlue against the machine's tagYellow, so it
            // does not count.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    /**
     * Lint's ClickableViewAccessibility warning is suppressed because this listener takes the
     * presses without calling performClick. The four ball blocks below are the same except for the
     * ball view they test and the choix_*_user image they paint.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {


        // Balls are identified by reference equality with a fresh findViewById lookup. A block
        // runs only when v is the very view with that id. Any other view falls through all four
        // blocks, and its event is still consumed by the final return.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // A null event is skipped rather than dereferenced, since the parameter is nullable in
            // this signature.
            if (event != null) {
                // Only the finger-down action fills a hole, so one press fills exactly one hole.
                // The move and up events of the same press reach this method too, match no branch
                // and are consumed by the final return true.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Last empty hole. This branch fills user hole 10, drops the count to 0, makes
                    // the check button visible and gives it verify as its click action. Besides
                    // enableAll, this is the only place where the check button gets a listener.
                    if (this.trouVide == 1) {
                        // Holes 9 and 10 go through incorrectBoule, so the phone misses both. The
                        // phone's colour depends only on the machine hole, never on which ball was
                        // pressed.
                        incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(
                            R.drawable.choix_bleu_user, theme))
                        trouVide = 0
                        // Once visible, the check button keeps this listener until disableAll
                        // clears it. A cancel from 0 only hides the button again.
                        this.findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        this.findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    } else if (this.trouVide == 2) {
                        // trouVide 2 means nine holes are still to be filled, so this press fills
                        // hole 9. It is the first of the two holes where the phone gets the wrong
                        // colour.
                        incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 1
                    } else if (this.trouVide == 3) {
                        // From hole 8 down to hole 1 the phone copies the machine colour through
                        // correctBoule. These eight holes make up the phone's score.
                        correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 2
                    } else if (this.trouVide == 4) {
                        // Each branch moves the count down by exactly one, so the holes are filled
                        // strictly in order and no hole can be skipped or filled twice without a
                        // cancel in between.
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
                        // First press of a round: with trouVide at its starting 10, the ball goes
                        // into user hole 1 and the count drops to 9. For example, pressing blue
                        // and then red makes holes 1 and 2 blue and red and leaves trouVide at 8.
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        this.trouVide = 9
                    }
                }
            }
        }

        // Red ball: the same sequence of branches as the blue block. Only the user image differs,
        // so verify later tags these holes tagRed.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (this.trouVide == 1) {
                        // As in the blue block, the phone side of hole 10 is set from the machine
                        // hole alone.
                        incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        this.findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(
                            R.drawable.choix_rouge_user, theme))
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
                        // Pressing red here still gives phone hole 8 the machine colour. A wrong
                        // user choice lowers only the user's score, never the phone's.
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

        // Green ball block, painting choix_vert_user. The four blocks are separate ifs rather than
        // else ifs, but a view equals at most one ball, so at most one block acts on an event.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (this.trouVide == 1) {
                        // The same final-hole step as the other balls: fill hole 10, set the count
                        // to 0, then show and wire the check button.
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

        // Yellow ball block, painting choix_jaune_user. When trouVide is 0 none of its branches
        // match, so further presses leave the board unchanged.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (this.trouVide == 1) {
                        // Each final-hole branch sets the same verify listener again, so the order
                        // in which balls are pressed has no effect on the check button.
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
                        // After this branch the count is 9; the next press of any ball takes the
                        // trouVide 9 branch of its own block.
                        this.trouVide = 9
                    }
                }
            }
        }

        // Returns true for every event, including ones from views that matched no block and
        // actions other than down. No event is passed on to the view's own touch or click
        // handling.
        return true
    }

    /**
     * Interstitial ad, created in onCreate and starting to load there. It is not private, so code
     * that holds the activity can reach it, such as the listener given to next_level. It is
     * lateinit, so reading it before onCreate throws.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Default shared preferences, set in onCreate before verify can run. verify writes the unlock
     * flag through this reference.
     */
    private lateinit var sharedPref: SharedPreferences


    /**
     * Builds the level screen in this order: start the ad load, read the unlock flag, load the two
     * slide animations, set the level title, wire the menu cards and the next-level button, then
     * paint one random machine sequence. It does not attach the ball or cancel listeners; those
     * come from enableAll.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        // Loading starts in onCreate, before any round is played. The ad unit id comes from the
        // string resources.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // The default preferences file is shared by the app's activities, so a flag written here
        // under a key can be read by any screen that uses the same key.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The field's current value, false on a new instance, is the fallback when the key has
        // never been written.
        unlock = sharedPref.getBoolean("UNLOCK21", unlock)

        // Both animations are handed to the play-card listener. verify loads its own copy of
        // left_to_right for the cover.
        val toRight = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        val toLeft = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        // The level title is set from a string resource, replacing whatever text the layout gives
        // level_n.
        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_20)

        //pour envoyer l'utilisateur vers un autre niveau
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Opens the level-selection screen and finishes this one, so pressing back there
                // does not return to this round.
                val intent = Intent(this@Level20Activity, SelectLevelActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        //pour redemarrer le niveau
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Restarts by launching this activity's own starting intent and finishing the
                // current instance. The new instance runs onCreate again, so it draws a new random
                // sequence, and its counters and trouVide start over.
                val intent = this@Level20Activity.intent
                startActivity(intent)
                finish()
            }
        })
        //pour finir l'activity
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Finishing without starting anything returns to the activity below this one in
                // the task.
                finish()
            }
        })

        //pour faire apparaitre les menu
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(Level20PlayClickListener(this, toLeft, toRight))

        //pour arreter le jeu
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Pausing swaps the pause card for the resume card and removes the ball, cancel
                // and check listeners, so the board cannot change while paused.
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
                disableAll()
            }
        })
        //pour relancer le jeu
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener(object : View.OnClickListener {
            // Resuming swaps the cards back and reattaches the listeners through enableAll. The
            // check button gets verify again only when the board is full.
            override fun onClick(view: View) {
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE

                enableAll()
            }
        })

        //lance le niveau suivant
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level20AdClickListener(this))

        // Math.random() returns a value in [0, 1), so this picks a variant from 0 to 7.
        val random = (Math.random() * 8).toInt()

        // imageViews, lien and each variant share the same indexing, so imageViews[i] becomes
        // machine hole i + 1 and receives entry i of the chosen variant. For example, a draw of 3
        // puts variante3Boule[0], a yellow ball, into trou_m_1.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            // random is fixed before the loop, so all ten holes come from one variant even though
            // the when is evaluated once for each hole.
            when (random) {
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
     * Removes every board input: the four ball touch listeners, the cancel listener and the check
     * listener. It is called by the pause card and at the start of verify.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)

        //pour annuler la dernier action
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)

        //pour envoyer une reponse
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    /**
     * Reattaches the activity as touch listener for the four balls and installs a new cancel
     * handler. The method is internal, so classes elsewhere in the module that hold this activity
     * can call it.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // The check button gets verify only when all ten holes are filled, the same point at which
        // onTouch makes it visible.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }

        //pour annuler la dernier action
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(object : View.OnClickListener {

            // Undoes the most recent press. With trouVide at k, it clears user hole 10 - k back to
            // the empty trou_user image and adds one to the count. For example, after three
            // presses trouVide is 7, so cancel empties hole 3 and sets the count to 8. At 10 no
            // branch matches and cancel does nothing.
            override fun onClick(view: View) {
                when (trouVide) {
                    // Undoing the tenth hole also hides the check button, because the board is no
                    // longer full.
                    0 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 1
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                    }
                    // Cancel resets only the user hole; the phone hole keeps its image. A later
                    // press on the same hole recomputes the phone image from the machine hole,
                    // which produces the same image again.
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
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        // Clearing hole 1 returns the count to its starting value of 10, the state
                        // of a fresh round.
                        trouVide = 10
                    }
                }
            }
        })
    }

    /**
     * Preference editor. verify creates it from sharedPref only when the user wins.
     */
    private lateinit var editor: SharedPreferences.Editor
    
    // Tags every hole by the colour of its image, counts the holes of the user and of the phone
    // that match the machine, shows both scores and the result, and unlocks the next level on a win.
    private fun verify(){
        // Assigned only in the win branch. lateinit lets it be declared without a value, and no
        // other branch reads it.
        lateinit var nextLevel20Btn : AppCompatButton

        // retrieve animations from res
        val anim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        // Listeners are removed first, so no ball press, cancel or second check can change the
        // holes while they are being read below.
        disableAll()

        // The cover view gets the slide animation and is set GONE straight after, in the same
        // call.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(anim)

        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE

        // Both the pause and the resume card are hidden, so neither of their handlers can be
        // reached from this screen after a check.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE

        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // check all user slot
        // check slot 1 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // check slot 1 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // check slot 1 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // slot 2
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        // check slot 2 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        // check slot 2 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        // check slot 3
        // check slot 3 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        // check slot 3 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        // check slot 3 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        // check slot 4
        // check slot 4 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        // check slot 4 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        // check slot 4 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        // check slot 5
        // check slot 5 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        // check slot 5 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        // check slot 5 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        // check slot 6
        // check slot 6 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        // check slot 6 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        // check slot 6 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        // check slot 7
        // check slot 7 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        // check slot 7 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        // check slot 7 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        // check slot 8
        // check slot 8 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        // check slot 8 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        // check slot 8 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        // check slot 9
        // check slot 9 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        // check slot 9 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        // check slot 9 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        // check slot 10
        // check slot 10 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        // check slot 10 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        // check slot 10 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // check correct user slot : compare tag attach to user slot and for each slot of the
        // machine and so do the same on phone slot

        // slot 1
        val userMatch1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        // Each slot gives two flags, both compared with the same machine tag: one for the user
        // hole above and one for the phone hole here. == on these tags calls equals, so two String
        // labels of the same colour compare equal.
        val phoneMatch1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        // slot 2
        val userMatch2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        // Phone hole 2 was filled by correctBoule, so this flag is true when its image was
        // recognised.
        val phoneMatch2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        // slot 3
        val userMatch3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        // The user flags depend on which balls were pressed, while the phone flags depend only on
        // the machine sequence. The phone side is the same for every round that fills the board.
        val phoneMatch3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        // slot 4
        val userMatch4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        // A phone hole that was never filled, or whose image was not recognised, keeps a null tag.
        // It can never equal the machine hole's tag, which is always one of the four labels here.
        val phoneMatch4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        // slot 5
        val userMatch5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val phoneMatch5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        // slot 6
        val userMatch6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val phoneMatch6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        // slot 7
        val userMatch7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val phoneMatch7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        // slot 8
        val userMatch8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val phoneMatch8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        // slot 9
        val userMatch9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        // Phone hole 9 was set by incorrectBoule to the next colour, so its tag differs from the
        // machine's and this flag is false.
        val phoneMatch9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        // slot 10
        val userMatch10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Likewise false for hole 10, which caps the phone at 8 matches.
        val phoneMatch10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // count the good slots
        if (userMatch1) {
            // Each true flag adds one. Ten user flags and ten phone flags give counts from 0 to 10
            // in a single run.
            bouleCorrecteU++
        }

        if (phoneMatch1) {
            bouleCorrecteP++
        }

        if (userMatch2) {
            // The user count goes up only for slots where the chosen ball's colour equals the
            // machine colour in that same position. A right colour in the wrong position earns
            // nothing.
            bouleCorrecteU++
        }

        if (phoneMatch2) {
            bouleCorrecteP++
        }

        if (userMatch3) {
            bouleCorrecteU++
        }

        if (phoneMatch3) {
            bouleCorrecteP++
        }

        if (userMatch4) {
            bouleCorrecteU++
        }

        if (phoneMatch4) {
            bouleCorrecteP++
        }

        if (userMatch5) {
            bouleCorrecteU++
        }

        if (phoneMatch5) {
            bouleCorrecteP++
        }

        if (userMatch6) {
            bouleCorrecteU++
        }

        if (phoneMatch6) {
            bouleCorrecteP++
        }

        if (userMatch7) {
            bouleCorrecteU++
        }

        if (phoneMatch7) {
            bouleCorrecteP++
        }

        if (userMatch8) {
            bouleCorrecteU++
        }

        if (phoneMatch8) {
            bouleCorrecteP++
        }

        if (userMatch9) {
            bouleCorrecteU++
        }

        if (phoneMatch9) {
            bouleCorrecteP++
        }

        if (userMatch10) {
            bouleCorrecteU++
        }

        if (phoneMatch10) {
            // After this last check the phone count is 8 for a full board whose images were all
            // recognised. That is the score the user has to beat below.
            bouleCorrecteP++
        }

        // show the scores and the result to the user
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE

        // Both score views stay hidden until a check has run.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // The count is appended after whatever text the score view already shows, giving a label
        // followed by " 9 / 10" for example. Running verify again would append a second score
        // after the first.
        findViewById<AppCompatTextView>(R.id.score_user).text = "${
            findViewById<AppCompatTextView>(R.id.score_user).text
        } $bouleCorrecteU / 10"

        // With the phone on 8, this view ends with " 8 / 10".
        findViewById<AppCompatTextView>(R.id.score_phone).text = "${
            findViewById<AppCompatTextView>(R.id.score_phone).text
        } $bouleCorrecteP / 10"

        // The user wins only with strictly more matches than the phone. With the phone on 8, a
        // user score of 9 or 10 wins, 8 is a draw and 0 to 7 lose.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)

            // Only a win reveals the next-level button. Its click listener was attached in
            // onCreate, so it works as soon as it is visible.
            nextLevel20Btn =
                findViewById<AppCompatButton>(R.id.next_level)
            nextLevel20Btn.visibility = View.VISIBLE

            // Sets the field and stores it under the same key that onCreate reads, so a later
            // launch of this activity starts with unlock true.
            unlock = true
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK21", unlock)
            // apply writes to disk in the background and returns at once. The in-memory
            // preferences show the new value straight away.
            editor.apply()


        } else if (bouleCorrecteP == bouleCorrecteU) {
            // A tie shows the draw text; the flag and the next-level button stay as they were.
            findViewById<AppCompatTextView>(R.id.result).text =
                getString(R.string.you_draw)
        } else {
            // Fewer matches than the phone: only the lose text is set.
            findViewById<AppCompatTextView>(R.id.result).text =
                getString(R.string.you_lose)
        }
    }

    /**
     * Runs whenever the window gains or loses focus. The system bars are hidden again only when
     * focus is gained.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            hideSystemUI()
        }

        // The table listener is replaced with an equivalent one on every focus change. Tapping the
        // table hides again the system bars that a swipe may have brought back.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    /**
     * SYSTEM_UI_FLAG_IMMERSIVE lets a swipe from the screen edge bring the bars back and keeps
     * them until these flags are set again. That is why both a focus change and a table tap call
     * this method.
     */
    private fun hideSystemUI() {
        // Enables regular immersive mode.
        // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
        // Or for "sticky immersive," replace it with SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
