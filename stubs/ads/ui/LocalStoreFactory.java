// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class LocalStoreFactory implements Provider {
    public LocalStoreFactory(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {}
    public Object get() { return null; }
}
