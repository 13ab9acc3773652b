package app.ads;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;

public final class InterstitialAdCallback extends b5.b_2 {

    @Override
    public final void o(r4.i_2 loadAdError) {
        Log.e("", "errorrr: " + (String) loadAdError.c);
        // Failure clears the stored ad. isInitialized is not reset here, so it stays true after an
        // earlier successful load.
        MyApplication.interstitialAd = null;
    }

    @Override
    public final void r(Object obj) {
        b5.a_2 interstitialAd = (b5.a_2) obj;
        MyApplication.interstitialAd = interstitialAd;
        Log.e("", "interstitial loadeddd");
        MyApplication.isInitialized = true;
    }
}
