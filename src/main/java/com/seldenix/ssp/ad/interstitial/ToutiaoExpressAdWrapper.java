/*
 * Subclasses InterstitialListenerHolder with one private express-ad field that starts as null.
 */
package com.seldenix.ssp.ad.interstitial;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ToutiaoExpressAdWrapper extends InterstitialListenerHolder {
    private TTNativeExpressAd expressAd = null;
}
