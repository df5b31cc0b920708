/*
 * Holds one loaded SDK express view, which may be null, for forwarding callbacks.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import com.qq.e.ads.nativ.NativeExpressADView;

public class GdtExpressFeedAdWrapper extends AdHolderBase{
    private NativeExpressADView adView = null;

    public GdtExpressFeedAdWrapper(NativeExpressADView adView) {
        this.adView = adView;
    }
}
