// Stand-in for the measurement SDK's app-measurement API interface.
package measurementapi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    List getList(String origin, String name);

    Map getMap(String origin, String name, boolean includeInternal);

    void end(String adUnitId);

    void clear(String origin, String name, Bundle params);

    void set(Bundle bundle);

    void log(String origin, String name, Bundle params);

    int getIntValue(String origin);

    long getLongValue();

    String getCachedId();

    String getName();

    String getLabel();

    String getId();

    void begin(String adUnitId);
}
