/*
 * Runnable that switches on an int kind to pick what it does with its target. Only kind 0 does
 * anything: it shows a "Purchase Complete." toast and writes "Ads" = "true" through the activity's
 * prefsEditor. Every other kind does nothing.
 */
package app.ads;

import android.widget.Toast;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.NavDrawerActivity;


public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // For kind 0 the target must be a NavDrawerActivity, otherwise this cast throws
                // ClassCastException.
                NavDrawerActivity activity = (NavDrawerActivity) target;
                f2.a_2 billingClient = NavDrawerActivity.billingClient;
                Toast.makeText(activity, "Purchase Complete.", Toast.LENGTH_SHORT).show();
                activity.prefsEditor.putString("Ads", "true");
                activity.prefsEditor.commit();
            }
            break;
        }
    }
}
