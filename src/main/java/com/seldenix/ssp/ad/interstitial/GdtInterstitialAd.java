/*
 * Requests one GDT unified interstitial, reports each stage through AdReporter, and when the ad
 * arrives either shows it, stores it in the shared AdGlobalState slots for a later show, or
 * reports it as discarded. The constructor starts loadAd when its AdGlobalState condition holds.
 * loadAd builds the ad with this object as its load listener and starts loading, and onADReceive
 * then branches on parallelEnabled, tracker presence and adConfig.loaded. Showing mostly goes
 * through AdGlobalState.cachedGdtAd, so the ad has to be stored there before showAdDirectly or
 * showInterstitial runs, and onADClosed or onVideoComplete empty that slot only while it still
 * holds this instance's ad. Flags such as adShowing, noAdFlag and the cache counters are static,
 * so one instance's callbacks change what the next instance decides.
 */
package com.seldenix.ssp.ad.interstitial;

import android.app.Activity;
import android.util.Log;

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
import com.seldenix.ssp.ad.utils.AdLog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Loads one GDT interstitial and, depending on AdGlobalState, either shows it at once or parks it
 * in shared static slots for a later show; its ids, price, config and ad data are its own fields,
 * so each instance's callbacks report and decide with their own values.
 */
public class GdtInterstitialAd extends InterstitialAdBase implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    /**
     * Placement id exactly as passed in; the GDT ad is created with it and every report sends it,
     * while the inherited thirdPosId is replaced by a generated id in the constructor.
     */
    public String thirdPosId5;
    public String placementId;
    public String appKey;
    public String slotId4;
    /**
     * Bid price that onADReceive compares with AdGlobalState.priceThreshold; it is filled by
     * unboxing the constructor's Double, so a null price there throws NullPointerException.
     */
    public double ecpm;
    private AdMacros adConfig;
    private SAAllianceAdData adData5;
    /**
     * Status passed in as loadParams; resolveAdView returns it while adConfig.loaded is false.
     */
    private AdStatus defaultAdView;
    /**
     * Static, so a single listener is shared by every instance; exposure, click and close forward
     * to it only when it is non-null.
     */
    private static InterstitialListener adListener;
    public String sourceId;
    /**
     * Assigned in createInterstitialAd, so it stays null when loadAd returns early on a null
     * config.
     */
    private UnifiedInterstitialAD interstitialAd;
    /**
     * Wraps interstitialAd and carries the outside listeners; the callbacks null-check it and its
     * listeners before forwarding anything.
     */
    private GdtInterstitialAdWrapper adWrapper = null;

    /**
     * Copies the arguments into this class's fields, then decides whether to load: always when
     * parallelEnabled is set, otherwise when no ad is cached or cachedAdCount is zero or more.
     */
    public GdtInterstitialAd(WeakReference<Activity> activityRef, String thirdPosId, String placementId, String appKey, String slotId, AdMacros adConfig, SAAllianceAdData adData, AdStatus loadParams, AdEventListener eventListener, Listener tracker, String sdkType, Double ecpm) {
        super(activityRef,thirdPosId,placementId,appKey,slotId, AdPlatform.GDT, adConfig, adData, loadParams, eventListener, tracker,sdkType, ecpm);
        // These assignments write this instance's own fields.
        this.defaultAdView = loadParams;
        this.sourceId = "10003";
        this.adConfig = adConfig;
        this.thirdPosId5 = thirdPosId;
        this.placementId = placementId;
        this.appKey = appKey;
        this.slotId4 = slotId;
        this.ecpm = ecpm;
        this.adData5 = adData;
        // Overwrites the thirdPosId that super stored with a freshly generated id, which every
        // report then sends as a separate argument beside thirdPosId5.
        this.thirdPosId = AdUtils.generateId();

        if (AdGlobalState.parallelEnabled) {
            // 并发缓存开启，正常加载
            loadAd(this.adConfig);
        } else if (!AdGlobalState.hasCachedAd || AdGlobalState.cachedAdCount >= 0) {
            // 并发缓存关闭，根据条件决定是否加载
            loadAd(this.adConfig);
        }
    }

    /**
     * Sends the first request report with the start time, then creates the ad, sets its video
     * option, wraps it and starts the full-screen load; the result comes back through onADReceive
     * or onNoAD on this object.
     */
    private void loadAd(AdMacros config) {
        AdLog.debug(this, "load gdt interstitial ad, params: " + config + "; third pos id: " + thirdPosId5);

        // A null config cancels the tracker and skips the request, so no ad or wrapper is created
        // and startTime is not set.
        if (config == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }
        // startTime is the base for the request durations computed in onADReceive, onNoAD and
        // cacheAd.
        startTime = System.currentTimeMillis();

        AdReporter.getInstance().reportRequest(0, thirdPosId5, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData5,
                resolveAdView(), 0, placementId, placementId, sourceId, appKey, config,"5", slotId4);

        new VideoOption.Builder()
                .setAutoPlayMuted(config.isAutoPlay())
                .setAutoPlayPolicy(config.getVolumeLevel())
                .build();

        interstitialAd = createInterstitialAd();
        configureVideoOption();

        // The wrapper has to exist before loading starts, because onADReceive hands it to
        // onAllAdLoad.
        adWrapper = new GdtInterstitialAdWrapper(interstitialAd);
        // 调用loadFullScreenAd
        interstitialAd.loadFullScreenAD();

    }

    /**
     * Builds the ad with this object as its load listener and attaches server-side verification
     * options that carry fixed custom-data and user-id strings.
     */
    private UnifiedInterstitialAD createInterstitialAd() {
        String posId = thirdPosId5;
        interstitialAd = new UnifiedInterstitialAD(activityRef.get(), posId, this);

        ServerSideVerificationOptions videoData = new ServerSideVerificationOptions.Builder()
                .setCustomData("APP's custom data")
                .setUserId("APP's user id for server verify")
                .build();

        interstitialAd.setServerSideVerificationOptions(videoData);
        return interstitialAd;
    }

    /**
     * Gives the ad an unmuted autoplay option; it reads the interstitialAd field, so
     * createInterstitialAd must run first.
     */
    private void configureVideoOption() {

        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .build();

        interstitialAd.setVideoOption(videoOption);
    }

    /**
     * Reports the fill and marks the status ready. Parallel mode then shows the ad or stores it in
     * cachedGdtAd, while the other mode stores it in pendingGdtAd for a later show or reports a
     * discard.
     */
    @Override
    public void onADReceive() {
        AdLog.debug(this, "gdt interstitial ad receive...");
        // ad data is load, got a callback, you can renderAd now
        onAllAdLoad(adWrapper);

        String requestId = loadParams.requestId;
        String globalTag = "";
        if (adConfig.loaded) {
            globalTag = AdGlobalState.globalTag;
        }


        // costTime is the time the ad arrived and requestTime the load duration; for example, a
        // start at 1000 and arrival at 1800 give 800 ms.
        long costTime =System.currentTimeMillis();
        long requestTime = costTime - startTime;
        AdReporter.getInstance().reportRequest(1, thirdPosId5, sdkType, thirdPosId, String.valueOf(costTime), String.valueOf(requestTime),"", adData5,
                resolveAdView(), 0, placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);

        // 2 为视频类型广告
        if (interstitialAd.getAdPatternType() == 2) {
            interstitialAd.setMediaListener(this);
        }
        // A status already marked ready while the config is not loaded makes this ad only mark its
        // adData crequestid as rendered and return, without showing or caching it; otherwise this
        // ad marks the status ready itself.
        AdStatus adStatus = resolveAdView();
        if (adStatus != null) {
            if (adStatus.isReady() && (!adConfig.loaded)) {
                Log.d("ADallianceLog", "gdt interstitial ad receiver, interstitial ad HAD render ...");

                String crequestid = adData5.getCrequestid();
                System.currentTimeMillis();
                AdUtils.markRendered(crequestid);
                return;
            } else {
                AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
                adStatus.setReady(true);
            }
        }

        // The tracker is told of completion only for a config that is not loaded.
        if (tracker != null && !adConfig.loaded) {
            tracker.onComplete();
        }

        // In parallel mode, an ad with a tracker and an unloaded config is shown at once;
        // otherwise the shared adShowing flag and the price choose between showing and cacheAd.
        if( AdGlobalState.parallelEnabled){
            AdReporter.getInstance().reportShowRequest(1, thirdPosId5, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime),"", adData5,
                    resolveAdView(), 0, placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);

            if (tracker!= null && !adConfig.loaded) {
                // Shows interstitialAd itself rather than through cachedGdtAd, then records the
                // platform choice and reports the show.
                interstitialAd.showFullScreenAD(activityRef.get());

                // 广告展示之后立即记录platform选择数据
                AdGlobalState.reportPlatform(resolveAdView().requestId,"优量汇", thirdPosId5,appKey);

                AdReporter.getInstance().reportEvent(7, 0, 0, thirdPosId5,sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,"", adData5,
                        loadParams, placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
            }
            else {
                // When no ad is on screen, this ad goes into cachedGdtAd first, because
                // showAdDirectly shows whatever that slot holds.
                if (!AdGlobalState.adShowing){

                    // 第一步：记录当前展示的广告
                    AdGlobalState.cachedGdtAd = interstitialAd;
                    AdGlobalState.cachedThirdPosId = thirdPosId5;

                    // Worked cases with threshold 3.0 and noAdFlag clear: ecpm 1 shows, 2.0 shows
                    // because it differs from the threshold, 3.0 and 0.3 go to cacheAd, and 0 or
                    // below skips this test and shows through the else branch. With noAdFlag set,
                    // the ad shows whatever its price.
                    if (ecpm > 0 || AdGlobalState.noAdFlag) {
                        // 无填充 或者 有价格
                        // 第二步：立刻展示该广告
                        if (ecpm == 1 || (ecpm >= 0.5 && (ecpm > AdGlobalState.priceThreshold || ecpm < AdGlobalState.priceThreshold)) || AdGlobalState.noAdFlag) {
                            showAdDirectly(thirdPosId5, sdkType, thirdPosId, adData5, activityRef.get());

                            Log.e("ADallianceLog", "并行策略：首先展示优量汇广告");
                        } else {
                            // 第三步：缓存请求到的该广告，供策略使用
                            cacheAd();
                        }
                    } else {
                        // 第二步：立刻展示该广告
                        showAdDirectly(thirdPosId5, sdkType, thirdPosId, adData5, activityRef.get());

                        Log.e("ADallianceLog", "并行策略：首先展示优量汇广告");
                    }
                }else {
                    // Another ad is already on screen, so this one is kept for later.
                    cacheAd();
                }
            }

        }else {

            // This mode never shows the ad here; it only reports the fill as cached and then
            // stores the ad or reports a discard.
            AdReporter.getInstance().reportRequest(2, thirdPosId5,sdkType, thirdPosId, String.valueOf(costTime), String.valueOf(requestTime),"", adData5,
                    loadParams, 0, placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);

            if (tracker!= null && !adConfig.loaded) {
                AdGlobalState.hasCachedAd = true;
                AdGlobalState.cachedAdCount += 1;

                AdGlobalState.pendingGdtAd = interstitialAd;
                AdGlobalState.cachedThirdPosId = thirdPosId5;
                // The expiry is 28 * 60 * 1000 = 1,680,000 ms, that is 28 minutes after arrival.
                AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 28 * 60 * 1000;

                Log.e("ADallianceLog", "并行策略：缓存优量汇广告");
            } else if (AdGlobalState.parallelCacheCount <= AdGlobalState.parallelCacheLimit) {
                AdGlobalState.hasCachedAd = true;
                AdGlobalState.cachedAdCount += 1;
                AdGlobalState.parallelCacheCount += 1;

                AdGlobalState.pendingGdtAd = interstitialAd;
                AdGlobalState.cachedThirdPosId = thirdPosId5;
                AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 28 * 60 * 1000;

                AdCacheManager.getInstance().resetCache();

                Log.e("ADallianceLog", "并行策略：缓存优量汇广告");
            } else {
                AdReporter.getInstance().reportDiscard(2, String.valueOf(costTime), 1, "5", thirdPosId5);
            }
        }

    }

    /**
     * While parallelCacheCount is at or below parallelCacheLimit, stores this ad in cachedGdtAd
     * with a 28-minute expiry, raises the count and reports it as cached; past the limit it only
     * reports a discard. The slot holds one ad, so a newer ad replaces an older one.
     */
    public void cacheAd() {
        long costTime =System.currentTimeMillis();
        long requestTime = costTime - startTime;

        if (AdGlobalState.parallelCacheCount <= AdGlobalState.parallelCacheLimit) {
            AdGlobalState.cachedGdtAd = interstitialAd;
            AdGlobalState.cachedThirdPosId = thirdPosId5;
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 28 * 60 * 1000;
            AdGlobalState.parallelCacheCount += 1;
            Log.e("ADallianceLog", "并行策略：优量汇广告加入缓存");
            AdReporter.getInstance().reportRequest(2, thirdPosId5,sdkType, thirdPosId, String.valueOf(costTime), String.valueOf(requestTime),"", adData5,
                    loadParams, 0, placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
        } else {
            AdReporter.getInstance().reportDiscard(2, String.valueOf(costTime), 1, "5", thirdPosId5);
        }
    }

    /**
     * Gives adData a fresh 32-character request id (a UUID with its four dashes removed), then
     * shows the ad in cachedGdtAd, which may belong to another instance and must be non-null, and
     * sends three reports.
     */
    public void showInterstitial(String thirdPosId5, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity activity ) {
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));

        AdGlobalState.cachedGdtAd.showFullScreenAD(activity);

        AdReporter.getInstance().reportEvent(7, 0, 0, thirdPosId5,sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,"", adData,
                loadParams, placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
        AdReporter.getInstance().reportShowRequest(1, thirdPosId5, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime),"", adData,
                resolveAdView(), 0, placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
        AdReporter.getInstance().reportEvent(7, 7, 0, thirdPosId5, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,"", adData,
                loadParams, placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
    }

    /**
     * Most report calls use this result, and onADReceive also reads and sets readiness on it.
     */
    AdStatus resolveAdView() {
        // 未加载时使用传入的状态，否则使用全局的备用状态
        if (!adConfig.loaded) {
            return this.defaultAdView;
        } else {
            return AdGlobalState.cachedStatus;
        }
    }

    /**
     * Sets adShowing before showing, so ads that arrive later in parallel mode go to cacheAd until
     * onADClosed clears the flag; the caller must fill cachedGdtAd first.
     */
    public void showAdDirectly(String thirdPosId5, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity activity) {
        AdGlobalState.adShowing = true;
        AdGlobalState.cachedGdtAd.showFullScreenAD(activity);

        AdReporter.getInstance().reportEvent(7, 0, 0, thirdPosId5,sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,"", adData,
                loadParams, placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
    }

    /**
     * Sets the shared noAdFlag, which makes a later priced ad in parallel mode show at once until
     * some instance's onADOpened clears the flag.
     */
    @Override
    public void onNoAD(AdError adError) {
        AdGlobalState.noAdFlag = true;
        if (tracker != null && !adConfig.loaded) {
            tracker.onCancel();
        }
        // With a loaded config, failures are counted across all instances, and the tracker is
        // cancelled once noAdCount reaches maxNoAdCount; counting from 0 with a maximum of 3, the
        // third failure cancels it.
        if (adConfig.loaded) {
            AdGlobalState.noAdCount += 1;

            if (AdGlobalState.noAdCount >= AdGlobalState.maxNoAdCount) {
                tracker.onCancel();
            }
        }

        // These defaults of -1 and an empty message remain when adError is null.
        int errorCode = -1;
        String errorMsg = "";
        if (adError != null) {
            errorCode = adError.getErrorCode();
            errorMsg = adError.getErrorMsg();

            String errorLog = "优量汇广告 " + errorMsg + errorCode;
            Log.e("ADallianceLog", errorLog);
        }
        AdLog.debug(this, "gdt interstitial ad no ad, error code: " + errorCode + "; error message: " + errorMsg);

        // Code 5011 goes through reportAdEvent instead of a request report.
        if (errorCode == 5011) {
            reportAdEvent(2, String.valueOf(errorCode));
        } else {
            String requestId = loadParams.requestId;
            String globalTag = "";
            if (adConfig.loaded) {
                globalTag = AdGlobalState.globalTag;
            }
            long costTime =System.currentTimeMillis();
            long requestTime = costTime - startTime;
            AdReporter.getInstance().reportRequest(1, thirdPosId5, sdkType, thirdPosId, String.valueOf(costTime), String.valueOf(requestTime), String.valueOf(errorCode),adData5,
                    resolveAdView(), 2, placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
        }
    }

    @Override
    public void onADExposure() {
        String requestId = loadParams.requestId;
        String globalTag = "";
        if (adConfig.loaded) {
            globalTag = AdGlobalState.globalTag;
        }
        AdLog.debug(this, "gdt interstitial ad exposure...");
        reportPaMonitor(AdPlatform.GDT, thirdPosId5);

        AdGlobalState.exposureState = 2;

        // Each exposure in non-parallel mode uses up one cached ad: a count of 2 becomes 1 and the
        // flag stays set, 1 becomes 0 and hasCachedAd is cleared, and 0 stays 0.
        if (!AdGlobalState.parallelEnabled) {
            if (AdGlobalState.cachedAdCount > 0) {
                AdGlobalState.cachedAdCount -= 1;
            }
            if (AdGlobalState.cachedAdCount <= 0) {
                AdGlobalState.hasCachedAd = false;
            }
        }

        if (adListener != null) {
            adListener.onAdShow();
        }
        AdReporter.getInstance().reportEvent(7, 2, 0, thirdPosId5,  sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,"", adData5,
                resolveAdView(), placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
    }

    @Override
    public void onADClicked() {
        AdLog.debug(this, "gdt interstitial ad click, ad view: " + adWrapper + "; listener: " + (adWrapper != null ? adWrapper.getAdListener() : null));
        reportCaMonitor(AdPlatform.GDT, thirdPosId5);

        // The click goes to the wrapper's listener and to the static adListener, then is reported.
        if (adWrapper != null && adWrapper.getAdListener() != null) {
            adWrapper.getAdListener().onAdClick();
        }
        if (adListener != null) {
            adListener.onAdClick();
        }

        String requestId = loadParams.requestId;
        String globalTag = "";
        if (adConfig.loaded) {
            globalTag = AdGlobalState.globalTag;
        }
        AdReporter.getInstance().reportEvent(8, 1, 0, thirdPosId5,  sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,"", adData5,
                resolveAdView(), placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
    }

    @Override
    public void onADLeftApplication() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    @Override
    public void onADOpened() {
        AdLog.debug(this, "gdt interstitial ad open, ad view: " + adWrapper + "; listener: " + (adWrapper != null ? adWrapper.getAdListener() : null));

        // Clearing noAdFlag makes later priced ads in parallel mode be judged by price again.
        AdGlobalState.noAdFlag = false;
        if (adWrapper != null && adWrapper.getAdListener() != null) {
            adWrapper.getAdListener().onAdShow();
        }
        AdGlobalState.exposureState = 2;
        String requestId = loadParams.requestId;
        String globalTag = "";
        if (adConfig.loaded) {
            globalTag = AdGlobalState.globalTag;
        }
        reportAdEvent(1, "");
        AdReporter.getInstance().reportEvent(7, 1, 0, thirdPosId5,sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,"", adData5,
                resolveAdView(), placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
    }

    @Override
    public void onADClosed() {
        // 清除缓存的广告
        AdGlobalState.adShowing = false;
        // cachedGdtAd is emptied only while it still holds this instance's ad, so a newer ad
        // cached by another instance survives; pendingGdtAd is emptied whichever ad it holds.
        if (AdGlobalState.cachedGdtAd == interstitialAd) {
            AdGlobalState.cachedGdtAd = null;
        }
        if (AdGlobalState.pendingGdtAd != null) {
            AdGlobalState.pendingGdtAd = null;
            AdGlobalState.adShowing = false;
        }
        AdLog.debug(this, "gdt interstitial ad close, ad view: " + adWrapper + "; listener: " + (adWrapper != null ? adWrapper.getAdListener() : null));

        if (adWrapper != null && adWrapper.getAdListener() != null) {
            adWrapper.getAdListener().onAdDismiss();
        }
        if (adListener != null) {
            adListener.onAdDismiss();
        }
        AdReporter.getInstance().reportEvent(8, 1, 2, thirdPosId5, sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,"", adData5,
                resolveAdView(), placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
    }

    /**
     * The render callbacks only log; readiness and showing are decided in onADReceive.
     */
    @Override
    public void onRenderSuccess() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    @Override
    public void onRenderFail() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    @Override
    public void onVideoInit() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    @Override
    public void onVideoLoading() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    @Override
    public void onVideoCached() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    /**
     * The media callbacks depend on onADReceive, which registers this object as media listener
     * only for pattern type 2.
     */
    @Override
    public void onVideoReady(long duration) {
        AdLog.debug(this, "gdt interstitial ad video ready, ad view: " + adWrapper + "; listener: " + (adWrapper != null ? adWrapper.getExtraListener() : null));

        if (adWrapper != null && adWrapper.getExtraListener() != null) {
            adWrapper.getExtraListener().onVideoLoad();
        }
    }

    @Override
    public void onVideoStart() {
        AdLog.debug(this, "gdt interstitial ad video start, ad view: " + adWrapper + "; listener: " + (adWrapper != null ? adWrapper.getExtraListener() : null));

        if (adWrapper != null && adWrapper.getExtraListener() != null) {
            adWrapper.getExtraListener().onVideoStart();
        }
    }

    @Override
    public void onVideoPause() {
        AdLog.debug(this, "gdt interstitial ad video pause, ad view: " + adWrapper + "; listener: " + (adWrapper != null ? adWrapper.getExtraListener() : null));

        if (adWrapper != null && adWrapper.getExtraListener() != null) {
            adWrapper.getExtraListener().onVideoPause();
        }
    }

    @Override
    public void onVideoComplete() {
        // Completion clears this ad from the cache but leaves adShowing set until the ad is closed.
        if (AdGlobalState.cachedGdtAd == interstitialAd) {
            AdGlobalState.cachedGdtAd = null;
        }
        AdLog.debug(this, "gdt interstitial ad video complete, ad view: " + adWrapper + "; listener: " + (adWrapper != null ? adWrapper.getExtraListener() : null));

        if (adWrapper != null && adWrapper.getExtraListener() != null) {
            adWrapper.getExtraListener().onVideoComplete();
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        // These defaults stay when adError is null; the error goes to the wrapper's extra listener
        // and is then reported.
        int errorCode = -1;
        String errorMsg = "";
        if (adError != null) {
            errorCode = adError.getErrorCode();
            errorMsg = adError.getErrorMsg();
        }
        AdLog.debug(this, "gdt interstitial ad video error, error code: " + errorCode + "; error message: " + errorMsg + "; ad view: " + adWrapper + "; listener: " + (adWrapper != null ? adWrapper.getExtraListener() : null));

        if (adWrapper != null && adWrapper.getExtraListener() != null) {
            adWrapper.getExtraListener().onError(errorCode, errorMsg);
        }

        String requestId = loadParams.requestId;
        String globalTag = "";
        if (adConfig.loaded) {
            globalTag = AdGlobalState.globalTag;
        }
        AdReporter.getInstance().reportEvent(7, 3, 2, thirdPosId5, sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,"", adData5,
                resolveAdView(), placementId, placementId, sourceId, appKey, adConfig, "5", slotId4);
    }

    @Override
    public void onVideoPageOpen() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    @Override
    public void onVideoPageClose() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }
}
