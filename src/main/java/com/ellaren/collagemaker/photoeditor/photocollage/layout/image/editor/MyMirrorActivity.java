/*
 * Shows one decoded photo in two side-by-side TouchImageViews so that the second view, flipped by
 * a negative scaleX, forms a mirror image, and saves the composed view as a PNG in the gallery.
 * onCreate decodes the photo path from the intent, keeps a mutable copy in sourceBitmap and a
 * double-width copy in mergedBitmap, builds the tool menu and filter thumbnails, and links the two
 * views so that a pan or zoom on one is copied to the other. applyMirrorLayout stores the scale,
 * rotation and size values it applies, and onActivityResult reapplies them to a newly picked
 * image. The listener classes built in onCreate are handed this activity, and its fields are
 * public.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.DeleteIconEvent;

import app.ads.MirrorObserver;
import app.ads.MirrorDismissClickListener;
import app.ads.SaveDelayRunnable;
import app.ads.ExitConfirmListener;
import app.ads.MirrorInterstitialLoadCallback;
import app.ads.WatermarkDialogClickListener;
import app.ads.MirrorToolSwitchListener;

import app.collage.adapter.EffectAdapter;
import app.collage.adapter.FilterAdapter;
import app.collage.adapter.FrameAdapter;
import app.collage.adapter.MainMenuAdapter;
import app.collage.adapter.MirrorAdapter;

import app.sticker.ImageViewModel;
import app.sticker.StickerFragment;
import app.sticker.TextEditorFragment;

import model.DrawableItem;
import analytics.AnalyticsLogger;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import colorwheel.ColorWheelIcon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Most fields are assigned in onCreate and read again by onActivityResult and the save handler, so
 * onCreate must run before either can be used.
 */
public class MyMirrorActivity extends AppCompatActivity {


    /**
     * Holds the filter thumbnails. The first entry is the plain icon, followed by one copy of the
     * current image for every filter colour but one, so the list size equals filterColors.length;
     * for example, five colours give 1 + 4 = 5 items.
     */
    public ArrayList<DrawableItem> filterItems = new ArrayList<>();
    public RecyclerView bgRecycler;
    public FilterAdapter filterAdapter;
    /**
     * Read from the filters array resource in onCreate, before the first filterItems loop, whose
     * count depends on its length.
     */
    public int[] filterColors;
    public TextView bgLabel;
    public String photoPath;
    public TouchImageView firstImageView, secondImageView;
    public Bitmap decodedBitmap;
    public ConstraintLayout mirrorLayout, viewsLayout, backgroundLayout, frameLayout;

    public FrameLayout framesContainer, filtersContainer,effectsContainer;
    public LinearLayout imagesLayout;
    public RecyclerView mainToolRecycler;
    public TextView mirrorLabel, frameLabel;
    /**
     * onActivityResult reapplies the layout with sourceBitmap when this is "normal" and with
     * mergedBitmap when it is "merged"; for any other value the layout is not reapplied.
     */
    public String layoutMode = "normal";
    /**
     * Passed to LinearLayout.setOrientation, where 0 is HORIZONTAL and 1 is VERTICAL.
     */
    public int orientation = 0;
    /**
     * The four sizes, in pixels, of the first (left) and second (right) image views. onCreate sets
     * all of them to the screen width, and applyMirrorLayout overwrites them.
     */
    public int leftHeight;
    public int rightHeight;
    public int rightWidth;
    public int leftWidth;

