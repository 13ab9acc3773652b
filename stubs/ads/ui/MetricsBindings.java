// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class MetricsBindings implements Provider {
    public MetricsBindings(Object a0, Object a1) {}
    public Object get() { return null; }
}
