package app.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import request.AdRequest;
import request.FrameLoadTask;

import util.Preconditions;

import settings.AdSettings;

import ads.AdExecutors;
import ads.AdFlags;
import ads.InterstitialLoadRequest;
import ads.RewardedFlags;
import ads.RewardedLoadCallback;

/**
 * Loads rewarded interstitial ads for a given ad unit ID.
 */
public abstract class RewardedInterstitialLoader {

    /**
     * Fetches a rewarded interstitial ad, on a background thread when that is enabled.
     *
     * @param context      the context associated with this ad.
     * @param adUnitId     the ad unit ID for the ad you wish to load.
     * @param adRequest    the {@link AdRequest} used to fetch the ad.
     * @param loadCallback the callback invoked when an ad has finished loading or an error
     *                     has been encountered.
     */
    public static void load(final Context context, final String adUnitId,
                            final AdRequest adRequest, final RewardedLoadCallback loadCallback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        // Must run on the main thread. Only context and adUnitId are null-checked here, and a null
        // adRequest fails later when params is read.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // Flags are initialized with this context before either flag below is read.
        AdFlags.initialize(context);
        // Background loading needs both flags true. Otherwise the ad loads synchronously on the
        // calling main thread.
        if (((Boolean) RewardedFlags.backgroundLoad.get()).booleanValue()) {
            if (((Boolean) AdSettings.instance.flagStore.get(AdFlags.rewardedBackgroundLoad)).booleanValue()) {
                AdExecutors.background.execute(new RewardedInterstitialLoadTask(context, adUnitId, adRequest, loadCallback));
                // Returns so the ad is not also loaded synchronously below.
                return;
            }
        }
        new InterstitialLoadRequest(context, adUnitId).load(adRequest.params, loadCallback);
    }

    public abstract FrameLoadTask getAdapter();

    public abstract void show(Activity activity);
}
