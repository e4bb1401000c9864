// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: receives the result of an
// acknowledgement (used by the acknowledgePurchase extension in BillingClientKotlin.kt).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
