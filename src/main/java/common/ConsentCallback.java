/*
 * Passes control from the consent-info update to the User Messaging Platform form, and from there
 * to SplashAdLoadCallback.
 */
package common;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.SplashAdLoadCallback;

/**
 * Told when the consent information is up to date; then loads and shows the consent form if one
 * is required, and SplashAdLoadCallback handles its dismissal.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;

    public ConsentCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The library shows the form only when consent is required; either way it calls
        // SplashAdLoadCallback, built with the same activity, when it is done.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new SplashAdLoadCallback(activity));
    }
}
