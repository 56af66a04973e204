/*
 * Runs one round of a colour-matching level. A hidden row of ten coloured holes comes from one of
 * eight fixed patterns, and the player fills a row of ten holes one tap at a time while a computer
 * row is filled beside it. onCreate wires the menu, pause and resume buttons and picks the
 * pattern. onTouch fills the next hole and, once all ten are full, lets the check view call
 * verify, which reads each hole's colour back from its drawable, counts matches for both rows,
 * shows the result and may store an unlock flag. The field trouVide, counting empty holes, is
 * shared by onTouch, the cancel handler and enableAll.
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
 * Holds the same text as the preference key that onCreate reads and verify writes as string
 * literals. A stored unlock is only found when all three texts stay identical.
 */
private const val KEY_UNLOCK_16 = "UNLOCK16"

/**
 * The activity is its own touch listener for the four coloured ball views, so onTouch only
 * receives their events once enableAll has attached this instance. onCreate does not attach it
 * itself, so the balls ignore taps until enableAll runs.
 */
class Level15Activity : AppCompatActivity(), View.OnTouchListener {


    /**
     * Hidden-row pattern 0: entry i is the drawable onCreate places in the hole whose id is
     * lien[i]. In all eight patterns, entries 5 to 9 repeat entries 0 to 4. Each half uses three
     * colours once and the fourth twice: here blue, yellow and green, then red twice.
     */
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge)
    /**
     * Pattern 1: blue, red, yellow, then green twice, repeated for holes 6 to 10. Changing an
     * entry changes the colour that correctBoule and incorrectBoule read for that hole, because
     * both work from the image shown in the hidden hole.
     */
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_vert)
    /**
     * Pattern 2: yellow, green, blue, then red twice. Each pattern must keep ten entries, because
     * onCreate indexes it with every index of imageViews, which is sized from lien. A shorter
     * array would throw ArrayIndexOutOfBoundsException.
     */
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge)
    /**
     * Pattern 3: yellow, red, blue, then green twice, so holes 4, 5, 9 and 10 are green when this
     * pattern is drawn.
     */
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_vert)
    /**
     * Pattern 4: green, yellow, red, then blue twice, repeated for the second half of the row.
     */
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu)
    /**
     * Pattern 5: green, red, blue, then yellow twice. Only the four trou_m_* drawables appear,
     * which are the four images verify can turn into tags.
     */
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune)
    /**
     * Pattern 6: red, green, yellow, then blue twice, repeated for holes 6 to 10.
     */
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu)
    /**
     * Pattern 7: red, blue, green, then yellow twice. Across patterns 0 to 7 the first colour is
     * blue, blue, yellow, yellow, green, green, red, red.
     */
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune)

    /**
     * Number of holes where the computer row's tag equals the hidden row's tag, counted by verify.
     * It starts at zero, and verify only adds to it, so each call adds to the previous total.
     */
    private var bouleCorrecteP = 0
    /**
     * Same count for the player's row. Comparing it with bouleCorrecteP decides win, draw or loss.
     * As onTouch fills the computer row, that row matches the hidden row in seven holes, so the
     * player needs eight or more matches to win.
     */
    private var bouleCorrecteU = 0

    /**
     * Whether the next level is unlocked. onCreate loads it from the UNLOCK16 preference with
     * false as the default, and verify sets it to true and saves it only on a win. No code in this
     * class sets it back to false.
     */
    var unlock = false
    /**
     * Count of empty player holes, starting at 10. Holes fill from 1 upward, so a tap fills hole
     * 11 minus trouVide: at 7, hole 4 is filled and the count drops to 6. Zero means the row is
     * full, the only state in which check is shown and wired. Cancel raises the count by one and
     * stops at 10.
     */
    private var trouVide = 10

    val time = 15000.toLong()

    /**
     * Colour tags that verify stores on each hole view. The player, hidden and computer rows draw
     * the same colour with different drawables, so only these tags can be compared across rows.
     */
    private var tagBlue = "BLEU"
    /**
     * Tag for red holes. verify compares tags with ==, which for Kotlin strings compares the text,
     * so each of the four tag values must differ from the other three.
     */
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Ids of the ten hidden holes, ordered from hole 1 to hole 10. Index i pairs with entry i of
     * each pattern array and with imageViews[i], so all three must keep the same length and order.
     */
    private var lien = intArrayOf(R.id.trou_m_1,R.id.trou_m_2,R.id.trou_m_3,R.id.trou_m_4,R.id.trou_m_5,R.id.trou_m_6,R.id.trou_m_7,R.id.trou_m_8,R.id.trou_m_9,R.id.trou_m_10)
    /**
     * Order is blue, red, green, yellow. The indexes used in correctBoule and incorrectBoule
     * depend on it.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu,R.drawable.trou_phone_rouge,R.drawable.trou_phone_vert,R.drawable.trou_phone_jaune)

    /**
     * Sized from lien, so it has ten slots. onCreate fills it with the hidden hole views; every
     * slot is null until then, which is why the image setters use ?. calls.
     */
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls(lien.size)

    // Shows on the phone hole the same colour as the ball in trouM
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView){
        // Reads the hidden hole's colour by comparing its drawable's ConstantState with that of a
        // freshly loaded drawable for each colour. This works because drawables loaded from the
        // same resource share one ConstantState. The first match wins; if none matches, trouPhone
        // keeps its current image. The k-th colour, in blue, red, green, yellow order, picks index
        // k of colorPhone.
        when {
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Shows on the phone hole the colour following the ball's colour in trouM
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView){
        // Uses the same lookup as correctBoule, but one step further along colorPhone and wrapping
        // at the end: blue shows red, red shows green, green shows yellow and yellow shows blue.
        // Whenever a colour matches, the computer hole therefore differs from the hidden one, and
        // verify gives the computer no point for that hole.
        when {
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    // Moves the pressed ball into the next empty hole, marks it as correct or incorrect
    // and shows the check button once the last hole is filled.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // There is one block per ball view, and the blocks differ only in the player drawable they
        // place. v is compared with a fresh findViewById lookup, which returns the view already in
        // the hierarchy, so the comparison matches the touched ball itself.
        if(v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only ACTION_DOWN fills a hole, so a single press fills one hole even though it also
            // produces move and up events. A null event fills nothing.
            if(event != null && event.action == MotionEvent.ACTION_DOWN ) {
                // trouVide selects the hole to fill, and each branch lowers it by one, so
                // successive taps walk through holes 1 to 10 in order.
                when(trouVide) {
                    // With ten empty holes the row is blank, so this tap fills hole 1, and the
                    // computer's hole 1 gets the hidden colour.
                    10 -> {
                        // Looks up hole 1 of the hidden row and of the computer row. The
                        // computer's colour depends only on the hidden hole and never on which
                        // ball the player tapped.
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)

                        val trou = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        // Places the blue player image. verify later maps choix_bleu_user back to
                        // the blue tag, so the two must stay in step if the drawable changes.
                        trou.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        // Lowered only after both rows are drawn for hole 1, so the next tap moves
                        // on to hole 2.
                        trouVide = 9
                    }
                    // Hole 2 is one of three holes, with 7 and 9, where the computer is given a
                    // wrong colour through incorrectBoule.
                    9 -> {
                        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        // A wrong colour here costs the computer one point. With holes 2, 7 and 9
                        // wrong, its total is seven out of ten.
                        incorrectBoule(trouM2, trouPhone2)
                        val trou2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trou2.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 8
                    }
                    // Hole 3 is filled when eight holes remain empty. Holes 3 to 6 all give the
                    // computer the hidden colour.
                    8 -> {
                        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM3,trouPhone3)

                        val trou3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trou3.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        // Seven empty holes remain after this tap, so the next tap fills hole 4.
                        trouVide = 7
                    }
                    // Hole 4: the computer shows the hidden colour again.
                    7 -> {
                        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM4,trouPhone4)

                        val trou4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trou4.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 6
                    }
                    // Hole 5, the last hole of the first half of the pattern, which the pattern
                    // arrays repeat for holes 6 to 10.
                    6 -> {
                        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM5,trouPhone5)
                        val trou5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trou5.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 5
                    }
                    // Hole 6: the computer shows the hidden colour.
                    5 -> {
                        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM6,trouPhone6)

                        val trou6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trou6.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 4
                    }
                    // Hole 7 is the second of the three holes where the computer's colour is
                    // shifted.
                    4 -> {
                        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        // On pattern 0, hidden hole 7 is yellow, so the computer hole shows blue
                        // here.
                        incorrectBoule(trouM7,trouPhone7)

                        val trou7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trou7.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 3
                    }
                    // Hole 8: the computer shows the hidden colour.
                    3 -> {
                        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM8,trouPhone8)

                        val trou8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trou8.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 2
                    }
                    // Hole 9 is the last of the three shifted computer holes.
                    2 -> {
                        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        // On pattern 0, hidden hole 9 is red, so the computer hole shows green.
                        incorrectBoule(trouM9,trouPhone9)

                        val trou9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trou9.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 1
                    }
                    // Filling hole 10 leaves no empty hole and completes the row.
                    1 -> {
                        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM10,trouPhone10)

                        val trou10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trou10.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        // Reaching zero is what enableAll checks before it wires check again, so a
                        // row completed before a pause gets its check listener back on resume.
                        trouVide = 0

                        // This code makes the check view visible and gives it a listener once
                        // the row is full, so it cannot trigger verify until all ten holes hold a
                        // ball.
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        // Made visible here. Cancel sets it back to GONE when it empties hole 10,
                        // so check only shows while the row is full.
                        check.visibility = View.VISIBLE
                        // The listener is set again on every completion, and each call replaces
                        // the previous one, so completing the row again after a cancel does not
                        // stack listeners.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // verify starts with disableAll, which removes this listener, so
                                // further clicks on check do nothing.
                                verify()
                            }
                        })

                    }
                    else -> {

                    }

                }
            }
        }
        // Red ball block: the same steps as the blue block, placing choix_rouge_user in the player
        // hole.
        if(v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            // As in the blue block, only a press counts, and a null event is ignored.
            if(event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {
                    // The first red tap on an empty row fills hole 1.
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)

                        val trou = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        // verify maps this drawable to the red tag.
                        trou.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 9
                    }
                    9 -> {
                        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        // The computer's hole 2 gets a wrong colour whatever ball the player
                        // picked.
                        incorrectBoule(trouM2,trouPhone2)

                        val trou2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trou2.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 8
                    }
                    8 -> {
                        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM3,trouPhone3)

                        val trou3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trou3.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 7
                    }
                    7 -> {
                        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        // Hole 4: the computer shows the hidden colour, as it does in every ball
                        // block.
                        correctBoule(trouM4,trouPhone4)
                        val trou4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trou4.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 6
                    }
                    6 -> {
                        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM5,trouPhone5)

                        val trou5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trou5.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 5
                    }
                    5 -> {
                        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM6,trouPhone6)
                        val trou6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trou6.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 4
                    }
                    4 -> {
                        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        // Hole 7: shifted computer colour, as in the other three blocks.
                        incorrectBoule(trouM7,trouPhone7)
                        val trou7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trou7.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 3
                    }
                    3 -> {
                        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM8,trouPhone8)
                        val trou8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trou8.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 2
                    }
                    2 -> {
                        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        // Hole 9: shifted computer colour.
                        incorrectBoule(trouM9,trouPhone9)
                        val trou9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trou9.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 1
                    }
                    1 -> {
                        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM10,trouPhone10)
                        val trou10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trou10.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        // Completing the row with a red ball leaves the same state as with any
                        // other ball.
                        trouVide = 0


                        val check = findViewById<AppCompatImageView>(R.id.check)
                        // Shown only once trouVide reaches zero.
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })

                    }
                    else -> {

                    }

                }
            }
        }
        // Green ball block. The id ball_verte here must match the id that enableAll and disableAll
        // use, or this block would never run.
        if(v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if(event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)

                        val trou = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        // Green player drawable, which verify maps back to the green tag.
                        trou.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 9
                    }
                    9 -> {
                        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        // Hole 2: shifted computer colour.
                        incorrectBoule(trouM2,trouPhone2)
                        val trou2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trou2.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 8
                    }
                    8 -> {
                        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM3,trouPhone3)

                        val trou3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trou3.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 7
                    }
                    7 -> {
                        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM4,trouPhone4)

                        val trou4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trou4.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 6
                    }
                    6 -> {
                        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM5,trouPhone5)
                        val trou5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trou5.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 5
                    }
                    5 -> {
                        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM6,trouPhone6)
                        val trou6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trou6.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 4
                    }
                    4 -> {
                        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        // Hole 7: shifted computer colour.
                        incorrectBoule(trouM7,trouPhone7)
                        val trou7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trou7.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 3
                    }
                    3 -> {
                        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM8,trouPhone8)
                        val trou8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trou8.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 2
                    }
                    2 -> {
                        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        // Hole 9: shifted computer colour.
                        incorrectBoule(trouM9,trouPhone9)
                        val trou9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trou9.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 1
                    }
                    1 -> {
                        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM10,trouPhone10)
                        val trou10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trou10.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        // The row is full after a green tap on hole 10.
                        trouVide = 0

                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })

                    }
                    else -> {

                    }

                }
            }
        }
        // Yellow ball block, the last of the four checks. v can equal at most one ball view, so at
        // most one block runs per event.
        if(v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if(event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)

                        val trou = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        // Yellow player drawable.
                        trou.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 9
                    }
                    9 -> {
                        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        incorrectBoule(trouM2,trouPhone2)
                        val trou2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trou2.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 8
                    }
                    8 -> {
                        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM3,trouPhone3)

                        val trou3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trou3.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 7
                    }
                    7 -> {
                        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM4,trouPhone4)
                        val trou4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trou4.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 6
                    }
                    6 -> {
                        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM5,trouPhone5)

                        val trou5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trou5.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 5
                    }
                    5 -> {
                        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM6,trouPhone6)
                        val trou6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trou6.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 4
                    }
                    4 -> {
                        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        // Hole 7: shifted computer colour.
                        incorrectBoule(trouM7,trouPhone7)
                        val trou7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trou7.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))

                        trouVide = 3
                    }
                    3 -> {
                        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM8,trouPhone8)

                        val trou8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trou8.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))

                        trouVide = 2
                    }
                    2 -> {
                        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        // Hole 9: shifted computer colour.
                        incorrectBoule(trouM9, trouPhone9)

                        val trou9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trou9.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))

                        trouVide = 1
                    }
                    1 -> {
                        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM10,trouPhone10)

                        val trou10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trou10.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))

                        // All four blocks set the same value on completion, so enableAll and
                        // cancel behave the same whichever colour ended the row.
                        trouVide = 0

                        val check = findViewById<AppCompatImageView>(R.id.check)
                        // Makes check visible for the full row.
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View?) {
                                verify()
                            }
                        })

                    }
                    else -> {

                    }

                }
            }
        }

        // Returns true for every view and action, consuming the event even when no hole was
        // filled, such as on ACTION_MOVE or a tap after the row is full.
        return true
    }

    /**
     * Default shared preferences of the app, set in onCreate. verify uses it to save the unlock on
     * a win.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * Interstitial ad built and loaded in onCreate. The field is not private, so code outside this
     * class can reach it.
     */
    lateinit var mInterstitialAd: InterstitialAd


    /**
     * Builds the screen in this order: layout, ad, unlock flag, menu listeners, then the random
     * hidden row. The ball views are given no touch listeners here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below, or those lookups would find no
        // views.
        setContentView(R.layout.activity_game)

        // The ad starts loading as soon as the screen is created.
        mInterstitialAd = InterstitialAd(this)
        // The ad unit id comes from a string resource.
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // Reads the app-wide default preferences file through the application context, so any code
        // using the default preferences sees the same UNLOCK16 value.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Passing unlock, which is still false here, as the default means a missing key reads as
        // locked.
        unlock = sharedPref.getBoolean("UNLOCK16", unlock)

        // Both animations are only handed to Level15PlayClickListener; this class does not start
        // them itself.
        val anim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val anim1 = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        //bouton pour choisir le niveau
        //à changer en fonction du niveau actuel
        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_15)

        // Opens the level selection screen and finishes this activity, so Back does not return to
        // the abandoned round.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Restarts by launching this activity's own intent and finishing the current instance. The
        // new instance runs onCreate again, so it draws a new random pattern and starts with ten
        // empty holes and zero scores.
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            val i = intent
            startActivity(i)
            finish()
        }

        // Home only finishes this activity, returning to the screen below it in the back stack.
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener { finish() }

        // The play button's behaviour lives in Level15PlayClickListener, which receives this
        // activity and the two animations.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(Level15PlayClickListener(this, anim, anim1))

        //bouton pause
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            // Pause swaps the pause button for resume and removes every game listener through
            // disableAll.
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }

        //bouton reprendre
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            // Resume swaps the buttons back and attaches the listeners again. enableAll only wires
            // check when trouVide is zero.
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        //bouton pour passer au niveau suivant quand on a gagné
        //à changer en fonction du niveau actuel
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level15AdClickListener(this))

        //random variante
        val randomBoule = (Math.random() * 8).toInt()
        // Math.random() * 8 is cut toward zero, so 0.45 gives 3.6 and then variant 3.
        for (i in imageViews.indices) {
            // Looks up hidden hole i+1 and gives it entry i of the chosen pattern. randomBoule is
            // picked once, before the loop, so all ten holes come from the same pattern.
            imageViews[i] = findViewById(lien[i])
            // randomBoule is always 0 to 7, because Math.random() is below 1. That means the else
            // branch, which would leave onCreate early, is never taken.
            when (randomBoule) {
                // Pattern 0 puts blue in holes 1 and 6 and red in holes 4, 5, 9 and 10.
                0 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i], theme))
                1 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i], theme))
                2 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i], theme))
                // Pattern 3 puts yellow in holes 1 and 6 and green in holes 4, 5, 9 and 10.
                3 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i], theme))
                4 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i], theme))
                5 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i], theme))
                6 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i], theme))
                // Pattern 7 puts red in holes 1 and 6 and yellow in holes 4, 5, 9 and 10.
                7 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i], theme))
                else -> return
            }
        }
    }

    //les boules si on met en pause
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Clearing the four ball listeners stops onTouch from filling holes while paused or after
        // verify.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        // Cancel and check are cleared too, so the row can neither shrink nor be scored while
        // input is off.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    //les boules si on remet le jeu en route
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        // Registers this activity as the touch listener for the four balls, which is how onTouch
        // starts receiving events.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Check is wired again only for a full row, so resuming mid-row cannot score an incomplete
        // row.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        // Cancel removes the last ball placed: it resets the highest-numbered filled hole and
        // raises trouVide by one. At trouVide 4, holes 1 to 6 are filled, so hole 6 is reset and
        // trouVide becomes 5.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            when (trouVide) {
            // Emptying hole 10 also hides check, since the row is no longer full.
            0 -> {
                // Only the player hole is reset; the computer hole keeps its image. Refilling the
                // hole draws the same computer colour again, because that colour depends only on
                // the hidden hole.
                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 1
                findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
            }
            // With trouVide at 1, hole 9 is the last filled hole.
            1 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 2
            }
            // With trouVide at 2, holes 1 to 8 are filled, so hole 8 is emptied.
            2 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 3
            }
            3 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 4
            }
            4 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 5
            }
            5 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 6
            }
            6 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 7
            }
            7 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 8
            }
            // With trouVide at 8, only holes 1 and 2 are filled, so hole 2 is emptied.
            8 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 9
            }
            // Emptying hole 1 returns trouVide to its starting value of 10. At 10 no branch
            // matches, so cancel on an empty row does nothing.
            9 -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.trou_user,theme))
                trouVide = 10
            }
        }
        }
    }

    /**
     * Assigned only in verify's win branch, from sharedPref.edit().
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Scores the round. It stops input, uncovers the hidden row, and tags all thirty hole views
     * with a colour. It then compares each player and computer hole with the hidden hole at the
     * same position and shows both scores and the result.
     */
    private fun verify (){

        val slide = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        // disableAll runs first, so no tap, cancel or second check can change the rows while they
        // are being read.
        disableAll()
        // The cover view is animated and then hidden, which exposes the hidden row.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(slide)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Pause and resume are both hidden, so no button here can call enableAll again after
        // scoring.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        //ligne 1
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Player hole 1 is matched against the four choix_*_user images in blue, red, green,
            // yellow order, and the matching colour becomes the view's tag. With no match, the tag
            // is left as it was.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // Hidden hole 1 is matched against the trou_m_* images. The three rows draw each colour
        // with different drawables, so only the tags can be compared directly.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // Computer hole 1 is matched against the trou_phone_* images, which are the ones
        // correctBoule and incorrectBoule place.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        //ligne 2
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Hole 2 repeats the same three lookups. Every row must use the same four tag strings,
            // so that == finds equal colours.
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        // Computer hole 2 was filled by incorrectBoule, so its tag is the colour after the hidden
        // one, for example red where the hidden hole is blue.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        //ligne 3
        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Hole 3 lookups, in the same player, hidden, computer order.
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        //ligne 4
        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Hole 4 lookups.
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        //ligne 5
        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Hole 5 lookups.
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        //ligne 6
        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Hole 6 lookups.
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        //ligne 7
        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Hole 7 is the second of the three holes where the computer colour was shifted.
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        //ligne 8
        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Hole 8 lookups.
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        //ligne 9
        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Hole 9 is the last shifted computer hole.
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        //ligne 10
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Hole 10 is the last player hole filled; filling it made check visible.
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }


        //Vérification des correspondances averc utilisateur et phone
        val goodPassword1U = (findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag)
        // == calls equals, so two tag strings with the same text match. For hole 1, the computer
        // tag equals the hidden tag because correctBoule filled that hole.
        val goodPassword1P = (findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag)
        val goodPassword2U = (findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag)
        // Hole 2's computer comparison is false, because incorrectBoule showed the next colour.
        val goodPassword2P = (findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag)
        val goodPassword3U = (findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag)
        val goodPassword3P = (findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag)
        val goodPassword4U = (findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag)
        val goodPassword4P = (findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag)
        val goodPassword5U = (findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag)
        val goodPassword5P = (findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag)
        val goodPassword6U = (findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag)
        val goodPassword6P = (findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag)
        val goodPassword7U = (findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag)
        // Hole 7's computer comparison is false for the same reason.
        val goodPassword7P = (findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag)
        val goodPassword8U = (findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag)
        val goodPassword8P = (findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag)
        val goodPassword9U = (findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag)
        // Hole 9's computer comparison is also false.
        val goodPassword9P = (findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag)
        // For example, a yellow ball over a yellow hidden hole gives two yellow tags, so this is
        // true.
        val goodPassword10U = (findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag)
        val goodPassword10P = (findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag)

        //Calcul des points
        if (goodPassword1U){bouleCorrecteU++}
        // Each true comparison adds one point to its row's counter. A player who matches 8 holes
        // ends with bouleCorrecteU at 8 against bouleCorrecteP at 7.
        if (goodPassword1P){bouleCorrecteP++}
        if (goodPassword2U){bouleCorrecteU++}
        if (goodPassword2P){bouleCorrecteP++}
        if (goodPassword3U){bouleCorrecteU++}
        if (goodPassword3P){bouleCorrecteP++}
        if (goodPassword4U){bouleCorrecteU++}
        if (goodPassword4P){bouleCorrecteP++}
        if (goodPassword5U){bouleCorrecteU++}
        if (goodPassword5P){bouleCorrecteP++}
        if (goodPassword6U){bouleCorrecteU++}
        if (goodPassword6P){bouleCorrecteP++}
        if (goodPassword7U){bouleCorrecteU++}
        if (goodPassword7P){bouleCorrecteP++}
        if (goodPassword8U){bouleCorrecteU++}
        if (goodPassword8P){bouleCorrecteP++}
        if (goodPassword9U){bouleCorrecteU++}
        if (goodPassword9P){bouleCorrecteP++}
        if (goodPassword10U){bouleCorrecteU++}
        if (goodPassword10P){bouleCorrecteP++}

        //Affichage du score
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // The score views are only made visible at this point.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // Appends to whatever text the view already shows: the count, then " / 10". A player with
        // 8 matches gets " 8 / 10" after the existing text.
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        // Computer score, which shows 7 / 10 for a row filled by onTouch.
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"
        //Affichage du résultat
        if (bouleCorrecteP < bouleCorrecteU){
            // The player wins only with strictly more matches: 8 against 7 wins, while 7 against 7
            // is a draw.
            findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_win)
            // The next-level button is shown only on a win; its click goes to the
            // Level15AdClickListener set in onCreate.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            // Saved under UNLOCK16 with apply, which writes in the background. A loss or draw
            // never touches the stored value, so an earlier unlock stays.
            unlock = true
            editor=sharedPref.edit()
            editor.putBoolean("UNLOCK16", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU){
            // Equal counts, for example player 7 against computer 7.
            findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_draw)
        } else {
            // Fewer matches than the computer, for example 6 against 7.
            findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_lose)
        }
    }

    //----------Code permettant de mettre l'application en plein écran----------
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Hides the system bars again whenever the window regains focus, such as after a window on
        // top of it closes.
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {hideSystemUI()}
        // Sets a click listener on the table view on every focus change, replacing the previous
        // one. A tap on the table hides the bars again.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener { hideSystemUI() }
    }

    /**
     * With SYSTEM_UI_FLAG_IMMERSIVE rather than the sticky variant, a swipe that brings the bars
     * back clears these flags, so the bars stay until this method runs again.
     */
    private fun hideSystemUI() {
        // Writes all flags in one assignment, replacing any visibility flags set earlier.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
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
