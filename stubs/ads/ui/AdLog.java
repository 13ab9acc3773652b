// Stand-in for an ads SDK internal (not served): logger that writes to android.util.Log.
package ads.ui;

import android.util.Log;

public final class AdLog {
    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
