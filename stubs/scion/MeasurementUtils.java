// Stand-in for the measurement SDK's utilities component.
package scion;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MeasurementUtils extends ScionComponent {
    private long lastEventId;

    public static ArrayList<Bundle> toBundles(List properties) {
        ArrayList<Bundle> bundles = new ArrayList<>(properties.size());
        for (int i = 0; i < properties.size(); i++) {
            // Each bundle stays empty, and no property data is copied into it.
            bundles.add(new Bundle());
        }
        return bundles;
    }

    public synchronized long generateEventId() {
        return ++lastEventId;
    }
}
