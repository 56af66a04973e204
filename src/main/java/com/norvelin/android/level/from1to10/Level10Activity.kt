package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

/**
 * Level 10 screen. It acts as its own touch listener, so touch handling for its views goes through
 * this class.
 */
class Level10Activity : AppCompatActivity(), View.OnTouchListener {

    private lateinit var mInterstitialAd: InterstitialAd

    var unlock: Boolean = false

    /**
     * Starts at 10, the same as the number of ball holes in the arrays below.
     */
    private var trouVide: Int = 10

    val time: Long = 15000L

    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"

    /**
     * Ten entries, matching the size of imageViews and of each variant array.
     */
    private var lien: IntArray = intArrayOf(
            2131296594,
            2131296596,
            2131296597,
            2131296598,
            2131296599,
            2131296600,
            2131296601,
            2131296602,
            2131296603,
            2131296595
    )

    // Phone hole drawables, indexed blue, red, green, yellow
    private var colorPhone: IntArray = intArrayOf(
            R.drawable.trou_phone_bleu,
            R.drawable.trou_phone_rouge,
            R.drawable.trou_phone_vert,
            R.drawable.trou_phone_jaune
    )

    /**
     * Ten nullable slots that start empty. Any read must allow for null until a slot is filled.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)
    private var bouleCorrecteP: Int = 0
    private var bouleCorrecteU: Int = 0

    /**
     * Each variant has 10 entries, one per ball hole. It holds four balls of one colour, four of a
     * second colour, and one ball each of the remaining two, so 4 + 4 + 1 + 1 = 10. All eight
     * variants keep this layout. Their length must stay equal to the 10 slots of imageViews and
     * lien.
     */
    internal var variante0Boule = intArrayOf(
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge
    )

    internal var variante1Boule = intArrayOf(
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune
    )

    internal var variante2Boule = intArrayOf(
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge
    )

    internal var variante3Boule = intArrayOf(
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu
    )

    internal var variante4Boule = intArrayOf(
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge
    )

    internal var variante5Boule = intArrayOf(
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune
    )

    internal var variante6Boule = intArrayOf(
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert
    )

    internal var variante7Boule = intArrayOf(
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune
    )

    /**
     * Null until assigned, so every use needs a null check or a safe call.
     */
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    // Copies the colour of ball hole 1 onto phone hole 1
    private fun correctBoule1() {
        // Drawables from the same resource share a ConstantState, so comparing constantState
        // identifies which image the view shows. Comparing the Drawable objects themselves would
        // not match, because each getDrawable call returns a new instance. The hole must already
        // hold a drawable, or the .constantState access fails.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            // The colorPhone indexes follow the check order: blue 0, red 1, green 2, yellow 3.
            // Reordering colorPhone without changing these indexes would put the wrong colour on
            // the phone.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
                    findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    // If the ball hole shows none of the four colours, phone hole 1 keeps whatever
                    // it showed before.
                    if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
                        findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }

    /**
     * Same blue, red, green, yellow mapping as correctBoule1, applied from trou_m_2 to
     * trou_phone_2. Unmatched colours leave the phone hole unchanged.
     */
    private fun correctBoule2() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
                    findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }

    /**
     * Same mapping as correctBoule1, applied from trou_m_3 to trou_phone_3.
     */
    private fun correctBoule3() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
                    findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }

    /**
     * Same mapping as correctBoule1, applied from trou_m_6 to trou_phone_6.
     */
    private fun correctBoule6() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[0]))
        } else {
            if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[1]))
            } else {
                if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
                    findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[2]))
                } else {
                    if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
                        findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[3]))
                    }
                }
            }
        }
    }
}
