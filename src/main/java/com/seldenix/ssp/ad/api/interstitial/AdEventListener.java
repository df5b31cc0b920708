package com.seldenix.ssp.ad.api.interstitial;

import com.seldenix.ssp.ad.api.ErrorListener;

/**
 * Interstitial load callback that receives a ListenerAware ad handle, or an error.
 */
public interface AdEventListener extends ErrorListener {
    void bindInterstitial(ListenerAware slot);
}
