/*
 * Loads a full-screen splash ad through the GroMore mediation SDK and then shows it at once, shows
 * it after an eCPM comparison, or parks it in shared cache state for a later showSplash call. The
 * constructor stores ids in instance and static fields, registers the instance in the "groSplash"
 * cache list and, when a container is given, starts loadSplashAd. The load callback and the show
 * listener coordinate through AdGlobalState flags such as splashShowing, pendingLoadFailed,
 * failCounter, cachedPlacement and lastPosId, and through the tracker, which is cancelled on load
 * failures and completed on a first-time success. SDK callbacks also report through AdReporter.
 * ecpm, appId, sourceCode, lastShowTime and splashAdData are static, so the most recently
 * constructed instance's values are the ones every instance reports and compares.
 */
package com.seldenix.ssp.ad.splash;

import android.app.Activity;
import android.util.Log;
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
import com.seldenix.ssp.ad.utils.AdLog;
import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.WeakReference;

/** Splash ad loaded and shown through the GroMore SDK. */
public class GroMoreSplashAd extends SplashAdBase {

    /**
     * Static, so it is shared by every instance: each constructor call overwrites it, and the
     * load-success branch compares this shared value against AdGlobalState.ecpmThreshold.
     */
    public static double ecpm;
    /**
     * Epoch seconds of the last reported show, shared across instances; onAdShow reports again
     * only when at least four seconds have passed since this value, or when it is still 0.
     */
    public static long lastShowTime;

    /**
     * Static source code sent with every report; the constructor sets it to a fixed value each
     * time an instance is built.
     */
    public static String sourceCode;
    /**
     * Holds the constructor's extraParam argument, not its placement id argument, and is passed
     * twice to each report call; showSplash replaces it with AdGlobalState.cachedPlacement.
     */
    public String placementId;

    /**
     * Holds the constructor's slotId argument; cacheSplashAd copies it into pendingPosId and
     * showSplash restores it from there.
     */
    public String extraParam;
    /**
     * Static, so the app id from the latest construction is the one all instances report.
     */
    public static String appId;

    /**
     * Created only in onSplashAdLoadSuccess; callbacks that run before then must skip the
     * listener, which is why most of them null-check it.
     */
    private SplashAdWrapper adWrapper = null;
    /**
     * Created in loadSplashAd; showCachedAd and showSplash call showAd on it, so both require a
     * load to have started first.
     */
    private GMSplashAd gmSplashAd = null;

    /**
     * Supplies the request id used for reporting and the ready flag that decides whether the
     * tracker's onComplete() runs.
     */
    AdStatus slotConfig;
    public String adPosId;

    /**
     * Static: the ad data of the latest construction is what every instance reports and where the
     * crequest id is read after a successful load.
     */
    private static SAAllianceAdData splashAdData;

    /**
     * Only initialised to null in this class, so the constructor's load check depends on the
     * container alone.
     */
    TTSplashAd ttSplashAd = null;
    /**
     * Written by cacheSplashAd from extraParam and read back by showSplash, so showSplash expects
     * a prior cacheSplashAd call on this instance.
     */
    public String pendingPosId;

    /**
     * Its loaded flag marks a fallback or cached request; that flag changes which request id is
     * reported, how failures are counted and whether the ad is shown at once.
     */
    AdMacros requestParams;


    /**
     * Builds the ad, records ids and shared static values, registers the instance and starts a
     * load when a container is present. ecpm must be non-null, because assigning the Double to the
     * static double unboxes it.
     */
    public GroMoreSplashAd(
            WeakReference<Activity> activity,
            String value,
            String extraParam,
            String appId,
            String slotId,
            ViewGroup container,
            int timeoutMillis,
            AdMacros requestParams,
            SAAllianceAdData adData,
            AdStatus slotConfig,
            AdStrategyConfig strategyConfig,
            Listener listener,
            String adType,
            Double ecpm
    ) {
        // The base class receives AdPlatform.GROMORE as the platform; the other arguments are
        // passed through unchanged.
        super(
                activity,
                value,
                extraParam,
                appId,
                slotId,
                AdPlatform.GROMORE,
                container,
                timeoutMillis,
                requestParams,
                adData,
                slotConfig,
                strategyConfig,
                listener,
                adType,
                ecpm
        );
        // A fresh load id for this instance, sent as thirdPosId in every report so that events
        // from one load can be tied together.
        this.thirdPosId = AdUtils.getLoadId();

        this.slotConfig = slotConfig;
        this.requestParams = requestParams;
        this.adPosId = value;
        this.placementId = extraParam;
        // appId is static, so this assignment changes the value for all existing instances too.
        this.appId = appId;
        this.extraParam = slotId;
        // Shared static: a later construction replaces the eCPM used by earlier instances'
        // load-success decisions.
        GroMoreSplashAd.ecpm = ecpm;
        splashAdData = adData;
        this.sourceCode = "10005";

        // The SDK is initialised before loadSplashAd creates the GMSplashAd that depends on it.
        SdkManager.initGroMore();
        // Adds the instance to the shared "groSplash" list even when no load is started, so a
        // later showSplash can find it.
        SplashAdRegistry.getCacheList("groSplash").add(this);

        // Without a container nothing loads, and the instance only sits in the cache list.
        if (ttSplashAd == null && container != null) {
            loadSplashAd(requestParams);
        }
    }

