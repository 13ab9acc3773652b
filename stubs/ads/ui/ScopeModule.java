// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ScopeModule {
    public ScopeConfig config;
    public ScopeState state;
    public static Object bindCache(Object a0) { return null; }
    public static Object bindSettings(Object a0) { return null; }
}
