// Stands in for the colour-picker library's renderer factory (not served here).
package colorrender;

import wheel.WheelRenderer;

/** Gives the wheel style; this stand-in has one. */
public final class RendererFactory {
    private RendererFactory() {
    }

    public static WheelRenderer create(int type) {
        return new WheelRenderer();
    }
}
