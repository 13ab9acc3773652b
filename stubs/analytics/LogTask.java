// Stand-in for the measurement SDK's log-event task; does nothing.
package analytics;

import android.os.Bundle;

public class LogTask implements Runnable {
    public LogTask(AnalyticsClient client, String origin, String name, Bundle params, boolean fromApp) {
    }

    @Override
    public void run() {
    }
}
