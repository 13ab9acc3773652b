/*
 * Sets up the storage, looper and touch handling that the album, preview and display tests share.
 * deviceHost must run before each test. It registers the Picasso provider, points external storage
 * at one temporary folder kept for the whole JVM, and empties that folder so files from an earlier
 * test never appear. png writes real image files into albumDir. waitFor polls for background work
 * while draining the main looper. tap, finger and layout drive views the way a touch or a parent's
 * layout pass would.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Test support for the picker/album tests: small images on disk, waiting for background loads, taps. */
final class AlbumFiles {
    private AlbumFiles() {
    }

    /**
     * Static, so every test in the JVM points external storage at the same path. deviceHost
     * creates it lazily and clears its contents between tests, but never the folder itself.
     */
    private static File storage;

    /**
     * The host as a device has it: the manifest's PicassoProvider created at process start, and one
     * external storage that holds the public Pictures/ and DCIM/ folders (Robolectric keeps them
     * apart, in a new folder per test, while FileProvider keeps the first root it saw).
     */
    static void deviceHost() throws IOException {
        // Registered on every call because Robolectric builds a fresh application for each test.
        Robolectric.setupContentProvider(PicassoProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
        if (storage == null) {
            storage = Files.createTempDirectory("sdcard").toFile();
        }
        // Sorting paths in reverse order visits children before their folders, so each folder is
        // already empty when delete reaches it. The filter keeps the root.
        try (Stream<Path> old = Files.walk(storage.toPath())) {
            old.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(storage.toPath())).forEach(p -> p.toFile().delete());
        }
        // Both the storage root and the public folders point at the same path, so DCIM/ under
        // either is the folder albumDir returns.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
    }

    /** DCIM/<app_name>/, where the savers write and the album reads. */
    static File albumDir() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Collage");
    }

    /**
     * Writes a blank w by h PNG, creating dir first if needed. Tests pick different widths so a
     * decoded image can be matched to its file.
     */
    static File png(File dir, String name, int w, int h) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Lets executor threads finish and runs what they post to the main looper. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. Each round sleeps so executor threads
        // can run, then idles the looper to run what they posted. If done never turns true it
        // returns silently and leaves the caller's assertions to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle runs work posted after done turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up on the child, sent through its parent the way a touch reaches it. */
    static void tap(ViewGroup parent, View child) {
        long t = SystemClock.uptimeMillis();
        // Five pixels inside the child's top-left corner. getLeft and getTop are relative to the
        // parent, which matches the coordinates the parent dispatches in.
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share down time t and the up comes 50 ms later, so the pair reads as one
        // short press.
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger down and up on the view's centre, sent through its window: what is drawn on top there takes it. */
    static void finger(android.app.Activity activity, View view) {
        int[] at = new int[2];
        // Window coordinates, because the activity dispatches from the window's root.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the view an exact 480 by 2000 size at the origin so a RecyclerView creates holders for
     * its rows. Without this the view has no size and findViewHolderForAdapterPosition finds
     * nothing.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 2000);
    }
}
