package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.AlbumFiles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.ImagePickerConfig;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    /** MediaStore's part: lists the test's files, newest first, with the columns asked for. */
    public static class MediaStandIn extends ContentProvider {
        /**
         * Static so the registered provider instance and the test share it; the setup clears and
         * refills it for each test, so files from an earlier test never show up.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns follow whatever projection the caller asks for, and selection, args and
            // sort are ignored, so every query returns every file in list order.
            MatrixCursor c = new MatrixCursor(projection);
            for (File f : files) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // `_data` gets the full path, `bucket_display_name` gets the parent folder's
                    // name and any other column gets 0; for example, dog.png in Pictures/Pets
                    // yields its path and Pets.
                    row[i] = projection[i].equals("_data") ? f.getPath()
                            : projection[i].equals("bucket_display_name") ? f.getParentFile().getName() : 0;
                }
                c.addRow(row);
            }
            return c;
        }

        /**
         * Returning true lets Robolectric treat the provider as created; the other operations just
         * answer null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /**
     * Kept so tests can compare result paths against the exact files written.
     */
    private File beach, cat, dog;

    @Before
    public void photosOnDevice() throws Exception {
        deviceHost();
        File root = Environment.getExternalStorageDirectory();
        // Beach alone sits in DCIM/Camera while cat and dog share Pictures/Pets, which gives two
        // folder buckets, Camera and Pets.
        beach = png(new File(root, "DCIM/Camera"), "beach.png", 8, 8);
        cat = png(new File(root, "Pictures/Pets"), "cat.png", 8, 8);
        dog = png(new File(root, "Pictures/Pets"), "dog.png", 8, 8);
        MediaStandIn.files.clear();
        MediaStandIn.files.addAll(Arrays.asList(beach, cat, dog));
        Robolectric.setupContentProvider(MediaStandIn.class, MediaStore.AUTHORITY);
        // Granted up front so every test starts with media read access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** As NavDrawerActivity / MyEditorActivity / MyAlbumActivity open it: static limits, then the intent. */
    private MyImagePickerActivity open(int min, int max, String source) throws Exception {
        ImagePickerConfig config = new ImagePickerConfig();
        config.minCount = min;
        config.maxCount = max;
        // The picker reads its limits from this static field, so it must be set before the
        // activity is built.
        MyImagePickerActivity.selectionConfig = config;
        // Nulling the static adapter lets the wait below tell when this launch has built its own.
        MyImagePickerActivity.galleryAdapter = null;
        // The `activity` extra names the caller; these tests use collage, editor and replace.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyImagePickerActivity.class).putExtra("activity", source);
        ActivityController<MyImagePickerActivity> c = Robolectric.buildActivity(MyImagePickerActivity.class, intent).setup();
        // Returns only once the adapter exists, because the tests index grid cells right after.
        waitFor(() -> MyImagePickerActivity.galleryAdapter != null);
        return c.get();
    }

    private void tapCell(MyImagePickerActivity a, int position) {
        RecyclerView grid = a.findViewById(R.id.gallery_grid);
        // Laying out first matters because findViewHolderForAdapterPosition returns null for cells
        // not yet bound, and the next line would then throw.
        layout(grid);
        tap(grid, grid.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void collagePickKeepsMinAndMaxAndReturnsFilePaths() throws Exception {
        MyImagePickerActivity a = open(2, 9, "collage");
        // Position 0 is the camera tile; 1, 2 and 3 are beach, cat and dog in provider order.
        assertEquals(4, MyImagePickerActivity.galleryAdapter.getItemCount()); // camera tile + 3 photos
        tapCell(a, 1);
        assertEquals("(1/9) Images Selected", ((TextView) a.findViewById(R.id.tv_selected_title)).getText().toString());
        a.findViewById(R.id.selector_button_confirm).performClick();
        // One pick is below the minimum of 2, so confirming shows a toast and the activity stays
        // open.
        assertEquals("Please select at least 2 photos", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // the tray's remove button, then clear-all, take picks back out
        tapCell(a, 2);
        RecyclerView tray = a.findViewById(R.id.rc_selected_photos);
        layout(tray);
        // Removing tray entry 0, beach (the first pick), leaves only cat.
        tray.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove).performClick();
        assertEquals(Arrays.asList(Uri.parse(cat.getPath())), MyImagePickerActivity.selectedUris);
        a.findViewById(R.id.tv_clear_all).performClick();
        assertTrue(MyImagePickerActivity.selectedUris.isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.selected_photos_empty).getVisibility());

        // Tapping dog nine times fills all nine slots, so the same photo can be picked more than
        // once.
        for (int i = 0; i < 9; i++) tapCell(a, 3);
        // The tenth pick is refused with a toast and the count stays at 9.
        tapCell(a, 1);
        assertEquals("You can select up to 9 photos", ShadowToast.getTextOfLatestToast());
        assertEquals(9, MyImagePickerActivity.selectedUris.size());
        a.findViewById(R.id.selector_button_confirm).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ArrayList<Uri> uris = shadowOf(a).getResultIntent().getParcelableArrayListExtra("image_uris");
        assertEquals(dog.getPath(), uris.get(0).getPath());
        // The result holds bare file paths made with Uri.parse, so they carry no scheme.
        assertNull(uris.get(0).getScheme());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // a screenshot
    public void doneStandsApartFromTheBarAndTheScreenAndConfirms() throws Exception {
        MyImagePickerActivity a = open(2, 9, "collage");
        View bar = a.findViewById(R.id.top_bar), done = a.findViewById(R.id.selector_button_confirm);
        // Draws only the top bar into an offscreen bitmap so the Done button's pixels can be read.
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        bar.draw(new android.graphics.Canvas(shot));
        int[] at = new int[2], barAt = new int[2];
        done.getLocationInWindow(at);
        bar.getLocationInWindow(barAt);
        // The button centre relative to the bar is its window position minus the bar's plus half
        // its size; for example, done at (300,60) sized 80×40 with the bar at (0,50) samples pixel
        // (340,30).
        int centre = shot.getPixel(at[0] - barAt[0] + done.getWidth() / 2, at[1] - barAt[1] + done.getHeight() / 2);
        assertNotEquals(a.getColor(R.color.app_color), centre);
        assertNotEquals(android.graphics.Color.WHITE, centre);

        tapCell(a, 1);
        tapCell(a, 2);
        a.findViewById(R.id.gallery_grid).requestLayout(); // back in its place below the bar
        // Idling the main looper runs the pending relayout before the touch lands.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        finger(a, done);
        assertTrue(a.isFinishing());
    }

    @Test
    public void singlePickForEditorReturnsAtOnce() throws Exception {
        MyImagePickerActivity a = open(1, 1, "editor");
        // With a single-photo limit the action button container is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.action_btn_contianer).getVisibility());
        // Tapping cat finishes at once, without a confirm step.
        tapCell(a, 2);
        assertTrue(a.isFinishing());
        ArrayList<Uri> uris = shadowOf(a).getResultIntent().getParcelableArrayListExtra("image_uris");
        assertEquals(Arrays.asList(Uri.parse(cat.getPath())), uris);
    }

    @Test
    public void folderTabFiltersTheGrid() throws Exception {
        MyImagePickerActivity a = open(2, 9, "collage");
        TabLayout tabs = a.findViewById(R.id.tabs);
        // The first tab's text includes the leading space.
        assertEquals(" All Folders", tabs.getTabAt(0).getText().toString());
        assertEquals("Camera", tabs.getTabAt(1).getText().toString());
        assertEquals("Pets", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        // Filtering keeps the camera tile at position 0 ahead of the folder's photos.
        assertEquals(3, MyImagePickerActivity.galleryAdapter.getItemCount()); // camera tile + cat + dog
        assertEquals(Uri.parse(cat.getPath()), MyImagePickerActivity.galleryAdapter.items.get(1).uri);
    }

    @Test
    public void cameraTileTakesAPhotoAndPicksIt() throws Exception {
        // With the camera permission already held, tapping the tile should start the capture
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyImagePickerActivity a = open(1, 1, "replace");
        tapCell(a, 0);
        Intent capture = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri comes from the app's own provider under the package name plus
        // `.provider`.
        assertEquals(a.getPackageName() + ".provider", out.getAuthority());
        // the camera app's part: write the photo where EXTRA_OUTPUT points
        File shot = new File(a.cameraImagePath);
        assertTrue(shot.getName().startsWith("cameraa"));
        png(shot.getParentFile(), shot.getName(), 8, 8);
        // The result carries null data, so the picked path must come from cameraImagePath, which
        // the test filled before replying.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        ArrayList<Uri> uris = shadowOf(a).getResultIntent().getParcelableArrayListExtra("image_uris");
        assertEquals(shot.getPath(), uris.get(0).getPath());
    }

    @Test
    public void thirdCameraDenialOffersTheAppSettings() throws Exception {
        // a device's primary storage, where this app holds no all-files access
        ShadowEnvironment.addExternalDir("sdcard");
        // Sets the all-files-access op to errored for this app's uid and package.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ERRORED);
        MyImagePickerActivity a = open(2, 9, "collage");
        String[] camera = {Manifest.permission.CAMERA};
        // Each round taps the camera tile and then reports a denial; after the third one the
        // picker shows a dialog.
        for (int i = 0; i < 3; i++) {
            tapCell(a, 0);
            // the system's permission dialog answers "denied"
            a.onRequestPermissionsResult(123, camera, new int[]{-1});
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's OK button is relabelled to lead to the app settings.
        Button ok = dialog.findViewById(R.id.btnOk);
        assertEquals("Go to settings", ok.getText().toString());
        ok.performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a package: uri.
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
    }
}
