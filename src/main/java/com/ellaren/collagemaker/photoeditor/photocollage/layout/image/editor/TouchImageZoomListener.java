/*
 * Keeps zoom in step with movement: whenever the TouchImageView reports a move, this listener
 * calls setZoom on that same view, passing the view itself.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

public final class TouchImageZoomListener implements TouchImageView.OnTouchImageViewListener {
    public final TouchImageView touchImageView;

    public TouchImageZoomListener(TouchImageView touchImageView) {
        this.touchImageView = touchImageView;
    }

    @Override
    public final void onMove() {
        this.touchImageView.setZoom(this.touchImageView);
    }
}
