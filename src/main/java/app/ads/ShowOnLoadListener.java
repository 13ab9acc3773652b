package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import ads.AdCallback;
import ads.AdError;

public final class ShowOnLoadListener extends AdCallback {

    public final FrameLayout layout;

    public ShowOnLoadListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
    }

}
