/*
 * Deals one of eight ten-colour patterns into the trou_m holes and lets the player copy it into
 * the trou_user holes by touching four coloured balls. Each placement also fills the trou_phone
 * hole at the same position, with the model colour or, at one randomly chosen position, the next
 * colour in the cycle. trouVide counts the empty user holes and drives both the touch handler and
 * the cancel button. Pause and resume detach and reattach the listeners through disableAll and
 * enableAll. On a full board the check button runs verify, which scores both rows, shows the
 * result and, on a strict user win, saves "UNLOCK23".
 */
package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.selectlevel.SelectLevelActivity

private const val KEY_UNLOCK_23 = "UNLOCK23"

// Touching one of the four coloured balls puts its user drawable into the next empty hole,
// from trou_user_1 up to trou_user_10; filling the last hole shows the check button.
/**
 * Level 22: reads the saved unlock state, wires the menu buttons, draws a randomly
 * chosen set of ball images, and turns the ball touch and the cancel button on or off.
 */
class Level22Activity : AppCompatActivity(), View.OnTouchListener {
    val time: Long = 15000

    /**
     * Loaded from shared preferences in onCreate and set to true in verify only when the player
     * wins; verify writes it back under the same "UNLOCK23" key that onCreate reads.
     */
    var unlock: Boolean = false

    /**
     * Default shared preferences of the application context, assigned in onCreate. Being lateinit,
     * verify relies on onCreate having run first, or the edit() call on a win would throw.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * Assigned only in verify, just before the unlock flag is written, so nothing else may use it
     * before a win.
     */
    private lateinit var editor: SharedPreferences.Editor

    // TAG pour les trous phone
    private var tagBlue: String = "BLEU"
    /**
     * Together with tagBlue these are the four values verify stores as View tags on the user,
     * model and phone holes. Only their equality matters: two holes count as the same colour when
     * their tags are equal strings, so the four values must stay distinct from each other.
     */
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"


    //Variables boules
    private var bouleCorrecteP: Int = 0
    /**
     * bouleCorrecteU counts user holes whose colour tag equals the model hole at the same
     * position; bouleCorrecteP, declared above, does the same for phone holes. Both start at 0,
     * are only incremented in verify, and after one scoring pass lie between 0 and 10.
     */
    private var bouleCorrecteU: Int = 0
    /**
     * Holds k empty holes, so the next hole the touch handler fills is trou_user_(11 - k): 10
     * fills hole 1, 3 fills hole 8, 1 fills hole 10. Touches lower it by one and cancel raises it
     * by one; 0 means a full board, the only state in which the check button is shown and wired to
     * verify.
     */
    private var trouVide: Int = 10
    /**
     * Math.random() is below 1, so this is 1 to 90. It is drawn once per activity instance.
     */
    private var randomDecision: Int = (Math.random() * 90).toInt() + 1

    /**
     * Ids of the ten model holes in board order, so index i refers to trou_m_(i+1). onCreate uses
     * the same index into imageViews and into the chosen variant array, which keeps each colour at
     * its position.
     */
    private var lien = intArrayOf(R.id.trou_m_1,R.id.trou_m_2,R.id.trou_m_3,R.id.trou_m_4,R.id.trou_m_5,R.id.trou_m_6,R.id.trou_m_7,R.id.trou_m_8,R.id.trou_m_9,R.id.trou_m_10)
    /**
     * Phone drawables in the fixed order blue, red, green, yellow. correctBoule uses the index of
     * the model colour directly, and incorrectBoule uses the index one step further on, so
     * reordering this array changes which colour a shifted phone hole receives.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)
    /**
     * Filled by onCreate with the ten model hole views found through lien; the array starts as
     * nulls, which is why the drawable calls on it use the safe-call operator.
     */
    private var imageViews  = arrayOfNulls<AppCompatImageView>(10)


