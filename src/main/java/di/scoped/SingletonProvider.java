/*
 * Wraps a Provider so that its value is computed once and then cached. get uses double-checked
 * locking on volatile fields and drops the wrapped provider after the first result. It also checks
 * that a reentrant call did not store a different value.
 */
package di.scoped;

import lazy.Lazy;
import provider.Provider;

public final class SingletonProvider<T> implements Provider<T>, Lazy<T> {
    public volatile Provider<T> provider;
    public volatile Object value = UNINITIALIZED;
    public static final Object UNINITIALIZED = new Object();

    public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
        // Avoids double wrapping: a provider that is already a SingletonProvider is returned
        // unchanged.
        return provider instanceof SingletonProvider ? provider : new SingletonProvider<T>(provider);
    }

    public SingletonProvider(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * Passes when nothing is cached yet or the cached object is the same reference; a different
     * object means a recursive get stored its own result first.
     */
    public static Object checkSameResult(Object current, Object fresh) {
        if ((current != UNINITIALIZED) && current != fresh) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + fresh + ". This is likely due to a circular dependency.");
        }
        return fresh;
    }

    @Override
    public final T get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            // double-checked locking: the wrapped provider runs only once
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    checkSameResult(this.value, result);
                    this.value = result;
                    // Dropping the provider lets it and its dependencies be collected; later calls
                    // read value outside the lock and never use it.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
