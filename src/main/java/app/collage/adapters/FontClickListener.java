package app.collage.adapters;

import android.view.View;

import model.FontItem;

import app.sticker.TextEditorFragment;
import sticker.TextEditorHost.FontPanel.FontPickerListener;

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
        FontAdapter fontAdapter = adapter;
        FontAdapter.FontSelectListener selectListener = fontAdapter.listener;
        int position = this.position;
        // The selection listener must be a FontPickerListener, or this cast throws
        // ClassCastException.
        FontPickerListener pickerListener = (FontPickerListener) selectListener;
        TextEditorFragment editor = pickerListener.outer.parent.textEditor;
        // The adapter row position is used to index editor.fontList, so that list must be in the
        // same order as the adapter's fonts.
        editor.previewText.setTypeface(((FontItem) editor.fontList.get(position)).typeface);
    }
}
