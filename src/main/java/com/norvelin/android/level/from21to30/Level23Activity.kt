package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R
import com.norvelin.android.R.drawable.trou_m_bleu
import com.norvelin.android.R.drawable.trou_m_jaune
import com.norvelin.android.R.drawable.trou_m_rouge
import com.norvelin.android.R.drawable.trou_m_vert

// Colour-matching helpers compare the displayed ball drawable against the reference colours.
class Level23Activity : AppCompatActivity(), View.OnTouchListener {
    private lateinit var mInterstitialAd: InterstitialAd

    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    private var bouleCorrecteU: Int = 0
    /**
     * Starts at 10, the number of entries in lien, in imageViews and in each variante.
     */
    private var trouVide: Int = 10
    private var bouleCorrecteP: Int = 0
    var unlock: Boolean = false

    val time: Long = 15000

    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"

    // Which variante.
    private var randomDecision: Int = (Math.random() * (8 * 10)).toInt()

    // Array des ID levels.
    private var lien: IntArray = intArrayOf(
        /*1*/ R.id.activity30,
        /*2*/ R.id.activity21,
        /*3*/ R.id.activity22,
        /*4*/ R.id.activity23,
        /*5*/ R.id.activity24,
        /*6*/ R.id.activity25,
        /*7*/ R.id.activity26,
        /*8*/ R.id.activity27,
        /*9*/ R.id.activity28,
        /*10*/ R.id.activity29
    )

    // Array des drawable.
    private var colorPhone: IntArray = intArrayOf(
            R.drawable.trou_phone_bleu,
            R.drawable.trou_phone_rouge,
            R.drawable.trou_phone_vert,
            R.drawable.trou_phone_jaune
    )

    // Array imageView.
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls<AppCompatImageView>(10)

    // Contenu des variantes de boules
    internal var variante0Boule =
            intArrayOf(trou_m_bleu, trou_m_jaune, trou_m_bleu, trou_m_vert, trou_m_rouge, trou_m_vert, trou_m_rouge, trou_m_jaune, trou_m_vert, trou_m_bleu)
    /**
     * Like variante0Boule, this holds 10 entries, the size of imageViews.
     */
    internal var variante1Boule =
            intArrayOf(trou_m_bleu, trou_m_vert, trou_m_bleu, trou_m_jaune, trou_m_vert, trou_m_rouge, trou_m_jaune, trou_m_vert, trou_m_rouge, trou_m_jaune)
    internal var variante2Boule =
            intArrayOf(trou_m_jaune, trou_m_bleu, trou_m_jaune, trou_m_rouge, trou_m_vert, trou_m_bleu, trou_m_vert, trou_m_rouge, trou_m_jaune, trou_m_bleu)
    internal var variante3Boule =
            intArrayOf(trou_m_jaune, trou_m_rouge, trou_m_jaune, trou_m_bleu, trou_m_rouge, trou_m_bleu, trou_m_rouge, trou_m_vert, trou_m_vert, trou_m_jaune)
    internal var variante4Boule =
            intArrayOf(trou_m_vert, trou_m_bleu, trou_m_vert, trou_m_jaune, trou_m_rouge, trou_m_bleu, trou_m_rouge, trou_m_vert, trou_m_jaune, trou_m_jaune)
    internal var variante5Boule =
            intArrayOf(trou_m_vert, trou_m_rouge, trou_m_vert, trou_m_jaune, trou_m_bleu, trou_m_vert, trou_m_bleu, trou_m_rouge, trou_m_vert, trou_m_rouge)
    internal var variante6Boule =
            intArrayOf(trou_m_rouge, trou_m_bleu, trou_m_rouge, trou_m_vert, trou_m_vert, trou_m_bleu, trou_m_vert, trou_m_bleu, trou_m_rouge, trou_m_rouge)
    internal var variante7Boule =
            intArrayOf(trou_m_rouge, trou_m_rouge, trou_m_rouge, trou_m_vert, trou_m_bleu, trou_m_jaune, trou_m_vert, trou_m_rouge, trou_m_bleu, trou_m_vert)

    /**
     * Shows on trouPhone the phone drawable of the same colour as trouM.
     */
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Drawables loaded from the same resource share one constantState, so this compares by
        // resource rather than by instance. trouM must already show a drawable. If none of the
        // four colours match, trouPhone is left unchanged.
        if (trouM.drawable.constantState == resources.getDrawable(trou_m_bleu, theme).constantState) {
            // colorPhone indices 0 to 3 are bleu, rouge, vert and jaune. Both helpers rely on that
            // order.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Shows on trouPhone a colour other than trouM's. Each colour takes the next entry of
     * colorPhone, wrapping round: bleu to rouge, rouge to vert, vert to jaune, jaune to bleu.
     */
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        if (trouM.drawable.constantState == resources.getDrawable(trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }
}
