/*
 * Builds the item lists for the picker strips from fixed tables of drawable resource ids. Each
 * table-driven loader hands its table to fill, which empties the caller's list and appends one
 * DrawableItem per id in table order; the background menu and the ratios build their entries by
 * hand. Adapter position n therefore maps to table index n.
 */
package loader;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import model.DrawableItem;
import model.RatioItem;

import java.util.List;

/**
 * Fills the lists behind the picker strips. Each loader clears the list first and then adds new
 * drawable instances in the order the paired adapter shows its rows, because listeners index these
 * lists with the adapter position. Safe to call off the main thread.
 */
public final class PickerItemLoader {
    /**
     * 35 entries: index 0 is ic_normal, 1 to 31 are effect1 to effect31, and since effect32 is
     * absent, index 32 is effect33 and index 34 is effect35.
     */
    private static final int[] EFFECTS = {R.drawable.ic_normal,
            R.drawable.effect1, R.drawable.effect2, R.drawable.effect3, R.drawable.effect4, R.drawable.effect5,
            R.drawable.effect6, R.drawable.effect7, R.drawable.effect8, R.drawable.effect9, R.drawable.effect10,
            R.drawable.effect11, R.drawable.effect12, R.drawable.effect13, R.drawable.effect14, R.drawable.effect15,
            R.drawable.effect16, R.drawable.effect17, R.drawable.effect18, R.drawable.effect19, R.drawable.effect20,
            R.drawable.effect21, R.drawable.effect22, R.drawable.effect23, R.drawable.effect24, R.drawable.effect25,
            R.drawable.effect26, R.drawable.effect27, R.drawable.effect28, R.drawable.effect29, R.drawable.effect30,
            R.drawable.effect31, R.drawable.effect33, R.drawable.effect34, R.drawable.effect35};
    /**
     * 35 entries; frame31 and frame34 are absent, so index 31 is frame32, 32 is frame33, 33 is
     * frame35 and 34 is frame36.
     */
    private static final int[] FRAMES = {R.drawable.ic_normal,
            R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
            R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10,
            R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15,
            R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20,
            R.drawable.frame21, R.drawable.frame22, R.drawable.frame23, R.drawable.frame24, R.drawable.frame25,
            R.drawable.frame26, R.drawable.frame27, R.drawable.frame28, R.drawable.frame29, R.drawable.frame30,
            R.drawable.frame32, R.drawable.frame33, R.drawable.frame35, R.drawable.frame36};
    /**
     * 19 entries: ic_normal, then bg1 to bg18 at indexes 1 to 18.
     */
    private static final int[] BACKGROUNDS = {R.drawable.ic_normal,
            R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6,
            R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10, R.drawable.bg11, R.drawable.bg12,
            R.drawable.bg13, R.drawable.bg14, R.drawable.bg15, R.drawable.bg16, R.drawable.bg17, R.drawable.bg18};
    /**
     * 10 entries: ic_normal, then gradient1 to gradient9, so index n holds the gradient numbered n
     * for n from 1 to 9.
     */
    private static final int[] GRADIENTS = {R.drawable.ic_normal,
            R.drawable.gradient1, R.drawable.gradient2, R.drawable.gradient3, R.drawable.gradient4,
            R.drawable.gradient5, R.drawable.gradient6, R.drawable.gradient7, R.drawable.gradient8,
            R.drawable.gradient9};
    /**
     * 17 entries with no ic_normal slot, so index n is mirror_layout_n.
     */
    private static final int[] MIRROR_LAYOUTS = {R.drawable.mirror_layout_0, R.drawable.mirror_layout_1,
            R.drawable.mirror_layout_2, R.drawable.mirror_layout_3, R.drawable.mirror_layout_4,
            R.drawable.mirror_layout_5, R.drawable.mirror_layout_6, R.drawable.mirror_layout_7,
            R.drawable.mirror_layout_8, R.drawable.mirror_layout_9, R.drawable.mirror_layout_10,
            R.drawable.mirror_layout_11, R.drawable.mirror_layout_12, R.drawable.mirror_layout_13,
            R.drawable.mirror_layout_14, R.drawable.mirror_layout_15, R.drawable.mirror_layout_16};
    /**
     * Nine ratios, each non-square one followed by its flip.
     */
    private static final String[] RATIOS = {"1:1", "4:5", "5:4", "3:4", "4:3", "2:3", "3:2", "9:16", "16:9"};

    private PickerItemLoader() {
    }

    private static void fill(List<DrawableItem> list, Context context, int[] ids) {
        // Clearing first makes a second call rebuild the list instead of appending a second set,
        // which would leave positions past the first set pointing at repeated entries.
        list.clear();
        for (int id : ids) {
            // getDrawable returns a new Drawable per call, so entries never share one instance
            // whose state one row could change for another.
            list.add(new DrawableItem("", ContextCompat.getDrawable(context, id)));
        }
    }

    /** EffectAdapter's order: none, effect1..effect31, effect33, effect34, effect35. */
    public static void loadEffects(List<DrawableItem> list, Context context) {
        fill(list, context, EFFECTS);
    }

    /** FrameAdapter's order: none, frame1..frame30, frame32, frame33, frame35, frame36. */
    public static void loadFrames(List<DrawableItem> list, Context context) {
        fill(list, context, FRAMES);
    }

    /** WallpaperAdapter's order: entry 0 (the photo itself / none), then bg1..bg18 (bitmaps). */
    public static void loadBackgrounds(List<DrawableItem> list, Context context) {
        fill(list, context, BACKGROUNDS);
    }

    /** BackgroundGradientAdapter's order: entry 0 (plain white), then gradient1..gradient9. */
    public static void loadGradients(List<DrawableItem> list, Context context) {
        fill(list, context, GRADIENTS);
    }

    /** BackgroundAdapter's three rows: 0 colour, 1 gradient, 2 wallpapers. */
    public static void loadBackgroundMenu(List<DrawableItem> list, Context context) {
        // Unlike fill, these entries carry labels, and the gradient and wallpaper rows reuse
        // gradient1 and bg1 as thumbnails.
        list.clear();
        list.add(new DrawableItem("Color", ContextCompat.getDrawable(context, R.drawable.color)));
        list.add(new DrawableItem("Gradient", ContextCompat.getDrawable(context, R.drawable.gradient1)));
        list.add(new DrawableItem("Wallpapers", ContextCompat.getDrawable(context, R.drawable.bg1)));
    }

    /** MirrorAdapter's order: thumbnails of mirror layouts 0..16. */
    public static void loadMirrorLayouts(List<DrawableItem> list, Context context) {
        fill(list, context, MIRROR_LAYOUTS);
    }

    /** Aspect ratios "W:H" for the crop and ratio strips. */
    public static void loadRatios(List<RatioItem> list, Context context) {
        // Also clears first, then adds one RatioItem per RATIOS string in order, so position 0 is
        // 1:1 and position 8 is 16:9.
        list.clear();
        for (String ratio : RATIOS) {
            list.add(new RatioItem(ratio));
        }
    }
}
