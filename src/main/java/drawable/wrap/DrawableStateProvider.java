/*
 * Glide resource wrapping a drawable; each get returns a new drawable made from its constant
 * state, not the wrapped instance.
 */
package drawable.wrap;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableStateProvider<T extends Drawable> implements Resource {
    public final T drawable;

    public DrawableStateProvider(T drawable) {
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        return this.drawable.getConstantState().newDrawable();
    }
}
