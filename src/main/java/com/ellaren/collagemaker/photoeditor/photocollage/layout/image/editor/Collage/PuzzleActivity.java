/*
 * Builds the photo collage editor. onCreate reads the photo paths and layout settings from the
 * launching intent, picks a PuzzleLayout, and wires the PuzzleView, the bottom menu strips, the
 * tool panels and the sticker overlay. It then posts loadPhotos so the pieces are filled once the
 * puzzle view is ready. Tool panels are ConstraintLayouts switched by visibility: hideAllPanels
 * clears them, and onBackPressed unwinds them in a fixed order. Replacing a piece returns through
 * onActivityResult, which also rewrites photoPaths at selectedPieceIndex. Saving renders
 * layoutPuzzleView into a bitmap and writes it as a PNG through saveBitmap.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.DeleteIconEvent;

import app.collage.adapter.BackgroundAdapter;
import app.collage.adapter.ColorAdapter;
import app.collage.adapter.EditorRatioAdapter;
import app.collage.adapter.EffectAdapter;
import app.collage.adapter.FilterAdapter;
import app.collage.adapter.FrameAdapter;
import app.collage.adapter.WallpaperAdapter;
import app.collage.adapter.BackgroundGradientAdapter;
import app.collage.adapter.MainMenuAdapter;

import app.collage.editor.BitmapCollector;
import app.collage.editor.DismissAndFinishClickListener;
import app.collage.editor.DismissDialogClickListener;
import app.collage.editor.PieceMenuListener;
import app.collage.editor.PieceDeselectCallback;
import app.collage.editor.PuzzleSelectionCallback;
import app.collage.editor.RewardedAdLoadCallback;
import app.collage.editor.SaveCompleteRunnable;
import app.collage.editor.ToolSelectListener;
import app.collage.editor.WatermarkDialogClickListener;

import app.collage.adapters.PuzzleAdapter;

import app.sticker.ImageViewModel;
import app.sticker.StickerFragment;
import app.sticker.TextEditorFragment;

import analytics.AnalyticsLogger;
import model.DrawableItem;
import model.RatioItem;
import observer.CollageStickerObserver;
import puzzleutil.PuzzleUtils;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import colorwheel.ColorWheelIcon;

import com.xiaopo.flying.puzzle.layout.slant.OneSlantLayout;
import com.xiaopo.flying.puzzle.layout.slant.ThreeSlantLayout;
import com.xiaopo.flying.puzzle.layout.slant.TwoSlantLayout;

import com.xiaopo.flying.puzzle.layout.straight.EightStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.FiveStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.FourStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.NineStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.OneStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.SevenStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.SixStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.ThreeStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.TwoStraightLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Editor state lives in public fields. Each helper listener shown here (ToolSelectListener,
 * PieceMenuListener, PuzzleSelectionCallback and the rest) is constructed with this activity,
 * which is how it reaches that state.
 */
