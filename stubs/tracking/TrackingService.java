// Stand-in for ads/measurement SDK internals named by app/ads/rewarded (not served; unreached): does no ad or tracking work.
package tracking;

/** A measurement component; its runtime hands out the event manager. */
public class TrackingService {
    public Runtime runtime = new Runtime();

    public static class Runtime {
        private final EventManager eventManager = new EventManager();

        public EventManager getEventManager() {
            return eventManager;
        }
    }
}
