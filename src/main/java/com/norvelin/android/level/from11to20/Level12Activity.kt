package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level12Activity : AppCompatActivity(), View.OnTouchListener {

    //creer un tableau pour tout regrouper et eviter les read only etc
    //**************************************************************
    private lateinit var mInterstitialAd: InterstitialAd
    //variable pour unlock l'ad
    var unlock = false
    // chrono et prefMAnager pour le global score
    val time: Long = 15 * 1000.toLong()
    /**
     * sharedPref and editor are lateinit, so they must be assigned before any use, or access
     * throws.
     */
    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    //*********************************************
    // Declaration des couleurs
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    //declaration variable pour les animations
    private var trouVide = 10
    private var bouleCorrecteU=0
    private var bouleCorrecteP=0
    // tableau contenant les id des vues des trous
    private var lien = intArrayOf(
        R.id.trou0, R.id.trou2,
        R.id.trou3, R.id.trou4,
        R.id.trou5, R.id.trou6,
        R.id.trou7, R.id.trou8,
        R.id.trou9, R.id.trou1
    )
    // tableau contenant les id des drawable des trous_phone
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )
    /**
     * Ten slots, the same length as lien and each variante array, so any index from 0 to 9 is
     * valid in all of them.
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
     * Like variante0Boule, this has ten entries whose first three share one colour. Variants are
     * paired by that colour: 0 and 1 blue, 2 and 3 yellow, 4 and 5 green, 6 and 7 red.
     */
    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,R.drawable.trou_m_vert, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge
    )

    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert
    )

    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,R.drawable.trou_m_bleu, R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu
    )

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
        // Each getDrawable call returns a new Drawable, so the match is on ConstantState, which
        // drawables loaded from the same resource share. trouM must already show a drawable,
        // because a null one throws here. If none of the four colours match, trouPhone keeps its
        // current image.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) run {
            // colorPhone is ordered bleu, rouge, vert, jaune, so index 0 is the blue phone hole.
            // These indexes must stay in step with that order.
            trouPhone.setImageDrawable(getDrawable(colorPhone.get(0)))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) run { trouPhone.setImageDrawable(getDrawable(colorPhone.get(1))) } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) run {
            trouPhone.setImageDrawable(getDrawable(colorPhone.get(2)))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) run {
        trouPhone.setImageDrawable(getDrawable(colorPhone.get(3)))
    }
    }

    //**************************************************************************************************
    // fonction pou copier la boule au dessus du trou avec une boule differente de la correcte
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Each colour moves one step along colorPhone: blue gives red, red gives green, green
        // gives yellow, yellow wraps to blue. For example, trou_m_vert gives index 3. The phone
        // hole therefore never gets the colour of trouM, and an unmatched drawable leaves it
        // unchanged.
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


}
