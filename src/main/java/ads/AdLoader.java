/*
 * Base of the ad loaders. It holds the context, unit id and cache that subclasses fill in loadAd,
 * prune in checkExpiry and drain in show. startPeriodicLoading seeds the cache, then posts a
 * LoadScheduler and an ExpiryChecker that keep reposting themselves. The no-argument Handler binds
 * to the calling thread's Looper, so that thread needs one.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import ads.cache.AdCache;
import ads.cache.CachedAd;

public abstract class AdLoader {
    public Context context;
    public String adUnitId;
    public AdCache<CachedAd> cache;

    public AdLoader(Context context, String adUnitId, AdCache<CachedAd> cache) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.cache = cache;
    }

    public abstract void loadAd();

    public abstract void checkExpiry();

    public abstract void show(Activity activity, AdCallback adCallback);

    public final void startPeriodicLoading(long intervalSeconds, int adCount) {
        if (adCount > 1) {
            // Starts at 1 and steps by 2. So adCount 5 loads at index 1 and 3, which makes two
            // initial requests.
            int index = 1;
            while (true) {
                if (index >= adCount) {
                    break;
                }
                this.loadAd();
                index += 2;
            }
        }
        try {
            Handler handler = new Handler();
            handler.post(new LoadScheduler(this, handler, intervalSeconds));
            // The expiry checker reschedules itself on the loader's handler
            Handler expiryHandler = new Handler();
            expiryHandler.post(new ExpiryChecker(this, handler));
        } catch (Exception e) {
            Log.e("[AdsCache]", e.getMessage(), e);
        }
    }

}
