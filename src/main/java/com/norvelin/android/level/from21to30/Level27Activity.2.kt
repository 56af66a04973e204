package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

/**
 * Level screen that handles its own touch events; the ball holes and the phone holes are both
 * AppCompatImageView.
 */
class Level27Activity : AppCompatActivity(), View.OnTouchListener {

    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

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
    private var randomDecision = (Math.random() * 50).toInt()



    // TABLEAUX POUR FAIRE FONCTIONENR LE JEU
    private var lien = intArrayOf(R.id.TrouM1, R.id.TrouM3, R.id.TrouM4, R.id.TrouM5, R.id.TrouM6, R.id.TrouM7, R.id.TrouM8, R.id.TrouM9, R.id.TrouM10, R.id.TrouM2)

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
}
