/*
 * Empty RewardListenerHolder that RewardVideoBidAd hands out on load to receive a caller's
 * listener.
 */
package com.seldenix.ssp.ad.reward;

public class RewardVideoAdAdapter extends RewardListenerHolder {

}
