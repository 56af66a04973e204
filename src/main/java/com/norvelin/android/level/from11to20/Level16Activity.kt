/*
 * Runs one round of a ten-hole colour game in which the player's row and the phone's row are each
 * scored against a hidden machine row. onCreate picks the machine row at random from one of eight
 * fixed layouts. Each touch on one of four coloured balls fills the next player hole, tracked by
 * the countdown trouVide. The same touch sets the phone hole at that position to the machine
 * colour, except at holes 7 and 9, where it is shifted to the next colour. After the tenth hole
 * the check button runs verify, which turns every hole's drawable into a colour tag, counts the
 * matches on both sides and shows win, draw or loss; a win stores the UNLOCK17 flag in the default
 * shared preferences. Ball and cancel input works only while enableAll's listeners are attached,
 * and disableAll removes them.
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
import android.os.Handler
import android.view.animation.Animation
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * Names the same preference key that onCreate reads and verify writes, although both of those
 * spell the string out as a literal, so a change to the key has to be made in all three places.
 */
private const val KEY_UNLOCK_17 = "UNLOCK17"

/**
 * The activity is its own View.OnTouchListener, so enableAll can hand `this` to each of the four
 * ball views and every ball touch arrives in the single onTouch below.
 */
class Level16Activity : AppCompatActivity(), View.OnTouchListener {


    /**
     * Number of phone holes whose colour tag equals the machine hole at the same position, summed
     * in verify. It starts at 0 for each new instance, and restarting the level launches a new
     * instance.
     */
    private var bouleCorrecteP : Int = 0
    /**
     * Number of player holes whose colour tag equals the machine hole at the same position, summed
     * in verify and compared with bouleCorrecteP to decide the result.
     */
    private var bouleCorrecteU : Int = 0

    /**
     * Counts the player holes still empty, from 10 down to 0. The next hole to fill is 11 -
     * trouVide; for example, 7 means holes 1 to 3 are filled and hole 4 is next. The last filled
     * hole is 10 - trouVide, which is the hole cancel clears. onTouch decrements it and cancel
     * increments it, and no branch moves it outside 0 to 10.
     */
    private var trouVide = 10

    /**
     * Starts false and is replaced in onCreate by the stored UNLOCK17 value. verify sets it to
     * true and writes it back when the player wins.
     */
    var unlock = false
    val time: Long = 15000


    //TAG FOUND LEBEL
    private var tagBlue = "BLEU"
    /**
     * The four colour tags are only compared with each other through View.tag in verify. Their
     * text is never shown, so any four distinct strings would work, as long as the player, machine
     * and phone holes all use the same set.
     */
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * View ids of the ten machine holes in board order. Index i is hole i + 1, and onCreate pairs
     * index i with entry i of the chosen variant array.
     */
    private var lien = intArrayOf(R.id.trou_m_1,R.id.trou_m_2,R.id.trou_m_3,R.id.trou_m_4,R.id.trou_m_5,R.id.trou_m_6,R.id.trou_m_7,R.id.trou_m_8,R.id.trou_m_9,R.id.trou_m_10)
    /**
     * Phone-hole drawables in the order blue, red, green, yellow. correctBoule uses the same index
     * as the machine colour. incorrectBoule uses the next index and wraps from 3 back to 0, so
     * reordering this array changes both methods.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu,R.drawable.trou_phone_rouge,R.drawable.trou_phone_vert,R.drawable.trou_phone_jaune)

    /**
     * Filled in onCreate with the ten machine-hole views found through lien. It has the same
     * length as lien and as every variant array, which the loop in onCreate relies on.
     */
    private var imageViews : Array<AppCompatImageView?> = arrayOfNulls(10)

