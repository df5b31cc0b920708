/*
 * Runs MBridge bidding rewarded-video ads and reports each step of their lifecycle through
 * AdReporter. startBidding requests a bid, then stores the returned token and price in
 * AdGlobalState. A later constructor call uses that token to load a video through one of two
 * paths. When AdGlobalState.preferBid is set, the video is shown as soon as it loads; otherwise
 * the loaded handler is kept so that showBiddedAd can play it later. Most state is held in static
 * fields (the handler, ids, request status and listener), so the SDK callbacks and showBiddedAd
 * always work with the values from the most recent constructor call. The order is startBidding
 * first, then the constructor, then showBiddedAd.
 */
package com.seldenix.ssp.ad.reward;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.Sdkinfo;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.reward.AdEventListener;
import com.seldenix.ssp.ad.api.reward.RewardListener;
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
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.videocommon.download.NetStateOnReceive;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * MBridge-backed reward video whose constructor starts the load right away; results are delivered
 * through the inherited tracker, onAllAdLoad and the listeners.
 */
public class BidRewardVideoAd extends BaseRewardVideoAd{
    /**
     * Set from the constructor's s2sSlotId and passed as both placement arguments of every report
     * call.
     */
    public static String placementId;
    public static String adSpaceId;
    public static String adTypeCode;
    public static String channelId;
    /**
     * The latest bid response from startBidding; it is set on success and cleared to null on
     * failure.
     */
    public static BidResponsed bidResponse;
    private NetStateOnReceive netStateReceiver;
    private static RewardListener rewardAdListener;
    /**
     * Request status shared by every load. The first successful load marks it ready, and later
     * loads see the ready flag and only record a cache hit.
     */
    private static AdStatus adRequestState;
    private static SAAllianceAdData adData24;
    /**
     * The one handler used by both load paths and by showBiddedAd. Each constructor call replaces
     * it, and a failed legacy load sets it to null.
     */
    private static MBBidRewardVideoHandler rewardVideoHandler;
    /**
     * Equal to the constructor's slotId, which must have the form first_second; the two parts
     * become the handler's two ids.
     */
    private static String bidUnitId;
    private static AdMacros adConfig;
    /**
     * Computed in startBidding from the bid price and reported when an ad shows. Only the legacy
     * onAdShow resets it to 0.
     */
    static double bidPriceCny;

    /**
     * Created anew on every successful load and handed to onAllAdLoad. Lifecycle events are
     * forwarded to its bid listener whenever one is attached.
     */
    RewardCallbackFallback callbackHolder;

    /**
     * Copies its arguments into the static fields so that callbacks and showBiddedAd can reach
     * them, then starts one of the two load paths.
     */
    public BidRewardVideoAd(WeakReference<Activity> activityWeakReference,
                             String slotId, String s2sSlotId, String codeId, String spaceId,
                             AdMacros adConfig, SAAllianceAdData data, AdStatus adStatus,
                             AdEventListener adEventListener, Listener listener,
                             String channelType) {
        super(activityWeakReference, slotId, s2sSlotId, codeId, spaceId, AdPlatform.MINTEGRAL,
              adConfig, data, adStatus, adEventListener, listener, channelType, null);
        bidUnitId = slotId;
        placementId = s2sSlotId;
        adSpaceId = codeId;
        channelId = spaceId;
        adRequestState = adStatus;
        adData24 = data;
        // Fixed type code sent with every report from this class.
        adTypeCode = "10006";
        thirdPosId = AdUtils.getAppSessionId();
        BidRewardVideoAd.adConfig = adConfig;
        this.adConfig = adConfig;
        // When preferBid is false, the legacy path loads the video and keeps it for showBiddedAd.
        // When preferBid is true, the video is loaded and shown immediately.
        if (!AdGlobalState.preferBid) {
            // No legacy load starts when a video is already marked loaded and the cache counter is
            // negative.
            if (AdGlobalState.videoLoaded && AdGlobalState.videoCount < 0) return;
            loadLegacyVideo(adConfig);
        } else {
            loadAfterCheck(adConfig);
        }
    }


    /**
     * A null config stops the load before any SDK call: the tracker is cancelled and nothing is
     * reported.
     */
    private void loadLegacyVideo(AdMacros adMacros) {
        if (adMacros == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            Log.e("ADallianceLog", "mtg广告 参数都空的");
            return;
        }
        loadRewardVideo();
    }

