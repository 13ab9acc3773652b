/*
 * Lists mirror-layout tiles and, when one is clicked, marks it and drives a MyMirrorActivity
 * directly. It sets the activity's layoutMode and orientation, then calls applyMirrorLayout with a
 * bitmap, five integer arguments and four sizes fixed for that position. The activity is reached
 * through the listener field, cast to MirrorPickerListener, not through a callback method.
 * Positions 0 to 4 use sourceBitmap with orientation 0, positions 5 to 10 use orientation 1 with
 * half-width sizes, and positions 11 to 16 use mergedBitmap. Any higher position falls back to
 * case 0's call.
 */
package app.collage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.ads.MirrorPickerListener;
import ui.ViewInflater;
import model.DrawableItem;

import java.util.List;

/**
 * Adapter for mirror layouts. A click maps its position to one fixed applyMirrorLayout call on the
 * activity, so the order of items must match the switch cases.
 */
public final class MirrorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<DrawableItem> items;


    /**
     * Starts at 0. Row 0 has no exemption here as it does in FrameAdapter, so the first row shows
     * the check mark before any click.
     */
    public int selectedPosition = 0;

    /**
     * OnMirrorSelectedListener declares no methods. This field is only the carrier for the object
     * the click handler casts to reach the activity.
     */
    public OnMirrorSelectedListener listener;

    /**
     * Stores the list as given. Its order must line up with the switch cases, because the position
     * alone picks the layout.
     */
    public MirrorAdapter(List<DrawableItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as FrameAdapter, so the holder looks up the same two ids.
        View view = ViewInflater.inflate(parent, R.layout.item_my_rv_gradient, parent, false);
        return new MirrorAdapter.MirrorViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        DrawableItem item = this.items.get(position);
        ((MirrorAdapter.MirrorViewHolder)holder).colorView.setForeground(item.drawable);

        // For selectedPosition 2, row 2 gets check_circle and every other row, row 0 included,
        // gets transparent.
        if (this.selectedPosition == position) {
            ((MirrorAdapter.MirrorViewHolder)holder).selectionView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.check_circle));
        } else {
            ((MirrorAdapter.MirrorViewHolder)holder).selectionView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.transparent));
        }

        ((MirrorAdapter.MirrorViewHolder)holder).colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The selection is stored and a rebind is queued before the switch runs, so the
                // check mark moves whichever case is taken.
                selectedPosition = position;
                notifyDataSetChanged();
                // listener must hold a MirrorPickerListener or this cast throws a
                // ClassCastException. A null value passes the cast but fails when activity is
                // read.
                MirrorPickerListener callback = (MirrorPickerListener) listener;

                // Each position picks a mirror layout for the activity's image
                switch (position) {
                    // Cases 0 to 4 set orientation 0 and work on sourceBitmap. Cases 0 and 1 and
                    // the default pass imagesLayout's width for all four size arguments.
                    case 0: {
                        // Every case reads the activity fresh from the callback and writes
                        // layoutMode and orientation before calling applyMirrorLayout, so anything
                        // reading those fields during the call sees the new values. orientation
                        // always equals the call's second argument. layoutMode is "normal" exactly
                        // when sourceBitmap is passed and "merged" exactly when mergedBitmap is
                        // passed.
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 0;
                        // The width is read from imagesLayout at click time, so it follows the
                        // view's current layout rather than screenWidth.
                        activity.applyMirrorLayout(activity.sourceBitmap, 0, 1, -1, 0, 0, activity.imagesLayout.getWidth(),
                                activity.imagesLayout.getWidth(), activity.imagesLayout.getWidth(), activity.imagesLayout.getWidth());
                        break;
                    }
                    // Cases 0 to 3 differ only in the third and fourth arguments, which run
                    // through the pairs (1, -1), (-1, 1), (1, 1) and (-1, -1) in that order. Cases
                    // 5 to 8 repeat that sequence with orientation 1.
                    case 1: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 0;
                        // getWidth returns 0 until imagesLayout has been laid out, so a click
                        // before the first layout pass gives 0 for all four sizes.
                        activity.applyMirrorLayout(activity.sourceBitmap, 0, -1, 1, 0, 0, activity.imagesLayout.getWidth(),
                                activity.imagesLayout.getWidth(), activity.imagesLayout.getWidth(), activity.imagesLayout.getWidth());
                        break;
                    }
                    // Cases 2 to 4 pass screenWidth for all four size arguments. Case 4 repeats case
                    // 2's arguments with 180 in the sixth argument.
                    case 2: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 0;
                        // Unlike cases 0 and 1, the size comes from the activity's screenWidth
                        // field, so it does not depend on imagesLayout having been laid out.
                        int size = activity.screenWidth;
                        activity.applyMirrorLayout(activity.sourceBitmap, 0, 1, 1, 0, 0, size, size, size, size);
                        break;
                    }
                    case 3: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 0;
                        int size = activity.screenWidth;
                        activity.applyMirrorLayout(activity.sourceBitmap, 0, -1, -1, 0, 0, size, size, size, size);
                        break;
                    }
                    case 4: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 0;
                        int size = activity.screenWidth;
                        activity.applyMirrorLayout(activity.sourceBitmap, 0, 1, 1, 0, 180, size, size, size, size);
                        break;
                    }
                    // From case 5 on, orientation is 1, and the second and fourth size arguments
                    // are half of screenWidth. Integer division rounds the half down: an screenWidth
                    // of 1001 gives 500.
                    case 5: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        // With a screenWidth of 1080, half is 540, and the four sizes passed are
                        // 1080, 540, 1080, 540.
                        int half = size / 2;
                        activity.applyMirrorLayout(activity.sourceBitmap, 1, 1, -1, 0, 0, size, half, size, half);
                        break;
                    }
                    case 6: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        int half = size / 2;
                        activity.applyMirrorLayout(activity.sourceBitmap, 1, -1, 1, 0, 0, size, half, size, half);
                        break;
                    }
                    case 7: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        int half = size / 2;
                        activity.applyMirrorLayout(activity.sourceBitmap, 1, 1, 1, 0, 0, size, half, size, half);
                        break;
                    }
                    case 8: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        int half = size / 2;
                        activity.applyMirrorLayout(activity.sourceBitmap, 1, -1, -1, 0, 0, size, half, size, half);
                        break;
                    }
                    // Cases 9 and 10 both use the pair (1, 1). Case 9 puts 180 in the sixth
                    // argument and case 10 puts it in the fifth, with the other of the two left at
                    // 0.
                    case 9: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        int half = size / 2;
                        activity.applyMirrorLayout(activity.sourceBitmap, 1, 1, 1, 0, 180, size, half, size, half);
                        break;
                    }
                    case 10: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        int half = size / 2;
                        activity.applyMirrorLayout(activity.sourceBitmap, 1, 1, 1, 180, 0, size, half, size, half);
                        break;
                    }
                    // Cases 11 to 16 switch to mergedBitmap and layoutMode "merged". Their argument
                    // sets repeat those of cases 7, 8, 5, 6, 9 and 10, in that order.
                    case 11: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "merged";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        int half = size / 2;
                        // mergedBitmap is read from the activity at click time, just as
                        // sourceBitmap is in the other cases. This adapter neither builds nor
                        // changes either bitmap.
                        activity.applyMirrorLayout(activity.mergedBitmap, 1, 1, 1, 0, 0, size, half, size, half);
                        break;
                    }
                    case 12: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "merged";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        int half = size / 2;
                        activity.applyMirrorLayout(activity.mergedBitmap, 1, -1, -1, 0, 0, size, half, size, half);
                        break;
                    }
                    case 13: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "merged";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        int half = size / 2;
                        activity.applyMirrorLayout(activity.mergedBitmap, 1, 1, -1, 0, 0, size, half, size, half);
                        break;
                    }
                    case 14: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "merged";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        int half = size / 2;
                        activity.applyMirrorLayout(activity.mergedBitmap, 1, -1, 1, 0, 0, size, half, size, half);
                        break;
                    }
                    case 15: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "merged";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        int half = size / 2;
                        activity.applyMirrorLayout(activity.mergedBitmap, 1, 1, 1, 0, 180, size, half, size, half);
                        break;
                    }
                    case 16: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "merged";
                        activity.orientation = 1;
                        int size = activity.screenWidth;
                        int half = size / 2;
                        activity.applyMirrorLayout(activity.mergedBitmap, 1, 1, 1, 180, 0, size, half, size, half);
                        break;
                    }
                    // Reached by any position above 16, which can happen only if items holds more
                    // than 17 entries. It repeats case 0 exactly, including taking its sizes from
                    // imagesLayout.
                    default: {
                        MyMirrorActivity activity = callback.activity;
                        activity.layoutMode = "normal";
                        activity.orientation = 0;
                        activity.applyMirrorLayout(activity.sourceBitmap, 0, 1, -1, 0, 0, activity.imagesLayout.getWidth(),
                                activity.imagesLayout.getWidth(), activity.imagesLayout.getWidth(), activity.imagesLayout.getWidth());
                        break;
                    }
                }
            }
        });
    }


    /**
     * Declares no methods, so it only gives the listener field a type. Every effect of a click
     * comes from the switch acting on the activity.
     */
    public interface OnMirrorSelectedListener {

    }

    public final class MirrorViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout colorView;
        public ImageView selectionView;

        public MirrorViewHolder(View view) {
            super(view);
            // These casts throw a ClassCastException if the layout gives these ids other view
            // types.
            this.colorView = (FrameLayout)view.findViewById(R.id.btnColor);
            this.selectionView = (ImageView)view.findViewById(R.id.layoutSelection);
        }
    }
}
