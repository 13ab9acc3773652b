// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package dispatch;

public class Dispatcher implements ads.ui.Provider {
    public Object get() { return null; }
}
