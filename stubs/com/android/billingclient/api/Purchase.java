// Stand-in for Play Billing (not served here): no store, nothing is bought.
package com.android.billingclient.api;

import org.json.JSONObject;

/** A purchase; the stand-in store never delivers one. */
public class Purchase {
    public final JSONObject c;

    /**
     * Takes a parsed JSONObject; Play Billing's constructor takes the JSON string and its
     * signature.
     */
    public Purchase(JSONObject json) {
        this.c = json;
    }
}
