/*
 * Listener holder extended with a private TTNativeExpressAd field initialised to null.
 */
package com.seldenix.ssp.ad.interstitial;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtExpressAdContainer extends InterstitialListenerHolder {

    private TTNativeExpressAd expressAd = null;
}
