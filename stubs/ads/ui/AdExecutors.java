// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class AdExecutors {
    public static Object BACKGROUND;
    public static final AdExecutor DEFAULT = new AdExecutor();
    public static final AdExecutor MAIN = new AdExecutor();
}
