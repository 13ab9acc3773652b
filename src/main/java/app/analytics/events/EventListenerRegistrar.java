package app.analytics.events;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import measurement.ListenerWrapper;
import measurement.LogEventTask;
import measurement.MeasurementClient;
import measurement.RegisterListenerTask;

import java.util.Objects;

import tracking.MeasurementEventListener;

/**
 * Wrapper around {@link MeasurementClient} for logging events and registering event listeners.
 */
public final class EventListenerRegistrar {

    public final MeasurementClient measurement;

    public EventListenerRegistrar(MeasurementClient measurement) {
        this.measurement = measurement;
    }

    public interface OnEventListener extends MeasurementEventListener {
    }

    /**
     * Registers a listener for measurement events; a listener that is already registered is ignored.
     *
     * @param listener the listener to register
     */
    public final void registerListener(OnEventListener listener) {
        MeasurementClient client = measurement;
        // Throws NullPointerException if this wrapper was built with a null client.
        Objects.requireNonNull(client);
        ListenerWrapper wrapper;
        // Locking the list makes the duplicate check and the add atomic, so concurrent calls
        // cannot register the same listener twice.
        synchronized (client.listeners) {
            for (int i = 0; i < client.listeners.size(); i++) {
                // Duplicates are found with equals on the original listener, not the wrapper.
                if (listener.equals(((Pair) client.listeners.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new ListenerWrapper(listener);
            client.listeners.add(new Pair(listener, wrapper));
        }
        // If a service is connected, it tries a direct registration first and returns on success.
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // This also runs when no service is connected. The wrapper is already stored in the list
        // either way.
        client.enqueue(new RegisterListenerTask(client, wrapper));
    }

    public final void logEvent(String event, String name, Bundle bundle) {
        MeasurementClient client = measurement;
        Objects.requireNonNull(client);
        // Events are always queued, even when a service is connected.
        client.enqueue(new LogEventTask(client, event, name, bundle, true));
    }
}
