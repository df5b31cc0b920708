/*
 * Loads a GroMore full-screen interstitial through the bytedance msdk and then shows it at once,
 * keeps it as a cached ad for a later show, or reports that the cache is full, reporting each
 * stage through AdReporter. The constructor registers the instance in the "groInter" cache and
 * picks a load path from AdGlobalState flags. loadAndShow fills interstitialAd and may show it
 * through showNow; loadFallbackAd fills fallbackAd and only caches it. A cached ad is shown later
 * by onCacheReady. Static fields in AdGlobalState (cache counters, groMoreShowing, cachedSlotId,
 * cachedRequestKey, cacheExpireTime) link all instances, so the order in which loads finish and
 * ads close decides what gets shown.
 */
package com.seldenix.ssp.ad.interstitial;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.interstitial.AdEventListener;
import com.seldenix.ssp.ad.api.interstitial.InterstitialListener;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;

public class GroMoreInterstitial extends InterstitialAdBase {
    /**
     * Shared by every instance and by both listeners, in epoch seconds; zero or less means no
     * click has been reported yet, and it gates click reports to at most one per 8 seconds across
     * all GroMore interstitials.
     */
    public static long lastClickSeconds;
    /**
     * Static, so each constructor overwrites the value that every existing instance passes to its
     * reports.
     */
    public static String platformId;
    public String posId;
    public double ecpm;
    public String slotId5;
    /**
     * Reassigned by onCacheReady, and by a load failure while config.loaded is set, to
     * AdGlobalState.cachedRequestKey; each later report from this instance then carries the new
     * key.
     */
    public String requestKey;
    public String sourceTag;

    /**
     * Copy of sourceTag taken when the ad is admitted to the cache; onCacheReady restores
     * sourceTag from it so the show reports match the cached load.
     */
    public String pendingSlot;
    AdStatus requestParams;
    AdMacros config;
    private SAAllianceAdData adData6;
    private static InterstitialListener callback2;

    /**
     * The superclass gets the same arguments plus AdPlatform.GROMORE; the copies kept here are the
     * values the reports in this class use.
     */
    public GroMoreInterstitial(WeakReference<Activity> activityReference, String slotId, String requestKey, String posId, String sourceTag, AdMacros config, SAAllianceAdData mAllianceAdData, AdStatus requestParams, AdEventListener mAdEventListener, Listener mAdListener, String pos_id, Double ecpm) {
        super(activityReference, slotId, requestKey, posId, sourceTag, AdPlatform.GROMORE, config, mAllianceAdData, requestParams, mAdEventListener, mAdListener, pos_id, ecpm);
        this.config = config;
        this.requestParams = requestParams;
        this.slotId5 = slotId;
        this.requestKey = requestKey;
        this.posId = posId;
        this.sourceTag = sourceTag;
        // posId and ecpm are kept per instance.
        this.ecpm = ecpm;
        // adData6 is kept per instance, so later instances do not change the values seen here.
        adData6 = mAllianceAdData;
        thirdPosId = "mediation_ad_sdk_3.3.0.0";
        platformId = "10005";
        // Registration happens before any load starts, so the instance sits in the "groInter"
        // cache even if its load later fails.
        InterstitialCacheManager.getCache("groInter").add(this);
        // Parallel mode loads and may show at once. Otherwise, while a fallback ad is flagged as
        // cached, a new fallback load starts only if fallbackCacheCount is not negative (zero
        // still loads), and with no fallback cached the fallback load always starts.
        if (AdGlobalState.parallelShowMode) {
            loadAndShow(activityRef.get());
        } else if (AdGlobalState.fallbackCached) {
            if (AdGlobalState.fallbackCacheCount >= 0) {
                loadFallbackAd(activityRef.get());
            }
        } else {
            loadFallbackAd(activityRef.get());
        }

    }

