/*
 * Loads a Kuaishou splash ad as soon as it is constructed and later shows it inside a container.
 * The constructor copies ids into static fields, initializes the SDK and calls loadSplashAd. The
 * load listener stores the loaded ad and its ECPM in AdGlobalState, and a fresh SplashAdCallback
 * on the instance. showAd then reads that stored ad and passes it to showSplashAd, which builds
 * the ad view, attaches it and wires the show, click, skip and error callbacks to the callback's
 * listener and to AdReporter. AdGlobalState.splashShowing blocks overlapping shows until an end or
 * skip callback clears it, or an error callback while an ad is stored.
 */
package com.seldenix.ssp.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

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
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.lang.ref.WeakReference;

/**
 * Built on SplashAdBase with AdPlatform.KUAISHOU; sdkType, startTime, thirdPosId, tracker and
 * slotId, used below but not declared here, are inherited.
 */
public class SplashAdController extends SplashAdBase {
    private TTAdNative ttAdLoader = null;
    private SplashAdCallback adCallback = null;
    public View adView;
    /**
     * Set by whichever of click, show start or skip fires first, so the 7,1,0 report they share is
     * sent at most once per controller.
     */
    boolean clicked = false;
    /**
     * Static, so all controllers share these values and each constructor call overwrites them for
     * every instance, including callbacks of ads loaded earlier.
     */
    public static String appId18, slotId16, appKey, placementId, extraId;
    public static double bidPrice;
    /**
     * ECPM of the last loaded ad, set in onSplashScreenAdLoad and handed back to the ad in
     * showSplashAd.
     */
    public static int bidEcpm;
    AdStatus reportInfo;
    Handler handler = new Handler();
    AdMacros adConfig;
    /**
     * Also static, so the latest constructor's ad data is sent by every instance's reports.
     */
    private static SAAllianceAdData adData36;
    ViewGroup container5;

    /**
     * Starts loading immediately. hostName becomes the numeric slot id parsed in loadSplashAd,
     * appKey is also published to AdGlobalState, and slotId and secure become placementId and
     * extraId.
     */
    public SplashAdController(WeakReference<Activity> activity, String hostName, String appKey, String slotId,
                              String secure, ViewGroup container,
                              int quantity, AdMacros adConfig, SAAllianceAdData adData, AdStatus reportInfo,
                              AdStrategyConfig showConfig, Listener tracker, String localAdNumber, Double bidPrice) {
        super(activity, hostName, appKey, slotId, secure, AdPlatform.KUAISHOU,
                container, quantity,adConfig,adData,reportInfo,
                showConfig,tracker,localAdNumber,bidPrice);

        this.adConfig = adConfig;
        this.reportInfo = reportInfo;

        // Fixed value sent as the app id field in every report from this class.
        this.appId18 = "10004";
        // A new third-party position id per controller, sent with each report from this instance.
        this.thirdPosId = AdUtils.generateThirdPosId();

        this.slotId16 = hostName;
        this.appKey = appKey;
        // onAdShowStart reads these global copies for the show count and the ECPM report, so they
        // reflect the latest controller.
        AdGlobalState.currentAppId = appKey;
        AdGlobalState.currentSlotId = hostName;
        this.placementId = slotId;
        this.extraId = secure;
        this.bidPrice = bidPrice;
        this.adData36 = adData;
        this.container5 = container;
        // The SDK is initialized before the load; if KsAdSDK.getLoadManager is still null,
        // loadSplashAd cancels and returns.
        SdkManager.initKuaishou();
        loadSplashAd(container);
    }

    /**
     * Builds the ad view with a listener that reports each stage and forwards it to adCallback's
     * listener, then attaches the view if the activity is still alive. The listener null checks
     * matter because adCallback is only created when a load succeeds.
     */
    private void showSplashAd(final KsSplashScreenAd splashScreenAd, final Activity activity, final ViewGroup container) {

        final long reqStartTime = System.currentTimeMillis();

        // Hands the last loaded ECPM back to the ad before its view is created.
        splashScreenAd.setBidEcpm(bidEcpm);
        adView = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                // The first of click, show start or skip sends this report, and the later ones
                // skip it.
                if (!clicked) {
                    clicked = true;
                    AdReporter.getInstance().reportEvent(7, 1, 0, slotId16,
                    sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,
                    "", adData36, reportInfo,appKey, appKey, appId18,placementId,
                            adConfig,"1", extraId);
                } ;

                // Sent on every click, unlike the guarded report above.
                reportCaMonitor(AdPlatform.KUAISHOU, slotId);
                if (adCallback != null && adCallback.getListener() != null) {
                    adCallback.getListener().onAdClick();
                }
                // The request id is reportInfo.requestId unless adConfig.loaded, in which case the
                // loaded source tag is used; the other callbacks make the same choice with a tag
                // per stage.
                String reqId = reportInfo.requestId;
                if (adConfig.loaded) reqId = AdGlobalState.loadedSourceTag;
                AdReporter.getInstance().reportEvent(8, 1, 0, slotId16,
                        sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,
                        "", adData36, reportInfo,reqId, appKey, appId18,placementId,
                        adConfig,"1", extraId);
            }

