// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ClockFactory implements Provider {
    public static final Provider INSTANCE = () -> null;
    public ClockFactory(Object a0, Object a1) {}
    public Object get() { return null; }
}