    /**
     * Load splash ad using GMSplashAdListener.
     */
    private void loadSplashAd(AdMacros requestParams) {
        // timeoutMillis2 comes from the base class and is only logged here; the GroMore slot built
        // below is not given a timeout.
        AdLog.debug(this, "load tt splash ad, params: " + requestParams + "; third pos id: " + adPosId + "; time out: " + timeoutMillis2);
        // With no request params nothing is loaded or reported; the tracker's onCancel() is the only
        // signal sent.
        if (requestParams == null) {
            // no request params; notify tracker
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }

        // Request id choice: slotConfig.requestId for a first-time load,
        // AdGlobalState.cachedPlacement when requestParams.loaded is true. Each callback below
        // repeats the same choice.
        String currentRequestId = slotConfig.requestId;
        if (requestParams.loaded) {
            currentRequestId = AdGlobalState.cachedPlacement;
        }

        // Kept as the load start; timeout, failure, success and cacheSplashAd subtract it to get
        // the load duration in milliseconds.
        startTime = System.currentTimeMillis();
        // Start-of-load report, timestamped with startTime and with empty duration and error
        // fields because nothing has finished yet.
        AdReporter.getInstance().reportLoadEvent(
                0,
                adPosId,
                sdkType,
                thirdPosId,
                String.valueOf(startTime),
                "",
                "",
                splashAdData,
                slotConfig,
                0,
                placementId,
                placementId,
                sourceCode,
                appId,
                requestParams,
                "1",
                extraParam
        );

        // Show-phase listener; it is attached before loadAd, so click, dismiss, show, skip and
        // show-failure events of this ad all pass through it.
        GMSplashAdListener splashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                // The click monitor is sent before the listener and report, so it still fires when
                // adWrapper is null.
                reportCaMonitor(AdPlatform.GROMORE, adPosId);
                if (adWrapper != null && adWrapper.getListener() != null) {
                    adWrapper.getListener().onAdClick();
                }

                String reqForReport = slotConfig.requestId;
                if (requestParams.loaded) {
                    reqForReport = AdGlobalState.cachedPlacement;
                }
                // Click report; it carries the fixed arguments 8, 1, 0 plus the instance's ids and
                // the time of the click.
                AdReporter.getInstance().reportEvent(
                        8,
                        1,
                        0,
                        adPosId,
                        sdkType,
                        String.valueOf(System.currentTimeMillis()),
                        thirdPosId,
                        "",
                        splashAdData,
                        slotConfig,
                        placementId,
                        placementId,
                        sourceCode,
                        appId,
                        requestParams,
                        "1",
                        extraParam
                );
            }

            @Override
            public void onAdDismiss() {
                // clear cached flags for this ad
                if (AdGlobalState.cachedAd != null) {
                    AdGlobalState.cachedAd = null;
                    AdGlobalState.splashShowing = false;
                }
                // Clearing the loaded flag stops this instance from being treated as a ready
                // cached ad after it has closed.
                setLoaded(false);
                AdGlobalState.splashShowing = false;
                // A dismiss is passed on to the listener as onAdTimeOver(); there is no separate
                // dismiss callback here.
                if (adWrapper.getListener() != null) {
                    adWrapper.getListener().onAdTimeOver();
                }

                String reqForReport = slotConfig.requestId;
                if (adParams.loaded) {
                    reqForReport = AdGlobalState.cachedPlacement;
                }
                AdReporter.getInstance().reportEvent(
                        8,
                        1,
                        2,
                        adPosId,
                        sdkType,
                        String.valueOf(System.currentTimeMillis()),
                        thirdPosId,
                        "",
                        splashAdData,
                        slotConfig,
                        placementId,
                        placementId,
                        sourceCode,
                        appId,
                        requestParams,
                        "1",
                        extraParam
                );
            }

