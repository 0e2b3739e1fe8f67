/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing is not served
 * by Maven Central here), with only the members this app calls. It talks to PlayStoreStandIn
 * instead of Google Play: connecting succeeds, the store sells nothing and owns nothing (the user
 * is unpaid) unless a test's own call puts products or purchases there, and a purchase flow only
 * opens: its result comes when a test calls PlayStoreStandIn.completePurchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";

        private FeatureType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The stub ignores this call, and build() checks only the listener; the library's builder
         * needs pending purchases enabled before build() succeeds.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    private final Context context;
    final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike the library, which binds to the Play service and can fail or later call
     * onBillingServiceDisconnected, the stub always finishes setup with OK on the main looper and
     * never reports a disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            PlayStoreStandIn.connect(this);
            stateListener.onBillingSetupFinished(BillingResult.ok());
        });
    }

    public void endConnection() {
        ready = false;
        PlayStoreStandIn.disconnect(this);
    }

    /**
     * Only SUBSCRIPTIONS answers OK; any other feature gets FEATURE_NOT_SUPPORTED, whatever the
     * device supports.
     */
    public BillingResult isFeatureSupported(String feature) {
        return FeatureType.SUBSCRIPTIONS.equals(feature) ? BillingResult.ok()
                : new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "feature not supported");
    }

    /** Opens the purchase flow; its result arrives later through the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        if (params.productDetailsParamsList.isEmpty()) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "no product");
        }
        // No purchase screen opens: the activity and offer token are ignored, only the first
        // product is recorded, and the listener hears only when a test calls
        // PlayStoreStandIn.completePurchase.
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        if (PlayStoreStandIn.product(productId) == null) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "unknown product " + productId);
        }
        PlayStoreStandIn.openFlow(this, productId);
        return BillingResult.ok();
    }

    /**
     * Unlike the library, the queries here never check the connection and answer OK even before
     * startConnection.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = PlayStoreStandIn.product(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            }
        }
        main.post(() -> l.onProductDetailsResponse(BillingResult.ok(), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> owned = PlayStoreStandIn.owned(params.productType);
        main.post(() -> l.onQueryPurchasesResponse(BillingResult.ok(), owned));
    }

    /**
     * History here is only the purchases still owned, so a consumed purchase drops out, whereas
     * Play's history keeps it.
     */
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : PlayStoreStandIn.owned(params.productType)) {
            records.add(new PurchaseHistoryRecord(purchase));
        }
        main.post(() -> l.onPurchaseHistoryResponse(BillingResult.ok(), records));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        boolean known = PlayStoreStandIn.acknowledge(params.purchaseToken);
        BillingResult result = known ? BillingResult.ok()
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "unknown purchase token");
        main.post(() -> l.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        boolean known = PlayStoreStandIn.consume(params.purchaseToken);
        BillingResult result = known ? BillingResult.ok()
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "unknown purchase token");
        main.post(() -> l.onConsumeResponse(result, params.purchaseToken));
    }

    Context getContext() {
        return context;
    }
}
