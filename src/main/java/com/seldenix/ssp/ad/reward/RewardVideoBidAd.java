/*
 * Builds a Baidu RewardVideoAd per instance and, depending on global bidding state, loads it
 * during construction. The SDK listener reports each stage through AdReporter and updates
 * AdGlobalState. On load the ad is either shown at once or parked in AdGlobalState as the cached
 * video, which reportBiddingWin or reportBiddingSuccess later prices and shows. Ad events reach
 * two listeners: the one set on this instance's adapter, and a static one stored by
 * reportBiddingWin. Static fields such as ecpmPrice and adSlotCode are shared, so each new
 * instance or load overwrites them.
 */
package com.seldenix.ssp.ad.reward;

import android.app.Activity;
import android.util.Log;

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
import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Reward video ad that loads through the Baidu RewardVideoAd SDK and takes part in bidding; each
 * instance reports with its own request values, the static win path with the latest instance's.
 */
public class RewardVideoBidAd extends BaseRewardVideoAd{//百青藤

    /**
     * This instance's own price, assigned by the constructor.
     */
    public double bidPrice;

    public RewardVideoAd rewardVideoAd;
    public String posId;
    /**
     * These are this instance's own; the static reportBiddingWin reports with those of the most
     * recently built instance.
     */
    private static RewardVideoBidAd latest;
    /**
     * Its loaded flag chooses between caching and showing in onAdLoaded, and changes how
     * onAdFailed treats the tracker.
     */
    private AdMacros adRequest;
    private SAAllianceAdData adData18;
    public String adPlacementId;
    public static String adTypeCode;
    public String channelId;
    public String adSource;
    /**
     * Static and set only by reportBiddingWin, so the callbacks of every instance's ad forward
     * show, click, reward and close events to it.
     */
    private static RewardListener biddingListener;
    private AdStatus adMeta;
    /**
     * Created in onAdLoaded and passed to onAllAdLoad, so it becomes loadedAd; callbacks check it
     * for null because it does not exist before the load.
     */
    RewardVideoAdAdapter listenerAdapter = null;
    public String sdkAdId = "";
    /**
     * Price level from the latest onAdLoaded of any instance; both win paths parse it as an int,
     * so a load must have set it first.
     */
    public static String ecpmPrice;
    public static String adSlotCode;//代码位
    public static boolean preloaded;

    public RewardVideoBidAd(WeakReference<Activity> weakActivity, String requestId, String channelId, String adPlacementId,
                            String currentAdSource, AdMacros adRequest, SAAllianceAdData currentAdData, AdStatus adMeta,
                            AdEventListener adEventListener, Listener tracker, String serverSdkType, Double bidPrice) {
        super(weakActivity, requestId, channelId, adPlacementId, currentAdSource, AdPlatform.platformName, adRequest, currentAdData, adMeta, adEventListener, tracker, serverSdkType, bidPrice);
        // latest is set first so the static win path reports with this instance's values;
        // AdGlobalState channel and position and adSlotCode are overwritten by every new instance
        // too.
        latest = this;
        this.adRequest = adRequest;
        this.thirdPosId= AdUtils.getThirdPosId();//代码位
        adTypeCode = "10008";
        this.posId = requestId;
        this.channelId = channelId;//渠道ID
        AdGlobalState.channelId = channelId;
        AdGlobalState.posId = requestId;
        this.adPlacementId = adPlacementId;//广告ID
        this.adSource=currentAdSource;
        this.bidPrice = bidPrice;
        this.adMeta = adMeta;
        this.adData18 = currentAdData;
        adSlotCode=requestId;
        // Loading is skipped only when no bidding is in progress, a preload is pending and
        // bidCacheCount is negative; otherwise loadRewardVideo runs now.
        if (AdGlobalState.biddingInProgress) {
            loadRewardVideo(this.adRequest);
        } else if (AdGlobalState.preloadPending && AdGlobalState.bidCacheCount < 0) {

        } else {
            loadRewardVideo(this.adRequest);
        }

    }

