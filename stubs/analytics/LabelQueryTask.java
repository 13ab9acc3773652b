// Stand-in for the measurement SDK's screen-class query task; does nothing.
package analytics;

public class LabelQueryTask implements Runnable {
    public LabelQueryTask(AnalyticsClient client, ResultWaiter waiter) {
    }

    @Override
    public void run() {
    }
}
