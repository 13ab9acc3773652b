// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ListenerRegistryBuilder implements Provider {
    public Object addAppEventListener(Object a0, Object a1) { return null; }
    public Object addClickListener(Object a0, Object a1) { return null; }
    public Object addEventListener(Object a0, Object a1) { return null; }
    public Object addFailureListener(Object a0, Object a1) { return null; }
    public Object addImpressionListener(Object a0, Object a1) { return null; }
    public Object addLoadListener(Object a0, Object a1) { return null; }
    public Object addMetadataListener(Object a0, Object a1) { return null; }
    public Object addRewardListener(Object a0, Object a1) { return null; }
    public Object addVideoListener(Object a0, Object a1) { return null; }
    public Object get() { return null; }
}
