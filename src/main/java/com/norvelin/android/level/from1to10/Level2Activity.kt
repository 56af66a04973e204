package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

@Suppress("SameParameterValue")
class Level2Activity : AppCompatActivity(), View.OnTouchListener {
    private var bouleCorrecteP = 0
    private var bouleCorrecteU = 0
    private var trouVide = 10
    /**
     * Each variant gives the ball drawable for the ten holes, in the same order as lien: three
     * balls each of three colors, then a single ball of the fourth color last. Every row must keep
     * ten entries so it lines up with lien and imageViews.
     */
    private var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge)
    private var variante1Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu)
    private var variante2Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune)
    private var variante3Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)
    private var variante4Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert)
    private var variante5Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)
    private var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu)
    private var variante7Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert)
    /**
     * The index order is blue, red, green, yellow. The correctBoule functions pick entries by
     * these fixed indexes, so reordering this array swaps the colors they paint on the phone
     * holes.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)
    /**
     * Sized to match the ten ids in lien. Each slot stays null until a view is stored in it.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)
    private var lien = intArrayOf(R.id.trou_m_1, R.id.trou_m_2, R.id.trou_m_3, R.id.trou_m_4, R.id.trou_m_5, R.id.trou_m_6, R.id.trou_m_7, R.id.trou_m_8, R.id.trou_m_9, R.id.trou_m_10)
    val time: Long = 15000
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    var unlock:Boolean = false
    /**
     * These tags follow the same blue, red, green, yellow order as colorPhone.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    // Copies the ball color of hole 1 onto the matching phone hole.
    private fun correctBoule1() {
        // Drawables loaded from the same resource share one ConstantState, so comparing it shows
        // which ball resource the hole displays without comparing pixels. A fresh drawable is
        // loaded for each test only to read that state. Only the first matching color is applied.
        // If the hole shows none of the four ball drawables, the phone hole keeps its current
        // image.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            // Blue ball maps to colorPhone[0], the blue phone drawable.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[0]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            // Red ball maps to colorPhone[1].
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[1]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            // Green ball maps to colorPhone[2].
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[2]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            // Yellow ball maps to colorPhone[3].
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[3]))

        }
    }

    // Copies the ball color of hole 3 onto the matching phone hole.
    private fun correctBoule3() {
        // This uses the same ConstantState matching and index mapping as correctBoule1, applied to
        // hole 3.
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[0]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[1]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[2]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Copies the ball color of hole 5 onto the matching phone hole.
    private fun correctBoule5() {
        // This uses the same ConstantState matching and index mapping as correctBoule1, applied to
        // hole 5.
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[0]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[1]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[2]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Copies the ball color of hole 7 onto the matching phone hole.
    private fun correctBoule7() {
        // This uses the same ConstantState matching and index mapping as correctBoule1, applied to
        // hole 7.
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[0]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[1]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[2]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

}
