/*
 * Drives the main menu through Robolectric. Each test builds a resumed MainActivity, clicks a menu
 * view, and reads what that started or showed from Robolectric's shadows. Play and tutorial are
 * checked through the next started intent. The more-options dialog is opened again through
 * moreOptions for each action. For the rate action, the test makes apps answer chosen schemes by
 * registering intent filters on the shadow package manager. JUnit builds a new instance for each
 * test, so every test starts from its own fresh activity.
 */
package com.norvelin.android

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norvelin.android.selectlevel.SelectLevelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The controller is kept, not just the activity, so a test can drive later lifecycle steps
     * such as pause and resume on the same activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    /**
     * Robolectric records each dialog shown, so the latest one right after the click is the
     * options dialog that this click opened; callers then find its buttons by id.
     */
    private fun moreOptions(): Dialog {
        activity.findViewById<View>(R.id.more_options).performClick()
        return ShadowDialog.getLatestDialog()
    }

    /** Lets an app answer intents of the given scheme, as a store app or a browser would. */
    private fun answer(scheme: String) {
        // CATEGORY_DEFAULT is added because implicit intents passed to startActivity carry that
        // category, and a filter without it would not match them.
        val filter = IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme(scheme); addCategory(Intent.CATEGORY_DEFAULT) }
        // The activity has to exist in the package manager before a filter can be attached to it.
        // Its name is built from the scheme so the same component can be removed later by name.
        shadowOf(activity.packageManager).addActivityIfNotPresent(ComponentName("app.$scheme", "app.$scheme.Viewer"))
        shadowOf(activity.packageManager).addIntentFilterForActivity(ComponentName("app.$scheme", "app.$scheme.Viewer"), filter)
    }

    /**
     * A click on play must start the picker and also make play and tutorial unclickable; the pause
     * and resume round trip checks that resuming makes both clickable again.
     */
    @Test
    fun playOpensThePickerAndItsButtonsComeBackAfterResume() {
        val play = activity.findViewById<View>(R.id.play_btn)
        play.performClick()
        assertEquals(SelectLevelActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(play.isClickable)
        assertFalse(activity.findViewById<View>(R.id.tutorial).isClickable)
        controller.pause().resume()
        assertTrue(play.isClickable)
        assertTrue(activity.findViewById<View>(R.id.tutorial).isClickable)
    }

    @Test
    fun tutorialOpensAndBackClosesIt() {
        activity.findViewById<View>(R.id.tutorial).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, intent.component!!.className)
        // The captured intent is fed to a fresh TutorialActivity, so the tutorial runs as the
        // click would have launched it.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get()
        tutorial.findViewById<View>(R.id.back).performClick()
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun rateOpensTheStoreAndTheWebWhenNoStoreAnswers() {
        // With checkActivities(true), Robolectric throws when no registered activity answers an
        // intent. Whether the rate action reaches the store or the web then depends on which
        // schemes answer.
        shadowOf(activity.application).checkActivities(true)
        answer("market")
        moreOptions().findViewById<View>(R.id.rate_app).performClick()
        assertEquals("market://details?id=com.norvelin.android", shadowOf(activity).nextStartedActivity.dataString)

        // Removing the market viewer leaves only https answered, so the second click has to fall
        // back to the web address.
        shadowOf(activity.packageManager).removeActivity(ComponentName("app.market", "app.market.Viewer"))
        answer("https")
        moreOptions().findViewById<View>(R.id.rate_app).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.norvelin.android",
            shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun shareOffersAChooserWithTheAppsNameAndMessage() {
        moreOptions().findViewById<View>(R.id.share_app).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(activity.getString(R.string.share_msg)))
    }

    @Test
    fun noOnTheExitConfirmationClosesItOnly() {
        val options = moreOptions()
        options.findViewById<View>(R.id.exit_app).performClick()
        // The exit confirmation is a second dialog, so getLatestDialog now returns it and not the
        // options dialog.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Idling the main looper lets work queued by the button click run before isShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(confirm.isShowing)
        assertTrue(options.isShowing)
        assertFalse(activity.isFinishing)
    }
}
