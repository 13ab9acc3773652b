// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package events;

public class EventHub implements ads.ui.Provider {
    public Object get() { return null; }
}
