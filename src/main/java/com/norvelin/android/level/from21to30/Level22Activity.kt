package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

class Level22Activity : AppCompatActivity(), View.OnTouchListener {

    val time: Long = 15000

    var unlock: Boolean = false

    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    // TAG pour les trous phone
    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"


    //Variables boules
    private var bouleCorrecteP: Int = 0
    private var bouleCorrecteU: Int = 0
    private var trouVide: Int = 10
    /**
     * Math.random() is below 1, so this is 0 to 89. It is drawn once per activity instance.
     */
    private var randomDecision: Int = (Math.random() * 90).toInt()

    private var lien = intArrayOf(R.id.bouton_m_01,R.id.bouton_m_02,R.id.bouton_m_03,R.id.bouton_m_04,R.id.bouton_m_05,R.id.bouton_m_06,R.id.bouton_m_07,R.id.bouton_m_08,R.id.bouton_m_09,R.id.bouton_m_10)
    /**
     * correctBoule and incorrectBoule index this array by position, so the order blue, red, green,
     * yellow must stay as it is.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)
    /**
     * There is one slot per id in lien, so both must keep the same length.
     */
    private var imageViews  = arrayOfNulls<AppCompatImageView>(10)


    /**
     * Every variant has 10 entries, one per id in lien. In each one the first eight read the same
     * backwards (index i equals index 7 - i), and the last two stand apart.
     */
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune);
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge);
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert);
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu);
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,R.drawable.trou_m_bleu);
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_vert,R.drawable.trou_m_bleu);
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,R.drawable.trou_m_rouge);
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert,R.drawable.trou_m_bleu);


    // Le trou phone prend la couleur de la boule du trou M
    private fun correctBoule( trouM: AppCompatImageView, trouPhone: AppCompatImageView){

        // Drawables loaded from the same resource share one constantState, so this matches by
        // resource, not by instance. If trouM shows none of the four, no branch runs and trouPhone
        // keeps its image. trouM must hold a drawable when this runs.
        when {
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Le trou phone prend la couleur suivante (bleu -> rouge -> vert -> jaune -> bleu)
    private fun incorrectBoule( trouM: AppCompatImageView, trouPhone: AppCompatImageView){

        // Each branch picks the next index, wrapping yellow (3) back to 0; for example, a red ball
        // gives colorPhone[2], green.
        when {
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }
}
