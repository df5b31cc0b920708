/*
 * Loads a rewarded video through the RewardVideoAD SDK, takes its callbacks, and either shows the
 * ad at once or parks it in the single shared slot AdGlobalState.cachedRewardAd, reporting each
 * stage through AdReporter. The constructor picks a load path from AdGlobalState.directShow, and
 * onADLoad then chooses between an immediate show, caching under a count limit, or an ecpm
 * comparison. Ids, ecpm, ad data, macros and the RewardListener are static fields, so each new
 * instance overwrites what the callbacks of earlier instances and the static showCachedAd read.
 * Click, show, reward, video-complete and close callbacks are forwarded to the bid listener of the
 * RewardAdCallback made on load and to the static RewardListener. Every show path calls showAD on
 * the shared slot, so the slot must be set before it.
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
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;

public class GdtRewardVideoAd extends BaseRewardVideoAd implements RewardVideoADListener {
    /**
     * These statics are shared by all instances; the most recently constructed ad's values are the
     * ones every callback and report uses, whichever ad fired them.
     */
    public static String thirdPosId;
    public static String appId;
    public static String slotId;
    public static String placementId;
    public static double ecpm;
    private static RewardListener adListener;
    private static AdStatus adObject;
    private static SAAllianceAdData adData;
    private static AdMacros adParams;
    public static String sdkChannelCode;
    /**
     * A new id per instance tags every report from this instance's callbacks, while showCachedAd
     * and showAdNow take their session id as a parameter instead.
     */
    private String sessionId;
    AdStatus adHolder;
    /**
     * Stays null when the constructor starts neither load, and in that case no SDK callback
     * follows.
     */
    private RewardVideoAD rewardVideoAd = null;
    /**
     * Null until onADLoad runs, so a callback that fires before a successful load reaches only the
     * static adListener.
     */
    private RewardAdCallback adCallback = null;

    public GdtRewardVideoAd(WeakReference<Activity> weakReference, String thirdPosId, String appId, String slotId, String placementId, AdMacros adMacros, SAAllianceAdData data, AdStatus adStatus, AdEventListener eventListener, Listener listener, String extraInfo, Double ecpmNew) {
        super(weakReference, thirdPosId, appId, slotId, placementId, AdPlatform.GDT, adMacros, data, adStatus, eventListener, listener, extraInfo, ecpmNew);
        adParams = adMacros;
        sdkChannelCode = "10003";
        adHolder = adStatus;
        GdtRewardVideoAd.thirdPosId = thirdPosId;
        GdtRewardVideoAd.appId = appId;
        GdtRewardVideoAd.slotId = slotId;
        GdtRewardVideoAd.placementId = placementId;
        ecpm = ecpmNew;
        adObject = adStatus;
        adData = data;
        sessionId = AdUtils.newSessionId();
        // In direct mode the internal load runs. Otherwise a load starts when no ad is cached or
        // cachedAdCount is not negative, so only hasCachedAd true with a negative count requests
        // nothing.
        if (AdGlobalState.directShow) {
            loadAdInternal(adParams);
        } else if(!AdGlobalState.hasCachedAd || AdGlobalState.cachedAdCount >= 0){
            loadAdFallback(adParams);
        }
    }

    private void loadAdInternal(AdMacros adMacros) {
        AdLog.debug(this, "load gdt reward video ad, params: " + adMacros + "; third pos id: " + thirdPosId);
        String requestId = adObject.requestId;
        if (adMacros.loaded) {
            String bidRequestId = AdGlobalState.requestId;
        }
        // This start report is sent before startTime is reset, so it carries whatever time the
        // base class held.
        AdReporter.getInstance().reportLoad(0, thirdPosId, sdkType, sessionId, String.valueOf(startTime), "", "", adData, adObject, 0, appId, appId, sdkChannelCode, slotId, adMacros, "6", placementId);
        // startTime is set just before the SDK request. onADLoad and onError measure their
        // duration from this value.
        startTime = System.currentTimeMillis();

        // activityRef is weak, so get() returns null once the activity has been collected; this
        // instance is the listener, and the result arrives in onADLoad or onError.
        rewardVideoAd = new RewardVideoAD(activityRef.get(), thirdPosId, this);
        rewardVideoAd.loadAD();
    }

    private void loadAdFallback(AdMacros adMacros){
        AdLog.debug(this, "load gdt reward video ad, params: " + adMacros + "; third pos id: " + thirdPosId);
        // Reported before the null check, so even a cancelled fallback counts as a started load.
        AdReporter.getInstance().reportLoad(0, thirdPosId, sdkType, sessionId, String.valueOf(startTime), "", "", adData, adObject, 0, appId, appId, sdkChannelCode, slotId, adMacros, "6", placementId);
        // With no macros the tracker is cancelled and no SDK request is made, so no load callback
        // will follow.
        if (adMacros == null) {
            Listener listener = tracker;
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        rewardVideoAd = new RewardVideoAD(activityRef.get(), thirdPosId, this);
        rewardVideoAd.loadAD();
    }

    public static void showCachedAd(String posId, String sourceId, String sessionId, SAAllianceAdData data, Activity activity, RewardListener rewardListener) {
        // Each show gets a fresh request id, a UUID with its hyphens removed, 32 hex characters.
        data.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        // Clearing direct mode before showAD lets onADShow take its cached branch and decrement
        // cachedAdCount.
        AdGlobalState.directShow = false;
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        // The two clock reads are back to back, so the reported show duration is usually 0 ms.
        long duration = currentTimeMillis2 - currentTimeMillis;
        // Replaces any earlier listener, and the callbacks of whichever instance owns the shown ad
        // forward to it.
        adListener = rewardListener;

        // The ids come from the static fields of the last constructed instance, not from
        // AdGlobalState.cachedPosId.
        AdReporter.getInstance().reportReady(1, thirdPosId, sourceId, sessionId, String.valueOf(currentTimeMillis), String.valueOf(currentTimeMillis), "", data, adObject, 0, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
        // cachedRewardAd must be non-null here.
        AdGlobalState.cachedRewardAd.showAD(activity);
        // The two event reports and the show report follow showAD in this fixed order.
        AdReporter.getInstance().reportEvent(7, 0, 0, thirdPosId, sourceId, String.valueOf(System.currentTimeMillis()), sessionId, "", data, adObject, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
        AdReporter.getInstance().reportEvent(7, 7, 0, thirdPosId, sourceId, String.valueOf(System.currentTimeMillis()), sessionId, "", data, adObject, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
        AdReporter.getInstance().reportShow(1, thirdPosId, sourceId, sessionId, String.valueOf(currentTimeMillis2), String.valueOf(duration), "", data, 0, appId, sdkChannelCode, slotId, adParams, "6",adObject);
    }

    @Override
    public void onADClick() {
        String requestId = adObject.requestId;
        if (adParams.loaded) {
            String bidRequestId = AdGlobalState.requestId;
        }
        AdLog.debug(this, "gdt reward video ad click, ad view: " + this.adCallback + "; listener: " + (this.adCallback != null ? this.adCallback.getBidListener() : null));
        // The click monitor report runs before any listener is called.
        reportCaMonitor(AdPlatform.GDT, thirdPosId);
        RewardListenerHolder callback = this.adCallback;
        // The bid listener is called before the static listener; each is null-checked, so either
        // may be absent.
        if (callback != null && callback.getBidListener() != null) {
            this.adCallback.getBidListener().onAdClick();
        }
        RewardListener rewardListener = adListener;
        if (rewardListener != null) {
            rewardListener.onAdClick();
        }
        AdReporter.getInstance().reportEvent(8, 1, 0, thirdPosId, sdkType, String.valueOf(System.currentTimeMillis()), this.sessionId, "", adData, adObject, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
    }

    @Override
    public void onADClose() {
        String requestId = adObject.requestId;
        if (adParams.loaded) {
            String bidRequestId = AdGlobalState.requestId;
        }
        // Clearing showing lets a later direct-mode onADLoad reach the ecpm rule instead of being
        // cached.
        AdGlobalState.showing = false;
        AdLog.debug(this, "gdt reward video ad close, ad view: " + this.adCallback + "; listener: " + (this.adCallback != null ? this.adCallback.getBidListener() : null));
        RewardListenerHolder callback = this.adCallback;
        if (callback != null && callback.getBidListener() != null) {
            this.adCallback.getBidListener().onAdClose();
        }
        RewardListener rewardListener = adListener;
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
        AdReporter.getInstance().reportEvent(8, 1, 2, thirdPosId, sdkType, String.valueOf(System.currentTimeMillis()), this.sessionId, "", adData, adObject, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
    }

    @Override
    public void onADExpose() {
        // A successful exposure clears lastLoadFailed, which the ecpm rule in onADLoad reads.
        AdGlobalState.lastLoadFailed = false;
        if (adParams.loaded) {
            String bidRequestId = AdGlobalState.requestId;
        }

        AdLog.debug(this, "gdt reward video ad expose...");
        reportPaMonitor(AdPlatform.GDT, thirdPosId);
    }

    @Override
    public void onADLoad() {
        AdLog.debug(this, "gdt reward video ad load...");
        // The callback is stored before onAllAdLoad gets it, so later SDK callbacks can reach its
        // bid listener.
        onAllAdLoad(this.adCallback = new RewardAdCallback());
        long currentTimeMillis = System.currentTimeMillis();
        long duration = currentTimeMillis - startTime;
        // The duration counts from startTime: with startTime 1000 and now 1450 it reports "450".
        AdReporter.getInstance().reportLoad(1, thirdPosId, sdkType, sessionId, String.valueOf(currentTimeMillis), String.valueOf(duration), "", adData, adObject, 0, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
        // The ready report puts startTime into both of its time fields.
        AdReporter.getInstance().reportReady(1, thirdPosId, sdkType, sessionId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adObject, 0, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
        String requestId = adObject.requestId;
        if (adParams.loaded) {
            String bidRequestId = AdGlobalState.requestId;
        }
        AdUtils.markLoaded(adData.getCrequestid());
        System.currentTimeMillis();

        // If the status is already ready and this is not a bid load, the load is treated as a
        // repeat and ends here; otherwise the status is marked ready and the flow goes on.
        if (adObject != null) {
            if (!adObject.isReady() || adParams.loaded) {
                AdLog.debug(this, "gdt reward video ad load, reward video ad NOT render ...");
                adObject.setReady(true);
            } else {
                AdLog.debug(this, "gdt reward video ad load, reward video ad HAD render ...");
                if (tracker != null) {
                    boolean loaded = adParams.loaded;
                }
                return;
            }
        }

        Listener listener = tracker;
        // On a bid load (loaded true) the tracker is not completed here.
        if (listener != null && !adParams.loaded) {
            listener.onComplete();
        }

        // In non-direct mode the ad is never shown from here: success is reported again with
        // status 1 and then status 2, and the ad is cached.
        if (!AdGlobalState.directShow) {
            AdReporter.getInstance().reportLoad(1, thirdPosId, sdkType, sessionId, String.valueOf(currentTimeMillis), String.valueOf(duration), "", adData, adObject, 0, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
            AdReporter.getInstance().reportLoad(2, thirdPosId, sdkType, sessionId, String.valueOf(currentTimeMillis), String.valueOf(duration), "", adData, adObject, 0, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
            Listener currentListener = tracker;
            // With no tracker, or on a bid load, caching is limited by cacheCount; with a tracker
            // on a non-bid load the ad is cached without the limit and without touching
            // cacheCount.
            if (currentListener == null || adParams.loaded) {
                if (AdGlobalState.cacheCount <= AdGlobalState.cacheLimit){
                    ++AdGlobalState.cacheCount;
                    AdGlobalState.hasCachedAd = true;
                    // Unlike cacheAd, these branches also set hasCachedAd and raise cachedAdCount,
                    // which onADShow later lowers.
                    AdGlobalState.cachedAdCount += 1;

                    // The slot holds one ad, so this replaces any ad cached earlier.
                    AdGlobalState.cachedRewardAd = rewardVideoAd;
                    AdGlobalState.cachedPosId = thirdPosId;
                    // cached ad expires after 28 minutes
                    AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 28 * 60 * 1000;

                    Log.e("ADallianceLog", "并行策略：优量汇广告缓存");
                } else {
                    // Over the limit, the ad is left out of the slot and only a discard report is
                    // sent.
                    AdReporter.getInstance().reportDiscard(2, String.valueOf(System.currentTimeMillis()), 1, "6", thirdPosId);
                }
            } else {
                AdGlobalState.hasCachedAd = true;
                AdGlobalState.cachedAdCount += 1;

                AdGlobalState.cachedRewardAd = rewardVideoAd;
                AdGlobalState.cachedPosId = thirdPosId;
                AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 28 * 60 * 1000;
                Log.e("ADallianceLog", "并行策略：缓存优量汇广告");
            }
        } else if (tracker != null && !adParams.loaded) {
            rewardVideoAd.showAD(activityRef.get());
            AdReporter.getInstance().reportEvent(7, 0, 0, thirdPosId, sdkType, String.valueOf(System.currentTimeMillis()), sessionId, "", adData, adObject, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
        } else if(AdGlobalState.showing){
            cacheAd();
        } else {
            // Set before the rule below, because showPreloadedAd shows whatever the slot holds;
            // this assignment makes it this ad.
            AdGlobalState.cachedRewardAd = rewardVideoAd;
            AdGlobalState.cachedPosId = thirdPosId;

            // show the loaded ad now or keep it cached, depending on its ecpm and the last load result
            if (!(GdtRewardVideoAd.ecpm > 0 || AdGlobalState.lastLoadFailed) || GdtRewardVideoAd.ecpm == 1){
                // Taken when ecpm is 0 or less and the last load did not fail, or when ecpm is
                // exactly 1.
                showPreloadedAd(thirdPosId, sdkType, sessionId, adData, activityRef.get());
                Log.e("ADallianceLog", "并行策略：首先展示优量汇广告");
            }else if(GdtRewardVideoAd.ecpm >= 0.5 && GdtRewardVideoAd.ecpm > AdGlobalState.referenceEcpm){
                showPreloadedAd(thirdPosId, sdkType, sessionId, adData, activityRef.get());
                Log.e("ADallianceLog", "并行策略：首先展示优量汇广告");
            } else if(AdGlobalState.lastLoadFailed){
                showPreloadedAd(thirdPosId, sdkType, sessionId, adData, activityRef.get());
                Log.e("ADallianceLog", "并行策略：首先展示优量汇广告");
            }else {
                // Reached only when the last load did not fail, ecpm is above 0 and not 1, and
                // ecpm is below 0.5 or not above referenceEcpm; ecpm 0.3 with no failure lands
                // here.
                cacheAd();
            }
        }
    }

    @Override
    public void onADShow() {
        AdLog.debug(this, "gdt reward video ad show, ad view: " + this.adCallback + "; listener: " + (this.adCallback != null ? this.adCallback.getBidListener() : null));
        // Only shows outside direct mode lower the cached count and clear showing.
        if (!AdGlobalState.directShow) {
            if (AdGlobalState.cachedAdCount > 0) {
                AdGlobalState.cachedAdCount -= 1;
            }

            AdGlobalState.showing = false;
        }

        // hasCachedAd is cleared whenever the count is 0 or less, in either mode.
        if (AdGlobalState.cachedAdCount <= 0){
            AdGlobalState.hasCachedAd = false;
        }

        // A show empties the shared cache slot when the slot holds this ad, and leaves direct mode.
        if (AdGlobalState.cachedRewardAd == rewardVideoAd) {
            AdGlobalState.cachedRewardAd = null;
        }
        // The next constructor therefore takes loadAdFallback until directShow is set again.
        AdGlobalState.directShow = false;
        RewardListenerHolder callback = this.adCallback;
        if (callback != null && callback.getBidListener() != null) {
            this.adCallback.getBidListener().onAdShow();
        }

        RewardListener rewardListener = adListener;

        if (rewardListener != null) {
            rewardListener.onAdShow();
        }
        AdGlobalState.recordShow(appId, "优量汇", thirdPosId, slotId);

        reportAdEvent(1, "");
        AdGlobalState.showState = 2;
        AdReporter.getInstance().reportEvent(7, 1, 0, thirdPosId, sdkType, String.valueOf(System.currentTimeMillis()), this.sessionId, "", adData, adObject, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
    }

    @Override
    public void onError(AdError adError) {
        // A failure makes the ecpm rule in onADLoad show the next loaded ad at any ecpm.
        AdGlobalState.lastLoadFailed = true;
        if (tracker != null && !adParams.loaded) {
            tracker.onCancel();
        }

        // errorCount grows only on bid loads, because of the short-circuit, even with no tracker;
        // with maxErrorCount 3 the third such error cancels the tracker.
        if (adParams.loaded && ++AdGlobalState.errorCount >= AdGlobalState.maxErrorCount && tracker != null) {
            tracker.onCancel();
        }

        long currentTimeMillis = System.currentTimeMillis();
        long duration = currentTimeMillis - startTime;
        // A null error keeps code -1 and an empty message for the log and report.
        int errorCode = -1;
        String errorMsg = "";
        if (adError != null) {
            errorCode = adError.getErrorCode();
            errorMsg = adError.getErrorMsg();
        }
        Log.e("ADallianceLog", "优量汇广告 " + errorMsg + errorCode);
        AdLog.debug(this, "gdt reward video ad error, error code: " + errorCode + "; error message: " + errorMsg);
        // These two codes go only to reportAdEvent and skip the load failure report.
        if (errorCode == 5011 || errorCode == 5022) {
            reportAdEvent(2, String.valueOf(errorCode));
            return;
        }
        String requestId = adObject.requestId;
        if (adParams.loaded) {
            String bidRequestId = AdGlobalState.requestId;
        }
        // Failure is sent as a status 1 load report with the error code and a final flag of 2.
        AdReporter.getInstance().reportLoad(1, thirdPosId, sdkType, sessionId, String.valueOf(currentTimeMillis), String.valueOf(duration), String.valueOf(errorCode), adData, adObject, 2, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
    }

    @Override
    public void onReward(Map<String, Object> map) {
        AdLog.debug(this, "gdt reward video ad reward, ad view: " + this.adCallback + "; listener: " + (this.adCallback != null ? this.adCallback.getBidListener() : null) + "; map: " + map);

        RewardListenerHolder callback = this.adCallback;
        if (callback != null && callback.getBidListener() != null) {
            // The reward map is only logged; listeners get no reward details.
            this.adCallback.getBidListener().onRewardVerify();
        }
        RewardListener rewardListener = adListener;
        if (rewardListener != null) {
            rewardListener.onRewardVerify();
        }
    }

    @Override
    public void onVideoCached() {
        AdLog.debug(this, "gdt reward video ad, video cached...");
    }

    @Override
    public void onVideoComplete() {
        // Completion clears showing as close does, so a later direct-mode load is no longer forced
        // into the cache.
        AdGlobalState.showing = false;

        RewardListener rewardListener = adListener;
        if (rewardListener != null) {
            // Here the static listener is called before the bid listener, the reverse of the other
            // callbacks.
            rewardListener.onVideoComplete();
        }
        AdLog.debug(this, "gdt reward video ad video complete, ad view: " + this.adCallback + "; listener: " + (this.adCallback != null ? this.adCallback.getBidListener() : null));
        RewardListenerHolder callback = this.adCallback;
        if (callback != null && callback.getBidListener() != null) {
            this.adCallback.getBidListener().onVideoComplete();
        }
    }
    /**
     * Puts this ad in the shared slot when cacheCount allows it; unlike onADLoad's caching it
     * changes neither hasCachedAd nor cachedAdCount.
     */
    public void cacheAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long duration = currentTimeMillis - startTime;
        // The check uses <=, so the slot is refilled until cacheCount passes the limit: from 0
        // with a limit of 2, counts 0, 1 and 2 are accepted and the next call discards.
        if (AdGlobalState.cacheCount <= AdGlobalState.cacheLimit){
            ++AdGlobalState.cacheCount;

            AdGlobalState.cachedRewardAd = rewardVideoAd;
            AdGlobalState.cachedPosId = thirdPosId;
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 28 * 60 * 1000;

            Log.e("ADallianceLog", "并行策略：优量汇广告加入缓存");

            // GdtRewardVideoAd2.clearExpiredCache runs after the slot is filled and before the
            // status 2 load report.
            GdtRewardVideoAd2.clearExpiredCache();
            AdReporter.getInstance().reportLoad(2, thirdPosId, sdkType, sessionId, String.valueOf(currentTimeMillis), String.valueOf(duration), "", adData, adObject, 0, appId, appId, sdkChannelCode, slotId, adParams, "6",placementId);
        } else {
            AdReporter.getInstance().reportDiscard(2, String.valueOf(System.currentTimeMillis()), 1, "6", thirdPosId);
        }
    }

    public void showAdNow(String posId, String sourceId, String sessionId, SAAllianceAdData data, Activity activity) {
        // Shows whatever the shared slot holds, which may be another instance's ad, under a fresh
        // request id and with direct mode cleared.
        data.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.directShow = false;

        // The ready report uses this instance's startTime for both of its time fields.
        AdReporter.getInstance().reportReady(1, posId, sourceId, sessionId, String.valueOf(startTime), String.valueOf(startTime), "", data, adObject, 0, appId, appId, sdkChannelCode, slotId, adParams, "6", placementId);
        AdGlobalState.cachedRewardAd.showAD(activity);
        AdReporter.getInstance().reportEvent(7, 0, 0, posId, sourceId, String.valueOf(System.currentTimeMillis()), sessionId, "", data, adObject, appId, appId, sdkChannelCode, slotId, adParams, "6", placementId);
        AdReporter.getInstance().reportEvent(7, 7, 0, posId, sourceId, String.valueOf(System.currentTimeMillis()), sessionId, "", data, adObject, appId, appId, sdkChannelCode, slotId, adParams, "6", placementId);
        // Both time fields of this show report get the current time.
        AdReporter.getInstance().reportShow(1, posId, sourceId, sessionId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", data, 0, appId, sdkChannelCode, slotId, adParams, "6", adObject);
    }

    public void showPreloadedAd(String posId, String sourceId, String sessionId, SAAllianceAdData data, Activity activity) {

        // Setting showing first means a direct-mode onADLoad that runs during this show caches its
        // ad; close, complete or a non-direct show callback clears it again.
        AdGlobalState.showing = true;
        AdGlobalState.directShow = false;

        // The slot, not rewardVideoAd, is shown; callers in onADLoad fill the slot first, and only
        // event 7/0 is reported, with no ready or show report.
        AdGlobalState.cachedRewardAd.showAD(activity);
        AdReporter.getInstance().reportEvent(7, 0, 0, posId, sourceId, String.valueOf(System.currentTimeMillis()), sessionId, "", data, adObject, appId, appId, sdkChannelCode, slotId, adParams, "6", placementId);
    }
}
