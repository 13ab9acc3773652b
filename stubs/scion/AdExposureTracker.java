// Stand-in for the measurement SDK's ad-exposure tracker; tracks nothing.
package scion;

public class AdExposureTracker {
    public void beginExposure(String adUnitId, long elapsedRealtime) {
    }

    public void endExposure(String adUnitId, long elapsedRealtime) {
    }
}
