/*
 * Once the Mobile Ads SDK reports that it is ready, this sets the AdManager flag, logs an
 * analytics event and registers one loader per config entry in AdsCache.registry under that
 * entry's unit id. The format picks the loader type (INTERSTITIAL, REWARDED or APP_OPEN), and any
 * other format is skipped. Each loader gets its own AdCache built from the entry's slot, its unit
 * id and the shared cacheConfig. It depends on the AdsCache constructor having set adConfigs and
 * cacheConfig first.
 */
package ads.cache;

import app.ads.AdManager;
import app.ads.ContextHolder;
import ads.AppOpenAdLoader;
import ads.InterstitialAdLoader;
import ads.RewardedAdLoader;
import analytics.AnalyticsLogger;
import com.google.android.gms.ads.MobileAds;

import java.util.Dictionary;
import java.util.Objects;

/**
 * Callback handed over with the cache. onInitializationComplete() registers one loader per config entry in the shared
 * registry.
 */
public final class CacheInitializer implements MobileAds.OnInitializationCompleteListener {
    public final AdsCache cache;

    public CacheInitializer(AdsCache cache){
        this.cache = cache;
    }
    @Override
    public final void onInitializationComplete() {
        // cacheConfig is cast to ContextHolder so that its context can be used for the analytics
        // event.
        ContextHolder contextHolder = (ContextHolder)cache.cacheConfig;
        Objects.requireNonNull(contextHolder);
        AdManager.adsCacheInitialized = true;
        AnalyticsLogger.logEvent(contextHolder.context, "Cache_ads_sdk_initialized");
        AdsCache adsCache =this.cache;
        AdConfigEntry[] entries = adsCache.adConfigs;
        AdConfigEntry adConfigEntry;

        // For example, the entry "u1,REWARDED,2,5000" becomes a RewardedAdLoader with an AdCache
        // of slot 2 and a timeout of 5000L, stored under "u1", and a later entry with the same id
        // replaces it.
        for(int i = 0; i < entries.length; ++i) {
            adConfigEntry = entries[i];
            // The match is exact and case-sensitive.
            if (((String)adConfigEntry.format).equals("INTERSTITIAL")) {
                Dictionary registry = AdsCache.registry;
                String unitId = (String)adConfigEntry.unitId;
                registry.put(unitId, new InterstitialAdLoader(adsCache.context, unitId, new AdCache<>((Integer)adConfigEntry.slot, (String)adConfigEntry.unitId, adsCache.cacheConfig), (Long)adConfigEntry.timeout));
            }

            if (((String)adConfigEntry.format).equals("REWARDED")) {
                Dictionary registry = AdsCache.registry;
                String unitId = (String)adConfigEntry.unitId;
                registry.put(unitId, new RewardedAdLoader(adsCache.context, unitId, new AdCache<>((Integer)adConfigEntry.slot, (String)adConfigEntry.unitId, adsCache.cacheConfig), (Long)adConfigEntry.timeout));
            }

            if (((String)adConfigEntry.format).equals("APP_OPEN")) {
                Dictionary registry = AdsCache.registry;
                String unitId = (String)adConfigEntry.unitId;
                registry.put(unitId, new AppOpenAdLoader(adsCache.context, unitId, new AdCache<>((Integer)adConfigEntry.slot, (String)adConfigEntry.unitId, adsCache.cacheConfig), (Long)adConfigEntry.timeout));
            }

        }
    }
}
