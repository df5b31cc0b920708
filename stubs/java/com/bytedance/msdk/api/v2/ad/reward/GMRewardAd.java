// Stand-in for the GroMore SDK's GMRewardAd.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.StandIn;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    private GMRewardedAdListener listener;
    private boolean ready;

    public GMRewardAd(Activity activity, String adUnitId) {}

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        StandIn.post(() -> {
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) { this.listener = listener; }

    /** The ad is never replayed, so this listener is not called. */
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {}

    public boolean isReady() { return ready; }

    /**
     * Nothing plays: show, complete, reward verify and close fire in turn on the next main-loop
     * turn.
     */
    public void showRewardAd(Activity activity) {
        ready = false;
        StandIn.post(() -> {
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem());
            listener.onRewardedAdClosed();
        });
    }

    public GMAdEcpmInfo getShowEcpm() { return new GMAdEcpmInfo(); }
}
