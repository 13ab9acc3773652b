// Stand-in for the measurement SDK's clear-conditional-property task; does nothing.
package analytics;

import android.os.Bundle;

public class ClearTask implements Runnable {
    public ClearTask(AnalyticsClient client, String origin, String name, Bundle params) {
    }

    @Override
    public void run() {
    }
}
