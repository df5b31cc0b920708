/*
 * Fetches a GDT splash ad for bidding without showing it, keeps the fetched SplashAD in static
 * fields so a later static call can show it, and passes the SDK's callbacks on to listeners and to
 * AdReporter. The constructor copies its arguments into static fields, initializes the GDT SDK and
 * calls loadAd, which reports a load event and calls fetchAdOnly with this object as the
 * SplashADListener. When onADLoaded or onNoAD runs, the shared bid counter in AdGlobalState goes
 * up, and the bid is marked finished once the counter reaches its limit; a loaded ad is also
 * published as AdGlobalState.cachedGdtSplashAd. showCachedAd calls showAd on the static splashAd,
 * so it needs a fetch to have succeeded first. Because the ad and its request values are static, a
 * newer instance overwrites what showCachedAd and the callbacks of older instances read.
 */
package com.seldenix.ssp.ad.splash;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
import com.seldenix.ssp.ad.api.splash.SplashListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.core.SdkManager;
import com.seldenix.ssp.ad.utils.AdLog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

public class GdtSplashBidding extends SplashAdBase implements SplashADListener {
    /**
     * These request values are static, so every instance and showCachedAd share them, and each
     * constructor call overwrites them.
     */
    public static String appId16;
    public static String channelId;
    public static String slotId15;
    public static String requestTag;
    public static String extraParam;
    private static SAAllianceAdData adData;
    /**
     * Static so that the static showCachedAd can reach the ad fetched by the latest constructor
     * call.
     */
    private static SplashAD splashAd;
    /**
     * Created in loadAd and handed to onAllAdLoad; its listener receives the click, skip and
     * time-over calls.
     */
    private SplashAdHolder adHolder = null;
    // Remaining countdown time last reported by onADTick
    private long tickTime = -1L;
    /**
     * The loaded flag of these macros decides the report source in every callback.
     */
    AdMacros params;
    /**
     * requestId is the default report source, and the ready flag is set in onADLoaded.
     */
    AdStatus bidInfo;

    /**
     * The fetch starts inside the constructor, so SDK callbacks can arrive any time after
     * construction; thirdPosId gets a fresh value from AdUtils.generateId for each request.
     */
    public GdtSplashBidding(WeakReference<Activity> activityRef, String appId, String posId, String tag, String extra, ViewGroup container, int timeout, AdMacros adParams, SAAllianceAdData data, AdStatus status, AdStrategyConfig config, Listener adListener, String thirdId) {
        super(activityRef, appId, posId, tag, extra, AdPlatform.gdt, container, timeout, adParams, data, status, config, adListener, thirdId, null);
        this.params = adParams;
        // Sent as the channel id in every report from this class.
        channelId = "10003";
        this.bidInfo = status;
        appId16 = appId;
        slotId15 = posId;
        requestTag = tag;
        extraParam = extra;
        adData = data;
        thirdPosId = AdUtils.generateId();
        SdkManager.initGdt();
        loadAd(this.params);
    }

