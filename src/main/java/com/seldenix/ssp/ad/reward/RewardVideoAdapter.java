/*
 * Wraps a com.beizi.fusion RewardedVideoAd as a reward-video source and reports each stage of its
 * life to AdReporter. The constructor picks one of two load paths from AdGlobalState: loadVideoAd,
 * which decides on load whether to show the ad at once or park it, and loadVideoAdWithCache, which
 * only parks it for a later showRewardAd or showCachedAd call. Both paths share one global slot,
 * AdGlobalState.cachedBeiziRewardVideo with cachedPlacementId, plus the flags playing, adFailed,
 * cacheReady and the counters pendingLoadCount, parallelCacheCount and failCount. Every adapter
 * reads and writes these, so the outcome of one adapter's load or show changes what the next
 * adapter does.
 */
package com.seldenix.ssp.ad.reward;

import android.app.Activity;
import android.util.Log;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.reward.AdEventListener;
import com.seldenix.ssp.ad.api.reward.RewardListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.utils.AdLog;
import com.beizi.fusion.RewardedVideoAd;
import com.beizi.fusion.RewardedVideoAdListener;

import java.lang.ref.WeakReference;

/**
 * placementId, adConfig, adParams and priceRatio are each adapter's own fields, which its callbacks
 * read; the static showRewardAd reports with those of the most recently constructed adapter.
 */
public class RewardVideoAdapter extends BaseRewardVideoAd {
    /**
     * Overwritten by every constructor, so it always points at the newest adapter. showRewardAd
     * dereferences it, so at least one adapter must have been constructed before that call.
     */
    private static RewardVideoAdapter latest;
    private AdStatus adConfig;
    private String placementId;
    /**
     * Replaced by a new DefaultRewardVideoAd on each successful load and handed to onAllAdLoad.
     * The listener callbacks forward show, click, close and completion to its bid listener when
     * one is set.
     */
    public DefaultRewardVideoAd adSession = null;
    /**
     * The SDK object built by whichever load method ran. The callbacks compare it by identity with
     * the shared cache slot to tell whether the cached ad is this one.
     */
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Read only by loadVideoAd's success callback to choose between showing now and caching.
     */
    public double priceRatio;
    /**
     * One listener for all adapters: each showRewardAd call replaces the previous one.
     */
    private static RewardListener rewardCallback;
    /**
     * Static and shared, so every constructor resets it to the same "10009" before any report
     * runs.
     */
    public static String channelId;
    public static String reportTag;
    public static String reportExtra;

    private AdMacros adParams;
    /**
     * The constructor parameter of the same name goes only to the base constructor; the reports in
     * this class read this static field.
     */
    public static String extraInfo;


    /**
     * The choice of load path depends on global state alone: autoPlay leads to loadVideoAd.
     * Otherwise loadVideoAdWithCache runs, unless a cached load has already succeeded and
     * pendingLoadCount is at most 1.
     */
    public RewardVideoAdapter(WeakReference<Activity> mActivityRef, String mCodeId, AdMacros macros, SAAllianceAdData mAdData, AdStatus adConfig2, AdEventListener AdEventListener, Listener callback, String extraInfo, Double priceRatio) {
        // The three empty strings and AdPlatform.PLATFORM are fixed for this adapter. The rest of
        // the arguments pass straight through to the base class.
        super(mActivityRef, mCodeId, "", "", "", AdPlatform.PLATFORM, macros, mAdData, adConfig2, AdEventListener, callback, extraInfo, priceRatio);

        // Must run before any load starts, because showRewardAd reads the placement, config and
        // macros from whichever adapter was built last.
        latest = this;
        adParams=macros;
        channelId="10009";
        placementId=mCodeId;
        this.priceRatio = priceRatio;
        // A fresh id per adapter. Every load, request and event report of this instance passes it
        // as the request id.
        thirdPosId = AdUtils.generateSessionId();
        adConfig=adConfig2;
        if(AdGlobalState.autoPlay){
            loadVideoAd(adParams);
        }else{
            // The two tests amount to pending <= 1. For example, with cacheReady true, a
            // pendingLoadCount of 0 or 1 returns without loading anything, while 2 loads again.
            // When cacheReady is false, the cached load always runs.
            if(AdGlobalState.cacheReady){
                int pending = AdGlobalState.pendingLoadCount;
                if(pending<=0||pending==1){
                    return;
                }
            }
            // Reached when autoPlay is off and the skip test above did not return.
            loadVideoAdWithCache(adParams);
        }




    }

