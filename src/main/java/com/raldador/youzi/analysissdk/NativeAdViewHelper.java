/*
 * One prepare info is made per helper and getPrepareInfo always returns that same instance, so
 * every caller fills the one object; context is kept as given.
 */
package com.raldador.youzi.analysissdk;

import android.content.Context;

import com.anythink.nativead.api.ATNativePrepareInfo;

/**
 * The renderer of TopOn native ads that render themselves (express): it holds the prepare info
 * that the ad binds its views through. Self-rendered ads are built by
 * view.NativeAdViewBuilder.buildNativeAdView with their own prepare info.
 */
class NativeAdViewHelper {
    final Context context;
    private final ATNativePrepareInfo prepareInfo = new ATNativePrepareInfo();

    NativeAdViewHelper(Context context) {
        this.context = context;
    }

    ATNativePrepareInfo getPrepareInfo() {
        return prepareInfo;
    }
}
