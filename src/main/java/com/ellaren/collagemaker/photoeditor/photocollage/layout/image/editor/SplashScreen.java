package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import common.ConsentCallback;
import common.InterstitialDismissCallback;
import common.SplashStartRunnable;

import e0.b_2;

import e6.e1;
import e6.j1_2;
import e6.v_2;

import f.i_2;

import y4.o2_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Entry screen. It queues a consent update, animates a loading label, and then enables or starts
 * the next step.
 */
public class SplashScreen extends i_2 {

    public Button nextButton;
    public int delayMillis = 1000;
    public static e1 consentInfo;
    /**
     * Static, so the guarded call below runs at most once per process even if the splash is
     * recreated.
     */
    public static final AtomicBoolean adShownFlag = new AtomicBoolean(false);


    public final void enableStartButton() {
        nextButton.setText("Let's Start");
        nextButton.setEnabled(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        getWindow().setFlags(1024, 1024);

        u7.e_2.a_2 paramsBuilder = new u7.e_2.a_2();
        paramsBuilder.a = false;
        u7.e_2 params = new u7.e_2(paramsBuilder);

        consentInfo = v_2.a(this).b();
        ConsentCallback consentCallback = new ConsentCallback(this);
        // Request a consent information update on the consent executor
        synchronized (consentInfo.c) {
            consentInfo.d = true;
        }
        e6.k1_2 consentLoader = consentInfo.b;
        // The update runs on the loader's own executor, and its result goes to consentCallback.
        consentLoader.c.execute(new j1_2(consentLoader, this, params, consentCallback));
        if (consentInfo.a()) {
            if (!adShownFlag.getAndSet(true)) {
                o2_2.b().c(this, null);
            }
        }

        nextButton = findViewById(R.id.btn_next);
        Handler handler = new Handler();
        // First runs after 500 ms, then every 600 ms. It cycles "Loading." to "Loading..." until
        // the button is enabled, then shows "Let's Start".
        handler.postDelayed(new Runnable() {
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
                // step wraps from 3 to 0, so the next run increments it back to 1.
                if (step == 3) {
                    step = 0;
                }
                handler.postDelayed(this, 600);
            }
        }, 500);

        // When b_2.f is true, SplashStartRunnable runs after 1 s. Otherwise the button is enabled
        // after 3 s.
        if (b_2.f(this)) {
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

        // NavDrawerActivity starts and the splash finishes before the optional interstitial.
        // interstitialShown is set before the ad is shown.
        findViewById(R.id.btn_next).setOnClickListener(view -> {

            Intent intent = new Intent(getApplicationContext(), NavDrawerActivity.class);

            startActivity(intent);
            SplashScreen.this.finish();
            if(MyApplication.showInterstitialOnStart) {
                if (MyApplication.adsStatus == "false") {
                    if (MyApplication.interstitialAd != null) {
                        MyApplication.interstitialShown = true;
                        MyApplication.interstitialAd.e(SplashScreen.this);
                        MyApplication.interstitialAd.c(new InterstitialDismissCallback());
                    }
                }
            }
        });
    }
}
