package com.norvelin.android.level

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.norvelin.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Scores read off the board after check: the player's, the phone's and the result text. */
class Outcome(val user: Int, val phone: Int, val result: String)

/**
 * Plays one round of a level through its own activity as the manifest declares it: play, see the
 * cover lift and the timer count, wait it out, copy the hidden row (read off the board) with the
 * balls, cancel the last hole and fill it again, then check. Asserts what the player sees on the way.
 */
fun playRound(activity: Activity): Outcome {
    // Robolectric's player plays any sound a level makes as a silent second
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    activity.findViewById<View>(R.id.play_menu).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    assertEquals(View.GONE, activity.findViewById<View>(R.id.couvercle).visibility)
    val clock = activity.findViewById<TextView>(R.id.minuteur)
    assertTrue(clock.text.startsWith(activity.getString(R.string.second_remaining)))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
    assertEquals(activity.getString(R.string.done), clock.text.toString())

    val balls = mapOf(
        R.drawable.trou_m_bleu to R.id.ball_bleu, R.drawable.trou_m_rouge to R.id.ball_rouge,
        R.drawable.trou_m_vert to R.id.ball_verte, R.drawable.trou_m_jaune to R.id.ball_jaune)
    val hidden = (1..10).map { hole ->
        val state = activity.findViewById<android.widget.ImageView>(holeId(activity, "trou_m_", hole)).drawable.constantState
        balls.entries.first { activity.getDrawable(it.key)!!.constantState == state }.value
    }
    val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
    hidden.forEach { activity.findViewById<View>(it).dispatchTouchEvent(down) }
    val check = activity.findViewById<View>(R.id.check)
    val lastHole = activity.findViewById<android.widget.ImageView>(holeId(activity, "trou_user_", 10))
    assertEquals(View.VISIBLE, check.visibility)
    activity.findViewById<View>(R.id.cancel).performClick()
    assertEquals(View.GONE, check.visibility)
    assertEquals(activity.getDrawable(R.drawable.trou_user)!!.constantState, lastHole.drawable.constantState)
    activity.findViewById<View>(hidden.last()).dispatchTouchEvent(down)
    check.performClick()

    val score = Regex("(\\d+) / 10")
    val user = score.find(activity.findViewById<TextView>(R.id.score_user).text)!!.groupValues[1].toInt()
    val phone = score.find(activity.findViewById<TextView>(R.id.score_phone).text)!!.groupValues[1].toInt()
    val result = activity.findViewById<TextView>(R.id.result).text.toString()
    assertEquals(10, user)
    val expected = when {
        user > phone -> R.string.you_win
        user == phone -> R.string.you_draw
        else -> R.string.you_lose
    }
    assertEquals(activity.getString(expected), result)
    return Outcome(user, phone, result)
}

private fun holeId(activity: Activity, prefix: String, hole: Int) =
    activity.resources.getIdentifier("$prefix$hole", "id", activity.packageName)

/**
 * Plays fresh copies of the level until the player wins (the phone copies the whole row only when
 * its one slip is not drawn), then checks that the win is stored under key.
 */
fun <T : Activity> winLevel(level: Class<T>, key: String): T {
    repeat(5) {
        val activity = Robolectric.buildActivity(level).setup().get()
        val outcome = playRound(activity)
        if (outcome.user > outcome.phone) {
            assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, false))
            return activity
        }
        assertNotEquals(activity.getString(R.string.you_lose), outcome.result)
    }
    throw AssertionError("no win in five rounds")
}

/** Wins the level, then checks that its next button opens the next level. */
fun winAndOpenNext(level: Class<out Activity>, next: Class<out Activity>) {
    val activity = winLevel(level, "UNLOCK" + next.simpleName.removePrefix("Level").removeSuffix("Activity"))
    val button = activity.findViewById<View>(R.id.next_level)
    assertEquals(View.VISIBLE, button.visibility)
    button.performClick()
    assertEquals(next.name, shadowOf(activity).nextStartedActivity.component!!.className)
}
