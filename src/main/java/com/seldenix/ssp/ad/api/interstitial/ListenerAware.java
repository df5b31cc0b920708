package com.seldenix.ssp.ad.api.interstitial;

import com.seldenix.ssp.ad.api.AdCallback;

/**
 * Interstitial ad handle that accepts an InterstitialListener for its events.
 */
public interface ListenerAware extends AdCallback {
    void setInterstitialListener(InterstitialListener adSlot);
}
