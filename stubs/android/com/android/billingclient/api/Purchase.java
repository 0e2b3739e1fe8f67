/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing is not served by Maven
 * Central here), with only the members this app calls. See BillingClient for what it answers.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** A purchase as Play reports it; only the store stand-in (a test's own call) makes one. */
public final class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final String packageName;
    private final String orderId;
    private final String purchaseToken;
    private final int purchaseState;
    private final List<String> products;
    private final String productType;
    boolean acknowledged;

    public Purchase(String packageName, String orderId, String purchaseToken, int purchaseState,
            List<String> products, String productType) {
        this.packageName = packageName;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.products = new ArrayList<>(products);
        this.productType = productType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public List<String> getProducts() {
        return products;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * Play returns the JSON it sent. This stub builds it from the fields with no escaping, and
     * names only the first product.
     */
    public String getOriginalJson() {
        return "{\"orderId\":\"" + orderId + "\",\"packageName\":\"" + packageName + "\",\"productId\":\""
                + (products.isEmpty() ? "" : products.get(0)) + "\",\"purchaseState\":" + purchaseState
                + ",\"purchaseToken\":\"" + purchaseToken + "\",\"acknowledged\":" + acknowledged + "}";
    }

    String getProductType() {
        return productType;
    }
}
