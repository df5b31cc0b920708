// Stand-in for the AnyThink (TopOn) SDK's native ad: self-rendered; binding its views reports the impression.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final String placementId;
    private ATNativeEventExListener listener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped here, so a close click is never reported, unlike in the AnyThink
     * SDK.
     */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial();
    }

    public void renderAdView(ATNativeAdView view, Object renderer) {
        view.addView(new View(view.getContext()));
    }

    public void renderAdContainer(ATNativeAdView view, View adView) {
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo info, Object extra) {
        prepare(view, info);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo info) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdImpressed(view, new ATAdInfo(placementId));
            }
        });
    }
}
