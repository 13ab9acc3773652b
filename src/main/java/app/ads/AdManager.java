/*
 * Loads and shows ads for the app's screens. Interstitial and app-open ads come from loaders
 * already held in AdsCache.registry, looked up by a string key. Native and banner ads are
 * requested fresh through the Google Mobile Ads SDK. Every entry point first checks
 * MyApplication.adsStatus against "false" along with a per-format switch, and does nothing when
 * those checks fail. The full-screen callbacks set MyApplication.interstitialShown to true when an
 * ad shows and back to false when it is dismissed, so that static flag tracks whether a
 * full-screen ad is on screen. loadNativeAd hands each loaded ad to populateAd, which binds its
 * assets into an inflated view before that view goes into the caller's FrameLayout.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdCallback;
import ads.cache.AdsCache;
import analytics.AnalyticsLogger;

public final class AdManager {

    /**
     * Supplies the resources for R.string.native_id and is the context the native AdLoader is
     * built with.
     */
    public Context context;
    /**
     * Holds the last AdView passed to loadBanner, stored only when the banner request actually
     * goes out.
     */
    public AdView bannerView;
    private static final String TAG = "ContentValues";
    public static AdsCache adsCache;
    /**
     * One of the three conditions that showInterstitial needs before it shows anything; this class
     * only reads it.
     */
    public static boolean interstitialReady;
    public static boolean adsCacheInitialized;

    /**
     * Most recently loaded native ad, overwritten by every successful loadNativeAd call.
     */
    public NativeAd nativeAd;


    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * Shows a cached full-screen ad only when firstLaunch is true, adsStatus matches "false" and
     * interstitialReady is set. The ad is found by using screenName as the key into
     * AdsCache.registry.
     */
    public static void showInterstitial(Activity activity, String screenName) {
        if (MyApplication.firstLaunch &&
                MyApplication.adsStatus == "false" &&
                interstitialReady) {
            AdCallback callback = new AdCallback() {

                @Override
                public void onUserEarnedReward() {
                    Log.d(TAG, "onUserEarnedReward: ");
                }

                @Override
                public void onAdShown() {
                    Log.d(TAG, "onAdShowedFullScreenContent: ");
                    // Marks a full-screen ad as on screen; onAdDismissed below clears the mark.
                    MyApplication.interstitialShown = true;

                }

                @Override
                public void onAdFailedToShow() {
                    Log.d(TAG, "onAdFailedToShowFullScreenContent: ");
                }

                @Override
                public void onAdClicked() {
                    Log.d(TAG, "onAdClicked: ");
                }

                @Override
                public void onAdImpression() {
                    Log.d(TAG, "onAdImpression: ");
                }

                @Override
                public void onAdDismissed() {
                    Log.d(TAG, "onAdDismissedFullScreenContent: ");
                    MyApplication.interstitialShown = false;
                }
            };
            // A missing registry entry gives null, and calling show on it throws
            // NullPointerException; an entry of another type throws ClassCastException. Both are
            // caught and logged under "[AdsCache]", so the calling screen carries on without an
            // ad.
            try {
                ((ads.AdLoader) AdsCache.registry.get(screenName)).show(activity, callback);
            } catch (Exception e) {
                Log.e("[AdsCache]", e.toString());
            }
        }
    }

    /** Shows a cached app-open ad for the given unit, if the ad cache holds a loader for it. */
    public void showAppOpenAd(Activity activity, String unitId) {
        // Unlike showInterstitial, this checks only adsStatus and ignores firstLaunch and
        // interstitialReady.
        if (MyApplication.adsStatus == "false") {
            AdCallback callback = new AdCallback() {
                @Override
                public void onAdShown() {
                    MyApplication.interstitialShown = true;
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdFailedToShow() {
                    Log.d(TAG, "app open ad failed to show");
                }

                @Override
                public void onAdDismissed() {
                    MyApplication.interstitialShown = false;
                }

                @Override
                public void onUserEarnedReward() {
                }

                @Override
                public void onAdClicked() {
                }
            };
            // If no loader is registered under unitId, nothing is shown and no error is raised;
            // this is a null check, not the catch used in showInterstitial.
            ads.AdLoader loader = (ads.AdLoader) AdsCache.registry.get(unitId);
            if (loader != null) {
                loader.show(activity, callback);
            }
        }
    }

    /**
     * Requests one native ad for R.string.native_id. When it arrives, the ad is inflated into
     * R.layout.ad_unified, filled by populateAd and put into layout in place of whatever that
     * layout held before. The request is asynchronous, so the listener runs later, after this
     * method has returned.
     */
    public void loadNativeAd(final Activity activity, final FrameLayout layout, final String placement, ImageView imageView) {
        if (MyApplication.nativeAdsEnabled &&
                MyApplication.adsStatus == "false") {
            final AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, context.getResources().getString(R.string.native_id));

            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                                           @Override
                                           public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                                               // A callback when the ad is loaded.
                                               // Show the ad.
                                               nativeAd = unifiedNativeAd;
                                               NativeAdView adView =
                                                       (NativeAdView) activity.getLayoutInflater()
                                                               .inflate(R.layout.ad_unified, null);
                                               populateAd(nativeAd, adView);
                                               // Clearing the layout first keeps only one ad view
                                               // in it when this method is called more than once
                                               // for the same layout.
                                               layout.removeAllViews();
                                               layout.addView(adView);
                                               // Only the "home" placement hides the passed
                                               // ImageView; for every other placement imageView is
                                               // left as it is.
                                               if (placement.equals("home")) {
                                                   imageView.setVisibility(View.GONE);
                                               }
                                           }

                                       };
            adLoaderBuilder.forNativeAd(loadedListener);

            // Default video options, set on the native options builder.
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            VideoOptions videoOptions = videoOptionsBuilder.build();
            adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
            // Makes layout visible only once an ad loads, so a container that starts hidden stays
            // hidden if loading fails.
            adLoaderBuilder.withAdListener(new ShowOnLoadListener(layout));
            final AdLoader adLoader = adLoaderBuilder.build();

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // Plain request with no extra targeting; results arrive through the listeners
            // registered above.
            adLoader.loadAd(new AdRequest(requestBuilder));

        }
    }

    /**
     * Registers each asset view by its id in R.layout.ad_unified, then fills it. Headline and
     * media are set unconditionally. Each optional asset is hidden when the ad lacks it, or made
     * visible and filled when present. For example, an ad with no price gets an INVISIBLE price
     * view that still takes its space.
     */
    private void populateAd(NativeAd nativeAdObject, NativeAdView adView) {
        // Every id looked up here must exist in the inflated layout; a missing id yields null, and
        // the casts and calls below then throw NullPointerException.
        adView.setMediaView(adView.findViewById(R.id.ad_media));


        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAdObject.getHeadline());
        adView.getMediaView().setMediaContent(nativeAdObject.getMediaContent());

        if (nativeAdObject.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAdObject.getBody());
        }

        if (nativeAdObject.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAdObject.getCallToAction());
        }

        // The icon uses GONE instead of INVISIBLE, so a missing icon also gives up its space in
        // the layout.
        if (nativeAdObject.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdObject.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAdObject.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAdObject.getPrice());
        }

        if (nativeAdObject.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAdObject.getStore());
        }

        if (nativeAdObject.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAdObject.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAdObject.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAdObject.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Runs last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAdObject);

    }

    /**
     * The network check only hides the container. The flag check below is independent of it, so a
     * request can still be made while the container is hidden.
     */
    public void loadBanner(AdView adView, RelativeLayout layout) {
        if (!AnalyticsLogger.isNetworkAvailable(adView.getContext())) {
            layout.setVisibility(View.GONE);
        }
        if (MyApplication.bannerAdsEnabled && MyApplication.adsStatus == "false") {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);
            bannerView = adView;
            adView.loadAd(adRequest);

            // BannerAdListener only logs a successful load and ignores failures.
            bannerView.setAdListener(new BannerAdListener());
        }
    }


}
