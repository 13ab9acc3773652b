/*
 * Replaces ScriptIntrinsicBlur under Robolectric with a box blur done in Java that runs along rows
 * only. setRadius and setInput just record their arguments. forEach then reads the bitmaps behind
 * the input and output allocations through their mBitmap fields and writes each output pixel as
 * the mean of its row neighbours within the radius. Tests enable it with @Config(shadows =
 * BlurHost.class).
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the device's part for RenderScript's blur (Robolectric runs no RenderScript): a box blur
 * of the input allocation's bitmap into the output allocation's bitmap.
 */
@Implements(ScriptIntrinsicBlur.class)
public class BlurHost {
    private float radius;
    private Allocation input;

    @Implementation
    protected void setRadius(float radius) {
        this.radius = radius;
    }

    @Implementation
    protected void setInput(Allocation input) {
        this.input = input;
    }

    @Implementation
    protected void forEach(Allocation output) {
        // Assumes setInput ran first and that the two bitmaps have the same size, since dst is
        // written at every coordinate of src.
        Bitmap src = ReflectionHelpers.getField(input, "mBitmap");
        Bitmap dst = ReflectionHelpers.getField(output, "mBitmap");
        // The radius is rounded, so 25f reaches 25 pixels on each side. At 0 each pixel averages
        // only itself.
        int r = Math.round(radius), w = src.getWidth(), h = src.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int red = 0, green = 0, blue = 0, n = 0;
                // The window is clipped at the row edges. At x = 0 with r = 2 it covers x 0 to 2,
                // so n = 3.
                for (int i = Math.max(0, x - r); i <= Math.min(w - 1, x + r); i++) {
                    int c = src.getPixel(i, y);
                    red += Color.red(c);
                    green += Color.green(c);
                    blue += Color.blue(c);
                    n++;
                }
                // Integer division truncates each mean, and Color.rgb drops alpha, so every output
                // pixel is opaque.
                dst.setPixel(x, y, Color.rgb(red / n, green / n, blue / n));
            }
        }
    }
}
