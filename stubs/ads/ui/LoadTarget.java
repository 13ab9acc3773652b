// Stand-in for an ads SDK internal (not served): interface with the members the ads.ui files call.
package ads.ui;

public interface LoadTarget {
    AdCallbacks getCallbacks();
    java.util.concurrent.Executor getExecutor();
}
