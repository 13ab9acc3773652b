// Stand-in for an ads SDK internal (not served): trace flag that reads false.
package ads.ui;

public final class TraceFlag {
    public Object read() {
        return Boolean.FALSE;
    }
}
