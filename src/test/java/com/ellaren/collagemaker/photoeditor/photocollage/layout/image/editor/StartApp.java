/*
 * Runs the app in one Robolectric test from the launcher intent to the home screen and reports
 * what it finds on standard output. It first creates the manifest's content providers, then
 * launches the launcher activity and waits past the splash delay. It then clicks the start button,
 * launches whatever activity that click requested, and after one more second prints the visible
 * texts of the home window. PNG screenshots of both screens are written under target/. The helpers
 * launch, print and screenshot are shared by both screens.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way the launcher would (README: mvn -q test -Dtest=StartApp
 * -Dsurefire.failIfNoSpecifiedTests=false): the manifest's launcher activity, the splash wait,
 * "Let's Start", then the home screen, whose texts are printed and whose screenshot is written to
 * target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Providers are created before any activity is built, matching process start, where they
        // exist before the first activity.
        createManifestProviders();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("Launcher activity: " + launcher.getComponent().getClassName());
        Activity splash = launch(launcher);
        // At least 3500 ms of looper time passes before the button is read, which is longer than
        // either splash wait, so the button should already be enabled.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        TextView next = splash.findViewById(R.id.btn_next);
        System.out.println("Splash button: \"" + next.getText() + "\" enabled=" + next.isEnabled());
        screenshot(splash, "target/start-splash.png");
        next.performClick();
        // The click only records the intent in the activity's shadow and does not build the next
        // activity, so the intent is launched by hand below.
        Intent home = shadowOf(splash).getNextStartedActivity();
        System.out.println("Started: " + home.getComponent().getClassName() + ", splash finishing=" + splash.isFinishing());
        Activity homeActivity = launch(home);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Prints the process lifecycle state and whether the static AppOpenManager.loadingDialog
        // has been assigned by this point.
        System.out.println("Process lifecycle: " + androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                + ", app-open manager heard the start: " + (AppOpenManager.loadingDialog != null));
        System.out.println("Home screen shows:");
        print(homeActivity.getWindow().getDecorView());
        screenshot(homeActivity, "target/start-home.png");
    }

    /** The system's part at process start: it creates each content provider that the manifest declares. */
    static void createManifestProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers) {
            // Each provider class is loaded by the name given in the manifest and created with its
            // own ProviderInfo, so its authority and metadata match the declaration; an unknown
            // class name fails the test with ClassNotFoundException.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class named in the intent's component is loaded, and asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Walks the view tree depth-first and prints one line per visible view that has text or a
     * content description. A view that is not VISIBLE returns before its children are visited, so
     * its whole subtree is skipped. A TextView with empty text falls through to the
     * content-description branch.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText()
                    + (view.isClickable() ? " (clickable)" : ""));
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Width and height are clamped to at least 1 because Bitmap.createBitmap rejects zero
        // sizes, which a window that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
