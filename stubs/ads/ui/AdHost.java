// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class AdHost {
    public AdConfiguration configuration;
    public AdRenderer renderer;
    public android.view.View view;
    public AdWebViewHolder webViewHolder;
    public LoadedEmitter createLoadedEmitter(Object a0) { return null; }
}
