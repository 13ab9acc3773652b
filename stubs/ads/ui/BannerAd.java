// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class BannerAd extends LoadedAd {
    public boolean closeHidden;
    public boolean forceCloseButton;
    public android.view.View view;
    public AdWebView webView;
    public boolean alignCloseRight() { return false; }
    public void onShown() {}
}
