// Stand-in for the consent SDK (User Messaging Platform, not served here): no form, no network.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
