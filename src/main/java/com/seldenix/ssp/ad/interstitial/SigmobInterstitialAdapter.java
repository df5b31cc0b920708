/*
 * Loads and shows Sigmob interstitial ads by one of two paths chosen at construction: a direct
 * load whose success handler either shows the ad at once or offers it to a shared cache, or a
 * preload that only stores the loaded ad in shared global state. Both paths build a request,
 * attach a listener and then call loadAd, and the load, show, click, close and play-error
 * callbacks send reports to AdReporter. Adapters coordinate through static AdGlobalState fields:
 * cachedAd and preloadedAd hold ads, cacheBusy locks showing, and counters limit caching and
 * failures. The show, click, close and error callbacks forward to the holder created on load
 * success.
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
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sigmob interstitial adapter. The placement, slot, config, price and ad data are each adapter's
 * own fields, so each adapter's callbacks read its own values.
 */
public class SigmobInterstitialAdapter extends InterstitialAdBase {
    /**
     * Static, so one listener is shared by every instance; only the preload callbacks notify it,
     * each after a null check.
     */
    private static InterstitialListener adListener;
    /**
     * adPlatformCode is fixed to "10007" in the constructor; these values go unchanged into the
     * reportLoad, report and reportTiming calls, with slotId8 passed twice.
     */
    public String adPlatformCode, placementId,slotId8,appId9, sourceId;
    private AdMacros adConfig;
    private AdStatus slotInfo;
    public double bidFactor;
    /**
     * Ad of the direct-load path; replaced on each loadInterstitialAd call and published to
     * AdGlobalState.cachedAd on the parallel branch.
     */
    private WindInterstitialAd interstitialAd;

    /**
     * Ad of the preload path; replaced on each loadPreloadAd call and, on success, possibly
     * published to AdGlobalState.preloadedAd.
     */
    private WindInterstitialAd preloadAd;
    /**
     * Replaced with a new holder on each load success and handed to onAllAdLoad; the play, click,
     * close and play-error callbacks read its listener.
     */
    TtInterstitialHolder holder;

    private SAAllianceAdData adData11;
    /**
     * The constructor stores its arguments in its own fields and then starts a load. In sync
     * mode it runs a direct load that shows the ad. Otherwise it preloads into the cache, unless a
     * cached ad is flagged while the cached count is below zero.
     */
    public SigmobInterstitialAdapter(WeakReference<Activity> activity, String placementId1, String adSlot, String adPlatform, String id, AdMacros config, SAAllianceAdData adData1, AdStatus slotInfo1, AdEventListener listener, Listener tracker, String sdkType1, Double bidFactor1) {
        // The platform passed to the base is always SIGMOB, whatever the adPlatform argument
        // holds; that argument is kept as appId9.
        super(activity, placementId1, adSlot, adPlatform, id, AdPlatform.SIGMOB, config, adData1, slotInfo1, listener, tracker, sdkType1, bidFactor1);
        adConfig = config;
        adPlatformCode = "10007";
        slotInfo = slotInfo1;
        placementId = placementId1;
        slotId8 = adSlot;
        appId9 = adPlatform;
        sourceId = id;
        bidFactor = bidFactor1;
        adData11 = adData1;
        // Overwrites whatever thirdPosId the base holds with the value from AdUtils.
        thirdPosId = AdUtils.getThirdPosId();
        // Every field is assigned above this point because both load methods and their callbacks
        // read them.
        if (AdGlobalState.useSyncLoad) {
            loadInterstitialAd(activityRef.get());
        } else {
            // Example: hasCachedAd true with cachedAdCount 0 still preloads; only hasCachedAd true
            // with a count of -1 or lower skips it.
            if (!(AdGlobalState.hasCachedAd && AdGlobalState.cachedAdCount < 0)) {
                loadPreloadAd(activityRef.get());
            }
        }

    }


    /**
     * Shows the ad held in AdGlobalState.cachedAd, not this adapter's own ad, so that slot must be
     * non-null or the show call throws. It then sends a show report, a timing report and a second
     * show report with a different second code.
     */
    public void showCachedAd(String placementId, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity activityRef1) {
        // Gives the ad data a fresh request id: a 36-character random UUID with its four dashes
        // removed, leaving 32 hex characters.
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        HashMap<String, String> options = new HashMap<>();
        options.put("scene_id", "menu_1");
        AdGlobalState.cachedAd.show(options);
        String TNid = slotInfo.requestId;

        if (adConfig.loaded) {
            String fallbackId = AdGlobalState.fallbackPosId;
        }
        AdReporter.getInstance().report(7, 0, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                "", adData, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);

        // The timing report passes startTime as both timestamps and takes its status from
        // AdGlobalState.cachedStatus instead of slotInfo.
        AdReporter.getInstance().reportTiming(1, placementId, sdkType, thirdPosId,
                String.valueOf(startTime), String.valueOf(startTime),
                "", adData, AdGlobalState.cachedStatus, 0, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);

        AdReporter.getInstance().report(7, 7, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                "", adData, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);
    }
    //预加载---------------------------------------------------------------------------------------------------------------


