/*
 * Requests a splash ad from the OWSplashAd SDK as soon as it is constructed, and reports each
 * stage (load start, ready, fill, show, click, finish, error) through AdReporter. loadAd reports
 * the start and then registers a listener. Its onAdReady either shows the ad straight into the
 * container, or, when the slot is preloaded or no tracker exists, uses ecpm and the shared
 * AdGlobalState flags to choose between showOnewayAd and cacheAd. AdGlobalState is static, so
 * onewayShowing, errorOccurred, finishedOnce, the cached ad slot and the counters are shared by
 * every instance's callbacks. startTime, set in loadAd, is the base for the durations reported
 * later.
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
import com.seldenix.ssp.ad.utils.AdLog;

import java.lang.ref.WeakReference;

import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * Splash ad for AdPlatform.ONEWAY. Construction starts the request, so the SDK callbacks can run
 * after the constructor has returned.
 */
public class SplashAd2 extends SplashAdBase {

    /**
     * Only the fresh-load path in onAdReady and showOnewayAd put the ad into this container;
     * showLoadedAd takes its container as a parameter.
     */
    private final ViewGroup splashContainer;
    /**
     * Null until loadAd creates it, and it stays null when slotConfig is null. showLoadedAd and
     * showOnewayAd dereference it without a check, so call them only after a load has started.
     */
    private OWSplashAd owSplashAd;

    public String placementId;
    public String mediaId;

    public String mediaName;

    public String mediaKey;

    public String adSourceCode;
    /**
     * Read in onAdReady to choose the route. For example, 1, or any value at or below 0 with no
     * recorded error, leads straight to showing.
     */
    public double ecpm = 0;

    /**
     * Passed unchanged to every load, fill and event report for this ad.
     */
    private SAAllianceAdData splashAdData;

    /**
     * Supplies requestId and a ready flag. onAdReady reads the flag and sets it, so it reflects
     * whether a splash has already been rendered for this request.
     */
    AdStatus adRequest;

    /**
     * A null value cancels the load. Its loaded flag selects the preloaded path, which caches or
     * shows by ecpm instead of showing at once.
     */
    AdMacros slotConfig;

    /**
     * Stays null until onAdReady creates it, which is why every later callback checks it and its
     * inner listener before forwarding.
     */
    public SplashListener splashListener = null;

    /**
     * The values here are written into this instance's own fields, which its pending callbacks
     * read.
     */
    public SplashAd2(WeakReference<Activity> activityRef, String placementId, String mediaId, String mediaName, String mediaKey, ViewGroup container, int requestType, AdMacros slotConfig, SAAllianceAdData adData, AdStatus adRequest, AdStrategyConfig canDownloadResult, Listener tracker, String sdkType, Double ecpm) {
        super(activityRef, placementId, mediaId, mediaName, mediaKey, AdPlatform.ONEWAY, container, requestType, slotConfig, adData, adRequest, canDownloadResult, tracker, sdkType, ecpm);
        // Taken from AdUtils rather than from a parameter, and sent with every report.
        this.thirdPosId = AdUtils.getThirdPosId();
        this.placementId = placementId;
        this.mediaId = mediaId;
        this.mediaName = mediaName;
        this.mediaKey = mediaKey;
        this.adRequest = adRequest;
        this.splashContainer = container;
        this.slotConfig = slotConfig;
        // The Double argument is unboxed here, so a null ecpm would throw.
        this.ecpm = ecpm;
        // Fixed source code sent as adSourceCode in every report from this class.
        this.adSourceCode = "10010";
        this.splashAdData = adData;
        // Runs last because its reports and the anonymous listener read every field assigned
        // above.
        loadAd();
    }

