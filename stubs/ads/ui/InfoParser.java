// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class InfoParser implements Provider {
    public InfoParser(Object a0) {}
    public ParsedInfo parse() { return null; }
    public Object get() { return null; }
}
