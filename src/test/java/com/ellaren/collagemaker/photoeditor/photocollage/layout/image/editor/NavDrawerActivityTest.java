/*
 * Starts NavDrawerActivity with a chosen set of permissions already granted, presses its buttons,
 * and reads the intents it starts from the shadow activity; results such as a camera shot or a
 * picker selection are fed back with receiveResult. The answer helper plays the system permission
 * screen, granting or denying every permission in the last request. Denials are counted in
 * preferences under "storage" and "cam", and the third denial brings up a settings dialog. Because
 * FileProvider keeps its roots in a static cache, the cache is cleared after each test and
 * whenever a test moves the storage root.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The home screen's buttons, drawer, exit sheet and permission counts, through the real activity as the splash starts it. */
@RunWith(RobolectricTestRunner.class)
public class NavDrawerActivityTest {
    /**
     * Granting this media permission up front lets the picker and album buttons go ahead without a
     * storage request.
     */
    private static final String MEDIA = "android.permission.READ_MEDIA_IMAGES";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Permissions are granted before the activity is built, so any check it makes while being set
     * up already sees them.
     */
    private NavDrawerActivity home(String... granted) {
        shadowOf(app).grantPermissions(granted);
        return Robolectric.buildActivity(NavDrawerActivity.class, new Intent(app, NavDrawerActivity.class)).setup().get();
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due in that time.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** FileProvider caches its roots statically; each test's storage folder differs. */
    @org.junit.After
    public void clearFileProviderRoots() throws Exception {
        // get(null) reads the static field. Clearing the map forces FileProvider to build its
        // roots again from the current storage folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The device's public Pictures folder lies under its external storage root. */
    private void picturesOnExternalStorage() throws Exception {
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        // The external storage root is moved to the Pictures folder's parent, so the camera file
        // lies under it. The cached provider roots are then dropped because they were built for
        // the old root.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        clearFileProviderRoots();
    }

    @Test
    public void cameraCaptureOpensEditorWithThePhoto() throws Exception {
        picturesOnExternalStorage();
        NavDrawerActivity home = home("android.permission.CAMERA", MEDIA);
        home.findViewById(R.id.btnCamera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        // The camera intent carries an "output" URI issued by the app's own provider, with
        // authority packageName + ".provider".
        Uri output = capture.intent.getParcelableExtra("output");
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());
        // The camera app writes the photo through the URI it was given.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            // Three bytes are enough, since this test only checks paths and never decodes the
            // photo.
            out.write(new byte[]{1, 2, 3});
        }
        // RESULT_OK with null data is a normal camera reply, because the photo has already been
        // written to the output URI.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(MyEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(home.cameraPhotoPath, editor.getStringExtra("photo_path"));
        // The path ends in /Pictures/cameraa followed by eight digits, an underscore, six digits
        // and .jpg.
        assertTrue(editor.getStringExtra("photo_path").matches(".*/Pictures/cameraa\\d{8}_\\d{6}\\.jpg"));
    }

    @Test
    public void pickerButtonsOpenPickerThenTheirScreen() {
        NavDrawerActivity home = home(MEDIA);
        // Each row gives the button id, the expected "activity" extra, the picker's minimum and
        // maximum counts, and the screen expected after the pick.
        Object[][] cases = {
                {R.id.btnEditor, "editor", 1, 1, MyEditorActivity.class},
                {R.id.btnMirror, "mirror", 1, 1, MyMirrorActivity.class},
                {R.id.btnCollageMaker, "collage", 2, 9, PuzzleActivity.class},
        };
        for (Object[] c : cases) {
            home.findViewById((Integer) c[0]).performClick();
            // After a click the album button is disabled, and it is enabled again within 1000 ms
            // of looper time.
            assertFalse(home.findViewById(R.id.btnMyAlbum).isEnabled());
            idle(1000);
            assertTrue(home.findViewById(R.id.btnMyAlbum).isEnabled());
            ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(MyImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
            // Every picker button starts the picker with request code 13; only the extra and the
            // counts differ.
            assertEquals(13, picker.requestCode);
            assertEquals(c[1], picker.intent.getStringExtra("activity"));
            assertEquals(c[2], MyImagePickerActivity.selectionConfig.minCount);
            assertEquals(c[3], MyImagePickerActivity.selectionConfig.maxCount);

            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(Uri.fromFile(new java.io.File("/sdcard/DCIM/a.jpg")));
            uris.add(Uri.fromFile(new java.io.File("/sdcard/DCIM/b.jpg")));
            // Two URIs are returned. The collage screen receives both paths as a list, while the
            // editor and mirror screens receive the first path as a single string.
            shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("image_uris", uris));
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) c[4]).getName(), next.getComponent().getClassName());
            if (c[1].equals("collage")) {
                assertEquals(2, next.getStringArrayListExtra("photo_path").size());
            } else {
                assertEquals("/sdcard/DCIM/a.jpg", next.getStringExtra("photo_path"));
            }
        }
    }

    @Test
    public void albumAndMoreApps() {
        NavDrawerActivity home = home(MEDIA);
        home.findViewById(R.id.btnMyAlbum).performClick();
        idle(1000);
        // The album screen opens only after the looper has advanced, not directly on the click.
        assertEquals(MyAlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btnMore).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // More opens an ACTION_VIEW link to a store developer page.
        assertTrue(store.getData().toString().startsWith("https://play.google.com/store/apps/developer"));
        // With nothing to handle the link, a toast says so.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.btnMore).performClick();
        assertEquals("Google Play Store is not available.", ShadowToast.getTextOfLatestToast());
    }

    /** Plays the display's frames for the drawer's slide animation. */
    private static void settle(androidx.drawerlayout.widget.DrawerLayout drawer) {
        // Sixty 16 ms frames cover about 960 ms. computeScroll is called on each frame so the
        // drawer's slide steps forward, just as it would when the display draws.
        for (int frame = 0; frame < 60; frame++) {
            idle(16);
            drawer.computeScroll();
        }
    }

    /** Plays the system permission screen: it answers the last request the way the system does. */
    private static void answer(NavDrawerActivity home, int result) {
        // The permission screen's own intent is popped, so that later calls to
        // getNextStartedActivity see only what the app started. Every requested permission gets
        // the same result: 0 grants it and -1 denies it.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(home).getNextStartedActivity(); // the permission screen itself
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        // Activity.dispatchRequestPermissionsResult is private, so it is called by reflection with
        // the name and result extras the platform puts on its reply.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, home, "dispatchRequestPermissionsResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)));
    }

    @Test
    public void drawerOpensAndCloses() {
        NavDrawerActivity home = home();
        androidx.appcompat.widget.Toolbar toolbar = home.findViewById(R.id.toolbar);
        java.util.ArrayList<android.view.View> toggle = new java.util.ArrayList<>();
        // The toolbar's drawer toggle has no id here, so it is found by its "Open drawer" content
        // description.
        toolbar.findViewsWithText(toggle, "Open drawer", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        settle(home.drawerLayout);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // btn_back inside the drawer closes it.
        home.findViewById(R.id.btn_back).performClick();
        settle(home.drawerLayout);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        home.drawerLayout.openDrawer(GravityCompat.START);
        settle(home.drawerLayout);
        com.google.android.material.navigation.NavigationView nav = home.findViewById(R.id.nav_view);
        // The navigation view spans the full screen width.
        assertEquals(home.getResources().getDisplayMetrics().widthPixels, nav.getWidth()); // full screen width
        // Choosing the home item only closes the drawer.
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        settle(home.drawerLayout);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void exitSheetCancelsOrFinishes() {
        NavDrawerActivity home = home();
        // A full back key press, down then up, shows the exit dialog instead of finishing.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.exitDialog.isShowing());
        assertEquals("Do you really want to exit?", ((TextView) home.exitDialog.findViewById(R.id.description)).getText().toString());
        home.exitDialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());

        // btnExit shows the same dialog, and OK both dismisses it and finishes the activity.
        home.findViewById(R.id.btnExit).performClick();
        assertTrue(home.exitDialog.isShowing());
        home.exitDialog.findViewById(R.id.btnOk).performClick();
        assertFalse(home.exitDialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void thirdStorageDenialShowsSettingsDialog() {
        NavDrawerActivity home = home();
        // Kept so the test can assert that no new dialog appears before the third denial.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int denial = 1; denial <= 3; denial++) {
            // The first two denials come from the editor button and the third from the album
            // button. Both ask with request code 123 and add to the same "storage" count.
            home.findViewById(denial < 3 ? R.id.btnEditor : R.id.btnMyAlbum).performClick(); // the album counts on
            assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);
            answer(home, -1);
            if (denial < 3) {
                // After each of the first two denials the count equals the denial number, and no
                // dialog has been shown yet.
                assertEquals(denial, home.sharedPreferences.getInt("storage", 0));
                assertEquals(before, ShadowDialog.getLatestDialog());
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Storage permission", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The device has a shared storage volume, and the app has no "all files" access to it.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(92, app.getApplicationInfo().uid,
                app.getPackageName(), android.app.AppOpsManager.MODE_DEFAULT);
        dialog.findViewById(R.id.btnOk).performClick();
        // With storage set up this way, OK on the dialog opens this app's details page in system
        // settings and dismisses the dialog.
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cameraGrantOpensTheCameraAndDenialsCount() throws Exception {
        picturesOnExternalStorage();
        NavDrawerActivity home = home();
        Dialog before = ShadowDialog.getLatestDialog();
        home.findViewById(R.id.btnCamera).performClick();
        // The camera asks with request code 12345, and a grant starts the capture at once.
        assertEquals(12345, shadowOf(home).getLastRequestedPermission().requestCode);
        answer(home, 0);
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(home).getNextStartedActivity().getAction());
        for (int denial = 1; denial <= 2; denial++) {
            home.findViewById(R.id.btnCamera).performClick(); // still not granted: asks again
            answer(home, -1);
        }
        // A denied camera request starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        // The camera count lives in the activity's own getPreferences(0) file, not in the
        // sharedPreferences field that holds "storage".
        assertEquals(2, home.getPreferences(0).getInt("cam", 0));
        assertEquals(before, ShadowDialog.getLatestDialog());
        // The third denial shows the "Camera permission" dialog.
        home.findViewById(R.id.btnCamera).performClick();
        answer(home, -1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Camera permission", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
    }
}
