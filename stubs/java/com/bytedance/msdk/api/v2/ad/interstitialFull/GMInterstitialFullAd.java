// Stand-in for the GroMore SDK's GMInterstitialFullAd.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.StandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {
    private GMInterstitialFullAdListener listener;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {}

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        StandIn.post(() -> {
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) { this.listener = listener; }

    public boolean isReady() { return ready; }

    /**
     * Nothing plays: show, video complete and close fire in turn on the next main-loop turn, with
     * no user action.
     */
    public void showAd(Activity activity) {
        ready = false;
        StandIn.post(() -> {
            listener.onInterstitialFullShow();
            listener.onVideoComplete();
            listener.onInterstitialFullClosed();
        });
    }

    public GMAdEcpmInfo getShowEcpm() { return new GMAdEcpmInfo(); }
}
