// Stand-in for the ads SDK's dependency-injection provider interface.
package provider;

/**
 * Supplies an instance of T on each call (dependency injection).
 */
public interface Provider<T> {
    T get();
}
