/*
 * Handles touches on one gallery grid cell, bound to its adapter and cell position. A finger lift
 * first closes the adapter's popup if it is flagged as showing. Only when no popup is flagged does
 * the lift count as a pick: it reaches the picker activity through the adapter's listener and, by
 * the configured maximum count, either opens the camera or adds or swaps a selected image. A
 * cancelled gesture also closes a flagged popup. Returning false leaves the touch unconsumed for
 * other handlers.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import picker.GalleryItem;

public final class GalleryTouchListener implements View.OnTouchListener {
    public final GalleryAdapter adapter;
    public final int position;

    public GalleryTouchListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // A lift that only closes the popup is not treated as a pick.
            if (this.adapter.popupShowing) {
                if (this.adapter.popup.isShowing()) {
                    this.adapter.popup.dismiss();
                }
                this.adapter.popupShowing = false;
            } else {
                GalleryAdapter.ItemClickListener itemClickListener = this.adapter.listener;
                // The cast works only with the GalleryItemClickListener that loadGallery installs;
                // any exception from here on is printed and swallowed, so a failed pick leaves the
                // selection unchanged.
                MyImagePickerActivity.GalleryItemClickListener galleryItemClickListener = (MyImagePickerActivity.GalleryItemClickListener) itemClickListener;
                try {
                    Uri uri = ((GalleryItem) galleryItemClickListener.activity.imageList.get(position)).uri;
                    int maxCount = MyImagePickerActivity.selectionConfig.maxCount;
                    if (maxCount == 9) {
                        // Position 0 is the camera tile that queryImages always puts first, so it
                        // opens the camera instead of being selected.
                        if (position == 0) {
                            galleryItemClickListener.activity.checkCameraPermission();
                        } else {
                            MyImagePickerActivity.instance.addImage(uri);
                        }
                    } else if (maxCount == 1) {
                        if (position == 0) {
                            galleryItemClickListener.activity.checkCameraPermission();
                        } else {
                            // With a maximum of 1 the earlier pick, remembered in lastCameraUri,
                            // is removed before the new one is added, so at most one image stays
                            // selected.
                            Uri previousUri = galleryItemClickListener.activity.lastCameraUri;
                            if (previousUri != null) {
                                MyImagePickerActivity.instance.removeImage(previousUri);
                                MyImagePickerActivity.instance.addImage(uri);
                                galleryItemClickListener.activity.lastCameraUri = uri;
                            } else {
                                MyImagePickerActivity.instance.addImage(uri);
                                galleryItemClickListener.activity.lastCameraUri = uri;
                            }
                        }
                    }
                    // The grid is redrawn for every maximum count, including values other than 9
                    // and 1, which select nothing.
                    RecyclerView.Adapter<?> currentAdapter = MyImagePickerActivity.galleryAdapter;
                    if (currentAdapter != null) {
                        currentAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Only closes a flagged popup; a cancelled gesture never selects.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL && this.adapter.popupShowing) {
            if (this.adapter.popup.isShowing()) {
                this.adapter.popup.dismiss();
            }
            this.adapter.popupShowing = false;
        }
        return false;
    }
}
