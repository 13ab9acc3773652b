/*
 * Provider and Lazy that return the instance given at construction on every get call.
 */
package di.scoped;

import lazy.Lazy;
import provider.Provider;

public final class InstanceProvider<T> implements Provider, Lazy<T> {

    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return this.instance;
    }

}