    //Liste trou possible a 10 cases
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_bleu)
    /**
     * Each variant lists the machine colour for holes 1 to 10 in order. Variant 1 has three blue,
     * two yellow, two green and three red holes. The machine row of a round is just the variant
     * picked in onCreate, so editing an entry changes the board for that variant.
     */
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu)
    /**
     * Variant 2: hole 7 is green here, so the phone hole 7 shows yellow through incorrectBoule.
     */
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert)
    /**
     * Variant 3: hole 9 is red here, so the phone hole 9 shows green through incorrectBoule.
     */
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu)
    /**
     * Variant 4: holes 1 and 5 are green, and hole 7 is red, so the phone hole 7 becomes green.
     */
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune)
    /**
     * Variant 5: hole 7 is yellow, so the phone hole 7 wraps round to blue.
     */
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_rouge)
    /**
     * Variant 6: hole 9 is yellow, so the phone hole 9 wraps round to blue.
     */
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu)
    /**
     * Variant 7: its holes 1 to 8 use the same colour order as variant 4 with blue and yellow
     * swapped; holes 9 and 10 are blue and yellow in both.
     */
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune)

    // Shows on the phone hole the same colour as the hole's ball
    private fun correctBoule(trouM : AppCompatImageView, trouPhone: AppCompatImageView){
        // Colours are told apart by comparing ConstantState objects, which drawables loaded from
        // the same resource share through the resource cache. If the machine hole holds none of
        // the four drawables, no branch runs and the phone hole keeps whatever it showed before.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            // Blue machine ball gives blue phone hole, at index 0 of colorPhone.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))

        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            // Red maps to index 1, the red phone drawable.
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            // Green maps to index 2.
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            // Yellow maps to index 3.
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Shows on the phone hole the next colour after the hole's ball
    private fun incorrectBoule(trouM : AppCompatImageView, trouPhone: AppCompatImageView){
        // Each branch writes the colour one step after the machine colour in the cycle blue, red,
        // green, yellow, blue. The phone hole can therefore never match the machine hole at that
        // position, and verify counts it as a miss.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            // Blue machine ball gives a red phone hole, index 1.
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            // Red gives green, index 2.
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            // Green gives yellow, index 3.
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            // Yellow wraps round to blue, index 0, which closes the cycle.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    // Touching a coloured ball fills the next empty hole with that colour, marks the move
    // as correct or incorrect and moves the empty hole on; after the last hole the check button shows.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The four ball blocks are identical except for the player drawable they write. Each one
        // compares v with a freshly looked-up view, so only one block matches a given touch. Only
        // ACTION_DOWN is handled, so one press fills exactly one hole, and move or up events do
        // nothing.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)){
            // A null event leaves everything unchanged, but onTouch still returns true.
            if (event != null) {
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        // The hole filled is 11 - trouVide. Once trouVide is 0 no branch matches,
                        // so further touches are ignored until cancel frees a hole.
                        when(trouVide){
                            // First hole. The phone copies the machine colour here and at holes 2
                            // to 6, 8 and 10.
                            10 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_1)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_1)
                                correctBoule(trouM,trouPhone)
                                // The player's chosen colour goes into the user hole at the same
                                // position; verify later reads it back from this drawable.
                                findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                // Counting down moves the next touch to hole 2; cancel counts back
                                // up from here.
                                trouVide = 9
                            }
                            9 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_2)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_2)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                // After hole 2, trouVide 8 sends the next touch to hole 3.
                                trouVide = 8
                            }
                            8 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_3)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_3)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                // After hole 3, trouVide 7 points at hole 4.
                                trouVide = 7
                            }
                            7 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_4)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_4)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                // After hole 4, 6 points at hole 5.
                                trouVide = 6
                            }
                            6 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_5)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_5)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                // After hole 5, 5 points at hole 6.
                                trouVide = 5
                            }
                            5 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_6)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_6)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                // After hole 6, 4 points at hole 7, the first hole where the phone
                                // side is set wrong.
                                trouVide = 4
                            }
                            4 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_7)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_7)
                                // Hole 7 uses incorrectBoule whatever ball was touched, so the
                                // phone row always misses here. For example, a yellow machine hole
                                // 7 gives a blue phone hole 7.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                // After hole 7, 3 points at hole 8.
                                trouVide = 3
                            }
                            3 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_8)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_8)
                                // Hole 8 goes back to a copied colour for the phone side.
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                trouVide = 2
                            }
                            2 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_9)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_9)
                                // Hole 9 is the second shifted hole. Together with hole 7, this
                                // caps the phone row at 8 matches out of 10.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                // After hole 9, 1 points at hole 10, the last branch.
                                trouVide = 1
                            }
                            1 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                                // Hole 10 is copied, so at this point the phone row holds 8
                                // machine colours and 2 shifted ones.
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                                // Zero means all ten player holes hold a colour, which is what
                                // lets enableAll re-attach the check listener after a pause.
                                trouVide = 0
                                val check : AppCompatImageView = findViewById(R.id.check)
                                // The check button is wired to verify() here, and again by enableAll,
                                // once all ten holes hold a colour. trouVide reaches 0 once per
                                // instance, so the listener is set once.
                                check.visibility = View.VISIBLE
                                // A view keeps one click listener, so if cancel at trouVide 0 is
                                // followed by another fill, this line runs again and the new
                                // listener replaces the previous one.
                                findViewById<AppCompatImageView>(R.id.check).setOnClickListener(
                                    object: View.OnClickListener {
                                        override fun onClick(v: View?){
                                            // verify scores the round and detaches the ball,
                                            // cancel and check listeners before scoring.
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

        // Red block: the same countdown as the blue block, with choix_rouge_user written into the
        // player hole.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)){
            if (event != null) {
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        when(trouVide){
                            10 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_1)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_1)
                                // The phone hole depends only on the machine hole, never on the
                                // ball touched, so the phone row comes out the same whichever
                                // colours the player picks.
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
                                // As in every ball block, hole 7 gets the shifted phone colour.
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
                                // Hole 9 gets the shifted phone colour here as well.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                trouVide = 1
                            }
                            1 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                                // Last hole filled with red: the check button appears and is wired
                                // to verify, just as in the other three blocks.
                                trouVide = 0
                                val check : AppCompatImageView = findViewById(R.id.check)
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

        // Green block: the same countdown, with choix_vert_user in the player hole; the view id is
        // ball_verte.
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
                                // Shifted phone colour for hole 7.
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
                                // Shifted phone colour for hole 9.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                trouVide = 1
                            }
                            1 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                                // All holes filled; the check button is shown and wired below.
                                trouVide = 0
                                val check : AppCompatImageView = findViewById(R.id.check)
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

        // Yellow block: the same countdown, with choix_jaune_user in the player hole.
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
                                // Shifted phone colour for hole 7.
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
                                // Shifted phone colour for hole 9.
                                incorrectBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                trouVide = 1
                            }
                            1 -> {
                                val trouM : AppCompatImageView = findViewById(R.id.trou_m_10)
                                val trouPhone : AppCompatImageView = findViewById(R.id.trou_phone_10)
                                correctBoule(trouM,trouPhone)
                                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                                // All holes filled; the check button is shown and wired below.
                                trouVide = 0
                                val check : AppCompatImageView = findViewById(R.id.check)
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
        // Returning true consumes every touch sent to this listener, including events that matched
        // no branch.
        return true
    }

    /**
     * Created in onCreate with the ad unit id from resources, and starts loading there. It is
     * lateinit, so any use before onCreate throws.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * The default shared preferences of the application; they hold the UNLOCK17 flag read in
     * onCreate and written in verify.
     */
    private lateinit var sharedPref: SharedPreferences


    /**
     * Builds the round: it loads the ad, reads the unlock flag, wires the menu cards and the
     * next-level button, and fills the machine row from a random variant. The ball and cancel
     * listeners are not set here; they are attached by enableAll.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity_game supplies every view id looked up in this class, including all thirty
        // holes, the four balls, check, cancel and the menu cards.
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // The load runs asynchronously; nothing in onCreate waits for it.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The current value of unlock, false, is the default when the key has never been written.
        unlock = sharedPref.getBoolean("UNLOCK17", unlock)
        // Both animations go only to the play listener; onCreate starts neither of them itself.
        val animRight = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val animLeft = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        val levelnNumber = findViewById<AppCompatTextView>(R.id.level_n)
        // The level label is set from a string resource, so the shared layout can show this
        // level's number.
        levelnNumber.text = getString(R.string.level_16)
        // Opens the level list and finishes this activity, so it is removed from the back stack
        // and does not come back on back-press.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Inside this lambda, intent is the activity's own launch intent, so this starts a new
            // copy of this level with a newly drawn variant and zeroed counters, then closes the
            // current one.
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            // Finishes the activity, which returns to whatever screen launched it.
            finish()
        }
        // The play card's behaviour lives in Level16PlayClickListener, which receives this
        // activity and the two animations.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            Level16PlayClickListener(
                this,
                animRight,
                animLeft
            )
        )
        // Pausing swaps the pause card for the resume card and detaches all ball, cancel and check
        // listeners, so the board is frozen until resume.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        // Resuming swaps the cards back and re-attaches the listeners through enableAll, which
        // re-wires check only if all ten holes are filled.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }
        // The next-level button is only made visible by verify on a win; its click handling lives
        // in Level16AdClickListener.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(
            Level16AdClickListener(
                this
            )
        )
        // Pick one of the ball layouts at random for this round
        val index = (Math.random() * 8).toInt()
        // For each of the ten machine holes, the loop looks up the view by the id at the same
        // index in lien and sets the drawable at the same index of the chosen variant. For
        // example, index 0 with variant 0 puts trou_m_bleu into trou_m_1.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            // Math.random() returns a value in [0, 1), so the index drawn above is in 0..7 and
            // selects one of the eight variant arrays.
            when (index) {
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
     * Detaches every input listener on the board. The pause card and verify call it; a frozen
     * board keeps its holes and the trouVide count unchanged.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Passing null removes the touch listener, so touches on the balls no longer reach
        // onTouch.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        // With cancel detached, no hole can be emptied while paused or after verify.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        // The check button keeps its visibility but no longer responds to clicks.
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    /**
     * Re-attaches input: the four balls route to onTouch, cancel empties the last filled hole, and
     * check is wired to verify only when all ten holes are filled. It is internal, so code outside
     * this class in the same module can call it too.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        // `this` works here because the activity implements View.OnTouchListener.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // With fewer than ten holes filled, check stays unwired, so verify cannot run on a partly
        // filled row.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        // Cancel empties the most recently filled hole
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // The hole cleared is 10 - trouVide: for example, trouVide 0 clears hole 10 and
            // trouVide 3 clears hole 7. Only the player hole is reset; the phone hole keeps its
            // colour until the next fill of that position overwrites it. With trouVide 10 no
            // branch matches, so cancel on an empty row does nothing.
            when (trouVide) {
                0 -> {
                    // The user hole goes back to the trou_user drawable, which matches none of the
                    // four choix drawables verify looks for.
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Freeing hole 10 means the next ball touch takes the trouVide 1 branch and
                    // refills hole 10.
                    trouVide = 1
                    // The check button is hidden again so it cannot be pressed while a hole is
                    // empty; its listener stays attached but a hidden view receives no clicks.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Freeing hole 9 sets the count to 2, so the next touch refills hole 9.
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Freeing hole 8 sets the count to 3.
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Freeing hole 7 sets the count to 4; refilling it calls incorrectBoule again
                    // for the phone side.
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Freeing hole 6 sets the count to 5.
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Freeing hole 5 sets the count to 6.
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Freeing hole 4 sets the count to 7.
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Freeing hole 3 sets the count to 8.
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Freeing hole 2 sets the count to 9.
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Freeing hole 1 brings the count back to 10, the value of an untouched row.
                    trouVide = 10
                }
            }
        }
    }

    /*--DATA/TIME--*/
    private lateinit var handler: Handler
    /**
     * These runnables are lateinit and are not assigned in onCreate or in any other method of this
     * class, so reading one before it is assigned throws.
     */
    private lateinit var runnable: Runnable
    private lateinit var runnableTime: Runnable
    private lateinit var runnableFalse: Runnable
    /**
     * The plain vars below start at 0, false and the string "FALSE".
     */
    private var ms = 0
    private var timerOn = false
    private var resume = "FALSE"

    /*--BALLS--*/
    private lateinit var bouleUser1 : TextView
    /**
     * The player and phone ball TextViews are lateinit; no method of this class binds them to
     * views.
     */
    private lateinit var bouleUser2 : TextView
    private lateinit var bouleUser3 : TextView
    private lateinit var bouleUser4 : TextView
    private lateinit var bouleUser5 : TextView
    private lateinit var bouleUser6 : TextView
    private lateinit var bouleUser7 : TextView
    private lateinit var bouleUser8 : TextView
    private lateinit var bouleUser9 : TextView
    private lateinit var bouleUser10 : TextView

    private lateinit var boulePhone1 : TextView
    private lateinit var boulePhone2 : TextView
    private lateinit var boulePhone3 : TextView
    private lateinit var boulePhone4 : TextView
    private lateinit var boulePhone5 : TextView
    private lateinit var boulePhone6 : TextView
    private lateinit var boulePhone7 : TextView
    private lateinit var boulePhone8 : TextView
    private lateinit var boulePhone9 : TextView
    private lateinit var boulePhone10 : TextView

    /*--POPUPS--*/
    private lateinit var cardIP : MaterialCardView
    /**
     * The popup card fields are lateinit; no method of this class binds them to views.
     */
    private lateinit var cardNbO : MaterialCardView
    private lateinit var cardWLD : MaterialCardView
    private lateinit var cardT : MaterialCardView

    /*--ANIMATION--*/
    private lateinit var animCoG : Animation
    /**
     * The animation fields are lateinit; onCreate loads its own local animations instead.
     */
    private lateinit var animDtL : Animation


    /**
     * Assigned in verify only on a win, from sharedPref.edit().
     */
    private lateinit var editor: SharedPreferences.Editor


    /*-- GAME'S MECHANISM -----------------------------------------*/

    @SuppressLint("InflateParams")
    private fun verify(){

        // Scores the finished round. It freezes input, removes the lid view, turns each of the
        // thirty hole drawables into a colour tag, counts matches per side against the machine row
        // and shows the result. It is reached only through the check button, which is shown only
        // when trouVide is 0.
        val couvercleA : Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Detaching everything first means no cancel or ball touch can change a hole while the
        // tags are being read.
        disableAll()
        // The animation is started on the lid and the view is then set to GONE straight away.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(couvercleA)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Hiding both pause and resume cards means the board cannot be re-enabled through resume
        // once the result is shown.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Each player hole's drawable is compared with the four choix drawables by
            // ConstantState, and the match becomes its tag. If none matches, for example a hole
            // still showing trou_user, the tag keeps whatever value it had before.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            // Machine holes are tagged against the trou_m drawables. The variant arrays hold only
            // these four, so every machine hole gets one of the four tags.
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            // Phone holes are tagged against the trou_phone drawables written by correctBoule or
            // incorrectBoule during the touches.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Same four-way test for player hole 2; the blocks for holes 2 to 10 differ only in
            // the view ids.
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            // Machine hole 2 is tagged the same way.
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            // Phone hole 2 is tagged the same way.
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // For player hole 4, a user drawable left over from before a cancel cannot remain,
            // because the check button is shown only after hole 10 is refilled.
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            // This statement continues onto the next line, where the tag is assigned; the line
            // break does not change its meaning.
            findViewById<AppCompatImageView>(R.id.trou_phone_4).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Player hole 7: the player can still match here even though the phone side cannot.
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            // Phone hole 7 always carries the shifted colour, so its tag differs from machine hole
            // 7's tag.
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            // Phone hole 9 is shifted in the same way, so it never equals machine hole 9.
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // View.tag is an Any?, so == calls equals and compares the tag strings by content. Two
        // tags that were never set are both null and count as equal.
        val user1Match = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // The phone comparison uses the same machine tag as the player comparison on the line
        // above, so both sides are judged against one reference per hole.
        val phone1Match = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val user2Match = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val phone2Match = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val user3Match = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val phone3Match = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val user4Match = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val phone4Match = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val user5Match = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val phone5Match = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val user6Match = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val phone6Match = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        // At hole 7 the phone match is always false, because incorrectBoule set a different colour
        // there.
        val user7Match = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val phone7Match = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val user8Match = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val phone8Match = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        // At hole 9 the phone match is always false as well.
        val user9Match = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val phone9Match = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val user10Match = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val phone10Match = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each match adds one to its side, so after the ten pairs below both counters lie between
        // 0 and 10.
        if(user1Match){
            bouleCorrecteU++
        }
        if(phone1Match){
            bouleCorrecteP++
        }

        if(user2Match){
            bouleCorrecteU++
        }
        if(phone2Match){
            bouleCorrecteP++
        }

        if(user3Match){
            bouleCorrecteU++
        }
        if(phone3Match){
            bouleCorrecteP++
        }

        if(user4Match){
            bouleCorrecteU++
        }
        if(phone4Match){
            bouleCorrecteP++
        }

        if(user5Match){
            bouleCorrecteU++
        }
        if(phone5Match){
            bouleCorrecteP++
        }

        if(user6Match){
            bouleCorrecteU++
        }
        if(phone6Match){
            bouleCorrecteP++
        }

        // A player match at hole 7 is one of the two positions where the player can get ahead of
        // the phone.
        if(user7Match){
            bouleCorrecteU++
        }
        // The phone can only score at the eight copied holes; this check is always false for hole
        // 7.
        if(phone7Match){
            bouleCorrecteP++
        }

        if(user8Match){
            bouleCorrecteU++
        }
        if(phone8Match){
            bouleCorrecteP++
        }

        // Hole 9 is the other position where a player match can pull ahead.
        if(user9Match){
            bouleCorrecteU++
        }
        if(phone9Match){
            bouleCorrecteP++
        }

        if(user10Match){
            bouleCorrecteU++
        }
        if(phone10Match){
            bouleCorrecteP++
        }

        // Both score labels are made visible only now, after every counter update.
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The count is appended to the label's existing text, so the layout's text acts as a
        // prefix. For example, a prefix of "You" with 9 matches becomes "You 9 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"
        // The phone side ends with 8 matches when every machine hole holds one of the four
        // colours, so the player wins with 9 or 10, draws with 8 and loses with 7 or fewer. For
        // example, one wrong colour at hole 3 gives 9 against 8, a win.
        if(bouleCorrecteP < bouleCorrecteU){
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // Only a win shows the next-level button.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            // The unlock is written with apply, which updates the in-memory preferences at once
            // and saves to disk in the background; the next onCreate reads it back under the same
            // key.
            unlock = true
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK17", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU){
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            // The phone scored more, for example 8 against 7, so the round is lost and nothing is
            // written.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /*-- FULL SCREEN EFFECT -----------------------------------------*/

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The superclass call comes first; the system bars are then re-hidden each time the window
        // regains focus, such as after a dialog or the ad closes.
        super.onWindowFocusChanged(hasFocus)
        // Losing focus leaves the bars as they are; they are hidden again on the next focus gain.
        if(hasFocus){
            hideSystemUI()
        }
        // Tapping the table view re-hides the bars too. This listener is set again on every focus
        // change, and each new one replaces the previous.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    /**
     * Sets the decor view's system UI flags so the status and navigation bars are hidden; in
     * immersive mode, a swipe from the edge shows them again.
     */
    private fun hideSystemUI() {
        // Enables regular immersive mode.
        val decorView : View = window.decorView
        // The flags are combined with `or` into one value; all of them are applied together in a
        // single assignment.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide navigation bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // Hide status bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
