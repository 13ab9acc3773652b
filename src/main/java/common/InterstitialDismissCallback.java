/*
 * Logs the splash interstitial's full-screen events and clears MyApplication.interstitialShown
 * once the ad is dismissed.
 */
package common;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;

/**
 * Full-screen events of the splash interstitial: dismissing it clears interstitialShown.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("SplashScreen", "Ad dismissed fullscreen content.");
        // Only dismissal clears the flag; a failure to show is only logged and leaves
        // interstitialShown as it was.
        MyApplication.interstitialShown = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("SplashScreen", "Ad failed to show fullscreen content.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("SplashScreen", "Ad showed fullscreen content.");
    }
}
