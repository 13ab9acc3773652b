package app.ads;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("", "errorrr: " + loadAdError.getMessage());
        // Failure clears the stored ad. splashInterstitialLoaded is not reset here, so it stays true after an
        // earlier successful load.
        MyApplication.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        MyApplication.interstitialAd = interstitialAd;
        Log.e("", "interstitial loadeddd");
        MyApplication.splashInterstitialLoaded = true;
    }
}
