/*
 * An AdHolderBase subclass with a private express ad field, initially null.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtExpressFeedAdState extends AdHolderBase {
    private TTNativeExpressAd expressAd = null;
    public TtExpressFeedAdState() {
    }

}
