/*
 * Builds a fixed strip of effect thumbnails from drawable resources and reports the tapped index
 * to an EffectListener. Position 0 is a plain white tile with the ic_normal icon. Every other row
 * draws its effect image over a bg_effect background, and the selected non-zero row gets a check
 * mark. A tap stores the position in selected, rebinds all rows so the check mark moves, and then
 * calls the listener, so listener must be set before the first tap or the tap throws
 * NullPointerException.
 */
package app.collage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import model.DrawableItem;
import ui.ViewInflater;

import java.util.ArrayList;

public final class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface EffectListener {

        /**
         * Receives the list index, not an effect number; callers must map indices using the order
         * built in the constructor.
         */
        void onEffectSelected(int position);
    }

    public Context context;
    /**
     * Raw list of DrawableItem; onBindViewHolder casts each entry back, so anything else added
     * here breaks binding.
     */
    public ArrayList items;
    public EffectListener listener;
    /**
     * 0 means the plain tile, which never shows a check mark.
     */
    public int selected = 0;

    public final class EffectViewHolder extends RecyclerView.ViewHolder {



        public FrameLayout effectButton;
        public ImageView selectionOverlay;

        public EffectViewHolder(View view) {
            super(view);

            effectButton = (FrameLayout) view.findViewById(R.id.btnColor);
            selectionOverlay = (ImageView) view.findViewById(R.id.layoutSelection);
        }
    }

    public EffectAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
        // Index 0 is the no-effect tile; onBindViewHolder never draws this drawable and uses
        // ic_normal directly instead.
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.ic_normal)));

        // Indices 1 to 31 hold effect1 to effect31. There is no effect32 entry, so indices 32 to
        // 34 hold effect33 to effect35, for 35 items in all. Example: tapping index 32 reports 32
        // to the listener, but the tile shown is effect33.
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect1)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect2)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect3)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect4)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect5)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect6)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect7)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect8)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect9)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect10)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect11)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect12)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect13)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect14)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect15)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect16)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect17)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect18)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect19)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect20)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect21)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect22)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect23)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect24)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect25)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect26)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect27)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect28)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect29)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect30)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect31)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect33)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect34)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.effect35)));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ViewInflater.inflate(parent, R.layout.item_my_rv_gradient, parent, false);

        return new EffectAdapter.EffectViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Read for every position but used only for non-zero rows.
        final DrawableItem item = (DrawableItem) items.get(position);

        final EffectAdapter.EffectViewHolder effectViewHolder = (EffectAdapter.EffectViewHolder) viewHolder;
        // Both the background and the foreground are reset on each bind, so a recycled holder
        // never keeps another row's look.
        if (position == 0) {
            effectViewHolder.effectButton.setBackgroundColor(context.getResources().getColor(R.color.white));
            effectViewHolder.effectButton.setForeground(this.context.getResources().getDrawable(R.drawable.ic_normal));
        } else {
            effectViewHolder.effectButton.setBackground(this.context.getResources().getDrawable(R.drawable.bg_effect));
            effectViewHolder.effectButton.setForeground(item.drawable);

        }

        // Only the selected row gets check_circle; all others get the transparent drawable, which
        // erases any mark left on a recycled holder.
        if (this.selected == position && this.selected != 0) {
            effectViewHolder.selectionOverlay.setImageDrawable(this.context.getResources().getDrawable(R.drawable.check_circle));
        } else {
            effectViewHolder.selectionOverlay.setImageDrawable(this.context.getResources().getDrawable(R.drawable.transparent));
        }


        effectViewHolder.effectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This is the position captured at bind time. It stays valid because the
                // constructor fills items once and nothing shown here changes it.
                EffectAdapter.this.selected = position;
                // The full rebind moves the check mark before the listener runs, so the strip
                // updates even if the listener is slow or throws.
                EffectAdapter.this.notifyDataSetChanged();
                EffectAdapter.this.listener.onEffectSelected(position);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
