/*
 * Loads one interstitial per instance through the imported fusion InterstitialAd SDK and sends
 * load, show, click and close reports through AdReporter. The constructor sets the shared platform
 * code, makes a fresh third-party id and starts loadAd at once. loadAd reports the request, builds
 * the SDK ad with a listener and calls its loadAd. On fill the listener stores a new
 * InterstitialCallback in callback3, which the shown, closed and click events later use to reach
 * the app listener. When a tracker exists and bidding is off, the ad is shown at once. Otherwise
 * the first ad loaded across all loaders is shown from the AdGlobalState cache, and later ads fill
 * that cache while its count allows.
 */
package com.seldenix.ssp.ad.interstitial2;

import android.app.Activity;
import android.util.Log;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.interstitial.AdEventListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.interstitial.InterstitialAdBase;
import com.beizi.fusion.InterstitialAd;
import com.beizi.fusion.InterstitialAdListener;

import java.lang.ref.WeakReference;

public class InterstitialLoader extends InterstitialAdBase {
    /**
     * Static, so every loader shares it and each constructor sets it again; every report reads it
     * as its platform code argument.
     */
    public static String platformCode = null;
    /**
     * Static and shared by all loaders; it is passed as the last argument of the cache-load report
     * and of the cached-show reports.
     */
    public static String reportExtra = null;
    /**
     * Its loaded flag marks bidding mode, and every branch that picks a report source or a show
     * path tests it.
     */
    AdMacros adConfig;
    private InterstitialAd interstitialAd;
    /**
     * The customerId serves both as the SDK placement id and as the id in reports, and the show
     * callback compares it with AdGlobalState.cachedPosId.
     */
    private final String posId;
    /**
     * Stays null until onAdLoaded runs, and the shown, closed and click handlers call
     * getAdListener on it, so they depend on a fill coming first.
     */
    private InterstitialCallback callback3 = null;

    /**
     * Construction alone starts a network load, and activityRef must still hold an activity
     * because its get() result goes straight to loadAd.
     */
    public InterstitialLoader(WeakReference<Activity> activityReference,
                              String customerId,
                              AdMacros config,
                              SAAllianceAdData adData,
                              AdStatus loadParams,
                              AdEventListener adListener,
                              Listener appListener,
                              String placementId,
                              Double floorDollar) {
        super(activityReference, customerId, "", "", "", AdPlatform.INTERSTITIAL_TYPE, config, adData, loadParams, adListener, appListener, placementId, floorDollar);
        adConfig = config;
          // Set before loadAd, since every report that loadAd sends reads this value.
          InterstitialLoader.platformCode = "10009";
          // Each instance gets a new id, which ties all of its reports to this one load.
          this.thirdPosId = AdUtils.generateId();
        // Must be assigned before loadAd runs, because loadAd passes posId to the SDK and to the
        // first report.
        posId = customerId;
        loadAd(this.activityRef.get());
    }

