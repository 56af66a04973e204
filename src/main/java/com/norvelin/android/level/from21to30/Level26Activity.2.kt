package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

class Level26Activity : AppCompatActivity(), View.OnTouchListener {

    private var bouleCorrecteP = 0
    private var bouleCorrecteU = 0
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var sharedPref: SharedPreferences
    var unlock = false

    /**
     * Starts at 10, the number of slots in imageViews.
     */
    private var trouVide = 10
    val time = 15000L
    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"
    /**
     * Math.random() is in [0, 1), so after scaling by 50 and truncating, the value is between 0
     * and 49 inclusive.
     */
    private var randomDecision = (Math.random() * 50).toInt()
    /**
     * Holds ten values, as many as imageViews has slots.
     */
    private var lien = intArrayOf(
        2131296594, 2131296596, 2131296597, 2131296598, 2131296599, 2131296600, 2131296601, 2131296602,
        2131296603, 2131296595
    )
    /**
     * Order is blue, red, green, yellow; correctBoule and incorrectBoule pick entries by index, so
     * reordering changes the colours they show.
     */
    private var colorPhone: IntArray = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)

    /**
     * Ten slots, matching the ten entries of each varianteNBoule array and of lien.
     */
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls(10)

    /**
     * Each variante array lists ten ball drawables, one per slot; every entry must be one of the
     * four trou_m drawables or correctBoule and incorrectBoule leave the phone hole unchanged.
     */
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert
    )

    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune
    )

    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune
    )

    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )

    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu
    )

    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge
    )

    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge
    )

    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert
    )

    // Shows on the phone hole the same colour as the ball.
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Drawables loaded from the same resource share one ConstantState, so comparing states
        // tells which ball resource the view shows. If none of the four matches, trouPhone keeps
        // its current image.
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

    // Shows on the phone hole the colour following the ball's one (blue, red, green, yellow, then blue again).
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // The index is the ball's colorPhone index plus one, wrapping at four: blue 0 gives red 1,
        // and yellow 3 gives blue 0.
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
