/*
 * Plain mutable holder pairing a row label with the Typeface used to render it.
 */
package model;

import android.graphics.Typeface;

/** A font list entry: the label shown in the row and the typeface it is drawn in. */
public class FontItem {
    public String name;
    public Typeface typeface;

    public FontItem(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }
}
