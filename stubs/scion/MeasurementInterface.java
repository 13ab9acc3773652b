// Stand-in for the measurement SDK's app-measurement service interface (13 operations).
package scion;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementInterface {
    String getInstanceId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getCurrentInstanceId();

    long generateEventId();

    void setConditionalUserProperty(Bundle bundle);

    void beginAdUnitExposure(String adUnitId);

    void logEvent(String origin, String name, Bundle params);

    void endAdUnitExposure(String adUnitId);

    List getConditionalUserProperties(String origin, String name);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    int getMaxUserProperties(String origin);

    void clearConditionalUserProperty(String origin, String name, Bundle params);
}
