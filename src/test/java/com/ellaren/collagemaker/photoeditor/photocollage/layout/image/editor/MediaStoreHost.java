/*
 * Plays MediaStore's part during saves once install() has registered it. An insert maps the values
 * to a PNG path under external storage, creates its folders and returns a uri whose output stream
 * opens that file. Only insert and getType do real work; the query, delete and update methods are
 * inert.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Plays MediaStore's part for a save: an insert names a file RELATIVE_PATH/DISPLAY_NAME.png on
 * external storage (where the album and the display screen read it) and the returned uri writes it.
 */
public class MediaStoreHost extends ContentProvider {
    /**
     * Must run before the code under test inserts into MediaStore, or the insert never reaches
     * this class.
     */
    static void install() {
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // For example, RELATIVE_PATH Pictures/Collage with DISPLAY_NAME a gives
        // `<external>/Pictures/Collage/a.png`; `.png` is always appended, so a name already ending
        // in .png becomes `a.png.png`.
        final File file = new File(Environment.getExternalStorageDirectory(),
                values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/"
                        + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".png");
        // Creating the parent folders first lets the output stream open the file.
        file.getParentFile().mkdirs();
        // Masking the hash with 0x7fffffff keeps the id non-negative, so -5 becomes 2147483643;
        // the same file name always yields the same uri.
        Uri item = Uri.withAppendedPath(uri, String.valueOf(file.getName().hashCode() & 0x7fffffff));
        // The stream opens only when a caller asks for it, and the checked FileNotFoundException
        // is rethrown unchecked because the supplier cannot throw it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return item;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports image/png, matching the file extension insert always adds.
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
