package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Level screen where each tap on a colored ball fills the next of ten user holes, and the phone
 * hole with the same number gets a color in reply. This activity is the touch listener itself, so
 * one onTouch serves all four balls and tells them apart by view.
 */
class Level9Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Drawable ids indexed by ball color: 0 blue, 1 red, 2 green, 3 yellow, matching how
     * correctBoule9 and correctBoule10 map the hidden holes. It must be assigned before the first
     * tap, or reading it throws.
     */
    private lateinit var colorPhone: IntArray

    // Number of user holes still empty; the next hole filled is 11 - trouVide
    private var trouVide = 10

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

}
