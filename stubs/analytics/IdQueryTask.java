// Stand-in for the measurement SDK's instance-id query task; does nothing.
package analytics;

public class IdQueryTask implements Runnable {
    public IdQueryTask(AnalyticsClient client, ResultWaiter waiter) {
    }

    @Override
    public void run() {
    }
}
