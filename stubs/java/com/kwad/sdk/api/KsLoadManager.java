// Stand-in for the Kuaishou SDK's KsLoadManager: each load answers with one ad, or no ad while StandIn.fill is cleared.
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

    /**
     * Each load ignores the scene and, after a post, gives one ad or error 40003 as StandIn.fill
     * says; onRequestResult and the Result callbacks are never called here.
     */
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        StandIn.post(() -> { if (StandIn.fill) listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd())); else listener.onError(40003, "no ad"); });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandIn.post(() -> { if (StandIn.fill) listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd())); else listener.onError(40003, "no ad"); });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandIn.post(() -> { if (StandIn.fill) listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd())); else listener.onError(40003, "no ad"); });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandIn.post(() -> { if (StandIn.fill) listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd())); else listener.onError(40003, "no ad"); });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandIn.post(() -> { if (StandIn.fill) listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd())); else listener.onError(40003, "no ad"); });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandIn.post(() -> { if (StandIn.fill) listener.onSplashScreenAdLoad(new KsSplashScreenAd()); else listener.onError(40003, "no ad"); });
    }
}
