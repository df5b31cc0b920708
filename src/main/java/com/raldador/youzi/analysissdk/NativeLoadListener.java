/*
 * Completes a TopOn native request started by loadNativeAdTopOn. On success it takes the ad from
 * the manager's shared nativeAdLoader, hands the manager's nativeAdView to the caller, and
 * attaches the event and dislike listeners. It then renders the ad into that same view, either as
 * a native express ad through nativeAdViewHelper or as a self-rendered view built by
 * NativeAdViewBuilder. Because it reads the manager's fields when the load finishes, those fields
 * must still belong to this request at that point.
 */
package com.raldador.youzi.analysissdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.raldador.youzi.view.NativeAdViewBuilder;

class NativeLoadListener implements ATNativeNetworkListener {

    final FuseAdManager fuseAdManager;

    final FuseAdManager.AdCallback callback;

    final Activity activity;

    NativeLoadListener(FuseAdManager fuseAdManager, FuseAdManager.AdCallback callback, Activity activity) {
        this.fuseAdManager = fuseAdManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded() {
        // A load that returns no ad is reported with the local code -2 through the two-argument
        // onError.
        NativeAd mNativeAd = fuseAdManager.nativeAdLoader.getNativeAd();
        if (mNativeAd == null) {
            if (callback != null) {
                callback.onError("-2", "nativeAd is Empty");
            }
            return;
        }
        // The caller receives the container before any ad content is added. The container is
        // filled and made visible later in this same call.
        if (fuseAdManager.nativeAdView != null && callback != null) {
            callback.onLoadSuccess(fuseAdManager.nativeAdView);
        }
        fuseAdManager.nativeAd = mNativeAd;
        mNativeAd.setNativeEventListener(new NativeInteractionListener(this));

        fuseAdManager.nativeAd.setDislikeCallbackListener(new NativeDislikeListener(this));


        fuseAdManager.nativeAdView.removeAllViews();
        try {
            
            if(fuseAdManager.nativeAd.isNativeExpress()) { // If the returned NativeAd has a native rendering view, render it.
                fuseAdManager.nativeAd.renderAdView(fuseAdManager.nativeAdView, fuseAdManager.nativeAdViewHelper);
                fuseAdManager.nativeAd.prepare(fuseAdManager.nativeAdView, fuseAdManager.nativeAdViewHelper.getPrepareInfo(), null);
            }else {
                //Self-rendering advertising
                ATNativePrepareInfo nativePrepareInfo = new ATNativePrepareInfo();
                // Self-rendered ads get a full-width view 260 dp high, centered horizontally,
                // whatever height was requested in loadNativeAdTopOn.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT , fuseAdManager.dpToPx(260, activity));
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                fuseAdManager.nativeAdView.setLayoutParams(layoutParams);
                View nativeAdView = NativeAdViewBuilder.buildNativeAdView(activity, fuseAdManager.nativeAd.getAdMaterial(), nativePrepareInfo);
                fuseAdManager.nativeAdView.addView(nativeAdView);
                fuseAdManager.nativeAd.renderAdContainer(fuseAdManager.nativeAdView, nativeAdView);
                fuseAdManager.nativeAd.prepare(fuseAdManager.nativeAdView, nativePrepareInfo);
            }
        }catch (Exception exception){

        }

        // Reached even when rendering threw, because the catch above is empty.
        fuseAdManager.nativeAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        if (callback != null) {
            // The message passed on is getFullErrorInfo, rather than the getDesc text the other
            // TopOn paths use.
            callback.onError(fuseAdManager.buildTopOnErrorJson(adError), adError.getCode(), adError.getFullErrorInfo());
        }
    }
}
