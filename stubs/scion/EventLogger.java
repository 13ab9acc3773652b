// Stand-in for the measurement SDK's event logger: records nothing, has no instance id.
package scion;

import android.os.Bundle;

public class EventLogger extends ScionComponent {
    public void clearConditionalProperty(String origin, String name, Bundle params) {
    }

    public void setConditionalProperty(Bundle bundle, long timestamp) {
    }

    public void recordEvent(String origin, String name, Bundle params) {
    }

    public String currentInstanceId() {
        return null;
    }
}
