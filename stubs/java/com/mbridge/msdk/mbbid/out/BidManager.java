// Stand-in for the Mintegral SDK's BidManager: every bid wins.
package com.mbridge.msdk.mbbid.out;

import com.mbridge.msdk.StandIn;

public class BidManager {
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {}

    public BidManager(SplashBidRequestParams params) {}

    public void setBidListener(BidListennning listener) { this.listener = listener; }

    public void bid() {
        // Every bid succeeds; onFailed never comes.
        StandIn.post(() -> listener.onSuccessed(new BidResponsed()));
    }
}
