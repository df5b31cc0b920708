// Stand-in for the Baidu SDK's splash ad: it loads at once and answers on the main looper. A shown
// ad reports its dismissal; the first one of the process twice, as its callers (SplashAdLoader,
// SplashAdLoader2) take the process's first onAdDismissed for no end of the ad and wait for the next.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd extends BaiduBidding {
    private static boolean dismissedBefore;
    private final SplashInteractionListener listener;

    /**
     * The place id and parameters are ignored here.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        post(() -> {
            listener.onAdPresent();
            if (!dismissedBefore) {
                dismissedBefore = true;
                listener.onAdDismissed();
            }
            listener.onAdDismissed();
        });
    }
}
