// Stand-in for the ads SDK's JavaScript-engine failure callback.
package ads.ui;

public interface EngineCallback {
    void onFailure();
}
