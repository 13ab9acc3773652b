// Stand-in for Play Billing (not served here): no store, nothing is bought.
package com.android.billingclient.api;

/**
 * Empty here; Play Billing's SkuDetails wraps a JSON string and exposes getters.
 */
public class SkuDetails {
}
