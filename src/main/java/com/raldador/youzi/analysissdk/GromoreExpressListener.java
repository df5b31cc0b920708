/*
 * Receives events for a GroMore express native ad and forwards them to the caller held by
 * GromoreNativeLoadListener. Success is reported only after render succeeds, with the ad's express
 * view, and each show also feeds reportAdEcpmStats.
 */
package com.raldador.youzi.analysissdk;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

class GromoreExpressListener implements GMNativeExpressAdListener {

    final GromoreNativeLoadListener loadListener;

    final GMNativeAd ad;

    GromoreExpressListener(GromoreNativeLoadListener loadListener, GMNativeAd ad) {
        this.loadListener = loadListener;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        if (loadListener.callback != null) {
            loadListener.callback.onAdShow(loadListener.fuseAdManager.buildGromoreEcpmJson(ad.getShowEcpm()));
        }
        // Stats use the Activity that started the load, with the ecpm read at show time, and run
        // even when callback is null.
        loadListener.fuseAdManager.reportAdEcpmStats(loadListener.activity, ad.getShowEcpm());
    }

    @Override
    public void onAdClick() {
        if (loadListener.callback != null) {
            loadListener.callback.onAdClick();
        }
    }

    /**
     * 模板广告渲染成功，此时展示View。
     */
    @Override
    public void onRenderSuccess(float width, float height) {
        // The view given to onLoadSuccess is the ad's express view once rendering has succeeded.
        // The width and height arguments are not used.
        View expressAdView = ad.getExpressView();
        if (loadListener.callback != null) {
            loadListener.callback.onLoadSuccess(expressAdView);
        }
    }

    /**
     * 模板广告渲染失败。
     *
     * @param code      错误码
     * @param errorInfo 错误原因
     */
    @Override
    public void onRenderFail(View view, String errorInfo, int code) {
        if (loadListener.callback != null) {
            loadListener.callback.onError(String.valueOf(code), errorInfo);
        }
    }
}
