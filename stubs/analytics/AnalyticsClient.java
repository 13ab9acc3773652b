// Stand-in for the measurement SDK's client: nothing is sent, queued tasks are dropped.
package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AnalyticsClient {
    public List queryList(String origin, String name) {
        return new ArrayList();
    }

    public Map queryMap(String origin, String name, boolean includeInternal) {
        return Collections.emptyMap();
    }

    public void enqueue(Runnable task) {
    }

    public int getIntValue(String origin) {
        return 25;
    }

    public long getLongValue() {
        return 0L;
    }
}