            @Override
            public void onAdShowError(int errorCode, String errorMsg) {
                // A show error reaches the listener as onAdTimeOver, not as onAdError.
                if (adCallback != null && adCallback.getListener() != null) {
                    adCallback.getListener().onAdTimeOver();
                }
                // The stored ad and the showing flag are cleared only when an ad is stored.
                if (AdGlobalState.currentKsSplashAd != null) {
                    AdGlobalState.currentKsSplashAd = null;
                    AdGlobalState.splashShowing = false;
                }
                String reqId = reportInfo.requestId;
                if (adConfig.loaded) reqId = AdGlobalState.errorSourceTag;
                AdReporter.getInstance().reportEvent(7, 3, 2, slotId16,
                        sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,
                        "", adData36, reportInfo,reqId, appKey, appId18,placementId,
                        adConfig,"1", extraId);
            }

            @Override
            public void onAdShowStart() {
                // The failure flag is cleared and splashState is 1 while the listener and monitor
                // run, then 3 after reportAdEvent.
                AdGlobalState.splashLoadFailed = false;
                AdGlobalState.splashState = 1;
                reportPaMonitor(AdPlatform.KUAISHOU, slotId);

                if (adCallback != null && adCallback.getListener() != null) {
                    adCallback.getListener().onAdShow();
                };
                reportAdEvent(1,"");
                AdGlobalState.splashState = 3;
                //上报展示次数
                AdGlobalState.reportSdkShow(AdGlobalState.currentAppId, "快手", AdGlobalState.currentSlotId, placementId);
                if (!clicked) {
                    clicked = true;
                    AdReporter.getInstance().reportEvent(7, 1, 0, slotId16,
                            sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,
                            "", adData36, reportInfo,appKey, appKey, appId18,placementId,
                            adConfig,"1", extraId);
                };

                // 上报 ECPM
                if(!AdGlobalState.currentEcpm.isEmpty()){
                    // Example: a load with ECPM 1234 stored "1234", which parses to 1234 > 0, is
                    // reported once and then cleared to "", so a second show start skips this
                    // block. A stored "0" fails the check and stays.
                    if(Float.parseFloat(AdGlobalState.currentEcpm) > 0){
                        Log.e("ADallianceBidLog", "示例广告 sdk_adid___ 上报 7 5 0");
                        AdReporter.getInstance().reportEcpmEvent(7, 5, 0, AdGlobalState.currentSlotId,
                                sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,
                                "", adData36, reportInfo,AdGlobalState.currentAppId, AdGlobalState.currentAppId, appId18,placementId,
                                AdGlobalState.currentEcpm,adConfig,"1");

                                AdGlobalState.currentEcpm = "";
                    }
                }
            }

            @Override
            public void onAdShowEnd() {
                if (AdGlobalState.currentKsSplashAd != null) {
                    AdGlobalState.currentKsSplashAd = null;
                    AdGlobalState.splashShowing = false;
                }
                // splashShowing is reset even when currentKsSplashAd is already null, so a later
                // showAd call is allowed again.
                AdGlobalState.splashShowing = false;
                // The end of display reaches the listener as onAdTimeOver, the same as a show
                // error.
                if (adCallback != null && adCallback.getListener() != null) {
                    adCallback.getListener().onAdTimeOver();
                };
            }

