package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level14Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Null until assigned, so every use must handle null.
     */
    private var sharedPref: SharedPreferences? = null


    /**
     * Null until assigned, like sharedPref.
     */
    private var editor: SharedPreferences.Editor?=null
    /**
     * Starts at 0.
     */
    private var bouleCorrecteP: Int = 0
    /**
     * Starts at 0.
     */
    private var bouleCorrecteU: Int = 0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mInterstitialAd: InterstitialAd
    var unlock:Boolean=false
    //Variable timer
    val time: Long = 15000

    /**
     * Colour names kept as text in French, in the same order as colorPhone only for blue, red,
     * green and yellow.
     */
    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"
    //tableau pour stocker les resultat des différente réponse phone
    private var  lien = intArrayOf(
            R.id.trou_one_phone,
            R.id.trou_two_phone,
            R.id.trou_fou_phone,
            R.id.trou_five_phone,
            R.id.trou_six_phone,
            R.id.trou_sept_phone,
            R.id.trou_huit_phone,
            R.id.trou_neuf_phone,
            R.id.trou_dix_phone,
            R.id.trou_fout_phone)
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

        // Comparing constant states matches images loaded from the same drawable resource, even
        // though each getDrawable call returns a new Drawable object. If trouM shows none of the
        // four colours, trouPhone is left unchanged. A null drawable in trouM throws here.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {

            // colorPhone holds blue, red, green and yellow at indexes 0 to 3. Each branch here
            // copies the same colour index, so trouPhone repeats trouM.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {

            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {

            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {

            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    // methode permettant de controller les images entre elles pour comparer l'incorrection
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {

        // Each colour maps to the next one in colorPhone (blue to red, red to green, green to
        // yellow, yellow to blue), so the phone hole always gets a colour other than the one in
        // trouM.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {

            // Index 1 is red, shown in place of blue.
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {

            // Index 2 is green, shown in place of red.
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {

            // Index 3 is yellow, shown in place of green.
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {

            // Yellow wraps round to index 0 so the shift stays a full cycle over the four colours.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }
}
