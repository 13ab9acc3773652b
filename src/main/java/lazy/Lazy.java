/*
 * Defers computing a value until get is first called.
 */
package lazy;

/**
 * A value computed on first use and returned by every later call (dependency injection).
 */
public interface Lazy<T> {
    T get();
}
