package com.seldenix.ssp.ad.api.reward;

import com.seldenix.ssp.ad.api.AdCallback;

/**
 * Reward ad handle that accepts a RewardListener for its events.
 */
public interface AdBidListenerHolder extends AdCallback {
    void setRewardListener(RewardListener adSlot);
}
