// Stand-in for the Baidu SDK's interstitial ad: it loads at once and answers on the main looper.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class ExpressInterstitialAd extends BaiduBidding {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Activity activity, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Close follows exposure at once here; in the Baidu SDK it waits for the user.
     */
    public void show() {
        ready = false;
        post(() -> {
            listener.onADExposed();
            listener.onAdClose();
        });
    }
}