    public RecyclerView frameRecycler;
    public BottomSheetDialog exitDialog;
    public StickerView stickerView;
    /**
     * Mutable ARGB_8888 copy of the first view's bitmap, made by copyFirstImageBitmap, so later
     * drawing does not touch the view's own bitmap.
     */
    public Bitmap sourceBitmap;
    public Bitmap firstImageBitmap;
    /**
     * sourceBitmap drawn twice side by side; it has double width and the same height.
     */
    public Bitmap mergedBitmap;
    public StickerFragment stickerFragment;
    public TextEditorFragment textFragment;
    public MainMenuAdapter toolMenuAdapter;
    public ArrayList<DrawableItem> toolItems = new ArrayList<>();
    public RecyclerView mirrorOptionsRecycler;
    public RecyclerView frameOptionsRecycler;
    public RewardedAd rewardedAd;
    public FragmentManager fragmentManager;
    public TextView adLabelTop;
    public TextView adLabelBottom;
    public MirrorAdapter mirrorAdapter;
    public FrameAdapter frameAdapter;
    public EffectAdapter effectAdapter;
    public int screenWidth = 0;
    /**
     * scaleX values for the two views. A value of -1 flips the second view horizontally, and that
     * flip is what makes it a mirror of the first.
     */
    public int firstScale = 1;
    public int secondScale = -1;
    public int firstRotation = 0;
    public int secondRotation = 0;
    public ArrayList<View> tempItems = new ArrayList<>();
    public ArrayList<String> tempSelections = new ArrayList<>();
    public ArrayList<DrawableItem> overlayItems = new ArrayList<>();

    public String logTag = "TAG";

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Requires the first view's drawable to be a BitmapDrawable, because the cast fails on any
     * other type. Keeps the view's bitmap in firstImageBitmap and returns a mutable copy, or null
     * when firstImageView is null.
     */
    public Bitmap copyFirstImageBitmap() {
        Bitmap bitmap = null;
        if (firstImageView != null) {
            firstImageBitmap = ((BitmapDrawable) firstImageView.getDrawable()).getBitmap();
            bitmap = firstImageBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        return bitmap;
    }


    public void applyGradientText(TextView textView) {
        // The gradient length comes from the measured width of a fixed sample string, not from the
        // view's own text, so every label gets the same gradient span.
        float width = textView.getPaint().measureText("Tianjin, China");
        // The four colours are spread evenly because the positions array is null. The gradient
        // runs from (0,0) to (width, text size), and CLAMP repeats the end colours beyond that
        // span.
        Shader textShader = new LinearGradient(0, 0, width, textView.getTextSize(),
                new int[]{
                        Color.parseColor("#EF1472"),
                        Color.parseColor("#BB4397"),
                        Color.parseColor("#8A93D0"),
                        Color.parseColor("#5DD1F9"),
                }, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
    }

    /**
     * Hides the three tool panels and the main tool list. onBackPressed calls this and then shows
     * the tool list again, which returns the screen to the menu.
     */
    public void hideMainLayouts() {
        backgroundLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        mirrorLayout.setVisibility(View.GONE);
        mainToolRecycler.setVisibility(View.GONE);
    }

    /**
     * The result is as wide as both inputs together and as tall as the first, with the second
     * drawn at x = first width. For example, two 500x400 bitmaps give 1000x400. A taller second
     * input is cropped, and a shorter one leaves transparent pixels below it.
     */
    public Bitmap combineBitmaps(Bitmap first, Bitmap second) {
        int newWidth = first.getWidth() + second.getWidth();
        int newHeight = first.getHeight();
        Bitmap combinedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combinedBitmap);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, first.getWidth(), 0, null);
        return combinedBitmap;
    }

    /**
     * Sets the scale and rotation of each view, writes the widths and heights into the existing
     * layout params, and gives both views the same bitmap. It then records each value in its field
     * so a replaced image can be laid out the same way. The orientation argument is applied but
     * not stored, because it shadows the field.
     */
    public void applyMirrorLayout(Bitmap bitmap,
                                  int orientation,
                                  int firstScaleX,
                                  int secondScaleX,
                                  int firstRotation,
                                  int secondRotation,
                                  int width,
                                  int height,
                                  int secondWidth,
                                  int secondHeight) {
        imagesLayout.setOrientation(orientation);
        firstImageView.setScaleX(firstScaleX);
        secondImageView.setScaleX(secondScaleX);
        firstImageView.setRotation(firstRotation);
        secondImageView.setRotation(secondRotation);
        firstImageView
                .getLayoutParams()
                .width = width;
        firstImageView
                .getLayoutParams()
                .height = height;
        secondImageView
                .getLayoutParams()
                .width = secondWidth;
        secondImageView
                .getLayoutParams()
                .height = secondHeight;
        firstImageView.setImageBitmap(bitmap);
        secondImageView.setImageBitmap(bitmap);
        this.firstScale = firstScaleX;
        this.secondScale = secondScaleX;
        this.firstRotation = firstRotation;
        this.secondRotation = secondRotation;
        this.leftWidth = width;
        this.rightWidth = secondWidth;
        this.leftHeight = height;
        this.rightHeight = secondHeight;
    }

