// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class InterstitialBuilder {
    public ContextModule contextModule;
    public ListenerRegistry listenerRegistry;
    public RequestModule requestModule;
    public LoadingComponent build() { return null; }
}
