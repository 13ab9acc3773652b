/*
 * Every NoopKey equals every other NoopKey and all hash to 1, so any instance works like INSTANCE
 * as a map or set key.
 */
package ads.ui;

public final class NoopKey {
    public static final NoopKey INSTANCE = new NoopKey();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || NoopKey.class != object.getClass()) {
            return false;
        }
        NoopKey other = (NoopKey)object;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
