/*
 * Requests one splash ad from the SDK's SplashAd as soon as the loader is built, and reports each
 * step of its life through AdReporter. When the ad loads, it is shown straight into the container
 * if a tracker exists and the request is not yet loaded. Otherwise the parallel path stores it in
 * the static fields of AdGlobalState and decides from ecpm, the reference ecpm and the
 * last-failure flag whether to show it now or keep it in the global cache. Those static fields are
 * shared by every loader, so the order in which different loaders' callbacks arrive decides which
 * ad is shown, cached or cleared. Later SDK callbacks for presentation, click and dismissal go to
 * the SplashAdSession's listener when one is set, and each is reported.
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
import com.seldenix.ssp.ad.core.SdkManager;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import java.lang.ref.WeakReference;

public class SplashAdLoader extends SplashAdBase {
    ViewGroup container2;

    /**
     * These fields hold the values of this loader, which its callbacks and report calls read.
     */
    public AdStatus splashCallback;
    public double ecpm;
    public String channelId;
    public String slotId13;
    public String appCode;
    public String sourceTag;
    public String placementId;
    /**
     * Its loaded flag picks the path in onADLoaded: false with a tracker means show directly, true
     * means the parallel path is taken.
     */
    AdMacros request;
    boolean allowShow = true;
    private SAAllianceAdData adData29;
    private SplashAd splashAd;
    /**
     * Created only in onADLoaded; until then it is null, and the show, click and skip callbacks
     * skip forwarding to its listener.
     */
    private SplashAdSession splashCache;

    public SplashAdLoader(WeakReference<Activity> activity, String appId, String slotId, String requestId, String licenseCode, ViewGroup container, int timeoutMillis, AdMacros request, SAAllianceAdData adData, AdStatus splashCallback, AdStrategyConfig mAdStrategyConfig, Listener allianceAdCallBack, String showUuid, Double ecpmN) {
        super(activity, AdPlatform.BAIDU, appId, slotId, requestId, licenseCode, container, timeoutMillis, request, adData, splashCallback, mAdStrategyConfig, allianceAdCallBack, showUuid, ecpmN);
        this.request = request;
        this.placementId = appId;
        this.container2 = container;
        // One id per loader, passed to every report so the request, response and event reports of
        // this ad can be matched.
        thirdPosId = AdUtils.generateThirdPosId();

        this.channelId = "10008";
        this.slotId13 = slotId;
        this.appCode = requestId;
        this.sourceTag = licenseCode;
        this.ecpm = ecpmN;
        this.splashCallback = splashCallback;
        this.adData29 = adData;
        // The SDK is initialised before loadSplash builds the SplashAd, and all fields above are
        // set first because the listener reads them when callbacks fire.
        SdkManager.initBaidu();
        loadSplash(container);
    }

    private void loadSplash(ViewGroup container) {
        // Start of the request; every duration d reported later is measured from this value.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportRequest(0, placementId, sdkType, thirdPosId, startTime + "", "", "", adData29,splashCallback,0,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);

        SplashInteractionListener mSplashInteractionListener = new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                // splashAd is assigned just before load() is called, so a loaded callback always
                // finds it set.
                if (splashAd != null) {
                    long t = System.currentTimeMillis();
                    long d = t - startTime;
                    splashCache = new SplashAdSession();
                    onAllAdLoad(splashCache);
                    AdReporter.getInstance().reportRequest(1, placementId, sdkType, thirdPosId, t + "", d + "", "", adData29,splashCallback,0,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);
                    AdReporter.getInstance().reportResponse(1, placementId, sdkType, thirdPosId, System.currentTimeMillis() + "", System.currentTimeMillis() + "", "",adData29,splashCallback,0,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);


                    // tracker comes from the base class; the ad is shown into the inherited
                    // container field, not the loadSplash parameter.
                    if (tracker != null && !request.loaded) {
                        splashAd.show(SplashAdLoader.this.container);
                        AdReporter.getInstance().reportEvent(7,0,0, placementId, sdkType, System.currentTimeMillis() + "", thirdPosId, "",adData29,splashCallback,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);
                    } else if (!AdGlobalState.parallelAdHandled) {
                        // Only the first loader to reach this branch while the flag is false takes
                        // it; later loaders fall to cacheSplash until onAdDismissed clears the
                        // flag.
                        AdGlobalState.parallelAdHandled = true;
                        // Must be set before showAdNow, which shows the ad in this global slot
                        // rather than this loader's own splashAd.
                        AdGlobalState.cachedBaiduSplashAd = splashAd;
                        AdGlobalState.cachedBaiduSlotId = placementId;
                        // For example, ecpm exactly 1, or ecpm 0 with no earlier failure, makes
                        // this false and the else branch shows at once; ecpm 0.3 or 2.0 enters the
                        // inner checks.
                        if ((ecpm > 0 || AdGlobalState.lastAdFailed) && ecpm != 1) {
                            // The second comparison means "above referenceEcpm". For
                            // example, ecpm 2.0 with reference 1.5 shows at once, while ecpm 0.3
                            // with no earlier failure falls through to cacheSplash.
                            if (ecpm >= 0.5 && ecpm > AdGlobalState.referenceEcpm) {
                                // 并行策略的是展示
                                showAdNow(placementId, SplashAdLoader.this.container, sdkType, thirdPosId, adData29, (Activity) activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示百青藤广告");
                            } else if (AdGlobalState.lastAdFailed) {
                                showAdNow(placementId, SplashAdLoader.this.container, sdkType, thirdPosId, adData29, (Activity) activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示百青藤广告");
                            } else {
                                cacheSplash();
                            }
                        } else {
                            // 并行策略的是展示
                            showAdNow(placementId, SplashAdLoader.this.container, sdkType, thirdPosId, adData29, (Activity) activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示百青藤广告");
                        }
                    } else {
                        cacheSplash();
                    }
                    long t1 = System.currentTimeMillis();
                    // If the callback is already ready and the request is not loaded, the method
                    // returns here, so reportReady and tracker.onLoaded are skipped for this later
                    // ad.
                    if (splashCallback != null) {
                        if (!splashCallback.isReady() || request.loaded) {
                            splashCallback.setReady(true);
                        } else {
                            return;
                        }
                    }
                    long tt = System.currentTimeMillis();
                    AdReporter.getInstance().reportReady(0, placementId, sdkType, thirdPosId, tt + "", "", "",adData29);
                    if (tracker != null && !request.loaded) {
                        tracker.onLoaded();
                    }
                }
            }

            @Override
            public void onAdFailed(String error) {
                Log.i("ADallianceLog", "广告加载失败：" + error);
                // Global flag read by other loaders' onADLoaded; it stays set until some ad is
                // presented.
                AdGlobalState.lastAdFailed = true;
                // Without a loaded request, one failure is reported to the tracker at once.
                if (tracker != null && !request.loaded) {
                    tracker.onFailed();
                }
                if (request.loaded) {
                    // In parallel mode the tracker hears of failure only when all parallel
                    // requests have failed; with a parallelRequestCount of 3, the third failure
                    // triggers it.
                    AdGlobalState.parallelFailCount += 1;
                    if (AdGlobalState.parallelFailCount >= AdGlobalState.parallelRequestCount && tracker != null) {
                        tracker.onFailed();
                    }
                }
                long t = System.currentTimeMillis();
                long d = t - startTime;
                AdReporter.getInstance().reportRequest(1, placementId, sdkType, thirdPosId, t + "", d + "", error+"",adData29,splashCallback,2,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);
            }

            @Override
            public void onAdPresent() {
                reportPaMonitor(AdPlatform.BAIDU, placementId);
                // Clearing the flag means the next low-ecpm load is cached rather than shown.
                AdGlobalState.lastAdFailed = false;
                long t = System.currentTimeMillis();
                long startTime2 = startTime;
                String showUuid = splashCallback.requestId;
                if (placementId.equals(AdGlobalState.cachedBaiduSlotId)) {
                    String msg = AdGlobalState.cachedBaiduTag;
                }

                // Both checks are needed: the session is null until load, and its listener may not
                // be set.
                if (splashCache != null) {
                    if (splashCache.getListener() != null) {
                        splashCache.getListener().onAdShow();
                    }
                }
                // Records the shown ad in global state under this loader's slot, app code and
                // placement.
                AdGlobalState.recordShow(slotId13, "百青藤", placementId, appCode);
                AdReporter.getInstance().reportEvent(7,1,0, placementId, sdkType, System.currentTimeMillis() + "", thirdPosId, "",adData29,splashCallback,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);
            }

            @Override
            public void onAdClick() {
                // Cleared on click and never set back to true in this class.
                allowShow = false;
                reportCaMonitor(AdPlatform.BAIDU, placementId);
                if (splashCache != null) {
                    if (splashCache.getListener() != null) {
                        splashCache.getListener().onAdClick();
                    }
                }
                AdReporter.getInstance().reportEvent(8,1,0, placementId, sdkType, System.currentTimeMillis() + "", thirdPosId, "",adData29,splashCallback,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);
            }

            @Override
            public void onAdDismissed() {
                // The shared flag makes the first dismissal across all loaders only set itself;
                // each later dismissal frees the cached ad, reopens the parallel slot and reports
                // a skip to the listener.
                if (AdGlobalState.splashDismissedOnce) {
                    if (AdGlobalState.cachedBaiduSplashAd != null) {
                        AdGlobalState.cachedBaiduSplashAd = null;
                        // Resetting this lets the next loaded ad take the parallel branch again.
                        AdGlobalState.parallelAdHandled = false;
                    }

                    if (splashCache != null) {
                        if (splashCache.getListener() != null) {
                            splashCache.getListener().onAdSkip();
                        }
                    }
                } else {
                    AdGlobalState.splashDismissedOnce = true;
                }
                AdReporter.getInstance().reportEvent(8,1,1, placementId, sdkType, System.currentTimeMillis() + "", thirdPosId, "",adData29,splashCallback,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);
            }

            @Override
            public void onLpClosed() {
                // Treated like a skip for the session listener, with no report sent.
                if (splashCache != null) {
                    if (splashCache.getListener() != null) {
                        splashCache.getListener().onAdSkip();
                    }
                }
            }

            @Override
            public void onAdCacheSuccess() {
                Log.i("ADallianceLog", "onAdCacheSuccess");
            }

            @Override
            public void onAdCacheFailed() {
                Log.e("ADallianceLog", "onAdCacheFailed");
            }
        };
        RequestParameters requestParameters = new RequestParameters.Builder()
                .addExtra("timeout", "4200") // 设置超时时间为4200毫秒
                .addExtra("displayDownloadInfo", "true") // 设置是否展示下载信息
                .addExtra("use_dialog_frame", "true") // 设置是否使用对话框框架样式
                .build();

        // Built with the application context and placementId, which holds the constructor's appId.
        splashAd = new SplashAd(SdkManager.getInstance().getAppContext(), placementId, requestParameters, mSplashInteractionListener);
        splashAd.load();
    }


    public void showCachedAd(String adId, ViewGroup container, String sdkType1, String thirdPosId, SAAllianceAdData adData, Activity activity) {
        // Shows whatever ad is in the global slot, which may have been stored by another loader;
        // the slot must not be null here.
        AdGlobalState.cachedBaiduSplashAd.show(container); // 显示已加载的广告
        AdReporter.getInstance().reportEvent(7,0,0, adId, sdkType1, System.currentTimeMillis() + "", thirdPosId, "",adData,splashCallback,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);
        // Both time fields use startTime, not the current time.
        AdReporter.getInstance().reportResponse(1, adId, sdkType1, thirdPosId, startTime + "", startTime + "", "",adData,splashCallback,0,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);
        AdReporter.getInstance().reportEvent(7,7,0, adId, sdkType1, System.currentTimeMillis() + "", thirdPosId, "",adData,splashCallback,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);
    }

    public void showAdNow(String adId, ViewGroup container, String sdkType1, String thirdPosId, SAAllianceAdData adData, Activity activity) {
        // Marks the parallel slot as taken, so other loaders that load afterwards go to
        // cacheSplash.
        AdGlobalState.parallelAdHandled = true;
        AdGlobalState.cachedBaiduSplashAd.show(container); // 显示已加载的广告
        AdReporter.getInstance().reportEvent(7,0,0, adId, sdkType1, System.currentTimeMillis() + "", thirdPosId, "",adData,splashCallback,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);
    }


    public void cacheSplash() {
        long t = System.currentTimeMillis();
        long d = t - startTime;
        // The check uses <=, so with maxCacheCount 2 the counts 0, 1 and 2 all pass and three ads
        // are stored before the limit applies.
        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
            AdGlobalState.cacheCount += 1;
            // Replaces any ad already in the slot; only the latest stored ad can be shown later.
            AdGlobalState.cachedBaiduSplashAd = splashAd; // 将广告实例保存到静态变量
            AdGlobalState.cachedBaiduSlotId = placementId;
            // Expiry is 28 minutes after storing, in milliseconds.
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 28 * 60 * 1000;
            Log.e("ADallianceLog", "并行策略：百青藤广告加入缓存");
            AdReporter.getInstance().reportRequest(2, placementId, sdkType, thirdPosId, t + "", d + "", "", adData29, splashCallback,0,slotId13,slotId13,channelId,appCode,request,"1",sourceTag);
        } else {
            // Over the limit, the ad is not stored and only this report is sent.
            AdReporter.getInstance().reportDevelop(2,System.currentTimeMillis() + "",1,"1",placementId);
        }
    }
}
