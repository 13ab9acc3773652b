// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class LoadTask {
    public Object createInput() { return null; }
    public ListenableResult start(Object a0) { return null; }
}
