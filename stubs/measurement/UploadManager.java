// Stand-in for the measurement SDK's upload manager: never uploads, logs nothing.
package measurement;

import java.util.ArrayList;

import timing.DefaultClock;

public class UploadManager {
    public ArrayList<Long> pendingIds;
    public ArrayList<Long> retainedIds;
    public final Prefs prefs = new Prefs();
    public QueueStore store;
    public NetworkMonitor network;
    public long nextUploadTime;
    public long disabledSince;
    public boolean uploading;
    private final Scheduler scheduler = new Scheduler();
    private final Logger logger = new Logger();

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    public Logger logger() {
        return logger;
    }

    public DefaultClock clock() {
        return new DefaultClock();
    }

    public void checkStarted() {
    }

    public void reschedule() {
    }

    public boolean hasMoreUploads() {
        // Always false here, whatever is queued.
        return false;
    }

    public void uploadNext() {
    }

    public void onUploadDone() {
    }

    public static class Scheduler {
        public void checkOnThread() {
        }
    }

    public static class Logger {
        public final LogChannel debug = new LogChannel();
        public final LogChannel error = new LogChannel();
    }

    public static class LogChannel {
        public void logValue(String message, Object value) {
        }

        public void logValues(String message, Object first, Object second) {
        }
    }

    public static class Prefs {
        public final TimestampPref lastSuccessTime = new TimestampPref();
        public final TimestampPref lastFailureTime = new TimestampPref();
        public final TimestampPref lastBackoffTime = new TimestampPref();
    }
}
