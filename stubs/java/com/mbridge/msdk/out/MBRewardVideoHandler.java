// Stand-in for the Mintegral SDK's MBRewardVideoHandler.
package com.mbridge.msdk.out;

import android.content.Context;
import com.mbridge.msdk.StandIn;

public class MBRewardVideoHandler {
    final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this(placementId, unitId);
    }

    MBRewardVideoHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) { this.listener = listener; }

    public void setRewardPlus(boolean rewardPlus) {}

    public void load() {
        StandIn.post(() -> {
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isReady() { return ready; }

    /** Plays the ad to its end: shown, completed (the reward), closed. */
    public void show() {
        ready = false;
        StandIn.post(() -> {
            listener.onAdShow(ids);
            // Completion is always reported, whereas the SDK reports it only when the user watches
            // to the end.
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo());
        });
    }
}
