package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

/**
 * Checks which coloured ball sits in each hole and shows the matching phone colour.
 */
class Level3Activity : AppCompatActivity(), View.OnTouchListener {
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Ten entries, in the same count as imageViews and each varianteNBoule array.
     */
    private var lien = intArrayOf(2131296594, 2131296596, 2131296597, 2131296598, 2131296599, 2131296600, 2131296601, 2131296602,
        2131296603, 2131296595)
    /**
     * Indexed as blue, red, green, yellow, the same order as the tag fields. The correctBoule
     * methods read indices 0 to 3 with that meaning, so reordering this array changes which phone
     * colour each ball shows.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune)
    /**
     * Ten slots, the same count as lien and as each varianteNBoule array, so one index can walk
     * all three together.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    /**
     * Each variant lists ten hole drawables: the first five share one ball colour and the last
     * five share a second. Eight variants cover eight colour pairs, for example blue then green
     * here.
     */
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert)
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge)
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune)
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert)
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge)
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu)
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert)
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge)

    private var editor: SharedPreferences.Editor? = null
    private var sharedPref: SharedPreferences? = null

    /**
     * Starts at 10, the same as the number of holes.
     */
    private var trouVide = 10
    private var bouleCorrecteP = 0
    private var bouleCorrecteU = 0

    /**
     * Copies the colour of the ball in trou_m_1 onto trou_phone_1. If the drawable matches none of
     * the four colours, trou_phone_1 keeps its current image. trou_m_1 must already hold a
     * drawable, because its constantState is read directly.
     */
    private fun correctBoule1(){

        // Drawables are compared by constantState rather than by identity. Each getDrawable call
        // returns a new Drawable object, while drawables loaded from the same resource share one
        // ConstantState. An equality check on the objects themselves would never match.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[0]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[1]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[2]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[3]))

    }
    /**
     * Same mapping as correctBoule1, applied from trou_m_2 to trou_phone_2.
     */
    private fun correctBoule2(){

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[0]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[1]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[2]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[3]))

    }
    /**
     * Same mapping as correctBoule1, applied from trou_m_5 to trou_phone_5.
     */
    private fun correctBoule5(){

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[0]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[1]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[2]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[3]))

    }
    /**
     * Same mapping as correctBoule1, applied from trou_m_6 to trou_phone_6.
     */
    private fun correctBoule6(){

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[0]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[1]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[2]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[3]))

    }

    var unlock = false

    val time = 15000L

    /**
     * lateinit, so it must be assigned before its first read, or the read throws.
     */
    private lateinit var mInterstitialAd: InterstitialAd
}
