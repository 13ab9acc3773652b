// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package support;

public class SharedDefaults {
    public static ads.ui.DefaultsHandler handler;
}
