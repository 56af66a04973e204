package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level18Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Slot order is not numeric: trou_2 sits last, at index 9, so an index into this array is not
     * the hole number minus one.
     */
    private var lien = intArrayOf(
        R.id.trou_1,
        R.id.trou_3,
        R.id.trou_4,
        R.id.trou_5,
        R.id.trou_6,
        R.id.trou_7,
        R.id.trou_8,
        R.id.trou_9,
        R.id.trou_10,
        R.id.trou_2
    )
    /**
     * 10 is one past the last valid index of lien and imageViews, so this value cannot be used to
     * index them directly.
     */
    private var trouVide = 10

    /**
     * Sized to match lien. Every varianteNBoule array also holds 10 entries, one per slot, and the
     * three lengths must stay equal.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    private var editor: SharedPreferences.Editor? = null
    private var sharedPref: SharedPreferences? = null

    private var bouleCorrecteP = 0
    private var bouleCorrecteU = 0
    /**
     * The order is blue, red, green, yellow. correctBoule uses the same index for each colour, and
     * incorrectBoule depends on this order to step to the next colour.
     */
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )
    //référence des variantes des boules
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu
    )
    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu
    )
    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )
    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )
    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune
    )
    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu
    )
    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge
    )
    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge
    )

    // Shows on the phone hole the same colour as the board hole
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Colours are matched by ConstantState, which drawables loaded from the same resource
        // share. A drawable that matches none of the four colours leaves trouPhone unchanged.
        if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }

    }

    // Shows on the phone hole the next colour after the board hole's one
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Each board colour maps one index further along colorPhone. For example, blue (0) shows
        // red (1), and green (2) shows yellow (3).
        if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {
            // Yellow wraps around to index 0, which is blue, so each board colour always gets a
            // phone colour different from its own.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }

    }


    var unlock = false
    private lateinit var mInterstitialAd: InterstitialAd
    val time: Long = 15000
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

}
