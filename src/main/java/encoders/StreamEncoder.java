package encoders;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import load.Identifiable;

/**
 * Copies an input stream to the output stream; false when reading or writing fails.
 */
public final class StreamEncoder implements Identifiable<InputStream> {
    @Override
    public boolean encode(InputStream data, OutputStream out) {
        byte[] buffer = new byte[16 * 1024];
        try {
            int read;
            while ((read = data.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getId() {
        return "";
    }
}
