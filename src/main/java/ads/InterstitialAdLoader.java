/*
 * Same caching scheme for interstitial ads, with a one-hour limit. loadAd drops a head entry at
 * least 3600000 ms old and stops when tail minus head reaches maxSize. Otherwise it starts an
 * asynchronous load: success appends the ad with its load time, and failure is only logged.
 * checkExpiry runs from ExpiryChecker and replaces an expired head entry. show removes one entry
 * under the loader lock, records the caller's callback for InterstitialListener, displays the ad
 * and always requests another.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.sql.Timestamp;

import ads.cache.AdCache;
import ads.cache.CachedAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdLoader extends AdLoader {
    /**
     * Read by InterstitialListener on every event, so the callback passed to the most recent show
     * receives them.
     */
    public AdCallback callback;

    public InterstitialAdLoader(Context context, String adUnitId, AdCache<CachedAd> cache, final Long refreshRate) {
        super(context, adUnitId, cache);
        this.startPeriodicLoading(refreshRate, cache.maxSize);
    }

    @Override // ads.AdLoader
    @SuppressLint("MissingPermission")
    public final void loadAd() {
        CachedAd oldest = this.cache.peek();
        if (oldest != null && new java.sql.Timestamp(System.currentTimeMillis()).getTime() - oldest.loadedAt.getTime() >= 3600000) {
            Log.i("[AdsCache]", "Ad Expired");
            this.cache.poll();
        }
        if (this.cache.tail - this.cache.head >= this.cache.maxSize) {
            StringBuilder sb = new StringBuilder();
            sb.append("Queue Already full with ");
            sb.append(this.cache.maxSize);
            sb.append(" ads");
            Log.i("[AdsCache]", sb.toString());
            // Full cache: returning here skips the request entirely.
            return;
        }
        try {
            Log.d("[AdsCache]", "Loading Interstitial Ad for " + this.adUnitId);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            InterstitialAd.load(this.context, this.adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    interstitialAd.setFullScreenContentCallback(new InterstitialListener(InterstitialAdLoader.this));
                    // The timestamp taken here is what loadAd and checkExpiry compare against the
                    // one-hour limit.
                    CachedAd cachedAd = new CachedAd(new Timestamp(System.currentTimeMillis()), interstitialAd);
                    InterstitialAdLoader.this.cache.add(cachedAd);
                }

                @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
                public final void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("[AdsCache]", adError.toString());
                }
            });
        } catch (Exception e) {
            Log.e("[AdsCache]", Log.getStackTraceString(e));
        }
    }

    @Override // ads.AdLoader
    public final void checkExpiry() {
        if (this.cache.tail - this.cache.head != 0) {
            CachedAd oldest = this.cache.peek();
            if (oldest != null && new Timestamp(System.currentTimeMillis()).getTime() - oldest.loadedAt.getTime() >= 3600000) {
                Log.i("[AdsCache]", "Ad Expired");
                this.cache.poll();
                // Refills the slot freed by the expired ad.
                this.loadAd();
            }
        }
    }

    @Override // ads.AdLoader
    public final void show(Activity activity, AdCallback adCallback) {
        CachedAd cachedAd;
        // The poll runs under this loader's monitor, so concurrent show calls each get a distinct
        // entry or null.
        synchronized (this) {
            cachedAd = this.cache.poll();
        }
        if (cachedAd != null) {
            this.callback = adCallback;
            cachedAd.interstitialAd.show(activity);
        }
        // Called even when the cache was empty, so a miss also starts a load.
        this.loadAd();

    }
}
