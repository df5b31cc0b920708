/*
 * Forwards show and click events of a self-rendered GroMore native ad to the caller. Unlike the
 * express listener, it sends the show JSON but does not call reportAdEcpmStats.
 */
package com.raldador.youzi.analysissdk;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;

class GromoreNativeListener implements GMNativeAdListener {

    final GromoreNativeLoadListener loadListener;

    final GMNativeAd ad;

    GromoreNativeListener(GromoreNativeLoadListener loadListener, GMNativeAd ad) {
        this.loadListener = loadListener;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        if (loadListener.callback != null) {
            loadListener.callback.onAdShow(loadListener.fuseAdManager.buildGromoreEcpmJson(ad.getShowEcpm()));
        }
    }

    @Override
    public void onAdClick() {
        if (loadListener.callback != null) {
            loadListener.callback.onAdClick();
        }
    }
}
