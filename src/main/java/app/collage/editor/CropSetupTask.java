/*
 * Prepares the crop panel of the collage editor. run loads the aspect-ratio items into the
 * activity's list, then posts the UI work to the handler: building the ratio adapter, attaching it
 * to the crop RecyclerView, showing the selected bitmap in the crop view, and wiring the ratio,
 * done and close controls. Done passes the cropped image to the puzzle view's replace and restores
 * the editing layouts; close only restores the layouts. An exception thrown while loading or
 * posting is printed and swallowed.
 */
package app.collage.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xiaopo.flying.puzzle.PuzzleView;

import app.collage.adapter.EditorRatioAdapter;
import loader.PickerItemLoader;

public final class CropSetupTask implements Runnable {
    public final PuzzleActivity activity;
    public final Handler handler;

    @Override
    public final void run() {
        try {
            PuzzleActivity host = this.activity;
            // This fills host.ratioItems on whatever thread runs the task; the posted runnable
            // reads that list, so loading has to finish before posting.
            PickerItemLoader.loadRatios(host.ratioItems, host.getApplicationContext());
            // Views are changed only inside this posted runnable, on the handler's thread.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    PuzzleActivity adapterHost = CropSetupTask.this.activity;
                    EditorRatioAdapter editorRatioAdapter = new EditorRatioAdapter(adapterHost.ratioItems, adapterHost.getApplicationContext());
                    adapterHost.ratioAdapter = editorRatioAdapter;

                    CropSetupTask.this.activity.rvCrop.setHasFixedSize(true);
                    PuzzleActivity recyclerHost = CropSetupTask.this.activity;
                    recyclerHost.rvCrop.setAdapter(recyclerHost.ratioAdapter);
                    // Held in a final local so the ratio listener and the done listener below act
                    // on this same crop view.
                    final CropImageView cropImageView = CropSetupTask.this.activity.findViewById(R.id.cropImageView);
                    cropImageView.setImageBitmap(CropSetupTask.this.activity.selectedBitmap);
                    CropSetupTask.this.activity.ratioAdapter.notifyDataSetChanged();
                    PuzzleActivity listenerHost = CropSetupTask.this.activity;
                    listenerHost.ratioAdapter.listener = new EditorRatioAdapter.RatioClickListener() {
                        @Override
                        public final void onRatioSelected(int position) {
                            // ratio strings have the form "x:y"
                            String[] split = CropSetupTask.this.activity.ratioItems.get(position).ratio.split(":");
                            // For "16:9" this yields ratioX 16 and ratioY 9; a string without a
                            // colon throws ArrayIndexOutOfBoundsException, and a non-numeric part
                            // throws NumberFormatException.
                            int ratioX = Integer.parseInt(split[0]);
                            int ratioY = Integer.parseInt(split[1]);
                            cropImageView.setAspectRatio(ratioX, ratioY);
                            // Locks the crop frame to the chosen ratio instead of letting it be
                            // resized freely.
                            cropImageView.setFixedAspectRatio(true);
                        }
                    };
                    listenerHost.findViewById(R.id.ivDoneCrop).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Shows the ads, piece and parent views and hides the crop layout, the
                            // same four steps the close button runs.
                            CropSetupTask.this.activity.findViewById(R.id.ads).setVisibility(View.VISIBLE);
                            CropSetupTask.this.activity.layoutCrop.setVisibility(View.GONE);
                            CropSetupTask.this.activity.layoutPiece.setVisibility(View.VISIBLE);
                            CropSetupTask.this.activity.parentView.setVisibility(View.VISIBLE);
                            PuzzleView puzzleView = CropSetupTask.this.activity.puzzleView;
                            Bitmap croppedImage = cropImageView.getCroppedImage();
                            // Using the puzzle view's resources matches its display density;
                            // anti-aliasing and filtering smooth the scaled bitmap.
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(puzzleView.getResources(), croppedImage);
                            bitmapDrawable.setAntiAlias(true);
                            bitmapDrawable.setFilterBitmap(true);
                            puzzleView.replace(bitmapDrawable);
                        }
                    });
                    CropSetupTask.this.activity.findViewById(R.id.ivCloseCrop).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Leaves the puzzle unchanged and only repeats the visibility steps of
                            // done.
                            CropSetupTask.this.activity.findViewById(R.id.ads).setVisibility(View.VISIBLE);
                            CropSetupTask.this.activity.layoutCrop.setVisibility(View.GONE);
                            CropSetupTask.this.activity.layoutPiece.setVisibility(View.VISIBLE);
                            CropSetupTask.this.activity.parentView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Catches only errors from loadRatios or post; an exception inside the posted runnable
            // or the listeners is not caught here.
            e.printStackTrace();
        }
    }

    public CropSetupTask(PuzzleActivity puzzleActivity, Handler handler) {
        this.activity = puzzleActivity;
        this.handler = handler;
    }
}
