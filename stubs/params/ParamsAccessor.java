// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package params;

public class ParamsAccessor implements ads.ui.Provider {
    public ParamsAccessor(Object a0, Object a1) {}
    public Object get() { return null; }
}
