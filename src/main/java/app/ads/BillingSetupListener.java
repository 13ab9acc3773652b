/*
 * Reacts to the billing connection finishing. On result code 0 it builds a product-details query
 * for the single in-app product "remove_ads_id" and runs it through
 * NavDrawerActivity.billingClient, with ProductDetailsListener receiving the answer. Any other
 * result code is only logged under activity.billingTag. Each branch below that cannot start the
 * query hands the listener an empty list itself, so the listener logs "No products" and nothing
 * waits for a reply.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.NavDrawerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import billing.ProductDetailsQuery;
import billing.TimeoutTask;
import f2.a_2;
import f2.d_2;
import f2.q_2;

public final class BillingSetupListener implements BillingClientStateListener {

    public final NavDrawerActivity activity;

    public BillingSetupListener(NavDrawerActivity activity) {
        this.activity = activity;
    }

    public final void onBillingSetupFinished(d_2 billingResult) {
        if (billingResult.a == 0) {
            Log.i(activity.billingTag, "OnBillingSetupFinish connected");
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
            // The product id and type are written straight into the builder's fields before the
            // Product is built from it.
            productBuilder.productId = "remove_ads_id";
            productBuilder.productType = "inapp";
            QueryProductDetailsParams.Product product = new QueryProductDetailsParams.Product(productBuilder);
            List<QueryProductDetailsParams.Product> products = Collections.singletonList(product);
            // These checks reject an empty product list and a list that mixes "inapp" with "subs"
            // products. With the single "inapp" product here, hasInApp ends true and hasSubs
            // false, so neither exception is thrown.
            if (products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            boolean hasInApp = false;
            boolean hasSubs = false;
            for (QueryProductDetailsParams.Product next : products) {
                hasInApp |= next.productType.equals("inapp");
                hasSubs |= next.productType.equals("subs");
            }
            if (hasInApp && hasSubs) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.productList = g6.s_2.o(products);
            QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
            a_2 billingClient = NavDrawerActivity.billingClient;
            ProductDetailsListener listener = new ProductDetailsListener(activity);
            // When billingClient.C() returns false, the listener gets an empty list at once and
            // the method stops.
            if (!billingClient.C()) {
                d_2 disconnected = q_2.g;
                listener.onProductDetailsResponse(new ArrayList<>());
                return;
            }
            // When billingClient.E is false, a "not supported" message is logged and the listener
            // gets an empty list.
            if (!billingClient.E) {
                g6.i_2.f("BillingClient", "Querying product details is not supported.");
                d_2 notSupported = q_2.l;
                listener.onProductDetailsResponse(new ArrayList<>());
                return;
            }
            // F receives the query task, a 30000 ms limit, a TimeoutTask for the same listener,
            // and a handler. The handler is built on the calling thread's Looper when that thread
            // has one, and is billingClient.s otherwise. Only a null return from F makes this
            // method answer the listener itself.
            if (billingClient.F(new ProductDetailsQuery(billingClient, params, listener), 30000L, new TimeoutTask(listener, 0),
                    Looper.myLooper() == null ? billingClient.s : new Handler(Looper.myLooper())) == null) {
                if (billingClient.q != 0 && billingClient.q != 3) {
                    d_2 failed = q_2.m;
                } else {
                    d_2 disconnected = q_2.g;
                }
                listener.onProductDetailsResponse(new ArrayList<>());
            }
        } else {
            Log.i(activity.billingTag, "OnBillingSetupFinish failed");
        }
    }
}