    /**
     * The bitmap is always written as PNG, where the quality value 100 has no effect. Any
     * IOException is passed to the caller, and the stream is closed in finally even if compress or
     * flush fails.
     */
    public void saveBitmapToGallery(Bitmap finalBitmap, String fileName) throws IOException {

        OutputStream fos;
        // From API 29, the image is added through MediaStore under DCIM/<app name> and written
        // through the stream of the returned URI, with no direct file path used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues
                    .put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues
                    .put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues
                    .put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + getResources().getString(R.string.app_name));
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
        } else {
            // Before API 29, the file is written directly into the public DCIM folder. mkdir
            // creates only the last folder, so DCIM itself must already exist.
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + getResources().getString(R.string.app_name);

            File file = new File(imagesDir);


            if (!file.exists()) {
                file.mkdir();
            }

            // Only this branch adds the ".png" extension to the file name.
            File image = new File(imagesDir, fileName + ".png");
            fos = new FileOutputStream(image);
        }

        try {
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancelled picker, leaves the current image and layout
        // untouched.
        if (resultCode == RESULT_OK) {
            // Only the first URI of the "image_uris" list is used.
            ArrayList<Uri> uris = data.getParcelableArrayListExtra("image_uris");
            if (firstImageView != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Paths containing "cameraa" are decoded at 1/8 of each side and other paths at
                // 1/2; for example, a 4000x3000 file becomes 500x375 or 2000x1500.
                if (uris.get(0).getPath().contains("cameraa")) {
                    options.inSampleSize = 8;
                } else {
                    options.inSampleSize = 2;
                }
                decodedBitmap = BitmapFactory
                        .decodeFile(uris.get(0).getPath(),
                                options);
                // A file that cannot be decoded leaves the current image and layout untouched.
                if (decodedBitmap == null) {
                    return;
                }
                firstImageView.setImageBitmap(decodedBitmap);
                secondImageView.setImageBitmap(decodedBitmap);
                // The copy is taken after the views get the new image, so sourceBitmap and
                // mergedBitmap reflect the new photo.
                sourceBitmap = copyFirstImageBitmap();
                mergedBitmap = combineBitmaps(sourceBitmap, sourceBitmap);
                // Reuses the scale, rotation and size stored by the last applyMirrorLayout call,
                // so the new image keeps the chosen mirror arrangement.
                if (layoutMode.equals("normal")) {
                    applyMirrorLayout(sourceBitmap, orientation, firstScale, secondScale, firstRotation, secondRotation, leftWidth, leftHeight, rightWidth, rightHeight);
                } else if (layoutMode.equals("merged")) {
                    applyMirrorLayout(mergedBitmap, orientation, firstScale, secondScale, firstRotation, secondRotation, leftWidth, leftHeight, rightWidth, rightHeight);
                }
                // Rebuilds the thumbnails from the new image. Each newDrawable call gives a
                // separate drawable that shares the same bitmap state.
                filterItems.clear();
                filterItems.add(new DrawableItem("", getResources().getDrawable(R.drawable.ic_normal)));
                for (int j = 0; j < filterColors.length - 1; j++) {
                    filterItems.add(new DrawableItem("", firstImageView.getDrawable().getConstantState().newDrawable()));
                }
                // A new adapter replaces the old one, so the filter list shows the new thumbnails.
                filterAdapter = new FilterAdapter(filterItems, getApplicationContext());
                bgRecycler.setAdapter(filterAdapter);
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            if (mainToolRecycler.getVisibility() == View.GONE) {
                hideMainLayouts();
                mainToolRecycler.setVisibility(View.VISIBLE);
            } else {
                exitDialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mirror);


        FirebaseAnalytics.getInstance(this);
        MyApplication.adManager.loadBanner(findViewById(R.id.adView), findViewById(R.id.ads));
        // The rewarded ad is requested only when MyApplication.firstLaunch is set. The load result
        // goes to MirrorInterstitialLoadCallback.
        if (MyApplication.firstLaunch) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, getResources().getString(R.string.rewarded_id), adRequest, new MirrorInterstitialLoadCallback(this));
        }

        ((TextView) findViewById(R.id.titleToolbar)).setText("Mirror");
        adLabelTop = findViewById(R.id.tv_ad);
        adLabelBottom = findViewById(R.id.tv_ad1);

        applyGradientText(adLabelTop);
        applyGradientText(adLabelBottom);
        fragmentManager = getSupportFragmentManager();
        // The ViewModel is scoped to this activity. The observer is tied to the activity's
        // lifecycle and receives updates only while the activity is active.
        new ViewModelProvider(this)
                .get(ImageViewModel.class).stickerData.observe(this, new MirrorObserver(this));

        // The "photo_path" extra must be present, because it is later checked with contains.
        photoPath = getIntent().getStringExtra("photo_path");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Both halves start as squares of screen width; for example, a 1080 px wide screen gives
        // two 1080x1080 views.
        leftWidth = screenWidth;
        rightWidth = screenWidth;
        leftHeight = screenWidth;
        rightHeight = screenWidth;
        firstImageView = findViewById(R.id.firstImage);
        secondImageView = findViewById(R.id.secondImage);
        firstImageView.getLayoutParams().height = screenWidth;
        secondImageView.getLayoutParams().height = screenWidth;
        firstImageView.getLayoutParams().width = screenWidth;
        secondImageView.getLayoutParams().width = screenWidth;
        mainToolRecycler = findViewById(R.id.rvmain);
        mirrorLayout = findViewById(R.id.layoutMirror);
        viewsLayout = findViewById(R.id.layoutViews);
        mirrorLabel = findViewById(R.id.tvMirror);
        imagesLayout = findViewById(R.id.layoutImages);
        backgroundLayout = findViewById(R.id.layoutBackground);
        ConstraintLayout outerLayout = findViewById(R.id.outerLayout);
        frameLabel = findViewById(R.id.tvFrame);
        bgLabel = findViewById(R.id.tvBg);
        framesContainer = findViewById(R.id.frames);
        filtersContainer = findViewById(R.id.filters);
        effectsContainer = findViewById(R.id.effects);

        ConstraintLayout layoutRatio = findViewById(R.id.layoutRatio);
        frameLayout = findViewById(R.id.layoutFrame);
        stickerView = findViewById(R.id.sticker_view);
        findViewById(R.id.layoutWatermark).setOnClickListener(new WatermarkDialogClickListener(this));
        // The exit dialog is built once here and reused for every back press that reaches it.
        exitDialog = new BottomSheetDialog(MyMirrorActivity.this);
        exitDialog.setContentView(R.layout.dialog_exit);
        Button btnOk = exitDialog.findViewById(R.id.btnOk);
        Button btnCancel = exitDialog.findViewById(R.id.btnCancel);
        TextView desc = exitDialog.findViewById(R.id.description);
        desc.setText("Do you really want to exit without saving?");
        TextView title = exitDialog.findViewById(R.id.title);
        title.setText("Exit without saving");
        exitDialog.findViewById(R.id.nativeAd).setVisibility(View.VISIBLE);
        MyApplication.adManager.loadNativeAd(this, exitDialog.findViewById(R.id.nativeAd), "", null);
        // The native ad area is hidden when there is no network connection, so the dialog does not
        // show an empty ad box.
        if (!AnalyticsLogger.isNetworkAvailable(exitDialog.getContext())) {
            exitDialog.findViewById(R.id.nativeAd).setVisibility(View.GONE);
        }
        btnOk.setOnClickListener(new ExitConfirmListener(this));
        btnCancel.setOnClickListener(new MirrorDismissClickListener(this));

        if (firstImageView != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Uses the same sample-size rule as onActivityResult: 8 for paths containing "cameraa"
            // and 2 for all others.
            if (photoPath.contains("cameraa")) {
                options.inSampleSize = 8;
            } else {
                options.inSampleSize = 2;
            }
            decodedBitmap = BitmapFactory
                    .decodeFile(photoPath,
                            options);
            firstImageView.setImageBitmap(decodedBitmap);
            secondImageView.setImageBitmap(decodedBitmap);
        }
        // sourceBitmap is null only when firstImageView is null, in which case mergedBitmap is not
        // built.
        sourceBitmap = copyFirstImageBitmap();
        if (sourceBitmap != null) {
            sourceBitmap.setHeight(sourceBitmap.getHeight());
            sourceBitmap.setWidth(sourceBitmap.getWidth());
            mergedBitmap = combineBitmaps(sourceBitmap, sourceBitmap);
        }
        // Seven entries in menu order. The tool-switch listener set below receives the menu's
        // selections.
        toolItems.add(new DrawableItem("Replace", getResources().getDrawable(R.drawable.ic_replace_replace)));
        toolItems.add(new DrawableItem("Mirror", getResources().getDrawable(R.drawable.mirror)));
        toolItems.add(new DrawableItem("Frame", getResources().getDrawable(R.drawable.ic_frame)));
        toolItems.add(new DrawableItem("Effect", getResources().getDrawable(R.drawable.ic_effect)));
        toolItems.add(new DrawableItem("Filter", getResources().getDrawable(R.drawable.ic_filter)));
        toolItems.add(new DrawableItem("Sticker", getResources().getDrawable(R.drawable.ic_sticker)));
        toolItems.add(new DrawableItem("Text", getResources().getDrawable(R.drawable.ic_text)));
        toolMenuAdapter = new MainMenuAdapter(toolItems);
        mainToolRecycler.setHasFixedSize(true);
        mainToolRecycler.setAdapter(toolMenuAdapter);
        toolMenuAdapter.notifyDataSetChanged();
        toolMenuAdapter.listener = new MirrorToolSwitchListener(this);
        backgroundLayout.setVisibility(View.GONE);
        frameOptionsRecycler = findViewById(R.id.rvFrame);
        mirrorOptionsRecycler = findViewById(R.id.rvMirror);
        RecyclerView ratioRecycler = findViewById(R.id.rvRatio);
        frameRecycler = findViewById(R.id.rvFrame);
        // Must be loaded before the filterItems loop below, whose number of passes is
        // filterColors.length - 1.
        filterColors = getResources().getIntArray(R.array.filters);
        bgLabel.setText("Filter");
        bgRecycler = findViewById(R.id.rvBg);


        // Builds the same thumbnail list as onActivityResult: one plain icon, then one copy of the
        // first view's image for each remaining filter colour.
        filterItems.clear();
        filterItems.add(new DrawableItem("", getResources().getDrawable(R.drawable.ic_normal)));
        for (int j = 0; j < filterColors.length - 1; j++) {
            filterItems.add(new DrawableItem("", firstImageView.getDrawable().getConstantState().newDrawable()));
        }

        // Each sticker icon pairs a drawable and an integer position with the event object that
        // runs when the icon is touched.
        Drawable drawDelete = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        BitmapStickerIcon iconDelete = new BitmapStickerIcon(drawDelete, 0);
        iconDelete.iconEvent = new DeleteIconEvent();


        Drawable drawScale = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        BitmapStickerIcon iconScale = new BitmapStickerIcon(drawScale, 3);
        iconScale.iconEvent = new com.xiaopo.flying.sticker.ZoomIconEvent();


        Drawable drawFlip = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        BitmapStickerIcon iconFlip = new BitmapStickerIcon(drawFlip, 1);
        iconFlip.iconEvent = new FlipHorizontallyEvent();


        Drawable drawColorWheel = ContextCompat.getDrawable(this, R.drawable.color_wheel);
        BitmapStickerIcon iconColorWheel = new BitmapStickerIcon(drawColorWheel, 2);
        iconColorWheel.iconEvent = new ColorWheelIcon();

        stickerView.installIcons();
        stickerView.finishSetUp();
        // Whenever either view moves, the other view receives this view's zoom state through
        // setZoom, so both halves pan and zoom together while the flipped scaleX keeps one of them
        // mirrored.
        firstImageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                secondImageView.setZoom(firstImageView);
            }
        });
        secondImageView.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                firstImageView.setZoom(secondImageView);
            }
        });
        this.findViewById(R.id.content_process).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stickerView.isShowingHandles()) {
                    stickerView.isShowingHandles();
                }
            }
        });
        // Apart from the handle checks on add and touch-down, these callbacks only log under
        // logTag.
        stickerView.onStickerOperationListener = new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded() {
                Log.d(logTag, "onStickerAdded");
                if (!stickerView.isShowingHandles()) {

                    stickerView.isShowingHandles();
                }
            }

            @Override
            public void onStickerClicked() {
                Log.d(logTag, "onStickerClicked");
            }

            @Override
            public void onStickerDeleted() {
                Log.d(logTag, "onStickerDeleted");

            }

            @Override
            public void onStickerFlipped() {
                Log.d(logTag, "onStickerFlipped");
            }

            @Override
            public void onStickerDragFinished() {
                Log.d(logTag, "onStickerDragFinished");


            }

            @Override
            public void onStickerTouchedDown() {
                Log.d(logTag, "onStickerTouchedDown");
                if (!stickerView.isShowingHandles()) {

                    stickerView.isShowingHandles();
                }

            }

            @Override
            public void onStickerZoomFinished() {
                Log.d(logTag, "onStickerZoomFinished");
            }

            @Override
            public void onStickerDoubleTapped() {
                Log.d(logTag, "onDoubleTapped: double tap will be with two click");
            }
        };


        // The on-screen back button goes through the same three-step back handling as the system
        // back key.
        findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent(getApplicationContext(), "Mirror_Save");
                try {
                    // The save and delete buttons are hidden before the layout is drawn into the
                    // bitmap. If anything throws, both are shown again and the stickers unlocked.
                    findViewById(R.id.buttonSave).setVisibility(View.GONE);
                    findViewById(R.id.iconDelete).setVisibility(View.GONE);
                    // The "s" field is not zero-padded, so file names can differ in length by one
                    // character.
                    SimpleDateFormat formatter = new SimpleDateFormat("HHmmsddMMyyyy", Locale.getDefault());
                    String filename = "Image " + formatter.format(new Date());
                    // The stickers are locked before capture. Only the catch below unlocks them
                    // again.
                    stickerView.setLocked(true);

                    // The capture is the size of viewsLayout, which must already be laid out; a
                    // zero width or height makes createBitmap throw, and the catch below handles
                    // that.
                    Bitmap bitmap = Bitmap.createBitmap(viewsLayout.getWidth(), viewsLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Drawable bgDrawable = viewsLayout.getBackground();
                    if (bgDrawable != null) {
                        bgDrawable.draw(canvas);
                    } else {
                        canvas.drawColor(Color.TRANSPARENT);
                    }
                    viewsLayout.draw(canvas);
                    // The file is already written before the progress dialog appears. The runnable
                    // receives the dialog and the file name and runs 1500 ms later on the main
                    // thread's handler.
                    saveBitmapToGallery(bitmap, filename);
                    ProgressDialog dialog = new ProgressDialog(MyMirrorActivity.this);
                    dialog.setMessage("Saving Image. Please Wait...");
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(
                            new SaveDelayRunnable(MyMirrorActivity.this, dialog, filename),
                            1500);
                } catch (Exception e) {
                    // Restores the stickers and the buttons that were hidden before capture, then
                    // reports the failure with a short toast.
                    stickerView.setLocked(false);
                    findViewById(R.id.iconDelete).setVisibility(View.VISIBLE);
                    findViewById(R.id.buttonSave).setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onResume() {
        super.onResume();
    }
}
