// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class SessionComponent {
    public Object adClickListener;
    public Object adCloseListener;
    public Object adEventListener;
    public Object adFormatProvider;
    public Object adImpressionListener;
    public Object adListener;
    public Object adMetadataListeners;
    public Object adOverlayProvider;
    public Object adSizeProvider;
    public Object adStateListener;
    public Object appEventHandlers;
    public Object appEventListeners;
    public Object clickListeners;
    public Object loadEventListeners;
    public Object loadListener;
    public Object muteListeners;
    public Object pendingAdEventListeners;
    public Object requestIdProvider;
    public Object rewardListeners;
    public Object scheduledListeners;
    public Provider schedulerProvider = () -> null;
    public Object sessionAdEventListeners;
    public Object sessionAdListeners;
    public Object sessionFlagsProvider;
    public Object sessionImpressionListeners;
    public Object sessionLoadListeners;
    public Object sessionProvider;
    public Object sessionVideoListeners;
    public SessionAdSettings settings = new SessionAdSettings();
    public Object sharedAdEventListeners;
    public Object sharedAdListeners;
    public Object sharedImpressionListeners;
    public Object sharedLoadListeners;
    public Object sharedVideoListeners;
    public Provider signalCollectorProvider = () -> null;
    public Provider userAgentProvider = () -> null;
    public Object videoListener;
    public Object videoOptionsProvider;
    public Object videoStateListener;
    public Object viewabilityListeners;
}
