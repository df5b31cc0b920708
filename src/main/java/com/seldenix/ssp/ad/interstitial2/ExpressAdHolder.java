/*
 * Per-load holder whose inherited ad and extra listeners the Kuaishou interstitial callbacks
 * notify.
 */
package com.seldenix.ssp.ad.interstitial2;

import com.seldenix.ssp.ad.interstitial.InterstitialListenerHolder;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdHolder extends InterstitialListenerHolder {

    private TTNativeExpressAd ttAd = null;

}
