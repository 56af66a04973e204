/*
 * Runs one round of a ten-hole colour game in which the user's choices are scored against a
 * simulated phone opponent. onCreate fills a hidden row from one of eight fixed patterns and wires
 * the menu cards. enableAll attaches the ball touches and the cancel and check clicks, and
 * disableAll removes them. Each press goes through onTouch, which fills the next user hole and,
 * through correctBoule or incorrectBoule, sets the phone's hole from the hidden colour. The
 * counter trouVide, shared by onTouch, the cancel handler and enableAll, decides which hole comes
 * next. verify tags and counts the holes, shows the result and stores the unlock on a win.
 */
@file:JvmName("Level14ActivityKt")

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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.AdRequest
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * This constant holds the same text as the literal "UNLOCK15" key that onCreate reads and verify
 * writes in the default shared preferences, so both places and this value name one stored flag.
 */
private const val KEY_UNLOCK_15 = "UNLOCK15"

/**
 * Level screen that handles touches on four colour balls, ball_bleu, ball_rouge, ball_verte and
 * ball_jaune. Each touch places the touched colour into the next of ten holes. After the tenth,
 * the check button appears and calls verify().
 */
// Level 14 screen: menu button click handlers, the random ball image setup, and the
// helpers that enable or disable the ball touch listeners and the cancel/check click listeners.
class Level14Activity : AppCompatActivity(), View.OnTouchListener {


    /**
     * Counts the holes where the phone's colour equals the hidden colour. Only verify changes it,
     * adding one per matching hole. onTouch gives the phone the hidden colour in holes 1, 3, 4, 5,
     * 6, 8 and 10 and a shifted colour in holes 2, 7 and 9. So once every hole has been filled
     * through onTouch, one verify pass adds exactly 7 here.
     */
    private var bouleCorrecteP: Int = 0
    /**
     * Counts the holes where the user's chosen colour equals the hidden colour, from 0 to 10 after
     * one verify pass. Set against the phone's fixed 7, the user wins with 8 or more matches,
     * draws with exactly 7 and loses with 6 or fewer.
     */
    private var bouleCorrecteU: Int = 0
    /**
     * onCreate creates the interstitial, gives it its unit id and sends it its first load request.
     * Because it is lateinit, reading it before onCreate has run throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * onCreate overwrites this flag with the stored UNLOCK15 preference, and verify sets it to
     * true and saves it only on a win. A draw or a loss changes neither the field nor the stored
     * value, so a win recorded earlier stays recorded.
     */
    var unlock:Boolean=false
    //Variable timer
    val time: Long = 15000

    /**
     * verify attaches these four strings as view tags to every user, hidden and phone hole, and
     * scores by comparing tags. Each colour must keep one distinct string across all three rows.
     * If two colours shared a string, verify would count them as matches for each other.
     */
    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"
    //tableau pour stocker les resultat des différente réponse phone
    private var  lien = intArrayOf(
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
    //Variable pour stocker les images de réponse
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)
    // Instance du tableau appelé "imageViews" initialisé à 10 trous
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    // Instance des variantes de tableau "trou_m" renommé variant
    private var trouVide: Int = 10
    // Variantes 1
    internal var variante0Boule = intArrayOf(
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu)
    // Fin de variantes 1
    // Variantes 2
    internal var variante1Boule = intArrayOf(
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu)
    // Fin de variantes 2
    // Variantes 3
    internal var variante2Boule = intArrayOf(
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune)
    // Fin de variantes 3
    // Variantes 4
    internal var variante3Boule = intArrayOf(
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune)
    // Fin de variantes 4
    // Variantes 5
    internal var variante4Boule = intArrayOf(
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert)
    // Fin de variantes 5
    // Variantes 6
    internal var variante5Boule = intArrayOf(
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert)
    // Fin de variantes 6
    // Variantes 7
    internal var variante6Boule = intArrayOf(
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge)
    // Fin de variantes 7
    // Variantes 8
    internal var variante7Boule = intArrayOf(
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge)
    // Fin de variantes 8

