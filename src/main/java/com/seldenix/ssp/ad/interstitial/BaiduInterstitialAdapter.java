/*
 * Adapts the Baidu mobile ads SDK's express interstitial ad to the shared interstitial base class,
 * either loading and showing it at once or loading it into process-wide cache state. The
 * constructor copies its arguments into static fields and then picks a path from AdGlobalState
 * flags. If showImmediately is set it runs loadAndShowAd; otherwise it runs loadAndCacheAd, unless
 * a cached ad is flagged and cachedAdCount is negative. Each path builds an ExpressInterstitialAd
 * with an anonymous listener whose callbacks report load, fill, exposure, click and close through
 * AdReporter, and forward show, click and dismiss to the listener held in listenerHolder. Ads that
 * are not shown at once are stored in AdGlobalState with an expiry time; onCacheReady and
 * showBaiduAd later show the one held in AdGlobalState.baiduInterstitialAd.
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
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Keeps most request parameters in static fields, so the values from the most recently constructed
 * adapter are the ones that every instance's callbacks and reports read.
 */
public class BaiduInterstitialAdapter extends InterstitialAdBase {

    public static String adSlotId;
    /**
     * Holds the appId argument; most reports pass it in both of their app-id slots.
     */
    public static String appId6;
    public static String positionId;
    public static String channelId;
    /**
     * Copied from the Double price argument by auto-unboxing, so a null price throws
     * NullPointerException at this assignment; loadAndShowAd's price rules read it.
     */
    public static double bidPrice;
    /**
     * Set to a fixed code in each constructor call and sent with every report.
     */
    public static String sourceCode;
    public static SAAllianceAdData adData2;
    /**
     * Ad created by loadAndShowAd; cacheOrReport stores this instance in
     * AdGlobalState.baiduInterstitialAd.
     */
    ExpressInterstitialAd baiduAd;
    /**
     * Ad created by loadAndCacheAd; its close handler compares the global cached reference against
     * it by identity.
     */
    ExpressInterstitialAd cacheAd;
    /**
     * Replaced on each onADLoaded and handed to onAllAdLoad; later callbacks read its listener to
     * forward show, click and dismiss.
     */
    TtExpressAdHolder listenerHolder;
    ExpressInterstitialListener baiduAdListener;
    ExpressInterstitialListener cacheAdListener;
    /**
     * Shared across instances; when it is null, both load paths cancel the tracker and return
     * before loading anything.
     */
    private static AdMacros adMacros;
    private static AdStatus adStatus;
    private static InterstitialListener adListener;

    /**
     * Passes every argument to the base class, then overwrites the static copies, so constructing
     * a second adapter changes what the callbacks of earlier adapters report.
     */
    public BaiduInterstitialAdapter(WeakReference<Activity> activityLevel, String adSlotId, String appId, String positionId, String channelId, AdMacros adMacros, SAAllianceAdData adData, AdStatus adStatus, AdEventListener adEventListenerLevel, Listener adlistener, String adId, Double price) {
        super(activityLevel, adSlotId, appId, positionId, channelId, AdPlatform.BAIDU, adMacros, adData, adStatus, adEventListenerLevel, adlistener, adId, price);
        BaiduInterstitialAdapter.adMacros = adMacros;
        BaiduInterstitialAdapter.adStatus = adStatus;
        // Gives each adapter a freshly generated id, which every report carries as the third-party
        // position id.
        this.thirdPosId = AdUtils.generateId();
        sourceCode = "10008";
        BaiduInterstitialAdapter.adSlotId = adSlotId;
        BaiduInterstitialAdapter.appId6 = appId;
        BaiduInterstitialAdapter.positionId = positionId;
        BaiduInterstitialAdapter.channelId = channelId;
        BaiduInterstitialAdapter.bidPrice = price;
        BaiduInterstitialAdapter.adData2 = adData;
        // With showImmediately true the ad is loaded and shown; otherwise it is loaded into the
        // cache. The exception is a flagged cached ad with cachedAdCount below zero, in which case
        // nothing is loaded.
        if (AdGlobalState.showImmediately) {
            loadAndShowAd(activityRef.get());
        } else if (AdGlobalState.hasCachedAd && AdGlobalState.cachedAdCount < 0) {
            //已有缓存广告不做处理
        } else {
            loadAndCacheAd(activityRef.get());
        }
    }

