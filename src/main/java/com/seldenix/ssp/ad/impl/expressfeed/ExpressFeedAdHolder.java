/*
 * Keeps one Bytedance express ad reference, null until it is assigned, on top of the shared holder
 * base.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressFeedAdHolder extends AdHolderBase {

    private TTNativeExpressAd ttExpressAd = null;

}
