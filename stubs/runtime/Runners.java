// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package runtime;

public class Runners {
    public static ads.ui.TaskRunner BACKGROUND;
}
