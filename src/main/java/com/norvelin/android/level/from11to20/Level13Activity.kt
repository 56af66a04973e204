/*
 * Runs one level of a colour-matching game: the player and a phone row each fill ten holes, and
 * both rows are then scored against a reference row of ten coloured holes (the trou_m views).
 * onCreate picks that reference row from one of eight preset arrays at random, wires the menu
 * cards and reads a saved unlock flag. After enableAll registers the activity as the balls' touch
 * listener, each press on a ball fills the next player hole and sets the phone hole at the same
 * position, while trouVide counts the empty holes down to 0. Only then can check call verify,
 * which converts every drawable into a colour tag, counts matches for both rows, shows the result
 * and, on a win, saves the unlock flag.
 */
@file:JvmName("Level13ActivityKt")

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
 * Holds the same text as the preference key that onCreate reads and verify writes, so it names
 * that same SharedPreferences entry.
 */
private const val KEY_UNLOCK_14 = "UNLOCK14"

// Declares the level's state fields and accessors, and the helper methods that pick the phone
// hole colour for a matching or non-matching ball.
class Level13Activity : AppCompatActivity(), View.OnTouchListener {


    /**
     * Number of holes the player has not filled yet, from 10 down to 0. The next hole to fill is
     * number 11 - trouVide, so at 10 the touch handler fills hole 1 and at 4 it fills hole 7. The
     * cancel handler in enableAll moves it back up by one, and the check view is only shown once
     * it reaches 0.
     */
    private var trouVide = 10

    /**
     * Match counters filled in by verify, bouleCorrecteP for the phone row and bouleCorrecteU for
     * the player's row. They start at 0 and are only ever incremented, so after one verify call
     * each holds a count out of 10.
     */
    private var bouleCorrecteP: Int = 0
    private var bouleCorrecteU: Int = 0


    /**
     * Mirrors the saved unlock flag. onCreate loads it from preferences with false as the
     * fallback, and verify sets it to true and saves it when the player wins. No code in this
     * class sets it back to false.
     */
    var unlock: Boolean = false

    val time : Long = 15000

