package com.norvelin.android.level.from11to20

import android.view.View
import android.view.animation.Animation

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * This class is executed when the user clicks on the play button
 *
 */
internal class Level11PlayClickListener(
    val activity: Level11Activity,
    val animationLeftToRight: Animation,
    val animationRightToLeft: Animation
) : View.OnClickListener {

    /**
     * When the user clicks on the play button, the countdown starts and the cover is hidden
     *
     * @param v The clicked view
     */
    override fun onClick(v: View?) {
        // The play menu is removed from layout so it no longer takes up space while the countdown
        // runs.
        activity.findViewById<CircularRevealCardView>(R.id.play_menu).visibility = View.GONE

        activity.findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animationLeftToRight)
        activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE

        // activity.time is taken as milliseconds; the 1000 ms interval gives one tick per second.
        // No reference is kept, so this timer cannot be cancelled here.
        Level11CountdownTimer(this, activity.time, 1000).start()
    }
}
