// Stand-in for the Baidu SDK's splash ad: it loads at once and answers on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd extends BaiduBidding {
    private final SplashInteractionListener listener;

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
            listener.onAdDismissed();
        });
    }
}
