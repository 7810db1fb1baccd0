// Stand-in for Google Play billing, written for this project: there is no billing service here.
// Every purchase answers USER_CANCELED, except the one right after a test calls
// setNextPurchaseSucceeds(true). The answer is posted to the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    private static boolean nextPurchaseSucceeds = false;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * For tests: lets the next purchase succeed (once).
     */
    public static void setNextPurchaseSucceeds(boolean succeeds) {
        nextPurchaseSucceeds = succeeds;
    }

    /**
     * Google Play's client must be connected with startConnection and shows a purchase screen;
     * this one answers with no connection and no screen.
     */
    public void launchBillingFlow(Activity activity, String productId) {
        final int responseCode = nextPurchaseSucceeds ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED;
        nextPurchaseSucceeds = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(responseCode));
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
