/*
 * Runs one level of a colour-matching board game. onCreate fills the ten trou_m views from one of
 * eight fixed colour rows, picked at random. Each ACTION_DOWN on one of the four ball views puts
 * that colour on the next trou_user view, while correctBoule or incorrectBoule fills the
 * trou_phone view at the same position. trouVide counts the free positions from 10 down to 0 and
 * is shared by onTouch, the cancel listener and the check button. enableAll attaches this activity
 * as the balls' touch listener and disableAll detaches it. Once all ten positions are filled,
 * verify scores both rows against trou_m and, on a user win, stores UNLOCK13 in default shared
 * preferences.
 */
@file:JvmName("Level12ActivityKt")

package com.norvelin.android.level.from11to20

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
 * Preference key for the level 13 unlock flag. onCreate and verify read and write the same text as
 * a literal, so the constant and the literals must be changed together or the stored flag will no
 * longer be found.
 */
private const val KEY_UNLOCK_13 = "UNLOCK13"

/**
 * The activity is its own View.OnTouchListener, so enableAll can pass this to each ball view and
 * disableAll can pass null. The game state lives in fields of the activity, so a new instance, for
 * example after the restart card, starts from trouVide 10 with zero scores and a new random row.
 */
class Level12Activity : AppCompatActivity(), View.OnTouchListener {
    //variable pour unlock l'ad
    var unlock = false
    // chrono et prefMAnager pour le global score
    val time: Long = 15 * 1000.toLong()
    /**
     * Default shared preferences, assigned in onCreate. verify reads this field to write the
     * unlock flag, so verify must not run before onCreate or the lateinit access throws.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * Taken from sharedPref only inside the win branch of verify, just before the UNLOCK13 write,
     * and applied at once. Until a win it holds no value, and reading it earlier throws because it
     * is lateinit.
     */
    private lateinit var editor: SharedPreferences.Editor
    //*********************************************
    // Declaration des couleurs
    private var tagBlue = "BLEU"
    /**
     * verify stores these strings as view tags. The user, trou_m and trou_phone views each use
     * their own drawables for the same colour, so their ConstantStates never compare equal across
     * rows. Tagging each view with the shared string turns a colour match into a plain equality
     * test between tags.
     */
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    //declaration variable pour les animations
    private var trouVide = 10
    /**
     * Number of positions where the trou_user tag equals the trou_m tag. It starts at 0, only
     * verify changes it, and it grows by one per matching position, so after one verify it lies in
     * 0..10.
     */
    private var bouleCorrecteU=0
    /**
     * The same count for the trou_phone row. onTouch uses incorrectBoule at positions 7, 8 and 9
     * and correctBoule everywhere else. So this ends at 7 whenever every trou_m view shows one of
     * the four trou_m colour drawables, whatever the user plays.
     */
    private var bouleCorrecteP=0
    // tableau contenant les id des vues des trous
    private var lien = intArrayOf(
        R.id.trou_m_1, R.id.trou_m_2,
        R.id.trou_m_3, R.id.trou_m_4,
        R.id.trou_m_5, R.id.trou_m_6,
        R.id.trou_m_7, R.id.trou_m_8,
        R.id.trou_m_9, R.id.trou_m_10
    )
    // tableau contenant les id des drawable des trous_phone
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )
    /**
     * Filled in onCreate from lien, so index i holds the view for trou_m_(i+1). A slot stays null
     * when findViewById finds nothing, and the ?. calls in onCreate then skip that position
     * instead of throwing.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    // tablal qui regroupe les variantes
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune

    )

    /**
     * Each variant lists ten trou_m drawables in position order, and onCreate reads index i of the
     * chosen one for lien[i]. Every variant, including variante0Boule above, has ten entries,
     * matching lien and imageViews, so the shared index never goes out of range. Example for this
     * row: the phone copies positions 1 to 6 and 10 (bleu, bleu, bleu, jaune, vert, jaune, rouge)
     * and shifts 7 to 9 (vert to jaune, rouge to vert, rouge to vert), scoring 7.
     */
    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,R.drawable.trou_m_vert, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge
    )

    /**
     * Example for this row: a user who taps only the vert ball matches positions 5, 8, 9 and 10,
     * which gives 4 against the phone's 7, so verify shows you_lose.
     */
    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert
    )

    /**
     * Example for this row: tapping jaune, jaune, jaune, vert, bleu, rouge, jaune, bleu, bleu,
     * bleu reproduces it exactly. The user scores 10 against 7, which is the only kind of input
     * that reaches the UNLOCK13 write with all ten positions right.
     */
    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,R.drawable.trou_m_bleu, R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu
    )

    /**
     * Rows 4 and 5 share their first six entries and differ only in positions 7 to 10, so a player
     * who learned one of them scores 6 in the first six positions of the other.
     */
    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu
    )

    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune
    )

    /**
     * Like every variant, this one contains only trou_m_* drawables. That keeps the four-way
     * checks in correctBoule, incorrectBoule and verify complete for every position.
     */
    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert
    )

    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu
    )

    //**********************************************************************************

    // fonction pour copier la boule au dessus du trou meme couleur
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Comparing ConstantState objects identifies which resource the view shows, because
        // drawables loaded from the same resource share one ConstantState. The first branch maps
        // trou_m_bleu to colorPhone[0], the trou_phone_bleu drawable, so the phone position gets
        // the same colour as trou_m.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) run {
            trouPhone.setImageDrawable(getDrawable(colorPhone.get(0)))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) run { trouPhone.setImageDrawable(getDrawable(colorPhone.get(1))) } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) run {
            // The branches follow colorPhone's order: bleu 0, rouge 1, vert 2, jaune 3. Reordering
            // colorPhone would silently change which colour the phone copies.
            trouPhone.setImageDrawable(getDrawable(colorPhone.get(2)))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) run {
        // When trouM shows none of the four trou_m drawables, no branch runs and trouPhone keeps
        // whatever drawable it already had.
        trouPhone.setImageDrawable(getDrawable(colorPhone.get(3)))
    }
    }

    //**************************************************************************************************
    // fonction pou copier la boule au dessus du trou avec une boule differente de la correcte
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Each colour maps to the next index in colorPhone: bleu to rouge (1), rouge to vert (2),
        // vert to jaune (3), and jaune wraps to bleu (0). The phone view therefore never shows
        // trou_m's colour. Example: trou_m_jaune at position 8 gives trou_phone_bleu, which verify
        // tags BLEU against JAUNE, so there is no match.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) run { trouPhone.setImageDrawable(getDrawable(colorPhone.get(1))) } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) run { trouPhone.setImageDrawable(getDrawable(colorPhone.get(2))) } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) run { trouPhone.setImageDrawable(getDrawable(colorPhone.get(3))) } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme).constantState
        ) trouPhone.setImageDrawable(getDrawable(colorPhone.get(0)))
    }
