// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package f2;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * The billing client. It starts closed (state q = 3), so setup reports "disconnected", no receiver
 * is registered and no store service is bound; it is never ready and supports nothing.
 */
public class a_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int q = 3;
    public String r = "stand-in";
    public Handler s = new Handler(Looper.getMainLooper());
    public w_2 t;
    public Context u;
    public ServiceConnection w;
    public boolean x, z, A, B, C, D, E, F, G;
    private final g_2 purchasesListener;

    public a_2(boolean enablePendingPurchases, Context context, g_2 listener) {
        this.u = context;
        this.purchasesListener = listener;
        this.t = new w_2(context);
    }

    /** isReady: never. */
    public boolean C() {
        // Always false; Play Billing's client reports ready once connected.
        return false;
    }

    /** Hands a result (never a purchase) to the purchases listener. */
    public void D(d_2 result) {
        purchasesListener.a(result, null);
    }

    /** executeAsync: nothing is run. */
    public Future F(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // Ignores every argument and returns null instead of scheduling the callable.
        return null;
    }
}
