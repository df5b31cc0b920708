/*
 * Wraps one TTNativeExpressAd in an AdHolderBase, keeping it in a private field set by the
 * constructor.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtExpressFeedAdView extends AdHolderBase {
    private TTNativeExpressAd expressAd = null;
    public TtExpressFeedAdView(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }
}
