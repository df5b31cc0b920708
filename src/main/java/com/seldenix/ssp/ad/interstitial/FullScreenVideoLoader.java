/*
 * Loads full-screen video ads through the TT ad SDK and either shows them at once or parks them in
 * the static fields of AdGlobalState for a later show. The constructor picks the path: with
 * directShowEnabled it calls loadAndShow, otherwise it may call loadFromCache. Both loaders build
 * the same AdSlot and attach an interaction listener to each loaded ad. That listener forwards
 * show, click, close, complete and skip to the TtExpressHolder filled by onAllAdLoad, and every
 * step is reported through AdReporter. When a tracker is set and adConfig.loaded is false, an ad
 * serves this request alone; otherwise it joins the parallel strategy, capped by parallelCount
 * against maxParallelCount and shared by all loaders.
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
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Registers with the base class as AdPlatform.PANGLE. The fields activityRef, tracker, sdkType,
 * startTime and thirdPosId used here are not declared in this class, so they are inherited from
 * InterstitialAdBase.
 */
public class FullScreenVideoLoader extends InterstitialAdBase {
    /**
     * The ids, ecpm, ad data and config are this loader's own, so listeners of the ads it loads
     * report with its own values; lastClickTime is shared by every loader.
     */
    public String codeId, placementId, sourceId, channelId, tagId;
    /**
     * Holds whole seconds since the epoch, not milliseconds. Zero means no click has been reported
     * yet, so the first click always passes the throttle.
     */
    public static long lastClickTime;
    public double ecpm;
    private SAAllianceAdData adData12;
    private static InterstitialListener adCallback;
    private AdStatus slotInfo;
    private AdMacros adConfig;

    /**
     * Set by loadFromCache, which copies it into AdGlobalState.cachedVideoAd. It is not shown from
     * here.
     */
    TTFullScreenVideoAd cachedAd;
    /**
     * Set by loadAndShow. The direct path nulls it right after showing, while the parallel path
     * hands it to AdGlobalState.pendingVideoAd.
     */
    TTFullScreenVideoAd preloadedAd;

    /**
     * Each of these two loaders is created on first use from the activity passed in and then
     * reused. loadAndShow uses this one and loadFromCache uses the other.
     */
    private TTAdNative nativeAdLoader = null;
    private TTAdNative fallbackAdLoader = null;

    public FullScreenVideoLoader(WeakReference<Activity> activityRef,
                                 String codeId,
                                 String placementId,
                                 String channelId,
                                 String tagId,
                                 AdMacros adConfig,
                                 SAAllianceAdData adData12,
                                 AdStatus slotInfo,
                                 AdEventListener eventListener,
                                 Listener tracker,
                                 String sdkType,
                                 Double eCpm) {
        // Every value is also kept in this class's own fields below, and the reports read those
        // fields.
        super(activityRef, codeId, placementId, channelId, tagId, AdPlatform.PANGLE,
                adConfig, adData12, slotInfo, eventListener, tracker, sdkType, eCpm);

        this.slotInfo = slotInfo;
        this.adConfig = adConfig;
        // This fixed source id is sent with every report this loader makes.
        sourceId = "10002";
        this.codeId = codeId;
        this.placementId = placementId;
        this.channelId = channelId;
        this.tagId = tagId;
        ecpm = eCpm;
        this.adData12 = adData12;
        this.thirdPosId = AdUtils.getThirdPosId();

        // The request starts inside the constructor, so every field above must already be
        // assigned. Creating a loader is enough to issue a load.
        if (AdGlobalState.directShowEnabled) {
            loadAndShow(this.activityRef.get());
        } else if (!AdGlobalState.hasCachedAd || AdGlobalState.cacheCount >= 0) {
            loadFromCache(this.activityRef.get());
        }
    }

