/*
 * Concrete RewardListenerHolder subclass adding nothing; GdtRewardVideoAd2 creates one per load.
 */
package com.seldenix.ssp.ad.reward;

public class RewardAdCallback extends RewardListenerHolder {

}
