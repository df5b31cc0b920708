/*
 * Loads one reward video through the openadsdk library as soon as a loader is built, then uses
 * shared AdGlobalState flags to decide whether to show it at once or keep it in the single cached
 * slot. The constructor stores the ids and picks a load path: loadRewardVideoWithCache when
 * useCache is set, otherwise loadRewardVideo. Each path builds an AdSlot and requests the ad. When
 * the ad loads, it attaches an interaction listener that forwards show, click, close, completion,
 * error and reward events to the InteractiveRewardAd's bid listener and to the static
 * RewardListener, and reports them through AdReporter. The cache path may show the ad straight
 * away, depending on the tracker, bid price, earlier failures and whether a video is playing; the
 * other path stores it instead of showing it. The three show methods later play whatever sits in
 * AdGlobalState.cachedTtRewardVideo.
 */
package com.seldenix.ssp.ad.reward;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.seldenix.ssp.ad.interstitial.AdCacheManager;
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
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Loader for reward videos from the imported openadsdk library. Constructing it starts a load at
 * once. The loaded ad is either shown straight away or kept in the shared slot
 * AdGlobalState.cachedTtRewardVideo, to be shown later by one of the show methods.
 */
public class TtRewardVideoLoader extends BaseRewardVideoAd {
    /**
     * Set by each load path from the library's ad manager; it is replaced on every load, so it
     * holds only the latest loader's native object.
     */
    private TTAdNative ttAdNative = null;

    /**
     * These are this loader's own fields, read by its own ad callbacks; the static show method
     * reads those of the most recently constructed loader.
     */
    private static TtRewardVideoLoader latest;
    /**
     * Decides the parallel show-or-cache choice in loadRewardVideoWithCache. It is filled by
     * unboxing the constructor's Double argument, so a null argument throws NullPointerException
     * there.
     */
    public double bidPrice;
    /**
     * Fixed to "10002" by the constructor and sent as-is in every report this class makes.
     */
    public String sourceCode;
    /**
     * Holds the token argument and is passed to setCodeId as the slot's code id. It is also
     * compared with AdGlobalState.cachedThirdPosId and stored there.
     */
    public String codeId;
    /**
     * Holds the api_version argument; reports send it in two argument positions.
     */
    public String mediaAppId;
    public String slotId;
    public String placementId;
    /**
     * Supplies the slot sizes, the auto-play choice and the loaded flag. A null value makes either
     * load method cancel the tracker and return before any request.
     */
    private AdMacros adParams;
    /**
     * Static, so it is shared by every loader. Only showRewardVideoWithListener sets it, and any
     * loader's ad callbacks then forward to whichever listener was set last.
     */
    private static RewardListener rewardListener;
    private SAAllianceAdData adData;
    /**
     * Shared per request and marked ready by the first successful load. A later load without
     * adParams.loaded then finds it ready and drops its ad.
     */
    private AdStatus adHolder;

    /**
     * The bidPrice argument is a boxed Double and is unboxed into a double field; see that field
     * for the null case.
     */
    public TtRewardVideoLoader(WeakReference<Activity> activity, String token, String api_version, String seat_id, String crequestid, AdMacros params, SAAllianceAdData ad_data, AdStatus holder, AdEventListener listener, Listener trackerIn, String platformCode, Double bidPrice) {
        super(activity, token, api_version, seat_id, crequestid, AdPlatform.PLATFORM_TT, params, ad_data, holder, listener, trackerIn, platformCode, bidPrice);
        // thirdPosId is an inherited field. It is regenerated per loader and sent in every report
        // as its own id.
        thirdPosId = AdUtils.generateThirdPosId();
        // The fields are filled before the load is started below, because both load methods read
        // them rather than the constructor arguments.
        latest = this;
        this.adParams = params;

        sourceCode = "10002";
        this.codeId = token;
        this.mediaAppId = api_version;
        this.slotId = seat_id;
        this.placementId = crequestid;
        this.bidPrice = bidPrice;
        this.adHolder = holder;
        this.adData = ad_data;

        // Only when preloadFlag is set and pendingPreloadCount is negative does neither load
        // start. For example, a flag of false or a count of 0 both lead to loadRewardVideo.
        if (AdGlobalState.useCache) {
            loadRewardVideoWithCache();
        } else {
            if (!AdGlobalState.preloadFlag || AdGlobalState.pendingPreloadCount >= 0) {
                loadRewardVideo();
            }
        }
    }

