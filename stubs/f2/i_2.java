// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package f2;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Buy-intent request with full parameters; returns an empty bundle (never run). */
public class i_2 implements Callable<Bundle> {
    public i_2(a_2 client, int apiVersion, String productId, String productType, c_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return new Bundle();
    }
}
