/*
 * Checks that premium is granted only for purchases whose signature verifies. The first test puts
 * a purchase into the store, starts the main screen, waits until the app's log shows purchases
 * being processed, and then expects a refusal in the log, a false premium value in
 * BillingRepository and no "premium" flag in the default preferences. The second test calls
 * PurchaseVerifier.verify directly with a key pair made in the test.
 */
package app.billing

import android.os.Looper
import android.util.Base64
import branoro.de.wearsync.home.activity.MainMobileActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import java.security.KeyPairGenerator
import java.security.Signature

@RunWith(RobolectricTestRunner::class)
class EntitlementTest {
    /** Each test starts MobileApp anew, and with it Koin. */
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls app.log in the app's files directory through waitFor; the check after the wait fails
     * the test, naming the text, when the text is still not there.
     */
    private fun awaitLog(text: String) {
        val log = File(app.filesDir, "app.log")
        val logged = { log.exists() && log.readText().contains(text) }
        waitFor(15, logged)
        if (!logged()) throw AssertionError("no \"$text\" in the log")
    }

    /** A purchase the store holds but that is not signed with the app's key is refused and grants nothing. */
    @Test
    fun unsignedOwnedPurchaseGrantsNothing() {
        // A new token on each run lets the log check below find this purchase.
        val token = "unsigned-" + System.nanoTime()
        BillingStandIn.addPurchaseForTest(BillingClient.SkuType.INAPP, Purchase(
            """{"productId":"branoro.de.premium_v1","purchaseToken":"$token","purchaseState":1,"acknowledged":false}""",
            "bm90LWEtc2lnbmF0dXJl"))
        // Setting up the main screen is what leads the app to process the store's purchases;
        // nothing here calls billing directly.
        Robolectric.buildActivity(MainMobileActivity::class.java).setup()
        awaitLog("### processPurchases: purchasesResult: ")
        val log = File(app.filesDir, "app.log").readText()
        assertTrue(log.contains(token) && log.contains("purchase refused"))
        // Runs posted main-thread work before the premium value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, GlobalContext.get().get<BillingRepository>().premium.value)
        assertFalse(app.getSharedPreferences(app.packageName + "_preferences", 0).getBoolean("premium", false))
    }

    /** The check is a real RSA signature check: only the exact signed data under the given key passes. */
    @Test
    fun verifierAcceptsOnlyDataSignedWithTheKey() {
        // A fresh key pair, so the passing case needs nothing from the app's own key.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val data = """{"productId":"branoro.de.premium_v1"}"""
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private); update(data.toByteArray()); Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        val key = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        assertTrue(PurchaseVerifier.verify(key, data, signature))
        // Changing one part of the data, or checking against the app's billing key, must each fail
        // with the same signature.
        assertFalse(PurchaseVerifier.verify(key, data.replace("v1", "v2"), signature))
        assertFalse(PurchaseVerifier.verify(PurchaseVerifier.billingKey(), data, signature))
    }
}
