// Stand-in for the measurement SDK's base of components that belong to the measurement hub.
package scion;

public class ScionComponent {
    public MeasurementHub hub;
}