    /**
     * Builds a handler from slotId, attaches the listener, enables reward plus, then loads with
     * the stored bid token. The listener counts and caches the loaded video instead of showing it.
     */
    private void loadRewardVideo() {
        try {
            if (netStateReceiver == null) {
                netStateReceiver = new NetStateOnReceive();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            }
            // For example, slotId "123_456" gives a handler built from "123" and "456". A slotId
            // with no underscore throws here, and the catch below absorbs the exception.
            final String[] split = slotId.split("_");
            rewardVideoHandler = new MBBidRewardVideoHandler(split[0], split[1]);
            rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                @Override
                public void onLoadSuccess(MBridgeIds ids) {
                    String message = "onLoadSuccess: " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId();
                    Log.e("ADallianceLog", message);
                }

                @Override
                public void onVideoLoadSuccess(MBridgeIds ids) {
                    String message = "onVideoLoadSuccess: " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId();
                    Log.e("ADallianceLog", message);
                    // startTime is an inherited field, so reqTime is the time from the request
                    // start to this callback.
                    long reportTime = System.currentTimeMillis();
                    long reqTime = reportTime - startTime;
                    // Marks one more video as available. onAdShow decrements this count and clears
                    // the loaded flag once the count reaches zero.
                    AdGlobalState.videoLoaded = true;
                    AdGlobalState.videoCount++;
                    // Two load-success reports are sent, the first under bidUnitId and the second
                    // under slotId, with different leading codes.
                    AdReporter.getInstance().reportLoadResult(1, bidUnitId, sdkType, thirdPosId, String.valueOf(reportTime), String.valueOf(reqTime), "", adData24, adRequestState, 0, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                    AdReporter.getInstance().reportLoadResult(2, slotId, sdkType, thirdPosId, String.valueOf(reportTime), String.valueOf(reqTime), "", adData24, adRequestState, 0, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                    // Only a handler that reports a ready bid is published as the shared cached
                    // handler. When that happens, GdtRewardVideoAd2's expired cache is cleared.
                    if (rewardVideoHandler.isBidReady()) {
                        AdGlobalState.cachedBidRewardHandler = rewardVideoHandler;
                        GdtRewardVideoAd2.clearExpiredCache();
                    }
                    // A new fallback is passed to onAllAdLoad so that the caller can attach a bid
                    // listener before any show events arrive.
                    callbackHolder = new RewardCallbackFallback();
                    onAllAdLoad(callbackHolder);
                    String uuid = adData24.getCrequestid();
                    long reportTime2 = System.currentTimeMillis();
                    // Measures from the time parsed out of the request id rather than from
                    // startTime. If the parsed value is 1000 and the current time is 1500,
                    // reqTime2 is 500.
                    long reqTime2 = reportTime2 - AdUtils.parseTimeMillis(uuid);
                    // With a null status, the ready check is skipped and the tracker is always
                    // completed.
                    if (adRequestState != null) {
                        // already marked ready: only record the cache hit
                        if (adRequestState.isReady()) {
                            if (tracker != null) {
                                AdReporter.getInstance().reportCacheHit(3, slotId, sdkType, thirdPosId, String.valueOf(reportTime2), String.valueOf(reqTime2), "", adData24);
                            }
                            return;
                        }
                        // Setting ready here means a second successful load for the same status
                        // reaches the cache-hit branch and returns without completing the tracker
                        // again.
                        adRequestState.setReady(true);
                    }
                    if (tracker != null) {
                        tracker.onComplete();
                    }
                }

                @Override
                public void onShowFail(MBridgeIds ids, String message) {
                    String msg = "onShowFail: " + message + " " + ids.toString();
                    Log.e("ADallianceLog", msg);
                    // Clearing adShowing lets a later show go ahead. The failure reaches only the
                    // fallback listener, not rewardAdListener.
                    AdGlobalState.adShowing = false;
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onVideoError();
                    }
                    long reportTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportRewardEvent(7, 3, 2, slotId, sdkType, String.valueOf(reportTime), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                }

                @Override
                public void onAdShow(MBridgeIds ids) {
                    String message = "mrg onAdShow: bidding " + ids.toString();
                    Log.e("ADallianceLog", message);
                    try {
                        // The call is wrapped so that an exception in the show-state update does
                        // not stop the reporting and listener calls below.
                        AdGlobalState.updateShowState(2, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 消耗缓存数量
                    if (AdGlobalState.videoCount > 0) {
                        AdGlobalState.videoCount--;
                    }
                    // For example, a count of 1 drops to 0 and the loaded flag is cleared. A count
                    // of 0 is not decremented, so this path never makes the count negative.
                    if (AdGlobalState.videoCount <= 0) {
                        AdGlobalState.videoLoaded = false;
                    }

                    // The shown handler can no longer be played, so the shared cache reference is
                    // dropped.
                    AdGlobalState.cachedBidRewardHandler = null;
                    reportPaMonitor(AdPlatform.MINTEGRAL_ID, slotId);

                    AdGlobalState.lastShowType = 1;
                    AdGlobalState.reportPlatformShow(placementId, "mtg", slotId, adSpaceId);
                    reportAdEvent(1, "");
                    AdReporter.getInstance().reportRewardEvent(7, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", "0");
                    AdReporter.getInstance().reportRewardEvent(7, 7, 0, bidUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", "0");

                    // Preferences are committed before the price check below runs.
                    GamePrefs.getInstance().commit();
                    // bidPriceStr is set by startBidding. The failure value "-1" parses to a
                    // negative number, so no price is reported. A positive value reports
                    // bidPriceCny once, after which both are cleared so the next show does not
                    // report the same price again.
                    if (!AdGlobalState.bidPriceStr.isEmpty()) {
                        float bidPrice = Float.parseFloat(AdGlobalState.bidPriceStr);
                        if (bidPrice > 0) {
                            AdReporter.getInstance().reportBidPrice(7, 5, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, String.valueOf(bidPriceCny), adConfig, "6");
                            AdGlobalState.bidPriceStr = "";
                            bidPriceCny = 0;
                        }
                    }
                    // The show event is forwarded to the fallback bid listener and to the static
                    // listener set by showBiddedAd, if either is present.
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onAdShow();
                    }
                    if (rewardAdListener != null) {
                        rewardAdListener.onAdShow();
                    }
                }

                @Override
                public void onVideoAdClicked(MBridgeIds ids) {
                    String message = "onVideoAdClicked : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId();
                    Log.e("ADallianceLog", message);
                    // Clicks are recorded in the click monitor before the event is forwarded to
                    // both listeners.
                    reportCaMonitor(AdPlatform.MINTEGRAL_ID, slotId);
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onAdClick();
                    }
                    if (rewardAdListener != null) {
                        rewardAdListener.onAdClick();
                    }
                    long reportTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportRewardEvent(8, 1, 0, slotId, sdkType, String.valueOf(reportTime), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                }

                @Override
                public void onVideoComplete(MBridgeIds ids) {
                    String message = "onVideoComplete : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId();
                    Log.e("ADallianceLog", message);
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onVideoComplete();
                    }
                    if (rewardAdListener != null) {
                        rewardAdListener.onVideoComplete();
                    }
                    // On this path, video completion also clears adShowing, not only a close or a
                    // show failure.
                    AdGlobalState.adShowing = false;
                }

                @Override
                public void onEndcardShow(MBridgeIds ids) {
                    String message = "onEndcardShow : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId();
                    Log.e("ADallianceLog", message);
                    long reportTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportRewardEvent(8, 2, 0, slotId, sdkType, String.valueOf(reportTime), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                }

                @Override
                public void onVideoLoadFail(MBridgeIds ids, String message) {
                    String msg = "bidding onVideoLoadFail: " + message + " " + ids.toString();
                    Log.e("ADallianceLog", msg);
                    // After a failed load, both the shared cache and the static handler are
                    // cleared, so showBiddedAd needs a new successful load before it can play
                    // anything.
                    AdGlobalState.cachedBidRewardHandler = null;
                    rewardVideoHandler = null;
                    if (tracker != null) {
                        tracker.onCancel();
                    }
                    long reportTime = System.currentTimeMillis();
                    long reqTime = reportTime - startTime;
                    AdReporter.getInstance().reportLoadResult(1, slotId, sdkType, thirdPosId, String.valueOf(reportTime), String.valueOf(reqTime), message, adData24, adRequestState, 2, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                }

                @Override
                public void onAdClose(MBridgeIds ids, RewardInfo info) {
                    String msg = "onAdClose: " + ids.toString() + info.toString();
                    Log.e("ADallianceLog", msg);
                    // A fully watched ad sends onRewardVerify to both listeners. Otherwise only
                    // the fallback gets onAdClose. rewardAdListener gets onAdClose in both cases,
                    // after any reward event.
                    if (info.isCompleteView()) {
                        if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                            callbackHolder.getBidListener().onRewardVerify();
                        }
                        if (rewardAdListener != null) {
                            rewardAdListener.onRewardVerify();
                        }
                    } else {
                        if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                            callbackHolder.getBidListener().onAdClose();
                        }
                    }

                    if (rewardAdListener != null) {
                        rewardAdListener.onAdClose();
                    }
                    AdGlobalState.adShowing = false;
                    long reportTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportRewardEvent(8, 1, 2, slotId, sdkType, String.valueOf(reportTime), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);

                }
            });
            // Reward plus is switched on before the load call below.
            rewardVideoHandler.setRewardPlus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token is consumed as soon as the load is requested and then cleared, so no other
        // instance can load with the same bid.
        rewardVideoHandler.loadFromBid(AdGlobalState.bidToken);
        AdGlobalState.bidToken = "";
    }


    /**
     * Same null-config guard as the legacy path, but it leads to the path that shows the video
     * immediately.
     */
    private void loadAfterCheck(AdMacros adMacros) {
        if (adMacros == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            Log.e("ADallianceLog", "mtg广告 参数都空的");
            return;
        }
        loadBiddedVideo();
    }


    /**
     * Builds the handler in the same way as loadRewardVideo, but its listener shows the video as
     * soon as it loads. It does not touch videoCount or the cached handler.
     */
    private void loadBiddedVideo() {
        try {
            if (netStateReceiver == null) {
                netStateReceiver = new NetStateOnReceive();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            }
            final String[] split = slotId.split("_");
            rewardVideoHandler = new MBBidRewardVideoHandler(split[0], split[1]);
            rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                @Override
                public void onLoadSuccess(MBridgeIds ids) {
                    String message = "onLoadSuccess: " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId();
                    Log.e("ADallianceLog", message);
                }

                @Override
                public void onVideoLoadSuccess(MBridgeIds ids) {
                    String message = "onVideoLoadSuccess: " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId();
                    Log.e("ADallianceLog", message);
                    // The fallback is created before the show request, so show callbacks that
                    // follow can reach its bid listener.
                    callbackHolder = new RewardCallbackFallback();
                    onAllAdLoad(callbackHolder);
                    long reportTime = System.currentTimeMillis();
                    long reqTime = reportTime - startTime;
                    AdReporter.getInstance().reportLoadResult(1, slotId, sdkType, thirdPosId, String.valueOf(reportTime), String.valueOf(reqTime), "", adData24, adRequestState, 0, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                    // Both time arguments of this show-start report are the load's startTime.
                    AdReporter.getInstance().reportShowStart(1, slotId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData24, adRequestState, 0, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                    // adShowing guards against two shows at once. It is set before showFromBid so
                    // an overlapping load won't also show. onShowFail and onAdClose on this path
                    // clear it.
                    if (rewardVideoHandler.isBidReady() && !AdGlobalState.adShowing) {
                        AdGlobalState.adShowing = true;
                        // Shows using the first part of slotId from the split made in the
                        // enclosing method, then records the show request under bidUnitId.
                        rewardVideoHandler.showFromBid(split[0]);
                        AdReporter.getInstance().reportRewardEvent(7, 0, 0, bidUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", "0");
                    }
                    String uuid = adData24.getCrequestid();
                    long reportTime2 = System.currentTimeMillis();
                    long reqTime2 = reportTime2 - AdUtils.parseTimeMillis(uuid);
                    // The show has already been requested by this point, so returning in the
                    // cache-hit branch skips only the tracker completion.
                    if (adRequestState != null) {
                        // already marked ready: only record the cache hit
                        if (adRequestState.isReady()) {
                            if (tracker != null) {
                                AdReporter.getInstance().reportCacheHit(3, slotId, sdkType, thirdPosId, String.valueOf(reportTime2), String.valueOf(reqTime2), "", adData24);
                            }
                            return;
                        }
                        adRequestState.setReady(true);
                    }
                    if (tracker != null) {
                        tracker.onComplete();
                    }
                }

                @Override
                public void onShowFail(MBridgeIds ids, String message) {
                    String msg = "onShowFail: " + message + " " + ids.toString();
                    Log.e("ADallianceLog", msg);
                    // Clears the show guard set before showFromBid, so a later load can show
                    // again.
                    AdGlobalState.adShowing = false;
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onVideoError();
                    }
                    long reportTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportRewardEvent(7, 3, 2, slotId, sdkType, String.valueOf(reportTime), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                }

                @Override
                public void onAdShow(MBridgeIds ids) {
                    String message = "mrg onAdShow: bidding " + ids.toString();
                    Log.e("ADallianceLog", message);
                    try {
                        AdGlobalState.updateShowState(2, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reportPaMonitor(AdPlatform.MINTEGRAL_ID, slotId);
                    // Clearing preferBid makes the next constructor call take the legacy path. The
                    // shared cached handler is dropped because this handler has now been shown.
                    AdGlobalState.preferBid = false;
                    AdGlobalState.cachedBidRewardHandler = null;
                    AdGlobalState.lastShowType = 1;
                    AdGlobalState.reportPlatformShow(placementId, "mtg", slotId, adSpaceId);
                    reportAdEvent(1, "");
                    AdReporter.getInstance().reportRewardEvent(7, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", "0");
                    GamePrefs.getInstance().commit();
                    // Only bidPriceStr is cleared after the report. bidPriceCny keeps its value
                    // until the next startBidding overwrites it.
                    if (!AdGlobalState.bidPriceStr.isEmpty()) {
                        float bidPrice = Float.parseFloat(AdGlobalState.bidPriceStr);
                        if (bidPrice > 0) {
                            AdReporter.getInstance().reportBidPrice(7, 5, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, String.valueOf(bidPriceCny), adConfig, "6");
                            AdGlobalState.bidPriceStr = "";
                        }
                    }
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onAdShow();
                    }
                    if (rewardAdListener != null) {
                        rewardAdListener.onAdShow();
                    }

                }

                @Override
                public void onVideoAdClicked(MBridgeIds ids) {
                    String message = "onVideoAdClicked : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId();
                    Log.e("ADallianceLog", message);
                    // On this path, clicks are forwarded only to the fallback bid listener, not to
                    // rewardAdListener.
                    reportCaMonitor(AdPlatform.MINTEGRAL_ID, slotId);
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onAdClick();
                    }
                    long reportTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportRewardEvent(8, 1, 0, slotId, sdkType, String.valueOf(reportTime), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                }

                @Override
                public void onVideoComplete(MBridgeIds ids) {
                    String message = "onVideoComplete : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId();
                    Log.e("ADallianceLog", message);
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onVideoComplete();
                    }
                    if (rewardAdListener != null) {
                        rewardAdListener.onVideoComplete();
                    }
                }

                @Override
                public void onEndcardShow(MBridgeIds ids) {
                    String message = "onEndcardShow : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId();
                    Log.e("ADallianceLog", message);
                    long reportTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportRewardEvent(8, 2, 0, slotId, sdkType, String.valueOf(reportTime), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                }

                // Unlike the legacy path, a failed load here leaves the static handler and the
                // cached handler as they are.
                @Override
                public void onVideoLoadFail(MBridgeIds ids, String message) {
                    String msg = "bidding onVideoLoadFail: " + message + " " + ids.toString();
                    Log.e("ADallianceLog", msg);
                    if (tracker != null) {
                        tracker.onCancel();
                    }
                    long reportTime = System.currentTimeMillis();
                    long reqTime = reportTime - startTime;
                    AdReporter.getInstance().reportLoadResult(1, slotId, sdkType, thirdPosId, String.valueOf(reportTime), String.valueOf(reqTime), message, adData24, adRequestState, 2, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);
                }

                @Override
                public void onAdClose(MBridgeIds ids, RewardInfo info) {
                    String msg = "onAdClose: " + ids.toString() + info.toString();
                    Log.e("ADallianceLog", msg);
                    // The reward and close routing is the same as on the legacy path: a full view
                    // sends onRewardVerify, and rewardAdListener always gets onAdClose at the end.
                    if (info.isCompleteView()) {
                        if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                            callbackHolder.getBidListener().onRewardVerify();
                        }
                        if (rewardAdListener != null) {
                            rewardAdListener.onRewardVerify();
                        }
                    } else {
                        if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                            callbackHolder.getBidListener().onAdClose();
                        }
                    }

                    if (rewardAdListener != null) {
                        rewardAdListener.onAdClose();
                    }
                    AdGlobalState.adShowing = false;
                    long reportTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportRewardEvent(8, 1, 2, slotId, sdkType, String.valueOf(reportTime), thirdPosId, "", adData24, adRequestState, placementId, placementId, adTypeCode, adSpaceId, adConfig, "6", channelId);

                }
            });
            rewardVideoHandler.setRewardPlus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads with the stored bid token and clears it, just as the legacy path does.
        rewardVideoHandler.loadFromBid(AdGlobalState.bidToken);
        AdGlobalState.bidToken = "";
    }

    /**
     * Sends a bid request for the two parts of slotId and returns without waiting. The result
     * arrives later through the listener, which stores the token and price in AdGlobalState for
     * the next constructor call.
     */
    public static void startBidding(final String slotId, final Sdkinfo sdkData, AdStatus adStatus, AdMacros adConfig, SAAllianceAdData adData, final String channelId) {
        String[] abc = slotId.split("_");
        long startTime = System.currentTimeMillis();
        try {


            // The start of the bid is reported with code 0 before the request parameters are
            // built.
            AdReporter.getInstance().reportLoadResult(0, slotId, sdkData.getSdkid(), AdUtils.getAppSessionId(), String.valueOf(startTime), "", "", adData, adStatus, 0, sdkData.getOriginid(), sdkData.getOriginid(), sdkData.platformId, channelId, adConfig, "6", sdkData.getSortPrice());
            SplashBidRequestParams bidRequestParams = new SplashBidRequestParams(abc[0], abc[1], true, 2, 30, 30);
            BidManager bidManager = new BidManager(bidRequestParams);
            bidManager.setBidListener(new BidListennning() {
                @Override
                public void onSuccessed(BidResponsed bidResponsed) {
                    // Kept so that the latest successful response can be read from outside this
                    // method.
                    bidResponse = bidResponsed;
                    String msg = "mtg_reward_竞价成功获得广告价格美元：" + bidResponsed.getPrice();
                    Log.e("ADallianceLog", msg);
                    String bidPrice = bidResponsed.getPrice();
                    // The SDK returns the price as a string, and it is multiplied by 6.8. For
                    // example, "2" gives 13.6. A price that cannot be parsed throws out of this
                    // callback before the token is stored.
                    bidPriceCny = 6.8 * Double.parseDouble(bidPrice);
                    // This token is what the next constructor call passes to loadFromBid.
                    AdGlobalState.bidToken = bidResponsed.getBidToken();
                    String msg2 = "mtg_reward_竞价成功获得广告价格：" + bidPriceCny + " token=" + AdGlobalState.bidToken;
                    Log.e("ADallianceLog", msg2);

                    try {
                        // Every bid result increments bidCount, whether it is a success, a failure
                        // or an exception. When the count reaches bidLimit, handleFailure(6) is
                        // called on the current object. For example, with a limit of 3 the third
                        // result triggers it. Exceptions here are swallowed, so the report below
                        // still runs.
                        AdGlobalState.bidPriceStr = bidPriceCny + "";
                        AdGlobalState.bidCount++;
                        if (AdGlobalState.bidCount >= AdGlobalState.bidLimit) {
                            AdGlobalState.current.handleFailure(6);
                        }
                    } catch (Exception ignored) {
                    }

                    long reportTime = System.currentTimeMillis();
                    String adidAndPrice = "mtg广告 sdk_adid___ " + " price " + bidPrice + " ----- 4 3 0 上报";
                    Log.e("ADallianceBidLog", adidAndPrice);
                    // A success is reported with status 0 and the computed price as a string.
                    AdReporter.getInstance().reportBidResult(3, slotId, sdkData.getSdkid(), AdUtils.getAppSessionId(), String.valueOf(reportTime), String.valueOf(reportTime), "", 0, sdkData.getOriginid(), sdkData.platformId, sdkData.groupId, "" + bidPriceCny, "6");
                }

                @Override
                public void onFailed(String failCode) {
                    // After a failure, the response is cleared and bidPriceStr is set to "-1", so
                    // no price is reported when an ad shows.
                    bidResponse = null;
                    String msg = "mtg 竞价失败：" + failCode;
                    Log.e("ADallianceLog", msg);
                    GamePrefs.getInstance().commit();

                    try {
                        AdGlobalState.bidPriceStr = "-1";
                        AdGlobalState.bidCount++;
                        if (AdGlobalState.bidCount >= AdGlobalState.bidLimit) {
                            AdGlobalState.current.handleFailure(6);
                        }
                    } catch (Exception ignored) {
                    }
                    long reportTime = System.currentTimeMillis();
                    String adidAndPrice = "mtg广告 sdk_adid___  price  ----- 4 3 0 上报";
                    Log.e("ADallianceBidLog", adidAndPrice);
                    // A failure is reported with status 1 and an empty price.
                    AdReporter.getInstance().reportBidResult(3, slotId, sdkData.getSdkid(), AdUtils.getAppSessionId(), String.valueOf(reportTime), String.valueOf(reportTime), "", 1, sdkData.getOriginid(), sdkData.platformId, sdkData.groupId, "", "6");

                }
            });
            // The bid runs without blocking. The report below, with code 2, only records that the
            // request was sent.
            bidManager.bid();
            AdReporter.getInstance().reportBidResult(2, slotId, sdkData.getSdkid(), AdUtils.getAppSessionId(), String.valueOf(startTime), String.valueOf(startTime), "", 0, sdkData.getOriginid(), sdkData.platformId, sdkData.groupId, "", "6");

        } catch (Exception e) {
            // If building or sending the request throws, the same counting and limit check run as
            // for a failed bid, but no bid result is reported.
            AdGlobalState.bidPriceStr = "-1";
            AdGlobalState.bidCount++;
            if (AdGlobalState.bidCount >= AdGlobalState.bidLimit) {
                AdGlobalState.current.handleFailure(6);
            }
        }
    }


    /**
     * Plays the handler loaded by the legacy path and stores mAdListener so that that handler's
     * callbacks forward to it. This requires a constructor call and a successful load beforehand;
     * nothing is returned, and the outcome arrives through the listener callbacks.
     */
    public static void showBiddedAd(String sdkId, String sessionId, SAAllianceAdData adData, final RewardListener mAdListener) {
        // Gives the ad data a new 32-character request id, made from a random UUID with its dashes
        // removed.
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        // Clearing preferBid makes the next constructor call load through the legacy path again.
        AdGlobalState.preferBid = false;
        rewardAdListener = mAdListener;
        // bidUnitId is split in the same way as in the constructor's load, so the first part
        // matches the id the handler was built with.
        String[] abc = bidUnitId.split("_");
        long startTime = System.currentTimeMillis();
        // Both times are read one after the other, so the show-end report's duration is the few
        // milliseconds between the two reads, usually 0.
        long startEndTime = System.currentTimeMillis();
        AdReporter.getInstance().reportShowStart(1, bidUnitId, sdkId, sessionId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adRequestState, 0, placementId, placementId, BidRewardVideoAd.adTypeCode, BidRewardVideoAd.adSpaceId, adConfig, "6", BidRewardVideoAd.channelId);
        // Shows using the first part of the unit id. The show outcome is delivered later through
        // the legacy listener's callbacks.
        rewardVideoHandler.showFromBid(abc[0]);
        AdReporter.getInstance().reportRewardEvent(7, 0, 0, bidUnitId, sdkId, String.valueOf(System.currentTimeMillis()), sessionId, "", adData, adRequestState, placementId, placementId, BidRewardVideoAd.adTypeCode, BidRewardVideoAd.adSpaceId, adConfig, "6", "0");
        AdReporter.getInstance().reportShowEnd(1, bidUnitId, sdkId, sessionId, String.valueOf(startEndTime), String.valueOf(startEndTime - startTime), "", adData, 0, placementId, BidRewardVideoAd.adTypeCode, BidRewardVideoAd.adSpaceId, adConfig, "6", adRequestState);
    }


}
