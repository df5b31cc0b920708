/*
 * Loads and shows interstitial video ads through the MBridge bidding SDK and reports each step of
 * their life through AdReporter. The static startBidRequest runs first: it asks a BidManager for a
 * bid, leaves the token and a scaled price in AdGlobalState, and counts responses until every
 * expected bidder has answered. The constructor then stores its arguments and at once starts one
 * of two loads, both of which consume that token. loadBidInterstitial shows the ad as soon as its
 * resources are ready, while loadStandardInterstitial leaves the loaded handler in AdGlobalState
 * as a cached ad for showing later. Both paths forward show, click and dismiss to the wrapper made
 * on a successful load, and both read and change shared counters and flags in AdGlobalState.
 */
package com.seldenix.ssp.ad.interstitial;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.interstitial.AdEventListener;
import com.seldenix.ssp.ad.api.interstitial.InterstitialListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.Sdkinfo;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.reward.BidRewardVideoAd;
import com.seldenix.ssp.ad.utils.GamePrefs;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.videocommon.download.NetStateOnReceive;

import java.lang.ref.WeakReference;

/**
 * Each instance starts exactly one load from its constructor, so callers never call a load method
 * themselves.
 */
public class MintegralBidInterstitialAd extends InterstitialAdBase {
    /**
     * Besides being passed into every report, its loaded flag decides how failures are counted and
     * how a loaded ad is cached.
     */
    private AdMacros adConfig;
    private AdStatus adSlot;
    /**
     * Each constructor sets this to the fixed code "10006", and every load, show and click report
     * from this class sends it.
     */
    public static String platformCode;
    private MBBidInterstitialVideoHandler videoHandler;

    public static String placementKey;
    public static String adSpaceId;
    public static String appId8;
    public static String appKey;
    private SAAllianceAdData adData9;

    /**
     * Used only by the show-at-once path; showFromBid is called on it from its own resource-load
     * callback.
     */
    private MBBidInterstitialVideoHandler bidVideoHandler;
    private static InterstitialListener adListener;
    /**
     * Replaced on each successful resource load; the show, click and close callbacks read its
     * listener, so they rely on onResourceLoadSuccess having run first.
     */
    TtExpressAdContainer listenerWrapper;

    public MintegralBidInterstitialAd(WeakReference<Activity> activityRef, String codeId, String adspaceId,
                                      String appId, String appKey, AdMacros adConfig,
                                      SAAllianceAdData adData, AdStatus adSlot, AdEventListener eventListener, Listener tracker, String containerId) {
        // The platform is fixed to AdPlatform.MTG here, and the last argument is passed as null.
        super(activityRef, codeId, adspaceId, appId, appKey, AdPlatform.MTG, adConfig, adData, adSlot, eventListener, tracker, containerId,null);
        // The public fields are static and every new instance overwrites them, so the load
        // methods copy them into locals that their callbacks keep.
        this.adConfig = adConfig;
        this.placementKey = codeId;
        this.adSpaceId = adspaceId;
        this.appId8 = appId;
        this.appKey = appKey;
        this.platformCode = "10006";
        // A new id per instance, which every later report from this instance carries.
        this.thirdPosId=AdUtils.createThirdPosId();
        this.adSlot = adSlot;
        this.adData9 = adData;

        // The global mode picks the path: show as soon as loaded, or load and cache for a later
        // show.
        if((AdGlobalState.bidInterstitialMode)){
            loadBidInterstitial();
        }else{
            // The standard load is skipped only when a cached ad is flagged and the count is
            // negative; with the flag set and a count of 0 or more it still loads.
            if(AdGlobalState.hasCachedBidAd && AdGlobalState.cachedBidAdCount < 0){
                return;
            }
            loadStandardInterstitial();
        }

    }



