package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level29Activity : AppCompatActivity(), View.OnTouchListener {
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var trouVide: Int = 10
    val time: Long = 15000
    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"

    /**
     * Ten hole view ids. A position here lines up with the same position in imageViews and in
     * every varianteNBoule array.
     */
    private var lien: IntArray = intArrayOf(
            R.id.trouM1P,      // 0
            R.id.trouM2P,      // 1
            R.id.trouM3P,      // 2
            R.id.trouM4P,      // 3
            R.id.trouM5P,      // 4
            R.id.trouM6P,      // 5
            R.id.trouM7P,      // 6
            R.id.trouM8P,      // 7
            R.id.trouM9P,      // 8
            R.id.trouM10P)     // 9

    /**
     * The order blue, red, green, yellow is relied on by index in correctBoule and incorrectBoule.
     * Reordering it changes which colour counts as correct and which comes next.
     */
    private var colorPhone: IntArray = intArrayOf(
            R.drawable.trou_phone_bleu,     //0
            R.drawable.trou_phone_rouge,    //1
            R.drawable.trou_phone_vert,     //2
            R.drawable.trou_phone_jaune)    //3
    /**
     * Sized to match the ten entries of lien.
     */
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls(10)

    /**
     * Each variante array holds exactly ten trou_m colours, one per hole in lien order. Only these
     * four trou_m drawables are recognised by correctBoule and incorrectBoule.
     */
    internal var variante0Boule: IntArray = intArrayOf(
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge)
    internal var variante1Boule: IntArray = intArrayOf(
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert)
    internal var variante2Boule: IntArray = intArrayOf(
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert)
    internal var variante3Boule: IntArray = intArrayOf(
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert)
    internal var variante4Boule: IntArray = intArrayOf(
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu)
    internal var variante5Boule: IntArray = intArrayOf(
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune)
    internal var variante6Boule: IntArray = intArrayOf(
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert)
    internal var variante7Boule: IntArray = intArrayOf(
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert)
    /**
     * Math.random() is in [0, 1), so this is 0 to 49 inclusive. It is drawn once, when the
     * activity instance is created.
     */
    private var randomDecision: Int = ((Math.random() * 50).toInt())
    var unlock: Boolean = false
    private var bouleCorrecteP: Int = 0
    private var bouleCorrecteU: Int = 0
    private lateinit var mInterstitialAd: InterstitialAd

    // Shows the phone hole in the same colour as the given hole
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Drawables loaded from the same resource share one constant state, so comparing it tells
        // which trou_m colour the hole shows. If none of the four matches, trouPhone keeps its
        // current image.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Shows the phone hole in the next colour after the given hole's colour
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // This shifts each colour one step along colorPhone, wrapping at the end: blue gives red,
        // red gives green, green gives yellow, yellow gives blue. The phone hole therefore never
        // shows the matching colour.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }

}
