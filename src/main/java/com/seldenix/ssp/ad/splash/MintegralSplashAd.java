/*
 * Loads and shows Mintegral splash ads either by a bid token or by a plain preload, and reports
 * each stage through AdReporter. startBid runs a bid and puts its token and scaled price into
 * AdGlobalState; a later loadSplash takes a copy of that token and preloads by token, or preloads
 * without one. When a load succeeds, the ad is shown at once, handed to the tracker, or put in the
 * shared cache, depending on whether a tracker is waiting, whether a token exists and whether
 * another splash is already showing. Show callbacks clear the shared showing and cache state and
 * pass clicks, dismissal, errors and impressions to the listener in listenerHolder. The handler,
 * config, request data and price are static fields, so each new instance overwrites what earlier
 * ones set.
 */
package com.seldenix.ssp.ad.splash;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.reward.BidRewardVideoAd;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.Sdkinfo;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.utils.GamePrefs;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

import java.lang.ref.WeakReference;

public class MintegralSplashAd extends SplashAdBase {

    /**
     * Shared by onShowSuccessed and onDismiss, so the (7,1,0) event is sent once per instance, by
     * whichever callback runs first.
     */
    boolean reported = false;
    public static String mediaId;
    public static String posId;
    public static double bidPrice;
    /**
     * The container the load callbacks show into when they show the ad themselves, rather than the
     * container passed to showSplash2 or showCachedSplash.
     */
    ViewGroup container7;
    /**
     * Must hold two ids joined by an underscore; loadSplash splits it into the two handler
     * arguments.
     */
    public String unitId;


    public String placementKey;


    /**
     * Its loaded flag chooses the branch in most callbacks: the tracker is cancelled or completed
     * only while loaded is false, and failed loads are counted only while it is true.
     */
    AdMacros slotInfo;
    /**
     * Static, so the latest constructor's config is used by every instance's reports and by the
     * ready check in onLoadSuccessed.
     */
    private static AdStatus adConfig;
    /**
     * Static and overwritten by each loadSplash, so token-based shows in any instance use the
     * handler that was created most recently; onDismiss sets it to null.
     */
    private static MBSplashHandler splashHandler;
    /**
     * Created only after a successful load; until then the show callbacks skip the listener calls.
     */
    private SplashAdPlaceholder listenerHolder;
    private static SAAllianceAdData adData;
    public String sceneId;


