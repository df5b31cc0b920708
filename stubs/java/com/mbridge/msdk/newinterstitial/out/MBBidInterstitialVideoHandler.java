// Stand-in for the Mintegral SDK's MBBidInterstitialVideoHandler.
package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;

public class MBBidInterstitialVideoHandler extends MBNewInterstitialHandler {
    public MBBidInterstitialVideoHandler(Activity activity, String placementId, String unitId) {
        super(activity, placementId, unitId);
    }

    /**
     * Ignores the token here.
     */
    public void loadFromBid(String token) { load(); }

    public boolean isBidReady() { return isReady(); }

    public void showFromBid() { show(); }
}
