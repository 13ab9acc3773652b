/*
 * Fills the text editor's font list on a background thread, then shows that list in the font
 * dialog on the main thread. The fragment starts one loader each time the font dialog opens,
 * through a single-thread executor. It passes in a main-looper handler and the dialog's list view.
 * run rebuilds the fragment's shared fontList from font files in the app assets. It then posts a
 * task that wraps the list in an adapter, whose selection callback writes the chosen typeface into
 * the fragment's preview and edit views.
 */
package app.sticker;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.collage.adapters.FontAdapter;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import model.FontItem;

public final class FontListLoader implements Runnable {

    /**
     * Owner of the shared fontList, previewText and editText, which run and the selection callback
     * write to.
     */
    public final TextEditorFragment fragment;
    /**
     * Bound to the main looper by the fragment; every view change in run goes through it, because
     * the loader itself runs on an executor thread.
     */
    public final Handler handler;
    /**
     * The list inside the font dialog's inflated view; it receives the adapter once loading ends.
     */
    public final RecyclerView recyclerView;
    // Taken on the calling thread, so the run still has it if the fragment detaches meanwhile.
    public final Activity activity;

    /**
     * Must be called while the fragment is attached, because the activity is read here rather than
     * in run; the fragment builds the loader on the main thread from a click handler.
     */
    public FontListLoader(
            TextEditorFragment fragment, Handler handler, RecyclerView recyclerView
    ) {
        this.fragment = fragment;
        this.handler = handler;
        this.recyclerView = recyclerView;
        this.activity = fragment.getActivity();
    }

    /**
     * Works in two phases: the blocking part, reading each font file from assets, happens on the
     * calling thread, and only the adapter hookup is posted to the handler. Nothing is returned;
     * the result is the filled list and the adapter set on the view.
     */
    @Override
    public final void run() {
        // Each opening of the font dialog loads the list again, so the previous entries go first.
        fragment.fontList.clear();

        // Each entry pairs the same label text from the string resources with a typeface read from
        // a .ttf file at the root of the assets, so entries differ only in how that label renders.
        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "arial.ttf")));

        // List order follows the order of these calls, so arial.ttf is at position 0 and t3.ttf at
        // position 1 in the adapter.
        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t3.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t4.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t7.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t8.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t9.ttf")));

        // createFromAsset throws a RuntimeException when a named file is absent, so renaming or
        // deleting a font file without editing its line here ends run before the adapter is
        // posted.
        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t10.ttf")));


        // To add a font, place its file in the assets and add an entry at the point in this
        // sequence where it should appear in the list.
        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t11.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t12.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t18.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t20.ttf")));

        // Creating a typeface reads and parses the font file, which is the costly step that keeps
        // this method off the main thread.
        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t21.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t25.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t27.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t28.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t29.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t30.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t31.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t32.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t33.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t34.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t35.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t37.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t38.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t39.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t40.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t41.ttf")));

        // The t-file numbers skip values; only the names listed here are loaded, whatever else the
        // assets folder holds.
        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t42.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t43.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t44.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t45.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t46.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t50.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t51.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t53.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t54.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t55.ttf")));

        // Loading happens on every dialog opening, so each typeface here is created anew every
        // time rather than kept from the previous load.
        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t56.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t57.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t59.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t60.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t61.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t62.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t64.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t68.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t69.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t70.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t73.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t75.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t76.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t77.ttf")));

        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity
                .getAssets(), "t78.ttf")));

        // Last entry: 53 fonts in all, arial.ttf followed by the t-files in increasing number
        // order.
        fragment.fontList.add(new FontItem((String) this.activity
                .getResources()
                .getText(R.string.font_text), Typeface.createFromAsset(this.activity

                .getAssets(), "t80.ttf")));
        // Posted rather than run directly because the RecyclerView and the fragment's views may
        // only be touched on the main thread; the task cannot run before the click handler that
        // started the loader returns, so the dialog is already showing, empty, when it does.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {

                // A new adapter is built on every load and is handed the fragment's list together
                // with the activity captured in the constructor.
                FontAdapter adapter = new FontAdapter(fragment.fontList, activity);
                // Replaces any adapter the view had; a freshly inflated dialog list has none.
                recyclerView.setAdapter(adapter);
                // Assigned after setAdapter but within the same main-thread task, so no tap can
                // arrive before the callback is in place.
                adapter.listener = new FontAdapter.FontSelectListener() {
                    @Override
                    public void onItemSelected(Typeface typeface) {

                        // The preview keeps the choice so that Yes and Done can read it; copying
                        // it to editText as well shows the font in the editor at once, before Yes
                        // is pressed.
                        fragment.previewText.setTypeface(typeface);
                        fragment.editText.setTypeface(fragment.previewText.getTypeface());
                    }
                };
            }
        });
    }
}