    /**
     * fallbackAd and interstitialAd are created by loadFallbackAd and loadAndShow respectively;
     * onCacheReady shows interstitialAd when it is set and fallbackAd otherwise.
     */
    GMInterstitialFullAd fallbackAd;
    GMInterstitialFullAd interstitialAd;
    private GMInterstitialFullAdListener fallbackListener;
    private GMInterstitialFullAdListener interstitialListener;
    /**
     * Created in the load-success callbacks; the show, click and close callbacks call
     * adWrapper.getAdListener() and so depend on a successful load having set it first.
     */
    ToutiaoExpressAdWrapper adWrapper;

    /**
     * Shows an ad that was cached earlier. It gives adData a fresh request id, restores the key,
     * source tag and slot id used for reporting, sets groMoreShowing, sends three reports
     * (show-request event 7/0/0, reportShowRequest with startTime and AdGlobalState.cachedStatus,
     * event 7/7/0), then calls showAd.
     */
    @Override
    public void onCacheReady(String sspPlatformId, String sdkCodeId,
                             String timeout, SAAllianceAdData adData, Activity activity) {
        // A random UUID is 36 characters with 4 dashes, so removing the dashes leaves a
        // 32-character hex id.
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        // From here on the slot id is the caller's sspPlatformId, so the reports and later
        // callbacks of this instance use that value.
        this.slotId5 = sspPlatformId;
        this.requestKey = AdGlobalState.cachedRequestKey;
        this.sourceTag = this.pendingSlot;
        // Set before the reports and showAd so a loadAndShow success arriving meanwhile sees a
        // GroMore ad showing and caches instead of showing on top of it.
        AdGlobalState.groMoreShowing = true;
        AdReporter.getInstance().reportEvent(7, 0, 0,
                slotId5, sdkCodeId, String.valueOf(System.currentTimeMillis()),
                timeout, "", adData, requestParams, requestKey,
                requestKey, platformId, posId, config, "5", sourceTag);//展示请求

        AdReporter.getInstance().reportShowRequest(1,
                slotId5, sdkCodeId, timeout,
                String.valueOf(startTime),
                String.valueOf(startTime), "", adData, AdGlobalState.cachedStatus, 0, requestKey,
                requestKey, platformId, posId, config,
                "5", sourceTag);

        AdReporter.getInstance().reportEvent(7, 7, 0,
                slotId5, sdkCodeId, String.valueOf(System.currentTimeMillis()),
                timeout, "", adData, requestParams, requestKey,
                requestKey, platformId, posId, config, "5", sourceTag);
        // Any exception from showAd is swallowed; no failure is reported and groMoreShowing is
        // cleared again.
        try {
            (interstitialAd != null ? interstitialAd : fallbackAd).showAd(activity);
        } catch (Exception e) {
            AdGlobalState.groMoreShowing = false;
        }
    }


