/*
 * Adapts the SDK's unified interstitial ad to this ad layer. The constructor stores its request
 * data in static fields and usually starts a load, and the SDK then calls back into this object as
 * its listener. Load results feed shared bidding state in AdGlobalState: the loaded ad and its
 * eCPM are cached there, and a result counter signals when every expected bidder has answered.
 * consumeBiddingCache later shows that cached ad. The show, click, close and video callbacks
 * forward to the view's listeners and send reports. Because the fields are static, each new
 * instance replaces the values that every callback reads.
 */
package com.seldenix.ssp.ad.interstitial2;

import android.app.Activity;
import android.util.Log;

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
import com.seldenix.ssp.ad.utils.AdLog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

public class GdtInterstitialAd2 extends InterstitialAdBase implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {
    private GdtInterstitialAdView adView = null;
    private static AdStatus config;
    /**
     * Holds the ad from the most recent createAd call. setVideoOption, onADReceive and the global
     * cache all read it.
     */
    private static UnifiedInterstitialAD gdtAd;
    private static AdMacros request;
    private static InterstitialListener adListener;
    public static String thirdPosId7, sdkCode, posId, appId11, placementId;
    private static SAAllianceAdData adData14;
    public static boolean preloaded;
    private static Listener loadCallback;

    /**
     * wtf and the other arguments also go to the base class unchanged. Only the static copies
     * below are read by this class's callbacks.
     */
    public GdtInterstitialAd2(final WeakReference<Activity> context, String gdtPosId, String posId, String appId, String placementId, AdMacros macros, SAAllianceAdData adData, AdStatus config, AdEventListener gdtAdListener, Listener listener, String wtf) {
        super(context, gdtPosId, posId, appId, placementId, AdPlatform.GDT, macros,
                adData, config, gdtAdListener, listener, wtf, null);
        this.config = config;
        request = macros;
        // This fixed code is attached to every report this adapter sends.
        this.sdkCode = "10003";
        this.posId = posId;
        this.appId11 = appId;
        this.placementId = placementId;
        thirdPosId7 = gdtPosId;
        adData14 = adData;
        loadCallback = listener;
        // thirdPosId gets a freshly generated id, which the reports use as a separate identifier.
        // The SDK position id stays in thirdPosId7.
        thirdPosId = AdUtils.generateId();
        // A load starts when alwaysLoad is set, when the interstitial cache is inactive, or when
        // the cache count is zero or more. Otherwise the instance only stores its parameters.
        if (AdGlobalState.alwaysLoad == true) {
            loadAd(request);
        } else if (AdGlobalState.interstitialCacheActive == false || AdGlobalState.interstitialCacheCount >= 0) {
            loadAd(request);
        }

    }

    /**
     * Builds a new SDK ad on the activity held by activityRef, with this object as listener, so
     * each load replaces gdtAd. The weak reference yields null once the activity has been
     * collected.
     */
    private UnifiedInterstitialAD createAd() {
        String posID = thirdPosId7;
        gdtAd = new UnifiedInterstitialAD(activityRef.get(), posID, this);
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setCustomData("APP's custom data")
                .setUserId("APP's user id for server verify").build();
        // Verification options with fixed custom data and user id strings are attached before any
        // load.
        gdtAd.setServerSideVerificationOptions(options);
        return gdtAd;
    }

    /**
     * bidding缓存
     */
    public static void preloadBiddingCache(){
        // Preloading happens only while preloadCount has not passed preloadLimit and a bidding ad
        // is already cached. Each call then adds one to the cache count.
        if (AdGlobalState.preloadCount <= AdGlobalState.preloadLimit && AdGlobalState.cachedGdtInterstitialAd != null){
            AdGlobalState.interstitialCacheActive = true;
            AdGlobalState.interstitialCacheCount++;
            preloaded = true;
            Log.d("ADallianceLog","优量汇插屏半屏bidding预加载缓存");
            AdCacheManager.getInstance().resetCache();
        }
    }

