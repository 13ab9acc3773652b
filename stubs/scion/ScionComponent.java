// Stand-in for the measurement SDK's base of components that belong to the measurement hub.
package scion;

import tracking.TrackingService;

/** The same SDK component that app/ads/rewarded sees as a TrackingService. */
public class ScionComponent extends TrackingService {
    public MeasurementHub hub;
}
