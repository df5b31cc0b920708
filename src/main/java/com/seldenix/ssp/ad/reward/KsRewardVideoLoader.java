/*
 * Loads a Kuaishou reward video through KsAdSDK, reports every stage through AdReporter, and parks
 * the loaded ad in AdGlobalState.cachedKsRewardAd so that a later show call can display it. The
 * constructor copies its request context into static fields and then decides whether to call
 * loadAd. The SDK callbacks read those static fields, so every live loader reports with the
 * context of the most recently constructed one. On a successful load, the first ad is cached and
 * given an interaction listener. That listener forwards playback events both to the bid listener
 * held in callbackHolder and to the static rewardListener set by showRewardAd. Both load outcomes
 * increment AdGlobalState.finishedRequestCount, and the request round is closed once it reaches
 * totalRequestCount.
 */
package com.seldenix.ssp.ad.reward;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.reward.AdEventListener;
import com.seldenix.ssp.ad.api.reward.RewardListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class KsRewardVideoLoader extends BaseRewardVideoAd {
    /**
     * Set only by showRewardAd and read by the interaction callbacks, so a listener registered at
     * show time receives the events of an ad loaded earlier by any loader instance.
     */
    private static RewardListener rewardListener;
    /**
     * Nothing in this class assigns it, so both show paths build the portrait play config.
     */
    private static boolean portraitMode = true;
    /**
     * Set to true by preloadCache once a cached ad has been counted.
     */
    public static boolean cacheReady = false;
    public static String placementId;
    private static String posId;
    public static String sourceTag;
    /**
     * Its requestId is the default request id; AdGlobalState.requestId replaces it whenever
     * requestParams.loaded is true.
     */
    private static AdStatus slotConfig;
    private static SAAllianceAdData adData23;
    private static AdMacros requestParams;
    public static String platformCode;
    public static String extraInfo;
    /**
     * Raw value from getECPM of the last loaded ad, passed back to the SDK through setBidEcpm when
     * the ad is shown.
     */
    public static int ecpm;
    /**
     * Assigned from the Double constructor argument by unboxing, so a null ecpm argument throws
     * NullPointerException there.
     */
    public static double bidPrice;
    /**
     * Cleared at the start of each load and set to the first ad of a successful load.
     */
    private KsRewardVideoAd ksRewardAd;
    /**
     * Created anew on each successful load; its bid listener receives the same events as
     * rewardListener.
     */
    RewardCallbackHolder callbackHolder;
    private int orientation = 1;

    public KsRewardVideoLoader(WeakReference<Activity> weakReferenceActivity, String posId, String placementId, String sourceTag, String extraInfo, AdMacros requestParams, SAAllianceAdData saAllianceAdData, AdStatus appInfo, AdEventListener adEventListener, Listener listener, String sdkPersonalization, Double ecpm) {
        super(weakReferenceActivity, posId, placementId, sourceTag, extraInfo, AdPlatform.KUAISHOU, requestParams, saAllianceAdData, appInfo, adEventListener, listener, sdkPersonalization, ecpm);
        KsRewardVideoLoader.requestParams = requestParams;
        KsRewardVideoLoader.platformCode = "10004";
        KsRewardVideoLoader.slotConfig = appInfo;
        KsRewardVideoLoader.adData23 = saAllianceAdData;
        // Each loader gets its own request id, used as the third-party position id in its reports.
        this.thirdPosId = AdUtils.createRequestId();
        KsRewardVideoLoader.posId = posId;
        KsRewardVideoLoader.placementId = placementId;
        KsRewardVideoLoader.sourceTag = sourceTag;
        // The current ids in AdGlobalState are what the show-time reports use, rather than this
        // loader's own fields.
        AdGlobalState.currentPlacementId = KsRewardVideoLoader.placementId;
        AdGlobalState.currentPosId = KsRewardVideoLoader.posId;
        KsRewardVideoLoader.extraInfo = extraInfo;
        bidPrice = ecpm;

        // The constructor skips loading in one case only: forceReload is false, the cache is
        // enabled, and ksCacheCount is negative. For example, ksCacheEnabled true with
        // ksCacheCount -1 loads nothing, while ksCacheCount 0 loads.
        if (AdGlobalState.forceReload) {
            loadAd();
        } else {
            if (AdGlobalState.ksCacheEnabled) {
                if (AdGlobalState.ksCacheCount >= 0) {
                    loadAd();
                }
            } else {
                loadAd();
            }
        }

    }


    /**
     * Shows whichever Kuaishou ad is cached globally, whatever loader fetched it. The listener is
     * stored before the null check, so a show without a cached ad still replaces the previous
     * listener.
     */
    public static void showRewardAd(String slotId, String sdkTag, String sdkPosId, SAAllianceAdData saAllianceAdData, Activity activity, RewardListener rewardListener) {
        // Each show gets a fresh 32-character id: a random UUID with its four hyphens removed.
        saAllianceAdData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));

        AdGlobalState.forceReload = false;
        KsRewardVideoLoader.rewardListener = rewardListener;
        // Without a cached ad, the caller only receives onVideoError, and no reports are sent.
        if (AdGlobalState.cachedKsRewardAd == null) {
            if (rewardListener != null) {
                rewardListener.onVideoError();
            }
            return;
        }
        // Cleared again by the dismiss, play-end and skip callbacks.
        AdGlobalState.rewardAdShowing = true;
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;
        AdReporter.getInstance().reportShowCall(1, AdGlobalState.currentPosId, sdkTag, sdkPosId, String.valueOf(startMillis), String.valueOf(startMillis), "", saAllianceAdData, slotConfig, 0, AdGlobalState.currentPlacementId, AdGlobalState.currentPlacementId, platformCode, sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.extraInfo);
        // Exceptions from reporting or from the SDK show call are caught and dropped, so the
        // caller gets no callback for them.
        try {
            AdReporter.getInstance().reportAdEvent(7, 0, 0, AdGlobalState.currentPosId, sdkTag, String.valueOf(System.currentTimeMillis()), sdkPosId, "", saAllianceAdData, slotConfig, AdGlobalState.currentPlacementId, AdGlobalState.currentPlacementId, platformCode, sourceTag, KsRewardVideoLoader.requestParams, "6", "0");
            AdReporter.getInstance().reportLoadEvent(2, AdGlobalState.currentPosId, sdkTag, sdkPosId, String.valueOf(endMillis), String.valueOf(elapsed), "", saAllianceAdData, slotConfig, 0, AdGlobalState.currentPlacementId, AdGlobalState.currentPlacementId, platformCode, sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.extraInfo);
            AdReporter.getInstance().reportCacheEvent(1, AdGlobalState.currentPosId, sdkTag, sdkPosId, String.valueOf(endMillis), String.valueOf(elapsed), "", saAllianceAdData, 0, KsRewardVideoLoader.placementId, platformCode, sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.slotConfig);
            if (portraitMode) {
                KsVideoPlayConfig video = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                // A missing cached ad is handled before the reports above, so cachedKsRewardAd is
                // set here.
                AdGlobalState.cachedKsRewardAd.setBidEcpm(ecpm);
                AdGlobalState.cachedKsRewardAd.showRewardVideoAd(activity, video);
            } else {
                KsVideoPlayConfig video = new KsVideoPlayConfig.Builder().showLandscape(true).build();
                AdGlobalState.cachedKsRewardAd.setBidEcpm(ecpm);
                AdGlobalState.cachedKsRewardAd.showRewardVideoAd(activity, video);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Counts the currently cached ad into the Kuaishou cache while preloadCount has not passed
     * preloadLimit. For example, ksCacheCount 0 becomes 1 here, and onVideoPlayStart brings it
     * back to 0 and disables the cache.
     */
    public static void preloadCache() {
        if (AdGlobalState.preloadCount <= AdGlobalState.preloadLimit) {
            if (AdGlobalState.cachedKsRewardAd != null) {
                AdGlobalState.ksCacheEnabled = true;
                cacheReady = true;
                AdGlobalState.ksCacheCount = AdGlobalState.ksCacheCount + 1;
                Log.d("ADallianceLog", "快手bidding预加载缓存");
                GdtRewardVideoAd2.clearExpiredCache();
            }
        }
    }

    /**
     * Starts an asynchronous SDK load. The outcome arrives in either onError or
     * onRewardVideoAdLoad, and each of them increments finishedRequestCount exactly once.
     */
    public void loadAd() {
        ksRewardAd = null;
        // Under bidding (requestParams.loaded), the shared global request id replaces the slot's
        // own id in reports.
        String requestId = KsRewardVideoLoader.slotConfig.requestId;
        if (KsRewardVideoLoader.requestParams.loaded) {
            requestId = AdGlobalState.requestId;
        }
        // The start time is kept on the instance so the callbacks can compute load duration.
        this.startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoadEvent(0, KsRewardVideoLoader.posId, this.sdkType, this.thirdPosId, String.valueOf(this.startTime), "", "", KsRewardVideoLoader.adData23, KsRewardVideoLoader.slotConfig, 0, requestId, KsRewardVideoLoader.placementId, KsRewardVideoLoader.platformCode, KsRewardVideoLoader.sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.extraInfo);
        // posId must be a decimal long; otherwise NumberFormatException propagates out of loadAd
        // and the constructor.
        long ksPosId = Long.parseLong(KsRewardVideoLoader.posId);

        KsScene.Builder sceneBuilder = new KsScene.Builder(ksPosId).screenOrientation(orientation);
        // These fixed key/value pairs are attached to the scene as reward-callback extra data.
        Map<String, String> extraData = new HashMap<>();
        extraData.put("thirdUserId", "test-uerid-jia");
        extraData.put("extraData", "testExtraData");
        sceneBuilder.rewardCallbackExtraData(extraData);
        KsScene scene = sceneBuilder.build();

        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            // In non-bidding mode the tracker fails at once. In bidding mode it fails only when
            // bidFailCount reaches bidSourceCount, so with 3 bid sources the third failure
            // triggers onLoadFail.
            @Override
            public void onError(int errorCode, String errorMsg) {
                AdGlobalState.ksLoadFailed = true;
                if (tracker != null) {
                    if (!requestParams.loaded) {
                        tracker.onLoadFail();
                    }
                }
                // Once every request of the round has finished, AdGlobalState.current is notified
                // with 6. Any exception here, such as a null current, is swallowed so the failure
                // path continues.
                try {
                    AdGlobalState.finishedRequestCount = AdGlobalState.finishedRequestCount + 1;
                    if (AdGlobalState.finishedRequestCount >= AdGlobalState.totalRequestCount) {
                        AdGlobalState.current.onRequestFinished(6);
                    }
                } catch (Exception e) {
                }

                if (tracker != null) {
                    if (requestParams.loaded) {
                        AdGlobalState.bidFailCount = AdGlobalState.bidFailCount + 1;
                        if (AdGlobalState.bidFailCount >= AdGlobalState.bidSourceCount) {
                            tracker.onLoadFail();
                        }
                    }
                }
                Log.e("ADallianceLog", "快手广告 " + errorMsg + errorCode);
                String failRequestId = KsRewardVideoLoader.slotConfig.requestId;
                if (KsRewardVideoLoader.requestParams.loaded) {
                    failRequestId = AdGlobalState.requestId;
                }
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                AdReporter.getInstance().reportLoadEvent(1, KsRewardVideoLoader.posId, sdkType, thirdPosId, String.valueOf(now), String.valueOf(elapsed), String.valueOf(errorCode), KsRewardVideoLoader.adData23, KsRewardVideoLoader.slotConfig, 2, KsRewardVideoLoader.placementId, KsRewardVideoLoader.placementId, KsRewardVideoLoader.platformCode, KsRewardVideoLoader.sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.extraInfo);
            }

            // Unused; ads are taken from onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // A null or empty list is counted as a failed request before returning, so the
                // bidding manager still hears about this request.
                if (list == null || list.size() <= 0) {
                    // Same bookkeeping as onError, but with no log line and no failure report.
                    AdGlobalState.ksLoadFailed = true;
                    if (tracker != null) {
                        if (!requestParams.loaded) {
                            tracker.onLoadFail();
                        }
                    }
                    try {
                        AdGlobalState.finishedRequestCount = AdGlobalState.finishedRequestCount + 1;
                        if (AdGlobalState.finishedRequestCount >= AdGlobalState.totalRequestCount) {
                            AdGlobalState.current.onRequestFinished(6);
                        }
                    } catch (Exception e) {
                    }
                    if (tracker != null) {
                        if (requestParams.loaded) {
                            AdGlobalState.bidFailCount = AdGlobalState.bidFailCount + 1;
                            if (AdGlobalState.bidFailCount >= AdGlobalState.bidSourceCount) {
                                tracker.onLoadFail();
                            }
                        }
                    }
                    return;
                }

                // Only the first ad of the list is used.
                ksRewardAd = list.get(0);
                callbackHolder = new RewardCallbackHolder();
                // The holder is created before onAllAdLoad runs so it can be handed to the base
                // class.
                onAllAdLoad(callbackHolder);
                String loadRequestId = KsRewardVideoLoader.slotConfig.requestId;
                if (KsRewardVideoLoader.requestParams.loaded) {
                    loadRequestId = AdGlobalState.requestId;
                }
                // Overwrites any previously cached Kuaishou ad, so the latest successful load is
                // what both show methods display.
                AdGlobalState.cachedKsRewardAd = ksRewardAd;
                AdGlobalState.cachedKsPosId = KsRewardVideoLoader.posId;
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                // Stored as a decimal string of ECPM divided by 100; for example, a getECPM of
                // 1250 gives "12.5".
                AdGlobalState.ksEcpm = "" + ((float) ksRewardAd.getECPM()) / 100;
                ecpm = ksRewardAd.getECPM();
                Log.e("ADallianceLog", "快手  ECPM:   " + AdGlobalState.ksEcpm);
                // The interaction listener is attached only when the SDK reports the ad as
                // enabled; otherwise the ad is still cached and reported as loaded, but no
                // playback events are forwarded.
                if (ksRewardAd != null && ksRewardAd.isAdEnable()) {
                    ksRewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        // Forwards the click first to the bid listener and then to the show-time
                        // listener, then reports it with the global current ids.
                        @Override
                        public void onAdClicked() {
                            reportCaMonitor(AdPlatform.KUAISHOU, KsRewardVideoLoader.posId);
                            if (callbackHolder != null) {
                                if (callbackHolder.getBidListener() != null) {
                                    callbackHolder.getBidListener().onAdClick();
                                }
                            }
                            if (rewardListener != null) {
                                rewardListener.onAdClick();
                            }
                            String clickRequestId = KsRewardVideoLoader.slotConfig.requestId;
                            if (KsRewardVideoLoader.requestParams.loaded) {
                                clickRequestId = AdGlobalState.requestId;
                            }
                            AdReporter.getInstance().reportAdEvent(8, 1, 0, AdGlobalState.currentPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData23, slotConfig, AdGlobalState.currentPlacementId, AdGlobalState.currentPlacementId, platformCode, sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.extraInfo);
                        }

                        // Marks the reward ad as no longer showing before notifying both listeners
                        // of the close.
                        @Override
                        public void onPageDismiss() {
                            if (AdGlobalState.rewardShowCallback != null) {
                                AdGlobalState.rewardAdShowing = false;
                            }
                            AdGlobalState.rewardAdShowing = false;
                            if (callbackHolder != null) {
                                if (callbackHolder.getBidListener() != null) {
                                    callbackHolder.getBidListener().onAdClose();
                                }
                            }
                            if (rewardListener != null) {
                                rewardListener.onAdClose();
                            }
                            String dismissRequestId = KsRewardVideoLoader.slotConfig.requestId;
                            if (KsRewardVideoLoader.requestParams.loaded) {
                                dismissRequestId = AdGlobalState.requestId;
                            }
                            AdReporter.getInstance().reportAdEvent(8, 1, 2, KsRewardVideoLoader.posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData23, slotConfig, dismissRequestId, KsRewardVideoLoader.placementId, KsRewardVideoLoader.platformCode, KsRewardVideoLoader.sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.extraInfo);

                        }

                        // Playing consumes the cached ad. ksCacheCount drops by one without going
                        // below 0, and the cache is disabled once it reaches 0; for example, 2
                        // becomes 1 and stays enabled, while 1 becomes 0 and disables it. The
                        // cached ad is cleared, so a further show needs a new load.
                        @Override
                        public void onVideoPlayStart() {
                            reportPaMonitor(AdPlatform.KUAISHOU, KsRewardVideoLoader.posId);
                            if (AdGlobalState.ksCacheCount > 0) {
                                AdGlobalState.ksCacheCount = AdGlobalState.ksCacheCount - 1;
                            }
                            if (AdGlobalState.ksCacheCount <= 0) {
                                AdGlobalState.ksCacheEnabled = false;
                            }
                            AdGlobalState.cachedKsRewardAd = null;

                            AdGlobalState.forceReload = false;
                            AdGlobalState.ksAdStatus = 1;
                            reportAdEvent(1, "");
                            String showRequestId = KsRewardVideoLoader.slotConfig.requestId;
                            if (KsRewardVideoLoader.requestParams.loaded) {
                                showRequestId = AdGlobalState.requestId;
                            }
                            AdReporter.getInstance().reportAdEvent(7, 1, 0, AdGlobalState.currentPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData23, slotConfig, AdGlobalState.currentPlacementId, AdGlobalState.currentPlacementId, platformCode, sourceTag, KsRewardVideoLoader.requestParams, "6", "0");

                            // The price report is sent only for a positive ksEcpm and then clears
                            // it, so it goes out once per loaded price; an empty string skips
                            // parsing.
                            if (!AdGlobalState.ksEcpm.isEmpty()) {
                                if (Float.parseFloat(AdGlobalState.ksEcpm) > 0) {
                                    Log.e("ADallianceBidLog", "快手广告 sdk_adid___ " + "上报 7 5 0");
                                    AdReporter.getInstance().reportPriceEvent(7, 5, 0, AdGlobalState.currentPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData23, slotConfig, AdGlobalState.currentPlacementId, AdGlobalState.currentPlacementId, platformCode, sourceTag, "" + ((float) ksRewardAd.getECPM()) / 100, KsRewardVideoLoader.requestParams, "6");
                                    AdGlobalState.ksEcpm = "";
                                }
                            }
                            if (callbackHolder != null) {
                                if (callbackHolder.getBidListener() != null) {
                                    callbackHolder.getBidListener().onAdShow();
                                }
                            }
                            if (rewardListener != null) {
                                rewardListener.onAdShow();
                            }


                            AdReporter.getInstance().reportAdEvent(7, 7, 0, KsRewardVideoLoader.posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", KsRewardVideoLoader.adData23, slotConfig, KsRewardVideoLoader.placementId, KsRewardVideoLoader.placementId, platformCode, KsRewardVideoLoader.sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.extraInfo);
                            // Records this show under the global current placement and position
                            // ids.
                            AdGlobalState.recordAdShow(AdGlobalState.currentPlacementId, "快手", AdGlobalState.currentPosId, KsRewardVideoLoader.sourceTag);

                        }

                        // Completion also clears the showing flag, since the page may stay open
                        // after playback ends.
                        @Override
                        public void onVideoPlayEnd() {
                            if (AdGlobalState.rewardShowCallback != null) {
                                AdGlobalState.rewardAdShowing = false;
                            }
                            AdGlobalState.rewardAdShowing = false;
                            if (callbackHolder != null) {
                                if (callbackHolder.getBidListener() != null) {
                                    callbackHolder.getBidListener().onVideoComplete();
                                }
                            }
                            if (rewardListener != null) {
                                rewardListener.onVideoComplete();
                            }
                        }

                        // Playback errors leave rewardAdShowing unchanged; only dismiss, end and
                        // skip clear it.
                        @Override
                        public void onVideoPlayError(int what, int extra) {
                            if (callbackHolder != null) {
                                if (callbackHolder.getBidListener() != null) {
                                    callbackHolder.getBidListener().onVideoError();
                                }
                            }
                            if (rewardListener != null) {
                                rewardListener.onVideoError();
                            }
                            reportAdEvent(2, "");
                            String errorRequestId = KsRewardVideoLoader.slotConfig.requestId;
                            if (KsRewardVideoLoader.requestParams.loaded) {
                                errorRequestId = AdGlobalState.requestId;
                            }
                            AdReporter.getInstance().reportAdEvent(7, 3, 2, KsRewardVideoLoader.posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", KsRewardVideoLoader.adData23, KsRewardVideoLoader.slotConfig, errorRequestId, KsRewardVideoLoader.placementId, KsRewardVideoLoader.platformCode, KsRewardVideoLoader.sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.extraInfo);
                        }

                        // Skipping clears the showing flag and reports; neither listener is told
                        // about it.
                        @Override
                        public void onVideoSkipToEnd(long playDuration) {
                            if (AdGlobalState.rewardShowCallback != null) {
                                AdGlobalState.rewardAdShowing = false;
                            }
                            AdGlobalState.rewardAdShowing = false;

                            String skipRequestId = slotConfig.requestId;
                            if (requestParams.loaded) {
                                skipRequestId = AdGlobalState.requestId;
                            }
                            AdReporter.getInstance().reportAdEvent(8, 1, 1, KsRewardVideoLoader.posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", KsRewardVideoLoader.adData23, KsRewardVideoLoader.slotConfig, skipRequestId, KsRewardVideoLoader.placementId, KsRewardVideoLoader.platformCode, KsRewardVideoLoader.sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.extraInfo);

                        }

                        // Forwards the reward grant to both listeners; unlike the other callbacks,
                        // callbackHolder is read without a null check.
                        @Override
                        public void onRewardVerify() {
                            if (callbackHolder.getBidListener() != null) {
                                callbackHolder.getBidListener().onRewardVerify();
                            }
                            if (rewardListener != null) {
                                rewardListener.onRewardVerify();
                            }
                        }

                        @Override
                        public void onExtraRewardVerify(int extraRewardType) {

                        }

                        @Override
                        public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                        }

                    });

                }
                // The bid report carries the ECPM as the same divided-by-100 string used for
                // ksEcpm.
                AdReporter.getInstance().reportBidEvent(3, KsRewardVideoLoader.posId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", 0, placementId, platformCode, sourceTag, "" + ((float) ksRewardAd.getECPM()) / 100, "6");
                AdReporter.getInstance().reportLoadEvent(1, KsRewardVideoLoader.posId, sdkType, thirdPosId, String.valueOf(now), String.valueOf(elapsed), "", KsRewardVideoLoader.adData23, KsRewardVideoLoader.slotConfig, 0, loadRequestId, KsRewardVideoLoader.placementId, KsRewardVideoLoader.platformCode, KsRewardVideoLoader.sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.extraInfo);
                AdGlobalState.ksAdStatus = 3;
                // Success counts toward finishedRequestCount the same way as a failure, so the
                // round completes whatever mix of outcomes arrives.
                try {
                    AdGlobalState.finishedRequestCount = AdGlobalState.finishedRequestCount + 1;
                    if (AdGlobalState.finishedRequestCount >= AdGlobalState.totalRequestCount) {
                        AdGlobalState.current.onRequestFinished(6);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Instance variant of showRewardAd, with no check for a cached ad. A null cachedKsRewardAd
     * throws inside the try, which resets rewardAdShowing and reports onVideoError to the bid
     * listener only.
     */
    public void showCachedAd(String slotId, String sdkTag, String sdkPosId, SAAllianceAdData saAllianceAdData, Activity activity) {
        saAllianceAdData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.forceReload = false;
        AdGlobalState.rewardAdShowing = true;
        // The show-call report uses this loader's load start time for both timestamps.
        AdReporter.getInstance().reportShowCall(1, AdGlobalState.currentPosId, sdkTag, sdkPosId, String.valueOf(startTime), String.valueOf(startTime), "", saAllianceAdData, slotConfig, 0, AdGlobalState.currentPlacementId, AdGlobalState.currentPlacementId, platformCode, sourceTag, KsRewardVideoLoader.requestParams, "6", KsRewardVideoLoader.extraInfo);
        try {
            if (portraitMode) {
                KsVideoPlayConfig video = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                AdGlobalState.cachedKsRewardAd.setBidEcpm(ecpm);
                AdGlobalState.cachedKsRewardAd.showRewardVideoAd(activity, video);
            } else {
                KsVideoPlayConfig video = new KsVideoPlayConfig.Builder().showLandscape(true).build();
                AdGlobalState.cachedKsRewardAd.setBidEcpm(ecpm);
                AdGlobalState.cachedKsRewardAd.showRewardVideoAd(activity, video);
            }
            // Reached only if the SDK show call returned without throwing.
            AdReporter.getInstance().reportAdEvent(7, 0, 0, AdGlobalState.currentPosId, sdkTag, String.valueOf(System.currentTimeMillis()), sdkPosId, "", saAllianceAdData, slotConfig, AdGlobalState.currentPlacementId, AdGlobalState.currentPlacementId, platformCode, sourceTag, KsRewardVideoLoader.requestParams, "6", "0");

        } catch (Exception e) {
            AdGlobalState.rewardAdShowing = false;
            if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                callbackHolder.getBidListener().onVideoError();
            }
        }
    }

}
