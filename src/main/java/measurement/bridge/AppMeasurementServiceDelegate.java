/*
 * Implements the measurement API by forwarding each call unchanged to a MeasurementInterface given
 * at construction and returning its results as they come. No checks, threading, timeouts or
 * caching happen here. Thread rules, defaults for missing data and time sources are whatever the
 * delegate applies. Callers can therefore use the MeasurementApiBase type whether the work is done
 * through this forwarder or by the hub-backed subclass.
 */
package measurement.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import scion.MeasurementInterface;

public final class AppMeasurementServiceDelegate extends MeasurementApiBase {

    /**
     * Receives every call; it is set once in the constructor and the final field is never
     * replaced.
     */
    public final MeasurementInterface delegate;

    public AppMeasurementServiceDelegate(MeasurementInterface delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String getInstanceId() {
        return this.delegate.getInstanceId();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentInstanceId() {
        // Forwards to the delegate's own method for this, while the hub-backed subclass answers
        // both instance-id getters with the same call.
        return this.delegate.getCurrentInstanceId();
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        this.delegate.setConditionalUserProperty(bundle);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        this.delegate.beginAdUnitExposure(adUnitId);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        this.delegate.logEvent(origin, name, params);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        this.delegate.endAdUnitExposure(adUnitId);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        // Lists and maps are returned exactly as the delegate gives them; no copy is made here.
        return this.delegate.getConditionalUserProperties(origin, name);
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        return this.delegate.getUserProperties(origin, name, includeInternal);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return this.delegate.getMaxUserProperties(origin);
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle params) {
        this.delegate.clearConditionalUserProperty(origin, name, params);
    }
}
