package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level15Activity : AppCompatActivity(), View.OnTouchListener {


    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * Each variant has 10 entries. Entries 5 to 9 repeat entries 0 to 4, and entry 4 repeats entry
     * 3, so all four colours appear in each half.
     */
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge)
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_vert)
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge)
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_vert)
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu)
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune)
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu)
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune)

    private var bouleCorrecteP = 0
    private var bouleCorrecteU = 0

    var unlock = false
    private var trouVide = 10

    val time = 15000.toLong()

    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Index 0 is the background, 1 to 4 are the phone holes in the same colour order as
     * colorPhone, 5 to 8 are the trou_m holes, and 9 is the empty hole.
     */
    private var lien = intArrayOf(R.id.imageFond4,R.id.trouPhoneBleu,R.id.trouPhoneRouge,R.id.trouPhoneVert,R.id.trouPhoneJaune,R.id.trou1_m,R.id.trou2_m,R.id.trou3_m,R.id.trou4_m,R.id.trouVide)
    /**
     * Order is blue, red, green, yellow. The indexes used in correctBoule and incorrectBoule
     * depend on it, and so does the order of the phone-hole ids in lien.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu,R.drawable.trou_phone_rouge,R.drawable.trou_phone_vert,R.drawable.trou_phone_jaune)

    /**
     * Sized from lien so that each view shares its id's index. Entries stay null until filled.
     */
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls(lien.size)

    // Shows on the phone hole the same colour as the ball in trouM
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView){
        // Each getDrawable call returns a new Drawable, so colours are matched by constantState,
        // which is shared by drawables loaded from the same resource. If trouM shows none of the
        // four ball drawables, trouPhone is left unchanged.
        when {
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Shows on the phone hole the colour following the ball's colour in trouM
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView){
        // The wrong colour is the next one in colorPhone order, wrapping around: blue shows red,
        // red shows green, green shows yellow, and yellow shows blue.
        when {
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
            trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }

}
