/*
 * Loads one reward video through KsAdSDK for a placement, reports each load, show, click, close
 * and error through AdReporter, and then either shows the ad at once or marks it as cached for a
 * later bid win. The constructor registers the instance under "ksReward" and picks a path from
 * AdGlobalState.loadNow. loadAd leads to showRewardAd, which shows now or hands off to
 * handleParallelStrategy. loadAdOnly leads to showAdAndReport, which attaches callbacks and counts
 * the ad into the preload and cache counters. A cached ad is shown later by onBidWin or
 * onBidWinWithListener, which need rewardVideoAd still set; playback callbacks update shared
 * AdGlobalState flags.
 */
package com.seldenix.ssp.ad.reward;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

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
import com.seldenix.ssp.ad.utils.AdListenerRegistry;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Fields and methods such as tracker, startTime, thirdPosId, sdkType, activityRef, setBidLoaded,
 * onAllAdLoad and reportAdEvent are used here without being declared, so they are inherited
 * through BaseRewardVideoAd.
 */
public class KsRewardVideo extends BaseRewardVideoAd {
    /**
     * Holds the one ad from the latest successful load. Each load clears it first, and
     * onVideoPlayStart clears it, so an ad can be handed to the SDK for display once. The show
     * calls in playPriorityAd and the bid-win methods run inside try blocks, and those blocks also
     * catch the NullPointerException raised when this is null.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Passed to KsScene.Builder.screenOrientation on every request. The constructor's String
     * parameter of the same name goes to sourceTag, so this field keeps the value 1.
     */
    private int screenOrientation = 1;
    /**
     * adSlot.loaded separates the two flows: without it, a non-null tracker means a direct show
     * and cancellation on the first load error; with it, errors are counted against maxErrorCount.
     */
    private AdMacros adSlot;
    /**
     * Static, so every instance shares one value, and the constructor overwrites it. Reports from
     * any instance carry the values written by the most recently constructed one.
     */
    public static String sourceId;
    public static String sourceTag;
    public String slotName;
    public String extraInfo;
    /**
     * Static copy of the constructor price shared by all instances; the show decision reads the
     * per-instance slotPrice instead.
     */
    public static double ecpmPrice;
    private double slotPrice;
    private AdStatus sdkConfig;
    private static boolean landscape = true;//是否横屏或竖屏
    private String posId;
    private SAAllianceAdData adData22;
    /**
     * Created anew on each successful load and handed to onAllAdLoad. Every callback reads its bid
     * listener at call time, so a listener attached after the load still receives events.
     */
    RewardCallbackHolder adWrapper;
    /**
     * Static and set only by onBidWinWithListener, so the listener given last receives callbacks
     * from whichever instance's ad is playing.
     */
    private static RewardListener adListener;
    /**
     * price is unboxed into ecpmPrice and slotPrice, so a null price throws NullPointerException
     * here. Registration in AdListenerRegistry happens before any load starts, so the instance is
     * listed even if the load later fails.
     */
    public KsRewardVideo(WeakReference<Activity> activityRef, String posId, String slotName, String screenOrientation, String extraInfo, AdMacros adSlot, SAAllianceAdData adData, AdStatus sdkConfig1, AdEventListener adEventListener, Listener listener,String sdkType, Double price) {
        super(activityRef, posId, slotName, screenOrientation, extraInfo, AdPlatform.KS, adSlot, adData, sdkConfig1, adEventListener, listener,sdkType,price);
        this.adSlot = adSlot;
        this.sourceId = "10004";
        this.sdkConfig = sdkConfig1;
        this.adData22 = adData;
        thirdPosId = AdUtils.generateId();
        this.posId = posId;
        this.slotName = slotName;
        this.sourceTag = screenOrientation;
        this.extraInfo = extraInfo;
        ecpmPrice = price;
        slotPrice = price;
        // 注册到多广告类型分发器
        AdListenerRegistry.getListeners("ksReward").add(this);
        // Direct load-and-show when loadNow is set. Otherwise a cache-only load runs, unless
        // preloadPending is true and preloadCount is negative. Example: with preloadPending true,
        // a preloadCount of -1 returns without loading, and a count of 0 calls loadAdOnly.
        if (AdGlobalState.loadNow){
            loadAd();
        }else {
            if (AdGlobalState.preloadPending && AdGlobalState.preloadCount < 0) {
                return;
            }
            loadAdOnly();
        }
    }
    /**
     * Requests an ad and, once it arrives, sends it to showRewardAd, which shows it now or caches
     * it depending on price and on whether another reward is showing.
     */
    public void loadAd() {
        // Cleared first so that, if this request fails, a stale ad from an earlier load cannot be
        // shown or won later.
        rewardVideoAd = null;
        String reqId = sdkConfig.requestId;
        if (adSlot.loaded){
            reqId = AdGlobalState.debugTag + reqId;
        }
        //上报请求
        startTime = System.currentTimeMillis();
        // Request report with first argument 0, sent before the SDK call. The success and error
        // callbacks each send a matching report with first argument 1 and the time elapsed since
        // startTime.
        AdReporter.getInstance().reportLoad(0, posId, sdkType,thirdPosId, String.valueOf(startTime), "", "", adData22, sdkConfig,0,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
        //设置广告流量id，必传字段
        long traffic_Id2 = Long.parseLong(posId);
        KsScene.Builder sceneBuilder = new KsScene.Builder(traffic_Id2).screenOrientation(screenOrientation);
                // A fixed map attached through rewardCallbackExtraData, so every request sends the
                // same two entries.
                Map<String, String> payload12 = new HashMap<>();
                payload12.put("thirdUserId", "test-uerid-jia");
                payload12.put("extraData", "testExtraData");
        sceneBuilder.rewardCallbackExtraData(payload12);

        KsScene scene2 = sceneBuilder.build();
        // Loading is asynchronous. The listener below receives either onError or
        // onRewardVideoAdLoad, and the ad reaches rewardVideoAd only on success.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene2, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Read by the price decision in showRewardAd to force an immediate show after a
                // failure, and reset to false in onVideoPlayStart.
                AdGlobalState.loadFailed = true;
                // A non-bid slot with a tracker cancels on the first error. A loaded slot cancels
                // only when the shared errorCount reaches maxErrorCount. Example: with
                // maxErrorCount 3, the first two errors only increment the count and the third
                // calls tracker.onCancel.
                if (tracker != null && !adSlot.loaded){
                    tracker.onCancel();
                }
                if (adSlot.loaded){
                    AdGlobalState.errorCount += 1;
                    if (AdGlobalState.errorCount >= AdGlobalState.maxErrorCount && tracker != null){
                        tracker.onCancel();
                    }
                }
                Log.e("ADallianceLog", "快手广告 " + msg + code);
                String reqId = sdkConfig.requestId;
                if (adSlot.loaded){
                    reqId = AdGlobalState.debugTag + reqId;
                }
                //上报失败
                long endTime = System.currentTimeMillis() - startTime;
                String loadTime2 = String.valueOf(endTime);
                String err = String.valueOf(code);
                AdReporter.getInstance().reportLoad(1, posId, sdkType,thirdPosId, String.valueOf(System.currentTimeMillis()), loadTime2, err, adData22, sdkConfig,2,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> rewardVideoAdList) {
                // A null or empty list leaves rewardVideoAd null, sends no report and shows
                // nothing.
                if (rewardVideoAdList != null && rewardVideoAdList.size() > 0) {
                    // Only the first ad of the list is kept; any others are ignored.
                    rewardVideoAd = rewardVideoAdList.get(0);//拿到加载的广告
                    adWrapper = new RewardCallbackHolder();

                    // onAllAdLoad receives the new wrapper before any show, so the base class can
                    // attach its bid listener before playback callbacks start.
                    onAllAdLoad(adWrapper);
                    long endTime = System.currentTimeMillis() - startTime;
                    String loadTime = String.valueOf(endTime);
                    AdReporter.getInstance().reportLoad(1, posId, sdkType,thirdPosId, String.valueOf(System.currentTimeMillis()), loadTime, "", adData22, sdkConfig,0,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
                    // The request report uses startTime for both time arguments, so it records
                    // when the request began rather than when the ad arrived.
                    AdReporter.getInstance().reportRequest(1, posId, sdkType,thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData22, sdkConfig,0,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);

                    String reqId = sdkConfig.requestId;
                    if (adSlot.loaded){
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                    // landscape is private, static and never assigned after its initializer, so
                    // this branch takes showDefaultAd.
                    if (landscape){
                        showDefaultAd();
                    }
                    else {
                        showLandscapeAd();
                    }
                    // Marks the loaded state after the show decision; onVideoPlayStart later sets
                    // loadState to 1.
                    AdGlobalState.loadState = 3;
                    reqId = sdkConfig.requestId;
                    if (posId.equals(AdGlobalState.lastPosId)) {
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }
        });
    }
    /**
     * 横屏配置播放
     * */
    public void showLandscapeAd() {
        // Builds a config with showLandscape(true). The config only reaches the SDK in the
        // direct-show branch of showRewardAd; the priority path builds its own config.
        showRewardAd(new KsVideoPlayConfig.Builder()
                .showLandscape(true)
                .build());
    }
    /**
     * 默认配置播放
     * */
    public void showDefaultAd() {
        // A null config lets the SDK use its default play settings in the direct-show branch.
        showRewardAd(null);
    }
    /**
     * Does nothing when the ad is missing or isAdEnable is false: nothing is shown, cached or
     * reported.
     */
    private void showRewardAd(KsVideoPlayConfig videoPlayConfig) {
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            // The listener is attached before the branch below, so shows happening now, and shows
            // of this ad later from the cache, all report through it.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                //开始播放，一般用此回调来统计广告填充成功（展示成功）
                @Override
                public void onVideoPlayStart() {
                    // Play start counts as a successful show: the ad is released, loadNow and
                    // loadFailed are reset, and the bid-loaded mark is cleared so this ad is no
                    // longer offered for a bid win.
                    reportPaMonitor(AdPlatform.KS,posId);
                    AdGlobalState.loadFailed = false;
                    rewardVideoAd = null;
                    // The wrapper's bid listener is told first and the static adListener second;
                    // either may be null.
                    if (adWrapper != null && adWrapper.getBidListener() != null){
                        adWrapper.getBidListener().onAdShow();
                    }
                    if (adListener != null){
                        adListener.onAdShow();
                    }
                    AdGlobalState.loadNow = false;
                    setBidLoaded(false);
                    AdGlobalState.loadState = 1;
                    reportAdEvent(1, "");//广告展示反馈
                    String reqId = sdkConfig.requestId;
                    if (adSlot.loaded){
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                    AdReporter.getInstance().reportEvent(7, 1, 0, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
                    // Records the source for slotName and posId with sourceTag after the show
                    // events are reported.
                    AdGlobalState.reportSource(slotName, "快手", posId, sourceTag);
                }

                //播放期间出错
                @Override
                public void onVideoPlayError(int code, int extra) {
                    // In this listener only the wrapper's bid listener is told of the error, and
                    // then the show-error feedback and event report are sent.
                    if (adWrapper != null && adWrapper.getBidListener() != null){
                        adWrapper.getBidListener().onVideoError();
                    }
                    reportAdEvent(2, "");
                    String reqId = sdkConfig.requestId;
                    if (adSlot.loaded){
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                    AdReporter.getInstance().reportEvent(7, 3, 2, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);

                }
                @Override
                public void onVideoPlayEnd() {
                    // Here rewardShowing is cleared at play end only when activeCache is non-null.
                    // Otherwise it stays set until onPageDismiss or onVideoSkipToEnd clears it.
                    if (AdGlobalState.activeCache != null){
                        AdGlobalState.rewardShowing = false;
                    }
                    if (adWrapper != null && adWrapper.getBidListener() != null){
                        adWrapper.getBidListener().onVideoComplete();
                    }
                    if (adListener != null){
                        adListener.onVideoComplete();
                    }
                }
                //广告关闭
                @Override
                public void onPageDismiss() {
                    // rewardShowing is cleared unconditionally on the next line whatever
                    // activeCache holds. This lets the next showRewardAd take the price decision
                    // instead of caching.
                    if (AdGlobalState.activeCache != null){
                        AdGlobalState.rewardShowing = false;
                    }
                    AdGlobalState.rewardShowing = false;
                    if (adWrapper != null && adWrapper.getBidListener() != null){
                        adWrapper.getBidListener().onAdClose();
                    }
                    if (adListener != null){
                        adListener.onAdClose();
                    }
                    String reqId = sdkConfig.requestId;
                    if (adSlot.loaded){
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 2, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);

                }
                //跳过视频的回调
                @Override
                public void onVideoSkipToEnd(long duration) {
                    // A skip clears rewardShowing like a close does, and sends a report with third
                    // argument 1, where a close sends 2 and a click sends 0.
                    if (AdGlobalState.activeCache != null){
                        AdGlobalState.rewardShowing = false;
                    }
                    AdGlobalState.rewardShowing = false;
                    String reqId = sdkConfig.requestId;
                    if (adSlot.loaded){
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 1, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
                }
                //奖励发放校验回调
                @Override
                public void onRewardVerify() {
                    // The reward check is forwarded to the wrapper's bid listener and then to the
                    // static adListener.
                    if (adWrapper.getBidListener() != null) {
                        adWrapper.getBidListener().onRewardVerify();
                    }
                    if (adListener != null){
                        adListener.onRewardVerify();
                    }
                }
                //奖励的阶梯回调
                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                }
                //额外奖励的回调
                @Override
                public void onExtraRewardVerify(int taskType) {

                }
                //广告的点击回调
                @Override
                public void onAdClicked() {
                    // A click is counted through reportCaMonitor before the listeners are notified
                    // and the click event is reported.
                    reportCaMonitor(AdPlatform.KS,posId);
                    if (adWrapper != null && adWrapper.getBidListener() != null){
                        adWrapper.getBidListener().onAdClick();
                    }
                    if (adListener != null){
                        adListener.onAdClick();
                    }

                    String reqId = sdkConfig.requestId;
                    if (adSlot.loaded){
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 0, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
                }
            });

            // 非竞价场景直接展示
            if (tracker != null && !adSlot.loaded) {
                String reqId = sdkConfig.requestId;
                // activityRef.get() returns null once the activity has been garbage collected. The
                // show is followed at once by a report with first two arguments 7 and 0.
                rewardVideoAd.showRewardVideoAd(activityRef.get(), videoPlayConfig);
                AdReporter.getInstance().reportEvent(7, 0, 0, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
                // The direct path returns here, so it skips the price decision and leaves
                // rewardShowing, lastPosId and the bid-loaded mark untouched.
                return;
            }

            // If another reward is already on screen the ad goes straight to the cache. Otherwise
            // it is marked bid-loaded and lastPosId records this placement before the price
            // decision.
            if (!AdGlobalState.rewardShowing){
                setBidLoaded(true);
                AdGlobalState.lastPosId = posId;

                // Price-based choice between showing now and caching. A slotPrice of zero or
                // less, with no earlier load failure, also shows now. Example with threshold 0.8:
                // a price of 1 shows now. A price of 0.9 also shows now, because it is at least
                // 0.5 and above 0.8. A price of 0.8 or 0.6, or of 0.3, with loadFailed false,
                // goes to the cache.
                if (slotPrice>0 || AdGlobalState.loadFailed){
                    // Exact comparison: only a slotPrice of exactly 1.0 takes this branch. The
                    // three show branches below run the same two calls and differ only in the
                    // condition that leads to them.
                    if (slotPrice==1){
                        playPriorityAd(posId, sdkType, thirdPosId, adData22,activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示快手广告");
                    }
                    else if (slotPrice>=0.5 && slotPrice > AdGlobalState.ecpmThreshold){
                        playPriorityAd(posId, sdkType, thirdPosId, adData22,activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示快手广告");
                    }
                    else if (AdGlobalState.loadFailed){
                        playPriorityAd(posId, sdkType, thirdPosId, adData22,activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示快手广告");
                    }
                    else {
                        // Positive price, below the threshold rules, and no earlier failure: the
                        // ad is kept for a later bid win.
                        handleParallelStrategy();
                    }
                }
                else {
                    // A slotPrice of zero or less is shown at once.
                    playPriorityAd(posId, sdkType, thirdPosId, adData22,activityRef.get());
                    Log.e("ADallianceLog", "并行策略：首先展示快手广告");
                }

            }
            else {
                handleParallelStrategy();
            }
        }
    }
    /**
     * 加载广告并加入缓存
     * */
    public void loadAdOnly(){
        // Loads an ad only to cache it. The load success reports are sent from showAdAndReport,
        // not from the callback below.
        rewardVideoAd = null;
        //上报请求
        AdReporter.getInstance().reportLoad(0, posId, sdkType,thirdPosId, String.valueOf(startTime), "", "", adData22, sdkConfig,0,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
        //设置广告流量id，必传字段
        long traffic_Id2 = Long.parseLong(posId);
        KsScene.Builder sceneBuilder = new KsScene.Builder(traffic_Id2).screenOrientation(screenOrientation);
        Map<String, String> payload12 = new HashMap<>();
        payload12.put("thirdUserId", "test-uerid-jia");
        payload12.put("extraData", "testExtraData");
        sceneBuilder.rewardCallbackExtraData(payload12);

        KsScene scene2 = sceneBuilder.build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene2, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Unlike loadAd, this error path leaves AdGlobalState.loadFailed unchanged.
                // Tracker cancellation follows the same rules as in loadAd.
                if (tracker != null && !adSlot.loaded){
                    tracker.onCancel();
                }
                if (adSlot.loaded){
                    AdGlobalState.errorCount += 1;
                    if (AdGlobalState.errorCount >= AdGlobalState.maxErrorCount && tracker != null){
                        tracker.onCancel();
                    }
                }
                Log.e("ADallianceLog", "快手广告 " + msg + code);
                String reqId = sdkConfig.requestId;
                if (adSlot.loaded){
                    reqId = AdGlobalState.debugTag + reqId;
                }
                //上报失败
                long endTime = System.currentTimeMillis() - startTime;
                String loadTime2 = String.valueOf(endTime);
                String err = String.valueOf(code);
                AdReporter.getInstance().reportLoad(1, posId, sdkType,thirdPosId, String.valueOf(System.currentTimeMillis()), loadTime2, err, adData22, sdkConfig,2,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> rewardVideoAdList) {
                if (rewardVideoAdList != null && rewardVideoAdList.size() > 0) {
                    rewardVideoAd = rewardVideoAdList.get(0);//拿到加载的广告
                    adWrapper = new RewardCallbackHolder();
                    onAllAdLoad(adWrapper);
                    // landscape is always true, so showDefaultCallbackAd runs, which only attaches
                    // callbacks and caches; nothing is shown here.
                    if (landscape){
                        showDefaultCallbackAd();
                    }
                    else {
                        showLandscapeCallbackAd();
                    }
                    // Set after the cache step, as in loadAd, and reset to 1 by onVideoPlayStart.
                    AdGlobalState.loadState = 3;
                    String reqId = sdkConfig.requestId;
                    if (posId.equals(AdGlobalState.lastPosId)) {
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }
        });
    }
    /**
     * 优先展示快手广告
     * */
    public void playPriorityAd(String posId, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity activity){
        // rewardShowing is set before the show, so a load finishing meanwhile caches its ad
        // instead of showing. The parameters shadow the fields of the same name; sourceId,
        // slotName and the other report values still come from fields. If the show throws, the
        // report below is skipped and rewardShowing stays true.
        AdGlobalState.loadNow = false;
        try {
            AdGlobalState.rewardShowing = true;
            // Because landscape is always true, showLandscape(false) is used. The config here is
            // built anew and does not depend on the one showRewardAd received.
            if (landscape){
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(false)
                        .build();
                rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
            }
            else {
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(true)
                        .build();
                rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
            }
            AdReporter.getInstance().reportEvent(7, 0, 0, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
        }catch (Exception e){

        }
    }
    @Override
    public void onBidWin(String posId, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity activity){
        // Gives adData a new 32-character request id, the UUID with its dashes removed, before any
        // report uses it. It is set on the adData argument, not on adData22.
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.loadNow = false;
        // The request report and the report with arguments 7 and 0 are sent before the show. The
        // reports after the try block are sent even when the show throws, because the catch block
        // is empty.
        AdReporter.getInstance().reportRequest(1, posId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, sdkConfig,0,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
        AdReporter.getInstance().reportEvent(7, 0, 0, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
        try {
            if (landscape){
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(false)
                        .build();
                rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
            }
            else {
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(true)
                        .build();
                rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
            }
        }catch (Exception e){

        }
        AdReporter.getInstance().reportEvent(7,7,0,posId,sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
        // The stage report uses the field this.posId, while the reports above use the posId
        // argument.
        AdReporter.getInstance().reportStage(1, this.posId, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData,  0, slotName,sourceId,sourceTag,adSlot,"6",sdkConfig); // 竞价
    }
    @Override
    public void onBidWinWithListener(String posId, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity activity, RewardListener listener){
        // The static adListener is replaced before the show, so the onAdShow of the new play
        // reaches this listener.
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.loadNow = false;
        adListener = listener;
        // Both timestamps are read back to back, so the duration in the stage report is their
        // difference, usually 0 ms. Example: both read the same millisecond and the report gets
        // "0".
        long sdkStartTime = System.currentTimeMillis();
        long requestTime = System.currentTimeMillis();
        // All three reports here are sent before the show is attempted, so they are sent even if
        // the show throws.
        AdReporter.getInstance().reportRequest(1, this.posId, sdkType, thirdPosId, String.valueOf(sdkStartTime), String.valueOf(sdkStartTime), "", adData, sdkConfig,0,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
        AdReporter.getInstance().reportEvent(7, 0, 0, this.posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
        AdReporter.getInstance().reportStage(1, this.posId, sdkType, thirdPosId, String.valueOf(requestTime), String.valueOf(requestTime - sdkStartTime), "", adData,  0, slotName,sourceId,sourceTag,adSlot,"6",sdkConfig); // 竞价
        try {
        if (landscape){
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }
        else {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(true)
                    .build();
            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }
        }catch (Exception e){

        }
    }
    /**
     * 横屏配置下设置回调并缓存广告
     */
    public void showLandscapeCallbackAd(){
        // Builds a showLandscape(true) config for showAdAndReport; only reached when landscape is
        // false.
        showAdAndReport(new KsVideoPlayConfig.Builder()
                .showLandscape(true)
                .build());
    }
    /**
     * 默认配置下设置回调并缓存广告
     */
    public void showDefaultCallbackAd(){
        // Passes a null config to showAdAndReport.
        showAdAndReport(null);
    }
    /**
     * 设置回调并将广告加入缓存
     */
    private void showAdAndReport(KsVideoPlayConfig videoPlayConfig) {
        // Does nothing when the ad is missing or disabled. Otherwise it attaches the playback
        // listener, reports load success, and counts the ad as preloaded or cached; showing
        // happens later through a bid win.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                //开始播放，一般用此回调来统计广告填充成功（展示成功）
                @Override
                public void onVideoPlayStart() {
                    reportPaMonitor(AdPlatform.KS,posId);
                    // preloadCount decreases on each show but not below zero, and preloadPending
                    // is cleared once it reaches zero. Example: 2 becomes 1 with pending kept, 1
                    // becomes 0 with pending cleared, and 0 stays 0.
                    if (AdGlobalState.preloadCount>0){
                        AdGlobalState.preloadCount -= 1;
                    }
                    if (AdGlobalState.preloadCount<=0){
                        AdGlobalState.preloadPending = false;
                    }
                    // The ad is released at play start, so a second bid win for this instance
                    // finds no ad.
                    rewardVideoAd = null;
                    setBidLoaded(false);
                    if (adWrapper != null && adWrapper.getBidListener() != null){
                        adWrapper.getBidListener().onAdShow();
                    }
                    if (adListener != null){
                        adListener.onAdShow();
                    }
                    AdGlobalState.loadState = 1;
                    reportAdEvent(1, "");//广告展示反馈
                    String reqId = sdkConfig.requestId;
                    if (adSlot.loaded){
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                    AdReporter.getInstance().reportEvent(7, 1, 0, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
                    // Both the show report and the report with second argument 7 are sent at play
                    // start for cached ads.
                    AdReporter.getInstance().reportEvent(7, 7, 0, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
                    AdGlobalState.reportSource(slotName, "快手", posId, sourceTag);
                }
                //播放期间出错
                @Override
                public void onVideoPlayError(int code, int extra) {
                    if (adWrapper != null && adWrapper.getBidListener() != null){
                        adWrapper.getBidListener().onVideoError();
                    }
                    // In this listener the static adListener is told of errors too, after the
                    // wrapper's bid listener.
                    if (adListener != null){
                        adListener.onVideoError();
                    }
                    reportAdEvent(2, "");
                    String reqId = sdkConfig.requestId;
                    if (adSlot.loaded){
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                    AdReporter.getInstance().reportEvent(7, 3, 2, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);

                }
                @Override
                public void onVideoPlayEnd() {
                    if (AdGlobalState.activeCache != null){
                        AdGlobalState.rewardShowing = false;
                    }
                    // Play end clears rewardShowing whatever activeCache holds, which differs from
                    // the direct-load listener.
                    AdGlobalState.rewardShowing = false;
                    if (adWrapper != null && adWrapper.getBidListener() != null){
                        adWrapper.getBidListener().onVideoComplete();
                    }
                    if (adListener != null){
                        adListener.onVideoComplete();
                    }
                }
                //广告关闭
                @Override
                public void onPageDismiss() {
                    if (AdGlobalState.activeCache != null){
                        AdGlobalState.rewardShowing = false;
                    }
                    AdGlobalState.rewardShowing = false;
                    if (adWrapper != null && adWrapper.getBidListener() != null){
                        adWrapper.getBidListener().onAdClose();
                    }
                    if (adListener != null){
                        adListener.onAdClose();
                    }
                    String reqId = sdkConfig.requestId;
                    if (adSlot.loaded){
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 2, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);

                }
                //跳过视频的回调
                @Override
                public void onVideoSkipToEnd(long duration) {
                    if (AdGlobalState.activeCache != null){
                        AdGlobalState.rewardShowing = false;
                    }
                    AdGlobalState.rewardShowing = false;
                    String reqId = sdkConfig.requestId;
                    if (adSlot.loaded){
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 1, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
                }
                //奖励发放校验回调
                @Override
                public void onRewardVerify() {
                    // The reward check reaches the wrapper's bid listener first, then the static
                    // adListener.
                    if (adWrapper.getBidListener() != null) {
                        adWrapper.getBidListener().onRewardVerify();
                    }

                    if (adListener != null){
                        adListener.onRewardVerify();
                    }
                }
                //奖励的阶梯回调
                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                }
                //额外奖励的回调
                @Override
                public void onExtraRewardVerify(int taskType) {

                }
                //广告的点击回调
                @Override
                public void onAdClicked() {
                    // The click is counted through reportCaMonitor, forwarded to both listeners,
                    // then reported with arguments 8, 1 and 0.
                    reportCaMonitor(AdPlatform.KS,posId);
                    if (adWrapper != null && adWrapper.getBidListener() != null){
                        adWrapper.getBidListener().onAdClick();
                    }
                    if (adListener != null){
                        adListener.onAdClick();
                    }
                    String reqId = sdkConfig.requestId;
                    if (adSlot.loaded){
                        reqId = AdGlobalState.debugTag + reqId;
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 0, posId, sdkType,String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData22, sdkConfig,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
                }
            });
            // Unlike loadAd, endTime here is a timestamp, and loadTime is the difference from
            // startTime.
            long endTime = System.currentTimeMillis();
            long loadTime = endTime - startTime;
            AdReporter.getInstance().reportLoad(1, posId, sdkType,thirdPosId, String.valueOf(endTime), String.valueOf(loadTime), "", adData22, sdkConfig, 0,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
            // Two load reports are sent, with first arguments 1 and 2, and both carry the same
            // time and duration.
            AdReporter.getInstance().reportLoad(2, posId, sdkType,thirdPosId, String.valueOf(endTime), String.valueOf(loadTime), "", adData22, sdkConfig, 0,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);

            // A non-bid slot with a tracker is counted as preloaded without checking or increasing
            // cacheCount.
            if (tracker != null && !adSlot.loaded) {
                AdGlobalState.preloadPending = true;
                AdGlobalState.preloadCount += 1;
                setBidLoaded(true);
                AdGlobalState.lastPosId = posId;
                // 3480 * 1000 is 3,480,000 ms, or 58 minutes; the product fits in an int, and the
                // expiry is set from the current time.
                AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480 * 1000;
            }
            else if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount){
                AdGlobalState.cacheCount += 1;

                AdGlobalState.preloadPending = true;
                AdGlobalState.preloadCount += 1;
                setBidLoaded(true);
                AdGlobalState.lastPosId = posId;
                AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480 * 1000;
                Log.e("ADallianceLog", "并行策略：快手广告加入缓存");
                // Called after each ad accepted into the cache in this branch, and only after the
                // counters and expiry are updated.
                GdtRewardVideoAd2.clearExpiredCache();
            }
            else {
                // A full cache sends a fail report. setBidLoaded is not called and the counters
                // are unchanged, although the listener stays attached to the ad.
                AdReporter.getInstance().reportFail(2, String.valueOf(System.currentTimeMillis()),1,"6",posId);
            }
        }
    }
    /**
     * 并行策略：缓存未满时加入缓存，否则上报失败
     */
    public void handleParallelStrategy() {
        // Used by showRewardAd when the ad is not shown at once. loadTime is measured from the
        // startTime set in loadAd.
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        // Same limit as in showAdAndReport: admitted while cacheCount is at most maxCacheCount.
        // This path leaves preloadPending and preloadCount alone and does not call
        // clearExpiredCache.
        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount){
            AdGlobalState.cacheCount += 1;
            setBidLoaded(true);
            AdGlobalState.lastPosId = posId;
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480 * 1000;
            Log.e("ADallianceLog", "并行策略：快手广告加入缓存");
            // Only the report with first argument 2 is sent here; the success report with first
            // argument 1 was already sent in onRewardVideoAdLoad.
            AdReporter.getInstance().reportLoad(2, posId, sdkType,thirdPosId, String.valueOf(endTime), String.valueOf(loadTime), "", adData22, sdkConfig, 0,slotName,slotName,sourceId,sourceTag,adSlot,"6",extraInfo);
        }
        else {
            // When the cache is full, the bid-loaded mark set earlier in showRewardAd is left as
            // it was.
            AdReporter.getInstance().reportFail(2, String.valueOf(System.currentTimeMillis()),1,"6",posId);
        }
    }
}
