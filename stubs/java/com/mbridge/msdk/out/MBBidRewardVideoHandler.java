// Stand-in for the Mintegral SDK's MBBidRewardVideoHandler.
package com.mbridge.msdk.out;

public class MBBidRewardVideoHandler extends MBRewardVideoHandler {
    public MBBidRewardVideoHandler(String placementId, String unitId) {
        super(placementId, unitId);
    }

    /**
     * The bid token is ignored and a plain load runs, while the SDK loads the ad that bid names.
     */
    public void loadFromBid(String token) { load(); }

    public boolean isBidReady() { return isReady(); }

    public void showFromBid(String token) { show(); }
}
