/*
 * Adapts the Oneway rewarded-video SDK to the mediation layer. Each construction stores its slot
 * data in static fields and then starts one of two load paths, chosen by AdGlobalState flags. Both
 * paths build an OWRewardedAd with an anonymous listener. That listener reports each step through
 * AdReporter, forwards show, click, close, completion and reward events to the bid listener in
 * callbackHolder and to the static rewardCallback, and updates shared counters in AdGlobalState. A
 * ready ad is either shown at once through showPendingReward or parked in
 * AdGlobalState.cachedOnewayAd, and the show methods later play whatever ad that slot holds.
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

import java.lang.ref.WeakReference;
import java.util.UUID;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * Members not declared here, such as tracker, activityRef, sdkType, thirdPosId, startTime,
 * onAllAdLoad and reportCaMonitor, come from BaseRewardVideoAd or its supertypes.
 */
public class OnewayRewardAd extends BaseRewardVideoAd {
    /**
     * These static fields are overwritten by every constructor call, so they hold the newest
     * instance's slot values. Every later report and the static showRewardAd read them from there.
     */
    public static String sourceAdId;
    public static String placementId;
    public static String adUnitId;
    public static double bidPrice;
    private static AdStatus slotConfig;
    private static SAAllianceAdData currentAdData;
    private static AdMacros adConfig;
    public static String onewayPlacementId;
    /**
     * Per-instance SDK ad created by whichever load path runs; onAdReady and cacheRewardAd copy it
     * into AdGlobalState.cachedOnewayAd.
     */
    private OWRewardedAd rewardedAd;
    public static String adSourceCode;
    /**
     * Written only by showRewardAd. It stays null until that runs, and afterwards it keeps the
     * last callback for the events of every later instance.
     */
    private static RewardListener rewardCallback;

    /**
     * Copies the arguments into the statics and then picks a load path. With showOnLoad true,
     * loadAdAndReport runs. Otherwise loadAdFallback runs when no ad is cached or cachedAdCount is
     * zero or more. With hasCachedAd true and a negative count, no load is started.
     */
    public OnewayRewardAd(final WeakReference<Activity> activityRef, String onewayId, final String sourceAd, String placementId2, String adTagId, AdMacros adConfigId, final SAAllianceAdData adData, AdStatus slotConfig2, AdEventListener callback, Listener tracker, String sourceId, Double bid) {
        super(activityRef, onewayId, sourceAd, placementId2, adTagId, AdPlatform.ONEWAY, adConfigId, adData, slotConfig2, callback, tracker, sourceId, bid);
        adConfig = adConfigId;
        adSourceCode = "10010";
        onewayPlacementId = onewayId;
        sourceAdId = sourceAd;
        placementId = placementId2;
        adUnitId = adTagId;
        // bid must be non-null, because assigning it to the double field unboxes it.
        bidPrice = bid;
        slotConfig = slotConfig2;
        currentAdData = adData;
        // A fresh id per instance, passed as thirdPosId in every report this instance sends.
        thirdPosId = AdUtils.generateId();
        if (AdGlobalState.showOnLoad) {
            loadAdAndReport();
        } else if (!AdGlobalState.hasCachedAd || AdGlobalState.cachedAdCount >= 0) {
            loadAdFallback();
        }
    }

    /**
     * Replaced in each onAdReady and handed to onAllAdLoad. Before that it is null, so every event
     * handler checks both it and its bid listener before forwarding.
     */
    public ExpressRewardAd callbackHolder = null;

