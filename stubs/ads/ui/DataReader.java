// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class DataReader implements Provider {
    public long position;
    public DataReader(Object a0, Object a1, Object a2) {}
    public Object get() { return null; }
}
