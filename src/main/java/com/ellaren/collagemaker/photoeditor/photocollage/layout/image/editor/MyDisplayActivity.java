/*
 * Shows one saved image chosen by the "class" extra: for "Collage" it decodes the named file from
 * the app's DCIM folder, and for "MyAlbum" it loads AlbumAdapter.selectedUri. sourceType and
 * savedFile are static so that ShareSavedActivity, opened by the share button, can read which
 * image to send. onCreate also builds a bottom-sheet delete confirmation whose buttons go to
 * DeleteClickListener and CancelClickListener, and wires the album, back and home buttons. Home
 * clears the task, opens NavDrawerActivity and then asks the ad manager for an interstitial.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.collage.adapter.AlbumAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.CancelClickListener;
import common.DeleteClickListener;

import analytics.AnalyticsLogger;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class MyDisplayActivity extends AppCompatActivity {

    public ImageView imageView;
    public TextView titleView;
    /**
     * Set from the "class" extra in onCreate; only "Collage" and "MyAlbum" lead to an image being
     * shown or shared.
     */
    public static String sourceType = "";
    public static String currentFileName = "";
    /**
     * Assigned only in the Collage branch, so after a MyAlbum launch it keeps whatever an earlier
     * launch stored.
     */
    public static File savedFile;
    public com.google.android.material.bottomsheet.BottomSheetDialog deleteDialog;

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_display);
        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The native ad is requested first. Its container is then hidden when there is no network.
        MyApplication.adManager.loadNativeAd(this, findViewById(R.id.nativeAd), "", null);
        if(!AnalyticsLogger.isNetworkAvailable(getApplicationContext())) {
            (findViewById(R.id.nativeAd)).setVisibility(View.GONE);
        }


        // Keeps the soft keyboard hidden whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        this.titleView = findViewById(R.id.titleToolbar);
        Bundle extras = getIntent().getExtras();
        sourceType = extras.getString("class");
        currentFileName = extras.getString("fileName");
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        imageView = findViewById(R.id.imageView);
        // Any other value leaves the image and the title empty.
        if (sourceType.equals("Collage")) {
            this.titleView.setText(currentFileName);
            // Example: with storage root /storage/emulated/0 and file name c.png, the path is
            // /storage/emulated/0/DCIM/<app_name>/c.png.
            savedFile = new File(new StringBuilder(String.valueOf(rootPath)).append("/DCIM/").append(getResources().getString(R.string.app_name)).append("/").append(currentFileName).toString());
            // decodeFile returns null for a missing or undecodable file, and setImageBitmap(null)
            // then leaves the view blank.
            Bitmap bitmap = BitmapFactory.decodeFile(savedFile.getAbsolutePath());
            imageView.setImageBitmap(bitmap);
            Log.e("", "qaqa: " + savedFile.getAbsolutePath());

        } else if (sourceType.equals("MyAlbum")) {
            // The title is the last path segment, which for a file Uri is the file name.
            this.titleView.setText(AlbumAdapter.selectedUri.getLastPathSegment());
            imageView.setImageURI(AlbumAdapter.selectedUri);
        }
        deleteDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        deleteDialog.setContentView(R.layout.dialog_exit);

        // Looked up in the dialog's own layout, not the activity's.
        Button btnOk = deleteDialog.findViewById(R.id.btnOk);
        Button btnCancel = deleteDialog.findViewById(R.id.btnCancel);
        TextView descriptionView = deleteDialog.findViewById(R.id.description);
        descriptionView.setText("Are you sure you want to delete?");

        btnOk.setOnClickListener(new DeleteClickListener(this));
        btnCancel.setOnClickListener(new CancelClickListener(this));

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ShareSavedActivity.class));
            }
        });

        findViewById(R.id.album).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MyAlbumActivity.class));
            }
        });

        findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MyDisplayActivity.this.onBackPressed();
            }
        });

        findViewById(R.id.buttonHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getWindow().setBackgroundDrawableResource(R.drawable.bg_b);
                Intent intent = new Intent(getApplicationContext(), NavDrawerActivity.class);
                // NEW_TASK with CLEAR_TASK removes this and every other activity in the task, so
                // NavDrawerActivity becomes its only activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);startActivity(intent);
                // The interstitial is requested after navigation has started, with this activity
                // as its host.
                MyApplication.adManager.showInterstitial(MyDisplayActivity.this, getResources().getString(R.string.interstitial_id));
            }
        });
    }
}
