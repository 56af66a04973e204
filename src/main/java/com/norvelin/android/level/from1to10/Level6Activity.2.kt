package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level6Activity : AppCompatActivity(), View.OnTouchListener {

    val time : Long = 15000

    private lateinit var mInterstitialAd: InterstitialAd
    var unlock = false

    /**
     * Starts at 10, the same as the number of entries in lien.
     */
    private var trouVide = 10
    /**
     * Null until assigned; both the preferences and their editor are nullable, so uses need a null
     * check.
     */
    private var sharedPref : SharedPreferences? = null
    private var editor : SharedPreferences.Editor? = null
    private var bouleCorrecteP = 0
    private var bouleCorrecteU = 0

    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"
    /**
     * Ten view ids, the same count as imageViews and as each variante array, so one index can
     * address all of them.
     */
    private var lien =
        intArrayOf(R.id.moitierTrou1, R.id.moitierTrou2M1, R.id.moitierTrou3M1, R.id.moitierTrou4M1,
            R.id.moitierTrou5M1, R.id.moitierTrou6M1, R.id.moitierTrou7M1, R.id.moitierTrou8M1,
            R.id.moitierTrou9M1, R.id.moitierTrou10M1)
    /**
     * Index order is blue, red, green, yellow, the same order as the tags above. The correctBoule
     * functions rely on it: a blue slot maps to index 0 and a yellow slot to index 3.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)

    /**
     * Ten nullable slots that start empty and stay null until filled, so reads must handle null.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    /**
     * Each variante array holds ten entries, as many as lien and imageViews, and follows one
     * pattern: four of one colour, five of a second, then one of a third. For example,
     * variante0Boule is four blue, five yellow and one green.
     */
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu)
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_jaune)
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu)
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge)
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune)
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)

    // Copies the colour found in a slot onto the matching slot of the phone picture
    private fun correctBoule1() {
        // Drawables loaded from the same resource share one ConstantState, so comparing
        // constantState tells whether slot 1 shows that resource even though getDrawable returns a
        // fresh Drawable on each call. If slot 1 shows none of the four trou_m_ images, no branch
        // matches and trou_phone_1 keeps its current image.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            // The phone image is fetched with getDrawable on each call, so every branch installs a
            // fresh Drawable from colorPhone.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same mapping as correctBoule1, applied from trou_m_2 to trou_phone_2; the branches test
     * blue, red, green, yellow in the order of colorPhone.
     */
    private fun correctBoule2() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same mapping as correctBoule1, applied from trou_m_5 to trou_phone_5.
     */
    private fun correctBoule5() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same mapping as correctBoule1, applied from trou_m_6 to trou_phone_6.
     */
    private fun correctBoule6() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

}
