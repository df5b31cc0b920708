/*
 * Listener holder that adds one private express ad field, initially null.
 */
package com.seldenix.ssp.ad.interstitial;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtExpressHolder extends InterstitialListenerHolder {

    private TTNativeExpressAd expressAd = null;
}
