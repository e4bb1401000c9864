/*
 * Keeps the app's premium state in sync with Google Play Billing and the local database.
 * startDataSourceConnections builds the client and connects. onBillingSetupFinished then fetches
 * SKU details into skuDetailsDao and the owned purchases into processPurchases. processPurchases
 * verifies and acknowledges new purchases, then stores them with entitlements. The init observers
 * turn those database rows back into the public LiveData flags and the premium preference.
 * Disconnects retry with a shared exponential backoff counter, and calls made while the client is
 * not ready start a connection and wait two seconds first.
 */
package app.billing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import data.Entitlement
import data.EntitlementDao
import data.PurchaseDao
import data.SkuDetailsDao
import data.SkuEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.AppPreferences
import reporting.CrashReporter
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

/**
 * Serves as the billing client's purchase, connection and SKU-details listener all at once. The
 * same instance is passed as `this` to every client call, so all callbacks land in this class.
 */
@Suppress("PrivatePropertyName")
class BillingRepository(
    val context: Context,
    private val entitlementsDao: EntitlementDao,
    private val skuDetailsDao: SkuDetailsDao,
    private val purchaseDao: PurchaseDao
) : PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener, KoinComponent {
    //region members
    // The BillingClient is setup in `startDataSourceConnections`.
    private lateinit var billingClient: BillingClient

    /**
     * The UI reads these flags but only this class writes them. Each is posted from an init
     * observer, never set directly by billing callbacks.
     */
    var premium = MutableLiveData(false)
        private set
    var premiumV1Available = MutableLiveData(false)
        private set
    var monthlyAvailable = MutableLiveData(false)
        private set
    var yearlyAvailable = MutableLiveData(false)
        private set
    /** Whether the billing client is connected to the store. */
    val connected = MutableLiveData(false)


    /**
     * Emits the stored premium entitlement; a null value means no entitlement row exists.
     */
    private val premiumLiveData: LiveData<Entitlement> =
        entitlementsDao.premiumLiveData()
    private val inAppSkuDetailsListLiveData: LiveData<List<SkuEntity>> =
        skuDetailsDao.inAppSkuDetailsLiveData()
    private val subsSkuDetailsListLiveData: LiveData<List<SkuEntity>> =
        skuDetailsDao.subsSkuDetailsLiveData()

    /**
     * Resolved lazily through Koin the first time a pending purchase is reported.
     */
    private val crashReporter: CrashReporter by inject()
    //endregion

    init {
        Logger.log("init: ")
        // observeForever must be called on the main thread, so the repository has to be
        // constructed there. The observers stay attached for the repository's whole lifetime.
        premiumLiveData.observeForever {
            Logger.log("init: premiumLiveData.observeForever: $it")
            // postValue is used because the DAO callback is not assumed to run on the main thread.
            // The same boolean is mirrored into AppPreferences so it persists outside LiveData.
            premium.postValue(it != null)
            AppPreferences.getInstance(context).setPremium(it != null)
        }
        inAppSkuDetailsListLiveData.observeForever { skuDetailsList ->
            Logger.log("init: inAppSkuDetailsListLiveData.observeForever: $skuDetailsList")
            for (skuDetails in skuDetailsList) {
                // Here "available" means owned: the flag is true when the stored row for the first
                // in-app SKU reports it as not purchasable.
                if (skuDetails.sku() == Skus.inAppSkus[0] && !skuDetails.isPurchasable()) {
                    premiumV1Available.postValue(true)
                } else premiumV1Available.postValue(false)
            }
        }
        subsSkuDetailsListLiveData.observeForever { skuDetailsList ->
            Logger.log("init: subsSkuDetailsListLiveData.observeForever: $skuDetailsList")
            for (skuDetails in skuDetailsList) {
                val skuDetailsToken = skuDetails.sku()
                // Index 0 of subscriptionSkus is checked here and index 1 below, so the order of
                // that list decides which flag each SKU drives.
                if (skuDetailsToken == Skus.subscriptionSkus[0]) {
                    monthlyAvailable.postValue(
                        !skuDetails.isPurchasable()
                    )
                }

                if (skuDetailsToken == Skus.subscriptionSkus[1]) {
                    yearlyAvailable.postValue(
                        !skuDetails.isPurchasable()
                    )
                }
            }
        }
    }

    // Billing client, connection, cached data
    object Skus {
        /**
         * These lists are used both for queries and by position in the observers and
         * deleteAllPurchases, so reordering them changes behaviour.
         */
        val inAppSkus = listOf("branoro.de.premium_v1")
        val subscriptionSkus = listOf("branoro.de.premium_monthly", "branoro.de.premium_yearly")
    }

    private object RetryPolicies {
        /**
         * Held in an object, so one counter is shared by every reconnect attempt in the process
         * until onBillingSetupFinished resets it to 1.
         */
        private var retryCounter = AtomicInteger(1)

        fun retryConnection(task: () -> Unit) {
            Logger.log("connectionRetryPolicy: ")
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                val value = retryCounter.getAndIncrement()
                // exponential backoff, at most four attempts until the counter is reset
                if (value < 5) {
                    // The delay is 2^value × 500 ms, so counter values 1, 2, 3 and 4 wait 1000,
                    // 2000, 4000 and 8000 ms. From value 5 onward no task is scheduled until a
                    // successful setup resets the counter.
                    val delay = ((2f).pow(value) * 500).toLong()
                    delay(delay)
                    task()
                }
            }
        }

        fun resetRetryCounter() {
            retryCounter.set(1)
        }

        fun executeTask(
            billingClient: BillingClient,
            listener: BillingRepository,
            task: () -> Unit,
        ) {
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                // When the client is not ready, a connection is started and a fixed 2000 ms wait
                // gives setup time to finish before the task runs.
                if (!billingClient.isReady) {
                    Logger.log("taskExecutionRetryPolicy: billing not ready")
                    billingClient.startConnection(listener)
                    delay(2000)
                }
                task()
            }
        }
    }

    //region billing flow lifecycle
    /**
     * Start a purchase flow.
     */
    fun launchBillingFlow(activity: Activity, sku: String) {
        Logger.log("1. launchBillingFlow: sku: $sku")
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            // The flow can only start for a SKU whose details are cached. If there is no row or no
            // JSON, nothing happens and nothing is logged.
            skuDetailsDao.findBySku(sku)?.originalJson()?.let {
                val skuDetails = SkuDetails(it)
                startBillingFlow(activity, skuDetails)
            }
        }
    }

    /*
    Set up the BillingClient and connect to it
    */
    fun startDataSourceConnections() {
        Logger.log("startDataSourceConnections: ")
        // Must run before any other method here, since billingClient is lateinit and every other
        // path dereferences it.
        billingClient =
            BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        connectToPlayBillingService()
    }

    fun endDataSourceConnections() {
        // Like every other client call, this requires startDataSourceConnections to have run
        // first.
        billingClient.endConnection()
        Logger.log("endDataSourceConnections: ")
    }
    //endregion

    //region private
    private fun connectToPlayBillingService(): Boolean {
        Logger.log("connectToPlayBillingService: ")
        // Returns true only when a new connection attempt was started. The retry lambda discards
        // the value.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
            return true
        }
        return false
    }

    private fun startBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        Logger.log("2. launchBillingFlow: skuDetails: $skuDetails")
        val flowParams: BillingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        RetryPolicies.executeTask(billingClient, this) {
            billingClient.launchBillingFlow(activity, flowParams)
        }
    }

    private fun querySkuDetails(skuType: String, skuList: List<String>) {
        val params =
            SkuDetailsParams.newBuilder().apply {
                // Only the builder is kept; build() is called inside the task, when the client
                // call is actually made.
                setSkusList(skuList).setType(skuType)
            }
        RetryPolicies.executeTask(billingClient, this) {
            Logger.log("4.1. querySkuDetailsAsync: $skuType | skuList.size: ${skuList.size}")
            // Passing `this` routes the result to onSkuDetailsResponse, which caches the details.
            billingClient.querySkuDetailsAsync(params.build(), this)
        }
    }

    private fun queryPurchasesAsync() {
        Logger.log("4.2 queryPurchasesAsync")
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // A set merges the in-app and subscription results into one batch for
            // processPurchases.
            val purchasesResult = HashSet<Purchase>()
            if (!billingClient.isReady) {
                Logger.log("queryPurchasesAsync: billing not ready")
                billingClient.startConnection(this@BillingRepository)
                delay(2000)
            }
            val result = billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
            Logger.log("queryPurchasesAsync: INAPP results: ${result.purchasesList}")
            purchasesResult.addAll(result.purchasesList)
            // Subscriptions are queried only when the feature check returns OK; otherwise only
            // in-app purchases are processed.
            if (isSubscriptionSupported()) {
                val resultSubs =
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
                purchasesResult.addAll(resultSubs.purchasesList)
                Logger.log("queryPurchasesAsync: SUBS results: ${resultSubs.purchasesList}")
            }
            // If both queries return nothing, the empty set makes processPurchases clear all
            // entitlements and mark every SKU purchasable again.
            processPurchases(purchasesResult)
        }
    }

    private fun isSubscriptionSupported(): Boolean {
        val billingResult =
            billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        var succeeded = false
        when (billingResult.responseCode) {
            // Any response code other than OK counts as unsupported.
            BillingClient.BillingResponseCode.OK -> succeeded = true
            else -> Logger.log(
                "isSubscriptionSupported: error response: ${billingResult.responseCode}"
            )
        }
        return succeeded
    }

    /**
     * Called by the BillingLibrary when new purchases are detected; typically in response to a
     * launchBillingFlow.
     */
    @SuppressLint("BinaryOperationInTimber")
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>?,
    ) {
        Logger.log("5. onPurchasesUpdated: ${billingResult.responseCode} | purchaseList: ${purchaseList?.size}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list with an OK code changes nothing; an empty non-null list is passed on
                // and clears local purchases.
                purchaseList?.toSet()?.let {
                    processPurchases(it)
                }
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> Logger.log(
                "onPurchasesUpdated: Your app's configuration is incorrect. Review in the Google Play Console. Possible causes of this error include: APK is not signed with release key; SKU productId mismatch."
            )
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Logger.log(
                    "onPurchasesUpdated: already owned items"
                )
                // The store reports the item as owned, so a full purchase query brings the local
                // database back in line.
                queryPurchasesAsync()
            }
            else -> {
                Logger.log("onPurchasesUpdated: error code: ${billingResult.responseCode}")
            }
        }
    }

    /**
     * Called by the Billing Library when the connection to Google Play has been established.
     */

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger.log("3. onBillingSetupFinished: ${billingResult.responseCode}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Logger.log("onBillingSetupFinished: OK")
                // The counter is reset first, so the next disconnect backs off again from 1000 ms.
                // The detail and purchase queries then each run through their own coroutine.
                connected.postValue(true)
                RetryPolicies.resetRetryCounter()
                //Get SKU details.
                querySkuDetails(BillingClient.SkuType.INAPP, Skus.inAppSkus)
                querySkuDetails(BillingClient.SkuType.SUBS, Skus.subscriptionSkus)
                queryPurchasesAsync()
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> Logger.log(
                "onBillingSetupFinished: BILLING_UNAVAILABLE"
            )
            else -> {
                Logger.log(
                    "onBillingSetupFinished: with failure response code: ${billingResult.responseCode}"
                )
            }
        }
    }

    /**
     * This listener is being used to let repository aware when the billing
     * service disconnected.
     * It calls startConnection() to reconnect.
     */
    override fun onBillingServiceDisconnected() {
        Logger.log("onBillingServiceDisconnected: ")
        connected.postValue(false)
        // Each disconnect consumes one backoff step; after four failed steps reconnecting stops
        // until setup succeeds elsewhere.
        RetryPolicies.retryConnection {
            connectToPlayBillingService()
        }
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     */
    private fun verifyPurchase(purchase: Purchase): Boolean {
        // The purchase's original JSON and signature are checked against the key from
        // PurchaseVerifier.
        return PurchaseVerifier.verify(
            billingKey = PurchaseVerifier.billingKey(),
            signedData = purchase.originalJson,
            signature = purchase.signature
        )
    }

    private fun deleteAllPurchases() {
        Logger.log("deleteAllPurchases: Delete Premium and reset all skus")
        // Resets local state for all three known SKUs, so each availability flag can turn false
        // once the observers see the updated rows.
        entitlementsDao.deleteAll()
        skuDetailsDao.setPurchasable(Skus.inAppSkus[0], true)
        skuDetailsDao.setPurchasable(Skus.subscriptionSkus[0], true)
        skuDetailsDao.setPurchasable(Skus.subscriptionSkus[1], true)
    }

    private fun processPurchases(purchasesResult: Set<Purchase>) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            if (purchasesResult.isEmpty()) {
                Logger.log(
                    "5. processPurchases: no items bought in this app or all revoked"
                )
                deleteAllPurchases()
            } else {
                Logger.log(
                    "5. processPurchases: has items bought: size: ${purchasesResult.size}"
                )
                // Cached purchases are compared with incoming ones so that purchases already
                // stored are not acknowledged or saved again.
                val cachedPurchases = purchaseDao.getAll()
                val newPurchases = HashSet<Purchase>(purchasesResult.size)
                purchasesResult.forEach { purchase ->
                    if (verifyPurchase(purchase) && cachedPurchases.none { it.purchase() == purchase }) {
                        handlePurchase(purchase)
                        newPurchases.add(purchase)
                    } else {
                        Logger.log(
                            "### processPurchases: isSignatureValid or !cachedPurchases"
                        )
                    }
                }
                Logger.log(
                    "### processPurchases: purchasesResult: ${purchasesResult.toString()}"
                )
                if (newPurchases.isNotEmpty()) {
                    saveToLocalDatabase(newPurchases)
                }
            }
        }
    }
    //endregion

    //region save to db, handlePurchase
    private suspend fun handlePurchase(purchase: Purchase) {
        Logger.log("6. handlePurchase: $purchase.purchaseState")
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                Logger.log("6. handlePurchase: Purchase.PurchaseState.PURCHASED")
                sendAcknowledgePurchase(purchase)
            }
            Purchase.PurchaseState.PENDING -> {
                Logger.log("handlePurchase: Purchase.PurchaseState.PENDING")
                // Pending purchases are not acknowledged; they are only recorded as a non-fatal
                // report.
                crashReporter.client().record(Exception("Non-fatal exception: Purchase.PurchaseState.PENDING"))
            }
            else -> Logger.log("handlePurchase: else")
        }
    }

    /**
     * Save purchases to local database together with the premium entitlement and sku state.
     */
    private fun saveToLocalDatabase(purchases: Set<Purchase>) {
        Logger.log("6. saveToLocalDatabase: size: ${purchases.size}")
        purchases.iterator().forEach { purchase ->
            val sku: String = purchase.skus[0]
            Logger.log("### saveToLocalDatabase: sku: $sku")
            val premium = Entitlement(true)
            // An entitlement row is inserted for each saved purchase, and the SKU's purchasable
            // state follows that entitlement's canPurchase().
            entitlementsDao.insert(premium)
            skuDetailsDao.setPurchasable(sku, premium.canPurchase())
        }
        // All purchases are stored in one insert after the per-purchase entitlement updates.
        purchaseDao.insert(*purchases.toTypedArray())
    }

    private suspend fun sendAcknowledgePurchase(purchase: Purchase) {
        Logger.log("7. sendAcknowledgePurchase:")
        // Purchases already acknowledged are skipped. Otherwise the suspending acknowledgePurchase
        // extension sends the token.
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }
    }
    //endregion

    //region callbacks
    /**
     * Called by the Billing Library with the result of a SKU details query.
     */
    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?,
    ) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Logger.log(
                "onSkuDetailsResponse: SkuDetails query failed with response: ${billingResult.responseCode}"
            )
        } else {
            Logger.log(
                "onSkuDetailsResponse: success. skuList.size: ${skuDetailsList?.size} | $skuDetailsList"
            )
        }
        // The details are cached whenever the list is non-empty, even if the response code was not
        // OK. Rows are inserted one at a time off the main thread.
        if (!skuDetailsList.isNullOrEmpty()) {
            CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                skuDetailsList.apply {
                    for (skuDetails in this) {
                        skuDetailsDao.insert(skuDetails)
                    }
                }
            }
        }
    }

    //endregion
}
