package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level16Activity : AppCompatActivity(), View.OnTouchListener {

    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    private lateinit var mInterstitialAd : InterstitialAd

    private var bouleCorrecteP : Int = 0
    private var bouleCorrecteU : Int = 0

    private var trouVide = 10

    var unlock = false
    val time: Long = 15000


    //TAG FOUND LEBEL
    private var tagBlue = "BLEU"
    /**
     * Colours are tagged with these French names, which must match wherever tags are compared.
     */
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * There are ten position views, one per hole. imageViews and every variante array hold ten
     * entries in the same index order.
     */
    private var lien = intArrayOf(R.id.position1,R.id.position2,R.id.position3,R.id.position4,R.id.position5,R.id.position6,R.id.position7,R.id.position8,R.id.position9,R.id.position10)
    /**
     * The order is blue, red, green, yellow. correctBoule and incorrectBoule pick colours by
     * index, so reordering this array changes the colour each one shows.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu,R.drawable.trou_phone_rouge,R.drawable.trou_phone_vert,R.drawable.trou_phone_jaune)

    private var imageViews : Array<AppCompatImageView?> = arrayOfNulls(10)

    //Liste trou possible a 10 cases
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_bleu)
    /**
     * Each variante lists ten ball drawables. Entry i belongs to the hole at lien[i], so a
     * variante must keep exactly ten entries.
     */
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu)
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert)
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu)
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune)
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_rouge)
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu)
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune)

    // Shows on the phone hole the same colour as the hole's ball
    private fun correctBoule(trouM : AppCompatImageView, trouPhone: AppCompatImageView){
        // Drawables loaded from the same resource share one ConstantState, so this tells which
        // ball resource the hole shows. A hole showing none of the four leaves the phone hole
        // unchanged.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))

        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Shows on the phone hole the next colour after the hole's ball
    private fun incorrectBoule(trouM : AppCompatImageView, trouPhone: AppCompatImageView){
        // Moves one step along colorPhone's order and wraps at the end: blue gives red, red gives
        // green, green gives yellow, and yellow gives blue.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
        else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }
}