            // Download tip dialog events are ignored.
            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onSkippedAd() {
                if (!clicked) {
                    clicked = true;
                    AdReporter.getInstance().reportEvent(7, 1, 0, slotId16,
                            sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,
                            "", adData36, reportInfo,appKey, appKey, appId18,placementId,
                            adConfig,"1", extraId);
                } ;

                // A skip releases the stored ad and the showing flag like a show end, then
                // notifies onAdSkip and sends its own report.
                if (AdGlobalState.currentKsSplashAd != null) {
                    AdGlobalState.currentKsSplashAd = null;
                    AdGlobalState.splashShowing = false;
                }
                AdGlobalState.splashShowing = false;
                if (adCallback != null && adCallback.getListener() != null) {
                    adCallback.getListener().onAdSkip();
                };

                String reqId = reportInfo.requestId;
                if (adConfig.loaded) reqId = AdGlobalState.loadedSourceTag;
                // The third code 1 sets this skip report apart from the click report, which sends
                // 8,1,0.
                AdReporter.getInstance().reportEvent(8, 1, 1, slotId16,
                        sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,
                        "", adData36, reportInfo,reqId, appKey, appId18,placementId,
                        adConfig,"1", extraId);
            }
        });
        // A finishing activity gets no view and none of the reports below.
        if (!activity.isFinishing()) {
            try {
                // The container is cleared first so the ad view is its only child, sized to fill
                // it.
                container.removeAllViews();
                adView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(adView);
            } catch (Exception e) {

            }
            // Both time fields carry startTime from loadSplashAd; these reports are sent even if
            // attaching the view threw.
            AdReporter.getInstance().reportSplashLoad(1, slotId16,sdkType,thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData36, reportInfo
                        , 0,appKey, appKey, appId18,placementId,
                    adConfig,"1", extraId);
            // This report passes the inherited slotId, where the others pass slotId16.
            AdReporter.getInstance().reportEvent(7, 0, 0, slotId,
                    sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,
                    "", adData36, reportInfo,appKey, appKey, appId18,placementId,
                    adConfig,"1", extraId);
        }
    }
    /**
     * Shows the ad stored in AdGlobalState.currentKsSplashAd by the last successful load, in
     * adContainer on activity.
     */
    public void showAd(String localAdNumber, ViewGroup adContainer, String jump, String localAdNumber1, SAAllianceAdData adData, Activity activity) {

        // Returns without showing while an earlier show is still open.
        if (AdGlobalState.splashShowing) {
            return;
        }
        // The flag is set before showing and is reset if showSplashAd throws; otherwise showAd
        // returns early on every later call until a show-end, skip or error callback resets it.
        AdGlobalState.splashShowing = true;
        try {

            // If no ad is stored, the first call on the null ad throws inside showSplashAd, and
            // the catch below reopens the flag.
            showSplashAd(AdGlobalState.currentKsSplashAd,activity, adContainer);
        } catch (Exception e) {
            AdGlobalState.splashShowing = false;
        }
    }
    /**
     * Requests one splash ad. The listener stores a success in AdGlobalState for showAd, or counts
     * a failure toward the fallback and cancel limits.
     */
    public void loadSplashAd(ViewGroup container){
        String reqId = reportInfo.requestId;
        if (adConfig.loaded) reqId = AdGlobalState.requestSourceTag;
        // startTime is the base for each loadTime below and for the timestamps in showSplashAd.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportTimedEvent(0, slotId16,sdkType, thirdPosId, String.valueOf(startTime),
                "", "", adData36, reportInfo,0, reqId,
                appKey, appId18,placementId,
                adConfig,"1", extraId);

        // slotId16 must be a decimal long; otherwise NumberFormatException leaves loadSplashAd and
        // the constructor before any request is made.
        long posId = Long.parseLong(slotId16);
        // With no load manager, the tracker is cancelled only when adConfig is not loaded, and
        // nothing is reported beyond the request event above.
        if (KsAdSDK.getLoadManager() == null) {
            if (tracker != null && !adConfig.loaded) {
                tracker.onCancel();
            }
            return;
        }
        // 创建 KsScene 对象
        KsScene scene = new KsScene.Builder(posId)
                .needShowMiniWindow(false) // 不展示 MiniWindow
                .build();

