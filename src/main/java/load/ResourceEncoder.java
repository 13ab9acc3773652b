package load;

import resource.ObjectSupplier;

/**
 * Writes a decoded resource holding a T to a stream (for the disk cache).
 */
public interface ResourceEncoder<T> extends Identifiable<ObjectSupplier> {
}
