// Stand-in for the mobile ads SDK (not served here): nothing loads, nothing is shown, no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * No argument; the SDK passes an InitializationStatus.
     */
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    /** Does nothing and never calls the listener. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
