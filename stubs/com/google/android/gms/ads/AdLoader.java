// Stand-in for the mobile ads SDK (not served here): nothing loads, nothing is shown, no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Native-ad loader: loadAd never delivers an ad. */
public class AdLoader {
    private AdListener adListener;

    AdLoader(Builder builder) {
        adListener = builder.adListener;
    }

    /**
     * Empty, so no listener is ever called; the SDK loads an ad and reports to them.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoading() {
        return false;
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