    private void loadAd(AdMacros macros) {
        AdLog.debug(this, "load gdt interstitial ad, params: " + macros + "; third pos id: " + thirdPosId7);
        // With no macros, a pending tracker is cancelled and nothing is loaded or reported.
        if (macros == null){
            if (tracker != null){
                if (macros == null || !macros.loaded)
                {
                    tracker.onCancel();
                }
            }
            return;
        }
        // A request already marked loaded reports under the global request id. A fresh one reports
        // under its config's id.
        String RequestId = config.requestId;
        if (macros.loaded == true){
            RequestId = AdGlobalState.requestId;
        }else{
            RequestId = config.requestId;
        }
        // startTime is shared with onADReceive, which reports the elapsed load time from it.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoad(0, thirdPosId7, sdkType, thirdPosId, String.valueOf(startTime), "","", adData14, getConfig(), 0, RequestId, posId, sdkCode, appId11, macros, "5", placementId);
        VideoOption option = new VideoOption.Builder().setAutoPlayMuted(macros.isAutoPlay()).setAutoPlayPolicy(
                macros.getVolumeLevel()).build();
        // createAd must run first, because setVideoOption writes to the gdtAd it assigns. The view
        // wraps that same ad object.
        gdtAd = createAd();
        setVideoOption();
        adView = new GdtInterstitialAdView(gdtAd);
        // The load finishes asynchronously, in onADReceive on success or onNoAD on failure.
        gdtAd.loadAD();
        AdReporter.getInstance().reportBidding(2, thirdPosId7, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", 0, posId, sdkCode, appId11, "", "5");
    }

    private void setVideoOption() {
        // Videos are set to autoplay unmuted, replacing any earlier option on this ad.
        VideoOption option = new VideoOption.Builder().setAutoPlayMuted(false).build();
        gdtAd.setVideoOption(option);
    }

    /**
     *   直接消耗bidding缓存
     */
    public static void consumeBiddingCache(WeakReference<Activity> activity, String placeID, String platform, String appId, SAAllianceAdData requestAdData, AdMacros macros, AdStatus adStatus)
    {
        Log.e("ADallianceLog","直接消耗GDT bidding缓存广告");
        // Set before showing. onADClosed clears it again.
        AdGlobalState.consumingCache = true;
        String RequestId = adStatus.requestId;
        String session_id = adStatus.sessionId;
        long tmpcurrenttime = System.currentTimeMillis();
        System.currentTimeMillis();

        AdGlobalState.recordCacheShow(RequestId, "优量汇", placeID, session_id);

        try {
            UnifiedInterstitialAD kSSplashAD = AdGlobalState.cachedGdtInterstitialAd;
            // With no cached ad, this bidder's result counts as a failure. For example, with
            // biddingExpectedCount 2 and one result already in, the count reaches 2 and
            // onBiddingFinished(5) runs.
            if (kSSplashAD != null){
                kSSplashAD.show(activity.get());
            } else {
                AdGlobalState.biddingEcpm = "-1";
                AdGlobalState.biddingResultCount++;
                if(AdGlobalState.biddingResultCount >= AdGlobalState.biddingExpectedCount){
                    AdGlobalState.current.onBiddingFinished(5);
                }
            }
        } catch (Exception e) {
            AdGlobalState.biddingEcpm = "-1";
            AdGlobalState.biddingResultCount++;
            if(AdGlobalState.biddingResultCount >= AdGlobalState.biddingExpectedCount){
                AdGlobalState.current.onBiddingFinished(5);
            }
        }

        // These three reports go out whether or not the cached ad was shown. placementId is the
        // static value from the last constructed instance.
        AdReporter.getInstance().reportEvent(7, 0, 0, placeID, platform, String.valueOf(System.currentTimeMillis()), appId, "", requestAdData, adStatus, RequestId, RequestId, sdkCode, session_id, macros, "5",placementId);
        AdReporter.getInstance().reportCacheShow(1, placeID, platform, appId, String.valueOf(tmpcurrenttime), String.valueOf(tmpcurrenttime), "", requestAdData, adStatus, 0, RequestId, RequestId, sdkCode, session_id, macros, "5", placementId);
        AdReporter.getInstance().reportEvent(7, 7, 0, placeID, platform, String.valueOf(System.currentTimeMillis()), appId, "", requestAdData, adStatus, RequestId, RequestId, sdkCode, session_id, macros, "5",placementId);
    }

    @Override
    public void onADClicked() {
        AdLog.debug(this, "gdt interstitial ad click, ad view: " + adView + "; listener: " + (adView != null
                ? adView.getAdListener() : null));
        // The click monitor is reported before any listener runs.
        reportCaMonitor(AdPlatform.GDT, thirdPosId7);
        if (adView != null) {
            if (adView.getAdListener() != null) {
                adView.getAdListener().onAdClick();
            }
        }
        // adListener is static, so it is shared by every instance.
        if (adListener != null) {
            adListener.onAdClick();
        }
        // Loaded requests report under the global request id, like in loadAd.
        String RequestId = config.requestId;
        if (request.loaded == true){
            RequestId = AdGlobalState.requestId;
        }
        AdReporter.getInstance().reportEvent(8, 1, 0, thirdPosId7, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData14, getConfig(), RequestId, posId, sdkCode, appId11, request, "5", placementId);
    }

    @Override
    public void onADClosed() {
        // Closing drops the cached ad, so a later consumeBiddingCache falls back to the failure
        // branch instead of showing it again.
        if (AdGlobalState.cachedGdtInterstitialAd != null){
            AdGlobalState.cachedGdtInterstitialAd = null;
            AdGlobalState.consumingCache = false;
        }
        AdGlobalState.consumingCache = false;
        AdLog.debug(this, "gdt interstitial ad close, ad view: " + adView + "; listener: " + (adView != null
                ? adView.getAdListener() : null));
        if (adView != null) {
            if (adView.getAdListener() != null) {
                adView.getAdListener().onAdDismiss();
            }
        }
        if (adListener != null) {
            adListener.onAdDismiss();
        }
        String RequestId = config.requestId;
        if (request.loaded == true){
            RequestId = AdGlobalState.requestId;
        }
        AdReporter.getInstance().reportEvent(8, 1, 2, thirdPosId7, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData14,getConfig(), RequestId, posId, sdkCode, appId11, request, "5", placementId);
    }

    @Override
    public void onADExposure() {
        String RequestId = config.requestId;
        if (request.loaded == true){
            RequestId = AdGlobalState.requestId;
        }
        AdLog.debug(this, "gdt interstitial ad exposure...");
        reportPaMonitor(AdPlatform.GDT, thirdPosId7);
        // A show state of 2 is also set in onADOpened. Whichever callback arrives first marks the
        // ad shown.
        AdGlobalState.adShowState = 2;
        // The last argument here is the literal "0" rather than placementId.
        AdReporter.getInstance().reportEvent(7, 1, 0, thirdPosId7, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData14, getConfig(), RequestId, posId, sdkCode, appId11, request, "5", "0");
        // The price is reported once. For example, "150" is positive, so it is sent and then
        // cleared to "", and the next exposure skips it. "-1" from a failed bid never passes the
        // check.
        if (!AdGlobalState.biddingEcpm.isEmpty() && Float.parseFloat(AdGlobalState.biddingEcpm) > 0) {
            AdReporter.getInstance().reportPrice(7, 5, 0, thirdPosId7, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData14, config, posId, posId, sdkCode, appId11, AdGlobalState.biddingEcpm, request, "5");
            AdGlobalState.biddingEcpm = "";
        }

    }

    @Override
    public void onADLeftApplication() {
        // This callback only logs.
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    @Override
    public void onADOpened() {
        AdLog.debug(this, "gdt interstitial ad open, ad view: " + adView + "; listener: " + (adView != null
                ? adView.getAdListener() : null));
        // Each open uses one cached preload unless alwaysLoad is set. For example, a count of 1
        // drops to 0 and marks the cache inactive. A count of 0 stays at 0.
        if (AdGlobalState.alwaysLoad == false){
            if (AdGlobalState.interstitialCacheCount > 0){
                AdGlobalState.interstitialCacheCount -= 1;
            }
            if (AdGlobalState.interstitialCacheCount <= 0){
                AdGlobalState.interstitialCacheActive = false;
            }
        }
        if (adView != null) {
            if (adView.getAdListener() != null) {
                adView.getAdListener().onAdShow();
            }
        }
        if (adListener != null) {
            adListener.onAdShow();
        }
        AdGlobalState.adShowState = 2;
        String RequestId = config.requestId;
        if (request.loaded == true){
            RequestId = AdGlobalState.requestId;
        }
        // reportAdEvent is inherited and sends the show event with an empty extra value.
        reportAdEvent(1, "");
    }

    @Override
    public void onADReceive() {
        try {
            // The loaded ad and its position id are cached globally so consumeBiddingCache can
            // show it later.
            AdGlobalState.cachedGdtInterstitialAd = gdtAd;
            AdGlobalState.cachedInterstitialPosId = thirdPosId7;
            AdGlobalState.biddingEcpm = "" + gdtAd.getECPM();
            // A successful load counts as one bidding result. When the count reaches
            // biddingExpectedCount, the round finishes with 5.
            AdGlobalState.biddingResultCount++;
            if(AdGlobalState.biddingResultCount >= AdGlobalState.biddingExpectedCount){
                AdGlobalState.current.onBiddingFinished(5);
            }
            AdReporter.getInstance().reportLoad(2, thirdPosId7, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData14, config, 0, posId, posId, sdkCode, appId11, request, "5",placementId);
        } catch (Exception e) {
            // If caching or reading the eCPM throws, this bidder still counts as one failed
            // result.
            AdGlobalState.biddingEcpm = "-1";
            AdGlobalState.biddingResultCount++;
            if(AdGlobalState.biddingResultCount >= AdGlobalState.biddingExpectedCount){
                AdGlobalState.current.onBiddingFinished(5);
            }
        }
        // The bid is reported as the eCPM divided by 100, turned into a string.
        AdReporter.getInstance().reportBidding(3, thirdPosId7, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", 0, posId, sdkCode, appId11, "" + (float) (gdtAd.getECPM() / 100), "5");
        AdLog.debug(this, "gdt interstitial ad receive...");
        // The view is handed to the shared load handling before the load-complete report goes out.
        onAllAdLoad(adView);
        String RequestId = config.requestId;
        if (request.loaded == true){
            RequestId = AdGlobalState.requestId;
        }
        long currentTime = System.currentTimeMillis();
        // The elapsed time runs from loadAd's start. For example, a start at 1000 and now at 1450
        // reports "450".
        long tmpcurrenttime = currentTime - startTime;
        AdReporter.getInstance().reportLoad(1, thirdPosId7, sdkType, thirdPosId, String.valueOf(currentTime), String.valueOf(tmpcurrenttime), "",adData14, getConfig(), 0, RequestId, posId, sdkCode, appId11, request, "5",placementId);

        // For pattern type 2, this object also becomes the media listener, so the onVideo
        // callbacks below are delivered.
        if (gdtAd.getAdPatternType() == 2) {
            gdtAd.setMediaListener(this);
        }
        if (getConfig() != null) {
            // If the config is already ready and the request is not a loaded one, the creative is
            // only marked rendered. It returns before the tracker is completed.
            if (getConfig().isReady() && !request.loaded) {
                AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad HAD render ...");
                String crequestid = adData14.getCrequestid();
                long currentTimeMillis = System.currentTimeMillis();
                AdUtils.markRendered(crequestid);
                return;
            } else {
                AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
                // The first receive marks the config ready, so a later receive on the same config
                // takes the early return above.
                getConfig().setReady(true);
            }
        }
        // Only fresh requests complete the tracker. Loaded requests leave it untouched.
        if (tracker != null) {
            if (!request.loaded) {
                tracker.onComplete();
            }
        }
    }

    @Override
    public void onNoAD(AdError e) {
        // No ad clears the cache and counts as one failed bidding result, the same way a failed
        // show does.
        AdGlobalState.cachedGdtInterstitialAd = null;
        AdGlobalState.biddingEcpm = "-1";
        AdGlobalState.biddingResultCount++;
        if(AdGlobalState.biddingResultCount >= AdGlobalState.biddingExpectedCount){
            AdGlobalState.current.onBiddingFinished(5);
        }
        // Bidding stage 3 is reported with failure flag 1 and no price. onADReceive reports the
        // same stage with flag 0 and a price.
        AdReporter.getInstance().reportBidding(3, thirdPosId7, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", 1, posId, sdkCode, appId11, "", "5");
    }

    @Override
    public void onRenderFail() {
        // Like the other render and page callbacks below, this one only logs.
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    @Override
    public void onRenderSuccess() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }


    @Override
    public void onVideoCached() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    @Override
    public void onVideoComplete() {
        // A finished video drops the global last interstitial reference before notifying the extra
        // listener.
        if (AdGlobalState.lastInterstitialAd != null){
            AdGlobalState.lastInterstitialAd = null;
        }
        AdLog.debug(this, "gdt interstitial ad video complete, ad view: " + adView + "; listener: " + (adView != null
                ? adView.getExtraListener() : null));
        if (adView != null) {
            if (adView.getExtraListener() != null) {
                adView.getExtraListener().onVideoComplete();
            }
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        // A null error is forwarded as code -1 with an empty message.
        int code = -1;
        String message = "";
        if (adError != null) {
            code = adError.getErrorCode();
            message = adError.getErrorMsg();
        }
        AdLog.debug(this, "gdt interstitial ad video error, error code: " + code + "; error message: " + message + "; ad view: " + adView + "; listener: " + (adView != null
                ? adView.getExtraListener() : null));
        if (adView != null) {
            if (adView.getExtraListener() != null) {
                adView.getExtraListener().onError(code, message);
            }
        }
        String RequestId = config.requestId;
        if (request.loaded == true){
            RequestId = AdGlobalState.requestId;
        }
        // Video errors are reported as event 7, type 3, state 2, separate from load failures.
        AdReporter.getInstance().reportEvent(7, 3, 2, thirdPosId7, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData14, getConfig(), RequestId, posId, sdkCode, appId11, request, "5",placementId);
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
    public void onVideoPageClose() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    @Override
    public void onVideoPageOpen() {
        AdLog.debug(this, "gdt interstitial ad receiver, interstitial ad NOT render ...");
    }

    @Override
    public void onVideoPause() {
        // The pause, ready and start callbacks below forward to the view's extra listener only
        // when both the view and the listener exist.
        AdLog.debug(this, "gdt interstitial ad video pause, ad view: " + adView + "; listener: " + (adView != null
                ? adView.getExtraListener() : null));
        if (adView != null) {
            if (adView.getExtraListener() != null) {
                adView.getExtraListener().onVideoPause();
            }
        }
    }

    @Override
    public void onVideoReady(long epsredTm) {
        AdLog.debug(this, "gdt interstitial ad video ready, ad view: " + adView + "; listener: " + (adView != null
                ? adView.getExtraListener() : null));
        if (adView != null) {
            if (adView.getExtraListener() != null) {
                adView.getExtraListener().onVideoLoad();
            }
        }
    }

    @Override
    public void onVideoStart() {
        AdLog.debug(this, "gdt interstitial ad video start, ad view: " + adView + "; listener: " + (adView != null
                ? adView.getExtraListener() : null));
        if (adView != null) {
            if (adView.getExtraListener() != null) {
                adView.getExtraListener().onVideoStart();
            }
        }
    }

    /**
     * Loaded requests use the globally cached status. Others use the status passed to the
     * constructor. This choice matches the request id choice in the callbacks.
     */
    AdStatus getConfig() {
        return request.loaded ? AdGlobalState.cachedStatus : config;
    }
}