    /**
     * Plays whatever sits in AdGlobalState.cachedBeiziRewardVideo, so callers must make sure a cached
     * ad exists. The listener is kept statically, and only the callbacks of the cached-load path
     * forward to it.
     */
    public static void showRewardAd(String codeId, String slotId, String sessionId, SAAllianceAdData adData, Activity activity, RewardListener rewardListener) {
        // Stored before the show so the cached-load listener's onAdShow, onAdClick, onAdClose and
        // onVideoComplete reach this caller.
        rewardCallback = rewardListener;
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        // Reports run in this order: a request report, then showAd, then event 7/0, then
        // reportShow. All of them use the newest adapter's placement, config and macros rather
        // than codeId.
        AdReporter.getInstance().reportRequest(1, latest.placementId, slotId, sessionId, String.valueOf(startTime), String.valueOf(startTime), "", adData, latest.adConfig, 0, extraInfo, extraInfo, channelId, reportTag, latest.adParams, "6", "");
        AdGlobalState.cachedBeiziRewardVideo.showAd(activity);
        AdReporter.getInstance().reportEvent(7, 0, 0, latest.placementId, slotId, String.valueOf(System.currentTimeMillis()), sessionId, "", adData, latest.adConfig, extraInfo, extraInfo, channelId, reportTag, latest.adParams, "6", "");
        AdReporter.getInstance().reportShow(1, latest.placementId, slotId, sessionId, String.valueOf(endTime), String.valueOf(endTime - startTime), "", adData, 0, extraInfo, channelId, reportTag, latest.adParams, "6", latest.adConfig);
    }

    /**
     * Admits this ad into the single global slot while parallelCacheCount <= maxParallelCache.
     * Each admission overwrites whatever ad was cached before. For example, with maxParallelCache
     * 2, a count of 2 is still admitted and becomes 3, and the next call sees 3 and reports a
     * failure instead.
     */
    public void addToCache() {
        long endTime = System.currentTimeMillis();
        // startTime is the value loadVideoAd set when the load began, so the duration is the
        // load-to-cache time.
        long duration = endTime - startTime;
        if (AdGlobalState.parallelCacheCount <= AdGlobalState.maxParallelCache) {
            AdGlobalState.parallelCacheCount++;
            AdGlobalState.cachedBeiziRewardVideo = rewardedVideoAd;
            AdGlobalState.cachedPlacementId = placementId;
            Log.e("ADallianceLog", "并行策略：倍孜广告加入缓存");
            // Report type 2 carries reportExtra and marks the ad as cached.
            AdReporter.getInstance().reportLoad(2, placementId, slotId, thirdPosId, String.valueOf(endTime), String.valueOf(duration), "", adData, adConfig, 0, extraInfo, extraInfo, channelId, reportTag, adParams, "6", reportExtra);
        } else {
            AdReporter.getInstance().reportFailed(2, String.valueOf(System.currentTimeMillis()), 1, "6", placementId);
        }
    }


