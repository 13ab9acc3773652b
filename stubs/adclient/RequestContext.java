// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package adclient;

public class RequestContext {
    public Object adUnitId;
    public ads.ui.AdConfiguration configuration;
    public ads.ui.AdResponse response;
    public Object responseInfo() { return null; }
}
