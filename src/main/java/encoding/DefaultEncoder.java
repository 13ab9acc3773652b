package encoding;

import java.io.OutputStream;

import load.ResourceEncoder;
import resource.ObjectSupplier;

/**
 * Encoder that writes nothing, for resources that need no cache file of their own.
 */
public final class DefaultEncoder<T> implements ResourceEncoder<T> {
    public static final DefaultEncoder instance = new DefaultEncoder();

    @Override
    public boolean encode(ObjectSupplier data, OutputStream out) {
        return false;
    }

    @Override
    public String getId() {
        return "";
    }
}
