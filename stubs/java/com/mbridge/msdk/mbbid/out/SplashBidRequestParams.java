// Stand-in for the Mintegral SDK's SplashBidRequestParams.
package com.mbridge.msdk.mbbid.out;

public class SplashBidRequestParams {
    public SplashBidRequestParams(String placementId, String unitId, boolean canSkip, int orientation,
                                  int logoWidth, int logoHeight) {}
}
