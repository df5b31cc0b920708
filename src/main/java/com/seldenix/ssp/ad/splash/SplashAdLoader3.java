/*
 * Loads a splash ad through the com.beizi.fusion SplashAd, sends a report through AdReporter at
 * each stage, and either shows the ad at once or hands it to a parallel strategy whose state lives
 * in AdGlobalState. The constructor copies its arguments into fields and then calls loadSplashAd.
 * That method builds the SplashAd with an AdListener whose callbacks drive everything that
 * follows. When the ad loads, a direct request (a tracker exists and config.loaded is false) is
 * shown at once; otherwise the price ratio and global flags choose between showParallelAd and
 * cacheParallelAd. The show, click, close and failure callbacks update global flags, forward to
 * the SplashCallbackHolder listener when one exists, and send report events.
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
import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;

import java.lang.ref.WeakReference;

public class SplashAdLoader3 extends SplashAdBase {
    private SplashAd splashAd;
    /**
     * Passed to the SplashAd constructor as its timeout; the constructor's tolerateTimeout
     * argument goes only to the superclass and does not set this value.
     */
    private int timeoutMillis3 = 5000;
    /**
     * The container given to the constructor; both show helpers draw into this one rather than
     * into their own container argument.
     */
    ViewGroup container3;
    /**
     * Shared load state: the callbacks read its requestId, and its ready flag decides whether
     * onAdLoaded goes on to complete the tracker.
     */
    AdStatus slot;
    /**
     * These fields are this loader's own; its callbacks read and report its own values.
     */
    public String placementId, channelCode, sourceName, appKey, extraInfo;
    public double priceRatio;
    /**
     * Ad data passed to every report call; its crequest id is marked loaded after a successful
     * load.
     */
    private SAAllianceAdData adData31;
    /**
     * When this is null, loadSplashAd cancels the tracker and returns; otherwise its loaded flag
     * chooses the parallel path over the direct-show path in every callback.
     */
    AdMacros config;
    /**
     * Static, so every instance shares it: readers see the last isSupportSplashClickEye answer
     * from any loader, and each load resets it to false.
     */
    public static boolean isClickEyeSupported;

    /**
     * Stays null until onAdLoaded runs, so show, click, error or close callbacks that arrive
     * before a successful load reach no listener.
     */
    private SplashCallbackHolder callbacks;

    /**
     * Loading starts at the end of this constructor, so every field that the callbacks read must
     * be assigned before loadSplashAd is called; channelCode is fixed instead of coming from an
     * argument.
     */
    public SplashAdLoader3(WeakReference<Activity> activity, String posId, String sName, String aKey, String extraInfoS, ViewGroup container, int tolerateTimeout, AdMacros mConfig, SAAllianceAdData splashAd, AdStatus slot, AdStrategyConfig splashAdStrategyConfig, Listener listener, String tenantId, Double priceRatio) {
        super(activity, AdPlatform.BEIZI, posId, sName, aKey, extraInfoS, container, tolerateTimeout, mConfig, splashAd, slot, splashAdStrategyConfig, listener, tenantId, priceRatio);
        this.config = mConfig;
        this.channelCode = "10009";
        this.container3 = container;
        this.slot = slot;
        // A fresh id for each instance, sent as thirdPosId in every report this loader makes.
        this.thirdPosId = AdUtils.generateId();
        placementId = posId;
        sourceName = sName;
        appKey = aKey;
        extraInfo = extraInfoS;
        this.priceRatio = priceRatio;
        adData31 = splashAd;
        loadSplashAd(container);
    }

    /**
     * Shows into container3 and ignores the container and mActivity arguments. It then sends a
     * show event, a response report that uses startTime for both of its time fields, and a second
     * event.
     */
    public void showWithStats(String posId, ViewGroup container, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity mActivity) {
        splashAd.show(container3);

        AdReporter.getInstance().reportEvent(7, 0, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, slot, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
        AdReporter.getInstance().reportResponse(1, posId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, slot, 0, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
        AdReporter.getInstance().reportEvent(7, 7, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, slot, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
    }

    /**
     * The same show as showWithStats but with only the first event report; onAdLoaded calls it
     * when the parallel strategy picks this ad to show first.
     */
    public void showParallelAd(String posId, ViewGroup container, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity mActivity){
        splashAd.show(container3);
        AdReporter.getInstance().reportEvent(7, 0, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, slot, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
    }

    /**
     * While the global cache count is at or below the limit, stores this ad and its placement id
     * in AdGlobalState for a later show and reports the cached request; otherwise it only reports
     * a drop. The check runs before the increment, so with a limit of 2 the counts 0, 1 and 2 all
     * pass and three ads are cached.
     */
    public void cacheParallelAd(){
        long end = System.currentTimeMillis();
        // Load time measured from the startTime set in loadSplashAd, reported as the cost of the
        // cached request.
        long loadCostTime = end - startTime;
        if(AdGlobalState.parallelCacheCount <= AdGlobalState.parallelCacheLimit){
            AdGlobalState.parallelCacheCount++;
            // Overwrites any ad cached earlier, so only the most recent cached ad and its
            // placement remain.
            AdGlobalState.cachedBeiziSplashAd = splashAd;
            AdGlobalState.cachedPlacementId = placementId;
            Log.e("ADallianceLog", "并行策略：倍孜广告加入缓存");
            AdReporter.getInstance().reportRequest(2, slotId, sdkType, thirdPosId, String.valueOf(end), String.valueOf(loadCostTime), "", adData31, slot, 0, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
        }else{
            AdReporter.getInstance().reportDropped(2, String.valueOf(System.currentTimeMillis()), 1, "1", slotId);
        }
    }

    /**
     * Sets startTime, reports the request, builds the SplashAd with an anonymous listener and
     * calls loadAd. Results arrive later through the listener, so success is never reported here.
     * The click-eye listener is attached after loadAd.
     */
    public void loadSplashAd(final ViewGroup container) {
        if (this.config == null) {
            if (this.tracker != null) {
                // Without a config the load cannot go ahead; cancelling the tracker lets its owner
                // stop waiting for this source.
                this.tracker.onCancel();
            }

            return;
        } else {
            String requestId = slot.requestId;
            if (this.config.loaded) {
                requestId = AdGlobalState.requestId;
            }
            // Base time for every load cost computed in the callbacks and for the response times
            // reported by showWithStats.
            startTime = System.currentTimeMillis();
            AdReporter.getInstance().reportRequest(0, placementId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData31, slot, 0, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
            splashAd = new SplashAd(activityRef.get(), null, placementId, new AdListener() {
                @Override
                public void onAdShown() {
                    AdLog.logInfo(SplashAdLoader3.this, "onAdShown");

                    // A shown ad clears the failure flag; while that flag is set, the parallel
                    // path in onAdLoaded shows an ad even when its price ratio is low.
                    AdGlobalState.lastLoadFailed = false;
                    AdGlobalState.shownAdSource = 4;
                    reportPaMonitor(AdPlatform.BEIZI, placementId);
                    if (callbacks != null && callbacks.getListener() != null) {
                        callbacks.getListener().onAdShow();
                    }

                    reportAdEvent(1, "");
                    AdGlobalState.shownAdSource = 4;
                    String requestId = slot.requestId;
                    if (config.loaded) {
                        requestId = AdGlobalState.requestId;
                    }
                    AdReporter.getInstance().reportEvent(7, 1, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData31, slot, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
                    if (placementId.equals(AdGlobalState.cachedPlacementId)) {
                        requestId = AdGlobalState.requestId;
                    }
                    // Records in the global state which source, placement and app key were shown.
                    AdGlobalState.recordShownAd(sourceName, "倍孜", placementId, appKey);
                }

                @Override
                public void onAdLoaded() {
                    // A new holder is made on every load callback and registered with onAllAdLoad
                    // before any listener callback can reach it.
                    callbacks = new SplashCallbackHolder();
                    onAllAdLoad(callbacks);
                    String requestId = slot.requestId;
                    if (config.loaded) {
                        requestId = AdGlobalState.requestId;
                    }
                    // The request report and the response report use the same timestamp and cost,
                    // so the two agree.
                    final long loadEnd = System.currentTimeMillis();
                    final long loadCostTime = loadEnd - startTime;
                    AdReporter.getInstance().reportRequest(1, placementId, sdkType, thirdPosId, String.valueOf(loadEnd), String.valueOf(loadCostTime), "", adData31, slot, 0, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
                    AdReporter.getInstance().reportResponse(1, placementId, sdkType, thirdPosId, String.valueOf(loadEnd), String.valueOf(loadCostTime), "", adData31, slot, 0, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
                    AdLog.logInfo(SplashAdLoader3.this, "onAdLoaded");
                    if (splashAd != null) {
                        // Direct path: a tracker exists and this is not a parallel request, so the
                        // ad is shown at once into the container passed to loadSplashAd.
                        // isReadyToShow always returns true, so reportNotShow is never reached.
                        if (tracker != null && !config.loaded) {
                            if (splashAd != null) {
                                if (isReadyToShow()) {
                                    splashAd.show(container);
                                    AdReporter.getInstance().reportEvent(7, 0, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData31, slot, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
                                } else {
                                    splashAd.reportNotShow();
                                }
                            }
                        } else {
                            // Parallel path: the first loader to arrive while nothing is showing
                            // claims parallelShowing and stores its ad globally before the price
                            // check.
                            if (AdGlobalState.parallelShowing == false) {
                                AdGlobalState.parallelShowing = true;
                                AdGlobalState.cachedBeiziSplashAd = splashAd;
                                AdGlobalState.cachedPlacementId = placementId;
                                // Worked cases: a ratio of 0 with no earlier failure falls to the
                                // else branch and shows, and a ratio of exactly 1 also shows. A
                                // ratio of 0.3 after a failure enters the block, fails the 0.5
                                // test and shows because lastLoadFailed is set. A ratio of 0.7
                                // against a global 0.9 with no failure releases the claim and
                                // caches.
                                if ((priceRatio > 0 || AdGlobalState.lastLoadFailed) && priceRatio != 1) {
                                    // The second comparison means the ratio is above the
                                    // global one; for example 0.8 against 0.8 falls through, while
                                    // 0.8 against 0.6 shows.
                                    if (priceRatio >= 0.5 && priceRatio > AdGlobalState.parallelPriceRatio) {
                                        showParallelAd(placementId, container, sdkType, thirdPosId, adData31, activityRef.get());
                                        Log.e("ADallianceLog", "并行策略：首先展示倍孜广告");
                                    } else {
                                        if (AdGlobalState.lastLoadFailed) {
                                            showParallelAd(placementId, container, sdkType, thirdPosId, adData31, activityRef.get());
                                            Log.e("ADallianceLog", "并行策略：首先展示倍孜广告");
                                        } else {
                                            // Releases the showing claim before caching, so
                                            // another loader can still be shown first.
                                            AdGlobalState.parallelShowing = false;
                                            cacheParallelAd();
                                        }
                                    }
                                } else {
                                    showParallelAd(placementId, container, sdkType, thirdPosId, adData31, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示倍孜广告");
                                }
                            } else {
                                // Another ad already holds parallelShowing, so this one can only
                                // be cached.
                                cacheParallelAd();
                            }
                        }

                        String creqId = adData31.getCrequestid();
                        long MonitorEnd = System.currentTimeMillis();
                        AdUtils.markLoaded(creqId);
                        if (slot != null) {
                            // On the direct path, a slot that is already ready means another
                            // source finished first, so this one stops before touching the
                            // tracker; parallel requests pass this check and set the flag again.
                            if (slot.isReady() && !config.loaded) {
                                return;
                            }

                            slot.setReady(true);
                        }

                        long end = System.currentTimeMillis();
                        // Only direct requests complete the tracker; parallel requests never
                        // complete it in this method.
                        if (tracker != null) {
                            if (!config.loaded) {
                                tracker.onComplete();
                            }

                        }
                    }
                }


                @Override
                public void onAdFailedToLoad(final int i) {
                    AdLog.logError(SplashAdLoader3.this, "onAdFailedToLoad:" + i);

                    // Makes any later parallel load, in this loader or another, show regardless of
                    // its price ratio.
                    AdGlobalState.lastLoadFailed = true;
                    // A direct request cancels the tracker as soon as it fails.
                    if (tracker != null) {
                        if (!config.loaded) {
                            tracker.onCancel();
                        }
                    }

                    if (callbacks != null && callbacks.getListener() != null) {
                        callbacks.getListener().onAdError(i);
                    }
                    if (config.loaded) {
                        AdGlobalState.parallelFailCount++;
                        // On the parallel path the tracker is cancelled only once every parallel
                        // source has failed, if a tracker exists.
                        if (AdGlobalState.parallelFailCount >= AdGlobalState.parallelAdCount && tracker != null) {
                            tracker.onCancel();
                        }
                    }
                    String requestId = slot.requestId;
                    if (adParams.loaded) {
                        requestId = AdGlobalState.requestId;
                    }
                    long end = System.currentTimeMillis();
                    long loadCostTime = end - startTime;
                    // The failure report carries the SDK error code as a string, unlike the empty
                    // field in the success report.
                    AdReporter.getInstance().reportRequest(1, placementId, sdkType, thirdPosId, String.valueOf(end), String.valueOf(loadCostTime), String.valueOf(i), adData31, slot, 2, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
                }

                @Override
                public void onAdTick(long l) {
                }

                @Override
                public void onAdClicked() {
                    AdLog.logInfo(SplashAdLoader3.this, "onAdClick");
                    // Click monitoring is reported before the listener is told.
                    reportCaMonitor(AdPlatform.BEIZI, placementId);
                    if (callbacks != null && callbacks.getListener() != null) {
                        callbacks.getListener().onAdClick();
                    }

                    String requestId = slot.requestId;
                    if (config.loaded) {
                        requestId = AdGlobalState.requestId;
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData31, slot, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
                }

                @Override
                public void onAdClosed() {
                    AdLog.logInfo(SplashAdLoader3.this, "onAdClosed");
                    // When skipOnClose is set, closing clears the globally cached ad and tells the
                    // listener the ad was skipped. When it is clear, a close only sets the flag:
                    // for example, the first close after the flag was cleared is not forwarded,
                    // and the next close forwards onAdSkip.
                    if (AdGlobalState.skipOnClose) {
                        // parallelShowing is reset only when a cached ad was present; otherwise it
                        // stays as it was.
                        if (AdGlobalState.cachedBeiziSplashAd != null) {
                            AdGlobalState.cachedBeiziSplashAd = null;
                            AdGlobalState.parallelShowing = false;
                        }

                        if (callbacks != null && callbacks.getListener() != null) {
                            callbacks.getListener().onAdSkip();
                        }

                    } else {
                        AdGlobalState.skipOnClose = true;
                    }

                    String requestId = slot.requestId;
                    if (adParams.loaded) {
                        requestId = AdGlobalState.requestId;
                    }

                    AdReporter.getInstance().reportEvent(8, 1, 2, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData31, slot, sourceName, sourceName, channelCode, appKey, config, "1", extraInfo);
                }
            }, this.timeoutMillis3);
            // Starts the request; every result comes back through the AdListener above.
            splashAd.loadAd(1000, 500);

            // Reset before the listener is registered, so a value left by an earlier instance is
            // not read before this ad answers.
            isClickEyeSupported = false;
            splashAd.setSplashClickEyeListener(new SplashAd.SplashClickEyeListener() {
                @Override
                public void isSupportSplashClickEye(boolean isSupport) {
                    AdLog.logInfo(SplashAdLoader3.this, "isSupportSplashClickEye isSupport == " + isSupport);
                    // Overwrites the shared static flag for all instances.
                    isClickEyeSupported = isSupport;
                }

                @Override
                public void onSplashClickEyeAnimationFinish() {
                    AdLog.logInfo(SplashAdLoader3.this, "onSplashClickEyeAnimationFinish");
                }
            });
            return;
        }
    }

    /**
     *
     * @return 开屏广告是否可以展示，true：可以；false：不可以。默认为true。
     */
    private boolean isReadyToShow() {
        // Because this is constant, the direct path in onAdLoaded always calls show.
        return true;
    }
}
