/*
 * Part of the Google Play Billing stand-in (com.android.billingclient:billing is not served by
 * Maven Central here): the store the BillingClient stand-in talks to. It starts empty (no products,
 * no purchases: the user is unpaid); only a test's own call adds products, completes a purchase
 * flow or clears it.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayStoreStandIn {
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<BillingClient> clients = new ArrayList<>();
    private static BillingClient flowClient;
    private static String flowProductId;
    private static int orders;

    private PlayStoreStandIn() {
    }

    /** Test call: offers a product. */
    public static synchronized void addProduct(ProductDetails details) {
        products.put(details.getProductId(), details);
    }

    /**
     * Test call: the user completes the open purchase flow; the purchase is owned from now on and
     * the client that opened the flow is told.
     *
     * @return the purchase, or null when no flow is open
     */
    public static Purchase completePurchase() {
        BillingClient client;
        Purchase purchase;
        synchronized (PlayStoreStandIn.class) {
            if (flowClient == null) {
                return null;
            }
            client = flowClient;
            ProductDetails details = products.get(flowProductId);
            orders++;
            purchase = new Purchase(client.getContext().getPackageName(), "GPA.0000-" + orders,
                    "token-" + orders + "-" + flowProductId, Purchase.PurchaseState.PURCHASED,
                    java.util.Collections.singletonList(flowProductId), details.getProductType());
            purchases.add(purchase);
            flowClient = null;
            flowProductId = null;
        }
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        client.listener.onPurchasesUpdated(BillingResult.ok(), list);
        return purchase;
    }

    /** Test call: empties the store. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        clients.clear();
        flowClient = null;
        flowProductId = null;
    }

    static synchronized void connect(BillingClient client) {
        if (!clients.contains(client)) {
            clients.add(client);
        }
    }

    static synchronized void disconnect(BillingClient client) {
        clients.remove(client);
    }

    static synchronized ProductDetails product(String productId) {
        return products.get(productId);
    }

    static synchronized void openFlow(BillingClient client, String productId) {
        flowClient = client;
        flowProductId = productId;
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.getProductType().equals(productType)) {
                owned.add(purchase);
            }
        }
        return owned;
    }

    static synchronized boolean acknowledge(String token) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(token)) {
                purchase.acknowledged = true;
                return true;
            }
        }
        return false;
    }

    static synchronized boolean consume(String token) {
        for (int i = 0; i < purchases.size(); i++) {
            if (purchases.get(i).getPurchaseToken().equals(token)) {
                purchases.remove(i);
                return true;
            }
        }
        return false;
    }
}
