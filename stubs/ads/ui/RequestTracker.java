// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class RequestTracker implements Provider {
    public Object get() { return null; }
}
