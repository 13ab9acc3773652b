// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class LoadFailureTask implements Runnable {
    public LoadFailureTask(Object a0) {}
    public void run() {}
}
