/*
 * Handles the result of loadNativeAdGromore by taking the first returned ad. It either renders
 * that ad as an express ad or builds a self-rendered view for it. Express ads report success later
 * from GromoreExpressListener, while self-rendered ads report success at once. The manager,
 * Activity and callback held here are shared with those listeners.
 */
package com.raldador.youzi.analysissdk;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;

import java.util.List;

class GromoreNativeLoadListener implements GMNativeAdLoadCallback {

    final FuseAdManager fuseAdManager;

    final Activity activity;

    final FuseAdManager.AdCallback callback;

    GromoreNativeLoadListener(FuseAdManager fuseAdManager, Activity activity, FuseAdManager.AdCallback callback) {
        this.fuseAdManager = fuseAdManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(@NonNull List<GMNativeAd> list) {
        if (list != null && list.size() > 0) {
            // Only the first ad is used; loadNativeAdGromore asks for one.
            GMNativeAd adLoadFirst = list.get(0);
            if (adLoadFirst.isExpressAd()) { //模板广告
                if (adLoadFirst.hasDislike()) {
                    //使用默认模板中默认dislike弹出样式
                    adLoadFirst.setDislikeCallback(activity, new GromoreDislikeListener(this));
                }
                adLoadFirst.setNativeAdListener(new GromoreExpressListener(this, adLoadFirst));
                // render is called after the listeners are set, so the render result reaches
                // GromoreExpressListener.
                adLoadFirst.render();
                return;
            } else { //自渲染广告
                adLoadFirst.setNativeAdListener(new GromoreNativeListener(this, adLoadFirst));
                View nativeAdView = NativeAdViewFactory.createView(activity, adLoadFirst);
                if (callback != null) {
                    callback.onLoadSuccess(nativeAdView);
                }
                return;
            }
        } else {
            if (callback != null) {
                // An empty list is reported with the local code -3 through the two-argument
                // onError.
                callback.onError("-3", "list is null");
            }
        }
    }

    @Override
    public void onAdLoadedFail(@NonNull AdError adError) {
        if (callback != null) {
            callback.onError(fuseAdManager.buildGromoreErrorJson(adError), String.valueOf(adError.code), adError.message);
        }
    }
}
