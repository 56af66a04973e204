/*
 * Runs level 19, a colour round against the phone. onCreate paints ten hidden holes from one of
 * eight fixed rows picked at random and wires the menu cards. Each press on one of four balls
 * reaches onTouch, which fills the next user hole and, through correctBoule or incorrectBoule, the
 * phone's hole at the same position, while trouVide counts free holes from 10 down to 0; cancel
 * steps it back. disableAll and enableAll detach and reattach the ball, cancel and check listeners
 * around pause and resume. Pressing check on a full row calls verify, which scores both rows
 * against the hidden one and saves the level-20 unlock on a win.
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
 * Preference key for the flag that lets level 20 open; onCreate reads the flag and verify writes
 * it under this same string, spelled out literally in both places.
 */
private const val KEY_UNLOCK_20 = "UNLOCK20"

/**
 * The activity is itself the touch listener of the four ball views, attached through enableAll, so
 * every press on any ball arrives in onTouch, which tells the balls apart by comparing the view
 * against each ball's id lookup.
 */
class Level19Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Colour names that verify writes into view tags. A hole on any of the three rows gets the
     * same string for the same colour, so verify can compare a user hole, a hidden hole and a
     * phone hole with plain equality even though each row uses its own pictures.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"
    /**
     * Number of user holes still empty, which also serves as the cursor for the next one: value n
     * means hole 11 - n is filled next, so 10 fills hole 1 and 1 fills hole 10. onTouch decrements
     * it once per accepted press and cancel increments it. At 0 the row is full, the only state in
     * which check gets a listener.
     */
    private var trouVide = 10
    /**
     * View ids of the ten hidden holes, in board order. Index i is trou_m_(i+1) and also position
     * i of every varianteNBoule row, which the painting loop in onCreate relies on.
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
     * Number of holes where the user's colour equals the hidden colour. It starts at 0 for each
     * activity instance; verify adds to it without resetting, then prints it and compares it with
     * bouleCorrecteP.
     */
    private var bouleCorrecteU = 0
    /**
     * Number of holes where the phone's colour equals the hidden colour, counted by verify in the
     * same pass as bouleCorrecteU.
     */
    private var bouleCorrecteP = 0
    /**
     * Filled in onCreate with the ten hidden-hole views looked up through lien, so the loop there
     * can paint them by index.
     */
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls(10)
    /**
     * Phone-hole pictures indexed 0 blue, 1 red, 2 green, 3 yellow. correctBoule uses the index of
     * the hidden colour itself; incorrectBoule uses the next index and wraps 3 back to 0.
     */
    private var colorPhone:IntArray = intArrayOf(R.drawable.trou_phone_bleu,R.drawable.trou_phone_rouge,R.drawable.trou_phone_vert,R.drawable.trou_phone_jaune)


    // Initilisation des variantes de places
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu)
    /**
     * Like variante0Boule above, each row holds one trou_m picture per hole. Here holes 1 to 10
     * are yellow, green, yellow, green, blue, red, blue, red, green, green, so green fills four
     * holes and each other colour two.
     */
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_vert)
    /**
     * With this row hole 2 is green, so incorrectBoule paints the phone's hole 2 yellow. Hole 9 is
     * yellow, so the phone's hole 9 turns blue.
     */
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)
    /**
     * Here hole 2 is blue, which the phone row shows as red. Hole 9 is yellow, which the phone row
     * shows as blue.
     */
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)
    /**
     * Differs from variante3Boule only in holes 1, 3 and 5; the other seven holes hide the same
     * colours in both rows.
     */
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)
    /**
     * Hole 2 hides yellow here, which incorrectBoule wraps round to the blue phone picture. Hole 9
     * hides green, shown to the phone as yellow.
     */
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_jaune)
    /**
     * Hole 9 hides red in this row, so the phone's hole 9 becomes green while a red user choice
     * there scores.
     */
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert)
    /**
     * Hole 9 hides blue here, so the phone shows red. Hole 10 hides green and, since it goes
     * through correctBoule, the phone shows green as well.
     */
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert)

    val time : Long = 15000
    /**
     * Whether level 20 is unlocked. onCreate loads it from the default preferences with the
     * current false as fallback, and verify sets it to true and saves it when the user wins.
     */
    var unlock: Boolean =false

    // CorrigeTout les boules
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Recognises the hidden hole's colour by comparing ConstantState objects: drawables loaded
        // from the same resource share a ConstantState through Android's resource cache, so
        // equality means trouM shows that picture. The four checks stop at the first hit; if none
        // hits, trouPhone is left as it was.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            // A correct guess: the phone hole gets the hidden colour, so hidden blue gives
            // colorPhone[0], the blue phone picture.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Met toute les boules au contraire
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Same recognition as correctBoule, but each colour maps to the next one in colorPhone
        // order, so the phone's picture never matches the hidden one: blue gives red, red gives
        // green, green gives yellow.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            // Yellow wraps round to index 0, closing the cycle blue, red, green, yellow.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    /**
     * Silences the lint warning about touch listeners that never call performClick; onTouch
     * handles presses itself and returns true.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Each of the four blocks handles one ball by comparing v against that ball's view. The
        // blocks differ only in the picture written to the user hole; whether the phone hole is
        // right depends on the hole number alone, so the phone's row comes out the same whichever
        // balls are pressed.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only ACTION_DOWN acts, so a press fills exactly one hole even though the same
            // gesture also delivers move and up events to this listener.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // trouVide picks the hole: 10 fills hole 1, 9 fills hole 2, and so on down to 1
                // for hole 10. A value of 0 matches no branch, so presses on a full row do
                // nothing.
                when (trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 9
                    }
                    // Hole 2 is one of the two holes, with hole 9, where the phone gets a wrong
                    // colour through incorrectBoule. Every other hole uses correctBoule, so a full
                    // phone row matches the hidden row in eight holes whenever the pictures are
                    // recognised.
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 8
                    }
                    // Hole 3 gives the phone the hidden colour; with variante0Boule that is red,
                    // so colorPhone[1] is shown.
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 4
                    }
                    // Hole 7 under variante7Boule hides yellow, so the phone's hole 7 gets
                    // colorPhone[3].
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 2
                    }
                    // Hole 9 is the second hole where the phone's colour is shifted away from the
                    // hidden one. Under variante0Boule hole 9 is green, so the phone hole turns
                    // yellow.
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 1
                    }
                    // Last hole: besides filling hole 10, this branch ends the input phase as set
                    // out below.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        // trouVide drops to 0 before check is shown, which shuts off every later
                        // ball tap. check gets its click listener only while trouVide is 0, so verify()
                        // cannot run before all ten holes hold a ball.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // This branch runs once per round at most, because trouVide never returns
                        // to 1. The listener is therefore installed here a single time, by whichever
                        // ball fills the tenth hole.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(v: View?) {
                                    verify()
                                }
                            })

                    }
                }
            }
        }
        // Red ball: the same sequence as the blue block, writing choix_rouge_user into the user
        // hole. The four checks are separate ifs rather than else-if, so v is tested against every
        // ball, but a view equals only one of them.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 9
                    }
                    // Red in hole 2: the phone side still goes through incorrectBoule, so its
                    // picture depends on the hidden colour alone, not on the red choice.
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 8
                    }
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 4
                    }
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 2
                    }
                    // Red in hole 9, the other incorrectBoule hole. If the hidden colour here is
                    // red, as in variante6Boule, the user scores this hole while the phone shows
                    // green.
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 1
                    }
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        // Row full: trouVide 0 blocks further ball presses, and it is the
                        // condition enableAll checks before it reinstalls the check listener after
                        // a pause.
                        trouVide = 0
                        // check appears only now; cancel at trouVide 0 hides it again before the
                        // row can be changed.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // Each colour's last branch installs the same listener. setOnClickListener
                        // replaces any earlier one, so check holds at most one click listener.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(v: View?) {
                                    verify()
                                }
                            })

                    }
                }
            }
        }
        // Green ball: the same sequence as the blue block, writing choix_vert_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 9
                    }
                    // Green in hole 2: under variante0Boule the hidden hole is green, so the user
                    // scores it while incorrectBoule paints the phone's hole yellow.
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 8
                    }
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 4
                    }
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 2
                    }
                    // Green in hole 9, the second shifted phone hole. Under variante5Boule hole 9
                    // is green too, so the user gains a point there that the phone cannot.
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 1
                    }
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        // Same end of input as for the other balls: whichever colour fills hole 10
                        // sets trouVide to 0 and attaches the check listener.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(v: View?) {
                                    verify()
                                }
                            })

                    }
                }
            }
        }
        // Yellow ball: the same sequence as the blue block, writing choix_jaune_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 9
                    }
                    // Yellow in hole 2: with variante5Boule the hidden hole is yellow, which
                    // incorrectBoule wraps to the blue phone picture.
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 8
                    }
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 4
                    }
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 2
                    }
                    // Yellow in hole 9: variante2Boule, variante3Boule and variante4Boule all hide
                    // yellow here, which the phone row shows as blue.
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        incorrectBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 1
                    }
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM, trouPhone)
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        // Filling hole 10 with yellow closes the row in the same way as the other
                        // three colours.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(v: View?) {
                                    verify()
                                }
                            })
                    }
                }
            }
        }
        // Returns true for every view and action, so the event counts as consumed and the ball's
        // own onTouchEvent is not run for it.
        return true
    }


    /**
     * Interstitial ad, created and loaded once in onCreate. Internal visibility lets other classes
     * in the same module reach it.
     */
    internal lateinit var mInterstitialAd: InterstitialAd
    /**
     * Default shared preferences, opened in onCreate and written by verify on a win.
     */
    private lateinit var sharedPref: SharedPreferences

    /**
     * Sets up the ad, reads the unlock flag, wires the menu cards and paints the hidden row. The
     * ball listeners are not attached here; in this class enableAll is what attaches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        // Loading starts at creation, so an ad may be ready by the time the round is over.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // Reads the stored flag; when no value has been saved yet, the current false is returned.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        unlock = sharedPref.getBoolean("UNLOCK20", unlock)

        // Two slide animations handed to the play-menu listener; nothing else in this method uses
        // them.
        val animFromLTR = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val animFromRTL = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        // The shared activity_game layout shows this level's number from a string resource.
        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_19)

        // Opens the level list and finishes this screen, so it leaves the back stack.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val menu = Intent(this, SelectLevelActivity::class.java)
            startActivity(menu)
            finish()
        }
        // Restarts by launching this activity again with the intent that started it and finishing
        // the current one. The new instance begins with trouVide 10, zero scores and a freshly
        // drawn hidden row.
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            startActivity(intent)
            finish()
        }
        // Home only finishes, returning to whatever activity lies below in the back stack.
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }
        // Play is handled by Level19PlayClickListener, which receives this activity and both
        // animations.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(Level19PlayClickListener(this, animFromLTR, animFromRTL))
        // Pause swaps the pause card for the resume card and detaches the ball, cancel and check
        // listeners, so the board cannot change while paused.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        // Resume reverses pause; enableAll also restores the check listener if the row was already
        // full.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        // next_level is made visible only by verify after a win; its click goes to
        // Level19AdClickListener.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level19AdClickListener(this))

        // One ball variant is picked for the whole board
        val variante = (Math.random() * 8).toInt()

        // variante is drawn once before the loop. Math.random() lies in [0, 1), so multiplied by 8
        // and truncated it gives 0 to 7; 0.93 gives 7.44 and so row 7. The loop then gives hole i
        // the i-th picture of that row.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])

            // Each case loads one picture of the chosen row. Since variante is always 0 to 7, the
            // else branch, which would leave onCreate, is never taken.
            when (variante) {
                0 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i], theme))
                }
                1 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i], theme))
                }
                2 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i], theme))
                }
                3 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i], theme))
                }
                4 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i], theme))
                }
                5 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i], theme))
                }
                6 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i], theme))
                }
                7 -> {
                    imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i], theme))
                }
                else -> return
            }
        }
    }

    /**
     * Detaches every input that changes the round; pause uses it, and verify calls it first.
     * Passing null removes the listener from each view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)

        // cancel and check lose their click listeners too, so no hole can be emptied and verify
        // cannot start while inputs are off.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }
    /**
     * Reattaches the activity as touch listener of all four balls and, when due, the check and
     * cancel listeners. Resume calls it, and its internal visibility opens it to other classes in
     * the module.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)

        // Only a full row gets a check listener, the same rule onTouch follows. After a pause with
        // all ten holes filled, this is what makes check usable again.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                verify()
            }
        }

        // Cancel empties the last filled hole and moves the cursor back
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Each step clears the user hole filled last and raises trouVide by one; at 3, hole 8
            // is cleared and the next press refills hole 8. The phone hole keeps its picture, and
            // the next press overwrites it with the same one, because the hidden row does not
            // change.
            when (trouVide) {
                // Clearing hole 10 reopens the row, so check is hidden and the row must be
                // completed again before it reappears.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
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
                // Clearing hole 1 returns to the start. At 10 no branch matches, so cancel does
                // nothing.
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 10
                }
            }
        }
    }

    /**
     * Assigned only in verify, when the user wins.
     */
    private lateinit var editor: SharedPreferences.Editor


    // Tags each hole with the colour of its picture, counts the user's and the phone's holes that match
    // the expected row, and shows the scores and the result.
    private fun verify(){
        // Runs once the row is full: it uncovers the hidden row, reads every hole's colour back
        // from its picture, counts matches and shows the outcome. Each view is tagged with a
        // colour name first, and the tags are then compared hole by hole.
        val slide = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Inputs go off first, so no press can change a hole while it is being read and check
        // cannot start a second count.
        disableAll()
        // The cover slides away and is then set GONE, revealing the hidden row the scores are
        // taken against.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(slide)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both the pause and resume cards are hidden, so the resume path to enableAll is gone once
        // the result is shown.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Hole 1 of the user row: comparing ConstantState against each choix_*_user picture yields
        // its colour name. A user hole still showing trou_user matches none of them, and its tag
        // is not set here.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // Hole 1 of the hidden row, read against the trou_m pictures onCreate painted; with
        // variante6Boule this sets tagRed.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // Hole 1 of the phone row, read against the trou_phone pictures. Hole 1 went through
        // correctBoule, so its tag equals the hidden hole's whenever that picture was recognised.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }


        // Hole 2, with the same three readings. Here the phone tag differs from the hidden one,
        // because incorrectBoule filled this phone hole with the next colour.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        // Under variante7Boule hole 2 hides blue, so this sets tagBlue while the phone's hole 2
        // reads as tagRed.
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }


        // Hole 3; under variante5Boule both the hidden and the phone hole 3 read as blue.
        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }


        // Hole 4; variante0Boule, variante6Boule and variante7Boule all hide yellow here.
        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }


        // Hole 5; variante6Boule and variante7Boule hide red here, and variante1Boule hides blue.
        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }


        // Hole 6; red in variante1Boule, variante3Boule, variante4Boule and variante5Boule.
        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }


        // Hole 7; a green user choice here matches variante3Boule, variante4Boule and
        // variante6Boule.
        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }


        // Hole 8; the hidden colour is red in variante1Boule, variante3Boule and variante4Boule,
        // yellow in variante0Boule, variante2Boule, variante5Boule and variante6Boule, and blue in
        // variante7Boule.
        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }


        // Hole 9, the second hole whose phone tag differs from the hidden tag, since
        // incorrectBoule filled it.
        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }


        // Hole 10; every row except variante0Boule, which hides blue, and variante5Boule, which
        // hides yellow, hides green here.
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // From here each hole yields two booleans: user tag equals hidden tag, and phone tag
        // equals hidden tag. == on the Any? tags calls equals, and the tags are the shared colour
        // strings, so equal colours compare true.
        var trou1A = findViewById<AppCompatImageView>(R.id.trou_user_1).tag
        var trou1B = findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        var trou1Boolean = trou1A == trou1B

        // Phone against hidden for hole 1; true whenever correctBoule recognised the hidden
        // picture.
        var trou1C = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag
        var trou1Boolean2 = trou1C == trou1B

        var trou2A = findViewById<AppCompatImageView>(R.id.trou_user_2).tag
        var trou2B = findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        var trou2Boolean = trou2A == trou2B

        var trou2C = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag
        // False for hole 2 whenever incorrectBoule recognised the hidden picture, since it always
        // picks the next colour.
        var trou2Boolean2 = trou2C == trou2B

        var trou3A = findViewById<AppCompatImageView>(R.id.trou_user_3).tag
        var trou3B = findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        var trou3Boolean = trou3A == trou3B

        var trou3C = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag
        var trou3Boolean2 = trou3C == trou3B

        var trou4A = findViewById<AppCompatImageView>(R.id.trou_user_4).tag
        var trou4B = findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        var trou4Boolean = trou4A == trou4B

        var trou4C = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag
        var trou4Boolean2 = trou4C == trou4B

        var trou5A = findViewById<AppCompatImageView>(R.id.trou_user_5).tag
        var trou5B = findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        var trou5Boolean = trou5A == trou5B

        var trou5C = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag
        var trou5Boolean2 = trou5C == trou5B

        var trou6A = findViewById<AppCompatImageView>(R.id.trou_user_6).tag
        var trou6B = findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        var trou6Boolean = trou6A == trou6B

        var trou6C = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag
        var trou6Boolean2 = trou6C == trou6B

        var trou7A = findViewById<AppCompatImageView>(R.id.trou_user_7).tag
        var trou7B = findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        var trou7Boolean = trou7A == trou7B
        // This copy and the ones that follow hold the same values as the booleans they copy; the
        // counting below reads the copies for holes 7 to 9 and for hole 10's user result.
        val trou7Boolean1 = trou7Boolean

        var trou7C = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag
        var trou7Boolean2 = trou7C == trou7B
        val trou7Boolean2F = trou7Boolean2

        var trou8A = findViewById<AppCompatImageView>(R.id.trou_user_8).tag
        var trou8B = findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        var trou8Boolean = trou8A == trou8B
        val trou8Boolean1 = trou8Boolean

        var trou8C = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag
        var trou8Boolean2 = trou8C == trou8B
        val trou8Boolean2F = trou8Boolean2

        var trou9A = findViewById<AppCompatImageView>(R.id.trou_user_9).tag
        var trou9B = findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        var trou9Boolean = trou9A == trou9B
        val trou9Boolean1 = trou9Boolean

        var trou9C = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag
        // False for the same reason as hole 2: the phone's hole 9 was filled by incorrectBoule.
        var trou9Boolean2 = trou9C == trou9B
        val trou9Boolean2F = trou9Boolean2

        var trou10A = findViewById<AppCompatImageView>(R.id.trou_user_10).tag
        var trou10B = findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        var trou10Boolean = trou10A == trou10B
        val trou10Boolean1 = trou10Boolean

        var trou10C = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag
        var trou10Boolean2 = trou10C == trou10B

        // Each true adds one point, user matches to bouleCorrecteU and phone matches to
        // bouleCorrecteP. With the phone row built as in onTouch and every picture recognised,
        // bouleCorrecteP comes to 8, so the user needs 9 or 10 to win, 8 draws, and 7 or fewer
        // loses.
        if (trou1Boolean) bouleCorrecteU ++
        if (trou1Boolean2) bouleCorrecteP ++
        if (trou2Boolean) bouleCorrecteU ++
        if (trou2Boolean2) bouleCorrecteP ++
        if (trou3Boolean) bouleCorrecteU ++
        if (trou3Boolean2) bouleCorrecteP ++
        if (trou4Boolean) bouleCorrecteU ++
        if (trou4Boolean2) bouleCorrecteP ++
        if (trou5Boolean) bouleCorrecteU ++
        if (trou5Boolean2) bouleCorrecteP ++
        if (trou6Boolean) bouleCorrecteU ++
        if (trou6Boolean2) bouleCorrecteP ++
        if (trou7Boolean1) bouleCorrecteU ++
        if (trou7Boolean2F) bouleCorrecteP ++
        if (trou8Boolean1) bouleCorrecteU ++
        if (trou8Boolean2F) bouleCorrecteP ++
        if (trou9Boolean1) bouleCorrecteU ++
        if (trou9Boolean2F) bouleCorrecteP ++
        if (trou10Boolean1) bouleCorrecteU ++
        if (trou10Boolean2) bouleCorrecteP ++

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both scores become visible only now.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The count is appended to the label already in the view; a user count of 9 adds " 9 /
        // 10".
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        // Strictly more matches than the phone wins: user 9 against phone 8 gives 8 < 9, so this
        // branch runs.
        if (bouleCorrecteP < bouleCorrecteU){
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // The next-level button appears only on a win.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // editor is opened here, and apply writes the flag in the background, so level 20
            // stays unlocked after the app restarts.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK20", unlock)
            editor.apply()
        }else if (bouleCorrecteP == bouleCorrecteU){
            // Equal counts, such as 8 and 8, are a draw: no button and nothing saved.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        }else{
            // Fewer matches than the phone lose; the unlock flag keeps whatever value it had.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * Hides the system bars again whenever the window gains focus, for instance after a window on
     * top of it goes away.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus){
            hideSystemUI()
        }
        // A click on the table view also hides the bars again; setting the listener on each focus
        // change replaces the previous one.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    private fun hideSystemUI(){
        // The LAYOUT flags lay content out as if the bars were absent, so it does not shift when
        // they show or hide. HIDE_NAVIGATION and FULLSCREEN hide both bars, and IMMERSIVE keeps
        // them hidden while the user touches the screen until a swipe from an edge brings them
        // back; after that, the table click or a focus change hides them again.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