    /**
     * Each path keeps its own receiver field, created at most once per instance because of the
     * null check.
     */
    private NetStateOnReceive netReceiver;
    private NetStateOnReceive bidNetReceiver;
    /**
     * Loads an ad from the stored bid token and, on success, publishes the handler in
     * AdGlobalState so code elsewhere can show it later.
     */
    private void loadStandardInterstitial() {
        final String placementKey = MintegralBidInterstitialAd.placementKey;
        final String adSpaceId = MintegralBidInterstitialAd.adSpaceId;
        final String appId8 = MintegralBidInterstitialAd.appId8;
        final String appKey = MintegralBidInterstitialAd.appKey;
        final String platformCode = MintegralBidInterstitialAd.platformCode;
        // Without a config, the load fails at once, before any SDK call or report.
        if (adConfig == null) {
            if (tracker != null) {
                tracker.onLoadFailed();
            }
            return;
        }

        try {
            if (null == netReceiver) {
                netReceiver = new NetStateOnReceive();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            }
            // The key must hold two parts joined by "_"; "123_456" gives "123" and "456". With no
            // "_", array[1] throws and the catch below treats it as a load failure.
            String[] array = placementKey.split("_");
            videoHandler = new MBBidInterstitialVideoHandler(activityRef.get(), array[0], array[1]);

            // The listener is set before loadFromBid so that no callback from this load can arrive
            // without it.
            videoHandler.setInterstitialVideoListener(new NewInterstitialListener() {
                // Left empty because the ad is not counted as loaded until its resources arrive in
                // onResourceLoadSuccess.
                @Override
                public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
                }

                @Override
                public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
                    Log.e("ADallianceLog", "onResourceLoadSuccess: " + Thread.currentThread() + " " + mBridgeIds.toString());
                    // The base class receives the new wrapper through onAllAdLoad, and the later
                    // callbacks forward events to whatever listener it holds.
                    listenerWrapper = new TtExpressAdContainer();
                    onAllAdLoad(listenerWrapper);
                    // The elapsed value is milliseconds since the base class's startTime.
                    long time = System.currentTimeMillis();
                    // The same load result is reported twice, first with 1 and then with 2 as the
                    // first argument.
                    AdReporter.getInstance().reportLoad(1, placementKey, sdkType, thirdPosId, String.valueOf(time), String.valueOf(time - startTime), "", adData9, adSlot, 0, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);
                    AdReporter.getInstance().reportLoad(2, placementKey, sdkType, thirdPosId, String.valueOf(time), String.valueOf(time - startTime), "", adData9, adSlot, 0, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);
                    // In a single (non-parallel) load with a tracker, the ad is always cached,
                    // with no limit check.
                    if (tracker != null && !adConfig.loaded) {
                        AdGlobalState.hasCachedBidAd = true;
                        AdGlobalState.cachedBidAdCount++;
                        AdGlobalState.cachedBidInterstitialHandler = videoHandler;
                        AdGlobalState.cachedBidPlacementId = placementKey;
                    }else{
                        // Caching is allowed while the count is not above the limit, so with a
                        // limit of 2 the counts 0, 1 and 2 each admit an ad (three in all) and the
                        // fourth is refused.
                        if(!(AdGlobalState.parallelCacheCount > AdGlobalState.parallelCacheLimit)) {
                            AdGlobalState.parallelCacheCount++;
                            AdGlobalState.hasCachedBidAd = true;
                            AdGlobalState.cachedBidAdCount++;
                            AdGlobalState.cachedBidInterstitialHandler = videoHandler;
                            AdGlobalState.cachedBidPlacementId = placementKey;
                            AdCacheManager.getInstance().resetCache();
                            Log.e("ADallianceLog", "并行策略：mtg_bid广告加入缓存");
                        }else{
                            // A refused ad is only reported; its handler is not stored, so it
                            // cannot be shown from the cache.
                            AdReporter.getInstance().reportCacheOverflow(2,String.valueOf(System.currentTimeMillis()), 1, "6", placementKey);
                        }
                    }
                }

                @Override
                public void onResourceLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
                    Log.e("ADallianceLog", "onResourceLoadFail errorMsg: " + errorMsg + " " + mBridgeIds.toString());
                    // In a single load each failure is passed straight to the tracker.
                    if (tracker != null ) {
                        if(!adConfig.loaded) {//非并行加载
                            tracker.onLoadFailed();
                        }
                    }
                    // In a parallel load the tracker hears of failure only once all requests have
                    // failed: with three parallel requests, the third failure calls onLoadFailed.
                    if(adConfig.loaded) {//并行加载计数器
                        AdGlobalState.parallelFailCount++;
                        if(AdGlobalState.parallelFailCount >= AdGlobalState.parallelRequestCount) {
                            tracker.onLoadFailed();
                        }
                    }
                    // Failures are reported with status 1 and the SDK ids as the detail.
                    long time = System.currentTimeMillis();
                    AdReporter.getInstance().reportLoad(1, placementKey, sdkType, thirdPosId, String.valueOf(time), String.valueOf(time - startTime), mBridgeIds.toString(), adData9, adSlot, 1, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);

                }

                @Override
                public void onVideoComplete(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onAdShow(MBridgeIds mBridgeIds) {
                    // A failure in markShowType is only printed, so the rest of the show handling
                    // still runs.
                    try {
                        AdGlobalState.markShowType(3,2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reportPaMonitor(AdPlatform.MTG, placementKey);
                    // One cached ad is used up per show, never going below zero; a count of 1
                    // drops to 0 and the flag below turns off.
                    if(AdGlobalState.cachedBidAdCount > 0){
                        AdGlobalState.cachedBidAdCount--;//减去已经使用的广告缓存
                    }
                    if(AdGlobalState.cachedBidAdCount <= 0) {
                        AdGlobalState.hasCachedBidAd = false;//没有剩余缓存token标记
                    }
                    // Forwarded only if a listener was attached to the wrapper after load.
                    if (listenerWrapper.getAdListener() != null) {
                        listenerWrapper.getAdListener().onAdShow();
                    }

                    // The show is recorded in global state under the slot's request id.
                    AdGlobalState.adShowState = 1;
                    AdGlobalState.recordAdShow(adSlot.requestId, "mtg", placementKey, appId8);
                    AdReporter.getInstance().reportEvent(7, 1, 0, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);
                    // A failed bid leaves "-1" and a used one leaves "", so both are skipped;
                    // clearing the price after reporting means it is reported for at most one
                    // show.
                    if (!AdGlobalState.bidPrice.isEmpty() && Float.parseFloat(AdGlobalState.bidPrice)>0) { //广告价格大于0才上报竞价
                        AdReporter.getInstance().reportBidPrice(7, 5, 0, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, AdGlobalState.bidPrice, adConfig, "5");
                        AdGlobalState.bidPrice = "";
                    }
                }

                @Override
                public void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
                    Log.e("ADallianceLog", "onShowFail: " + errorMsg + " " + mBridgeIds.toString());
                    // Clearing the flag lets a later ad be shown, since the bid path will not show
                    // while it is set.
                    AdGlobalState.interstitialShowing = false;
                    AdReporter.getInstance().reportEvent(7, 3, 2, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);
                }

                @Override
                public void onAdClicked(MBridgeIds mBridgeIds) {
                    // Click monitoring, then the listener, then the click event.
                    reportCaMonitor(AdPlatform.MTG, placementKey);
                    if (listenerWrapper.getAdListener() != null) {
                        listenerWrapper.getAdListener().onAdClick();
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 0, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);
                }

                @Override
                public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                    // Dropping the cached handler when this ad closes means it will not be offered
                    // for showing again; the showing flag is cleared in every case.
                    if (AdGlobalState.cachedBidInterstitialHandler != null) {
                        AdGlobalState.cachedBidInterstitialHandler = null;
                        AdGlobalState.interstitialShowing = false;
                    }
                    AdGlobalState.interstitialShowing = false;
                    if (listenerWrapper.getAdListener() != null) {
                        listenerWrapper.getAdListener().onAdDismiss();
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 2, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);

                }

                @Override
                public void onAdCloseWithNIReward (MBridgeIds mBridgeIds, RewardInfo rewardInfo){
                    // Only logs whether the video was watched to the end and which reward dialog
                    // choice was made; no state changes here.
                    Log.e("ADallianceLog", "onAdCloseWithNVReward: " + mBridgeIds.toString() + "  " + rewardInfo.toString());
                    if (rewardInfo.isCompleteView()) {
                        Log.e("ADallianceLog", "Video playback/playable is complete.");
                    } else {
                        Log.e("ADallianceLog", "Video playback/playable is not complete.");
                    }
                    int rewardAlertStatus = rewardInfo.getRewardAlertStatus();
                    if (rewardAlertStatus == MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN) {
                        Log.e("ADallianceLog", "The dialog is not show.");
                    }
                    if (rewardAlertStatus == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCONTINUE) {
                        Log.e("ADallianceLog", "The dialog's continue button clicked.");
                    }
                    if (rewardAlertStatus == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCANCEL) {
                        Log.e("ADallianceLog", "The dialog's cancel button clicked.");
                    }
                }


                @Override
                public void onEndcardShow(MBridgeIds mBridgeIds) {
                    // Reported as event 8 with 2 as the second argument, unlike the show and click
                    // events.
                    AdReporter.getInstance().reportEvent(8, 2, 0, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);

                }

            });
            // The token comes from the latest startBidRequest; clearing it after the call means
            // each token feeds one load only.
            String bid = AdGlobalState.bidToken;
            videoHandler.loadFromBid(bid);
            AdGlobalState.bidToken="";
        } catch (Exception e) {
            // Any exception from splitting, creating or loading fails the load in single mode; in
            // parallel mode it is not added to parallelFailCount.
            if (tracker != null ) {
                if(!adConfig.loaded) {//非并行加载
                    tracker.onLoadFailed();
                }
            }
        }
    }
    /**
     * Runs one bid for the placement and records its outcome in AdGlobalState; once responses
     * reach bidRequestCount, the current handler is told through onBidResult(5). Each path
     * (success, failure or exception) adds one response.
     */
    public static void startBidRequest(String placementId, Sdkinfo sdkinfo, AdStatus adSlot, AdMacros adConfig, SAAllianceAdData adData, String bidFloor) {
        // Same "_" format as the load methods: the two parts name the placement for BidManager.
        String[] array = placementId.split("_");
        long time = System.currentTimeMillis();
        try{
            // The request is logged with status 0 before any bid is made, and the sort price is
            // passed as the last argument.
            AdReporter.getInstance().reportLoad(0, placementId, sdkinfo.getSdkid(), AdUtils.getThirdPosId(), String.valueOf(time), "", "", adData, adSlot, 0, sdkinfo.getOriginid(), sdkinfo.getOriginid(), sdkinfo.platformId, bidFloor, adConfig, "5",sdkinfo.getSortPrice());

            BidManager bidManager = new BidManager(array[0], array[1]);

            bidManager.bid();
            // Status 2 is reported as soon as bid() returns, before any result arrives.
            AdReporter.getInstance().reportBidStatus(2, placementId, sdkinfo.getSdkid(), AdUtils.getThirdPosId(), String.valueOf(time), String.valueOf(time), "", 0, sdkinfo.getOriginid(), sdkinfo.platformId, sdkinfo.groupId, "", "5");
            bidManager.setBidListener(new BidListennning() {
                @Override
                public void onFailed(String msg) {
                    // The response field on BidRewardVideoAd is shared, so a failure here clears
                    // it for that class too.
                    BidRewardVideoAd.bidResponse = null;//结束时赋值null
                    Log.e("ADallianceLog", "竞价失败：" + msg);
                    GamePrefs.getInstance().commit();
                    try {
                        // Setting "-1" makes the show callbacks skip the bid-price report.
                        AdGlobalState.bidPrice = "-1";
                        // Once responses reach the request count, the result is announced: with
                        // bidRequestCount 2, the second response of any kind triggers onBidResult.
                        AdGlobalState.bidResponseCount++;
                        if(AdGlobalState.bidResponseCount >= AdGlobalState.bidRequestCount) {
                            // Exceptions here, for example from a null current handler, are
                            // swallowed so the status report below still runs.
                            AdGlobalState.current.onBidResult(5);
                        }
                    }catch (Exception e){

                    }
                    long time = System.currentTimeMillis();
                    AdReporter.getInstance().reportBidStatus(3, placementId, sdkinfo.getSdkid(), AdUtils.getThirdPosId(), String.valueOf(time), String.valueOf(time), "", 1, sdkinfo.getOriginid(), sdkinfo.platformId, sdkinfo.groupId, "", "5");

                }

                @Override
                public void onSuccessed(BidResponsed bidResponsed) {
                    // Kept in the shared field for BidRewardVideoAd as well.
                    BidRewardVideoAd.bidResponse = bidResponsed;
                    String price = bidResponsed.getPrice();
                    String token = bidResponsed.getBidToken();  //Token值
                    // The SDK price is scaled by 6.8 as a double and turned back into text: a
                    // price of "2" becomes "13.6", which is what is stored and reported.
                    price = (Double.parseDouble(price)*6.8)+"";
                    Log.e("ADallianceLog", "mtg_interstiad_竞价成功获得广告价格："+price+" token="+token);
                    try {
                        // The token left here is what the next constructed ad passes to
                        // loadFromBid.
                        AdGlobalState.bidToken=token;
                        AdGlobalState.bidPrice = price;
                        AdGlobalState.bidResponseCount++;
                        if(AdGlobalState.bidResponseCount >= AdGlobalState.bidRequestCount) {
                            AdGlobalState.current.onBidResult(5);
                        }
                    }catch (Exception e){

                    }
                    long time = System.currentTimeMillis();
                    // Status 3 with result 0 and the scaled price, against result 1 and no price
                    // on failure.
                    AdReporter.getInstance().reportBidStatus(3, placementId, sdkinfo.getSdkid(), AdUtils.getThirdPosId(), String.valueOf(time), String.valueOf(time), "", 0, sdkinfo.getOriginid(), sdkinfo.platformId, sdkinfo.groupId, price, "5");

                }
            });
        }catch (Exception e){
            // An exception before the listener is set counts as a failed response, so the bid
            // round can still finish; unlike onFailed it neither clears bidResponse nor reports
            // status 3.
            AdGlobalState.bidPrice = "-1";
            AdGlobalState.bidResponseCount++;
            if(AdGlobalState.bidResponseCount >= AdGlobalState.bidRequestCount) {
                AdGlobalState.current.onBidResult(5);
            }
        }
    }






    /**
     * Loads an ad from the stored bid token and shows it as soon as its resources are ready,
     * without caching it.
     */
    private void loadBidInterstitial() {
        final String placementKey = MintegralBidInterstitialAd.placementKey;
        final String adSpaceId = MintegralBidInterstitialAd.adSpaceId;
        final String appId8 = MintegralBidInterstitialAd.appId8;
        final String appKey = MintegralBidInterstitialAd.appKey;
        final String platformCode = MintegralBidInterstitialAd.platformCode;
        // A missing config fails the load at once, with no SDK call or report.
        if (adConfig == null) {
            if (tracker != null) {
                tracker.onLoadFailed();
            }
            Log.e("ADallianceLog", "穿山甲广告 参数都空的");
            return;
        }

        try {
            if (null == bidNetReceiver) {
                bidNetReceiver = new NetStateOnReceive();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            }
            String[] array = placementKey.split("_");
            // Same "_" split rule as the standard path; a key without "_" ends in the catch below.
            bidVideoHandler = new MBBidInterstitialVideoHandler(activityRef.get(), array[0], array[1]);

            bidVideoHandler.setInterstitialVideoListener(new NewInterstitialListener() {
                @Override
                public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
                    // Only logged; showing waits for onResourceLoadSuccess.
                    Log.e("ADallianceLog", "onLoadCampaignSuccess: " + Thread.currentThread() + " " + mBridgeIds.toString());
                }

                @Override
                public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
                    Log.e("ADallianceLog", "onResourceLoadSuccess: " + Thread.currentThread() + " " + mBridgeIds.toString());
                    // The wrapper is handed to the base class before showing, so the show
                    // callbacks can reach its listener.
                    listenerWrapper = new TtExpressAdContainer();
                    onAllAdLoad(listenerWrapper);
                    long time = System.currentTimeMillis();
                    AdReporter.getInstance().reportLoad(1, placementKey, sdkType, thirdPosId, String.valueOf(time), String.valueOf(time - startTime), "", adData9, adSlot, 0, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);
                    // Also reports a load start, stamped with startTime for both time fields.
                    AdReporter.getInstance().reportLoadStart(1, placementKey, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData9, adSlot, 0, "", adSpaceId, platformCode, appId8, adConfig, "5",appKey);
                    // The global flag lets only one interstitial show at a time: it is set before
                    // showFromBid and cleared on close or show failure, so a second ad loaded
                    // meanwhile is not shown.
                    if (bidVideoHandler != null && bidVideoHandler.isBidReady()) {
                        if(!AdGlobalState.interstitialShowing){
                            AdGlobalState.interstitialShowing = true;
                            bidVideoHandler.showFromBid();
                            AdReporter.getInstance().reportEvent(7, 0, 0, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);
                        }
                    }
                }

                @Override
                public void onResourceLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
                    Log.e("ADallianceLog", "onResourceLoadFail errorMsg: " + errorMsg + " " + mBridgeIds.toString());
                    // Failure handling matches the standard path: a single load fails at once, a
                    // parallel load only when every request has failed.
                    if (tracker != null ) {
                        if(!adConfig.loaded) {//非并行加载
                            tracker.onLoadFailed();
                        }
                    }
                    if(adConfig.loaded) {//并行加载计数器
                        AdGlobalState.parallelFailCount++;
                        if(AdGlobalState.parallelFailCount >= AdGlobalState.parallelRequestCount) {
                            tracker.onLoadFailed();
                        }
                    }
                    long time = System.currentTimeMillis();
                    AdReporter.getInstance().reportLoad(1, placementKey, sdkType, thirdPosId, String.valueOf(time), String.valueOf(time - startTime), mBridgeIds.toString(), adData9, adSlot, 1, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);

                }

                @Override
                public void onVideoComplete(MBridgeIds mBridgeIds) {
                    Log.e("ADallianceLog", "onVideoComplete: " + mBridgeIds.toString());

                }

                @Override
                public void onAdShow(MBridgeIds mBridgeIds) {
                    // Marks in global state that a bid ad has been shown.
                    AdGlobalState.bidAdShown = true;
                    Log.e("ADallianceLog", "onAdShow: " + mBridgeIds.toString());
                    try {
                        AdGlobalState.markShowType(3,2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reportPaMonitor(AdPlatform.MTG, placementKey);
                    // Forwarded only if a listener was attached to the wrapper.
                    if (listenerWrapper.getAdListener() != null) {
                        listenerWrapper.getAdListener().onAdShow();
                    }
                    AdGlobalState.adShowState = 1;
                    AdGlobalState.recordAdShow(adSlot.requestId, "mtg", placementKey, appId8);
                    String requestId = adSlot.requestId;
                    if (adConfig.loaded) {
                        requestId = AdGlobalState.requestId;
                    }
                    AdReporter.getInstance().reportEvent(7, 1, 0, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);
                    // GamePrefs is committed after the show is reported.
                    GamePrefs.getInstance().commit();
                    // The same bid-price rule as the standard path: only a positive price is
                    // reported, and it is cleared so it is reported at most once.
                    if (!AdGlobalState.bidPrice.isEmpty() && Float.parseFloat(AdGlobalState.bidPrice)>0) { //广告价格大于0才上报竞价
                        AdReporter.getInstance().reportBidPrice(7, 5, 0, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, AdGlobalState.bidPrice, adConfig, "5");
                        AdGlobalState.bidPrice = "";
                    }
                }

                @Override
                public void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
                    Log.e("ADallianceLog", "onShowFail: " + errorMsg + " " + mBridgeIds.toString());
                    // Clearing the flag lets the next loaded ad be shown.
                    AdGlobalState.interstitialShowing = false;
                    String requestId = adSlot.requestId;
                    if (adConfig.loaded) {
                        requestId = AdGlobalState.requestId;
                    }
                    AdReporter.getInstance().reportEvent(7, 3, 2, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);
                }

                @Override
                public void onAdClicked(MBridgeIds mBridgeIds) {
                    Log.e("ADallianceLog", "onAdClicked: " + mBridgeIds.toString());
                    reportCaMonitor(AdPlatform.MTG, placementKey);
                    if (listenerWrapper.getAdListener() != null) {
                        listenerWrapper.getAdListener().onAdClick();
                    }
                    String requestId = adSlot.requestId;
                    AdReporter.getInstance().reportEvent(8, 1, 0, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);
                }

                @Override
                public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                    Log.e("ADallianceLog", "onAdClose: isCompleteView："+rewardInfo.isCompleteView()+" "+ mBridgeIds.toString());
                    Log.e("ADallianceLog", "Inter_onAdClose");
                    // Clearing the flag on close lets the next loaded ad show; unlike the standard
                    // path, no cached handler is touched here.
                    AdGlobalState.interstitialShowing = false;
                    if (listenerWrapper.getAdListener() != null) {
                        listenerWrapper.getAdListener().onAdDismiss();
                    }
                    String requestId = adSlot.requestId;
                    AdReporter.getInstance().reportEvent(8, 1, 2, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);

                }
                @Override
                public void onAdCloseWithNIReward (MBridgeIds mBridgeIds, RewardInfo rewardInfo){
                    // Only logs completion and the reward dialog choice, with no change to state.
                    Log.e("ADallianceLog", "onAdCloseWithNVReward: " + mBridgeIds.toString() + "  " + rewardInfo.toString());
                    if (rewardInfo.isCompleteView()) {
                        Log.e("ADallianceLog", "Video playback/playable is complete.");
                    } else {
                        Log.e("ADallianceLog", "Video playback/playable is not complete.");
                    }
                    int rewardAlertStatus = rewardInfo.getRewardAlertStatus();
                    if (rewardAlertStatus == MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN) {
                        Log.e("ADallianceLog", "The dialog is not show.");
                    }
                    if (rewardAlertStatus == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCONTINUE) {
                        Log.e("ADallianceLog", "The dialog's continue button clicked.");
                    }
                    if (rewardAlertStatus == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCANCEL) {
                        Log.e("ADallianceLog", "The dialog's cancel button clicked.");
                    }
                }


                @Override
                public void onEndcardShow(MBridgeIds mBridgeIds) {
                    Log.e("ADallianceLog", "onEndcardShow: " + mBridgeIds.toString());
                    // Same end-card event as the standard path.
                    AdReporter.getInstance().reportEvent(8, 2, 0, placementKey, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData9, adSlot, adSpaceId, adSpaceId, platformCode, appId8, adConfig, "5",appKey);

                }

            });
            // The shared token is read and then cleared, so a later load cannot reuse it.
            String bid = AdGlobalState.bidToken;
            bidVideoHandler.loadFromBid(bid);
            AdGlobalState.bidToken="";
        } catch (Exception e) {
            // As in the standard path, an exception fails the load only in single mode.
            if (tracker != null ) {
                if(!adConfig.loaded) {//非并行加载
                    tracker.onLoadFailed();
                }
            }
        }
    }
}
