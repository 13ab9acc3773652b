/*
 * Plain public-field holder; PickerItemLoader gives only the background menu entries non-empty
 * names.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * One entry of a picker strip: a label and the drawable it shows or applies.
 */
public class DrawableItem {
    public String name;
    public Drawable drawable;

    public DrawableItem(String name, Drawable drawable) {
        this.name = name;
        this.drawable = drawable;
    }
}
