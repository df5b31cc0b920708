/*
 * Handles the outcome of one Toutiao splash load started by TtSplashAdLoader.loadAd: a failure, a
 * timeout or a loaded ad. Failures set the global load-failure flag, cancel the loader's tracker
 * and report a load result, counting failures of requests whose loaded flag is set toward a global
 * limit. A loaded ad is checked against the ready state, then either added straight to the
 * container, shown at once or stored as the global cached ad, depending on the tracker, the
 * direct-showing flag and the priority ratio. Unless the ready check returns early, the tracker is
 * then completed for requests whose loaded flag is false, and a SplashInteractionListener is
 * attached for later show, click, skip and time-over events.
 */
package com.seldenix.ssp.ad.splash;

import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.adData;
import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.mediaId;
import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.placementId;
import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.platformId;
import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.priorityRatio;
import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.sourceTag;
import static com.seldenix.ssp.ad.splash.TtSplashAdLoader.thirdPartyPosId;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.utils.AdLog;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashLoadListener implements TTAdNative.SplashAdListener {
    /**
     * Loader whose tracker, container, timing and wrapper fields this listener reads and updates;
     * SplashInteractionListener reaches the loader through it.
     */
    final TtSplashAdLoader loader;
    /**
     * Parameters of this load; its loaded flag changes which tracker calls are made and which
     * source id is chosen.
     */
    final AdMacros request;

    SplashLoadListener(TtSplashAdLoader loader, AdMacros request) {
        this.loader = loader;
        this.request = request;
    }
    @Override
    public void onError(int i, String s) {
        AdLog.debug(loader, "tt splash ad load error, error code: " + i + "; error message: " + s);
        // Sets the global failure flag, which a later successful load reads to show its ad at once
        // instead of caching it.
        AdGlobalState.loadFailed = true;
        // With the loaded flag false the tracker is cancelled at once; with it true, cancellation
        // waits until the global fail counter reaches its maximum, for example on the third
        // failure when maxFailCount is 3.
        if (loader.tracker != null&&!request.loaded) {
            loader.tracker.onCancel();
        }
        if(loader.adWrapper != null && loader.adWrapper.getListener()!=null){
            loader.adWrapper.getListener().onAdError(i);

        }
        if(request.loaded) {
            AdGlobalState.failCounter++;
            if (AdGlobalState.failCounter >= AdGlobalState.maxFailCount && loader.tracker != null) {
                loader.tracker.onCancel();
            }
        }
        Log.e("ADallianceLog", "穿山甲广告 "+s+i);
        // Codes -7, 106 and 107 are passed to reportAdEvent and do not produce a load report. All
        // other codes are reported as load result 2.
        if (i == -7 || i == 106 || i == 107) {
            loader.reportAdEvent(2, String.valueOf(i));
        } else {
            // Duration is measured from startTime, which loadAd sets just before the SDK request,
            // and the error code is sent as the reason string.
            long loadEndTime = System.currentTimeMillis();
            long loadDuration = loadEndTime - loader.startTime;
            String source = loader.adStateInfo.requestId;
            if (request.loaded) {
                source = AdGlobalState.defaultSource;
            }
            AdReporter.getInstance().reportLoad(1, thirdPartyPosId, loader.sdkType, loader.thirdPosId, String.valueOf(loadEndTime), String.valueOf(loadDuration), String.valueOf(i), adData, loader.adStateInfo, 2, mediaId, mediaId, platformId, placementId, request, "1", sourceTag);
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        AdLog.debug(loader, "tt splash ad load, tt splash ad: " + ttSplashAd);
        // A fresh wrapper is created for every successful load and handed to onAllAdLoad; later
        // callbacks find the host listener through loader.adWrapper.
        loader.adWrapper = new SplashAdWrapper2();
        loader.onAllAdLoad(loader.adWrapper);
        long loadEndTime = System.currentTimeMillis();
        long loadDuration = loadEndTime - loader.startTime;
        // Load result 0 with an empty reason, then a request report whose two time arguments are
        // both the current time.
        AdReporter.getInstance().reportLoad(1, thirdPartyPosId, loader.sdkType, loader.thirdPosId, String.valueOf(loadEndTime), String.valueOf(loadDuration), "", adData, loader.adStateInfo, 0, mediaId, mediaId, platformId, placementId, request, "1", sourceTag);
        AdReporter.getInstance().reportRequest(1, thirdPartyPosId, loader.sdkType, loader.thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData, loader.adStateInfo, 0, mediaId, mediaId, platformId, placementId, request, "1", sourceTag);
        String source = loader.adStateInfo.requestId;
        if (request.loaded) {
            source = AdGlobalState.defaultSource;
        }
        // Reads the request id from the static adData, so it belongs to the most recently
        // constructed loader.
        String crequestId = adData.getCrequestid();
        System.currentTimeMillis();
        AdUtils.recordRequestId(crequestId);
        /**
         * 广告状态有效性校验
         */
        if (loader.adStateInfo != null) {
            // When the state is already ready and the loaded flag is false, the method returns
            // here, so no view is added, the tracker is not completed and no interaction listener
            // is attached. In every other case the state is marked ready, so a second callback for
            // the same state with the loaded flag false stops here.
            if (!loader.adStateInfo.isReady() || request.loaded) {
                AdLog.debug(loader, "tt splash ad render success, splash ad NOT render ...");
                loader.adStateInfo.setReady(true);
            } else {
                AdLog.debug(loader, "tt splash ad render success, splash ad HAD render ...");
                return;
            }
        }
        /**
         * 广大主动展示
         */
        View view = ttSplashAd.getSplashView();
        // With no splash view, or no container, nothing is shown or cached, but the tracker is
        // still completed and the interaction listener attached.
        if (view == null) {
        } else if (loader.container != null) {
            // A tracker with the loaded flag false sends the ad straight into the container,
            // bypassing the weighted choice, the cache and the direct-showing flag; exceptions
            // from removeAllViews or addView are ignored.
            if ((loader.tracker != null&&!request.loaded)) {
                /**
                 * 直接展示
                 */
                try {
                    loader.container.removeAllViews();
                    loader.container.addView(view);
                } catch (Exception e) {

                }
                String sessionId = loader.thirdPosId;
                // Same event 7 with flags 0 and 0 that showSplashViewImmediately reports for an
                // immediate show.
                AdReporter.getInstance().reportSplashEvent(7, 0, 0, thirdPartyPosId, sessionId, String.valueOf(System.currentTimeMillis()), sessionId, "", adData, loader.adStateInfo, mediaId, mediaId, platformId, placementId, request, "1", sourceTag);
            } else {
                /**
                 * 按权重决定立即展示还是加入缓存
                 */
                if (!AdGlobalState.directShowing) {
                    // This must be stored before any showSplashViewImmediately call, because that
                    // method adds the view of AdGlobalState.cachedTtSplashAd.
                    AdGlobalState.cachedTtSplashAd = ttSplashAd;
                    // The cached ad and its position are set together, and stay set even when the
                    // cache-full branch below only reports.
                    AdGlobalState.cachedPosId = thirdPartyPosId;
                    // A ratio of exactly 1, or a ratio of 0 or less with no earlier failure, shows
                    // the ad at once. For example, with a threshold of 0.5: a ratio of 0.7 shows
                    // at once, 0.3 goes to the cache, and 0.3 after a failure shows at once. A
                    // ratio at or below the threshold is never shown by the first branch.
                    if ((priorityRatio > 0 || AdGlobalState.loadFailed) && priorityRatio != 1) {
                        // Here the ratio is above 0 or a failure was seen, and it is not 1. This
                        // test needs a ratio of at least 0.5 and above the threshold: with
                        // threshold 0.8, a ratio of 0.6 fails, so it is shown only if loadFailed
                        // is set and otherwise goes to the cache.
                        if (priorityRatio >= 0.5 && priorityRatio > AdGlobalState.ratioThreshold) {
                            /**
                             * 立即展示穿山甲广告
                             */
                            loader.showSplashViewImmediately(thirdPartyPosId, loader.container, loader.sdkType, loader.thirdPosId, adData, (Activity) loader.activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示穿山甲广告11  " + priorityRatio + "  " + AdGlobalState.ratioThreshold);
                        } else if (AdGlobalState.loadFailed) {
                            /**
                             * 立即展示穿山甲广告
                             */
                            loader.showSplashViewImmediately(thirdPartyPosId, loader.container, loader.sdkType, loader.thirdPosId, adData, (Activity) loader.activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示穿山甲广告22");
                        } else {
                            /**
                             * 保存至广告缓存
                             */
                            if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
                                // The check uses <=, so with maxCacheCount 2 the counts 0, 1 and 2
                                // all pass and three ads are accepted before reportCache is sent.
                                AdGlobalState.cacheCount++;
                                AdGlobalState.cachedTtSplashAd = ttSplashAd;
                                AdGlobalState.cachedPosId = thirdPartyPosId;
                                // The cached ad expires 58 minutes after caching: 58 * 60 * 1000 =
                                // 3,480,000 ms.
                                AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 58 * 60 * 1000;
                                Log.e("ADallianceLog", "并行策略：穿山甲广告加入缓存33");
                                // Load is reported again with first argument 2 and result 0,
                                // reusing the duration measured above.
                                AdReporter.getInstance().reportLoad(2, thirdPartyPosId, loader.sdkType, loader.thirdPosId, String.valueOf(loadEndTime), String.valueOf(loadDuration), "", adData, loader.adStateInfo, 0, mediaId, mediaId, platformId, placementId, request, "1", sourceTag);

                            } else {
                                // When the count is over its maximum only a cache report is sent;
                                // the ad stored at the top of this branch stays as the cached ad.
                                AdReporter.getInstance().reportCache(2, String.valueOf(System.currentTimeMillis()), 1, "1", thirdPartyPosId);
                            }
                        }
                    } else {
                        /**
                         * 立即展示穿山甲广告
                         */
                        loader.showSplashViewImmediately(thirdPartyPosId, loader.container, loader.sdkType, loader.thirdPosId, adData, (Activity) loader.activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示穿山甲广告");
                    }
                } else {
                    // Another ad is being shown directly, so this one can only be cached, under
                    // the same count limit and 58-minute expiry; when full, the cached ad is left
                    // unchanged.
                    if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
                        AdGlobalState.cacheCount++;
                        AdGlobalState.cachedTtSplashAd = ttSplashAd;
                        AdGlobalState.cachedPosId = thirdPartyPosId;
                        AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 58 * 60 * 1000;
                        Log.e("ADallianceLog", "并行策略：穿山甲广告加入缓存");
                        AdReporter.getInstance().reportLoad(2, thirdPartyPosId, loader.sdkType, loader.thirdPosId, String.valueOf(loadEndTime), String.valueOf(loadDuration), "", adData, loader.adStateInfo, 0, mediaId, mediaId, platformId, placementId, request, "1", sourceTag);

                    } else {
                        AdReporter.getInstance().reportCache(2, String.valueOf(System.currentTimeMillis()), 1, "1", thirdPartyPosId);
                    }
                }
            }
        }
        // Reached on every path except the early return, including the cache paths.
        if (loader.tracker != null&&!request.loaded) {
            loader.tracker.onComplete();
        }
        // The interaction listener is attached after showing or caching, so the ad's later events
        // are reported with this listener's loader and request.
        ttSplashAd.setSplashInteractionListener(new SplashInteractionListener(this));
    }

    @Override
    public void onTimeout() {
        // Same failure handling as onError, but the loader's onAllAdTimeout is called instead of
        // passing a code to the host listener, and the load is always reported with result 3.
        AdLog.debug(loader, "tt splash ad time out...");
        AdGlobalState.loadFailed = true;
        if (loader.tracker != null&&!request.loaded) {
            loader.tracker.onCancel();
        }
        if(request.loaded) {
            AdGlobalState.failCounter++;
            if (AdGlobalState.failCounter >= AdGlobalState.maxFailCount && loader.tracker != null) {
                loader.tracker.onCancel();
            }
        }
        loader.onAllAdTimeout();
        long loadEndTime = System.currentTimeMillis();
        long loadDuration = loadEndTime - loader.startTime;
        String source = loader.adStateInfo.requestId;
        if (request.loaded) {
            source = AdGlobalState.defaultSource;
        }
        AdReporter.getInstance().reportLoad(1, thirdPartyPosId, loader.sdkType, loader.thirdPosId, String.valueOf(loadEndTime), String.valueOf(loadDuration), "", adData, loader.adStateInfo, 3, mediaId, mediaId, platformId, placementId, request, "1", sourceTag);
    }
}