    /**
     * Each variant holds ten model drawables, one per hole. In every array the first eight entries
     * mirror each other around the middle (for variant 0: blue, yellow, green, red, red, green,
     * yellow, blue) and the last two are extra. onCreate picks one of these eight arrays at random
     * and copies it into the trou_m views.
     */
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune);
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge);
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert);
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu);
    /**
     * Variants 4 to 7 follow the same mirrored layout as 0 to 3, with the four colours in other
     * orders; only the colour set matters to correctBoule, incorrectBoule and verify, which
     * recognise exactly these four model drawables.
     */
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,R.drawable.trou_m_bleu);
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_vert,R.drawable.trou_m_bleu);
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,R.drawable.trou_m_rouge);
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert,R.drawable.trou_m_bleu);


    // Le trou phone prend la couleur de la boule du trou M
    private fun correctBoule( trouM: AppCompatImageView, trouPhone: AppCompatImageView){

        // Two drawables are taken to be the same resource when their constantState objects are
        // equal; each branch loads the candidate drawable again only to get its state. The first
        // matching branch wins, and a model hole showing none of the four colours leaves the phone
        // hole unchanged.
        when {
            // For example, a blue model hole gives the phone hole colorPhone[0], the blue phone
            // drawable, so verify later tags both holes as blue and counts a phone match.
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Le trou phone prend la couleur suivante (bleu -> rouge -> vert -> jaune -> bleu)
    private fun incorrectBoule( trouM: AppCompatImageView, trouPhone: AppCompatImageView){

        // Each branch uses the colorPhone index one past the model colour, wrapping at the end:
        // blue (0) gives red (1), green (2) gives yellow (3), and yellow (3) wraps to blue (0).
        // The phone colour therefore always differs from a recognised model colour, and verify
        // counts that hole as a phone miss.
        when {
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    /**
     * Handles touches on the four balls with four copies of the same block, differing only in the
     * user drawable placed. Each copy reads trouVide to choose the hole, colours the matching
     * phone hole, draws the ball in the user hole and then lowers trouVide by one. Filling the
     * last hole also shows the check button and wires it to verify.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The touched view is compared by reference with the ball found by id, so the four ifs act
        // as a switch on which ball was touched; a view that is none of the four falls through to
        // the return.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only the finger-down event places a ball; move and up events of the same gesture
            // fall through, so one tap fills one hole.
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // With trouVide at 0 no branch matches, so touching a ball on a full board changes
                // nothing until cancel frees a hole.
                when (trouVide) {
                    // Fills hole 10, the last one. Its phone hole is shifted when randomDecision
                    // is in 81..90.
                    1 -> {
                        // The nine ranges 1..10 up to 81..90 split randomDecision's whole 1 to 90
                        // span, so exactly one of holes 2 to 10 gets the shifted phone colour. For
                        // example, 37 lies in 31..40, which the branch for trouVide 6 checks, so
                        // hole 5 is the shifted one.
                        if (randomDecision !in 81..90) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        // The user's own choice is shown with the blue user drawable; verify later
                        // reads this drawable back to tag the hole as blue.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // The board is now full; this is the only place that sets trouVide to 0,
                        // which both cancel and enableAll rely on.
                        trouVide = 0
                        // The check button becomes visible only when the last hole is filled; the
                        // cancel branch for 0 hides it again.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // The listener is attached here rather than in onCreate because disableAll
                        // clears it, and enableAll restores it only when trouVide is 0; tapping
                        // check then runs verify.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    // Fills hole 9; its phone hole is shifted when randomDecision is in 71..80.
                    2 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Each branch lowers trouVide by exactly one, so holes fill strictly in
                        // order from 1 to 10 and never skip.
                        trouVide = 1
                    }
                    // Fills hole 8; the shifted range for this position is 61..70.
                    3 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    // Fills hole 6; the shifted range is 41..50.
                    5 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    // Fills hole 2, the first position that can be shifted, using the range 1..10.
                    9 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    // The first hole is always given the model colour on the phone side, since no
                    // randomDecision range is tied to it.
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        // The red ball repeats the blue block with choix_rouge_user as the user drawable. The
        // phone side depends only on the hole and randomDecision, not on which ball was touched,
        // so the shifted hole is the same whatever colours the player picks.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        // Same range test as the blue block, so the hole whose phone colour is
                        // shifted stays fixed for the life of this activity.
                        if (randomDecision !in 81..90) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0
                        // Same full-board handling as the blue block: the check button is shown
                        // and wired to verify.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        // The green ball repeats the same block with choix_vert_user as the user drawable.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 81..90) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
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
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        // The yellow ball repeats the same block with choix_jaune_user as the user drawable.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 81..90) {
                            correctBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        else {
                            incorrectBoule(
                                findViewById(R.id.trou_m_10),
                                findViewById(R.id.trou_phone_10)
                            )
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        // Like the other three blocks, the yellow one reaches 0 only here, after
                        // filling hole 10.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()
                            }
                        })
                    }
                    2 -> {
                        if (randomDecision !in 71..80) {
                            correctBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_9),
                                findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 61..70) {
                            correctBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_8),
                                findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 51..60) {
                            correctBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_7),
                                findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_6),
                                findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_5),
                                findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_4),
                                findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_3),
                                findViewById(R.id.trou_phone_3))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        else {
                            incorrectBoule(findViewById(R.id.trou_m_2),
                                findViewById(R.id.trou_phone_2))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1),
                            findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        // Returning true marks every event on these views as consumed, including the ones no
        // branch acted on.
        return true;
    }


    /**
     * Sets the layout, loads the unlock flag, wires the menu and next-level buttons and deals the
     * model colours. onCreate itself attaches no touch listener to the balls and no listener to
     * cancel; enableAll does that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below, or the lookups would find no
        // views.
        setContentView(R.layout.activity_game)

        // The same preferences object is reused by verify to save the unlock flag after a win.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        sharedPref.apply {
            // The current field value, false for a new instance, is the default when the key has
            // never been written.
            unlock = getBoolean("UNLOCK23", unlock)
        }

        // Both animations are loaded here only to be handed to Level22PlayClickListener; verify
        // loads its own left_to_right animation.
        val slideLeftToRight = AnimationUtils.loadAnimation(
            this as Context,
            R.anim.left_to_right
        )

        val slideRightToLeft = AnimationUtils.loadAnimation(
            this as Context,
            R.anim.right_to_left
        )

        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        // The level label text comes from the level_22 string resource rather than being built
        // from a number.
        levelN.text = getString(R.string.level_22)

        // Goes to the level selection screen and finishes this activity, so back navigation does
        // not return to the half-played board.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@Level22Activity, SelectLevelActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        val restartLevel = findViewById<CircularRevealCardView>(R.id.restart_level_menu)
        restartLevel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // intent here is the Intent that started this activity, so restarting launches a
                // new instance of this level; that instance draws a fresh randomDecision and
                // variant, and its counters and trouVide start over.
                val intent = intent
                startActivity(intent)
                finish()
            }
        })

        val homeMenu = findViewById<CircularRevealCardView>(R.id.home_menu)
        homeMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Home only finishes this activity, returning to whatever screen is below it in
                // the back stack.
                finish()
            }
        })

        val playMenu = findViewById<CircularRevealCardView>(R.id.play_menu)
        // The play button's behaviour lives in Level22PlayClickListener, which receives this
        // activity and the two slide animations.
        playMenu.setOnClickListener(Level22PlayClickListener(this, slideLeftToRight, slideRightToLeft))

        val pauseMenu = findViewById<CircularRevealCardView>(R.id.pause_menu)
        pauseMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Pause swaps the pause card for the resume card and detaches every game listener,
                // so no ball, cancel or check input is handled while paused.
                pauseMenu.visibility = View.GONE
                val resumeMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)
                resumeMenu.visibility = View.VISIBLE

                disableAll()
            }
        })

        val resumeMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)
        resumeMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Resume swaps the cards back and reattaches the listeners through enableAll,
                // which also restores the check button when the board is full.
                resumeMenu.visibility = View.GONE
                pauseMenu.visibility = View.VISIBLE
                enableAll()
            }
        })

        // The next_level button is made visible only in verify after a win; it opens
        // Level23Activity and finishes this one.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@Level22Activity, Level23Activity::class.java)
                startActivity(intent)
                finish()
            }
        })

        // Math.random() is in [0, 1), so variante is in [0, 8) and toInt() gives 0 to 7. For
        // example, 0.45 gives 3.6, which picks variant 3.
        val variante = Math.random() * 8
        // Runs once for each of the ten model holes, pairing imageViews[i] with lien[i] and entry
        // i of the chosen variant.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            // variante is drawn once before the loop, so every iteration takes the same branch and
            // all ten holes come from one variant array.
            when (variante.toInt()) {
                0 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante0Boule[i],
                        theme
                    )
                )
                1 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante1Boule[i],
                        theme
                    )
                )
                2 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante2Boule[i],
                        theme
                    )
                )
                3 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante3Boule[i],
                        theme
                    )
                )
                4 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante4Boule[i],
                        theme
                    )
                )
                5 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante5Boule[i],
                        theme
                    )
                )
                6 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante6Boule[i],
                        theme
                    )
                )
                7 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante7Boule[i],
                        theme
                    )
                )
            }
        }
    }

    /**
     * Detaches the four ball touch listeners and the cancel and check click listeners by passing
     * null. It is called when pausing and at the start of verify; after verify the resume card is
     * hidden, so the board stays inert.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        // Clearing the check listener keeps verify from running while paused; enableAll puts it
        // back only if the board is still full.
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }


    /**
     * Attaches this activity as the touch listener of all four balls and builds a new cancel
     * listener. It is public so code outside this class can call it; resume calls it too. Calling
     * it again just replaces the earlier listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Needed because disableAll cleared the check listener during a pause; on a board that is
        // not full the check button stays hidden and unwired.
        if (trouVide == 0) findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        // trouVide counts the empty holes; cancel empties the most recently filled one
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Cancel empties the last filled hole: with k empty holes, hole 10 - k is reset to
                // the trou_user drawable and trouVide becomes k + 1. For example, 3 clears
                // trou_user_7 and leaves 4. At 10 nothing matches, so cancel on an empty board
                // does nothing. Phone holes are not reset, and refilling a hole colours its phone
                // hole again with the same result, since randomDecision does not change.
                when (trouVide) {
                    // Undoing the last hole leaves a board that is no longer full, so the check
                    // button is hidden again. Its click listener stays set, but the button is not
                    // shown until the touch handler fills hole 10 again.
                    0 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 1
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.GONE
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 2
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 5
                    }
                    5 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 9
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 10
                    }
                }
            }
        })

    }

    //objets à intégrer pour le focus plein écran
    override fun onWindowFocusChanged(hasFocus: Boolean) {  //réaction au changement de focus de la fenetre
        // Going full screen again whenever the window regains focus, for example after a dialog or
        // the notification shade, keeps the bars hidden during play.
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus)
            hideSystemUI()

        (findViewById(R.id.table) as AppCompatImageView).setOnClickListener{  //et réagir si on touche
            hideSystemUI()
        }
    }

    /**
     * The flags are combined and set on the window's decor view in one assignment.
     */
    private fun hideSystemUI() {  //passer en mode plein écran
        val decorView: View = window.decorView
        // The layout flags let the content lay out behind the status and navigation bars, while
        // FULLSCREEN and HIDE_NAVIGATION hide them. With IMMERSIVE, a swipe from the screen edge
        // brings the bars back and clears these flags, which is why both the focus handler and the
        // table tap call hideSystemUI again.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }


    /**
     * Reveals the model, scores both rows and shows the result. It tags all thirty hole views by
     * the colour of their drawable, compares each user hole and each phone hole with the model
     * hole at the same position, adds the matches to the two counters, then writes the scores and
     * picks win, draw or lose.
     */
    private fun verify(){//vérification après avoir appris les couleurs
        val leftToRight = AnimationUtils.loadAnimation(this, R.anim.left_to_right)  //animation de roulement du couvercle vers la droite
        // Listeners are detached before the lid is removed and the score is computed, so the board
        // can no longer change; the pause and resume cards are hidden just after, which keeps
        // enableAll from being reached through resume.
        disableAll()    //appel de la fonction disableAll
        (findViewById(R.id.couvercle) as AppCompatImageView).startAnimation(leftToRight)    //départ de l'animation sur le couvercle.
        (findViewById(R.id.couvercle) as AppCompatImageView).visibility = View.GONE

        (findViewById(R.id.pause_menu) as CircularRevealCardView).visibility = View.GONE    //disparition du menu pause.
        (findViewById(R.id.resume_menu) as CircularRevealCardView).visibility = View.GONE   //disparition du menu resume

        //lecture des formes de chaque user et tag par couleur:
        if ((findViewById(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){    //si user_1 est bleu,
            (findViewById(R.id.trou_user_1) as AppCompatImageView).tag = tagBlue    //on donne le tag blue
        }
        else if ((findViewById(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_1) as AppCompatImageView).tag = tagRed // si user_1 est rouge, on lui donne le tag red
        }
        else if ((findViewById(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_1) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_1) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 1 de m et phone:
        if ((findViewById(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_1) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_1) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_1) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_1) as AppCompatImageView).tag = tagYellow
        }

        // Phone holes are recognised against the four trou_phone drawables set by correctBoule and
        // incorrectBoule. In these else-if chains the first match wins, and a view whose drawable
        // matches none keeps whatever tag it already had.
        if ((findViewById(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_1) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_1) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_1) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_1) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 2:
        if ((findViewById(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_2) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_2) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_2) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_2) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 2 de m et phone:
        if ((findViewById(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_2) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_2) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_2) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_2) as AppCompatImageView).tag = tagYellow
        }

        // Hole 2 repeats the same three chains: user drawables against the choix_*_user set, model
        // and phone drawables against their own sets, all mapped to the same four tag strings so
        // the three rows can be compared.
        if ((findViewById(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_2) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_2) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_2) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_2) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 3:
        if ((findViewById(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_3) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_3) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_3) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_3) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 3 de m et phone:
        if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_3) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_3) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_3) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_3) as AppCompatImageView).tag = tagYellow
        }

        // For each position the three views get their tags independently; the comparisons below
        // use only these tags, never the drawables.
        if ((findViewById(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_3) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_3) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_3) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_3) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 4:
        if ((findViewById(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_4) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_4) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_4) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_4) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 4 de m et phone:
        if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_4) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_4) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_4) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_4) as AppCompatImageView).tag = tagYellow
        }

        // Hole 4 uses the same pattern; any new colour would need a branch in each of the three
        // chains here as well as in correctBoule and incorrectBoule.
        if ((findViewById(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_4) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_4) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_4) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_4) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 5:
        if ((findViewById(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_5) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_5) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_5) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_5) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 5 de m et phone:
        if ((findViewById(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_5) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_5) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_5) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_5) as AppCompatImageView).tag = tagYellow
        }

        if ((findViewById(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_5) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_5) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_5) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_5) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 6:
        if ((findViewById(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_6) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_6) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_6) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_6) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 6 de m et phone:
        if ((findViewById(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_6) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_6) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_6) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_6) as AppCompatImageView).tag = tagYellow
        }

        if ((findViewById(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_6) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_6) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_6) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_6) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 7:
        if ((findViewById(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_7) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_7) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_7) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_7) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 7 de m et phone:
        if ((findViewById(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_7) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_7) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_7) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_7) as AppCompatImageView).tag = tagYellow
        }

        if ((findViewById(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_7) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_7) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_7) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_7) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 8:
        if ((findViewById(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_8) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_8) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_8) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_8) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 8 de m et phone:
        if ((findViewById(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_8) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_8) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_8) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_8) as AppCompatImageView).tag = tagYellow
        }

        if ((findViewById(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_8) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_8) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_8) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_8) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 9:
        if ((findViewById(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_9) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_9) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_9) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_9) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 9 de m et phone:
        if ((findViewById(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_9) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_9) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_9) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_9) as AppCompatImageView).tag = tagYellow
        }

        if ((findViewById(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_9) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_9) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_9) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_9) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 10:
        if ((findViewById(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_10) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_10) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_10) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_10) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 10 de m et phone:
        if ((findViewById(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_10) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_10) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_10) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_10) as AppCompatImageView).tag = tagYellow
        }

        // After the phone hole of position 10 all thirty views have been checked, and the
        // comparisons below can run.
        if ((findViewById(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_10) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_10) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_10) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_10) as AppCompatImageView).tag = tagYellow
        }

        //variable pour comparer chaque partie
        val eqUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Tags are compared with ==, which calls equals, so equal strings match. If neither view
        // received a tag, both are null and the pair also counts as equal.
        val ehPhone1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        // Each pair below compares user and phone holes with the same model hole, so the counts
        // measure accuracy against the model, not against each other.
        val eqUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val ehPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val eqUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val ehPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val eqUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val ehPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val eqUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val ehPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val eqUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val ehPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val eqUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val ehPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val eqUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val ehPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val eqUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val ehPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val eqUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val ehPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        //comptage des bonnes boules de chaque range, en fonction du model d'origine

        if (eqUser1 == true){
            // Each true pair adds one, so one pass over the ten positions can add at most 10 to
            // each counter.
            bouleCorrecteU++
        }
        // Every phone hole is coloured as the player fills the board, and exactly one of holes 2
        // to 10 gets the shifted colour. When every colour comparison matches, the phone count on
        // a full board therefore ends at 9.
        if (ehPhone1 == true){
            bouleCorrecteP++
        }
        if (eqUser2 == true){
            bouleCorrecteU++
        }
        if (ehPhone2 == true){
            bouleCorrecteP++
        }
        if (eqUser3 == true){
            bouleCorrecteU++
        }
        if (ehPhone3 == true){
            bouleCorrecteP++
        }
        if (eqUser4 == true){
            bouleCorrecteU++
        }
        if (ehPhone4 == true){
            bouleCorrecteP++
        }
        if (eqUser5 == true){
            bouleCorrecteU++
        }
        if (ehPhone5 == true){
            bouleCorrecteP++
        }
        if (eqUser6 == true){
            bouleCorrecteU++
        }
        if (ehPhone6 == true){
            bouleCorrecteP++
        }
        if (eqUser7 == true){
            bouleCorrecteU++
        }
        if (ehPhone7 == true){
            bouleCorrecteP++
        }
        if (eqUser8 == true){
            bouleCorrecteU++
        }
        if (ehPhone8 == true){
            bouleCorrecteP++
        }
        if (eqUser9 == true){
            bouleCorrecteU++
        }
        if (ehPhone9 == true){
            bouleCorrecteP++
        }
        // Position 10 is the last pair; both counters are final after the next check.
        if (eqUser10 == true){
            bouleCorrecteU++
        }
        if (ehPhone10 == true){
            bouleCorrecteP++
        }

        //affichage du score
        (findViewById(R.id.score_user) as AppCompatTextView).visibility = View.VISIBLE
        (findViewById(R.id.score_phone) as AppCompatTextView).visibility = View.VISIBLE
        // The count is appended to the text the view already shows, separated by a space: a count
        // of 7 turns the label into the label followed by " 7 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"

        // The phone score is appended in the same way as the user score.
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        //condition pour afficher le résultat et le bouton next_level si user score + que phone.
        if (bouleCorrecteP < bouleCorrecteU) {  //si phone score est inférieur à user
            (findViewById(R.id.result) as AppCompatTextView).text = getString(R.string.you_win)   //le user a gagné
            (findViewById(R.id.next_level) as AppCompatButton).visibility = View.VISIBLE   //et si le user veut jouer au niveau suivant
            // The user wins only with strictly more matches than the phone. With the phone at 9, a
            // full correct copy scoring 10 wins, 9 draws and anything lower loses.
            unlock = true   //le niveau est débloqué
            editor = sharedPref.edit()
            // Written under "UNLOCK23", the same literal key onCreate reads, so a later instance
            // of this activity starts with unlock set to true.
            editor.putBoolean("UNLOCK23", unlock)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without reporting success or failure.
            editor.apply()
        }
        else if (bouleCorrecteP == bouleCorrecteU) {
            (findViewById(R.id.result) as AppCompatTextView).text = getString(R.string.you_draw)
        }
        else {
            (findViewById(R.id.result) as AppCompatTextView).text = getString(R.string.you_lose)
        }
    }
}
