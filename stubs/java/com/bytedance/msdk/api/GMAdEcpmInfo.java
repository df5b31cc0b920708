// Stand-in for the GroMore SDK's GMAdEcpmInfo: only the price is known.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    public String getAdNetworkRitId() { return ""; }
    public String getPreEcpm() { return StandIn.preEcpm; }
    public String getAdnName() { return ""; }
    public String getAdNetworkPlatformName() { return ""; }
    public String getCustomAdNetworkPlatformName() { return ""; }
    public String getLevelTag() { return ""; }
    public int getReqBiddingType() { return 0; }
    public String getRequestId() { return ""; }
    public int getAdNetworkPlatformId() { return 0; }
}
