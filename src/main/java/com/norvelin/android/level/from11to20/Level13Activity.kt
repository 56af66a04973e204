package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

// Declares the level's state fields and accessors, and the helper methods that pick the phone
// hole colour for a matching or non-matching ball.
class Level13Activity : AppCompatActivity(), View.OnTouchListener {

    private var sharedPref: SharedPreferences? = null

    private var editor: SharedPreferences.Editor? = null

    private var trouVide = 10

    private var bouleCorrecteP: Int = 0
    private var bouleCorrecteU: Int = 0

    private lateinit var mInterstitialAd : InterstitialAd

    var unlock: Boolean = false

    val time : Long = 15000

    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Index i pairs with entry i of imageViews and of each varianteNBoule. T1 sits last, so this
     * order must not be re-sorted by id name.
     */
    private var lien = intArrayOf(
        R.id.T0,
        R.id.T2,
        R.id.T3,
        R.id.T4,
        R.id.T5,
        R.id.T6,
        R.id.T7,
        R.id.T8,
        R.id.T9,
        R.id.T1)

    /**
     * Order is blue, red, green, yellow. correctBoule and incorrectBoule pick entries by position,
     * so reordering changes which colour each ball produces.
     */
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune)

    /**
     * Ten slots, one for each id in lien.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    /**
     * Each variant holds one ball drawable per hole, ten in all, matching the length of lien.
     */
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )

    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune
    )

    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune
    )

    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge
    )

    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert
    )

    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert
    )

    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu
    )

    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune
    )

    /**
     * Gives the phone hole the same colour as the ball in trouM. Drawables are matched by
     * constantState because getDrawable returns a new object on each call, while drawables loaded
     * from the same resource share one constant state. A ball drawable outside the four colours
     * matches no branch and leaves trouPhone unchanged.
     */
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {

        when (trouM.drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Gives the phone hole the next colour in colorPhone order, wrapping round: a blue ball shows
     * red, red shows green, green shows yellow and yellow shows blue, so it never shows the ball's
     * own colour.
     */
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        when (trouM.drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }

}
