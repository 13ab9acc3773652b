// Stand-in for the measurement SDK's network monitor: never connected.
package measurement;

public class NetworkMonitor {
    public boolean isConnected() {
        return false;
    }
}
