/*
 * Loads one Kuaishou interstitial per instance through the KsAdSDK load manager, starting from the
 * constructor, and reports each stage through AdReporter. When a load succeeds, the first ad is
 * wrapped with a fresh listener holder and passed to showAd. showAd does not display the ad: it
 * registers the interaction callbacks, stores the play config and puts the ad into AdGlobalState
 * as the cached ad. A later showCachedAd call is what displays it, so it must follow a successful
 * load. Static AdGlobalState counters (cache count, finished, parallel and bid-failure request
 * counts) are shared with the rest of the SDK and updated from the callbacks.
 */
package com.seldenix.ssp.ad.interstitial2;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.seldenix.ssp.ad.interstitial.AdCacheManager;
import com.seldenix.ssp.ad.interstitial.InterstitialAdBase;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.interstitial.AdEventListener;
import com.seldenix.ssp.ad.api.interstitial.InterstitialListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Interstitial adapter for the Kuaishou SDK. Per-request slot, source and configuration state is
 * kept in instance fields, so each instance's callbacks read and report their own values.
 */
public class InterstitialAdImpl extends InterstitialAdBase {

    /**
     * Cleared at the start of each loadAd and set only after callbackHolder has been assigned, so
     * whenever it is non-null the holder is too; showAd and showCachedAd do nothing while it is
     * null.
     */
    private KsInterstitialAd ksAd;
    /**
     * Passed to the KsScene builder on every load.
     */
    private int screenOrientation = 1;
    /**
     * Not reassigned in the shown code; both show paths build the same play config anyway.
     */
    private boolean autoShow = true;

    /**
     * Token id; loadAd parses it with Long.parseLong, so a non-numeric value throws
     * NumberFormatException before any SDK call.
     */
    String posId;
    // 展示后是否补报一次
    static boolean needSecondReport = false;
    private SAAllianceAdData adData16;
    private AdStatus slotInfo;
    private AdMacros adConfig;
    /**
     * Static, so shared by all instances; every callback null-checks it before notifying.
     */
    private static InterstitialListener externalListener;
    public String adSourceId;
    public String appId12;
    public String extraParam;
    public double floorPrice;
    /**
     * Static and overwritten by every showAd, so showCachedAd passes the eCPM of the most recently
     * prepared ad from any instance.
     */
    public static int ecpm;
    public String platformCode;
    /**
     * Set by preloadCache once a cached ad has been counted.
     */
    public static boolean preloadCached = false;

    /**
     * Acts only while a cached Kuaishou ad exists and the request count is within its limit: it
     * marks the cache present, counts one more cached ad, then asks AdCacheManager to reset its
     * cache.
     */
    public static void preloadCache() {

        // The limit check is inclusive, so with a count of 3 and a limit of 3 the cache is still
        // counted.
        if (AdGlobalState.cacheRequestCount <= AdGlobalState.cacheRequestLimit && AdGlobalState.cachedKsInterstitialAd != null) {
            // 重置缓存变量
            AdGlobalState.hasCache = true;
            // 有缓存多1个
            AdGlobalState.cacheCount++;
            preloadCached = true;

            Log.d("ADallianceLog", "快手插半屏bidding预加载缓存");
            // 缓存策略：释放
            AdCacheManager.getInstance().resetCache();
        }
    }

    /**
     * Stores the request parameters, publishes the current source and position ids globally and
     * starts a load unless the cache state forbids it.
     */
    public InterstitialAdImpl(WeakReference<Activity> activityRef, String tokenId, String adSoureId, String appId12Arg, String extraParamArg,
                              AdMacros adPlacement, SAAllianceAdData targetInfo,
                              AdStatus status, AdEventListener eventListener, Listener tracker,
                              String userId, Double floorPrice) {
        super(activityRef, tokenId, adSoureId, appId12Arg, extraParamArg, AdPlatform.KUAISHOU, adPlacement, targetInfo,
                status, eventListener, tracker, userId, floorPrice);

        // These assignments write this instance's own fields.
        this.slotInfo = status;
        // Sent as the platform code with every report from this instance.
        this.platformCode = "10004";
        this.adConfig = adPlacement;
        // A new third-party position id is generated per instance and included in every report.
        this.thirdPosId = AdUtils.createPosId();
        this.posId = tokenId;
        this.adSourceId = adSoureId;
        // These globals are overwritten by each new instance, and onAdShow reports with them, so
        // the ids of the last constructed instance are the ones used there.
        AdGlobalState.currentAdSourceId = adSoureId;
        AdGlobalState.currentPosId = tokenId;
        this.appId12 = appId12Arg;
        this.extraParam = extraParamArg;
        this.floorPrice = floorPrice;
        this.adData16 = targetInfo;

        // Without no-cache mode, a load is skipped only when a cache exists and cacheCount is
        // negative, e.g. hasCache true and cacheCount -1; with cacheCount 0 or more it still
        // loads.
        if (AdGlobalState.noCacheMode) {
            loadAd();
        } else if (!AdGlobalState.hasCache || AdGlobalState.cacheCount >= 0) {
            loadAd();
        }

    }

