/*
 * Receives the product-details result. The first entry is stored in the static
 * NavDrawerActivity.productDetails, then FlagRunnable.NO_OP is posted to the UI thread, and any
 * further entries are ignored. An empty list, which BillingSetupListener also sends when the query
 * cannot start, only logs "No products".
 */
package app.ads;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.NavDrawerActivity;

import java.util.List;

import com.android.billingclient.api.ProductDetailsResponseListener;

public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final NavDrawerActivity activity;

    public ProductDetailsListener(NavDrawerActivity activity) {
        this.activity = activity;
    }

    public final void onProductDetailsResponse(List list) {
        if (!list.isEmpty()) {
            NavDrawerActivity.productDetails = (f2.e_2) list.get(0);
            Runnable runnable = FlagRunnable.NO_OP;
            activity.runOnUiThread(runnable);
        } else {
            Log.i(activity.billingTag, "onProductDetailsResponse: No products");
        }
    }
}
