// Stand-in for Play Billing (not served here): no store, nothing is bought.
package com.android.billingclient.api;

import android.app.Activity;

/** The store's purchase screen host; never started by the stand-in. */
public class ProxyBillingActivity extends Activity {
}
