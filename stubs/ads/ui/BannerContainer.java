// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class BannerContainer {
    public AdConfigInfo adConfig = new AdConfigInfo();
    public android.view.ViewGroup adFrame;
    public Object context;
    public LoadedAd currentAd;
    public ListenerDispatcher listeners;
    public static AdSizeInfo adSizeOf(Object a0) { return null; }
}
