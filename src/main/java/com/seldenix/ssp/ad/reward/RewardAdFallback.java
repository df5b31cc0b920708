/*
 * Another concrete RewardListenerHolder subclass that adds no members or behavior.
 */
package com.seldenix.ssp.ad.reward;

public class RewardAdFallback extends RewardListenerHolder {


}
