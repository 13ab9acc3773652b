// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ListenerRegistryBuilder implements Provider {
    public void addAppEventListener(Object a0, Object a1) {}
    public void addClickListener(Object a0, Object a1) {}
    public void addEventListener(Object a0, Object a1) {}
    public void addFailureListener(Object a0, Object a1) {}
    public void addImpressionListener(Object a0, Object a1) {}
    public void addLoadListener(Object a0, Object a1) {}
    public void addMetadataListener(Object a0, Object a1) {}
    public void addRewardListener(Object a0, Object a1) {}
    public void addVideoListener(Object a0, Object a1) {}
    public Object get() { return null; }
}
