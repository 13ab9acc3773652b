// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class LazyHolder implements Provider {
    public LazyHolder(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {}
    public Object get() { return null; }
}
