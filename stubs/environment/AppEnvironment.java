// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package environment;

public class AppEnvironment {
    public String appId;
    public ads.ui.AppInfo appInfo;
    public ads.ui.DeviceInfo device;
    public ads.ui.RequestInfo requestInfo() { return null; }
}
