/*
 * Holder subtype instantiated per successful Kuaishou load; adds no members.
 */
package com.seldenix.ssp.ad.reward;

public class RewardCallbackHolder extends RewardListenerHolder {

}
