package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level5Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Starts at 10, equal to the number of holes in lien.
     */
    private var trouVide = 10
    private var sharedPref: SharedPreferences? = null
    private var bouleCorrecteU: Int = 0
    private var bouleCorrecteP: Int = 0
    private var editor: SharedPreferences.Editor? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    val time: Long = 15000 // 15 sec

    /**
     * Declared in the same colour order as colorPhone: bleu, rouge, vert, jaune.
     */
    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"
    /**
     * The ten hole view ids are in order, so hole n sits at index n-1. This array, imageViews and
     * every variante array must stay the same length of 10.
     */
    private var lien = intArrayOf(//element graphique
        R.id.trou_m_1,
        R.id.trou_m_2,
        R.id.trou_m_3,
        R.id.trou_m_4,
        R.id.trou_m_5,
        R.id.trou_m_6,
        R.id.trou_m_7,
        R.id.trou_m_8,
        R.id.trou_m_9,
        R.id.trou_m_10
    )

    /**
     * Index order is bleu 0, rouge 1, vert 2, jaune 3. The correctBoule methods pick entries by
     * these fixed indices, so reordering this array swaps the colours shown on the phone holes.
     */
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )

    /**
     * Parallel to lien, one slot per hole. Each slot is null until a view is stored in it.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    var unlock = false

    /**
     * Each variante array is indexed like lien, so entry i paints hole i+1. Every variante splits
     * the ten holes into 3, 4 and 3, for example variante0 has bleu on holes 1 to 3, vert on 4 to
     * 7 and jaune on 8 to 10. It uses three distinct colours and leaves one of the four out.
     */
    internal var variante0Boule = intArrayOf(//element graphique
        R.drawable.trou_m_bleu,  // 1
        R.drawable.trou_m_bleu,  // 2
        R.drawable.trou_m_bleu,  // 3
        R.drawable.trou_m_vert, // 4
        R.drawable.trou_m_vert,  // 5
        R.drawable.trou_m_vert, // 6
        R.drawable.trou_m_vert,  // 7
        R.drawable.trou_m_jaune, // 8
        R.drawable.trou_m_jaune, // 9
        R.drawable.trou_m_jaune  // 10
    )


    internal var variante1Boule = intArrayOf(//element graphique
        R.drawable.trou_m_jaune,  // 1
        R.drawable.trou_m_jaune,  // 2
        R.drawable.trou_m_jaune,  // 3
        R.drawable.trou_m_bleu, // 4
        R.drawable.trou_m_bleu,  // 5
        R.drawable.trou_m_bleu, // 6
        R.drawable.trou_m_bleu,  // 7
        R.drawable.trou_m_vert, // 8
        R.drawable.trou_m_vert, // 9
        R.drawable.trou_m_vert  // 10
    )
    internal var variante2Boule = intArrayOf(//element graphique
        R.drawable.trou_m_vert,  // 1
        R.drawable.trou_m_vert,  // 2
        R.drawable.trou_m_vert,  // 3
        R.drawable.trou_m_jaune, // 4
        R.drawable.trou_m_jaune,  // 5
        R.drawable.trou_m_jaune, // 6
        R.drawable.trou_m_jaune,  // 7
        R.drawable.trou_m_bleu, // 8
        R.drawable.trou_m_bleu, // 9
        R.drawable.trou_m_bleu  // 10
    )
    internal var variante3Boule = intArrayOf(//element graphique
        R.drawable.trou_m_rouge,  // 1
        R.drawable.trou_m_rouge,  // 2
        R.drawable.trou_m_rouge,  // 3
        R.drawable.trou_m_bleu, // 4
        R.drawable.trou_m_bleu,  // 5
        R.drawable.trou_m_bleu, // 6
        R.drawable.trou_m_bleu,  // 7
        R.drawable.trou_m_jaune, // 8
        R.drawable.trou_m_jaune, // 9
        R.drawable.trou_m_jaune  // 10
    )
    internal var variante4Boule = intArrayOf(//element graphique
        R.drawable.trou_m_vert,  // 1
        R.drawable.trou_m_vert,  // 2
        R.drawable.trou_m_vert,  // 3
        R.drawable.trou_m_bleu, // 4
        R.drawable.trou_m_bleu,  // 5
        R.drawable.trou_m_bleu, // 6
        R.drawable.trou_m_bleu,  // 7
        R.drawable.trou_m_rouge, // 8
        R.drawable.trou_m_rouge, // 9
        R.drawable.trou_m_rouge  // 10
    )
    internal var variante5Boule = intArrayOf(//element graphique
        R.drawable.trou_m_rouge,  // 1
        R.drawable.trou_m_rouge,  // 2
        R.drawable.trou_m_rouge,  // 3
        R.drawable.trou_m_jaune, // 4
        R.drawable.trou_m_jaune,  // 5
        R.drawable.trou_m_jaune, // 6
        R.drawable.trou_m_jaune,  // 7
        R.drawable.trou_m_bleu, // 8
        R.drawable.trou_m_bleu, // 9
        R.drawable.trou_m_bleu  // 10
    )
    internal var variante6Boule = intArrayOf(//element graphique
        R.drawable.trou_m_bleu,  // 1
        R.drawable.trou_m_bleu,  // 2
        R.drawable.trou_m_bleu,  // 3
        R.drawable.trou_m_vert, // 4
        R.drawable.trou_m_vert,  // 5
        R.drawable.trou_m_vert, // 6
        R.drawable.trou_m_vert,  // 7
        R.drawable.trou_m_rouge, // 8
        R.drawable.trou_m_rouge, // 9
        R.drawable.trou_m_rouge  // 10
    )
    internal var variante7Boule = intArrayOf(//element graphique
        R.drawable.trou_m_jaune,  // 1
        R.drawable.trou_m_jaune,  // 2
        R.drawable.trou_m_jaune,  // 3
        R.drawable.trou_m_rouge, // 4
        R.drawable.trou_m_rouge,  // 5
        R.drawable.trou_m_rouge, // 6
        R.drawable.trou_m_rouge,  // 7
        R.drawable.trou_m_vert, // 8
        R.drawable.trou_m_vert, // 9
        R.drawable.trou_m_vert  // 10
    )


    // Copies the colour of hole 3 onto phone hole 3
    private fun correctBoule3() {
        // getDrawable builds a new Drawable on each call, so instances never compare equal.
        // Drawables loaded from the same resource share a ConstantState, so this comparison tells
        // which colour resource hole 3 shows. If none of the four matches, the phone hole keeps
        // its current image. The view must be an AppCompatImageView that already holds a drawable.
        if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {//bleu

            (findViewById(R.id.trou_phone_3) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[0]
                )
            )

        } else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {//rouge

            (findViewById(R.id.trou_phone_3) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[1]
                )
            )

        } else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {//vert

            (findViewById(R.id.trou_phone_3) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[2]
                )
            )

        } else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {//jaune

            (findViewById(R.id.trou_phone_3) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[3]
                )
            )

        }

    }

    // Copies the colour of hole 4 onto phone hole 4
    private fun correctBoule4() {
        // This is the same ConstantState match as for hole 3, reading trou_m_4 and writing
        // trou_phone_4. It also leaves the phone hole unchanged when no colour matches.
        if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {//bleu

            (findViewById(R.id.trou_phone_4) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[0]
                )
            )

        } else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {//rouge

            (findViewById(R.id.trou_phone_4) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[1]
                )
            )

        } else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {//vert

            (findViewById(R.id.trou_phone_4) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[2]
                )
            )

        } else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {//jaune

            (findViewById(R.id.trou_phone_4) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[3]
                )
            )

        }

    }

}
