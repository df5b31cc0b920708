/*
 * Listener holder the Sigmob adapter creates per load, adding one null express-ad field.
 */
package com.seldenix.ssp.ad.interstitial;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtInterstitialHolder extends InterstitialListenerHolder {

    private TTNativeExpressAd expressAd = null;


}
