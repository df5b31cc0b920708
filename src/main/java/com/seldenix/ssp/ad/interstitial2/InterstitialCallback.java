/*
 * Gives this package its own empty subtype of InterstitialListenerHolder, which the loader creates
 * on each fill.
 */
package com.seldenix.ssp.ad.interstitial2;

import com.seldenix.ssp.ad.interstitial.InterstitialListenerHolder;

public class InterstitialCallback extends InterstitialListenerHolder {

}