    /**
     * The bidding source replaces loadParams.requestId whenever adConfig.loaded is set, and every
     * report below repeats that rule.
     */
    public void loadAd(final Activity activity) {
        String from = loadParams.requestId;
        // 竞价逻辑处理
        if (adConfig.loaded) {
            from = AdGlobalState.biddingFrom;
        }

        // Base for loadDspDuration in both the success and failure callbacks, e.g. a fill 1200 ms
        // after this point is reported as "1200".
        startTime = System.currentTimeMillis();
        // 上报
        AdReporter.getInstance().reportLoad(0,posId,sdkType,thirdPosId, String.valueOf(startTime), "","",adData,loadParams,0,from,appId,InterstitialLoader.platformCode,source,adConfig,"5","");
        // 声明InterstitialAd实例
        interstitialAd = new InterstitialAd(activity, posId, new InterstitialAdListener() {
            // On fill, hands a new callback to onAllAdLoad so the app can attach its listener,
            // reports the load, then shows, caches or drops the ad.
            @Override
            //请求广告成功，收到广告填充。
            public void onAdLoaded() {
                Log.i("ADallianceLog", "倍孜广告加载成功");
                InterstitialCallback callback = new  InterstitialCallback();
                // Kept so that later SDK events reach the same holder that onAllAdLoad received.
                callback3 = callback;
                InterstitialLoader.this.onAllAdLoad(callback);
                // 加载成功上报
                long loadDspTime = System.currentTimeMillis();
                long loadDspDuration = loadDspTime - startTime;
                // 竞价逻辑处理
                String from = loadParams.requestId;
                if (adConfig.loaded){
                    from = AdGlobalState.biddingFrom;
                }
                AdReporter.getInstance().reportLoad(1,posId,sdkType,thirdPosId, String.valueOf(loadDspTime),String.valueOf(loadDspDuration),"",adData,loadParams,0,from,appId,InterstitialLoader.platformCode,source,adConfig,"5","");
                // 竞价逻辑处理
                if (tracker != null && !adConfig.loaded) {
                    // Used only with a tracker and bidding off. The ad is shown on the activity
                    // passed to loadAd, and only after the SDK reports it ready.
                    if (interstitialAd != null && interstitialAd.isLoaded() ) {
                        interstitialAd.showAd(activity);
                        // 上报
                        AdReporter.getInstance().reportShow(1,posId,sdkType,thirdPosId,String.valueOf(startTime),String.valueOf(startTime),"",adData,loadParams,0,from,appId,InterstitialLoader.platformCode,source,adConfig,"5","");
                        AdReporter.getInstance().reportInteraction(7,0,0,posId,sdkType,
                                String.valueOf(System.currentTimeMillis()),thirdPosId,"",adData,
                                loadParams,from,appId,InterstitialLoader.platformCode,source,
                                adConfig,"5","");
                    }
                } else {
                    // Reached in bidding mode or when tracker is null. The global flag is set
                    // before showing, so any later loader that fills goes to the cache branch.
                    if (!AdGlobalState.firstAdShown) {
                        //第一条加载成功的广告立即展示
                        AdGlobalState.firstAdShown = true;
                        // 缓存相关
                        AdGlobalState.cachedBeiziInterstitialAd = interstitialAd;
                        // Recorded so that onAdShown can tell, by comparing posId, whether the ad
                        // being shown came from the cache.
                        AdGlobalState.cachedPosId = posId;
                        //展示
                        showCachedAd(posId, sdkType, thirdPosId,adData,activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示倍孜广告");
                    } else {
                        // The <= test lets one more ad in than cacheLimit, e.g. with a limit of 2
                        // the counts 0, 1 and 2 all pass. Each newer ad replaces the last one in
                        // the single cached slot, while cacheCount still counts every entry.
                        if (AdGlobalState.cacheCount <= AdGlobalState.cacheLimit) {
                            AdGlobalState.cacheCount++;
                            //添加缓存
                            AdGlobalState.cachedBeiziInterstitialAd = interstitialAd;
                            AdGlobalState.cachedPosId = posId;
                            Log.e("ADallianceLog", "并行策略：倍孜广告加入缓存");
                            AdReporter.getInstance().reportLoad(2,posId,sdkType,thirdPosId,String.valueOf(loadDspTime),String.valueOf(loadDspDuration),"",
                                    adData, loadParams, 0,
                                    appId,appId,InterstitialLoader.platformCode,
                                    source,adConfig,"5",InterstitialLoader.reportExtra);
                        } else {
                            //缓存已满，广告返回
                            AdReporter.getInstance().reportCacheFull(2, String.valueOf(System.currentTimeMillis()), 1,"5",posId);
                        }
                    }
                }
            }

            // Ends the tracker at once when bidding is off, and in bidding mode only after enough
            // bidding loaders have failed. Either way the failure is then reported with its error
            // code.
            @Override
            //请求广告失败
            public void onAdFailed(int errorCode) {
                Log.i("ADallianceLog", "倍孜广告加载失败" + errorCode);
                if (tracker != null && !adConfig.loaded) {
                    tracker.finish();
                }
                 // Because && short-circuits, the shared counter grows only in bidding mode. For
                 // example, with bidAdCount 3 the third failure among all bidding loaders finishes
                 // the tracker.
                 if(adConfig.loaded && ++AdGlobalState.bidFailCount >= AdGlobalState.bidAdCount) {
                    tracker.finish();
                }
                 String from = loadParams.requestId;
                if (adConfig.loaded){
                    from = AdGlobalState.biddingFrom;
                }
                long loadDspTime = System.currentTimeMillis();
                long loadDspDuration = loadDspTime - startTime;
                // Unlike the success report, this one carries errorCode as a string and 2 in the
                // tenth argument.
                AdReporter.getInstance().reportLoad(1,posId
                        ,sdkType,thirdPosId,String.valueOf(loadDspTime), String.valueOf(loadDspDuration),String.valueOf(errorCode),
                        adData,loadParams,2,
                        from,appId,InterstitialLoader.platformCode,
                        source,adConfig,"5","");
            }

            // Forwards the show to the app listener, sends the show interaction report, then
            // reports a price comparison.
            @Override
            public void onAdShown() {
                Log.i("ADallianceLog", "倍孜广告展示");
                reportPaMonitor(AdPlatform.SHOW_EVENT, posId);
                if (callback3.getAdListener() != null) {
                    callback3.getAdListener().onAdShow();
                }
                String from = loadParams.requestId;
                if (adConfig.loaded){
                    from = AdGlobalState.biddingFrom;
                }
                AdReporter.getInstance().reportInteraction(7,1,0,posId,sdkType,
                        String.valueOf(System.currentTimeMillis()),thirdPosId,"",adData,
                        loadParams,from,appId,InterstitialLoader.platformCode,source,
                        adConfig,"5","");
                // 展示的是缓存广告时使用竞价来源
                String finalFrom = loadParams.requestId;
                // Chosen by the cached posId rather than by adConfig.loaded, so if this loader's
                // posId matches the last cached one, biddingFrom is used even when bidding is off.
                if (posId.equals(AdGlobalState.cachedPosId)){
                    finalFrom = AdGlobalState.biddingFrom;
                }
                AdGlobalState.reportPriceCompare(finalFrom,"倍孜",posId,source);
            }

            @Override
            //广告关闭
            public void onAdClosed() {
                Log.i("ADallianceLog", "倍孜广告关闭");
                if (callback3.getAdListener() != null) {
                    callback3.getAdListener().onAdDismiss();
                }
                String from = loadParams.requestId;
                if (adConfig.loaded){
                    from = AdGlobalState.biddingFrom;
                }
                AdReporter.getInstance().reportInteraction(8,1,2,posId,sdkType,
                        String.valueOf(System.currentTimeMillis()),thirdPosId,"",adData,
                        loadParams,from,appId,InterstitialLoader.platformCode,source,
                        adConfig,"5","");
            }


            @Override
            //广告被点击
            public void onAdClick() {
                Log.i("ADallianceLog", "倍孜广告点击");
                reportCaMonitor(AdPlatform.CLICK_EVENT, posId);
                if (callback3.getAdListener() != null) {
                    callback3.getAdListener().onAdClick();
                }
                String from = loadParams.requestId;
                if (adConfig.loaded){
                    from = AdGlobalState.biddingFrom;
                }
                AdReporter.getInstance().reportInteraction(8,1,0,posId,sdkType,
                        String.valueOf(System.currentTimeMillis()),thirdPosId,"",adData,
                        loadParams,from,appId,InterstitialLoader.platformCode,source,
                        adConfig,"5","");
            }
        }, 5000L);
        interstitialAd.setAdVersion(1);
        // The request starts only here, after interstitialAd has been assigned, so every listener
        // callback above sees it non-null.
        interstitialAd.loadAd();
    }

    /**
     * This always shows the globally cached ad, not this instance's own ad, so it must be called
     * only after cachedBeiziInterstitialAd has been set.
     */
    public void showCachedAd(String customerId, String type, String tId,SAAllianceAdData allianceAd,Activity activity) {
          // The source stays empty unless bidding is active, whereas the load path falls back to
          // loadParams.requestId.
          String from = "";
            if (adConfig.loaded){
                from = AdGlobalState.biddingFrom;
            }
           long showDspTime = System.currentTimeMillis();
            // The activity comes from the caller; on the first-fill path it is activityRef.get(),
            // not the activity that loadAd received.
            AdGlobalState.cachedBeiziInterstitialAd.showAd(activity);
            // 上报
            AdReporter.getInstance().reportInteraction(7,0,0,customerId,type,
                    String.valueOf(System.currentTimeMillis()),tId,"",allianceAd,
                    loadParams, "",appId,InterstitialLoader.platformCode,source,
                    adConfig,"5",InterstitialLoader.reportExtra);
            // Uses startTime for both time fields, as the direct show path does, so the show time
            // recorded is the load start.
            AdReporter.getInstance().reportShow(1,customerId,type,tId,String.valueOf(startTime),String.valueOf(startTime),"",allianceAd,loadParams,0,from,appId,InterstitialLoader.platformCode,source,adConfig,"5","");
            // A second interaction report with codes 7, 7 and 0 follows the show, alongside the 7,
            // 0, 0 report sent just before it.
            AdReporter.getInstance().reportInteraction(7,7,0,customerId,type,String.valueOf(System.currentTimeMillis()),
                    tId,"",allianceAd,loadParams,
                    appId,appId,InterstitialLoader.platformCode,source,adConfig,"5",InterstitialLoader.reportExtra);
    }
}
