// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ComponentModule {
    public CacheLoader cacheLoader;
    public HttpModule httpModule;
    public static Object layoutEntry(Object a0) { return null; }
    public static Object settingsEntry(Object a0) { return null; }
    public java.util.Set entriesFor(Object a0) { return java.util.Collections.emptySet(); }
}