public class PuzzleActivity extends AppCompatActivity {
    public static int gradientPanelRuns;
    /**
     * Position in photoPaths of the piece being replaced. onActivityResult removes and reinserts
     * at this index, so it must lie within 0 to photoPaths.size() - 1 when a replacement arrives.
     */
    public static int selectedPieceIndex;
    /**
     * Starts as the intent's "type" extra, but onCreate overwrites it from the photo count. Two or
     * three photos give 0 and four to nine give 1, while one photo or more than nine keep the
     * intent value. It is passed to PuzzleUtils.getPuzzleLayout.
     */
    public static int layoutType;
    /**
     * The intent's "piece_size" extra, defaulting to the number of photo paths when the extra is
     * absent.
     */
    public static int pieceSize;
    /**
     * The intent's "theme_id" extra, 0 when absent; it is the third argument to
     * PuzzleUtils.getPuzzleLayout.
     */
    public static int themeId;
    /**
     * Keeps strong references to the BitmapCollector targets created in loadPhotos. Picasso holds
     * its targets weakly, so without this list a collector could be garbage-collected before its
     * bitmap arrives.
     */
    public ArrayList collectors = new ArrayList();
    /**
     * Log tag used by the sticker operation callbacks set up in onCreate.
     */
    public String tag = "TAG";
    public EditorRatioAdapter ratioAdapter;
    public RecyclerView rvRatio;
    public EditorRatioAdapter ratioAdapter2;
    public ArrayList optionItems;
    public ArrayList extraItems;
    public ArrayList pieceMenuItems;
    public EffectAdapter effectAdapter;
    public BottomSheetDialog exitDialog;
    public BackgroundGradientAdapter gradientAdapter;
    public FrameLayout effects;
    public WallpaperAdapter wallpaperAdapter;
    public BackgroundAdapter backgroundAdapter;
    public ArrayList mainMenuItems;
    public ConstraintLayout layoutRatio;
    public ConstraintLayout layoutCrop;
    public DiscreteSeekBar seekBarSize;
    public DiscreteSeekBar seekBarCurve;
    public TextView tvSeekbarCurve;
    public TextView tvSeekbarSize;
    public RecyclerView rvPiece;
    public ConstraintLayout layoutBorder;
    public RecyclerView rvColor;
    public RecyclerView rvColorPanel;
    public StickerView stickerView;
    public RewardedAd rewardedAd;
    public int[] filterValues;
    public ArrayList filterColorItems;
    public TextEditorFragment textEditorFragment;
    public FrameLayout filters;
    public RecyclerView rvBgFilter;
    public FilterAdapter filterAdapter;
    public ConstraintLayout outerLayout;
    public FrameLayout frames;
    public StickerFragment stickerFragment;
    public ConstraintLayout layoutPiece;
    public int[] colors;
    public ArrayList colorItems;
    public ColorAdapter colorAdapter;
    public RecyclerView rvBgImages;
    public FrameAdapter frameAdapter;
    public RecyclerView rvFrame;
    public MainMenuAdapter mainMenuAdapter;
    public RecyclerView rvMain;
    public RecyclerView rvEffect;
    public TextView tvColor;
    public ArrayList pendingItems = new ArrayList();
    public RecyclerView rvCrop;
    public ArrayList bitmapList = new ArrayList();
    public PuzzleLayout puzzleLayout;
    public PuzzleView puzzleView;
    /**
     * Bitmap most recently decoded for a piece replacement in onActivityResult; null until the
     * first replacement.
     */
    public Bitmap selectedBitmap = null;
    /**
     * File paths from the "photo_path" extra. Their count drives layoutType and the list of
     * offered layouts, and loadPhotos decodes one bitmap per entry in this order.
     */
    public ArrayList photoPaths;
    public PuzzleAdapter puzzleAdapter;
    public FragmentManager fragmentManager;
    public TextView tvBg;
    public TextView tvFrame;
    public TextView tvAd1;
    public TextView tvAd;
    public TextView tvBgImages;
    /**
     * Decoded photos, index-aligned with photoPaths, handed to puzzleView.addPieces in a single
     * call.
     */
    public ArrayList photoBitmaps;
    public ArrayList cropItems;
    public ArrayList flipItems;
    public ConstraintLayout layoutLayout;
    public ConstraintLayout layoutBackground;
    public ConstraintLayout layoutColor;
    public ConstraintLayout layoutFrame;
    public ConstraintLayout layoutEffect;
    public ConstraintLayout layoutBgImages;
    public ConstraintLayout layoutPuzzleView;
    public ConstraintLayout parentView;
    public RecyclerView rvLayout;
    public RecyclerView rvBg;
    public ArrayList<RatioItem> ratioItems = new ArrayList<>();
    public ArrayList<DrawableItem> gradientList = new ArrayList<>();
    public ArrayList<DrawableItem> effectItems = new ArrayList<>();
    public ArrayList<DrawableItem> frameItems = new ArrayList<>();
    public ArrayList<DrawableItem> backgroundItems = new ArrayList<>();
    public ArrayList<DrawableItem> backgroundDrawables = new ArrayList<>();

    /**
     * filterColorItems is created here rather than in onCreate, which only clears and refills it.
     */
    public PuzzleActivity() {
        filterColorItems = new ArrayList();
    }

