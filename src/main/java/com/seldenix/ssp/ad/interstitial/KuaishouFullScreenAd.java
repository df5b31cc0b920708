/*
 * Wraps one KsAdSDK full-screen video request as an interstitial and drives it from load to show,
 * keeping shared cache state in AdGlobalState. The constructor registers the instance with
 * InterstitialCacheManager and then starts one of two load paths. On success, loadFullScreenAd
 * calls showPortrait or showLandscape2, which lead to showFullScreenAd; on success,
 * loadPreloadedAd calls showPreloadedAd, which registers the ad as cached. Each show path attaches
 * an interaction listener that forwards clicks, starts, skips and dismisses to the listeners in
 * callbacks and reports them through AdReporter. Whether a loaded ad is shown at once or parked in
 * AdGlobalState.cachedFullAd depends on the tracker, adConfig.loaded, the bid price and the global
 * parallel and showing flags.
 */
package com.seldenix.ssp.ad.interstitial;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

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
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

/**
 * Instances stay in InterstitialCacheManager under the key ksFullInter from construction on, and
 * several may load at once. They coordinate only through AdGlobalState statics.
 */
public class KuaishouFullScreenAd
        extends InterstitialAdBase {

    /**
     * These fields are this instance's own, so each ad's callbacks report using its own values.
     */
    public double bidPrice;
    public String channelId;
    /**
     * Static, so one orientation choice applies to every instance. Every load callback and show
     * method reads it to pick between the portrait and landscape branches.
     */
    private static boolean portrait = true;
    private SAAllianceAdData adData7;
    public String traceId;
    public String sceneCode;
    private static InterstitialListener adListener;
    /**
     * Each successful load replaces this with a fresh TtExpressAdSlot and passes it to
     * onAllAdLoad. The interaction listeners read it when an event fires, so they see whatever
     * listeners were attached to it after the load.
     */
    TtExpressAdSlot callbacks;
    /**
     * Also the KsScene position id. It is parsed with Long.parseLong, so it must be a decimal
     * value that fits in a long.
     */
    String slotId;
    /**
     * Filled only by loadFullScreenAd and shown through showFullScreenAd.
     */
    private KsFullScreenVideoAd fullScreenAd;
    /**
     * Filled only by loadPreloadedAd and handed to showPreloadedAd.
     */
    private KsFullScreenVideoAd preloadedAd; // 用于预加载
    /**
     * Passed to KsScene.screenOrientation whenever a load request is built.
     */
    private int orientation = 1; // 默认为竖屏
    private AdMacros adConfig;
    /**
     * Per-request status used in reports when adConfig.loaded is false; resolveAdInfo picks
     * between this and the shared status.
     */
    private AdStatus requestInfo;
    /**
     * Static and rewritten by every constructor, so all instances share the same code.
     */
    public static String adPlatformCode;

    public KuaishouFullScreenAd(WeakReference<Activity> activityRef, String adUnitId, String channelId, String configId, String sceneCode, AdMacros adConfig, SAAllianceAdData adData, AdStatus requestInfo, AdEventListener callbacks, Listener trackcallback, String sdkVersion, Double bidPrice) {
        super(activityRef, adUnitId, channelId, configId, sceneCode, AdPlatform.KUAISHOU, adConfig, adData, requestInfo, callbacks, trackcallback, sdkVersion, bidPrice);
        this.requestInfo = requestInfo;
        adPlatformCode = "10004";
        this.adConfig = adConfig;
        // A fresh id per instance, sent as thirdPosId in every report this instance makes.
        this.thirdPosId = AdUtils.generateId();
        this.slotId = adUnitId;
        this.channelId = channelId;
        this.traceId = configId;
        this.sceneCode = sceneCode;
        this.bidPrice = bidPrice;
        this.adData7 = adData;
        // Registered before loading starts, so the cache manager holds the instance even when the
        // load fails or returns no ads.
        InterstitialCacheManager.getCache("ksFullInter").add(this);
        // useFullScreenLoad picks the path that shows the ad on arrival. Otherwise the preload
        // path only marks the ad as cached.
        if (AdGlobalState.useFullScreenLoad) {
            loadFullScreenAd();
        } else {
            // Loading is skipped only when the cache is flagged available and the count is
            // negative. A count of zero or more still loads.
            if (AdGlobalState.cacheAvailable && AdGlobalState.cachedCount < 0) {
                return;
            } else {
                loadPreloadedAd();
            }
        }
    }

    // 插屏广告展示
    private void showPreloadedAd(KsVideoPlayConfig videoPlayConfig) {
        // With no preloaded ad, or one the SDK reports as not enabled, nothing happens: no
        // listener, no load event 2 and no cache state.
        if ((this.preloadedAd != null) && (this.preloadedAd.isAdEnable())) {
            this.preloadedAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    // callbacks was assigned in onFullScreenVideoAdLoad before this listener was
                    // attached.
                    InterstitialListener adListener = KuaishouFullScreenAd.this.callbacks.getAdListener();
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                    // Event 8 with sub-code 0 records the click. Dismiss below uses sub-code 2 and
                    // skip uses 1, each stamped with the current time.
                    AdReporter.getInstance().reportPlayEvent(8, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData7, resolveAdInfo(), channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                }

                @Override
                public void onPageDismiss() {
                    // Clearing adShowing and the cache-ready flag lets the next instance show or
                    // cache once this ad closes.
                    AdGlobalState.adShowing = false;
                    setCacheReady(false);
                    InterstitialListener adListener = KuaishouFullScreenAd.this.callbacks.getAdListener();
                    if (adListener != null) {
                        adListener.onAdDismiss();
                    }
                    AdReporter.getInstance().reportPlayEvent(8, 1, 2, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData7, resolveAdInfo(), channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                }

                @Override
                public void onSkippedVideo() {
                    AdGlobalState.adShowing = false;
                    setCacheReady(false);
                    InterstitialListener adListener = KuaishouFullScreenAd.this.callbacks.getAdListener();
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    AdReporter.getInstance().reportPlayEvent(8, 1, 1, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData7, resolveAdInfo(), channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                }

                @Override
                public void onVideoPlayEnd() {
                    // Unlike dismiss and skip, the end of play leaves the cache-ready flag set and
                    // only notifies the extra listener's onVideoComplete.
                    AdGlobalState.adShowing = false;
                    InterstitialListenerHolder callbacks = KuaishouFullScreenAd.this.callbacks;
                    if ((callbacks != null) &&
                            (callbacks.getExtraListener() != null)) {
                        callbacks.getExtraListener().onVideoComplete();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    // Only the first SDK error code is passed on; the second is dropped.
                    reportAdEvent(2, String.valueOf(i));
                }

                @Override
                public void onVideoPlayStart() {
                    // Uses up one cached slot without going below zero. A cachedCount of 1 becomes
                    // 0 and turns cacheAvailable false; a count of 3 becomes 2 and stays
                    // available.
                    if (AdGlobalState.cachedCount > 0) {
                        AdGlobalState.cachedCount -= 1;
                    }
                    if (AdGlobalState.cachedCount <= 0) {
                        AdGlobalState.cacheAvailable = false;
                    }
                    InterstitialListener adListener = KuaishouFullScreenAd.this.callbacks.getAdListener();
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                    AdGlobalState.recordShow(channelId, "快手", slotId, traceId);
                    AdReporter.getInstance().reportPlayEvent(7, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData7, resolveAdInfo(), channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                    reportAdEvent(1, "");
                }
            });
            // Reports load event 2 with the request's own status rather than resolveAdInfo, then
            // decides how the ad joins the cache.
            AdReporter.getInstance().reportLoadEvent(2, this.slotId, this.sdkType, this.thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData7, requestInfo, 0, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
            // With a tracker and outside fast mode, the ad always joins the cache and does not
            // count against parallelCount.
            if (this.tracker != null && !adConfig.loaded) {
                AdGlobalState.cacheAvailable = true;
                AdGlobalState.cachedCount += 1;
                AdGlobalState.lastSlotId = slotId;
                setCacheReady(true);
                // Cache expiry is set 3,480,000 ms, or 58 minutes, after now; cacheAd uses the
                // same span.
                AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;
            } else if (AdGlobalState.parallelCount <= AdGlobalState.maxParallelCount) {
                AdGlobalState.parallelCount += 1;
                AdGlobalState.cacheAvailable = true;
                AdGlobalState.cachedCount += 1;
                setCacheReady(true);
                AdGlobalState.lastSlotId = slotId;
                AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;
                // AdCacheManager.resetCache runs only in this parallel branch, after the global
                // cache flags are set.
                AdCacheManager.getInstance().resetCache();
                Log.e("ADallianceLog", "并行策略：快手广告加入缓存");
            } else {
                AdReporter.getInstance().reportCacheFailure(2, String.valueOf(System.currentTimeMillis()), 1, "5", this.slotId);
            }
        }
    }

    private void showFullScreenAd(KsVideoPlayConfig videoPlayConfig) {
        // Nothing can be shown until a load has stored an ad, so an early call to showPortrait or
        // showLandscape2 simply returns.
        if (this.fullScreenAd == null) {
            return;
        }
        if (this.fullScreenAd.isAdEnable()) {
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                // 监听广告事件回调
                @Override
                public void onAdClicked() {
                    String reqId = requestInfo.requestId;
                    if (adConfig.loaded) {
                        String fastUnitId = AdGlobalState.fastAdUnitId;
                    }
                    Log.e("ADallianceLog", "快手广告点击");
                    InterstitialListenerHolder callbacks = KuaishouFullScreenAd.this.callbacks;
                    if ((callbacks != null) &&
                            (callbacks.getAdListener() != null)) {
                        callbacks.getAdListener().onAdClick();
                    }
                    AdReporter.getInstance().reportPlayEvent(8, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData7, resolveAdInfo(), channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                }

                @Override
                public void onPageDismiss() {
                    // The shared cached ad and adShowing are cleared only when a cached ad is set;
                    // if cachedFullAd is already null, adShowing keeps its value.
                    if (AdGlobalState.cachedFullAd != null) {
                        AdGlobalState.cachedFullAd = null;
                        AdGlobalState.adShowing = false;
                    }
                    InterstitialListenerHolder callbacks = KuaishouFullScreenAd.this.callbacks;
                    if ((callbacks != null) && (callbacks.getAdListener() != null)) {
                        callbacks.getAdListener().onAdDismiss();
                    }
                    String reqId = requestInfo.requestId;
                    if (adConfig.loaded) {
                        String fastUnitId = AdGlobalState.fastAdUnitId;
                    }
                    AdReporter.getInstance().reportPlayEvent(8, 1, 2, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData7, resolveAdInfo(), channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                }

                @Override
                public void onSkippedVideo() {
                    Log.e("ADallianceLog", "快手视频广告跳过");
                    if (AdGlobalState.cachedFullAd != null) {
                        AdGlobalState.cachedFullAd = null;
                        AdGlobalState.adShowing = false;
                    }
                    InterstitialListenerHolder callbacks = KuaishouFullScreenAd.this.callbacks;
                    if ((callbacks != null) && (callbacks.getAdListener() != null)) {
                        callbacks.getAdListener().onSkippedVideo();
                    }
                    String reqId = requestInfo.requestId;
                    if (adConfig.loaded) {
                        String fastUnitId = AdGlobalState.fastAdUnitId;
                    }
                    AdReporter.getInstance().reportPlayEvent(8, 1, 1, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData7, resolveAdInfo(), channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                }

                @Override
                public void onVideoPlayEnd() {
                    if (AdGlobalState.cachedFullAd != null) {
                        AdGlobalState.cachedFullAd = null;
                        AdGlobalState.adShowing = false;
                    }
                    // Unlike dismiss and skip, the end of play clears adShowing even when no
                    // cached ad is set.
                    AdGlobalState.adShowing = false;
                    InterstitialListenerHolder callbacks = KuaishouFullScreenAd.this.callbacks;
                    if ((callbacks != null) &&
                            (callbacks.getExtraListener() != null)) {
                        callbacks.getExtraListener().onVideoComplete();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    reportAdEvent(2, String.valueOf(i));
                }

                @Override
                public void onVideoPlayStart() {
                    // A successful start resets fastAdFailed, so later instances go back to the
                    // normal bid rules.
                    AdGlobalState.fastAdFailed = false;
                    // callbacks was assigned in onFullScreenVideoAdLoad before showPortrait or
                    // showLandscape2 attached this listener.
                    if (callbacks.getAdListener() != null) {
                        callbacks.getAdListener().onAdShow();
                    }
                    String reqId = requestInfo.requestId;
                    if (adConfig.loaded) {
                        String fastUnitId = AdGlobalState.fastAdUnitId;
                    }
                    AdGlobalState.recordShow(channelId, "快手", slotId, traceId);
                    AdReporter.getInstance().reportPlayEvent(7, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData7, resolveAdInfo(), channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                    reportAdEvent(1, "");
                }
            });

            // Real-time path: with a tracker and outside fast mode, the ad is shown at once in the
            // activity held by activityRef and reported as event 7 with sub-codes 0 and 0. All
            // parallel logic is bypassed.
            if (this.tracker != null && !adConfig.loaded) {
                // 实时广告展示
                String reqId = requestInfo.requestId;
                if (adConfig.loaded) {
                    String fastUnitId = AdGlobalState.fastAdUnitId;
                }
                this.fullScreenAd.showFullScreenVideoAd(this.activityRef.get(), videoPlayConfig);
                AdReporter.getInstance().reportPlayEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData7, requestInfo, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                return;
            } else {
                // Parallel path: when no other ad is showing, this ad is put in cachedFullAd
                // first. showFastAd shows whatever cachedFullAd holds, so this assignment must
                // come before any showFastAd call.
                if (!AdGlobalState.adShowing) {
                    AdGlobalState.cachedFullAd = this.fullScreenAd;
                    AdGlobalState.lastSlotId = slotId;
                    // Bid rules traced with priorityThreshold 2.0: a bid of 0 or below, or an
                    // earlier fast-load failure, shows at once. A bid of exactly 1 shows. A bid of
                    // 0.3 or exactly 2.0 goes to cacheAd, and bids of 1.5 or 3.0 show.
                    if (!(this.bidPrice > 0) || AdGlobalState.fastAdFailed) {
                        showFastAd(slotId, sdkType, thirdPosId, adData7, this.activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示快手广告");
                    } else if (this.bidPrice == 1) {
                        showFastAd(slotId, sdkType, thirdPosId, adData7, this.activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示快手广告");
                    } else if (this.bidPrice < 0.5 || !(this.bidPrice > AdGlobalState.priorityThreshold || this.bidPrice < AdGlobalState.priorityThreshold)) {
                        // 优先级不满足展示条件，走常规缓存逻辑
                        if (AdGlobalState.fastAdFailed) {
                            showFastAd(slotId, sdkType, thirdPosId, adData7, this.activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示快手广告");
                        } else {
                            cacheAd();
                        }
                    } else {
                        showFastAd(slotId, sdkType, thirdPosId, adData7, this.activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示快手广告");
                    }
                } else {
                    // Another ad is already on screen, so this one can only be cached.
                    cacheAd();
                }

            }
        }
    }

    /**
     * Shows the ad held in AdGlobalState.cachedFullAd, not this instance's own, so cachedFullAd
     * must be non-null. adData first gets a new 32-character request id: a random UUID with its
     * dashes removed.
     */
    public void showCachedAd(String slotId, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity activity) {
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        System.currentTimeMillis();
        // In fast mode, the show report carries fastAdUnitId in place of the request id.
        String reqId2 = resolveAdInfo().requestId;
        if (adConfig.loaded) {
            reqId2 = AdGlobalState.fastAdUnitId;
        }
        // Portrait passes an explicit showLandscape(false) config, whereas showPortrait passes
        // null.
        if (portrait) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            AdGlobalState.cachedFullAd.showFullScreenVideoAd(activity, videoPlayConfig);
        } else {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
            AdGlobalState.cachedFullAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
        // Three reports follow the show: play event 7 with sub-code 0, show event 1 timed from the
        // startTime of this instance's last load, and play event 7 with sub-code 7.
        AdReporter.getInstance().reportPlayEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, requestInfo, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
        AdReporter.getInstance().reportShowEvent(1, slotId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, resolveAdInfo(), 0, reqId2, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
        AdReporter.getInstance().reportPlayEvent(7, 7, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, requestInfo, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
    }

    /**
     * Fast mode reports against the shared cachedStatus. Otherwise it uses this request's own
     * status.
     */
    AdStatus resolveAdInfo() {
        if (!adConfig.loaded) {
            return requestInfo;
        }
        return AdGlobalState.cachedStatus;
    }

    /**
     * Starts a preload and returns at once. Results arrive in the SDK callbacks, and success only
     * registers the ad in the cache through showPreloadedAd.
     */
    public void loadPreloadedAd() {
        // Cleared first so that a failed or empty load leaves no earlier ad behind to be marked
        // cached.
        this.preloadedAd = null;
        // startTime is the base for the cost in ms that both callbacks report.
        this.startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoadEvent(0, this.slotId, this.sdkType, this.thirdPosId, String.valueOf(this.startTime), "", "", adData7, resolveAdInfo(), 0, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
        // slotId must be a decimal number that fits in a long. Otherwise parseLong throws before
        // any load starts.
        long parseLong = Long.parseLong(this.slotId);
        KsScene scene = new KsScene.Builder(parseLong).screenOrientation(this.orientation).build();
        // With no load manager, no request is made. Outside fast mode the tracker gets onCancel;
        // in fast mode only load event 0 has been reported.
        if (KsAdSDK.getLoadManager() == null) {
            if ((this.tracker != null) && !adConfig.loaded) {
                this.tracker.onCancel();
            }
            return;
        }
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("ADallianceLog", "快手广告 " + msg + code);
                Listener tracker;
                // The assignment runs before the test, so tracker holds this.tracker in both modes
                // for the fast-mode check below.
                if ((tracker = KuaishouFullScreenAd.this.tracker) != null && !adConfig.loaded) {
                    tracker.onCancel();
                }
                if (adConfig.loaded) {
                    // In fast mode, errors add up across instances. With maxErrorCount 3 and a
                    // tracker present, the third failure cancels it.
                    AdGlobalState.errorCount += 1;
                    if (AdGlobalState.errorCount >= AdGlobalState.maxErrorCount && tracker != null) {
                        tracker.onCancel();
                    }
                }
                long now = System.currentTimeMillis();
                long costMillis = now - KuaishouFullScreenAd.this.startTime;
                // Load result 1 carries the elapsed ms since startTime and the SDK error code; on
                // success the same event goes out with an empty code.
                AdReporter.getInstance().reportLoadEvent(1, slotId, sdkType, thirdPosId, String.valueOf(now), String.valueOf(costMillis), String.valueOf(code), adData7, resolveAdInfo(), 2, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
            }


            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> fullScreenVideoAdList) {
                List<KsFullScreenVideoAd> ads = fullScreenVideoAdList;
                // A null or empty list is ignored: no result is reported and preloadedAd stays
                // null.
                if ((ads != null) && (ads.size() > 0)) {
                    long start = System.currentTimeMillis();
                    long costMillis = start - KuaishouFullScreenAd.this.startTime;
                    AdReporter.getInstance().reportLoadEvent(1, slotId, sdkType, thirdPosId, String.valueOf(start), String.valueOf(costMillis), "", adData7, resolveAdInfo(), 0, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                    // The holder must exist before showPreloadedAd attaches listeners that read
                    // it.
                    KuaishouFullScreenAd.this.callbacks = new TtExpressAdSlot();
                    onAllAdLoad(KuaishouFullScreenAd.this.callbacks);
                    // Only the first ad in the list is kept.
                    KuaishouFullScreenAd.this.preloadedAd = ((KsFullScreenVideoAd) ads.get(0));
                    reportPaMonitor(AdPlatform.KUAISHOU, KuaishouFullScreenAd.this.slotId);
                    AdGlobalState.adSourceType = 3;
                    if (KuaishouFullScreenAd.portrait) {
                        showPreloadedAd(null);
                    } else {
                        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
                        KuaishouFullScreenAd.this.showPreloadedAd(videoPlayConfig);
                    }
                }
            }


            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> fullScreenVideoAdList) {
            }
        });
    }

    // 横屏广告展示
    public void showLandscape2() {
        // Landscape passes a showLandscape(true) config; showPortrait passes null instead.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
        showFullScreenAd(videoPlayConfig);
    }

    public void showPortrait() {
        showFullScreenAd(null);
    }

    /**
     * Loads an ad meant to be used as soon as it arrives. The success callback goes through
     * showFullScreenAd, which either shows the ad or caches it.
     */
    public void loadFullScreenAd() {
        this.fullScreenAd = null;
        String reqId = requestInfo.requestId;
        if (adConfig.loaded) {
            String fastUnitId = AdGlobalState.fastAdUnitId;
        }
        this.startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoadEvent(0, slotId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData7, resolveAdInfo(), 0, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
        // As on the preload path, slotId must parse as a long, or the exception is thrown before
        // any request.
        long parseLong = Long.parseLong(this.slotId);
        KsScene scene = new KsScene.Builder(parseLong).screenOrientation(this.orientation).build();
        if (KsAdSDK.getLoadManager() == null) {
            Listener tracker;
            if ((tracker = this.tracker) != null && !adConfig.loaded) {
                tracker.onCancel();
            }
            return;
        }
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Set first, so that any instance that reaches the bid rules in showFullScreenAd
                // shows its ad at once instead of caching it.
                AdGlobalState.fastAdFailed = true;
                Listener tracker;
                if ((tracker = KuaishouFullScreenAd.this.tracker) != null && !adConfig.loaded) {
                    tracker.onCancel();
                }
                if (adConfig.loaded) {
                    AdGlobalState.errorCount += 1;
                    if (AdGlobalState.errorCount >= AdGlobalState.maxErrorCount && tracker != null) {
                        KuaishouFullScreenAd.this.tracker.onCancel();
                    }
                    // In fast mode, a failed load also clears adShowing, so the next loaded ad is
                    // not pushed into cacheAd.
                    AdGlobalState.adShowing = false;
                }
                String reqId = requestInfo.requestId;
                if (adConfig.loaded) {
                    String fastUnitId = AdGlobalState.fastAdUnitId;
                }
                Log.e("ADallianceLog", "快手广告 " + msg + code);
                long now = System.currentTimeMillis();
                long costMillis = now - KuaishouFullScreenAd.this.startTime;
                AdReporter.getInstance().reportLoadEvent(1, slotId, sdkType, thirdPosId, String.valueOf(now), String.valueOf(costMillis), String.valueOf(code), adData7, resolveAdInfo(), 2, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> fullScreenVideoAdList) {
                List<KsFullScreenVideoAd> ads = fullScreenVideoAdList;
                if ((ads != null) && (ads.size() > 0)) {
                    long now = System.currentTimeMillis();
                    long costMillis = now - KuaishouFullScreenAd.this.startTime;
                    AdReporter.getInstance().reportLoadEvent(1, slotId, sdkType, thirdPosId, String.valueOf(now), String.valueOf(costMillis), "", adData7, resolveAdInfo(), 0, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                    // Unlike the preload path, success here also reports show event 1 straight
                    // away, timed by startTime.
                    AdReporter.getInstance().reportShowEvent(1, slotId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData7, resolveAdInfo(), 0, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
                    KuaishouFullScreenAd.this.callbacks = new TtExpressAdSlot();
                    onAllAdLoad(KuaishouFullScreenAd.this.callbacks);
                    KuaishouFullScreenAd.this.fullScreenAd = (ads.get(0));
                    reportPaMonitor(AdPlatform.KUAISHOU, KuaishouFullScreenAd.this.slotId);
                    AdGlobalState.adSourceType = 3;
                    String reqId = requestInfo.requestId;
                    if (adConfig.loaded) {
                        String fastUnitId = AdGlobalState.fastAdUnitId;
                    }
                    // Only the orientation is chosen here; showFullScreenAd then decides between
                    // showing and caching.
                    if (KuaishouFullScreenAd.portrait) {
                        showPortrait();
                    } else {
                        showLandscape2();
                    }
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> fullScreenVideoAdList) {
            }
        });
    }

    /**
     * Sets adShowing before showing so that other instances send their ads to cacheAd. The ad
     * shown is cachedFullAd, so callers must set it first. slotId, sdkType, thirdPosId and adData
     * only feed the report.
     */
    public void showFastAd(String slotId, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity activity) {
        AdGlobalState.adShowing = true;
        if (portrait) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            AdGlobalState.cachedFullAd.showFullScreenVideoAd(activity, videoPlayConfig);
        } else {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
            AdGlobalState.cachedFullAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
        AdReporter.getInstance().reportPlayEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, requestInfo, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
    }

    /**
     * Parks this instance's ad as the shared cached ad while parallelCount is at or below
     * maxParallelCount. Otherwise it reports a cache failure and leaves cachedFullAd unchanged.
     */
    public void cacheAd() {
        if (AdGlobalState.parallelCount <= AdGlobalState.maxParallelCount) {
            AdGlobalState.cachedFullAd = this.fullScreenAd;
            AdGlobalState.lastSlotId = slotId;
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;
            // Each accepted ad raises the count. With maxParallelCount 1, counts 0 and 1 accept
            // and become 1 and 2, and the next call fails.
            AdGlobalState.parallelCount += 1;
            Log.e("ADallianceLog", "并行策略：快手广告加入缓存");
            AdReporter.getInstance().reportLoadEvent(2, this.slotId, this.sdkType, this.thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData7, requestInfo, 0, channelId, channelId, adPlatformCode, traceId, adConfig, "5", sceneCode);
        } else {
            AdReporter.getInstance().reportCacheFailure(2, String.valueOf(System.currentTimeMillis()), 1, "5", this.slotId);
        }
    }

}
