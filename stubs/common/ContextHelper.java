// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package common;

public class ContextHelper implements ads.ui.Provider {
    public ContextHelper(Object a0) {}
    public Object get() { return null; }
}
