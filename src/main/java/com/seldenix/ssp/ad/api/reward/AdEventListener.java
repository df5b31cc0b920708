package com.seldenix.ssp.ad.api.reward;

import com.seldenix.ssp.ad.api.ErrorListener;

/**
 * Reward load callback that receives an AdBidListenerHolder handle, or an error.
 */
public interface AdEventListener extends ErrorListener {
    void setRewardVideoListener(AdBidListenerHolder fetchCallbackHolder);
}
