/*
 * Full-screen preview of a saved image, opened either for a collage or for an album entry, as the
 * intent's "class" extra says. onCreate sets up a ViewPager over AlbumAdapter's static path list
 * at its selected index. For a collage it also loads the image from the app-named folder under
 * DCIM. It then wires the buttons: zoom opens a dialog with a TouchImageView, two share buttons
 * send the file through a FileProvider, and delete shows a bottom-sheet confirmation. sourceClass,
 * collageFile and myAlbumUri are shared between onCreate and the click handlers, so the handlers
 * depend on onCreate having set them.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.collage.adapter.AlbumAdapter;
import adapter.AlbumPagerAdapter;
import app.ads.AlbumPageChangeListener;
import app.ads.DeleteImageClickListener;
import app.ads.DismissDialogClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.io.File;
import java.util.ArrayList;

public class AlbumPreviewActivity extends AppCompatActivity {

    /**
     * Built once in onCreate and only shown by the delete button; both of its button listeners
     * receive this activity.
     */
    public BottomSheetDialog deleteDialog;
    public ImageView collageImage;
    /**
     * Copied from the "class" extra; every handler branches on whether it is "Collage" or
     * "MyAlbum".
     */
    public String sourceClass = "";
    /**
     * Set only on the "Collage" path, in onCreate and again on each zoom click, to DCIM/<app
     * name>/fileName under external storage.
     */
    public File collageFile;
    /**
     * The "fileName" extra, used both as the toolbar title and as the last segment of
     * collageFile's path.
     */
    public String fileName = "";
    public TextView titleView;
    public ViewPager pager;
    public ImageView zoomImageView;
    /**
     * Copied from AlbumAdapter.selectedUri only on the "MyAlbum" path; the share handlers turn its
     * path into a File.
     */
    public Uri myAlbumUri;
    /**
     * Holds the most recent zoom dialog; each zoom click replaces it.
     */
    public AlertDialog dialog;

    /** The image on show: the collage file when opened on a collage, else the album page's file. */
    public File shownFile() {
        // A new File is built on each call on the album side, so it follows myAlbumUri as it is at
        // click time.
        return sourceClass.equals("Collage") ? collageFile : new File(myAlbumUri.getPath());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar Up acts like the back button: onBackPressed runs first, then the superclass
        // handles navigate-up.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would find
        // nothing.
        setContentView(R.layout.activity_preview_my_album);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Gives the ad view and its container to the shared MyApplication.adManager to load a
        // banner.
        MyApplication.adManager.loadBanner(findViewById(R.id.adView), findViewById(R.id.ads));
        pager = findViewById(R.id.pager);
        // The pager reads AlbumAdapter's static paths list, so it shows whatever that list holds
        // when this activity is created.
        pager.setAdapter(new AlbumPagerAdapter(AlbumPreviewActivity.this, AlbumAdapter.paths));
        final WormDotsIndicator dotsIndicator = findViewById(R.id.indicator);
        dotsIndicator.setViewPager(pager);
        pager.setCurrentItem(AlbumAdapter.selectedIndex);
        // The listener is added after setCurrentItem, so it is not notified of the initial jump to
        // the selected page.
        pager.addOnPageChangeListener(new AlbumPageChangeListener(AlbumPreviewActivity.this));
        titleView = findViewById(R.id.titleToolbar);

        // getExtras is dereferenced directly, so the starting intent must carry the "class" and
        // "fileName" extras.
        Bundle bundle = getIntent().getExtras();
        sourceClass = bundle.getString("class");
        fileName = bundle.getString("fileName");
        String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        collageImage = findViewById(R.id.imageView);

        if (sourceClass.equals("Collage")) {
            titleView.setText(fileName);
            // Example: with the app name "Demo" and fileName "a.png", the path is
            // <storage>/DCIM/Demo/a.png.
            collageFile = new File(storagePath + "/DCIM/" + getResources().getString(R.string.app_name) + "/" + fileName);
            // decodeFile yields null for a missing or undecodable file, and setImageBitmap(null)
            // then leaves the view empty.
            Bitmap bitmap = BitmapFactory.decodeFile(collageFile.getAbsolutePath());
            collageImage.setImageBitmap(bitmap);
            Log.e("", "qaqa: " + collageFile.getAbsolutePath());
        } else if (sourceClass.equals("MyAlbum")) {
            // collageImage is not set on this path; only the title is, from the uri's last path
            // segment.
            myAlbumUri = AlbumAdapter.selectedUri;
            if (myAlbumUri != null) {
                String last = myAlbumUri.getLastPathSegment();
                if (last != null)
                    titleView.setText(last);
            }
        }

        // Blink
        zoomImageView = findViewById(R.id.imageViewZoom);
        // Blink hint on the zoom icon: alpha goes from 0 to 1 over 1000 ms and reverses forever
        // after a 20 ms offset, until the zoom click clears it.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        zoomImageView.startAnimation(anim);

        //Delete Dialog
        deleteDialog = new BottomSheetDialog(AlbumPreviewActivity.this);
        // The sheet's content has to be set before its buttons and text can be found in it.
        deleteDialog.setContentView(R.layout.dialog_delete);
        Button okBtn = deleteDialog.findViewById(R.id.btnOk);
        Button cancelBtn = deleteDialog.findViewById(R.id.btnCancel);
        TextView descriptionView = deleteDialog.findViewById(R.id.description);
        descriptionView.setText("Are you sure you want to delete?");
        okBtn.setOnClickListener(new DeleteImageClickListener(AlbumPreviewActivity.this));
        cancelBtn.setOnClickListener(new DismissDialogClickListener(AlbumPreviewActivity.this));

        //zoom
        findViewById(R.id.imageViewZoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap stops the blink for good; nothing restarts it.
                zoomImageView.clearAnimation();
                Rect displayRectangle = new Rect();
                final Window window = AlbumPreviewActivity.this.getWindow();
                // The visible display frame gives the usable width, which becomes the dialog
                // content's minimum width (scaled by 1.0, so the full width).
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

                AlertDialog.Builder builder = new AlertDialog.Builder(AlbumPreviewActivity.this);
                LayoutInflater inflater = (LayoutInflater) AlbumPreviewActivity.this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.display_dilog, null, false);
                dialogView.setMinimumWidth((int) (displayRectangle.width() * 1.0f));
                window.setGravity(Gravity.CENTER);
                builder.setView(dialogView);

                TouchImageView imageView = dialogView.findViewById(R.id.image);
                String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();

                // For a collage, the file is rebuilt and decoded again on every tap; for an album
                // entry, the uri goes to setImageURI, which leaves decoding to the view.
                if (sourceClass.equals("Collage")) {
                    collageFile = new File(storagePath + "/DCIM/" + getResources().getString(R.string.app_name) + "/" + fileName);
                    Bitmap bitmap = BitmapFactory.decodeFile(collageFile.getAbsolutePath());
                    imageView.setImageBitmap(bitmap);
                } else if (sourceClass.equals("MyAlbum")) {
                    imageView.setImageURI(myAlbumUri);
                }

                // The touch listener receives the same view it is attached to.
                imageView.setOnTouchImageViewListener(new TouchImageZoomListener(imageView));
                dialog = builder.create();
                // Cancelable, so the back button dismisses the zoom dialog.
                dialog.setCancelable(true);
                dialog.show();
            }
        });
        //share
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                if (sourceClass.equals("Collage"))
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", collageFile));
                else if (sourceClass.equals("MyAlbum"))
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(myAlbumUri.getPath())));
                // The type is image/png whichever source is shared.
                shareIntent.setType("image/png");
                startActivity(Intent.createChooser(shareIntent, "Share Using"));
            }
        });

        //Back
        findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //Home
        findViewById(R.id.buttonHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), NavDrawerActivity.class);
                // NEW_TASK with CLEAR_TASK discards the whole current task, this preview included,
                // and starts NavDrawerActivity as the new root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        //Share
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Uri> uriArrayList = new ArrayList<>();
                // myAlbumUri is set only for "MyAlbum"; "Collage" shares its collageFile.
                File photoFile = shownFile();
                uriArrayList.add(FileProvider.getUriForFile(v.getContext(), v.getContext().getPackageName() + ".provider", photoFile));
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_SUBJECT, photoFile.getName());
                intent.setType("image/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);

                startActivity(intent);
            }
        });
        //Delete
        findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted here; deletion waits for the OK button in the bottom sheet.
                deleteDialog.show();
            }
        });

    }
}
