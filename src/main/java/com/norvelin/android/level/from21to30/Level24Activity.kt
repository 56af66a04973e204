/*
 * Runs one round of a colour-matching level in which the player and a phone row each try to match
 * a hidden row of ten coloured holes. onCreate paints the hidden row from one of eight fixed
 * patterns. Each press on one of the four ball views fills the next user hole and also sets the
 * phone hole for the same slot. The counter trouVide is shared by onTouch, the cancel handler in
 * enableAll and the check trigger, and it decides which hole comes next. Once all ten holes are
 * filled, verify tags every slot's three views with a colour, counts matches for both sides, shows
 * the scores and, on a player win, stores a preference flag. disableAll and enableAll detach and
 * reattach the input listeners for pausing and for the end of the round.
 */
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
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * Holds the same text as the preference key that onCreate reads and verify writes, both of which
 * spell it out as a literal.
 */
private const val KEY_UNLOCK_25 = "UNLOCK25"

/**
 * The activity registers itself, through enableAll, as the touch listener of all four ball views,
 * so onTouch tells the balls apart by comparing the incoming view with each looked-up ball. All
 * per-round state lives in instance fields. Restarting the level by relaunching the activity
 * therefore gives a new board pattern, a new randomDecision, trouVide back at 10 and both counters
 * at zero.
 */
