// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class AppModule {
    public Object adSourceSet;
    public Object adSpecs;
    public AdsConfig adsConfig = new AdsConfig();
    public Object audioPlayback;
    public Provider clientName = () -> null;
    public Provider context = () -> null;
    public Object coreServices;
    public Object environmentInfo;
    public Object errorSource;
    public Provider eventHandler = () -> null;
    public Object eventSet;
    public Object extraAdSources;
    public Object extraMedia;
    public Object extraPlayback;
    public Object extraServices;
    public Object extraSessions;
    public Object fallbackMedia;
    public Object fallbackPlayback;
    public Object fallbackSession;
    public Object fileSource;
    public Object hostConfig;
    public Object loaderConfig;
    public Provider logSink = () -> null;
    public Object mediaSet;
    public Object mediaStateSet;
    public Object notificationSet;
    public Object playbackSet;
    public Object playbackSource;
    public Object primaryAdSource;
    public Object primaryMedia;
    public Object remotePlayback;
    public Provider requestOptions = () -> null;
    public Provider responseHandler = () -> null;
    public Provider responseStatus = () -> null;
    public Object secondaryAdSource;
    public Object sessionDetailSet;
    public Object sessionSet;
    public Object sessionSource;
    public Object stateSet;
    public Object syncSet;
    public Object thumbnailSource;
    public Object uiSet;
    public Object userPreferences;
    public Object videoPlayback;
}
