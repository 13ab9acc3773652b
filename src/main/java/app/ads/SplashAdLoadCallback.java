package app.ads;

import android.app.Activity;
import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.SplashScreen;

import y4.o2_2;

public final class SplashAdLoadCallback implements u7.b_2.a_2 {

    public final Activity activity;

    public SplashAdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(u7.f_2 formError) {
        Activity activity = this.activity;
        // A null formError means no error, and only a present one is logged.
        if (formError != null) {
            Log.w("ContentValues", String.format("%s: %s", formError.a, formError.b));
        }
        // getAndSet(true) lets through only the first caller that finds the flag clear. The call
        // below runs at most once for all callers sharing adShownFlag.
        if (SplashScreen.consentInfo.a() && !SplashScreen.adShownFlag.getAndSet(true)) {
            o2_2.b().c(activity, null);
        }
    }
}
