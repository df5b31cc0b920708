/*
 * Wraps one splash request made through the com.qq.e SplashAD SDK in the SplashAdBase flow. The
 * constructor registers the instance, initialises the SDK and starts a fetch that does not show
 * anything yet. From then on the SDK drives the work through the SplashADListener callbacks, which
 * forward events to the listener in listenerHolder, complete or cancel the tracker, and send
 * request, render and event reports through AdReporter. A loaded ad is either shown in the
 * container at once or kept by cacheAd so showCached can show it later. Coordination with other
 * splash loaders runs through static AdGlobalState fields such as splashShowing, lastLoadFailed,
 * skipFlag and the cache counters.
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
import com.seldenix.ssp.ad.utils.AdLog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

public class GdtSplashAd extends SplashAdBase implements SplashADListener {
    /**
     * The static sourceCode field is shared by every instance, so each new GdtSplashAd overwrites
     * the value set by the previous one.
     */
    private SAAllianceAdData splashAdData;
    private SplashAD splashAd = null;
    private SplashAdHolder listenerHolder = null;
    /**
     * Last millisUntilFinished passed to onADTick, or -1 if no tick arrived; onADDismissed reads
     * it to choose between the skip and time-over paths.
     */
    private long tickTime = -1;
    public static String sourceCode;
    AdStatus adStatus;
    public String posCode;

    public String gdtPosId;
    public String appId;
    public double ecpm;
    public String thirdPosSign;
    public boolean preloaded = false;
    /**
     * Copy of thirdPosSign taken by cacheAd; showCached restores thirdPosSign from it before
     * reporting the cached ad.
     */
    public String pendingPosId;
    AdMacros adParams;

    public GdtSplashAd(WeakReference<Activity> activityRef, final String thirdPosId, String posCode, String appId, String thirdPosSign, ViewGroup container, int timeoutMillis, AdMacros adParams, SAAllianceAdData adData, AdStatus adStatus, AdStrategyConfig mAdStrategyConfig, Listener tracker, String sourceCode, Double ecpm) {
        super(activityRef, thirdPosId, posCode, appId, thirdPosSign, AdPlatform.GDT, container, timeoutMillis, adParams, adData, adStatus, mAdStrategyConfig, tracker,sourceCode, ecpm);
        this.adParams = adParams;
        this.adStatus = adStatus;
        // A fixed code is stored here, so the sourceCode constructor argument reaches only the
        // superclass.
        this.sourceCode = "10003";
        this.gdtPosId = thirdPosId;
        this.posCode = posCode;
        this.appId = appId;
        this.thirdPosSign = thirdPosSign;
        this.ecpm = ecpm;
        splashAdData = adData;
        // The incoming thirdPosId was already kept in gdtPosId, so the inherited thirdPosId field
        // now holds a fresh request id that every later report sends.
        this.thirdPosId = AdUtils.newRequestId();
        // The SDK is initialised before loadAd builds the SplashAD, and the instance is registered
        // before any callback can fire.
        SdkManager.initGdt();
        SplashAdRegistry.getCacheList("gdtSplash").add(GdtSplashAd.this);
        // Runs last so all fields the callbacks read are already assigned.
        loadAd(this.adParams);
    }

    private void loadAd(AdMacros adParams) {
        AdLog.debug(this, "load gdt splash ad, params: " + adParams + "; third pos id: " + gdtPosId + "; time out: " + timeoutMillis);
        // With no params no SplashAD is created, so none of this object's SDK callbacks can run;
        // the tracker is cancelled so the caller does not wait for them.
        if (null == adParams) {
            if (null != tracker) {
                tracker.onCancel();
            }
            return;
        }
        String adRequestId = adStatus.requestId;
        if(adParams.loaded) {
            adRequestId = AdGlobalState.cachedPosCode;
        }
        // startTime is the base for the latency that onADLoaded, onNoAD and cacheAd compute as end
        // time minus startTime.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportRequest(0, gdtPosId, sdkType, thirdPosId, String.valueOf(startTime), "", "", splashAdData, adStatus, 0, posCode, posCode, sourceCode, appId, this.adParams, "1", this.thirdPosSign);
        listenerHolder = new SplashAdHolder();
        splashAd = new SplashAD(activityRef.get(), gdtPosId, this, timeoutMillis);
        // Only fetches; the ad is shown later by showAd in onADLoaded, showSplash or showCached.
        splashAd.fetchAdOnly();
    }

    @Override
    public void onADClicked() {
        AdLog.debug(this, "gdt splash ad click, ad view: " + listenerHolder + "; listener: " + ((null != listenerHolder) ? listenerHolder.getListener() : null));
        reportCaMonitor(AdPlatform.GDT, gdtPosId);
        if (null != listenerHolder && null != listenerHolder.getListener()) {
            listenerHolder.getListener().onAdClick();
        }
        String adRequestId = adStatus.requestId;
        if(adParams.loaded) {
            adRequestId = AdGlobalState.cachedPosCode;
        }
        // Click report: event type 8 with values 1 and 0, sent after the listener is told.
        AdReporter.getInstance().reportEvent(8, 1, 0, gdtPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", splashAdData, adStatus, posCode, posCode, sourceCode, appId, this.adParams, "1", thirdPosSign);
    }

    @Override
    public void onADDismissed() {
        // skipFlag is left alone here; it is read and toggled below.
        if (AdGlobalState.cachedGdtSplashAd != null) {
            AdGlobalState.cachedGdtSplashAd = null;
            AdGlobalState.splashShowing = false;
        }
        setLoaded(false);
        AdGlobalState.splashShowing = false;
        AdLog.debug(this, "gdt splash ad dismiss, tick time: " + tickTime);
        AdLog.debug(this, "gdt splash ad dismiss, ad view: " + listenerHolder + "; listener: " + ((null != listenerHolder) ? listenerHolder.getListener() : null));
        // A last tick of 500 ms or more means the user left early. Either way onAdSkip is called
        // and skipFlag is inverted, and only this path sends the type 8 report with value 2.
        if (tickTime >= 500) {
            if (AdGlobalState.skipFlag) {
                if (null != listenerHolder && null != listenerHolder.getListener()) {
                    listenerHolder.getListener().onAdSkip();
                }
                AdGlobalState.skipFlag = false;
            } else {
                if (null != listenerHolder && null != listenerHolder.getListener()) {
                    listenerHolder.getListener().onAdSkip();
                }
                AdGlobalState.skipFlag = true;
            }
            AdReporter.getInstance().reportEvent(8, 1, 2, gdtPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", splashAdData, adStatus, posCode, posCode, sourceCode, appId, this.adParams, "1", thirdPosSign);
        } else {
            // Under 500 ms, or -1 when no tick arrived. If skipFlag is set, the ad counts as run
            // out (onAdTimeOver) and the flag stays set. Otherwise onAdSkip is sent and the flag
            // is set, so a second dismissal with a short tick reports time-over.
            if (AdGlobalState.skipFlag) {
                if (null != listenerHolder && null != listenerHolder.getListener()) {
                    listenerHolder.getListener().onAdTimeOver();
                }
            } else {
                if (null != listenerHolder && null != listenerHolder.getListener()) {
                    listenerHolder.getListener().onAdSkip();
                }
                AdGlobalState.skipFlag = true;
            }
        }
    }

    @Override
    public void onADExposure() {
        AdLog.debug(this, "gdt splash ad exposure...");
        reportPaMonitor(AdPlatform.GDT, gdtPosId);
        // A successful exposure clears the flag that onNoAD sets, so a later load in onADLoaded no
        // longer treats the last request as failed.
        AdGlobalState.lastLoadFailed = false;
        if (null != listenerHolder && null != listenerHolder.getListener()) {
            listenerHolder.getListener().onAdShow();
        }
        AdReporter.getInstance().reportEvent(7, 1, 0, gdtPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", splashAdData, adStatus, posCode, posCode, sourceCode, appId, this.adParams, "1", thirdPosSign);
    }

    @Override
    public void onADLoaded(long expireTime) {
        AdLog.debug(this, "gdt splash ad load, container: " + container);
        onAllAdLoad(listenerHolder);
        //总延时
        long endTime = System.currentTimeMillis();
        long completeTimeConsuming = endTime - startTime;
        // Success report: stage 1, with the load latency and no error code.
        AdReporter.getInstance().reportRequest(1, gdtPosId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(completeTimeConsuming), "", splashAdData, adStatus, 0, posCode, posCode, sourceCode, appId, this.adParams, "1", thirdPosSign);
        AdReporter.getInstance().reportRender(1, gdtPosId, sdkType, thirdPosId,  String.valueOf(startTime),  String.valueOf(startTime), "", splashAdData, this.adStatus, 0, posCode, posCode, sourceCode, appId, adParams, "1", thirdPosSign);
        String creqid = splashAdData.getCrequestid();
        long loadTime = System.currentTimeMillis();
        AdUtils.recordLoaded(creqid);
        boolean splashHadRender = false;
        if (null != adStatus) {
            splashHadRender = adStatus.isReady();
            // Another loader already rendered, and this was not a preload, so this ad is dropped.
            // Reports above were already sent, but the tracker is not completed.
            if (splashHadRender && !adParams.loaded) {
                AdLog.debug(this, "gdt splash ad load, splash ad HAD render ...");
                return;
            } else {
                AdLog.debug(this, "gdt splash ad load, splash ad NOT render ...");
            }
            adStatus.setReady(true);
        }

        if (null != container) {
            // Normal, non-preloaded request: the ad is shown straight away and the show is
            // recorded in AdGlobalState.
            if (null != tracker && !adParams.loaded) {
                String adRequestId = adStatus.requestId;
                if (gdtPosId.equals(AdGlobalState.signPosId)) {
                    String prgSign = AdGlobalState.posSign;
                }
                container.removeAllViews();
                splashAd.showAd(container);
                AdReporter.getInstance().reportEvent(7, 0, 0, gdtPosId, this.thirdPosId, String.valueOf(System.currentTimeMillis()), this.thirdPosId, "", splashAdData, adStatus, posCode, posCode, sourceCode, appId, this.adParams, "1", thirdPosSign);
                AdGlobalState.recordShow(this.posCode, "优量汇", this.gdtPosId, this.appId);
            } else if (!AdGlobalState.splashShowing) {
                setLoaded(true);
                AdGlobalState.cachedThirdPosId = gdtPosId;
                // Worked cases. ecpm 1 always shows. ecpm 0.8 against bidEcpm "0.6" shows. ecpm
                // 0.8 against "1.2" caches, unless lastLoadFailed is set. ecpm 0.3 caches unless
                // lastLoadFailed is set. ecpm 0 with lastLoadFailed false goes to the outer else
                // and shows.
                if (ecpm > 0 || AdGlobalState.lastLoadFailed == true) {
                    if (ecpm != 1) {
                        if (ecpm >= 0.5) {
                            // An empty bidEcpm string counts as a competing bid of 0.
                            double bidEcpm = AdGlobalState.bidEcpm.isEmpty() ? 0 : Double.parseDouble(AdGlobalState.bidEcpm);
                            if (ecpm > bidEcpm) {
                                showSplash(AdGlobalState.cachedThirdPosId, container, sdkType, thirdPosId, splashAdData, activityRef.get());
                                Log.e("ADallianceLog","并行策略：首先展示优量汇广告");
                            } else if (AdGlobalState.lastLoadFailed == true) {
                                showSplash(AdGlobalState.cachedThirdPosId, container, sdkType, thirdPosId, splashAdData, activityRef.get());
                                Log.e("ADallianceLog","并行策略：首先展示优量汇广告");
                            } else {
                                //并行逻辑
                                cacheAd();
                            }
                        } else {
                            if (AdGlobalState.lastLoadFailed == true) {
                                showSplash(AdGlobalState.cachedThirdPosId, container, sdkType, thirdPosId, splashAdData, activityRef.get());
                                Log.e("ADallianceLog","并行策略：首先展示优量汇广告");
                            } else {
                                //并行逻辑
                                cacheAd();
                            }
                        }
                    } else {
                        showSplash(AdGlobalState.cachedThirdPosId, container, sdkType, thirdPosId, splashAdData, activityRef.get());
                        Log.e("ADallianceLog","并行策略：首先展示优量汇广告");
                    }
                } else {
                    //并行逻辑
                    showSplash(AdGlobalState.cachedThirdPosId, container, sdkType, thirdPosId, splashAdData, activityRef.get());
                    Log.e("ADallianceLog","并行策略：首先展示优量汇广告");
                }
            } else {
                // A splash is already on screen, so this ad can only be cached.
                cacheAd();
            }
        }
        // Only non-preloaded requests complete the tracker, and the early return above skips this
        // call.
        if (null != tracker && !adParams.loaded) {
            tracker.onComplete();
        }
    }

    @Override
    public void onADPresent() {
        AdLog.debug(this, "gdt splash ad present...");
        reportAdEvent(1, "");
        AdGlobalState.splashState = 2;
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        tickTime = millisUntilFinished;
    }

    @Override
    public void onNoAD(AdError adError) {
        // Lets the next loaded ad in onADLoaded show instead of being cached.
        AdGlobalState.lastLoadFailed = true;
        if (null != tracker) {
            if (!adParams.loaded) {
                tracker.onCancel();
            }
        }
        // Preloaded requests count failures globally and cancel the tracker once failCount reaches
        // maxFailCount. Non-preloaded requests were cancelled just above.
        if (adParams.loaded == true) {
            AdGlobalState.failCount++;
            if (AdGlobalState.failCount >= AdGlobalState.maxFailCount && null != tracker) {
                tracker.onCancel();
            }
        }
        if (null != listenerHolder && null != listenerHolder.getListener()) {
            listenerHolder.getListener().onAdError(adError.getErrorCode());
        }

        long endTime = System.currentTimeMillis();
        long completeTimeConsuming = endTime - startTime;
        // Defaults stay in place when adError is null.
        int errorCode = -1;
        String errorMsg = "";
        if (null != adError) {
            errorCode = adError.getErrorCode();
            errorMsg = adError.getErrorMsg();
            Log.e("ADallianceLog","优量汇广告 "+ errorMsg+errorCode);
            switch (adError.getErrorCode()) {
                case 4004:
            }
        }
        AdLog.debug(this, "gdt splash ad no ad, error code: " + errorCode + "; error message: " + errorMsg);

        // Error 5011 is passed on through reportAdEvent with result 2 instead of being reported as
        // a failed request.
        if (errorCode == 5011) {
            reportAdEvent(2, String.valueOf(errorCode));
        } else {
            String adRequestId = adStatus.requestId;
            if(adParams.loaded) {
                adRequestId = AdGlobalState.cachedPosCode;
            }
            // Failure report: stage 1 with the error code, status 2 and the elapsed time.
            AdReporter.getInstance().reportRequest(1, gdtPosId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(completeTimeConsuming), String.valueOf(errorCode), splashAdData, adStatus, 2, posCode, posCode, sourceCode, appId, this.adParams, "1", thirdPosSign);
        }
    }

    /**
     * Shows an ad that cacheAd stored earlier. The first argument replaces gdtPosId, and posCode
     * and thirdPosSign are taken back from the values cacheAd saved, so the reports below carry
     * the cached request's ids.
     */
    public void showCached(String adPlatform, ViewGroup container, String thirdPlatform,
                  String thirdPosId, SAAllianceAdData adData, Activity activity) {
        this.gdtPosId = adPlatform;
        this.posCode = AdGlobalState.cachedPosCode;
        this.thirdPosSign = this.pendingPosId;
        if (container != null) {
            container.removeAllViews();
            splashAd.showAd(container);
        }
        AdReporter.getInstance().reportEvent(7, 0, 0, adPlatform, thirdPlatform, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adStatus, posCode, posCode, sourceCode, appId, this.adParams, "1", this.thirdPosSign);
        AdReporter.getInstance().reportRender(1, this.gdtPosId, thirdPlatform, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adStatus, 0, this.posCode, this.posCode, this.sourceCode, this.appId, this.adParams, "1", thirdPosSign);
        // After the show and render reports, a second type 7 event is sent with value 7 to mark
        // the display as coming from the cache.
        AdReporter.getInstance().reportEvent(7, 7, 0, adPlatform, thirdPlatform, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adStatus, posCode, posCode, sourceCode, appId, this.adParams, "1", this.thirdPosSign);
    }

    /**
     * Stores this loaded ad for later display, within a global limit.
     */
    public void cacheAd() {
        long endTime = System.currentTimeMillis();
        long completeTimeConsuming = endTime - startTime;
        // The check is "<=", so with maxCacheCount 2 the counts 0, 1 and 2 are accepted and a
        // fourth attempt is refused. That allows maxCacheCount plus one entries.
        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
            AdGlobalState.cacheCount = AdGlobalState.cacheCount + 1;
            setLoaded(true);
            AdGlobalState.cachedThirdPosId = this.gdtPosId;
            AdGlobalState.cachedPosCode = this.posCode;
            this.pendingPosId = this.thirdPosSign;
            // The cache expires 1,680,000 ms (28 minutes) after this call.
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 1680000L;
            Log.e("ADallianceLog","并行策略：优量汇广告加入缓存");
            // Cached report: stage 2 with the load latency.
            AdReporter.getInstance().reportRequest(2, gdtPosId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(completeTimeConsuming), "", splashAdData, adStatus, 0, posCode, posCode, sourceCode, appId, this.adParams, "1", this.thirdPosSign);
        } else {
            // Cache full: the ad is not kept and only a cache-full report is sent.
            AdReporter.getInstance().reportCacheFull(2, String.valueOf(System.currentTimeMillis()), 1, "1", gdtPosId);
        }
    }

    /**
     * Shows this loaded ad right away. Setting splashShowing makes later loads in onADLoaded go to
     * cacheAd until onADDismissed clears it. The first argument is used only as the id in the
     * report.
     */
    public void showSplash(String adPlatform, ViewGroup container, String thirdPlatform,
                  String thirdPosId, SAAllianceAdData adData, Activity activity) {
        AdGlobalState.splashShowing = true;
        if (container != null) {
            container.removeAllViews();
            splashAd.showAd(container);
        }
        AdReporter.getInstance().reportEvent(7, 0, 0, adPlatform, thirdPlatform, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adStatus, posCode, posCode, sourceCode, appId, this.adParams, "1", thirdPosSign);
    }
}
