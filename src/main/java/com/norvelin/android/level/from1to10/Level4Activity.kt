package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

/**
 * Level screen whose correction step copies the colour shown in each trou_m hole onto the matching
 * trou_phone hole.
 */
class Level4Activity : AppCompatActivity() , View.OnTouchListener{
    private lateinit var mInterstitialAd:InterstitialAd
    //Attribut de classe
    private var bouleCorrecteP: Int = 0
    private var bouleCorrecteU: Int = 0
    private var sharedPref : SharedPreferences? = null
    private var editor : SharedPreferences.Editor? = null
    var unlock: Boolean = false
    private var trouVide: Int = 10
    val time: Long = 15000L
    /**
     * The four tags follow the same blue, red, green, yellow order as colorPhone.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"
    /**
     * Ten slots, the same count as the ten ids in lien and the ten entries in each variante array.
     */
    private var imageViews : Array<AppCompatImageView?> = arrayOfNulls<AppCompatImageView>(10)

    //Les tableaux de couleurs
    private var lien: IntArray = intArrayOf(R.id.trou_m_1, R.id.trou_m_2, R.id.trou_m_3, R.id.trou_m_4, R.id.trou_m_5, R.id.trou_m_6, R.id.trou_m_7, R.id.trou_m_8, R.id.trou_m_9, R.id.trou_m_main)
    /**
     * The order is blue, red, green, yellow. The correctBoule branches use index 0 for bleu, 1 for
     * rouge, 2 for vert and 3 for jaune, so reordering this array paints the wrong colour.
     */
    private var colorPhone: IntArray = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)



    /**
     * Each variante has ten entries, the same length as lien: two of one colour, then four of a
     * second, then four of a third. One of the four colours is left out of each.
     */
    internal var variante0Boule = intArrayOf( //var0
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert)

    internal var variante1Boule = intArrayOf( //var1
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert)

    internal var variante2Boule = intArrayOf( //var2
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge)

    internal var variante3Boule = intArrayOf( //var3
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu)

    internal var variante4Boule = intArrayOf( //var4
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu)

    internal var variante5Boule = intArrayOf( //var5
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune)

    internal var variante6Boule = intArrayOf( //var6
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune)

    internal var variante7Boule = intArrayOf( //var7
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert)

    // Fonction de Correction

    private fun correctBoule1(){
        // A fresh Drawable object is built on every load, so the check compares constantState,
        // which is shared by drawables loaded from the same resource. If the hole shows none of
        // the four colours, no branch matches and trou_phone_1 keeps its current image.
        if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[0]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[1]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[2]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Same colour mapping as correctBoule1, applied from trou_m_2 to trou_phone_2.
     */
    private fun correctBoule2(){
        if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[0]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[1]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[2]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Same colour mapping as correctBoule1, applied from trou_m_5 to trou_phone_5.
     */
    private fun correctBoule5(){
        if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[0]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[1]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[2]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Same colour mapping as correctBoule1, applied from trou_m_6 to trou_phone_6.
     */
    private fun correctBoule6(){
        if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[0]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[1]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[2]))
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
}
