// Stand-in for ads/measurement SDK internals named by app/ads/rewarded (not served; unreached): does no ad or tracking work.
package tracking;

/** Runs measurement tasks; here at once on the calling thread. */
public class EventManager {
    public void ensureThread() {
    }

    public void ensureInitialized() {
    }

    public RequestMetadata createMetadata(boolean withConsent) {
        return new RequestMetadata();
    }

    public void runTask(Runnable task) {
        task.run();
    }
}
