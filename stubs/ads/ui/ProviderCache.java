// Stand-in for an ads SDK internal (not served): the memoizing provider wrapper under this name; it hands out a CachedProvider.
package ads.ui;

public final class ProviderCache {
    public static InstanceProvider cached(Object p) { return new CachedProvider(p); }
}
