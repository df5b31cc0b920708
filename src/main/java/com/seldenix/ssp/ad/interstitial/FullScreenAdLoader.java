/*
 * Loads a full-screen video ad through the com.beizi.fusion FullScreenVideoAd and then shows it at
 * once, hands it to the shared parallel slot, or parks it in a global cache. Each load, show,
 * click and close is reported through AdReporter. The constructor picks the path: with the
 * parallel strategy on it calls loadVideoAd, whose load callback weighs the price ratio against a
 * threshold. Otherwise loadSecondaryAd stores the loaded ad in AdGlobalState.cachedFullScreenAd
 * for later display. The callbacks coordinate with other channels only through AdGlobalState flags
 * and counters such as parallelAdShowing, parallelFailCount, cachedAdCount and cacheCount.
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
import com.seldenix.ssp.ad.utils.AdLog;
import com.beizi.fusion.FullScreenVideoAd;
import com.beizi.fusion.FullScreenVideoAdListener;

import java.lang.ref.WeakReference;

public class FullScreenAdLoader extends InterstitialAdBase {
    public static String adSourceId;
    private static SAAllianceAdData adData4;
    public static String slotId3;
    public static String appId7;
    private FullScreenVideoAd fullScreenVideoAd;
    private FullScreenVideoAd fullScreenVideoAdSecond;
    /**
     * adConfig, strategy, adData4, slotId3 and ratio are static, so each constructor overwrites
     * them, and the callbacks of every live loader read the newest values.
     */
    private static AdStatus adConfig;
    private static AdMacros strategy;
    private final String codeId;
    private static InterstitialListener externalListener;
    public static String adSpaceId;
    /**
     * In the parallel load callback this is compared with 0, 1.0, 0.5 and
     * AdGlobalState.priceThreshold to choose between showing and caching.
     */
    public static double ratio;

    /**
     * Replaced on every successful load. Show, click and dismiss are forwarded only once both it
     * and its listener exist, so events before a load reaches no outside listener.
     */
    private AdListenerHolder listenerHolder = null;

    public FullScreenAdLoader(WeakReference<Activity> activityReference, String codeId, String adSourceName, String adSlotId, AdMacros macros, SAAllianceAdData adData, AdStatus status, AdEventListener eventListener, Listener listener, String extraInfo, Double priceRatio) {
        super(activityReference, codeId, adSourceName, "", adSlotId, AdPlatform.BEIZI, macros, adData, status, eventListener, listener, extraInfo, priceRatio);
        adConfig = status;
        strategy = macros;
        adData4 = adData;
        this.codeId = codeId;
        slotId3 = adSlotId;
        // priceRatio must not be null, because assigning it to the double field unboxes it and
        // would throw NullPointerException.
        ratio = priceRatio;
        adSourceId = "10009";
        thirdPosId = AdUtils.createThirdPosId();
        // Parallel mode loads an ad that may be shown or cached on arrival. Otherwise the
        // secondary path loads an ad purely for the cache.
        if (AdGlobalState.parallelStrategyEnabled) {
            loadVideoAd(activityRef.get());
        } else {
            // The secondary load is skipped only while a full-screen cache is active and
            // cachedAdCount is below zero. A count of zero or more still loads.
            if (AdGlobalState.fullScreenCacheActive && AdGlobalState.cachedAdCount < 0) {
                return;
            }
            loadSecondaryAd(activityRef.get());
        }
    }

    // 展示并行缓存中的广告并上报
    public void showAdAndReport(String posId, String ADSource, String thirdPosId, SAAllianceAdData adData, Activity activity){
        // This shows whatever ad sits in the shared parallel slot, not this instance's own ad.
        // Unlike showPreloadedAd it leaves parallelAdShowing unchanged and also sends a timing
        // event and a second ad event.
        AdGlobalState.parallelVideoAd.showAd(activity);
        AdReporter.getInstance().reportAdEvent(7, 0, 0, posId, ADSource, String.valueOf(System.currentTimeMillis()),
                thirdPosId, "", adData, adConfig, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
        AdReporter.getInstance().reportTimingEvent(1, posId, ADSource, thirdPosId, String.valueOf(startTime),
                String.valueOf(startTime), "", adData, adConfig, 0, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
        AdReporter.getInstance().reportAdEvent(7, 7, 0, posId, ADSource, String.valueOf(System.currentTimeMillis()),
                thirdPosId, "", adData, adConfig, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
    }

    public void loadVideoAd(Activity activity) {
        // Parallel requests (strategy.loaded) report under the request id shared across channels
        // in AdGlobalState. Single requests use the id carried by their AdStatus.
        String requestId = adConfig.requestId;
        if (strategy.loaded) {
            requestId = AdGlobalState.requestId;
        }
        // Every duration reported later is the callback time minus this value. Calling a load
        // method again on the same instance resets it.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoadEvent(0, slotId, sdkType, thirdPosId, String.valueOf(startTime),
                "", "", adData4, adConfig, 0, requestId, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
        // The callbacks close over activity and this loader's fields. onAdLoaded decides whether
        // the ad is shown straight away, cached, or published as AdGlobalState.parallelVideoAd.
        fullScreenVideoAd = new FullScreenVideoAd(activity, codeId, new FullScreenVideoAdListener() {
            @Override
            public void onAdShown() {
                AdLog.debug(FullScreenAdLoader.this, "倍孜广告展示");
                // Clearing the global failure flag after a show means a later parallel load with a
                // low ratio is cached rather than shown.
                AdGlobalState.lastLoadFailed = false;
                reportPaMonitor(AdPlatform.BEIZI, slotId);
                if (listenerHolder != null && listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdShow();
                }
                String requestId = adConfig.requestId;
                if (strategy.loaded) {
                    requestId = AdGlobalState.requestId;
                }
                // 展现
                AdReporter.getInstance().reportAdEvent(7, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData4, adConfig, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
                // An ad whose slot matches the cached position id was published through the
                // parallel path, so the shared request id is recorded. Any other ad uses its own
                // AdStatus id.
                AdGlobalState.recordShown(slotId.equals(AdGlobalState.cachedAdPosId)?AdGlobalState.requestId:adConfig.requestId, "倍孜", slotId, adSpaceId);
            }

            @Override
            public void onAdFailed(int errorCode) {
                AdLog.logError(FullScreenAdLoader.this, "倍孜广告加载失败" + errorCode);
                // Read by the next parallel onAdLoaded: after a failure, even a low-ratio ad is
                // shown instead of cached.
                AdGlobalState.lastLoadFailed = true;
                // A single (non-parallel) request fails outright through the tracker.
                if (tracker != null && !strategy.loaded) {
                    tracker.onFailed();
                }
                // In parallel mode the tracker fails only when every channel has failed. With
                // parallelChannelCount 3, the third counted failure calls onFailed.
                if (strategy.loaded){
                    AdGlobalState.parallelFailCount++;
                    if (AdGlobalState.parallelFailCount >= AdGlobalState.parallelChannelCount){
                        tracker.onFailed();
                    }
                    // Releases the showing flag so another channel's load can show instead of only
                    // caching.
                    AdGlobalState.parallelAdShowing = false;
                }
                String requestId = adConfig.requestId;
                if (strategy.loaded) {
                    requestId = AdGlobalState.requestId;
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                // Status 2 together with the SDK error code marks a failed load; the duration is
                // measured from startTime.
                AdReporter.getInstance().reportLoadEvent(1, slotId, sdkType, thirdPosId, String.valueOf(endTime),
                        String.valueOf(duration), String.valueOf(errorCode), adData4, adConfig, 2, requestId, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
            }

            @Override
            public void onAdLoaded() {
                AdLog.debug(FullScreenAdLoader.this, "倍孜广告加载成功");
                // A new holder per load, handed out through onAllAdLoad, becomes the target of the
                // forwarded show, click and dismiss callbacks.
                AdListenerHolder holder = new AdListenerHolder();
                listenerHolder = holder;
                onAllAdLoad(holder);
                String requestId = adConfig.requestId;
                if (strategy.loaded) {
                    requestId = AdGlobalState.requestId;
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                AdReporter.getInstance().reportLoadEvent(1, slotId, sdkType, thirdPosId, String.valueOf(endTime),
                        String.valueOf(duration), "", adData4, adConfig, 0, requestId, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
                AdReporter.getInstance().reportTimingEvent(1, slotId, sdkType, thirdPosId, String.valueOf(startTime),
                        String.valueOf(startTime), "", adData4, adConfig, 0, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);

                // A single request with a tracker shows its own ad immediately, provided the SDK
                // reports it loaded.
                if (tracker != null && !strategy.loaded){
                    if (fullScreenVideoAd != null && fullScreenVideoAd.isLoaded()) {
                        fullScreenVideoAd.showAd(activity);
                        AdReporter.getInstance().reportAdEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                                thirdPosId, "", adData4, adConfig, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
                    }
                }else {
                    // 已有并行广告在展示时，只加入缓存
                    if (AdGlobalState.parallelAdShowing) {
                        cacheAd();
                    } else {
                        // With nothing showing, this ad takes the shared parallel slot and its
                        // slot id becomes the cached position id that later show callbacks compare
                        // against.
                        AdGlobalState.parallelVideoAd = fullScreenVideoAd;
                        AdGlobalState.cachedAdPosId = slotId;
                        // The ad is shown directly when ratio is at most 0 or exactly 1.0 and no
                        // earlier load failed. For example, ratio 1.0 with lastLoadFailed false
                        // shows the ad.
                        if ((ratio > 0 && ratio != 1.0) || AdGlobalState.lastLoadFailed){
                            // The inner test passes when ratio is at least 0.5 and differs from
                            // priceThreshold, and then the ad is shown. With threshold 0.6, ratio
                            // 0.8 shows, while ratio 0.3 or exactly 0.6 falls into this branch.
                            if (!(ratio >= 0.5 && (ratio > AdGlobalState.priceThreshold || ratio < AdGlobalState.priceThreshold))){
                                // In this branch, ratio is below 0.5 or equals the threshold. The
                                // ad is still shown after a recorded load failure. Otherwise it
                                // goes to the cache, so ratio 0.3 with no failure is cached.
                                if (AdGlobalState.lastLoadFailed) {
                                    showPreloadedAd(slotId, sdkType, thirdPosId, adData4, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示倍孜广告");
                                }else {
                                    cacheAd();
                                }
                            }else {
                                showPreloadedAd(slotId, sdkType, thirdPosId, adData4, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示倍孜广告");
                            }
                        }else {
                            showPreloadedAd(slotId, sdkType, thirdPosId, adData4, activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示倍孜广告");
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                AdLog.debug(FullScreenAdLoader.this, "倍孜广告关闭");
                // Clearing the flag on close lets the next parallel load show rather than only
                // cache.
                AdGlobalState.parallelAdShowing = false;
                if (listenerHolder != null && listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdDismiss();
                }
                String requestId = adConfig.requestId;
                if (strategy.loaded) {
                    requestId = AdGlobalState.requestId;
                }
                // 关闭
                AdReporter.getInstance().reportAdEvent(8, 1, 2, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData4, adConfig, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
            }

            @Override
            public void onAdClick() {
                AdLog.debug(FullScreenAdLoader.this, "倍孜广告点击");
                reportCaMonitor(AdPlatform.BEIZI, slotId);
                if (listenerHolder != null && listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdClick();
                }
                String requestId = adConfig.requestId;
                if (strategy.loaded) {
                    requestId = AdGlobalState.requestId;
                }
                // 点击
                AdReporter.getInstance().reportAdEvent(8, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData4, adConfig, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
            }
        }, 10000L);
        // Loading starts only after the listener is attached, so every SDK callback reaches the
        // handlers above.
        fullScreenVideoAd.setAdVersion(1);
        fullScreenVideoAd.loadAd();
    }

    /**
     * Loads an ad meant only for the cache. Its callbacks count cached ads on show and store the
     * ad in AdGlobalState.cachedFullScreenAd on load, instead of showing it.
     */
    public void loadSecondaryAd(Activity activity) {
        String requestId = adConfig.requestId;
        if (strategy.loaded) {
            requestId = AdGlobalState.requestId;
        }
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoadEvent(0, slotId, sdkType, thirdPosId, String.valueOf(startTime),
                "", "", adData4, adConfig, 0, requestId, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
        fullScreenVideoAdSecond = new FullScreenVideoAd(activity, codeId, new FullScreenVideoAdListener() {
            @Override
            public void onAdShown() {
                AdLog.debug(FullScreenAdLoader.this, "倍孜广告展示");
                reportPaMonitor(AdPlatform.BEIZI, slotId);
                // Each show consumes one cached ad, and the count never goes below zero here. For
                // example, 1 becomes 0, which then marks the full-screen cache inactive.
                if (AdGlobalState.cachedAdCount > 0){
                    AdGlobalState.cachedAdCount--;
                }
                if (AdGlobalState.cachedAdCount<=0){
                    AdGlobalState.fullScreenCacheActive = false;
                }
                if (listenerHolder != null && listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdShow();
                }
                // 展现
                AdReporter.getInstance().reportAdEvent(7, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData4, adConfig, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
                AdGlobalState.recordShown(slotId.equals(AdGlobalState.cachedAdPosId)?AdGlobalState.requestId:adConfig.requestId, "倍孜", slotId, adSpaceId);
            }

            @Override
            public void onAdFailed(int errorCode) {
                AdLog.logError(FullScreenAdLoader.this, "倍孜广告加载失败" + errorCode);
                // Unlike the parallel path, this failure leaves lastLoadFailed and
                // parallelAdShowing unchanged.
                if (tracker != null && !strategy.loaded) {
                    tracker.onFailed();
                }
                if (strategy.loaded){
                    AdGlobalState.parallelFailCount++;
                    // As in loadVideoAd, the parallel tracker fails only once the failure count
                    // reaches the channel count.
                    if (AdGlobalState.parallelFailCount >= AdGlobalState.parallelChannelCount){
                        tracker.onFailed();
                    }
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                AdReporter.getInstance().reportLoadEvent(1, slotId, sdkType, thirdPosId, String.valueOf(endTime),
                        String.valueOf(duration), String.valueOf(errorCode), adData4, adConfig, 2, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
            }

            @Override
            public void onAdLoaded() {
                AdLog.debug(FullScreenAdLoader.this, "倍孜广告加载成功");
                AdListenerHolder holder = new AdListenerHolder();
                listenerHolder = holder;
                onAllAdLoad(holder);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                AdReporter.getInstance().reportLoadEvent(1, slotId, sdkType, thirdPosId, String.valueOf(endTime),
                        String.valueOf(duration), "", adData4, adConfig, 0, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
                // Event 2 is the same code cacheAd sends when an ad joins the cache, so this load
                // is reported as cached as well as loaded.
                AdReporter.getInstance().reportLoadEvent(2, slotId, sdkType, thirdPosId, String.valueOf(endTime),
                        String.valueOf(duration), "", adData4, adConfig, 0, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
                // A single request caches its ad without checking cacheCount and without resetting
                // other channels.
                if (tracker != null && !strategy.loaded){
                    if (fullScreenVideoAdSecond != null && fullScreenVideoAdSecond.isLoaded()) {
                        AdGlobalState.fullScreenCacheActive = true;
                        AdGlobalState.cachedAdCount++;
                        // 将广告存入缓存
                        AdGlobalState.cachedFullScreenAd = fullScreenVideoAdSecond;
                        AdGlobalState.cachedAdPosId = slotId;   // 缓存广告的posId
                    }
                }else {
                    // Stores are accepted while cacheCount is 0 through cacheLimit, so with
                    // cacheLimit 2 three ads are stored before an overflow is reported. After a
                    // store, resetCache compares the already incremented cachedAdCount with the
                    // limit and may clear other channels.
                    if (AdGlobalState.cacheCount <= AdGlobalState.cacheLimit){
                        AdGlobalState.fullScreenCacheActive = true;
                        AdGlobalState.cachedAdCount++;
                        AdGlobalState.cacheCount++;
                        // 将广告存入缓存
                        AdGlobalState.cachedFullScreenAd = fullScreenVideoAdSecond;
                        AdGlobalState.cachedAdPosId = slotId;   // 缓存广告的posId
                        // 检查并重置其他渠道的缓存
                        AdCacheManager.getInstance().resetCache();
                    }else {
                        // 缓存数量已达上限，不再缓存广告
                        AdReporter.getInstance().reportCacheOverflow(2, String.valueOf(System.currentTimeMillis()), 1, "6", slotId);
                    }
                }
            }

            @Override
            public void onAdClosed() {
                AdLog.debug(FullScreenAdLoader.this, "倍孜广告关闭");
                // Closing frees the shared showing flag for parallel loaders, though this path
                // never sets it.
                AdGlobalState.parallelAdShowing = false;
                if (listenerHolder != null && listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdDismiss();
                }
                // 关闭
                AdReporter.getInstance().reportAdEvent(8, 1, 2, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData4, adConfig, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
            }

            @Override
            public void onAdClick() {
                AdLog.debug(FullScreenAdLoader.this, "倍孜广告点击");
                reportCaMonitor(AdPlatform.BEIZI, slotId);
                if (listenerHolder != null && listenerHolder.getAdListener() != null) {
                    listenerHolder.getAdListener().onAdClick();
                }
                // 点击
                AdReporter.getInstance().reportAdEvent(8, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                        thirdPosId, "", adData4, adConfig, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
            }
        }, 10000L);
        fullScreenVideoAdSecond.setAdVersion(1);
        fullScreenVideoAdSecond.loadAd();
    }

    // 标记并行广告正在展示，展示后上报
    public void showPreloadedAd(String posId, String ADSource, String thirdPosId, SAAllianceAdData adData, Activity activity){
        // The flag is set before showing so that other channels finishing their loads meanwhile go
        // to cacheAd instead of showing over this ad.
        AdGlobalState.parallelAdShowing = true;
        AdGlobalState.parallelVideoAd.showAd(activity);
        AdReporter.getInstance().reportAdEvent(7, 0, 0, posId, ADSource, String.valueOf(System.currentTimeMillis()),
                thirdPosId, "", adData, adConfig, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
    }

    /**
     * Moves this instance's parallel ad into the shared slot and reports it as cached, measuring
     * the duration from startTime.
     */
    public void cacheAd(){
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The same inclusive bound as the secondary path: cacheCount values up to and including
        // cacheLimit are accepted. Past that only an overflow event is sent and the slot keeps its
        // previous ad.
        if (AdGlobalState.cacheCount <= AdGlobalState.cacheLimit){
            // There is a single parallel slot, so a newly cached ad replaces whatever ad was
            // stored there before.
            AdGlobalState.parallelVideoAd = fullScreenVideoAd;
            AdGlobalState.cachedAdPosId = slotId;
            AdGlobalState.cacheCount++;
            Log.e("ADallianceLog", "并行策略：倍孜广告加入缓存");
            // 广告加入缓存
            AdReporter.getInstance().reportLoadEvent(2, slotId, sdkType, thirdPosId, String.valueOf(endTime),
                    String.valueOf(duration), "", adData4, adConfig, 0, appId7, appId7, adSourceId, adSpaceId, strategy, "5", slotId3);
        }else {
            // 缓存数量已达上限，不再缓存广告
            AdReporter.getInstance().reportCacheOverflow(2, String.valueOf(System.currentTimeMillis()), 1, "5", slotId);
        }
    }
}