    /**
     * Colour names that verify attaches as view tags. Tagging lets a player hole, a reference hole
     * and a phone hole be compared even though each row uses its own drawable family:
     * choix_bleu_user, trou_m_bleu and trou_phone_bleu all become tagBlue.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Ids of the ten reference holes in position order. onCreate pairs lien[i] with element i of
     * the chosen variant array, so both must keep the same length and order.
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
        R.id.trou_m_10)

    /**
     * Phone hole drawables in the order blue, red, green, yellow. correctBoule and incorrectBoule
     * index into it by position, so reordering it changes which colour the phone shows for each
     * reference colour.
     */
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune)

    /**
     * Filled in onCreate with the views found through lien, index for index; its ten slots match
     * lien and each variant array.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    /**
     * First of eight preset reference rows, variante0Boule to variante7Boule, each giving the
     * trou_m drawable for holes 1 to 10. onCreate picks one per launch from a random choix of 0 to
     * 7, and entry i lands on the view at lien[i], so every array needs exactly ten entries.
     */
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )

    /**
     * Reference row used when choix is 1; for example hole 2 gets trou_m_bleu and hole 9 gets
     * trou_m_rouge.
     */
    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune
    )

    /**
     * Reference row used when choix is 2; hole 1 gets trou_m_vert, so a green ball there counts as
     * a player match.
     */
    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune
    )

    /**
     * Reference row used when choix is 3; hole 1 gets trou_m_jaune and hole 10 gets trou_m_rouge.
     */
    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge
    )

    /**
     * Reference row used when choix is 4; hole 8 gets trou_m_rouge.
     */
    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert
    )

    /**
     * Reference row used when choix is 5; hole 7 gets trou_m_rouge.
     */
    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert
    )

    /**
     * Reference row used when choix is 6. Colours may repeat: here green sits at holes 1, 2, 4, 6,
     * 7 and 9.
     */
    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu
    )

    /**
     * Reference row used when choix is 7, e.g. when Math.random() returns 0.95, since 0.95 * 8 =
     * 7.6 truncates to 7.
     */
    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune
    )

    /**
     * Gives the phone hole the same colour as the reference hole. It reads the reference view's
     * current drawable and compares its ConstantState with that of a freshly loaded copy of each
     * trou_m resource; the comparison relies on drawables loaded from one resource reporting the
     * same ConstantState. The matching branch takes colorPhone at the same colour index, so
     * trou_m_vert gives colorPhone[2], trou_phone_vert. The when has no else branch, so an
     * unrecognised drawable leaves the phone view unchanged.
     */
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {

        when (trouM.drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Gives the phone hole a colour that differs from the reference colour by moving one step
     * along colorPhone: blue to red, red to green, green to yellow and yellow back to blue, so
     * index i becomes (i + 1) mod 4. For a trou_m_jaune hole this sets colorPhone[0],
     * trou_phone_bleu, and verify then counts that position as a phone miss. As in correctBoule,
     * an unrecognised drawable leaves the phone view unchanged.
     */
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        when (trouM.drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
            // Yellow wraps to index 0, which keeps the shift within the four entries of
            // colorPhone.
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    /**
     * Handles presses on the four ball views. Each block checks which ball was touched, acts only
     * on ACTION_DOWN, and uses trouVide to pick the next empty position: that position's reference
     * hole goes to correctBoule or incorrectBoule to set the phone hole, the player hole gets the
     * ball's choix drawable, and trouVide drops by one. The phone colour depends only on the
     * reference row and the position, never on the ball pressed. In every block, positions 2, 7
     * and 8 use incorrectBoule and the other seven use correctBoule.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The blue block compares with == and the other blocks with ===; because View keeps the
        // identity-based equals, both test whether v is that exact ball view. The four ifs are
        // independent, and since v is a single view at most one of them runs per event.
        if (v == (findViewById<AppCompatImageView>(R.id.ball_bleu))) {
            // user select blue ball
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // user put the ball in the empty hole
                when (trouVide){
                    // trouVide 10 means nothing is filled yet, so this fills position 1. With
                    // variante2Boule, trou_m_1 shows trou_m_vert, so correctBoule gives
                    // trou_phone_1 the green phone drawable.
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        // The player hole shows the ball that was pressed whatever the reference
                        // colour is; whether it matches is only decided in verify.
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        // Lowering the counter after drawing is what sends the next press to
                        // position 2: another ACTION_DOWN on any ball now lands in the 9 branch.
                        trouVide = 9
                    }
                    // Position 2 is the first of the three positions where the phone gets a wrong
                    // colour. With variante0Boule, trou_m_2 is trou_m_bleu, so incorrectBoule sets
                    // trou_phone_2 to the red phone drawable.
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 8
                    }
                    // Position 3. The phone copies the reference colour here, so after three
                    // presses it holds two matches from three positions.
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 7
                    }
                    // Position 4. With variante7Boule, trou_m_4 is trou_m_bleu, so the phone turns
                    // blue and this blue ball also matches for the player.
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 6
                    }
                    // Position 5. With variante0Boule, trou_m_5 is trou_m_rouge, so the phone
                    // shows red while this blue ball will count as a player miss.
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 5
                    }
                    // Position 6. Positions 3 to 6 all use correctBoule, so after six presses the
                    // phone matches at five of the six positions, missing only position 2.
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 4
                    }
                    // Position 7 opens the second pair of wrong phone colours, positions 7 and 8.
                    // With variante5Boule, trou_m_7 is trou_m_rouge, so the phone shows green.
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 3
                    }
                    // Position 8 is the last incorrectBoule position. After it the phone matches
                    // at 5 of the 8 filled positions: 1, 3, 4, 5 and 6.
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 2
                    }
                    // Position 9, back to correctBoule. With variante1Boule, trou_m_9 is
                    // trou_m_rouge, so trou_phone_9 turns red.
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 1
                    }
                    // Filling position 10 completes the row. With seven correctBoule positions and
                    // three incorrectBoule positions, the phone row scores 7 out of 10 in verify,
                    // provided every reference hole holds one of the four trou_m drawables.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // no empty hole left
                        trouVide = 0
                        // user can verify if he is correct or not
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        // The check view is made visible and given its click handler in this
                        // tenth-hole branch, and by enableAll while the row is full. So verify()
                        // can only be reached after all ten holes are filled. Each colour block
                        // contains the same code, so whichever colour fills hole 10 attaches the
                        // listener once.
                        check.visibility = View.VISIBLE
                        // Looks up the same check view again. setOnClickListener replaces any
                        // earlier listener, so refilling position 10 after a cancel still leaves
                        // one handler on check.
                        val checkListener = findViewById<AppCompatImageView>(R.id.check)
                        checkListener.setOnClickListener{
                            verify()
                        }
                    }
                }
            }
        }
        // Red ball: same position sequence and the same phone choices as the blue block; only the
        // player's drawable, choix_rouge_user, differs.
        if (v === (findViewById<AppCompatImageView>(R.id.ball_rouge))) {
            // user select red ball
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // user put the ball in the empty hole
                when (trouVide){
                    // Position 1 again. The phone result is the same whichever ball starts the
                    // row, because correctBoule reads only trou_m_1.
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 9
                    }
                    // With variante1Boule, trou_m_2 is trou_m_bleu, so the phone shows red. A
                    // player pressing red here also misses, because the player is scored against
                    // trou_m_2 and not against the phone.
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 8
                    }
                    // Position 3. With variante2Boule, trou_m_3 is trou_m_rouge, so a red ball
                    // here matches and the phone matches too.
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 7
                    }
                    // Position 4. With variante7Boule, trou_m_4 is trou_m_bleu, so the phone turns
                    // blue and this red ball misses.
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 6
                    }
                    // Position 5, where the phone copies the reference colour through
                    // correctBoule.
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 5
                    }
                    // Position 6; trouVide goes from 5 to 4, so the next press fills hole 7.
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 4
                    }
                    // Position 7. After a cancel and a refill here, incorrectBoule runs again on
                    // the same trou_m_7 and writes the same phone colour, so cancelling never
                    // changes what the phone row scores.
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 3
                    }
                    // Position 8. With variante7Boule, trou_m_8 is trou_m_vert, so incorrectBoule
                    // gives the phone yellow.
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 2
                    }
                    // Position 9; only position 10 remains empty after this branch.
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 1
                    }
                    // Last red position. Like the other blocks it sets trouVide to 0, shows check
                    // and binds verify to it.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        // no empty hole left
                        trouVide = 0
                        // user can verify if he is correct or not
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        val checkListener = findViewById<AppCompatImageView>(R.id.check)
                        // The lambda calls verify on the activity, so the click reads the holes as
                        // they are at click time, not as they were when the listener was set.
                        checkListener.setOnClickListener{
                            verify()
                        }
                    }
                }
            }
        }
        // Green ball block, the same flow as the blue and red blocks with choix_vert_user as the
        // player's drawable.
        if (v === (findViewById<AppCompatImageView>(R.id.ball_verte))) {
            // user select green ball
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // user put the ball in the empty hole
                when (trouVide){
                    // With variante6Boule, trou_m_1 is trou_m_vert, so a green ball at position 1
                    // counts for the player, and the phone also matches through correctBoule.
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 9
                    }
                    // With variante3Boule, trou_m_2 is trou_m_jaune, so incorrectBoule wraps
                    // yellow to index 0 and the phone shows blue.
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 8
                    }
                    // Position 3, correctBoule. trouVide drops from 8 to 7.
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 7
                    }
                    // Position 4. With variante0Boule, trou_m_4 is trou_m_vert, so this green ball
                    // matches.
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 6
                    }
                    // Position 5. With variante4Boule, trou_m_5 is trou_m_vert as well.
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 5
                    }
                    // Position 6, the last of the four consecutive correctBoule positions.
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 4
                    }
                    // Position 7. With variante2Boule, trou_m_7 is trou_m_vert, so the phone gets
                    // yellow and misses while this green ball matches.
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 3
                    }
                    // Position 8. With variante4Boule, trou_m_8 is trou_m_rouge, so the phone
                    // shows green; a player pressing green here misses as well, since the player
                    // is compared with trou_m_8.
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 2
                    }
                    // Position 9, correctBoule; trouVide becomes 1.
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 1
                    }
                    // Position 10 for green. This ends the row in the same way as the blue and red
                    // blocks.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        // no empty hole left
                        trouVide = 0
                        // user can verify if he is correct or not
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        val checkListener = findViewById<AppCompatImageView>(R.id.check)
                        // verify is bound here rather than called directly, so the player can
                        // still cancel the last hole before scoring.
                        checkListener.setOnClickListener{
                            verify()
                        }
                    }
                }
            }
        }
        // Yellow ball block, the same flow once more with choix_jaune_user as the player's
        // drawable.
        if (v === (findViewById<AppCompatImageView>(R.id.ball_jaune))) {
            // user select yellow ball
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // user put the ball in the empty hole
                when (trouVide){
                    // With variante3Boule, trou_m_1 is trou_m_jaune, so a yellow ball at position
                    // 1 matches.
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 9
                    }
                    // Position 2, incorrectBoule. With variante4Boule, trou_m_2 is trou_m_jaune,
                    // so the phone wraps to blue.
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 8
                    }
                    // Position 3. With variante0Boule, trou_m_3 is trou_m_jaune, so yellow matches
                    // here.
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 7
                    }
                    // Position 4, correctBoule.
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 6
                    }
                    // Position 5. With variante1Boule, trou_m_5 is trou_m_jaune.
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 5
                    }
                    // Position 6, correctBoule; trouVide drops to 4.
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 4
                    }
                    // Position 7. With variante4Boule, trou_m_7 is trou_m_jaune, so the phone gets
                    // blue while a yellow ball here matches.
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 3
                    }
                    // Position 8. With variante0Boule, trou_m_8 is trou_m_jaune, so the phone
                    // again shows blue.
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 2
                    }
                    // Position 9, correctBoule; one hole is left after this.
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 1
                    }
                    // Position 10. With variante3Boule, trou_m_10 is trou_m_rouge, so the phone
                    // turns red and a yellow ball here counts as a player miss.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        // no empty hole left
                        trouVide = 0
                        // user can verify if he is correct or not
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        val checkListener = findViewById<AppCompatImageView>(R.id.check)
                        // Any of the four blocks can be the one that reaches this point, and each
                        // attaches the same handler.
                        checkListener.setOnClickListener{
                            verify()
                        }
                    }
                }
            }
        }
        // Returns true for every event, including events on other views and presses made while
        // trouVide is 0 that change nothing, so Android treats the touch as handled.
        return true
    }

    /**
     * Interstitial ad from the Google Mobile Ads SDK, created and asked to load in onCreate. It is
     * not private, so code outside this class can reach it; as a lateinit property, reading it
     * before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * The app's default shared preferences, assigned in onCreate and used by verify to save the
     * unlock flag.
     */
    private lateinit var sharedPref: SharedPreferences


    /**
     * Builds the level screen in a fixed order: layout first, then the ad, the saved unlock flag,
     * the menu handlers and finally a random reference row. It does not register the ball touch
     * listeners; enableAll does that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every findViewById below looks up a view id from this layout, so this call must come
        // before them.
        setContentView(R.layout.activity_game)


        // Creates the interstitial for this activity and starts an asynchronous load with a
        // default request; the ad unit id comes from a string resource.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(
            AdRequest.Builder().build()
        )

        // Reads UNLOCK14 with the current unlock value, false, as the default, so a device that
        // has never won this level gets false.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        unlock = sharedPref.getBoolean("UNLOCK14", unlock)

        // Two slide animations, loaded once here and passed to the play card's click handler.
        val slide1 = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val slide2 = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        // The level label is set in code from the level_13 string resource.
        val level: AppCompatTextView = findViewById(R.id.level_n)
        level.text = this.getString(R.string.level_13)


        // Select level opens SelectLevelActivity and finishes this activity, so Back from that
        // screen does not come back to this game.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Restart relaunches this activity with the same Intent that started it and then finishes
        // the current instance. The new instance runs onCreate again, so trouVide, the scores and
        // the filled holes start fresh and a new reference row is drawn.
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            val intent = intent
            startActivity(intent)
            finish()
        }

        // Home only finishes this activity, which returns to whatever activity is below it in the
        // task.
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }

        // The play card's click behaviour is in Level13PlayClickListener, which receives this
        // activity and both slide animations.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(Level13PlayClickListener(this,slide1,slide2))

        // Pause swaps the pause card for the resume card and detaches the ball, cancel and check
        // handlers, so presses do nothing until resume.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }

        // Resume restores the pause card and calls enableAll, which reattaches the ball handlers
        // and cancel, plus the check handler when the row is already full.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        // The next-level button, which verify shows after a win, is handled by
        // Level13AdClickListener with this activity.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level13AdClickListener(this))

        // Picks one of the ball colour variants at random for the holes
        val choix = (Math.random() * 8).toInt()

        // Math.random() returns a value in [0, 1), so choix is 0 to 7; for example 0.43 gives
        // 3.44, truncated to 3, and every hole i then takes variante3Boule[i]. choix stays fixed
        // for the whole loop, so all ten holes come from one array.
        for (i in imageViews.indices) {
            // Stores each reference view so its drawable can be set. lien and the variant arrays
            // share index i, so hole i + 1 gets entry i.
            imageViews[i] = findViewById(lien[i])
            when (choix) {
                0 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante0Boule[i],this.theme))
                }
                1 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante1Boule[i],this.theme))
                }
                2 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante2Boule[i],this.theme))
                }
                3 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante3Boule[i],this.theme))
                }
                4 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante4Boule[i],this.theme))
                }
                5 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante5Boule[i],this.theme))
                }
                6 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante6Boule[i],this.theme))
                }
                7 -> {
                    imageViews[i]?.setImageDrawable(this.resources.getDrawable(variante7Boule[i],this.theme))
                }
                else -> {
                    // The break leaves the for loop. It sits in the else branch, which runs only
                    // for a choix outside 0 to 7.
                    break
                }
            }
        }
    }


    /**
     * Detaches every input handler on the board: the four balls, cancel and check. Passing null
     * removes each listener, so enableAll has to rebuild every one of them, and it restores
     * check's handler only while trouVide is 0. verify calls this first, so the balls, cancel and
     * check stop responding once scoring starts.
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
     * Registers this activity as the touch listener of all four balls, rebinds check when the row
     * is full, and installs the cancel handler. Each setter replaces the previous listener, so
     * repeated calls leave one handler per view.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Check gets its handler back only when all holes are filled; otherwise it keeps the null
        // listener that disableAll may have set.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        // Cancel empties the most recently filled hole and steps trouVide back
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // The cleared hole is number 10 - trouVide: with trouVide 3, holes 1 to 7 are filled,
            // so trou_user_7 is reset to the empty trou_user drawable and trouVide becomes 4. At
            // 10 no branch matches and the press does nothing. Only the player's hole is cleared;
            // the phone hole keeps its colour, and refilling writes the same colour again.
            when (this.trouVide) {
                0 -> {
                    // Undoing position 10 also hides check, so verify cannot be reached while a
                    // hole is empty. The click listener itself stays attached to the hidden view.
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(this.resources.getDrawable(R.drawable.trou_user,this.theme))
                    this.trouVide = 10
                }
            }
        }

    }

    /**
     * Taken from sharedPref inside verify, and only when the player wins.
     */
    private lateinit var editor : SharedPreferences.Editor

    /** Checks every hole against the expected colour, counts both scores and shows the result. */
    private fun verify(){
        // Loaded here and played once on the couvercle view.
        val monAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Input is cut off before scoring, so no ball press or cancel can change a hole while the
        // tags are assigned.
        disableAll()

        // The couvercle view is animated and then set GONE straight away. The pause and resume
        // cards are hidden too, which removes both paths to enableAll that those cards provide.
        val imageView = findViewById<AppCompatImageView>(R.id.couvercle)
        imageView.startAnimation(monAnim)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

// Tag each hole with the colour of its drawable
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            // Each hole's drawable is matched by ConstantState, as in correctBoule, against the
            // four resources of its own row: choix_*_user, trou_m_* or trou_phone_*. The first
            // equal resource sets the colour tag; a drawable matching none of them leaves the tag
            // as it was.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow

        // Reference hole 1 is tagged with the same four names, which lets verify compare it
        // directly with the player's and the phone's tags.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow

        // Phone hole 1 was written by correctBoule during touch handling, so its tag equals
        // trou_m_1's.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow


        // Player hole 2; verify only runs with all ten holes filled, so this drawable is always
        // one of the four choix resources.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow

        // Reference hole 2, tagged from the variant entry that onCreate drew into it.
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow

        // Phone hole 2 was set by incorrectBoule, so its tag is the next colour along from
        // trou_m_2's, e.g. tagRed when trou_m_2 is tagBlue.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow


        // Player hole 3; the same four-way test repeats for every position, player row first, then
        // reference, then phone.
        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow

        // Reference hole 3.
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow

        // Phone hole 3 came from correctBoule, so its tag matches trou_m_3's.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow


        // Player hole 4.
        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow

        // Reference hole 4.
        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow

        // Phone hole 4, another correctBoule position.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow


        // Player hole 5.
        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow

        // Reference hole 5.
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow

        // Phone hole 5, set through correctBoule.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow

        // Player hole 6.
        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow

        // Reference hole 6.
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow

        // Phone hole 6, the last of the four consecutive correctBoule positions.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow


        // Player hole 7.
        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow

        // Reference hole 7.
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow

        // Phone hole 7 came from incorrectBoule, like holes 2 and 8, so its tag never equals the
        // reference tag.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow


        // Player hole 8.
        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow

        // Reference hole 8.
        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow

        // Phone hole 8, the third and last incorrectBoule position.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow


        // Player hole 9.
        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow

        // Reference hole 9.
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow

        // Phone hole 9, set through correctBoule.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow


        // Player hole 10, the hole whose filling made check visible.
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow

        // Reference hole 10.
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow

        // Phone hole 10, set through correctBoule; it closes the tagging before the comparisons
        // below.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow

        // The tags are Strings, so Kotlin's == compares their text. A position counts for a row
        // when its tag equals the reference tag at the same position: trou_user_1 tagged tagGreen
        // against trou_m_1 tagged tagGreen gives true.
        val validationUser1 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Phone result for position 1. It is true whenever trou_m_1 held a recognised reference
        // drawable, since correctBoule copied its colour.
        val validationPhone1 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val validationUser2 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        // Phone result for position 2, false whenever trou_m_2 held a recognised drawable, because
        // incorrectBoule always picked a different colour.
        val validationPhone2 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val validationUser3 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val validationPhone3 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val validationUser4 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val validationPhone4 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val validationUser5 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val validationPhone5 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val validationUser6 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val validationPhone6 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val validationUser7 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        // Phone result for position 7, false in the same way as positions 2 and 8.
        val validationPhone7 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val validationUser8 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val validationPhone8 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val validationUser9 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val validationPhone9 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val validationUser10 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        // Phone result for position 10, true under the same conditions as position 1.
        val validationPhone10 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag


        // Adds one to the player counter or the phone counter for each true result. A player who
        // matches positions 1 to 6, 9 and 10 scores 8, while the phone's fixed pattern gives 7.
        if (validationUser1) bouleCorrecteU++
        if (validationPhone1) bouleCorrecteP++
        if (validationUser2) bouleCorrecteU++
        if (validationPhone2) bouleCorrecteP++
        if (validationUser3) bouleCorrecteU++
        if (validationPhone3) bouleCorrecteP++
        if (validationUser4) bouleCorrecteU++
        if (validationPhone4) bouleCorrecteP++
        if (validationUser5) bouleCorrecteU++
        if (validationPhone5) bouleCorrecteP++
        if (validationUser6) bouleCorrecteU++
        if (validationPhone6) bouleCorrecteP++
        if (validationUser7) bouleCorrecteU++
        if (validationPhone7) bouleCorrecteP++
        if (validationUser8) bouleCorrecteU++
        if (validationPhone8) bouleCorrecteP++
        if (validationUser9) bouleCorrecteU++
        if (validationPhone9) bouleCorrecteP++
        if (validationUser10) bouleCorrecteU++
        if (validationPhone10) bouleCorrecteP++

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both score views become visible only now, after counting.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // Appends the count to whatever text the view already holds; with bouleCorrecteU at 8, the
        // text ends with " 8 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text =
                findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"

        // Same appending for the phone: a phone count of 7 makes the text end with " 7 / 10".
        findViewById<AppCompatTextView>(R.id.score_phone).text =
                findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"


        // The player wins only with strictly more matches than the phone. When the phone scores 7,
        // a bouleCorrecteU of 8, 9 or 10 wins, 7 draws and anything lower loses.
        if (bouleCorrecteP < bouleCorrecteU){
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // next_level is made visible only in this branch, so the button handled by
            // Level13AdClickListener appears only after a win.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE

            // The flag is written under the same key that onCreate reads, so the next launch of
            // this level starts with unlock set to true.
            unlock = true // Unlock is true.
            // The editor is created only on a win. apply queues the disk write in the background,
            // and the in-memory preferences show the new value at once.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK14", unlock) // edit unlock value.
            editor.apply() // Save the change.

        }else if (bouleCorrecteP == bouleCorrecteU)
            // Equal counts show the draw text. Neither this branch nor the lose branch touches
            // next_level or the saved flag.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        else
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
    }

    /**
     * Each time the window regains focus, for example after a dialog or another activity on top
     * closes, the system bars are hidden again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // The table view's click also hides the bars, which covers the bars coming back while
        // focus stays with this window. The listener is set again on every focus change, and
        // setOnClickListener replaces the previous one.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener { hideSystemUI() }
    }

    /** Hide status bar and menu bar */
    @SuppressLint("InlinedApi")
    private fun hideSystemUI() {
        // The flags are deprecated, hence the @Suppress. FULLSCREEN and HIDE_NAVIGATION hide both
        // bars, and the LAYOUT flags lay the content out as if the bars were absent, so it does
        // not jump when they appear. IMMERSIVE keeps the bars hidden until the user swipes from an
        // edge; after that they stay until hideSystemUI runs again.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = ( View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
