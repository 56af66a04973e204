/*
 * Runs one round of a colour-matching game against the phone. onCreate picks one of eight fixed
 * colour rows for the ten middle holes. Each ball tap fills the next user hole, and the phone hole
 * at the same spot gets its colour from correctBoule or incorrectBoule, working from the middle
 * hole. The shared counter trouVide tracks the empty user holes and drives onTouch, the cancel
 * button and enableAll. When all ten are filled, the check button runs verify, which tags every
 * hole with a colour name, counts matches with the middle row and, on a win, saves the level 18
 * unlock flag.
 */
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
 * Same text as the preference key that onCreate reads and verify writes for the level 18 unlock
 * flag.
 */
private const val KEY_UNLOCK_18 = "UNLOCK18"

/**
 * The activity is its own View.OnTouchListener, so enableAll can pass `this` to each of the four
 * balls and every ball touch arrives in onTouch; until enableAll runs, no ball has a listener and
 * taps do nothing.
 */
class Level17Activity : AppCompatActivity(), View.OnTouchListener {
    val time : Long = 15000

    //Tag de la correction
    private var tagBlue : String
    private var tagRed : String
    private var tagGreen : String
    private var tagYellow : String
    /**
     * Number of phone holes whose colour tag equals the middle hole at the same position; starts
     * at 0 in init and is only ever incremented, by verify.
     */
    private var bouleCorrecteP : Int
    /**
     * Same count for the user's holes; verify compares it with bouleCorrecteP to choose between
     * win, draw and lose.
     */
    private var bouleCorrecteU : Int

    //Lien trou Traité
    private var lien : IntArray

    //Couleur trou
    private var colorPhone : IntArray
    /**
     * Count of user holes still empty, from 10 down to 0. The next hole to fill is number 11 -
     * trouVide, so 10 means hole 1 and 1 means hole 10. onTouch lowers it, the cancel handler
     * raises it, and 0 means the row is complete and check may run.
     */
    private var trouVide = 10

    //Les référence des troues
    private var imageViews : Array<AppCompatImageView?>


    /**
     * Level 18 unlock flag; onCreate loads it from preferences and verify sets it to true and
     * saves it only when the user scores strictly more than the phone.
     */
    var unlock = false

    //Variante des boules
    internal var  variante0Boule : IntArray
    internal var  variante1Boule : IntArray
    internal var  variante2Boule : IntArray
    internal var  variante3Boule : IntArray
    internal var  variante4Boule : IntArray
    internal var  variante5Boule : IntArray
    internal var  variante6Boule : IntArray
    internal var  variante7Boule : IntArray

    /**
     * Runs before onCreate, while no view exists yet, so it stores only resource ids and tag
     * texts; views and drawables are looked up later, once setContentView has run.
     */
    init
    {
        // These tag texts are stored on hole views by verify and compared with equals, so two
        // holes match only when they carry the same text, for example both "VERT".
        tagBlue = "BLEU"
        tagRed = "ROUGE"
        tagGreen = "VERT"
        tagYellow = "JAUNE"
        bouleCorrecteP = 0
        bouleCorrecteU = 0

        // Ids of the ten middle holes in left-to-right order; onCreate pairs lien[i] with entry i
        // of the chosen variant, so index 0 is trou_m_1 and index 9 is trou_m_10.
        lien = intArrayOf(R.id.trou_m_1, R.id.trou_m_2, R.id.trou_m_3, R.id.trou_m_4, R.id.trou_m_5, R.id.trou_m_6, R.id.trou_m_7, R.id.trou_m_8, R.id.trou_m_9, R.id.trou_m_10)
        // Phone hole drawables indexed 0 blue, 1 red, 2 green, 3 yellow. correctBoule uses the
        // same index as the middle colour; incorrectBoule uses the next index, wrapping from
        // yellow back to blue.
        colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)
        // Ten empty slots, filled in onCreate with the middle hole views in lien order.
        imageViews = arrayOfNulls(10)

