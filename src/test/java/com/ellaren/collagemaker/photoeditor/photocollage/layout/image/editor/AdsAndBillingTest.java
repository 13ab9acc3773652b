/*
 * Robolectric tests that drive NavDrawerActivity, SplashScreen and AdManager through the app's
 * static ad and billing state. home() grants the media permission before building the activity,
 * and resetAdFlags restores static flags and the ad registry, since statics outlive a single test.
 * The tests cover the remove-ads menu, the purchase listener, the process lifecycle around app
 * start, the interstitial counts for modes "1" and "2", and hiding ad slots when offline.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import ads.AdCallback;
import ads.cache.AdCache;
import ads.cache.AdsCache;
import ads.cache.CachedAd;
import analytics.AnalyticsLogger;
import app.ads.AdManager;

/** Remove ads (billing "not purchased") and the ads through AdManager (network check). */
@RunWith(RobolectricTestRunner.class)
public class AdsAndBillingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private NavDrawerActivity home() {
        // Granted before setup, so the activity already holds the permission when it is created.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        return Robolectric.buildActivity(NavDrawerActivity.class, new Intent(app, NavDrawerActivity.class)).setup().get();
    }

    @After
    public void resetAdFlags() {
        MyApplication.firstLaunch = false;
        MyApplication.interstitialMode = "1";
        AdManager.interstitialReady = false;
        AdsCache.registry.clear();
    }

    @Test
    public void removeAdsMenuBuysNothing() {
        NavDrawerActivity home = home();
        // Preconditions before the tap: C() is false and productDetails is null.
        assertFalse(NavDrawerActivity.billingClient.C());
        assertNull(NavDrawerActivity.productDetails);
        assertTrue(shadowOf(home).clickMenuItem(R.id.item_ad));
        // The tap disables the item at once; 2000 ms of main-looper time must enable it again.
        assertFalse(home.findViewById(R.id.item_ad).isEnabled());
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(home.findViewById(R.id.item_ad).isEnabled());
        // getString's default is "false", so a missing Ads key also passes; adsStatus must stay
        // "false" too.
        assertEquals("false", home.sharedPreferences.getString("Ads", "false"));
        assertEquals("false", MyApplication.adsStatus);
    }

    @Test
    public void onlyACompletedPurchaseRemovesAds() throws Exception {
        NavDrawerActivity home = home();
        Purchase pending = new Purchase(new JSONObject().put("purchaseState", 4));
        // The pending purchase and then a null list go to the listener's a; neither may change the
        // Ads preference.
        home.purchasesUpdatedListener.a(f2.q_2.f, Collections.singletonList(pending));
        home.purchasesUpdatedListener.a(f2.q_2.g, null);
        ShadowLooper.idleMainLooper();
        assertEquals("false", home.sharedPreferences.getString("Ads", "false"));

        // Only the test itself delivers a purchase; the stand-in store never does.
        Purchase bought = new Purchase(new JSONObject().put("purchaseState", 1));
        home.purchasesUpdatedListener.a(f2.q_2.f, Collections.singletonList(bought));
        ShadowLooper.idleMainLooper();
        // Only the bought purchase produces the completion toast and stores "true" under Ads.
        assertEquals("Purchase Complete.", ShadowToast.getTextOfLatestToast());
        assertEquals("true", home.sharedPreferences.getString("Ads", "false"));
    }

    @Test
    public void appOpenManagerHearsTheAppStart() throws Exception {
        // Cleared first, so a non-null value below proves this launch created the dialog.
        AppOpenManager.loadingDialog = null;
        StartApp.createManifestProviders();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        org.robolectric.android.controller.ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup();
        ShadowLooper.idleMainLooper();
        androidx.lifecycle.Lifecycle process = androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        // With the splash resumed, ProcessLifecycleOwner reports the whole process as at least
        // STARTED.
        assertTrue(process.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED));
        assertTrue(AppOpenManager.loadingDialog != null && !AppOpenManager.loadingDialog.isShowing()); // its start callback ran; no ad
        splash.pause().stop().destroy(); // the app leaves the screen: the process is back in the background
        // ProcessLifecycleOwner sends its stop only after a short delay, so the looper runs 1000
        // ms before the check.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(androidx.lifecycle.Lifecycle.State.CREATED, process.getCurrentState());
    }

    /** Counts the interstitials the ad cache is asked to show. */
    static final class CountingLoader extends ads.AdLoader {
        /**
         * Incremented by every show call; loadAd and checkExpiry do nothing here.
         */
        int shows;

        CountingLoader(Context context) {
            super(context, "x", new AdCache<CachedAd>(1, "x", null));
        }

        @Override public void loadAd() { }
        @Override public void checkExpiry() { }
        @Override public void show(Activity activity, AdCallback callback) { shows++; }
    }

    private int interstitialsForThreeEditorTaps(String mode) {
        NavDrawerActivity home = home();
        CountingLoader loader = new CountingLoader(app);
        // Registered under the interstitial id, replacing any loader an earlier call stored there.
        AdsCache.registry.put(app.getString(R.string.interstitial_id), loader);
        // Set on every call, because the second call inside one test gets no @After reset before
        // it.
        MyApplication.firstLaunch = true;
        AdManager.interstitialReady = true;
        MyApplication.interstitialMode = mode;
        for (int tap = 0; tap < 3; tap++) {
            home.findViewById(R.id.btnEditor).performClick();
            // Each tap is followed by 1000 ms of main-looper time, so work posted by that tap runs
            // before the next.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        }
        assertEquals(3, home.adCounter);
        return loader.shows;
    }

    @Test
    public void interstitialModeOneShowsEveryTimeModeTwoEverySecondTime() {
        assertEquals(3, interstitialsForThreeEditorTaps("1"));
        // Mode "1": three taps, three shows; mode "2": the same three taps, two shows.
        assertEquals(2, interstitialsForThreeEditorTaps("2"));
    }

    @Test
    public void networkCheckHidesAdSlotsOffline() {
        // Robolectric starts with an active network; clearing the active NetworkInfo makes the
        // check report offline.
        assertTrue(AnalyticsLogger.isNetworkAvailable(app));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AnalyticsLogger.isNetworkAvailable(app));

        // home() runs after going offline, so the activity is set up with no network.
        NavDrawerActivity home = home();
        assertEquals(View.GONE, home.exitDialog.findViewById(R.id.nativeAd).getVisibility());
        RelativeLayout bannerSlot = new RelativeLayout(home);
        // A new slot starts visible; loadBanner must hide it while offline.
        MyApplication.adManager.loadBanner(new AdView(home), bannerSlot);
        assertEquals(View.GONE, bannerSlot.getVisibility());
    }
}
