// Stand-in for the measurement SDK's set-conditional-property task; does nothing.
package analytics;

import android.os.Bundle;

public class SetTask implements Runnable {
    public SetTask(AnalyticsClient client, Bundle bundle) {
    }

    @Override
    public void run() {
    }
}
