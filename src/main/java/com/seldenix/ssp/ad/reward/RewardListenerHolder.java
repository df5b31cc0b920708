/*
 * Base for ad loaders handed out as AdBidListenerHolder: a caller sets a RewardListener, and
 * subclasses read it back through getBidListener to forward ad events; it is null until set.
 */
package com.seldenix.ssp.ad.reward;

import com.seldenix.ssp.ad.api.reward.AdBidListenerHolder;
import com.seldenix.ssp.ad.api.reward.RewardListener;
import com.seldenix.ssp.ad.loader.AbstractAdLoader;

public abstract class  RewardListenerHolder extends AbstractAdLoader implements AdBidListenerHolder {

    private RewardListener bidListener = null;

    @Override
    public void setRewardListener(RewardListener listener) {
        this.bidListener = listener;
    }

    protected RewardListener getBidListener() {
        return bidListener;
    }
}
