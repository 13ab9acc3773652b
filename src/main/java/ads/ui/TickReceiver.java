/*
 * Turns each received broadcast into a HolderTask built with argument 2 and posts it to the shared
 * holder's mainHandler.
 */
package ads.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TickReceiver extends BroadcastReceiver {
    public final HandlerHolder handler;

    public TickReceiver(HandlerHolder handler) {
        this.handler = handler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A fresh task is posted per broadcast, while the context and intent are ignored.
        handler.mainHandler.post(new HolderTask(handler, 2));
    }
}
