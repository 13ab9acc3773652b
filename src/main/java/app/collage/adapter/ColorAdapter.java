/*
 * Fills PuzzleActivity's background-color strip. Each row shows its item drawable as the
 * background, with an icon or a tinted copy as the foreground, and the selected swatch gets a
 * check mark. A tap records the position in selected, rebinds every row so the check mark moves,
 * and then acts on puzzleView through the ColorSwatchCallback listener. The swatch tint comes from
 * the material_colors resource, but the applied color comes from activity.colors; both are indexed
 * by the same position, so the two arrays must line up for a swatch to match its result.
 */
package app.collage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.editor.BackgroundColorListener;
import app.collage.editor.NoOpColorChangedListener;
import app.collage.editor.EmptyDialogClickListener;
import app.collage.editor.ColorSwatchCallback;
import androidx.core.graphics.drawable.DrawableCompat;
import com.flask.colorpicker.builder.ColorConfirmListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import ui.ViewInflater;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import model.DrawableItem;

import java.util.List;

/**
 * Background color swatches. Position 0 resets, position 1 opens a color wheel, and higher
 * positions apply activity.colors at that index.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty marker type; the click handler needs a ColorSwatchCallback in this field.
     */
    public interface ColorListener {

    }

    public Context context;
    public ColorListener listener;
    /**
     * Starts at 0, which the check-mark test treats as no highlight.
     */
    public int selected = 0;
    public List<DrawableItem> items;

    public final class ColorViewHolder extends RecyclerView.ViewHolder {


        public FrameLayout colorButton;
        public ImageView selectionOverlay;

        public ColorViewHolder(View view) {
            super(view);

            colorButton = (FrameLayout) view.findViewById(R.id.btnColor);
            selectionOverlay = (ImageView) view.findViewById(R.id.layoutSelection);
        }
    }

    public ColorAdapter(List<DrawableItem> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_my_rv_gradient, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        DrawableItem item = items.get(position);

        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;

        // The background is set on every bind, so a recycled holder never keeps the previous row's
        // swatch.
        colorViewHolder.colorButton.setBackground(item.drawable);

        if (position == 0) {
            colorViewHolder.colorButton.setForeground(context.getResources().getDrawable(R.drawable.ic_normal));
        } else if (position == 1) {
            colorViewHolder.colorButton.setForeground(context.getResources().getDrawable(R.drawable.color));
        } else {
            int[] materialColors = context.getResources().getIntArray(R.array.material_colors);
            if (position < materialColors.length) {
                // mutate() gives this wrapped background its own drawable state, so the tint does
                // not spread to other drawables loaded from the same resource. Example: with a
                // ten-entry array, position 3 is tinted materialColors[3], while a position at or
                // past the array length gets no new foreground and keeps whatever foreground the
                // view already had.
                Drawable tinted = DrawableCompat.wrap(colorViewHolder.colorButton.getBackground()).mutate();
                tinted.setTint(materialColors[position]);

                colorViewHolder.colorButton.setForeground(tinted);
            }

        }


        // Positions 0 and 1 are actions, not colors, so they never show the check mark, even right
        // after a tap.
        if (selected == position && selected > 1) {
            colorViewHolder.selectionOverlay.setImageDrawable(context.getResources().getDrawable(R.drawable.check_circle));
        } else {
            colorViewHolder.selectionOverlay.setImageDrawable(context.getResources().getDrawable(R.drawable.transparent));
        }


        colorViewHolder.colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selected = position;
                // Rebinding every row is what clears the old check mark. It happens before the
                // action, so tapping position 1 and then cancelling the dialog still clears the
                // previous highlight.
                notifyDataSetChanged();
                // listener must be a ColorSwatchCallback, or this cast throws ClassCastException.
                ColorSwatchCallback callback = (ColorSwatchCallback) listener;
                if (position == 0) {
                    callback.activity.puzzleView.setBackgroundColor(Color.WHITE);
                } else if (position == 1) {
                    // Position 1 opens a color wheel dialog for a custom background color
                    PuzzleActivity activity = callback.activity;
                    ColorPickerDialogBuilder colorDialog = new ColorPickerDialogBuilder(activity);
                    colorDialog.alertBuilder.setTitle("Choose Background Color");
                    // The wheel's first initial color is white, the same color that position 0
                    // resets to.
                    colorDialog.initialColors[0] = Color.WHITE;
                    ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(2);
                    colorDialog.pickerView.setRenderer(renderer);
                    colorDialog.pickerView.setDensity(12);
                    NoOpColorChangedListener colorChangedListener = new NoOpColorChangedListener();
                    colorDialog.pickerView.changeListeners.add(colorChangedListener);
                    // The picked color reaches the activity only through BackgroundColorListener,
                    // which ColorConfirmListener wraps on the ok button.
                    BackgroundColorListener colorSelectedListener = new BackgroundColorListener(activity);
                    AlertDialog.Builder dialogBuilder = colorDialog.alertBuilder;
                    ColorConfirmListener positiveListener = new ColorConfirmListener(colorDialog, colorSelectedListener);
                    dialogBuilder.setPositiveButton("ok", positiveListener);
                    EmptyDialogClickListener negativeListener = new EmptyDialogClickListener();
                    dialogBuilder.setNegativeButton("cancel", negativeListener);
                    colorDialog.build().show();
                } else {
                    PuzzleActivity activity = callback.activity;
                    // colors needs an entry for every tappable position, or this throws
                    // ArrayIndexOutOfBoundsException.
                    activity.puzzleView.setBackgroundColor(activity.colors[position]);
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
