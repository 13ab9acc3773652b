// Stand-in for the ads SDK's JavaScript-engine handle; nothing to release.
package ads.ui;

public class EngineHandle {
    public void release() {
    }
}
