/*
 * Reads ad unit settings from a string-array resource named in the manifest metadata, then starts
 * the Mobile Ads SDK with a CacheInitializer that turns those settings into loaders. The
 * constructor looks up the ApplicationInfo with its metadata, fills adConfigs through loadConfig,
 * stores cacheConfig, and only then calls MobileAds.initialize. If the package lookup fails,
 * appInfo and adConfigs stay null.
 */
package ads.cache;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Hashtable;

import cache.CacheConfig;
import com.google.android.gms.ads.MobileAds;

public final class AdsCache {
    /**
     * Static and shared by every instance; CacheInitializer fills it with loaders keyed by unit
     * id.
     */
    public static Hashtable registry;
    public  ApplicationInfo appInfo;
    public  AdConfigEntry[] adConfigs;
    public  Context context;
    public  CacheConfig cacheConfig;


    static {
        AdsCache.registry = new Hashtable();
    }



    public  AdsCache( Context context,  CacheConfig cacheConfig) {
        this.appInfo=null;
        this.adConfigs=null;
        this.context = context;
        try {
            // GET_META_DATA fills metaData for loadConfig.
            this.appInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            this.loadConfig();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // cacheConfig is assigned before the initializer is handed off, because onInitializationComplete() reads it.
        this.cacheConfig = cacheConfig;
        Log.d("[AdsCache]", "AdsCache Initialization");
        Context appContext = this.context;
        CacheInitializer initializer = new CacheInitializer(this);
        MobileAds.initialize(appContext, initializer);
    }

    public final void loadConfig() {
        if(this.appInfo != null) {
            // The metadata value is the resource id of a string array, and each of its items is
            // one "unitId,format,slot,timeout" line.
            int arrayId = this.appInfo.metaData.getInt("com.example.adscache.adsconfig");
            String[] lines = this.context.getResources().getStringArray(arrayId);
            this.adConfigs = new AdConfigEntry[lines.length];

            for (int i = 0; i < lines.length; ++i) {
                this.adConfigs[i] = new AdConfigEntry(lines[i]);
            }
        }


    }
}
