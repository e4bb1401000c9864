// Stand-in for Play Billing's Kotlin extensions (billing-ktx): suspending forms of the
// BillingClient calls, waiting for the stand-in client's answer.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult {
    val answer = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(skuType) { billingResult, purchases ->
        answer.complete(PurchasesResult(billingResult, purchases))
    }
    return answer.await()
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val answer = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { billingResult -> answer.complete(billingResult) }
    return answer.await()
}
