// Stand-in for the measurement SDK's cached-instance-id query task; does nothing.
package analytics;

public class CachedIdQueryTask implements Runnable {
    public CachedIdQueryTask(AnalyticsClient client, ResultWaiter waiter) {
    }

    @Override
    public void run() {
    }
}
