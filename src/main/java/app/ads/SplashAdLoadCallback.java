package app.ads;

import android.app.Activity;
import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.SplashScreen;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SplashAdLoadCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final Activity activity;

    public SplashAdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // A null formError means no error, and only a present one is logged.
        if (formError != null) {
            Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        // getAndSet(true) lets through only the first caller that finds the flag clear. The call
        // below runs at most once for all callers sharing isMobileAdsInitializeCalled.
        if (SplashScreen.consentInfo.canRequestAds() && !SplashScreen.isMobileAdsInitializeCalled.getAndSet(true)) {
            MobileAds.initialize(activity, null);
        }
    }
}
