/*
 * Installs a loaded banner ad in its container, replacing any earlier ad. It puts the ad's view in
 * the frame, may add a close button on top, sets the frame's minimum size and announces the ad as
 * shown. onRemoved only clears the container's reference to its current ad.
 */
package ads.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import client.Flags;
import common.AdUtils;
import internal.AdServices;
import overlay.CloseButton;
import overlay.CloseButtonSpec;

public final class AdContainerCallback implements LoadCallback {
    public final BannerContainer container;

    public AdContainerCallback(BannerContainer container) {
        this.container = container;
    }

    @Override
    public final void onLoaded(Object object) {
        BannerAd ad = (BannerAd) object;
        // The old ad is destroyed before the new one is stored, so the container holds only one
        // live ad.
        LoadedAd previous = container.currentAd;
        if (previous != null) {
            previous.destroy();
        }
        container.currentAd = ad;
        // Clearing the frame removes the old ad view and any close button added on an earlier
        // load.
        container.adFrame.removeAllViews();
        ViewGroup viewGroup = container.adFrame;
        View adView = ad.view;
        AdUtils utils = AdServices.instance.utils;
        viewGroup.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The close button is added when the ad forces it or the configured version is below the threshold
        if (ad.forceCloseButton || container.adConfig.versionCode < (Integer) Flags.instance
                .store
                .get(FlagKeys.CLOSE_BUTTON_THRESHOLD)) {
            boolean alignRight = ad.alignCloseRight();
            int padding = (Integer) Flags.instance.store.get(FlagKeys.CLOSE_BUTTON_PADDING);
            CloseButtonSpec spec = new CloseButtonSpec();
            spec.size = 50;
            // The button's padding goes on the side away from the edge it is aligned to: with a
            // padding of 10 and right alignment, left is 10, right is 0 and top is 10.
            spec.leftPadding = alignRight ? padding : 0;
            spec.rightPadding = alignRight ? 0 : padding;
            spec.topPadding = padding;
            CloseButton closeButton = new CloseButton(container.context, spec, container);
            RelativeLayout.LayoutParams layoutParams = new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(ad.alignCloseRight() ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
            // The button is added even when hidden; it shows only if the web view allows closing
            // and the ad has not hidden it.
            closeButton.setShown(ad.webView.isCloseEnabled() && !ad.closeHidden);
            container.adFrame.addView(closeButton, layoutParams);
        }
        // This runs after the views are attached, and the shown event is sent only after the frame
        // has been given its minimum size.
        ad.webView.setContainer(container);
        container.adFrame.setMinimumHeight(BannerContainer.adSizeOf(container).heightPixels);
        container.adFrame.setMinimumWidth(BannerContainer.adSizeOf(container).widthPixels);
        container.listeners.dispatch(new BannerShownTask(ad, container));
        ad.onShown();
    }

    @Override
    public final void onRemoved() {
        container.currentAd = null;
    }
}
