// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class StreamExtractor {
    public int read(Object a0, Object a1) { return 0; }
    public void seek(Object a0, Object a1) {}
}
