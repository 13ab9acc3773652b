// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ViewParams {
    public Object adHost;
    public Object enabled;
    public Object slot;
    public Object view;
    public Object viewIndex;
    public Object visible;
}
