/*
 * Returns a value chosen by kind, fixed at construction.
 */
package ads.ui;

public final class ValueSupplier implements Supplier {
    public final int kind;
    public final Object source;

    public ValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Kind 0 ignores source and builds a new OptionalValue wrapping null on every
                // call.
                return new OptionalValue(null);
            case 1:
                // Kind 1 requires source to be a ListenerRegistry; any other kind returns null.
                ListenerRegistry registry = (ListenerRegistry) source;
                return registry.adListeners;
            default:
                return null;
        }
    }
}
