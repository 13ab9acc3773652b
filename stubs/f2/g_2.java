// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package f2;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Purchases-updated listener. */
public interface g_2 {
    void a(d_2 result, List<Purchase> purchases);
}
