// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package store;

public class Registry implements ads.ui.Provider {
    public Object get() { return null; }
}
