// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class AppContextProvider implements Provider {
    public android.content.Context getContext() { return null; }
    public Object get() { return null; }
}
