// Stand-in for the measurement SDK's base of app-measurement service implementations.
package measurement.bridge;

import scion.MeasurementInterface;

public abstract class MeasurementApiBase implements MeasurementInterface {
}
