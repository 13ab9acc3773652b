/*
 * Caches rewarded ads and shows them with a reward hook. loadAd discards a head entry loaded at
 * least an hour ago (3600000 ms). While fewer than maxSize entries are cached, it requests
 * another. checkExpiry, driven by ExpiryChecker, replaces an expired head entry. show polls one
 * entry, stores the caller's callback and displays the ad with a listener that reports the reward;
 * RewardedListener forwards the other events.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.sql.Timestamp;

import ads.cache.AdCache;
import ads.cache.CachedAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedAdLoader extends AdLoader {
    /**
     * Shared by RewardedListener and the reward listener in show; both read it when their event
     * fires.
     */
    public AdCallback callback;

    public RewardedAdLoader(Context context, String adUnitId, AdCache<CachedAd> cache, final Long refreshRate) {
        super(context, adUnitId, cache);
        // startPeriodicLoading runs inside the constructor, so loads and scheduled tasks begin
        // before the object is returned.
        this.startPeriodicLoading(refreshRate, cache.maxSize);
    }

    @Override // ads.AdLoader
    public final void loadAd() {
        CachedAd oldest = this.cache.peek();
        if (oldest != null && new Timestamp(System.currentTimeMillis()).getTime() - oldest.loadedAt.getTime() >= 3600000) {
            Log.i("[AdsCache]", "Ad Expired");
            this.cache.poll();
        }
        // For example, maxSize 2 with head 4 and tail 6 means two cached entries, so no request is
        // made.
        if (this.cache.tail - this.cache.head >= this.cache.maxSize) {
            StringBuilder sb = new StringBuilder();
            sb.append("Queue Already full with ");
            sb.append(this.cache.maxSize);
            sb.append(" ads");
            Log.i("[AdsCache]", sb.toString());
            return;
        }
        try {
            Log.d("[AdsCache]", "Loading Rewarded Ad for " + this.adUnitId);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            // The load is asynchronous. An ad enters the cache only in onAdLoaded. A failure is only
            // logged.
            RewardedAd.load(this.context, this.adUnitId, adRequest, new RewardedAdLoadCallback() {
                @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
                public final void onAdLoaded(RewardedAd rewardedAd) {
                    rewardedAd.setFullScreenContentCallback(new RewardedListener(RewardedAdLoader.this));
                    // The load time recorded here drives both expiry checks.
                    CachedAd cachedAd = new CachedAd(new Timestamp(System.currentTimeMillis()), rewardedAd);
                    RewardedAdLoader.this.cache.add(cachedAd);
                }

                @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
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
        // Returns at once when tail equals head, which is an empty cache.
        if (this.cache.tail - this.cache.head != 0) {
            CachedAd oldest = this.cache.peek();
            if (oldest != null && new Timestamp(System.currentTimeMillis()).getTime() - oldest.loadedAt.getTime() >= 3600000) {
                Log.i("[AdsCache]", "Ad Expired");
                this.cache.poll();
                this.loadAd();
            }
        }
    }

    @Override // ads.AdLoader
    public final void show(Activity activity, AdCallback adCallback) {
        CachedAd cachedAd;
        synchronized (this) {
            cachedAd = this.cache.poll();
        }
        if (cachedAd != null) {
            this.callback = adCallback;
            // The reward arrives through this listener, not through RewardedListener.
            cachedAd.rewardedAd.show(activity, new OnUserEarnedRewardListener(){
                @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
                public final void onUserEarnedReward(RewardItem rewardItem) {
                    callback.onUserEarnedReward();
                }
            });
            // Loads a replacement only when an ad was taken, so an empty cache starts no load from
            // show.
            this.loadAd();
        }
    }
}
