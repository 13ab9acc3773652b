package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.app.Application;
import android.content.SharedPreferences;

import app.ads.AdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Holds process-wide ad, consent and remote-config state in static fields, filled once in
 * onCreate.
 */
public class MyApplication extends Application {

    public static AdManager adManager;
    public static FirebaseRemoteConfig remoteConfig;
    public static InterstitialAd interstitialAd;
    public static boolean showInterstitialOnStart = false;
    public static AdRequest consentRequest;
    public static String adsStatus = "false";
    public static boolean interstitialShown = false;
    public static String interstitialMode = "1";
    public static boolean skipAppOpenAd = false;
    public static boolean splashInterstitialLoaded = false;
    public SharedPreferences prefs;
    public String prefsName = "sharedPrefs";
    public static boolean firstLaunch = false;
    public static boolean bannerAdsEnabled = false;
    public static boolean nativeAdsEnabled = false;

    @Override
    public final void onCreate() {
        super.onCreate();

        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A stored "Ads" value overrides the default. adManager is always assigned (its calls check
        // adsStatus themselves); consentRequest and remoteConfig are assigned only inside the branch
        // below and stay null otherwise.
        adsStatus = prefs.getString("Ads", adsStatus);
        adManager = new AdManager(getApplicationContext());
        if (adsStatus == "false") {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            consentRequest = new AdRequest(adRequestBuilder);

           AppOpenManager appOpenAdManager = new AppOpenManager(this);
            // remoteConfig must be assigned before the settings below are applied to it.
            remoteConfig = FirebaseRemoteConfig.getInstance();

            // Configure settings using the builder
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
            FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            // Applies the settings built just above to remoteConfig.
            remoteConfig.setConfigSettingsAsync(settings);

        }
    }
}
