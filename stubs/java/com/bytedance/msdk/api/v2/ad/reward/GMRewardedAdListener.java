// Stand-in for the GroMore SDK's GMRewardedAdListener.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardClick();
    void onRewardedAdShow();
    void onRewardedAdShowFail(AdError error);
    void onRewardedAdClosed();
    void onSkippedVideo();
    void onVideoComplete();
    void onVideoError();
    void onRewardVerify(RewardItem item);
}
