// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package contexts;

public class ContextBuilder implements ads.ui.Provider {
    public ads.ui.RequestConfig config;
    public android.content.Context context;
    public Object get() { return null; }
}
