/*
 * Wraps one BillingClient whose listener, set in initialize, calls onPurchased for an OK response
 * and onFailed for any other code. initialize must run before startPurchase, because billingClient
 * is lateinit and throws when read unset.
 */
package jp.co.jalralio.akaori.model

import android.app.Activity
import com.android.billingclient.api.BillingClient

/**
 * アプリ内課金。購入の結果は initialize で渡したコールバックへ返す
 */
class BillingManager {

    private lateinit var billingClient: BillingClient

    fun initialize(activity: Activity, onPurchased: () -> Unit, onFailed: () -> Unit) {
        billingClient = BillingClient.newBuilder(activity).setListener { responseCode ->
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                onPurchased()
            } else {
                onFailed()
            }
        }.build()
    }

    // 課金の stand-in は月額（isSubscription）と単品を区別しない
    fun startPurchase(activity: Activity, productId: String, isSubscription: Boolean) {
        billingClient.launchBillingFlow(activity, productId)
    }
}
