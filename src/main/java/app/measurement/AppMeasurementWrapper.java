/*
 * Adapts an AnalyticsClient to the MeasurementApi interface. The map, list, int and long getters
 * call the client directly. The writes (begin, end, set, log, clear) are wrapped as tasks and
 * enqueued, and nothing is returned to the caller. The four string getters each enqueue a query
 * task that holds a new ResultWaiter, then return whatever awaitString yields with a limit of 50
 * or 500.
 */
package app.measurement;

import android.os.Bundle;

import analytics.AnalyticsClient;
import analytics.BeginTask;
import analytics.CachedIdQueryTask;
import analytics.ClearTask;
import analytics.EndTask;
import analytics.IdQueryTask;
import analytics.LabelQueryTask;
import analytics.LogTask;
import analytics.NameQueryTask;
import analytics.ResultWaiter;
import analytics.SetTask;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import measurementapi.MeasurementApi;

public final class AppMeasurementWrapper implements MeasurementApi {
    /**
     * Every method reaches the client through this field; the constructor stores it as given.
     */
    public final AnalyticsClient delegate;

    @Override
    public final List getList(String origin, String name) {
        return this.delegate.queryList(origin, name);
    }

    @Override
    public final Map getMap(String origin, String name, boolean includeInternal) {
        return this.delegate.queryMap(origin, name, includeInternal);
    }

    @Override
    public final void end(String adUnitId) {
        AnalyticsClient client = this.delegate;
        // Throws NullPointerException before any task is built if the wrapper was given a null
        // client; the other enqueuing methods make the same check.
        Objects.requireNonNull(client);
        client.enqueue(new EndTask(client, adUnitId));
    }

    @Override
    public final void clear(String origin, String name, Bundle params) {
        AnalyticsClient client = this.delegate;
        Objects.requireNonNull(client);
        client.enqueue(new ClearTask(client, origin, name, params));
    }

    @Override
    public final void set(Bundle bundle) {
        AnalyticsClient client = this.delegate;
        Objects.requireNonNull(client);
        client.enqueue(new SetTask(client, bundle));
    }

    @Override
    public final void log(String origin, String name, Bundle params) {
        AnalyticsClient client = this.delegate;
        Objects.requireNonNull(client);
        // The caller gets no result back, so a failure inside the queued task can't surface from
        // this call.
        client.enqueue(new LogTask(client, origin, name, params, true));
    }

    @Override
    public final int getIntValue(String origin) {
        return this.delegate.getIntValue(origin);
    }

    @Override
    public final long getLongValue() {
        return this.delegate.getLongValue();
    }

    @Override
    public final String getCachedId() {
        AnalyticsClient client = this.delegate;
        Objects.requireNonNull(client);
        // A fresh waiter for each call is handed to the task, which is how the queued work sends
        // its string back to this thread.
        ResultWaiter waiter = new ResultWaiter();
        client.enqueue(new CachedIdQueryTask(client, waiter));
        // This is the shortest limit of the four string getters: 50 here against 500 for getName,
        // getLabel and getId.
        return waiter.awaitString(50);
    }

    @Override
    public final String getName() {
        AnalyticsClient client = this.delegate;
        Objects.requireNonNull(client);
        ResultWaiter waiter = new ResultWaiter();
        client.enqueue(new NameQueryTask(client, waiter));
        return waiter.awaitString(500);
    }

    @Override
    public final String getLabel() {
        AnalyticsClient client = this.delegate;
        Objects.requireNonNull(client);
        ResultWaiter waiter = new ResultWaiter();
        client.enqueue(new LabelQueryTask(client, waiter));
        return waiter.awaitString(500);
    }

    @Override
    public final String getId() {
        AnalyticsClient client = this.delegate;
        Objects.requireNonNull(client);
        ResultWaiter waiter = new ResultWaiter();
        client.enqueue(new IdQueryTask(client, waiter));
        return waiter.awaitString(500);
    }

    @Override
    public final void begin(String adUnitId) {
        AnalyticsClient client = this.delegate;
        Objects.requireNonNull(client);
        client.enqueue(new BeginTask(client, adUnitId));
    }

    public AppMeasurementWrapper(AnalyticsClient client) {
        this.delegate = client;
    }
}
