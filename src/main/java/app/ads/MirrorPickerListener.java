/*
 * Carries a MyMirrorActivity reference into the mirror-layout adapter; it overrides nothing, so it
 * compiles only while OnMirrorSelectedListener declares no abstract methods.
 */
package app.ads;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;

import app.collage.adapter.MirrorAdapter;

/**
 * Listener of the mirror-layout strip: MirrorAdapter reads the activity from it and applies the
 * tapped layout.
 */
public final class MirrorPickerListener implements MirrorAdapter.OnMirrorSelectedListener {
    public final MyMirrorActivity activity;

    public MirrorPickerListener(MyMirrorActivity activity) {
        this.activity = activity;
    }
}
