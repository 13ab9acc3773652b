package ads.task;

import android.content.Context;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

import ads.AdRequest;
import ads.ui.ErrorReporter;
import ads.ui.RewardedAdLoader;
import availability.PlayServicesAvailability;
import measurementapi.BundleReceiver;
import rewarded.RewardedAdLoadCallback;
import scion.BundleTask;
import scion.EventParcel;
import scion.ScionComponent;
import scion.ServiceClient;

/**
 * One runnable for two jobs: `mode` 0 loads a rewarded ad, 1 bundles measurement data. Each
 * constructor fills the shared fields in its own order.
 */
public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final String tag;

    public DeferredTask(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        this.mode = 0;
        this.first = context;
        this.tag = adUnitId;
        this.second = adRequest;
        this.third = loadCallback;
    }

    /**
     * Fields hold different things here than in the ad constructor; `run` casts them back by mode.
     */
    public DeferredTask(AppMeasurementDynamiteService service, BundleReceiver receiver, EventParcel event, String tag) {
        this.mode = 1;
        this.third = service;
        this.first = receiver;
        this.second = event;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the bundling path.
        switch (this.mode) {
            case 0:
                Context context = (Context) this.first;
                String adUnitId = this.tag;
                AdRequest adRequest = (AdRequest) this.second;
                RewardedAdLoadCallback loadCallback = (RewardedAdLoadCallback) this.third;
                try {
                    new RewardedAdLoader(context, adUnitId).load(adRequest.requestData, loadCallback);
                    return;
                } catch (IllegalStateException e) {
                    ErrorReporter.forContext(context).report(e, "RewardedAd.load");
                    return;
                }
            default:
                ServiceClient client = ((AppMeasurementDynamiteService) this.third).hub.serviceClient();
                BundleReceiver receiver = (BundleReceiver) this.first;
                EventParcel event = (EventParcel) this.second;
                String tag = this.tag;
                // Fails unless running on the measurement worker after initialization.
                client.checkOnWorkerThread();
                client.checkInitialized();
                ScionComponent component = client.hub.utils();
                Objects.requireNonNull(component);
                // A non-zero availability result skips bundling, but the receiver still gets a
                // reply: an empty byte array.
                if (PlayServicesAvailability.INSTANCE.checkAvailability(component.hub.context, 12451000) != 0) {
                    client.hub.logger().warning.log("Not bundling data. Service unavailable or out of date");
                    client.hub.utils().sendBytes(receiver, new byte[0]);
                    return;
                }
                // Bundling is queued for the client, not done here.
                client.enqueue(new BundleTask(client, event, tag, receiver));
                return;
        }
    }
}
