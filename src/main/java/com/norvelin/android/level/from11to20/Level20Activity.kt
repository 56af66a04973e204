package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

/**
 * Holds eight fixed ten-ball layouts, variante0Boule to variante7Boule, and maps a ball's colour
 * onto the matching phone-hole drawable.
 */
class Level20Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    private var editor: SharedPreferences.Editor? = null
    private var sharedPref: SharedPreferences? = null
    var unlock = false
    private var bouleCorrecteU = 0
    private var bouleCorrecteP = 0
    /**
     * Starts at 10, the same as the number of ids in lien.
     */
    private var trouVide = 10

    // TONS DE DECLARATION
    val time: Long = 15000 // 15 * 1000 ms = 15 sec

    // emplacement des boules R V B J
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    // Id du point verts
    private var lien = intArrayOf(
        R.id.trouM3,
        R.id.trouM6,
        R.id.trouM10,
        R.id.trouM11,
        R.id.trouM12,
        R.id.trouM14,
        R.id.trouM15,
        R.id.trouM17,
        R.id.trouM19,
        R.id.trouM8
    )

    // Trou phone
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )

    // Image View 
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls(10)

    // Variante
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert
    )
    /**
     * Like variante0Boule, every variante holds 10 ball drawables, the same count as lien and
     * imageViews.
     */
    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu
    )
    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune
    )
    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge
    )
    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert
    )
    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert
    )
    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )
    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune
    )

    // Shows on trouPhone the same colour as the ball in trouM
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Drawables loaded from the same resource share one ConstantState, so this equality tells
        // which ball resource trouM shows. If it shows none of the four, trouPhone keeps its
        // current image.
        if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            // colorPhone is ordered blue, red, green, yellow, and the indices here rely on that
            // order. Reordering the array would show the wrong colour.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Shows on trouPhone the next colour after the one of the ball in trouM
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Shifts one step along blue, red, green, yellow and back to blue. When a ball colour
        // matches, trouPhone therefore never shows that same colour. For example, a yellow ball
        // gives colorPhone[0], blue.
        if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            // Wraps from the last index, 3, back to 0.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }
}
