package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.app.Application;
import android.content.SharedPreferences;

import common.AdManager;

import h9.c_2;
import h9.g_2;

import n6.j_2;

import r4.e_2;

import z7.d_2;

/**
 * Holds process-wide ad, consent and remote-config state in static fields, filled once in
 * onCreate.
 */
public class MyApplication extends Application {

    public static AdManager adManager;
    public static c_2 remoteConfig;
    public static b5.a_2 interstitialAd;
    public static boolean showInterstitialOnStart = false;
    public static e_2 consentRequest;
    public static String adsStatus = "false";
    public static boolean interstitialShown = false;
    public static String adsFlag = "1";
    public static boolean configFetched = false;
    public static boolean isInitialized = false;
    public SharedPreferences prefs;
    public String prefsName = "sharedPrefs";
    public static boolean firstLaunch = false;
    public static boolean splashAdsEnabled = false;
    public static boolean rewardAdReady = false;

    @Override
    public final void onCreate() {
        super.onCreate();

        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A stored "Ads" value overrides the default. adManager, consentRequest and remoteConfig
        // are assigned only inside the branch below and stay null otherwise.
        adsStatus = prefs.getString("Ads", adsStatus);
        if (adsStatus == "false") {
            adManager = new AdManager(getApplicationContext());
            e_2.a_2 adRequestBuilder = new e_2.a_2();
            consentRequest = new e_2(adRequestBuilder);

           AppOpenManager appOpenAdManager = new AppOpenManager(this);
            d_2 firebaseApp = d_2.b();
            firebaseApp.a();
            // remoteConfig must be assigned before the settings task below reads remoteConfig.b.
            remoteConfig = ((g_2) firebaseApp.d.b(g_2.class)).c();

            // Configure settings using the builder
            h9.d_2.a_2 settingsBuilder = new h9.d_2.a_2();
            settingsBuilder.a = 0L;
            h9.d_2 settings = new h9.d_2(settingsBuilder);
            // Applies the settings built just above to remoteConfig through remoteConfig.b.
            j_2.c(remoteConfig.b, new h9.a_2(remoteConfig, settings));

        }
    }
}
