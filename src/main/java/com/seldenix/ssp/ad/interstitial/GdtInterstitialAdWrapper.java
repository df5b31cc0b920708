/*
 * Keeps the GDT interstitial it was built with, beside the listener slots it inherits from
 * InterstitialListenerHolder.
 */
package com.seldenix.ssp.ad.interstitial;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GdtInterstitialAdWrapper extends InterstitialListenerHolder {
    private UnifiedInterstitialAD adView = null;

    public GdtInterstitialAdWrapper(UnifiedInterstitialAD adView) {
        this.adView = adView;
    }
}
