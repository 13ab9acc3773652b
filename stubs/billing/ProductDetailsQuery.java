// Stand-in for Play Billing (not served here; internal product-details query task): never run.
package billing;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ProductDetailsQuery implements Callable<Object> {
    private final ProductDetailsResponseListener listener;

    public ProductDetailsQuery(f2.a_2 client, QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onProductDetailsResponse(new ArrayList<>());
        return null;
    }
}
