/*
 * Declares an empty subtype of RewardListenerHolder that adds no members of its own.
 */
package com.seldenix.ssp.ad.reward;

public class FullScreenRewardAd extends RewardListenerHolder {
}
