/*
 * Checks the screen shown after a save and the share hand-off that follows it. showSaved starts
 * MyDisplayActivity with the extras a finished save passes, class Collage and the file name, after
 * deviceHost has emptied storage and a PNG has been written into the album folder. The tests click
 * the album, home and share controls and inspect the started intents. They follow share into
 * ShareSavedActivity to read the sent content URI back through the resolver, and repeat the home
 * path with the stored ads flag set.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.AlbumFiles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DisplayShareTest {
    @Before
    public void start() throws Exception {
        deviceHost();
    }

    /** As SaveCompleteRunnable starts it once a collage / edit is saved. */
    private MyDisplayActivity showSaved(File saved) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDisplayActivity.class)
                .putExtra("class", "Collage").putExtra("fileName", saved.getName());
        return Robolectric.buildActivity(MyDisplayActivity.class, intent).setup().get();
    }

    @Test
    public void displayShowsTheSavedImageAndWiresAlbumAndHome() throws Exception {
        // A 40 by 30 image, so the width read back from the ImageView or the provider stream
        // identifies this file.
        File saved = png(albumDir(), "Image 1130001512202.png", 40, 30);
        MyDisplayActivity display = showSaved(saved);
        assertEquals(saved.getName(), ((TextView) display.findViewById(R.id.titleToolbar)).getText().toString());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) display.findViewById(R.id.imageView)).getDrawable();
        assertEquals(40, shown.getBitmap().getWidth());


        display.findViewById(R.id.album).performClick();
        assertEquals(MyAlbumActivity.class.getName(), shadowOf(display).getNextStartedActivity().getComponent().getClassName());

        display.findViewById(R.id.buttonHome).performClick();
        Intent home = shadowOf(display).getNextStartedActivity();
        assertEquals(NavDrawerActivity.class.getName(), home.getComponent().getClassName());
        // Home must set FLAG_ACTIVITY_CLEAR_TASK, so the screens under it are removed from the
        // task.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void displayShareSendsTheSavedFileThroughTheProviderAndClosesWhenTheShareReturns() throws Exception {
        File saved = png(albumDir(), "Image 1130001512202.png", 40, 30);
        MyDisplayActivity display = showSaved(saved);
        display.findViewById(R.id.share).performClick();
        Intent started = shadowOf(display).getNextStartedActivity();
        assertEquals(ShareSavedActivity.class.getName(), started.getComponent().getClassName());
        // The captured intent is fed into a real ShareSavedActivity, which must start the send for
        // a result as soon as it is set up.
        ShareSavedActivity share = Robolectric.buildActivity(ShareSavedActivity.class, started).setup().get();
        ShadowActivity.IntentForResult sent = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, sent.intent.getAction());
        assertEquals("image/png", sent.intent.getType());
        Uri stream = sent.intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(share.getPackageName() + ".provider", stream.getAuthority());
        // Decoding through the resolver shows the .provider authority serves the saved file, 40
        // pixels wide.
        try (java.io.InputStream in = share.getContentResolver().openInputStream(stream)) {
            assertEquals(40, android.graphics.BitmapFactory.decodeStream(in).getWidth());
        }
        // The share screen stays open while the send is out. A cancelled result coming back must
        // finish it.
        assertFalse(share.isFinishing());
        shadowOf(share).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertTrue(share.isFinishing());
    }

    @Test
    public void displayOpensAndGoesHomeOnceAdsAreRemoved() throws Exception {
        // The stored Ads value and a cleared adManager, followed by a rerun of the application's
        // onCreate, put the app in the state a restart with ads removed would leave.
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", 0).edit().putString("Ads", "true").commit();
        MyApplication.adManager = null; // a process started with the stored status has none yet
        RuntimeEnvironment.getApplication().onCreate();
        try {
            MyDisplayActivity display = showSaved(png(albumDir(), "Image 1130001512202.png", 40, 30));
            display.findViewById(R.id.buttonHome).performClick();
            assertEquals(NavDrawerActivity.class.getName(), shadowOf(display).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // adsStatus is static, so it is reset in finally to keep the change from reaching
            // later tests in the same JVM.
            MyApplication.adsStatus = "false";
        }
    }
}