    /**
     * Fills the puzzle's pieces in one of two ways. With no photo paths, it loads up to nine
     * gradient drawables asynchronously through Picasso into BitmapCollector targets. With paths,
     * it decodes each file synchronously and adds them all as pieces. onCreate posts this to
     * puzzleView, so it runs after onCreate returns and after puzzleLayout has been set on the
     * view.
     */
    public static void loadPhotos(PuzzleActivity puzzleActivity) {
        int[] gradients = {R.drawable.gradient1, R.drawable.gradient2, R.drawable.gradient3,
                R.drawable.gradient4, R.drawable.gradient5, R.drawable.gradient6,
                R.drawable.gradient7, R.drawable.gradient8, R.drawable.gradient9
        };
        Log.e("", "pathh: " + puzzleActivity.photoPaths);
        if (puzzleActivity.photoPaths == null) {
            ArrayList gradientBitmaps = new ArrayList();
            // Capped at the smaller of 9 and the layout's piece count, so gradients[i] never reads
            // past the nine gradients. For example, a 4-piece layout loads gradients 0 to 3.
            int gradientCount = 9;
            if (9 > puzzleActivity.puzzleLayout.getAreaCount()) {
                gradientCount = puzzleActivity.puzzleLayout.getAreaCount();
            }
            for (int i = 0; i < gradientCount; i++) {
                // Every collector shares the same gradientBitmaps list and is told the total count,
                // gradientCount.
                BitmapCollector collector = new BitmapCollector(puzzleActivity, gradientBitmaps, gradientCount, gradients);
                // Loads the gradient as RGB_565 into the collector
                Picasso.get().load(gradients[i]).config(Bitmap.Config.RGB_565).into(collector);
                puzzleActivity.collectors.add(collector);
            }
        } else {
            // A fresh list on every call, so a second call cannot append onto bitmaps from an
            // earlier run.
            puzzleActivity.photoBitmaps = new ArrayList<>();
            for (int i = 0; i < puzzleActivity.photoPaths.size(); i++) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Paths containing "cameraa" are decoded at 1/8 scale per side, all others at 1/2.
                // For example, a 4000x3000 file becomes 500x375 or 2000x1500; the second is about
                // 12 MB as ARGB_8888.
                if (((String) puzzleActivity.photoPaths.get(i)).contains("cameraa")) {
                    options.inSampleSize = 8;
                } else {
                    options.inSampleSize = 2;
                }
                // BitmapFactory.decodeFile returns null when the file can't be decoded. The result
                // is added either way, so positions in photoBitmaps keep matching photoPaths.
                Bitmap bitmap = BitmapFactory.decodeFile((String) puzzleActivity.photoPaths.get(i), options);
                puzzleActivity.photoBitmaps.add(bitmap);
            }
            puzzleActivity.puzzleView.addPieces(puzzleActivity.photoBitmaps);
        }
    }

    /**
     * Sends the toolbar's up arrow through the same panel-unwinding logic as the system back
     * button.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Paints the text with a four-color horizontal gradient. Its length is the measured width of a
     * fixed sample string, so it does not depend on the view's own text. With null positions the
     * colors are spread evenly, and CLAMP gives any glyphs past that width the last color.
     */
    public final void applyGradient(TextView textView) {
        float width = textView.getPaint().measureText("Tianjin, China");
        LinearGradient textShader = new LinearGradient(0.0f, 0.0f, width, textView.getTextSize(), new int[]{
                Color.parseColor("#EF1472"),
                Color.parseColor("#BB4397"),
                Color.parseColor("#8A93D0"),
                Color.parseColor("#5DD1F9")
        }, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
    }

    /**
     * Hides every tool panel and the main menu strip. Callers then make visible only the panel
     * they want, so exactly one strip shows afterwards.
     */
    public final void hideAllPanels() {
        layoutBackground.setVisibility(View.GONE);
        layoutFrame.setVisibility(View.GONE);
        layoutBgImages.setVisibility(View.GONE);
        layoutColor.setVisibility(View.GONE);
        layoutCrop.setVisibility(View.GONE);
        layoutRatio.setVisibility(View.GONE);
        layoutBorder.setVisibility(View.GONE);
        layoutEffect.setVisibility(View.GONE);
        layoutPiece.setVisibility(View.GONE);
        layoutLayout.setVisibility(View.GONE);
        rvMain.setVisibility(View.GONE);
    }

    /**
     * Opens the layout picker. Each call installs a new PuzzleSelectionHandler on the adapter and
     * rebinds the done and close buttons. Both buttons behave identically: they hide the panels
     * and restore the main menu.
     */
    public final void showLayoutPanel() {
        hideAllPanels();
        layoutLayout.setVisibility(View.VISIBLE);
        puzzleAdapter.listener = new PuzzleSelectionHandler(this);
        findViewById(R.id.ivDoneLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAllPanels();
                rvMain.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.ivCloseLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAllPanels();
                rvMain.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Writes the bitmap as a PNG into a DCIM folder named after the app. On Android Q and later it
     * inserts a MediaStore row with a relative path and streams into the returned Uri. Earlier
     * versions write a file directly to public storage. Any I/O failure propagates to the caller
     * as IOException.
     */
    public final void saveBitmap(Bitmap bitmap, String name) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            OutputStream fos;

            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            // On the MediaStore path the name is stored as the display name without an extension;
            // the MIME type tells the store it is a PNG.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + getResources().getString(R.string.app_name));


            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
            try {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                fos.close();
            }
        } else {
            // Older versions build the folder path by hand under the public DCIM directory, for
            // example DCIM/<app name>/Image <stamp>.png.
            String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + getResources().getString(R.string.app_name);
            File file = new File(imagePath);
            if (!file.exists()) {
                // mkdir creates only the app's own folder level under DCIM; its result is not
                // checked.
                file.mkdir();
            }
            File image = new File(imagePath, name + ".png");
            OutputStream fos;
            fos = new FileOutputStream(image);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        }

    }

    /**
     * Handles two kinds of picker results. Request code 101 replaces the handled piece with a
     * drawable built from the returned Uri's path. Request code 13 with RESULT_OK takes the first
     * Uri from the "image_uris" list and decodes it with the same sample-size rule loadPhotos
     * uses.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && data != null) {


            // Drawable.createFromPath treats the Uri's path component as a file path.
            Drawable drawable = Drawable.createFromPath(data.getData().getPath());

            puzzleView.replace(drawable);

        }

        if (requestCode == 13 && resultCode == RESULT_OK) {
            ArrayList<Uri> uris = data.getParcelableArrayListExtra("image_uris");

            // Acts only while the puzzle view has a piece under handling; otherwise the picked
            // image is ignored.
            if (puzzleView.getHandlingPiece() != null) {

                BitmapFactory.Options options = new BitmapFactory.Options();

                if (uris.get(0).getPath().contains("cameraa")) {
                    options.inSampleSize = 8;
                } else {
                    options.inSampleSize = 2;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(uris.get(0).getPath(), options);
                BitmapDrawable replacement = new BitmapDrawable(puzzleView.getResources(), bitmap);
                // Anti-aliasing and bitmap filtering smooth the downsampled image when the piece
                // scales or rotates it.
                replacement.setAntiAlias(true);
                replacement.setFilterBitmap(true);
                puzzleView.replace(replacement);
                selectedBitmap = bitmap;
                // Removing and reinserting at the same index swaps the path and keeps the list
                // length unchanged. For example, [a, b, c] with index 1 and new path d becomes [a,
                // d, c].
                photoPaths.remove(selectedPieceIndex);
                photoPaths.add(selectedPieceIndex, uris.get(0).getPath());
                Log.e("", "pathh: " + photoPaths);

            }
        }
    }

    /**
     * Back handling follows a fixed priority. First it pops any fragment back-stack entry. Next,
     * the background panel returns to the main menu, and the color or background-image sub-panels
     * reveal the background panel. Crop goes back to the piece menu and the piece menu goes back
     * to the main menu. If the main menu is hidden, everything is reset. Only when none of these
     * apply does the exit dialog appear.
     */
    @Override
    public final void onBackPressed() {

        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (layoutBackground.getVisibility() == View.VISIBLE) {
            hideAllPanels();
            rvMain.setVisibility(View.VISIBLE);
        } else if (layoutColor.getVisibility() == View.VISIBLE || layoutBgImages.getVisibility() == View.VISIBLE) {
            layoutBackground.setVisibility(View.VISIBLE);
        } else {
            if (layoutCrop.getVisibility() == View.VISIBLE) {
                layoutPiece.setVisibility(View.VISIBLE);
                layoutCrop.setVisibility(View.GONE);
                // Makes the banner ad container visible again when leaving crop.
                findViewById(R.id.ads).setVisibility(View.VISIBLE);
            } else if (layoutPiece.getVisibility() == View.VISIBLE)

            {
                layoutPiece.setVisibility(View.GONE);
                rvMain.setVisibility(View.VISIBLE);
                // parentView is made visible again together with the main menu.
                parentView.setVisibility(View.VISIBLE);
            } else if (rvMain.getVisibility() == View.GONE) {
                hideAllPanels();
                rvMain.setVisibility(View.VISIBLE);
            } else {
                exitDialog.show();
            }
        }
    }

    /**
     * Reads the intent and picks a layout, then binds views and configures the puzzle view. It
     * builds the exit dialog, menu strips, layout list, color and filter items, and the sticker
     * overlay, and finally attaches the save handler. Photo decoding is deferred through
     * puzzleView.post.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        FirebaseAnalytics.getInstance(this);

        // The shared ad manager fills the banner AdView inside the ads RelativeLayout.
        MyApplication.adManager.loadBanner((AdView) findViewById(R.id.adView), (RelativeLayout) findViewById(R.id.ads));

        // A rewarded ad is requested only when MyApplication.firstLaunch is true;
        // RewardedAdLoadCallback receives this activity to store the result.
        if (MyApplication.firstLaunch) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            RewardedAd.load(this, getResources().getString(R.string.rewarded_id),
                    adRequest, new RewardedAdLoadCallback(this));
        }

        ((TextView) findViewById(R.id.titleToolbar)).setText("Collage");
        fragmentManager = getSupportFragmentManager();
        // Sticker data published through the shared ImageViewModel is observed for this activity's
        // lifecycle and handled by CollageStickerObserver.
        new ViewModelProvider(this).get(ImageViewModel.class).stickerData.observe(this, new CollageStickerObserver(this));
        tvAd = findViewById(R.id.tv_ad);
        tvAd1 = findViewById(R.id.tv_ad1);
        applyGradient(tvAd);
        applyGradient(tvAd1);
        photoPaths = getIntent().getStringArrayListExtra("photo_path");
        layoutType = getIntent().getIntExtra("type", 0);
        // The default calls photoPaths.size(), so photoPaths must already be non-null here.
        pieceSize = getIntent().getIntExtra("piece_size", photoPaths.size());
        themeId = getIntent().getIntExtra("theme_id", 0);
        int photoCount = photoPaths.size();

        // For example, 5 photos set layoutType to 1 and 3 photos set it to 0, while 1 photo or 10
        // photos keep the intent's value because no case matches.
        switch (photoCount) {
            case 1:
                break;
            case 2:
            case 3:
                layoutType = 0;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                layoutType = 1;
                break;
        }
        mainMenuItems = new ArrayList();
        pieceMenuItems = new ArrayList();
        colorItems = new ArrayList();
        optionItems = new ArrayList();
        extraItems = new ArrayList();
        cropItems = new ArrayList();
        flipItems = new ArrayList();
        // The layout is chosen before any view is bound; setPuzzleLayout attaches it to the puzzle
        // view a few steps later.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(layoutType, pieceSize, themeId);
        outerLayout = findViewById(R.id.outerLayout);
        layoutPuzzleView = findViewById(R.id.layoutPuzzleView);
        tvColor = findViewById(R.id.textView1);
        tvBg = findViewById(R.id.tvBg);
        tvFrame = findViewById(R.id.tvFrame);
        tvBgImages = findViewById(R.id.tvBgImages);
        rvBgImages = findViewById(R.id.rvBgImages);
        layoutFrame = findViewById(R.id.layoutFrame);
        layoutBgImages = findViewById(R.id.layoutBgImages);
        layoutEffect = findViewById(R.id.layoutEffect);
        layoutLayout = findViewById(R.id.layoutLayout);
        layoutBackground = findViewById(R.id.layoutBackground);
        layoutColor = findViewById(R.id.layoutColor);
        layoutPiece = findViewById(R.id.layoutPiece);
        rvMain = findViewById(R.id.rvmain);
        rvPiece = findViewById(R.id.rvPiece);
        layoutRatio = findViewById(R.id.layoutRatio);
        rvCrop = findViewById(R.id.rvCrop);
        layoutCrop = findViewById(R.id.layoutCrop);
        rvLayout = findViewById(R.id.rvLayout);
        puzzleView = findViewById(R.id.puzzle_view);
        seekBarSize = findViewById(R.id.seekBarSize);
        seekBarCurve = findViewById(R.id.seekBarCurve);
        tvSeekbarCurve = findViewById(R.id.tvSeekbarCurve);
        tvSeekbarSize = findViewById(R.id.tvSeekbarSize);
        layoutBorder = findViewById(R.id.layoutBorder);
        parentView = findViewById(R.id.parentView);
        puzzleView.setPuzzleLayout(puzzleLayout);
        puzzleView.setTouchEnable(true);
        // Piece borders and the outer border are not drawn, so only the selection highlight and
        // handle bar show lines.
        puzzleView.setNeedDrawLine(false);
        puzzleView.setNeedDrawOuterLine(false);
        puzzleView.setLineColor(Color.BLACK);
        puzzleView.setSelectedLineColor(Color.BLACK);
        puzzleView.setHandleBarColor(Color.BLACK);
        puzzleView.setAnimateDuration(300);
        findViewById(R.id.layoutWatermark).setOnClickListener(new WatermarkDialogClickListener(this));
        puzzleView.setOnPieceSelectedListener(new PuzzleSelectionCallback(this));
        puzzleView.setOnPieceUnselectedListener(new PieceDeselectCallback(this));

        // setMin is called only on Android O and later; on older versions the bar keeps its
        // default minimum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBarSize.setMin(1);
        }
        seekBarSize.setMax(25);
        seekBarSize.setProgress(0);
        tvSeekbarSize.setText("0");
        // Piece padding starts at 1 even though the size bar and its label start at 0.
        puzzleView.setPiecePadding(1);
        // Curve bar, its label and the piece radian all start at 50, so they agree before the
        // first change.
        seekBarCurve.setProgress(50);
        tvSeekbarCurve.setText("50");
        puzzleView.setPieceRadian(50.0f);
        puzzleView.setPadding(1, 1, 1, 1);
        // These app-color settings replace the black handle-bar and selected-line colors set
        // above.
        puzzleView.setHandleBarColor(getResources().getColor(R.color.app_color));
        puzzleView.setSelectedLineColor(getResources().getColor(R.color.app_color));
        // Built once here and reused by every onBackPressed call that reaches the exit branch.
        exitDialog = new BottomSheetDialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        Button btnOk = exitDialog.findViewById(R.id.btnOk);
        Button btnCancel = exitDialog.findViewById(R.id.btnCancel);
        TextView description = exitDialog.findViewById(R.id.description);
        description.setText("Do you really want to exit without saving?");
        TextView title = exitDialog.findViewById(R.id.title);
        title.setText("Exit without saving");
        exitDialog.findViewById(R.id.nativeAd).setVisibility(View.VISIBLE);
        // The native ad is requested regardless of network state; the container is hidden
        // afterwards when no network is available.
        MyApplication.adManager.loadNativeAd(this, (FrameLayout) exitDialog.findViewById(R.id.nativeAd), "", null);
        if (!AnalyticsLogger.isNetworkAvailable(exitDialog.getContext())) {
            exitDialog.findViewById(R.id.nativeAd).setVisibility(View.GONE);
        }
        // Both dialog buttons get listener objects constructed with this activity.
        btnOk.setOnClickListener(new DismissAndFinishClickListener(this));
        btnCancel.setOnClickListener(new DismissDialogClickListener(this));
        // Nine entries. Their order is the position order MainMenuAdapter shows, so reordering
        // changes which position each tool occupies for ToolSelectListener.
        Drawable layoutIcon = getResources().getDrawable(R.drawable.ic_layout_layout);
        mainMenuItems.add(new DrawableItem("Layout", layoutIcon));
        Drawable ratioIcon = getResources().getDrawable(R.drawable.ic_ratio);
        mainMenuItems.add(new DrawableItem("Ratio", ratioIcon));
        Drawable backgroundIcon = getResources().getDrawable(R.drawable.ic_bg_bg);
        mainMenuItems.add(new DrawableItem("Background", backgroundIcon));
        Drawable borderIcon = getResources().getDrawable(R.drawable.ic_border_border);
        mainMenuItems.add(new DrawableItem("Border", borderIcon));
        Drawable frameIcon = getResources().getDrawable(R.drawable.ic_frame);
        mainMenuItems.add(new DrawableItem("Frame", frameIcon));
        Drawable effectIcon = getResources().getDrawable(R.drawable.ic_effect);
        mainMenuItems.add(new DrawableItem("Effect", effectIcon));
        Drawable filterIcon = getResources().getDrawable(R.drawable.ic_filter);
        mainMenuItems.add(new DrawableItem("Filter", filterIcon));
        Drawable stickerIcon = getResources().getDrawable(R.drawable.ic_sticker);
        mainMenuItems.add(new DrawableItem("Sticker", stickerIcon));
        Drawable textIcon = getResources().getDrawable(R.drawable.ic_text);
        mainMenuItems.add(new DrawableItem("Text", textIcon));
        mainMenuAdapter = new MainMenuAdapter(mainMenuItems);
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(mainMenuAdapter);
        mainMenuAdapter.notifyDataSetChanged();
        mainMenuAdapter.listener = new ToolSelectListener(this);
        // The per-piece menu reuses MainMenuAdapter with six entries and a PieceMenuListener
        // instead of the tool listener.
        Drawable replaceIcon = getResources().getDrawable(R.drawable.ic_icon_replace);
        pieceMenuItems.add(new DrawableItem("Replace", replaceIcon));
        Drawable cropIcon = getResources().getDrawable(R.drawable.ic_icon_crop);
        pieceMenuItems.add(new DrawableItem("Crop", cropIcon));
        Drawable hFlipIcon = getResources().getDrawable(R.drawable.ic_icon_hflip);
        pieceMenuItems.add(new DrawableItem("H Flip", hFlipIcon));
        Drawable vFlipIcon = getResources().getDrawable(R.drawable.ic_icon_vflip);
        pieceMenuItems.add(new DrawableItem("V Flip", vFlipIcon));
        Drawable lRotateIcon = getResources().getDrawable(R.drawable.ic_icon_lrotate);
        pieceMenuItems.add(new DrawableItem("L Rotate", lRotateIcon));
        Drawable rRotateIcon = getResources().getDrawable(R.drawable.ic_icon_rrotate);
        pieceMenuItems.add(new DrawableItem("R Rotate", rRotateIcon));

        MainMenuAdapter pieceMenuAdapter = new MainMenuAdapter(pieceMenuItems);
        rvPiece.setHasFixedSize(true);
        rvPiece.setAdapter(pieceMenuAdapter);
        pieceMenuAdapter.notifyDataSetChanged();
        pieceMenuAdapter.listener = new PieceMenuListener(this);
        // Posting defers loading until the puzzle view's message queue runs, after onCreate has
        // finished configuring it.
        puzzleView.post(() -> loadPhotos(PuzzleActivity.this));
        // Initial state: every tool panel hidden except the main menu strip.
        layoutLayout.setVisibility(View.GONE);
        layoutBackground.setVisibility(View.GONE);
        layoutColor.setVisibility(View.GONE);
        layoutBorder.setVisibility(View.GONE);
        layoutPiece.setVisibility(View.GONE);
        layoutFrame.setVisibility(View.GONE);
        layoutBgImages.setVisibility(View.GONE);
        layoutEffect.setVisibility(View.GONE);
        layoutRatio.setVisibility(View.GONE);
        rvMain.setVisibility(View.VISIBLE);
        frames = findViewById(R.id.frames);
        filters = findViewById(R.id.filters);
        effects = findViewById(R.id.effects);
        rvBg = findViewById(R.id.rvBg);
        puzzleAdapter = new PuzzleAdapter(this);
        rvLayout.setAdapter(puzzleAdapter);

        // The offered layouts depend on how many photos were picked
        int size = photoPaths.size();
        ArrayList layoutList = new ArrayList();
        ArrayList slantLayouts = new ArrayList();
        if (size == 1) {
            for (int i = 0; i < 4; i++) {
                slantLayouts.add(new OneSlantLayout(i));
            }
        } else if (size == 2) {
            for (int i = 0; i < 2; i++) {
                slantLayouts.add(new TwoSlantLayout(i));
            }
        } else if (size == 3) {
            for (int i = 0; i < 6; i++) {
                slantLayouts.add(new ThreeSlantLayout(i));
            }
        }
        layoutList.addAll(slantLayouts);
        ArrayList straightLayouts = new ArrayList();
        switch (size) {
            case 1:
                for (int i = 0; i < 6; i++) {
                    straightLayouts.add(new OneStraightLayout(i));
                }
                break;
            case 2:
                for (int i = 0; i < 6; i++) {
                    straightLayouts.add(new TwoStraightLayout(i));
                }
                break;
            case 3:
                for (int i = 0; i < 6; i++) {
                    straightLayouts.add(new ThreeStraightLayout(i));
                }
                break;
            case 4:
                for (int i = 0; i < 8; i++) {
                    straightLayouts.add(new FourStraightLayout(i));
                }
                break;
            case 5:
                for (int i = 0; i < 17; i++) {
                    straightLayouts.add(new FiveStraightLayout(i));
                }
                break;
            case 6:
                for (int i = 0; i < 12; i++) {
                    straightLayouts.add(new SixStraightLayout(i));
                }
                break;
            case 7:
                for (int i = 0; i < 9; i++) {
                    straightLayouts.add(new SevenStraightLayout(i));
                }
                break;
            case 8:
                for (int i = 0; i < 11; i++) {
                    straightLayouts.add(new EightStraightLayout(i));
                }
                break;
            case 9:
                for (int i = 0; i < 8; i++) {
                    straightLayouts.add(new NineStraightLayout(i));
                }
                break;
            default:
                break;
        }
        layoutList.addAll(straightLayouts);
        puzzleAdapter.layouts = layoutList;
        // No preview bitmaps are supplied to the layout adapter.
        puzzleAdapter.bitmaps = null;
        puzzleAdapter.notifyDataSetChanged();

        rvColor = findViewById(R.id.rvColor);
        // Both fields are bound to the same R.id.rvColor view.
        rvColorPanel = findViewById(R.id.rvColor);
        // Two fixed entries come first, then colors.length - 3 swatches. For example, a 20-color
        // array gives 2 + 17 = 19 items.
        colorItems.clear();
        Drawable whiteIcon = getResources().getDrawable(R.drawable.ic_normal);
        colorItems.add(new DrawableItem("", whiteIcon));
        Drawable wheelIcon = getResources().getDrawable(R.drawable.color);
        colorItems.add(new DrawableItem("", wheelIcon));
        colors = getResources().getIntArray(R.array.material_colors);

        for (int i = 0; i < colors.length - 3; i++) {
            Drawable swatchIcon = getResources().getDrawable(R.drawable.color);
            colorItems.add(new DrawableItem("", swatchIcon));
        }

        // The adapter gets the application context rather than the activity.
        colorAdapter = new ColorAdapter(colorItems, getApplicationContext());
        rvRatio = findViewById(R.id.rvRatio);
        rvFrame = findViewById(R.id.rvFrame);
        rvEffect = findViewById(R.id.rvEffect);

        filterValues = getResources().getIntArray(R.array.filters);
        rvBgFilter = findViewById(R.id.rvBg);
        // One "normal" entry plus filterValues.length - 1 previews, so a non-empty filter array of
        // 12 values yields 12 items.
        filterColorItems.clear();
        Drawable noFilterIcon = getResources().getDrawable(R.drawable.ic_normal);
        filterColorItems.add(new DrawableItem("", noFilterIcon));

        for (int i = 0; i < filterValues.length - 1; i++) {
            Drawable filterPreview = getResources().getDrawable(R.drawable.filter_image);
            filterColorItems.add(new DrawableItem("", filterPreview));
        }

        stickerView = (StickerView) findViewById(R.id.sticker_view);

        // Four sticker icons are built with codes 0 to 3, each paired with its event class
        // (delete, zoom, horizontal flip, color wheel); installIcons and finishSetUp then complete
        // the sticker view.
        Drawable deleteIconDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        new BitmapStickerIcon(deleteIconDrawable, 0).iconEvent = new DeleteIconEvent();

        Drawable zoomIconDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        new BitmapStickerIcon(zoomIconDrawable, 3).iconEvent = new com.xiaopo.flying.sticker.ZoomIconEvent();

        Drawable flipIconDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        new BitmapStickerIcon(flipIconDrawable, 1).iconEvent = new FlipHorizontallyEvent();

        Drawable colorWheelDrawable = ContextCompat.getDrawable(this, R.drawable.color_wheel);
        new BitmapStickerIcon(colorWheelDrawable, 2).iconEvent = new ColorWheelIcon();
        stickerView.installIcons();
        stickerView.finishSetUp();
        (findViewById(R.id.content_process)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (stickerView.isShowingHandles())
                    stickerView.isShowingHandles();
            }
        });
        // Every callback logs its event name under tag; added and touched-down also query whether
        // handles are showing.
        stickerView.onStickerOperationListener = new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded() {
                Log.d(tag, "onStickerAdded");
                if (!stickerView.isShowingHandles())
                    stickerView.isShowingHandles();
            }

            @Override
            public void onStickerDeleted() {
                Log.d(tag, "onStickerDeleted");
            }

            @Override
            public void onStickerFlipped() {
                Log.d(tag, "onStickerFlipped");
            }

            @Override
            public void onStickerDragFinished() {
                Log.d(tag, "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown() {
                Log.d(tag, "onStickerTouchedDown");
                if (!stickerView.isShowingHandles()) {

                    stickerView.isShowingHandles();
                }
            }

            @Override
            public void onStickerZoomFinished() {
                Log.d(tag, "onStickerZoomFinished");

            }

            @Override
            public void onStickerDoubleTapped() {
                Log.d(tag, "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerClicked() {
                Log.d(tag, "onStickerClicked");

            }

        };

        // The on-screen back button shares onBackPressed's unwinding order.
        findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Saving first logs an analytics event. It then hides the save button and delete icon,
        // locks stickers and makes the selection and handle colors transparent, so none of them
        // appear in the output. Next it renders the collage and writes it, and finally shows a
        // progress dialog until SaveCompleteRunnable runs.
        findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsLogger.logEvent(getApplicationContext(), "Collage_Save");

                View saveButton = findViewById(R.id.buttonSave);
                saveButton.setVisibility(View.GONE);

                try {
                    View deleteIcon = findViewById(R.id.iconDelete);
                    deleteIcon.setVisibility(View.GONE);
                    stickerView.setLocked(true);
                    puzzleView.setSelectedLineColor(Color.TRANSPARENT);
                    puzzleView.setHandleBarColor(Color.TRANSPARENT);
                    // The bitmap matches layoutPuzzleView's current size in ARGB_8888, so
                    // transparent areas survive into the PNG.
                    Bitmap bitmap = Bitmap.createBitmap(layoutPuzzleView.getWidth(), layoutPuzzleView.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Drawable background = layoutPuzzleView.getBackground();
                    // The background drawable is painted first; with none, the canvas stays
                    // transparent before the view draws itself over it.
                    if (background != null) {
                        background.draw(canvas);
                    } else {
                        canvas.drawColor(Color.TRANSPARENT);
                    }
                    layoutPuzzleView.draw(canvas);


                    // The file name is "Image " followed by the current time formatted with the
                    // device's default locale.
                    final String timeStamp = (new SimpleDateFormat("HHmmsddMMyyyy", Locale.getDefault())).format(new Date());
                    String pictureName = "Image " + timeStamp;
                    // The image is written synchronously here, before the progress dialog appears.
                    saveBitmap(bitmap, pictureName);

                    ProgressDialog progressDialog = new ProgressDialog(PuzzleActivity.this);
                    progressDialog.setMessage("Saving Image. Please Wait...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    // A Handler built without a Looper uses the current thread's, the main thread
                    // in a click handler. SaveCompleteRunnable receives the dialog and file name
                    // after 1500 ms.
                    Handler handler = new Handler();
                    handler.postDelayed(new SaveCompleteRunnable(PuzzleActivity.this, progressDialog, pictureName), 1500);
                } catch (Exception e) {
                    stickerView.setLocked(false);
                    puzzleView.setSelectedLineColor(Color.BLACK);
                    puzzleView.setHandleBarColor(Color.BLACK);
                    findViewById(R.id.iconDelete).setVisibility(View.VISIBLE);
                    saveButton = findViewById(R.id.buttonSave);
                    saveButton.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only delegates to the superclass; no state is refreshed on resume.
     */
    @Override
    public final void onResume() {
        super.onResume();

    }

    /** The layout strip's listener; PuzzleClickListener reaches the screen through owner. */
    public static final class PuzzleSelectionHandler implements PuzzleAdapter.OnPuzzleSelectedListener {
        public final PuzzleActivity owner;

        public PuzzleSelectionHandler(PuzzleActivity owner) {
            this.owner = owner;
        }
    }
}
