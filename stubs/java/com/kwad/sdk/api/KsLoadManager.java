// Stand-in for the Kuaishou SDK's KsLoadManager: each load answers with one ad.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        StandIn.post(() -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd())));
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandIn.post(() -> listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd())));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandIn.post(() -> listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd())));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandIn.post(() -> listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd())));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandIn.post(() -> listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd())));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandIn.post(() -> listener.onSplashScreenAdLoad(new KsSplashScreenAd()));
    }
}
