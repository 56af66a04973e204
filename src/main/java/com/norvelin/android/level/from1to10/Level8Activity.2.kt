package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level8Activity : AppCompatActivity(), View.OnTouchListener {
    private var bouleCorrecteP: Int = 0
    private var bouleCorrecteU: Int = 0

    var unlock = false

    private lateinit var editor: SharedPreferences.Editor
    private lateinit var sharedPref: SharedPreferences
    private lateinit var mInterstitialAd: InterstitialAd

    private var trouVide: Int = 10
    val time: Long = 15000
    /**
     * The four tags follow the colorPhone order: blue, red, green, yellow.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"
    /**
     * The order is not numeric. Index 0 is trou_m_1, indices 1 to 8 are trou_m_3 to trou_m_10, and
     * index 9 is trou_m_2. Code that indexes lien by hole number must account for this.
     */
    private var lien = intArrayOf(
        R.id.trou_m_1,
        R.id.trou_m_3,
        R.id.trou_m_4,
        R.id.trou_m_5,
        R.id.trou_m_6,
        R.id.trou_m_7,
        R.id.trou_m_8,
        R.id.trou_m_9,
        R.id.trou_m_10,
        R.id.trou_m_2,

        )
    /**
     * The order blue, red, green, yellow matches tagBlue, tagRed, tagGreen and tagYellow. It is
     * also the branch order in each correctBoule method.
     */
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )
    /**
     * This holds 10 slots, the same length as lien and each variante array. Slots stay null until
     * they are filled.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)
    /**
     * Each variant holds exactly 10 entries using three colours in a two, six, two pattern. For
     * example, this one is 2 blue, 6 red and 2 green. Changing the length breaks the match with
     * lien and imageViews.
     */
    private var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
    )
    /**
     * This variant has 2 blue, 6 yellow and 2 red.
     */
    private var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
    )
    /**
     * This variant has 2 yellow, 6 blue and 2 green.
     */
    private var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
    )
    /**
     * This variant has 2 yellow, 6 red and 2 blue.
     */
    private var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
    )
    /**
     * This variant has 2 green, 6 blue and 2 red.
     */
    private var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
    )
    /**
     * This variant has 2 green, 6 red and 2 blue.
     */
    private var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
    )
    /**
     * This variant has 2 red, 6 green and 2 yellow.
     */
    private var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
    )
    /**
     * This variant has 2 red, 6 yellow and 2 green.
     */
    private var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
    )

    // Shows on the phone hole the colour of the ball that sits in the matching hole.
    private fun correctBoule1() {
        // Matching compares ConstantState because each getDrawable call returns a new Drawable
        // object, while drawables loaded from the same resource share one ConstantState. Comparing
        // the Drawable objects directly would never match. If the hole shows none of the four
        // colours, no branch runs and the phone hole keeps its current image.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            // The index comes from colorPhone's fixed order: 0 blue, 1 red, 2 green, 3 yellow.
            // Reordering colorPhone changes the colour shown in every correctBoule method.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * This applies the same colour mapping as correctBoule1, reading trou_m_2 and writing
     * trou_phone_2. The branch order and colorPhone indices must stay in step with correctBoule1.
     */
    private fun correctBoule2() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * This applies the same mapping for hole 5. A ball with an unmatched drawable leaves
     * trou_phone_5 unchanged.
     */
    private fun correctBoule5() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * This applies the same mapping for hole 6. A ball with an unmatched drawable leaves
     * trou_phone_6 unchanged.
     */
    private fun correctBoule6() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

}
