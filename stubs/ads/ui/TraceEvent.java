// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class TraceEvent {
    public Object setAdFormat(Object a0) { return null; }
    public Object setTraceId(Object a0) { return null; }
}
