/*
 * Two static helpers with no shared state: one reports whether the device has a connected active
 * network, the other writes an event name to the debug log and to Firebase Analytics.
 */
package analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's network check and its analytics events.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    /** True when the active network is present and connected. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives a null network here, and no active network also
        // gives null; either way the method returns false instead of throwing.
        NetworkInfo netInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return netInfo != null && netInfo.isConnected();
    }

    /** Logs the event name (the analytics stand-in only logs, nothing is sent). */
    public static void logEvent(Context context, String eventName) {
        Log.d("AnalyticsLogger", eventName);
        // No parameters bundle is passed, so only the event name is recorded.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null);
    }
}