// fin incorrectBoule()


    @SuppressLint("ClickableViewAccessibility,UseCompatLoadingForDrawables")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // The touched view is compared with a fresh lookup by id. View does not override equals,
        // so this is a reference check. The four color checks are separate ifs, but one view can
        // match at most one id, so one event runs at most one block.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Only ACTION_DOWN changes state, so one press fills one position. The MOVE and UP
            // events of the same press, and a null event, fall through and are still consumed by
            // the final return true.
            if(event?.action == MotionEvent.ACTION_DOWN){
                // trouVide is the number of free positions. Each branch fills position 11 −
                // trouVide and then decrements it; for example, 7 fills position 4 and leaves 6.
                // At 0 no branch matches, so taps do nothing until cancel raises trouVide again.
                when(trouVide) {
                    10 -> {
                        // The phone's choice for position 1 depends only on trou_m_1, not on the
                        // ball that was tapped. The user's view gets the choix drawable that
                        // verify later matches to give it its colour tag.
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 9
                    }
                    // Each later branch repeats the same two steps for the next position. Only
                    // positions 7, 8 and 9 differ, because they call incorrectBoule.
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 6
                    }
                    6 -> {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 4
                    }
                    4 -> {
                        // From here to position 9, incorrectBoule gives the phone three wrong
                        // colours. These are the only positions where the phone can lose points,
                        // and they fix its score at 7.
                        incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 3
                    }
                    3 -> {
                        incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 2
                    }
                    2 -> {
                        incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide = 1
                    }
                    1 -> {
                        // Position 10 goes back to correctBoule, so the phone matches here
                        // whatever the user plays.
                        correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        // A trouVide of 0 means all ten trou_user views are filled. The check view
                        // appears and gets a listener that runs verify. enableAll sets the same
                        // listener again when trouVide is 0, because disableAll clears it on
                        // pause.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // setOnClickListener replaces any earlier listener on check, so taps after
                        // a cancel and refill still leave exactly one verify listener.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                verify()
                            }
                        })

                    }
                }
            }
        }


        // Same steps as the bleu block. Only the trou_user drawable changes, to choix_rouge_user.
        // The phone side is identical because it never depends on which ball was pressed.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            if(event?.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        // verify reads choix_rouge_user back as tagRed. A new ball drawable must
                        // also be added to verify's checks, or the view gets no tag.
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        // As in every color block, positions 7 to 9 use incorrectBoule, so the
                        // phone's answer there is the same for a rouge tap as for any other.
                        incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0
                        // Reaching 0 from the rouge ball shows check and attaches verify, exactly
                        // as the bleu block does.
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


