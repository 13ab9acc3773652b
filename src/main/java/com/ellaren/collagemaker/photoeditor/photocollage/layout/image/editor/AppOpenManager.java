/*
 * Tracks the current activity and the app's foreground state so that an app-open ad can be shown
 * when the process returns to the foreground. Its activity callbacks keep currentActivity up to
 * date and dismiss the shared loading dialog. As a process lifecycle observer, its ON_START
 * handler posts a task that builds a new loading dialog on the current activity, checks the
 * network, and shows the ad only when the device is connected and the MyApplication flags allow
 * it. Each activity resume also starts a Remote Config fetch-and-activate.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import common.ConfigFetchListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Written by onActivityStarted and onActivityResumed and cleared when that activity is
     * destroyed; the posted foreground task requires it to be non-null.
     */
    public Activity currentActivity;
    /**
     * Set inside the same posted task that tests it, and cleared on process ON_STOP.
     */
    public boolean isForeground;

    public AppOpenManager(Application application) {

        // The activity callbacks keep currentActivity pointing at the last started or resumed
        // activity, until it is destroyed.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

        // A zero delay still defers the work to a later turn of the current thread's looper,
        // rather than running it inside the ON_START dispatch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                isForeground = true;
                // A new dialog replaces the static loadingDialog on each return to the foreground;
                // it is configured here, but nothing in this class shows it.
                loadingDialog = new ProgressDialog(currentActivity);
                loadingDialog.setOwnerActivity(currentActivity);
                loadingDialog.setTitle("Loading Ad...");
                loadingDialog.setCancelable(false);
                ConnectivityManager connectivityManager = (ConnectivityManager) currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo;
                if (connectivityManager != null) {
                    netInfo = connectivityManager.getActiveNetworkInfo();
                } else {
                    netInfo = null;
                }
                // Counts as connected only when an active network exists and reports connected; a
                // missing ConnectivityManager counts as offline.
                boolean isConnected = netInfo != null && netInfo.isConnected();

                // All five conditions must hold: connectivity, MyApplication.firstLaunch,
                // interstitialShown false, foreground, and skipAppOpenAd false.
                if (isConnected && MyApplication.firstLaunch && !MyApplication.interstitialShown && isForeground && !MyApplication.skipAppOpenAd) {
                    MyApplication.adManager.showAppOpenAd(currentActivity, currentActivity.getResources().getString(R.string.appOpen_id));
                }

            }
        }, 0);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        Log.e("", "onmovetobackground");
        // Process ON_STOP arrives once no activity of the app remains started.
        isForeground = false;
    }

    private static AtomicBoolean isShowingAd = new AtomicBoolean(false);
    /**
     * Static, so it outlives any one instance; onActivityStopped dismisses it and
     * onActivityDestroyed drops it when its owner is destroyed.
     */
    public static ProgressDialog loadingDialog;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // An activity counts as current as soon as it starts, before it resumes.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        // Each resume starts a fetch limited by the minimum fetch interval, then activates the
        // config and continues with ConfigFetchListener.
        currentActivity = activity;
        // Every activity's resume fetches into the same shared MyApplication.remoteConfig
        // instance.
        FirebaseRemoteConfig remoteConfig = MyApplication.remoteConfig;
        remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigFetchListener(activity));

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e("", "onpause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.e("", "onstop");
        // Any stopping activity dismisses a showing dialog, whichever activity owns it.
        if ((loadingDialog != null) && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the matching activity clears the reference, so destroying an older activity keeps a
        // newer current one.
        if (currentActivity == activity)
            currentActivity = null;
        // Dropped once its owner is destroyed, so the static field doesn't keep that activity
        // reachable.
        if ((loadingDialog != null) && loadingDialog.getOwnerActivity() == activity)
            loadingDialog = null;
    }

}