            @Override
            public void onAdShow() {
                Log.e("ADallianceLog", "Gromore广告 onAdShow");

                // Resetting pendingLoadFailed means the next successful load no longer takes the
                // failure-driven show path in the eCPM branch.
                AdGlobalState.pendingLoadFailed = false;
                AdGlobalState.adShowState = 1;

                // The show monitor, listener notification and reportAdEvent all run on every show;
                // only the AdReporter event further down is rate-limited.
                reportPaMonitor(AdPlatform.GROMORE, adPosId);
                if (adWrapper != null && adWrapper.getListener() != null) {
                    adWrapper.getListener().onAdShow();
                }

                reportAdEvent(1, "");
                AdGlobalState.adShowState = 1;
                String reqForReport = slotConfig.requestId;
                if (requestParams.loaded) {
                    reqForReport = AdGlobalState.cachedPlacement;
                }
                long now = System.currentTimeMillis();
                long loadTime = startTime;
                // When this ad's position id equals AdGlobalState.lastPosId, set when the ad was
                // marked loaded or cached, the platform show is keyed by the cached placement
                // instead of the request id.
                String keyForPlatform = slotConfig.requestId;
                if (adPosId.equals(AdGlobalState.lastPosId)) {
                    keyForPlatform = AdGlobalState.cachedPlacement;
                }
                AdGlobalState.recordPlatformShow(keyForPlatform, "GroMore", adPosId, appId);

                // Example: a show at 1000 s is reported and stored; one at 1003 s is skipped
                // because 3 < 4; one at 1004 s is reported again.
                long nowSec = System.currentTimeMillis() / 1000L;
                // deduplicate fast repeated show events (4s window)
                if (lastShowTime <= 0L || (nowSec - lastShowTime) >= 4L) {
                    lastShowTime = nowSec;
                    AdReporter.getInstance().reportEvent(
                            7,
                            1,
                            0,
                            adPosId,
                            thirdPosId,
                            String.valueOf(System.currentTimeMillis()),
                            thirdPosId,
                            "",
                            splashAdData,
                            slotConfig,
                            placementId,
                            placementId,
                            sourceCode,
                            appId,
                            requestParams,
                            "1",
                            extraParam
                    );
                }
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                // Show failure clears the shared showing state like a dismiss, but it leaves the
                // loaded flag untouched.
                if (AdGlobalState.cachedAd != null) {
                    AdGlobalState.cachedAd = null;
                    AdGlobalState.splashShowing = false;
                }
                AdGlobalState.splashShowing = false;

                if (adWrapper.getListener() != null) {
                    // Here the listener gets the SDK's own error code, unlike load failure, which
                    // passes a fixed code.
                    adWrapper.getListener().onAdError(adError.code);
                }

                String reqForReport = slotConfig.requestId;
                if (requestParams.loaded) {
                    reqForReport = AdGlobalState.cachedPlacement;
                }
                AdReporter.getInstance().reportEvent(
                        7,
                        3,
                        2,
                        adPosId,
                        thirdPosId,
                        String.valueOf(System.currentTimeMillis()),
                        thirdPosId,
                        "",
                        splashAdData,
                        slotConfig,
                        placementId,
                        placementId,
                        sourceCode,
                        appId,
                        requestParams,
                        "1",
                        extraParam
                );
            }

