// Stand-in for the Beizi SDK's reward video listener.
package com.beizi.fusion;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int code);

    void onRewardedVideoAdShown();

    void onRewardedVideoClick();

    void onRewardedVideoAdClosed();

    void onRewarded();
}