        // Each variant holds ten drawable ids, one per middle hole. In all eight, entries 0 and 1
        // share a colour and entries 3 to 5 share a colour. Variants pair by first colour: 0 and 1
        // start blue, 2 and 3 yellow, 4 and 5 green, 6 and 7 red. Only the four trou_m drawables
        // appear, so every middle hole gets one of the colours that correctBoule and verify
        // recognise.
        variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)
        variante1Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu)
        // Example: variant 2 has blue in holes 4 to 6, so incorrectBoule turns phone holes 4 and 6
        // red while correctBoule keeps phone hole 5 blue.
        variante2Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune)
        variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert)
        // Example: variant 4 has red in holes 4 to 6, so phone holes 4 and 6 come out green and
        // phone hole 5 stays red.
        variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)
        variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)
        // Variant 6 ends in red, like variant 5; they are the only two whose hole 10 is red.
        variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge)
        variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert)
    }


    /**
     * Correction du trou vers le téléphone
     */
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Finds the middle hole's colour by comparing its drawable's ConstantState with freshly
        // loaded copies of the four middle drawables. Drawables loaded from one resource share a
        // ConstantState, so equality means the hole shows that resource. The middle hole must
        // already show an image, as onCreate sets for all ten, because its drawable is read
        // without a null check.
        val trouDrawable = trouM.drawable
        val trouState = trouDrawable.constantState
        // Tests run in the order blue, red, green, yellow. The first match sets the phone hole to
        // the same index in colorPhone; if nothing matches, the phone hole is left as it was.
        var drawable = resources.getDrawable(R.drawable.trou_m_bleu, theme)
        if (trouState == drawable.constantState) { //BLEU
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            // Each later test reads the middle drawable again and compares it with the next
            // colour; `drawable` is reused to hold the reference copy.
            val trouDrawableRouge = trouM.drawable
            val trouStateRouge = trouDrawableRouge.constantState
            drawable = resources.getDrawable(R.drawable.trou_m_rouge, theme)
            if (trouStateRouge == drawable.constantState) {
                //ROUGE
                trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                val trouDrawableVert = trouM.drawable
                val trouStateVert = trouDrawableVert.constantState
                drawable = resources.getDrawable(R.drawable.trou_m_vert, theme)
                if (trouStateVert == drawable.constantState) {
                    //VERT
                    trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    val trouDrawableJaune = trouM.drawable
                    val trouStateJaune = trouDrawableJaune.constantState
                    drawable = resources.getDrawable(R.drawable.trou_m_jaune, theme)
                    if (trouStateJaune == drawable.constantState) {
                        //JAUNE
                        trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }

    /**
     * Uses the same colour lookup as correctBoule, but gives the phone hole the next colour in the
     * cycle blue, red, green, yellow, so the phone hole never matches the middle hole. Example: a
     * green middle hole yields colorPhone[3], the yellow phone hole, which verify tags JAUNE
     * against the middle hole's VERT.
     */
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        val trouDrawable = trouM.drawable
        val trouState = trouDrawable.constantState
        var drawable = resources.getDrawable(R.drawable.trou_m_bleu, theme)
        // Blue in the middle becomes red for the phone, colorPhone[1].
        if (trouState == drawable.constantState) { //BLEU
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else {
            val trouDrawableRouge = trouM.drawable
            val trouStateRouge = trouDrawableRouge.constantState
            drawable = resources.getDrawable(R.drawable.trou_m_rouge, theme)
            if (trouStateRouge == drawable.constantState) {
                //ROUGE
                trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            } else {
                val trouDrawableVert = trouM.drawable
                val trouStateVert = trouDrawableVert.constantState
                drawable = resources.getDrawable(R.drawable.trou_m_vert, theme)
                if (trouStateVert == drawable.constantState) {
                    //VERT
                    trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
                } else {
                    val trouDrawableJaune = trouM.drawable
                    val trouStateJaune = trouDrawableJaune.constantState
                    drawable = resources.getDrawable(R.drawable.trou_m_jaune, theme)
                    // Yellow wraps round to colorPhone[0], blue, which closes the cycle, so each
                    // of the four colours maps to a different one.
                    if (trouStateJaune == drawable.constantState) {
                        //JAUNE
                        trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
                    }
                }
            }
        }
    }


    // Handles touch input on the coloured balls, moving the chosen ball's colour into the empty hole
    // and showing the check button when the last hole is filled.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Vérifier si l'un des éléments des boules a été touché
        if (v == findViewById<AppCompatImageView?>(R.id.ball_bleu) && event != null) {
            // Only ACTION_DOWN fills a hole, so one tap fills exactly one hole; the MOVE and UP
            // events of the same tap skip every branch but are still consumed by the final return
            // true.
            if (event.action == MotionEvent.ACTION_DOWN) {
                // je vais gérer les événements en fonction de la position du trou vide
                when (trouVide) {
                    // trouVide 10 means every hole is empty, so this fills hole 1. Phone hole 1
                    // copies the middle colour and user hole 1 shows the blue choice drawable,
                    // which verify later tags BLEU.
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 9
                    }

                    // Hole 2 has the same middle colour as hole 1 in every variant, so one ball
                    // colour matches both.
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 8
                    }

                    // Hole 3, with a copied phone colour; blue is right here only for variants 5
                    // and 7.
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 7
                    }

                    // Hole 4 is one of the two positions where the phone is given a wrong colour,
                    // through incorrectBoule. With variant 0 the middle hole is green, so phone
                    // hole 4 becomes yellow.
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 6
                    }

                    // Hole 5 copies the middle colour, even though holes 4 to 6 always share one
                    // colour; only its neighbours are forced wrong for the phone.
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 5
                    }

                    // Hole 6 is the second forced phone miss. With variant 1 the middle hole is
                    // yellow, so the phone hole wraps to blue. With holes 4 and 6 missed and the
                    // other eight copied, the phone ends every completed row with 8 of 10.
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 4
                    }

                    // Hole 7; blue is correct here only for variants 3 and 5.
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 3
                    }

                    // Hole 8; blue matches the middle for variants 0, 2 and 4.
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 2
                    }

                    // Hole 9; blue matches the middle for variants 1, 6 and 7.
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 1
                    }

                    // Last hole. trouVide drops to 0, which matches no case of this when, so later
                    // ball taps change nothing until cancel frees a hole. Hole 10 is blue only in
                    // variant 1.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 0

                        // apparaitre le bouton vérifier
                        val checkButton = findViewById<AppCompatImageView>(R.id.check);
                        // The check button is shown and given verify only here, when trouVide
                        // reaches 0, so verify cannot run before all ten user holes and all ten
                        // phone holes have been filled.
                        checkButton.visibility = AppCompatImageView.VISIBLE
                        // écouter le clique du bouton
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener{
                            // verify starts with disableAll, which removes this listener again, so
                            // a second tap on check after scoring reaches nothing.
                            override fun onClick(v: View?) {
                                // appeler la fonction de validation
                                verify()
                            }
                        })
                    }
                }
            }
        }
        // The red, green and yellow blocks repeat the blue block case for case, with the same
        // holes and the same forced phone misses at holes 4 and 6. Only the user drawable differs:
        // here choix_rouge_user, which verify tags ROUGE.
        if (v == findViewById<AppCompatImageView?>(R.id.ball_rouge) && event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // je vais gérer les événements en fonction de la position du trou vide
                when (trouVide) {
                    // Red on hole 1 matches the middle only in variants 6 and 7, the two that
                    // start with red.
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 9
                    }

                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 8
                    }

                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 7
                    }

                    // A red tap on hole 4 matches the middle only for variants 4 and 5, whose
                    // holes 4 to 6 are red; the phone's hole 4 is forced off-colour either way, to
                    // green for those variants.
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 6
                    }

                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 5
                    }

                    // Hole 6 in red is right for the same variants 4 and 5, and the phone again
                    // gets green there through incorrectBoule.
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 4
                    }

                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 3
                    }

                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 2
                    }

                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 1
                    }

                    // Red in hole 10 matches variants 5 and 6, the only ones ending in red.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 0

                        // apparaitre le bouton vérifier
                        val checkButton = findViewById<AppCompatImageView>(R.id.check);
                        // The listener is attached again each time the row is completed.
                        // setOnClickListener replaces any previous listener rather than adding
                        // one, so completing the row again after a cancel still gives one verify
                        // per tap.
                        checkButton.visibility = AppCompatImageView.VISIBLE
                        // écouter le clique du bouton
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener{
                            override fun onClick(v: View?) {
                                // appeler la fonction de validation
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Green taps place choix_vert_user, which verify tags VERT; variants 4 and 5 begin with
        // green in holes 1 and 2.
        if (v == findViewById<AppCompatImageView?>(R.id.ball_verte) && event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // je vais gérer les événements en fonction de la position du trou vide
                when (trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 9
                    }

                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 8
                    }

                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 7
                    }

                    // Green on hole 4 matches variants 0 and 3, whose holes 4 to 6 are green; for
                    // those the phone's hole 4 becomes yellow, a certain miss.
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 6
                    }

                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 5
                    }

                    // Green on hole 6 is right for the same variants, 0 and 3, and the phone's
                    // hole 6 turns yellow just as at hole 4.
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 4
                    }

                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 3
                    }

                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 2
                    }

                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 1
                    }

                    // Hole 10 is green in variants 0, 3, 4 and 7, more than any other colour at
                    // that position.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 0

                        // apparaitre le bouton vérifier
                        val checkButton = findViewById<AppCompatImageView>(R.id.check);
                        // The check button appears whichever ball fills the last hole; only the
                        // colour stored in user hole 10 differs.
                        checkButton.visibility = AppCompatImageView.VISIBLE
                        // écouter le clique du bouton
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener{
                            override fun onClick(v: View?) {
                                // appeler la fonction de validation
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Yellow taps place choix_jaune_user, which verify tags JAUNE; variants 2 and 3 begin with
        // yellow.
        if (v == findViewById<AppCompatImageView?>(R.id.ball_jaune) && event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // je vais gérer les événements en fonction de la position du trou vide
                when (trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 9
                    }

                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 8
                    }

                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 7
                    }

                    // Yellow on hole 4 matches variants 1 and 7. incorrectBoule gives the phone
                    // blue there, since yellow wraps to colorPhone[0].
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 6
                    }

                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 5
                    }

                    // Hole 6 in yellow is right for variants 1 and 7, and the phone's hole 6 wraps
                    // to blue.
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 4
                    }

                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 3
                    }

                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 2
                    }

                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 1
                    }

                    // Hole 10 is yellow only in variant 2.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 0

                        // apparaitre le bouton vérifier
                        val checkButton = findViewById<AppCompatImageView>(R.id.check)
                        // After this the row is full; pressing cancel hides the button again and
                        // lowers the count to 1 of 10 empty holes, re-opening hole 10.
                        checkButton.visibility = AppCompatImageView.VISIBLE

                        // écouter le clique du bouton
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener{
                            override fun onClick(v: View?) {
                                // appeler la fonction de validation
                                verify()
                            }
                        })

                    }
                }
            }
        }

        // The event is reported as consumed for any view and any action, including taps that
        // changed nothing.
        return true
    }

    /**
     * Interstitial ad created and given a load request in onCreate; it is not private, so code
     * outside this class can reach it.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * App-wide default preferences, assigned in onCreate; verify opens its editor from here, so
     * verify depends on onCreate having run first.
     */
    private lateinit var sharedPref: SharedPreferences

    /**
     * Sets up the level in this order: start loading an interstitial, read the unlock flag, wire
     * the menu cards and the next-level button, then paint the middle holes from one randomly
     * drawn variant. No ball gets a touch listener here, so input starts only when enableAll runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        // loadAd returns at once and the ad loads in the background; nothing in onCreate waits for
        // it.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The stored value takes precedence; the current false is only the default when no key has
        // been saved yet.
        unlock = sharedPref.getBoolean("UNLOCK18", unlock)

        // Both animations go to Level17PlayClickListener; verify loads its own copy of
        // left_to_right when it runs.
        val leftToRight = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val rightToLeft = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_17)

        // Opens level selection and finishes this activity, so going back does not return to a
        // half-played board.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val selectActivity = Intent(this@Level17Activity,
                SelectLevelActivity::class.java)
            startActivity(selectActivity)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Relaunches this activity with its own intent and finishes the current one. The new
            // instance starts fresh: trouVide is 10, both scores are 0 and a new variant is drawn.
            startActivity(intent)
            finish()
        }
        // Home only finishes the activity, returning to whatever screen launched it; no state is
        // saved apart from the unlock flag, which is written only in verify.
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }
        // Play handling is delegated to Level17PlayClickListener, which receives this activity and
        // the two animations.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            Level17PlayClickListener(this, leftToRight, rightToLeft)
        )
        // Pause swaps the pause card for the resume card and calls disableAll, which strips the
        // ball, cancel and check listeners, so the board is frozen until resume.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        // Resume does the reverse; enableAll re-attaches check only if the row is already full.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        // The next-level button is wired now but stays hidden until verify finds a win.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(
            Level17AdClickListener(this)
        )

        // Pick a random colour variant for the balls
        val variante = (Math.random() * 8).toInt()

        // Math.random() returns a value in [0, 1), so variante is 0 to 7; for example 0.93 * 8 =
        // 7.44, which truncates to 7. Slot i is bound to lien[i] before it is painted.
        for (i in imageViews.indices) {
            // After this, imageViews[0] is trou_m_1 and receives entry 0 of the chosen variant.
            imageViews[i] = findViewById(lien[i])
            when (variante) {
                // Example: with variant 5, i = 6 loads trou_m_bleu into hole 7. Each middle hole
                // keeps this drawable for the whole round, which is what correctBoule,
                // incorrectBoule and verify read back.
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
     * Clears the touch listener on all four balls and the click listeners on cancel and check, so
     * no tap can change the holes. The views stay visible; only input is cut. Called by the pause
     * card and at the start of verify.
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
     * Makes the activity the touch listener of the four balls and builds a new cancel handler.
     * Check gets verify again only when trouVide is 0, since disableAll cleared it and the button
     * is visible only in that state.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Without this, pausing on a full row and resuming would leave a visible check button that
        // does nothing.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        // Empties the most recently filled user hole
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Cancel empties the hole filled most recently, number 10 - trouVide (0 empties hole
            // 10, 9 empties hole 1), and raises trouVide by one. The phone hole there keeps its
            // colour. Refilling the hole recomputes it from the same unchanged middle hole, so the
            // phone's score is unaffected. At 10 nothing is filled and no branch runs.
            when(trouVide){
                // Leaving the full state hides check again. Its listener stays attached, but a
                // GONE view receives no taps until the row is full again.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 9
                }
                // Emptying hole 1 restores the starting count of 10, after which further cancels
                // do nothing.
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).
                    setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 10
                }
            }
        }
    }

    /**
     * Assigned only in verify, right before the unlock flag is saved on a win.
     */
    private lateinit var editor: SharedPreferences.Editor


    // Tags each hole with the colour of its drawable, counts the holes of the user and of
    // the phone that match the middle row, then shows the scores and the result.
    private fun verify() {

        // Reached only from the check button, when all ten user and phone holes are filled. Steps:
        // cut input, hide the cover and the pause and resume cards, tag all thirty holes by
        // colour, compare each user and phone tag with the middle tag, then show the scores and
        // the result.
        val animation = AnimationUtils.loadAnimation(this,R.anim.left_to_right)

        // Input is cut before anything else, so no tap can change a hole while it is being read.
        disableAll()

        // The couvercle view is given the left_to_right animation and is then set to GONE straight
        // away.
        val image :AppCompatImageView= findViewById(R.id.couvercle)
        image.startAnimation(animation)
        val couvercle : AppCompatImageView= findViewById(R.id.couvercle)
        couvercle.visibility= View.GONE

        // Hiding both cards removes resume, the one route back to enableAll, so the round stays
        // closed once scored; only the menu cards remain usable.
        val pause: CircularRevealCardView = findViewById(R.id.pause_menu)
        pause.visibility = View.GONE

        val resume: CircularRevealCardView = findViewById(R.id.resume_menu)
        resume.visibility = View.GONE

        //Trou user 1
        val trou1 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState

        // Each user hole is tagged by comparing its ConstantState with the four choix drawables.
        // The nesting sets the tag of the first match, in the order blue, red, green, yellow. A
        // hole that matches none keeps whatever tag it already had.
        if (  trou1!= resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            if (  trou1!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou1!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou1!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed


        }else findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue


        //Trou M 1
        val troum1 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
        // Middle holes are matched against the trou_m drawables. Every variant uses only these
        // four, so each middle hole always gets a tag.
        if (  troum1== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue

        }else{
            if (  troum1!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum1!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum1!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed


        }

        //Trou Phone 1
        val trouPhone1 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState
        // Phone holes are matched against the trou_phone drawables that correctBoule and
        // incorrectBoule placed from colorPhone, so each phone hole also gets one of the four
        // tags.
        if (  trouPhone1 == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue

        }else{
            if (  trouPhone1!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone1!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone1!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow

                }else findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed


        }

        //Trou user 2
        val trou2 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState
        // From hole 2 on, the blue test is written as an equality with the tag set in its branch.
        // The result is the same as the all-inequality nesting used for user hole 1.
        if (  trou2 == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue

        }else{
            if (  trou2!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou2!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou2!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed


        }

        //Trou M 2
        val troum2 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
        // Middle hole 2 always gets the same tag as middle hole 1, because the first two entries
        // share a colour in every variant.
        if (  troum2== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue

        }else{
            if (  troum2!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum2!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum2!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed


        }

        //Trou Phone 2
        val trouPhone2 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState
        // Phone hole 2 was filled by correctBoule, so its tag equals the middle hole's tag and
        // good4 will be true.
        if (  trouPhone2== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue

        }else{
            if (  trouPhone2!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone2!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone2!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed


        }
        //Trou user 3
        val trou3 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState
        if (  trou3== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue

        }else{
            if (  trou3!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou3!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou3!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed


        }

        //Trou M 3
        val troum3 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState

        if (  troum3== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue

        }else{
            if (  troum3!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum3!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum3!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed


        }

        //Trou Phone 3
        val trouPhone3 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState
        if (  trouPhone3== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue

        }else{
            if (  trouPhone3!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone3!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone3!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed


        }

        //Trou user 4
        val trou4 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState
        // Example: on variant 0 a user who tapped green here gets VERT, equal to middle hole 4's
        // VERT, while phone hole 4 holds yellow and is tagged JAUNE.
        if (  trou4== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue

        }else{
            if (  trou4!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou4!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou4!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed


        }

        //Trou M 4
        val troum4 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState
        // Middle hole 4 shares its tag with middle holes 5 and 6 in every variant.
        if (  troum4== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue

        }else{
            if (  troum4!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum4!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum4!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed


        }

        //Trou Phone 4
        val trouPhone4 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState
        // Phone hole 4 was set by incorrectBoule, so its tag is always the next colour after the
        // middle one and never equals it.
        if (  trouPhone4== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue

        }else{
            if (  trouPhone4!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone4!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone4!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed


        }

        //Trou user 5
        val trou5 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState
        if (  trou5== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue

        }else{
            if (  trou5!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou5!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou5!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed

        }

        //Trou M 5
        val troum5 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
        if (  troum5== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue

        }else{
            if (  troum5!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum5!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum5!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed


        }

        //Trou Phone 5
        val trouPhone5 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState
        if (  trouPhone5== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue

        }else{
            if (  trouPhone5!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone5!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone5!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed


        }

        //Trou user 6
        val trou6 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState
        // User hole 6 is scored like the others; only the phone side of this position is forced
        // wrong.
        if (  trou6== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue

        }else{
            if (  trou6!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou6!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou6!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed


        }

        //Trou M 6
        val troum6 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
        if (  troum6== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue

        }else{
            if (  troum6!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum6!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum6!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed


        }

        //Trou Phone 6
        val trouPhone6 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState
        if (  trouPhone6== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue

        }else{
            if (  trouPhone6!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone6!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone6!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed


        }

        //Trou user 7
        val trou7 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState
        // User hole 7 onward follows the same pattern; each tag is set independently of the
        // earlier holes.
        if (  trou7== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue

        }else{
            if (  trou7!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou7!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou7!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed


        }

        //Trou M 7
        val troum7 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState
        if (  troum7== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue

        }else{
            if (  troum7!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum7!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum7!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed


        }

        //Trou Phone 7
        val trouPhone7 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState
        if (  trouPhone7== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue

        }else{
            if (  trouPhone7!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone7!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone7!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed


        }

        //Trou user 8
        val trou8 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState
        if (  trou8== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue

        }else{
            if (  trou8!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou8!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou8!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed


        }

        //Trou M 8
        val troum8 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState
        if (  troum8== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue

        }else{
            if (  troum8!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum8!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum8!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed


        }

        //Trou Phone 8
        val trouPhone8 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState
        if (  trouPhone8== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue

        }else{
            if (  trouPhone8!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone8!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone8!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed


        }

        //Trou user 9
        val trou9 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState
        // A hole tagged twice by successive checks cannot occur here: the nesting stops at the
        // first matching drawable.
        if (  trou9== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue

        }else{
            if (  trou9!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou9!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou9!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow

                }else findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed


        }

        //Trou M 9
        val troum9 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState
        if (  troum9== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue

        }else{
            if (  troum9!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum9!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum9!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed


        }

        //Trou Phone 9
        val trouPhone9 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState
        if (  trouPhone9== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue

        }else{
            if (  trouPhone9!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone9!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone9!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed


        }

        //Trou user 10
        val trou10 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
        // User hole 10 was the last one filled, just before the check button appeared.
        if (  trou10== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue

        }else{
            if (  trou10!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou10!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou10!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed


        }

        //Trou M 10
        val troum10 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState
        if (  troum10== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue

        }else{
            if (  troum10!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum10!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum10!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed


        }

        //Trou Phone 10
        val trouPhone10 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState
        // With phone hole 10 tagged, all thirty holes now carry a colour tag, assuming each showed
        // one of its four expected drawables.
        if (  trouPhone10== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue

        }else{
            if (  trouPhone10!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone10!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone10!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed

        }
        // Odd-numbered flags compare a user hole with the middle hole at the same position;
        // even-numbered flags compare the phone hole. Tags are Strings, so == compares their text
        // through equals.
        val good1: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_1).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_1).tag)))
        val good2: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_1).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_1).tag)))
        val good3: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_2).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_2).tag)))
        val good4: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_2).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_2).tag)))
        val good5: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_3).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_3).tag)))
        val good6: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_3).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_3).tag)))
        val good7: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_4).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_4).tag)))
        val good8: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_4).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_4).tag)))
        val good9: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_5).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_5).tag)))
        val good10: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_5).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_5).tag)))
        val good11: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_6).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_6).tag)))
        val good12: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_6).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_6).tag)))
        val good13: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_7).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_7).tag)))
        val good14: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_7).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_7).tag)))
        val good15: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_8).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_8).tag)))
        val good16: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_8).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_8).tag)))
        val good17: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_9).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_9).tag)))
        val good18: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_9).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_9).tag)))
        val good19: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_10).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_10).tag)))
        val good20: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_10).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_10).tag)))

        // Odd flags add to bouleCorrecteU and even flags to bouleCorrecteP, so each score is at
        // most 10. Because phone holes 4 and 6 are shifted and the rest copied, bouleCorrecteP
        // ends at 8.
        if (good1){
            bouleCorrecteU++
        }
        if (good2){
            bouleCorrecteP++
        }
        if (good3){
            bouleCorrecteU++
        }
        if (good4){
            bouleCorrecteP++
        }
        if (good5){
            bouleCorrecteU++
        }
        if (good6){
            bouleCorrecteP++
        }
        if (good7){
            bouleCorrecteU++
        }
        // good8 is false in every round, since phone hole 4 was filled by incorrectBoule.
        if (good8){
            bouleCorrecteP++
        }
        if (good9){
            bouleCorrecteU++
        }
        if (good10){
            bouleCorrecteP++
        }
        if (good11){
            bouleCorrecteU++
        }
        // good12 is likewise always false, because phone hole 6 also went through incorrectBoule.
        if (good12){
            bouleCorrecteP++
        }
        if (good13){
            bouleCorrecteU++
        }
        if (good14){
            bouleCorrecteP++
        }
        if (good15){
            bouleCorrecteU++
        }
        if (good16){
            bouleCorrecteP++
        }
        if (good17){
            bouleCorrecteU++
        }
        if (good18){
            bouleCorrecteP++
        }
        if (good19){
            bouleCorrecteU++
        }
        if (good20){
            bouleCorrecteP++
        }

        // Both score views are shown only once the counts are final.
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // The count is appended after the text the view already shows. Example: if the view reads
        // "X" and 9 user holes match, it becomes "X 9 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() +" "+bouleCorrecteU+" / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() +" "+bouleCorrecteP+" / 10"

        // The user must beat the phone strictly. With the phone on 8, a user score of 9 or 10
        // wins, 8 draws and anything lower loses.
        if (bouleCorrecteP < bouleCorrecteU){
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // next_level appears only on a win; its click listener was attached in onCreate.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a later read of UNLOCK18 from these preferences returns true.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK18",unlock)
            editor.apply()
        }else if (bouleCorrecteP == bouleCorrecteU){
            // On a draw neither the unlock flag nor the next-level button changes.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        }else{
            // On a loss the board stays frozen; restart from the menu is the way to a new round.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * Re-applies the immersive flags each time the window regains focus, for example after a
     * dialog or a return from another app, because those flags can be cleared while focus is away.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // Tapping the table re-hides the system bars. The listener is set again on every focus
        // change and replaces the previous one each time.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener{
            hideSystemUI()
        }
    }

    /**
     * Hides the status and navigation bars in immersive mode. The LAYOUT flags lay the content out
     * as if the bars were absent, so the board does not shift when they appear or vanish. Plain
     * IMMERSIVE lets a swipe bring the bars back, and they stay until this runs again from a focus
     * change or a tap on the table.
     */
    private fun hideSystemUI() {

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}
