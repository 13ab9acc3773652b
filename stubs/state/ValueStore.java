// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package state;

public class ValueStore implements ads.ui.Provider {
    public Object get() { return null; }
}