    /**
     * Reports a show for the ad stored in AdGlobalState.pendingVideoAd and then shows it. All
     * three reports go out before the show call, so they are sent even when showing throws. That
     * happens, for example, when pendingVideoAd is null: the exception is swallowed and nothing
     * appears.
     */
    public void showAd(String codeId, String sdkType, String thirdPosId, SAAllianceAdData adData12, Activity activity) {
        // Each call stamps a fresh request id. It is a random UUID with its four dashes removed,
        // leaving 32 hex characters.
        adData12.setCrequestid(UUID.randomUUID().toString().replace("-", ""));

        // The position id comes from resolveSlotInfo, or from the global adPositionOverride when
        // adConfig.loaded is set.
        String posId = resolveSlotInfo().requestId;
        if (adConfig.loaded) {
            posId = AdGlobalState.adPositionOverride;
        }
        String nowAdPosId = posId;
        AdReporter.getInstance().reportEvent(7, 0, 0, codeId,
                sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData12,
                slotInfo, nowAdPosId, placementId, sourceId, channelId, adConfig, "5", tagId);
        AdReporter.getInstance().reportRequest(1, codeId, sdkType, thirdPosId,
                String.valueOf(startTime), String.valueOf(startTime), "", adData12, slotInfo, 0, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
        AdReporter.getInstance().reportEvent(7, 7, 0, codeId,
                sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                "", adData12, slotInfo, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
        try {
            long showTime = System.currentTimeMillis();
            AdGlobalState.pendingVideoAd.showFullScreenVideoAd(activity);
        } catch (Exception ignored) {
        }
    }

    /**
     * With loaded set, reports use the global cachedStatus in place of this loader's
     * slotInfo.
     */
    AdStatus resolveSlotInfo() {
        return adConfig.loaded ? AdGlobalState.cachedStatus : slotInfo;
    }

    /**
     * Loads one ad without showing it and records it as the cached ad. A later caller shows it
     * from AdGlobalState. Progress is reported at request time, on error and on load, with
     * durations measured from the inherited startTime.
     */
    public void loadFromCache(Activity activity) {
        // The first load report goes out before the SDK request, stamped with startTime and an
        // empty duration.
        AdReporter.getInstance().reportLoad(0, codeId, sdkType, thirdPosId,
                String.valueOf(startTime), "", "", adData12, resolveSlotInfo(),
                0, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);

        // This slot is built identically in loadAndShow. A change to the size, orientation or
        // deep-link support here should usually be made there too.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();

        // The SDK loader is bound to the activity passed on the first call. Later calls reuse it
        // even if a different activity is passed.
        if (fallbackAdLoader == null) fallbackAdLoader = TTAdSdk.getAdManager().createAdNative(activity);
        fallbackAdLoader.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ADallianceLog", "穿山甲广告失败 " + message + code);
                // Outside the parallel strategy, a single failure cancels the tracker right away.
                if (tracker != null && !adConfig.loaded) {
                    tracker.onCancel();
                }

                // Under the parallel strategy, failures add to a streak shared by all loaders, and
                // the tracker is cancelled once the streak reaches maxErrorStreak. With a maximum
                // of 3, the third failure in a row cancels. Nothing in this class resets
                // errorStreak.
                if (adConfig.loaded) {
                    AdGlobalState.errorStreak++;
                    if (AdGlobalState.errorStreak >= AdGlobalState.maxErrorStreak) {
                        tracker.onCancel();
                    }
                }

                // The duration is measured from the request start. A load that began at 1000 ms
                // and failed at 1450 ms reports 450.
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, codeId, sdkType, thirdPosId,
                        String.valueOf(endTime), String.valueOf(duration), String.valueOf(code), adData12, resolveSlotInfo(),
                        2, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                try {
                    // Each load gets its own holder. onAllAdLoad fills in the listeners, and the
                    // interaction listener below captures that holder, so callbacks reach the
                    // listeners registered for this load.
                    TtExpressHolder extraBundle = new TtExpressHolder();
                    onAllAdLoad(extraBundle);
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    AdReporter.getInstance().reportLoad(1, codeId, sdkType, thirdPosId,
                            String.valueOf(endTime), String.valueOf(duration), "", adData12, resolveSlotInfo(),
                            0, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                    cachedAd = ad;
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            reportPaMonitor(AdPlatform.PANGLE, codeId);
                            // Decrements cacheCount but never below zero, and clears hasCachedAd
                            // once it reaches zero. For example, a count of 2 drops to 1 and the
                            // flag stays set; a count of 1 drops to 0 and the flag is cleared.
                            if (AdGlobalState.cacheCount > 0) {
                                AdGlobalState.cacheCount--;
                            }
                            if (AdGlobalState.cacheCount <= 0) {
                                AdGlobalState.hasCachedAd = false;
                            }
                            if (extraBundle.getAdListener() != null) {
                                extraBundle.getAdListener().onAdShow();
                            }
                            AdGlobalState.adShownFlag = 1;
                            String posId = slotInfo.requestId;
                            // The show event uses the global adPositionOverride when this loader's
                            // codeId is the one last stored in the global state. Otherwise it uses
                            // this loader's own slotInfo request id.
                            AdGlobalState.reportShowEvent(codeId.equals(AdGlobalState.lastCodeId) ? AdGlobalState.adPositionOverride : posId, "穿山甲", codeId, channelId);
                            AdReporter.getInstance().reportEvent(7, 1, 0, codeId,
                                    sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                                    "", adData12, resolveSlotInfo(), placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            reportCaMonitor(AdPlatform.PANGLE, codeId);
                            if (extraBundle.getAdListener() != null) {
                                extraBundle.getAdListener().onAdClick();
                            }
                            // report a click at most once every 8 seconds
                            long currentClickTime = System.currentTimeMillis() / 1000L;
                            // The app listener has already been told of the click above; the
                            // throttle limits only the report. With a previous click at second
                            // 100, a click at 107 returns early, while one at 108 is reported and
                            // becomes the new lastClickTime.
                            if (lastClickTime > 0 && currentClickTime - lastClickTime < 8) {
                                return;
                            }
                            lastClickTime = currentClickTime;
                            AdReporter.getInstance().reportEvent(8, 1, 0, codeId,
                                    sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData12,
                                    resolveSlotInfo(), placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                        }

                        @Override
                        public void onAdClose() {
                            // The global cached ad and showingAd are cleared only when a cached ad
                            // is recorded, so a close with nothing cached leaves showingAd as it
                            // is.
                            if (AdGlobalState.cachedVideoAd != null) {
                                AdGlobalState.cachedVideoAd = null;
                                AdGlobalState.showingAd = false;
                            }
                            if (extraBundle.getAdListener() != null) {
                                extraBundle.getAdListener().onAdDismiss();
                            }
                            // Close and skip send the same report except for the third argument,
                            // which is 2 here and 1 in onSkippedVideo.
                            AdReporter.getInstance().reportEvent(8, 1, 2, codeId,
                                    sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData12,
                                    resolveSlotInfo(), placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                        }

                        @Override
                        public void onVideoComplete() {
                            // Completion goes to the extra listener rather than the ad listener,
                            // and it changes no global state.
                            if (extraBundle.getExtraListener() != null) {
                                extraBundle.getExtraListener().onVideoComplete();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (AdGlobalState.cachedVideoAd != null) {
                                AdGlobalState.cachedVideoAd = null;
                                AdGlobalState.showingAd = false;
                            }
                            if (extraBundle.getAdListener() != null) {
                                extraBundle.getAdListener().onSkippedVideo();
                            }
                            AdReporter.getInstance().reportEvent(8, 1, 1, codeId,
                                    sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData12,
                                    resolveSlotInfo(), placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                        }
                    });
                    // Outside the parallel strategy, the loaded ad is recorded as the cached ad
                    // with no cap. This raises cacheCount, which onAdShow later lowers.
                    if (tracker != null && !adConfig.loaded) {
                        if (cachedAd != null) {
                            AdGlobalState.hasCachedAd = true;
                            AdGlobalState.cacheCount++;
                            AdGlobalState.cachedVideoAd = cachedAd;
                            AdGlobalState.lastCodeId = codeId;
                            // cached ad expires after 58 minutes
                            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 58 * 60 * 1000L;
                        }
                    } else {
                        // The parallel cap admits a load while the count is at or below the
                        // maximum. With a maximum of 2, counts 0, 1 and 2 are admitted, rising to
                        // 3, and the fourth load falls back. Nothing in this class lowers
                        // parallelCount.
                        if (AdGlobalState.parallelCount <= AdGlobalState.maxParallelCount) {
                            AdGlobalState.parallelCount++;
                            AdGlobalState.hasCachedAd = true;
                            AdGlobalState.cacheCount++;
                            AdGlobalState.cachedVideoAd = cachedAd;
                            AdGlobalState.lastCodeId = codeId;
                            // The expiry is 58 * 60 * 1000 = 3,480,000 ms after the moment the ad
                            // is stored.
                            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 58 * 60 * 1000L;
                            // The cache manager is reset only after the global state above has
                            // been updated.
                            AdCacheManager.getInstance().resetCache();
                            Log.e("ADallianceLog", "并行策略：穿山甲广告加入缓存");
                            AdReporter.getInstance().reportLoad(2, codeId, sdkType, thirdPosId,
                                    String.valueOf(endTime), String.valueOf(duration), "", adData12, slotInfo, 0, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                        } else {
                            // Over the cap, the ad is not stored anywhere global. Only a fallback
                            // report is sent, and the ad stays in cachedAd.
                            AdReporter.getInstance().reportFallback(2, String.valueOf(endTime), 1, "5", codeId);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            // Both video-cached callbacks do nothing. The ad is stored as soon as
            // onFullScreenVideoAdLoad fires.
            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd videoAd) {
            }
        });
    }

    /**
     * Loads one ad and decides at once whether to show it or hold it. It builds the same slot as
     * loadFromCache. It also sets the global preloadFailed flag on error and clears it on show,
     * which feeds the show decision of later parallel loads.
     */
    public void loadAndShow(Activity activity) {
        String posId = slotInfo.requestId;
        if (adConfig.loaded) {
            posId = AdGlobalState.adPositionOverride;
        }
        AdReporter.getInstance().reportLoad(0, codeId, sdkType, thirdPosId,
                String.valueOf(startTime), "", "", adData12, resolveSlotInfo(),
                0, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);

        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();

        if (nativeAdLoader == null) nativeAdLoader = TTAdSdk.getAdManager().createAdNative(activity);
        nativeAdLoader.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ADallianceLog", "穿山甲广告失败 " + message + code);

                // The failure is remembered globally, and a later parallel load then prefers
                // showing over caching. onAdShow clears it again.
                AdGlobalState.preloadFailed = true;
                if (tracker != null && !adConfig.loaded) {
                    tracker.onCancel();
                }

                // This error streak is shared with loadFromCache, so failures on both paths count
                // toward the same maximum.
                if (adConfig.loaded) {
                    AdGlobalState.errorStreak++;
                    if (AdGlobalState.errorStreak >= AdGlobalState.maxErrorStreak) {
                        tracker.onCancel();
                    }
                }

                String posId = slotInfo.requestId;
                if (adConfig.loaded) {
                    posId = AdGlobalState.adPositionOverride;
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, codeId, sdkType, thirdPosId,
                        String.valueOf(endTime), String.valueOf(duration), String.valueOf(code), adData12, resolveSlotInfo(),
                        2, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                try {
                    Log.e("ADallianceLog", "穿山甲广告Load ");

                    TtExpressHolder extraBundle = new TtExpressHolder();
                    onAllAdLoad(extraBundle);

                    String posId = slotInfo.requestId;
                    if (adConfig.loaded) {
                        posId = AdGlobalState.adPositionOverride;
                    }
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;

                    // This path sends a request report after the load report. Unlike the other
                    // reports, it uses posId, which is the global override when adConfig.loaded is
                    // set.
                    AdReporter.getInstance().reportLoad(1, codeId, sdkType, thirdPosId,
                            String.valueOf(endTime), String.valueOf(duration), "", adData12, resolveSlotInfo(),
                            0, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                    AdReporter.getInstance().reportRequest(1, codeId, sdkType, thirdPosId,
                            String.valueOf(startTime), String.valueOf(startTime), "", adData12, resolveSlotInfo(),
                            0, posId, placementId, sourceId, channelId, adConfig, "5", tagId);

                    preloadedAd = ad;
                    // This listener mirrors the one in loadFromCache but tracks
                    // AdGlobalState.pendingVideoAd instead of cachedVideoAd. It also leaves
                    // cacheCount and hasCachedAd untouched.
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            reportPaMonitor(AdPlatform.PANGLE, codeId);
                            AdGlobalState.preloadFailed = false;
                            if (extraBundle.getAdListener() != null) {
                                extraBundle.getAdListener().onAdShow();
                            }
                            AdGlobalState.adShownFlag = 1;
                            String reportPositionId = slotInfo.requestId;
                            if (adConfig.loaded) {
                                reportPositionId = AdGlobalState.adPositionOverride;
                            }
                            String refWorkId = slotInfo.requestId;
                            AdGlobalState.reportShowEvent(codeId.equals(AdGlobalState.lastCodeId) ? AdGlobalState.adPositionOverride : refWorkId, "穿山甲", codeId, channelId);
                            AdReporter.getInstance().reportEvent(7, 1, 0, codeId,
                                    sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                                    "", adData12, resolveSlotInfo(), placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            reportCaMonitor(AdPlatform.PANGLE, codeId);
                            if (extraBundle.getAdListener() != null) {
                                extraBundle.getAdListener().onAdClick();
                            }
                            String reportPositionId = slotInfo.requestId;
                            if (adConfig.loaded) {
                                reportPositionId = AdGlobalState.adPositionOverride;
                            }
                            // report a click at most once every 8 seconds
                            long currentClickTime = System.currentTimeMillis() / 1000;
                            if (lastClickTime > 0 && currentClickTime - lastClickTime < 8) {
                                return;
                            }
                            lastClickTime = currentClickTime;
                            AdReporter.getInstance().reportEvent(8, 1, 0, codeId,
                                    sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData12,
                                    resolveSlotInfo(), placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                        }

                        @Override
                        public void onAdClose() {
                            // Clearing showingAd here lets the next parallel load show instead of
                            // only caching. This happens only when a pending ad is recorded.
                            if (AdGlobalState.pendingVideoAd != null) {
                                AdGlobalState.pendingVideoAd = null;
                                AdGlobalState.showingAd = false;
                            }
                            Log.e("ADallianceLog", "Inter_onAdClose");
                            if (extraBundle.getAdListener() != null) {
                                extraBundle.getAdListener().onAdDismiss();
                            }
                            String reportPositionId = slotInfo.requestId;
                            if (adConfig.loaded) {
                                reportPositionId = AdGlobalState.adPositionOverride;
                            }
                            AdReporter.getInstance().reportEvent(8, 1, 2, codeId,
                                    sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData12,
                                    resolveSlotInfo(), placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                        }

                        @Override
                        public void onVideoComplete() {
                            // Completion clears the pending ad but leaves showingAd set. The flag
                            // is reset only by a close or skip that still finds a pending ad, so
                            // after completion neither of those clears it.
                            if (AdGlobalState.pendingVideoAd != null) {
                                AdGlobalState.pendingVideoAd = null;
                            }
                            if (extraBundle.getExtraListener() != null) {
                                extraBundle.getExtraListener().onVideoComplete();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (AdGlobalState.pendingVideoAd != null) {
                                AdGlobalState.pendingVideoAd = null;
                                AdGlobalState.showingAd = false;
                            }
                            if (extraBundle.getAdListener() != null) {
                                extraBundle.getAdListener().onSkippedVideo();
                            }
                            String reportPositionId = slotInfo.requestId;
                            if (adConfig.loaded) {
                                reportPositionId = AdGlobalState.adPositionOverride;
                            }
                            AdReporter.getInstance().reportEvent(8, 1, 1, codeId,
                                    sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData12,
                                    resolveSlotInfo(), placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                            Log.e("ADallianceLog", "Inter_onSkippedVideo");
                        }
                    });
                    // Outside the parallel strategy, the ad is shown immediately with this call's
                    // activity. The show is reported only after the show call returns, and
                    // preloadedAd is then dropped.
                    if (tracker != null && !adConfig.loaded) {
                        if (preloadedAd != null) {
                            preloadedAd.showFullScreenVideoAd(activity);
                            AdReporter.getInstance().reportEvent(7, 0, 0, codeId,
                                    sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData12,
                                    slotInfo, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
                            preloadedAd = null;
                        }
                    } else {
                        // Under the parallel strategy, a load that arrives while another ad is
                        // showing is only cached. Otherwise it becomes the pending ad and the
                        // decision below runs.
                        if (!AdGlobalState.showingAd) {
                            AdGlobalState.pendingVideoAd = preloadedAd;
                            AdGlobalState.lastCodeId = codeId;
                            // An ecpm of exactly 1, or an ecpm of zero or below with no earlier
                            // failure, goes straight to the final else and shows. For example, an
                            // ecpm of 0 shows, an ecpm of 0.8 against a threshold of 1.2 shows,
                            // and an ecpm of 0.3 with preloadFailed false is cached.
                            if ((ecpm > 0 || AdGlobalState.preloadFailed) && ecpm != 1) {
                                if (ecpm >= 0.5 && (ecpm > AdGlobalState.ecpmThreshold || ecpm < AdGlobalState.ecpmThreshold)) {
                                    // The show uses the activity held by activityRef, not the one
                                    // passed to loadAndShow. If that activity is gone, showing
                                    // throws and showLoadedAd clears showingAd.
                                    showLoadedAd(codeId, sdkType, thirdPosId, adData12, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示穿山甲广告11");
                                } else if (AdGlobalState.preloadFailed) {
                                    showLoadedAd(codeId, sdkType, thirdPosId, adData12, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示穿山甲广告22");
                                } else {
                                    cacheAd();
                                }
                            } else {
                                showLoadedAd(codeId, sdkType, thirdPosId, adData12, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示穿山甲广告33");
                            }
                        } else {
                            // While another ad is showing, this one is only cached, which still
                            // counts toward parallelCount.
                            cacheAd();
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd videoAd) {
            }
        });
    }

    /**
     * showingAd is set before the show call, so later parallel loads only cache until close or
     * skip; it is cleared again if showing throws.
     */
    public void showLoadedAd(String codeId, String sdkType, String thirdPosId, SAAllianceAdData adData12, Activity activity) {
        try {
            AdGlobalState.showingAd = true;
            // This shows the global pendingVideoAd, not this loader's own ad, so the caller must
            // store the ad there first, as loadAndShow does. The report follows the show call, so
            // it is skipped when showing throws.
            AdGlobalState.pendingVideoAd.showFullScreenVideoAd(activity);
            AdReporter.getInstance().reportEvent(7, 0, 0, codeId,
                    sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData12,
                    slotInfo, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
        } catch (Exception ignored) {
            AdGlobalState.showingAd = false;
        }
    }

    /**
     * Applies the same parallel cap as loadFromCache. It stores the ad as the global
     * pendingVideoAd rather than cachedVideoAd, so hasCachedAd and cacheCount stay unchanged and
     * only the expiry and lastCodeId are refreshed.
     */
    public void cacheAd() {
        long endTime = System.currentTimeMillis();
        // The duration is measured from the inherited startTime, so it covers the whole load plus
        // the show decision.
        long duration = endTime - startTime;
        if (AdGlobalState.parallelCount <= AdGlobalState.maxParallelCount) {
            AdGlobalState.parallelCount++;
            AdGlobalState.pendingVideoAd = preloadedAd;
            AdGlobalState.lastCodeId = codeId;
            // cached ad expires after 58 minutes
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 58 * 60 * 1000L;
            Log.e("ADallianceLog", "并行策略：穿山甲广告加入缓存");
            AdReporter.getInstance().reportLoad(2, codeId, sdkType, thirdPosId,
                    String.valueOf(endTime), String.valueOf(duration), "", adData12, slotInfo,
                    0, placementId, placementId, sourceId, channelId, adConfig, "5", tagId);
        } else {
            // Over the cap, the ad is not stored and only a fallback report is sent, stamped with
            // the same endTime.
            AdReporter.getInstance().reportFallback(2, String.valueOf(endTime),
                    1, "5", codeId);
        }
    }
}
