// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package common;

public class TaskRunners {
    public static Object DEFAULT;
}
