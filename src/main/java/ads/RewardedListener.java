/*
 * Passes the full-screen events of a rewarded ad on to the owning RewardedAdLoader's current
 * AdCallback, reading the field at each event. Reward events do not come through here, because
 * show attaches a separate listener for them. A failed show reaches the callback without its
 * AdError.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedListener extends FullScreenContentCallback {
    /**
     * All ads from one loader share it, so all their events meet one callback field.
     */
    public final RewardedAdLoader loader;

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        this.loader.callback.onAdDismissed();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        this.loader.callback.onAdShown();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.loader.callback.onAdFailedToShow();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        this.loader.callback.onAdImpression();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        this.loader.callback.onAdClicked();
    }

    public RewardedListener(RewardedAdLoader loader) {
        this.loader = loader;
    }
}
