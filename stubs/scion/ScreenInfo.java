// Stand-in for the measurement SDK's tracked-screen record.
package scion;

public class ScreenInfo {
    public String screenName;
    public String screenClass;
}