class Level24Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Mirrors the stored UNLOCK25 flag. onCreate loads it with false as the default, and verify
     * sets it to true and writes it back only on a win. A draw or a loss never writes, so a flag
     * stored by an earlier win stays true.
     */
    var unlock = false

    /**
     * Number of user holes still empty. It starts at 10, drops by one per ball press and rises by
     * one per cancel. The next hole to fill is 11 minus this value: at 10 a press fills hole 1 and
     * leaves 9, and at 1 it fills hole 10 and leaves 0, which reveals the check view. At 0 no
     * press case matches, so extra presses do nothing, and at 10 no cancel case matches.
     */
    private var trouVide : Int = 10

    /**
     * Number of slots where the user hole's tag equals the board hole's tag. verify computes it
     * from the ten slots, so it ends between 0 and 10.
     */
    private var bouleCorrecteU: Int = 0
    /**
     * Same count for the phone holes. Neither counter is set back to zero in this class. verify
     * removes the check listener and hides the resume menu that would reattach it, so after it
     * runs once it is not triggered again from this activity's own views.
     */
    private var bouleCorrecteP: Int = 0

    val time : Long = 15000

    /**
     * Colour tags that verify writes onto the user, board and phone hole views. All three drawable
     * families map onto these same four strings, so comparing tags compares colours even though
     * the drawables themselves differ. They are vars, but nothing in this class changes them.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * The value falls in 1..70, since Math.random() is below 1 and toInt() truncates before the 1
     * is added.
     */
    private var randomDecision = (Math.random() * 70).toInt() + 1


    /**
     * The ten holes of the hidden row, in order. A change here must keep imageViews at the same
     * length.
     */
    private var lien = intArrayOf(
        R.id.trou_m_1, R.id.trou_m_2, R.id.trou_m_3, R.id.trou_m_4,
        R.id.trou_m_5, R.id.trou_m_6,
        R.id.trou_m_7, R.id.trou_m_8, R.id.trou_m_9,
        R.id.trou_m_10
    )

    /**
     * Phone hole drawables in the order bleu, rouge, vert, jaune. correctBoule and incorrectBoule
     * pick from this array by index, so reordering it changes which phone colour each board colour
     * turns into. It could also make incorrectBoule produce the same colour as the board.
     */
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )

    /**
     * Filled in onCreate with the ten board views looked up through lien, index for index. Entries
     * stay null until then, which is why the painting loop uses safe calls on them.
     */
    private var imageViews = Array<AppCompatImageView?>(10) { null }

    /**
     * Board pattern 0. Entry i is painted onto lien[i], so entry 0 colours trou_m_1 and entry 9
     * colours trou_m_10. Every pattern must hold exactly ten entries, because onCreate indexes it
     * with 0..9. It must use only the four trou_m drawables that correctBoule, incorrectBoule and
     * verify recognise. This one holds bleu four times and rouge, vert and jaune twice each.
     */
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu)

    /**
     * Pattern 1, chosen when trouPlateau is 1. It holds bleu 3, rouge 2, vert 2 and jaune 3. The
     * pattern is picked once per activity instance, so the hidden row does not change during a
     * round, even across cancels.
     */
    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune)

    /**
     * Pattern 2 opens with two jaune slots and holds jaune 3, rouge 2, vert 2 and bleu 3.
     */
    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu)

    /**
     * Pattern 3 holds jaune 2, vert 3, bleu 3 and rouge 2.
     */
    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert)

    /**
     * Pattern 4 holds vert 4, bleu 3, rouge 2 and only one jaune, in slot 6.
     */
    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu)

    /**
     * Pattern 5 holds vert 3, rouge 3, bleu 2 and jaune 2.
     */
    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge)

    /**
     * Pattern 6 holds rouge 3, bleu 3, jaune 3 and a single vert, in slot 5.
     */
    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune)

    /**
     * Pattern 7 holds rouge 2, jaune 2, vert 2 and bleu 4, the last two slots both being bleu.
     */
    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu)

    // Shows on the phone hole the same colour as the ball in trouM.
    private fun correctBoule(trouM : AppCompatImageView, trouPhone : AppCompatImageView){
        // Each test loads the trou_m resource again and compares ConstantState objects rather than
        // Drawable objects. getDrawable returns a new Drawable on every call, while drawables
        // inflated from the same resource share their constant state. If trouM shows none of the
        // four drawables, no branch runs and trouPhone keeps its current image.
        if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState) {
            // trou_m_bleu maps to colorPhone[0], trou_phone_bleu. verify tags that drawable with
            // tagBlue, just as it tags trou_m_bleu, so this slot counts as a phone match.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState) {
            // jaune takes index 3, the last of the four entries of colorPhone.
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }


    // Shows on the phone hole the next colour after the ball's one, so it never matches.
    private fun incorrectBoule(trouM : AppCompatImageView, trouPhone : AppCompatImageView){
        // Runs the same four tests as correctBoule but shifts the index by one: bleu takes index
        // 1, rouge 2, vert 3, and jaune wraps to 0. Each board colour therefore gets a different
        // phone colour, and verify counts the slot as a phone miss.
        if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState) {
            // The wrap back to index 0 keeps the index inside colorPhone's four entries instead of
            // running past its end.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    // Touching a coloured ball puts it into the current empty hole and moves on to the next one.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Blue ball. Only ACTION_DOWN acts, so one press fills exactly one hole, and the MOVE and
        // UP events of the same gesture fall through untouched.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // event is nullable in this signature. With a null event the safe call yields null,
            // the comparison is false and nothing happens.
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // Case n fills user hole 11 − n and the phone hole of the same slot, then
                // decrements trouVide. Cases 1 to 7, holes 10 down to 4, each own a band of ten
                // randomDecision values. Cases 8 to 10, holes 3, 2 and 1, always call
                // correctBoule. The seven bands 1..10, 11..20 up to 61..70 cover 1..70 without
                // overlap, so exactly one of holes 4 to 10 gets a phone colour unlike the board's.
                when (trouVide) {
                    1 -> {
                        // Example: randomDecision 65 lies in 61..70, so hole 10 gets
                        // incorrectBoule. The band tests for holes 4 to 9 all fail for 65, so
                        // those holes get correctBoule.
                        if (randomDecision !in 61..70){
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        // The user hole shows choix_bleu_user, which verify later maps to tagBlue
                        // with the same ConstantState test.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Reaching 0 ends the filling phase. No later press matches a case, and
                        // the check view becomes both visible and clickable.
                        trouVide = 0

                        // The check listener is attached here as well as in enableAll, so the
                        // round can be finished without a pause and resume. A cancel from 0 only
                        // hides the view and leaves its listener in place, so visibility is what
                        // gates the check.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                verify()
                            }

                        })
                    }
                    // Hole 9's band is 51..60. The phone slot is painted before trouVide moves on.
                    // If this hole is cancelled, the phone colour stays until a new ball refills
                    // the slot.
                    2 -> {
                        if (randomDecision !in 51..60){
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 41..50){
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 31..40){
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 21..30){
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 11..20){
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        // Hole 4 has the lowest band, 1..10. For example, randomDecision 1 and
                        // randomDecision 10 both make hole 4 the phone's single miss.
                        if (randomDecision !in 1..10){
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        // Holes 1 to 3 have no band, so their phone holes always receive the
                        // matching colour.
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        // First press of a round. trouVide starts at 10, so this case fills hole 1
                        // and leaves 9.
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                }
            }
        }

        // Red ball. It takes the same steps as the blue ball but puts choix_rouge_user into the
        // user hole. The phone slot is decided only by the board colour and randomDecision, never
        // by which ball was pressed, so the phone's outcome is the same whatever the player
        // chooses.
        if (v === findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 61..70){
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                verify()
                            }

                        })
                    }
                    // randomDecision is fixed for the activity instance. Refilling hole 9 after a
                    // cancel therefore repeats the same correct or incorrect choice for the phone,
                    // whichever ball is used.
                    2 -> {
                        if (randomDecision !in 51..60){
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 41..50){
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 31..40){
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 21..30){
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 11..20){
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 1..10){
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        // For hole 1 the phone always matches. The player scores here with rouge
                        // only if the board's slot 1 is rouge. That is the case for patterns 6 and
                        // 7, whose first entry is trou_m_rouge.
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }

                }
            }
        }

        // Green ball, using choix_vert_user. As in the other ball blocks, each press changes
        // exactly one user hole and one phone hole.
        if (v === findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 61..70){
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        // Like the matching line in the other three ball blocks, this is the only
                        // place besides them where trouVide reaches 0, which is the state
                        // enableAll checks before attaching the check listener.
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                verify()
                            }

                        })
                    }
                    2 -> {
                        if (randomDecision !in 51..60){
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 41..50){
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 31..40){
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 21..30){
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 11..20){
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 1..10){
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        // Patterns 4 and 5 start with trou_m_vert, so pressing vert first scores
                        // slot 1 for the player in those two patterns.
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }

                }
            }
        }

        // Yellow ball, using choix_jaune_user; the case structure and bands are the same as for
        // the other three balls.
        if (v === findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        if (randomDecision !in 61..70){
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                verify()
                            }

                        })
                    }
                    2 -> {
                        if (randomDecision !in 51..60){
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    3 -> {
                        if (randomDecision !in 41..50){
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    4 -> {
                        if (randomDecision !in 31..40){
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    5 -> {
                        if (randomDecision !in 21..30){
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    6 -> {
                        if (randomDecision !in 11..20){
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    7 -> {
                        if (randomDecision !in 1..10){
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }
                    10 -> {
                        // Patterns 2 and 3 start with trou_m_jaune, so a first press on jaune
                        // scores slot 1 for the player in those patterns.
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }

                }
            }
        }
        // Returns true for every event, including non-DOWN actions and presses made once trouVide
        // is 0. The ball views therefore consume the whole gesture, and their own touch handling
        // never runs.
        return true
    }

    /**
     * Set in onCreate before any read. verify builds its editor from it, so verify relies on
     * onCreate having run first.
     */
    private lateinit var sharedPref: SharedPreferences


    /**
     * Builds the round. It loads the unlock flag, wires the menu and navigation buttons, then
     * picks one of eight board patterns and paints the ten hidden holes. The ball listeners are
     * not attached here; within this class only enableAll attaches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        // The default preferences file belongs to the whole application and persists across
        // launches, so a stored win survives restarts of the app.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The field's current value, false on a new instance, serves as the default when the key
        // has never been written.
        unlock = sharedPref.getBoolean("UNLOCK25", unlock)

        // Both animations are loaded only to be passed to Level24PlayClickListener; nothing else
        // in this class uses them.
        val from_left = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val from_right = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_24)

        // Opens level selection and finishes this activity, so going back does not return to this
        // round.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val index = Intent(
                this,
                SelectLevelActivity::class.java
            )
            startActivity(index)
            finish()
        }

        // Restart relaunches the same intent that started this activity, then finishes it. The new
        // instance draws a new pattern and randomDecision and begins with trouVide at 10.
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            val replay = intent
            startActivity(replay)
            finish()
        }

        // Home only finishes the activity, returning to whatever lies beneath it in the back
        // stack.
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }

        // The play button's behaviour lives in Level24PlayClickListener, which receives this
        // activity and the two animations.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            Level24PlayClickListener(
                this,
                from_left,
                from_right
            )
        )

        // Pause swaps the pause menu for the resume menu and detaches every input listener. No
        // ball, cancel or check acts while paused, and trouVide and the painted holes are kept as
        // they are.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }

        // Resume reattaches input through enableAll. That method attaches check only when trouVide
        // is 0, so pausing and resuming cannot enable check early.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        // The button is made visible only by a win in verify, although its listener is attached
        // here for every round. It starts Level25Activity and finishes this one.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener {
            val index = Intent(
                this,
                Level25Activity::class.java
            )
            startActivity(index)
            finish()
        }

        // Math.random() returns a value in [0, 1), so multiplying by 8 and truncating picks a
        // board index from 0 to 7 with equal odds.
        val trouPlateau = (Math.random() * 8).toInt()


        // Looks up each board view by its id from lien and paints it from the chosen pattern,
        // index for index. lien, imageViews and every pattern must therefore be the same length,
        // ten.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            // trouPlateau is fixed, so every iteration takes the same branch. Example: trouPlateau
            // 2 paints trou_m_1 with variante2Boule[0], which is trou_m_jaune, and trou_m_10 with
            // variante2Boule[9], which is trou_m_bleu.
            when (trouPlateau) {
                0 -> {
                    // The safe call skips painting if the lookup returned no view.
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante0Boule[i],
                            theme
                        )
                    )
                }
                1 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante1Boule[i],
                            theme
                        )
                    )
                }
                2 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante2Boule[i],
                            theme
                        )
                    )
                }
                3 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante3Boule[i],
                            theme
                        )
                    )
                }
                4 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante4Boule[i],
                            theme
                        )
                    )
                }
                5 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante5Boule[i],
                            theme
                        )
                    )
                }
                6 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante6Boule[i],
                            theme
                        )
                    )
                }
                7 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(
                            variante7Boule[i],
                            theme
                        )
                    )
                }
                else -> return
            }

        }
    }

    /**
     * Setting null listeners detaches them, while the views keep their images and visibility, so
     * pausing freezes the round without altering it. The pause menu and the start of verify call
     * this method.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        // Detaching cancel stops a finished or paused round from having its last fill undone.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        // Detaching check keeps verify from running while paused or after it has already run.
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)

    }

    /**
     * Reattaches the four balls to this activity's onTouch and installs the cancel handler. It is
     * not private, so code outside this class can also start input. Calling it again replaces the
     * same listeners with equivalent ones.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Check gets a listener only when all ten holes are filled. Its visibility is not changed
        // here, because the press that set trouVide to 0 already made it visible.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }

        // Empties the last filled user hole and counts it as empty again
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Cancel undoes the most recent fill: at trouVide n it clears user hole 10 − n back to
            // trou_user and adds one. For example, at 0 it clears hole 10 and at 9 it clears hole
            // 1, returning to 10. Phone holes are left untouched and are repainted by the next
            // press into the same slot.
            when (trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 1
                    // Leaving the full state hides check. The listener stays attached, but a GONE
                    // view receives no clicks.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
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
                    // Back to 10, where no cancel case matches, so further cancels do nothing.
                    trouVide = 10
                }
            }
        }

    }

    /**
     * Assigned only in verify's win branch and used right there. As a lateinit property, reading
     * it anywhere before that assignment would throw.
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Runs once all ten user holes are filled. It locks input, removes the cover, tags each slot's
     * user, board and phone views with a colour, counts matches against the board for both sides,
     * and shows the scores and the result. Slots are tagged in order 1 to 10, user then board then
     * phone for each slot.
     */
    private fun verify() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Input is detached first, so no press or cancel can change a hole while its drawable is
        // being read.
        disableAll()
        // The animation starts on the couvercle view, which is then set to GONE.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both menus are hidden, so resume, which would call enableAll and reattach the balls,
        // cannot be pressed after the round ends.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Each view takes its tag from the first of the four ConstantState tests that matches. If
        // none matches, for example a user hole still showing trou_user, the tag keeps whatever
        // value it already held, and the comparisons below use that value.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }
        // Board tags are read from the trou_m drawables, the same four that onCreate paints from
        // the patterns, so every board hole gets one of the four tags.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }
        // Phone holes are tested against the trou_phone drawables set by correctBoule and
        // incorrectBoule. Slot 1 never goes through incorrectBoule, so this tag equals the
        // board's.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        // Like slot 1, slot 2's phone hole only ever gets correctBoule, so its tag matches
        // trou_m_2.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        // Slot 3 is the last slot with no randomDecision band, so its phone tag also matches the
        // board.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        // From slot 4 onward each slot's phone result depends on a band of randomDecision; the
        // user tag still depends only on the ball pressed.
        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        // Phone hole 4 differs from the board only when randomDecision was in 1..10.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        // Phone hole 5 differs from the board only when randomDecision was in 11..20.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        // Phone hole 6 differs from the board only when randomDecision was in 21..30.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        // Phone hole 7 differs from the board only when randomDecision was in 31..40.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        // Phone hole 8 differs from the board only when randomDecision was in 41..50.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        // Phone hole 9 differs from the board only when randomDecision was in 51..60.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        // User hole 10 is the one whose fill made check visible, so it is always filled when
        // verify runs from the check view.
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        // Phone hole 10 differs from the board only when randomDecision was in 61..70, the highest
        // band.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // Each flag is true when the tags are equal, whatever the colour; userBlue10, for
        // instance, is true for a matching jaune as well. Kotlin == calls equals on the tag
        // objects, and both sides hold the same string constants.
        val userBlue1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        // Exactly one slot among 4 to 10 went through incorrectBoule. As long as the board
        // drawables are recognised, nine of the ten phone flags are true.
        val phoneBlue1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val userBlue2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val phoneBlue2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val userBlue3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val phoneBlue3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val userBlue4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val phoneBlue4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val userBlue5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val phoneBlue5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val userBlue6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val phoneBlue6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val userBlue7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val phoneBlue7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val userBlue8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val phoneBlue8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val userBlue9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val phoneBlue9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val userBlue10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        val phoneBlue10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each true flag adds one to its side. Example: a player matching slots 1 to 8 and slot 10
        // ends with bouleCorrecteU 9.
        if (userBlue1) bouleCorrecteU++
        if (phoneBlue1) bouleCorrecteP++

        if (userBlue2) bouleCorrecteU++
        if (phoneBlue2) bouleCorrecteP++

        if (userBlue3) bouleCorrecteU++
        if (phoneBlue3) bouleCorrecteP++

        if (userBlue4) bouleCorrecteU++
        if (phoneBlue4) bouleCorrecteP++

        if (userBlue5) bouleCorrecteU++
        if (phoneBlue5) bouleCorrecteP++

        if (userBlue6) bouleCorrecteU++
        if (phoneBlue6) bouleCorrecteP++

        if (userBlue7) bouleCorrecteU++
        if (phoneBlue7) bouleCorrecteP++

        if (userBlue8) bouleCorrecteU++
        if (phoneBlue8) bouleCorrecteP++

        if (userBlue9) bouleCorrecteU++
        if (phoneBlue9) bouleCorrecteP++

        if (userBlue10) bouleCorrecteU++
        if (phoneBlue10) bouleCorrecteP++


        // display bouleCorrecte
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both score views become visible only now. Before verify they keep whatever visibility
        // the layout gives them.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The score is appended after the view's current text with a space. A count of 7, for
        // example, yields the existing text followed by " 7 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        // A win needs strictly more matches than the phone. The phone normally ends at 9, so only
        // 10 user matches win, 9 draw, and 8 or fewer lose.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            // Only a win sets the flag and writes it. apply stores it in the background, and the
            // in-memory preferences see the new value at once.
            unlock = true
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK25", unlock)
            editor.apply()
        }

        else if (bouleCorrecteP == bouleCorrecteU) {
            // A draw shows its message but leaves next_level hidden and the stored flag untouched.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        }
        else {
            // A loss also leaves next_level and the stored flag as they were.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }


    }

    /**
     * Each time the window gains focus, for example after returning from another app, the system
     * bars are hidden again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // The table's listener is set again on every focus change, replacing the previous one. A
        // tap on the table re-hides bars that a swipe brought back.
        findViewById<AppCompatImageView>(R.id.table)
            .setOnClickListener {
                hideSystemUI()
            }
    }

    private fun hideSystemUI() {
        // Enables regular immersive mode.
        // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
        // Or for "sticky immersive," replace it with SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val decorView = window.decorView
        // Assigning replaces all previous visibility flags with this combination. With the
        // non-sticky immersive flag, a swipe from the edge shows the bars and clears the hide
        // flags. That is why the focus handler and the table tap call this method again.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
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
