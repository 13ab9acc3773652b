package load;

import java.io.IOException;

import resource.ObjectSupplier;

/**
 * Decodes a source of type S into a resource of type T, sized for the given width and height.
 */
public interface ResourceDecoder<S, T> {
    ObjectSupplier decode(S source, int width, int height) throws IOException;

    String getId();
}
