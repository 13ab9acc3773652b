/*
 * Runs the loader's expiry check and reschedules itself every 60 seconds on its handler.
 */
package ads;

import android.os.Handler;

public final class ExpiryChecker implements Runnable {
    public final AdLoader loader;
    public final Handler handler;
    public final long interval;

    public final void run() {
        try {
            this.loader.checkExpiry();
        } catch (Exception e) {
            throw new RuntimeException("Failed to initiate AdExpiryChecker for " + this.loader.adUnitId);
        } finally {
            // The repost sits in finally, so checks continue even when checkExpiry throws and the
            // wrapping exception propagates.
            handler.postDelayed(this, interval * 1000);
        }
    }

    public ExpiryChecker(AdLoader loader, Handler handler) {
        this.interval = 60;
        this.loader = loader;
        this.handler = handler;
    }
}
