/*
 * Handles the close button of a TopOn native ad. It detaches the ad view from its parent, clears
 * its children, and then reports onAdClose to the caller.
 */
package com.raldador.youzi.analysissdk;

import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

class NativeDislikeListener extends ATNativeDislikeListener {

    final NativeLoadListener loadListener;

    NativeDislikeListener(NativeLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo ATAdInfo) {
        // A view with no parent is left as is, and only the close is reported.
        if (nativeAdView.getParent() != null) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            nativeAdView.removeAllViews();
        }
        if (loadListener.callback != null) {
            loadListener.callback.onAdClose();
        }
    }
}
