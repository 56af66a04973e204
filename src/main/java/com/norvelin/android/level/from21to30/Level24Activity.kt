package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

class Level24Activity : AppCompatActivity(), View.OnTouchListener {

    var unlock = false

    private var trouVide : Int = 10

    private var sharedPref : SharedPreferences? = null
    private var editor : SharedPreferences.Editor? = null
    private var bouleCorrecteU: Int = 0
    private var bouleCorrecteP: Int = 0

    val time : Long = 15000

    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * The value falls in 0..69, since Math.random() is below 1 and toInt() truncates.
     */
    private var randomDecision = (Math.random() * 70).toInt()



    /**
     * The first six ids are the phone holes and the last four are the other views. A change here
     * must keep imageViews at the same length.
     */
    private var lien = intArrayOf(
        R.id.m_true_phone_up_left, R.id.m_true_phone_up_right, R.id.m_true_phone_right, R.id.m_true_phone_down_right,
        R.id.m_true_phone_down_left, R.id.m_true_phone_left,
        R.id.m_view, R.id.m_view_middle, R.id.m_top_middle_view,
        R.id.m_view_last
    )

    /**
     * The index order blue, red, green, yellow is relied on by correctBoule and by the shift by
     * one in incorrectBoule. Reordering this array changes which colours count as matches.
     */
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )

    /**
     * This holds one slot per id in lien, so its size of 10 must match lien's length.
     */
    private var imageViews = Array<AppCompatImageView?>(10) { null }

    /**
     * Each variant lists 10 ball drawables, one per slot, using only the four colours that
     * correctBoule and incorrectBoule recognise.
     */
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu)

    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune)

    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu)

    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert)

    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu)

    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge)

    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune)

    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu)

    // Shows on the phone hole the same colour as the ball in trouM.
    private fun correctBoule(trouM : AppCompatImageView, trouPhone : AppCompatImageView){
        // Drawables loaded from the same resource share one ConstantState, so this checks which
        // resource the ball shows rather than the instance. trouM must have a drawable set, or
        // reading constantState throws. A drawable matching none of the four colours leaves
        // trouPhone unchanged.
        if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }



    // Shows on the phone hole the next colour after the ball's one, so it never matches.
    private fun incorrectBoule(trouM : AppCompatImageView, trouPhone : AppCompatImageView){
        if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
        else if(trouM.drawable.constantState == this.resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState) {
            // Yellow wraps around to index 0, so the shift covers all four colours and never lands
            // on the ball's own colour.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }

}
