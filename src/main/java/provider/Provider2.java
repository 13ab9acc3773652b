package provider;

/**
 * Supplies an instance of T on each call (dependency injection).
 */
public interface Provider2<T> {
    T get();
}
