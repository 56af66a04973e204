/*
 * Checks rules shared by level screens with the round helpers startRound, hiddenRow, touch, hole
 * and check. The cases are a row of wrong colours, ball input blocked while paused, checking a
 * full row after pause and resume, and the three menu exits. Level27Activity and Level30Activity
 * serve as the sample levels.
 */
package com.norvelin.android.level

import android.preference.PreferenceManager
import android.view.View
import com.norvelin.android.R
import com.norvelin.android.level.from21to30.Level27Activity
import com.norvelin.android.level.from21to30.Level30Activity
import com.norvelin.android.selectlevel.SelectLevelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LevelRulesTest {
    /**
     * The order is fixed so that shifting an index by one, modulo 4, maps each colour to a
     * different one.
     */
    private val balls = listOf(R.id.ball_bleu, R.id.ball_rouge, R.id.ball_verte, R.id.ball_jaune)

    @Test
    fun aRowOfWrongColoursLosesAndUnlocksNothing() {
        val level = Robolectric.buildActivity(Level27Activity::class.java).setup().get()
        startRound(level)
        // For example, a hidden blue (index 0) becomes red (index 1), and yellow (index 3) wraps
        // to blue (index 0). Every hole then gets a wrong colour, so the player's score is 0.
        hiddenRow(level).forEach { touch(level, balls[(balls.indexOf(it) + 1) % 4]) }
        val outcome = check(level)
        assertEquals(0, outcome.user)
        assertEquals(level.getString(R.string.you_lose), outcome.result)
        assertEquals(View.GONE, level.findViewById<View>(R.id.next_level).visibility)
        // A lost round must not write the unlock key for the next level.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(level).contains("UNLOCK28"))
    }

    @Test
    fun pauseFreezesTheBallsUntilResume() {
        val level = Robolectric.buildActivity(Level30Activity::class.java).setup().get()
        startRound(level)
        // Drawables are compared by constant state: each getDrawable call returns a new object,
        // but drawables from the same resource share that state.
        val empty = level.getDrawable(R.drawable.trou_user)!!.constantState
        level.findViewById<View>(R.id.pause_menu).performClick()
        assertEquals(View.VISIBLE, level.findViewById<View>(R.id.resume_menu).visibility)
        // While the game is paused, a touch must leave the first player hole empty.
        touch(level, R.id.ball_rouge)
        assertEquals(empty, hole(level, "trou_user_", 1).drawable.constantState)
        level.findViewById<View>(R.id.resume_menu).performClick()
        assertEquals(View.VISIBLE, level.findViewById<View>(R.id.pause_menu).visibility)
        touch(level, R.id.ball_rouge)
        assertEquals(level.getDrawable(R.drawable.choix_rouge_user)!!.constantState, hole(level, "trou_user_", 1).drawable.constantState)
    }

    @Test
    fun aFullRowCanStillBeCheckedAfterPauseAndResume() {
        val level = Robolectric.buildActivity(Level30Activity::class.java).setup().get()
        startRound(level)
        // All ten holes are filled correctly before pausing, so the check after resume must still
        // count 10.
        hiddenRow(level).forEach { touch(level, it) }
        level.findViewById<View>(R.id.pause_menu).performClick()
        level.findViewById<View>(R.id.resume_menu).performClick()
        assertEquals(10, check(level).user)
    }

    @Test
    fun menusRestartTheLevelOpenThePickerOrGoHome() {
        // Maps each menu to the class it must start. The null for home means the started intent,
        // if any, names no class, and the level only finishes.
        val menus = mapOf(R.id.restart_level_menu to Level30Activity::class.java.name,
            R.id.select_level_menu to SelectLevelActivity::class.java.name, R.id.home_menu to null)
        menus.forEach { (menu, opens) ->
            val level = Robolectric.buildActivity(Level30Activity::class.java).setup().get()
            level.findViewById<View>(menu).performClick()
            assertEquals(opens, shadowOf(level).nextStartedActivity?.component?.className)
            assertTrue(level.isFinishing)
        }
    }
}
