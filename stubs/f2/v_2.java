// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package f2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Purchases broadcast receiver; never registered by the closed client. */
public class v_2 extends BroadcastReceiver {
    public boolean c;
    public w_2 d;

    public v_2(w_2 manager) {
        this.d = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
