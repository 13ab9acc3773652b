// Stand-in for the measurement SDK's get-user-properties task; fetches nothing.
package scion;

import java.util.concurrent.atomic.AtomicReference;

public class UserPropertiesTask implements Runnable {
    public UserPropertiesTask(EventLogger logger, AtomicReference result, String origin, String name, boolean includeInternal) {
    }

    @Override
    public void run() {
    }
}
