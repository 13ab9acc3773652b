/*
 * Holds the single Uri that one picker grid cell displays or stands for.
 */
package picker;

import android.net.Uri;

/** One grid cell of the picker: a photo path from MediaStore, or the camera tile's resource uri. */
public class GalleryItem {
    public Uri uri;

    public GalleryItem(Uri uri) {
        this.uri = uri;
    }
}
