// Stand-in for the Play Store's record of what this user owns (not part of the real library).
// Nothing is owned unless a test itself adds a purchase; the app never calls this class.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingStandIn {

    private static final Map<String, List<Purchase>> owned = new HashMap<>();

    private BillingStandIn() {
    }

    /**
     * For tests only: from now on the user owns this purchase of the given SKU type
     * (BillingClient.SkuType). It stays owned for the rest of the process.
     */
    public static synchronized void addPurchaseForTest(String skuType, Purchase purchase) {
        owned.computeIfAbsent(skuType, type -> new ArrayList<>()).add(purchase);
    }

    static synchronized List<Purchase> ownedPurchases(String skuType) {
        List<Purchase> purchases = owned.get(skuType);
        return purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }

    static synchronized boolean ownsSku(String sku) {
        for (List<Purchase> purchases : owned.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().contains(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    static synchronized boolean ownsToken(String purchaseToken) {
        for (List<Purchase> purchases : owned.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    return true;
                }
            }
        }
        return false;
    }
}
