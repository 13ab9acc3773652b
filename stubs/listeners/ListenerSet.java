// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package listeners;

public class ListenerSet implements ads.ui.Provider {
    public Object get() { return null; }
}
