/*
 * Stand-in for AppsFlyer's purchase connector (com.appsflyer:purchase-connector is not served by
 * Maven Central here): it validates nothing and sends nothing, with only the members this app calls.
 */
package com.appsflyer.api;

import android.content.Context;
import android.util.Log;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.List;
import java.util.Map;

public final class PurchaseClient {

    public interface SubscriptionPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<?> purchaseEvents);
    }

    public interface InAppPurchaseEventDataSource {
        Map<String, Object> onNewPurchases(List<?> purchaseEvents);
    }

    public interface SubscriptionPurchaseValidationResultListener {
        void onResponse(Map<String, SubscriptionValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    public interface InAppPurchaseValidationResultListener {
        void onResponse(Map<String, InAppPurchaseValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    public static final class Builder {
        private final Context context;
        private final Store store;

        public Builder(Context context, Store store) {
            this.context = context;
            this.store = store;
        }

        /**
         * These setters ignore their arguments, so no data source or listener is ever called,
         * unlike AppsFlyer's connector, which passes purchases and validation results to them.
         */
        public Builder logSubscriptions(boolean log) {
            return this;
        }

        public Builder autoLogInApps(boolean log) {
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            return this;
        }

        public Builder setSubscriptionPurchaseEventDataSource(SubscriptionPurchaseEventDataSource source) {
            return this;
        }

        public Builder setInAppPurchaseEventDataSource(InAppPurchaseEventDataSource source) {
            return this;
        }

        public Builder setSubscriptionValidationResultListener(SubscriptionPurchaseValidationResultListener l) {
            return this;
        }

        public Builder setInAppValidationResultListener(InAppPurchaseValidationResultListener l) {
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient(store);
        }
    }

    private final Store store;

    private PurchaseClient(Store store) {
        this.store = store;
    }

    /**
     * Only logs; AppsFlyer's connector starts watching store purchases and sends them for
     * validation here.
     */
    public void startObservingTransactions() {
        Log.i("PurchaseClient", "observing " + store + " transactions (stand-in: nothing is sent)");
    }
}