            @Override
            public void onAdSkip() {
                if (AdGlobalState.cachedAd != null) {
                    AdGlobalState.cachedAd = null;
                    AdGlobalState.splashShowing = false;
                }
                // Skip clears the loaded flag and showing state the same way dismiss does, then
                // notifies onAdSkip() instead of onAdTimeOver().
                setLoaded(false);
                AdGlobalState.splashShowing = false;

                Log.e("ADallianceLog", "Gromore广告 onAdSkip");
                if (adWrapper != null && adWrapper.getListener() != null) {
                    adWrapper.getListener().onAdSkip();
                }

                String reqForReport = slotConfig.requestId;
                if (requestParams.loaded) {
                    reqForReport = AdGlobalState.cachedPlacement;
                }
                AdReporter.getInstance().reportEvent(
                        8,
                        1,
                        1,
                        adPosId,
                        sdkType,
                        String.valueOf(System.currentTimeMillis()),
                        thirdPosId,
                        "",
                        splashAdData,
                        slotConfig,
                        placementId,
                        placementId,
                        sourceCode,
                        appId,
                        requestParams,
                        "1",
                        extraParam
                );
            }
        };

        // create GMSplashAd instance and attach listener
        gmSplashAd = new GMSplashAd(activityRef.get(), adPosId);
        // The listener must be attached before loadAd so that a show started from the load
        // callback already has its callbacks wired.
        gmSplashAd.setAdSplashListener(splashAdListener);

        // The image size is the full screen width and height of the activity.
        GMAdSlotSplash gmAdSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activityRef.get()), UIUtils.getScreenHeight(activityRef.get()))
                .build();

        // Load results come back through this callback; success decides between showing at once,
        // showing after the eCPM check and caching.
        gmSplashAd.loadAd(gmAdSlotSplash, null, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                // Timeout only logs and reports; it neither notifies the listener nor touches the
                // tracker or failure counters.
                Log.e("ADallianceLog", "Gromore广告 加载timeout");

                String reqForReport = slotConfig.requestId;
                if (requestParams.loaded) {
                    reqForReport = AdGlobalState.cachedPlacement;
                }

                long now = System.currentTimeMillis();
                // Example: startTime 10000 and now 13500 give a reported duration of 3500 ms.
                long diff = now - startTime;
                AdReporter.getInstance().reportLoadEvent(
                        1,
                        adPosId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(now),
                        String.valueOf(diff),
                        "",
                        splashAdData,
                        slotConfig,
                        3,
                        placementId,
                        placementId,
                        sourceCode,
                        appId,
                        requestParams,
                        "1",
                        extraParam
                );
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.e("ADallianceLog", "Gromore广告 加载fail");

                // A later successful load, possibly on another instance, reads this flag to decide
                // whether to show without the eCPM condition.
                AdGlobalState.pendingLoadFailed = true;
                // For a first-time load the tracker's onCancel() fires on the first failure.
                if (tracker != null && !requestParams.loaded) {
                    tracker.onCancel();
                }

                // For a loaded (fallback) request the tracker's onCancel() waits until failures reach
                // maxFailCount. With a maximum of 3, it fires on the third failure and on every
                // one after it while the counter keeps rising.
                if (requestParams.loaded) {
                    AdGlobalState.failCounter += 1;
                    if (AdGlobalState.failCounter >= AdGlobalState.maxFailCount && tracker != null) {
                        tracker.onCancel();
                    }
                }

                // Note: callback for failure may be triggered before adWrapper set; guard against null
                if (adWrapper != null && adWrapper.getListener() != null) {
                    // The listener always receives the fixed code 1001 here; the SDK's real error
                    // code goes only into the report below.
                    adWrapper.getListener().onAdError(1001);
                }

                String reqForReport = slotConfig.requestId;
                if (requestParams.loaded) {
                    reqForReport = AdGlobalState.cachedPlacement;
                }

                long now = System.currentTimeMillis();
                long diff = now - startTime;
                AdReporter.getInstance().reportLoadEvent(
                        1,
                        adPosId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(now),
                        String.valueOf(diff),
                        String.valueOf(adError.code),
                        splashAdData,
                        slotConfig,
                        2,
                        placementId,
                        placementId,
                        sourceCode,
                        appId,
                        requestParams,
                        "1",
                        extraParam
                );
            }

            @Override
            public void onSplashAdLoadSuccess() {
                Log.e("ADallianceLog", "Gromore广告 加载success");

                // Only created on success, so the listener-based callbacks start reaching a
                // listener only from this point.
                adWrapper = new SplashAdWrapper();
                onAllAdLoad(adWrapper);
                // load success report
                long now = System.currentTimeMillis();
                long diff = now - startTime;
                // Load-finished report with the current time and the elapsed duration.
                AdReporter.getInstance().reportLoadEvent(
                        1,
                        adPosId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(now),
                        String.valueOf(diff),
                        "",
                        splashAdData,
                        slotConfig,
                        0,
                        placementId,
                        placementId,
                        sourceCode,
                        appId,
                        requestParams,
                        "1",
                        extraParam
                );

                // Success report that carries startTime in both time fields rather than the finish
                // time.
                AdReporter.getInstance().reportLoadSuccess(
                        1,
                        adPosId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(startTime),
                        String.valueOf(startTime),
                        "",
                        splashAdData,
                        slotConfig,
                        0,
                        placementId,
                        placementId,
                        sourceCode,
                        appId,
                        requestParams,
                        "1",
                        extraParam
                );

                if (gmSplashAd != null) {
                    gmSplashAd.getAdNetworkPlatformId();

                    String reqForReport = slotConfig.requestId;
                    if (requestParams.loaded) {
                        reqForReport = AdGlobalState.cachedPlacement;
                    }

                    // A first-time load with a tracker reports and shows at once, skipping the
                    // eCPM and caching logic.
                    if (tracker != null && !requestParams.loaded) {
                        // when tracker present and ad load finished and not a fallback, show immediately
                        AdReporter.getInstance().reportEvent(
                                7,
                                0,
                                0,
                                adPosId,
                                sdkType,
                                String.valueOf(System.currentTimeMillis()),
                                thirdPosId,
                                "",
                                splashAdData,
                                slotConfig,
                                placementId,
                                placementId,
                                sourceCode,
                                appId,
                                requestParams,
                                "1",
                                extraParam
                        );
                        gmSplashAd.showAd(container);
                    } else {
                        // tracker absent or fallback: check availability and cache appropriately
                        if (AdGlobalState.splashShowing) {
                            cacheSplashAd();
                        } else {
                            // Marking the ad loaded and recording lastPosId lets onAdShow choose
                            // the cached placement key for this position id.
                            setLoaded(true);
                            String prev = adPosId;
                            AdGlobalState.lastPosId = prev;
                            // Traced cases: ecpm 0 with no pending failure fails the outer test
                            // and shows directly; ecpm exactly 1.0 also shows directly; ecpm 0.3
                            // passes the outer test, fails the inner one, and then shows only if a
                            // load failure is pending, otherwise it is cached.
                            if ((ecpm > 0 || AdGlobalState.pendingLoadFailed) && ecpm != 1.0) {
                                // The second test is true only when ecpm is above the
                                // threshold. For example, ecpm 2.0 against a threshold of 1.5
                                // shows, ecpm 2.0 against 2.0 falls through, and ecpm 0.3 never
                                // passes this test.
                                if (ecpm >= 0.5 && ecpm > AdGlobalState.ecpmThreshold) {
                                    showCachedAd(adPosId, container, sdkType, thirdPosId, splashAdData, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示GroMorem穿山甲广告");
                                } else if (AdGlobalState.pendingLoadFailed) {
                                    showCachedAd(adPosId, container, sdkType, thirdPosId, splashAdData, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示GroMorem穿山甲广告");
                                } else {
                                    cacheSplashAd();
                                }
                            } else {
                                // Reached when ecpm is zero or negative with no pending failure,
                                // or when ecpm is exactly 1.0.
                                showCachedAd(adPosId, container, sdkType, thirdPosId, splashAdData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示GroMorem穿山甲广告");
                            }
                        }
                    }

                    Log.e("ADallianceLog", "ad load infos: " + gmSplashAd.getAdLoadInfoList());
                    // Reads the crequest id from the static ad data, which belongs to the latest
                    // constructed instance, and records it through AdUtils.
                    String crequestId = splashAdData.getCrequestid();
                    System.currentTimeMillis();
                    AdUtils.recordCrequestId(crequestId);

                    // When the slot is already ready for a first-time load, the method returns
                    // before the tracker's onComplete(), so only the first ready transition for that slot
                    // notifies the tracker.
                    if (slotConfig != null) {
                        if (slotConfig.isReady() && !requestParams.loaded) {
                            return;
                        }
                        // Setting ready here makes later first-time successes on the same slot
                        // return early at the check above.
                        slotConfig.setReady(true);
                    }

                    // A loaded (fallback) request never calls the tracker's onComplete().
                    if (tracker != null && !requestParams.loaded) {
                        tracker.onComplete();
                    }
                }
            }
        });
    }

    /**
     * Show cached/loaded splash ad (called only when gmSplashAd != null).
     */
    public void showCachedAd(
            String posId,
            ViewGroup container,
            String adType,
            String loadId,
            SAAllianceAdData data,
            Activity activity
    ) {
        // Setting splashShowing before showAd makes any other load that succeeds meanwhile cache
        // its ad instead of showing it.
        AdGlobalState.splashShowing = true;
        // Reports with the caller's posId, adType and loadId rather than this instance's fields,
        // though the remaining fields still come from the instance.
        AdReporter.getInstance().reportEvent(
                7,
                0,
                0,
                posId,
                adType,
                String.valueOf(System.currentTimeMillis()),
                loadId,
                "",
                data,
                slotConfig,
                placementId,
                placementId,
                sourceCode,
                appId,
                requestParams,
                "1",
                extraParam
        );

        // Requires gmSplashAd to exist, which holds only after loadSplashAd has run.
        gmSplashAd.showAd(container);
    }

    /**
     * Shows a previously cached ad. It first restores the position id, placement and extra
     * parameter from the state cacheSplashAd saved, then reports, shows and sends two follow-up
     * reports.
     */
    @Override
    public void showSplash(
            String posId,
            ViewGroup container,
            String adType,
            String loadId,
            SAAllianceAdData data,
            Activity activity
    ) {
        this.adPosId = posId;
        // The placement comes from the shared cache state, so it is whatever the last
        // cacheSplashAd call stored, which may belong to another instance.
        this.placementId = AdGlobalState.cachedPlacement;
        // Restores the value cacheSplashAd saved; it is null if this instance was never cached.
        this.extraParam = pendingPosId;

        // This report uses the base class slotId as its position argument, while the load-success
        // report below uses the restored adPosId.
        AdReporter.getInstance().reportEvent(
                7,
                0,
                0,
                slotId,
                adType,
                String.valueOf(System.currentTimeMillis()),
                loadId,
                "",
                data,
                slotConfig,
                placementId,
                placementId,
                sourceCode,
                appId,
                requestParams,
                "1",
                extraParam
        );
        gmSplashAd.showAd(container);

        // Sent right after showAd with the current time in both time fields, so it carries no load
        // duration.
        AdReporter.getInstance().reportLoadSuccess(
                1,
                adPosId,
                adType,
                loadId,
                String.valueOf(System.currentTimeMillis()),
                String.valueOf(System.currentTimeMillis()),
                "",
                data,
                slotConfig,
                0,
                placementId,
                placementId,
                sourceCode,
                appId,
                requestParams,
                "1",
                extraParam
        );

        AdReporter.getInstance().reportEvent(
                7,
                7,
                0,
                slotId,
                adType,
                String.valueOf(System.currentTimeMillis()),
                loadId,
                "",
                data,
                slotConfig,
                placementId,
                placementId,
                sourceCode,
                appId,
                requestParams,
                "1",
                extraParam
        );
    }

    /** Cache an already-loaded GMSplashAd for later display. */
    public void cacheSplashAd() {
        // The load cost is measured from startTime, so it includes the whole time spent loading,
        // not only the caching step.
        long nowTime = System.currentTimeMillis();
        long loadTime = startTime;
        long loadCost = nowTime - loadTime;

        // 并行：加入缓存
        if (AdGlobalState.parallelCount <= AdGlobalState.maxParallelCount) {
            // The check uses <=, so a maximum of 2 admits counts 0, 1 and 2 and lets three ads be
            // cached.
            AdGlobalState.parallelCount += 1;
            setLoaded(true);
            AdGlobalState.lastPosId = adPosId;
            // Global cache state that showSplash and request id selection read later; a later
            // cache call overwrites it.
            AdGlobalState.cachedPlacement = placementId;
            pendingPosId = extraParam;
            // The expiry is about 27.8 hours ahead, because 100,000,000 ms equals 100,000 s.
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 100000000L;
            Log.e("ADallianceLog", "并行策略：GroMorem穿山甲广告加入缓存");
            AdReporter.getInstance().reportLoadEvent(2, slotId, sdkType, thirdPosId, String.valueOf(nowTime), String.valueOf(loadCost), "", splashAdData, slotConfig, 0, placementId, placementId, sourceCode, appId, requestParams, "1", extraParam);
        } else {
            // Cache full: only a cache event is reported, and the ad is neither marked loaded nor
            // shown.
            AdReporter.getInstance().reportCacheEvent(2, String.valueOf(System.currentTimeMillis()), 1, "1", slotId);
        }
    }
}
