// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package config;

public class SessionRegistry {
    public String accountId;
    public ads.ui.IdTable ids;
    public ads.ui.PathTable paths;
    public ads.ui.FeatureConfig featureConfig() { return null; }
}
