/*
 * Optionally requests the start interstitial, then enables the splash screen's start button.
 */
package common;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.SplashScreen;

import app.ads.InterstitialAdCallback;

/**
 * Runs 1 s after the splash starts when online: requests the start interstitial (only when it is
 * enabled and ads are not removed) and enables "Let's Start".
 */
public final class SplashStartRunnable implements Runnable {
    public final SplashScreen splash;

    public SplashStartRunnable(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // Both must hold: the start interstitial is enabled and adsStatus is the string "false",
        // meaning ads are not removed.
        if (MyApplication.showInterstitialOnStart && MyApplication.adsStatus == "false") {
            // InterstitialAdCallback receives the loaded ad or the failure later; this method does
            // not wait.
            InterstitialAd.load(splash, splash.getString(R.string.interstitial_id), MyApplication.consentRequest, new InterstitialAdCallback());
        }
        // Reached whether or not an ad was requested, so the button never depends on the ad.
        splash.enableStartButton();
    }
}
