/*
 * Starts a level 5 round when clicked: play_menu goes GONE, couvercle animates left to right and
 * is hidden, and a Level5CountdownTimer runs for activity.time milliseconds, ticking every 1000
 * ms.
 */
package com.norvelin.android.level.from1to10

import android.view.View
import android.view.View.GONE
import android.view.animation.Animation

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * animationRightToLeft is not used in onClick; Level5CountdownTimer.onFinish reads it through this
 * listener.
 */
internal class Level5PlayListener(val activity: Level5Activity, val animationLeftToRight: Animation, val animationRightToLeft: Animation) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.findViewById<CircularRevealCardView>(R.id.play_menu).visibility = GONE

        activity.findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animationLeftToRight)
        activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility = GONE

        //Started the countdown timer
        Level5CountdownTimer(this, activity.time, 1000).start()
    }
}
