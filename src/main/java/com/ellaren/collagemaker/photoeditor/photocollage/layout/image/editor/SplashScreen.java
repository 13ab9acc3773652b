/*
 * Runs the launch screen: it asks the consent SDK for an update, initializes Mobile Ads at most
 * once per process when ads may already be requested, and animates the start button while it
 * waits. With a network, SplashStartRunnable takes over after one second; offline, the button is
 * enabled after three seconds. Pressing the button opens NavDrawerActivity and finishes this
 * screen. It also shows an interstitial when the start flag is set, adsStatus is "false" and an ad
 * is loaded.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsLogger;

import app.ads.AdLoadFailureLogger;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import common.ConsentCallback;
import common.InterstitialDismissCallback;
import common.SplashStartRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashScreen extends AppCompatActivity {

    public Button nextButton;
    public int delayMillis = 1000;
    public static ConsentInformation consentInfo;
    /**
     * getAndSet(true) returns the old value, so only the first caller in the process sees false
     * and calls MobileAds.initialize.
     */
    public static final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);


    /**
     * Once enabled, the text loop below keeps setting this final label on each tick.
     */
    public final void enableStartButton() {
        nextButton.setText("Let's Start");
        nextButton.setEnabled(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = paramsBuilder.build();

        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        ConsentCallback consentCallback = new ConsentCallback(this);
        // Request a consent information update; its result goes to consentCallback.
        consentInfo.requestConsentInfoUpdate(this, params, consentCallback, AdLoadFailureLogger.instance);
        // Checked right after the asynchronous request is sent, so it reflects consent already
        // stored from earlier sessions, not the answer to this update.
        if (consentInfo.canRequestAds()) {
            if (!isMobileAdsInitializeCalled.getAndSet(true)) {
                MobileAds.initialize(this, null);
            }
        }

        nextButton = findViewById(R.id.btn_next);
        Handler handler = new Handler();
        // First runs after 500 ms, then every 600 ms until the splash finishes. It cycles "Loading."
        // to "Loading..." until the button is enabled, then shows "Let's Start".
        handler.postDelayed(new Runnable() {
            // Counts ticks 1, 2, 3 and is reset to 0 after 3, so the dots repeat every three
            // ticks, i.e. every 1.8 s.
            public int step = 0;

            @Override
            public final void run() {
                step++;
                if (nextButton.isEnabled()) {
                    nextButton.setText("Let's Start");
                } else {
                    if (step == 1) {
                        nextButton.setText("Loading.");
                    } else if (step == 2) {
                        nextButton.setText("Loading..");
                    } else if (step == 3) {
                        nextButton.setText("Loading...");
                    }
                }
                if (step == 3) {
                    step = 0;
                }
                // Stops rescheduling once the activity is finishing or destroyed, which ends the
                // loop after finish().
                if (!isFinishing() && !isDestroyed()) handler.postDelayed(this, 600);
            }
        }, 500);

        // When the network is available, SplashStartRunnable runs after 1 s. Otherwise the button
        // is enabled after 3 s.
        if (AnalyticsLogger.isNetworkAvailable(this)) {
            // Using a Handler to post a Runnable with a delay
            new Handler().postDelayed(new SplashStartRunnable(this), 1000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    enableStartButton();
                }
            }, 3000);
        }

        findViewById(R.id.btn_next).setOnClickListener(view -> {

            Intent intent = new Intent(getApplicationContext(), NavDrawerActivity.class);

            startActivity(intent);
            // Finished right after the next screen is started, so back does not return here.
            SplashScreen.this.finish();
            if(MyApplication.showInterstitialOnStart) {
                if (MyApplication.adsStatus == "false") {
                    if (MyApplication.interstitialAd != null) {
                        // Marked before show() is called.
                        MyApplication.interstitialShown = true;
                        MyApplication.interstitialAd.show(SplashScreen.this);
                        MyApplication.interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback());
                    }
                }
            }
        });
    }
}
