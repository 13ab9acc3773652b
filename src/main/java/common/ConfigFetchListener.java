/*
 * Logs the outcome of a remote-config fetch-and-activate task and changes no app state.
 */
package common;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Called when a remote-config fetch and activate finishes. The config keys that would drive the
 * MyApplication ad flags are not known, so the flags keep their defaults (all ads stay off).
 */
public final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    public final Activity activity;

    public ConfigFetchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // getResult is the Boolean the finished task carries; it is only written to the log under
        // the RemoteConfig tag.
        Log.d("RemoteConfig", "fetchAndActivate complete: " + task.getResult());
    }
}
