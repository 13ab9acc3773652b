// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class RootComponent {
    public Object adParamsSource;
    public Object appContext;
    public Object appInfo;
    public Provider consentProvider = () -> null;
    public Object contextProvider;
    public Provider deviceSettingsProvider = () -> null;
    public Object flagsProvider;
    public Object handlerProvider;
    public Object impressionStoreProvider;
    public Object networkProvider;
    public Object sharedParams;
    public Object timeSourceProvider;
    public Object valueSupplier;
    public Object videoCacheProvider;
    public Object webViewCacheProvider;
    public Object accountProvider;
    public Object analyticsProvider;
    public Object appProvider;
    public Object appScopeProvider;
    public Object baseUrlProvider;
    public Object configModule;
    public Object contextModule;
    public Object dispatcherProvider;
    public Object featureFlagsProvider;
    public Object httpClientProvider;
    public Object jsonProvider;
    public Object preferencesFactory;
    public Object resourcesModule;
    public Object settingsProvider;
    public Object storageFactory;
    public Object userProvider;
}
