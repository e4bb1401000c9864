/*
 * Walks through the Premium tab of the main screen: it selects the tab, waits for two successful
 * product-details replies in the app's log, clicks each of the three buy buttons in turn and waits
 * for one more purchase-update line per click. Afterwards all buttons must still show, both owned
 * texts must be gone and the "premium" flag must be unset.
 */
package app.billing

import android.os.Looper
import android.view.View
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import data.EntitlementDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /** Each test starts MobileApp anew, and with it Koin. */
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the app's log has [count] lines holding [text] (the billing work runs on its own threads). */
    private fun awaitLog(text: String, count: Int = 1) {
        val log = File(app.filesDir, "app.log")
        // Counts occurrences by splitting: text found twice yields three parts, so 3 - 1 = 2 meets
        // a count of 2.
        val logged = { log.exists() && log.readText().split(text).size - 1 >= count }
        waitFor(15, logged)
        if (!logged()) throw AssertionError("no \"$text\" x$count in the log")
    }

    /** J17: the Premium tab shows three buy buttons; each buy reaches the store, ends unpaid and changes nothing. */
    @Test
    fun premiumTabBuysEndUnpaid() {
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        // Setting selectedItemId goes through the same listener as a tap on the bottom bar.
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.mainBottomNavigationView)
            .selectedItemId = R.id.premium
        shadowOf(Looper.getMainLooper()).idle()
        val buttons = listOf(R.id.premiumInAppButton, R.id.premiumSubMonthlyButton, R.id.premiumSubYearlyButton)
            .map { activity.findViewById<View>(it) }
        // Both replies must be logged before the first click.
        awaitLog("onSkuDetailsResponse: success", 2)
        buttons.forEachIndexed { i, button ->
            assertEquals(View.VISIBLE, button.visibility)
            button.performClick()
            // The log keeps earlier lines, so the n-th click waits for n lines in all: 1, 2, then
            // 3.
            awaitLog("5. onPurchasesUpdated: ", i + 1)
        }
        buttons.forEach { assertEquals(View.VISIBLE, it.visibility) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.premiumSubMonthlyOwnedTextView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.premiumSubYearlyOwnedTextView).visibility)
        assertFalse(app.getSharedPreferences(app.packageName + "_preferences", 0).getBoolean("premium", false))
    }
}
