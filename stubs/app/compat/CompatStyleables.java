// Stand-in for an ads SDK internal (not served): provider factory that builds nothing.
package app.compat;

public class CompatStyleables implements ads.ui.Provider {
    public Object get() { return null; }
}