    /**
     * Loads a reward video and, on success, either shows it at once or stores it in
     * AdGlobalState.cachedTtRewardVideo, using the parallel rules below. A failure sets
     * AdGlobalState.loadFailed, which the next successful load reads.
     */
    private void loadRewardVideoWithCache() {
        AdLog.debug(this, "load tt reward video ad, params: " + adParams + "; third pos id: " + codeId);
        if (adParams == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            Log.e("ADallianceLog", "穿山甲广告 参数都空的");
            return;
        }
        // The reported source is the holder's request id, or AdGlobalState.defaultSource when
        // adParams.loaded is true. The same choice is repeated in each callback.
        String source = adHolder.requestId;
        if (adParams.loaded) {
            source = AdGlobalState.defaultSource;
        }
        // Recorded here so that the load callbacks can report the time a load took as current time
        // minus this value.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoadEvent(0, codeId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData, adHolder, 0, source, mediaAppId, sourceCode, slotId, adParams, "6", placementId);

        // Auto-play is turned off only for orientation 2. For example, orientation 1 or 0 gives
        // true.
        boolean autoPlay = adParams.getOrientation() != 2;
        // Only one ad is requested. The image size is given the skip and close seconds, and the
        // express view size the min and max durations, passed through unchanged from adParams.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setImageAcceptedSize(adParams.getSkipSeconds(), adParams.getCloseSeconds())
                .setExpressViewAcceptedSize(adParams.getMinDuration(), adParams.getMaxDuration())
                .setIsAutoPlay(autoPlay)
                .setSupportDeepLink(true);
        AdSlot adSlot = builder.build();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // activityRef is a weak reference, so get() returns null once the activity has been
        // collected; that value is passed on as it is.
        ttAdNative = ttAdManager.createAdNative(activityRef.get());
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad load error, error code: " + errorCode + "; error message: " + errorMessage);
                // Set before anything else so that the next successful load's parallel choice
                // treats an earlier failure as a reason to show at once.
                AdGlobalState.loadFailed = true;
                // Without adParams.loaded, a single failure cancels the tracker at once.
                if (tracker != null && !adParams.loaded) {
                    tracker.onCancel();
                }
                // With adParams.loaded, failures are counted in the shared retryCounter, and the
                // tracker is cancelled once it reaches maxRetryCount. For example, with a maximum
                // of 3, the third counted failure cancels. Nothing in this class resets the
                // counter.
                if (adParams.loaded) {
                    AdGlobalState.retryCounter++;
                    if (tracker != null && AdGlobalState.retryCounter >= AdGlobalState.maxRetryCount) {
                        tracker.onCancel();
                    }
                }
                Log.e("ADallianceLog", "穿山甲广告 " + errorMessage + errorCode);

                long currentTimeMillis = System.currentTimeMillis();
                long timeCost = currentTimeMillis - startTime;
                String source = adHolder.requestId;
                if (adParams.loaded) {
                    source = AdGlobalState.defaultSource;
                }
                AdReporter.getInstance().reportLoadEvent(1, codeId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(timeCost), String.valueOf(errorCode), adData, adHolder, 2, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad load, tt reward video ad: " + rewardVideoAd);

                // A fresh wrapper for each loaded ad, handed to the base class through
                // onAllAdLoad. Its bid listener is the first target of every interaction callback
                // below.
                InteractiveRewardAd interactiveAd = new InteractiveRewardAd();
                onAllAdLoad(interactiveAd);

                long currentTimeMillis = System.currentTimeMillis();
                long timeCost = currentTimeMillis - startTime;

                AdReporter.getInstance().reportLoadEvent(1, codeId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(timeCost), "", adData, adHolder, 0, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                AdReporter.getInstance().reportRequestEvent(1, codeId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adHolder, 0, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);

                String source = adHolder.requestId;
                if (adParams.loaded) {
                    source = AdGlobalState.defaultSource;
                }

                // The request id of the ad data is recorded through AdUtils before the ready
                // check, so it is recorded even when the ad is dropped below.
                String cRequestId = adData.getCrequestid();
                System.currentTimeMillis();
                AdUtils.recordRequestId(cRequestId);

                if (adHolder != null) {
                    // If the shared holder is already ready and adParams.loaded is false, this
                    // load ends here. The ad gets no listener, is not shown and is not cached.
                    // With adParams.loaded set, the check is skipped and the ad goes on.
                    if (adHolder.isReady() && !adParams.loaded) {
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad render success, reward video ad HAD render ...");
                        if (tracker != null && adParams.loaded) {
                        }
                        return;
                    }
                    AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad render success, reward video ad NOT render ...");
                    // Marks the holder, so that later loads sharing it without adParams.loaded
                    // stop at the check above.
                    adHolder.setReady(true);
                }

                // Tells the tracker the load is done only in the direct, not-loaded case, the same
                // case that shows the ad immediately below.
                if (tracker != null && !adParams.loaded) {
                    tracker.onComplete();
                }

                // The listener is attached before any show call so that the first onAdShow is not
                // missed. Every branch below may show the ad straight away.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad show, ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        // 广告展示上报
                        AdGlobalState.loadFailed = false;
                        reportPaMonitor(AdPlatform.PLATFORM_TT, codeId);
                        // Empties the shared slot once its ad is on screen, so the same ad is not
                        // kept for a later show call.
                        AdGlobalState.cachedTtRewardVideo = null;

                        if (interactiveAd != null && interactiveAd.getBidListener() != null) {
                            interactiveAd.getBidListener().onAdShow();
                        }
                        if (rewardListener != null) {
                            rewardListener.onAdShow();
                        }
                        // 自定义的展示逻辑
                        AdGlobalState.showState = 1;
                        // With useCache cleared, the next loader that is constructed takes the
                        // loadRewardVideo path.
                        AdGlobalState.useCache = false;
                        String show_source = adHolder.requestId;
                        if (adParams.loaded) {
                            show_source = AdGlobalState.defaultSource;
                        }

                        String cacheSource = adHolder.requestId;
                        // The cache source applies when this ad's code id is the one last stored
                        // in AdGlobalState.cachedThirdPosId.
                        if (codeId.equals(AdGlobalState.cachedThirdPosId)) {
                            cacheSource = AdGlobalState.defaultSource;
                        }

                        // The label and ids passed here are the ones every show report in this
                        // class uses.
                        AdGlobalState.reportAdShow(mediaAppId, "穿山甲", codeId, slotId);
                        reportAdEvent(1, "");
                        AdReporter.getInstance().reportPlayEvent(7, 1, 0, codeId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad click, ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        // 广告被点击上报
                        reportCaMonitor(AdPlatform.PLATFORM_TT, codeId);
                        if (interactiveAd != null && interactiveAd.getBidListener() != null) {
                            interactiveAd.getBidListener().onAdClick();
                        }
                        if (rewardListener != null) {
                            rewardListener.onAdClick();
                        }
                        String click_source = adHolder.requestId;
                        if (adParams.loaded) {
                            click_source = AdGlobalState.defaultSource;
                        }
                        AdReporter.getInstance().reportPlayEvent(8, 1, 0, codeId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                    }

                    @Override
                    public void onAdClose() {
                        // The close, completion and skip callbacks each clear rewardPlaying. A
                        // load that arrives afterwards can then be shown at once instead of being
                        // queued.
                        if (AdGlobalState.cachedTtRewardVideo != null) {
                            AdGlobalState.rewardPlaying = false;
                        }
                        AdGlobalState.rewardPlaying = false;
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad close, ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        // 广告关闭逻辑
                        if (interactiveAd != null && interactiveAd.getBidListener() != null) {
                            // Forwarded to the bid listener first and then to the shared static
                            // listener; the same order holds in every callback.
                            interactiveAd.getBidListener().onAdClose();
                        }
                        if (rewardListener != null) {
                            rewardListener.onAdClose();
                        }
                        String click_source = adHolder.requestId;
                        if (adParams.loaded) {
                            click_source = AdGlobalState.defaultSource;
                        }
                        // Unlike the click report, this passes 2 as its third argument; the skip
                        // report passes 1.
                        AdReporter.getInstance().reportPlayEvent(8, 1, 2, codeId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                    }

                    @Override
                    public void onVideoComplete() {
                        // 广告播放完成逻辑
                        if (AdGlobalState.cachedTtRewardVideo != null) {
                            AdGlobalState.rewardPlaying = false;
                        }
                        AdGlobalState.rewardPlaying = false;
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad complete, ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        if (interactiveAd != null && interactiveAd.getBidListener() != null) {
                            interactiveAd.getBidListener().onVideoComplete();
                        }
                        if (rewardListener != null) {
                            rewardListener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        // 广告播放错误逻辑
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad error, ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        if (interactiveAd != null && interactiveAd.getBidListener() != null) {
                            interactiveAd.getBidListener().onVideoError();
                        }
                        if (rewardListener != null) {
                            rewardListener.onVideoError();
                        }
                        reportAdEvent(2, "");
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad verify, b: " + b + "; i: " + i + "; s: " + s + "; i1: " + i1 + "; s1: " + s1 + "; ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        // interactiveAd is created just above and is never reassigned, so only its
                        // bid listener is checked here.
                        if (interactiveAd.getBidListener() != null) {
                            interactiveAd.getBidListener().onRewardVerify();
                        }
                        if (rewardListener != null) {
                            rewardListener.onRewardVerify();
                        }
                    }

                    // Left empty, so the library's reward-arrived event reaches neither listener;
                    // only onRewardVerify forwards a reward.
                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        if (AdGlobalState.cachedTtRewardVideo != null) {
                            AdGlobalState.rewardPlaying = false;
                        }
                        AdGlobalState.rewardPlaying = false;
                        String click_source = adHolder.requestId;
                        if (adParams.loaded) {
                            click_source = AdGlobalState.defaultSource;
                        }
                        AdReporter.getInstance().reportPlayEvent(8, 1, 1, codeId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                    }
                });
                // The direct case: a tracker exists and adParams.loaded is false. The ad is shown
                // at once without touching the cache slot or rewardPlaying.
                if (tracker != null && !adParams.loaded) {
                    rewardVideoAd.showRewardVideoAd((Activity) activityRef.get());
                    AdReporter.getInstance().reportPlayEvent(7, 0, 0, codeId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                } else {
                    // 并行策略：立即展示或加入缓存
                    if (!AdGlobalState.rewardPlaying) {
                        // The slot is filled before any show call, because showCachedRewardVideo
                        // plays whatever the slot holds.
                        AdGlobalState.cachedTtRewardVideo = rewardVideoAd;
                        AdGlobalState.cachedThirdPosId = codeId;
                        // Shows at once when the price is 1.0, or when the price is zero or below
                        // and no earlier load failed. For example, a price of 0.0 without failures
                        // shows, and so does 1.0 after a failure; a price of 0.3 without failures
                        // goes on to the checks below.
                        if (!(bidPrice > 0.0 || AdGlobalState.loadFailed) || bidPrice == 1.0) {
                            showCachedRewardVideo(codeId, sdkType, thirdPosId, adData, (Activity) activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示穿山甲广告");
                        } else {
                            // The ad is also shown at once for a bid price of 0.5 or more that
                            // is above AdGlobalState.priceThreshold. A price at or below the
                            // threshold falls through to the next check.
                            if (bidPrice >= 0.5 && bidPrice > AdGlobalState.priceThreshold) {
                                showCachedRewardVideo(codeId, sdkType, thirdPosId, adData, (Activity) activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示穿山甲广告");
                            } else {
                                // Any earlier failure shows the ad at once when the price rule
                                // above did not. For example, a price of 0.3 with loadFailed set
                                // shows here.
                                if (AdGlobalState.loadFailed) {
                                    showCachedRewardVideo(codeId, sdkType, thirdPosId, adData, (Activity) activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示穿山甲广告");
                                } else {
                                    // Uses <=, so with a maximum of 3, the counts 0 through 3 are
                                    // admitted and the fourth addition raises the count to 4. The
                                    // slot still holds only the last ad, and nothing in this class
                                    // lowers the count.
                                    if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
                                        AdGlobalState.cacheCount++;
                                        AdGlobalState.cachedTtRewardVideo = rewardVideoAd;
                                        AdGlobalState.cachedThirdPosId = codeId;
                                        // The stored expiry is 58 * 60 * 1000 = 3,480,000 ms,
                                        // which is 58 minutes from now.
                                        AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 58 * 60 * 1000;
                                        Log.e("ADallianceLog", "并行策略：穿山甲广告加入缓存");
                                        AdReporter.getInstance().reportLoadEvent(2, codeId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(timeCost), "", adData, adHolder, 0, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                                    } else {
                                        // When the cache count is over its limit, the ad is not
                                        // stored and only a cache event is reported. The slot
                                        // still keeps the ad set at the start of this branch.
                                        AdReporter.getInstance().reportCacheEvent(2, String.valueOf(System.currentTimeMillis()), 1, "6", codeId);
                                    }
                                }
                            }
                        }
                    } else {
                        // Same count rule as the not-playing branch, applied while a video plays,
                        // so the loaded ad waits in the slot for a later show call.
                        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
                            AdGlobalState.cacheCount++;
                            AdGlobalState.cachedTtRewardVideo = rewardVideoAd;
                            AdGlobalState.cachedThirdPosId = codeId;
                            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 58 * 60 * 1000;
                            Log.e("ADallianceLog", "并行策略：穿山甲广告加入缓存");
                            AdReporter.getInstance().reportLoadEvent(2, codeId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(timeCost), "", adData, adHolder, 0, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                        } else {
                            AdReporter.getInstance().reportCacheEvent(2, String.valueOf(System.currentTimeMillis()), 1, "6", codeId);
                        }
                    }
                }
            }

            @Override
            public void onRewardVideoCached() {
                AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad video cached...");
            }

            // The library's overload that receives the cached ad is left empty; only the
            // no-argument variant logs.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    /**
     * Loads a reward video and stores it in the shared slot instead of showing it. It also counts
     * pending preloads in AdGlobalState, which the constructor reads to decide whether later
     * loaders start a load.
     */
    private void loadRewardVideo() {
        AdLog.debug(this, "load tt reward video ad, params: " + adParams + "; third pos id: " + codeId);
        if (adParams == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            Log.e("ADallianceLog", "穿山甲广告 参数都空的");
            return;
        }
        // startTime is not set on this path; the start report and the time cost in the callbacks
        // use the value the field already holds.
        AdReporter.getInstance().reportLoadEvent(0, codeId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData, adHolder, 0, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
        boolean autoPlay = adParams.getOrientation() != 2;
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setImageAcceptedSize(adParams.getSkipSeconds(), adParams.getCloseSeconds())
                .setExpressViewAcceptedSize(adParams.getMinDuration(), adParams.getMaxDuration())
                .setIsAutoPlay(autoPlay)
                .setSupportDeepLink(true);
        AdSlot adSlot = builder.build();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdNative = ttAdManager.createAdNative(activityRef.get());
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad load error, error code: " + errorCode + "; error message: " + errorMessage);
                // Same failure handling as the cache path, except that AdGlobalState.loadFailed is
                // not set here.
                if (tracker != null && !adParams.loaded) {
                    tracker.onCancel();
                }
                if (adParams.loaded) {
                    AdGlobalState.retryCounter++;
                    if (tracker != null && AdGlobalState.retryCounter >= AdGlobalState.maxRetryCount) {
                        tracker.onCancel();
                    }
                }
                Log.e("ADallianceLog", "穿山甲广告 " + errorMessage + errorCode);
                long currentTimeMillis = System.currentTimeMillis();
                long timeCost = currentTimeMillis - startTime;
                String source = adHolder.requestId;
                if (adParams.loaded) {
                    source = AdGlobalState.defaultSource;
                }
                AdReporter.getInstance().reportLoadEvent(1, codeId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(timeCost), String.valueOf(errorCode), adData, adHolder, 2, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
            }


            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad load, tt reward video ad: " + rewardVideoAd);

                InteractiveRewardAd interactiveAd = new InteractiveRewardAd();
                onAllAdLoad(interactiveAd);

                long currentTimeMillis = System.currentTimeMillis();
                long timeCost = currentTimeMillis - startTime;
                String cRequestId = adData.getCrequestid();
                System.currentTimeMillis();
                AdUtils.recordRequestId(cRequestId);
                AdReporter.getInstance().reportLoadEvent(1, codeId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(timeCost), "", adData, adHolder, 0, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);

                // A cache load event is reported on every success. It is sent even when the ad is
                // later dropped by the ready check or rejected by the cache count.
                AdReporter.getInstance().reportLoadEvent(2, codeId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(timeCost), "", adData, adHolder, 0, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                if (adHolder != null) {
                    if (adHolder.isReady() && !adParams.loaded) {
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad render success, reward video ad HAD render ...");
                        if (tracker != null && adParams.loaded) {
                        }
                        return;
                    }
                    AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad render success, reward video ad NOT render ...");
                    adHolder.setReady(true);
                }

                if (tracker != null && !adParams.loaded) {
                    tracker.onComplete();
                }

                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad show, ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        // 广告展示上报
                        if (AdGlobalState.pendingPreloadCount > 0) {
                            AdGlobalState.pendingPreloadCount--;
                        }
                        if (AdGlobalState.pendingPreloadCount <= 0) {
                            AdGlobalState.preloadFlag = false;
                        }
                        // Empties the slot once its ad is shown, as on the cache path.
                        AdGlobalState.cachedTtRewardVideo = null;
                        reportPaMonitor(AdPlatform.PLATFORM_TT, codeId);

                        if (interactiveAd != null && interactiveAd.getBidListener() != null) {
                            interactiveAd.getBidListener().onAdShow();
                        }
                        if (rewardListener != null) {
                            rewardListener.onAdShow();
                        }
                        // 自定义的展示逻辑
                        AdGlobalState.showState = 1;
                        String show_source = adHolder.requestId;
                        if (adParams.loaded) {
                            show_source = AdGlobalState.defaultSource;
                        }

                        String cacheSource = adHolder.requestId;
                        if (codeId.equals(AdGlobalState.cachedThirdPosId)) {
                            cacheSource = AdGlobalState.defaultSource;
                        }

                        AdGlobalState.reportAdShow(mediaAppId, "穿山甲", codeId, slotId);
                        reportAdEvent(1, "");
                        AdReporter.getInstance().reportPlayEvent(7, 1, 0, codeId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                        // On this path, each show sends two play reports: the one with second
                        // argument 1 and the one with 7.
                        AdReporter.getInstance().reportPlayEvent(7, 7, 0, codeId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad click, ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        // 广告被点击上报
                        reportCaMonitor(AdPlatform.PLATFORM_TT, codeId);
                        if (interactiveAd != null && interactiveAd.getBidListener() != null) {
                            interactiveAd.getBidListener().onAdClick();
                        }
                        if (rewardListener != null) {
                            rewardListener.onAdClick();
                        }
                        String click_source = adHolder.requestId;
                        if (adParams.loaded) {
                            click_source = AdGlobalState.defaultSource;
                        }
                        AdReporter.getInstance().reportPlayEvent(8, 1, 0, codeId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                    }

                    @Override
                    public void onAdClose() {
                        if (AdGlobalState.cachedTtRewardVideo != null) {
                            AdGlobalState.rewardPlaying = false;
                        }
                        AdGlobalState.rewardPlaying = false;
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad close, ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        // 广告关闭逻辑
                        if (interactiveAd != null && interactiveAd.getBidListener() != null) {
                            interactiveAd.getBidListener().onAdClose();
                        }
                        if (rewardListener != null) {
                            rewardListener.onAdClose();
                        }
                        String click_source = adHolder.requestId;
                        if (adParams.loaded) {
                            click_source = AdGlobalState.defaultSource;
                        }
                        AdReporter.getInstance().reportPlayEvent(8, 1, 2, codeId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                    }

                    @Override
                    public void onVideoComplete() {
                        // 广告播放完成逻辑
                        if (AdGlobalState.cachedTtRewardVideo != null) {
                            AdGlobalState.rewardPlaying = false;
                        }
                        AdGlobalState.rewardPlaying = false;
                        // On this path, the shared listener is told about completion before the
                        // bid listener, the reverse of the other callbacks.
                        if (rewardListener != null) {
                            rewardListener.onVideoComplete();
                        }
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad complete, ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        if (interactiveAd != null && interactiveAd.getBidListener() != null) {
                            interactiveAd.getBidListener().onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        // 广告播放错误逻辑
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad error, ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        if (interactiveAd != null && interactiveAd.getBidListener() != null) {
                            interactiveAd.getBidListener().onVideoError();
                        }
                        if (rewardListener != null) {
                            rewardListener.onVideoError();
                        }
                        reportAdEvent(2, "");
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad verify, b: " + b + "; i: " + i + "; s: " + s + "; i1: " + i1 + "; s1: " + s1 + "; ad view: " + interactiveAd + "; listener: " + (interactiveAd == null ? null : interactiveAd.getBidListener()));
                        if (interactiveAd.getBidListener() != null) {
                            interactiveAd.getBidListener().onRewardVerify();
                        }
                        if (rewardListener != null) {
                            rewardListener.onRewardVerify();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        if (AdGlobalState.cachedTtRewardVideo != null) {
                            AdGlobalState.rewardPlaying = false;
                        }
                        AdGlobalState.rewardPlaying = false;
                        String click_source = adHolder.requestId;
                        if (adParams.loaded) {
                            click_source = AdGlobalState.defaultSource;
                        }
                        AdReporter.getInstance().reportPlayEvent(8, 1, 1, codeId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
                    }
                });
                // In the direct case, the ad is stored without the cache-count check and with a
                // 58-minute expiry, and it counts as one more pending preload.
                if (tracker != null && !adParams.loaded) {
                    AdGlobalState.preloadFlag = true;
                    AdGlobalState.pendingPreloadCount++;
                    AdGlobalState.cachedTtRewardVideo = rewardVideoAd;
                    AdGlobalState.cachedThirdPosId = codeId;
                    AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 58 * 60 * 1000;
                } else {
                    // Otherwise the count limit applies as on the cache path. A stored ad also
                    // raises the preload counters and calls AdCacheManager.resetCache.
                    if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
                        AdGlobalState.cacheCount++;
                        AdGlobalState.preloadFlag = true;
                        AdGlobalState.pendingPreloadCount++;
                        AdGlobalState.cachedTtRewardVideo = rewardVideoAd;
                        AdGlobalState.cachedThirdPosId = codeId;
                        AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 58 * 60 * 1000;
                        Log.e("ADallianceLog", "并行策略：穿山甲广告加入缓存");
                        AdCacheManager.getInstance().resetCache();
                    } else {
                        // Over the limit, the ad is dropped and the slot keeps whatever it held
                        // before.
                        AdReporter.getInstance().reportCacheEvent(2, String.valueOf(System.currentTimeMillis()), 1, "6", codeId);
                    }
                }
            }

            @Override
            public void onRewardVideoCached() {
                AdLog.debug(TtRewardVideoLoader.this, "tt reward video ad video cached...");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });

    }

    /**
     * Shows the ad in the shared slot with this loader's report fields. The slot must hold an ad.
     * rewardPlaying is left unchanged here, unlike in showCachedRewardVideo.
     */
    public void showRewardVideo(String posId, String sdkType, String thirdPosId, SAAllianceAdData data, Activity activity) {
        // A fresh request id is written into the caller's data: a random UUID with its dashes
        // removed, so 32 hex characters instead of 36.
        data.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.useCache = false;
        // The same startTime is sent as both timestamps of the request report.
        AdReporter.getInstance().reportRequestEvent(1, posId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", data, adHolder, 0, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
        AdGlobalState.cachedTtRewardVideo.showRewardVideoAd(activity);
        AdReporter.getInstance().reportPlayEvent(7, 0, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", data, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
        AdReporter.getInstance().reportPlayEvent(7, 7, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", data, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
        // The bid report is sent after the show call, with two readings of the current time.
        AdReporter.getInstance().reportBidEvent(1, posId, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", data, 0, mediaAppId, sourceCode, slotId, adParams, "6", adHolder);
    }

    /**
     * Plays the shared cached ad and is also called by the parallel choice in
     * loadRewardVideoWithCache. The slot must hold an ad. The slot is emptied later, by the ad's
     * onAdShow.
     */
    public void showCachedRewardVideo(String posId, String sdkType, String thirdPosId, SAAllianceAdData data, Activity activity) {
        AdGlobalState.useCache = false;
        // Set before showing so that loads finishing during playback go into the cache instead of
        // being shown over this ad. The close, completion and skip callbacks clear it.
        AdGlobalState.rewardPlaying = true;
        AdGlobalState.cachedTtRewardVideo.showRewardVideoAd(activity);
        AdReporter.getInstance().reportPlayEvent(7, 0, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", data, adHolder, mediaAppId, mediaAppId, sourceCode, slotId, adParams, "6", placementId);
    }

    /**
     * This static method shows the shared cached ad using the ids of the most recently
     * constructed loader. The slot must hold an ad when it is called.
     */
    public static void showRewardVideoWithListener(String posId, String sdkType, String thirdPosId, SAAllianceAdData data, Activity activity, RewardListener listener) {
        // A new 32-character id replaces the caller's request id, as in showRewardVideo.
        data.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.useCache = false;
        // Set before the show call so that this ad's onAdShow, and every later callback from any
        // loader, reaches this listener.
        rewardListener = listener;
        // The two times are read one after the other, so the duration sent to the bid report is
        // their difference, usually 0 or 1 ms.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis();
        // latest is set by the constructor, so at least one loader must have been built; otherwise
        // reading latest.codeId throws NullPointerException.
        AdReporter.getInstance().reportRequestEvent(1, latest.codeId, sdkType, thirdPosId, String.valueOf(currentTimeMillis), String.valueOf(currentTimeMillis), "", data, latest.adHolder, 0, latest.mediaAppId, latest.mediaAppId, latest.sourceCode, latest.slotId, latest.adParams, "6", latest.placementId);
        AdGlobalState.cachedTtRewardVideo.showRewardVideoAd(activity);
        AdReporter.getInstance().reportPlayEvent(7, 0, 0, latest.codeId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", data, latest.adHolder, latest.mediaAppId, latest.mediaAppId, latest.sourceCode, latest.slotId, latest.adParams, "6", latest.placementId);
        AdReporter.getInstance().reportBidEvent(1, latest.codeId, sdkType, thirdPosId, String.valueOf(currentTimeMillis1), String.valueOf(currentTimeMillis1 - currentTimeMillis), "", data, 0, latest.mediaAppId, latest.sourceCode, latest.slotId, latest.adParams, "6", latest.adHolder);
    }
}
