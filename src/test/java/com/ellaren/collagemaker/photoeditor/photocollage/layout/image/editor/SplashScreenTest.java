/*
 * Launches the manifest's launcher activity and steps Robolectric's paused main looper forward in
 * fixed slices. The slices check when the splash button turns from a disabled loading label into
 * an enabled "Let's Start". Every test calls launch first, then advances the clock so that the
 * checks fall just before and just after the one-second online wait or the three-second offline
 * wait. The click is checked to start NavDrawerActivity and finish the splash, and the label
 * animation must stop once the splash is finishing.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The splash button goes from "Loading." to "Let's Start" and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * The launcher intent must resolve to SplashScreen, and the activity is then built with that
     * same intent; setup drives it through create, start and resume.
     */
    private SplashScreen launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    @Test
    public void onlineStartButtonIsReadyAfterOneSecondAndOpensHome() {
        // The application's static ad manager and remote config must already be set when the test
        // body starts, before any activity exists.
        assertTrue(MyApplication.adManager != null && MyApplication.remoteConfig != null);
        SplashScreen splash = launch();
        Button next = splash.findViewById(R.id.btn_next);
        // The clock first advances 600 ms and then 500 ms more, reaching 1100 ms; this straddles
        // the one-second point, so the button is disabled at the first check and enabled at the
        // second.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("Loading.", next.getText().toString());
        assertFalse(next.isEnabled());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(next.isEnabled());
        assertEquals("Let's Start", next.getText().toString());

        next.performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavDrawerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineStartButtonWaitsThreeSeconds() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the device reads as offline; this is set before launch so it
        // is already in effect when the splash starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreen splash = launch();
        Button next = splash.findViewById(R.id.btn_next);
        // The slices of 2000 ms and 1100 ms total 3100 ms and bracket the three-second offline
        // wait; only the prefix of the label is checked, so any number of trailing dots passes.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertFalse(next.isEnabled());
        assertTrue(next.getText().toString().startsWith("Loading"));
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(next.isEnabled());
        assertEquals("Let's Start", next.getText().toString());
    }

    @Test
    public void loadingLabelStopsOnceTheSplashFinishes() {
        SplashScreen splash = launch();
        Button next = splash.findViewById(R.id.btn_next);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        next.performClick();
        // After the click at 1100 ms, the extra 600 ms lets the already queued label update run.
        // The label is then blanked, and 1200 ms more must leave it empty, which shows that no
        // further updates were posted.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the run already queued
        next.setText("");
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals("", next.getText().toString());
    }
}
