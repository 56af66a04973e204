package com.norvelin.android.level

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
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

/** Presses play, sees the cover lift and the timer count, and waits the timer out. */
fun startRound(activity: Activity) {
    // Robolectric's player plays any sound a level makes as a silent second
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    activity.findViewById<View>(R.id.play_menu).performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    assertEquals(View.GONE, activity.findViewById<View>(R.id.couvercle).visibility)
    val clock = activity.findViewById<TextView>(R.id.minuteur)
    assertTrue(clock.text.startsWith(activity.getString(R.string.second_remaining)))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
    assertEquals(activity.getString(R.string.done), clock.text.toString())
}

/** The balls that copy the hidden row, read off the board, in hole order. */
fun hiddenRow(activity: Activity): List<Int> {
    val balls = mapOf(
        R.drawable.trou_m_bleu to R.id.ball_bleu, R.drawable.trou_m_rouge to R.id.ball_rouge,
        R.drawable.trou_m_vert to R.id.ball_verte, R.drawable.trou_m_jaune to R.id.ball_jaune)
    return (1..10).map { hole ->
        val state = hole(activity, "trou_m_", hole).drawable.constantState
        balls.entries.first { activity.getDrawable(it.key)!!.constantState == state }.value
    }
}

fun touch(activity: Activity, ball: Int) =
    activity.findViewById<View>(ball).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))

fun hole(activity: Activity, row: String, hole: Int): ImageView =
    activity.findViewById(activity.resources.getIdentifier("$row$hole", "id", activity.packageName))

/** Presses check and reads the two scores and the result off the screen. */
fun check(activity: Activity): Outcome {
    activity.findViewById<View>(R.id.check).performClick()
    val score = Regex("(\\d+) / 10")
    val user = score.find(activity.findViewById<TextView>(R.id.score_user).text)!!.groupValues[1].toInt()
    val phone = score.find(activity.findViewById<TextView>(R.id.score_phone).text)!!.groupValues[1].toInt()
    val result = activity.findViewById<TextView>(R.id.result).text.toString()
    val expected = when {
        user > phone -> R.string.you_win
        user == phone -> R.string.you_draw
        else -> R.string.you_lose
    }
    assertEquals(activity.getString(expected), result)
    return Outcome(user, phone, result)
}

/**
 * Plays one round of a level through its own activity as the manifest declares it: play, copy the
 * hidden row with the balls, cancel the last hole and fill it again, then check, asserting that
 * the result agrees with the two scores shown.
 */
fun playRound(activity: Activity): Outcome {
    startRound(activity)
    val hidden = hiddenRow(activity)
    hidden.forEach { touch(activity, it) }
    val check = activity.findViewById<View>(R.id.check)
    assertEquals(View.VISIBLE, check.visibility)
    activity.findViewById<View>(R.id.cancel).performClick()
    assertEquals(View.GONE, check.visibility)
    assertEquals(activity.getDrawable(R.drawable.trou_user)!!.constantState, hole(activity, "trou_user_", 10).drawable.constantState)
    touch(activity, hidden.last())
    val outcome = check(activity)
    assertEquals(10, outcome.user)
    return outcome
}

/**
 * Plays fresh copies of the level until the player wins (a phone that happens to match the whole
 * row draws), then checks that the win is stored under key.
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
