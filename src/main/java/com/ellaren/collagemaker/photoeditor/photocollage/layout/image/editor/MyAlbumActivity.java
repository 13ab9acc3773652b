/*
 * Shows the app's saved images in a two-column grid and starts a collage from newly picked photos.
 * onCreate binds the views and replaces the static imagePaths list. Each onResume empties that
 * list and queues an AlbumLoadTask on a one-off background thread, along with a Handler bound to
 * the main looper. refreshView sets the empty-state and ad views from the list size and network
 * state, sorts the list and binds a fresh AlbumAdapter. The start button opens the image picker
 * with request code 13, and a successful result is turned into file paths and sent to
 * PuzzleActivity.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.adapter.AlbumAdapter;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AlbumLoadTask;
import app.ads.UriViewModel;

import analytics.AnalyticsLogger;

import androidx.appcompat.app.AppCompatActivity;

import picker.ImagePickerConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Screen listing saved images. imagePaths is static, so every instance and any outside code share
 * the same list.
 */
public class MyAlbumActivity extends AppCompatActivity {
    /**
     * Bound in onCreate to the tvStart view; its click handler is attached through a separate
     * findViewById call.
     */
    public TextView startTextView;
    /**
     * Null until refreshView first runs, and onResume relies on that to skip refreshing before the
     * first bind.
     */
    public AlbumAdapter adapter;
    /**
     * Visible only while imagePaths is empty.
     */
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    /**
     * Reassigned to a new list on every onCreate, then emptied on every onResume before reloading.
     */
    public static ArrayList<String> imagePaths;
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Lists every entry of the folder named by the app_name string under DCIM on external storage,
     * subfolders included, and wraps each in a UriViewModel with a file Uri; the order is whatever
     * listFiles returns, and a missing folder gives an empty list.
     */
    public final List<UriViewModel> loadImageFiles() {
        List<UriViewModel> images = new ArrayList<>();

        File albumFolder = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getResources().getString(R.string.app_name));
        if (albumFolder.exists()) {
            File[] files = albumFolder.listFiles();
            // listFiles() returns null when the folder cannot be read
            for (int i = 0; files != null && i < files.length; i++) {
                UriViewModel viewModel = new UriViewModel();
                viewModel.uri = Uri.fromFile(files[i]);

                images.add(viewModel);
            }
        }
        return images;
    }

    /**
     * Rebuilds the grid from imagePaths; the ad container is hidden when the list is empty or
     * there is no network, and shown only when there are images and a network.
     */
    public final void refreshView() {


        if (imagePaths.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            if (!AnalyticsLogger.isNetworkAvailable(getApplicationContext()))
                findViewById(R.id.ads).setVisibility(View.GONE);
            else
                findViewById(R.id.ads).setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            if (!AnalyticsLogger.isNetworkAvailable(getApplicationContext()))
                findViewById(R.id.ads).setVisibility(View.GONE);
            else
                findViewById(R.id.ads).setVisibility(View.VISIBLE);
        }
        // Sorts the shared static list in place, descending and case-insensitive: for ["a.jpg",
        // "B.jpg"], compareToIgnoreCase gives a negative result that the comparator negates, so
        // the list becomes ["B.jpg", "a.jpg"].
        Collections.sort(imagePaths, new ReverseCaseComparator());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // A new adapter is created on each call and is passed the static list object itself.
        adapter = new AlbumAdapter(this, imagePaths);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<Uri> images = data.getParcelableArrayListExtra("image_uris");
            // This list is not the static field, so the album list is left unchanged.
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                paths.add(images.get(i).getPath());
            }

            Intent intent = new Intent(getApplicationContext(), PuzzleActivity.class);
            intent.putStringArrayListExtra("photo_path", paths);
            startActivity(intent);


        }
    }

    @Override
    public final void onBackPressed() {
        // Asks the runtime to collect garbage before the activity finishes; the VM treats this
        // only as a hint.
        System.gc();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_work);

        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("My Album");
        // Replaces the plain title set just above with the same text rendered in black.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"black\">My Album</font>"));

        MyApplication.adManager.loadBanner(findViewById(R.id.adView), findViewById(R.id.ads));
        recyclerView = findViewById(R.id.recyclerViewFont);
        LinearLayout layoutButtons = findViewById(R.id.layoutButtons);
        emptyLayout = findViewById(R.id.tvNothing);
        startTextView = findViewById(R.id.tvStart);


        // A fresh list on each creation; onResume, which always follows onCreate, needs it to be
        // non-null.
        imagePaths = new ArrayList<>();


        findViewById(R.id.tvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                ImagePickerConfig imagePickerConfig = new ImagePickerConfig();
                // The picker reads its settings from a static field, so this config must be
                // assigned before the picker starts; it asks for between 2 and 9 images.
                imagePickerConfig.maxCount = 9;
                imagePickerConfig.minCount = 2;
                MyImagePickerActivity.selectionConfig = imagePickerConfig;
                Intent intent = new Intent(MyAlbumActivity.this, MyImagePickerActivity.class);
                intent.putExtra("activity", "collage");
                // The result comes back to onActivityResult.
                MyAlbumActivity.this.startActivityForResult(intent, 13);


            }
        });
    }


    @Override
    public final void onResume() {

        // A new single-thread executor on each resume; calling shutdown() right after execute lets
        // the queued task finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // Cleared on the main thread before the background task is queued.
        imagePaths.clear();
        executor.execute(new AlbumLoadTask(this, handler));
        executor.shutdown();

        // Skipped on the first resume because refreshView has not yet created the adapter; this
        // call runs at once and does not wait for the task.
        if (adapter != null) {

            refreshView();
        }
        super.onResume();
    }
}
