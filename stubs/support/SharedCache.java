// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package support;

public class SharedCache implements ads.ui.Provider {
    public static Object handler;
    public Object get() { return null; }
}
