/*
 * Adds a single success callback to ErrorListener, carrying the loaded ads as a list of any
 * element type.
 */
package com.seldenix.ssp.ad.api.nativefeed;

import com.seldenix.ssp.ad.api.ErrorListener;

import java.util.List;

/** Receives the native feed ads (api.NativeFeedAd) of one request, or its error. */
public interface AdCallback extends ErrorListener {
    void onAdLoad(List<?> ads);
}
