// Stand-in for the Mintegral SDK's NewInterstitialListener.
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public interface NewInterstitialListener {
    void onLoadCampaignSuccess(MBridgeIds ids);
    void onResourceLoadSuccess(MBridgeIds ids);
    void onResourceLoadFail(MBridgeIds ids, String message);
    void onAdShow(MBridgeIds ids);
    void onShowFail(MBridgeIds ids, String message);
    void onAdClicked(MBridgeIds ids);
    void onAdClose(MBridgeIds ids, RewardInfo info);
    void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo info);
    void onVideoComplete(MBridgeIds ids);
    void onEndcardShow(MBridgeIds ids);
}
