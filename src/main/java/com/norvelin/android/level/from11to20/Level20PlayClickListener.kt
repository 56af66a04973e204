/*
 * Starts a level 20 round when play is clicked. It hides the play menu, slides the cover away with
 * the left-to-right animation, sets it to GONE and starts a Level20CountDownTimer.
 * animationRightToLeft stays public so the timer can play it on the cover when time is up.
 */
package com.norvelin.android.level.from11to20

import android.view.View
import android.view.animation.Animation

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

class Level20PlayClickListener(
    val activity: Level20Activity,
    private val animationLeftToRight: Animation,
    val animationRightToLeft: Animation
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val playMenu = activity.findViewById<CircularRevealCardView>(R.id.play_menu)
        playMenu.visibility = View.GONE

        activity.findViewById<AppCompatImageView>(R.id.couvercle)
                .startAnimation(animationLeftToRight)

        val cover = activity.findViewById<AppCompatImageView>(R.id.couvercle)
        cover.visibility = View.GONE

        // Counts down the activity's time in milliseconds, with a tick every 1000 ms to match the
        // seconds shown by onTick.
        Level20CountDownTimer(this, activity.time, 1000).start()

    }

}
