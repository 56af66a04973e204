/*
 * Counts down a level 2 round. Each tick writes the whole seconds left into minuteur. When time
 * runs out, couvercle slides back in, pause_menu appears, minuteur is set to done and enableAll is
 * called on the activity. The activity and the closing animation come from the Level2PlayListener
 * that started this timer.
 */
package com.norvelin.android.level.from1to10

import android.os.CountDownTimer
import android.view.View.VISIBLE

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

class Level2CountdownTimer internal constructor(private val listener: Level2PlayListener, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors the value, so 4999 ms left shows 4 and 999 ms left shows 0.
        listener.activity.findViewById<AppCompatTextView>(R.id.minuteur).text = listener.activity.getString(R.string.second_remaining)+" "+"${millisUntilFinished / 1000}"
    }

    override fun onFinish() {
        listener.activity.findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(listener.animationRightToLeft)
        listener.activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility = VISIBLE
        listener.activity.findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = VISIBLE
        listener.activity.findViewById<AppCompatTextView>(R.id.minuteur).text = listener.activity.getString(R.string.done)
        listener.activity.enableAll()
    }
}
