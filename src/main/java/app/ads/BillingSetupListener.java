package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.NavDrawerActivity;

import java.util.ArrayList;

import billing.BillingClient;
import billing.BillingClientStateListener;
import billing.BillingResult;
import billing.BillingResults;
import billing.ProductDetailsQuery;
import billing.QueryProductDetailsParams;
import billing.TimeoutTask;
import billingutil.BillingLog;
import billingutil.ListUtils;
import lists.ItemIterator;
import lists.SingleItemIterator;
import lists.SingletonList;

public final class BillingSetupListener implements BillingClientStateListener {

    public final NavDrawerActivity activity;

    public BillingSetupListener(NavDrawerActivity activity) {
        this.activity = activity;
    }

    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.responseCode == 0) {
            Log.i(activity.billingTag, "OnBillingSetupFinish connected");
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
            productBuilder.productId = "remove_ads_id";
            productBuilder.productType = "inapp";
            QueryProductDetailsParams.Product product = new QueryProductDetailsParams.Product(productBuilder);
            SingletonList products = new SingletonList<>(product);
            if (products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            ItemIterator itemIterator = products.itemIterator();
            boolean hasInApp = false;
            boolean hasSubs = false;
            while (true) {
                SingleItemIterator iterator = (SingleItemIterator) itemIterator;
                if (iterator.done) {
                    break;
                }
                QueryProductDetailsParams.Product next = (QueryProductDetailsParams.Product) iterator.next();
                hasInApp |= next.productType.equals("inapp");
                hasSubs |= next.productType.equals("subs");
            }
            if (hasInApp && hasSubs) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.productList = ListUtils.copyOf(products);
            QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
            BillingClient billingClient = NavDrawerActivity.billingClient;
            ProductDetailsListener listener = new ProductDetailsListener(activity);
            if (!billingClient.isReady()) {
                BillingResult disconnected = BillingResults.disconnected;
                listener.onProductDetailsResponse(new ArrayList<>());
                return;
            }
            if (!billingClient.productDetailsSupported) {
                BillingLog.warn("BillingClient", "Querying product details is not supported.");
                BillingResult notSupported = BillingResults.notSupported;
                listener.onProductDetailsResponse(new ArrayList<>());
                return;
            }
            if (billingClient.executeAsync(new ProductDetailsQuery(billingClient, params, listener), 30000L, new TimeoutTask(listener, 0),
                    Looper.myLooper() == null ? billingClient.uiHandler : new Handler(Looper.myLooper())) == null) {
                if (billingClient.connectionState != 0 && billingClient.connectionState != 3) {
                    BillingResult failed = BillingResults.failed;
                } else {
                    BillingResult disconnected = BillingResults.disconnected;
                }
                listener.onProductDetailsResponse(new ArrayList<>());
            }
        } else {
            Log.i(activity.billingTag, "OnBillingSetupFinish failed");
        }
    }
}
