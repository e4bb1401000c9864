// Stand-in for Play Billing's client implementation, with no Play Store behind it. Results go to
// the listeners on the main thread, as the real library does. Setup succeeds; SKU queries give
// back the requested SKUs (id, type, title = id; no price); owned purchases are those a test added
// through BillingStandIn (none otherwise); a purchase flow ends USER_CANCELED (or
// ITEM_ALREADY_OWNED for an owned SKU), as nobody can pay here.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

final class BillingClientImpl extends BillingClient {

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = DISCONNECTED;

    BillingClientImpl(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    @Override
    public synchronized boolean isReady() {
        return state == CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        BillingResult immediate;
        synchronized (this) {
            if (state == CONNECTED) {
                immediate = result(BillingResponseCode.OK, "");
            } else if (state == CONNECTING) {
                immediate = result(BillingResponseCode.DEVELOPER_ERROR,
                        "Client is already in the process of connecting to billing service.");
            } else if (state == CLOSED) {
                immediate = result(BillingResponseCode.SERVICE_DISCONNECTED,
                        "Client was already closed and can't be reused.");
            } else {
                immediate = null;
                state = CONNECTING;
            }
        }
        if (immediate != null) {
            listener.onBillingSetupFinished(immediate);
            return;
        }
        mainHandler.post(() -> {
            synchronized (this) {
                if (state != CONNECTING) {
                    return;
                }
                // Nothing in this class ever calls onBillingServiceDisconnected. The real client
                // calls it when its connection to the Play Store service drops.
                state = CONNECTED;
            }
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    @Override
    public synchronized void endConnection() {
        state = CLOSED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return disconnected();
        }
        // Only SUBSCRIPTIONS counts as supported here, with no check of the device. The real
        // client asks the Play Store, which may report it unsupported, or may report other feature
        // types such as SUBSCRIPTIONS_UPDATE as supported.
        if (FeatureType.SUBSCRIPTIONS.equals(feature)) {
            return result(BillingResponseCode.OK, "");
        }
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature not supported: " + feature);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult outcome;
        BillingResult returned;
        if (!isReady()) {
            outcome = disconnected();
            returned = outcome;
        } else if (BillingStandIn.ownsSku(params.getSkuDetails().getSku())) {
            outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            returned = result(BillingResponseCode.OK, "");
        } else {
            outcome = result(BillingResponseCode.USER_CANCELED, "No Play Store here: nothing was paid.");
            returned = result(BillingResponseCode.OK, "");
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, null));
        return returned;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                JSONObject json = new JSONObject()
                        .put("productId", sku)
                        .put("type", params.getSkuType())
                        .put("title", sku);
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(
                    result(BillingResponseCode.ERROR, "Could not build SKU details: " + e.getMessage()), null));
            return;
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!isReady()) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = BillingStandIn.ownedPurchases(skuType);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult outcome;
        String token = params.getPurchaseToken();
        if (!isReady()) {
            outcome = disconnected();
        } else if (token == null || token.isEmpty()) {
            outcome = result(BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid purchase token.");
        } else if (BillingStandIn.ownsToken(token)) {
            // Here OK is all that happens: the stored purchase is left as it was. A purchase whose
            // JSON has acknowledged false still reads false in later queries, while with the real
            // Play Store it would then come back acknowledged.
            outcome = result(BillingResponseCode.OK, "");
        } else {
            outcome = result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has this token.");
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(outcome));
    }
}
