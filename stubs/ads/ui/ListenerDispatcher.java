// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ListenerDispatcher {
    public void dispatch(Object a0) {}
}
