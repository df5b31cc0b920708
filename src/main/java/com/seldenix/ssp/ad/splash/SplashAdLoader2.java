/*
 * Requests one splash ad through the SDK's SplashAd as soon as it is constructed, then either
 * shows it at once or parks it in AdGlobalState for a later showWinningAd call. The constructor
 * copies its ids into static fields and AdGlobalState before requestSplashAd, because the reports
 * and listener callbacks read them from there. The SDK callbacks drive the rest: onADLoaded builds
 * a SplashAdSession and hands it to onAllAdLoad, and later callbacks forward show, click and skip
 * events to the listener set on that session. Counters in AdGlobalState track responses, failures
 * and cached ads across loaders.
 */
package com.seldenix.ssp.ad.splash;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.core.SdkManager;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import java.lang.ref.WeakReference;

public class SplashAdLoader2 extends SplashAdBase {
    private SplashAd splashAd;
    /**
     * This field is static, so each new loader overwrites it, and the callbacks of every live
     * loader report the newest value; the same holds for the static ids below.
     */
    private static SAAllianceAdData adData30;
    private SplashAdSession sessionAd;
    public static String adTypeCode;//广告类型
    public static String ecpmLevel;//ECPM
    public static AdStatus adStrategy;//广告策略
    public static String appId14;//平台appId
    public static String slotId14;//平台广告位id
    public static String extraId;
    public static double floorPrice;
    /**
     * Set from posId, not from the placementId argument, which goes to extraId. It is the id the
     * SDK request uses and the id that onAdPresent compares with the cached one.
     */
    public String placementId;

    public String extraInfo="";

    ViewGroup adContainer;
    AdMacros adConfig;
    boolean clickable=true;

    public SplashAdLoader2(WeakReference<Activity> mActivityRef, String posId, String key_slot, String osChannel, String placementId, ViewGroup container, int timeout, AdMacros adConfig, SAAllianceAdData sAAllianceAdData, AdStatus adStrategy, AdStrategyConfig adStrategyConfig, Listener listener, String json, Double price) {
        super(mActivityRef, AdPlatform.BAIDU, posId, key_slot, osChannel,placementId, container, timeout, adConfig, sAAllianceAdData, adStrategy, adStrategyConfig, listener, json, price);
        this.adConfig = adConfig;
        this.placementId = posId;
        this.adContainer = container;
        this.thirdPosId = AdUtils.createThirdPosId();
        this.adTypeCode = "10008";
        // The statics must be filled before requestSplashAd runs, because its first report and
        // every callback read them.
        SplashAdLoader2.slotId14 = key_slot;
        AdGlobalState.lastSlotId = key_slot;
        AdGlobalState.lastPlacementId = posId;
        SplashAdLoader2.appId14 = osChannel;
        SplashAdLoader2.extraId=placementId;
        SplashAdLoader2.floorPrice = price;
        SplashAdLoader2.adStrategy = adStrategy;
        adData30 = sAAllianceAdData;
        // The SDK is initialised before the ad is built and loaded. Because the request starts
        // from the constructor, creating a loader is enough to fetch an ad.
        SdkManager.initBaidu();
        requestSplashAd(container);
    }

