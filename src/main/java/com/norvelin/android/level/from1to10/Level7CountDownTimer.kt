package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

class Level7CountDownTimer(
        private val listener: Level7PlayClickListener,
        millisInFuture: Long,
        countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 9999 ms left shows 9 and 1500 ms shows 1.
        listener.activity.findViewById<AppCompatTextView>(R.id.minuteur).text =
            listener.activity.getString(R.string.second_remaining) + " " + millisUntilFinished / 1000
    }

    /**
     * Runs once when time is up. It puts couvercle back, shows pause_menu and the done text, then
     * calls enableAll last.
     */
    override fun onFinish() {
        listener.activity.findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(listener.animationRightToLeft)
        listener.activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.VISIBLE
        listener.activity.findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
        listener.activity.findViewById<AppCompatTextView>(R.id.minuteur).text = listener.activity.getString(R.string.done)
        listener.activity.enableAll()
    }
}
