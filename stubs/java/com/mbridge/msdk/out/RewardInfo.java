// Stand-in for the Mintegral SDK's RewardInfo: a fully watched ad.
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeConstans;

public class RewardInfo {
    /**
     * Always true, whereas the SDK reports whether the ad was watched through.
     */
    public boolean isCompleteView() { return true; }

    public int getRewardAlertStatus() { return MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN; }

    @Override
    public String toString() {
        return "RewardInfo{completeView=true}";
    }
}
