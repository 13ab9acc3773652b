// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package factory;

public class ActivityBoundFactory implements ads.ui.Provider {
    public ActivityBoundFactory(Object a0, Object a1) {}
    public Object get() { return null; }
}
