package com.raldador.youzi.analysissdk;

import com.seldenix.ssp.ad.api.reward.a_2;
import com.seldenix.ssp.ad.api.reward.c_2;
import com.raldador.youzi.util.CommonUtils;

/**
 * Callback for the preload only; it logs on success and ignores errors.
 */
class RewardCachedCallback implements c_2 {

    final RewardInteractionListener interactionListener;

    RewardCachedCallback(RewardInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void f(a_2 rewardAd) {
        CommonUtils.logError("ADallianceLog", "onRewardVideoAdLoad__");
    }

    @Override
    public void onError(int code, String message) {
    }
}
