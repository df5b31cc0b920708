/*
 * Loads a Baidu rewarded video ad for one placement and decides, through fields of AdGlobalState
 * shared with other loaders, whether to show it at once or keep it as the pending ad for a later
 * show. The constructor copies its arguments into static fields, so the reports, the static
 * showCachedAd and later instances all see the values of the most recently built loader. It then
 * picks one of two listener setups: loadAndReport when useNewLoader is set, otherwise
 * loadFallback, each of which builds the RewardVideoAd, registers callbacks and calls load. The
 * callbacks forward lifecycle events to the adapter's bid listener and to the static external
 * listener, update the shared cache counters and flags, and send load, show, click, close and
 * cache reports through AdReporter. showCachedAd, playAd and showAdAndMarkPending show whatever
 * AdGlobalState.pendingAd holds, so one of the load paths must have stored an ad there first.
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
import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class RewardVideoAdLoader extends BaseRewardVideoAd {

    /**
     * The SDK ad built by whichever load method ran; cacheOrReport and the fallback onAdLoaded
     * store this same object as AdGlobalState.pendingAd.
     */
    public RewardVideoAd rewardVideoAd;
    /**
     * This and the other static fields below are shared by all instances and overwritten by each
     * constructor, so the callbacks of an earlier loader report with the latest loader's unit,
     * placement and request ids.
     */
    public static String adPlacementId;
    public static String adRequestSource;
    public static String adSourceTag;
    private static AdMacros adConfig;

    /**
     * Replaced with a new adapter in onAdLoaded and again in the fallback onVideoDownloadSuccess;
     * callbacks null-check it and its bid listener before forwarding.
     */
    RewardVideoAdAdapter listenerHolder = null;
    public static String adCodeId;
    public static String adUnitId;

    /**
     * Set by unboxing the constructor's Double argument, so that argument must not be null;
     * loadAndReport compares it with 0.5, 1 and priceThreshold to choose between showing and
     * caching.
     */
    public static double ecpm;
    /**
     * Set only by showCachedAd; until then the callbacks skip it, and afterwards every loader's
     * callbacks forward to the last listener given.
     */
    private static RewardListener externalListener;
    private static SAAllianceAdData adData;
    /**
     * May be null; the callbacks check it before reading requestId or the ready flag.
     */
    private static AdStatus adCacheEntry;


    /**
     * Stores the request into static fields and starts a load right away, so building the object
     * is enough to request an ad; when neither branch below applies, no load begins and no
     * callback fires.
     */
    public RewardVideoAdLoader(WeakReference<Activity> activityRef, String adUnitId, String adPlacementId,
                               String requestId, String crequestid, AdMacros adConfig,
                               SAAllianceAdData saAllianceAdData,
                               AdStatus adCacheEntry, AdEventListener rewardListener, Listener tracker,
                               String adCodeId, Double ecpm) {
        // Passes AdPlatform.BAIDU as the platform; sdkType, startTime, thirdPosId, tracker and
        // activityRef used below are inherited fields.
        super(activityRef, adUnitId, adPlacementId, requestId, crequestid,
                AdPlatform.BAIDU, adConfig, saAllianceAdData, adCacheEntry, rewardListener, tracker, adCodeId,
                ecpm);
        RewardVideoAdLoader.adConfig = adConfig;
        this.thirdPosId = AdUtils.generateId();
        // The static adCodeId takes this fixed value, not the adCodeId argument, which reaches
        // only the superclass.
        RewardVideoAdLoader.adCodeId = "10008";
        RewardVideoAdLoader.adUnitId = adUnitId;
        RewardVideoAdLoader.adPlacementId = adPlacementId;
        RewardVideoAdLoader.adRequestSource = requestId;
        RewardVideoAdLoader.adSourceTag = crequestid;
        RewardVideoAdLoader.ecpm = ecpm;

        RewardVideoAdLoader.adCacheEntry = adCacheEntry;
        adData = saAllianceAdData;
        // 添加全局控制
        if (AdGlobalState.useNewLoader) {
            loadAndReport(RewardVideoAdLoader.adConfig);
        } else {
            // Worked cases: with no bidding cache the fallback always loads; with hasBiddingCache
            // true it still loads while cacheCount is 0 or more, and is skipped only when
            // cacheCount is negative, for example -1.
            if (!AdGlobalState.hasBiddingCache || AdGlobalState.cacheCount >= 0) {
                loadFallback(RewardVideoAdLoader.adConfig);
            }
        }
    }

    /**
     * Loads the ad and, in onAdLoaded, either shows it immediately or passes it through the price
     * rules; a null config cancels the tracker and returns before anything is reported or
     * requested.
     */
    private void loadAndReport(AdMacros adConfig) {
        if (adConfig == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }

        // This start time feeds the cost figures in onAdLoaded, onAdFailed, onVideoDownloadFailed
        // and cacheOrReport.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoad(0, adUnitId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData, adCacheEntry, 0, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);

        rewardVideoAd = new RewardVideoAd(activityRef.get(), adUnitId, new RewardVideoAd.RewardVideoAdListener() {


            @Override
            public void onAdLoaded() {
                // A fresh adapter per load, handed to onAllAdLoad; its bid listener receives the
                // events forwarded below.
                listenerHolder = new RewardVideoAdAdapter();
                onAllAdLoad(listenerHolder);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(cost), "", adData, adCacheEntry, 0, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
                AdReporter.getInstance().reportRequest(1, adUnitId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adCacheEntry, 0, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
                // With a tracker and a config not yet marked loaded, the ad is shown straight
                // away; otherwise it goes through the pending-show and price checks.
                if (tracker != null && !adConfig.loaded) {
                    long adDownloadStartTime = System.currentTimeMillis();
                    if (tracker != null && !adConfig.loaded) {
                        AdReporter.getInstance().reportVideoCache(0, adUnitId, sdkType, thirdPosId, String.valueOf(adDownloadStartTime), "", "", adData);
                    }
                    // Cleared before show so that the next constructed loader takes the fallback
                    // branch.
                    AdGlobalState.useNewLoader = false;
                    rewardVideoAd.show();
                    // 发送广告展示上报
                    AdReporter.getInstance().reportAdShow(7, 0, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
                } else {
                    // isPendingShow is set by showAdAndMarkPending; while it stays set, a newly
                    // loaded ad here is only passed to cacheOrReport.
                    if (!AdGlobalState.isPendingShow) {
                        // Stored before the checks because showAdAndMarkPending shows
                        // AdGlobalState.pendingAd, not this loader's own field.
                        AdGlobalState.pendingAd = rewardVideoAd;
                        AdGlobalState.pendingPosId = adUnitId;
                        // Worked cases with priceThreshold 0.6: ecpm 0 without hasError and ecpm 1
                        // both go to the outer else and show; ecpm 0.8 shows through the first
                        // inner test; ecpm 0.3 shows only if hasError is set, otherwise it is
                        // cached.
                        if ((ecpm > 0 || AdGlobalState.hasError) && ecpm != 1) {
                            // The comparison means ecpm is above priceThreshold. For
                            // example, ecpm 0.8 with threshold 0.8 is not shown here and is only
                            // cached unless hasError is set.
                            if (ecpm >= 0.5 && ecpm > AdGlobalState.priceThreshold) {
                                // Arguments map by position: the unit id fills posDSPType, sdkType
                                // fills posDSPKey and thirdPosId fills posDSPPid in the show
                                // report.
                                showAdAndMarkPending(adUnitId, sdkType, thirdPosId, adData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示百青藤广告");
                            } else if (AdGlobalState.hasError) {
                                showAdAndMarkPending(adUnitId, sdkType, thirdPosId, adData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示百青藤广告");
                            } else {
                                cacheOrReport();
                            }
                        } else {
                            showAdAndMarkPending(adUnitId, sdkType, thirdPosId, adData, activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示百青藤广告");
                        }
                    } else {
                        cacheOrReport();
                    }
                }
            }

            @Override
            public void onAdShow() {
                // Once this ad is on screen, hasError and the pending slot are cleared, so the
                // next load is judged on price again and the slot stays empty until another load
                // fills it.
                reportPaMonitor(AdPlatform.BAIDU, adUnitId);
                // 全局状态更新
                AdGlobalState.hasError = false;
                AdGlobalState.pendingAd = null;
                if (listenerHolder != null && listenerHolder.getBidListener() != null) {
                    listenerHolder.getBidListener().onAdShow();
                }

                if (externalListener != null) {
                    externalListener.onAdShow();
                }
                // 在广告显示时更新全局状态和广告信息
                AdGlobalState.useNewLoader = false;
                AdGlobalState.lastAdType = 8;
                // adCacheEntry may be null here, as other callbacks also allow.
                String currentAdId = adCacheEntry != null ? adCacheEntry.requestId : null;
                // recordAdInfo receives the placement, a fixed source label, the unit id and the
                // request source.
                AdGlobalState.recordAdInfo(adPlacementId, "百青藤", adUnitId, adRequestSource);
                reportAdEvent(1, "");
                // 发送广告展示上报
                AdReporter.getInstance().reportAdShow(7, 1, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
            }

            // An unloaded config cancels the tracker at once, a loaded one only after repeated
            // failures; hasError is then set so the next ad loaded on this path is shown even at a
            // low ecpm.
            @Override
            public void onAdFailed(String reason) {
                Log.d("ADallianceLog", "onShowFail: " + reason);
                if (tracker != null && !adConfig.loaded) {
                    tracker.onCancel();
                }
                // When the config is marked loaded, the tracker is cancelled only after failCount
                // reaches maxFailCount, if a tracker exists.
                if (adConfig.loaded) {
                    // With maxFailCount 3 and failCount starting at 0, the pre-increment makes the
                    // third such failure cancel the tracker.
                    if (++AdGlobalState.failCount >= AdGlobalState.maxFailCount && tracker != null) {
                        tracker.onCancel();
                    }
                }
                AdGlobalState.hasError = true;
                if (listenerHolder != null && listenerHolder.getBidListener() != null) {
                    listenerHolder.getBidListener().onVideoError();
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(cost), reason, adData, adCacheEntry, 1, "", adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
            }

            @Override
            public void onAdClick() {
                // Clicks are sent to the monitor first, then forwarded to both listeners, then
                // reported through AdReporter.
                reportCaMonitor(AdPlatform.BAIDU, adUnitId);
                if (listenerHolder != null && listenerHolder.getBidListener() != null) {
                    listenerHolder.getBidListener().onAdClick();
                }

                if (externalListener != null) {
                    externalListener.onAdClick();
                }
                // 发送广告点击上报
                AdReporter.getInstance().reportAdShow(8, 1, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
            }

            @Override
            public void onAdClose(float v) {
                // Close is forwarded to both listeners; this path leaves isPendingShow unchanged
                // here.
                if (listenerHolder != null && listenerHolder.getBidListener() != null) {
                    listenerHolder.getBidListener().onAdClose();
                }

                if (externalListener != null) {
                    externalListener.onAdClose();
                }
                // 发送广告关闭上报
                AdReporter.getInstance().reportAdShow(8, 1, 2, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
            }

            @Override
            public void onRewardVerify(boolean b) {
                if (listenerHolder != null && listenerHolder.getBidListener() != null) {
                    listenerHolder.getBidListener().onRewardVerify();
                }

                if (externalListener != null) {
                    externalListener.onRewardVerify();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long endTime = System.currentTimeMillis();

                // adData must be non-null here, since its crequestid keys the start time kept by
                // AdUtils.
                String adRequestId = adData.getCrequestid();
                long start = AdUtils.getStartTime(adRequestId);
                // The cost is measured from the start time stored under the request id, not from
                // startTime.
                long cost = endTime - start;
                if (adCacheEntry != null) {
                    // Worked order: the first success with a cache entry marks it ready and
                    // completes the tracker; a second success finds it ready, only reports the
                    // cache event and returns. Without a cache entry every success completes the
                    // tracker.
                    if (adCacheEntry.isReady()) {
                        if (tracker != null) {
                            // 上报程序完成素材下载缓存通知
                            AdReporter.getInstance().reportVideoCache(3, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(cost), "", adData);
                        }
                        return;
                    }
                    // 标记素材缓存就绪
                    adCacheEntry.setReady(true);
                }
                if (tracker != null) {
                    tracker.onComplete();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // The tracker is cancelled before the report, which carries a fixed message string
                // and status 2.
                if (tracker != null) {
                    tracker.onCancel();
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(cost), "errorMsg", adData, adCacheEntry, 2, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
            }

            @Override
            public void playCompletion() {
                // Because onAdShow empties pendingAd, isPendingShow is cleared here only when
                // another load has stored a pending ad since.
                if (AdGlobalState.pendingAd != null) {
                    AdGlobalState.isPendingShow = false;
                }
                if (listenerHolder != null && listenerHolder.getBidListener() != null) {
                    listenerHolder.getBidListener().onVideoComplete();
                }

                if (externalListener != null) {
                    externalListener.onVideoComplete();
                }
            }

            // A skip changes no state on this path.
            @Override
            public void onAdSkip(float v) {

            }

        });

        // Starts the request; the listener above receives its results.
        rewardVideoAd.load();
    }

    /**
     * Loads the ad and caches it for a later show instead of showing it; a null config cancels the
     * tracker and returns without a request.
     */
    private void loadFallback(AdMacros adConfig) {
        if (adConfig == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }

        // startTime is not reset on this path, so cost figures here measure from the inherited
        // value.
        AdReporter.getInstance().reportLoad(0, adUnitId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData, adCacheEntry, 0, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);

        rewardVideoAd = new RewardVideoAd(activityRef.get(), adUnitId, new RewardVideoAd.RewardVideoAdListener() {


            @Override
            public void onAdLoaded() {
                listenerHolder = new RewardVideoAdAdapter();
                onAllAdLoad(listenerHolder);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(cost), "", adData, adCacheEntry, 0, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
                AdReporter.getInstance().reportLoad(2, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(cost), "", adData, adCacheEntry, 0, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);

                // With a tracker and an unloaded config, the ad is cached without checking or
                // raising cacheAttempts and without a cache report.
                if (tracker != null && !adConfig.loaded) {
                    AdGlobalState.cacheCount++;
                    AdGlobalState.hasBiddingCache = true;
                    AdGlobalState.pendingAd = rewardVideoAd;
                    AdGlobalState.pendingPosId = adUnitId;
                    // 缓存28分钟后过期
                    AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 1680000L;
                } else {
                    // Worked count with maxCacheAttempts 1 and cacheAttempts 0: this test passes
                    // and raises it to 1, then cacheOrReport sees 1 <= 1 and raises it to 2, so
                    // the next load here falls to reportFallback.
                    if (AdGlobalState.cacheAttempts <= AdGlobalState.maxCacheAttempts) {
                        AdGlobalState.cacheAttempts++;
                        AdGlobalState.cacheCount++;
                        AdGlobalState.hasBiddingCache = true;
                        AdGlobalState.pendingAd = rewardVideoAd;
                        AdGlobalState.pendingPosId = adUnitId;
                        AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 1680000L;
                        Log.d("ADallianceLog", "并行策略：百青藤广告加入缓存");
                        cacheOrReport();
                    } else {
                        AdReporter.getInstance().reportFallback(2, String.valueOf(System.currentTimeMillis()), 1, "6", adUnitId);
                    }
                }
            }

            @Override
            public void onAdShow() {
                reportPaMonitor(AdPlatform.BAIDU, adUnitId);

                // Each show consumes one cached ad: with cacheCount 2 it drops to 1 and
                // hasBiddingCache stays set; with 1 it drops to 0 and the flag clears.
                if (AdGlobalState.cacheCount > 0) {
                    AdGlobalState.cacheCount--;
                }
                if (AdGlobalState.cacheCount <= 0) {
                    AdGlobalState.hasBiddingCache = false;
                }
                AdGlobalState.pendingAd = null;
                if (listenerHolder != null && listenerHolder.getBidListener() != null) {
                    listenerHolder.getBidListener().onAdShow();
                }

                if (externalListener != null) {
                    externalListener.onAdShow();
                }
                // 在广告显示时更新全局状态和广告信息
                AdGlobalState.lastAdType = 8;
                String currentAdId = adCacheEntry != null ? adCacheEntry.requestId : null;
                AdGlobalState.recordAdInfo(adPlacementId, "百青藤", adUnitId, adRequestSource);
                reportAdEvent(1, "");
                // 发送广告展示上报
                AdReporter.getInstance().reportAdShow(7, 1, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
                // 发送广告展示上报
                AdReporter.getInstance().reportAdShow(7, 7, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);

            }

            @Override
            public void onAdClick() {
                reportCaMonitor(AdPlatform.BAIDU, adUnitId);
                if (listenerHolder != null && listenerHolder.getBidListener() != null) {
                    listenerHolder.getBidListener().onAdClick();
                }

                if (externalListener != null) {
                    externalListener.onAdClick();
                }
                // 发送广告点击上报
                AdReporter.getInstance().reportAdShow(8, 1, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
            }

            @Override
            public void onAdClose(float v) {
                // Closing ends the pending show, so an ad loaded later through loadAndReport can
                // be shown instead of only cached.
                if (AdGlobalState.pendingAd != null) {
                    AdGlobalState.isPendingShow = false;
                }
                AdGlobalState.isPendingShow = false;
                if (listenerHolder != null && listenerHolder.getBidListener() != null) {
                    listenerHolder.getBidListener().onAdClose();
                }

                if (externalListener != null) {
                    externalListener.onAdClose();
                }
                // 发送广告关闭上报
                AdReporter.getInstance().reportAdShow(8, 1, 2, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
            }

            @Override
            public void onVideoDownloadSuccess() {
                Log.d("ADallianceLog", "onVideoLoadSuccess: ");
                // Builds another adapter and calls onAllAdLoad again, replacing the one from
                // onAdLoaded, so later events go to the newer adapter's bid listener.
                listenerHolder = new RewardVideoAdAdapter();
                onAllAdLoad(listenerHolder);
                String adRequestId = adData.getCrequestid();
                long endTime = System.currentTimeMillis();
                long start = AdUtils.getStartTime(adRequestId);
                long cost = endTime - start;
                if (adCacheEntry != null) {
                    if (adCacheEntry.isReady()) {
                        if (tracker != null) {
                            // 上报程序完成素材下载缓存通知
                            AdReporter.getInstance().reportVideoCache(3, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(cost), "", adData);
                        }
                        return;
                    }
                    // 标记素材缓存就绪
                    adCacheEntry.setReady(true);
                }
                if (tracker != null) {
                    tracker.onComplete();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                if (tracker != null) {
                    tracker.onCancel();
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(cost), "errorMsg", adData, adCacheEntry, 2, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
            }

            @Override
            public void onAdFailed(String reason) {
                // Unlike the other listener, this one neither sets hasError nor notifies the bid
                // listener; the tracker rules are the same.
                Log.d("ADallianceLog", "onAdFailed: " + reason);
                if (tracker != null && !adConfig.loaded) {
                    tracker.onCancel();
                }
                if (adConfig.loaded) {
                    if (++AdGlobalState.failCount >= AdGlobalState.maxFailCount && tracker != null) {
                        tracker.onCancel();
                    }
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(cost), reason, adData, adCacheEntry, 1, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
            }

            @Override
            public void playCompletion() {
                if (AdGlobalState.pendingAd != null) {
                    AdGlobalState.isPendingShow = false;
                }
                AdGlobalState.isPendingShow = false;
                if (listenerHolder != null && listenerHolder.getBidListener() != null) {
                    listenerHolder.getBidListener().onVideoComplete();
                }

                if (externalListener != null) {
                    externalListener.onVideoComplete();
                }
            }

            @Override
            public void onAdSkip(float v) {
                // A skip clears isPendingShow only while a pending ad is stored.
                if (AdGlobalState.pendingAd != null) {
                    AdGlobalState.isPendingShow = false;
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                if (listenerHolder != null && listenerHolder.getBidListener() != null) {
                    listenerHolder.getBidListener().onRewardVerify();
                }

                if (externalListener != null) {
                    externalListener.onRewardVerify();
                }
            }

        });

        rewardVideoAd.load();
    }

    /**
     * Shows the shared pending ad without an instance, so a load must have stored
     * AdGlobalState.pendingAd first; the reports use the static ids of the most recent loader with
     * the given DSP key and pid.
     */
    public static void showCachedAd(String posDSPType, String posDSPKey, String posDSPPid, SAAllianceAdData saAllianceAdData, Activity currentContext, RewardListener listener) {
        // 生成去掉连字符的uuid
        saAllianceAdData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.useNewLoader = false;
        // Stored statically, so every loader's callbacks forward to this listener from now on.
        externalListener = listener;
        AdGlobalState.pendingAd.show();
        long currentTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // 1. 请求上报
        AdReporter.getInstance()
                .reportRequest(1, adUnitId, posDSPKey, posDSPPid, String.valueOf(currentTime),
                        String.valueOf(currentTime), "", saAllianceAdData, adCacheEntry, 0, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
        // 2. 广告展示上报
        AdReporter.getInstance().reportAdShow(7, 0, 0, adUnitId, posDSPKey, String.valueOf(System.currentTimeMillis()), posDSPPid, "", saAllianceAdData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
        // Both timestamps were read back to back before the reports, so the reported duration is
        // near zero.
        AdReporter.getInstance()
                .reportBid(1, adUnitId, posDSPKey, posDSPPid, String.valueOf(now),
                        String.valueOf(now - currentTime), "", saAllianceAdData, 0, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adCacheEntry);
    }

    /**
     * Reports the request and two show events before calling show on the pending ad, then reports
     * the bid with the start and end times; AdGlobalState.pendingAd must be non-null.
     */
    public void playAd(String posDSPType, String posDSPKey, String posDSPPid, SAAllianceAdData saAllianceAdData, Activity currentContext) {
        // 生成去掉连字符的uuid
        saAllianceAdData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.useNewLoader = false;
        long currentTime = System.currentTimeMillis();

        // 1. 请求上报
        AdReporter.getInstance()
                .reportRequest(1, posDSPType, posDSPKey, posDSPPid, String.valueOf(currentTime),
                        String.valueOf(currentTime), "", saAllianceAdData, adCacheEntry, 0, "", adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
        // 2. 广告展示上报
        AdReporter.getInstance().reportAdShow(7, 0, 0, posDSPType, posDSPKey, String.valueOf(System.currentTimeMillis()), posDSPPid, "", saAllianceAdData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);

        AdReporter.getInstance().reportAdShow(7, 7, 0, posDSPType, posDSPKey, String.valueOf(System.currentTimeMillis()), posDSPPid, "", saAllianceAdData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);

        AdGlobalState.pendingAd.show();
        long now = System.currentTimeMillis();
        AdReporter.getInstance().reportBid(1, posDSPType, posDSPKey, posDSPPid, String.valueOf(currentTime), String.valueOf(now), "", saAllianceAdData, 0, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adCacheEntry);

    }

    /**
     * Marks a show in progress, reports it and shows the pending ad; while isPendingShow stays
     * true, ads loaded through loadAndReport are only cached.
     */
    public void showAdAndMarkPending(String posDSPType, String posDSPKey, String posDSPPid, SAAllianceAdData saAllianceAdData, Activity currentContext) {
        AdGlobalState.isPendingShow = true;
        AdGlobalState.useNewLoader = false;
        // 展示广告
        AdReporter.getInstance().reportAdShow(7, 0, 0, posDSPType, posDSPKey, String.valueOf(System.currentTimeMillis()), posDSPPid, "", saAllianceAdData, adCacheEntry, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);
        AdGlobalState.pendingAd.show();

    }

    /**
     * Offers this loader's ad as the pending ad while cacheAttempts is at most maxCacheAttempts;
     * with a maximum of 2, attempts 0, 1 and 2 each cache, so three ads are accepted and the
     * fourth only sends a fallback report.
     */
    public void cacheOrReport() {
        long currentTime = System.currentTimeMillis();
        // Cost runs from startTime, which only loadAndReport sets in this class.
        long cost = currentTime - startTime;
        if (AdGlobalState.cacheAttempts <= AdGlobalState.maxCacheAttempts) {
            AdGlobalState.cacheAttempts++;
            AdGlobalState.pendingAd = rewardVideoAd;
            AdGlobalState.pendingPosId = adUnitId;
            // 缓存28分钟后过期
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 1680000L;
            Log.d("ADallianceLog", "并行策略：百青藤广告加入缓存");
            AdReporter.getInstance().reportLoad(2, adUnitId, sdkType, thirdPosId, String.valueOf(currentTime), String.valueOf(cost), "", adData, adCacheEntry, 0, adPlacementId, adPlacementId, adCodeId, adRequestSource, adConfig, "6", adSourceTag);

        } else {
            AdReporter.getInstance().reportFallback(2, String.valueOf(System.currentTimeMillis()), 1, "6", adUnitId);
        }
    }


}
