package com.norvelin.android.level.from21to30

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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.selectlevel.SelectLevelActivity
import android.view.Window

/**
 * Named one level ahead; Level28Activity in turn uses UNLOCK29.
 */
private const val KEY_UNLOCK_28 = "UNLOCK28"

/**
 * Level screen that handles its own touch events; the ball holes and the phone holes are both
 * AppCompatImageView.
 */
/**
 * Level screen where each press on a coloured ball fills one user hole and reveals the matching
 * machine hole. The activity is its own OnTouchListener, and onTouch tells the balls apart by the
 * view it receives. onTouch never calls performClick, which is the lint check that the
 * ClickableViewAccessibility suppression on it silences.
 */
// Holds the check of each board slot against its expected piece colour, the counting and
// score display, and the window focus and system UI handling. disableAll() and the touch
// handling are declared elsewhere in the class.
class Level27Activity : AppCompatActivity(), View.OnTouchListener {

    // STOCKER LES BILLES CORRECTES DANS CHAQUE TROU
    private var bouleCorrecteU = 0
    private var bouleCorrecteP = 0

    /**
     * Starts at 10, the number of holes in lien and the size of imageViews.
     */
    private var trouVide = 10

    // UNLOCK
    var unlock = false

    val time: Long = 15000

    // COULEUR AFFICHE
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    // TROU POUR QUE SE SOIENT ALEATOIRE
    private var randomDecision = (Math.random() * 50).toInt() + 1


    // TABLEAUX POUR FAIRE FONCTIONENR LE JEU
    private var lien = intArrayOf(R.id.trou_m_1, R.id.trou_m_2, R.id.trou_m_3, R.id.trou_m_4, R.id.trou_m_5, R.id.trou_m_6, R.id.trou_m_7, R.id.trou_m_8, R.id.trou_m_9, R.id.trou_m_10)