    private void requestSplashAd(ViewGroup container) {
        // startTime is the base for every elapsed value reported later; for example, a load
        // callback 850 ms after this reports elapsed "850".
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoad(0, placementId, sdkType, this.thirdPosId, String.valueOf(startTime), "", "", adData30,adStrategy, 0, "", slotId14,adTypeCode,appId14, adConfig, "1", extraId);

        SplashInteractionListener splashInteractionListener = new SplashInteractionListener() {
            public void onADLoaded() {
                // Acts only once splashAd is assigned; it is set before load() is called below.
                if (splashAd != null) {
                    long bidTime = System.currentTimeMillis();
                    long elapsed = bidTime - startTime;
                    // A fresh session for each load becomes the handle passed to onAllAdLoad,
                    // which SplashAdBase also stores as loadedAd. Callers set their SplashListener
                    // on this session, and the later callbacks read it.
                    sessionAd = new SplashAdSession();
                    onAllAdLoad(sessionAd);
                    // The ECPM level goes to two places. AdGlobalState.bidEcpm feeds onAdPresent's
                    // win-price report, and the static ecpmLevel is what showWinningAd turns into
                    // a bid price.
                    AdGlobalState.bidEcpm = splashAd.getECPMLevel();
                    ecpmLevel = splashAd.getECPMLevel();
                    AdReporter.getInstance().reportBidResult(3, placementId, sdkType, AdUtils.getReportPosId(), String.valueOf(startTime), String.valueOf(startTime),"",0,slotId14, adTypeCode, appId14, ecpmLevel, "1");

                    AdReporter.getInstance().reportLoad(1, placementId, sdkType, thirdPosId, String.valueOf(bidTime), String.valueOf(elapsed), "", adData30, adStrategy, 0, "", slotId14,adTypeCode,appId14, adConfig, "1", extraId);
                    // Shows the ad at once in the base container only while a tracker exists and
                    // the config is not yet marked loaded; otherwise the ad is cached for
                    // showWinningAd.
                    if (tracker!=null&&!adConfig.loaded) {
                        splashAd.show(SplashAdLoader2.this.container);
                        try {
                            AdGlobalState.sendBiddingSuccess(1, 4);
                        } catch (Exception e) {
                            Log.e("ADallianceLog", "sendBiddingSuccess报错：" + e.getMessage());
                        }
                        AdReporter.getInstance().reportShowResult(1, placementId, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData30,adStrategy, 0, slotId14, slotId14, adTypeCode, appId14, adConfig,  "1", extraId);
                        AdReporter.getInstance().reportEvent(7, 0, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData30,adStrategy, slotId14, slotId14, adTypeCode, appId14, adConfig,  "1", extraId);
                    } else {
                        cacheSplashAd();
                    }
                    try {
                        // When every requested loader has answered, by success or failure (for
                        // example the third of three), onAllResponded fires. Any exception here is
                        // caught and ignored, so the rest of the callback still runs.
                        AdGlobalState.respondedCount++;
                        if (AdGlobalState.respondedCount >= AdGlobalState.requestedCount) {
                            AdGlobalState.current.onAllResponded(1);
                        }
                    } catch (Exception e) {

                    }
                    long photoDoneTime = System.currentTimeMillis();
                    if(adStrategy!=null){
                        // While the config is unloaded, only the first loader to mark the shared
                        // strategy ready goes on to reportLoaded and tracker.onComplete; later
                        // loaders return here. With a loaded config, every loader reaches
                        // reportLoaded but skips onComplete. A null strategy skips this gate
                        // entirely.
                        if(adStrategy.isReady()&&!adConfig.loaded)return;
                        adStrategy.setReady(true);
                    }
                    AdReporter.getInstance().reportLoaded(0, placementId, sdkType, thirdPosId, String.valueOf(photoDoneTime), "", "", adData30);
                    if (tracker != null&&!adConfig.loaded) tracker.onComplete();
                }
            }

            public void onAdDismissed() {
                // Dismissal ends the cached ad: the cache slot is cleared and cachedAdShown is
                // reset, so a later cached ad can be shown.
                AdGlobalState.cachedBaiduSplashAd = null;
                AdGlobalState.cachedAdShown=false;
                // A false notifySkipOnDismiss suppresses the skip for exactly this dismissal and
                // then re-arms the flag, so the next dismissal notifies again.
                if (AdGlobalState.notifySkipOnDismiss) {
                    if (sessionAd != null && sessionAd.getListener() != null) {
                        sessionAd.getListener().onAdSkip();
                    }
                }else {
                    AdGlobalState.notifySkipOnDismiss = true;
                }
                AdReporter.getInstance().reportEvent(8, 1, 1, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData30,adStrategy, "", slotId14,adTypeCode,appId14, adConfig,  "1", extraId);

            }

            public void onAdFailed(String errorMsg) {
                AdGlobalState.cachedBaiduSplashAd = null;
                Log.i("ADallianceLog", "广告加载失败：" + errorMsg);
                AdGlobalState.splashFailed = true;
                AdGlobalState.cachedAdShown=false;
                AdReporter.getInstance().reportBidResult(3, placementId, sdkType, AdUtils.getReportPosId(), String.valueOf(startTime), String.valueOf(startTime),"",1, slotId14, adTypeCode, appId14,"", "1");

                // With an unloaded config, the tracker cancels on the first failure. With a loaded
                // config, it cancels only when failedCount reaches failedLimit; for example, a
                // limit of 3 means the third failure.
                if (tracker!=null&&!adConfig.loaded) tracker.onCancel();
                if (tracker!=null&&adConfig.loaded) {
                    AdGlobalState.failedCount++;
                    if (AdGlobalState.failedCount >= AdGlobalState.failedLimit) tracker.onCancel();
                }
                long bidTime = System.currentTimeMillis();
                long elapsed = bidTime - startTime;
                AdReporter.getInstance().reportLoad(1, placementId, sdkType, thirdPosId, String.valueOf(bidTime), String.valueOf(elapsed),String.valueOf(errorMsg), adData30, adStrategy, 2, "", slotId14,adTypeCode,appId14, adConfig, "1", extraId);
                try {
                    // Setting bidEcpm to "-1" makes onAdPresent's positive check fail, so no win
                    // price is reported after a failure. The failure still counts toward
                    // onAllResponded.
                    AdGlobalState.bidEcpm = "-1";
                    AdGlobalState.respondedCount++;
                    if (AdGlobalState.respondedCount >= AdGlobalState.requestedCount) {
                        AdGlobalState.current.onAllResponded(1);
                    }
                } catch (Exception e) {

                }
            }

            public void onAdPresent() {
                reportPaMonitor(AdPlatform.BAIDU, placementId);
                AdGlobalState.splashFailed = false;
                long nw = System.currentTimeMillis();
                long nf = startTime;
                String req = adStrategy != null ? adStrategy.requestId : "";
                if (placementId.equals(AdGlobalState.cachedPlacementId)) req = AdGlobalState.requestId;
                if (sessionAd != null && sessionAd.getListener() != null) {
                    sessionAd.getListener().onAdShow();
                }
                AdGlobalState.recordShow(AdGlobalState.lastSlotId, "百青藤", placementId, appId14);
                AdReporter.getInstance().reportEvent(7, 1, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData30, adStrategy, "", slotId14,adTypeCode,appId14, adConfig, "1", "0");
                // The win price is reported only for a non-empty, positive bidEcpm, and is then
                // cleared so the same value is not reported twice. A non-numeric value would make
                // parseFloat throw.
                if (!AdGlobalState.bidEcpm.isEmpty()&&Float.parseFloat(AdGlobalState.bidEcpm)> 0) {
                    Log.e("ADallianceBidLog", "白青藤广告 sdk_adid___ 上报 7 5 0");
                    AdReporter.getInstance().reportWinPrice(7, 5, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData30, adStrategy, slotId14, slotId14, adTypeCode, appId14, AdGlobalState.bidEcpm, adConfig, "1");
                    AdGlobalState.bidEcpm = "";
                }
            }

            public void onLpClosed() {
                if (sessionAd != null && sessionAd.getListener() != null) {
                    sessionAd.getListener().onAdSkip();
                }
            }

            public void onAdCacheFailed() {
                Log.e("ADallianceLog", "onAdCacheFailed");
            }

            public void onAdCacheSuccess() {
                Log.e("ADallianceLog", " bd_bid onAdCacheSuccess");
            }

            public void onAdClick() {
                // A click also resets cachedAdShown, which lets showWinningAd show a cached ad
                // again.
                clickable = false;
                AdGlobalState.cachedAdShown=false;
                reportCaMonitor(AdPlatform.BAIDU, placementId);
                if (sessionAd != null && sessionAd.getListener() != null) {
                    sessionAd.getListener().onAdClick();
                }
                AdReporter.getInstance().reportEvent(8, 1, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData30,adStrategy, "", slotId14,adTypeCode,appId14,  adConfig, "1", extraId);
            }
        };
        RequestParameters.Builder builder= new RequestParameters.Builder();
        // Extras are passed to the SDK as strings. The timeout extra is fixed at "4200" and is
        // independent of timeoutMillis2.
        builder.addExtra("timeout", "4200");
        builder.addExtra("displayDownloadInfo", "true");
        builder.addExtra("use_dialog_frame", "true");
        // The SDK ad is built with the application context, placementId and the listener above,
        // and load() is called only after splashAd is assigned, which the onADLoaded guard relies
        // on.
        splashAd = new SplashAd(SdkManager.getInstance().getAppContext(), placementId, builder.build(), splashInteractionListener);

        splashAd.load();

    }

