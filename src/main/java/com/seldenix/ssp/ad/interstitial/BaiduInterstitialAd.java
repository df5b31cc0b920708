/*
 * Loads one SDK express interstitial for a position and reports each stage of its life through
 * AdReporter: the load request, the load result, the bid result, the show, the click, the close
 * and the exposure. The constructor copies its arguments into static fields and into the shared
 * AdGlobalState, then calls loadAd. loadAd builds the ad and a single listener whose callbacks
 * drive everything after that. A ready ad is shown at once when a tracker exists and the config is
 * not marked loaded; otherwise cacheOrReportFailure stores it as the shared cached ad, which
 * reportBiddingWin later shows. Each load result (loaded, failed or no ad) counts as one bid
 * response toward finishing the bidding round.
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

public class BaiduInterstitialAd extends InterstitialAdBase {
    /**
     * Created anew by each loadAd call; the callbacks compare it with the shared cached ad so they
     * clear only their own ad.
     */
    ExpressInterstitialAd expressAd;
    ExpressInterstitialListener expressListener;
    /**
     * Static, like the fields below, so each new instance overwrites them, and the callbacks of
     * earlier instances then read the latest request's values.
     */
    private static SAAllianceAdData adData3;
    /**
     * Set in onADLoaded; the click, close and exposure callbacks read its listener, so they rely
     * on a load having completed first.
     */
    TtExpressAdHolder cacheAd;
    public String posId;
    public static String adTypeCode, slotId2, requestId2, bidSource;
    public static double bidPrice;
    public String emptyText = "";
    public static boolean biddingReady;
    private static AdMacros biddingConfig;
    private static AdStatus reporter;
    private static InterstitialListener externalListener;
    /**
     * The SDK's ECPM level string from the latest load; reportBiddingWin parses it as an integer
     * and reports 10 less, so "150" becomes "140".
     */
    public static String ecpmValue;



    /**
     * Stores the config that loadAd requires; a null config makes loadAd only cancel the tracker.
     */
    public BaiduInterstitialAd(WeakReference<Activity> activityRef, String posId, String slotId, String requestId, String bidSource, AdMacros config, SAAllianceAdData adData, AdStatus reporter, AdEventListener listener, Listener tracker, String sdkType, Double ecpm) {
        super(activityRef, posId, slotId, requestId, bidSource, AdPlatform.BAIDU, config, adData, reporter, listener, tracker, sdkType, ecpm);
        BaiduInterstitialAd.biddingConfig = config;
        BaiduInterstitialAd.reporter = reporter;
        thirdPosId = AdUtils.getThirdPosId();
        this.posId = posId;
        BaiduInterstitialAd.slotId2 = AdGlobalState.currentSlotId = slotId;
        AdGlobalState.currentPosId = posId;
        BaiduInterstitialAd.requestId2 = requestId;
        BaiduInterstitialAd.adTypeCode = "10008";
        BaiduInterstitialAd.bidSource = bidSource;
        BaiduInterstitialAd.bidPrice = ecpm;
        BaiduInterstitialAd.adData3 = adData;
        // With direct loading off, the load still runs unless a preload is pending and
        // preloadCount is below zero.
        if (AdGlobalState.directLoadEnabled) {
            loadAd(this.activityRef.get());
        }else if(!AdGlobalState.preloadPending|| AdGlobalState.preloadCount >= 0){
            loadAd(this.activityRef.get());
        }
    }

    /**
     * Acts only when a cached ad exists and cachedAdCount has not passed its maximum; it then
     * marks one more preload as pending and sets biddingReady before resetting AdCacheManager's
     * cache.
     */
    public static void preloadCache(){
        if(AdGlobalState.cachedAdCount <= AdGlobalState.maxCachedAdCount && AdGlobalState.cachedBaiduInterstitialAd !=null){
            AdGlobalState.preloadPending = true;
            AdGlobalState.preloadCount++;
            biddingReady = true;
            Log.d("ADallianceLog", "百度bidding预加载缓存");
            AdCacheManager.getInstance().resetCache();
        }
    }
    /**
     * Shows the shared cached ad rather than this instance's ad, after telling the SDK it won at
     * ecpmValue minus 10. ecpmValue must hold an integer string, so a load must have completed
     * first. The cachedAdShowing flag set here is reset by onAdClose and onADExposureFailed.
     */
    public void reportBiddingWin(String appId, String adposId, String bidSource, SAAllianceAdData adData, Activity activity) {
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        String new_price = String.valueOf(Integer.parseInt(ecpmValue)-10);
        AdGlobalState.cachedBaiduInterstitialAd.biddingSuccess(new_price);
        AdGlobalState.cachedAdShowing = true;
        AdGlobalState.cachedBaiduInterstitialAd.show();
        try {
            // A failure in sendBiddingSuccess is only logged, so the event and show reports below
            // still run.
            AdGlobalState.sendBiddingSuccess(3, 4);
        }catch (Exception e) {
            Log.e("ADallianceLog", "sendBiddingSuccess报错：" + e.getMessage());
        }
        // These reports take the position and slot from AdGlobalState, as set by the latest
        // constructor, rather than from this instance's posId.
        AdReporter.getInstance().reportEvent(7, 0, 0, AdGlobalState.currentPosId, adposId, String.valueOf(System.currentTimeMillis()),bidSource,  "", adData, reporter
                ,AdGlobalState.currentSlotId,AdGlobalState.currentSlotId, adTypeCode, requestId2, biddingConfig, "5", BaiduInterstitialAd.bidSource);

        AdReporter.getInstance().reportShow(1, AdGlobalState.currentPosId, adposId, bidSource, String.valueOf(startTime),String.valueOf(startTime), "", adData, reporter, 0
                ,AdGlobalState.currentSlotId,AdGlobalState.currentSlotId,adTypeCode,requestId2,biddingConfig,"5",BaiduInterstitialAd.bidSource);
    }

    public void loadAd(Activity activity) {
        // Without a config the load is abandoned and nothing is reported.
        if(biddingConfig == null){
            if(tracker!=null){
                tracker.onCancel();
            }
            return;
        }
        // Reports the load request with status 0, timed from startTime; the callbacks below report
        // the outcome with the same ids.
        AdReporter.getInstance().reportLoad(0, posId, sdkType, thirdPosId,
                String.valueOf(startTime), "", "", adData3, reporter, 0
                , "",slotId2, adTypeCode, requestId2, biddingConfig, "5", bidSource);

        expressAd = new ExpressInterstitialAd(activity, posId);
        expressListener = new ExpressInterstitialListener() {
            @Override
            public void onLpClosed() {
                AdReporter.getInstance().reportEvent(8, 2, 2, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData3, reporter, ""
                        , slotId2, adTypeCode, requestId2, biddingConfig, "5", bidSource);

            }

            @Override
            public void onAdFailed(int i, String s) {
                Log.e("ADallianceLog", "onAdFailed: i  " + i + "  " + s);
                AdGlobalState.baiduLoadFailed = true;
                // Clears the shared cached ad only when it is this request's ad, leaving an ad
                // cached by another request in place.
                if (AdGlobalState.cachedBaiduInterstitialAd == expressAd) {
                    AdGlobalState.cachedBaiduInterstitialAd = null;
                }
                long dt = System.currentTimeMillis();
                long rt = dt - startTime;
                AdReporter.getInstance().reportLoad(1, posId, sdkType, thirdPosId, String.valueOf(dt), String.valueOf(rt), s, adData3, reporter, 2
                        , "",slotId2, adTypeCode, requestId2, biddingConfig, "5", bidSource);
                try {
                    // A failed load sets the pending price to "-1", so onADExposed's
                    // positive-price check skips the priced report. The response still counts
                    // toward ending the round: with bidRequestCount 3, the third response of any
                    // kind calls onBiddingFinished(5). Any exception thrown here is swallowed so
                    // the bid result report still runs.
                    AdGlobalState.pendingBidPrice ="-1";
                    AdGlobalState.bidResponseCount++;
                    if(AdGlobalState.bidResponseCount >= AdGlobalState.bidRequestCount){
                        AdGlobalState.current.onBiddingFinished(5);
                    }
                }catch (Exception e2){
                }
                // Bid result flag 1 carries no price; onADLoaded sends flag 0 together with the
                // ECPM.
                AdReporter.getInstance().reportBidResult(3, posId, sdkType, AdUtils.getBidReportId(), String.valueOf(startTime),
                        String.valueOf(startTime), "", 1, slotId2,adTypeCode,requestId2,"","5");


            }

            @Override
            public void onNoAd(int i, String s) {

                Log.e("ADallianceLog", "onNoAd: i  " + i + "  " + s);
                AdGlobalState.baiduLoadFailed = true;
                if (AdGlobalState.cachedBaiduInterstitialAd == expressAd) {
                    AdGlobalState.cachedBaiduInterstitialAd = null;
                }
                // While the config is not marked loaded, a no-ad result cancels the tracker at
                // once. Once it is loaded, cancelling waits until noAdCount reaches noAdThreshold;
                // with a threshold of 3, the third no-ad result cancels.
                if (tracker != null && !biddingConfig.loaded) {
                    tracker.onCancel();
                }
                if (tracker != null && biddingConfig.loaded) {
                    AdGlobalState.noAdCount++;
                    if (AdGlobalState.noAdCount >= AdGlobalState.noAdThreshold) {
                        tracker.onCancel();
                    }
                }
                try {
                    AdGlobalState.pendingBidPrice ="-1";
                    AdGlobalState.bidResponseCount++;
                    if(AdGlobalState.bidResponseCount >= AdGlobalState.bidRequestCount){
                        AdGlobalState.current.onBiddingFinished(5);
                    }
                }catch (Exception e2){
                }
                long dt = System.currentTimeMillis();
                long rt = dt - startTime;
                // Load report with status 1 for no ad, where onAdFailed uses 2.
                AdReporter.getInstance().reportLoad(1, posId, sdkType, thirdPosId, String.valueOf(dt), String.valueOf(rt), s, adData3, reporter, 1
                        , "",slotId2, adTypeCode, requestId2, biddingConfig, "5", bidSource);
            }

            @Override
            public void onADLoaded() {
                Log.e("ADallianceLog", "bd_bid onADLoaded");
                // A new holder for each load; because it implements ListenerAware, onAllAdLoad
                // also records it as the base class's loadedAd.
                cacheAd = new TtExpressAdHolder();
                onAllAdLoad(cacheAd);
                long dt = System.currentTimeMillis();
                long rt = dt - startTime;
                // The ECPM level divided by 100 becomes the pending bid price, so "250" gives
                // "2.5"; the raw string goes into ecpmValue.
                AdGlobalState.pendingBidPrice = "" + Integer.parseInt(expressAd.getECPMLevel()) / 100.0F;
                ecpmValue = expressAd.getECPMLevel();
                AdReporter.getInstance().reportBidResult(3, posId, sdkType, AdUtils.getBidReportId(), String.valueOf(startTime),
                        String.valueOf(startTime), "", 0, slotId2,adTypeCode,requestId2,ecpmValue,"5");
                AdReporter.getInstance().reportLoad(1, posId, sdkType, thirdPosId, String.valueOf(dt), String.valueOf(rt), "", adData3, reporter, 0
                        , "",slotId2, adTypeCode, requestId2, biddingConfig, "5", bidSource );
                // Only a ready ad is shown or cached; when isReady is false the ad is neither, and
                // only the bid response below is counted.
                if (expressAd.isReady()) {
                    // The ad is shown right away when a tracker exists and the config is not yet
                    // marked loaded.
                    if (tracker != null && !biddingConfig.loaded) {
                        expressAd.show();
                        try {
                            AdGlobalState.sendBiddingSuccess(3, 4);
                        } catch (Exception e) {
                            Log.e("ADallianceLog", "sendBiddingSuccess报错：" + e.getMessage());
                        }
                        AdReporter.getInstance().reportShow(1, posId, sdkType, thirdPosId, String.valueOf(startTime),String.valueOf(startTime), "", adData3, reporter, 0
                                ,"",slotId2,adTypeCode,requestId2,biddingConfig,"5",bidSource);
                        AdReporter.getInstance().reportEvent(7, 0, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId,  "", adData3, reporter
                                ,"",slotId2, adTypeCode, requestId2, biddingConfig, "5", bidSource);
                    } else {
                        cacheOrReportFailure();
                    }
                }
                try {
                    // Counts this success as one bid response, as the failure callbacks do.
                    AdGlobalState.bidResponseCount++;
                    if(AdGlobalState.bidResponseCount >= AdGlobalState.bidRequestCount){
                        AdGlobalState.current.onBiddingFinished(5);
                    }
                }catch (Exception e2){
                }
            }


            @Override
            public void onAdCacheSuccess() {
                Log.e("ADallianceLog", "bd_bid onAdCacheSuccess");

            }

            @Override
            public void onAdCacheFailed() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onAdClick() {
                // Forwards the click to the holder's listener and to the static externalListener,
                // then reports event 8/1/0.
                reportCaMonitor(AdPlatform.BAIDU,posId);
                if (cacheAd.getAdListener() != null) {
                    cacheAd.getAdListener().onAdClick();
                }
                if(externalListener != null){
                    externalListener.onAdClick();
                }
                AdReporter.getInstance().reportEvent(8, 1, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData3, reporter, ""
                        , slotId2, adTypeCode, requestId2, biddingConfig, "5", bidSource);
            }

            @Override
            public void onAdClose() {
                if (cacheAd.getAdListener() != null) {
                    cacheAd.getAdListener().onAdDismiss();
                }
                if(externalListener != null){
                    externalListener.onAdDismiss();
                }
                // Closing clears the shared cached ad only when it is this one, so an ad cached
                // meanwhile stays for a later reportBiddingWin.
                if(AdGlobalState.cachedBaiduInterstitialAd!=null){
                    if (AdGlobalState.cachedBaiduInterstitialAd == expressAd) {
                        AdGlobalState.cachedBaiduInterstitialAd = null;
                    }
                    AdGlobalState.cachedAdShowing = false;
                }
                AdGlobalState.cachedAdShowing = false;
                AdReporter.getInstance().reportEvent(8, 1, 2, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData3, reporter, ""
                        , slotId2, adTypeCode, requestId2, biddingConfig, "5", bidSource);
            }

            @Override
            public void onADExposed() {
                // An exposure clears the failure flag. With direct loading off, it also consumes
                // one pending preload and clears preloadPending when none remain, so a count of 1
                // drops to 0 and ends the pending state.
                AdGlobalState.baiduLoadFailed = false;
                if(!AdGlobalState.directLoadEnabled){
                    if(AdGlobalState.preloadCount>0){
                        AdGlobalState.preloadCount--;
                    }
                    if(AdGlobalState.preloadCount<=0){
                        AdGlobalState.preloadPending = false;
                    }
                }
                if (cacheAd.getAdListener() != null) {
                    cacheAd.getAdListener().onAdShow();
                }
                if(externalListener!=null){
                    externalListener.onAdShow();
                }
                AdGlobalState.recordExposure(AdGlobalState.currentSlotId,"百青藤",posId,requestId2);
                AdReporter.getInstance().reportEvent(7, 1, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData3, reporter, ""
                        , slotId2, adTypeCode, requestId2, biddingConfig, "5", "0");
                // The priced exposure report goes out once per loaded price: a positive price is
                // reported and then reset to "", so a later exposure without a new load skips it.
                if (!AdGlobalState.pendingBidPrice.isEmpty() && Float.parseFloat(AdGlobalState.pendingBidPrice) > 0.0f) {
                    Log.e("ADallianceBidLog", "白青藤广告 sdk_adid___ 上报 7 5 0");
                    AdReporter.getInstance().reportEventWithPrice(7, 5, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData3, reporter
                            , slotId2, slotId2, adTypeCode, requestId2, AdGlobalState.pendingBidPrice, biddingConfig, "5"
                    );
                    AdGlobalState.pendingBidPrice = "";
                }
            }

            @Override
            public void onADExposureFailed() {
                Log.e("ADallianceLog", "曝光失败");
                // A failed exposure releases the showing flag but leaves the cached ad in place.
                AdGlobalState.cachedAdShowing = false;
                AdReporter.getInstance().reportEvent(7, 2, 2, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "",adData3,  reporter, ""
                        , slotId2, adTypeCode, requestId2, biddingConfig, "5", bidSource);
            }
        };
        // The listener must be set before load() for the callbacks above to receive this load's
        // results.
        expressAd.setLoadListener(expressListener);
        expressAd.load();
    }

    /**
     * Stores this ad as the single shared cached ad, replacing any earlier one, while
     * cachedAdCount has not passed maxCachedAdCount. The check is <=, so with a maximum of 2 an ad
     * is still cached when the count is 2, which raises it to 3. Past that point the ad is not
     * cached and a cache rejection is reported instead.
     */
    public void cacheOrReportFailure() {
        long dt = System.currentTimeMillis();
        if (AdGlobalState.cachedAdCount <= AdGlobalState.maxCachedAdCount) {
            AdGlobalState.cachedAdCount++;
            AdGlobalState.cachedBaiduInterstitialAd = expressAd;
            AdGlobalState.cachedPosId = posId;
            // cached ad expires after 28 minutes
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 1680000L;
        } else {
            AdReporter.getInstance().reportCacheRejected(2, String.valueOf(dt), 1, "5",posId);
        }
    }
}
