// Stand-in for an ads SDK internal (not served): trace switch; tracing is off.
package ads.ui;

public final class TraceSettings {
    public static final TraceFlag enabled = new TraceFlag();
}
