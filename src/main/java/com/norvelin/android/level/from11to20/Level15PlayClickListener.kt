/*
 * Starts a timed level 15 round on click. It hides the play menu, plays the left-to-right
 * animation on the cover image, hides the cover, then starts a countdown for activity.time
 * milliseconds.
 */
package com.norvelin.android.level.from11to20

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * animationRightToLeft is public because the countdown timer reads it through this listener to
 * bring the cover back when time runs out.
 */
internal class Level15PlayClickListener(
    val activity: Level15Activity,
    private val animationLeftToRight: Animation,
    val animationRightToLeft: Animation
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        activity.findViewById<CircularRevealCardView>(R.id.play_menu).visibility =
            View.GONE
        activity.findViewById<AppCompatImageView>(R.id.couvercle)
            .startAnimation(animationLeftToRight)
        activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility =
            View.GONE
        // Counts down activity.time milliseconds in one-second ticks.
        Level15PlayCountdownTimer(
            this,
            activity.time,
            1000
        ).start()
    }

}
