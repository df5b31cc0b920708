/*
 * Forwards TopOn native impressions and clicks to the caller through NativeLoadListener's
 * callback. An impression sends the TopOn ad-info JSON and then counts the show in
 * reportAdEcpmStats, using the Activity that started the load. Video and deeplink events are
 * ignored.
 */
package com.raldador.youzi.analysissdk;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

class NativeInteractionListener implements ATNativeEventExListener {

    final NativeLoadListener loadListener;

    NativeInteractionListener(NativeLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdImpressed(ATNativeAdView ATNativeAdView, ATAdInfo ATAdInfo) {
        if (loadListener.callback != null) {
            loadListener.callback.onAdShow(loadListener.fuseAdManager.buildTopOnAdInfoJson(ATAdInfo));
        }
        // Stats run even when callback is null, since they do not depend on the caller.
        loadListener.fuseAdManager.reportAdEcpmStats(loadListener.activity, ATAdInfo);
    }

    @Override
    public void onAdClicked(ATNativeAdView ATNativeAdView, ATAdInfo ATAdInfo) {
        if (loadListener.callback != null) {
            loadListener.callback.onAdClick();
        }
    }

    @Override
    public void onAdVideoStart(ATNativeAdView ATNativeAdView) {
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView ATNativeAdView) {
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView ATNativeAdView, int i) {
    }

    @Override
    public void onDeeplinkCallback(ATNativeAdView ATNativeAdView, ATAdInfo ATAdInfo, boolean b) {
    }
}
