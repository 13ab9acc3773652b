/*
 * Decodes a File by opening it as a FileInputStream and passing that stream, with the same width
 * and height, to the wrapped stream decoder. The stream is closed after decoding, whether decoding
 * returns or throws.
 */
package app.loader.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes a file by opening it as a stream and passing it to a stream decoder.
 */
public final class FileStreamLoader<T> implements ResourceDecoder<File, T> {

    public static final StreamFileLoaderFactory factory = new StreamFileLoaderFactory();
    public ResourceDecoder<InputStream, T> streamDecoder;

    public FileStreamLoader(ResourceDecoder<InputStream, T> streamDecoder) {
        this.streamDecoder = streamDecoder;
    }

    @Override
    public final Resource<T> decode(File file, int width, int height) throws IOException {

        // Starts as null so the finally block can tell whether the file was opened.
        InputStream stream = null;

        try {
            // If the file cannot be opened, FileNotFoundException is thrown, stream stays null and
            // nothing is closed.
            stream = new FileInputStream(file);
            return this.streamDecoder.decode(stream, width, height);
        } finally {
            if (stream != null) {
                try {
                    // Any failure to close is ignored, so it never replaces the decoded result or
                    // the decoder's own exception.
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public final String getId() {
        return "";
    }

    public static final class StreamFileLoaderFactory {
    }
}
