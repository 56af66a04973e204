/*
 * Runs the level 15 round clock. Each tick rewrites the remaining-seconds label; at the end it
 * animates the cover back, shows the pause menu, sets the label to the done text and re-enables
 * the level's controls.
 */
package com.norvelin.android.level.from11to20

import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

internal class Level15PlayCountdownTimer(
        private val listener: Level15PlayClickListener,
        millisInFuture: Long,
        countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * The label reads as the second_remaining string, a space, then whole seconds.
     */
    override fun onTick(millisUntilFinished: Long) {
        val minute = listener.activity.findViewById<AppCompatTextView>(R.id.minuteur)
        // Integer division truncates, so 4999 ms left shows as 4.
        minute.text = listener.activity
                .getString(R.string.second_remaining) + " " + millisUntilFinished / 1000
    }

    override fun onFinish() {
        listener.activity.findViewById<AppCompatImageView>(R.id.couvercle)
            .startAnimation(listener.animationRightToLeft)
        listener.activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility =
            View.VISIBLE
        val playMenu =
            listener.activity.findViewById<CircularRevealCardView>(R.id.pause_menu)
        playMenu.visibility = View.VISIBLE
        val minute = listener.activity.findViewById<AppCompatTextView>(R.id.minuteur)
        minute.text = listener.activity.getString(R.string.done)
        // enableAll() runs last, after the cover and pause menu are visible again.
        listener.activity.enableAll()
    }
}