    /**
     * Builds a sound-on, portrait play config and prepares the loaded ad with it.
     */
    public void showInterstitialAd() {
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true) //上外放
                .showLandscape(false) //是否横屏展示
                .build();
        showAd(playConfig);
    }

    /**
     * Created for each successful load; onAdClosed and onAdShow use it without a null check,
     * relying on it being set before ksAd.
     */
    ExpressAdHolder callbackHolder;
    /**
     * Stored by showAd and reused by showCachedAd, which passes null to the SDK if showAd has not
     * run.
     */
    KsVideoPlayConfig playConfig;

    /**
     * Marks a parallel ad as showing, then, if an ad is loaded, reports a cache show and a display
     * event and displays it on the referenced activity.
     */
    public void showCachedAd(Listener tracker, boolean isParallelStrage) {
        AdGlobalState.isParallelAdShowing = true;
        Log.e("ADallianceLog", "并行策略：快手广告SAAllianceAdImpl.isParallelAdShowing ");
        this.tracker = tracker;
        String stringOfRequestId = slotInfo.requestId;
        // In bid mode (adConfig.loaded) the global request id replaces the slot's own.
        if (adConfig.loaded)
            stringOfRequestId = AdGlobalState.requestId;
        if (ksAd != null) {
            AdReporter.getInstance().reportCacheShow(1, posId, sdkType, thirdPosId,
                    String.valueOf(startTime), String.valueOf(startTime), "", adData16, slotInfo, 0, stringOfRequestId, adSourceId, platformCode, appId12, adConfig, "5", extraParam);

            AdReporter.getInstance().reportEvent(7, 0, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                    "", adData16, slotInfo, stringOfRequestId, adSourceId, platformCode, appId12, adConfig, "5", extraParam);

            // The bid eCPM is set before the show call so the SDK has it when the ad displays.
            ksAd.setBidEcpm(ecpm);
            ksAd.showInterstitialAd(this.activityRef.get(), playConfig);
        }
        // Reported whether or not an ad was loaded.
        if (isParallelStrage) {
            AdReporter.getInstance().reportLoad(2, posId, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "",
                    adData16, slotInfo, 0, adSourceId, adSourceId, platformCode, appId12, adConfig, "5", extraParam);
            Log.e("ADallianceLog", " 快手广告播放缓存 6 2 0");
        }
    }

    /**
     * Prepares the loaded ad for a later showCachedAd: registers callbacks, keeps the config,
     * caches the ad globally, records its eCPM, counts this request as finished and reports the
     * bid price.
     */
    private void showAd(KsVideoPlayConfig playConfig) {
        if (ksAd != null) {

            ksAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    String stringOfRequestId = slotInfo.requestId;
                    if (adConfig.loaded)
                        stringOfRequestId = AdGlobalState.requestId;
                    // Holder and external listener are notified before the click (event 8, 1, 0)
                    // is reported.
                    if (callbackHolder != null && callbackHolder.getAdListener() != null) {
                        callbackHolder.getAdListener().onAdClick();
                    }
                    if (externalListener != null) {
                        externalListener.onAdClick();
                    }

                    AdReporter.getInstance().reportEvent(8, 1, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                            "", adData16, slotInfo, stringOfRequestId, adSourceId, platformCode, appId12, adConfig, "5", extraParam);
                }

                @Override
                public void onAdClosed() {
                    //缓存策略：清空参数
                    if (AdGlobalState.cachedKsInterstitialAd != null) {
                        AdGlobalState.cachedKsInterstitialAd = null;
                        AdGlobalState.isParallelAdShowing = false;
                    }
                    if (callbackHolder.getAdListener() != null) {
                        callbackHolder.getAdListener().onAdDismiss();
                    }
                    if (externalListener != null) {
                        externalListener.onAdDismiss();
                    }

                    // The close report sends an empty request id instead of the slot or bid id.
                    AdReporter.getInstance().reportEvent(8, 1, 2, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                            "", adData16, slotInfo, "", adSourceId, platformCode, appId12, adConfig, "5", extraParam);
                }

                @Override
                public void onAdShow() {
                    // cacheCount is decremented but never below 0, and hasCache drops once it
                    // reaches 0; e.g. 1 becomes 0 and hasCache turns false, and 0 stays 0 with
                    // hasCache false.
                    AdGlobalState.loadFailed = false;
                    //播放状态之后减1
                    if (!AdGlobalState.noCacheMode) {
                        if (AdGlobalState.cacheCount > 0) {
                            AdGlobalState.cacheCount = AdGlobalState.cacheCount - 1;
                        }
                        if (AdGlobalState.cacheCount <= 0) {
                            AdGlobalState.hasCache = false;
                        }
                    }
                    if (callbackHolder.getAdListener() != null) {
                        callbackHolder.getAdListener().onAdShow();
                    }
                    if (externalListener != null) {
                        externalListener.onAdShow();
                    }

                    // Moves the global state from 3, set on load, to 8.
                    AdGlobalState.adState = 8;

                    AdGlobalState.recordShow(AdGlobalState.currentAdSourceId, "快手", AdGlobalState.currentPosId, appId12);

                    // This show report sends "0" where other reports send extraParam.
                    AdReporter.getInstance().reportEvent(7, 1, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                            "", adData16, slotInfo, "", adSourceId, platformCode, appId12, adConfig, "5", "0");
                    // The bid event carries the eCPM string saved by showAd; it is emptied right
                    // after, so a second show without a new showAd reports an empty value.
                    AdReporter.getInstance().reportBidEvent(7, 5, 0, AdGlobalState.currentPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                            "", adData16, slotInfo, AdGlobalState.currentAdSourceId, AdGlobalState.currentAdSourceId, platformCode, appId12, AdGlobalState.bidEcpm, adConfig, "5");
                    AdGlobalState.bidEcpm = "";

                    if (needSecondReport) {
                        needSecondReport = false;
                        AdReporter.getInstance().reportEvent(7, 7, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                                "", adData16, slotInfo, adSourceId, adSourceId, platformCode, appId12, adConfig, "5", extraParam);
                    }
                }

                // Only the holder's listener is told here; the external listener is not.
                @Override
                public void onPageDismiss() {
                    if (callbackHolder != null && callbackHolder.getAdListener() != null) {
                        callbackHolder.getAdListener().onAdDismiss();
                    }
                }

                @Override
                public void onSkippedAd() {
                    if (callbackHolder != null && callbackHolder.getAdListener() != null) {
                        callbackHolder.getAdListener().onSkippedVideo();
                    }
                    if (externalListener != null) {
                        externalListener.onSkippedVideo();
                    }
                }

                // Completion goes to the holder's extra listener only.
                @Override
                public void onVideoPlayEnd() {
                    if (callbackHolder != null && callbackHolder.getExtraListener() != null) {
                        callbackHolder.getExtraListener().onVideoComplete();
                    }
                }

                // Drops the cached ad but leaves isParallelAdShowing set.
                @Override
                public void onVideoPlayError(int i, int i1) {
                    // 缓存策略 释放缓存资源
                    if (AdGlobalState.cachedKsInterstitialAd != null) {
                        AdGlobalState.cachedKsInterstitialAd = null;
                    }
                }

                @Override
                public void onVideoPlayStart() {

                }
            });
            // Kept for showCachedAd, which displays with it.
            this.playConfig = playConfig;

            // Stored as a string, e.g. an eCPM of 1234 becomes "1234", and read back by onAdShow.
            AdGlobalState.bidEcpm = ksAd.getECPM() + "";
            AdGlobalState.cachedKsPosId = posId;
            //缓存策略：缓存快手的数据
            AdGlobalState.cachedKsInterstitialAd = ksAd;

            ecpm = ksAd.getECPM();

            // Counts this request as finished. The last of the parallel requests triggers
            // onAllRequestsFinished. Any exception, such as a missing AdGlobalState.current, is
            // swallowed.
            try {
                AdGlobalState.finishedRequestCount = AdGlobalState.finishedRequestCount + 1;
                if (AdGlobalState.finishedRequestCount >= AdGlobalState.parallelRequestCount) {
                    AdGlobalState.current.onAllRequestsFinished(5);
                }
            } catch (Exception e) {
            }
            // The eCPM is divided by 100 before reporting, e.g. 1234 is sent as "12.34".
            AdReporter.getInstance().reportBidPrice(3, AdGlobalState.currentPosId, sdkType, AdUtils.currentPosId(), String.valueOf(startTime), String.valueOf(startTime), "", 0, AdGlobalState.currentAdSourceId, platformCode, appId12, "" + ecpm / 100.0F, "5");
        }
    }

    /**
     * Builds the same config as showInterstitialAd.
     */
    public void showInterstitialAdWithAudio() {
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true) //上外放
                .showLandscape(false) //是否横屏展示
                .build();
        showAd(playConfig);
    }

    /**
     * Clears the previous ad first so a failed load leaves nothing to show, reports the load start
     * and requests one interstitial.
     */
    public void loadAd() {
        ksAd = null;
        String ksString = slotInfo.requestId;
        if (adConfig.loaded)
            ksString = AdGlobalState.requestId;
        // Load cost in the result reports is measured from this time.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoad(0, posId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData16, slotInfo,
                0, ksString, adSourceId, platformCode, appId12, adConfig, "5", extraParam);

        KsScene kSScene = new KsScene.Builder(Long.parseLong(posId))
                .screenOrientation(this.screenOrientation).build();
        // Without a load manager only non-bid requests are cancelled, and the return skips the
        // failure report and the finished-request count.
        if (KsAdSDK.getLoadManager() == null) {
            if (tracker != null && !adConfig.loaded) {
                tracker.onCancel();
            }
            return;
        }

        KsAdSDK.getLoadManager()
                .loadInterstitialAd(kSScene, new KsLoadManager.InterstitialAdListener() {

                    @Override
                    public void onError(int i, String s) {
                        //缓存策略：广告获取失败，清空缓存，重置状态
                        AdGlobalState.pendingAd = null;
                        Log.e("ADallianceLog", "快手广告 " + s + i);
                        AdGlobalState.loadFailed = true;
                        try {
                            if (tracker != null && !adConfig.loaded) {
                                tracker.onCancel();

                            }
                            // In bid mode the tracker is cancelled only when failures reach the
                            // number of bid requests, e.g. with 3 bids the third failure cancels.
                            if (tracker != null && adConfig.loaded) {
                                AdGlobalState.bidFailCount = AdGlobalState.bidFailCount + 1;
                                if (AdGlobalState.bidFailCount >= AdGlobalState.bidRequestCount) {
                                    tracker.onCancel();
                                }
                            }

                            // This overwrites this instance's adSourceId with the bid request id,
                            // and the change affects its later reports.
                            if (adConfig.loaded)
                                adSourceId = AdGlobalState.requestId;
                            long timeEnd = System.currentTimeMillis();
                            long costTime = timeEnd - startTime;
                            AdReporter.getInstance().reportLoad(1, posId, sdkType, thirdPosId, String.valueOf(timeEnd),
                                    String.valueOf(costTime), String.valueOf(i), adData16, slotInfo, 2, adSourceId, adSourceId, platformCode, appId12, adConfig, "5", extraParam);
                        } catch (Exception e) {
                            // If reporting throws, non-bid requests are still cancelled.
                            if (tracker != null && !adConfig.loaded) {
                                tracker.onCancel();
                            }
                        }
                        // Failures are counted as finished too, so the last parallel request
                        // triggers onAllRequestsFinished whether it loaded or failed.
                        try {
                            AdGlobalState.finishedRequestCount = AdGlobalState.finishedRequestCount + 1;
                            if (AdGlobalState.finishedRequestCount >= AdGlobalState.parallelRequestCount) {
                                AdGlobalState.current.onAllRequestsFinished(5);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onRequestResult(int i) {
                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {

                        // A null or empty list does nothing: no report, no finished count and no
                        // cancel.
                        if (list != null && list.size() > 0) {
                            long timeEnd = System.currentTimeMillis();
                            long costTime = timeEnd - startTime;
                            // The holder is created before ksAd is set, so showAd never runs
                            // without it.
                            callbackHolder = new ExpressAdHolder();
                            onAllAdLoad(callbackHolder);
                            // Only the first ad of the list is kept.
                            ksAd = list.get(0);
                            reportPaMonitor(AdPlatform.KUAISHOU, posId);
                            AdGlobalState.adState = 3;
                            String stringOfRequestId = slotInfo.requestId;
                            if (adConfig.loaded)
                                stringOfRequestId = AdGlobalState.requestId;
                            AdReporter.getInstance().reportLoad(1, posId, sdkType, thirdPosId, String.valueOf(timeEnd),
                                    String.valueOf(costTime), "", adData16, slotInfo, 0, stringOfRequestId, adSourceId, platformCode, appId12, adConfig, "5", extraParam);

                            // Either branch only prepares the ad through showAd; it is displayed
                            // later by showCachedAd.
                            if (autoShow) {
                                showInterstitialAdWithAudio();
                            } else {
                                showInterstitialAd();
                            }
                        }

                    }
                });
    }


}
