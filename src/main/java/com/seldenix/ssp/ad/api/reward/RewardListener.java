package com.seldenix.ssp.ad.api.reward;

/**
 * Reward video lifecycle events; unlike the other listeners here, its error callback carries no
 * code or message.
 */
public interface RewardListener {


    /**
     * 点击广告.
     */
    void onAdClick();

    /**
     * 关闭广告.
     */
    void onAdClose();

    /**
     * 展示广告.
     */
    void onAdShow();

    void onVideoError();

    void onRewardReady();

    void onVideoComplete();

    void onRewardVerify();


}
