/*
 * Drives the premium tab of the phone activity to check the rating dialog and the link buttons.
 * premiumTab opens the tab and empties the queue of started activities, so each later
 * nextStartedActivity returns only what a click started. ratingOutcomes runs five passes on one
 * activity. Each pass opens the dialog, taps a star, advances the main looper's clock, submits,
 * and checks the bottom sheet. It then branches on the rating: 5 opens the store page, 4 starts
 * nothing, and 1 to 3 show a ConfirmDialogFragment. Each pass must leave no dialog open for the
 * next one.
 */
package feedback

import android.content.Intent
import android.os.Looper
import android.view.View
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import feedback.dialog.ConfirmDialogFragment
import feedback.dialog.RatingDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    /** Each test starts MobileApp anew, and with it Koin. */
    @After
    fun stopApp() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun premiumTab(): MainMobileActivity {
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.premium
        idle()
        // nextStartedActivity pops the oldest started intent, so the loop drains the queue until
        // it returns null.
        while (shadowOf(activity).nextStartedActivity != null) Unit // the start's permission request
        return activity
    }

    /** J18: each star rating, submitted, closes the dialog, opens the premium sheet, and then does its own thing. */
    @Test
    fun ratingOutcomes() {
        val activity = premiumTab()
        val fm = activity.supportFragmentManager
        val stars = listOf(R.id.firstCard, R.id.secondCard, R.id.thirdCard, R.id.fourthCard, R.id.fifthCard)
        for (rating in 1..5) {
            activity.findViewById<View>(R.id.premiumRateButton).performClick()
            idle()
            // Takes the last added one, the dialog this pass opened.
            val dialog = fm.fragments.filterIsInstance<RatingDialogFragment>().last { it.isAdded }
            dialog.requireView().findViewById<View>(stars[rating - 1]).performClick()
            // Moves the looper clock forward two seconds, so any step posted with a shorter delay
            // runs before submitting.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            dialog.requireView().findViewById<View>(R.id.dialogRatingButton).performClick()
            idle()
            assertTrue(!dialog.isAdded)
            // The shown-dialog list keeps the sheets of earlier passes, so the newest is the last.
            val sheet = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last()
            assertTrue(sheet.isShowing)
            sheet.dismiss()
            val started = shadowOf(activity).nextStartedActivity
            val shown = fm.fragments.lastOrNull { it.isAdded && it.tag == "customDialogFragment" }
            when (rating) {
                5 -> {
                    assertEquals("market://details?id=${activity.packageName}", started.dataString)
                    assertTrue(shown !is ConfirmDialogFragment)
                }
                4 -> {
                    // On failure, the message names the intent that was started unexpectedly.
                    assertNull(started?.toString(), started)
                    assertTrue(shown !is ConfirmDialogFragment)
                }
                else -> {
                    assertNull(started)
                    (shown as ConfirmDialogFragment).requireView().findViewById<View>(R.id.closeButton).performClick()
                    idle()
                }
            }
        }
    }

    /** J18: share, feedback e-mail and more apps each start their intent. */
    @Test
    fun premiumLinksStartTheirIntents() {
        val activity = premiumTab()
        // Returns the intent the click started, which premiumTab's draining makes the only one
        // queued.
        fun click(id: Int): Intent {
            activity.findViewById<View>(id).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        val share = click(R.id.premiumShareButton)
        // The share is wrapped in a chooser; the SEND intent is its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The feedback e-mail also comes inside a chooser, so its inner intent is checked.
        val mail = click(R.id.premiumContactButton).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("market://details?id=branoro.de.alarm", click(R.id.premiumMoreAppsButton).dataString)
    }
}
