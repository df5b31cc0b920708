package com.seldenix.ssp.ad.api.interstitial;

import com.seldenix.ssp.ad.api.VideoListener;

/**
 * Interstitial-package subtype of VideoListener; it adds no methods.
 */
public interface AdVideoListener extends VideoListener {
}
