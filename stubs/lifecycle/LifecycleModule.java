// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package lifecycle;

public class LifecycleModule implements ads.ui.Provider {
    public Object get() { return null; }
}
