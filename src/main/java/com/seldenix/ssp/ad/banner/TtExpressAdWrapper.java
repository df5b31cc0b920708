/*
 * Holds one loaded TT express ad as a BannerAdWrapper, which TtBannerAd passes to onAllAdLoad.
 */
package com.seldenix.ssp.ad.banner;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtExpressAdWrapper extends BannerAdWrapper {
    private TTNativeExpressAd expressAd = null;

    public TtExpressAdWrapper(TTNativeExpressAd ad) {
        this.expressAd = ad;
    }


}
