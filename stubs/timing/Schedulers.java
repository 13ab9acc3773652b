// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package timing;

public class Schedulers {
    public static Object defaultScheduler;
}
