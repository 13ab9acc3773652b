/*
 * Loads the background picker items off the main thread, then wires the background list, its tap
 * listener and the done and close buttons on the handler's thread. run() fills
 * activity.backgroundImageItems before it posts the UI block, so the list is loaded before any tap
 * can index it. A tapped item's drawable replaces the blur view's image. That image is rescaled to
 * the view's current size, copied to the blur source view and blurred again through applyBlur.
 * Both buttons only hide the tool layouts and show the main tool list again.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.WallpaperAdapter;
import loader.PickerItemLoader;

public final class BackgroundImagesSetupTask implements Runnable {

    public final MyEditorActivity activity;
    /**
     * The editor's tool menu passes a handler on the main looper, and the posted block touches
     * views, so it must run there.
     */
    public final Handler handler;

    public BackgroundImagesSetupTask(MyEditorActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // backgroundImageItems is filled here. The listener below indexes it by the tapped
        // position.
        PickerItemLoader.loadBackgrounds(activity.backgroundImageItems, activity.getApplicationContext());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // The adapter is built only when backgroundSetupCount is 0, on the first setup. Later
                // runs reuse it, and the counter only grows.
                if (BackgroundImagesSetupTask.this.activity.backgroundSetupCount == 0) {
                    BackgroundImagesSetupTask.this.activity.wallpaperAdapter =
                            new WallpaperAdapter(BackgroundImagesSetupTask.this.activity.getApplicationContext());
                }
                BackgroundImagesSetupTask.this.activity.backgroundSetupCount++;
                // Fixed size tells the RecyclerView that changes to its items do not change its
                // own size, which spares it a full relayout on updates.
                BackgroundImagesSetupTask.this.activity.bgImagesList.setHasFixedSize(true);
                activity.bgImagesList.setAdapter(activity.wallpaperAdapter);
                BackgroundImagesSetupTask.this.activity.wallpaperAdapter.notifyDataSetChanged();
                // Each run replaces the listener, so only the latest setup handles taps.
                BackgroundImagesSetupTask.this.activity.wallpaperAdapter.listener =
                        new app.collage.adapter.WallpaperAdapter.WallpaperListener() {
                            @Override
                            public final void onWallpaperSelected(int position) {
                                // Position 0 takes the first preview's image instead of a list
                                // item. A null firstImageView, or a null item drawable at another
                                // position, leaves the blur view's image as it was.
                                if (position == 0) {
                                    ImageView firstImage = BackgroundImagesSetupTask.this.activity.firstImageView;
                                    if (firstImage != null) {
                                        BackgroundImagesSetupTask.this.activity.blurImageView.setImageDrawable(firstImage.getDrawable());
                                    }
                                } else if (BackgroundImagesSetupTask.this.activity.backgroundImageItems.get(position).drawable != null) {
                                    BackgroundImagesSetupTask.this.activity.blurImageView.setImageDrawable(
                                            BackgroundImagesSetupTask.this.activity.backgroundImageItems.get(position).drawable);
                                }
                                ImageView blurView = BackgroundImagesSetupTask.this.activity.blurImageView;
                                if (blurView != null) {
                                    // The cast requires the blur view to hold a BitmapDrawable.
                                    // The scale target is the view's current pixel size, so the
                                    // view must already be laid out with nonzero width and height,
                                    // because createScaledBitmap rejects zero sizes.
                                    Bitmap bitmap = Bitmap.createScaledBitmap(
                                            ((BitmapDrawable) blurView.getDrawable()).getBitmap(),
                                            BackgroundImagesSetupTask.this.activity.blurImageView.getWidth(),
                                            BackgroundImagesSetupTask.this.activity.blurImageView.getHeight(),
                                            true);
                                    BackgroundImagesSetupTask.this.activity.blurImageView.setImageBitmap(bitmap);
                                    BackgroundImagesSetupTask.this.activity.blurSourceView.setImageBitmap(bitmap);
                                    // Progress 25 is passed as it is, and any other level is
                                    // passed one higher. For example, progress 10 calls
                                    // applyBlur(11) and progress 25 calls applyBlur(25).
                                    if (BackgroundImagesSetupTask.this.activity.blurSeekBar.getProgress() == 25) {
                                        BackgroundImagesSetupTask.this.activity.applyBlur(BackgroundImagesSetupTask.this.activity.blurSeekBar.getProgress());
                                    } else {
                                        BackgroundImagesSetupTask.this.activity.applyBlur(BackgroundImagesSetupTask.this.activity.blurSeekBar.getProgress() + 1);
                                    }
                                }
                            }
                        };
                // Done and close run the same steps, so a background picked by a tap stays in
                // place either way.
                BackgroundImagesSetupTask.this.activity.findViewById(R.id.ivDoneBgImages)
                        .setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public final void onClick(android.view.View view) {
                                BackgroundImagesSetupTask.this.activity.hideAllLayouts();
                                BackgroundImagesSetupTask.this.activity.mainToolList.setVisibility(View.VISIBLE);
                            }
                        });
                BackgroundImagesSetupTask.this.activity.findViewById(R.id.ivCloseBgImages)
                        .setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public final void onClick(android.view.View view) {
                                BackgroundImagesSetupTask.this.activity.hideAllLayouts();
                                BackgroundImagesSetupTask.this.activity.mainToolList.setVisibility(View.VISIBLE);
                            }
                        });
            }
        });
    }
}
