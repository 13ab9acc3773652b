// Stand-in for an ads SDK internal (not served): the one memoizing wrapper behind ProviderCache, Providers, CachedSource, Memoizer and ScopedProviders.
package ads.ui;

public final class CachedProvider implements InstanceProvider, InstanceSource, ExecutorProvider, LazyValue {
    private final Object source;
    private boolean done;
    private Object value;

    public CachedProvider(Object source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = ((Provider) source).get();
            done = true;
        }
        return value;
    }
}
