// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ListenerRegistry implements Provider {
    public Object adListeners;
    public ListenerRegistry(Object a0) {}
    public Object get() { return null; }
}
