package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level17Activity : AppCompatActivity(), View.OnTouchListener {

    val time : Long = 15000

    //Tag de la correction
    private var tagBlue : String
    private var tagRed : String
    private var tagGreen : String
    private var tagYellow : String
    private var bouleCorrecteP : Int
    private var bouleCorrecteU : Int

    //Lien trou Traité
    private var lien : IntArray

    //Couleur trou
    private var colorPhone : IntArray
    private var trouVide = 10

    //Les référence des troues
    private var imageViews : Array<AppCompatImageView?>

    private var sharedPref : SharedPreferences? = null
    private var editor : SharedPreferences.Editor? = null

    //Pub
    private lateinit var mInterstitialAd : InterstitialAd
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

    init
    {
        tagBlue = "BLEU"
        tagRed = "ROUGE"
        tagGreen = "VERT"
        tagYellow = "JAUNE"
        bouleCorrecteP = 0
        bouleCorrecteU = 0

        // Nine hole ids followed by the object to place, ten ids in all.
        lien = intArrayOf(R.id.case_trou_1, R.id.case_trou_2, R.id.case_trou_3, R.id.case_trou_4, R.id.case_trou_5, R.id.case_trou_6, R.id.case_trou_7, R.id.case_trou_8, R.id.case_trou_9, R.id.objet_a_placer_dans_case_trou)
        // correctBoule and incorrectBoule read this array by index in the order blue, red, green,
        // yellow. Reordering it changes the colour each ball produces in both methods.
        colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)
        // One slot per id in lien, so this array stays at 10 entries like lien.
        imageViews = arrayOfNulls(10)

        // Each variant holds 10 ball drawables, as many entries as lien has ids. Changing a length
        // here breaks that match.
        variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)
        variante1Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu)
        variante2Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune)
        variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert)
        variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)
        variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)
        variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge)
        variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert)
    }


    /**
     * Correction du trou vers le téléphone
     */
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // trouM must hold a drawable here, because reading constantState on a null drawable
        // throws.
        val trouDrawable = trouM.drawable
        val trouState = trouDrawable.constantState
        // The tests run blue, red, green, then yellow. Blue maps to colorPhone[0], red to 1, green
        // to 2 and yellow to 3. If nothing matches, trouPhone keeps its current image.
        var drawable = resources.getDrawable(R.drawable.trou_m_bleu, theme)
        // Drawables loaded from the same resource share one ConstantState, so comparing states
        // tells which ball image trouM shows without comparing pixels.
        if (trouState == drawable.constantState) { //BLEU
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else {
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
     * Gives the phone hole the colour after the ball's, so it never matches: blue shows red, red
     * shows green, green shows yellow, and yellow wraps round to blue. A ball matching none of the
     * four leaves trouPhone unchanged.
     */
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        val trouDrawable = trouM.drawable
        val trouState = trouDrawable.constantState
        var drawable = resources.getDrawable(R.drawable.trou_m_bleu, theme)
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
                    if (trouStateJaune == drawable.constantState) {
                        //JAUNE
                        trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
                    }
                }
            }
        }
    }

}
