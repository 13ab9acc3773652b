/*
 * Drives a media extractor over a data source in a retry loop. Each pass opens the source at the
 * saved offset, picks an extractor for the stream, and reads until the extractor returns nonzero
 * or loading is canceled. A shared LoadGate lets the host pause reading; the loader closes the
 * gate itself once reading passes continueLoadingInterval and posts the host's continue-loading
 * runnable. The offset in positionHolder carries progress from one pass to the next.
 */
package ads.ui;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzasz;

import java.io.EOFException;
import java.io.IOException;

public final class ExtractorLoader {
    public final ExtractorSelector extractorsFactory;
    public final LoadGate loadCondition;
    public final ReadPosition positionHolder;
    /**
     * Volatile, so a cancel written from another thread is seen by both loops at their next check.
     */
    public volatile boolean loadCanceled;

    /**
     * True until the first extractor has been seeked to loadPosition; later passes skip the seek.
     */
    public boolean pendingStart;
    public long loadPosition;
    public final Uri uri;
    public final MediaDataSource dataSource;
    public final LoaderHost loaderHolder;
    /**
     * -1 while unknown; otherwise the absolute end offset of the current pass.
     */
    public long length;

    public ExtractorLoader(LoaderHost loaderHolder,
                           Uri uri,
                           MediaDataSource dataSource,
                           ExtractorSelector extractorsFactory,
                           LoadGate loadCondition) {
        this.loaderHolder = loaderHolder;
        java.util.Objects.requireNonNull(uri);
        this.uri = uri;
        java.util.Objects.requireNonNull(dataSource);
        this.dataSource = dataSource;
        java.util.Objects.requireNonNull(extractorsFactory);
        this.extractorsFactory = extractorsFactory;
        this.loadCondition = loadCondition;
        positionHolder = new ReadPosition();
        pendingStart = true;
        length = -1L;
    }

    public final void load() throws zzasz,
            EOFException,
            InterruptedException {
        try {
            int result = 0;
            while (result == 0 && !loadCanceled) {
                DataReader dataReader = null;
                try {
                    long position = positionHolder.offset;
                    // A returned length of -1 stays -1, and any other length is made absolute:
                    // opening at 1000 with 500 readable bytes gives 1500.
                    length = this.dataSource.open(new DataRequest(this.uri, position, position, -1L));
                    if (length != -1L) {
                        length += position;
                    }
                    MediaDataSource dataSource = this.dataSource;
                    dataReader = new DataReader(dataSource, position, length);

                    StreamExtractor extractor = extractorsFactory.select(dataReader, dataSource.getUri());
                    if (pendingStart) {
                        extractor.seek(position, loadPosition);
                        pendingStart = false;
                    }

                    while (result == 0 && !loadCanceled) {
                        LoadGate condition = loadCondition;
                        synchronized (condition) {
                            // Blocks while the gate is closed; wait releases the lock, so another
                            // thread can set open and notify.
                            while (!condition.open) {
                                condition.wait();
                            }
                        }
                        result = extractor.read(dataReader, positionHolder);

                        long readPosition = dataReader.position;
                        LoaderHost loaderHolder = this.loaderHolder;
                        // With position 0 and an interval of 1000, a reader at 1200 closes the
                        // gate, posts the continue runnable and moves position to 1200, so the
                        // next pause comes after 2200.
                        long threshold = position + loaderHolder.continueLoadingInterval;
                        if (readPosition > threshold) {
                            LoadGate gate = loadCondition;
                            synchronized (gate) {
                                gate.open = false;
                            }
                            loaderHolder.handler.post(loaderHolder.continueLoadingRunnable);
                            position = readPosition;
                        }
                    }
                } finally {
                    // A result of 1 asks for another pass from the stored position.
                    if (result == 1) {
                        result = 0;
                    } else if (dataReader != null) {
                        // Otherwise the reader position is saved, so the next pass or a later load
                        // resumes there.
                        positionHolder.offset = dataReader.position;
                    }
                    MediaDataSource dataSource = this.dataSource;
                    int level = MediaUtil.apiLevel;
                    if (dataSource != null) {
                        try {
                            // An IOException on close is ignored, so it does not replace the
                            // outcome of the pass.
                            dataSource.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves load unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including undeclared checked ones, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
