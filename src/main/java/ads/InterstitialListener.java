package ads;

import androidx.activity.result.FullScreenContentCallback;

/**
 * Forwards full-screen events for interstitial ads. Each event reads loader.callback when it
 * fires, so it reaches whichever callback the loader's most recent show stored.
 */
public final class InterstitialListener extends FullScreenContentCallback {
    public final InterstitialAdLoader loader;

    @Override // androidx.activity.result.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        this.loader.callback.onAdDismissed();
    }

    @Override // androidx.activity.result.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        this.loader.callback.onAdShown();

    }

    @Override // androidx.activity.result.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent() {
        this.loader.callback.onAdFailedToShow();
    }

    @Override // androidx.activity.result.FullScreenContentCallback
    public final void onAdImpression() {
        this.loader.callback.onAdImpression();
    }

    @Override // androidx.activity.result.FullScreenContentCallback
    public final void onAdClicked() {
        this.loader.callback.onAdClicked();
    }

    public InterstitialListener(InterstitialAdLoader loader) {
        this.loader = loader;
    }
}
