package resource;

/**
 * A loaded resource: get returns it, getSize gives its size in bytes, recycle frees it.
 */
public interface ObjectSupplier {
    Object get();

    int getSize();

    void recycle();
}
