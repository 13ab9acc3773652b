/*
 * Implements the measurement API on top of a MeasurementHub, mostly by delegating to the hub's
 * event logger, ad-exposure tracker, screen tracker and utilities. Ad exposure is timed with
 * elapsed realtime, while conditional properties are stamped with wall-clock time. The two
 * property queries decline to run on the analytics worker thread or the main thread. Otherwise
 * they block up to 5000 ms while a task runs on the hub's scheduler, and they return an empty
 * result when declined or timed out. The event logger is fetched once in the constructor and
 * shared by most calls.
 */
package measurement.bridge;

import android.os.Bundle;
import android.os.SystemClock;

import threading.ThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import scion.UserPropertiesTask;
import scion.AdExposureTracker;
import scion.MeasurementHub;
import scion.EventLogger;
import scion.UserAttribute;
import scion.MeasurementUtils;
import scion.ScreenInfo;
import scion.ScionComponent;

import preconditions.Checks;

import androidx.collection.ArrayMap;

import app.ads.rewarded.RewardedInterstitialLoadTask;

public final class AppMeasurementServiceImpl extends MeasurementApiBase {
    public final MeasurementHub hub;
    public final EventLogger eventLogger;

    public AppMeasurementServiceImpl(MeasurementHub hub) {
        // Rejects a null hub up front so the other methods can dereference it without checks.
        Objects.requireNonNull(hub, "null reference");
        this.hub = hub;
        this.eventLogger = hub.eventLogger();
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        AdExposureTracker tracker = this.hub.adExposure();
        // Only confirms that the hub has a clock; the time itself comes from
        // SystemClock.elapsedRealtime, which keeps counting through deep sleep and ignores
        // wall-clock changes.
        Objects.requireNonNull(this.hub.clock);
        tracker.beginExposure(adUnitId, SystemClock.elapsedRealtime());
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        AdExposureTracker tracker = this.hub.adExposure();
        Objects.requireNonNull(this.hub.clock);
        tracker.endExposure(adUnitId, SystemClock.elapsedRealtime());
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle params) {
        // Fetches the logger from the hub again instead of using the cached field.
        this.hub.eventLogger().clearConditionalProperty(origin, name, params);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        ArrayList properties;
        EventLogger eventLogger = this.eventLogger;
        // Checked before the main-thread test; both cases log an error and return an empty list
        // instead of blocking.
        if (eventLogger.hub.scheduler().isWorkerThread()) {
            eventLogger.hub.logger().error.log("Cannot get conditional user properties from analytics worker thread");
            properties = new ArrayList(0);
        } else {
            Objects.requireNonNull(eventLogger.hub);
            if (ThreadUtil.isMainThread()) {
                eventLogger.hub.logger().error.log("Cannot get conditional user properties from main thread");
                properties = new ArrayList(0);
            } else {
                AtomicReference result = new AtomicReference();
                // Blocks this thread up to 5000 ms while the task fills result on the scheduler;
                // the AtomicReference carries the list back across threads.
                eventLogger.hub.scheduler().runAndWait(result, 5000L, "get conditional user properties", new RewardedInterstitialLoadTask(eventLogger, result, origin, name));
                List list = (List) result.get();
                // A null result counts as a timeout and is answered with a new empty list rather
                // than null.
                if (list == null) {
                    eventLogger.hub.logger().error.logValue("Timed out waiting for get conditional user properties", null);
                    return new ArrayList();
                }
                properties = MeasurementUtils.toBundles(list);
            }
        }
        return properties;
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        Map map;
        EventLogger eventLogger = this.eventLogger;
        if (eventLogger.hub.scheduler().isWorkerThread()) {
            eventLogger.hub.logger().error.log("Cannot get user properties from analytics worker thread");
            map = Collections.emptyMap();
        } else {
            Objects.requireNonNull(eventLogger.hub);
            if (ThreadUtil.isMainThread()) {
                eventLogger.hub.logger().error.log("Cannot get user properties from main thread");
                map = Collections.emptyMap();
            } else {
                AtomicReference result = new AtomicReference();
                // The same blocking pattern as the conditional-property query, with
                // includeInternal passed through to the task and logged on timeout.
                eventLogger.hub.scheduler().runAndWait(result, 5000L, "get user properties", new UserPropertiesTask(eventLogger, result, origin, name, includeInternal));
                List<UserAttribute> list = (List) result.get();
                if (list == null) {
                    eventLogger.hub.logger().error.logValue("Timed out waiting for handle get user properties, includeInternal", Boolean.valueOf(includeInternal));
                    return Collections.emptyMap();
                }
                // Sized to the list, but attributes whose value is null are skipped, so the map
                // can hold fewer entries; a repeated name keeps the later value.
                ArrayMap properties = new ArrayMap(list.size());
                for (UserAttribute property : list) {
                    Object value = property.getValue();
                    if (value != null) {
                        properties.put(property.name, value);
                    }
                }
                map = properties;
            }
        }
        return map;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        EventLogger eventLogger = this.eventLogger;
        Objects.requireNonNull(eventLogger.hub.clock);
        // Uses System.currentTimeMillis, wall-clock time, unlike the elapsed realtime used for ad
        // exposure.
        eventLogger.setConditionalProperty(bundle, System.currentTimeMillis());
    }

    @Override
    public final String getCurrentScreenClass() {
        ScreenInfo screen = this.eventLogger.hub.screenTracker().currentScreen;
        // Returns null when the tracker has no current screen; the screen-name getter below reads
        // the same field.
        if (screen != null) {
            return screen.screenClass;
        }
        return null;
    }

    @Override
    public final String getCurrentScreenName() {
        ScreenInfo screen = this.eventLogger.hub.screenTracker().currentScreen;
        if (screen != null) {
            return screen.screenName;
        }
        return null;
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        ScionComponent component = this.eventLogger;
        Objects.requireNonNull(component);
        Checks.checkNotEmpty(origin);
        Objects.requireNonNull(component.hub);
        // The origin must be non-empty, but the answer is the constant 25 for every valid origin.
        return 25;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        this.eventLogger.recordEvent(origin, name, params);
    }

    @Override
    public final long generateEventId() {
        return this.hub.utils().generateEventId();
    }

    @Override
    public final String getInstanceId() {
        // Both instance-id getters return the event logger's currentInstanceId, so they always
        // agree.
        return this.eventLogger.currentInstanceId();
    }

    @Override
    public final String getCurrentInstanceId() {
        return this.eventLogger.currentInstanceId();
    }
}
