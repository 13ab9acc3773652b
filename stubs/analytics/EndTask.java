// Stand-in for the measurement SDK's end-ad-exposure task; does nothing.
package analytics;

public class EndTask implements Runnable {
    public EndTask(AnalyticsClient client, String adUnitId) {
    }

    @Override
    public void run() {
    }
}
