/*
 * Holds a single private TTNativeExpressAd field, initially null, on top of AdHolderBase.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtExpressFeedAd extends AdHolderBase {

    private TTNativeExpressAd ttExpressAd = null;

}
