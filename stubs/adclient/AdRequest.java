// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package adclient;

public class AdRequest {
    public boolean immersive;
    public Object traceId;
}
