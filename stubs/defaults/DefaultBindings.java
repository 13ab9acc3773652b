// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package defaults;

public class DefaultBindings {
    public static ads.ui.SharedBinding sharedBinding;
}
