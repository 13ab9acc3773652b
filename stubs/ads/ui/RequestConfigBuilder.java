// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class RequestConfigBuilder {
    public String adUnitId;
    public adclient.AdRequestOptions options;
    public adclient.AdRequest request = new adclient.AdRequest();
    public RequestConfig build() { return null; }
}
