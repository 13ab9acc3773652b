package di.scoped;

import lazy.Lazy;
import provider.Provider2;

/**
 * Memoizes a provider: the first `get` result is cached and returned to every later caller.
 */
public final class SingletonProvider<T> implements Provider2<T>, Lazy<T> {
    public volatile Provider2<T> provider;
    public volatile Object value = UNINITIALIZED;
    public static final Object UNINITIALIZED = new Object();

    public static <P extends Provider2<T>, T> Provider2<T> wrap(P p) {
        // Avoids double-wrapping a provider that already caches.
        return p instanceof SingletonProvider ? p : new SingletonProvider<T>(p);
    }

    public SingletonProvider(Provider2<T> provider) {
        this.provider = provider;
    }

    public static Object checkSameResult(Object current, Object fresh) {
        // A value stored during the provider call means `get` was re-entered, so a different
        // result is rejected.
        if ((current != UNINITIALIZED) && current != fresh) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + fresh + ". This is likely due to a circular dependency.");
        }
        return fresh;
    }

    @Override
    public final T get() {
        Object result = this.value;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            // double-checked locking: the wrapped provider runs only once
            synchronized (this) {
                result = this.value;
                if (result == uninitialized) {
                    result = this.provider.get();
                    checkSameResult(this.value, result);
                    this.value = result;
                    // Drops the provider so it and its dependencies can be garbage collected.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
