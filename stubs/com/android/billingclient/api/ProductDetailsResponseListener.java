// Stand-in for Play Billing (not served here): no store, nothing is bought.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    /**
     * Takes only the list; Play Billing's listener receives a BillingResult first, then the list.
     */
    void onProductDetailsResponse(List productDetailsList);
}
