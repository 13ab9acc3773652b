// Stand-in for Play Billing (not served here; internal query time-out task): answers "no products".
package billing;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

public class TimeoutTask implements Runnable {
    private final ProductDetailsResponseListener listener;

    public TimeoutTask(ProductDetailsResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onProductDetailsResponse(new ArrayList<>());
    }
}
