package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

/**
 * Level screen that also handles touches. Machine holes (trou_m_*) are copied onto phone holes
 * (trou_phone_*) by colour.
 */
class Level9Activity : AppCompatActivity(), View.OnTouchListener {
    val time : Long = 15000
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    var unlock = false
    private lateinit var mInterstitialAd: InterstitialAd
    private var tagBlue : String ="BLEU"
    private var tagRed : String ="ROUGE"
    private var tagGreen : String ="VERT"
    private var tagYellow : String ="JAUNE"
    /**
     * Ten hole ids: trou_m_1 to trou_m_9, then trou_m_0 last. Index i holds hole i+1 for i below
     * 9, and index 9 holds hole 0.
     */
    private var lien = intArrayOf(R.id.trou_m_1,R.id.trou_m_2,R.id.trou_m_3,R.id.trou_m_4,R.id.trou_m_5,R.id.trou_m_6,R.id.trou_m_7,R.id.trou_m_8,R.id.trou_m_9,R.id.trou_m_0)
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

}