    public void loadPreloadAd(Activity activity) {
        // 请求上报
        AdReporter.getInstance().reportLoad(0, placementId, sdkType, thirdPosId,
                String.valueOf(startTime), "", "", adData11, slotInfo, 0, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);
        Map<String, Object> options = new HashMap<>();
        options.put("lance", "");
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(placementId, "", options);
        // A new ad object replaces any earlier preloadAd, and the listener is attached before
        // loadAd runs at the end of this method, so the load's callbacks reach it.
        preloadAd = new WindInterstitialAd(request);
        preloadAd.setWindInterstitialAdListener(new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdPreLoadSuccess(String key) {
            }

            @Override
            public void onInterstitialAdPreLoadFail(String key) {

            }

            // On load success the preload path never shows the ad; it reports success, reports a
            // cache event, and then publishes preloadAd into global state by one of two rules.
            @Override
            public void onInterstitialAdLoadSuccess(String key) {

                holder = new TtInterstitialHolder();
                onAllAdLoad(holder);
                long endTime = System.currentTimeMillis();
                // Load time in milliseconds from the base class startTime; for example a start of
                // 1000 and an end of 1450 reports 450.
                long loadDuration = endTime - startTime;
                // 上报 1:成功
                AdReporter.getInstance().reportLoad(1, placementId, sdkType, thirdPosId,
                        String.valueOf(endTime), String.valueOf(loadDuration), "", adData11, slotInfo, 0, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);

                AdReporter.getInstance().reportLoad(2, placementId, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()),
                        String.valueOf(System.currentTimeMillis()), "", adData11, slotInfo, 0, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);

                // With a tracker and config.loaded false, the ad is published only if the SDK
                // reports it ready, and parallelCacheCount is left untouched.
                if (tracker != null && !adConfig.loaded) {
                    Map<String, String> map = new HashMap<>();
                    map.put("scene_id", "567");

                    if (preloadAd != null && preloadAd.isReady()) {
                        AdGlobalState.hasCachedAd = true;
                        // cachedAdCount counts published preloads; onInterstitialAdPlayStart
                        // decrements it and clears hasCachedAd once it reaches zero.
                        AdGlobalState.cachedAdCount++;
                        AdGlobalState.preloadedAd = preloadAd;
                        AdGlobalState.cachedPlacementId = placementId;
                    } else {
                        Log.d("windSDK", "------Ad is not Ready------");
                    }


                }else {
                    // 并行策略

                    if (AdGlobalState.parallelCacheCount <= AdGlobalState.maxParallelCacheCount) {
                        // The check uses <=, so with a maximum of 2, counts 0, 1 and 2 pass and
                        // the call at 3 sends a failure report instead. This branch does not check
                        // isReady and also resets the AdCacheManager cache.
                        AdGlobalState.parallelCacheCount += 1;
                        AdGlobalState.hasCachedAd = true;
                        AdGlobalState.cachedAdCount++;
                        AdGlobalState.preloadedAd = preloadAd;
                        AdGlobalState.cachedPlacementId = placementId;
                        AdCacheManager.getInstance().resetCache();
                        Log.e("ADallianceLog", "并行策略：sigmob广告加入缓存");
                    } else {
                        AdReporter.getInstance().reportFailure(2, String.valueOf(System.currentTimeMillis()), 1, "5", placementId);
                    }


                }

            }

            @Override
            public void onInterstitialAdLoadError(WindAdError error, String key) {


                Log.e("ADallianceLog", "Sigmob广告 加载fail" + error.getMessage() + error.getErrorCode());
                // When not loaded, the tracker is cancelled on the first failure. When loaded, it
                // is cancelled only once failures reach the limit.
                if (tracker != null && !adConfig.loaded) {
                    tracker.onCancel();
                }

                if(adConfig.loaded) {

                    // sigmobFailCount is global, so failures from every Sigmob adapter add up.
                    // Example with a maximum of 3: the first two failures do not cancel, the third
                    // does, and any later failure cancels again because the test is >=.
                    AdGlobalState.sigmobFailCount += 1;

                    if (tracker != null && AdGlobalState.sigmobFailCount >= AdGlobalState.maxSigmobFailCount) {
                        tracker.onCancel();
                    }
                }

                // The failure report reuses code 1 of the success report but carries the error
                // code and a 1 where the success report passes 0.
                long currentTime = System.currentTimeMillis();
                long duration = currentTime - startTime;
                // 失败上报
                AdReporter.getInstance().reportLoad(1, placementId, sdkType, thirdPosId,
                        String.valueOf(currentTime), String.valueOf(duration), String.valueOf(error.getErrorCode()), adData11, slotInfo, 1, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);


            }

            @Override
            public void onInterstitialAdPlayStart(String key) {

                // 展示上报
                reportPaMonitor(AdPlatform.SIGMOB, placementId);

                // Decrements only while positive, so this callback never drives the count below
                // zero; example: count 2 becomes 1 and hasCachedAd stays true, count 1 becomes 0
                // and hasCachedAd is cleared.
                if (AdGlobalState.cachedAdCount > 0) {
                    AdGlobalState.cachedAdCount--;
                }

                if (AdGlobalState.cachedAdCount <= 0) {
                    AdGlobalState.hasCachedAd = false;
                }

                // 回调展示事件
                if(adListener != null) {
                    adListener.onAdShow();
                }
                // On this path both the static adListener and the holder's listener receive show,
                // click and close events; the direct path notifies only the holder.
                if (holder.getAdListener() != null) {
                    holder.getAdListener().onAdShow();
                }

                // playState is set to 4 on every show start, on both paths.
                AdGlobalState.playState = 4;

                // Records the show under slotId8, whereas the direct path picks between
                // fallbackPosId and the request id.
                AdGlobalState.recordShow(slotId8, "SigMob", placementId, appId9);

                // 广告展示上报
                AdReporter.getInstance().report(7, 1, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData11, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);

            }

            @Override
            public void onInterstitialAdPlayEnd(String key) {
                // Play end and close both release preloadedAd and cacheBusy; whichever comes first
                // does it, and the other finds the field null and skips.
                if (AdGlobalState.preloadedAd != null) {
                    AdGlobalState.preloadedAd = null;
                    AdGlobalState.cacheBusy = false;
                }
            }

            @Override
            public void onInterstitialAdClicked(String key) {

                // 点击上报
                reportCaMonitor(AdPlatform.SIGMOB, placementId);
                // 回调点击事件
                if(adListener != null) {
                    adListener.onAdClick();
                }
                if (holder.getAdListener() != null) {
                    holder.getAdListener().onAdClick();
                }


                // 广告点击上报
                 AdReporter.getInstance().report(8, 1, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData11, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);
            }

            @Override
            public void onInterstitialAdClosed(String key) {

                if (AdGlobalState.preloadedAd != null) {
                    AdGlobalState.preloadedAd = null;
                    AdGlobalState.cacheBusy = false;
                }

                // 回调关闭事件
                if(adListener != null) {
                    adListener.onAdDismiss();
                }
                if (holder.getAdListener() != null) {
                    holder.getAdListener().onAdDismiss();
                }


                // The close report shares its first two codes with the click report and differs
                // only in the third argument.
                AdReporter.getInstance().report(8, 1, 2, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData11, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError error, String key) {
                // Play errors reach only the holder's listener, with an empty message, and are
                // reported with codes 7, 3, 2.
                if (holder.getAdListener() != null) {
                    holder.getAdListener().onError(error.getErrorCode(), "");
                }
                // 失败上报
                AdReporter.getInstance().report(7, 3, 2, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData11, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);
            }
        });

