// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package trace;

public class Tracer implements ads.ui.Provider {
    public static ads.ui.TraceSession begin(Object a0, Object a1, Object a2, Object a3) { return null; }
    public Object get() { return null; }
}
