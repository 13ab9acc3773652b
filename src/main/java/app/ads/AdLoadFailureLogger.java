package app.ads;

import android.util.Log;

public final class AdLoadFailureLogger implements u7.c_2 {

    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public final static AdLoadFailureLogger instance = new AdLoadFailureLogger();

    @Override
    public final void a(u7.f_2 formError) {
        Log.w("ContentValues", String.format("%s: %s", formError.a, formError.b));
    }
}