    /** methode permettant de controller les images entre elle pour comparé la bonne réponse */
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {

        // The phone hole gets the same colour as the hidden hole. The hidden image is identified
        // by comparing ConstantState objects, which relies on drawables loaded from one resource
        // sharing one state. colorPhone is indexed blue 0, red 1, green 2, yellow 3. If the hidden
        // drawable matches none of the four, the phone hole keeps whatever image it had.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {

            // Hidden blue gives colorPhone[0], the blue phone image, so verify later tags both
            // holes with tagBlue and counts a phone match.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {

            // Hidden red gives index 1, the red phone image, which verify maps back to tagRed.
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {

            // Hidden green gives index 2, the green phone image, which verify maps back to
            // tagGreen.
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {

            // Hidden yellow gives index 3, the last entry of colorPhone, which verify maps back to
            // tagYellow.
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    // methode permettant de controller les images entre elles pour comparer l'incorrection
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {

        // The phone hole gets a colour that always differs from the hidden one, one step further
        // along colorPhone. Blue gives index 1 (red), red gives 2 (green), green gives 3 (yellow),
        // and yellow wraps to 0 (blue). For example, a hidden green hole yields a yellow phone
        // hole, so verify counts that hole as a miss for the phone.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {

            // The branch order matches correctBoule, and each index here is one higher than in
            // correctBoule, so changing the order of colorPhone affects both functions together.
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {

            // Hidden red becomes green, index 2, and verify then tags the phone hole tagGreen
            // against the hidden tagRed.
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {

            // Hidden green becomes yellow, index 3, the last position in colorPhone.
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {

            // Wrapping from the last entry back to index 0 keeps the shift inside the four
            // colours, so no hidden colour maps onto itself and this hole can never score for the
            // phone.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    // A touched ball fills the next empty hole, counting down from 10, and shows its colour
    // in the user's hole. Once the last hole is filled, the check button appears.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is handled, so one press fills exactly one hole even though the same
        // gesture also delivers move and up events. The view is matched by reference against the
        // looked-up ball. Which hole is filled, and whether the phone gets the matching or the
        // shifted colour, depends only on trouVide and never on the ball that was pressed.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu) && ((event != null && event.action == MotionEvent.ACTION_DOWN))) {
            // A value of k empty holes selects hole 11 - k. With 10 empty the press fills hole 1
            // and leaves 9; with 1 empty it fills hole 10 and leaves 0. At 0 no branch matches, so
            // further presses change nothing until cancel raises the count again.
            when (trouVide) {
                // This is the tenth and final hole. Dropping to 0 puts trouVide in the state that
                // enableAll tests before it reattaches the check listener after a pause.
                1 -> {
                    // Hole 10 is one of the seven holes where the phone receives the hidden colour
                    // unchanged.
                    correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                    findViewById<AppCompatImageView>(R.id.trou_user_10)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    // trouVide is set to 0 before the check is shown, so the counter and the
                    // check's visibility move together. The cancel handler reverses both at once.
                    trouVide = 0
                    // Becoming visible here is the only way the check appears during play. The
                    // cancel handler is the only code that hides it again before verify.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                    // The check's click listener is attached here, when hole 10 is filled, and by
                    // enableAll while the row is full, so the check cannot call verify() before all
                    // ten holes hold a colour.
                    findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                        verify()
                    }
                }
                // Holes 9, 7 and 2 are the three that use incorrectBoule, so the phone misses
                // them; every other hole uses correctBoule. Changing which branch calls which
                // function changes the phone's fixed score of 7.
                2 -> {
                    // Hole 9: the phone gets the shifted colour here, so its tag in verify differs
                    // from the hidden hole's tag.
                    incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                    findViewById<AppCompatImageView>(R.id.trou_user_9)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    // One empty hole remains, so the next press of any ball takes the final branch
                    // and reveals the check.
                    trouVide = 1
                }
                3 -> {
                    // Hole 8 gives the phone the hidden colour.
                    correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                    findViewById<AppCompatImageView>(R.id.trou_user_8)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 2
                }
                // Hole 7 is the second of the three holes where the phone gets the shifted colour.
                4 -> {
                    incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                    findViewById<AppCompatImageView>(R.id.trou_user_7)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 3
                }
                5 -> {
                    // Holes 6, 5, 4 and 3 in the next branches all give the phone the hidden
                    // colour, and for every variant these four include the hidden row's
                    // single-colour middle block.
                    correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                    findViewById<AppCompatImageView>(R.id.trou_user_6)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 4
                }
                6 -> {
                    correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                    findViewById<AppCompatImageView>(R.id.trou_user_5)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 5
                }
                7 -> {
                    correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                    findViewById<AppCompatImageView>(R.id.trou_user_4)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 6
                }
                8 -> {
                    correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                    findViewById<AppCompatImageView>(R.id.trou_user_3)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 7
                }
                // Hole 2 is the last of the three shifted holes in the fill order, though it is
                // the first of them on the board.
                9 -> {
                    incorrectBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                    findViewById<AppCompatImageView>(R.id.trou_user_2)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    trouVide = 8
                }
                // Full row: the first press after onCreate, or after cancel has cleared hole 1,
                // lands here and fills hole 1.
                10 -> {
                    correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                    findViewById<AppCompatImageView>(R.id.trou_user_1)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                    // 9 holes remain empty after the first fill. This is also the value that
                    // cancel restores before it clears hole 1 again.
                    trouVide = 9
                }
            }
        }
        // Same hole order and the same phone pattern as the blue block. The only difference is
        // that choix_rouge_user is drawn into the user hole, and verify later maps it to tagRed.
        if( v == findViewById<AppCompatImageView>(R.id.ball_rouge) && ((event != null && event.action == MotionEvent.ACTION_DOWN))) {
            when (trouVide) {
                1 -> {
                    correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                    findViewById<AppCompatImageView>(R.id.trou_user_10)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 0
                    // As in the blue block, the check is revealed and given its verify listener as
                    // soon as the tenth hole is filled, whichever colour filled it.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                        verify()
                    }
                }
                2 -> {
                    // Hole 9 again takes the shifted phone colour, identical to the other three
                    // ball blocks.
                    incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                    findViewById<AppCompatImageView>(R.id.trou_user_9)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 1
                }
                3 -> {
                    correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                    findViewById<AppCompatImageView>(R.id.trou_user_8)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 2
                }
                4 -> {
                    incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                    findViewById<AppCompatImageView>(R.id.trou_user_7)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 3
                }
                5 -> {
                    correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                    findViewById<AppCompatImageView>(R.id.trou_user_6)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 4
                }
                6 -> {
                    correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                    findViewById<AppCompatImageView>(R.id.trou_user_5)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 5
                }
                7 -> {
                    correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                    findViewById<AppCompatImageView>(R.id.trou_user_4)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 6
                }
                8 -> {
                    correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                    findViewById<AppCompatImageView>(R.id.trou_user_3)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 7
                }
                9 -> {
                    incorrectBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                    findViewById<AppCompatImageView>(R.id.trou_user_2)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 8
                }
                10 -> {
                    correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                    findViewById<AppCompatImageView>(R.id.trou_user_1)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                    trouVide = 9
                }
            }
        }
        // Same hole order and phone pattern again, with choix_vert_user as the user image; verify
        // maps it to tagGreen.
        if( v == findViewById<AppCompatImageView>(R.id.ball_verte) && ((event != null && event.action == MotionEvent.ACTION_DOWN))) {
            when (trouVide) {
                1 -> {
                    correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                    findViewById<AppCompatImageView>(R.id.trou_user_10)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 0
                    // The tenth hole filled by the green ball shows the check exactly as the other
                    // colours do.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                        verify()
                    }
                }
                2 -> {
                    incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                    findViewById<AppCompatImageView>(R.id.trou_user_9)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 1
                }
                3 -> {
                    correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                    findViewById<AppCompatImageView>(R.id.trou_user_8)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 2
                }
                4 -> {
                    incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                    findViewById<AppCompatImageView>(R.id.trou_user_7)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 3
                }
                5 -> {
                    correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                    findViewById<AppCompatImageView>(R.id.trou_user_6)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 4
                }
                6 -> {
                    correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                    findViewById<AppCompatImageView>(R.id.trou_user_5)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 5
                }
                7 -> {
                    correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                    findViewById<AppCompatImageView>(R.id.trou_user_4)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 6
                }
                8 -> {
                    correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                    findViewById<AppCompatImageView>(R.id.trou_user_3)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 7
                }
                9 -> {
                    incorrectBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                    findViewById<AppCompatImageView>(R.id.trou_user_2)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 8
                }
                10 -> {
                    correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                    findViewById<AppCompatImageView>(R.id.trou_user_1)
                        .setImageDrawable(resources.getDrawable(
                            R.drawable.choix_vert_user,
                            theme))
                    trouVide = 9
                }
            }
        }
        // Yellow block: choix_jaune_user goes into the user hole, and verify maps it to tagYellow.
        if( v == findViewById<AppCompatImageView>(R.id.ball_jaune) && ((event != null && event.action == MotionEvent.ACTION_DOWN))) {
            when (trouVide) {
                1 -> {
                    correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                    findViewById<AppCompatImageView>(R.id.trou_user_10)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 0
                    // A full row reached through the yellow ball reveals the check the same way.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                        verify()
                    }
                }
                2 -> {
                    incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                    findViewById<AppCompatImageView>(R.id.trou_user_9)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 1
                }
                3 -> {
                    correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                    findViewById<AppCompatImageView>(R.id.trou_user_8)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 2
                }
                4 -> {
                    incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                    findViewById<AppCompatImageView>(R.id.trou_user_7)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 3
                }
                5 -> {
                    correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                    findViewById<AppCompatImageView>(R.id.trou_user_6)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 4
                }
                6 -> {
                    correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                    findViewById<AppCompatImageView>(R.id.trou_user_5)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 5
                }
                7 -> {
                    correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                    findViewById<AppCompatImageView>(R.id.trou_user_4)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 6
                }
                8 -> {
                    correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                    findViewById<AppCompatImageView>(R.id.trou_user_3)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 7
                }
                9 -> {
                    incorrectBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                    findViewById<AppCompatImageView>(R.id.trou_user_2)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 8
                }
                10 -> {
                    correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                    findViewById<AppCompatImageView>(R.id.trou_user_1)
                        .setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                    trouVide = 9
                }
            }
        }
        // Returning true consumes every event delivered here. This includes presses that changed
        // nothing because the row was full or the action was not ACTION_DOWN.
        return true
    }

    /**
     * onCreate assigns the default shared preferences here, and verify uses them to open an editor
     * on a win. Because it is lateinit, verify must not run before onCreate.
     */
    private lateinit var sharedPref: SharedPreferences


    /**
     * Builds the screen: layout, ad, stored unlock state, menu handlers and the hidden row. The
     * ball touch listeners and the cancel click are not attached here. enableAll attaches them,
     * and the resume card calls it after a pause.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set first, because every findViewById below, and in the other
        // methods, looks up views in this content.
        setContentView(R.layout.activity_game)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // Loading starts as soon as the screen is created. loadAd returns at once, and the ad
        // arrives later in the background.
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // Uses the app-wide default preferences, the same file in which verify stores the unlock.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // unlock is still false here, so a missing UNLOCK15 key reads as locked.
        unlock = sharedPref.getBoolean("UNLOCK15", unlock)
        // Both slide animations are loaded once and handed to Level14PlayClickListener together
        // with this activity.
        val slideLeftToRight: Animation =
            AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val slideRightToLeft: Animation =
            AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        // The shared game layout shows this level's name in its level_n text view.
        levelN.text = getString(R.string.level_14)
        // Opens the level picker and finishes this activity, so the unfinished round is not kept
        // on the back stack.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view: View) {
                    val intent = Intent(this@Level14Activity, SelectLevelActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        )
        // Restarts the level by starting a new instance and finishing this one. A fresh onCreate
        // then rebuilds trouVide, both scores and a newly drawn hidden variant.
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view: View) {
                    // Inside the anonymous listener, intent resolves to the activity's
                    // getIntent(), so the new instance is launched with the same intent that
                    // started this one.
                    val intent = intent
                    startActivity(intent)
                    finish()
                }
            }
        )
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view: View) {
                    // Only finishes this activity, returning to whatever screen lies below it in
                    // the task.
                    finish()
                }
            }
        )
        // Handles the play card with the two slide animations; what it does is defined in
        // Level14PlayClickListener.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            Level14PlayClickListener(this,slideLeftToRight,slideRightToLeft)
        )
        // Swaps the pause card for the resume card and removes all ball and button listeners
        // through disableAll. While paused, no hole can be filled, cleared or checked.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view: View) {
                    val pauseOff = findViewById<CircularRevealCardView>(R.id.pause_menu)
                    pauseOff.visibility = View.GONE
                    val pauseOn = findViewById<CircularRevealCardView>(R.id.resume_menu)
                    pauseOn.visibility = View.VISIBLE
                    // disableAll leaves trouVide and every hole image in place, so resuming
                    // continues from the same hole.
                    disableAll()
                }
            }
        )
        // Reverses the pause: the resume card hides, the pause card shows again, and enableAll
        // restores the touch and cancel listeners. It restores the check listener only if all ten
        // holes are full.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(view: View) {
                    val pauseOn = findViewById<CircularRevealCardView>(R.id.resume_menu)
                    pauseOn.visibility = View.GONE
                    val pauseOff = findViewById<CircularRevealCardView>(R.id.pause_menu)
                    pauseOff.visibility = View.VISIBLE
                    enableAll()
                }
            }
        )
        // verify makes this button visible only on a win. The click is handled by
        // Level14AdClickListener, which receives this activity.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(
            Level14AdClickListener(this)
        )
        // Pick one of the ball colour variants at random for this game
        val random = (Math.random() * 8).toInt()
        // imageViews[i] takes the view for lien[i], so index 0 is trou_m_1 and index 9 is
        // trou_m_10, and shows the i-th drawable of the chosen variant. Math.random() lies in [0,
        // 1), so multiplying by 8 and truncating gives 0 to 7, one value per variant. For example,
        // 0.93 * 8 = 7.44 gives 7 and variante7Boule.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            // random is fixed before the loop, so all ten holes come from one variant. Every
            // variant reads the same from both ends, gives its middle four holes a single colour
            // and uses all four colours. correctBoule, incorrectBoule and verify all read these
            // hidden images back.
            when (random) {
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
     * Detaches the four ball touch listeners and the cancel and check click listeners. The pause
     * card and the start of verify call it. It changes no state besides the listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Passing null removes this activity as the balls' touch listener, so onTouch stops
        // receiving their events.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        // With the cancel click removed, a paused or finished round cannot empty a hole and lower
        // the user's filled count.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    /**
     * Attaches this activity as the touch listener of the four balls and rebuilds the cancel
     * handler. The check listener is attached only when trouVide is 0, so resuming a partly filled
     * row gives the check no way to call verify. Because it is internal, other classes in this
     * module can call it. Calling it again replaces the same listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // 0 empty holes means all ten are filled, the same state in which onTouch first reveals
        // the check.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        // Cancel empties the last filled user hole and increases the empty-hole count
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A value of k empty holes clears hole 10 - k and becomes k + 1, the inverse
                    // of onTouch. With 0 empty, hole 10 is cleared and the count goes to 1; with 9
                    // empty, hole 1 is cleared and the count goes to 10. At 10 no branch matches
                    // and the press does nothing.
                    when(trouVide) {
                        // Undoing the tenth hole also hides the check, so verify cannot run again
                        // until the row is full.
                        0 -> {
                            trouVide = 1
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_10)
                            // Only the user hole returns to the empty trou_user image. The phone
                            // hole keeps its colour until onTouch fills this hole again and
                            // rewrites it with the same rule.
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                            val check = findViewById<AppCompatImageView>(R.id.check)
                            check.visibility = View.GONE
                        }
                        1 -> {
                            // Hole 9 is cleared. Its phone hole was set through incorrectBoule and
                            // will be set the same way when the hole is refilled.
                            trouVide = 2
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_9)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        2 -> {
                            trouVide = 3
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_8)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        3 -> {
                            trouVide = 4
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_7)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        4 -> {
                            trouVide = 5
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_6)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        5 -> {
                            trouVide = 6
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_5)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        6 -> {
                            trouVide = 7
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_4)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        7 -> {
                            trouVide = 8
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_3)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        8 -> {
                            trouVide = 9
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_2)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                        9 -> {
                            // Back to 10 empty holes, the starting count set at declaration, so
                            // the next ball press fills hole 1 again.
                            trouVide = 10
                            val bouleBleuSol = findViewById<AppCompatImageView>(R.id.trou_user_1)
                            bouleBleuSol.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        }
                    }
                }
            }
        )
    }


    /**
     * verify assigns this editor, only on a win. It is lateinit and is not read anywhere else.
     */
    private lateinit var editor: SharedPreferences.Editor


    // fonction pour vérifier
    // function to verify
    @SuppressLint("UseCompatLoadingForDrawables", "Recycle", "ResourceType")
    private fun verify() {
        // The animation is loaded fresh on each call and played on the couvercle view before that
        // view is set GONE.
        val couvercleAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Input is stopped first, so no hole can change while the holes are being tagged and the
        // result shown.
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(couvercleAnim)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both the pause and the resume card are hidden, so the resume card, which would call
        // enableAll, cannot be reached once the result is on screen.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Valeurs des différentes cavités pour voir si la verification a réussi
        // Values of the different cavities to see if the check had success
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            // trou_user_1 holds one of the four choix_*_user images that onTouch draws, and each
            // match stores that colour's string as the view tag. A hole whose image matches none
            // of the four keeps its previous tag.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // Hidden holes are matched against the trou_m_* images set in onCreate, so each one
        // receives one of the four tags.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // Phone holes are matched against the colorPhone images drawn by correctBoule or
        // incorrectBoule, which lets them be compared with the hidden tag.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // Rows 2 to 10 repeat the same three-cavity mapping. A change to the color set has to be
        // made in all thirty blocks and in the tag strings above.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        // As with hole 1, the hidden tag for hole 2 comes from the chosen variant's second entry.
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        // Phone hole 2 carries the shifted colour, so its tag here is the next colour after the
        // hidden one, for example tagRed over a hidden blue.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        // Hole 10 is the last hole onTouch fills, and filling it is what first reveals the check.
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        // This is the last of the thirty tag assignments. Every comparison below reads tags only,
        // never drawables.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        //Check si chaque combinaison de boule est correcte, Juste utilisateur, juste téléphone,
        // les 2 ou aucune
        // Check if couple of balls is correct : only user, only phone, both or none
        val correcteU1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Each hole gives two independent booleans, so both sides can score on the same hole. Tags
        // are compared with ==, which in Kotlin calls equals, and the strings come from the same
        // four fields. Hole 1 was filled through correctBoule, so this is true whenever onTouch
        // filled it.
        val correcteP1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        // For example, hidden red with user red gives true here, whatever the phone hole shows.
        val correcteU2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        // Hole 2 was filled through incorrectBoule, so the phone's tag differs from the hidden one
        // and this is false.
        val correcteP2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val correcteU3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        // Hole 3 uses correctBoule, so the phone's tag equals the hidden tag.
        val correcteP3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val correcteU4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val correcteP4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val correcteU5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val correcteP5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val correcteU6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val correcteP6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val correcteU7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        // Hole 7 was filled through incorrectBoule, so this phone comparison is false.
        val correcteP7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val correcteU8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val correcteP8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val correcteU9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        // Hole 9 is the third shifted hole, so this is false, leaving the phone with the seven
        // true results counted below.
        val correcteP9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val correcteU10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        // Hole 10 uses correctBoule, so this is true and is the phone's seventh match.
        val correcteP10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag


        //Incrémente les score de l'utilisateur et du téléphone si les emplacement de boules sont
        // correctes
        //
        // Increases score of the user and the phone when balls are in the correct position
        if (correcteU1) bouleCorrecteU++
        if (correcteP1) bouleCorrecteP++
        if (correcteU2) bouleCorrecteU++
        if (correcteP2) bouleCorrecteP++
        if (correcteU3) bouleCorrecteU++
        if (correcteP3) bouleCorrecteP++
        if (correcteU4) bouleCorrecteU++
        if (correcteP4) bouleCorrecteP++
        if (correcteU5) bouleCorrecteU++
        if (correcteP5) bouleCorrecteP++
        if (correcteU6) bouleCorrecteU++
        if (correcteP6) bouleCorrecteP++
        if (correcteU7) bouleCorrecteU++
        if (correcteP7) bouleCorrecteP++
        if (correcteU8) bouleCorrecteU++
        if (correcteP8) bouleCorrecteP++
        if (correcteU9) bouleCorrecteU++
        if (correcteP9) bouleCorrecteP++
        if (correcteU10) bouleCorrecteU++
        if (correcteP10) bouleCorrecteP++

        // Affichage des scores dans les cartes de score correspondante
        // Display the scores in the corresponding score card
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both score cards become visible only here, after the counts are final.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // Appends " N / 10" to whatever text the card already holds, so the layout's label stays
        // in front. For example, a card reading "X" with 8 user matches becomes "X 8 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " +
            bouleCorrecteU + " / 10"
        // The phone card gets the same suffix. After one pass over holes filled through onTouch it
        // reads " 7 / 10".
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " +
            bouleCorrecteP + " / 10"

        //Victoire ou défaite ou égalité succesive si le score du téléphone est inféreieur,
        // supérieur ou égal au score de l'utilisateur
        //
        // Win or lose or match draw successive if the score of the phone is inferior, superior or
        // equal to the score of the user
        when {
            // A win needs strictly more user matches than phone matches. With the phone at 7, that
            // means 8, 9 or 10 correct user holes.
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
                // The next-level button is shown only on this branch.
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
                // The field is set before it is written, so it and the stored value stay in
                // agreement.
                unlock = true
                editor = sharedPref.edit()
                editor.putBoolean("UNLOCK15", unlock)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later read of UNLOCK15 in this app sees true.
                editor.apply()
            }
            // Equal counts, 7 against 7 when every hole went through onTouch. Nothing is stored
            // and the next-level button is not shown.
            bouleCorrecteP == bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
            }
            else -> findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * Re-enters full screen each time the window regains focus. The table listener is set again on
     * every focus change, replacing the previous one, so tapping the table also hides any bars
     * that a swipe brought back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Losing focus only reattaches the listener and does not change the flags.
        if (hasFocus) hideSystemUI()
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener { hideSystemUI() }
    }

    // Mode Plein écran
    // Full screen mode
    private fun hideSystemUI() {
        // Plain IMMERSIVE, not the sticky variant, lets an edge swipe bring the bars back and
        // keeps them until these flags are set again, which is why both focus gain and a table tap
        // call this. The LAYOUT_* flags lay the content out as if the bars were hidden, so the
        // board does not shift when they appear.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }
}
