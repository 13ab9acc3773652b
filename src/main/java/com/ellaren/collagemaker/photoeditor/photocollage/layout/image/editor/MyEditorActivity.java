/*
 * Runs a single-photo editor screen: it decodes the photo named by the "photo_path" extra into a
 * foreground view that can be dragged, pinch-scaled and rotated, and shows a blurred copy of the
 * same photo behind it. A hidden ImageView keeps the unblurred bitmap, so every applyBlur pass
 * starts from the sharp image rather than an earlier blur. A replacement photo from the picker
 * comes back through onActivityResult, which swaps the bitmap into all three image views, rebuilds
 * the filter thumbnails and blurs again. Tool panels are hidden together by hideAllLayouts, and
 * the back handler returns to the main tool list before offering the exit dialog. Saving draws
 * viewsLayout into a bitmap and writes it as a PNG into a DCIM subfolder named after the app.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.DeleteIconEvent;

import app.ads.InterstitialLoadCallback;
import app.ads.RemoveWatermarkClickListener;
import handlers.EditorStickerObserver;
import app.ads.SaveCompleteRunnable;
import app.ads.EditorExitClickListener;
import app.ads.EditorDismissClickListener;
import app.ads.EditorSeekBarListener;
import app.ads.EditorToolSelectListener;

import app.collage.adapter.EffectAdapter;
import app.collage.adapter.FilterAdapter;
import app.collage.adapter.FrameAdapter;
import app.collage.adapter.MainMenuAdapter;
import app.collage.adapter.EditorRatioAdapter;
import app.collage.adapter.WallpaperAdapter;

import app.sticker.StickerFragment;
import app.sticker.TextEditorFragment;
import app.sticker.ImageViewModel;

import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import colorwheel.ColorWheelIcon;
import analytics.AnalyticsLogger;
import picker.ImagePickerConfig;
import model.DrawableItem;
import model.RatioItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class MyEditorActivity extends AppCompatActivity {
    /**
     * Assigned once in the static initializer below.
     */
    public static final int DEFAULT_MODE;
    public ConstraintLayout viewsLayout;
    public ConstraintLayout ratioLayout;
    public RelativeLayout imagesLayout;
    public StickerView stickerView;
    public TextView bgImagesLabel;
    public Bitmap currentBitmap;
    public StickerFragment stickerFragment;
    public WallpaperAdapter wallpaperAdapter;
    public TextEditorFragment textFragment;
    public RecyclerView frameList;
    public FragmentManager fragmentManager;
    public RecyclerView bgImagesList;
    public RewardedAd rewardedAd;
    public EffectAdapter effectAdapter;
    public ArrayList<DrawableItem> backgroundImageItems;
    public FrameAdapter frameAdapter;
    public EditorRatioAdapter ratioAdapter;
    public RecyclerView effectList;
    public Bitmap originalBitmap;
    public int[] filterColors;
    public RecyclerView ratioList;
    public RecyclerView cropList;
    public RecyclerView bgList;
    public FilterAdapter filterAdapter;
    public TextView adTextView;
    public MainMenuAdapter mainMenuAdapter;
    public TextView secondAdTextView;
    public BottomSheetDialog exitDialog;
    /**
     * Set true when a gesture ends, so later ACTION_MOVE events neither drag nor scale until the
     * next ACTION_DOWN.
     */
    public boolean isTouchEnded;
    /**
     * Difference between the view's position and the finger's raw screen position at ACTION_DOWN,
     * kept so the grab point stays under the finger while dragging.
     */
    public float dragOffsetX;
    public float dragOffsetY;
    public ConstraintLayout outerLayout;
    public ConstraintLayout backgroundLayout;
    public ConstraintLayout frameLayout;
    public ConstraintLayout cropLayout;
    public ConstraintLayout bgImagesLayout;
    public FrameLayout framesLayout;
    public FrameLayout filtersLayout;
    public FrameLayout effectsLayout;
    public TextView frameLabel;
    public TextView bgLabel;
    public ImageView blurImageView;
    public ImageView blurSourceView;
    public ImageView firstImageView;
    public DiscreteSeekBar blurSeekBar;
    public TextView blurValueLabel;
    public String photoPath;
    public RecyclerView mainToolList;
    public ConstraintLayout blurLayout;
    public int menuSetupCount = 0;
    public int backgroundSetupCount = 0;
    /**
     * Null unless a second pointer has gone down during the current gesture; rotation is applied
     * only while it is non-null.
     */
    public float[] touchPoints = null;
    /**
     * Angle of the two-pointer line at the previous step, in degrees; each move adds only the
     * change since this value.
     */
    public float rotationStart = 0.0F;
    public float rotationCurrent = 0.0F;
    // 0 = none, 1 = drag, 2 = pinch zoom/rotate
    public int touchMode = 0;
    public PointF touchDownPoint = new PointF();
    public PointF pinchCenter = new PointF();
    /**
     * Pointer spacing at the previous scale step, used as the divisor for the next scale factor.
     */
    public float initialSpacing = 1.0F;
    public ArrayList<RatioItem> ratioItems = new ArrayList<>();
    public ArrayList<DrawableItem> frameItems = new ArrayList<>();
    public ArrayList<DrawableItem> effectItems = new ArrayList<>();
    /**
     * Width of the display in pixels, used to make the blurred background square.
     */
    public int screenWidth = 0;
    public ArrayList toolItems = new ArrayList<>();
    public String TAG = "TAG";
    /**
     * One "normal" icon followed by one thumbnail per remaining entry in filterColors.
     */
    public ArrayList filterItems = new ArrayList<>();

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Blurs the bitmap held by blurSourceView and shows the result in blurImageView, so repeated
     * calls with different radii never stack on each other. blurSourceView must already hold a
     * BitmapDrawable. A radius of 0 returns at once and leaves the previous blur on screen,
     * because ScriptIntrinsicBlur only accepts radii above 0 and up to 25.
     */
    public final void applyBlur(int radius) {
        if (radius == 0) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) blurSourceView.getDrawable()).getBitmap(), blurredBitmap = null;
        if (bitmap != null) {
            // The blur writes into a separate ARGB_8888 copy, so the source bitmap in
            // blurSourceView stays sharp for the next call.
            blurredBitmap = Bitmap.createBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
            RenderScript renderScript = RenderScript.create(this);
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation output = Allocation.createFromBitmap(renderScript, blurredBitmap);
            blurScript.setRadius(radius);
            blurScript.setInput(input);
            // Runs the blur kernel over every pixel of the input allocation, writing into the
            // output allocation; copyTo then moves the pixels back into the Java bitmap.
            blurScript.forEach(output);
            output.copyTo(blurredBitmap);
            // Destroying the context frees the script and both allocations with it.
            renderScript.destroy();
        }
        if (blurredBitmap != null) {
            blurImageView.setImageBitmap(blurredBitmap);
        }
    }

    /**
     * Paints the view's text with a four-color horizontal gradient. The gradient spans the
     * measured width of a fixed sample string, not the view's own text, and one text size
     * vertically; CLAMP repeats the end colors past that span.
     */
    public final void applyGradient(TextView textView) {
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, textView.getPaint().measureText("Tianjin, China"), textView.getTextSize(), new int[]{Color.parseColor("#EF1472"), Color.parseColor("#BB4397"), Color.parseColor("#8A93D0"), Color.parseColor("#5DD1F9")}, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
    }

    /**
     * Hides every tool panel and the main tool list; callers show the panel they want afterwards.
     * onBackPressed calls it and then brings the main list back.
     */
    public final void hideAllLayouts() {
        backgroundLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        bgImagesLayout.setVisibility(View.GONE);
        blurLayout.setVisibility(View.GONE);
        cropLayout.setVisibility(View.GONE);
        ratioLayout.setVisibility(View.GONE);
        mainToolList.setVisibility(View.GONE);
    }

    /**
     * Opens the picker for exactly one image. The config is passed through a static field on the
     * picker class, so it must be set before the activity starts; the chosen image comes back to
     * onActivityResult under "image_uris".
     */
    public final void openImagePicker() {
        ImagePickerConfig imagePickerConfig = new ImagePickerConfig();
        imagePickerConfig.minCount = 1;
        imagePickerConfig.maxCount = 1;
        MyImagePickerActivity.selectionConfig = imagePickerConfig;
        Intent intent = new Intent(this, MyImagePickerActivity.class);
        intent.putExtra("activity", "replace");
        startActivityForResult(intent, 13);
    }

    /**
     * Returns the angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180. For
     * example, pointer 0 at (100, 0) and pointer 1 at (0, 0) give 0 degrees, and pointer 0 at (0,
     * 100) gives 90. The event must carry at least two pointers.
     */
    public final float getRotationAngle(MotionEvent motionEvent) {
        double x = (motionEvent.getX(0) - motionEvent.getX(1));
        double y = (motionEvent.getY(0) - motionEvent.getY(1));
        double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Writes the bitmap as a full-quality PNG into DCIM/<app name>. On API 29 and later it inserts
     * a MediaStore row whose display name is fileName and whose MIME type gives the PNG type.
     * Older versions write a file directly, appending ".png" to the name.
     */
    public final void saveBitmap(Bitmap bitmap, String fileName) throws IOException {
        OutputStream outputStream = null;

        if (android.os.Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + getResources().getString(R.string.app_name));
            Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outputStream = contentResolver.openOutputStream(imageUri);
        } else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).toString() + File.separator + getResources().getString(R.string.app_name);
            File file = new File(imagesDir);

            if (!file.exists()) {
                // mkdir creates only the last folder, which is enough because the public DCIM
                // folder is its parent.
                file.mkdir();
            }

            File image = new File(imagesDir, fileName + ".png");
            outputStream = new FileOutputStream(image);
        }

        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } finally {
            outputStream.close();
        }

    }

    /**
     * Distance in pixels between the first two pointers; for example, offsets of 3 and 4 give 5.
     * The pinch code treats 10 or less as too close to scale from.
     */
    public final float getPointerSpacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        // Truncated to a whole number of pixels.
        return (int) Math.sqrt((x * x) + (y * y));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any successful result is read as a picker result and
        // must carry "image_uris" with at least one entry.
        if (resultCode == RESULT_OK) {

            ArrayList<Uri> imageUris = data.getParcelableArrayListExtra("image_uris");

            if (blurImageView != null) {
                // Decodes at a reduced size. A path containing "cameraa" is read at one eighth of
                // each side and others at half: a 4000x3000 file becomes 500x375 or 2000x1500.
                BitmapFactory.Options options = new BitmapFactory.Options();
                if (imageUris.get(0).getPath().contains("cameraa")) {
                    options.inSampleSize = 8;
                } else {
                    options.inSampleSize = 2;
                }
                Bitmap decodedBitmap = BitmapFactory.decodeFile(imageUris.get(0).getPath(), options);
                // A file that cannot be decoded leaves the current photo and blur untouched.
                if (decodedBitmap == null) return;
                currentBitmap = decodedBitmap;
                firstImageView.setImageBitmap(decodedBitmap);
                blurImageView.setImageBitmap(currentBitmap);
                blurSourceView.setImageBitmap(currentBitmap);
                // originalBitmap and currentBitmap point to the same new bitmap after a
                // replacement.
                originalBitmap = currentBitmap;

                filterItems.clear();
                filterItems.add(new DrawableItem("", getResources().getDrawable(R.drawable.ic_normal)));

                // Adds one thumbnail per filter color after the first, each a new Drawable sharing
                // the photo's bitmap; 10 colors give 10 items in all, counting the normal icon.
                for (int i = 0; i < this.filterColors.length - 1; i++) {
                    filterItems.add(new DrawableItem("", firstImageView.getDrawable().getConstantState().newDrawable()));
                }

                this.filterAdapter = new FilterAdapter(filterItems, getApplicationContext());
                bgList.setAdapter(this.filterAdapter);

            }

            // Maps seek bar progress 0..25 onto blur radii 1..25, which keeps the radius above 0:
            // progress 0 gives 1, 24 gives 25, and 25 stays 25.
            if (blurSeekBar.getProgress() == 25) {
                applyBlur(blurSeekBar.getProgress());
            } else {
                applyBlur(blurSeekBar.getProgress() + 1);
            }

        }
    }


    @Override
    public final void onBackPressed() {

        // Back closes the top fragment first, then an open tool panel, and only shows the exit
        // dialog when the main tool list is already visible.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (mainToolList.getVisibility() == View.GONE) {
            hideAllLayouts();
            mainToolList.setVisibility(View.VISIBLE);
        } else {
            exitDialog.show();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_editor);

        FirebaseAnalytics.getInstance(this);

        MyApplication.adManager.loadBanner(findViewById(R.id.adView), findViewById(R.id.ads));


        // The rewarded ad is requested only while MyApplication.firstLaunch is set;
        // InterstitialLoadCallback receives the load result with this activity.
        if (MyApplication.firstLaunch) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, getResources().getString(R.string.rewarded_id), adRequest, new InterstitialLoadCallback(this));
        }
        ((TextView) findViewById(R.id.titleToolbar)).setText("Editor");
        adTextView = findViewById(R.id.tv_ad);
        secondAdTextView = findViewById(R.id.tv_ad1);
        applyGradient(this.adTextView);
        applyGradient(this.secondAdTextView);
        fragmentManager = getSupportFragmentManager();
        // Sticker data from the shared view model reaches this screen through
        // EditorStickerObserver, for as long as the activity's lifecycle is active.
        new ViewModelProvider(this).get(ImageViewModel.class).stickerData.observe(this, new EditorStickerObserver(this));


        photoPath = getIntent().getStringExtra("photo_path");


        screenWidth = getResources().getDisplayMetrics().widthPixels;
        firstImageView = findViewById(R.id.firstImage);
        blurImageView = findViewById(R.id.blurImage);


        // Makes the blurred background a square as wide as the screen.
        blurImageView.getLayoutParams().height = screenWidth;
        blurImageView.getLayoutParams().width = screenWidth;


        mainToolList = findViewById(R.id.rvmain);
        blurLayout = findViewById(R.id.layoutBlur);
        viewsLayout = findViewById(R.id.layoutViews);
        imagesLayout = findViewById(R.id.layoutImages);
        backgroundLayout = findViewById(R.id.layoutBackground);
        ratioLayout = findViewById(R.id.layoutRatio);
        outerLayout = findViewById(R.id.outerLayout);
        cropLayout = findViewById(R.id.layoutCrop);
        frameLabel = findViewById(R.id.tvFrame);
        bgLabel = findViewById(R.id.tvBg);
        framesLayout = findViewById(R.id.frames);
        filtersLayout = findViewById(R.id.filters);
        effectsLayout = findViewById(R.id.effects);


        frameLayout = findViewById(R.id.layoutFrame);
        stickerView = findViewById(R.id.sticker_view);
        blurSeekBar = findViewById(R.id.seekBarBlur);
        blurValueLabel = findViewById(R.id.tvSeekbarBlur);
        // The seek bar range stops at 25 because that is the largest radius the blur script
        // accepts; it starts at 10 to match the initial applyBlur(10).
        blurSeekBar.setMax(25);
        blurSeekBar.setProgress(10);
        blurValueLabel.setText("10");


        findViewById(R.id.layoutWatermark).setOnClickListener(new RemoveWatermarkClickListener(this));

        // Exit confirmation shown when leaving the editor.
        exitDialog = new BottomSheetDialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        Button okButton = exitDialog.findViewById(R.id.btnOk);
        Button cancelButton = exitDialog.findViewById(R.id.btnCancel);
        ((TextView) exitDialog.findViewById(R.id.description)).setText("Do you really want to exit without saving?");
        ((TextView) exitDialog.findViewById(R.id.title)).setText("Exit without saving");
        // Without a network the native ad slot is hidden, though the load below is still
        // attempted.
        if (!AnalyticsLogger.isNetworkAvailable(exitDialog.getContext())) {
            exitDialog.findViewById(R.id.nativeAd).setVisibility(View.GONE);
        }
        MyApplication.adManager.loadNativeAd(this, (FrameLayout) exitDialog.findViewById(R.id.nativeAd), "", null);

        okButton.setOnClickListener(new EditorExitClickListener(this));

        cancelButton.setOnClickListener(new EditorDismissClickListener(this));


        // Kept off screen as the unblurred copy that applyBlur reads from; it is created before
        // the first decode so both views get the same bitmap.
        blurSourceView = new ImageView(this);

        if (blurImageView != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Same sampling rule as in onActivityResult: one eighth per side for paths containing
            // "cameraa", half for the rest.
            if (photoPath.contains("cameraa")) {
                options.inSampleSize = 8;
            } else {
                options.inSampleSize = 2;
            }
            Bitmap decodedBitmap = BitmapFactory.decodeFile(photoPath, options);
            currentBitmap = decodedBitmap;
            blurImageView.setImageBitmap(decodedBitmap);
            blurSourceView.setImageBitmap(currentBitmap);
            firstImageView.setImageBitmap(currentBitmap);
            applyBlur(10);
            originalBitmap = currentBitmap;
        }

        // menuSetupCount starts at 0 on each new instance, so the tool list is built once per
        // activity object.
        if (menuSetupCount == 0) {
            toolItems.add(new DrawableItem("Replace", getResources().getDrawable(R.drawable.gallery)));
            toolItems.add(new DrawableItem("Background", getResources().getDrawable(R.drawable.ic_bg_bg)));
            toolItems.add(new DrawableItem("Crop", getResources().getDrawable(R.drawable.ic_crop)));
            toolItems.add(new DrawableItem("Ratio", getResources().getDrawable(R.drawable.ic_ratio)));
            toolItems.add(new DrawableItem("Blur", getResources().getDrawable(R.drawable.ic_blur)));
            toolItems.add(new DrawableItem("Frame", getResources().getDrawable(R.drawable.ic_frame)));
            toolItems.add(new DrawableItem("Effect", getResources().getDrawable(R.drawable.ic_effect)));
            toolItems.add(new DrawableItem("Filter", getResources().getDrawable(R.drawable.ic_filter)));
            toolItems.add(new DrawableItem("Sticker", getResources().getDrawable(R.drawable.ic_sticker)));
            toolItems.add(new DrawableItem("Text", getResources().getDrawable(R.drawable.ic_text)));
            mainMenuAdapter = new MainMenuAdapter(toolItems);

        }
        menuSetupCount++;

        mainToolList.setHasFixedSize(true);
        mainToolList.setAdapter(mainMenuAdapter);
        mainMenuAdapter.notifyDataSetChanged();
        // Tool taps go to EditorToolSelectListener, which is handed this activity to switch
        // panels.
        mainMenuAdapter.listener = new EditorToolSelectListener(this);
        blurSeekBar.setOnProgressChangeListener(new EditorSeekBarListener(this));

        bgImagesLabel = findViewById(R.id.tvBgImages);
        bgImagesList = findViewById(R.id.rvBgImages);
        bgImagesLayout = findViewById(R.id.layoutBgImages);
        backgroundLayout.setVisibility(View.GONE);

        cropList = findViewById(R.id.rvCrop);
        ratioList = findViewById(R.id.rvRatio);
        frameList = findViewById(R.id.rvFrame);
        effectList = findViewById(R.id.rvFrame);

        backgroundImageItems = new ArrayList<>();

        // The length of this resource array decides how many filter thumbnails are built.
        filterColors = getResources().getIntArray(R.array.filters);
        bgLabel.setText("Filter");

        bgList = findViewById(R.id.rvBg);

        filterItems.clear();

        filterItems.add(new DrawableItem("", getResources().getDrawable(R.drawable.ic_normal)));

        // Builds the same list shape as onActivityResult, using the photo decoded above.
        for (int i = 0; i < filterColors.length - 1; i++) {
            filterItems.add(new DrawableItem("", firstImageView.getDrawable().getConstantState().newDrawable()));
        }

        // Each sticker icon pairs a drawable with the event object that runs when it is tapped.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
                0);
        deleteIcon.iconEvent = new DeleteIconEvent();

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp),
                3);
        zoomIcon.iconEvent = new com.xiaopo.flying.sticker.ZoomIconEvent();

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                1);
        flipIcon.iconEvent = new FlipHorizontallyEvent();

        BitmapStickerIcon colorWheelIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.color_wheel),
                2);
        colorWheelIcon.iconEvent = new ColorWheelIcon();

        stickerView.installIcons();
        stickerView.finishSetUp();
        applyBlur(10);


        firstImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction() & MotionEvent.ACTION_MASK) {


                    case MotionEvent.ACTION_DOWN:

                        // Stores the gap between view and finger; a view at x=50 touched at raw
                        // x=300 gives -250, so a move to raw x=320 puts the view at 70.
                        dragOffsetX = firstImageView.getX() - event.getRawX();
                        dragOffsetY = firstImageView.getY() - event.getRawY();

                        touchDownPoint.set(event.getX(), event.getY());
                        isTouchEnded = false;
                        // Every new gesture starts as a one-finger drag, and rotation is off until
                        // a second pointer arrives.
                        touchMode = 1;

                        touchPoints = null;
                        break;


                    case MotionEvent.ACTION_MOVE:

                        if (!isTouchEnded) {

                            if (touchMode == 1) {

                                // A zero-duration animation moves the view at once to the finger
                                // position plus the stored offset.
                                firstImageView.animate()
                                        .x(event.getRawX() + dragOffsetX)
                                        .y(event.getRawY() + dragOffsetY)
                                        .setDuration(0)
                                        .start();

                            }

                            // Scaling and rotation run only in pinch mode and only while exactly
                            // two pointers are down.
                            if (touchMode == 2 && event.getPointerCount() == 2) {

                                float newDistance = getPointerSpacing(event);

                                if (newDistance > 10f) {
                                    // Scales by the change since the last step: spacing going from
                                    // 200 to 220 gives 1.1, so scale 1.0 becomes 1.1.
                                    float scale = newDistance / initialSpacing;

                                    firstImageView.setScaleX(firstImageView.getScaleX() * scale);
                                    // Y copies the new X scale, so both axes stay equal.
                                    firstImageView.setScaleY(firstImageView.getScaleX());
                                    // The next move scales from this spacing, not the start's.
                                    initialSpacing = newDistance;

                                }

                                if (touchPoints != null) {

                                    rotationCurrent = getRotationAngle(event);
                                    // Adds only the angle change since the last move; a previous
                                    // angle of 10 and a current one of 15 turn the view 5 more
                                    // degrees.
                                    firstImageView.setRotation((rotationCurrent - rotationStart) + firstImageView.getRotation());
                                    rotationStart = rotationCurrent;

                                }

                                return true;
                            }
                        }
                        return true;

                    case MotionEvent.ACTION_UP:

                        if (touchMode == 1) {
                            event.getX();
                            event.getY();
                        }

                        isTouchEnded = true;
                        touchMode = 0;
                        touchPoints = null;

                        break;

                    case MotionEvent.ACTION_OUTSIDE:

                        isTouchEnded = true;
                        touchMode = 0;
                        touchPoints = null;

                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:

                        // Pinch mode starts only when the two pointers are more than 10 pixels
                        // apart. Otherwise the mode stays as it was, but rotation tracking still
                        // starts.
                        initialSpacing = getPointerSpacing(event);
                        if (initialSpacing > 10f) {
                            pinchCenter.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                            touchMode = 2;
                        }
                        // Allocating touchPoints is what turns on rotation in the move handler; it
                        // holds both pointers' x then y values.
                        touchPoints = new float[4];
                        touchPoints[0] = event.getX(0);
                        touchPoints[1] = event.getX(1);
                        touchPoints[2] = event.getY(0);
                        touchPoints[3] = event.getY(1);
                        rotationStart = getRotationAngle(event);

                        return true;


                    case MotionEvent.ACTION_POINTER_UP:

                        // Lifting either finger ends drag and pinch alike, so the remaining finger
                        // does not move the view until a new ACTION_DOWN.
                        touchMode = 0;
                        touchPoints = null;

                        break;
                }

                // Consuming every event keeps the move and up events for this gesture coming to
                // this listener.
                return true;

            }

        });

        findViewById(R.id.content_process).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerView.isShowingHandles())
                    stickerView.isShowingHandles();
            }
        });

        stickerView.onStickerOperationListener = new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded() {
                Log.d(TAG, "onStickerAdded");
                if (!stickerView.isShowingHandles()) {
                    stickerView.isShowingHandles();
                }
            }

            @Override
            public void onStickerDeleted() {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerFlipped() {
                Log.d(TAG, "onStickerFlipped");
            }


            @Override
            public void onStickerTouchedDown() {
                Log.d(TAG, "onStickerTouchedDown");
                if (!stickerView.isShowingHandles()) {
                    stickerView.isShowingHandles();
                }
            }

            @Override
            public void onStickerDragFinished() {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished() {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerDoubleTapped() {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerClicked() {
                Log.d(TAG, "onStickerClicked");
            }


        };


        findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


        findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsLogger.logEvent(getApplicationContext(), "Editor_Save");
                try {

                    findViewById(R.id.buttonSave).setVisibility(View.GONE);
                    findViewById(R.id.iconDelete).setVisibility(View.GONE);

                    // The name is built from hour, minute, unpadded second, day, month and year,
                    // so two saves within one second get the same name.
                    String fileName = "Image " + new SimpleDateFormat("HHmmsddMMyyyy", Locale.getDefault()).format(new Date());

                    // Locks the sticker view before capture; the catch block unlocks it if saving
                    // fails.
                    stickerView.setLocked(true);

                    // Captures the whole editing area at its current on-screen size; the save
                    // button and delete icon were hidden above, before the capture.
                    Bitmap bitmap = Bitmap.createBitmap(viewsLayout.getWidth(), viewsLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Drawable background = viewsLayout.getBackground();
                    if (background != null)
                        background.draw(canvas);
                    else
                        canvas.drawColor(Color.TRANSPARENT);

                    viewsLayout.draw(canvas);

                    // The file is written here, before the progress dialog appears, so the dialog
                    // only covers the wait until SaveCompleteRunnable runs 1.5 seconds later.
                    saveBitmap(bitmap, fileName);

                    final ProgressDialog dialog = new ProgressDialog(MyEditorActivity.this);

                    dialog.setMessage("Saving Image. Please Wait...");

                    dialog.setCancelable(false);

                    dialog.show();

                    new Handler().postDelayed(new SaveCompleteRunnable(MyEditorActivity.this, dialog, fileName), 1500);

                } catch (Exception e) {

                    // On any failure the controls hidden for the capture are restored so the user
                    // can try again.
                    stickerView.setLocked(false);
                    findViewById(R.id.iconDelete).setVisibility(View.VISIBLE);
                    findViewById(R.id.buttonSave).setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public final void onResume() {
        // Clears the app-wide skipAppOpenAd flag each time this screen returns to the foreground.
        MyApplication.skipAppOpenAd = false;
        super.onResume();
    }
}
