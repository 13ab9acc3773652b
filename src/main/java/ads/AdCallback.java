/*
 * Events a caller receives while a full-screen ad is shown and rewarded.
 */
package ads;

public interface AdCallback {
    public void onAdShown();

    public void onAdImpression();

    public void onAdFailedToShow();

    public void onAdDismissed();

    public void onUserEarnedReward();

    public void onAdClicked();
}