    /**
     * Sends the start report, builds the SDK listener, then creates and loads the SDK ad. All
     * later work happens in the listener's callbacks.
     */
    private void loadAd() {
        // Without slot config, the tracker is cancelled and nothing is requested or reported.
        if (slotConfig == null) {

            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }
        String primaryRequestId = adRequest.requestId;
        if (slotConfig.loaded) {
            primaryRequestId = AdGlobalState.requestId;
        }

        // Base time for the durations computed in onAdReady, onAdError and cacheAd.
        this.startTime = System.currentTimeMillis();
        // Stage 0 marks the start. onAdReady and onAdError report stage 1, and cacheAd reports
        // stage 2, for the same placement.
        AdReporter.getInstance().reportLoad(0,

                placementId,
                sdkType,
                thirdPosId,
                String.valueOf(startTime),
                "",
                "",
                splashAdData,
                adRequest,
                0,
                mediaId,
                mediaId,
                adSourceCode,
                mediaName,
                slotConfig,
                "1",
            mediaKey);

        OWSplashAdListener owSplashAdListener = new OWSplashAdListener() {
            @Override
            public void onAdReady() {
                long endTime = System.currentTimeMillis();
                // For example, startTime 1000 and endTime 1850 give 850, which is sent as the load
                // duration.
                long duration = endTime - startTime;
                AdReporter.getInstance().reportLoad(1,

                        placementId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(endTime),
                        String.valueOf(duration),
                        "",
                        splashAdData,
                        adRequest,
                        0,
                        mediaId,
                        mediaId,
                        adSourceCode,
                        mediaName,
                        slotConfig,
                        "1",
                    mediaKey);

                // The fill report uses startTime for both time fields, not the ready time.
                AdReporter.getInstance().reportFill(1,

                        placementId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(startTime),
                        String.valueOf(startTime),
                        "",
                        splashAdData,
                        adRequest,
                        0,
                        mediaId,
                        mediaId,
                        adSourceCode,
                        mediaName,
                        slotConfig,
                        "1",
                    mediaKey);

                String adRequestId = adRequest.requestId;
                if (slotConfig.loaded) {
                    adRequestId = AdGlobalState.requestId;
                }

                splashListener = new SplashListener();
                // Hands the new listener to the base class; the show, finish, click and error
                // callbacks forward through its getListener().
                onAllAdLoad(splashListener);
                // owSplashAd is assigned before loadSplashAd is called, so it is normally set by
                // the time this callback runs.
                if (owSplashAd != null) {
                    // Fresh load with a tracker: the ad is shown at once, without the ecpm checks
                    // used on the cached path.
                    if (tracker != null && !slotConfig.loaded) {
                        if (owSplashAd != null) {
                            owSplashAd.showSplashAd(splashContainer);
                            AdReporter.getInstance().reportEvent(7, 0, 0,
                                    placementId,
                                    sdkType,
                                    String.valueOf(System.currentTimeMillis()),
                                    thirdPosId,
                                    "",
                                    splashAdData,
                                    adRequest,
                                    mediaId,
                                    mediaId,
                                    adSourceCode,
                                    mediaName,
                                    slotConfig,
                                    "1",
                                mediaKey);
                        }
                    } else {
                        // Another instance has an ad on screen, so this one is cached rather than
                        // shown over it.
                        if (AdGlobalState.onewayShowing) {

                            cacheAd();
                        } else {
                            // Recorded globally before the ecpm decision, so even on the show path
                            // the ad stays in the global slot until onAdShow or a later onAdFinish
                            // clears it.
                            AdGlobalState.cachedOwSplashAd = owSplashAd;
                            AdGlobalState.cachedPlacementId = placementId;
                            // Parallel strategy: show now or keep in cache depending on the ecpm
                            if ((ecpm > 0 || AdGlobalState.errorOccurred) && ecpm != 1) {
                                // The second test is true only for an ecpm above the threshold,
                                // so from 0.5 upward an ecpm at or below the threshold falls
                                // through.
                                if (ecpm >= 0.5 && ecpm > AdGlobalState.ecpmThreshold) {

                                    // Goes through showOnewayAd, which sets onewayShowing so that
                                    // a later ready in another instance caches instead of showing.
                                    showOnewayAd(placementId, splashContainer, sdkType, thirdPosId, splashAdData, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示Oneway广告");

                                } else {
                                    // Reached for ecpm in (0, 0.5), or at or below the threshold.
                                    // For example, 0.3 with no earlier error is cached, but after
                                    // an onAdError has set errorOccurred it is shown.
                                    if (AdGlobalState.errorOccurred) {

                                        showOnewayAd(placementId, splashContainer, sdkType, thirdPosId, splashAdData, activityRef.get());
                                        Log.e("ADallianceLog", "并行策略：首先展示Oneway广告");

                                    } else {
                                        cacheAd();
                                    }
                                }
                            } else {

                                // Reached when ecpm is exactly 1, or when ecpm is at most 0 and no
                                // error is recorded. For example, ecpm 0 shows at once.
                                showOnewayAd(placementId, splashContainer, sdkType, thirdPosId, splashAdData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示Oneway广告");

                            }
                        }
                    }

                    if (adRequest != null) {
                        // On a fresh load an already-ready request returns here, after the ad has
                        // been shown above but before tracker.onComplete. Otherwise the request is
                        // marked ready.
                        if (adRequest.isReady() && !slotConfig.loaded) {
                            AdLog.debug(SplashAd2.this, "oneway splash ad load, splash ad HAD render ...");
                            return;
                        } else {
                            AdLog.debug(SplashAd2.this, "oneway splash ad load, splash ad NOT render ...");
                            adRequest.setReady(true);
                        }
                    }

                    // Only fresh loads complete the tracker; preloaded slots leave it untouched.
                    if (tracker != null && !slotConfig.loaded) {
                        tracker.onComplete();
                    }
                }
            }

            @Override
            public void onAdShow() {
                // Clearing the error flag means the next ready decides by ecpm alone.
                AdGlobalState.errorOccurred = false;
                // The ad is now on screen, so it no longer counts as cached.
                if (AdGlobalState.cachedOwSplashAd != null) {

                    AdGlobalState.cachedOwSplashAd = null;
                }
                // Base-class show monitor for this platform and placement.
                reportPaMonitor(AdPlatform.ONEWAY, placementId);
                String adRequestId = adRequest.requestId;
                if (slotConfig.loaded) {
                    adRequestId = AdGlobalState.requestId;
                }
                if (splashListener != null && splashListener.getListener() != null) {
                    splashListener.getListener().onAdShow();
                }

                String adRequestId2 = adRequest.requestId;
                // When this placement is the one last recorded in cachedPlacementId, the global
                // request id is reported. For example, a cached ad shown later is attributed to
                // the current global request rather than its original one.
                String actualRequestId = placementId.equals(AdGlobalState.cachedPlacementId) ? AdGlobalState.requestId : adRequestId2;
                AdGlobalState.reportAdSource(actualRequestId, "Oneway", placementId, mediaName);
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                // Stage 1 show event, which follows the stage 0 event sent when showSplashAd was
                // called.
                AdReporter.getInstance().reportEvent(7, 1, 0,

                        placementId,
                        sdkType,
                        String.valueOf(System.currentTimeMillis()),
                        thirdPosId,
                        "",
                        splashAdData,
                        adRequest,
                        mediaId,
                        mediaId,
                        adSourceCode,
                        mediaName,
                        slotConfig,
                        "1",
                    mediaKey);
            }

            @Override
            public void onAdFinish() {
                // Skip is forwarded only from the second finish onward, because the first finish
                // only sets the flag. The flag is global, so it counts finishes across all
                // instances. Every finish clears the showing flag.
                AdGlobalState.onewayShowing = false;
                if (AdGlobalState.finishedOnce) {
                    // The global cache slot is cleared before skip is forwarded.
                    if (AdGlobalState.cachedOwSplashAd != null) {

                        AdGlobalState.cachedOwSplashAd = null;
                    }
                    if (splashListener != null && splashListener.getListener() != null) {
                        splashListener.getListener().onAdSkip();
                    }
                } else {
                    AdGlobalState.finishedOnce = true;
                }
                String adRequestId = adRequest.requestId;
                if (slotConfig.loaded) {
                    adRequestId = AdGlobalState.requestId;
                }
                // Finish report sent on every finish, whether or not skip was forwarded.
                AdReporter.getInstance().reportEvent(8, 1, 1,

                        placementId,
                        sdkType,
                        String.valueOf(System.currentTimeMillis()),
                        thirdPosId,
                        "",
                        splashAdData,
                        adRequest,
                        mediaId,
                        mediaId,
                        adSourceCode,
                        mediaName,
                        slotConfig,
                        "1",
                    mediaKey);
            }

            @Override
            public void onAdClick() {
                // Base-class click monitor.
                reportCaMonitor(AdPlatform.ONEWAY, placementId);
                if (splashListener != null && splashListener.getListener() != null) {
                    splashListener.getListener().onAdClick();
                }
                // Clicking also clears the showing flag, so the next ready can show instead of
                // caching.
                AdGlobalState.onewayShowing = false;
                String adRequestId = adRequest.requestId;
                if (slotConfig.loaded) {
                    adRequestId = AdGlobalState.requestId;
                }
                AdReporter.getInstance().reportEvent(8, 1, 0,

                        placementId,
                        sdkType,
                        String.valueOf(System.currentTimeMillis()),
                        thirdPosId,
                        "",
                        splashAdData,
                        adRequest,
                        mediaId,
                        mediaId,
                        adSourceCode,
                        mediaName,
                        slotConfig,
                        "1",
                    mediaKey);
            }

            @Override
            public void onAdError(OnewaySdkError errCode, String msg) {
                Log.e("ADallianceLog", "开屏广告加载失败, " + errCode + " : " + msg);
                // A set error flag makes the next ready show even a low-ecpm ad; see the route
                // comments above.
                AdGlobalState.errorOccurred = true;
                if (tracker != null && !slotConfig.loaded) {
                    tracker.onCancel();
                }
                if (splashListener != null && splashListener.getListener() != null) {
                    // Forwards a fixed error code, whatever the SDK error was.
                    splashListener.getListener().onAdError(100010);
                }
                if (slotConfig.loaded) {
                    // Preloaded slots count errors globally and cancel the tracker once the count
                    // reaches the limit; for example, with a limit of 3, the third error cancels.
                    // Nothing here resets the count.
                    AdGlobalState.splashErrorCount++;
                    if (AdGlobalState.splashErrorCount >= AdGlobalState.maxSplashErrors) {

                        // Like the fresh-load branch, this call checks the tracker for null.
                        if (tracker != null) {
                            tracker.onCancel();
                        }
                    }
                }

                long errorTime = System.currentTimeMillis();
                long loadTime = errorTime - startTime;
                String adRequestId = adRequest.requestId;
                if (slotConfig.loaded) {
                    adRequestId = AdGlobalState.requestId;
                }

                // Errors are reported as stage 1 with status 2 and the SDK message; a null message
                // is sent as the text "null".
                AdReporter.getInstance().reportLoad(1,

                        placementId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(errorTime),
                        String.valueOf(loadTime),
                        String.valueOf(msg),
                        splashAdData,
                        adRequest,
                        2,
                        mediaId,
                        mediaId,
                        adSourceCode,
                        mediaName,
                        slotConfig,
                        "1",
                    mediaKey);
            }
        };
        // activityRef.get() returns null if the activity has already been collected.
        owSplashAd = new OWSplashAd(activityRef.get(), placementId, owSplashAdListener);
        owSplashAd.loadSplashAd();
    }

    /**
     * Shows this instance's own SDK ad, not the one in the global slot, and sends a show event, a
     * fill and a further event. The placement, sdkType, thirdPosId and ad data come from the
     * parameters, while the other report fields come from this instance. Unlike showOnewayAd, it
     * leaves onewayShowing unchanged.
     */
    public void showLoadedAd(String placementId, ViewGroup container, String sdkType, String thirdPosId, SAAllianceAdData ad, Activity activity) {
        this.owSplashAd.showSplashAd(container);
        AdReporter.getInstance().reportEvent(7, 0, 0,

                placementId,
                sdkType,
                String.valueOf(System.currentTimeMillis()),
                thirdPosId,
                "",
                ad,
                adRequest,
                mediaId,
                mediaId,
                adSourceCode,
                mediaName,
                slotConfig,
                "1",
            mediaKey);

        AdReporter.getInstance().reportFill(1,

                placementId,
                sdkType,
                thirdPosId,
                String.valueOf(startTime),
                String.valueOf(startTime),
                "",
                ad,
                adRequest,
                0,
                mediaId,
                mediaId,
                adSourceCode,
                mediaName,
                slotConfig,
                "1",
            mediaKey);

        AdReporter.getInstance().reportEvent(7, 7, 0,

                placementId,
                sdkType,
                String.valueOf(System.currentTimeMillis()),
                thirdPosId,
                "",
                ad,
                adRequest,
                mediaId,
                mediaId,
                adSourceCode,
                mediaName,
                slotConfig,
                "1",
            mediaKey);
    }

    public void showOnewayAd(String placementId, ViewGroup container, String sdkType, String thirdPosId, SAAllianceAdData ad, Activity activity) {
        // The flag is set before showing, so a ready that arrives during the show caches instead.
        AdGlobalState.onewayShowing = true;
        this.owSplashAd.showSplashAd(container);

        AdReporter.getInstance().reportEvent(7, 0, 0,

                placementId,
                sdkType,
                String.valueOf(System.currentTimeMillis()),
                thirdPosId,
                "",
                ad,
                adRequest,
                mediaId,
                mediaId,
                adSourceCode,
                mediaName,
                slotConfig,
                "1",
            mediaKey);
    }

    /**
     * Stores this ad in the single global slot, overwriting any ad already there, and reports
     * stage 2 with the time since startTime. The check uses <=, so with maxCacheCount 2 the counts
     * 0, 1 and 2 all pass, allowing three caches before later calls are skipped.
     */
    public void cacheAd() {
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
            AdGlobalState.cacheCount++;
            AdGlobalState.cachedOwSplashAd = owSplashAd;
            AdGlobalState.cachedPlacementId = placementId;
            Log.e("ADallianceLog", "并行策略：Oneway广告加入缓存");

            AdReporter.getInstance().reportLoad(2,

                    placementId,
                    sdkType,
                    thirdPosId,
                    String.valueOf(now),
                    String.valueOf(elapsed),
                    "",
                    splashAdData,
                    adRequest,
                    0,
                    mediaId,
                    mediaId,
                    adSourceCode,
                    mediaName,
                    slotConfig,
                    "1",
                mediaKey);
        } else {
            // Over the limit, the ad is not stored and only a skip report is sent.
            AdReporter.getInstance().reportCacheSkip(2, String.valueOf(System.currentTimeMillis()), 1, "1", placementId);
        }
    }

}
