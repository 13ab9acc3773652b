// Stand-in for ads/measurement SDK internals named by app/ads/rewarded (not served; unreached): does no ad or tracking work.
package tracking;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** Fetches conditional user properties: there are none, so it answers an empty list. */
public class FetchPropertiesTask implements Runnable {
    private final AtomicReference result;

    public FetchPropertiesTask(EventManager manager, AtomicReference result, String origin, String name, RequestMetadata metadata) {
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (result) {
            result.set(new ArrayList<>());
            result.notifyAll();
        }
    }
}
