// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class LoaderAdBindings implements Provider {
    public LoaderAdBindings(Object a0, Object a1) {}
    public LoaderAdBindings(Object a0, Object a1, Object a2) {}
    public Object get() { return null; }
}
