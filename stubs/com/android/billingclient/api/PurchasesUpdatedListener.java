// Stand-in for Google Play billing, written for this project: receives the result of a purchase.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {

    /**
     * The real callback receives a BillingResult and a purchase list, not a bare code.
     */
    void onPurchasesUpdated(int responseCode);
}
