/*
 * Runs one round of a colour-matching game between the user and the phone on a board of ten hidden
 * holes. onCreate picks one of eight fixed colour layouts at random and paints it into the hidden
 * holes. Presses on the four coloured balls reach onTouch, which fills the user's holes in order
 * and sets the matching phone hole, copying the hidden colour for holes 1, 2, 3, 6, 9 and 10 and
 * picking a random one for 4, 5, 7 and 8. The trouVide counter is shared by filling, by undo
 * through cancel and by the check button. verify labels every hole with a colour tag, counts
 * matches for both sides, shows the scores and, on a win, stores an unlock flag.
 */
package com.norvelin.android.level.from1to10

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

private const val KEY_UNLOCK_11: String = "UNLOCK11"

/**
 * Serves as the single touch listener for all four balls; onTouch tells them apart by comparing
 * the touched view with each ball looked up by id. The balls get this listener only through
 * enableAll, so before that runs no ball press is handled by this class. disableAll removes it
 * again while paused and at the start of scoring.
 */
class Level10Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Mirrors the stored UNLOCK11 preference. onCreate reads it with false as the fallback when
     * the key is absent, and verify sets it to true only when the user wins, just before writing
     * it back. Nothing in this class sets it back to false, so once stored as true it stays true
     * on later launches.
     */
    var unlock: Boolean = false

    /**
     * Count of user holes still empty, running from 10 down to 0. A ball press fills hole 11 -
     * trouVide and decrements it; cancel clears hole 10 - trouVide and increments it. Example: at
     * 7 a press fills hole 4 and leaves 6, and a cancel at 6 clears hole 10 - 6 = 4 and restores
     * 7. At 0 all ten holes are filled and the check view is shown; a further press matches no
     * branch and changes nothing.
     */
    private var trouVide: Int = 10

    val time: Long = 15000L

    /**
     * Colour labels that verify writes into the tag of every user, hidden and phone hole. The
     * three kinds of hole use different drawables for the same colour, so their images cannot be
     * compared directly. Once each carries one of these four strings, one equality check tells
     * whether two holes show the same colour. A hole whose image matches none of the four keeps
     * whatever tag it had before.
     */
    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"

    /**
     * View ids of the ten hidden holes in board order. Index j here, index j in every
     * varianteNBoule array and imageViews[j] all refer to hole j + 1, so these arrays must keep
     * the same length and order.
     */
    private var lien: IntArray = intArrayOf(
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

    // Phone hole drawables, indexed blue, red, green, yellow
    private var colorPhone: IntArray = intArrayOf(
            R.drawable.trou_phone_bleu,
            R.drawable.trou_phone_rouge,
            R.drawable.trou_phone_vert,
            R.drawable.trou_phone_jaune
    )

    /**
     * Filled by onCreate with the hidden-hole views found through lien. Its size of 10 sets the
     * loop bounds there, so it must match the length of lien and of each variant array, or the
     * loop would index past the end of one of them.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)
    /**
     * Match counts for the phone (P) and the user (U), each between 0 and 10. Only verify
     * increments them, and nothing in this class resets them; a restart launches a new activity
     * instance, whose counters start at 0.
     */
    private var bouleCorrecteP: Int = 0
    private var bouleCorrecteU: Int = 0

    /**
     * The eight varianteNBoule arrays are the possible hidden layouts, one drawable per hole from
     * 1 to 10. All have the same shape: four holes of one colour, four of a second colour, then
     * the two remaining colours once each, so every layout contains all four colours. In this one
     * holes 1 to 4 are blue, 5 to 8 yellow, 9 green and 10 red. onCreate picks one layout with a
     * random index from 0 to 7.
     */
    internal var variante0Boule = intArrayOf(
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge
    )

    /**
     * Holes 1 to 4 blue, 5 to 8 green, 9 red, 10 yellow; it differs from variante0Boule only in
     * the second group of four and the last two holes.
     */
    internal var variante1Boule = intArrayOf(
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune
    )

    /**
     * Holes 1 to 4 yellow, 5 to 8 blue, 9 green, 10 red: variante0Boule with its two groups of
     * four swapped.
     */
    internal var variante2Boule = intArrayOf(
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge
    )

    /**
     * Holes 1 to 4 yellow, 5 to 8 green, 9 red, 10 blue.
     */
    internal var variante3Boule = intArrayOf(
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu
    )

    /**
     * Holes 1 to 4 green, 5 to 8 blue, 9 yellow, 10 red.
     */
    internal var variante4Boule = intArrayOf(
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge
    )

    /**
     * Holes 1 to 4 green, 5 to 8 red, 9 blue, 10 yellow.
     */
    internal var variante5Boule = intArrayOf(
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune
    )

    /**
     * Holes 1 to 4 red, 5 to 8 yellow, 9 blue, 10 green.
     */
    internal var variante6Boule = intArrayOf(
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert
    )

    /**
     * Holes 1 to 4 red, 5 to 8 green, 9 blue, 10 yellow.
     */
    internal var variante7Boule = intArrayOf(
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune
    )


    // Copies the colour of ball hole 1 onto phone hole 1
    private fun correctBoule1() {
        // Finds the colour by comparing the ConstantState of the hole's current drawable with that
        // of a freshly loaded copy of each hidden-hole drawable. This relies on drawables loaded
        // from the same resource sharing one ConstantState. The tests run blue, red, green,
        // yellow, and the first match selects colorPhone index 0 to 3. Example: a hole showing
        // trou_m_vert fails the first two tests and sets trou_phone_vert. If none matches, phone
        // hole 1 is left unchanged.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
                    findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
                        findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }

    /**
     * Same colour lookup as correctBoule1, applied to hidden hole 2 and phone hole 2. onTouch
     * calls it when the second user hole is filled, at trouVide 9.
     */
    private fun correctBoule2() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
                    findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }

    /**
     * Same lookup for hole 3, called from onTouch at trouVide 8.
     */
    private fun correctBoule3() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
                    findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }

    /**
     * Same lookup for hole 6, called at trouVide 5. Holes 4, 5, 7 and 8 have no such method:
     * onTouch gives those phone holes a random colour instead, so those four are the only holes
     * where the phone can miss.
     */
    private fun correctBoule6() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
                    findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
                        findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }


    // Shows on phone hole 9 the colour that matches the colour of music hole 9.
    private fun correctBoule9() {
        // Uses the same blue, red, green, yellow order of tests as correctBoule1, written out step
        // by step: each else branch looks up hidden hole 9 again and loads the next colour before
        // comparing. Called from onTouch when user hole 9 is filled, at trouVide 2. With no match,
        // phone hole 9 keeps its current image.
        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
        val drawableB = trouPhone9.drawable
        val constantB = drawableB.constantState
        val blue = resources.getDrawable(R.drawable.trou_m_bleu,theme)
        val bouleTrouB = blue.constantState
        if (constantB == bouleTrouB) {
            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
            val drawableR = trouPhone9.drawable
            val constantR = drawableR.constantState
            val red = resources.getDrawable(R.drawable.trou_m_rouge,theme)
            val bouleTrouR = red.constantState
            if (constantR == bouleTrouR) {
                val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                val drawableV = trouPhone9.drawable
                val constantV = drawableV.constantState
                val green = resources.getDrawable(R.drawable.trou_m_vert,theme)
                val bouleTrouV = green.constantState
                if (constantV == bouleTrouV) {
                    val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                    trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
                    val drawableJ = trouPhone9.drawable
                    val constantJ = drawableJ.constantState
                    val yellow = resources.getDrawable(R.drawable.trou_m_jaune,theme)
                    val bouleTrouJ = yellow.constantState
                    if (constantJ == bouleTrouJ) {
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }

    // Shows on phone hole 10 the colour that matches the colour of music hole 10.
    private fun correctBoule10() {
        // Hole 10 version of correctBoule9, called in the trouVide 1 branch before the check view
        // is shown. Phone hole 10 is therefore set before verify can run.
        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
        val drawableB = trouPhone10.drawable
        val constantB = drawableB.constantState
        val blue = resources.getDrawable(R.drawable.trou_m_bleu,theme)
        val bouleTrouB = blue.constantState
        if (constantB == bouleTrouB) {
            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
            val drawableR = trouPhone10.drawable
            val constantR = drawableR.constantState
            val red = resources.getDrawable(R.drawable.trou_m_rouge,theme)
            val bouleTrouR = red.constantState
            if (constantR == bouleTrouR) {
                val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                val drawableV = trouPhone10.drawable
                val constantV = drawableV.constantState
                val green = resources.getDrawable(R.drawable.trou_m_vert,theme)
                val bouleTrouV = green.constantState
                if (constantV == bouleTrouV) {
                    val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                    trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
                    val drawableJ = trouPhone10.drawable
                    val constantJ = drawableJ.constantState
                    val yellow = resources.getDrawable(R.drawable.trou_m_jaune,theme)
                    val bouleTrouJ = yellow.constantState
                    if (constantJ == bouleTrouJ) {
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }

    /**
     * Handles presses on the four balls. Each of the four blocks below matches one ball view,
     * draws a random index x and, on ACTION_DOWN, fills the next empty user hole with that ball's
     * colour while setting the matching phone hole, then decrements trouVide. The blocks differ
     * only in the user drawable they paint. The annotation silences the lint check about touch
     * listeners on views without a performClick call.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Blue ball: user holes get choix_bleu_user, which verify later reads back as tagBlue.
        val blueBall = findViewById<AppCompatImageView>(R.id.ball_bleu)
        if (v == blueBall) {
            // Math.random() is in [0, 1), so the product is in [0, 4) and truncation gives a
            // colorPhone index from 0 to 3. Example: 0.74 * 4 = 2.96, truncated to 2, which is the
            // green phone drawable. It is drawn for every event on this ball but used only when
            // hole 4, 5, 7 or 8 is filled.
            val x : Int = (Math.random() * 4).toInt() // number between 0 and 3
            // Only ACTION_DOWN fills a hole, so the move and up events of the same press leave the
            // board alone, and one press places exactly one colour. A null event is ignored.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // trouVide selects the hole: 10 fills hole 1, 9 fills hole 2, and so on down to 1,
                // which fills hole 10. At 0 no branch matches, so a press after the board is full
                // does nothing.
                when (trouVide) {
                    10 -> {
                        // The phone hole is set before the user hole is painted. Neither step
                        // reads the other's hole, so their order does not change the result.
                        correctBoule1()
                        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser1.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule2()
                        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser2.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser3.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        // Hole 4 has no copy method: the phone hole gets colorPhone[x], a
                        // uniformly random colour that matches the hidden one with probability
                        // 1/4. If this hole is cancelled and filled again, a new colour is drawn.
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser4.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        // Hole 5 is random in the same way, using the x drawn for this press.
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser5.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser6.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        // Holes 7 and 8 are random too. With four random holes, each matching one
                        // time in four, the phone's expected score is 6 + 4 × 1/4 = 7, and its
                        // actual score ranges from 6 to 10.
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser7.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser8.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser9.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }
                    // Filling the last hole completes the board: trouVide reaches 0, and the check
                    // view is shown and wired to verify. Before this point onTouch has not given
                    // check a listener; enableAll also wires it, but only while trouVide is 0.
                    1 -> {
                        correctBoule10()
                        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser10.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 0
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        // Only this branch makes check visible; the cancel handler hides it again
                        // when it undoes hole 10.
                        check.visibility = View.VISIBLE
                        check.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Red ball: identical to the blue block except that user holes get choix_rouge_user, read
        // back by verify as tagRed. The four blocks are separate if statements, but the touched
        // view can equal only one ball, so only one block acts per event.
        val redBall= findViewById<AppCompatImageView>(R.id.ball_rouge)
        if (v == redBall) {
            val x : Int = (Math.random() * 4).toInt() // number between 0 and 3
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser1.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule2()
                        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser2.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser3.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser4.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser5.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser6.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser7.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser8.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser9.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        correctBoule10()
                        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser10.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        check.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Green ball: the same steps, painting choix_vert_user into the user holes.
        val greenBall = findViewById<AppCompatImageView>(R.id.ball_verte)
        if (v == greenBall) {
            val x : Int = (Math.random() * 4).toInt() // number between 0 and 3
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser1.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule2()
                        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser2.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser3.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser4.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser5.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser6.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser7.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser8.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser9.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        correctBoule10()
                        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser10.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 0
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        check.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Yellow ball: the same steps, painting choix_jaune_user into the user holes.
        val yellowBall = findViewById<AppCompatImageView>(R.id.ball_jaune)
        if (v == yellowBall) {
            val x : Int = (Math.random() * 4).toInt() // number between 0 and 3
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser1.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule2()
                        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser2.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser3.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser4.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser5.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser6.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser7.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[x]))
                        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser8.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser9.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        correctBoule10()
                        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser10.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.VISIBLE
                        check.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }
        // Returns true for every event on every view, marking it as handled by this listener, so
        // the view's own touch handling does not run for these presses, whether or not a hole was
        // filled.
        return true
    }

    /**
     * Interstitial ad, created and given its first load request in onCreate. It is internal, so
     * other classes in the module can reach it; being lateinit, reading it before onCreate throws.
     */
    internal lateinit var mInterstitialAd: InterstitialAd
    /**
     * Default preferences, assigned in onCreate before any listener is set. verify writes the
     * unlock flag through it, so verify must not run before onCreate.
     */
    private lateinit var sharedPref: SharedPreferences


    /**
     * Sets up the board: loads the layout, starts the ad load, reads the unlock flag, wires the
     * menu cards and the next-level button, and paints a random hidden layout. It attaches no
     * touch listener to the balls; those come only from enableAll.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        // c is only an alias for this activity, used as the Context for the ad and the animations.
        val c = this

        //PUB
        mInterstitialAd = InterstitialAd(c)
        // The ad unit id is read from a string resource.
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        val adRequest = AdRequest.Builder().build()
        // The AdRequest has no extra settings. loadAd returns at once and the ad arrives
        // asynchronously, so this does not block the rest of the setup.
        mInterstitialAd.loadAd(adRequest)

        // The app's default preference file, so the flag is shared with any screen that reads the
        // same default preferences.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // When the key is absent, the fallback is the current value of unlock, which is still
        // false at this point, so a first launch reads false.
        unlock = sharedPref.getBoolean("UNLOCK11", unlock)

        // Loaded once and handed to the play-menu listener below; verify loads left_to_right again
        // separately.
        val slideLeftIn = AnimationUtils.loadAnimation(c, R.anim.left_to_right)
        val slideRightIn = AnimationUtils.loadAnimation(c, R.anim.right_to_left)

        //Variables graphiques
        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_10)

        // Fin de création variables graphiques

        /***************************************************************************************************/

        /*----------*  MENU  *----------*/
        val selectLevelMenu = findViewById<CircularRevealCardView>(R.id.select_level_menu)
        // Opens the level list and finishes this activity, so Back from the list does not return
        // to this board.
        selectLevelMenu.setOnClickListener {
            val mainIntent = Intent(this@Level10Activity, SelectLevelActivity::class.java)
            startActivity(mainIntent)
            finish()
        }

        val restartLevelMenu = findViewById<CircularRevealCardView>(R.id.restart_level_menu)
        // Restarts the level by launching the same Intent and finishing this instance. The new
        // instance runs onCreate again, so it draws a new random layout and starts with trouVide
        // at 10 and both scores at 0.
        restartLevelMenu.setOnClickListener {
            val mIntent = intent
            startActivity(mIntent)
            finish()
        }

        val homeMenu = findViewById<CircularRevealCardView>(R.id.home_menu)
        // Home only finishes this activity, returning to whatever activity lies beneath it in the
        // task.
        homeMenu.setOnClickListener { finish() }

        val playMenu = findViewById<CircularRevealCardView>(R.id.play_menu)
        // The play listener receives this activity and both slide animations; its behaviour is
        // defined in Level10PlayClickListener.
        playMenu.setOnClickListener(Level10PlayClickListener(this, slideLeftIn, slideRightIn))

        val pauseMenu = findViewById<CircularRevealCardView>(R.id.pause_menu)
        // Pause swaps the pause card for the resume card and strips every game listener through
        // disableAll. trouVide and the filled holes are kept, so resuming continues from the same
        // hole.
        pauseMenu.setOnClickListener {
            val pause = findViewById<CircularRevealCardView>(R.id.pause_menu)
            pause.visibility = View.GONE
            val resume = findViewById<CircularRevealCardView>(R.id.resume_menu)
            resume.visibility = View.VISIBLE
            disableAll()
        }

        val reprendreMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)
        // Resume reverses pause: it shows the pause card again and re-attaches the listeners
        // through enableAll, which wires the check view only if the board is already full.
        reprendreMenu.setOnClickListener {
            val reprendre = findViewById<CircularRevealCardView>(R.id.resume_menu)
            reprendre.visibility = View.GONE
            val pause = findViewById<CircularRevealCardView>(R.id.pause_menu)
            pause.visibility = View.VISIBLE
            enableAll()
        }
        // Fin de création du menu

        val nextLevel = findViewById<AppCompatButton>(R.id.next_level)
        // In this class only verify's win branch makes next_level visible. Its click handling is
        // in Level10AdClickListener, which receives this activity.
        nextLevel.setOnClickListener(Level10AdClickListener(this))

        /*******  AFFICHAGE DES TROUS  *******/

        val i = (Math.random() * 8).toInt()
        for (j in imageViews.indices) {
            // Stores each hidden-hole view so that index j lines up with lien[j] and with the
            // variant entry painted next. The safe call skips a hole whose id is not found in the
            // layout.
            imageViews[j] = findViewById(lien[j])

            when (i) {
                0 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante0Boule[j], theme))
                1 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante1Boule[j], theme))
                2 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante2Boule[j], theme))
                3 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante3Boule[j], theme))
                4 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante4Boule[j], theme))
                5 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante5Boule[j], theme))
                6 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante6Boule[j], theme))
                7 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante7Boule[j], theme))
                else -> return
            }
        }

    }

    /**
     * Detaches the ball touch listeners and the cancel and check click handlers, which freezes the
     * board. Visibility is left alone, so a check view already shown stays visible but no longer
     * reacts. Called by the pause card and at the start of verify.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        val ballBleue = findViewById<AppCompatImageView>(R.id.ball_bleu)
        ballBleue.setOnTouchListener(null)
        val ballRouge = findViewById<AppCompatImageView>(R.id.ball_rouge)
        ballRouge.setOnTouchListener(null)
        val ballVerte = findViewById<AppCompatImageView>(R.id.ball_verte)
        ballVerte.setOnTouchListener(null)
        val ballJaune = findViewById<AppCompatImageView>(R.id.ball_jaune)
        ballJaune.setOnTouchListener(null)

        val cancel = findViewById<AppCompatImageView>(R.id.cancel)
        cancel.setOnClickListener(null)

        val check = findViewById<AppCompatImageView>(R.id.check)
        check.setOnClickListener(null)
    }

    /**
     * Attaches this activity as the touch listener of all four balls and installs the cancel
     * handler. It is internal, so other classes in the module can call it. Calling it again
     * replaces the same listeners rather than adding more.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        val ballBleue2 = findViewById<AppCompatImageView>(R.id.ball_bleu)
        ballBleue2.setOnTouchListener(this)
        val ballRouge2 = findViewById<AppCompatImageView>(R.id.ball_rouge)
        ballRouge2.setOnTouchListener(this)
        val ballVerte2 = findViewById<AppCompatImageView>(R.id.ball_verte)
        ballVerte2.setOnTouchListener(this)
        val ballJaune2 = findViewById<AppCompatImageView>(R.id.ball_jaune)
        ballJaune2.setOnTouchListener(this)
        // Check gets verify only when all ten holes are filled; otherwise its listener is left as
        // it is.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }


        // Undoes the last placed colour: clears user hole 10 - trouVide back to the empty
        // trou_user image and increments trouVide. At 10 nothing has been placed and no branch
        // matches, so cancel does nothing. The phone hole for the cleared slot keeps its image
        // until the slot is filled again, when onTouch sets it anew, drawing a new random colour
        // for holes 4, 5, 7 and 8.
        val cancel2 = findViewById<AppCompatImageView>(R.id.cancel)
        cancel2.setOnClickListener {
            when (trouVide) {
                /*----------*  ANNULE  *----------*/
                0 -> {
                    // Undoing the tenth hole also hides the check view, so verify cannot run until
                    // the board is full again. Its click listener stays set, but a GONE view
                    // receives no clicks.
                    val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                    trouUser10.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1

                    val check = findViewById<AppCompatImageView>(R.id.check)
                    check.visibility = View.GONE
                }

                1 -> {
                    val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                    trouUser9.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 2
                }

                2 -> {
                    val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                    trouUser8.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 3
                }

                3 -> {
                    val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                    trouUser7.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 4
                }
                4 -> {
                    val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                    trouUser6.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 5
                }
                5 -> {
                    val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                    trouUser5.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 6
                }
                6 -> {
                    val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                    trouUser4.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 7
                }
                7 -> {
                    val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                    trouUser3.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 8
                }
                8 -> {
                    val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                    trouUser2.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 9
                }
                9 -> {
                    val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                    trouUser1.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 10
                }
            }
        }
    }

    /**
     * Assigned only in verify's win branch, just before the flag is written.
     */
    private lateinit var editor: SharedPreferences.Editor

    /*
      * Check if the user choices are correct compared to the correct choices
      */
    private fun verify() {
        // Scoring runs in a fixed order: freeze input, hide the cover and the menu cards, tag
        // every hole with its colour, compare the tags hole by hole, then show the scores and the
        // outcome. All tags must be written before the ok comparisons, because those read only
        // tags, not images.
        val down = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        // Listeners are removed first, so no press or cancel can change a hole while it is being
        // read, and check cannot start a second scoring that would add to the same counters.
        disableAll()

        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(down)

        // The couvercle view is hidden, and so are the pause and resume cards, so no menu path can
        // re-attach the game listeners after scoring.
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Get tag filed with some informations

        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            // User hole 1 showing choix_bleu_user gets tagBlue; the else-if chain tries red, green
            // and yellow in turn. Every user hole is filled by now, because check becomes visible
            // only at trouVide 0.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }


        // The same labelling for hidden hole 1, tested against the trou_m drawables. Example: on a
        // board from variante2Boule this hole shows trou_m_jaune, so it gets tagYellow, and a user
        // hole 1 tagged tagYellow then counts as a match.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }


     // Phone hole 1 is labelled against the trou_phone drawables, which are the images onTouch
     // placed through colorPhone.
     if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // The three labelling chains repeat for holes 2 to 10, always in the order user, hidden,
        // phone.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }


        // The image of phone hole 4 was a random pick, so its tag can differ from the hidden tag,
        // unlike holes 1, 2, 3, 6, 9 and 10.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }


        // Hole 10 is the last chain; after it every hole carries a tag and the comparisons can
        // start.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // Each okNU and okNP compares a user or phone tag with the hidden tag of the same hole.
        // Kotlin == on the Any? tags calls equals after a null check, so two equal strings match,
        // and two holes that never got a tag would also compare equal.
        val ok1U = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val ok1P = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val ok2U = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val ok2P = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val ok3U = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val ok3P = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val ok4U = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        // For holes 4, 5, 7 and 8 the P result depends on the random pick; for the other six holes
        // the phone copied the hidden colour, so their P result is true.
        val ok4P = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

       val ok5U = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val ok5P = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val ok6U = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val ok6P = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag


       val ok7U = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val ok7P = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val ok8U = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val ok8P = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val ok9U = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val ok9P = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val ok10U = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val ok10P = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Compare the choice of the user filed on the card compared to the real choices

        if (ok1U) {
            // Each match adds one to its counter, so both totals end between 0 and 10. Example: if
            // the user matches holes 1 to 7, and the phone matches its six copied holes plus hole
            // 5, then U = 7 and P = 7.
            bouleCorrecteU++
        }
        if (ok1P) {
            bouleCorrecteP++
        }

        if (ok2U) {
            bouleCorrecteU++
        }
        if (ok2P) {
            bouleCorrecteP++
        }

        if (ok3U) {
            bouleCorrecteU++
        }
        if (ok3P) {
            bouleCorrecteP++
        }

        if (ok4U) {
            bouleCorrecteU++
        }
        if (ok4P) {
            bouleCorrecteP++
        }

        if (ok5U) {
            bouleCorrecteU++
        }
        if (ok5P) {
            bouleCorrecteP++
        }

        if (ok6U) {
            bouleCorrecteU++
        }
        if (ok6P) {
            bouleCorrecteP++
        }

        if (ok7U) {
            bouleCorrecteU++
        }
        if (ok7P) {
            bouleCorrecteP++
        }

        if (ok8U) {
            bouleCorrecteU++
        }
        if (ok8P) {
            bouleCorrecteP++
        }

        if (ok9U) {
            bouleCorrecteU++
        }
        if (ok9P) {
            bouleCorrecteP++
        }

        if (ok10U) {
            bouleCorrecteU++
        }
        if (ok10P) {
            bouleCorrecteP++
        }

       // Display the score

        val scoreU = findViewById<AppCompatTextView>(R.id.score_user)
        // Both score views are made visible here, and the scores are added after their existing
        // text.
        scoreU.visibility = View.VISIBLE

        val scoreP = findViewById<AppCompatTextView>(R.id.score_phone)
        scoreP.visibility = View.VISIBLE
        // The score is appended after a space to whatever text the view already holds. Example:
        // with 7 matches the text gains " 7 / 10".
        scoreU.text = scoreU.text.toString() + " " + bouleCorrecteU + " / 10"

        scoreP.text = scoreP.text.toString() + " " + bouleCorrecteP + " / 10"

        // Display who won or if there are tie

        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_win)

            // The next-level button appears only on a win.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE


            unlock = true

            // edit() gives a new editor for this write, kept in the editor field.
            editor = sharedPref.edit()

            // The key is the same literal read in onCreate; both must stay identical, or the
            // stored flag and the one read back would be different entries. apply updates the
            // in-memory preferences at once and writes to disk in the background.
            this.editor.putBoolean("UNLOCK11", unlock)
            this.editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            // Equal counts are a draw, and no unlock is stored.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)

        } else {
            // The phone is ahead: a loss, and nothing is stored.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)

        }
    }

    /**
     * Hide navigation bar on window focus change
     *
     * @param hasFocus window focus
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Hides the system bars each time the window regains focus, and reinstalls the table
        // view's click handler, which hides them again on a tap.
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus)
            hideSystemUI()

        val tabl = findViewById<AppCompatImageView>(R.id.table)
        // Set again on every focus change; setting a click listener replaces the previous one, so
        // handlers do not pile up.
        tabl.setOnClickListener { hideSystemUI() }
    }

    // Hide navigation bar
    private fun hideSystemUI() {
        // SYSTEM_UI_FLAG_IMMERSIVE lets the user reveal the bars with a swipe, after which they
        // stay until they are hidden again; this is why focus changes and taps on the table call
        // this method again. The LAYOUT flags lay out the content as if the bars were hidden, so
        // the board does not shift when they appear.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
