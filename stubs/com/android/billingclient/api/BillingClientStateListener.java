// Stand-in for Play Billing (not served here): no store, nothing is bought.
package com.android.billingclient.api;

/**
 * Lacks onBillingServiceDisconnected, which Play Billing's listener also declares.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(f2.d_2 billingResult);
}
