// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class HolderTask implements Runnable {
    public HolderTask(Object a0, Object a1) {}
    public void run() {}
}
