// Stand-in for the ads-cache library's queue entry (missing from the tree): an ad and the time it loaded.
package ads.cache;

import java.sql.Timestamp;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class CachedAd {
    public final Timestamp loadedAt;
    public AppOpenAd appOpenAd;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    public CachedAd(Timestamp loadedAt, AppOpenAd ad) {
        this.loadedAt = loadedAt;
        this.appOpenAd = ad;
    }

    public CachedAd(Timestamp loadedAt, InterstitialAd ad) {
        this.loadedAt = loadedAt;
        this.interstitialAd = ad;
    }

    public CachedAd(Timestamp loadedAt, RewardedAd ad) {
        this.loadedAt = loadedAt;
        this.rewardedAd = ad;
    }
}
