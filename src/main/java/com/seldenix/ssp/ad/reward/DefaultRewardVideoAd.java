/*
 * Empty subclass that inherits the stored reward listener from RewardListenerHolder.
 */
package com.seldenix.ssp.ad.reward;

public class DefaultRewardVideoAd extends RewardListenerHolder {
}
