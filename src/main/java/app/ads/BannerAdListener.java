/*
 * Logs each successful banner load under an empty tag and ignores load failures.
 * AdManager.loadBanner attaches it to its banner.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {

    @Override
    public void onAdLoaded() {
        Log.d("", "banner loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

}
