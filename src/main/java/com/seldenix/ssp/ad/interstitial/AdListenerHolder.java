/*
 * Adds nothing to InterstitialListenerHolder; the loader builds a fresh one on each successful
 * load and reads its ad listener.
 */
package com.seldenix.ssp.ad.interstitial;

public class AdListenerHolder extends InterstitialListenerHolder {
}
