// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package overlay;

public class CloseButtonSpec implements ads.ui.Provider {
    public int leftPadding;
    public int rightPadding;
    public int size;
    public int topPadding;
    public Object get() { return null; }
}
