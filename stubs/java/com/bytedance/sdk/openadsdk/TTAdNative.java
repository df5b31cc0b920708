// Stand-in for the Pangle SDK's TTAdNative: each load answers with one ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Activity activity;

    TTAdNative(Activity activity) {
        this.activity = activity;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onSplashAdLoad(TTSplashAd ad);
        void onTimeout();
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    /**
     * Every load here succeeds with one ad and ignores the slot, while the SDK can answer onError.
     */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        TTNativeExpressAd ad = new TTNativeExpressAd(activity);
        StandIn.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        StandIn.post(() -> listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd())));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandIn.post(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        StandIn.post(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
    }

    /**
     * Ignores the timeout and never calls onTimeout or onError, while the SDK can fail or time
     * out.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        TTSplashAd ad = new TTSplashAd(activity);
        StandIn.post(() -> listener.onSplashAdLoad(ad));
    }
}
