/*
 * Extends AdHolderBase with a native ad view field that starts as null.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import com.anythink.nativead.api.ATNativeAdView;

public class ATNativeAdWrapper extends AdHolderBase {
    private ATNativeAdView nativeAdView = null;
}
