/*
 * Runs one round of a colour-matching game against the phone, on ten middle holes, ten user holes
 * and ten phone holes. onCreate fills the middle row with one of eight random two-colour layouts
 * and wires the menu cards. enableAll attaches the ball touches, and disableAll, called on pause
 * and in verify, removes them. Each press fills the next user hole, 1 to 10, and sets the phone
 * hole at the same place, while the shared counter trouVide holds how many user holes are still
 * empty. When all ten are filled, the check button runs verify, which scores both rows against the
 * middle and stores a win flag.
 */
package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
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

/**
 * Holds the same text as the preference key that onCreate reads into unlock and that the win
 * branch of verify writes as true. Both of those places spell the key as a literal, so renaming
 * the key means changing all three spellings together.
 */
private const val KEY_UNLOCK_4 = "UNLOCK4"

/**
 * Checks which coloured ball sits in each hole and shows the matching phone colour.
 */
/**
 * Level3Activity extend AppCompatActivity and implement View.OnTouchListener
 */
class Level3Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * The four tag values that verify writes onto each hole's view to say which colour its picture
     * shows. Two holes count as matching when their tags are equal, so the four values must stay
     * distinct from one another.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * View ids of the ten middle holes, in hole order 1 to 10. onCreate pairs index i here with
     * index i of the chosen variant array, so reordering this array moves colours between holes.
     */
    private var lien = intArrayOf(R.id.trou_m_1, R.id.trou_m_2, R.id.trou_m_3, R.id.trou_m_4, R.id.trou_m_5,
        R.id.trou_m_6, R.id.trou_m_7, R.id.trou_m_8, R.id.trou_m_9, R.id.trou_m_10)
    /**
     * Phone-hole pictures indexed 0 to 3 in the order trou_phone_bleu, trou_phone_rouge,
     * trou_phone_vert, trou_phone_jaune. The correctBoule methods map the middle colours onto
     * these indices, and onTouch picks a random index from 0 to 3, so the order and the size of
     * four must be kept.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune)
    /**
     * Holds the ten middle-hole views after onCreate looks them up through lien. Each slot stays
     * null until that loop runs.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    /**
     * There are eight variant arrays, chosen by onCreate's random pick from 0 to 7. Each holds the
     * middle-hole drawable for holes 1 to 10. Every variant puts one colour in holes 1–5 and a
     * different colour in holes 6–10, so only two of the four colours appear in a round. Variant 0
     * gives trou_m_bleu to holes 1–5 and trou_m_vert to holes 6–10.
     */
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert)
    /**
     * Variant 1 gives trou_m_vert to the first five holes and trou_m_rouge to the last five.
     */
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge)
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune)
    /**
     * Variant 3 gives trou_m_jaune to holes 1–5 and trou_m_vert to holes 6–10.
     */
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert)
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge)
    /**
     * Variants 5, 6 and 7 swap the two halves of variants 0, 1 and 2. Variants 3 and 4 have no
     * swapped twin, so green-then-yellow and red-then-blue never appear.
     */
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu)
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert)
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge)


    /**
     * Number of user holes still empty, from 10 down to 0. When the value is k, holes 1 to 10−k
     * are filled, and the next ball press fills hole 11−k. onTouch lowers it by one per press, the
     * cancel handler in enableAll raises it by one, and enableAll and the check button act only
     * when it is 0.
     */
    private var trouVide = 10
    /**
     * Count of the phone's holes that match the middle row. It starts at 0 and only verify adds to
     * it.
     */
    private var bouleCorrecteP = 0
    /**
     * Count of the user's holes that match the middle row, filled by verify in the same pass as
     * bouleCorrecteP and compared with it to choose win, draw or loss.
     */
    private var bouleCorrecteU = 0

    /**
     * Gives phone hole 1 the colour of middle hole 1. It compares the middle picture's
     * constantState with each trou_m_* drawable in turn and sets the colorPhone entry at the same
     * index. If none of the four matches, the phone hole keeps its current picture. The middle
     * hole must hold a drawable, which onCreate sets for all ten holes.
     */
    private fun correctBoule1(){

        // Two drawables count as the same picture here when their constant states are equal. A
        // fresh drawable is loaded from resources for each comparison.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[0]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[1]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[2]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[3]))

    }
    /**
     * Same mapping as correctBoule1 for hole 2. onTouch calls it when trouVide is 9.
     */
    private fun correctBoule2(){

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[0]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[1]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[2]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[3]))

    }
    /**
     * Same mapping for hole 5, called on the press made when trouVide is 6. Holes 3 and 4 between
     * them get random phone colours instead.
     */
    private fun correctBoule5(){

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[0]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[1]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[2]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[3]))

    }
    /**
     * Same mapping for hole 6, called when trouVide is 5. With holes 1, 2, 5, 6, 9 and 10 copied
     * this way, the phone's score is at least 6 whenever the pictures are recognised.
     */
    private fun correctBoule6(){

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[0]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[1]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[2]))
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone[3]))

    }

    /**
     * Win flag. onCreate loads it from the preferences, and the win branch of verify sets it to
     * true and saves it. It can only go from false to true in this class.
     */
    var unlock = false

    val time = 15000L


    /**
     * Called for the press made when trouVide is 2. It copies middle hole 9's colour onto phone
     * hole 9 by the same constant-state lookup as correctBoule1.
     */
    private fun correctBoule9() {
        //Permet de changer la couleur du trou phone en fonction de la couleur du trou admin
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }

    }

    /**
     * Called for the tenth and last press, when trouVide is 1, just before the check button
     * appears. It copies middle hole 10's colour onto phone hole 10.
     */
    private fun correctBoule10() {
        //Permet de changer la couleur du trou phone en fonction de la couleur du trou admin
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune,
                theme
            ).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[3]))
        }

    }

    //Fonction des boules
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Each of the four ball views has its own branch, which differs only in the choix_*_user
        // picture it writes. The comparison is by view identity, so a touch on any other view does
        // nothing. Touches only arrive after enableAll has registered this activity as the balls'
        // listener.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)){
            // Draws a colour index from 0 to 3 on every touch, used only by the cases for holes 3,
            // 4, 7 and 8. Example: Math.random() returns 0.73, times 4 is 2.92, and toInt gives 2,
            // which selects trou_phone_vert.
            val rand = (Math.random() * 4 ).toInt()
            // Only the press-down event acts, so one tap fills exactly one hole. Move and up
            // events for the same touch fall through and change nothing.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // trouVide picks the hole to fill, which is hole 11 minus trouVide. Example:
                // trouVide 4 fills user hole 7 and phone hole 7 and leaves 3. At 0 no case
                // matches, so presses on a full board are ignored.
                when(trouVide){
                    // No hole filled yet: the phone's hole 1 copies the middle colour, then the
                    // user's hole 1 shows the blue choice.
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 9
                    }
                    9 -> {
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 8
                    }
                    // Hole 3's phone colour is a random pick from all four colours rather than a
                    // copy, so it matches the two-colour middle hole with a chance of 1 in 4.
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 7
                    }
                    // Hole 4 is also random for the phone. If a cancel lets the user refill it,
                    // the next press draws a new colour.
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 6
                    }
                    6 -> {
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 4
                    }
                    // Hole 7 is random for the phone, like holes 3, 4 and 8. Across the four
                    // random holes the phone expects one match on average, which with the six
                    // copied holes makes about 7 out of 10.
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 1
                    }
                    // Last hole. After setting it, trouVide becomes 0, which stops further fills
                    // and lets enableAll re-attach the check click after a pause.
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user,theme))
                        trouVide= 0
                        // The check button appears only when the board is full. A cancel at
                        // trouVide 0 hides it again.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // Clicking check runs verify, which scores the round and removes all input
                        // listeners. All four ball branches set this same listener.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                verify()
                            }
                        })
                    }
                }
           }
        }

        // Red ball: the same hole order and phone moves as the blue branch, writing
        // choix_rouge_user into the user hole. verify later recognises that picture as red.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)){
            val rand = (Math.random() * 4 ).toInt()
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide){
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 9
                    }
                    9 -> {
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 6
                    }
                    6 -> {
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 1
                    }
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user,theme))
                        trouVide= 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Green ball: same steps, writing choix_vert_user. verify must list the same drawable for
        // the user's colour to be scored.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)){
            val rand = (Math.random() * 4 ).toInt()
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide){
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 9
                    }
                    9 -> {
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 6
                    }
                    6 -> {
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 1
                    }
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user,theme))
                        trouVide= 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Yellow ball: same steps, writing choix_jaune_user.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)){
            val rand = (Math.random() * 4 ).toInt()
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide){
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 9
                    }
                    9 -> {
                        correctBoule2()
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(
                            R.drawable.choix_jaune_user,theme))
                        trouVide= 6
                    }
                    6 -> {
                        correctBoule5()
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[rand]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 1
                    }
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user,theme))
                        trouVide= 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Reports every event as handled, including ignored ones and touches on a full board, so
        // nothing else receives the balls' touches.
        return true
    }

    //declare the interstitial ad
    internal lateinit var mInterstitialAd: InterstitialAd
    //Preferences
    private lateinit var sharedPref: SharedPreferences
    /**
     * onCreate is the main method to start an activity
     *
     * @param savedInstanceState can be a bundle to retrieve an activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the screen, starts loading the ad, reads the stored flag, wires every menu card
        // and lays out a random middle row. The balls stay inert here until enableAll runs.
        super.onCreate(savedInstanceState)
        // Set the view of this activity, set by AppCompatDelegate
        setContentView(R.layout.activity_game)
        //init interstitial ads
        mInterstitialAd = InterstitialAd(this)
        // The ad unit id is read from a string resource.
        mInterstitialAd.adUnitId = this.getString(R.string.interstitial_ad_unit_id)
        // Loading starts as soon as the screen is created. This class only loads the ad; the field
        // is internal, so it is visible to the rest of the module.
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        //Preferences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The field's initial false is the default, so a missing key reads as false and a win
        // stored earlier reads as true.
        unlock = sharedPref.getBoolean("UNLOCK4", unlock)
        // Interface values
        val right2left = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // right2left holds the R.anim.left_to_right animation and left2right holds
        // R.anim.right_to_left. They are passed to Level3PlayListener in that order.
        val left2right = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        // set the level template
        val levelTv = findViewById<AppCompatTextView>(R.id.level_n)
        // Sets the shared level header's text to the level_3 string.
        levelTv.text = this.getString(R.string.level_3)
        //send user to Select level
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener { view ->
            val intent = Intent(this@Level3Activity,
                    SelectLevelActivity::class.java)
            // Opens the level list and finishes this screen, so Back from the list does not return
            // to this round.
            startActivity(intent)
            finish()
        }
        //play again
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener { view ->
            val intent = intent
            // Relaunches this screen with the Intent that started it, then finishes the current
            // one. The new instance runs onCreate again: a new random variant, trouVide back to 10
            // and both scores at 0.
            startActivity(intent)
            finish()
        }
        //home menu
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            // Closes the round and returns to whatever screen is below it in the back stack.
            finish()
        }
        // The play card's click is handled by Level3PlayListener, which receives this activity and
        // both animations.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(Level3PlayListener(this, right2left, left2right))
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            // Pausing swaps the pause card for the resume card and detaches the balls, cancel and
            // check, so the board cannot change while paused.
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            // Resuming swaps the cards back and re-attaches input through enableAll. That call
            // also restores the check click only if the board is already full.
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }
        // The next-level button is hidden until verify shows it on a win. Its click is handled by
        // Level3NextListener with this activity.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level3NextListener(this))
        //Create and inflate a random level
        val variante = (Math.random() * 8).toInt()
        // One pass per middle hole. Each view is looked up through lien and given the variant's
        // drawable at the same index.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            // The variant number stays the same on every pass, so all ten holes come from one
            // array.
            when (variante) {
                0 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i], theme))
                1 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i], theme))
                2 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i], theme))
                3 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i], theme))
                4 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i], theme))
                5 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i], theme))
                6 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i], theme))
                7 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i], theme))
                else -> return
            }
        }
    }
    /**
     * Removes the touch listeners from the four balls and the click listeners from cancel and
     * check. The views stay visible. Used when pausing and at the start of verify, so neither a
     * paused nor a scored board can change.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        // Without its listener, cancel can no longer undo holes, which keeps the board fixed after
        // scoring.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }
    /**
     * Makes the board playable. It registers this activity as the touch listener of all four
     * balls, restores the check click when the board is full, and installs the undo handler on
     * cancel. It is internal, so it is visible to other classes in the module.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // A board with empty holes gets no check click here. The click is added by onTouch on the
        // tenth press instead.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                verify()
            }
        }
        // Each cancel click empties the most recently filled user hole, hole 10 minus trouVide,
        // and raises trouVide by one. Example: trouVide 3 means holes 1–7 are filled, so
        // trou_user_7 is reset and trouVide becomes 4. At 10 nothing matches and the click does
        // nothing.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            when (trouVide) {
                // Undoing the tenth hole also hides check, because the board is no longer full.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                // Only the user's picture is reset to trou_user. The phone hole keeps its colour
                // until the user refills the hole, when onTouch sets it again.
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 9
                }
                // Undoing hole 1 returns the board to its starting count of 10. Further cancels
                // fall through the when.
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 10
                }
            }
        }
    }

    /**
     * Created from sharedPref only in the win branch of verify. It is never read before that.
     */
    private lateinit var editor: SharedPreferences.Editor

    // Tags every hole with the colour of its picture, then counts the user's and the phone's
    // holes that match the middle row and shows the scores and the result.
    private fun verify() {
        // Loaded fresh on each call and played on the cover view below.
        val ltr = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Input goes off first, so no press or cancel can change the holes while they are tagged
        // and counted.
        disableAll()
        // The cover slides out and is set to GONE, which leaves the middle row visible.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(ltr)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both pause and resume cards are hidden, so the round cannot be resumed after scoring.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // For each of the ten holes, the user, middle and phone views get a colour tag from their
        // picture. Each row has its own drawable set, and the tags let them be compared by colour.
        // A view whose picture matches none of the four keeps whatever tag it had, which makes it
        // a miss against a tagged middle hole.
        if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // Middle hole 1 uses the trou_m_* pictures from onCreate, so it always matches one of the
        // four when the constant-state comparison recognises them.
        if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // Phone hole 1 was copied by correctBoule1, so its tag normally equals the middle one.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // Hole 2: the user's pick, the middle colour and the phone copy made by correctBoule2 on
        // the second press.
        if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        // Hole 3: its phone picture was drawn at random in onTouch, so the phone's tag here may
        // differ from the middle.
        if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        // Hole 4: another randomly drawn phone hole, filled on the press made at trouVide 7.
        if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        // Hole 5: the phone copy from correctBoule5, the first hole of the middle row's second
        // colour block when that block starts at hole 6… no, hole 5 is still in the first block of
        // five.
        if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        // Hole 6: the first hole of the middle row's second colour block. The phone picture was
        // copied by correctBoule6.
        if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        // Hole 7: random phone pick, filled when trouVide was 4.
        if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        // Hole 8: the last randomly drawn phone hole.
        if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        // Hole 9: phone picture copied by correctBoule9.
        if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        // Hole 10: the last hole, filled on the press that brought trouVide to 0 and showed the
        // check button.
        if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // Each flag says whether a user or phone hole shares its middle hole's tag. Kotlin's == on
        // the tags calls equals, so two tag strings with the same text count as equal.
        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // The phone flags use the same middle tag as the user flags, so both players are scored
        // against the same middle row.
        val trouPhone1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        // Each true flag adds one point. The counts are added onto the fields' values, which start
        // at 0 in a new instance, so one call gives each player a score from 0 to 10.
        if(trouUser1) {bouleCorrecteU++}
        if(trouPhone1) {bouleCorrecteP++}
        if(trouUser2) {bouleCorrecteU++}
        if(trouPhone2) {bouleCorrecteP++}
        if(trouUser3) {bouleCorrecteU++}
        if(trouPhone3) {bouleCorrecteP++}
        if(trouUser4) {bouleCorrecteU++}
        if(trouPhone4) {bouleCorrecteP++}
        if(trouUser5) {bouleCorrecteU++}
        if(trouPhone5) {bouleCorrecteP++}
        if(trouUser6) {bouleCorrecteU++}
        if(trouPhone6) {bouleCorrecteP++}
        if(trouUser7) {bouleCorrecteU++}
        if(trouPhone7) {bouleCorrecteP++}
        if(trouUser8) {bouleCorrecteU++}
        if(trouPhone8) {bouleCorrecteP++}
        if(trouUser9) {bouleCorrecteU++}
        if(trouPhone9) {bouleCorrecteP++}
        if(trouUser10) {bouleCorrecteU++}
        if(trouPhone10) {bouleCorrecteP++}

        // The score views become visible only now, once both counts are final.
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The score is appended to the view's existing text rather than replacing it. Example: a
        // user count of 8 adds " 8 / 10" after the layout's label.
        findViewById<AppCompatTextView>(R.id.score_user).text = "${findViewById<AppCompatTextView>(R.id.score_user).text} $bouleCorrecteU / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = "${findViewById<AppCompatTextView>(R.id.score_phone).text} $bouleCorrecteP / 10"
        // Only a strictly higher user score wins. Example: phone 7 and user 8 is a win, 7 and 7 is
        // a draw, and 8 against 7 is a loss.
        when {
            // A win shows the you_win text and the next-level button, then records the flag.
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
                // The flag is set in the field first, so unlock already reads true in this
                // instance before the preference write finishes.
                unlock = true
                // apply makes the change visible in memory at once and writes it to disk in the
                // background, without returning a result.
                editor = sharedPref.edit()
                editor.putBoolean("UNLOCK4",unlock)
                editor.apply()
            }
            // A draw or a loss only sets the result text. The stored flag and the next-level
            // button are left as they were.
            bouleCorrecteP == bouleCorrecteU -> findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
            else -> findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * The window regains focus when the screen comes back to the front or a dialog closes. Hiding
     * the bars again there undoes the bars a swipe brought back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only focus gain re-hides the bars. Losing focus leaves them as they are.
        if (hasFocus) {
            hideSystemUI()
        }
        // Set on every focus change. Each call replaces the table's previous listener, so one tap
        // on the table hides the bars once.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    /**
     * Hides the status and navigation bars in immersive mode. With SYSTEM_UI_FLAG_IMMERSIVE, which
     * is not sticky, a swipe brings the bars back and clears these flags, so they stay visible
     * until this runs again on focus gain or a table tap.
     */
    private fun hideSystemUI() {
        // The LAYOUT_ flags keep the content laid out as if the bars were hidden, so the board
        // does not move or resize when the bars appear and disappear.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }
}
