package com.norvelin.android.level.from21to30

import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * Starts a timed round: hides play_menu, slides couvercle away and counts down activity.time ms in
 * one-second ticks.
 */
internal class Level26PlayClickListener(
        private val activity: Level26Activity,
        private val animationLeftToRight: Animation,
        private val animationRightToLeft: Animation) : View.OnClickListener {

    override fun onClick(view: View) {

        activity.findViewById<CircularRevealCardView>(R.id.play_menu).visibility = View.GONE
        activity.findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animationLeftToRight)
        activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE

        object : CountDownTimer(activity.time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 4999 ms left shows 4.
                activity.findViewById<AppCompatTextView>(R.id.minuteur).text = "${activity.getString(R.string.second_remaining)} ${millisUntilFinished / 1000}"
            }
            override fun onFinish() {

                // Reverses what onClick did at the start.
                activity.findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animationRightToLeft)
                activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.VISIBLE
                activity.findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
                activity.findViewById<AppCompatTextView>(R.id.minuteur).text = activity.getString(R.string.done)

                // Called last, after couvercle, pause_menu and the timer text are restored.
                activity.enableAll()

            }
        }.start()
    }
}
