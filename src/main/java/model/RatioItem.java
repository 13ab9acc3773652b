/*
 * Holds one ratio string, such as "16:9", from PickerItemLoader's table.
 */
package model;

/**
 * An aspect ratio written "W:H" with whole numbers, e.g. "4:3".
 */
public class RatioItem {
    public String ratio;

    public RatioItem(String ratio) {
        this.ratio = ratio;
    }
}
