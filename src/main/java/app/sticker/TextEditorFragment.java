/*
 * Runs the screen where the user types sticker text and picks its colour and font, then turns that
 * text into a sized TextSticker. onCreateView inflates the layout, loads a banner ad, opens the
 * keyboard and wires four buttons. The colour picker writes into editText and textColor, and the
 * font dialog, filled by FontListLoader, writes into previewText. Done reads those three to build
 * the sticker, shrinks or cuts its text to fit, publishes it through the activity-scoped view
 * model and resets them. Back leaves without publishing.
 */
package app.sticker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.editor.EmptyDialogClickListener;

import com.flask.colorpicker.builder.ColorConfirmListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.google.android.gms.ads.AdView;
import model.FontItem;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextEditorFragment extends Fragment {
    /**
     * The text colour, red at first. Carried into the sticker's paint on Done, and updated by
     * ColorSelectionListener.
     */
    public int textColor = Color.RED;
    /**
     * Shared with FontListLoader, which rebuilds it on a worker thread at every font dialog
     * opening and hands it to the dialog's adapter.
     */
    public ArrayList<FontItem> fontList = new ArrayList<>();
    /**
     * Assigned in onCreateView; Done posts each finished sticker to its stickerData.
     */
    public ImageViewModel viewModel;

    /**
     * Closes the soft keyboard attached to the given field's window; every button calls it first
     * so the keyboard does not stay over a dialog or the next screen.
     */
    public final void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Created in code rather than found in the layout; it holds the typeface picked in the font
     * dialog, which Yes copies to editText and Done copies to the sticker.
     */
    public TextView previewText;
    /**
     * The field whose text becomes the sticker; colour and font choices are applied to it as a
     * live preview.
     */
    public EditText editText;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_text, container, false);
        // Scoped to the activity, so other screens of the same activity get this instance and can
        // observe stickerData.
        viewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
        AdView adView = root.findViewById(R.id.adView);
        RelativeLayout ads = root.findViewById(R.id.ads);
        MyApplication.adManager.loadBanner(adView, ads);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard up on entry so typing can start without a tap; editText takes focus
        // below.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        previewText = new TextView(getContext());

        previewText.setTextColor(Color.RED);
        Typeface font = Typeface.defaultFromStyle(Typeface.NORMAL);
        previewText.setTypeface(font);

        editText = root.findViewById(R.id.etText);
        editText.setText("");
        editText.requestFocus();

        root.findViewById(R.id.btnTextColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard(editText);


                ColorPickerDialogBuilder colorPicker =
                        new ColorPickerDialogBuilder(getContext());
                colorPicker.alertBuilder.setTitle("Choose Text Color");
                // The wheel opens at white, whatever textColor currently holds.
                colorPicker.initialColors[0] = Color.WHITE;
                colorPicker.pickerView.setRenderer(ColorWheelRendererBuilder.getRenderer(2));

                colorPicker
                        .pickerView.setDensity(12);

                colorPicker.pickerView.changeListeners.add(new NoOpDialogListener());

                // ColorSelectionListener, wrapped here with the picker, is what sets editText's
                // colour and textColor; previewText's colour stays red.
                colorPicker.alertBuilder.setPositiveButton("ok",
                        new ColorConfirmListener(colorPicker, new ColorSelectionListener(TextEditorFragment.this)));
                colorPicker.alertBuilder.setNegativeButton("cancel", new EmptyDialogClickListener());
                colorPicker.build().show();


            }
        });

        root.findViewById(R.id.btnFont).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard(editText);



                // The visible display frame is the window area not covered by system decorations,
                // and its width becomes the dialog view's minimum width; for a frame 1080 px wide
                // the minimum is 1080 px.
                Rect bounds = new Rect();
                Window window = getActivity().getWindow();
                window.getDecorView()
                        .getWindowVisibleDisplayFrame(bounds);


                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppBottomSheetDialogTheme);


                LayoutInflater dialogInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = dialogInflater.inflate(R.layout.fonts_dialog, null, false);
                dialogView.setMinimumWidth((int) (bounds.width() * 1f));
                window.setGravity(Gravity.CENTER);
                builder.setView(dialogView);


                RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerViewFont);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                // A new single-thread executor is made per opening; shutdown right after execute
                // lets the queued loader finish while refusing further tasks, so the thread ends
                // once loading is done.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());

                // Loading starts before the dialog is built, and the adapter only arrives after
                // this click handler returns, so the dialog first shows an empty list.
                executor.execute(new FontListLoader(
                        TextEditorFragment.this, handler, recyclerView));
                executor.shutdown();


                Dialog dialog = builder.create();
                // Yes applies previewText's typeface and closes; No only closes, but a font
                // already tapped in the list has already been copied to editText.
                dialogView.findViewById(R.id.btnYes).setOnClickListener(new FontApplyListener(TextEditorFragment.this, dialog));
                dialogView.findViewById(R.id.btnNo).setOnClickListener(new DismissDialogListener(dialog));
                // Not cancelable, so only the Yes and No buttons close the dialog.
                dialog.setCancelable(false);
                dialog.show();

            }
        });


        root.findViewById(R.id.buttonDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard(editText);
                // Empty text makes no sticker and just leaves the screen; whitespace-only text is
                // not empty here and does produce one.
                if (editText.getText().toString().equals("")) {
                    getActivity().onBackPressed();
                } else {
                    // The sticker takes its font from previewText, which any tap in the font list
                    // sets, even if the dialog was then closed with No.
                    TextSticker textSticker = new TextSticker(getContext());
                    textSticker.text = editText.getText().toString();
                    textSticker.textPaint.setColor(textColor);
                    textSticker.textPaint.setTypeface(previewText.getTypeface());

                    // shrink the font until the text fits the sticker bounds, ellipsizing if it still doesn't
                    int availableHeight = textSticker.textRect.height();
                    int availableWidth = textSticker.textRect.width();
                    String text = textSticker.text;
                    // Fitting is skipped for empty text, a zero-size textRect or a maxTextSize of
                    // zero or less; textSize and staticLayout are then left untouched here.
                    if (text != null && text.length() > 0 && availableHeight > 0 && availableWidth > 0) {
                        float targetTextSize = textSticker.maxTextSize;
                        if (!(targetTextSize <= 0.0F)) {
                            int textHeight;
                            // Steps down by 2 from maxTextSize, clamped at minTextSize; with max
                            // 20 and min 5 the sizes run 20, 18, …, 6, 5, and the loop stops at
                            // the first size that fits or after trying 5.
                            for (textHeight = textSticker.getTextHeight(text, availableWidth, targetTextSize);
                                 textHeight > availableHeight;
                                 textHeight = textSticker.getTextHeight(text, availableWidth, targetTextSize)) {
                                float minTextSize = textSticker.minTextSize;
                                if (!(targetTextSize > minTextSize)) {
                                    break;
                                }
                                targetTextSize = Math.max(targetTextSize - 2.0F, minTextSize);
                            }
                            // Still being too tall at minTextSize is the only case that cuts the
                            // text.
                            if (targetTextSize == textSticker.minTextSize && textHeight > availableHeight) {
                                TextPaint paint = new TextPaint(textSticker.textPaint);
                                paint.setTextSize(targetTextSize);
                                // Laid out at the final size and the textRect width to find where
                                // the visible height ends.
                                StaticLayout layout = new StaticLayout(text, paint, availableWidth,
                                        Layout.Alignment.ALIGN_NORMAL, textSticker.lineSpacingMultiplier, 0.0F, false);
                                if (layout.getLineCount() > 0) {
                                    int lastLine = layout.getLineForVertical(availableHeight) - 1;
                                    if (lastLine >= 0) {
                                        int lineStart = layout.getLineStart(lastLine);
                                        int lineEnd = layout.getLineEnd(lastLine);
                                        float lineWidth = layout.getLineWidth(lastLine);
                                        float ellipsisWidth = paint.measureText("\u2026");
                                        // Drops characters from that line's end until the
                                        // remaining part plus an ellipsis fits the width, and
                                        // everything after that line is discarded.
                                        while (availableWidth < lineWidth + ellipsisWidth) {
                                            lineEnd--;
                                            lineWidth = paint.measureText(text.subSequence(lineStart, lineEnd).toString());
                                        }
                                        textSticker.text = text.subSequence(0, lineEnd) + "\u2026";
                                    }
                                }
                            }
                            // The final size is written back, and the layout is rebuilt from the
                            // possibly shortened text with padding included, unlike the measuring
                            // layout.
                            textSticker.textPaint.setTextSize(targetTextSize);
                            textSticker.staticLayout = new StaticLayout(textSticker.text, textSticker.textPaint,
                                    textSticker.textRect.width(), textSticker.alignment, textSticker.lineSpacingMultiplier,
                                    0.0F, true);
                        }
                    }

                    viewModel.stickerData.setValue(textSticker);
                    // Resets text, colours and typefaces to red and the normal default font, so
                    // the next use of this screen does not reuse the last choices.
                    editText.setText("");
                    editText.setTextColor(Color.RED);
                    Typeface font = Typeface.defaultFromStyle(Typeface.NORMAL);
                    editText.setTypeface(font);

                    textColor = Color.RED;
                    previewText.setTextColor(Color.RED);
                    Typeface previewFont = Typeface.defaultFromStyle(Typeface.NORMAL);
                    previewText.setTypeface(previewFont);
                    getActivity().onBackPressed();
                }
            }
        });


        // Leaves without publishing; the typed text and chosen colour and font stay in the fields.
        root.findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(editText);
                getActivity().onBackPressed();
            }
        });
        return root;


    }




}
