package decoders;

import java.io.File;

import app.loader.file.FileResource;
import load.ResourceDecoder;
import resource.ObjectSupplier;

/**
 * Decodes a file into itself: the resource is the file.
 */
public final class FileDecoder implements ResourceDecoder<File, File> {
    @Override
    public ObjectSupplier decode(File source, int width, int height) {
        return new FileResource(source);
    }

    @Override
    public String getId() {
        return "";
    }
}
