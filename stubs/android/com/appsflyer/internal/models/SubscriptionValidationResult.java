/*
 * Stand-in for AppsFlyer's purchase connector (com.appsflyer:purchase-connector is not served by
 * Maven Central here): it validates nothing and sends nothing, with only the members this app calls.
 */
package com.appsflyer.internal.models;

public final class SubscriptionValidationResult {
    private final boolean success;
    private final Object subscriptionPurchase;
    private final Object failureData;

    public SubscriptionValidationResult(boolean success, Object subscriptionPurchase, Object failureData) {
        this.success = success;
        this.subscriptionPurchase = subscriptionPurchase;
        this.failureData = failureData;
    }

    public boolean getSuccess() {
        return success;
    }

    public Object getSubscriptionPurchase() {
        return subscriptionPurchase;
    }

    public Object getFailureData() {
        return failureData;
    }
}
