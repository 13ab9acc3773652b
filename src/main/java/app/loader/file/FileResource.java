/*
 * Wraps a non-null File as a Glide Resource with size 1 and a recycle that does nothing, and get
 * returns the same File.
 */
package app.loader.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class FileResource implements Resource<File> {

    public final File data;

    public FileResource(File file) {
        Objects.requireNonNull(file, "Data must not be null");
        this.data = file;
    }

    @Override
    public final int getSize() {
        // Reports 1 whatever the file's length on disk.
        return 1;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final File get() {
        return this.data;
    }
}
