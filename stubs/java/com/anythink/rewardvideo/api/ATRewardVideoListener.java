// Stand-in for the AnyThink (TopOn) SDK's reward video listener.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdClosed(ATAdInfo info);

    void onRewardedVideoAdFailed(AdError error);

    void onRewardedVideoAdPlayClicked(ATAdInfo info);

    void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info);

    void onRewardedVideoAdPlayStart(ATAdInfo info);

    void onReward(ATAdInfo info);

    void onRewardedVideoAdPlayEnd(ATAdInfo info);
}
