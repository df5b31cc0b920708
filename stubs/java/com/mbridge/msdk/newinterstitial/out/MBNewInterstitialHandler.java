// Stand-in for the Mintegral SDK's MBNewInterstitialHandler.
package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;
import com.mbridge.msdk.StandIn;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean ready;

    public MBNewInterstitialHandler(Activity activity, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) { this.listener = listener; }

    public void load() {
        // Load always succeeds here.
        StandIn.post(() -> {
            ready = true;
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        });
    }

    public boolean isReady() { return ready; }

    public void show() {
        ready = false;
        // Shows nothing: show, complete and close arrive in one post.
        StandIn.post(() -> {
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo());
        });
    }
}
