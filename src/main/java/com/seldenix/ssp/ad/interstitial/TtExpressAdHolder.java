/*
 * Concrete listener holder; BaiduInterstitialAd creates one for each load as its handle.
 */
package com.seldenix.ssp.ad.interstitial;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtExpressAdHolder extends InterstitialListenerHolder {
    private TTNativeExpressAd ttExpressAd = null;
}
