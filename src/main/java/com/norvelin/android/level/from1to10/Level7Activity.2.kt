package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level7Activity : AppCompatActivity(), View.OnTouchListener {
    private var bouleCorrecteP = 0
    private var bouleCorrecteU = 0
    private lateinit var mInterstitialAd: InterstitialAd

    private var trouVide = 10

    var unlock = false
    val time: Long = 15000

    /**
     * Nullable until the activity assigns it, so every use has to handle null.
     */
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null


    /**
     * One string tag for each of the four colours, in the same blue, red, green, yellow order as
     * colorPhone.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Ten hole ids listed as 2, 4 to 11 and then 3, so position in this array is not the hole
     * number. trou_m_1 is not in the list and is read directly by correctBoule1.
     */
    private var lien = intArrayOf(
        R.id.trou_m_2,
        R.id.trou_m_4,
        R.id.trou_m_5,
        R.id.trou_m_6,
        R.id.trou_m_7,
        R.id.trou_m_8,
        R.id.trou_m_9,
        R.id.trou_m_10,
        R.id.trou_m_11,
        R.id.trou_m_3
    )

    // Phone hole drawables, in the order blue, red, green, yellow
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )
    /**
     * Sized to match lien, so each slot can hold the view for the id at the same position.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    /**
     * Each variant holds ten boule drawables, one per entry in lien: two of each of three colours
     * and four of the last. Here that is two blue, two yellow, two green and four red.
     */
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge
    )
    /**
     * Two blue, two green, two red and four yellow.
     */
    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune
    )
    /**
     * Two yellow, two green, two red and four blue.
     */
    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu
    )
    /**
     * Two yellow, two blue, two green and four red.
     */
    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge
    )
    /**
     * Two green, two red, two blue and four yellow.
     */
    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune
    )
    /**
     * Two green, two blue, two red and four yellow.
     */
    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune
    )
    /**
     * Two red, two yellow, two blue and four green.
     */
    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert
    )
    /**
     * Two red, two blue, two yellow and four green.
     */
    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert
    )

    // Tints the phone hole with the colour of the boule in the matching hole
    private fun correctBoule1() {
        // A freshly loaded drawable never equals the view's drawable by reference, so the check
        // compares constant states instead, which drawables inflated from the same resource share.
        // This tells which boule resource the hole shows without keeping a separate colour field.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            // The branches map blue, red, green and yellow to colorPhone indexes 0 to 3.
            // Reordering colorPhone or these branches would tint the phone hole with the wrong
            // colour.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            // If the hole shows none of the four boule drawables, no branch runs and the phone
            // hole keeps whatever image it had before.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same check as correctBoule1, but it reads trou_m_3 and tints trou_phone_3 with the same
     * colour-to-index mapping.
     */
    private fun correctBoule3() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same check as correctBoule1, but it reads trou_m_4 and tints trou_phone_4.
     */
    private fun correctBoule4() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same check as correctBoule1, but it reads trou_m_6 and tints trou_phone_6.
     */
    private fun correctBoule6() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    }
