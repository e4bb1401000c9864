// Stand-in for Play Billing's PurchasesResponseListener: receives the purchases owned for one SKU
// type (used by the queryPurchasesAsync extension in BillingClientKotlin.kt).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
