/*
 * Base for drawables that animate, report whether they are ready, and jump to a given frame.
 */
package drawable.wrap;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable implements Animatable {
    public abstract boolean isReady();

    public abstract void setFrame(int frame);
}
