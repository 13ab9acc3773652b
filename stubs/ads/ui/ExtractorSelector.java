// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ExtractorSelector {
    public StreamExtractor select(Object a0, Object a1) { return null; }
}
