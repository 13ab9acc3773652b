// Stand-in for the measurement SDK's begin-ad-exposure task; does nothing.
package analytics;

public class BeginTask implements Runnable {
    public BeginTask(AnalyticsClient client, String adUnitId) {
    }

    @Override
    public void run() {
    }
}
