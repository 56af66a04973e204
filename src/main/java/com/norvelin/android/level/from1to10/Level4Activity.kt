/*
 * Runs one round of a color-guessing game on ten holes. onCreate picks one of eight preset color
 * rows at random, paints it into the hidden holes and wires the menu cards. Once enableAll makes
 * this activity the touch listener of the four color balls, each press in onTouch fills the
 * player's next hole in order and, in the same step, fills the phone's hole of the same number,
 * either by copying the hidden color or by a random draw. The counter trouVide is the state that
 * onTouch, the cancel handler in enableAll and the check button all read to know which hole comes
 * next. Pressing check calls verify, which tags every hole with a color name, counts matches for
 * player and phone, shows both scores and, on a win, stores a flag in the default shared
 * preferences.
 */
package com.norvelin.android.level.from1to10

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
 * Preference key for the flag this level sets when it is won; it holds the same text that onCreate
 * reads and verify writes inline.
 */
private const val KEY_UNLOCK_5 = "UNLOCK5"

/**
 * The activity is itself the touch listener for the four color balls, so onTouch receives their
 * events only after enableAll attaches it, and it stops receiving them once disableAll detaches
 * it.
 */
class Level4Activity : AppCompatActivity() , View.OnTouchListener{
    //Attribut de classe
    private var bouleCorrecteP: Int = 0
    /**
     * bouleCorrecteP above counts the hidden holes the phone matched, and this field counts the
     * player's matches; verify only ever adds to them, so each starts at zero only in a new
     * activity instance, which is what the restart card creates.
     */
    private var bouleCorrecteU: Int = 0
    /**
     * Unlock state for the following level; onCreate reads it from the preferences with false as
     * the fallback, and verify sets it to true and writes it back when the player wins.
     */
    var unlock: Boolean = false
    /**
     * Number of player holes still empty, from 10 down to 0. The next hole to fill is 11 minus
     * this value, so at 10 a tap fills hole 1 and at 7 it fills hole 4. Cancel raises it by one,
     * and at 0 the row is full and further taps are ignored.
     */
    private var trouVide: Int = 10
    val time: Long = 15000L
    /**
     * Color names that verify writes as view tags. Player holes, hidden holes and phone holes use
     * three different sets of drawables, so mapping all three to these shared strings lets a
     * single equality test compare any two of them.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"
    /**
     * Ten slots that onCreate fills with the hidden-hole views looked up through lien, declared
     * below; index i holds hole i+1, and the order of lien must follow the hole numbers for the
     * variant rows to land on the right holes.
     */
    private var imageViews : Array<AppCompatImageView?> = arrayOfNulls<AppCompatImageView>(10)