// 请求开屏广告

        if (KsAdSDK.getLoadManager() != null){
            // 实现回调
            KsLoadManager.SplashScreenAdListener adListener = new KsLoadManager.SplashScreenAdListener(){

                // Clears any stored ad and marks the load failed, so a later showAd has nothing to
                // show.
                public  void onError(int code, String msg){
                    AdGlobalState.currentKsSplashAd = null;
                    Log.e("ADallianceLog", "快手广告 " + msg + code);
                    AdGlobalState.splashLoadFailed = true;
                    // Without adConfig.loaded, one error cancels the tracker at once; with it,
                    // cancelling waits until noAdCount reaches noAdLimit below.
                    if (tracker != null && !adConfig.loaded) {
                        tracker.onCancel();
                    }
                    try {
                        // Counts toward the fallback limit; exceptions from the counter or from
                        // onFallback are dropped so the reporting below still runs.
                        AdGlobalState.errorCount = AdGlobalState.errorCount + 1;
                        if (AdGlobalState.errorCount >= AdGlobalState.errorLimit) {
                            AdGlobalState.current.onFallback(1);
                        }
                    } catch (Exception e) {

                    }
                    if (adCallback != null && adCallback.getListener() != null) {
                        adCallback.getListener().onAdError(code);
                    }
                    if (tracker != null && adConfig.loaded) {
                        AdGlobalState.noAdCount = AdGlobalState.noAdCount + 1;
                        // Example: with noAdLimit 3, the third error under adConfig.loaded cancels
                        // the tracker, and each later error cancels again because the count keeps
                        // rising.
                        if (AdGlobalState.noAdCount >= AdGlobalState.noAdLimit) {
                            tracker.onCancel();
                        }
                    }
                    String reqId = reportInfo.requestId;
                    if (adConfig.loaded) reqId = AdGlobalState.loadedSourceTag;
                    long endTime = System.currentTimeMillis();
                    // loadTime is milliseconds since loadSplashAd set startTime; for example,
                    // start 1000 and end 1450 give 450.
                    long loadTime = endTime - startTime;
                    AdReporter.getInstance().reportTimedEvent(1, slotId16,sdkType, thirdPosId, String.valueOf(endTime),
                            String.valueOf(loadTime), String.valueOf(code), adData36, reportInfo,2, reqId, appKey,
                            appId18,placementId,
                            adConfig,"1", extraId);
                };
                // The request count is ignored.
                public  void onRequestResult(int adNumber){
                };
                public  void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd){
                    KsSplashScreenAd ksSplashScreenAd1 = ksSplashScreenAd;
                    // A fresh callback for each loaded ad; the show callbacks reach a listener
                    // only after this runs.
                    adCallback = new SplashAdCallback();
                    onAllAdLoad(adCallback);
                    String reqId = reportInfo.requestId;
                    if (adConfig.loaded) reqId = AdGlobalState.loadedSourceTag;

                    AdGlobalState.splashState = 3;
                    // showAd reads this slot later, so a newer load replaces the ad that would be
                    // shown.
                    AdGlobalState.currentKsSplashAd = ksSplashScreenAd1;
                    AdGlobalState.currentPosId = slotId;
                    long endTime = System.currentTimeMillis();
                    long loadTime = endTime - startTime;
                    // ECPM is kept both as a string, for the one-time report in onAdShowStart, and
                    // as an int in bidEcpm.
                    AdGlobalState.currentEcpm = ksSplashScreenAd1.getECPM() + "";
                    bidEcpm = ksSplashScreenAd1.getECPM();
                    // The bid report below sends ECPM divided by 100 as a float string; for
                    // example, 1234 becomes "12.34".
                    Log.e("ADallianceLog", "快手  ECPM:   " + AdGlobalState.currentEcpm);
                    // 上报出价
                    AdReporter.getInstance().reportBid(3, slotId, sdkType,thirdPosId,
                            String.valueOf(startTime), String.valueOf(startTime),"", 0, appKey,
                            appId18,placementId,((float) ksSplashScreenAd1.getECPM()/100) + "", "1");

                    AdReporter.getInstance().reportTimedEvent(1, slotId16,sdkType, thirdPosId, String.valueOf(endTime),
                            String.valueOf(loadTime), "", adData36, reportInfo,0, reqId, appKey,
                            appId18,placementId,
                            adConfig,"1", extraId);
                    try {
                        // A successful load also increments errorCount, so successes and failures
                        // together count toward onFallback(1).
                        AdGlobalState.errorCount = AdGlobalState.errorCount + 1;
                        if (AdGlobalState.errorCount >= AdGlobalState.errorLimit) {
                            AdGlobalState.current.onFallback(1);
                        }
                    } catch (Exception e) {
                    }
                };
            };
            // Results arrive only through adListener, which updates the shared state above.
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, adListener);
        };
    }
}
