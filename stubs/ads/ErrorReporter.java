// Stand-in for ads/measurement SDK internals named by app/ads/rewarded (not served; unreached): does no ad or tracking work.
package ads;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
    public static ErrorReporter forContext(Context context) {
        return new ErrorReporter();
    }

    public void report(Throwable error, String where) {
        Log.w("ErrorReporter", where, error);
    }
}
