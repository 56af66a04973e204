package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

// Activity for level 25. It holds the level's state, the colour and resource tables for the tiles,
// the tile variant arrays, and helpers that pick the phone colour matching a tile.
class Level25Activity : AppCompatActivity(), View.OnTouchListener {

    var unlock = false
    val time = 15000L
    private var bouleCorrecteU : Int = 0
    private var bouleCorrecteP : Int = 0

    private var trouVide = 10

    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Math.random() is in [0, 1), so this is 0..59. For example, 0.999 * 60 = 59.94 truncates to
     * 59.
     */
    private var randomDecision = (Math.random() * 60).toInt()

    /**
     * Ten ids, ordered 1 to 9 and then 0. The count matches imageViews and each variant array.
     */
    private var lien : IntArray = intArrayOf(
        R.id.trouVide1,
        R.id.trouVide2,
        R.id.trouVide3,
        R.id.trouVide4,
        R.id.trouVide5,
        R.id.trouVide6,
        R.id.trouVide7,
        R.id.trouVide8,
        R.id.trouVide9,
        R.id.trouVide0)

    /**
     * Order is blue, red, green, yellow. Both helpers index this array by that order, so
     * reordering it breaks the matching and the shift.
     */
    private var colorPhone : IntArray = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune)

    /**
     * One slot per id in lien. Every slot stays null until a view is stored in it.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView?>(10)

    private lateinit var mInterstitialAd : InterstitialAd

    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    // Shows the phone hole in the same colour as the tile.
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {

        // Drawables loaded from the same resource share one ConstantState, so comparing it tells
        // which tile resource the view shows. If no branch matches, trouPhone keeps its current
        // image.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }

    }

    // Shows the phone hole in the next colour after the tile's, so it does not match.
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {

        // Each colour maps to the next one in colorPhone order, wrapping at the end: blue gives
        // red, red gives green, green gives yellow, and yellow gives blue. The phone hole can
        // therefore never match the tile.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }

    }

    /**
     * Each variant holds exactly ten tile resources, matching the ten entries of lien. Only the
     * four trou_m colours appear, so every entry hits a branch in correctBoule and incorrectBoule.
     */
    internal var variante0Boule =  intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_vert)

    internal var variante1Boule =  intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu)

    internal var variante2Boule =  intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_bleu)

    internal var variante3Boule =  intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_vert)

    internal var variante4Boule =  intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_bleu)

    internal var variante5Boule =  intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu)

    internal var variante6Boule =  intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge)

    internal var variante7Boule =  intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_vert)

}
