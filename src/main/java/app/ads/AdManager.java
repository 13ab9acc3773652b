package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdLoader;
import ads.AdRequest;
import ads.VideoOptions;
import ads.cache.AdsCache;
import ads.ui.AdsLogger;
import ads.ui.NativeAdImage;
import ads.ui.NativeAdListenerWrapper;
import ads.ui.NativeAdOptionsParcel;
import analytics.AnalyticsLogger;
import cachedads.CachedAd;
import cachedads.CachedAdCallback;
import nativeads.NativeAd;
import parcels.VideoOptionsParcel;

public final class AdManager {

    public Context context;
    public AdView bannerView;
    private static final String TAG = "ContentValues";
    public static AdsCache interstitialAd;
    public static boolean interstitialReady;
    public static boolean nativeReady;

    public NativeAd nativeAd;


    public AdManager(Context context) {
        this.context = context;
    }

    public static void showInterstitial(Activity activity, String screenName) {
        if (MyApplication.firstLaunch &&
                MyApplication.adsStatus == "false" &&
                interstitialReady) {
            CachedAdCallback callback = new CachedAdCallback() {

                @Override
                public void onUserEarnedReward() {
                    Log.d(TAG, "onUserEarnedReward: ");
                }

                @Override
                public void onAdShown() {
                    Log.d(TAG, "onAdShowedFullScreenContent: ");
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
            try {
                ((CachedAd) AdsCache.cachedAds.get(screenName)).show(activity, callback);
            } catch (Exception e) {
                Log.e("[AdsCache]", e.toString());
            }
        }
    }

    public void loadNativeAd(final Activity activity, final FrameLayout layout, final String placement, ImageView imageView) {
        if (MyApplication.rewardAdReady &&
                MyApplication.adsStatus == "false") {
            final AdLoader.Builder adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.native_id));

            NativeAd.OnLoadedListener loadedListener = new NativeAd.OnLoadedListener() {
                                           @Override
                                           public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                                               // A callback when the ad is loaded.
                                               // Show the ad.
                                               nativeAd = unifiedNativeAd;
                                               NativeAdView adView =
                                                       (NativeAdView) activity.getLayoutInflater()
                                                               .inflate(R.layout.ad_unified, null);
                                               populateAd(nativeAd, adView);
                                               layout.removeAllViews();
                                               layout.addView(adView);
                                               if (placement.equals("home")) {
                                                   imageView.setVisibility(View.GONE);
                                               }
                                           }

                                       };
            try {
                adLoader.delegate.addNativeAdListener(new NativeAdListenerWrapper(loadedListener));
            } catch (RemoteException e) {
                AdsLogger.warn("Failed to add google native ad listener", e);
            }

            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
            try {
                adLoader.delegate.setNativeAdOptions(
                        new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0));
            } catch (RemoteException e) {
                AdsLogger.warn("Failed to specify native ad options", e);
            }
            adLoader.withAdListener(new ShowOnLoadListener(layout));
            final AdLoader adLoaderr = adLoader.build();

            AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();
            adLoaderr.loadAd(new AdRequest(requestBuilder));

        }
    }

    private void populateAd(NativeAd nativeAdObject, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));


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

        if (nativeAdObject.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((NativeAdImage) nativeAdObject.getIcon()).drawable);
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

        adView.setNativeAd(nativeAdObject);

    }

    public void loadBanner(AdView adView, RelativeLayout layout) {
        if (!AnalyticsLogger.isEnabled(adView.getContext())) {
            layout.setVisibility(View.GONE);
        }
        if (MyApplication.splashAdsEnabled && MyApplication.adsStatus == "false") {
            AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();
            AdRequest adRequest = new AdRequest(requestBuilder);
            bannerView = adView;
            adView.a(adRequest);

            bannerView.setAdListener(new BannerAdListener());
        }
    }


}
