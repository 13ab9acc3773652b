// Stand-in for the sign-in SDK's client coordinator that owns a Handler (not app.ads.MirrorEffectLoaderTask).
package client;

import android.os.Handler;

public class MirrorEffectLoaderTask {
    public Handler handler;
}
