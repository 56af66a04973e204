package com.norvelin.android.level.from11to20

import android.os.CountDownTimer
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * This class allows to run a countdown timer by calling start
 *
 */
internal class Level11CountdownTimer(private val listener: Level11PlayClickListener, millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Update the countdown.
     *
     * @param millisUntilFinished The time left until the countdown is finished, in milliseconds
     */
    override fun onTick(millisUntilFinished: Long) {
        // The view is looked up again on every tick rather than kept between ticks.
        val minuteur = listener.activity.findViewById<AppCompatTextView>(R.id.minuteur)
        // Integer division drops the remainder, so 2999 ms left shows as 2 seconds.
        minuteur.text = "${listener.activity.getString(R.string.second_remaining)} ${(millisUntilFinished/1000)}"
    }

    /**
     * Called when the countdown is finished
     *
     */
    override fun onFinish() {
        /* Shows the cover again */
        listener.activity.findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(listener.animationRightToLeft)
        // The cover slides back in from right to left and stays visible once the animation ends.
        listener.activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.VISIBLE

        /* Shows the pause menu */
        listener.activity.findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE

        // onFinish runs after the last tick, so this text replaces the final seconds count.
        listener.activity.findViewById<AppCompatTextView>(R.id.minuteur).text = listener.activity.getString(R.string.done)
        listener.activity.enableAll()

    }
}
