package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

class Level28Activity : AppCompatActivity(), View.OnTouchListener {

    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Math.random() is in [0, 1), so this yields 0 to 49 inclusive. It is drawn once for each
     * activity instance.
     */
    private var randomDecision = (Math.random() * 50).toInt()
    /**
     * Holds ten ids, matching the ten slots of imageViews and the ten entries of each variante
     * array. Each index pairs a view with the drawable at the same index, so the order must stay
     * in step.
     */
    private var lien = intArrayOf(R.id.image00, R.id.image10, R.id.image11, R.id.image12, R.id.image13,
                    R.id.image14, R.id.image15, R.id.image16, R.id.image17,  R.id.image01)
    //case on the hole  : (image00), (image10), (image11), (image12), (image13), (image14), (image15), (image16), (image17), (image01)

    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge,R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)

    /**
     * Slots start as null, so each needs a view assigned before it is read.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10) //array of 10 AppCompatImageView

    /**
     * Each variante must keep exactly ten entries, one per id in lien.
     */
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable
            .trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_rouge, R.drawable
            .trou_m_rouge, R.drawable.trou_m_vert,R.drawable.trou_m_bleu, R.drawable.trou_m_vert)
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable
            .trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,R.drawable.trou_m_bleu, R.drawable
            .trou_m_rouge, R.drawable.trou_m_jaune,R.drawable.trou_m_vert, R.drawable.trou_m_jaune)
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable
            .trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable
            .trou_m_rouge, R.drawable.trou_m_jaune,R.drawable.trou_m_vert, R.drawable.trou_m_jaune)
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable
            .trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_jaune, R.drawable
            .trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_vert, R.drawable.trou_m_jaune )

    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable
            .trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_jaune, R.drawable
            .trou_m_rouge, R.drawable.trou_m_rouge,R.drawable.trou_m_vert, R.drawable.trou_m_bleu)
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable
            .trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable
            .trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)

    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable
            .trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable
            .trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,R.drawable.trou_m_bleu)
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable
            .trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable
            .trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune)

    private var trouVide = Integer.valueOf(10)

    private var bouleCorrecteP = Integer.valueOf(0)
    private var bouleCorrecteU = Integer.valueOf(0)

    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    var unlock = false
    val time = 15000L

    // Shows on the phone hole the same colour as the boule
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Each getDrawable call returns a new object, so the check compares constantState:
        // drawables from the same resource share it. A drawable matching none of the four colours
        // leaves trouPhone unchanged.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[0]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[1]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[2]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[3]))
        }
    }

    // Shows on the phone hole the next colour after the boule's one
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // The phone colour moves one step along colorPhone and wraps at the end: blue gives red,
        // red gives green, green gives yellow, yellow gives blue.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[1]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[2]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[3]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[0]))
        }
    }

}
