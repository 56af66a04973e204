package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

class Level30Activity : AppCompatActivity(), View.OnTouchListener {

    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private var bouleCorrecteU = 0
    private var bouleCorrecteP = 0
    private var trouVide = 10
    var finished = false
    val time =15000L
    //chaines de caractères des couleurs
    private var tagBlue = "BLEU"
    private var tagRed= "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"
    /**
     * Picked once per activity instance, in the range 0 to 49 inclusive.
     */
    private var randomDecision=(Math.random()*50).toInt()
    //id des trous des téléphones
    private var lien = intArrayOf(R.id.trouP0,R.id.trouP2,
        R.id.trouP3,R.id.trouP4,R.id.trouP5,R.id.trouP6,R.id.trouP7,
        R.id.trouP8,R.id.trouP9,R.id.trouP1)
    //variable contenant l'id des drawables/images utilisés
    private var colorPhone= intArrayOf(R.drawable.trou_phone_bleu,R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,R.drawable.trou_phone_jaune)

    /**
     * One slot per hole, matching the 10 ids in lien and the 10 entries of each variante array.
     */
    private var imageViews=arrayOfNulls<AppCompatImageView>(10)
    //les huit variantes possibles de disposition des trous(ordre des trous)
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert)
    /**
     * Every variante holds exactly 10 entries, one per hole in lien order. Changing the length
     * would break index alignment with lien and imageViews.
     */
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu)
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_rouge, R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert)
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert,R.drawable.trou_m_bleu, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune)
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_vert)
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge,R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_vert)

    /**
     * Copies the colour of trouM onto trouPhone. colorPhone indices 0 to 3 follow the order blue,
     * red, green, yellow. A drawable matching none of the four leaves trouPhone unchanged.
     */
    private fun correctBoule(trouM:AppCompatImageView,trouPhone:AppCompatImageView){
        // Comparing constantState identifies which resource the image came from, since drawables
        // loaded from the same resource share one ConstantState. A tinted or mutated drawable
        // would match nothing.
        if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[0]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[1]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[2]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[3]))
        }
    }

    /**
     * Each colour maps to the next one in colorPhone (blue to red, red to green, green to yellow,
     * yellow to blue), so the phone hole never shows the colour of its trouM. A drawable matching
     * none of the four leaves trouPhone unchanged.
     */
    private fun incorrectBoule(trouM:AppCompatImageView,trouPhone:AppCompatImageView){
        if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[1]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[2]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[3]))
        }
        else if(trouM.drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            trouPhone.setImageDrawable(this.getDrawable(colorPhone[0]))
        }
    }

}
