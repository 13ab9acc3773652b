// Stands in for the colour-picker library's ColorWheelRendererBuilder, the renderer factory (not served here).
package com.flask.colorpicker.builder;

import com.flask.colorpicker.renderer.ColorWheelRenderer;

/** Gives the wheel style; this stand-in has one. */
public final class ColorWheelRendererBuilder {
    private ColorWheelRendererBuilder() {
    }

    /**
     * Ignores wheelType, which selects the library's renderer.
     */
    public static ColorWheelRenderer getRenderer(int wheelType) {
        return new ColorWheelRenderer();
    }
}
