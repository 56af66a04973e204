package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.AdRequest
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.selectlevel.SelectLevelActivity
import android.view.Window

/**
 * This key is private to this file, so no other file can refer to it.
 */
private const val KEY_UNLOCK_10 = "UNLOCK10"

/**
 * Level screen that also handles touches. Machine holes (trou_m_*) are copied onto phone holes
 * (trou_phone_*) by colour.
 */
/**
 * Level screen where each tap on a colored ball fills the next of ten user holes, and the phone
 * hole with the same number gets a color in reply. This activity is the touch listener itself, so
 * one onTouch serves all four balls and tells them apart by view.
 */
// Level9Activity compares every hole's drawable with the four colour choices, counts the
// matches for each player, shows the scores and the result, and keeps the system UI hidden on focus.
class Level9Activity : AppCompatActivity(), View.OnTouchListener {
    val time : Long = 15000
    var unlock = false
    private var tagBlue : String ="BLEU"
    private var tagRed : String ="ROUGE"
    private var tagGreen : String ="VERT"
    private var tagYellow : String ="JAUNE"
    /**
     * Ten hole ids: trou_m_1 to trou_m_10. Index i holds hole i+1.
     */
    private var lien = intArrayOf(R.id.trou_m_1,R.id.trou_m_2,R.id.trou_m_3,R.id.trou_m_4,R.id.trou_m_5,R.id.trou_m_6,R.id.trou_m_7,R.id.trou_m_8,R.id.trou_m_9,R.id.trou_m_10)
    private var trouVide =10
    /**
     * The order is blue, red, green, yellow. The correctBoule functions rely on it: trou_m_bleu
     * maps to index 0 and trou_m_jaune to index 3, so reordering this array swaps the copied
     * colours.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu,R.drawable.trou_phone_rouge,R.drawable.trou_phone_vert,R.drawable.trou_phone_jaune)
    /**
     * Ten empty slots, the same count as lien.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)
    private var bouleCorrecteU =0
    private var bouleCorrecteP =0


    /**
     * Each variant holds ten entries, as many as lien. The first and last share one colour and the
     * eight between share another. For example, variante0Boule is blue, eight yellow, then blue.
     */
    internal var variante0Boule: IntArray = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable. trou_m_bleu)
    internal var variante1Boule: IntArray = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu)
    internal var variante2Boule: IntArray = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_jaune)
    internal var variante3Boule: IntArray = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune)
    internal var variante4Boule: IntArray = intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_vert)
    internal var variante5Boule: IntArray = intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_vert)
    internal var variante6Boule: IntArray = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_rouge)
    internal var variante7Boule: IntArray = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge)

    // recopie la couleur du trou machine sur le trou téléphone correspondant
    private fun correctBoule1() {
        val trouMachineUn: Drawable
        val trouMachineUnCompare = findViewById<View>(R.id.trou_m_1) as AppCompatImageView
        // The declared type is a non-null Drawable, so if trou_m_1 has no image this assignment
        // throws before any comparison runs.
        trouMachineUn = trouMachineUnCompare.drawable


        // Drawables loaded from the same resource share one ConstantState. This therefore tests
        // which resource the hole shows. Comparing the Drawable objects would not work, because
        // each getDrawable call returns a new instance.
        if (trouMachineUn.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[0]))
            }
        else
            if (trouMachineUn.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[1]))
            }

            else
                if (trouMachineUn.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
                    findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[2]))
                }

                else
                    if (trouMachineUn.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
                        // This is reached only for yellow. A drawable that matches none of the
                        // four colours leaves trou_phone_1 with its current image.
                        findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[3]))
                        }

    }

    /**
     * This follows the same rule as correctBoule1, from trou_m_2 to trou_phone_2. Each call loads
     * up to four resource drawables just to compare them.
     */
    private fun correctBoule2(){
        val trouMachineDeux: Drawable
        val trouMachineDeuxCompare = findViewById<View>(R.id.trou_m_2) as AppCompatImageView
        trouMachineDeux = trouMachineDeuxCompare.drawable


        if (trouMachineDeux.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else
        if (trouMachineDeux.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[1]))
        }

        else
        if (trouMachineDeux.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[2]))
        }

        else
        if (trouMachineDeux.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[3]))
        }

    }

    /**
     * This follows the same mapping for hole 5. An unmatched colour leaves trou_phone_5 unchanged.
     */
    private fun correctBoule5(){
        val trouMachineCinq: Drawable
        val trouMachineCinqCompare = findViewById<View>(R.id.trou_m_5) as AppCompatImageView
        trouMachineCinq = trouMachineCinqCompare.drawable


        if (trouMachineCinq.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else
            if (trouMachineCinq.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[1]))
            }

            else
                if (trouMachineCinq.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
                    findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[2]))
                }

                else
                    if (trouMachineCinq.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[3]))
                    }

    }

    /**
     * This follows the same mapping for hole 6. An unmatched colour leaves trou_phone_6 unchanged.
     */
    private fun correctBoule6(){
        val trouMachineSix: Drawable
        val trouMachineSixCompare = findViewById<View>(R.id.trou_m_6) as AppCompatImageView
        trouMachineSix = trouMachineSixCompare.drawable


        if (trouMachineSix.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else
            if (trouMachineSix.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[1]))
            }

            else
                if (trouMachineSix.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
                    findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[2]))
                }

                else
                    if (trouMachineSix.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
                        findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[3]))
                    }

    }


    /**
     * Lint flags an onTouch that never calls performClick; this suppresses that check for this
     * override.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Blue ball. Each ball branch runs the same ten-step sequence and differs only in the user
        // drawable it puts down.
        if(v == this.findViewById<AppCompatImageView>(R.id.ball_bleu)){
            // Math.random() is in [0, 1), so r is always 0 to 3 and a valid colorPhone index. It
            // is drawn on every touch, even when the step does not use it.
            var r = (Math.random() * 4).toInt()
            // Only ACTION_DOWN acts, so one press fills exactly one hole. The move and up events
            // of that gesture fall through and are still consumed.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // trouVide counts down, so the holes fill in order 1 to 10: trouVide 10 fills
                    // hole 1, and trouVide 1 fills hole 10. Once it reaches 0, no case matches and
                    // further taps change nothing.
                    when (trouVide){
                        // Last hole. After it the count is 0 and the check button appears, so
                        // verify() is reachable only once all ten holes are filled.
                        1 -> {
                            correctBoule10()
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide=0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener {verify()}
                        }
                        2 -> {
                            correctBoule9()
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide=1
                        }
                        3 -> {
                            // Holes 3, 4, 7 and 8 get a random phone color. Holes 1, 2, 5, 6, 9
                            // and 10 go through the correctBoule calls instead.
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide=2
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide=3
                        }
                        5 -> {
                            correctBoule6()
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide=4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide=5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide=6
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide=7
                        }
                        9 -> {
                            correctBoule2()
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide=8
                        }
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        // Red ball: same sequence as blue, with choix_rouge_user.
        if(v === this.findViewById<AppCompatImageView>(R.id.ball_rouge)){
            var r = (Math.random() * 4).toInt()
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    when (trouVide){
                        1 -> {
                            correctBoule10()
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide=0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener {verify()}
                        }
                        2 -> {
                            correctBoule9()
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide=1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide=2
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide=3
                        }
                        5 -> {
                            correctBoule6()
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide=4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide=5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide=6
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide=7
                        }
                        9 -> {
                            correctBoule2()
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide=8
                        }
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        // Green ball: same sequence as blue, with choix_vert_user.
        if(v === this.findViewById<AppCompatImageView>(R.id.ball_verte)){
            var r = (Math.random() * 4).toInt()
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    when (trouVide){
                        1 -> {
                            correctBoule10()
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide=0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener {verify()}
                        }
                        2 -> {
                            correctBoule9()
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide=1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide=2
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide=3
                        }
                        5 -> {
                            correctBoule6()
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide=4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide=5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide=6
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide=7
                        }
                        9 -> {
                            correctBoule2()
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide=8
                        }
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        // Yellow ball: same sequence as blue, with choix_jaune_user.
        if(v === this.findViewById<AppCompatImageView>(R.id.ball_jaune)){
            var r = (Math.random() * 4).toInt()
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    when (trouVide){
                        1 -> {
                            correctBoule10()
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide=0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener {verify()}
                        }
                        2 -> {
                            correctBoule9()
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide=1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide=2
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide=3
                        }
                        5 -> {
                            correctBoule6()
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide=4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide=5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide=6
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[r]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide=7
                        }
                        9 -> {
                            correctBoule2()
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide=8
                        }
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide=9
                        }
                    }
                }
            }
        }
        // Always true, so every event on a view using this listener is consumed here, including
        // events that match no branch.
        return true
    }

    // Shows on phone hole 9 the color matching the hidden hole 9
    private fun correctBoule9(){
        // Drawables inflated from the same resource share a ConstantState, so this compares which
        // resource the hidden hole shows rather than drawable instances. The colors are checked in
        // colorPhone order. If trou_m_9 shows none of the four, phone hole 9 keeps its current
        // image.
        if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Shows on phone hole 10 the color matching the hidden hole 10
    private fun correctBoule10(){
        // Same color-to-index mapping as correctBoule9, for hole 10. It runs on the final tap,
        // just before the check button appears.
        if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[0]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[1]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[2]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref : SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A stored value always wins; the default false applies only when "UNLOCK10" has never
        // been written.
        unlock = sharedPref.getBoolean("UNLOCK10", unlock)

        // Both animations are loaded once here and shared with the play listener.
        val left_to_right = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val right_to_left = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        // TEXT
        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_9)
        // MENU SELECT LEVEL
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                val intent = Intent(
                    this@Level9Activity,
                    SelectLevelActivity::class.java
                )
                startActivity(intent)
                // finish() keeps this level out of the back stack, so Back from the level list
                // does not return here.
                finish()
            }
        })
        // MENU RESTART LEVEL
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                // Inside this listener object, intent resolves to the activity's own launching
                // intent. This relaunches Level 9 with the same extras, and finish() drops the
                // current instance. The new onCreate rolls a fresh variant.
                startActivity(intent)
                finish()
            }
        })
        // MENU HOME
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // This only closes the screen and returns to whatever activity lies below it in
                // the back stack.
                finish()
            }
        })
        // MENU PLAY
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            Level9PlayClickListener(this, left_to_right, right_to_left))
        // MENU PAUSE
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility =
                    View.GONE
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
                // Pause strips the ball and button listeners; resume puts them back through
                // enableAll, so the board ignores input in between.
                disableAll()
            }
        })
        // MENU RESUME
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility =
                    View.GONE
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
                enableAll()
            }
        })
        // MENU NEXT LEVEL
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level9AdClickListener(this))
        // SELECT TABLE
        val rnd = (Math.random() * 8).toInt()
        imageViews = arrayOfNulls<AppCompatImageView>(lien.size)

        for (i in imageViews.indices) {
            imageViews[i] =
                findViewById<AppCompatImageView>(lien[i])
            // rnd is fixed before the loop, so all ten holes take their drawables from the same
            // variant array.
            when (rnd) {
                // findViewById returns null when the id is absent from activity_game. That hole is
                // then skipped instead of crashing on the cast.
                0 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante0Boule[i], this.getTheme()))

                1 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante1Boule[i], this.getTheme()))

                2 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante2Boule[i], this.getTheme()))

                3 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante3Boule[i], this.getTheme()))

                4 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante4Boule[i], this.getTheme()))

                5 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante5Boule[i], this.getTheme()))

                6 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante6Boule[i], this.getTheme()))

                7 -> if (imageViews!![i] != null)
                    (imageViews!![i] as AppCompatImageView).setImageDrawable(this.getResources().getDrawable(variante7Boule[i], this.getTheme()))

                else -> return
            }
        }
    }


    /**
     * This detaches the touch listeners from the four balls and the click listeners from cancel
     * and check. ClickableViewAccessibility is suppressed because plain touch listeners are set on
     * these views.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll(){
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)

        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    /**
     * This registers the activity as touch listener on the four balls and installs the cancel
     * handler that undoes one hole at a time.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll(){
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener {verify()}
        }

        findViewById<AppCompatImageView>(R.id.cancel)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Each press empties the last filled hole and counts it as empty again. A
                    // value n from 0 to 9 resets trou_user_(10 - n) to the empty drawable and
                    // becomes n + 1, so 3 clears trou_user_7 and becomes 4. At 10 no branch
                    // matches, so pressing cancel does nothing.
                    when (trouVide) {
                        // Only the step away from 0 hides the check button; the other branches
                        // leave its visibility unchanged.
                        0 -> {
                            trouVide = 1
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                            findViewById<AppCompatImageView>(
                                R.id.check
                            ).visibility = View.GONE
                        }
                        1 -> {
                            trouVide = 2
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        2 -> {
                            trouVide = 3
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        3 -> {
                            trouVide = 4
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        4 -> {
                            trouVide = 5
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        5 -> {
                            trouVide = 6
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        6 -> {
                            trouVide = 7
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        7 -> {
                            trouVide = 8
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        8 -> {
                            trouVide = 9
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                        9 -> {
                            trouVide = 10
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                                resources.getDrawable(R.drawable.trou_user, theme))
                        }
                    }
                }
            })
    }


    /**
     * The editor is taken from sharedPref anew on each win rather than once when the activity
     * starts.
     */
    private lateinit var editor: SharedPreferences.Editor


    // The verify function is used to validate the choice of the player.
    // The user's and the phone's hole tags are compared with the middle holes' tags.
    // Once the test is done, the player can see the scores and if he is the winner or the loser.
    private fun verify() {
        val animation1 = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Called before anything else in verify, ahead of the lid animation and the tagging.
        disableAll()
        findViewById<View>(R.id.couvercle).startAnimation(animation1)

        // The lid and both the pause and resume menus are set to GONE, so they are removed from
        // the layout, not only made invisible.
        val couvercle: AppCompatImageView = findViewById(R.id.couvercle)
        couvercle.setVisibility(View.GONE)
        val pause: CircularRevealCardView = findViewById(R.id.pause_menu)
        pause.setVisibility(View.GONE)
        val resume: CircularRevealCardView = findViewById(R.id.resume_menu)
        resume.setVisibility(View.GONE)

        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
        // The colour of a hole is read from the ConstantState of the drawable it currently shows.
        // It is compared by equality with the ConstantState of each candidate resource loaded
        // under the same theme. A drawable that was not set from one of these resources will match
        // none of the four. Every hole must have a drawable: a hole with none throws a
        // NullPointerException here, and the rest of the check does not run.
        val trouUser1Drawable = trouUser1.drawable.constantState
        // The chain stops at the first match. A hole that matches none of the four keeps whatever
        // tag it already had, and the comparison further down then uses that older tag.
        if (trouUser1Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser1.setTag(tagBlue)}
        else if (trouUser1Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser1.setTag(tagRed)}
        else if (trouUser1Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser1.setTag(tagGreen)}
        else if (trouUser1Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser1.setTag(tagYellow)}
        // Middle holes use the trou_m_* drawables, not the user's choix_*_user ones. They are
        // still mapped onto the same four tag fields, so a middle hole and a user or phone hole of
        // the same colour end up with equal tags.
        val trouM1 = findViewById<AppCompatImageView>(R.id.trou_m_1)
        val trouM1Drawable = trouM1.drawable.constantState
        if (trouM1Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM1.setTag(tagBlue)}
        else if (trouM1Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM1.setTag(tagRed)}
        else if (trouM1Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM1.setTag(tagGreen)}
        else if (trouM1Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM1.setTag(tagYellow)}
        // Phone holes have their own trou_phone_* drawables and go through the same mapping onto
        // the shared tag fields.
        val trouPhone1 = findViewById<AppCompatImageView>(R.id.trou_phone_1)
        val trouPhone1Drawable = trouPhone1.drawable.constantState
        if (trouPhone1Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone1.setTag(tagBlue)}
        else if (trouPhone1Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone1.setTag(tagRed)}
        else if (trouPhone1Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone1.setTag(tagGreen)}
        else if (trouPhone1Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone1.setTag(tagYellow)}

        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
        val trouUser2Drawable = trouUser2.drawable.constantState
        if (trouUser2Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser2.setTag(tagBlue)}
        else if (trouUser2Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser2.setTag(tagRed)}
        else if (trouUser2Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser2.setTag(tagGreen)}
        else if (trouUser2Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser2.setTag(tagYellow)}
        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2)
        val trouM2Drawable = trouM2.drawable.constantState
        if (trouM2Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM2.setTag(tagBlue)}
        else if (trouM2Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM2.setTag(tagRed)}
        else if (trouM2Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM2.setTag(tagGreen)}
        else if (trouM2Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM2.setTag(tagYellow)}
        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2)
        val trouPhone2Drawable = trouPhone2.drawable.constantState
        if (trouPhone2Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone2.setTag(tagBlue)}
        else if (trouPhone2Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone2.setTag(tagRed)}
        else if (trouPhone2Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone2.setTag(tagGreen)}
        else if (trouPhone2Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone2.setTag(tagYellow)}

        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
        val trouUser3Drawable = trouUser3.drawable.constantState
        if (trouUser3Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser3.setTag(tagBlue)}
        else if (trouUser3Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser3.setTag(tagRed)}
        else if (trouUser3Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser3.setTag(tagGreen)}
        else if (trouUser3Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser3.setTag(tagYellow)}
        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3)
        val trouM3Drawable = trouM3.drawable.constantState
        if (trouM3Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM3.setTag(tagBlue)}
        else if (trouM3Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM3.setTag(tagRed)}
        else if (trouM3Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM3.setTag(tagGreen)}
        else if (trouM3Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM3.setTag(tagYellow)}
        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3)
        val trouPhone3Drawable = trouPhone3.drawable.constantState
        if (trouPhone3Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone3.setTag(tagBlue)}
        else if (trouPhone3Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone3.setTag(tagRed)}
        else if (trouPhone3Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone3.setTag(tagGreen)}
        else if (trouPhone3Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone3.setTag(tagYellow)}

        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
        val trouUser4Drawable = trouUser4.drawable.constantState
        if (trouUser4Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser4.setTag(tagBlue)}
        else if (trouUser4Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser4.setTag(tagRed)}
        else if (trouUser4Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser4.setTag(tagGreen)}
        else if (trouUser4Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser4.setTag(tagYellow)}
        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4)
        val trouM4Drawable = trouM4.drawable.constantState
        if (trouM4Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM4.setTag(tagBlue)}
        else if (trouM4Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM4.setTag(tagRed)}
        else if (trouM4Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM4.setTag(tagGreen)}
        else if (trouM4Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM4.setTag(tagYellow)}
        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4)
        val trouPhone4Drawable = trouPhone4.drawable.constantState
        if (trouPhone4Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone4.setTag(tagBlue)}
        else if (trouPhone4Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone4.setTag(tagRed)}
        else if (trouPhone4Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone4.setTag(tagGreen)}
        else if (trouPhone4Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone4.setTag(tagYellow)}

        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
        val trouUser5Drawable = trouUser5.drawable.constantState
        if (trouUser5Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser5.setTag(tagBlue)}
        else if (trouUser5Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser5.setTag(tagRed)}
        else if (trouUser5Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser5.setTag(tagGreen)}
        else if (trouUser5Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser5.setTag(tagYellow)}
        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5)
        val trouM5Drawable = trouM5.drawable.constantState
        if (trouM5Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM5.setTag(tagBlue)}
        else if (trouM5Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM5.setTag(tagRed)}
        else if (trouM5Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM5.setTag(tagGreen)}
        else if (trouM5Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM5.setTag(tagYellow)}
        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5)
        val trouPhone5Drawable = trouPhone5.drawable.constantState
        if (trouPhone5Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone5.setTag(tagBlue)}
        else if (trouPhone5Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone5.setTag(tagRed)}
        else if (trouPhone5Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone5.setTag(tagGreen)}
        else if (trouPhone5Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone5.setTag(tagYellow)}

        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
        val trouUser6Drawable = trouUser6.drawable.constantState
        if (trouUser6Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser6.setTag(tagBlue)}
        else if (trouUser6Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser6.setTag(tagRed)}
        else if (trouUser6Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser6.setTag(tagGreen)}
        else if (trouUser6Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser6.setTag(tagYellow)}
        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6)
        val trouM6Drawable = trouM6.drawable.constantState
        if (trouM6Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM6.setTag(tagBlue)}
        else if (trouM6Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM6.setTag(tagRed)}
        else if (trouM6Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM6.setTag(tagGreen)}
        else if (trouM6Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM6.setTag(tagYellow)}
        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6)
        val trouPhone6Drawable = trouPhone6.drawable.constantState
        if (trouPhone6Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone6.setTag(tagBlue)}
        else if (trouPhone6Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone6.setTag(tagRed)}
        else if (trouPhone6Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone6.setTag(tagGreen)}
        else if (trouPhone6Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone6.setTag(tagYellow)}

        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
        val trouUser7Drawable = trouUser7.drawable.constantState
        if (trouUser7Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser7.setTag(tagBlue)}
        else if (trouUser7Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser7.setTag(tagRed)}
        else if (trouUser7Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser7.setTag(tagGreen)}
        else if (trouUser7Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser7.setTag(tagYellow)}
        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7)
        val trouM7Drawable = trouM7.drawable.constantState
        if (trouM7Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM7.setTag(tagBlue)}
        else if (trouM7Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM7.setTag(tagRed)}
        else if (trouM7Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM7.setTag(tagGreen)}
        else if (trouM7Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM7.setTag(tagYellow)}
        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7)
        val trouPhone7Drawable = trouPhone7.drawable.constantState
        if (trouPhone7Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone7.setTag(tagBlue)}
        else if (trouPhone7Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone7.setTag(tagRed)}
        else if (trouPhone7Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone7.setTag(tagGreen)}
        else if (trouPhone7Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone7.setTag(tagYellow)}

        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
        val trouUser8Drawable = trouUser8.drawable.constantState
        if (trouUser8Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser8.setTag(tagBlue)}
        else if (trouUser8Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser8.setTag(tagRed)}
        else if (trouUser8Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser8.setTag(tagGreen)}
        else if (trouUser8Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser8.setTag(tagYellow)}
        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8)
        val trouM8Drawable = trouM8.drawable.constantState
        if (trouM8Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM8.setTag(tagBlue)}
        else if (trouM8Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM8.setTag(tagRed)}
        else if (trouM8Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM8.setTag(tagGreen)}
        else if (trouM8Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM8.setTag(tagYellow)}
        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8)
        val trouPhone8Drawable = trouPhone8.drawable.constantState
        if (trouPhone8Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone8.setTag(tagBlue)}
        else if (trouPhone8Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone8.setTag(tagRed)}
        else if (trouPhone8Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone8.setTag(tagGreen)}
        else if (trouPhone8Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone8.setTag(tagYellow)}

        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
        val trouUser9Drawable = trouUser9.drawable.constantState
        if (trouUser9Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser9.setTag(tagBlue)}
        else if (trouUser9Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser9.setTag(tagRed)}
        else if (trouUser9Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser9.setTag(tagGreen)}
        else if (trouUser9Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser9.setTag(tagYellow)}
        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
        val trouM9Drawable = trouM9.drawable.constantState
        if (trouM9Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM9.setTag(tagBlue)}
        else if (trouM9Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM9.setTag(tagRed)}
        else if (trouM9Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM9.setTag(tagGreen)}
        else if (trouM9Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM9.setTag(tagYellow)}
        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9)
        val trouPhone9Drawable = trouPhone9.drawable.constantState
        if (trouPhone9Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone9.setTag(tagBlue)}
        else if (trouPhone9Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone9.setTag(tagRed)}
        else if (trouPhone9Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone9.setTag(tagGreen)}
        else if (trouPhone9Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone9.setTag(tagYellow)}

        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
        val trouUser10Drawable = trouUser10.drawable.constantState
        if (trouUser10Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser10.setTag(tagBlue)}
        else if (trouUser10Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser10.setTag(tagRed)}
        else if (trouUser10Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser10.setTag(tagGreen)}
        else if (trouUser10Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser10.setTag(tagYellow)}
        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
        val trouM10Drawable = trouM10.drawable.constantState
        if (trouM10Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM10.setTag(tagBlue)}
        else if (trouM10Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM10.setTag(tagRed)}
        else if (trouM10Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM10.setTag(tagGreen)}
        else if (trouM10Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM10.setTag(tagYellow)}
        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10)
        val trouPhone10Drawable = trouPhone10.drawable.constantState
        if (trouPhone10Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone10.setTag(tagBlue)}
        else if (trouPhone10Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone10.setTag(tagRed)}
        else if (trouPhone10Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone10.setTag(tagGreen)}
        else if (trouPhone10Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone10.setTag(tagYellow)}


        // The thirty tags are read only after every hole has been tagged, so each comparison sees
        // the mapping made in this call for any hole that matched a colour.
        val user1tag = trouUser1.tag
        val count1tag = trouM1.tag
        val phone1tag = trouPhone1.tag
        val user2tag = trouUser2.tag
        val count2tag = trouM2.tag
        val phone2tag = trouPhone2.tag
        val user3tag = trouUser3.tag
        val count3tag = trouM3.tag
        val phone3tag = trouPhone3.tag
        val user4tag = trouUser4.tag
        val count4tag = trouM4.tag
        val phone4tag = trouPhone4.tag
        val user5tag = trouUser5.tag
        val count5tag = trouM5.tag
        val phone5tag = trouPhone5.tag
        val user6tag = trouUser6.tag
        val count6tag = trouM6.tag
        val phone6tag = trouPhone6.tag
        val user7tag = trouUser7.tag
        val count7tag = trouM7.tag
        val phone7tag = trouPhone7.tag
        val user8tag = trouUser8.tag
        val count8tag = trouM8.tag
        val phone8tag = trouPhone8.tag
        val user9tag = trouUser9.tag
        val count9tag = trouM9.tag
        val phone9tag = trouPhone9.tag
        val user10tag = trouUser10.tag
        val count10tag = trouM10.tag
        val phone10tag = trouPhone10.tag

        // Each position is scored on its own. A user hole is checked only against the middle hole
        // with the same index, and the user and the phone can both score at one position. Tags are
        // compared with ==, which means equals, and two null tags count as equal. Example: if
        // positions 1 to 7 match for the user and 1 to 5 for the phone, the counters end at 7 and
        // 5.
        if (user1tag == count1tag) {bouleCorrecteU++}
        if (phone1tag == count1tag) {bouleCorrecteP++}
        if (user2tag == count2tag) {bouleCorrecteU++}
        if (phone2tag == count2tag) {bouleCorrecteP++}
        if (user3tag == count3tag) {bouleCorrecteU++}
        if (phone3tag == count3tag) {bouleCorrecteP++}
        if (user4tag == count4tag) {bouleCorrecteU++}
        if (phone4tag == count4tag) {bouleCorrecteP++}
        if (user5tag == count5tag) {bouleCorrecteU++}
        if (phone5tag == count5tag) {bouleCorrecteP++}
        if (user6tag == count6tag) {bouleCorrecteU++}
        if (phone6tag == count6tag) {bouleCorrecteP++}
        if (user7tag == count7tag) {bouleCorrecteU++}
        if (phone7tag == count7tag) {bouleCorrecteP++}
        if (user8tag == count8tag) {bouleCorrecteU++}
        if (phone8tag == count8tag) {bouleCorrecteP++}
        if (user9tag == count9tag) {bouleCorrecteU++}
        if (phone9tag == count9tag) {bouleCorrecteP++}
        if (user10tag == count10tag) {bouleCorrecteU++}
        if (phone10tag == count10tag) {bouleCorrecteP++}

        // The score views are made visible only here, once the counts are known.
        val scoreUser: AppCompatTextView = findViewById(R.id.score_user)
        scoreUser.setVisibility(View.VISIBLE)
        val scorePhone: AppCompatTextView = findViewById(R.id.score_phone)
        scorePhone.setVisibility(View.VISIBLE)
        // The count is appended to the label already in the view instead of replacing it. A text
        // of "You" with 7 hits becomes "You 7 / 10". Calling verify again appends a second count
        // after the first.
        scoreUser.text = scoreUser.text.toString() + " " + bouleCorrecteU + " / 10"
        scorePhone.text = scorePhone.text.toString() + " " + bouleCorrecteP + " / 10"

        // Only a strict lead wins. Equal counts, including 0 against 0, give a draw. With 7
        // against 5 the user wins, the next-level button appears and level 10 is unlocked.
        if (bouleCorrecteP < bouleCorrecteU) {
            val result: AppCompatTextView = findViewById(R.id.result)
            result.text = getString(R.string.you_win)
            val nextLevel: AppCompatButton = findViewById(R.id.next_level)
            nextLevel.setVisibility(View.VISIBLE)
            unlock=true
            // sharedPref is touched only on a win, so it must be initialised before verify reaches
            // this branch, or the lateinit access throws. apply() writes in the background. The
            // flag is stored as true under "UNLOCK10", and this class never writes false there.
            editor=sharedPref.edit()
            editor.putBoolean("UNLOCK10",unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            val result: AppCompatTextView = findViewById(R.id.result)
            result.text = getString(R.string.you_draw)
        } else {
            val result: AppCompatTextView = findViewById(R.id.result)
            result.text = getString(R.string.you_lose)
        }
    }

    /**
     * This runs each time the window gains or loses focus. The bars are hidden again only when
     * focus comes back, for instance after a dialog closes or the app returns to the foreground.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // The click listener is replaced, not added, on every focus change, so the table always
        // has exactly one. A tap on the table hides the bars again.
        val table = findViewById<AppCompatImageView>(R.id.table)
        table.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSystemUI()
            }
        })
    }

    private fun hideSystemUI() {
        val window: Window = window
        val decorView: View = window.decorView
        // This uses IMMERSIVE without STICKY. After the user swipes the bars in, they stay visible
        // until these flags are set again, which is why both regaining focus and tapping the table
        // call this method. The LAYOUT_* flags lay the content out as if the bars were already
        // hidden, so it does not shift when they appear or go away.
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
