// Stand-in for the measurement SDK's screen-name query task; does nothing.
package analytics;

public class NameQueryTask implements Runnable {
    public NameQueryTask(AnalyticsClient client, ResultWaiter waiter) {
    }

    @Override
    public void run() {
    }
}