    /**
     * Shows the ad that cacheSplashAd left in AdGlobalState; it needs that ad and a numeric
     * ecpmLevel. cachedAdShown turns repeat calls into no-ops until a dismissal, failure or click
     * clears it. The bid price is ecpmLevel minus 10 (for example, "150" gives "140"), and
     * biddingSuccess is sent before show. Reports use lastPlacementId and lastSlotId, which hold
     * the ids of the most recently constructed loader.
     */
    public void showWinningAd(String key,ViewGroup container, String sdkTypeName, String thirdPositionId, SAAllianceAdData sAAllianceAdData, Activity activity) {
        if(AdGlobalState.cachedAdShown)return;
        String price = String.valueOf(Integer.parseInt(ecpmLevel)-10);
        AdGlobalState.cachedBaiduSplashAd.biddingSuccess(price);
        AdGlobalState.cachedAdShown=true;
        AdGlobalState.cachedBaiduSplashAd.show(container);
        try {
            AdGlobalState.sendBiddingSuccess(1, 4);
        } catch (Exception e) {
            Log.e("ADallianceLog", "sendBiddingSuccess报错：" + e.getMessage());
        }
        AdReporter.getInstance().reportEvent(7, 0, 0, AdGlobalState.lastPlacementId, sdkTypeName, String.valueOf(System.currentTimeMillis()), thirdPositionId, "", sAAllianceAdData, adStrategy,AdGlobalState.lastSlotId,AdGlobalState.lastSlotId,adTypeCode,appId14, adConfig,"1", extraId);
        AdReporter.getInstance().reportShowResult(1, AdGlobalState.lastPlacementId, sdkTypeName, thirdPositionId, String.valueOf(startTime), String.valueOf(startTime), "", sAAllianceAdData,adStrategy, 0, AdGlobalState.lastSlotId,AdGlobalState.lastSlotId,adTypeCode,appId14, adConfig,  "1", extraId);
    }

    /**
     * Caches only while cacheCount is at most cacheLimit before the increment, so a limit of 2
     * lets counts 0, 1 and 2 through, which is three caches. The entry expires 28 minutes
     * (28*60*1000 ms) after caching. Past the limit, nothing is cached and a cache-limit report is
     * sent instead.
     */
    public void cacheSplashAd() {
        long requestTime = System.currentTimeMillis();
        if (AdGlobalState.cacheCount <= AdGlobalState.cacheLimit) {
            AdGlobalState.cacheCount++;
            AdGlobalState.cachedBaiduSplashAd = splashAd;
            AdGlobalState.cachedPlacementId = placementId;
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 28 * 60 * 1000L;
        } else AdReporter.getInstance().reportCacheLimit(2, String.valueOf(System.currentTimeMillis()), 1, "1", placementId);
    }
}
