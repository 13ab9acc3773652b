// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class FutureCallbacks {
    public static void attach(Object a0, Object a1, Object a2) {}
}
