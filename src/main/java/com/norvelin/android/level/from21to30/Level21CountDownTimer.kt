/*
 * Runs the level's countdown. Each tick rewrites the minuteur text. At the end, the couvercle
 * image slides back in with the listener's right-to-left animation, the pause menu appears and the
 * activity's enableAll is called. The views and the animation are reached through the listener
 * given at construction.
 */
package com.norvelin.android.level.from21to30

import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 *
 * Classe hérité de CountDownTimer pour la gestion du chronomètre.
 *
 */
class Level21CountDownTimer(
    private val listener: Level21PlayClickListener,
    millisInFuture     : Long,
    countDownInterval  : Long
) : CountDownTimer(
    millisInFuture,
    countDownInterval
) {
    override fun onTick(millisUntilFinished: Long) {

        // Whole-number division drops the remainder, so 4999 ms left shows 4.
        listener.activity.findViewById<AppCompatTextView>(R.id.minuteur).text =
            listener.activity.getString(R.string.second_remaining) + " " + millisUntilFinished / 1000
    }

    override fun onFinish() {
        // This reverses the left-to-right slide that the play listener ran when the timer started.
        listener.activity.findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(listener.animationRightToLeft)
        listener.activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.VISIBLE
        listener.activity.findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
        listener.activity.findViewById<AppCompatTextView>(R.id.minuteur).text             = listener.activity.getString(R.string.done)

        listener.activity.enableAll()
    }
}
