/*
 * Forwards Lemon reward video events to the caller stored in RewardLoadCallback. On each show it
 * starts a preload of the next video through the same provider and AdMacros.
 */
package com.raldador.youzi.analysissdk;

import com.seldenix.ssp.ad.api.reward.RewardListener;

class RewardInteractionListener implements RewardListener {

    final RewardLoadCallback loadCallback;

    RewardInteractionListener(RewardLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onRewardReady() {
    }

    @Override
    public void onAdClick() {
        if (loadCallback.callback != null) {
            loadCallback.callback.onAdClick();
        }
    }

    @Override
    public void onAdClose() {
        if (loadCallback.callback != null) {
            loadCallback.callback.onAdClose();
        }
    }

    @Override
    public void onAdShow() {
        if (loadCallback.callback != null) {
            loadCallback.callback.onAdShow();
        }
        // 预加载下一个激励视频
        loadCallback.provider.showRewardVideo(loadCallback.macros,
                new RewardCachedCallback(this));
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onRewardVerify() {
    }

    @Override
    public void onVideoError() {
        if (loadCallback.callback != null) {
            // A video error becomes the two-argument onError with null code and message. Reward
            // and completion events are not forwarded.
            loadCallback.callback.onError(null, null);
        }
    }
}
