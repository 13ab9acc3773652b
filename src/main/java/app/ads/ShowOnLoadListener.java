/*
 * Makes the FrameLayout holding a native ad visible once the ad loads. On a failed load the layout
 * keeps whatever visibility it had, so a container hidden beforehand stays hidden.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ShowOnLoadListener extends AdListener {

    public final FrameLayout layout;

    public ShowOnLoadListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

}
