package com.norvelin.android.level.from1to10

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * Starts one timed round of level 7 and keeps both animations so the timer can play the closing
 * one when time is up.
 */
class Level7PlayClickListener(
        val activity: Level7Activity,
        val animationLeftToRight: Animation,
        val animationRightToLeft: Animation
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.findViewById<CircularRevealCardView>(R.id.play_menu).visibility = View.GONE
        activity.findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animationLeftToRight)
        activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Lasts activity.time ms and ticks every 1000 ms.
        Level7CountDownTimer(
            this,
            activity.time,
            1000
        ).start()
    }
}