    //Les tableaux de couleurs
    private var lien: IntArray = intArrayOf(R.id.trou_m_1, R.id.trou_m_2, R.id.trou_m_3, R.id.trou_m_4, R.id.trou_m_5, R.id.trou_m_6, R.id.trou_m_7, R.id.trou_m_8, R.id.trou_m_9, R.id.trou_m_10)
    /**
     * Phone-hole drawables in the fixed order blue, red, green, yellow. The correctBoule methods
     * pick indexes 0 to 3 in that same color order, and onTouch indexes it with a random value
     * from 0 to 3, so every index it receives is in range.
     */
    private var colorPhone: IntArray = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)


    /**
     * Each variant lists the hidden colors for holes 1 to 10 in order, and all eight follow the
     * same 2-4-4 pattern: one color on holes 1 and 2, a second on holes 3 to 6 and a third on
     * holes 7 to 10, so each row uses three of the four colors. This one is yellow, blue, green,
     * with no red.
     */
    internal var variante0Boule = intArrayOf( //var0
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert)

    /**
     * Blue on holes 1 and 2, yellow on 3 to 6, green on 7 to 10: the same three colors as variant
     * 0 with the first two groups swapped, again with no red.
     */
    internal var variante1Boule = intArrayOf( //var1
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert)

    /**
     * Green, yellow, red: the first row that uses red, and it leaves blue out, so a player
     * pressing blue cannot match any hole here.
     */
    internal var variante2Boule = intArrayOf( //var2
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge)

    /**
     * Red, green, blue, leaving yellow out. As in every row, holes 3 and 4 share the color of
     * holes 5 and 6, and holes 7 and 8 share the color of holes 9 and 10.
     */
    internal var variante3Boule = intArrayOf( //var3
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu)

    /**
     * Green, yellow, blue, with no red. Its last two groups match variant 0's blue and green
     * groups only in part, so rows differ even where colors repeat.
     */
    internal var variante4Boule = intArrayOf( //var4
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu)

    /**
     * Blue, red, yellow, leaving green out.
     */
    internal var variante5Boule = intArrayOf( //var5
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune)

    /**
     * Red, blue, yellow: the same colors as variant 5 with the first two groups swapped.
     */
    internal var variante6Boule = intArrayOf( //var6
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune)

    /**
     * Yellow, red, green, leaving blue out; this is the row chosen when the random draw in
     * onCreate gives 7.
     */
    internal var variante7Boule = intArrayOf( //var7
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert)

    // Fonction de Correction

    private fun correctBoule1(){
        // Copies hidden hole 1's color onto phone hole 1. It tests the view's drawable constant
        // state against a freshly loaded drawable of each color; drawables loaded from the same
        // resource normally share a constant state, so equality tells which resource the view
        // shows. If none of the four matches, the phone hole keeps its current image.
        if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            // Index 0 of colorPhone is the blue phone drawable, paired with the blue hidden
            // drawable.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[0]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            // Red maps to index 1, green to 2 and yellow to 3, the same order in which colorPhone
            // is declared.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[1]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[2]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Same lookup for hole 2, called from onTouch when trouVide is 9. In every variant hole 2 has
     * the color of hole 1, so the phone's first two holes always show the same color once copied.
     */
    private fun correctBoule2(){
        if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[0]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[1]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[2]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Same lookup for hole 5, called at trouVide 6. Holes 3, 4, 7 and 8 get no such copy; onTouch
     * draws a random color for them instead.
     */
    private fun correctBoule5(){
        if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[0]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[1]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[2]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Hole 6, called at trouVide 5. Holes 5 and 6 sit in the four-hole block 3 to 6 of each
     * variant, so their copied color is also the correct answer for holes 3 and 4, which the phone
     * guesses at random.
     */
    private fun correctBoule6(){
        if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[0]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[1]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[2]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }


    /**
     * Hole 9, called at trouVide 2; it lies in the block 7 to 10, whose color also fills holes 7
     * and 8.
     */
    private fun correctBoule9() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Hole 10, called by the last fill at trouVide 1, just before the check button is shown; with
     * holes 1, 2, 5, 6, 9 and 10 copied, the phone gets six holes right whenever the copies are
     * recognized.
     */
    private fun correctBoule10() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Suppresses the lint warning that a touch listener should also call performClick for
     * accessibility.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Each of the four blocks handles one ball and they differ only in which choice drawable
        // goes into the player's hole. v is compared with the view found by id, so only the block
        // for the touched ball runs.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Random phone color index: Math.random returns a value in [0, 1), so multiplying by 4
            // and truncating gives 0, 1, 2 or 3; for example 0.62 gives 2.48, then 2, green. It is
            // drawn for every event but used only when filling holes 3, 4, 7 or 8.
            val nb: Int = (Math.random() * 4).toInt()
            // Only the press counts; move and up events of the same gesture fall through without
            // effect, so one tap fills exactly one hole.
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // Steps trouVide from 10 to 0. Each branch fills the phone's hole and the player's
                // hole with the same number, then lowers the counter by one, so the next tap moves
                // to the following hole.
                when (trouVide) {
                    // Empty row: hole 1 is filled, and the phone copies the hidden color through
                    // correctBoule1.
                    10 -> {
                        correctBoule1()
                        // The player's hole shows the blue choice drawable; verify later reads
                        // this drawable back to tag the hole as blue.
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                    // One hole filled so far: this tap goes to hole 2, with the phone again
                    // copying the hidden color.
                    9 -> {
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    // Hole 3: the phone gets a random color, so it matches the hidden color with a
                    // chance of one in four, since every hidden hole uses one of the four colors.
                    // After a cancel, filling this hole again draws a new color.
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    // Hole 4, also random. For example, if nb is 0 the phone shows blue, which
                    // counts for the phone only when holes 3 to 6 are blue, as in variants 0 and
                    // 6.
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    // Hole 5: back to an exact copy of the hidden color.
                    6 -> {
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    // Hole 6, copied.
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    // Hole 7: random, like holes 3 and 4.
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    // Hole 8: random; this is the last of the four holes where the phone can miss.
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    // Hole 9, copied.
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }
                    // Last empty hole: hole 10 is filled and copied, and trouVide reaches 0, the
                    // state in which cancel can hide the check button again.
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 0
                        // The check button is shown and wired here, when hole 10 is filled, and
                        // enableAll wires it again while the row is full. Calling
                        // setOnClickListener replaces any earlier listener on the view.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // A click on check runs verify, which scores the full row.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }
                    else -> {}
                }
            }
        }
        // Red-ball block: the same sequence as the blue one with the red choice drawable. It
        // compares views with === where the blue block uses ==; View keeps the identity equals of
        // Object, so both tests give the same result.
        if (v === findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            // A fresh random index is drawn here, separate from the one in the blue block.
            val nb: Int = (Math.random() * 4).toInt()
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        // Red choice drawable in hole 1; verify maps it to the red tag.
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        // Example: after one tap trouVide is 9, so a red tap fills hole 2 and sets
                        // trouVide to 8.
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        // The phone's guess for hole 3 ignores which ball the player pressed; it
                        // depends only on nb.
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        // Example: after three taps trouVide is 7, so this red tap fills hole 4
                        // and sets trouVide to 6.
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        // Phone hole 5 is copied no matter which color the player chose.
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        // Random phone guess for hole 7.
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        // Random phone guess for hole 8.
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        // Hole 9, copied for the phone.
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        // Tenth tap: hole 10 is filled, the row is complete and check becomes
                        // usable.
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0
                        // Shows the check button once the red ball completes the row, as the other
                        // three blocks do.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }
                    else -> {}
                }
            }
        }
        // Green-ball block, following the same hole sequence with the green choice drawable.
        if (v === findViewById<AppCompatImageView>(R.id.ball_verte)) {
            // Random index for the green block, used only by the branches for holes 3, 4, 7 and 8.
            val nb: Int = (Math.random() * 4).toInt()
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        // Green choice drawable in hole 1; verify maps it to the green tag.
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        // Phone hole 3 gets a random color on green taps too.
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        // Phone hole 4 is random.
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        // Phone hole 5 is copied.
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        // Phone hole 7 is random.
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        // Phone hole 8 is random.
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        // Hole 10 is copied for the phone, then the row is full.
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 0
                        // Check becomes visible once the green ball completes the row.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }
                    else -> {}
                }
            }
        }
        // Yellow-ball block, following the same hole sequence with the yellow choice drawable.
        if (v === findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            val nb: Int = (Math.random() * 4).toInt()
            if (event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        // Yellow choice drawable in hole 1; verify maps it to the yellow tag.
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        // Random phone color for hole 3, independent of the yellow choice.
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        // Random phone color for hole 4.
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        // Phone hole 5 is copied.
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        // Random phone color for hole 7.
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        // Random phone color for hole 8.
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[nb]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        // Hole 10 is copied for the phone and trouVide drops to 0.
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0
                        // Check becomes visible once the yellow ball completes the row.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })
                    }
                    else -> {}
                }
            }
        }

        // Returning true consumes every event delivered to the balls, including move and up events
        // that changed nothing, so no other handling on those views receives them.
        return true
    }

    /**
     * Interstitial ad created and sent to load in onCreate; it is internal, so other code in the
     * same module can use it.
     */
    internal lateinit var mInterstitialAd: InterstitialAd
    /**
     * Default shared preferences, assigned in onCreate before any handler can reach verify, which
     * writes the unlock flag through it.
     */
    private lateinit var sharedPref: SharedPreferences

    /**
     * Builds the screen: layout, ad, stored unlock flag, animations, menu cards and the random
     * hidden row. The balls get no touch listener here, so the board stays inert until enableAll
     * runs.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every findViewById in this class looks in this layout, so all the ids used here must
        // exist in activity_game.
        setContentView(R.layout.activity_game)

        // AdMob :
        mInterstitialAd = InterstitialAd(this)
        // The ad unit id comes from a string resource; loadAd starts the request in the background
        // and returns at once.
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        //je récupère les données de sharedpreference du fichier preference pour renseigné si le niveau et deverouillé ou pas
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Uses the field's current value, false, as the fallback when the key has never been
        // written.
        unlock = sharedPref.getBoolean("UNLOCK5", unlock)

        // Animations :
        val animationAppear = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Both animations go to the play listener below; verify loads left_to_right again for
        // itself.
        val animationTransparent = AnimationUtils.loadAnimation(this, R.anim.right_to_left)


        //list
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            // Goes to level selection; the finish below keeps this round from staying on the back
            // stack.
            val intent = Intent(this@Level4Activity, SelectLevelActivity::class.java)
            startActivity(intent)
            finish() // je ferme l'activity pour eviter une duplication d'activité
        }
        //reessayer
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // je redemarre la même activity
            val intent = intent
            // Restarts by launching the intent that started this activity and finishing this
            // instance. The new instance runs onCreate again, so it draws a new variant and starts
            // with empty holes and zero scores.
            startActivity(intent)
            finish() // le niveau est fermé
        }
        //home
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            // je ferme l'activity en cours
            this.finish()
        }
        //play
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(Level4PlayListener(this, animationAppear, animationTransparent))

        //pause
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            // Pause swaps the pause card for the resume card and detaches the ball, cancel and
            // check listeners, which freezes the board.
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        //resume
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            // Resume reverses the swap, and enableAll reattaches the balls and cancel, plus check
            // only when the row is already full.
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        //label
        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_4)


        //next level
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level4NextListener(this))


        // Variant index from 0 to 7: Math.random is below 1, so the product is below 8; for
        // example 0.9 gives 7.2, truncated to 7, which selects variante7Boule.
        val choixVariante = (Math.random() * 8).toInt()

        // place les images des boules selon la variante tirée au hasard
        for (i in imageViews.indices) {
            // Each pass paints hole i+1 with entry i of the chosen row; for example variant 3 with
            // i equal to 0 puts red on hole 1.
            imageViews[i] = findViewById(lien[i])
            // choixVariante stays fixed through the loop, so all ten holes come from the same row
            // and keep its 2-4-4 pattern.
            when (choixVariante) {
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


    // permet de désactiver les listener
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Passing null detaches each listener, so the balls stop reaching onTouch. With cancel and
        // check cleared as well, trouVide and the holes stay as they are; pause and verify both
        // call this.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    // permet d'activer le listener
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        // Setting the listener replaces any earlier one rather than adding a second, so calling
        // enableAll again still gives one onTouch per event.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // disableAll cleared the check listener, so it is restored only for a full row; a partial
        // row gets it later from onTouch when hole 10 is filled.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        // Cancel undoes the most recent fill: with trouVide at t it empties player hole 10 minus
        // t, then raises t by one. At 10 no branch matches, so cancelling an empty row does
        // nothing.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (trouVide) {
                    // From a full row, cancel also hides check, so the row must be completed again
                    // before it can be scored.
                    0 -> {
                        // Only the player's hole goes back to the empty drawable; the phone's hole
                        // keeps its image until onTouch fills that number again and overwrites it.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 1
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                    }
                    // Example: with trouVide at 1, hole 9 was filled last, so it is emptied and
                    // trouVide becomes 2, which makes hole 9 the next one onTouch fills.
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        // Emptying hole 7 means the next fill redraws the phone's random color for
                        // that hole.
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
                        // Emptying hole 4: at trouVide 7 the next tap refills it with a new random
                        // phone guess.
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
                    // With trouVide at 9 only hole 1 was filled; emptying it returns the counter
                    // to its start value of 10.
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 10
                    }
                }
            }
        })
    }

    /**
     * Taken from sharedPref only in verify, when the player wins.
     */
    private lateinit var editor: SharedPreferences.Editor


    /**
     * Freezes input, uncovers the board, tags every player, hidden and phone hole with a color
     * name, then counts and shows matches. The tags must be written before the comparisons further
     * down read them.
     */
    private fun verify()
    {
        // Animation
        val move = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Runs first so no tap, cancel or second check click can change the holes while they are
        // read, and so the same click path cannot add to the counters twice.
        disableAll()

        // The lid view; the left_to_right animation starts on it.
        val cacheCouvercle = findViewById<AppCompatImageView>(R.id.couvercle)
        cacheCouvercle.startAnimation(move)

        // The same view as cacheCouvercle, looked up again by the same id, and set to GONE right
        // after its animation starts, which removes it from layout.
        val couvercle = findViewById<AppCompatImageView>(R.id.couvercle)
        couvercle.visibility = View.GONE
        // Both the pause and resume cards are hidden, so resume cannot call enableAll and reattach
        // input after scoring.
        val menu: CircularRevealCardView = findViewById(R.id.pause_menu)
        menu.visibility = View.GONE
        val resume: CircularRevealCardView = findViewById(R.id.resume_menu)
        resume.visibility = View.GONE

        // Ajout d'un tag
        // Boules
        // Trou 1
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
        {
            // A player hole is tagged by which choice drawable it shows. A hole still showing the
            // empty drawable matches none of the four and keeps its previous tag, null if none was
            // ever set.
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
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            // Hidden holes are tagged from the trou_m drawables; every variant row uses only these
            // four, so each hidden hole receives a tag.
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
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            // Phone holes are tagged from the trou_phone drawables, one of which onTouch puts on
            // each phone hole it fills.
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

        // Trou 2
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            // Example: a red tap at trouVide 9 put the red choice drawable here, so this branch
            // does not match and the next one tags hole 2 as "ROUGE".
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
            // In every variant hidden hole 2 has the same color as hidden hole 1, so both get the
            // same tag.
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
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            // Phone hole 2 was copied by correctBoule2, so its tag equals the hidden hole's
            // whenever the copy matched a color.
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

        // Trou 3
        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            // Player hole 3, filled by the third tap.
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
            // Hidden hole 3 starts the four-hole block, so its tag is the same as that of holes 4,
            // 5 and 6.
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

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            // Phone hole 3 holds a random draw, so its tag agrees with the hidden one only by
            // chance.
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

        // Trou 4
        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            // Player hole 4, filled by the fourth tap.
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
            // Hidden hole 4 shares its color with hole 3.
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

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            // Phone hole 4 was also drawn at random; for example a yellow draw matches here only
            // in variants 1, 2 and 4, whose holes 3 to 6 are yellow.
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

        // Trou 5
        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            // Player hole 5, filled by the fifth tap.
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
            // Hidden hole 5, still inside the block 3 to 6.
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

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            // Phone hole 5 was copied by correctBoule5.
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

        // Trou 6
        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            // Player hole 6, filled by the sixth tap.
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
            // Hidden hole 6 ends the block 3 to 6.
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

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            // Phone hole 6 was copied by correctBoule6.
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

        // Trou 7
        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            // Player hole 7, filled by the seventh tap.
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
            // Hidden hole 7 starts the last block, which runs through hole 10.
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

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            // Phone hole 7 holds a random draw.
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

        // Trou 8
        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            // Player hole 8, filled by the eighth tap.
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
            // Hidden hole 8 has the color of holes 7, 9 and 10.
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

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            // Phone hole 8 holds the last random draw.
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

        // Trou 9
        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            // Player hole 9, filled by the ninth tap.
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
            // Hidden hole 9, inside the last block.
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

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            // Phone hole 9 was copied by correctBoule9.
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

        // Trou 10
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            // Player hole 10, filled by the tap that completed the row and showed check.
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            // Hidden hole 10, the last entry of the chosen variant row.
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

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            // Phone hole 10 was copied by correctBoule10.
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

        // Check boules
        // Check trous utilisateur et téléphone
        val correct1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Tags are compared with ==, which in Kotlin calls equals and handles null, so two color
        // strings with the same text match. An untagged hole (null) never equals a tagged one.
        // Example: variant 0 has yellow on hole 1, so correct1 is true if the first tap was the
        // yellow ball.
        val correct11 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Each number n pairs with nn: n tests the player's hole n against hidden hole n, nn tests
        // the phone's hole n against the same hidden hole.
        val correct2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val correct22 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val correct3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        // One of the four pairs where the phone's result depends on its random draw.
        val correct33 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val correct4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val correct44 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val correct5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        // A copied hole, so this is true whenever the copy recognized the hidden color.
        val correct55 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val correct6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val correct66 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val correct7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        // Random phone hole 7.
        val correct77 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val correct8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        // Random phone hole 8.
        val correct88 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val correct9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val correct99 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val correct10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        // Copied phone hole 10, like holes 1, 2, 5, 6 and 9.
        val correct1010 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Player matches go to bouleCorrecteU and phone matches to bouleCorrecteP. Example: a
        // player who matched holes 1 to 8 gets U = 8; a phone whose six copies matched plus hole 7
        // by chance gets P = 7.
        if (correct1) bouleCorrecteU++
        if (correct11) bouleCorrecteP++
        if (correct2) bouleCorrecteU++
        if (correct22) bouleCorrecteP++
        if (correct3) bouleCorrecteU++
        if (correct33) bouleCorrecteP++
        if (correct4) bouleCorrecteU++
        if (correct44) bouleCorrecteP++
        if (correct5) bouleCorrecteU++
        if (correct55) bouleCorrecteP++
        if (correct6) bouleCorrecteU++
        if (correct66) bouleCorrecteP++
        if (correct7) bouleCorrecteU++
        if (correct77) bouleCorrecteP++
        if (correct8) bouleCorrecteU++
        if (correct88) bouleCorrecteP++
        if (correct9) bouleCorrecteU++
        if (correct99) bouleCorrecteP++
        if (correct10) bouleCorrecteU++
        if (correct1010) bouleCorrecteP++

        // Affichage des scores
        val userScore = findViewById<AppCompatTextView>(R.id.score_user)
        // The score views are made visible only now, after counting.
        userScore.visibility = View.VISIBLE
        val phoneScore = findViewById<AppCompatTextView>(R.id.score_phone)
        // The phone's score view, revealed next to the player's.
        phoneScore.visibility = View.VISIBLE

        // Ajouter les scores des trous aux textviews
        val scoreUser = findViewById<AppCompatTextView>(R.id.score_user)
        // Appends to whatever text the view already has, separated by a space: the existing label
        // followed by " 8 / 10" when eight holes match. Because it appends instead of replacing, a
        // second run on the same views would add another score after the first.
        scoreUser.text = findViewById<AppCompatTextView>(R.id.score_user).text
            .toString() + " " + bouleCorrecteU + " / 10"
        val scorePhone = findViewById<AppCompatTextView>(R.id.score_phone)
        // Same format for the phone, for example " 7 / 10".
        scorePhone.text = findViewById<AppCompatTextView>(R.id.score_phone).text
            .toString() + " " + bouleCorrecteP + " / 10"

        // Plus de boules correctes que le téléphone = gagné / autant = égalité / moins = perdu
        if (bouleCorrecteP<bouleCorrecteU)
        {
            // A win needs strictly more matches than the phone. The phone scores 6 to 10 when its
            // copies are recognized, so the player needs at least 7; U 8 against P 7 wins and U 7
            // against P 7 is a draw.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // The next-level button appears only on a win; its listener was already set in
            // onCreate.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            // The field is updated together with the stored flag, so the value in memory and the
            // saved value agree.
            unlock = true
            // The editor comes from the preferences loaded in onCreate, which are already set up
            // whenever verify runs.
            editor = sharedPref.edit()
            // Stored under the same text as KEY_UNLOCK_5, the key onCreate reads.
            editor.putBoolean("UNLOCK5",unlock)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without a result to check.
            editor.apply()
        }
        else if (bouleCorrecteP == bouleCorrecteU) findViewById<AppCompatTextView>(R.id.result).text =
            getString(R.string.you_draw)
        else findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
    }

    /**
     * Called each time the window gains or loses focus, for example when a dialog or another
     * activity covers it or goes away.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Let the superclass handle the focus change first.
        super.onWindowFocusChanged(hasFocus)

        // The bars are hidden again only when focus comes back, since a window that just lost
        // focus may be covered.
        if(hasFocus)
        {
            // Re-hide the bars now that this window has focus again.
            hideSystemUI()
        }

        // Set on every focus change, replacing the previous listener each time. Tapping the table
        // hides bars that a swipe brought back, since the plain immersive flag does not hide them
        // again by itself.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            // Hide the bars again when the table is tapped.
            hideSystemUI()
        }
    }

    /**
     * Puts the window into immersive full screen by setting system UI flags on the decor view.
     */
    private fun hideSystemUI()
    {
        // The LAYOUT flags lay content out as if the bars were absent, so the layout does not
        // shift when they appear or vanish. HIDE_NAVIGATION and FULLSCREEN hide the navigation and
        // status bars, and IMMERSIVE keeps them hidden when the user touches the screen.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        // The flags are set on the decor view, so they apply to the whole window.
        window.decorView.systemUiVisibility = uiOptions
    }
}
