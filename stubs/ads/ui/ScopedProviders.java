// Stand-in for an ads SDK internal (not served): the memoizing provider wrapper under this name; it hands out a CachedProvider.
package ads.ui;

public final class ScopedProviders {
    public static InstanceProvider scoped(Object p) { return new CachedProvider(p); }
    public static LazyValue lazy(Object p) { return new CachedProvider(p); }
}
