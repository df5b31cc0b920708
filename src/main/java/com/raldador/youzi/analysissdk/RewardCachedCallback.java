/*
 * Listener for the Lemon reward preload that RewardInteractionListener starts after each show. It
 * only logs when the next video's listener holder arrives, and it ignores errors.
 */
package com.raldador.youzi.analysissdk;

import com.seldenix.ssp.ad.api.reward.AdBidListenerHolder;
import com.seldenix.ssp.ad.api.reward.AdEventListener;
import com.raldador.youzi.util.CommonUtils;

class RewardCachedCallback implements AdEventListener {

    final RewardInteractionListener interactionListener;

    RewardCachedCallback(RewardInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void setRewardVideoListener(AdBidListenerHolder rewardAd) {
        CommonUtils.logError("ADallianceLog", "onRewardVideoAdLoad__");
    }

    @Override
    public void onError(int code, String message) {
    }
}