    // TABLEAUX QUI VONT CONTENIR TOUTES LES BILLES
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)
    /**
     * One slot per id in lien, so both arrays must stay at 10 entries; lien puts TrouM2 last,
     * after TrouM10.
     */
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls(10)

    // LIEN POUR CHAQUES VARIANTES
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu)

    /**
     * Like variante0Boule, each variant holds exactly 10 drawables, one per hole position.
     */
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu)

    internal var variante2Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)

    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)

    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)

    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_bleu)

    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune)

    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)

    //PUB
    internal lateinit var mInterstitialAd: InterstitialAd

    // Shows on the phone hole the same colour as the ball in the hole
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        when {
            // Compares ConstantState rather than Drawable objects, since each getDrawable call
            // returns a new instance while drawables loaded from the same resource share one
            // ConstantState. A ball drawable matching no colour leaves trouPhone unchanged.
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                // colorPhone is indexed blue 0, red 1, green 2, yellow 3; these branches rely on
                // that order.
                trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
            }
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            }
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            }
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
            }
        }
    }

    // Shows on the phone hole the next colour after the ball's colour, so it never matches
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Same ConstantState matching as correctBoule; if no colour matches, trouPhone is left as
        // it was.
        when {
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                // The index is the correct one plus one, wrapping yellow 3 back to blue 0: blue
                // shows red, red shows green, green shows yellow, yellow shows blue.
                trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            }
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            }
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
            }
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
            }
        }
    }


    // Touching a coloured ball fills the next free user hole (from 1 up to 10) and reveals the
    // machine's matching hole; on holes 6 to 10, randomDecision decides whether that reveal is wrong.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // All ten user hole views are looked up on every touch, even though a touch fills at most
        // one of them. Because each is declared as a non-null AppCompatImageView, a layout lacking
        // any of these ids makes every touch fail with an exception here, before the ball checks
        // run.
        val trouUser1Level27: AppCompatImageView = findViewById(R.id.trou_user_1)
        val trouUser2Level27: AppCompatImageView = findViewById(R.id.trou_user_2)
        val trouUser3Level27: AppCompatImageView = findViewById(R.id.trou_user_3)
        val trouUser4Level27: AppCompatImageView = findViewById(R.id.trou_user_4)
        val trouUser5Level27: AppCompatImageView = findViewById(R.id.trou_user_5)
        val trouUser6Level27: AppCompatImageView = findViewById(R.id.trou_user_6)
        val trouUser7Level27: AppCompatImageView = findViewById(R.id.trou_user_7)
        val trouUser8Level27: AppCompatImageView = findViewById(R.id.trou_user_8)
        val trouUser9Level27: AppCompatImageView = findViewById(R.id.trou_user_9)
        val trouUser10Level27: AppCompatImageView = findViewById(R.id.trou_user_10)

        // The touched view is compared with == against the view found for each ball id. A view
        // matching none of the four ids goes straight to return true.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // A null event fills nothing but still reaches the final return true.
            if (event != null) {
                // Only ACTION_DOWN counts, so one press fills exactly one hole. The MOVE and UP
                // events of the same gesture pass through without changing trouVide.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // All four ball blocks key on trouVide in the same way, and only the user
                    // drawable differs between them. A change to the hole order, to the
                    // randomDecision bands or to the end-of-row step has to be made in all four
                    // blocks. Otherwise the colours stop behaving alike.
                    when (trouVide) {
                        1 -> {
                            // Hole 10 is wrong only for randomDecision 41..50. This band must stay
                            // disjoint from the bands for holes 6 to 9, or a single value could
                            // mark two holes wrong.
                            if (randomDecision in 41..50) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            }
                            trouUser10Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            // Dropping to 0 here ends the row. No later touch matches a branch, so
                            // hole 10 is never overwritten.
                            trouVide = 0
                            // Within this listener, the check view is made visible and given its
                            // click handler only after the tenth hole is filled. So verify cannot
                            // be reached from here while holes are still empty.
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check)
                                .setOnClickListener { verify() }
                        }
                        2 -> {
                            if (randomDecision in 31..40) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            }
                            trouUser9Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 1
                        }
                        3 -> {
                            if (randomDecision in 21..30) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            }
                            trouUser8Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 2
                        }
                        4 -> {
                            if (randomDecision in 11..20) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            }
                            trouUser7Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 3
                        }
                        5 -> {
                            // Hole 6 is the first hole that can be wrong, and it uses the lowest
                            // band, 1..10. Example: randomDecision 7 makes this reveal incorrect
                            // and leaves holes 7 to 10 correct.
                            if (randomDecision in 1..10) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            }
                            trouUser6Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 4
                        }
                        // Holes 1 to 5 (trouVide 10 down to 6) have no randomDecision check, so
                        // their machine reveal always goes through correctBoule.
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            trouUser5Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 5
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                            trouUser4Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                            trouUser3Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                            trouUser2Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 8
                        }
                        // First touch of the row. Because trouVide starts at 10, user hole 1 and
                        // machine hole 1 are filled before any other.
                        10 -> {
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                            trouUser1Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_bleu_user,
                                    theme
                                )
                            )
                            trouVide = 9
                        }
                    }
                }
            }
        }

        // Same steps as the blue block. Only the user drawable differs, choix_rouge_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        1 -> {
                            if (randomDecision in 41..50) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            }
                            trouUser10Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check)
                                .setOnClickListener { verify() }
                        }
                        2 -> {
                            if (randomDecision in 31..40) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            }
                            trouUser9Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 1
                        }
                        3 -> {
                            if (randomDecision in 21..30) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            }
                            trouUser8Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 2
                        }
                        4 -> {
                            if (randomDecision in 11..20) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            }
                            trouUser7Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 3
                        }
                        5 -> {
                            if (randomDecision in 1..10) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            }
                            trouUser6Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            trouUser5Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 5
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                            trouUser4Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                            trouUser3Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                            trouUser2Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                            trouUser1Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_rouge_user,
                                    theme
                                )
                            )
                            trouVide = 9
                        }
                    }
                }
            }
        }

        // Same steps as the blue block. Only the user drawable differs, choix_vert_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        1 -> {
                            if (randomDecision in 41..50) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            }
                            trouUser10Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check)
                                .setOnClickListener { verify() }
                        }
                        2 -> {
                            if (randomDecision in 31..40) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            }
                            trouUser9Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 1
                        }
                        3 -> {
                            if (randomDecision in 21..30) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            }
                            trouUser8Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 2
                        }
                        4 -> {
                            if (randomDecision in 11..20) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            }
                            trouUser7Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 3
                        }
                        5 -> {
                            if (randomDecision in 1..10) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            }
                            trouUser6Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            trouUser5Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 5
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                            trouUser4Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                            trouUser3Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                            trouUser2Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                            trouUser1Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_vert_user,
                                    theme
                                )
                            )
                            trouVide = 9
                        }
                    }
                }
            }
        }

        // Same steps as the blue block. Only the user drawable differs, choix_jaune_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        1 -> {
                            if (randomDecision in 41..50) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_10),
                                    findViewById(R.id.trou_phone_10)
                                )
                            }
                            trouUser10Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check)
                                .setOnClickListener { verify() }
                        }
                        2 -> {
                            if (randomDecision in 31..40) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_9),
                                    findViewById(R.id.trou_phone_9)
                                )
                            }
                            trouUser9Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 1
                        }
                        3 -> {
                            if (randomDecision in 21..30) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_8),
                                    findViewById(R.id.trou_phone_8)
                                )
                            }
                            trouUser8Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 2
                        }
                        4 -> {
                            if (randomDecision in 11..20) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_7),
                                    findViewById(R.id.trou_phone_7)
                                )
                            }
                            trouUser7Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 3
                        }
                        5 -> {
                            if (randomDecision in 1..10) {
                                incorrectBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            } else {
                                correctBoule(
                                    findViewById(R.id.trou_m_6),
                                    findViewById(R.id.trou_phone_6)
                                )
                            }
                            trouUser6Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                            trouUser5Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 5
                        }
                        7 -> {
                            correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                            trouUser4Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                            trouUser3Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                            trouUser2Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                            trouUser1Level27.setImageDrawable(
                                resources.getDrawable(
                                    R.drawable.choix_jaune_user,
                                    theme
                                )
                            )
                            trouVide = 9
                        }
                    }
                }
            }
        }

        // Returning true for every view and every action consumes the whole gesture. The touched
        // view's own onTouchEvent, and any click handling it would do, never runs. This also holds
        // once the row is full and for views that match no ball.
        return true
    }


    private lateinit var sharedPref: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads whether the next level is unlocked, keeping false when the key has never been
        // written.
        unlock = sharedPref.getBoolean("UNLOCK28", unlock)
        val right: Animation = AnimationUtils.loadAnimation(this,R.anim.left_to_right)
        val left: Animation = AnimationUtils.loadAnimation(this,R.anim.right_to_left)
        val levelN: AppCompatTextView = findViewById(R.id.level_n)
        levelN.text = getString(R.string.level_27)
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Relaunches the same Intent that started this screen and finishes this one, so the
            // level starts over with a fresh random layout.
            val intent = intent
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener { finish() }
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(Level27PlayClickListener(this , right , left))
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener{
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener{
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level27NextClickListener(this))

        // Pick one of the ball layouts at random and show it
        val variante = (Math.random()*8).toInt()
        val size = imageViews.size
        // Assumes lien, imageViews and each layout array all have the same length of ten.
        for (i in 0 until size) {
            imageViews[i] = findViewById(lien[i])
            // The variant is fixed before the loop, so all ten balls come from the same layout.
            when (variante) {
                0 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i] , theme))
                1 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i] , theme))
                2 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i] , theme))
                3 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i] , theme))
                4 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i] , theme))
                5 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i] , theme))
                6 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i] , theme))
                7 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i] , theme))
                else -> return
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener (null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener (null)

    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        // The activity itself receives these touches through its View.OnTouchListener role.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        // Cancel empties the last filled hole again
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Hole number cleared is 10 minus trouVide; for example, with trouVide 3, trou_user_7
            // is emptied and trouVide becomes 4. At 10 no branch matches, so cancel does nothing
            // when every hole is already empty.
            when(trouVide){
                // Every hole was filled, so check is hidden again as soon as one is emptied.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 3

                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 5

                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 8

                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user,  theme))
                    trouVide = 10
                }
            }
        }
    }

    private lateinit var editor: SharedPreferences.Editor


    /**
     * Reads the colour of each of the ten user, m and phone slots from its current drawable and
     * stores it as that view's tag. It then scores each row: the user side earns a point when user
     * slot i has the same tag as m slot i, and the phone side likewise with phone slot i.
     * Comparing the two totals sets the result text and, on a win only, shows the next-level
     * button and stores the unlock flag.
     */
    private fun verify() {
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Runs before any slot is read or tagged, so every later step works on the board as it
        // stands at this point.
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle)
            .startAnimation(animation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
        // Slots are matched through constantState rather than by Drawable object. getDrawable
        // returns a new Drawable on each call, but drawables loaded from one resource share a
        // single ConstantState, so equality here tells which resource the slot shows. If the slot
        // matches none of the four choix_*_user resources, no branch runs and the tag keeps its
        // earlier value, which may be null. Each slot must have a drawable set, because reading
        // constantState on a null drawable throws.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        // The m slots show their own trou_m_* images. Mapping them to the same four tag values as
        // the user and phone slots is what lets different images of one colour compare equal
        // below. A slot matching none of the four keeps its earlier tag.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        // Phone slots use the trou_phone_* family, mapped to the same four tags, so a phone slot
        // and an m slot of one colour end up with equal tags.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        // The same three lookups repeat for slots 2 to 10. Each block must use its own user, m and
        // phone ids, since row i is scored only against m slot i. A copied block left pointing at
        // another slot's id would score the wrong row.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        // Kotlin == on tags calls equals, so two tag strings match by content, and two null tags
        // also compare equal. Odd-numbered conditions pair user slot i with m slot i.
        // Even-numbered ones pair phone slot i with the same m slot i.
        val condition1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val condition2 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val condition3 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val condition4 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val condition5 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val condition6 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val condition7 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val condition8 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val condition9 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val condition10 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val condition11 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val condition12 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val condition13 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val condition14 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val condition15 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val condition16 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val condition17 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val condition18 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val condition19 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val condition20 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        // Odd conditions feed the user count and even ones the phone count. Keep this alternation
        // if conditions are added or reordered. Each side can gain at most 10 per call, one per
        // row.
        if (condition1) bouleCorrecteU++
        if (condition2) bouleCorrecteP++
        if (condition3) bouleCorrecteU++
        if (condition4) bouleCorrecteP++
        if (condition5) bouleCorrecteU++
        if (condition6) bouleCorrecteP++
        if (condition7) bouleCorrecteU++
        if (condition8) bouleCorrecteP++
        if (condition9) bouleCorrecteU++
        if (condition10) bouleCorrecteP++
        if (condition11) bouleCorrecteU++
        if (condition12) bouleCorrecteP++
        if (condition13) bouleCorrecteU++
        if (condition14) bouleCorrecteP++
        if (condition15) bouleCorrecteU++
        if (condition16) bouleCorrecteP++
        if (condition17) bouleCorrecteU++
        if (condition18) bouleCorrecteP++
        if (condition19) bouleCorrecteU++
        if (condition20) bouleCorrecteP++
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both score labels become visible only here, after the counts are final.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The score is appended to the label's current text rather than replacing it. For example,
        // a label reading T with 7 matches becomes "T 7 / 10". Calling verify() again would append
        // a second score after the first. The "/ 10" is fixed and matches the ten rows checked
        // above.
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"
        // Only a strict user lead wins, and equal counts draw. For example, user 7 against phone 5
        // wins, 6 against 6 draws, and 4 against 8 loses.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // The next-level button is made visible only in this branch.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. A later read of UNLOCK28 in this process sees true even before the write
            // finishes. The key is a literal, so any reader must use exactly this name.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK28", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            // A draw neither shows the next-level button nor writes the unlock flag.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            // A loss likewise leaves the button hidden and the flag unwritten.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Bars are hidden again each time the window regains focus, so immersive mode returns
        // after another window such as a dialog has held focus. Nothing is done on focus loss.
        if (hasFocus) {
            hideSystemUI()
        }
        // This listener is set on every focus change, gain or loss. setOnClickListener replaces
        // the earlier listener, so only one stays attached to the table. Tapping the table
        // re-applies the flags. With IMMERSIVE rather than IMMERSIVE_STICKY, bars revealed by an
        // edge swipe stay visible until the flags are set again.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                hideSystemUI()
            }
        })
    }


    /**
     * Sets all flags in one assignment, which replaces any flags set before. The three LAYOUT_
     * flags lay content out as if the bars were hidden, so it does not shift when the bars appear
     * or disappear. FULLSCREEN and HIDE_NAVIGATION do the hiding itself.
     */
    private fun hideSystemUI() {
        val window: Window = window
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    // Pairs with HIDE_NAVIGATION below, so the space under the navigation bar is
                    // already part of the layout when the bar hides.
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    // Pairs with LAYOUT_FULLSCREEN above, so hiding the status bar does not resize
                    // the content.
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