    /**
     * Load path for immediate display. It cancels the tracker and returns when adConfig is null,
     * since adConfig.loaded is dereferenced further on.
     */
    private void loadAdAndReport() {
        if (adConfig == null) {
            Listener listener = tracker;
            if (listener != null) {
                listener.onCancel();
                return;
            }
            return;
        }
        String requestId = slotConfig.requestId;
        if (adConfig.loaded) {
            String bidRequestId = AdGlobalState.requestId;
        }
        // startTime is set before the first report, so the ready and error handlers can compute
        // the load time as the current time minus startTime.
        this.startTime = System.currentTimeMillis();
        // Opening load report, with first argument 0 and an empty elapsed field. The ready and
        // error handlers later send the matching report with first argument 1.
        AdReporter.getInstance().reportLoad(0, onewayPlacementId, this.sdkType, this.thirdPosId, String.valueOf(this.startTime), "", "", currentAdData, slotConfig, 0, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
        OWRewardedAdListener adListener = new OWRewardedAdListener() {
            // Runs once the SDK has loaded. It wraps the result for onAllAdLoad, sends the load
            // and pre-show reports, then decides whether to show or cache.
            public void onAdReady() {
                callbackHolder = new ExpressRewardAd();
                onAllAdLoad(callbackHolder);
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = currentTimeMillis - startTime;
                AdReporter.getInstance().reportLoad(1, onewayPlacementId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(elapsed), "", currentAdData, slotConfig, 0, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
                AdReporter.getInstance().reportPreShow(1, onewayPlacementId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", currentAdData, slotConfig, 0, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
                String requestId = slotConfig.requestId;
                if (adConfig.loaded) {
                    requestId = AdGlobalState.requestId;
                }
                // Without bidding the ad is shown right away; otherwise it is shown or cached by price.
                if (tracker != null && !adConfig.loaded) {
                    String requestId2 = adConfig.loaded ? AdGlobalState.requestId : requestId;
                    // Shows only while the SDK still reports the ad ready. The activity is read
                    // from the weak reference at the moment of showing.
                    if (rewardedAd != null && rewardedAd.isReady()) {
                        rewardedAd.show((Activity) activityRef.get(), "reward");
                        AdReporter.getInstance().reportEvent(7, 0, 0, onewayPlacementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", currentAdData, slotConfig, requestId2, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
                    }
                } else if (!AdGlobalState.isShowing) {
                    AdGlobalState.cachedOnewayAd = rewardedAd;
                    AdGlobalState.cachedOnewayPlacementId = onewayPlacementId;
                    // Traced cases: bidPrice 3 with referencePrice 2 shows at once; bidPrice 0.3
                    // with loadFailed false is cached; bidPrice 0.3 or 0 with loadFailed true
                    // shows. A price of exactly 1, or 0 with loadFailed false, skips the inner
                    // checks and reaches the plain show below.
                    if (bidPrice > 0 || AdGlobalState.loadFailed) {
                        double d = bidPrice;
                        if (d != 1) {
                            // The middle test is true only for a price above referencePrice. A
                            // price of 0.8 against a reference of 2.0 falls through, as does a
                            // price of 0.8 against a reference of 0.8.
                            if (d >= 0.5 && d > AdGlobalState.referencePrice) {
                                showPendingReward(onewayPlacementId, sdkType, thirdPosId, currentAdData, (Activity) activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示Oneway广告");
                                return;
                            } else if (AdGlobalState.loadFailed) {
                                showPendingReward(onewayPlacementId, sdkType, thirdPosId, currentAdData, (Activity) activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示Oneway广告");
                                return;
                            } else {
                                // The ad is kept for a later show, subject to the cache limit
                                // checked in cacheRewardAd.
                                cacheRewardAd();
                                return;
                            }
                        }
                    }
                    // Reached for a price of exactly 1, or for a zero price with no recorded
                    // failure.
                    showPendingReward(onewayPlacementId, sdkType, thirdPosId, currentAdData, (Activity) activityRef.get());
                    Log.e("ADallianceLog", "并行策略：首先展示Oneway广告");
                } else {
                    // Another ad is on screen (isShowing), so this one is only cached, never shown
                    // here.
                    cacheRewardAd();
                }
            }

            // Clears loadFailed so the next price decision starts fresh, and empties the shared
            // slot because the ad it held is now being played.
            public void onAdShow(String tag) {
                AdGlobalState.loadFailed = false;
                AdGlobalState.cachedOnewayAd = null;
                RewardListenerHolder rewardListenerHolder = callbackHolder;
                if (!(rewardListenerHolder == null || rewardListenerHolder.getBidListener() == null)) {
                    callbackHolder.getBidListener().onAdShow();
                }
                RewardListener rewardListener = rewardCallback;
                if (rewardListener != null) {
                    rewardListener.onAdShow();
                }
                String requestId = slotConfig.requestId;
                if (onewayPlacementId.equals(AdGlobalState.cachedOnewayPlacementId)) {
                    String bidRequestId = AdGlobalState.requestId;
                }
                // With showOnLoad false, the next constructor takes the fallback path instead of
                // the immediate one.
                AdGlobalState.showOnLoad = false;
                AdGlobalState.recordShow(sourceAdId, "Oneway", onewayPlacementId, placementId);
                String requestId2 = slotConfig.requestId;
                if (adConfig.loaded) {
                    String bidRequestId = AdGlobalState.requestId;
                }
                AdReporter.getInstance().reportEvent(7, 1, 0, onewayPlacementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", currentAdData, slotConfig, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
            }

            // Clears isShowing so that a later onAdReady may show instead of caching. On this path
            // only the bid listener gets onVideoComplete; rewardCallback does not.
            public void onAdFinish(String tag, OnewayAdCloseType onewayAdCloseType, String extra) {
                if (AdGlobalState.cachedOnewayAd != null) {
                    AdGlobalState.isShowing = false;
                }
                AdGlobalState.isShowing = false;
                RewardListenerHolder rewardListenerHolder = callbackHolder;
                if (!(rewardListenerHolder == null || rewardListenerHolder.getBidListener() == null)) {
                    callbackHolder.getBidListener().onVideoComplete();
                }
            }

            // Sets loadFailed, which a later onAdReady reads to show a low-priced ad. Outside
            // bidding, any single error cancels the tracker at once.
            public void onSdkError(OnewaySdkError onewaySdkError, String message) {
                Log.e("ADallianceLog", "onSdkError" + onewaySdkError + " :" + message);
                AdGlobalState.loadFailed = true;
                if (tracker != null && !adConfig.loaded) {
                    tracker.onCancel();
                }
                // In bidding mode a single error does not cancel. The tracker is cancelled once
                // errorCount reaches maxErrorCount. For example, with a maximum of 3, the third
                // error cancels. A null tracker is skipped.
                if (adConfig.loaded) {
                    AdGlobalState.errorCount++;
                    if (AdGlobalState.errorCount >= AdGlobalState.maxErrorCount && tracker != null) {
                        tracker.onCancel();
                    }
                }
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = currentTimeMillis - startTime;
                String requestId = slotConfig.requestId;
                if (adConfig.loaded) {
                    String bidRequestId = AdGlobalState.requestId;
                }
                // Error report: the same first argument as the ready report, plus the SDK message,
                // and 2 where the success report passes 0.
                AdReporter.getInstance().reportLoad(1, onewayPlacementId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(elapsed), String.valueOf(message), currentAdData, slotConfig, 2, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
            }

            // A click goes to reportCaMonitor first, then to both listeners, and ends with an
            // event report whose first argument is 8.
            public void onAdClick(String tag) {
                String requestId = slotConfig.requestId;
                if (adConfig.loaded) {
                    String bidRequestId = AdGlobalState.requestId;
                }
                reportCaMonitor(AdPlatform.ONEWAY, onewayPlacementId);
                RewardListenerHolder rewardListenerHolder = callbackHolder;
                if (!(rewardListenerHolder == null || rewardListenerHolder.getBidListener() == null)) {
                    callbackHolder.getBidListener().onAdClick();
                }
                RewardListener rewardListener = rewardCallback;
                if (rewardListener != null) {
                    rewardListener.onAdClick();
                }
                AdReporter.getInstance().reportEvent(8, 1, 0, onewayPlacementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", currentAdData, slotConfig, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
            }

            // Clears isShowing the same way onAdFinish does, and forwards the close before any
            // reward verification.
            public void onAdClose(String tag, OnewayAdCloseType onewayAdCloseType) {
                String requestId = slotConfig.requestId;
                if (adConfig.loaded) {
                    String bidRequestId = AdGlobalState.requestId;
                }
                if (AdGlobalState.cachedOnewayAd != null) {
                    AdGlobalState.isShowing = false;
                }
                AdGlobalState.isShowing = false;
                RewardListenerHolder rewardListenerHolder = callbackHolder;
                if (!(rewardListenerHolder == null || rewardListenerHolder.getBidListener() == null)) {
                    callbackHolder.getBidListener().onAdClose();
                }
                RewardListener rewardListener = rewardCallback;
                if (rewardListener != null) {
                    rewardListener.onAdClose();
                }
                // Reward verification is sent after onAdClose, only when the close type tells the
                // video was watched to its end.
                RewardListenerHolder rewardListenerHolder2 = callbackHolder;
                if (onewayAdCloseType == OnewayAdCloseType.COMPLETED && !(rewardListenerHolder2 == null || rewardListenerHolder2.getBidListener() == null)) {
                    callbackHolder.getBidListener().onRewardVerify();
                }
                if (onewayAdCloseType == OnewayAdCloseType.COMPLETED && rewardListener != null) {
                    rewardListener.onRewardVerify();
                }
                AdReporter.getInstance().reportEvent(8, 1, 2, onewayPlacementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", currentAdData, slotConfig, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
            }
        };
        // The SDK ad takes the activity current at load time. loadAd leads to onAdReady or
        // onSdkError on the listener above.
        rewardedAd = new OWRewardedAd(activityRef.get(), onewayPlacementId, adListener);
        rewardedAd.loadAd();
    }
    /**
     * Preload path: on ready it only caches and never shows. Unlike loadAdAndReport it does not
     * set startTime, so its elapsed values count from whatever startTime already holds.
     */
    private void loadAdFallback() {
        if (adConfig == null) {
            Listener listener = tracker;
            if (listener != null) {
                listener.onCancel();
                return;
            }
            return;
        }
        AdReporter.getInstance().reportLoad(0, onewayPlacementId, sdkType, thirdPosId, String.valueOf(startTime), "", "", currentAdData, slotConfig, 0, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
        OWRewardedAdListener adListener = new OWRewardedAdListener() {
            public void onAdReady() {
                callbackHolder = new ExpressRewardAd();
                onAllAdLoad(callbackHolder);
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = currentTimeMillis - startTime;
                AdReporter.getInstance().reportLoad(1, onewayPlacementId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(elapsed), "", currentAdData, slotConfig, 0, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
                // A second report with first argument 2 follows at once. It is the same report
                // cacheRewardAd sends on caching, and it is sent even when the cache then turns
                // out full.
                AdReporter.getInstance().reportLoad(2, onewayPlacementId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(elapsed), "", currentAdData, slotConfig, 0, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
                // With no tracker, or in bidding mode, caching is capacity-checked. For example,
                // with maxCacheCount 2 the counts 0, 1 and 2 all pass, so three ads are cached and
                // the fourth gets reportCacheFull.
                if (tracker == null || adConfig.loaded) {
                    if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
                        AdGlobalState.cacheCount++;
                        AdGlobalState.hasCachedAd = true;
                        AdGlobalState.cachedAdCount++;
                        AdGlobalState.cachedOnewayAd = rewardedAd;
                        AdGlobalState.cachedOnewayPlacementId = onewayPlacementId;
                        Log.e("ADallianceLog", "并行策略：Oneway广告加入缓存");
                        GdtRewardVideoAd2.clearExpiredCache();
                    } else {
                        AdReporter.getInstance().reportCacheFull(2, String.valueOf(System.currentTimeMillis()), 1, "6", onewayPlacementId);
                    }
                } else if (!(rewardedAd == null || !rewardedAd.isReady() || adConfig.loaded)) {
                    AdGlobalState.hasCachedAd = true;
                    AdGlobalState.cachedAdCount++;
                    AdGlobalState.cachedOnewayAd = rewardedAd;
                    AdGlobalState.cachedOnewayPlacementId = onewayPlacementId;
                }
            }

            // Decrements cachedAdCount but never below 0, and clears hasCachedAd once the count is
            // 0. A count of 1 becomes 0 and clears the flag; a count of 0 stays 0. This handler
            // leaves showOnLoad unchanged.
            public void onAdShow(String tag) {
                if (AdGlobalState.cachedAdCount > 0) {
                    AdGlobalState.cachedAdCount--;
                }
                if (AdGlobalState.cachedAdCount <= 0) {
                    AdGlobalState.hasCachedAd = false;
                }
                AdGlobalState.cachedOnewayAd = null;
                RewardListenerHolder rewardListenerHolder = callbackHolder;
                if (!(rewardListenerHolder == null || rewardListenerHolder.getBidListener() == null)) {
                    callbackHolder.getBidListener().onAdShow();
                }
                RewardListener rewardListener = rewardCallback;
                if (rewardListener != null) {
                    rewardListener.onAdShow();
                }
                String requestId = slotConfig.requestId;
                if (onewayPlacementId.equals(AdGlobalState.cachedOnewayPlacementId)) {
                    String bidRequestId = AdGlobalState.requestId;
                }
                AdGlobalState.recordShow(sourceAdId, "Oneway", onewayPlacementId, placementId);
                String requestId2 = slotConfig.requestId;
                if (adConfig.loaded) {
                    String bidRequestId = AdGlobalState.requestId;
                }
                AdReporter.getInstance().reportEvent(7, 1, 0, onewayPlacementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", currentAdData, slotConfig, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
                // Besides the show report shared with the immediate path, this path sends a second
                // event report with second argument 7.
                AdReporter.getInstance().reportEvent(7, 7, 0, onewayPlacementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", currentAdData, slotConfig, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
            }

            // Same as the immediate path's onAdFinish, except that rewardCallback also receives
            // onVideoComplete.
            public void onAdFinish(String tag, OnewayAdCloseType onewayAdCloseType, String extra) {
                if (AdGlobalState.cachedOnewayAd != null) {
                    AdGlobalState.isShowing = false;
                }
                AdGlobalState.isShowing = false;
                RewardListenerHolder rewardListenerHolder = callbackHolder;
                if (!(rewardListenerHolder == null || rewardListenerHolder.getBidListener() == null)) {
                    callbackHolder.getBidListener().onVideoComplete();
                }
                RewardListener rewardListener = rewardCallback;
                if (rewardListener != null) {
                    rewardListener.onVideoComplete();
                }
            }

            // Cancels and counts errors by the same rules as the immediate path's error handler.
            // loadFailed is left untouched, so a failure here does not change later price
            // decisions.
            public void onSdkError(OnewaySdkError onewaySdkError, String message) {
                Log.e("ADallianceLog", "onSdkError" + onewaySdkError + " :" + message);
                if (tracker != null && !adConfig.loaded) {
                    tracker.onCancel();
                }
                if (adConfig.loaded) {
                    AdGlobalState.errorCount++;
                    if (AdGlobalState.errorCount >= AdGlobalState.maxErrorCount && tracker != null) {
                        tracker.onCancel();
                    }
                }
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = currentTimeMillis - startTime;
                String requestId = slotConfig.requestId;
                if (adConfig.loaded) {
                    String bidRequestId = AdGlobalState.requestId;
                }
                AdReporter.getInstance().reportLoad(1, onewayPlacementId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(elapsed), String.valueOf(message), currentAdData, slotConfig, 2, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
            }

            public void onAdClick(String tag) {
                String requestId = slotConfig.requestId;
                if (adConfig.loaded) {
                    String bidRequestId = AdGlobalState.requestId;
                }
                reportCaMonitor(AdPlatform.ONEWAY, onewayPlacementId);
                RewardListenerHolder rewardListenerHolder = callbackHolder;
                if (!(rewardListenerHolder == null || rewardListenerHolder.getBidListener() == null)) {
                    callbackHolder.getBidListener().onAdClick();
                }
                RewardListener rewardListener = rewardCallback;
                if (rewardListener != null) {
                    rewardListener.onAdClick();
                }
                AdReporter.getInstance().reportEvent(8, 1, 0, onewayPlacementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", currentAdData, slotConfig, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
            }

            // Matches the immediate path's close handler: clears isShowing, forwards the close,
            // and sends reward verification only for a COMPLETED close.
            public void onAdClose(String tag, OnewayAdCloseType onewayAdCloseType) {
                String requestId = slotConfig.requestId;
                if (adConfig.loaded) {
                    String bidRequestId = AdGlobalState.requestId;
                }
                if (AdGlobalState.cachedOnewayAd != null) {
                    AdGlobalState.isShowing = false;
                }
                AdGlobalState.isShowing = false;
                RewardListenerHolder rewardListenerHolder = callbackHolder;
                if (!(rewardListenerHolder == null || rewardListenerHolder.getBidListener() == null)) {
                    callbackHolder.getBidListener().onAdClose();
                }
                RewardListener rewardListener = rewardCallback;
                if (rewardListener != null) {
                    rewardListener.onAdClose();
                }
                RewardListenerHolder rewardListenerHolder2 = callbackHolder;
                if (onewayAdCloseType == OnewayAdCloseType.COMPLETED && !(rewardListenerHolder2 == null || rewardListenerHolder2.getBidListener() == null)) {
                    callbackHolder.getBidListener().onRewardVerify();
                }
                if (onewayAdCloseType == OnewayAdCloseType.COMPLETED && rewardListener != null) {
                    rewardListener.onRewardVerify();
                }
                AdReporter.getInstance().reportEvent(8, 1, 2, onewayPlacementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", currentAdData, slotConfig, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
            }
        };
        rewardedAd = new OWRewardedAd(activityRef.get(), onewayPlacementId, adListener);
        rewardedAd.loadAd();
    }

    /**
     * Static entry that plays the shared cached ad. It stores callback as rewardCallback so later
     * show, click, close and reward events reach it. It needs slotConfig, adConfig and
     * AdGlobalState.cachedOnewayAd set by an earlier construction and load; if any is null, a
     * NullPointerException is thrown. placementId2 is not read, and the reports use the static
     * placement.
     */
    public static void showRewardAd(String placementId2, String sdkType2, String thirdPosId2, SAAllianceAdData adData, Activity act, RewardListener callback) {
        // A new 32-character request id: the 36-character UUID string with its 4 hyphens removed.
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.showOnLoad = false;
        rewardCallback = callback;
        String requestId = slotConfig.requestId;
        if (adConfig.loaded) {
            String bidRequestId = AdGlobalState.requestId;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        // The gap between two back-to-back clock reads, so it is near 0; reportShow sends it as
        // the elapsed time.
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        AdReporter.getInstance().reportPreShow(1, onewayPlacementId, sdkType2, thirdPosId2, String.valueOf(currentTimeMillis), String.valueOf(currentTimeMillis), "", adData, slotConfig, 0, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
        OWRewardedAd cachedAd = AdGlobalState.cachedOnewayAd;
        cachedAd.show(act, "reward");

        AdReporter.getInstance().reportEvent(7, 0, 0, onewayPlacementId, sdkType2, String.valueOf(System.currentTimeMillis()), thirdPosId2, "", adData, slotConfig, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
        AdReporter.getInstance().reportShow(1, onewayPlacementId, sdkType2, thirdPosId2, String.valueOf(currentTimeMillis2), String.valueOf(elapsed), "", adData, 0, sourceAdId, adSourceCode, placementId, adConfig, "6", slotConfig);
    }

    /**
     * Reports under the given placement id but still plays AdGlobalState.cachedOnewayAd, whichever
     * placement that ad was loaded for. It leaves rewardCallback unchanged, and its pre-show
     * report uses this instance's startTime.
     */
    public void showRewardWithIds(String placementId2, String sdkType2, String thirdPosId2, SAAllianceAdData adData, Activity act) {
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.showOnLoad = false;
        AdReporter.getInstance().reportPreShow(1, placementId2, sdkType2, thirdPosId2, String.valueOf(startTime), String.valueOf(startTime), "", adData, slotConfig, 0, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
        AdGlobalState.cachedOnewayAd.show(act, "reward");

        AdReporter.getInstance().reportEvent(7, 0, 0, placementId2, sdkType2, String.valueOf(System.currentTimeMillis()), thirdPosId2, "", adData, slotConfig, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
        AdReporter.getInstance().reportEvent(7, 7, 0, placementId2, sdkType2, String.valueOf(System.currentTimeMillis()), thirdPosId2, "", adData, slotConfig, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
        AdReporter.getInstance().reportShow(1, placementId2, sdkType2, thirdPosId2, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData, 0, sourceAdId, adSourceCode, placementId, adConfig, "6", slotConfig);
    }

    /**
     * Sets isShowing before showing, so an onAdReady that arrives meanwhile caches instead of
     * showing; the close and finish handlers clear it. It plays the shared cached ad, which
     * onAdReady has just pointed at this instance's ad.
     */
    public void showPendingReward(String placementId2, String sdkType2, String thirdPosId2, SAAllianceAdData adData, Activity act) {
        AdGlobalState.isShowing = true;
        AdGlobalState.showOnLoad = false;
        OWRewardedAd cachedAd = AdGlobalState.cachedOnewayAd;
        cachedAd.show(act, "reward");
        AdReporter.getInstance().reportEvent(7, 0, 0, placementId2, sdkType2, String.valueOf(System.currentTimeMillis()), thirdPosId2, "", adData, slotConfig, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
    }

    /**
     * Stores this instance's ad as the shared cached ad when cacheCount is at most maxCacheCount.
     * Unlike the fallback path, it leaves hasCachedAd and cachedAdCount unchanged. When the cache
     * is full, it only sends reportCacheFull and does not write the slot.
     */
    public void cacheRewardAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
            AdGlobalState.cacheCount++;
            AdGlobalState.cachedOnewayAd = rewardedAd;
            AdGlobalState.cachedOnewayPlacementId = onewayPlacementId;
            Log.e("ADallianceLog", "并行策略：Oneway广告加入缓存");
            AdReporter.getInstance().reportLoad(2, onewayPlacementId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(elapsed), "", currentAdData, slotConfig, 0, sourceAdId, sourceAdId, adSourceCode, placementId, adConfig, "6", adUnitId);
            return;
        }
        AdReporter.getInstance().reportCacheFull(2, String.valueOf(System.currentTimeMillis()), 1, "6", onewayPlacementId);
    }
}
