/*
 * Tests the level picker, opened from the intent the main menu's play button starts. Each test
 * writes its unlock flags into the app's default shared preferences before building the picker.
 * checkPage reads the level buttons by their resource names, level_n, and compares their text,
 * background and started intent. The next and preview buttons move between pages, and the
 * congratulation test writes FINISH between two pickers.
 */
package com.norvelin.android.selectlevel

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.norvelin.android.MainActivity
import com.norvelin.android.R
import nl.dionsegijn.konfetti.KonfettiView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectLevelActivityTest {
    /**
     * These are the default preferences the level tests read unlock keys from, so flags written
     * here are the same kind a won level stores.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /** Opens the picker the way the menu's play button does. */
    private fun openPicker(): SelectLevelActivity {
        val menu = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        menu.findViewById<View>(R.id.play_btn).performClick()
        // The picker is built from the intent the menu started, so it gets whatever the menu put
        // into that intent.
        return Robolectric.buildActivity(SelectLevelActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
    }

    private fun press(picker: SelectLevelActivity, id: Int) {
        picker.findViewById<View>(id).performClick()
        // Idling after the click lets anything the click posted to the main looper run before the
        // test reads views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The open level shows its number and opens its class; the locked one shows the lock and does nothing. */
    private fun checkPage(picker: SelectLevelActivity, open: Int, locked: Int) {
        // Level buttons are found by resource name, since the test builds their ids from a number.
        val level = { n: Int -> picker.findViewById<TextView>(picker.resources.getIdentifier("level_$n", "id", picker.packageName)) }
        // A locked level shows no number and the lock background, and clicking it must start
        // nothing.
        assertEquals("", level(locked).text.toString())
        assertEquals(picker.getDrawable(R.drawable.button_level_lock)!!.constantState, level(locked).background.constantState)
        level(locked).performClick()
        // nextStartedActivity removes the intent it returns. The level-one intent was taken before
        // checkPage ran, so null here means the locked click itself started nothing.
        assertNull(shadowOf(picker).nextStartedActivity)
        assertEquals("$open", level(open).text.toString())
        assertEquals(picker.getDrawable(R.drawable.button_level)!!.constantState, level(open).background.constantState)
        level(open).performClick()
        assertTrue(shadowOf(picker).nextStartedActivity.component!!.className.endsWith(".Level${open}Activity"))
    }

    @Test
    fun pagesOpenLevelOneAndStoredLevelsAndMoveWithNextAndPreview() {
        // One level is unlocked on each page: 3, 15 and 30. commit writes at once, so the flags
        // are in place before the picker is built.
        prefs.edit().putBoolean("UNLOCK3", true).putBoolean("UNLOCK15", true).putBoolean("UNLOCK30", true).commit()
        val picker = openPicker()
        // Level 1 opens even though no key for it is stored.
        press(picker, R.id.level_1)
        assertTrue(shadowOf(picker).nextStartedActivity.component!!.className.endsWith(".Level1Activity"))
        // Level 2 has no stored key, so it stays locked while level 3 is open on the same page.
        checkPage(picker, open = 3, locked = 2)
        press(picker, R.id.next)
        checkPage(picker, open = 15, locked = 14)
        press(picker, R.id.next)
        checkPage(picker, open = 30, locked = 29)
        // Each press of preview moves back one page: from the page holding level 30 to the one
        // holding level 11, then to the one holding level 1.
        press(picker, R.id.preview)
        assertTrue(picker.findViewById<View>(R.id.level_11).isShown)
        press(picker, R.id.preview)
        assertTrue(picker.findViewById<View>(R.id.level_1).isShown)
    }

    @Test
    fun backClosesThePicker() {
        val picker = openPicker()
        press(picker, R.id.back)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun theCongratulationShowsOnlyOnceTheGameIsFinished() {
        val before = openPicker()
        // Before FINISH is stored, the message is hidden and the confetti is not running.
        assertEquals(View.GONE, before.findViewById<View>(R.id.congratulation_message).visibility)
        assertFalse(before.findViewById<KonfettiView>(R.id.viewKonfetti).isActive())
        prefs.edit().putBoolean("FINISH", true).commit()
        // A second picker is built after FINISH is written, so the new flag is already stored when
        // that picker is created.
        val after = openPicker()
        assertEquals(View.VISIBLE, after.findViewById<View>(R.id.congratulation_message).visibility)
        assertTrue(after.findViewById<KonfettiView>(R.id.viewKonfetti).isActive())
    }
}