    /**
     * Shows the ad in the global slot, not necessarily this instance's own. The parameters shadow
     * the placementId field. Unlike showRewardAdNow, it leaves the playing flag unchanged.
     */
    public void showCachedAd(String placementId, String slot, String requestId, SAAllianceAdData adData, Activity activity) {
        AdReporter.getInstance().reportRequest(1, placementId, slot, requestId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adConfig, 0, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
        AdGlobalState.cachedBeiziRewardVideo.showAd(activity);
        AdReporter.getInstance().reportEvent(7, 0, 0, placementId, slot, String.valueOf(System.currentTimeMillis()), requestId, "", adData, adConfig, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
        // A second show event, sub-type 7, carrying reportExtra. It follows the plain event 7/0
        // report.
        AdReporter.getInstance().reportEvent(7, 7, 0, placementId, slot, String.valueOf(System.currentTimeMillis()), requestId, "", adData, adConfig, extraInfo, extraInfo, channelId, reportTag, adParams, "6", reportExtra);
    }

    /**
     * playing is set before showAd, so any load that completes during playback takes the
     * addToCache branch in loadVideoAd. The close or reward callback sets it back to false.
     */
    public void showRewardAdNow(String placementId, String slot, String requestId, SAAllianceAdData adData, Activity activity) {
        AdGlobalState.playing = true;
        AdGlobalState.cachedBeiziRewardVideo.showAd(activity);
        AdReporter.getInstance().reportEvent(7, 0, 0, placementId, slot, String.valueOf(System.currentTimeMillis()), requestId, "", adData, adConfig, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
    }

    /**
     * 加载视频
     */
    private void loadVideoAd( AdMacros macros) {
        // The null check is on the adParams field, which the constructor set from the same macros.
        // The tracker is cancelled so the caller stops waiting for this source.
        if (null == adParams) {
            if (null != tracker) {
                tracker.onCancel();
            }
            Log.e("ADallianceLog", "倍孜广告 参数都空的");
            return;
        }
        // adConfig must be non-null here. A reload, marked by adParams.loaded, reports under the
        // global fallback id instead of the config's request id.
        String sessionIdToUse =  adConfig.requestId;
        if (adParams.loaded) {
            sessionIdToUse =   AdGlobalState.fallbackReportId;
        }
        // Set before the load-start report. Each callback measures its duration from this value.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoad(0, placementId, slotId, thirdPosId, String.valueOf(startTime), "", "", adData, adConfig, 0, sessionIdToUse, extraInfo, channelId, reportTag, adParams, "6", "");
        // The listener is bound to this adapter, so its callbacks use this instance's fields while
        // also changing the shared AdGlobalState.
        rewardedVideoAd = new RewardedVideoAd(activityRef.get(), placementId, new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                AdLog.logInfo(RewardVideoAdapter.this, " enter onRewardedVideoAdLoaded");

                // A new session per load result. onAllAdLoad passes it on, and later callbacks
                // reach its bid listener through it.
                adSession = new DefaultRewardVideoAd();
                onAllAdLoad(adSession);

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;

                // A load-success report is sent only on a first load with a tracker. A request
                // report follows on every load.
                if (null != tracker && !adParams.loaded) {
                    AdReporter.getInstance().reportLoad(1, placementId, slotId, thirdPosId, String.valueOf(endTime), String.valueOf(duration), "", adData, adConfig, 0, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
                }
                AdReporter.getInstance().reportRequest(1, placementId, slotId, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adConfig, 0, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
                String sessionIdToUse = adConfig.requestId;
                if (adParams.loaded) {
                    sessionIdToUse =  AdGlobalState.fallbackReportId;
                }
                // Persists the request id of the ad data each time a load succeeds.
                String ssId = adData.getCrequestid();
                long saveTime = System.currentTimeMillis();
                AdUtils.saveRequestId(ssId);

                // Guards against a second result for the same config: when the config is already
                // marked ready on a first load, the callback stops before completing the tracker
                // or showing anything. A reload passes through and marks it ready again.
                if (null != adConfig) {
                    if (adConfig.isReady() && !adParams.loaded) {
                        if (null != tracker) {
                            boolean loaded = adParams.loaded;
                        }
                        return;
                    }
                    adConfig.setReady(true);
                }
                // The tracker learns of completion only on a first load, never on a reload.
                if (null != tracker&&!adParams.loaded) {
                    tracker.onComplete();
                }

                // A first load with a tracker shows this instance's own ad at once, provided the
                // SDK reports it as loaded. This bypasses the global slot and the playing flag.
                // Reloads, and loads without a tracker, go through the parallel strategy below.
                if (null != tracker&&!adParams.loaded) {
                    long currentTime = System.currentTimeMillis();
                    if (null != tracker) {
                        boolean loaded = adParams.loaded;
                    }
                    if (null != rewardedVideoAd && rewardedVideoAd.isLoaded()) {
                        rewardedVideoAd.showAd(activityRef.get());
                        AdReporter.getInstance().reportEvent(7, 0, 0, placementId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
                    }
                     } else {
                    if (!AdGlobalState.playing) {
                        // The shared cache slot is filled before deciding, so showRewardAdNow,
                        // which plays cachedBeiziRewardVideo, plays this ad.
                        AdGlobalState.cachedBeiziRewardVideo = rewardedVideoAd;
                        AdGlobalState.cachedPlacementId = placementId;
                        // Decision on a freshly loaded ad when nothing is playing. A priceRatio of
                        // 1, or of 0 or less with no earlier failure, shows now. A ratio of 0.5 or
                        // more that is above ratioThreshold also shows now, as does any ratio
                        // after a failed load. Anything else is only cached. Examples: with
                        // threshold 0.8, ratio 0.9 shows now; ratio 0.8 or 0.3 is cached unless
                        // adFailed is set.
                        if (priceRatio > 0 || AdGlobalState.adFailed) {
                            if (priceRatio != 1) {
                                if (priceRatio >= 0.5 && priceRatio > AdGlobalState.ratioThreshold) {
                                    showRewardAdNow(placementId, slotId, thirdPosId, adData, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示倍孜广告");
                                    return;
                                }
                                if (AdGlobalState.adFailed) {
                                    showRewardAdNow(placementId, slotId, thirdPosId, adData, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示倍孜广告");
                                    return;
                                }
                                addToCache();
                                return;
                            }

                        }

                        showRewardAdNow(placementId, slotId, thirdPosId, adData, activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示倍孜广告");

                    } else {
                        // Another ad is playing, so this one can only wait in the slot, subject to
                        // addToCache's admission limit.
                        addToCache();
                    }

                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // A failure sets adFailed for every adapter. Until some ad is shown, loadVideoAd
                // shows any later positive-ratio load at once instead of caching it.
                AdLog.logInfo(RewardVideoAdapter.this, " enter onRewardedVideoAdFailedToLoad errorCode = " + errorCode);
                AdGlobalState.adFailed = true;
                // A first-load failure cancels the tracker at once. Reload failures add to the
                // shared failCount and cancel only once it reaches maxFailCount. For example, with
                // a maximum of 3, the third failed reload cancels.
                if (null != tracker&&!adParams.loaded) {
                    tracker.onCancel();
                }
                if (adParams.loaded) {
                    AdGlobalState.failCount++;
                    if (AdGlobalState.failCount >= AdGlobalState.maxFailCount && null != tracker) {
                        tracker.onCancel();
                    }
                }
                long currentTime = System.currentTimeMillis();
                long duration = currentTime - startTime;
                String sessionIdToUse =adConfig.requestId;
                if (adParams.loaded) {
                    sessionIdToUse = AdGlobalState.fallbackReportId;
                }
                // Load report type 1 with the error code and status 2 marks the failure, and its
                // duration runs from startTime.
                AdReporter.getInstance().reportLoad(1, placementId, slotId, thirdPosId, String.valueOf(currentTime), String.valueOf(duration), String.valueOf(errorCode), adData, adConfig, 2, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
            }

            @Override
            public void onRewardedVideoAdShown() {
                AdLog.logInfo(RewardVideoAdapter.this, " enter onRewardedVideoAdShown");
                // A successful show ends the failure state, so later loads go back to the
                // ratio-based decision.
                AdGlobalState.adFailed = false;
                if (adSession != null && adSession.getBidListener() != null)
                    adSession.getBidListener().onAdShow();
                // Once any ad has shown, later constructors skip autoPlay and take the cached-load
                // path.
                AdGlobalState.autoPlay=false;
                String sessionIdToUse =  adConfig.requestId;
                if (placementId.equals(AdGlobalState.cachedPlacementId)) {
                    sessionIdToUse = AdGlobalState.fallbackReportId;
                }
                AdGlobalState.recordEvent(extraInfo, "倍孜", placementId, reportTag);
                reportAdEvent(1, "");
                // showState 4 is set on every show here, whichever adapter shows.
                AdGlobalState.showState = 4;
                String sessionIdToUse2 =   adConfig.requestId;
                if (adParams.loaded) {
                    sessionIdToUse2 =  AdGlobalState.fallbackReportId;
                }
                // Event 7 with sub-type 1 is the show report, as distinct from the 7/0 report that
                // the show methods send when they call showAd.
                AdReporter.getInstance().reportEvent(7, 1, 0, placementId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
            }

            @Override
            public void onRewardedVideoClick() {
                AdLog.logInfo(RewardVideoAdapter.this, " enter onRewardedVideoClick");
                // A click is reported to the CA monitor first, then to the bid listener, then as
                // event 8/1/0.
                reportCaMonitor(AdPlatform.PLATFORM, placementId);
                if (adSession != null && adSession.getBidListener() != null)
                    adSession.getBidListener().onAdClick();
                String sessionIdToUse =   adConfig.requestId;
                if (adParams.loaded) {
                    sessionIdToUse =  AdGlobalState.fallbackReportId;
                }
                AdReporter.getInstance().reportEvent(8, 1, 0, placementId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                AdLog.logInfo(RewardVideoAdapter.this, " enter onRewardedVideoAdClosed");
                // The slot and playing are reset only when something is cached. If the slot is
                // already empty, playing keeps its value. For example, after showRewardAdNow the
                // slot still holds this ad, so closing it empties the slot and clears playing.
                if (AdGlobalState.cachedBeiziRewardVideo != null) {
                    AdGlobalState.cachedBeiziRewardVideo = null;
                    AdGlobalState.playing = false;
                }
                if (adSession != null && adSession.getBidListener() != null)
                    adSession.getBidListener().onAdClose();
                String sessionIdToUse =   adConfig.requestId;
                if (adParams.loaded) {
                    sessionIdToUse =   AdGlobalState.fallbackReportId;
                }
                // Event 8 with sub-type 1 and code 2 marks the close.
                AdReporter.getInstance().reportEvent(8, 1, 2, placementId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
            }

            @Override
            public void onRewarded() {
                AdLog.logInfo(RewardVideoAdapter.this, "enter onRewarded");
                // The reward callback does the same reset as close. Whichever of the two arrives
                // first empties the slot and clears playing, and the second then finds the slot
                // null.
                if (AdGlobalState.cachedBeiziRewardVideo != null) {
                    AdGlobalState.cachedBeiziRewardVideo = null;
                    AdGlobalState.playing = false;
                }
                if (adSession != null && adSession.getBidListener() != null)
                    adSession.getBidListener().onVideoComplete();
            }
        }, 10000, 1);
        // Loading starts here; every decision above runs later, inside the listener callbacks.
        rewardedVideoAd.loadAd();



    }


    private void loadVideoAdWithCache( AdMacros macros) {
        // Same guard as loadVideoAd: without macros, nothing loads and the tracker is cancelled.
        if (null == adParams) {
            if (null != tracker) {
                tracker.onCancel();
            }
            Log.e("ADallianceLog", "倍孜广告 参数都空的");
            return;
        }
        // Unlike loadVideoAd, every report on this path passes extraInfo where loadVideoAd passes
        // the chosen session id.
        AdReporter.getInstance().reportLoad(0, placementId, slotId, thirdPosId, String.valueOf(startTime), "", "", adData, adConfig, 0, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
        rewardedVideoAd = new RewardedVideoAd(activityRef.get(), placementId, new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                AdLog.logInfo(RewardVideoAdapter.this, " enter onRewardedVideoAdLoaded");
                // These two values feed the constructor's skip test. After one successful cached
                // load, cacheReady is true and the count has risen by one. Failures lower the
                // count again, while cacheReady stays set until a show clears it.
                AdGlobalState.cacheReady = true;
                AdGlobalState.pendingLoadCount++;
                adSession = new DefaultRewardVideoAd();
                onAllAdLoad(adSession);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                String ssId = adData.getCrequestid();
                long saveTime = System.currentTimeMillis();
                AdUtils.saveRequestId(ssId);
                // Same duplicate-result guard as in loadVideoAd.
                if (null != adConfig) {
                    if (adConfig.isReady() && !adParams.loaded) {
                        if (null != tracker) {
                            boolean loaded = adParams.loaded;
                        }
                        return;
                    }
                    adConfig.setReady(true);
                }
                if (null != tracker&&!adParams.loaded) {
                    tracker.onComplete();
                }
                // Unlike loadVideoAd, this path always sends both the load-success report and the
                // cache report (type 2, with reportExtra), whether or not a tracker is present.
                AdReporter.getInstance().reportLoad(1, placementId, slotId, thirdPosId, String.valueOf(endTime), String.valueOf(duration), "", adData, adConfig, 0, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
                AdReporter.getInstance().reportLoad(2, placementId, slotId, thirdPosId, String.valueOf(endTime), String.valueOf(duration), "", adData, adConfig, 0, extraInfo, extraInfo, channelId, reportTag, adParams, "6", reportExtra);

                // Nothing is shown on this path. A first load with a tracker goes straight into
                // the slot if the SDK reports it as loaded. Otherwise the admission limit applies
                // as in addToCache, without the extra cache report.
                if (null != tracker && !adParams.loaded) {
                    long currentTime = System.currentTimeMillis();
                    if (null != tracker) {
                        boolean loaded = adParams.loaded;
                    }
                    if (null != rewardedVideoAd && rewardedVideoAd.isLoaded()) {
                        AdGlobalState.cachedBeiziRewardVideo = rewardedVideoAd;
                        AdGlobalState.cachedPlacementId = placementId;
                    }
                } else {
                    if (AdGlobalState.parallelCacheCount <= AdGlobalState.maxParallelCache) {
                        AdGlobalState.parallelCacheCount++;
                        AdGlobalState.cachedBeiziRewardVideo = rewardedVideoAd;
                        AdGlobalState.cachedPlacementId = placementId;
                        Log.e("ADallianceLog", "并行策略：倍孜广告加入缓存");
                    } else {
                        AdReporter.getInstance().reportFailed(2, String.valueOf(System.currentTimeMillis()), 1, "6", placementId);
                    }

                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                AdLog.logInfo(RewardVideoAdapter.this, " enter onRewardedVideoAdFailedToLoad errorCode = " + errorCode);
                // Lowers the count that successful cached loads raise, so a failed load can bring
                // a later constructor back under the skip threshold.
                AdGlobalState.pendingLoadCount--;
                if (null != tracker&&!adParams.loaded) {
                    tracker.onCancel();
                }
                if (adParams.loaded) {
                    AdGlobalState.failCount++;
                    if (AdGlobalState.failCount >= AdGlobalState.maxFailCount && null != tracker) {
                        tracker.onCancel();
                    }
                }
                long currentTime = System.currentTimeMillis();
                long duration = currentTime - startTime;
                String sessionIdToUse =  adConfig.requestId;
                if (adParams.loaded) {
                    sessionIdToUse = AdGlobalState.fallbackReportId;
                }
                AdReporter.getInstance().reportLoad(1, placementId, slotId, thirdPosId, String.valueOf(currentTime), String.valueOf(duration), String.valueOf(errorCode), adData, adConfig, 2, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
            }

            @Override
            public void onRewardedVideoAdShown() {
                AdLog.logInfo(RewardVideoAdapter.this, " enter onRewardedVideoAdShown");
                // This must be read before the slot is cleared below. After a later load,
                // cacheReady stays true only if an ad other than this one was still cached; a
                // first-load ad being shown clears it.
                if (adParams.loaded) {
                    AdGlobalState.cacheReady = AdGlobalState.cachedBeiziRewardVideo != null
                            && AdGlobalState.cachedBeiziRewardVideo != rewardedVideoAd;
                } else {
                    AdGlobalState.cacheReady = false;
                }
                // A shown ad is consumed, so the shared slot is emptied when it holds this ad.
                if (AdGlobalState.cachedBeiziRewardVideo == rewardedVideoAd) {
                    AdGlobalState.cachedBeiziRewardVideo = null;
                }
                if (adSession != null && adSession.getBidListener() != null)
                    adSession.getBidListener().onAdShow();
                // Only this path forwards to the listener that showRewardAd stored.
                if (null != rewardCallback) {
                    rewardCallback.onAdShow();
                }
                String sessionIdToUse = adConfig.requestId;
                if (placementId.equals(AdGlobalState.cachedPlacementId)) {
                    sessionIdToUse = AdGlobalState.fallbackReportId;
                }
                AdGlobalState.recordEvent(extraInfo, "倍孜", placementId, reportTag);
                reportAdEvent(1, "");
                // showState 4 is set here as in loadVideoAd's show callback.
                AdGlobalState.showState = 4;
                String sessionIdToUse2 = adConfig.requestId;
                if (adParams.loaded) {
                    sessionIdToUse2 =     AdGlobalState.fallbackReportId;
                }
                AdReporter.getInstance().reportEvent(7, 1, 0, placementId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
                // The show is reported twice: sub-type 1, then sub-type 7 carrying reportExtra.
                AdReporter.getInstance().reportEvent(7, 7, 0, placementId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, extraInfo, extraInfo, channelId, reportTag, adParams, "6", reportExtra);
            }

            @Override
            public void onRewardedVideoClick() {
                AdLog.logInfo(RewardVideoAdapter.this, " enter onRewardedVideoClick");
                reportCaMonitor(AdPlatform.PLATFORM, placementId);
                if (adSession != null && adSession.getBidListener() != null)
                    adSession.getBidListener().onAdClick();
                if (null != rewardCallback) {
                    rewardCallback.onAdClick();
                }
                String sessionIdToUse = adConfig.requestId;
                if (adParams.loaded) {
                    sessionIdToUse =  AdGlobalState.fallbackReportId;
                }
                AdReporter.getInstance().reportEvent(8, 1, 0, placementId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                AdLog.logInfo(RewardVideoAdapter.this, " enter onRewardedVideoAdClosed");
                // Here close does not empty the slot, because the show callback already did. It
                // only clears playing, whatever the slot holds.
                if (AdGlobalState.cachedBeiziRewardVideo != null) {
                    AdGlobalState.playing = false;
                }
                AdGlobalState.playing = false;
                if (adSession != null && adSession.getBidListener() != null)
                    adSession.getBidListener().onAdClose();
                if (null != rewardCallback) {
                    rewardCallback.onAdClose();
                }
                String sessionIdToUse =   adConfig.requestId;
                if (adParams.loaded) {
                    sessionIdToUse =  AdGlobalState.fallbackReportId;
                }
                AdReporter.getInstance().reportEvent(8, 1, 2, placementId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, extraInfo, extraInfo, channelId, reportTag, adParams, "6", "");
            }

            @Override
            public void onRewarded() {
                AdLog.logInfo(RewardVideoAdapter.this, "enter onRewarded");
                // As on close, completion only clears playing before forwarding to the bid
                // listener and the stored reward listener.
                if (AdGlobalState.cachedBeiziRewardVideo != null) {
                    AdGlobalState.playing = false;
                }
                AdGlobalState.playing = false;
                if (adSession != null && adSession.getBidListener() != null)
                    adSession.getBidListener().onVideoComplete();
                if (null != rewardCallback) {
                    rewardCallback.onVideoComplete();
                }
            }
        }, 10000, 1);
        // Starts the cached load; the results arrive through the callbacks above.
        rewardedVideoAd.loadAd();
    }


}
