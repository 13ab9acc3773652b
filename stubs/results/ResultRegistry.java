// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package results;

public class ResultRegistry implements ads.ui.Provider {
    public Object get() { return null; }
}
