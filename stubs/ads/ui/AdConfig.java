// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class AdConfig implements Provider {
    public Object adListener;
    public Object analyticsSource;
    public Provider clientIdSource = () -> null;
    public Object consentListener;
    public Provider contextSource = () -> null;
    public Provider dataStoreSource = () -> null;
    public Provider httpPortSource = () -> null;
    public Object layoutConfig;
    public Provider layoutStateSource = () -> null;
    public Object listingHook;
    public Object listingListener;
    public Object listingObserver;
    public Object listingWatcher;
    public Object loaderConfigSource;
    public Object loaderOptionsSource;
    public Object mediaListener;
    public Object moduleListener;
    public Object overlayListener;
    public Object pipelineListener;
    public Object playbackListener;
    public Object playerHook;
    public Object playerListener;
    public Object playerObserver;
    public Object playerWatcher;
    public Object queueHook;
    public Object queueListener;
    public Object queueObserver;
    public Object queueWatcher;
    public Object requestConfigSource;
    public RootConfig root = new RootConfig();
    public Object sessionListener;
    public Object sessionObserver;
    public Object setListener;
    public Object settingsSource;
    public Object trackingHook;
    public Object trackingListener;
    public Object trackingMonitor;
    public Object trackingObserver;
    public Object trackingRecorder;
    public Object trackingReporter;
    public Object trackingWatcher;
    public AdConfig(Object a0, Object a1, Object a2) {}
    public Object get() { return null; }
}