    /**
     * Admits the loaded interstitialAd to the shared cache when there is room, marking it ready
     * and recording its slot id, request key and source tag for onCacheReady; otherwise only a
     * cache-full report is sent.
     */
    public void cacheAd() {
        long end2 = System.currentTimeMillis();
        // Time in milliseconds from startTime to now, reported as the load duration.
        long excute2 = end2 - startTime;

        // The test uses <=, so with maxCacheCount 2 the counts 0, 1 and 2 are all admitted: at
        // cacheCount 2 the check passes and the count becomes 3, and the next call fails 3 <= 2
        // and reports cache full.
        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
            AdGlobalState.cacheCount++;
            setCacheReady(true);
            AdGlobalState.cachedSlotId = slotId5;
            AdGlobalState.cachedRequestKey = requestKey;
            pendingSlot = this.sourceTag;
            // 1000 * 1160 * 3 is 3,480,000 ms (58 minutes) after now; the product stays within int
            // range before it is added to the long.
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + (1000 * 1160 * 3);
            Log.e("ADallianceLog", "并行策略：gromore广告加入缓存");
            // In this class reportLoad takes 0 as its first argument at load start, 1 for load
            // success or failure, and 2 for this cache-admission report.
            AdReporter.getInstance().reportLoad(
                    2, slotId5, sdkType, thirdPosId, String.valueOf(end2),
                    String.valueOf(excute2), "", adData6, requestParams, 0, requestKey,
                    requestKey, platformId, posId, config, "5", sourceTag);
        } else {
            // No counter changes and cache-ready is not set, so a rejected ad stays loaded but is
            // not offered by the cache.
            AdReporter.getInstance().reportCacheFull(2, String.valueOf(System.currentTimeMillis()), 1, "5", slotId5);
        }

    }

    /**
     * Reports the load start with startTime, builds the listener for fallbackAd, then loads it. A
     * successful load caches the ad rather than showing it; showing happens later through
     * onCacheReady.
     */
    public void loadFallbackAd(Activity activity) {
        long start = startTime;

        AdReporter.getInstance().reportLoad(0, slotId5, sdkType, thirdPosId,
                String.valueOf(start), "", "", adData6, requestParams, 0,
                requestKey,
                requestKey, platformId, posId, config, "5", sourceTag);
        // This listener is attached to fallbackAd only after a successful, ready load, so its
        // callbacks never run for a failed load.
        fallbackListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                reportPaMonitor(AdPlatform.GROMORE, slotId5);
                // The count is lowered but never below zero; once it reaches zero, fallbackCached
                // is cleared, so the constructor goes back to the plain fallback load. Example:
                // count 1 becomes 0 and fallbackCached becomes false.
                if (AdGlobalState.fallbackCacheCount > 0) {
                    AdGlobalState.fallbackCacheCount -= 1;
                }
                if (AdGlobalState.fallbackCacheCount <= 0) {
                    AdGlobalState.fallbackCached = false;
                }

                if (adWrapper.getAdListener() != null) {
                    adWrapper.getAdListener().onAdShow();
                }
                AdGlobalState.showState = 4;  //说明：成功展示标志
                // Records which ad was shown under this request key, slot and position.
                AdGlobalState.recordShownAd(requestKey, "GroMore", slotId5, posId);
                AdReporter.getInstance().reportEvent(7, 1, 0,
                        slotId5, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData6, requestParams, requestKey,
                        requestKey, platformId, posId, config, "5", sourceTag);//展示
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
            }

            @Override
            public void onInterstitialFullClick() {
                reportCaMonitor(AdPlatform.GROMORE, slotId5);
                if (adWrapper.getAdListener() != null) {
                    adWrapper.getAdListener().onAdClick();
                }
                // Example: last reported click at 100 s; a click at 105 s gives k = 5 and is not
                // reported, while one at 108 s gives k = 8, is reported, and moves
                // lastClickSeconds to 108.
                long currentTime = System.currentTimeMillis() / 1000;
                long k = currentTime - lastClickSeconds;
                if (lastClickSeconds <= 0 || k >= 8) {
                    lastClickSeconds = currentTime;
                    AdReporter.getInstance().reportEvent(8, 1, 0,
                            slotId5, sdkType, String.valueOf(System.currentTimeMillis()),
                            thirdPosId, "", adData6, requestParams, requestKey,
                            requestKey, platformId, posId, config, "5", sourceTag);//点击

                }
            }


            @Override
            public void onInterstitialFullClosed() {
                // Cache-ready and groMoreShowing are cleared before onAdDismiss runs, so code
                // reacting to the dismiss already sees no GroMore ad showing.
                setCacheReady(false);
                AdGlobalState.groMoreShowing = false;
                if (adWrapper.getAdListener() != null) {
                    adWrapper.getAdListener().onAdDismiss();
                }
                AdReporter.getInstance().reportEvent(8, 1, 2,
                        slotId5, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData6, requestParams, requestKey,
                        requestKey, platformId, posId, config, "5", sourceTag);//关闭

            }

            @Override
            public void onVideoError() {
                AdReporter.getInstance().reportEvent(7, 3, 2,
                        slotId5, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData6, requestParams, requestKey,
                        requestKey, platformId, posId, config, "5", sourceTag);//视频异常
            }

            @Override
            public void onSkippedVideo() {
                // A skip clears the showing and ready state but sends neither a dismiss callback
                // nor a report.
                AdGlobalState.groMoreShowing = false;
                setCacheReady(false);
            }

            @Override
            public void onVideoComplete() {
                // Unlike the show, click and close callbacks, this one null-checks adWrapper
                // before using it.
                if (adWrapper != null && adWrapper.getExtraListener() != null) {
                    adWrapper.getExtraListener().onVideoComplete();
                }
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                Map<String, Object> customData2 = rewardItem.getCustomData();
                if (customData2 != null) {
                    String adnName = (String) customData2.get("adnName");
                    switch (adnName) {
                        case "gdt":
                            break;
                    }
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        };
        // The ad is bound to the activity still held by activityRef and to slotId5.
        fallbackAd = new GMInterstitialFullAd(activityRef.get(), slotId5);
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setUserID("user123") //用户id
                .setOrientation(1) //视频播放方向
                .build();
        fallbackAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                Log.e("ADallianceLog", "Gromore广告 加载success");
                // Missing or unready ads end the load here: the tracker is told of a failure only
                // when config.loaded is false, and nothing is cached or counted.
                if (fallbackAd == null) {
                    if (tracker != null && !config.loaded) {
                        tracker.onLoadFail();
                    }
                    return;
                }
                if (!fallbackAd.isReady()) {
                    if (tracker != null && !config.loaded) {
                        tracker.onLoadFail();
                    }
                    return;
                }
                // The wrapper goes to onAllAdLoad before the listener is attached, so the show
                // callbacks find adWrapper already set.
                adWrapper = new ToutiaoExpressAdWrapper();
                onAllAdLoad(adWrapper);
                long end = System.currentTimeMillis();
                long excute = end - startTime;
                fallbackAd.setAdInterstitialFullListener(fallbackListener);
                AdReporter.getInstance().reportLoad(1, slotId5, sdkType, thirdPosId,
                        String.valueOf(end), String.valueOf(excute), "", adData6, requestParams, 0,
                        requestKey,
                        requestKey, platformId, posId, config, "5", sourceTag);//加载成功
                // With a tracker and config.loaded false, the ad is marked as a cached fallback
                // without the cacheCount limit; cacheCount, cachedRequestKey and pendingSlot stay
                // unchanged and no cache report is sent.
                if (tracker != null && !config.loaded) {
                    AdGlobalState.fallbackCached = true;
                    AdGlobalState.fallbackCacheCount++;
                    setCacheReady(true);
                    AdGlobalState.cachedSlotId = slotId5;
                    AdGlobalState.cacheExpireTime = System.currentTimeMillis() + (1000 * 1160 * 3);
                    return;
                }
                // Same <= admission rule as cacheAd, which also raises the fallback counters and
                // calls AdCacheManager.resetCache after the new slot id, key and expiry are
                // stored.
                if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
                    AdGlobalState.cacheCount++;
                    AdGlobalState.fallbackCached = true;
                    AdGlobalState.fallbackCacheCount++;
                    setCacheReady(true);
                    AdGlobalState.cachedSlotId = slotId5;
                    AdGlobalState.cachedRequestKey = requestKey;
                    pendingSlot = sourceTag;
                    AdGlobalState.cacheExpireTime = System.currentTimeMillis() + (1000 * 1160 * 3);
                    AdCacheManager.getInstance().resetCache();
                    Log.e("ADallianceLog", "并行策略：gromore广告加入缓存");
                    AdReporter.getInstance().reportLoad(
                            2, slotId5, sdkType, thirdPosId, String.valueOf(end),
                            String.valueOf(excute), "", adData6, requestParams, 0, requestKey,
                            requestKey, platformId, posId, config, "5", sourceTag);
                } else {
                    AdReporter.getInstance().reportCacheFull(2, String.valueOf(System.currentTimeMillis()), 1, "5", slotId5);
                }

            }

            // With config.loaded false, the tracker is told at once. With it set, loadFailCount
            // rises and the tracker is told once the count reaches maxLoadFailCount, and again on
            // each later failure, since the count is not reset here (with a maximum of 3, the
            // third and every later failure notify). Any exception in this block is caught, and
            // the catch only notifies the tracker when config.loaded is false.
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                Log.e("ADallianceLog", "Gromore广告 加载fail");
                try {
                    if (tracker != null && !config.loaded) {
                        tracker.onLoadFail();
                    }
                    if (config.loaded) {
                        AdGlobalState.loadFailCount++;
                        if (AdGlobalState.loadFailCount >= AdGlobalState.maxLoadFailCount) {
                            tracker.onLoadFail();
                        }
                    }

                    if (config.loaded) {
                        requestKey = AdGlobalState.cachedRequestKey;
                    }
                    long S1 = System.currentTimeMillis();
                    long T1 = S1 - startTime;
                    // A failure uses first argument 1 like a success, but carries adError.code and
                    // 2 in place of the 0 a success passes.
                    AdReporter.getInstance().reportLoad(1, slotId5, sdkType, thirdPosId,
                            String.valueOf(S1),
                            String.valueOf(T1),
                            String.valueOf(adError.code), adData6, requestParams, 2, requestKey,
                            requestKey, platformId, posId, config, "5", sourceTag);//加载失败

                } catch (Exception e) {
                    if (tracker != null && !config.loaded) {
                        tracker.onLoadFail();
                    }
                }

            }

            @Override
            public void onInterstitialFullCached() {
            }
        });
    }

    /**
     * Reports the load start, builds interstitialListener, then loads interstitialAd. On success
     * it reports the load and a show request and then, depending on the tracker, config.loaded,
     * groMoreShowing and ecpm, shows the ad at once or admits it to the cache.
     */
    public void loadAndShow(Activity activity) {
        String tag = requestParams.requestId;
        if (config.loaded) {
            tag = AdGlobalState.cachedRequestKey;
        }
        long start = startTime;
        AdReporter.getInstance().reportLoad(0, slotId5, sdkType, thirdPosId,
                String.valueOf(start), "", "", adData6, requestParams, 0,
                requestKey,
                requestKey, platformId, posId, config, "5", sourceTag);
        interstitialListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                // Clearing the failure flag after a show means a later load no longer takes the
                // show-because-GroMore-failed branch in the load callback.
                AdGlobalState.groMoreLoadFailed = false;
                reportPaMonitor(AdPlatform.GROMORE, slotId5);
                if (adWrapper.getAdListener() != null) {
                    adWrapper.getAdListener().onAdShow();
                }
                AdGlobalState.showState = 4;  //说明：成功展示标志
                long currentTime = System.currentTimeMillis();
                String tag = requestParams.requestId;
                if (slotId5.equals(AdGlobalState.cachedSlotId)) {
                    tag = AdGlobalState.cachedRequestKey;
                }
                AdGlobalState.recordShownAd(requestKey, "GroMore", slotId5, posId);
                AdReporter.getInstance().reportEvent(7, 1, 0,
                        slotId5, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData6, requestParams, requestKey,
                        requestKey, platformId, posId, config, "5", sourceTag);//展示
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                // Show failure only drops AdGlobalState.currentAd; no report is sent.
                if (AdGlobalState.currentAd != null) {
                    AdGlobalState.currentAd = null;
                }
            }

            @Override
            public void onInterstitialFullClick() {
                reportCaMonitor(AdPlatform.GROMORE, slotId5);
                if (adWrapper.getAdListener() != null) {
                    adWrapper.getAdListener().onAdClick();
                }
                String tag = requestParams.requestId;
                if (config.loaded) {
                    tag = AdGlobalState.cachedRequestKey;
                }

                long currentTime = System.currentTimeMillis() / 1000;
                long k = currentTime - lastClickSeconds;
                if (lastClickSeconds <= 0 || k >= 8) {
                    lastClickSeconds = currentTime;
                    AdReporter.getInstance().reportEvent(8, 1, 0,
                            slotId5, sdkType, String.valueOf(System.currentTimeMillis()),
                            thirdPosId, "", adData6, requestParams, requestKey,
                            requestKey, platformId, posId, config, "5", sourceTag);//点击
                }
            }

            // interstitialAd is set to null on close, so a later onCacheReady on this instance
            // shows fallbackAd instead of the closed ad.
            @Override
            public void onInterstitialFullClosed() {
                if (AdGlobalState.currentAd != null) {
                    AdGlobalState.currentAd = null;
                    AdGlobalState.groMoreShowing = false;
                }
                setCacheReady(false);
                interstitialAd = null;
                AdGlobalState.groMoreShowing = false;
                if (adWrapper.getAdListener() != null) {
                    adWrapper.getAdListener().onAdDismiss();
                }
                String tag = requestParams.requestId;
                if (config.loaded) {
                    tag = AdGlobalState.cachedRequestKey;
                }
                AdReporter.getInstance().reportEvent(8, 1, 2,
                        slotId5, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData6, requestParams, requestKey,
                        requestKey, platformId, posId, config, "5", sourceTag);//关闭
            }


            @Override
            public void onVideoError() {
                if (AdGlobalState.currentAd != null) {
                    AdGlobalState.currentAd = null;
                }
                String tag = requestParams.requestId;
                if (config.loaded) {
                    tag = AdGlobalState.cachedRequestKey;
                }
                AdReporter.getInstance().reportEvent(7, 3, 2,
                        slotId5, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData6, requestParams, requestKey,
                        requestKey, platformId, posId, config, "5", sourceTag);//视频异常
            }

            // Unlike the fallback listener, a skip here clears groMoreShowing but leaves
            // cache-ready as it was.
            @Override
            public void onSkippedVideo() {
                if (AdGlobalState.currentAd != null) {
                    AdGlobalState.currentAd = null;
                    AdGlobalState.groMoreShowing = false;
                }
                AdGlobalState.groMoreShowing = false;
            }

            @Override
            public void onVideoComplete() {
                if (AdGlobalState.currentAd != null) {
                    AdGlobalState.currentAd = null;
                }
                if (adWrapper != null && adWrapper.getExtraListener() != null) {
                    adWrapper.getExtraListener().onVideoComplete();
                }
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                Map<String, Object> customData2 = rewardItem.getCustomData();
                if (customData2 != null) {
                    String adnName = (String) customData2.get("adnName");
                    switch (adnName) {
                        case "gdt":
                            break;
                    }
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        };

        // The earlier interstitialAd of this instance, if any, is replaced, and its load callback
        // later reads this new ad.
        interstitialAd = new GMInterstitialFullAd(activityRef.get(), slotId5);
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setUserID("user123") //用户id
                .setOrientation(1) //视频播放方向
                .build();
        interstitialAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                Log.e("ADallianceLog", "Gromore广告 加载success");
                if (interstitialAd == null) {
                    if (tracker != null && !config.loaded) {
                        tracker.onLoadFail();
                    }
                    return;
                }
                if (!interstitialAd.isReady()) {
                    if (tracker != null && !config.loaded) {
                        tracker.onLoadFail();
                    }
                    return;
                }
                adWrapper = new ToutiaoExpressAdWrapper();
                onAllAdLoad(adWrapper);
                long end = System.currentTimeMillis();
                long excute = end - startTime;
                // The listener is attached before any showAd below, so the show callback of an
                // immediate show reaches interstitialListener.
                interstitialAd.setAdInterstitialFullListener(interstitialListener);

                String tag = requestParams.requestId;
                if (config.loaded) {
                    tag = AdGlobalState.cachedRequestKey;
                }
                AdReporter.getInstance().reportLoad(1, slotId5, sdkType, thirdPosId,
                        String.valueOf(end), String.valueOf(excute), "", adData6, requestParams, 0,
                        requestKey,
                        requestKey, platformId, posId, config, "5", sourceTag);//加载成功

                // The show request is reported for every ready load, including ones that end up
                // cached rather than shown.
                AdReporter.getInstance().reportShowRequest(1,
                        slotId5, sdkType, thirdPosId,
                        String.valueOf(startTime),
                        String.valueOf(startTime), "", adData6, requestParams, 0, requestKey,
                        requestKey, platformId, posId, config,
                        "5", sourceTag);


                // With a tracker and config.loaded false the ad is shown directly, without setting
                // groMoreShowing or cache-ready, and the show-request event follows the showAd
                // call with tag equal to requestParams.requestId.
                if (tracker != null && !config.loaded) {
                    interstitialAd.showAd(activityRef.get());//触发展示回调
                    AdReporter.getInstance().reportEvent(7, 0, 0,
                            slotId5, sdkType, String.valueOf(System.currentTimeMillis()),
                            thirdPosId, "", adData6, requestParams, tag,
                            requestKey, platformId, posId, config, "5", sourceTag);//只进行展示调用
                    return;
                }


                // If another GroMore ad is showing, this one is only cached. Otherwise it is first
                // marked ready under slotId5, then either shown through showNow or passed to
                // cacheAd.
                if (!AdGlobalState.groMoreShowing) {
                    setCacheReady(true);
                    AdGlobalState.cachedSlotId = slotId5;
                    // Worked cases (reference 0.6): ecpm 0 without a prior failure, or ecpm 1,
                    // shows at once; ecpm 0.8 shows because it is at least 0.5 and differs from
                    // the reference; ecpm 0.6 or 0.3 shows only if groMoreLoadFailed is set and is
                    // cached otherwise.
                    if ((ecpm > 0 || AdGlobalState.groMoreLoadFailed) && ecpm != 1) {
                        // For non-NaN values the pair of comparisons holds exactly when ecpm
                        // differs from referenceEcpm.
                        if (ecpm >= 0.5 && (ecpm > AdGlobalState.referenceEcpm || ecpm < AdGlobalState.referenceEcpm)) {
                            showNow(slotId5, sdkType, thirdPosId, adData6, activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示gromore广告");
                        } else if (AdGlobalState.groMoreLoadFailed) {
                            showNow(slotId5, sdkType, thirdPosId, adData6, activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示gromore广告");
                        } else {
                            cacheAd();
                        }
                    } else {
                        showNow(slotId5, sdkType, thirdPosId, adData6, activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示gromore广告");
                    }
                } else {
                    cacheAd();
                }
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                Log.e("ADallianceLog", "Gromore广告 加载fail");
                // The flag stays set until an ad shows, so a later successful load with positive
                // ecpm is shown instead of being cached.
                AdGlobalState.groMoreLoadFailed = true;
                try {
                    if (tracker != null && !config.loaded) {
                        tracker.onLoadFail();
                    }
                    if (config.loaded) {
                        AdGlobalState.loadFailCount++;
                        if (AdGlobalState.loadFailCount >= AdGlobalState.maxLoadFailCount) {
                            tracker.onLoadFail();
                        }
                    }

                    if (config.loaded) {
                        // Like the fallback failure path, the instance keeps the global cached key
                        // for all later reports.
                        requestKey = AdGlobalState.cachedRequestKey;
                    }
                    long S = System.currentTimeMillis();
                    long T = S - startTime;
                    AdReporter.getInstance().reportLoad(1, slotId5, sdkType, thirdPosId,
                            String.valueOf(S),
                            String.valueOf(T),
                            String.valueOf(adError.code), adData6, requestParams, 2, requestKey,
                            requestKey, platformId, posId, config, "5", sourceTag);//加载失败
                } catch (Exception e) {
                    if (tracker != null && !config.loaded) {
                        tracker.onLoadFail();
                    }
                }

            }

            @Override
            public void onInterstitialFullCached() {
            }
        });


    }

    /**
     * Sets groMoreShowing before showing so other loads that finish meanwhile take the cache
     * branch, sends the show-request event with the given slot, type and code ids, then shows
     * interstitialAd on the given activity.
     */
    public void showNow(String sdkPlatformId, String sdkType, String sdkCodeId, SAAllianceAdData adData, Activity activity) {
        AdGlobalState.groMoreShowing = true;
        AdReporter.getInstance().reportEvent(7, 0, 0,
                sdkPlatformId, sdkType, String.valueOf(System.currentTimeMillis()),
                sdkCodeId, "", adData, requestParams, requestKey,
                requestKey, platformId, posId, config, "5", sourceTag);//展示请求
        // As in onCacheReady, an exception from showAd is swallowed and groMoreShowing is cleared.
        try {
            interstitialAd.showAd(activity);
        } catch (Exception e) {
            AdGlobalState.groMoreShowing = false;
        }
    }

}
