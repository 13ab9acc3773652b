/*
 * Calls loadAd and reposts itself after interval seconds, so loading repeats at that rate on the
 * handler's thread.
 */
package ads;

import android.os.Handler;

public final class LoadScheduler implements Runnable {
    public final AdLoader loader;
    public final Handler handler;
    public final long interval;

    public final void run() {
        try {
            loader.loadAd();
        } catch (Exception e) {
            throw new RuntimeException("Failed to initiate loader for " + loader.adUnitId);
        } finally {
            // interval is in seconds, so 30 becomes a 30000 ms delay. Reposting in finally keeps
            // the cycle alive after a failure.
            handler.postDelayed(this, interval * 1000);
        }
    }

    public LoadScheduler(AdLoader loader, Handler handler, long interval) {
        this.loader = loader;
        this.handler = handler;
        this.interval = interval;
    }
}
