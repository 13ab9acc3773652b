// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ComponentFactory {
    public LoadingPolicy loadingPolicy() { return null; }
    public InterstitialBuilder newInterstitialBuilder() { return null; }
    public ComponentSettings settings() { return null; }
}
