// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class TraceEvent {
    public void setAdFormat(Object a0) {}
    public void setTraceId(Object a0) {}
}
