/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing is not served by Maven
 * Central here), with only the members this app calls. See BillingClient for what it answers.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
