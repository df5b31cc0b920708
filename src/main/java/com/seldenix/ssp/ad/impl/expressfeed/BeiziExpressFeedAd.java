/*
 * Loads a Beizi native ad into a single static NativeAd shared by the whole class, with the
 * requested width derived from the screen by getExpressWidth.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;

public class BeiziExpressFeedAd extends BaseFeedAd {
    public static NativeAd nativeAd;

    /**
     * Returns the screen width in dp minus a 30 dp margin; a density at or below zero falls back
     * to 1 so the division stays positive. Example: 1080 px at density 3 gives 360 - 30 = 330.
     */
    public static float getExpressWidth() {
        float density = ((float) Resources.getSystem().getDisplayMetrics().density);
        if (density <= 0) {
            density = 1.0f;
        }
        return ((float) Resources.getSystem().getDisplayMetrics().widthPixels) / density - 30.0f;
    }

    public static void loadNativeAd(Context context, String posId) {
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onAdLoaded(View view) {
            }

            @Override
            public void onAdFailed(int i) {
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClosed(View view) {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
            }

        };

        // Each call replaces the static nativeAd, so only the most recent load stays reachable
        // through it.
        BeiziExpressFeedAd.nativeAd = new NativeAd(context, posId, nativeAdListener, 5000L, 1);
        BeiziExpressFeedAd.nativeAd.loadAd(BeiziExpressFeedAd.getExpressWidth(), 0F);
    }

    protected BeiziExpressFeedAd() {
        // Every base argument is null, so base fields such as container and config start null.
        super(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
