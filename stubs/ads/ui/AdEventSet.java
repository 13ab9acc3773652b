// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package ads.ui;

public class AdEventSet implements Provider {
    public AdEventSet(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9) {}
    public Object get() { return null; }
}