    /**
     * Static win path: it gives the data a fresh 32-character request id (a UUID without hyphens)
     * and stores bidListener for every instance's ad callbacks. It then tells the cached SDK ad
     * the price, shows it and sends the win reports using latest's fields.
     */
    public static void reportBiddingWin(String requestId, String currentSdkType, String thirdPosId, SAAllianceAdData currentAdData, Activity realActivity,RewardListener bidListener) {
        currentAdData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));//替换为我们自己的
        AdGlobalState.biddingInProgress = false;
        biddingListener=bidListener;
        long tempCurrentTime = System.currentTimeMillis();

        // The SDK gets the loaded level less 8, e.g. ecpmPrice "150" gives "142"; parseInt throws
        // NumberFormatException if ecpmPrice is null or not an integer.
        String ecpm18 = String.valueOf(Integer.parseInt(ecpmPrice) - 8);

        // Requires a cached ad; cachedBaiduRewardVideo is null until cacheAd runs and goes back to null
        // in onAdShow, and show on null throws.
        AdGlobalState.cachedBaiduRewardVideo.biddingSuccess(ecpm18);

        AdGlobalState.biddingSucceeded = true;

        // Decremented only while positive, so 1 becomes 0 and 0 stays 0.
        if (AdGlobalState.bidCacheCount > 0) AdGlobalState.bidCacheCount--;

        AdReporter.getInstance().reportBidSuccess(1, AdGlobalState.posId, currentSdkType, thirdPosId, String.valueOf(tempCurrentTime), String.valueOf(tempCurrentTime), "", currentAdData, latest.adMeta, 0, AdGlobalState.channelId, AdGlobalState.channelId, adTypeCode, latest.adPlacementId, latest.adRequest, "6", latest.adSource);
        // Once the SDK calls onAdShow, the cached video is cleared and both listeners are
        // notified.
        AdGlobalState.cachedBaiduRewardVideo.show();
        // A failing global bid report is only logged, so the reports below still go out.
        try {
            int outBiddingWinCode = 2;
            int outBiddingWiFailureCode = 4;
            AdGlobalState.reportBidding(outBiddingWinCode, outBiddingWiFailureCode);
        } catch (Exception e) {
            Log.e("ADallianceLog", "sendBiddingSuccess报错：" + e.getMessage());
        }

        AdReporter.getInstance().reportEvent(7, 0, 0, AdGlobalState.posId, currentSdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", currentAdData, latest.adMeta, AdGlobalState.channelId, AdGlobalState.channelId, adTypeCode, latest.adPlacementId, latest.adRequest, "6", "0");

        long currentTime = System.currentTimeMillis();
        // This span starts before biddingSuccess, so it covers that call, show and the earlier
        // reports.
        long endtime18 = currentTime - tempCurrentTime;
        AdReporter.getInstance().reportBidding(2, AdGlobalState.posId, currentSdkType, thirdPosId, String.valueOf(currentTime), String.valueOf(endtime18), "", currentAdData, latest.adMeta, 0, AdGlobalState.channelId, AdGlobalState.channelId, adTypeCode, latest.adPlacementId, latest.adRequest, "6", latest.adSource);


        AdReporter.getInstance().reportEvent(7, 7, 0, AdGlobalState.posId, currentSdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", currentAdData, latest.adMeta, AdGlobalState.channelId, AdGlobalState.channelId, adTypeCode, latest.adPlacementId, latest.adRequest, "6", latest.adSource);

        // Uses the static adSlotCode rather than AdGlobalState.posId; the latest constructor set
        // both to its requestId.
        AdReporter.getInstance().reportBidWinEvent(1,adSlotCode, currentSdkType, thirdPosId, String.valueOf(currentTime), String.valueOf(endtime18), "", currentAdData, 0, latest.channelId, adTypeCode, latest.adPlacementId, latest.adRequest, "6", latest.adMeta);



    }


    /**
     * Instance win path: it reports with this instance's fields, keeps the data's request id, and
     * leaves bidCacheCount and biddingListener alone. It sends only the success, global bid and
     * show-start reports, and needs the same cached video and ecpmPrice as the static path.
     */
    public void reportBiddingSuccess(String requestId, String currentSdkType, String thirdPosId, SAAllianceAdData currentAdData, Activity realActivity) {
        AdGlobalState.biddingInProgress = false;


        String ecpm18 = String.valueOf(Integer.parseInt(ecpmPrice) - 8);

        AdGlobalState.cachedBaiduRewardVideo.biddingSuccess(ecpm18);

        AdGlobalState.biddingSucceeded = true;

        // Taken after biddingSuccess, unlike the static path, so the reported start excludes that
        // call.
        long tempCurrentTime = System.currentTimeMillis();

        AdReporter.getInstance().reportBidSuccess(1, AdGlobalState.posId, currentSdkType, thirdPosId, String.valueOf(tempCurrentTime), String.valueOf(tempCurrentTime),  "", currentAdData, adMeta, 0, AdGlobalState.channelId, AdGlobalState.channelId, adTypeCode, adPlacementId, adRequest, "6", adSource);
        AdGlobalState.cachedBaiduRewardVideo.show();
        try {
            int outBiddingWinCode = 2;
            int outBiddingWiFailureCode = 4;
            AdGlobalState.reportBidding(outBiddingWinCode, outBiddingWiFailureCode);
        } catch (Exception e) {
            Log.e("ADallianceLog", "sendBiddingSuccess报错：" + e.getMessage());
        }

        AdReporter.getInstance().reportEvent(7, 0, 0, AdGlobalState.posId, currentSdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", currentAdData, adMeta, AdGlobalState.channelId, AdGlobalState.channelId, adTypeCode, adPlacementId, adRequest, "6","0");



    }


    /**
     * Reports bidding stage 0 and builds the SDK ad for posId with a listener that handles
     * reporting, caching and forwarding, then starts the request. The activity comes from a
     * WeakReference, so get() can return null once the activity is collected.
     */
    private void loadRewardVideo(AdMacros adData) {
        // Without request data no SDK ad is created, and the tracker, if any, is cancelled.
        if (adData == null) {
            if (this.tracker != null) {
                this.tracker.onCancel();
            }
            return;
        }

        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportBidding(0, this.posId, sdkType, this.thirdPosId, String.valueOf(startTime), "", "", adData18, adMeta, 0, "", channelId, adTypeCode, adPlacementId, adData, "6", adSource);

        rewardVideoAd = new RewardVideoAd(activityRef.get(), this.posId, new RewardVideoAd.RewardVideoAdListener() {
            // Clears the bidding and error flags and the cached video, so a later win needs a
            // fresh cacheAd; preloadPending is cleared only when bidCacheCount is zero or less.
            @Override
            public void onAdShow() {
                reportPaMonitor( AdPlatform.platformName, posId);//上报监播
                AdGlobalState.videoErrorFlag = false;
                if (AdGlobalState.bidCacheCount <= 0) {//当bidCacheCount <= 0时，设置false
                    AdGlobalState.preloadPending = false;
                }
                AdGlobalState.biddingInProgress = false;
                AdGlobalState.cachedBaiduRewardVideo = null;
                AdGlobalState.displayState = 8;
                String tempRequestId = adMeta.requestId;
                AdGlobalState.recordAdShow(AdGlobalState.channelId,"百青藤",posId,adPlacementId);
                reportAdEvent(1,"");
                AdReporter.getInstance().reportEvent(7, 1, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()),  thirdPosId, "", adData18, adMeta, "", channelId, adTypeCode, adPlacementId, adData, "6", "0");
                // Sends the show price at most once per load: onAdLoaded fills ecpmReport,
                // onAdFailed sets "-1", which fails the check, and it is emptied after sending.
                // The price is ecpmPrice divided by 100, e.g. "250" gives 2.5.
                if (!AdGlobalState.ecpmReport.isEmpty() && Float.parseFloat(AdGlobalState.ecpmReport) > 0) {
                    Log.e("ADallianceBidLog", "白青藤广告 sdk_adid___ 上报 7 5 0");
                    AdReporter.getInstance().reportShowPrice(7, 5, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()),  thirdPosId, "", adData18, adMeta,  channelId, channelId, adTypeCode, adPlacementId, "" + (float) Integer.parseInt(ecpmPrice) / 100, adData, "6");
                    AdGlobalState.ecpmReport = "";
                }
                if (listenerAdapter != null && listenerAdapter.getBidListener() != null) {
                    listenerAdapter.getBidListener().onAdShow();
                }
                if (biddingListener != null){
                    biddingListener.onAdShow();
                }

            }

            @Override
            public void onAdClick() {
                reportCaMonitor(AdPlatform.platformName, posId);//上报监播
                if (listenerAdapter != null && listenerAdapter.getBidListener() != null) {
                    listenerAdapter.getBidListener().onAdClick();
                }
                if (biddingListener!=null){
                    biddingListener.onAdClick();
                }
                AdReporter.getInstance().reportEvent(8, 1, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()),  thirdPosId, "", adData18, adMeta, "", channelId, adTypeCode, adPlacementId, adData, "6", adSource);

            }

            // Only the first download for an adMeta marks it ready and completes the tracker. A
            // repeat finds it ready, reports cache stage 3 if a tracker exists and returns without
            // completing again. With no adMeta, the tracker is completed every time.
            @Override
            public void onVideoDownloadSuccess() {
                String tempRequestId = System.currentTimeMillis() + "";
                String crequestId = adData18.getCrequestid();
                long tempCurrentTime = System.currentTimeMillis();
                // Timed from the start AdUtils recorded for the data's crequestid, not from
                // startTime.
                long endtime = tempCurrentTime - AdUtils.getRequestStartTime(crequestId);
                if (adMeta != null) {
                    if (adMeta.isReady()) {
                        if (tracker != null) {
                            AdReporter.getInstance().reportCache(3, posId, sdkType, thirdPosId, String.valueOf(tempCurrentTime), String.valueOf(endtime), "", adData18);
                        }
                        return;
                    } else {
                        adMeta.setReady(true);
                    }

                }
                if (tracker != null){
                    tracker.onComplete();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                if (tracker != null) {
                    tracker.onCancel();
                }
                long errtime = System.currentTimeMillis();
                long errendtime = errtime - startTime;
                AdReporter.getInstance().reportBidding(1, posId, sdkType, thirdPosId, String.valueOf(errtime), String.valueOf(errendtime), "errorMsg", adData18, adMeta, 2, "", channelId, adTypeCode, adPlacementId, adData, "6", adSource);
            }

            // The SDK's verify flag is not passed on; both listeners are called whatever its
            // value.
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                if (listenerAdapter != null && listenerAdapter.getBidListener() != null) {
                    listenerAdapter.getBidListener().onRewardVerify();
                }
                if (biddingListener != null){
                    biddingListener.onRewardVerify();
                }
            }

            // Only the adapter's listener is told of completion; biddingListener is not called
            // here.
            @Override
            public void playCompletion() { //视频播放完毕回调
                if (listenerAdapter != null && listenerAdapter.getBidListener() != null) {
                    listenerAdapter.getBidListener().onVideoComplete();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
            }


            @Override
            public void onAdClose(float playScale) {
                if (listenerAdapter != null && listenerAdapter.getBidListener() != null) {
                    listenerAdapter.getBidListener().onAdClose();
                }
                if(biddingListener != null){
                    biddingListener.onAdClose();
                }
                AdReporter.getInstance().reportEvent(8, 1, 2, posId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData18, adMeta,  "", channelId, adTypeCode, adPlacementId, adData, "6", adSource);
            }

            // A request not marked loaded cancels the tracker at once. Every failure adds to
            // failureCount, and reaching failureLimit calls handleError(6). A request marked
            // loaded also adds to fallbackCount, and the tracker is cancelled only once
            // fallbackLimit is reached.
            @Override
            public void onAdFailed(String errorMsg) {
                Log.d("ADallianceLog", "onAdFailed: " + errorMsg);
                if (tracker != null) {
                    if (!adData.loaded) {
                        tracker.onCancel();
                    }
                }
                long errtime = System.currentTimeMillis();
                long endtime = errtime - startTime;

                //上报加载失败code值
                AdReporter.getInstance().reportLoad(3, posId, sdkType, AdUtils.getPlatformInfo(), String.valueOf(errtime), String.valueOf(endtime), "", 1, channelId, adTypeCode, adPlacementId, "", "6");

                try {
                    // Setting "-1" keeps onAdShow from sending a show price; exceptions in this
                    // block are swallowed.
                    AdGlobalState.ecpmReport = "-1";
                    AdGlobalState.failureCount++;
                    if (AdGlobalState.failureCount >= AdGlobalState.failureLimit) {
                        AdGlobalState.current.handleError(6);
                    }
                } catch (Exception e) {
                }


                if (tracker != null) {
                    if (adData.loaded) {
                        AdGlobalState.fallbackCount++;
                        if (AdGlobalState.fallbackCount >= AdGlobalState.fallbackLimit) {
                            tracker.onCancel();
                        }
                    }
                }
                // Stays set until the next onAdShow clears it.
                AdGlobalState.videoErrorFlag = true;

                if (listenerAdapter != null && listenerAdapter.getBidListener() != null) {
                    listenerAdapter.getBidListener().onVideoError();
                }
                AdReporter.getInstance().reportBidding(1, posId, sdkType, thirdPosId, String.valueOf(errtime), String.valueOf(endtime), errorMsg, adData18, adMeta, 1, "", channelId, adTypeCode, adPlacementId, adData, "6", adSource);

            }

            // Hands out a new adapter through onAllAdLoad so callers can set a listener, and
            // records the price. It then caches the ad for a later bid win when there is no
            // tracker or the request is marked loaded; otherwise it shows the ad now and sends the
            // win reports itself.
            @Override
            public void onAdLoaded() {
                listenerAdapter = new RewardVideoAdAdapter();
                onAllAdLoad(listenerAdapter);//加上媒体回调类

                //百青藤媒体竞价上报
                AdGlobalState.ecpmReport = String.valueOf((float) Integer.parseInt(rewardVideoAd.getECPMLevel()) / 100);

                ecpmPrice=rewardVideoAd.getECPMLevel();
                Log.e("ADallianceBidLog", "白青藤广告 sdk_adid___ " + sdkAdId + " price " + rewardVideoAd.getECPMLevel()+" ----- 4 3 0 上报");


                AdReporter.getInstance().reportLoad(3, posId, sdkType, AdUtils.getPlatformInfo(), String.valueOf(startTime), String.valueOf(startTime), "", 0, channelId, adTypeCode, adPlacementId, ecpmPrice, "6");

                long tempCurrentTime = System.currentTimeMillis();
                long endtime = tempCurrentTime - startTime;
                AdReporter.getInstance().reportBidding(1, posId, sdkType, thirdPosId, String.valueOf(tempCurrentTime), String.valueOf(endtime), "", adData18, adMeta, 0, "", channelId, adTypeCode, adPlacementId, adData, "6", adSource);

                if (tracker == null){
                    cacheAd();
                }else{
                    if (adData.loaded){
                        cacheAd();
                    }else{
                        tempCurrentTime =System.currentTimeMillis();
                        if (tracker!=null){
                            if (!adData.loaded){
                                AdReporter.getInstance().reportCache(0, posId, sdkType, thirdPosId, String.valueOf(tempCurrentTime),"","", adData18);

                            }
                        }


                        // Shown here without biddingSuccess and without being cached.
                        rewardVideoAd.show();


                        try {
                            int outBiddingWinCode = 2;
                            int outBiddingWiFailureCode = 4;
                            AdGlobalState.reportBidding(outBiddingWinCode, outBiddingWiFailureCode);
                        } catch (Exception e) {
                            Log.e("ADallianceBidLog", "sendBiddingSuccess报错：" + e.getMessage());
                        }


                        AdReporter.getInstance().reportBidSuccess(1, posId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime),"", adData18, adMeta, 0, "", channelId, adTypeCode, adPlacementId, adData, "6", adSource);

                        AdReporter.getInstance().reportEvent(7, 0, 0, posId, sdkType, String.valueOf(System.currentTimeMillis()),  thirdPosId, "", adData18, adMeta, channelId, channelId, adTypeCode, adPlacementId, adData, "6","0");

                    }
                }
            // failureCount also rises on every successful load, so handleError(6) can fire from
            // loads as well as failures once failureLimit is reached.
            try {
                AdGlobalState.failureCount++;
                if (AdGlobalState.failureCount >= AdGlobalState.failureLimit) {
                    AdGlobalState.current.handleError(6);
                }
            }catch (Exception e){

                }
        }
        });

        rewardVideoAd.load();
    }


    /**
     * When the cache count is within the limit and a video is cached, it sets preloadPending and
     * preloaded, adds one to bidCacheCount and calls GdtRewardVideoAd2.clearExpiredCache; with no
     * cached video it does nothing.
     */
    public static void preloadCachedAd() {
        // Stops only when cachedCount exceeds cacheLimit, e.g. 3 against a limit of 2; equal
        // counts pass.
        if (AdGlobalState.cachedCount > AdGlobalState.cacheLimit) return;
        if (AdGlobalState.cachedBaiduRewardVideo != null) {
            AdGlobalState.preloadPending = true;
            AdGlobalState.bidCacheCount++;
            preloaded = true;
            Log.d("ADallianceLog", "百度bidding预加载缓存");
            GdtRewardVideoAd2.clearExpiredCache();
        }
    }

    /**
     * Keeps this ad as the single global cached video for a later win, replacing any earlier one,
     * and stamps its position and expiry; when over the limit it only reports cache status 2.
     */
    public void cacheAd() {
        long tempCurrentTime = System.currentTimeMillis();
        long endtime = tempCurrentTime - (long) startTime;
        // With cacheLimit 2 and cachedCount 2 the ad is still cached and the count becomes 3,
        // after which further calls only report status.
        if (AdGlobalState.cachedCount <= AdGlobalState.cacheLimit) {
            AdGlobalState.cachedCount++;
            AdGlobalState.cachedBaiduRewardVideo = rewardVideoAd;
            AdGlobalState.cachedPosId = posId;
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 1680000L;

            AdReporter.getInstance().reportBidding(2, posId, sdkType, thirdPosId, String.valueOf(tempCurrentTime), String.valueOf(endtime), "", adData18, adMeta, 0, channelId, channelId, adTypeCode, adPlacementId, adRequest, "6",adSource);

        } else {
            AdReporter.getInstance().reportCacheStatus(2, String.valueOf(System.currentTimeMillis()), 1, "6", posId);
        }
    }


}
