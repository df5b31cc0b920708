/*
 * Wraps one SDK interstitial ad and inherits the listener slots the adapter reads to forward show,
 * click and video events.
 */
package com.seldenix.ssp.ad.interstitial2;

import com.seldenix.ssp.ad.interstitial.InterstitialListenerHolder;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GdtInterstitialAdView extends InterstitialListenerHolder {
    private UnifiedInterstitialAD gdtAd = null;

    public GdtInterstitialAdView(UnifiedInterstitialAD ad) {
        gdtAd = ad;
    }
}
