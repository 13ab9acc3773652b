package app.collage.adapters;

import android.view.View;

public final class FontClickListener implements View.OnClickListener {

    /**
     * Adapter that owns the clicked item
     */
    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = this.position;
        // Rebinding every row clears the highlight from the previously selected row, not just the
        // clicked one.
        adapter.notifyDataSetChanged();
        FontAdapter.FontSelectListener selectListener = adapter.listener;
        // The text editor's listener previews the row's typeface on the typed text.
        selectListener.onItemSelected(adapter.fonts.get(position).typeface);
    }
}
