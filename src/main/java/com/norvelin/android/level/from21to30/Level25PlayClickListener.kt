/*
 * Handles the Play button. It hides the play menu, slides the couvercle image out with the
 * left-to-right animation, then starts the countdown. The timer keeps this listener so it can
 * reach the activity and the right-to-left animation.
 */
package com.norvelin.android.level.from21to30

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * Classe gérant la logique du bouton Play.
 */
class Level25PlayClickListener(
    val activity              : Level25Activity,
    val animationLeftToRight  : Animation,
    val animationRightToLeft  : Animation
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findViewById<CircularRevealCardView>(R.id.play_menu).visibility = View.GONE

        activity.findViewById<AppCompatImageView>(R.id.couvercle)
            .startAnimation(
                animationLeftToRight
            )

        activity.findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE

        // activity.time is passed as milliseconds, as CountDownTimer expects, and the 1000 ms
        // interval gives one tick per second.
        Level25CountDownTimer(
            this,
            activity.time,
            1000
        ).start()
    }
}
