/*
 * Runs the level 19 countdown that Level19PlayClickListener starts. Each tick writes the whole
 * seconds left into the minuteur text. When time runs out, it brings the cover back with the
 * right-to-left animation, shows the pause menu, writes the done text and calls the activity's
 * enableAll. All views are reached through the play listener's activity.
 */
package com.norvelin.android.level.from11to20

import android.os.CountDownTimer
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

class Level19CountDownTimer(
    private val listener: Level19PlayClickListener,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        val timerText = listener.activity.findViewById<AppCompatTextView>(R.id.minuteur)
        // Integer division truncates, so 4500 ms left shows the second_remaining text followed by
        // " 4".
        timerText.text = listener.activity.getString(R.string.second_remaining) + " " + millisUntilFinished / 1000
    }

    /**
     * Called once when the full time has elapsed; it reuses the animation the play listener
     * exposes for this purpose.
     */
    override fun onFinish() {
        listener.activity.findViewById<AppCompatImageView>(R.id.couvercle)
                .startAnimation(listener.animationRightToLeft)

        val cover = listener.activity.findViewById<AppCompatImageView>(R.id.couvercle)
        cover.visibility = View.VISIBLE

        val pauseMenu = listener.activity.findViewById<CircularRevealCardView>(R.id.pause_menu)
        pauseMenu.visibility = View.VISIBLE

        val timerText = listener.activity.findViewById<AppCompatTextView>(R.id.minuteur)
        timerText.text = listener.activity.getString(R.string.done)

        listener.activity.enableAll()
    }
}
