package load;

import java.io.OutputStream;

/**
 * Writes a source of type T to a stream (for the disk cache); the id names the encoder.
 */
public interface Identifiable<T> {
    boolean encode(T data, OutputStream out);

    String getId();
}