    /**
     * Reports the request and the bid start, then asks Mintegral for a splash bid. Each of the
     * three outcomes (bid failed, bid succeeded, setup threw) adds one to
     * AdGlobalState.bidResponseCount, and the outcome that brings the count up to bidRequestCount
     * calls onBidFinished(1), so the caller must set bidRequestCount before it starts the bids.
     */
    public static void startBid(String appKey, Sdkinfo sdk, AdStatus config, AdMacros slotInfo, SAAllianceAdData reqAd, String sceneId) {
        long requestTime = System.currentTimeMillis();
        AdReporter.getInstance().reportRequest(0, appKey, sdk.getSdkid(), AdUtils.getSessionId()
                , String.valueOf(requestTime), ""
                , "", reqAd, config, 0, sdk.getOriginid(), sdk.getOriginid(), sdk.platformId, sceneId, slotInfo, "1", sdk.getSortPrice());

        AdReporter.getInstance().reportBid(2, appKey, sdk.getSdkid(),
                AdUtils.getSessionId(), String.valueOf(requestTime), String.valueOf(requestTime), "", 0, sdk.getOriginid(), sdk.platformId, sdk.groupId, "", "1");
        try {
            String parmas = appKey;
            // An appKey with no underscore makes ids[1] throw; the outer catch then counts this
            // bid as a failed response.
            String[] ids = parmas.split("_");
            BidManager bidManager = new BidManager(new SplashBidRequestParams(ids[0], ids[1],
                    true, 2, 30, 30));


            bidManager.setBidListener(new BidListennning() {
                @Override
                public void onFailed(String s) {
                    Log.e("ADallianceLog", "mtg 竞价失败：" + s);
                    // Clears the shared bid response, so a later reader sees no bid from this
                    // round.
                    BidRewardVideoAd.bidResponse=null;
                    GamePrefs.getInstance().commit();


                    try {
                        // "-1" makes onShowSuccessed skip the price report, because it reports
                        // only positive prices.
                        AdGlobalState.bidPriceText = "-1";
                        AdGlobalState.bidResponseCount = AdGlobalState.bidResponseCount + 1;
                        // Wrapped in its own try so that an exception here, for example when
                        // AdGlobalState.current is null, still lets the failure report below run.
                        if (AdGlobalState.bidResponseCount >= AdGlobalState.bidRequestCount) {
                            AdGlobalState.current.onBidFinished(1);
                        }
                    } catch (Exception e) {

                    }
                    long priceTime = System.currentTimeMillis();
                    // Status 1 in this slot marks the failed bid; the success path sends 0.
                    AdReporter.getInstance().reportBid(3, appKey, sdk.getSdkid(),
                            AdUtils.getSessionId(), String.valueOf(priceTime), String.valueOf(priceTime), "", 1, sdk.getOriginid(), sdk.platformId, sdk.groupId, "", "1");
                }

                @Override
                public void onSuccessed(BidResponsed bidResponsed) {
                    try {


                        // The token is stored before the price is parsed, so it is kept even if
                        // parsing fails.
                        BidRewardVideoAd.bidResponse = bidResponsed;


                        String price = bidResponsed.getPrice();
                        AdGlobalState.bidToken = bidResponsed.getBidToken();
                        // The price is scaled by 6.8 and then by 100; a price of "2" gives about
                        // 1360 here, while the bid report below sends 6.8 × 2 = 13.6.
                        double sortPrice = Double.parseDouble(price) * 6.8 * 100;

                        Log.e("ADallianceLog", "mtg_splash_竞价成功获得广告价格：" + sortPrice + " token=" + AdGlobalState.bidToken);

                        try {
                            // The response count goes up only after a successful parse; a price
                            // that is not a number throws at the parse above, goes to the outer
                            // catch, and this callback adds nothing to the count.
                            AdGlobalState.bidPriceText = sortPrice + "";
                            AdGlobalState.bidResponseCount = AdGlobalState.bidResponseCount + 1;
                            if (AdGlobalState.bidResponseCount >= AdGlobalState.bidRequestCount) {
                                AdGlobalState.current.onBidFinished(1);
                            }
                        } catch (Exception e) {

                        }
                        long priceTime = System.currentTimeMillis();
                        AdReporter.getInstance().reportBid(3, appKey, sdk.getSdkid(),
                                AdUtils.getSessionId(), String.valueOf(priceTime), String.valueOf(priceTime), "", 0, sdk.getOriginid(), sdk.platformId, sdk.groupId, 6.8 * Double.parseDouble(price) + "", "1");


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The result arrives later through the listener above.
            bidManager.bid();
        } catch (Exception e) {
            // Reached when the split or the bid setup throws, so a broken setup still counts
            // toward bidRequestCount and cannot hold up onBidFinished.
            AdGlobalState.bidPriceText = "-1";
            AdGlobalState.bidResponseCount = AdGlobalState.bidResponseCount + 1;
            if (AdGlobalState.bidResponseCount >= AdGlobalState.bidRequestCount) {
                AdGlobalState.current.onBidFinished(1);
            }
        }
    }




    /**
     * Sends the show and fill reports, then shows either through the current static handler with
     * the bid token or through the handler stored in the cache. AdGlobalState.bidToken must not be
     * null, and whichever handler is picked must be set; after onDismiss the static handler is
     * null until a new load runs.
     */
    public void showSplash2(String adId, ViewGroup container, String adSpaceId, String videoId, SAAllianceAdData reqAd, Activity activity) {

        AdReporter.getInstance().reportEvent(7, 0, 0,
                adId, adSpaceId, String.valueOf(System.currentTimeMillis()), videoId, "",
                reqAd, adConfig, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
        // Both time fields use startTime, which only a plain (token-less) loadSplash sets.
        AdReporter.getInstance().reportFill(1, adId, adSpaceId, videoId, String.valueOf(startTime), String.valueOf(startTime), "", reqAd, adConfig, 0, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);


        // A token that is not empty means a bid was won and is still unused; onShowSuccessed
        // clears it.
        if (!AdGlobalState.bidToken.isEmpty()) {
            splashHandler.show(container, AdGlobalState.bidToken);
        } else {
            AdGlobalState.cachedSplashHandler.show(container);

        }
        // A second event with subtype 7 follows the show call, so the two events surround the
        // handoff to the SDK.
        AdReporter.getInstance().reportEvent(7, 7, 0,
                adId, adSpaceId, String.valueOf(System.currentTimeMillis()), videoId, "",
                reqAd, adConfig, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
    }



    /**
     * Copies the arguments into fields, several of them static, and then calls start(), so
     * building an instance starts a network load right away. bidPrice is unboxed into a static
     * double, so it must not be null.
     */
    public MintegralSplashAd(WeakReference<Activity> activityRef, String unit, String placementKey, String sourceId, String sourceKey, ViewGroup container7, int timeOver, AdMacros macros,
                             SAAllianceAdData reqAd, AdStatus config, AdStrategyConfig strategyConfig, Listener listener, String sceneId, Double bidPrice) {
        super(activityRef, AdPlatform.MINTEGRAL, unit,placementKey, sourceId, sourceKey, container7, timeOver, macros, reqAd, config, strategyConfig, listener, sceneId, bidPrice);
        this.slotInfo = macros;
        // A fixed media id, written to the static field shared by all instances.
        this.mediaId = "10006";
        this.unitId=unit;
        this.placementKey=placementKey;
        this.posId=sourceId;
        // The sceneId field takes sourceKey; the sceneId argument goes only to the superclass.
        this.sceneId = sourceKey;
        this.bidPrice=bidPrice;
        adConfig=config;
        this.container7=container7;
        adData = reqAd;
        // Must come last, because loadSplash and its callbacks read the fields assigned above.
        start();

    }




    public void start() {
        loadSplash();
    }

    /**
     * Stores the loaded handler as the shared cached splash unless the cache count is already
     * above the limit. Because the test is "greater than", with cacheLimit 1 the counts 0 and 1
     * both cache and only the third call is refused.
     */
    public void cacheSplash() {
        long installTime = System.currentTimeMillis();
        // Time in milliseconds since startTime; it is sent in the report's second time field.
        long price = installTime - startTime;
        if (AdGlobalState.cacheCount > AdGlobalState.cacheLimit) {
            AdReporter.getInstance().reportCacheFull(2, String.valueOf(System.currentTimeMillis()), 1, "1", unitId);
        } else {
            AdGlobalState.cacheCount++;
            AdGlobalState.cachedSplashHandler = splashHandler;
            AdGlobalState.cachedUnitId = unitId;
            // The entry expires 58 minutes after caching, that is 3,480,000 ms from now.
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + (1000 * 60 * 58);
            Log.e("ADallianceLog", "并行策略：mtg广告加入缓存");
            AdReporter.getInstance().reportRequest(2, unitId, ext, sdkType,
                    String.valueOf(installTime), String.valueOf(price), "", adData, adConfig, 0, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
        }
    }

    /**
     * Marks a splash as showing before anything else, so a load that succeeds in parallel during
     * this call will cache instead of showing. It picks the handler the same way showSplash2 does.
     */
    public void showCachedSplash(String adId, ViewGroup container, String adSpaceId, String videoId, SAAllianceAdData reqAd, Activity activity) {
        AdGlobalState.splashShowing = true;
        if (!AdGlobalState.bidToken.isEmpty()) {
            AdReporter.getInstance().reportEvent(7, 0, 0,
                    adId, adSpaceId, String.valueOf(System.currentTimeMillis()), videoId, "",
                    reqAd, adConfig, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
            splashHandler.show(container, AdGlobalState.bidToken);
        } else {
            AdReporter.getInstance().reportEvent(7, 0, 0,
                    adId, adSpaceId, String.valueOf(System.currentTimeMillis()), videoId, "",
                    reqAd, adConfig, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
            AdGlobalState.cachedSplashHandler.show(container);
        }
    }

    /**
     * Creates a new handler from the two parts of unitId, attaches the load and show listeners,
     * then preloads. It takes a copy of the bid token first, so the callbacks use the token that
     * existed when the load started even after onShowSuccessed clears the shared one.
     */
    public void loadSplash() {
        MintegralSplashAd splashAd = this;
        String tokenCopy=AdGlobalState.bidToken;
        String[] ids = unitId.split("_");
        try {
            // Replaces the static handler for every instance; a load that is still running in
            // another instance keeps its own listeners on its own handler object.
            splashHandler = new MBSplashHandler(ids[0], ids[1], true,2);


            splashHandler.setSplashLoadListener(new MBSplashLoadListener() {
                @Override
                public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {

                }

                @Override
                public void onLoadFailed(MBridgeIds mBridgeIds, String s, int ec) {
                    Log.e("ADallianceLog", "mtg onLoadFailed " + s + " " + ec);

                    // Read by other instances' parallel strategy: once it is set, a later
                    // successful load shows at once instead of caching, until a successful show
                    // resets it.
                    AdGlobalState.loadFailed = true;

                    if (tracker != null && !slotInfo.loaded) {
                        tracker.onCancel();
                    }

                    // While the slot is loaded, a single failure does not cancel; the tracker is
                    // cancelled only when loadFailCount reaches loadFailLimit, for example on the
                    // third failure when the limit is 3.
                    if (slotInfo.loaded) {
                        AdGlobalState.loadFailCount = AdGlobalState.loadFailCount + 1;
                        if (AdGlobalState.loadFailCount >= AdGlobalState.loadFailLimit && splashAd.tracker != null) {
                            splashAd.tracker.onCancel();
                        }
                    }
                    long installTime = System.currentTimeMillis();
                    long price = installTime - startTime;
                    // The error code ec goes into the error field and status 2 into the slot where
                    // successful loads send 0.
                    AdReporter.getInstance().reportRequest(1, unitId, ext, sdkType,
                            String.valueOf(installTime), String.valueOf(price), String.valueOf(ec), adData, adConfig, 2, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
                }

                @Override
                public void onLoadSuccessed(MBridgeIds mBridgeIds, int i) {
                    Log.e("ADallianceLog", "mtg onLoadSuccessed "+i);

                    long installTime = System.currentTimeMillis();
                    long price = installTime - startTime;
                    AdReporter.getInstance().reportRequest(1, unitId, ext, sdkType,
                            String.valueOf(installTime), String.valueOf(price), "", adData, adConfig, 0, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
                    AdReporter.getInstance().reportFill(1, unitId, ext, sdkType,
                            String.valueOf(installTime), String.valueOf(price), "", adData, adConfig, 0, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);

                    // The static handler can already be null if a dismissal ran in between; then
                    // nothing is shown or completed.
                    if (splashHandler != null) {
                        listenerHolder = new SplashAdPlaceholder();
                        onAllAdLoad(listenerHolder);
                        if (tracker != null && !slotInfo.loaded) {
                            // Tracker path: with a token, the ad must be ready for that token or
                            // the tracker is cancelled and the method returns before markRequest
                            // and the ready check.
                            if (!tokenCopy.isEmpty()) {

                                if (splashHandler.isReady(tokenCopy)) {
                                    Log.e("ADallianceLog", "mtg token bidding 展示广告");
                                    splashHandler.show(container7, tokenCopy);
                                    AdReporter.getInstance().reportEvent(7, 0, 0,
                                            unitId, ext, String.valueOf(System.currentTimeMillis()), sdkType, "",
                                            adData, adConfig, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
                                } else {
                                    Log.e("ADallianceLog", "mtg token bidding not ready");
                                    if (tracker != null && !slotInfo.loaded) {
                                        tracker.onCancel();
                                        return;
                                    }
                                }
                            } else if (splashHandler.isReady()) {
                                splashHandler.show(container7);
                                AdReporter.getInstance().reportEvent(7, 0, 0,
                                        unitId, ext, String.valueOf(System.currentTimeMillis()), sdkType, "",
                                        adData, adConfig, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
                            }
                        } else if (!tokenCopy.isEmpty()) {
                            // Without a waiting tracker, a token-loaded ad is shown only if no
                            // other splash is showing; otherwise it is neither shown nor cached.
                            if (splashHandler.isReady(tokenCopy) && !AdGlobalState.splashShowing) {
                                AdGlobalState.splashShowing = true;
                                AdGlobalState.cachedSplashHandler = splashHandler;
                                AdGlobalState.cachedUnitId = unitId;
                                showCachedSplash(unitId, container7, ext, sdkType, adData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示mtg广告");
                            }
                        } else if (!AdGlobalState.splashShowing) {
                            // The flag and cache entry are set before the choice below, so
                            // parallel loads see a splash as taken even when this one ends up
                            // cached.
                            AdGlobalState.splashShowing = true;
                            AdGlobalState.cachedSplashHandler = splashHandler;
                            AdGlobalState.cachedUnitId = unitId;
                            // show at once unless the price is at or below the parallel price and no other load has failed; then cache
                            if ((MintegralSplashAd.bidPrice > 0 || AdGlobalState.loadFailed) && MintegralSplashAd.bidPrice != 1) {
                                // Shows when bidPrice is at least 0.5 and above parallelPrice.
                                // For example, bidPrice 3.0 against parallelPrice 2.0 shows.
                                // bidPrice 2.0 or 3.0 against 3.0, or bidPrice 0.3, falls through
                                // and caches unless a load has failed.
                                if (MintegralSplashAd.bidPrice >= 0.5 && MintegralSplashAd.bidPrice > AdGlobalState.parallelPrice) {
                                    // Reached when bidPrice is at least 0.5, above parallelPrice,
                                    // and not exactly 1.
                                    showCachedSplash(unitId, container7, ext, sdkType, adData, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示mtg广告");
                                } else if (AdGlobalState.loadFailed) {
                                    // A failure in another load lets a low or lower-priced bid
                                    // show, for example bidPrice 0.3 after a failed load.
                                    showCachedSplash(unitId, container7, ext, sdkType, adData, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示mtg广告");
                                } else {
                                    // Price too low and no failure so far: the ad is kept for
                                    // later instead of being shown.
                                    cacheSplash();
                                }
                            } else {
                                // Reached when bidPrice is exactly 1, or when it is 0 or below and
                                // no load has failed; for example bidPrice 1 against parallelPrice
                                // 5 still shows here.
                                showCachedSplash(unitId, container7, ext, sdkType, adData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示mtg广告");
                            }
                        } else {
                            // Another splash is already showing, so this one goes to the cache.
                            cacheSplash();
                        }
                        String crequestid = adData.getCrequestid();
                        long price2 = System.currentTimeMillis();
                        // Runs for every successful load except the token-not-ready tracker case,
                        // which returned earlier.
                        AdUtils.markRequest(crequestid);
                        if (adConfig != null) {
                            // The first successful load marks the config ready and goes on to
                            // completion; a later load with the slot not yet loaded returns here,
                            // so onComplete runs once per config in that mode.
                            if (!adConfig.isReady() || slotInfo.loaded) {
                                adConfig.setReady(true);
                            } else {
                                return;
                            }
                        }
                        long admobloadtime = System.currentTimeMillis();

                        if (tracker != null && !slotInfo.loaded) {
                            // Completion is signalled after the shared request state is updated
                            // above.
                            splashAd.tracker.onComplete();
                        }
                    }


                }
            });



            splashHandler.setSplashShowListener(new MBSplashShowListener() {
                @Override
                public void onAdClicked(MBridgeIds mBridgeIds) {
                    AdReporter.getInstance().reportEvent(8, 1, 0,
                            unitId, ext, String.valueOf(System.currentTimeMillis()), sdkType, "",
                            adData, adConfig, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
                    // Clearing the cache entry here means a clicked ad is not shown again from the
                    // cache.
                    if (AdGlobalState.cachedSplashHandler != null) {
                        AdGlobalState.cachedSplashHandler = null;
                        AdGlobalState.splashShowing = false;
                    }

                    AdGlobalState.splashShowing = false;
                    Log.e("ADallianceLog", "onAdClicked");
                      reportCaMonitor(AdPlatform.CLICK, unitId);



                    if (listenerHolder != null && listenerHolder.getListener() != null) {
                        listenerHolder.getListener().onAdClick();
                    }
                }

                @Override
                public void onDismiss(MBridgeIds mBridgeIds, int i) {
                    // Sends the (7,1,0) event if onShowSuccessed did not already send it.
                    if (!reported) {
                        reported = true;
                        AdReporter.getInstance().reportEvent(7, 1, 0,
                                unitId, ext, String.valueOf(System.currentTimeMillis()), sdkType, "",
                                adData, adConfig, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
                    }

                    Log.e("ADallianceLog", "onDismiss" + mBridgeIds + " " + i);

                    if (AdGlobalState.cachedSplashHandler != null) {
                        AdGlobalState.cachedSplashHandler = null;
                        AdGlobalState.splashShowing = false;
                    }
                    if (splashHandler != null) {
                        // Later token-based shows need a new loadSplash, because both show methods
                        // use this static handler when a token is present.
                        splashHandler = null;
                    }
                    AdGlobalState.splashShowing = false;

                    if (listenerHolder != null && listenerHolder.getListener() != null) {
                        // Dismissal is passed to the listener as time-over.
                        listenerHolder.getListener().onAdTimeOver();
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 1,
                            unitId, ext, String.valueOf(System.currentTimeMillis()), sdkType, "",
                            adData, adConfig, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
                }

                @Override
                public void onShowFailed(MBridgeIds mBridgeIds, String s) {


                    if (AdGlobalState.cachedSplashHandler != null) {
                        AdGlobalState.cachedSplashHandler = null;
                        AdGlobalState.splashShowing = false;
                    }

                    AdGlobalState.splashShowing = false;
                    Log.e("ADallianceLog", "onShowFailed " + s);

                    if (tracker != null && !slotInfo.loaded) {
                        tracker.onCancel();
                    }

                    // adConfig must be set here, because its requestId is read without a null
                    // check.
                    String requestId = adConfig.requestId;

                    if (slotInfo.loaded) {
                        String currentRequestId = AdGlobalState.requestId;
                    }

                    // Subtype 3 with code 2 is the show-failure event; the listener is then given
                    // error -1.
                    AdReporter.getInstance().reportEvent(7, 3, 2,
                            unitId, sdkType, String.valueOf(System.currentTimeMillis()), sdkType, "",
                            adData, adConfig, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);

                    if (listenerHolder != null && listenerHolder.getListener() != null) {
                        listenerHolder.getListener().onAdError(-1);
                    }
                }

                @Override
                public void onShowSuccessed(MBridgeIds mBridgeIds) {
                    if (!reported) {
                        reported = true;
                        AdReporter.getInstance().reportEvent(7, 1, 0,
                                unitId, ext, String.valueOf(System.currentTimeMillis()), sdkType, "",
                                adData, adConfig, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
                    }

                    // A successful show ends the failure mode for parallel loads and uses up the
                    // bid token, so the next loadSplash preloads without a token.
                    AdGlobalState.loadFailed = false;
                    AdGlobalState.bidToken = "";
                    AdGlobalState.splashShown = true;

                    if (listenerHolder != null && listenerHolder.getListener() != null) {
                        listenerHolder.getListener().onAdShow();
                    }

                    AdGlobalState.recordShow(placementKey, "Mintegral", unitId, MintegralSplashAd.posId);

                    // Reports the bid price only once: the text is cleared after reporting, and
                    // "-1" or 0 is skipped.
                    if (!AdGlobalState.bidPriceText.isEmpty()) {
                        if (Float.parseFloat(AdGlobalState.bidPriceText) > 0) {

                            AdReporter.getInstance().reportPrice(7, 5, 0,
                                    unitId, ext, String.valueOf(System.currentTimeMillis()), sdkType, "",
                                    adData, adConfig, placementKey, placementKey, mediaId, posId, AdGlobalState.bidPriceText,
                                    slotInfo, "1");

                            AdGlobalState.bidPriceText="";
                        }
                    }
                }

                @Override
                public void onAdTick(MBridgeIds mBridgeIds, long l) {

                }

                @Override
                public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

                }
            });
            // Only the plain path resets startTime and sends the request report; a token load
            // keeps the previous startTime for its elapsed-time reports.
            if (tokenCopy.isEmpty()) {
                startTime = System.currentTimeMillis();
                AdReporter.getInstance().reportRequest(0, unitId, ext, sdkType,
                        String.valueOf(startTime), "", "", adData, adConfig, 0, placementKey, placementKey, mediaId, posId, slotInfo, "1", sceneId);
                splashHandler.preLoad();
            } else {
                splashHandler.preLoadByToken(tokenCopy);

                try {


                    // Exceptions from the bid-state notice are printed so that they cannot undo
                    // the preload already started.
                    AdGlobalState.notifyBidState(1, 2);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Catches setup failures such as a unitId without an underscore; a waiting tracker is
            // cancelled so the caller does not wait for a load that never started.
            if (tracker != null && !slotInfo.loaded) {
                tracker.onCancel();
            }
        }


    }
}