        //开始加载广告
        preloadAd.loadAd();

    }

    /**
     * Direct-load path: reports the request, builds the same request shape as the preload path,
     * attaches a listener and starts the load; on success the ad is either shown at once or
     * offered to the shared cache.
     */
    public void loadInterstitialAd(Activity activity) {

        String TN = slotInfo.requestId;

        if (adConfig.loaded) {
            String fallbackId = AdGlobalState.fallbackPosId;
        }
        // 请求上报
        AdReporter.getInstance().reportLoad(0, placementId, sdkType, thirdPosId,
                String.valueOf(startTime), "", "", adData11, slotInfo, 0, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);
        Map<String, Object> options = new HashMap<>();
        options.put("lance", "");
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(placementId, "", options);
        // Kept in the field because the callbacks and cacheAdForParallel read interstitialAd, not
        // a local.
        this.interstitialAd = new WindInterstitialAd(request);

        interstitialAd.setWindInterstitialAdListener(new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                String TN = slotInfo.requestId;
                if (adConfig.loaded) {
                    String fallbackId = AdGlobalState.fallbackPosId;
                }

            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {

            }

            @Override
            public void onInterstitialAdLoadSuccess(String key) {

                holder = new TtInterstitialHolder();
                onAllAdLoad(holder);
                long endTime = System.currentTimeMillis();
                long loadDuration = endTime - startTime;
                // 上报 1:成功
                AdReporter.getInstance().reportLoad(1, placementId, sdkType, thirdPosId,
                        String.valueOf(endTime), String.valueOf(loadDuration), "", adData11, slotInfo, 0, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);

                // Unlike the preload path, success is followed by a timing report that passes
                // startTime twice, not by a cache report.
                AdReporter.getInstance().reportTiming(1, placementId, sdkType, thirdPosId, String.valueOf(startTime),
                        String.valueOf(startTime), "", adData11, slotInfo, 0, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);

                if (tracker != null && !adConfig.loaded) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("scene_id", "567");

                    // Tracker path: the ad is shown at once with scene_id 567 if ready, bypassing
                    // cacheBusy and the bid rules.
                    if (interstitialAd != null && interstitialAd.isReady()) {
                        interstitialAd.show(map);
                        // 广告展示上报
                        AdReporter.getInstance().report(7, 0, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                                "", adData11, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);

                    } else {
                        Log.d("windSDK", "------Ad is not Ready------");
                    }


                }else {
                    // 并行策略

                    if (!AdGlobalState.cacheBusy) {

                        // Published before the decision because showLoadedAd shows
                        // AdGlobalState.cachedAd, not this field.
                        AdGlobalState.cachedAd = interstitialAd;
                        AdGlobalState.cachedPlacementId = placementId;
                        // bidFactor 为 1，或 bidFactor 不大于 0 且不优先 sigmob 时直接展示
                        if(!(bidFactor > 0 || AdGlobalState.preferSigmob) || bidFactor == 1) {
                            showLoadedAd(placementId, sdkType, thirdPosId, adData11, activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示sigmob广告");

                        }
                        else {
                            // The two comparisons together only test that bidFactor differs from
                            // bidThreshold.
                            if (bidFactor >= 0.5 && (bidFactor > AdGlobalState.bidThreshold || bidFactor < AdGlobalState.bidThreshold)) {
                                showLoadedAd(placementId, sdkType, thirdPosId, adData11, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示sigmob广告");
                            }
                            else{
                                if(AdGlobalState.preferSigmob) {
                                    showLoadedAd(placementId, sdkType, thirdPosId, adData11, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示sigmob广告");
                                }
                                else{
                                cacheAdForParallel();
                                }

                            }
                        }



                    }
                    else {
                        // When another show holds the cacheBusy lock, this ad goes to the parallel
                        // cache instead of being shown.
                        cacheAdForParallel();
                    }

                }

            }

            @Override
            public void onInterstitialAdLoadError(WindAdError error, String key) {

                // A failed load releases the shared slot and lock only if the slot holds this
                // adapter's ad.
                if(AdGlobalState.cachedAd != null && AdGlobalState.cachedAd == interstitialAd) {
                    AdGlobalState.cachedAd = null;
                    AdGlobalState.cacheBusy = false;
                }


                Log.e("ADallianceLog", "Sigmob广告 加载fail" + error.getMessage() + error.getErrorCode());
                // Marks Sigmob as preferred after a failure; while set, the next direct-load
                // success on the parallel branch is shown whenever the cache is not busy, and
                // onInterstitialAdPlayStart clears it again.
                AdGlobalState.preferSigmob = true;
                if (tracker != null && !adConfig.loaded) {
                    tracker.onCancel();
                }

                if(adConfig.loaded) {

                    AdGlobalState.sigmobFailCount += 1;

                    if (tracker != null && AdGlobalState.sigmobFailCount >= AdGlobalState.maxSigmobFailCount) {
                        tracker.onCancel();
                    }
                }

                String TN = slotInfo.requestId;

                if (adConfig.loaded) {
                    String fallbackId = AdGlobalState.fallbackPosId;
                }
                long currentTime = System.currentTimeMillis();
                long duration = currentTime - startTime;
                // 失败上报
                AdReporter.getInstance().reportLoad(1, placementId, sdkType, thirdPosId,
                        String.valueOf(currentTime), String.valueOf(duration), String.valueOf(error.getErrorCode()), adData11, slotInfo, 1, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);

            }

            @Override
            public void onInterstitialAdPlayStart(String key) {

                // 展示上报
                reportPaMonitor(AdPlatform.SIGMOB, placementId);

                // Clears the preference set by a failed load, so the bid rules again decide
                // between show and cache.
                AdGlobalState.preferSigmob = false;

                if (holder.getAdListener() != null) {
                    holder.getAdListener().onAdShow();
                }

                AdGlobalState.playState = 4;

                String TNid = slotInfo.requestId;
                if (adConfig.loaded) {
                    String fallbackId = AdGlobalState.fallbackPosId;

                }
                String TNid3 = slotInfo.requestId;
                // When cachedPlacementId equals this placement, as the parallel branch sets it,
                // the show is recorded under fallbackPosId; otherwise under the slot's request id.
                AdGlobalState.recordShow(placementId.equals(AdGlobalState.cachedPlacementId) ? AdGlobalState.fallbackPosId : TNid3,
                        "SigMob",placementId, appId9);
                // 广告展示上报
                AdReporter.getInstance().report(7, 1, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData11, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);

            }

            @Override
            public void onInterstitialAdPlayEnd(String key) {
                // Unlike the load-error path, play end and close clear the shared slot and
                // cacheBusy whatever ad the slot holds.
                if(AdGlobalState.cachedAd != null) {
                    AdGlobalState.cachedAd = null;
                    AdGlobalState.cacheBusy = false;
                }
            }

            @Override
            public void onInterstitialAdClicked(String key) {

                // 点击上报
                reportCaMonitor(AdPlatform.SIGMOB, placementId);

                if (holder.getAdListener() != null) {
                    holder.getAdListener().onAdClick();
                }


                String TNid2 = slotInfo.requestId;

                if (adConfig.loaded) {
                    String fallbackId = AdGlobalState.fallbackPosId;
                }
                // 广告点击上报
                AdReporter.getInstance().report(8, 1, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData11, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);
            }

            @Override
            public void onInterstitialAdClosed(String key) {

                if(AdGlobalState.cachedAd != null) {
                    AdGlobalState.cachedAd = null;
                    AdGlobalState.cacheBusy = false;
                }

                if (holder.getAdListener() != null) {
                    holder.getAdListener().onAdDismiss();
                }
                String TNid2 = slotInfo.requestId;

                if (adConfig.loaded) {
                    String fallbackId = AdGlobalState.fallbackPosId;
                }
                AdReporter.getInstance().report(8, 1, 2, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData11, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError error, String key) {
                if (holder.getAdListener() != null) {
                    holder.getAdListener().onError(error.getErrorCode(), "");
                }
                String TNid = slotInfo.requestId;

                if (adConfig.loaded) {
                    String fallbackId = AdGlobalState.fallbackPosId;

                }
                // 失败上报
                AdReporter.getInstance().report(7, 3, 2, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData11, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);
            }
        });
        interstitialAd.loadAd();

    }

    public void showLoadedAd(String placementId, String sdkType, String thirdPosId, SAAllianceAdData adData, Activity activityRef1) {

        // Set before show so any load success arriving meanwhile sees the lock and caches its ad
        // instead of showing; play end, close, or a failed load of the slot's ad releases it.
        AdGlobalState.cacheBusy = true;

        //广告展示时调用show方法
        HashMap<String, String> options = new HashMap<>();
        options.put("scene_id", "menu_1");
        // Shows the shared slot, not this adapter's field, so callers publish the ad to cachedAd
        // first, as the parallel branch does.
        AdGlobalState.cachedAd.show(options);

        String TNid3 = slotInfo.requestId;

        if (adConfig.loaded) {
            String fallbackId = AdGlobalState.fallbackPosId;

        }

        // 广告展示上报
        AdReporter.getInstance().report(7, 0, 0, placementId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                "", adData, slotInfo, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);
        }

        /**
         * Publishes interstitialAd into the shared slot under the same <= limit as the preload
         * path: with a maximum of 1, counts 0 and 1 admit and the next call sends a failure
         * report. It does not set cacheBusy.
         */
        public void cacheAdForParallel() {

        if (AdGlobalState.parallelCacheCount <= AdGlobalState.maxParallelCacheCount) {
            AdGlobalState.parallelCacheCount += 1;

            AdGlobalState.cachedAd = interstitialAd;

            AdGlobalState.cachedPlacementId = placementId;
            Log.e("ADallianceLog", "并行策略：sigmob广告加入缓存");

            // 缓存上报
            AdReporter.getInstance().reportLoad(2, placementId, sdkType, thirdPosId,
                    String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData11, slotInfo, 0, slotId8, slotId8, adPlatformCode, appId9, adConfig, "5", sourceId);
        } else {
            // Over the limit the ad is not published; only a failure report is sent.
            AdReporter.getInstance().reportFailure(2, String.valueOf(System.currentTimeMillis()), 1, "5", placementId);
        }
    }

}
