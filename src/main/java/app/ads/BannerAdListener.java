package app.ads;

import android.util.Log;

import ads.AdCallback;
import ads.AdError;

public final class BannerAdListener extends AdCallback {

    @Override
    public void onAdLoaded() {
        Log.d("", "banner loaded");
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
    }

}
