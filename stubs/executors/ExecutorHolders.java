// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package executors;

public class ExecutorHolders {
    public static final ads.ui.ExecutorProvider mainExecutor = () -> null;
}
