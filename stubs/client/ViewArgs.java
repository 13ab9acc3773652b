// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package client;

public class ViewArgs {
    public String adUnitId;
    public ads.ui.AdFormatInfo formatInfo;
    public ads.ui.AdRequestInfo requestInfo;
    public ads.ui.AdRequestParams requestParams() { return null; }
}