// vert block: same position order, same correct and incorrect calls. Only choix_vert_user is
// written to the user view.
if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
    if(event?.action == MotionEvent.ACTION_DOWN) {
        when (trouVide) {
            10 -> {
                correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                // verify matches this drawable to tagGreen when it tags trou_user_1.
                findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 9
            }
            9 -> {
                correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 8
            }
            8 -> {
                correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 7
            }
            7 -> {
                correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 6
            }
            6 -> {
                correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 5
            }
            5 -> {
                correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 4
            }
            4 -> {
                // Position 7 for vert: the phone still gets incorrectBoule's shifted colour from
                // trou_m_7.
                incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 3
            }
            3 -> {
                incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 2
            }
            2 -> {
                incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 1
            }
            1 -> {
                correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_vert_user, theme))
                trouVide = 0
                // Last vert position: check becomes visible and verify can be started.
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


// jaune block: identical control flow. choix_jaune_user is the drawable verify later matches to
// tagYellow.
if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
    if(event?.action == MotionEvent.ACTION_DOWN) {
        when (trouVide) {
            10 -> {
                correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 9
            }
            9 -> {
                correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 8
            }
            8 -> {
                correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 7
            }
            7 -> {
                correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 6
            }
            6 -> {
                correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 5
            }
            5 -> {
                correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 4
            }
            4 -> {
                // As in the other color blocks, incorrectBoule is used at position 7 no matter
                // which ball was tapped.
                incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 3
            }
            3 -> {
                incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 2
            }
            2 -> {
                incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 1
            }
            1 -> {
                correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                    resources.getDrawable(R.drawable.choix_jaune_user, theme))
                trouVide = 0
                // Last jaune position: check is shown with its verify listener, as in the other
                // three blocks.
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

        // true is returned for every call, including events from other views and non-DOWN actions.
        // This consumes them, so no click handling runs on the ball views.
        return true
    }

    /**
     * Created and told to load in onCreate. It is public, so code holding this activity can reach
     * it. Reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var mInterstitialAd: InterstitialAd


    /**
     * The order matters: setContentView must run before any findViewById. Otherwise the lookups
     * return null and the !! calls below throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same layout holds the board, the four balls, the check and cancel views, the menu
        // cards and the score texts that the rest of the class looks up by id.
        setContentView(R.layout.activity_game)

        val context = this

        // The Mobile Ads InterstitialAd takes the activity as its context. Its ad unit id has to
        // be set before loadAd is called.
        mInterstitialAd = InterstitialAd(context)

        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)

        // loadAd only starts an asynchronous load. This method never calls show.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // The application context's default preferences are the same file whichever activity opens
        // them, so the flag written in verify is visible outside this level.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        // The current value of unlock, false on a new instance, is the default, so the flag stays
        // false until a win has stored true. In this class, unlock is only assigned: here and in
        // verify.
        unlock = sharedPref.getBoolean("UNLOCK13", unlock)

        // Both animations go only to Level12PlayClickListener.
        val left_to_right = AnimationUtils.loadAnimation(context, R.anim.left_to_right)
        val righ_to_left = AnimationUtils.loadAnimation(context, R.anim.right_to_left)

        val levelN: AppCompatTextView = findViewById(R.id.level_n)
        // The title text comes from the level_12 string resource.
        levelN.text = getString(R.string.level_12)

        val selectLevelMenu = findViewById<CircularRevealCardView>(R.id.select_level_menu)

        // The !! throws if the layout lacks this card. finish() after startActivity removes this
        // level from the back stack, so Back from the level list does not return to it.
        selectLevelMenu!!.setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()

        }

        val restartLevelMenu = findViewById<CircularRevealCardView>(R.id.restart_level_menu)

        // The intent on the right is this activity's own getIntent(). Starting it again and
        // finishing gives a new instance, which resets trouVide, both scores and the random trou_m
        // row.
        restartLevelMenu!!.setOnClickListener {
            val intent = intent
            startActivity(intent)
            finish()
        }

        val homeMenu = findViewById<CircularRevealCardView>(R.id.home_menu)

        // Home just finishes this activity and returns to whatever is below it on the back stack.
        homeMenu!!.setOnClickListener { finish() }

        val playMenu = findViewById<CircularRevealCardView>(R.id.play_menu)

        // Play is handled by Level12PlayClickListener, which gets this activity and both loaded
        // animations.
        playMenu!!.setOnClickListener(Level12PlayClickListener(this, left_to_right, righ_to_left))

        val pauseMenu = findViewById<CircularRevealCardView>(R.id.pause_menu)

        // Pausing swaps the pause card for the resume card and calls disableAll. Balls, cancel and
        // check then stop reacting until resume calls enableAll.
        pauseMenu!!.setOnClickListener {
            pauseMenu.visibility = View.GONE
            val resumeMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)
            resumeMenu.visibility = View.VISIBLE
            disableAll()
        }

        val resumeMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)

        // Resuming reverses the swap and calls enableAll. enableAll attaches the balls and cancel
        // again, and reattaches verify to check only if all ten positions are already filled.
        resumeMenu!!.setOnClickListener {
            resumeMenu.visibility = View.GONE
            // This local pauseMenu is a fresh lookup of the same view as the outer one.
            val pauseMenu = findViewById<CircularRevealCardView>(R.id.pause_menu)
            pauseMenu.visibility = View.VISIBLE
            enableAll()
        }

        val next_level: AppCompatButton = findViewById(R.id.next_level)
        // next_level is looked up here and given Level12AdClickListener. Its visibility is only
        // changed by verify, and only on a win.
        next_level!!.setOnClickListener(Level12AdClickListener(this))
        // Picks one of the ball colour variants at random
        val randId = (Math.random() * 8).toInt()
        // randId is drawn once, before the loop, so all ten views take the same variant.
        // Math.random() is in [0, 1), so times 8 it is in [0, 8), and toInt truncates to 0..7; for
        // example, 0.93 gives 7.44, then 7. The else branch below is therefore never reached.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById<View>(lien[i]) as AppCompatImageView?
            when (randId) {
                // getDrawable with the activity theme loads the same resource that correctBoule,
                // incorrectBoule and verify later compare by ConstantState.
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
                else -> return
            }
        }

    }

    /**
     * Detaches every input that can change the board: the four ball touch listeners, cancel, and
     * check. It is used on pause and at the start of verify.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        val ballBleu = findViewById<AppCompatImageView>(R.id.ball_bleu)
        // Passing null removes this activity as listener, so onTouch is no longer called for the
        // bleu ball.
        ballBleu!!.setOnTouchListener(null)
        val ballRouge = findViewById<AppCompatImageView>(R.id.ball_rouge)
        ballRouge!!.setOnTouchListener(null)
        val ballVerte = findViewById<AppCompatImageView>(R.id.ball_verte)
        ballVerte!!.setOnTouchListener(null)
        val ballJaune = findViewById<AppCompatImageView>(R.id.ball_jaune)
        ballJaune!!.setOnTouchListener(null)
        val cancel = findViewById<AppCompatImageView>(R.id.cancel)
        // Clearing cancel keeps the user row fixed while paused and after verify has scored it.
        cancel!!.setOnClickListener(null)

        val check = findViewById<AppCompatImageView>(R.id.check)
        // Only the listener is cleared; check keeps its visibility. A visible check does nothing
        // until enableAll finds trouVide at 0 and attaches verify again.
        check!!.setOnClickListener(null)
    }

    /**
     * Attaches this activity to the four balls and sets the cancel listener. It can be called any
     * number of times, because each call replaces the previous listeners instead of adding to
     * them.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {

        val ballBleu = findViewById<AppCompatImageView>(R.id.ball_bleu)
        ballBleu!!.setOnTouchListener(this)
        val ballRouge = findViewById<AppCompatImageView>(R.id.ball_rouge)
        ballRouge!!.setOnTouchListener(this)
        val ballVerte = findViewById<AppCompatImageView>(R.id.ball_verte)
        ballVerte!!.setOnTouchListener(this)
        val ballJaune = findViewById<AppCompatImageView>(R.id.ball_jaune)
        ballJaune!!.setOnTouchListener(this)
        // check gets verify only when every position is filled. Otherwise any listener check
        // already has is left as it is.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }

        val cancel = findViewById<AppCompatImageView>(R.id.cancel)
        // Cancel undoes the latest user placement. For trouVide k from 0 to 9, it resets
        // trou_user_(10 − k) to trou_user and increments trouVide. Example: at 3, seven are
        // placed, so trou_user_7 is cleared and trouVide becomes 4, and the next tap fills
        // position 7 again. At 10 no branch runs. trou_phone is left as it is; the next tap
        // rewrites it with the same drawable, since that depends only on trou_m.
        cancel!!.setOnClickListener {
            when (trouVide) {
                0 -> {
                    val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                    trouUser10!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Going back from 0 to 1 hides check. A GONE view receives no clicks, so
                    // verify cannot run until position 10 is filled again and check is shown.
                    trouVide = 1
                    val check = findViewById<AppCompatImageView>(R.id.check)
                    check.visibility = View.GONE
                }
                1 -> {
                    val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                    trouUser9!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Clearing position 9 raises trouVide to 2, so the next tap calls
                    // incorrectBoule for position 9 again.
                    trouVide = 2
                }
                2 -> {
                    val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                    trouUser8!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 3
                }
                3 -> {
                    val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                    trouUser7!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 4
                }
                4 -> {
                    val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                    trouUser6!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 5
                }
                5 -> {
                    val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                    trouUser5!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 6
                }
                6 -> {
                    val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                    trouUser4!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 7
                }
                7 -> {
                    val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                    trouUser3!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 8
                }
                8 -> {
                    val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                    trouUser2!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 9
                }
                9 -> {
                    val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                    trouUser1!!.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Back at 10, no position is filled, and further cancel taps match no branch
                    // and change nothing.
                    trouVide = 10
                }
            }
        }
    }


    // Tags each hole with the colour of its drawable, counts the matches of each player with the
    // hidden row, then shows the scores and the result.
    private fun verify() {

        // disableAll runs first, so no tap or cancel can change a view while the tags are being
        // read or after the result is shown.
        val translation = AnimationUtils.loadAnimation(this@Level12Activity,R.anim.left_to_right)
        disableAll()
        // The cover view plays the left_to_right animation and is set GONE right after
        // startAnimation is called.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(translation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Hiding both cards removes the resume path, which would otherwise call enableAll and
        // reattach the balls after the score.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // A trou_user view is tagged only when its drawable is one of the four choix_*_user
        // drawables. Otherwise its tag keeps whatever value it already had, which is null if
        // nothing set one.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // trou_m views are checked against the trou_m_* drawables set in onCreate from the chosen
        // variant.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // trou_phone views are checked against the trou_phone_* drawables that correctBoule and
        // incorrectBoule placed during play.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // The same three checks (user, trou_m, phone) repeat for each position up to 10. All three
        // must run before the tag comparisons below read them.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        // At positions 7 to 9 the phone view holds incorrectBoule's shifted colour, so its tag
        // here always differs from the trou_m tag set just below.
        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        // Position 10 is the last one filled. onTouch only shows check after it, so on the normal
        // path this view always has a choix drawable.
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // On vérifie les correspondances entre les tags
        val bouleCorrecteU1 = (findViewById<AppCompatImageView>(R.id.trou_user_1).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_1).tag)
        // The tags are compared with ==, which is equals on Any?. Two identical strings compare
        // equal, and two null tags also compare equal. So a position where neither view got a tag
        // would count as a match.
        val bouleCorrecteP1 = (findViewById<AppCompatImageView>(R.id.trou_phone_1).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_1).tag)
        val bouleCorrecteU2 = (findViewById<AppCompatImageView>(R.id.trou_user_2).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_2).tag)
        val bouleCorrecteP2 = (findViewById<AppCompatImageView>(R.id.trou_phone_2).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_2).tag)
        val bouleCorrecteU3 = (findViewById<AppCompatImageView>(R.id.trou_user_3).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_3).tag)
        val bouleCorrecteP3 = (findViewById<AppCompatImageView>(R.id.trou_phone_3).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_3).tag)
        val bouleCorrecteU4 = (findViewById<AppCompatImageView>(R.id.trou_user_4).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_4).tag)
        val bouleCorrecteP4 = (findViewById<AppCompatImageView>(R.id.trou_phone_4).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_4).tag)
        val bouleCorrecteU5 = (findViewById<AppCompatImageView>(R.id.trou_user_5).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_5).tag)
        val bouleCorrecteP5 = (findViewById<AppCompatImageView>(R.id.trou_phone_5).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_5).tag)
        val bouleCorrecteU6 = (findViewById<AppCompatImageView>(R.id.trou_user_6).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_6).tag)
        val bouleCorrecteP6 = (findViewById<AppCompatImageView>(R.id.trou_phone_6).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_6).tag)
        val bouleCorrecteU7 = (findViewById<AppCompatImageView>(R.id.trou_user_7).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_7).tag)
        // For the phone, positions 7, 8 and 9 give false by construction. The other seven give
        // true when trou_m shows one of the four colours.
        val bouleCorrecteP7 = (findViewById<AppCompatImageView>(R.id.trou_phone_7).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_7).tag)
        val bouleCorrecteU8 = (findViewById<AppCompatImageView>(R.id.trou_user_8).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_8).tag)
        val bouleCorrecteP8 = (findViewById<AppCompatImageView>(R.id.trou_phone_8).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_8).tag)
        val bouleCorrecteU9 = (findViewById<AppCompatImageView>(R.id.trou_user_9).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_9).tag)
        val bouleCorrecteP9 = (findViewById<AppCompatImageView>(R.id.trou_phone_9).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_9).tag)
        val bouleCorrecteU10 = (findViewById<AppCompatImageView>(R.id.trou_user_10).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_10).tag)
        val bouleCorrecteP10 = (findViewById<AppCompatImageView>(R.id.trou_phone_10).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_10).tag)

        // Example with variant 0 (bleu, bleu, bleu, vert, rouge, jaune, bleu, jaune, jaune, jaune)
        // and a user who tapped only bleu: the user matches positions 1, 2, 3 and 7, so
        // bouleCorrecteU is 4. The phone matches 1 to 6 and 10, so bouleCorrecteP is 7.
        if (bouleCorrecteU1) {
            bouleCorrecteU++
        }
        // Each of the twenty checks adds at most one. Increments for the user and the phone
        // alternate here, but the order has no effect on the final counts.
        if (bouleCorrecteP1) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU2) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP2) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU3) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP3) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU4) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP4) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU5) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP5) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU6) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP6) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU7) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP7) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU8) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP8) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU9) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP9) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU10) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP10) {
            bouleCorrecteP++
        }

        // Affichage des scores
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // The count is appended to the text the view already holds, with a space and " / 10".
        // Example: a user count of 4 shows the existing label followed by " 4 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() +
                    " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() +
                    " " + bouleCorrecteP + " / 10"

        // Affichage du résultat
        if (bouleCorrecteP < bouleCorrecteU) {
            // A win needs strictly more matches than the phone. Since the phone scores 7, the user
            // needs 8 or more; exactly 7 draws and fewer loses.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a new activity reading UNLOCK13 sees true straight away.
            unlock = true
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK13", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            // A draw shows you_draw only. next_level stays hidden and nothing is stored.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            // A loss stores nothing either. The only way to play again is one of the menu cards,
            // whose listeners are still attached.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }

    }

    /**
     * System bars are hidden again each time the window regains focus, for example after another
     * window on top closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // The table view gets a listener that hides the bars again on tap. It is set on every
        // focus change, each time replacing the previous one.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // Plain IMMERSIVE, not the sticky variant, leaves the bars visible after a swipe until
        // these flags are set again, which is why both the focus handler and the table tap reapply
        // them. The LAYOUT_* flags lay the content out as if the bars were hidden, so it does not
        // shift when they appear.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }
}
