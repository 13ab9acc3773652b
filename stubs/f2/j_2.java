// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package f2;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Buy-intent request with product id and type only; returns an empty bundle (never run). */
public class j_2 implements Callable<Bundle> {
    public j_2(a_2 client, String productId, String productType) {
    }

    @Override
    public Bundle call() {
        return new Bundle();
    }
}
