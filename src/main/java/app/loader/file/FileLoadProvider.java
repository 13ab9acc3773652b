package app.loader.file;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.model.StreamEncoder;

import com.bumptech.glide.load.resource.NullResourceEncoder;

import com.bumptech.glide.load.resource.file.FileDecoder;

import com.bumptech.glide.provider.DataLoadProvider;

/**
 * Load provider for files that come from an {@link InputStream}. Decoding a {@link File}
 * straight from the stream is not supported.
 */
public final class FileLoadProvider implements DataLoadProvider<InputStream, File> {

    /**
     * Holds no state, so one static instance serves every provider.
     */
    public static final UnsupportedStreamDecoder unsupportedDecoder = new UnsupportedStreamDecoder();
    /**
     * Each provider has its own decoder and encoder instances, while the file encoder is the
     * shared NullResourceEncoder.get().
     */
    public final FileDecoder fileDecoder = new FileDecoder();
    public final StreamEncoder streamEncoder = new StreamEncoder();

    @Override
    public final ResourceDecoder<File, File> getCacheDecoder() {
        return this.fileDecoder;
    }

    @Override
    public final Encoder<InputStream> getSourceEncoder() {
        return this.streamEncoder;
    }

    @Override
    public final ResourceEncoder<File> getEncoder() {
        return NullResourceEncoder.get();
    }

    @Override
    public final ResourceDecoder<InputStream, File> getSourceDecoder() {
        // Always returns the shared throwing decoder. Decoding a File from an InputStream is
        // rejected unless another decoder replaces it.
        return FileLoadProvider.unsupportedDecoder;
    }

    /**
     * A decoder that always throws, since a file cannot be decoded from a stream by default.
     */
    public static final class UnsupportedStreamDecoder implements ResourceDecoder<InputStream, File> {

        @Override
        public final Resource<File> decode(InputStream source, int width, int height) {
            // Throws Error rather than Exception, so callers catching Exception will not intercept
            // it.
            throw new Error("You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
        }

        @Override
        public final String getId() {
            return "";
        }
    }
}