    /**
     * With null macros the tracker's onCancel is called and nothing is fetched or reported.
     */
    private void loadAd(AdMacros adParams) {
        AdLog.debug(this, "load gdt splash ad, params: " + adParams + "; third pos id: " + slotId + "; time out: " + timeoutMillis2);
        if (adParams == null) {
            Listener cancelListener = this.tracker;
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            return;
        }
        // Reports use the bid's requestId as their source unless the macros are marked loaded, in
        // which case AdGlobalState.defaultSource is used; each callback repeats this choice.
        String source = bidInfo.requestId;
        if (adParams.loaded) {
            source = AdGlobalState.defaultSource;
        }
        // Base for the load duration that onADLoaded computes.
        startTime = System.currentTimeMillis();
        AdReporter.instance().reportLoadEvent(0, appId16, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData, bidInfo, 0, source, slotId15, channelId, requestTag, adParams, "1", extraParam);
        AdReporter.instance().reportSplashState(2, appId16, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", 0, slotId15, channelId, requestTag, "", "1");
        // fetchAdOnly loads without displaying; the SplashAD is kept in the static field so that
        // showCachedAd can display it later.
        adHolder = new SplashAdHolder();
        (splashAd = new SplashAD(activityRef.get(), slotId, this, timeoutMillis2)).fetchAdOnly();
    }

    /**
     * Clears the container and shows the static splashAd in it. The exposure event is reported
     * after the try block whether or not showAd threw.
     */
    public static void showCachedAd(String appId, ViewGroup container, String sdkType, String thirdPosId, SAAllianceAdData data, AdMacros adParams, AdStatus status) {
        Log.e("ADallianceLog", "\u76f4\u63a5\u6d88\u8017GDT bidding\u7f13\u5b58\u5e7f\u544a");
        // The showing flag is set before the show is tried and is cleared again in onADDismissed,
        // or at once if the show throws.
        AdGlobalState.splashShowing = true;
        System.currentTimeMillis();
        String source = status.requestId;
        if (adParams.loaded) {
            source = AdGlobalState.defaultSource;
        }
        // Views left in the container are removed before the ad is placed in it.
        container.removeAllViews();
        try {
            splashAd.showAd(container);
            // Recorded only when showAd returned without throwing.
            AdGlobalState.recordShow(1, 1);
        } catch (Exception e) {
            e.printStackTrace();
            AdGlobalState.splashShowing = false;
        }
        AdReporter.instance().reportSplashEvent(7, 0, 0, appId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", data, status, source, slotId15, channelId, requestTag, adParams, "1", extraParam);
    }

    /**
     * Calls the holder's listener only when both the holder and its listener are set, then reports
     * a click event with the same source choice as loadAd.
     */
    @Override
    public void onADClicked() {
        AbstractSplashAd holder = this.adHolder;
        AdLog.debug(this, "gdt splash ad click, ad view: " + this.adHolder + "; listener: " + (holder != null ? holder.getListener() : null));
        reportCaMonitor(AdPlatform.gdt, slotId);
        AbstractSplashAd clickHolder = this.adHolder;
        if (clickHolder != null && clickHolder.getListener() != null) {
            this.adHolder.getListener().onAdClick();
        }
        String str = bidInfo.requestId;
        if (params.loaded) {
            str = AdGlobalState.defaultSource;
        }
        AdReporter.instance().reportSplashEvent(8, 1, 0, appId16, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, bidInfo, str, slotId15, channelId, requestTag, params, "1", extraParam);
    }

    /**
     * Clears the cached GDT ad and the showing flag, then picks the listener call from the last
     * tick time and the shared skipFlag. For example, a dismissal with 2000 ms left takes the
     * first branch, calls onAdSkip and sends a report; one with 300 ms left while skipFlag is set
     * calls onAdTimeOver.
     */
    @Override
    public void onADDismissed() {
        SplashAD cachedAd = AdGlobalState.cachedGdtSplashAd;
        SplashListener emptyListener = null;
        if (cachedAd != null) {
            AdGlobalState.cachedGdtSplashAd = null;
            AdGlobalState.splashShowing = false;
        }
        AdGlobalState.splashShowing = false;
        AdLog.debug(this, "gdt splash ad dismiss, tick time: " + tickTime);
        AbstractSplashAd holder = this.adHolder;
        AdLog.debug(this, "gdt splash ad dismiss, ad view: " + this.adHolder + "; listener: " + (holder != null ? holder.getListener() : emptyListener));
        // tickTime stays -1 if onADTick never ran, so such a dismissal takes one of the two lower
        // branches.
        if (tickTime >= 500L) {
            // Both inner branches call onAdSkip; skipFlag is flipped either way.
            if (AdGlobalState.skipFlag) {
                if (!(this.adHolder == null || this.adHolder.getListener() == null)) {
                    this.adHolder.getListener().onAdSkip();
                }
                AdGlobalState.skipFlag = false;
            } else {
                if (!(this.adHolder == null || this.adHolder.getListener() == null)) {
                    this.adHolder.getListener().onAdSkip();
                }
                AdGlobalState.skipFlag = true;
            }
            String str = bidInfo.requestId;
            if (params.loaded) {
                str = AdGlobalState.defaultSource;
            }
            AdReporter.instance().reportSplashEvent(8, 1, 2, appId16, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, bidInfo, str, slotId15, channelId, requestTag, params, "1", extraParam);
        } else if (AdGlobalState.skipFlag) {
            if (!(this.adHolder == null || this.adHolder.getListener() == null)) {
                this.adHolder.getListener().onAdTimeOver();
            }
        } else {
            if (!(this.adHolder == null || this.adHolder.getListener() == null)) {
                this.adHolder.getListener().onAdSkip();
            }
            AdGlobalState.skipFlag = true;
        }
    }

    /**
     * The cached ad is dropped because it is now on screen. The listener notified is the one on
     * AdGlobalState.currentSplashAd, not this instance's holder.
     */
    @Override
    public void onADExposure() {
        if (AdGlobalState.cachedGdtSplashAd != null) {
            AdGlobalState.cachedGdtSplashAd = null;
        }
        AbstractSplashAd currentAd = AdGlobalState.currentSplashAd;
        if (currentAd != null && currentAd.getListener() != null) {
            AdGlobalState.currentSplashAd.getListener().onAdShow();
        }
        AdLog.debug(this, "gdt splash ad exposure...");
        reportPaMonitor(AdPlatform.gdt, slotId);
        String str = bidInfo.requestId;
        if (params.loaded) {
            str = AdGlobalState.defaultSource;
        }
        AdReporter.instance().reportSplashEvent(7, 1, 0, appId16, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, bidInfo, str, slotId15, channelId, requestTag, params, "1", extraParam);
        // ecpmValue comes from onADLoaded, or is "-1" after onNoAD; the eCPM report goes out only
        // for a positive price and then the value is emptied, so a later exposure does not send it
        // again. parseFloat throws on text that is not a number.
        if (!AdGlobalState.ecpmValue.isEmpty() && Float.parseFloat(AdGlobalState.ecpmValue) > 0.0f) {
            AdReporter.instance().reportEcpmEvent(7, 5, 0, appId16, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, bidInfo, slotId15, slotId15, channelId, requestTag, AdGlobalState.ecpmValue, params, "1");
            AdGlobalState.ecpmValue = "";
        }
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.e("ADallianceLog", "GDT eCPMLevel = " + splashAd.getECPMLevel() + ", ECPM: " + splashAd.getECPM() + ", testExtraInfo:" + splashAd.getExtraInfo().get("mp") + ", request_id:" + splashAd.getExtraInfo().get("request_id"));
        long now = System.currentTimeMillis();
        // Load duration in milliseconds, for example a start at 1000 and a load at 1850 give 850.
        long loadTime = now - this.startTime;
        AdReporter.instance().reportLoadEvent(1, appId16, sdkType, thirdPosId, String.valueOf(now), String.valueOf(loadTime), "", adData, bidInfo, 0, slotId15, slotId15, channelId, requestTag, params, "1", extraParam);
        AdReporter.instance().reportBidEvent(1, appId16, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, bidInfo, 0, slotId15, slotId15, channelId, requestTag, params, "1", extraParam);

        // adCount is shared by the bidders and is raised before the check, so with a limit of 2
        // the second answer calls notifyBidFinished. Exceptions are swallowed so that the ad is
        // still cached below.
        try {
            AdGlobalState.ecpmValue = "" + splashAd.getECPM();
            if (++AdGlobalState.adCount >= AdGlobalState.adCountLimit) {
                AdGlobalState.current.notifyBidFinished(1);
            }
        } catch (Exception e) {
        }

        // onADExposure, onADDismissed and onNoAD clear this shared reference again.
        AdGlobalState.cachedGdtSplashAd = splashAd;
        AdGlobalState.lastSlotId = slotId;
        this.onAllAdLoad(adHolder);
        // The price is cast before it is divided, so the fraction is kept. For example, 1550 / 100
        // gives 15.5.
        AdReporter.instance().reportSplashState(3, slotId, sdkType, thirdPosId, String.valueOf(this.startTime), String.valueOf(this.startTime), "", 0, slotId15, channelId, requestTag, "" + (float) splashAd.getECPM() / 100, "1");
        AdStatus status = bidInfo;
        String mpVal = status.requestId;
        if (params.loaded) {
            mpVal = AdGlobalState.defaultSource;
        }
        if (status != null) {
            // When the bid is already ready and the macros are not marked loaded, the method stops
            // here; otherwise the bid is marked ready.
            if (status.isReady() && !params.loaded) {
                AdLog.debug(this, "gdt splash ad load, splash ad HAD render ...");
                return;
            }
            AdLog.debug(this, "gdt splash ad load, splash ad NOT render ...");
            bidInfo.setReady(true);
        }
    }

    /**
     * Sets the shared splashState to 2 and reports the presentation through reportAdEvent.
     */
    @Override
    public void onADPresent() {
        AdLog.debug(this, "gdt splash ad present...");
        this.reportAdEvent(1, "");
        AdGlobalState.splashState = 2;
        String mpVal = bidInfo.requestId;
        if (this.params.loaded) {
            mpVal = AdGlobalState.defaultSource;
        }
    }

    /**
     * onADDismissed uses this value to tell a skip (500 ms or more left) from the countdown
     * ending.
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        tickTime = millisUntilFinished;
    }

    /**
     * A failed fetch clears the cached ad and stores "-1" as the price, so onADExposure sends no
     * eCPM report. It counts toward adCount the same way a load does and reports splash state 3
     * with result 1 instead of 0.
     */
    @Override
    public void onNoAD(AdError error) {
        AdGlobalState.cachedGdtSplashAd = null;
        Log.e("ADallianceLog", "GDTSplashBidding error  " + error.getErrorMsg() + "   " + error.getErrorCode());
        if (error.getErrorMsg().contains("102006")) {
            Log.e("ADallianceLog", "102006\t\u6ca1\u6709\u5339\u914d\u5230\u5408\u9002\u7684\u5e7f\u544a\u3002\u7981\u6b62\u91cd\u8bd5\uff0c\u5426\u5219\u53ef\u80fd\u89e6\u53d1\u7cfb\u7edf\u7b56\u7565\u5bfc\u81f4\u6d41\u91cf\u6536\u76ca\u4e0b\u964d");
        }
        error.getErrorCode();
        Integer.parseInt("6000");
        try {
            AdGlobalState.ecpmValue = "-1";
            if (++AdGlobalState.adCount >= AdGlobalState.adCountLimit) {
                AdGlobalState.current.notifyBidFinished(1);
            }
        } catch (Exception e) {
        }
        AdReporter.instance().reportSplashState(3, slotId, sdkType, thirdPosId, String.valueOf(this.startTime), String.valueOf(this.startTime), "", 1, slotId15, channelId, requestTag, "", "1");
    }
}
