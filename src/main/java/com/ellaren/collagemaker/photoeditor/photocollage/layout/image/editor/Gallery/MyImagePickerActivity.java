/*
 * Lets the user pick images from device storage, grouped by folder, or take a new photo, and
 * returns the picks as a parcelable Uri list under "image_uris". onCreate restores the current
 * picks, builds the selected-photos strip and shows a loading dialog, then a background thread
 * runs loadGallery, which reads folders and images from MediaStore and posts the tab, pager and
 * grid setup to the main thread. Grid taps reach addImage, removeImage or the camera through
 * GalleryTouchListener, which reads the static instance, galleryAdapter and selectionConfig. The
 * camera flow runs checkCameraPermission, launchCamera and onActivityResult in that order.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.google.android.material.tabs.TabLayout;

import decoration.SpacingDecoration;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.StringHolder;

import picker.ClearAllClickListener;
import picker.FolderComparator;
import picker.GalleryItem;
import picker.ImagePickerConfig;
import picker.PreDrawListener;
import picker.SelectedPhotosAdapter;

public class MyImagePickerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so GalleryTouchListener can refresh the grid; set on the main thread by loadGallery
     * and cleared in onDestroy.
     */
    public static GalleryAdapter galleryAdapter;
    public static MyImagePickerActivity instance;
    /**
     * Set when a camera photo is added; removeImage then redraws the whole grid instead of
     * matching single items.
     */
    public static boolean fromCamera = false;
    /**
     * Shared selection list; onCreate makes it non-null, and addImage and removeImage keep the
     * strip and counter in step with it.
     */
    public static ArrayList<Uri> selectedUris = null;
    /**
     * maxCount caps addImage and picks the touch behaviour; minCount is checked on confirm.
     */
    public static ImagePickerConfig selectionConfig = new ImagePickerConfig();
    /**
     * Read from the "activity" intent extra; the values "replace", "editor" and "mirror" make
     * addImage return after a single pick.
     */
    public static String launchSource = "null";
    public ImageView backButton;
    public ImageButton confirmButton;
    public MyImagePickerActivity.FolderPagerAdapter folderPagerAdapter;
    public TextView emptyView;
    public ProgressDialog loadingDialog;
    public ArrayList folderNames = null;
    public ArrayList imageList;
    /**
     * Counts tab selections and is never reset while the activity lives; 0 means no tab has been
     * chosen yet, so queryImages lists every image.
     */
    public int folderIndex = 0;
    public String cameraImagePath = "";
    /**
     * Last picked or captured Uri, used in single-pick mode to know which image to remove before
     * adding the next.
     */
    public Uri lastCameraUri = null;
    public View rootView;
    public RecyclerView selectedRecycler;
    public SelectedPhotosAdapter selectedAdapter;
    public View selectedContainer;
    public TextView selectedTitle;
    public ImageView clearAllButton;
    /**
     * Matched as a substring of an image's path segments by queryImages; the leading space matches
     * the first folder name built in loadGallery.
     */
    public String selectedFolder = " All Folders";
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public MyImagePickerActivity() {
        this.imageList = new ArrayList();
    }

    /**
     * Adds one Uri to the selection and refreshes the strip, counter and empty views. When the
     * list already holds maxCount items it only shows a toast, e.g. with a maximum of 9 a tenth
     * pick is refused. For the single-result sources it sets the result and finishes right after
     * the first add.
     */
    public final void addImage(Uri uri) {
        if (selectedUris.size() == selectionConfig.maxCount) {
            Toast.makeText(this, String.format(getResources().getString(R.string.max_count_msg), Integer.valueOf(selectionConfig.maxCount)), Toast.LENGTH_SHORT).show();
            return;
        }
        selectedUris.add(uri);
        selectedAdapter.setItems(selectedUris);
        selectedTitle.setText("(" + selectedUris.size() + "/" + selectionConfig.maxCount + ") Images Selected");
        // Hides the empty hint and shows clear-all once at least one image is selected, the
        // reverse of removeImage.
        if (selectedUris.size() >= 1) {
            emptyView.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.VISIBLE);
        }
        // Scrolls the strip to the newly added last item.
        selectedRecycler.smoothScrollToPosition(selectedAdapter.getItemCount() - 1);
        if (launchSource.equals("replace") || launchSource.equals("editor") || launchSource.equals("mirror")) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("image_uris", selectedUris);
            setResult(RESULT_OK, intent);
            finish();
            // Reset after finish so the next launch starts without the camera flag.
            fromCamera = false;
        }
    }

    /**
     * Opens the camera when CAMERA is granted; otherwise it asks for it with request code 123,
     * which onRequestPermissionsResult matches to launch the camera once granted. The two version
     * branches differ only in which request API they call.
     */
    public final void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 123);
            } else {
                launchCamera();
            }
        } else if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{"android.permission.CAMERA"}, 123);
        } else {
            launchCamera();
        }
    }

    /**
     * On Android R and later it opens this app's settings page only when the app is not an
     * external storage manager, and does nothing otherwise; on older versions it always opens the
     * page.
     */
    public final void openAppSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                startActivityForResult(intent, 2000);
                return;
            }
            return;
        }
        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName())));
    }

    /**
     * Builds the grid list: a camera tile first, then MediaStore images newest first by
     * date_added. With folderIndex 0 or " All Folders" selected every image is added; after a tab
     * is chosen, only images whose path segments contain selectedFolder are added. On a query
     * error the list keeps only the camera tile plus any images read before the failure.
     */
    @SuppressLint({"Range"})
    public final List<GalleryItem> queryImages(Context context) {
        ArrayList<GalleryItem> images = new ArrayList<>();
        // The first entry is the camera tile
        images.add(new GalleryItem(Uri.parse("android.resource://" + context.getPackageName() + "/drawable/" + "cameraa")));
        Cursor cursor = null;
        try {
            String[] projection = {"_data", "orientation"};
            cursor = context.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC");
            while (cursor.moveToNext()) {
                Uri imageUri = Uri.parse(cursor.getString(cursor.getColumnIndex("_data")));
                // Both checks can pass for one image, in which case it is added twice.
                if (this.selectedFolder.equals(" All Folders") || this.folderIndex == 0) {
                    images.add(new GalleryItem(imageUri));
                }
                // The match is on the string form of the segment list, so choosing "Camera" also
                // includes images in a folder such as "Camera2".
                if (imageUri.getPathSegments().toString().contains(this.selectedFolder) && this.folderIndex > 0) {
                    images.add(new GalleryItem(imageUri));
                }
            }
        } catch (Exception e) {
            Log.e("", "\nerror: " + e.getMessage());
        } finally {
            // The cursor is closed on both the normal and the error path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return images;
    }

    /**
     * Builds a timestamped jpg path in the public Pictures folder and asks the camera app to write
     * there through a FileProvider Uri. The path is kept in cameraImagePath because
     * onActivityResult, matched by request code 1, checks that file to learn whether a photo was
     * taken.
     */
    public final void launchCamera() {
        String fileName = "cameraa" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        this.cameraImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fileName;
        File file = new File(this.cameraImagePath);
        // The authority is the package name plus ".provider", so a provider with that authority
        // has to be declared for the app.
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", uri);
        startActivityForResult(intent, 1);
    }

    /**
     * Runs on the background thread started in onCreate. It collects folder names from MediaStore,
     * queries the images for the current folder, then posts all view work to the main looper,
     * because tabs, the pager and the RecyclerView may only be touched on the main thread.
     */
    public final void loadGallery() {
        final Handler handler = new Handler(Looper.getMainLooper());
        RecyclerView recyclerView = findViewById(R.id.gallery_grid);
        Context context = instance;
        ArrayList folders = new ArrayList();
        String[] projection = {"bucket_display_name", "_data"};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String folderName = cursor.getString(cursor.getColumnIndex(projection[0]));
                String imagePath = cursor.getString(cursor.getColumnIndex(projection[1]));
                // Only folders that contain at least one image file still on disk are listed.
                if (new File(imagePath).exists() && !folders.contains(folderName)) {
                    folders.add(new StringHolder(folderName));
                }
            }
            cursor.close();
        }
        this.folderNames = new ArrayList();
        // The " All Folders" entry is added first and matches the initial selectedFolder, so
        // selecting that tab lists every image.
        this.folderNames.add(" All Folders");
        for (int i = 0; i < folders.size(); i++) {
            this.folderNames.add(((StringHolder) folders.get(i)).value);
        }
        // The HashSet pass removes duplicate folder names and loses their order, so the list is
        // sorted afterwards with FolderComparator.
        HashSet uniqueNames = new HashSet();
        uniqueNames.addAll(this.folderNames);
        this.folderNames.clear();
        this.folderNames.addAll(uniqueNames);
        // Removes the literal folder name "0" and any null name, which would otherwise become
        // tabs.
        if (this.folderNames.contains("0")) {
            this.folderNames.remove("0");
        }
        if (this.folderNames.contains(null)) {
            this.folderNames.remove((Object) null);
        }
        Collections.sort(this.folderNames, new FolderComparator());
        // imageList is filled here, off the main thread, before the grid adapter is built from it
        // below.
        this.imageList = (ArrayList) queryImages(instance);
        handler.post(new Runnable() {
            @Override
            public final void run() {
                final MyImagePickerActivity myImagePickerActivity = MyImagePickerActivity.this;
                // The loading dialog shown in onCreate is closed here, after the data is ready (or
                // at destroy).
                myImagePickerActivity.loadingDialog.dismiss();
                // Tabs are created from folderNames; setupWithViewPager then links the TabLayout
                // to the pager, whose page titles come from the same list.
                for (int i = 0; i < myImagePickerActivity.folderNames.size(); i++) {
                    TabLayout tabLayout = myImagePickerActivity.tabLayout;
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText((CharSequence) myImagePickerActivity.folderNames.get(i));
                    tabLayout.addTab(tab);
                }
                myImagePickerActivity.folderPagerAdapter = myImagePickerActivity.new FolderPagerAdapter();
                myImagePickerActivity.viewPager.setAdapter(myImagePickerActivity.folderPagerAdapter);
                myImagePickerActivity.tabLayout.setupWithViewPager(myImagePickerActivity.viewPager);
                myImagePickerActivity.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public final void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public final void onPageSelected(int position) {
                        TabLayout tabLayout = MyImagePickerActivity.this.tabLayout;
                        // Keeps the highlighted tab in step when the pager page changes.
                        tabLayout.selectTab(tabLayout.getTabAt(position), true);
                    }

                    @Override
                    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }
                });
                myImagePickerActivity.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public final void onTabReselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public final void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public final void onTabSelected(TabLayout.Tab tab) {
                        MyImagePickerActivity activity = MyImagePickerActivity.this;
                        // Any tab selection, including a first one on " All Folders", moves
                        // folderIndex above 0, which switches queryImages to filtering by
                        // selectedFolder.
                        activity.folderIndex++;
                        activity.selectedFolder = (String) activity.folderNames.get(tab.getPosition());
                        // This query runs on the main thread, and the new list replaces the
                        // adapter's items in place.
                        activity.imageList = (ArrayList) activity.queryImages(activity.getApplicationContext());
                        MyImagePickerActivity.galleryAdapter.items.clear();
                        MyImagePickerActivity.galleryAdapter.items.addAll(activity.imageList);
                        MyImagePickerActivity.galleryAdapter.notifyDataSetChanged();
                    }
                });
                // galleryAdapter becomes non-null only here, so grid taps and removeImage need
                // loadGallery to have run.
                MyImagePickerActivity.galleryAdapter = new GalleryAdapter(myImagePickerActivity.imageList);
                recyclerView.setLayoutManager(new GridLayoutManager(myImagePickerActivity.getApplicationContext(), 3));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(MyImagePickerActivity.galleryAdapter);
                // Set after the adapter exists; GalleryTouchListener casts this listener to reach
                // the activity.
                MyImagePickerActivity.galleryAdapter.listener = myImagePickerActivity.new GalleryItemClickListener();
            }
        });
    }

    /**
     * Removes one Uri and refreshes the strip, counter and empty views. Outside camera mode it
     * redraws only grid cells whose Uri equals the removed one; after a camera capture it redraws
     * the whole grid. It expects galleryAdapter to be set, i.e. loadGallery has run.
     */
    public final void removeImage(Uri uri) {
        selectedUris.remove(uri);
        selectedAdapter.setItems(selectedUris);
        selectedTitle.setText("(" + selectedUris.size() + "/" + selectionConfig.maxCount + ") Images Selected");
        if (selectedUris.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.GONE);
        }
        if (!fromCamera) {
            for (int i = 0; i < galleryAdapter.items.size(); i++) {
                if (uri.equals(galleryAdapter.items.get(i).uri)) {
                    galleryAdapter.notifyItemChanged(i);
                }
            }
            return;
        }
        if (fromCamera) {
            galleryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code 1 comes from launchCamera. The file check tells a taken photo from a cancelled
     * capture, since in the cancelled case no file is written.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            File file = new File(this.cameraImagePath);
            if (file.exists()) {
                // Set before addImage so later removals redraw the full grid.
                fromCamera = true;
                instance.addImage(Uri.parse(file.getPath()));
                // Keeps the captured Uri so a later pick in single mode replaces it.
                this.lastCameraUri = Uri.parse(file.getPath());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Back finishes without setting a result.
        if (view == this.backButton) {
            finish();
            fromCamera = false;
            return;
        }
        if (view == this.confirmButton) {
            fromCamera = false;
            // The result is returned only when at least minCount images are selected, e.g. with a
            // minimum of 2 and one pick the user just gets a toast.
            if (selectedUris.size() < selectionConfig.minCount) {
                Toast.makeText(this, String.format(getResources().getString(R.string.min_count_msg), Integer.valueOf(selectionConfig.minCount)), Toast.LENGTH_SHORT).show();
                return;
            }
            // The progress dialog is shown only while the activity is still alive, since showing a
            // dialog on a finishing activity can fail.
            if (!isFinishing() && !isDestroyed()) {
                ProgressDialog progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("Please Wait...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();
                this.loadingDialog = progressDialog;
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("image_uris", selectedUris);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Wires the views, restores the selection and starts loading the gallery in the background.
     * The loading dialog shown here is dismissed by loadGallery's main-thread task, by onResume
     * when a permission is missing, or in onDestroy.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A saved state takes priority over the intent, so picks survive recreation; either source
        // may be missing, which leaves an empty list.
        if (bundle != null) {
            selectedUris = bundle.getParcelableArrayList("image_uris");
        } else {
            selectedUris = getIntent().getParcelableArrayListExtra("image_uris");
        }
        if (selectedUris == null) {
            selectedUris = new ArrayList<>();
        }
        setContentView(R.layout.image_picker_activity);
        MyApplication.adManager.loadBanner(findViewById(R.id.adView), findViewById(R.id.ads));
        this.rootView = findViewById(R.id.view_root);
        this.selectedTitle = findViewById(R.id.tv_selected_title);
        ImageView clearAllButton = findViewById(R.id.tv_clear_all);
        this.clearAllButton = clearAllButton;
        clearAllButton.setVisibility(View.GONE);
        this.selectedTitle.setText("(" + selectedUris.size() + "/" + selectionConfig.maxCount + ") Images Selected");
        this.selectedRecycler = findViewById(R.id.rc_selected_photos);
        this.emptyView = findViewById(R.id.selected_photos_empty);
        View container = findViewById(R.id.view_selected_photos_container);
        this.selectedContainer = container;
        container.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
        this.clearAllButton.setOnClickListener(new ClearAllClickListener(this));
        // With a maximum of 1 the confirm button and its container are hidden, since picks are
        // made by tapping.
        if (selectionConfig.maxCount == 1) {
            findViewById(R.id.action_btn_contianer).setVisibility(View.GONE);
            findViewById(R.id.selector_button_confirm).setVisibility(View.GONE);
        }
        setTitle(R.string.toolbar_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.selectedRecycler.setLayoutManager(linearLayoutManager);
        // The 5 dp spacing is converted to pixels with the system display density, e.g. 10 px at
        // density 2.0.
        this.selectedRecycler.addItemDecoration(new SpacingDecoration((int) (Resources.getSystem().getDisplayMetrics().density * 5.0f)));
        this.selectedRecycler.setHasFixedSize(true);
        SelectedPhotosAdapter selectedPhotosAdapter = new SelectedPhotosAdapter(this);
        this.selectedAdapter = selectedPhotosAdapter;
        selectedPhotosAdapter.setItems(selectedUris);
        this.selectedRecycler.setAdapter(this.selectedAdapter);
        if (selectedUris.size() >= 1) {
            this.emptyView.setVisibility(View.GONE);
            this.clearAllButton.setVisibility(View.VISIBLE);
        }
        launchSource = getIntent().getStringExtra("activity");
        ImageView backButton = findViewById(R.id.selector_button_back);
        this.backButton = backButton;
        backButton.setOnClickListener(this);
        ImageButton confirmButton = findViewById(R.id.selector_button_confirm);
        this.confirmButton = confirmButton;
        confirmButton.setOnClickListener(this);
        this.tabLayout = findViewById(R.id.tabs);
        this.viewPager = findViewById(R.id.pager);
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.loadingDialog = progressDialog;
        progressDialog.setTitle("Please wait...");
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.show();
        // Set before the background task starts, because loadGallery and GalleryTouchListener
        // reach the activity through it.
        instance = this;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The gallery loads only when the read permission for the running Android version is
        // granted; otherwise the task ends and onResume finishes the activity.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                MyImagePickerActivity myImagePickerActivity = MyImagePickerActivity.this;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(myImagePickerActivity.getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                    myImagePickerActivity.loadGallery();
                    return;
                }
                if (ContextCompat.checkSelfPermission(myImagePickerActivity.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(myImagePickerActivity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    return;
                }
                myImagePickerActivity.loadGallery();
            }
        });
        // shutdown lets the single worker thread end once the queued load finishes.
        executor.shutdown();
    }

    /**
     * Clears the static camera flag and adapter so they do not carry over to a later launch of the
     * picker.
     */
    @Override
    public final void onDestroy() {
        fromCamera = false;
        galleryAdapter = null;
        this.loadingDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Handles the CAMERA request (code 123). A grant opens the camera at once. Each denial adds
     * one to the "cam" count in this activity's preferences until it reaches 2; from then on the
     * count stays at 2 and a denial may show the settings dialog instead. For example, the first
     * two denials store 1 and 2, and the third reads 2 and takes the dialog path.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
                return;
            }
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            int deniedCount = preferences.getInt("cam", 0);
            if (deniedCount >= 2) {
                // On Android 13 and later the dialog appears only when the system will no longer
                // show a rationale for CAMERA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                        showPermissionDialog();
                        return;
                    }
                    return;
                }
                // On Android R up to 12 the dialog is always shown; below R, only when no
                // rationale would be shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !ActivityCompat.shouldShowRequestPermissionRationale(instance, "android.permission.CAMERA")) {
                    showPermissionDialog();
                    return;
                }
                return;
            }
            editor.putInt("cam", deniedCount + 1);
            editor.apply();
        }
    }

    /**
     * Finishes the picker whenever the read permission for the running Android version is missing,
     * closing the loading dialog first so it does not stay on screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_DENIED) {
                if (this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismiss();
                }
                finish();
                return;
            }
            return;
        }
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
            if (this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
            finish();
        }
    }

    /**
     * Saves the selection under the same key that onCreate reads back.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (selectedUris != null) {
            bundle.putParcelableArrayList("image_uris", selectedUris);
        }
    }

    /**
     * Shows a non-cancelable dialog explaining the camera permission. "Go to settings" runs
     * openAppSettings and then closes the dialog; the cancel button only closes it.
     */
    public final void showPermissionDialog() {
        Dialog dialog = new Dialog(instance, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_permissions);
        dialog.setCancelable(false);
        Button okButton = dialog.findViewById(R.id.btnOk);
        Button cancelButton = dialog.findViewById(R.id.btnCancel);
        TextView titleView = dialog.findViewById(R.id.title);
        TextView descriptionView = dialog.findViewById(R.id.description);
        titleView.setText("Camera permission");
        descriptionView.setText("Application required to access camera permission.");
        okButton.setText("Go to settings");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyImagePickerActivity.this.openAppSettings();
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    // Click handling for gallery items is done in GalleryTouchListener through this listener's activity
    public final class GalleryItemClickListener implements GalleryAdapter.ItemClickListener {
        /**
         * Gives GalleryTouchListener the enclosing activity instance.
         */
        public final MyImagePickerActivity activity = MyImagePickerActivity.this;
    }

    /**
     * Pager adapter used to drive the folder tabs: page count and titles come from folderNames,
     * and instantiateItem returns the selected-photos RecyclerView for every position without
     * adding any view to the container.
     */
    public final class FolderPagerAdapter extends PagerAdapter {
        public FolderPagerAdapter() {
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            return MyImagePickerActivity.this.folderNames.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return (CharSequence) MyImagePickerActivity.this.folderNames.get(position);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            return MyImagePickerActivity.this.selectedRecycler;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return false;
        }
    }
}
