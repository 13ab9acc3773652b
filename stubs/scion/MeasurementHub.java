// Stand-in for the measurement SDK's hub: no worker thread, queued lookups never answer, logs nothing.
package scion;

import java.util.concurrent.atomic.AtomicReference;

import timing.DefaultClock;

public class MeasurementHub {
    public final DefaultClock clock = new DefaultClock();
    private final EventLogger eventLogger = new EventLogger();
    private final AdExposureTracker adExposure = new AdExposureTracker();
    private final MeasurementUtils utils = new MeasurementUtils();
    private final Scheduler scheduler = new Scheduler();
    private final Logger logger = new Logger();
    private final ScreenTracker screenTracker = new ScreenTracker();

    public MeasurementHub() {
        eventLogger.hub = this;
        utils.hub = this;
    }

    public EventLogger eventLogger() {
        return eventLogger;
    }

    public AdExposureTracker adExposure() {
        return adExposure;
    }

    public MeasurementUtils utils() {
        return utils;
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    public Logger logger() {
        return logger;
    }

    public ScreenTracker screenTracker() {
        return screenTracker;
    }

    public static class Scheduler {
        public boolean isWorkerThread() {
            // Always false on any thread, unlike the SDK's scheduler, which checks whether the
            // caller is its worker thread.
            return false;
        }

        /** The task is not run, so the reference stays empty and the caller takes its time-out path. */
        public void runAndWait(AtomicReference result, long timeoutMs, String what, Runnable task) {
        }
    }

    public static class Logger {
        public final LogChannel error = new LogChannel();
    }

    public static class LogChannel {
        public void log(String message) {
        }

        public void logValue(String message, Object value) {
        }
    }

    public static class ScreenTracker {
        public ScreenInfo currentScreen;
    }
}