    /**
     * Shows the ad held in AdGlobalState.baiduInterstitialAd rather than either of this adapter's
     * own instances, so that reference must already be set. It then reports a show event, a fill
     * and a second event for the same ad data.
     */
    @Override
    public void onCacheReady(String adSlotId, String sdkType, String thirdPositionId, SAAllianceAdData
            adData, final Activity activity) {
        // The request id is a random UUID with its four hyphens removed, leaving 32 hex
        // characters; for example 123e4567-e89b-12d3-a456-426614174000 becomes
        // 123e4567e89b12d3a456426614174000.
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.baiduInterstitialAd.show();
        AdReporter.getInstance().reportEvent(7, 0, 0, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPositionId, "", adData, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
        // The fill report passes startTime as both of its time arguments.
        AdReporter.getInstance().reportFill(1, adSlotId, sdkType, thirdPositionId, String.valueOf(startTime), String.valueOf
                (startTime), "", adData, adStatus, 0, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
        AdReporter.getInstance().reportEvent(7, 7, 0, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPositionId, "", adData, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);

    }


    /**
     * Loads an ad without showing it; once the SDK caches it and it is ready, it is stored as
     * AdGlobalState.cachedBaiduInterstitialAd with an expiry 28 minutes ahead. When the shared
     * adMacros is null it cancels the tracker, if one exists, and returns before any report or SDK
     * call.
     */
    public void loadAndCacheAd(Activity activity) {
        if (adMacros == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }
        // Reports the load start stamped with startTime; unlike the later reports, its first
        // app-id slot is empty.
        AdReporter.getInstance().reportLoad(0, adSlotId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData2, adStatus, 0, "", appId6, sourceCode, positionId, adMacros, "5", channelId);
        // The ad is built for the static adSlotId, which is the slot of the most recently
        // constructed adapter.
        cacheAd = new ExpressInterstitialAd(activity, adSlotId);
        cacheAdListener = new ExpressInterstitialListener() {
            //广告缓存成功
            @Override
            public void onAdCacheSuccess() {
                Log.e("ADallianceLog", "onAdCacheSuccess");
                // Only a ready ad is stored; an ad that is not ready goes through the same failure
                // handling as onAdFailed.
                if (cacheAd.isReady()) {
                    // With a tracker present and the request not yet marked loaded, the ad is
                    // stored with no cache-count limit; otherwise storing depends on cacheCount.
                    if (tracker != null && !adMacros.loaded) {
                        AdGlobalState.hasCachedAd = true;
                        AdGlobalState.cachedAdCount++;
                        AdGlobalState.cachedBaiduInterstitialAd = cacheAd;
                        AdGlobalState.cachedAdSlotId = adSlotId;
                        // Expiry is the current time plus 1,680,000 ms, which is 28 minutes.
                        AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 1680000L;
                    } else {
                        // The test uses <=, so with maxCacheCount 2 a third ad is still stored
                        // (cacheCount goes from 2 to 3), and only a fourth ad reports cache full.
                        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
                            AdGlobalState.hasCachedAd = true;
                            AdGlobalState.cachedAdCount++;
                            AdGlobalState.cacheCount++;

                            AdGlobalState.cachedBaiduInterstitialAd = cacheAd;
                            AdGlobalState.cachedAdSlotId = adSlotId;
                            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 1680000L;
                            AdCacheManager.getInstance().resetCache();
                            Log.e("ADallianceLog", "并行策略：百度广告加入缓存");
                        } else {
                            AdReporter.getInstance().reportCacheFull(2, String.valueOf(System.currentTimeMillis()), 1, "6", adSlotId);
                        }
                    }
                } else {
                    // A ready check that fails while the request is still unloaded cancels the
                    // tracker at once.
                    if (tracker != null && !adMacros.loaded) {
                        tracker.onCancel();
                    }
                    // Once a load has been marked loaded, each failure counts toward failedCount.
                    // The caller is cancelled only when every platform has failed (failedCount >=
                    // platformCount). This call is not null-checked on tracker.
                    if (adMacros.loaded) {
                        AdGlobalState.failedCount++;
                        if (AdGlobalState.failedCount >= AdGlobalState.platformCount) {
                            tracker.onCancel();
                        }
                    }
                }
            }

            //广告缓存失败
            @Override
            public void onAdCacheFailed() {
            }

            //广告加载成功
            @Override
            public void onADLoaded() {
                // A new holder replaces any earlier one and is passed to onAllAdLoad; the show,
                // click and dismiss forwards read their listener from this holder.
                listenerHolder = new TtExpressAdHolder();
                onAllAdLoad(listenerHolder);
                long endTime = System.currentTimeMillis();
                // Elapsed time is measured from the base class's startTime; for example, a start
                // of 1000 and an end of 1450 gives 450 ms.
                long time = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adSlotId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(time), "", adData2, adStatus, 0, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
                // Sends a second load report with the same times, differing from the first only in
                // its first argument.
                AdReporter.getInstance().reportLoad(2, adSlotId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(time), "", adData2, adStatus, 0, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
            }

            //广告加载失败
            @Override
            public void onAdFailed(int i, String s) {
                Log.e("ADallianceLog", "onAdFailed: i  " + i + "  " + s);
                // Handles failure the same way as the not-ready branch of onAdCacheSuccess; the
                // load report below carries the SDK message s with status 2.
                if (tracker != null && !adMacros.loaded) {
                    tracker.onCancel();
                }
                if (adMacros.loaded) {
                    AdGlobalState.failedCount++;
                    if (AdGlobalState.failedCount >= AdGlobalState.platformCount) {
                        tracker.onCancel();
                    }
                }
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adSlotId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(time), s, adData2, adStatus, 2, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
            }

            //广告展示时的回调
            @Override
            public void onADExposed() {
                // cachedAdCount is decremented only while it is positive, so it cannot drop below
                // zero here, and hasCachedAd clears once the count reaches zero; for example, a
                // count of 1 becomes 0 and clears the flag.
                if (AdGlobalState.cachedAdCount > 0) {
                    AdGlobalState.cachedAdCount--;
                }
                if (AdGlobalState.cachedAdCount <= 0) {
                    AdGlobalState.hasCachedAd = false;
                }
                // Either the holder or its listener may be null at this point; in that case the
                // show forward is skipped.
                if (listenerHolder != null && listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdShow();
                }
                //上报值
                AdGlobalState.recordExposure(adStatus.requestId, "百青藤", adSlotId, positionId);
                AdReporter.getInstance().reportEvent(7, 1, 0, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData2, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
            }

            //广告展示失败的时的回调
            @Override
            public void onADExposureFailed() {
                AdReporter.getInstance().reportEvent(7, 2, 2, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData2, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
            }

            //广告点击回调
            @Override
            public void onAdClick() {
                //广告点击事件
                reportCaMonitor(AdPlatform.BAIDU, adSlotId);
                // Uses the same null guard as the exposure callback before forwarding the click.
                if (listenerHolder != null && listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdClick();
                }
                AdReporter.getInstance().reportEvent(8, 1, 0, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData2, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);

            }

            //广告关闭回调
            @Override
            public void onAdClose() {
                if (listenerHolder != null && listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdDismiss();
                }

                // The cached reference to this ad is dropped on close, so it cannot be shown a
                // second time. isShowing is then cleared in either case.
                if (AdGlobalState.cachedBaiduInterstitialAd != null) {
                    if (AdGlobalState.cachedBaiduInterstitialAd == cacheAd) {
                        AdGlobalState.cachedBaiduInterstitialAd = null;
                    }
                    AdGlobalState.isShowing = false;
                }
                AdGlobalState.isShowing = false;
                AdReporter.getInstance().reportEvent(8, 1, 2, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData2, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);

            }

            //物料加载失败
            @Override
            public void onNoAd(int i, String s) {
                // Handles this case the same way as onAdFailed, except that the load report
                // carries status 1 instead of 2.
                Log.e("ADallianceLog", "onNoAd: i  " + i + "  " + s);
                if (tracker != null && !adMacros.loaded) {
                    tracker.onCancel();
                }
                if (adMacros.loaded) {
                    AdGlobalState.failedCount++;
                    if (AdGlobalState.failedCount >= AdGlobalState.platformCount) {
                        tracker.onCancel();
                    }
                }
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adSlotId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(time), s, adData2, adStatus, 1, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
            }

            //视频素材下载失败
            @Override
            public void onVideoDownloadFailed() {
            }

            //视频素材下载完成
            @Override
            public void onVideoDownloadSuccess() {
            }
        };
        // The listener is attached before load() is called, so callbacks from that load reach it.
        cacheAd.setLoadListener(cacheAdListener);
        cacheAd.load();
    }


    /**
     * Loads an ad meant for immediate display; on cache success it either shows the ad at once or
     * applies the price rules, storing the ad in AdGlobalState.baiduInterstitialAd. Unlike the
     * cache path, load failures here set lastLoadFailed, and an exposure clears it. That flag lets
     * a low bid, or one equal to the threshold, be shown rather than cached. Returns early and
     * cancels the tracker when adMacros is null.
     */
    public void loadAndShowAd(final Activity activity) {
        if (adMacros == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }
        AdReporter.getInstance().reportLoad(0, adSlotId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData2, adStatus, 0, "", appId6, sourceCode, positionId, adMacros, "5", channelId);
        baiduAd = new ExpressInterstitialAd(activity, adSlotId);
        baiduAdListener = new ExpressInterstitialListener() {
            //广告缓存成功
            @Override
            public void onAdCacheSuccess() {
                Log.e("ADallianceLog", "onAdCacheSuccess");
                if (baiduAd.isReady()) {
                    // Before the request is marked loaded, and with a tracker present, the ad is
                    // shown directly without setting isShowing or the global reference.
                    if (tracker != null && !adMacros.loaded) {
                        baiduAd.show();
                        AdReporter.getInstance().reportEvent(7, 0, 0, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData2, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
                    } else {
                        // While another ad is showing, this one is only cached, or cache full is
                        // reported.
                        if (!AdGlobalState.isShowing) {
                            // Stored globally before any branch runs, because showBaiduAd shows
                            // the global reference; this makes it display this ad.
                            AdGlobalState.baiduInterstitialAd = baiduAd;
                            AdGlobalState.cachedAdSlotId = adSlotId;
                            // 并行策略，判断价格与阈值的关系

                            if (bidPrice > 0 || AdGlobalState.lastLoadFailed) {
                                if (bidPrice == 1) {
                                    showBaiduAd(adSlotId, sdkType, thirdPosId, adData2, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示百青藤广告");
                                } else if (bidPrice < 0.5) {
                                    if (AdGlobalState.lastLoadFailed) {
                                        //标志位为true则直接展示
                                        showBaiduAd(adSlotId, sdkType, thirdPosId, adData2, activityRef.get());
                                        Log.e("ADallianceLog", "并行策略：首先展示百青藤广告");
                                    } else {

                                        cacheOrReport();
                                    }
                                } else {
                                    //返回的bidPrice>= 0.5
                                    if (bidPrice > AdGlobalState.priceThreshold || bidPrice < AdGlobalState.priceThreshold) {
                                        //bidPrice与阈值不相等时直接展示
                                        showBaiduAd(adSlotId, sdkType, thirdPosId, adData2, activityRef.get());
                                        Log.e("ADallianceLog", "并行策略：首先展示百青藤广告");
                                    } else {
                                        //缓存并行操作
                                        if (AdGlobalState.lastLoadFailed) {
                                            showBaiduAd(adSlotId, sdkType, thirdPosId, adData2, activityRef.get());
                                            Log.e("ADallianceLog", "并行策略：首先展示百青藤广告");
                                        } else {
                                            cacheOrReport();
                                        }


                                    }
                                }
                            } else {
                                showBaiduAd(adSlotId, sdkType, thirdPosId, adData2, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示百青藤广告");
                            }
                        } else {
                            cacheOrReport();
                        }
                    }
                } else {
                    // Not-ready handling matches the cache path; lastLoadFailed is left unchanged
                    // in this branch.
                    if (tracker != null && !adMacros.loaded) {
                        tracker.onCancel();
                    }
                    if (adMacros.loaded) {
                        AdGlobalState.failedCount++;
                        if (AdGlobalState.failedCount >= AdGlobalState.platformCount) {
                            tracker.onCancel();
                        }
                    }
                }
            }

            //广告缓存失败
            @Override
            public void onAdCacheFailed() {
            }

            //广告加载成功
            @Override
            public void onADLoaded() {
                // Besides the load result, this path sends a fill report, with startTime as both
                // times, in place of a second load report.
                listenerHolder = new TtExpressAdHolder();
                onAllAdLoad(listenerHolder);
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adSlotId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(time), "", adData2, adStatus, 0, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
                AdReporter.getInstance().reportFill(1, adSlotId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData2, adStatus, 0, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
            }

            //广告加载失败
            @Override
            public void onAdFailed(int i, String s) {
                Log.e("ADallianceLog", "onAdFailed: i  " + i + "  " + s);
                // Set first so that the price rules of a later load see this failure.
                AdGlobalState.lastLoadFailed = true;
                if (tracker != null && !adMacros.loaded) {
                    tracker.onCancel();
                }
                if (adMacros.loaded) {
                    AdGlobalState.failedCount++;
                    if (AdGlobalState.failedCount >= AdGlobalState.platformCount) {
                        tracker.onCancel();
                    }
                }
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adSlotId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(time), s, adData2, adStatus, 2, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
            }

            //广告展示时的回调
            @Override
            public void onADExposed() {
                // A successful exposure clears the failure flag, so the next bid follows the plain
                // price rules again.
                AdGlobalState.lastLoadFailed = false;
                // listenerHolder must already exist from onADLoaded, because it is not
                // null-checked here; the same holds for the click and close callbacks.
                if (listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdShow();
                }
                //上报值
                AdGlobalState.recordExposure(adStatus.requestId, "百青藤", adSlotId, positionId);
                AdReporter.getInstance().reportEvent(7, 1, 0, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData2, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
            }

            //广告展示失败的时的回调
            @Override
            public void onADExposureFailed() {
                // Clearing isShowing stops later cache successes from being diverted to
                // cacheOrReport by the isShowing check.
                AdGlobalState.isShowing = false;
                AdReporter.getInstance().reportEvent(7, 2, 2, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData2, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
            }

            //广告点击回调
            @Override
            public void onAdClick() {
                //广告点击事件
                reportCaMonitor(AdPlatform.BAIDU, adSlotId);
                if (listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdClick();
                }
                AdReporter.getInstance().reportEvent(8, 1, 0, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData2, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);

            }

            //广告关闭回调
            @Override
            public void onAdClose() {
                if (listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdDismiss();
                }
                // Clears the global reference only while it still points at this ad, so a newer ad
                // stored in the meantime is kept; isShowing is cleared only when some global ad
                // was set.
                if (AdGlobalState.baiduInterstitialAd != null) {
                    if (AdGlobalState.baiduInterstitialAd == baiduAd) {
                        AdGlobalState.baiduInterstitialAd = null;
                    }
                    AdGlobalState.isShowing = false;
                }
                AdReporter.getInstance().reportEvent(8, 1, 2, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData2, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
            }

            //物料加载失败
            @Override
            public void onNoAd(int i, String s) {
                Log.e("ADallianceLog", "onNoAd: i  " + i + "  " + s);
                // Handles this case the same way as onAdFailed, except that the load report
                // carries status 1.
                AdGlobalState.lastLoadFailed = true;
                if (tracker != null && !adMacros.loaded) {
                    tracker.onCancel();
                }
                if (adMacros.loaded) {
                    AdGlobalState.failedCount++;
                    if (AdGlobalState.failedCount >= AdGlobalState.platformCount) {
                        tracker.onCancel();
                    }
                }
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, adSlotId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(time), s, adData2, adStatus, 1, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
            }

            //视频素材下载失败
            @Override
            public void onVideoDownloadFailed() {
            }

            //视频素材下载完成
            @Override
            public void onVideoDownloadSuccess() {
            }
        };
        baiduAd.setLoadListener(baiduAdListener);
        baiduAd.load();
    }


    /**
     * Shows whatever AdGlobalState.baiduInterstitialAd holds, so that reference must be set first,
     * and reports a show event with the given slot, type, position and ad data. It sets isShowing
     * beforehand, which makes concurrent cache successes go to cacheOrReport instead of showing.
     */
    public void showBaiduAd(final String adSlotId, final String sdkType, final String thirdPositionId, SAAllianceAdData adData, Activity activity) {
        AdGlobalState.isShowing = true;
        AdGlobalState.baiduInterstitialAd.show();
        AdReporter.getInstance().reportEvent(7, 0, 0, adSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPositionId, "", adData, adStatus, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);

    }

    /**
     * Caches baiduAd for 28 minutes (1,680,000 ms) while cacheCount <= maxCacheCount. The response
     * time since startTime is reported with it. Otherwise a cache-full event is reported instead.
     */
    public void cacheOrReport() {
        // The elapsed time since startTime is reported as the response time; for example, a cache
        // 2.3 s after start reports 2300.
        long thirdEnd = System.currentTimeMillis();
        long thirdResTime = thirdEnd - startTime;
        // Uses the same <= bound as loadAndCacheAd, so a cacheCount equal to maxCacheCount still
        // stores and the count can reach maxCacheCount + 1.
        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
            AdGlobalState.cacheCount++;
            // Stores baiduAd in the global slot that showBaiduAd and onCacheReady show from;
            // unlike loadAndCacheAd, this leaves hasCachedAd and cachedAdCount unchanged.
            AdGlobalState.baiduInterstitialAd = baiduAd;
            AdGlobalState.cachedAdSlotId = adSlotId;
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 1680000L;
            Log.d("ADallianceLog", "并行策略：百青藤广告加入缓存");
            //并行策略加入缓存上报
            AdReporter.getInstance().reportLoad(2, adSlotId, sdkType, thirdPosId, String.valueOf(thirdEnd), String.valueOf(thirdResTime), "", adData2, adStatus, 0, appId6, appId6, sourceCode, positionId, adMacros, "5", channelId);
        } else {
            //缓存队列已达到设置值时上报
            AdReporter.getInstance().reportCacheFull(2, String.valueOf(thirdEnd), 1, "5", adSlotId);
        }
    }
}
