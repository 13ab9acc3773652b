/*
 * Sets up the crop tool. run() loads the aspect-ratio items on the calling thread, then posts the
 * adapter, the crop view's image and the button handlers to the handler. Picking a ratio locks the
 * crop view to that ratio. Done copies the cropped image into both previews and the blur source,
 * blurs again and keeps the crop as the new originalBitmap, while close leaves every image
 * unchanged. Both buttons show the ad view and the main tool list again.
 */
package app.ads;

import android.os.Handler;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.collage.adapter.EditorRatioAdapter;
import loader.PickerItemLoader;

public final class CropSetupTask implements Runnable {

    public final MyEditorActivity activity;
    public final Handler handler;

    public CropSetupTask(MyEditorActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // ratioItems must be filled here before the adapter below reads it.
        PickerItemLoader.loadRatios(activity.ratioItems, activity.getApplicationContext());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // A new adapter is made on every run from the ratioItems just loaded.
                CropSetupTask.this.activity.ratioAdapter = new EditorRatioAdapter(CropSetupTask.this.activity.ratioItems,
                        CropSetupTask.this.activity.getApplicationContext());
                CropSetupTask.this.activity.cropList.setHasFixedSize(true);
                activity.cropList.setAdapter(activity.ratioAdapter);
                final CropImageView cropView = CropSetupTask.this.activity.findViewById(R.id.cropImageView);
                // The crop view starts from originalBitmap, which done replaces, so each crop
                // works on the result of the one before.
                cropView.setImageBitmap(CropSetupTask.this.activity.originalBitmap);
                CropSetupTask.this.activity.ratioAdapter.notifyDataSetChanged();
                CropSetupTask.this.activity.ratioAdapter.listener =
                        new app.collage.adapter.EditorRatioAdapter.RatioClickListener() {
                            @Override
                            public final void onRatioSelected(int position) {
                                // Ratio strings are read as "X:Y". For example, "4:3" gives ratioX
                                // 4 and ratioY 3. A string without a colon, or with parts that are
                                // not integers, throws here.
                                String[] ratioParts = CropSetupTask.this.activity.ratioItems.get(position).ratio.split(":");
                                int ratioX = Integer.parseInt(ratioParts[0]);
                                int ratioY = Integer.parseInt(ratioParts[1]);
                                cropView.setAspectRatio(ratioX, ratioY);
                                // Fixing the ratio keeps the crop window at that shape while the
                                // user drags or resizes it.
                                cropView.setFixedAspectRatio(true);
                            }
                        };
                CropSetupTask.this.activity.findViewById(R.id.ivDoneCrop).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View view) {
                        // This restores the ad view that was hidden when the crop tool opened.
                        CropSetupTask.this.activity.findViewById(R.id.ads).setVisibility(View.VISIBLE);
                        CropSetupTask.this.activity.hideAllLayouts();
                        CropSetupTask.this.activity.mainToolList.setVisibility(View.VISIBLE);
                        // Both previews and the blur source get the crop, and blur is applied
                        // again at the seek bar's level. originalBitmap is replaced last, so the
                        // next crop starts from this result.
                        CropSetupTask.this.activity.firstImageView.setImageBitmap(cropView.getCroppedImage());
                        CropSetupTask.this.activity.blurImageView.setImageBitmap(cropView.getCroppedImage());
                        CropSetupTask.this.activity.blurSourceView.setImageBitmap(cropView.getCroppedImage());
                        CropSetupTask.this.activity.applyBlur(CropSetupTask.this.activity.blurSeekBar.getProgress());
                        CropSetupTask.this.activity.originalBitmap = cropView.getCroppedImage();
                    }
                });
                // Close only restores the layout: the crop view's selection is not applied and
                // originalBitmap keeps its value.
                CropSetupTask.this.activity.findViewById(R.id.ivCloseCrop).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View view) {
                        CropSetupTask.this.activity.findViewById(R.id.ads).setVisibility(View.VISIBLE);
                        CropSetupTask.this.activity.hideAllLayouts();
                        CropSetupTask.this.activity.mainToolList.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }
}
