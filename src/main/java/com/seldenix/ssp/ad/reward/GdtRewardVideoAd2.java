/*
 * Loads a reward video through the com.qq.e RewardVideoAD SDK, publishes the loaded ad and its
 * price into AdGlobalState for a bidding round, and later shows that shared ad and relays its
 * callbacks. The constructor copies its arguments into static fields and then usually calls
 * loadAd, which registers this object as the SDK listener. onADLoad stores the ad, a price derived
 * from its eCPM and an expiry time globally, and counts one bidding response; onError counts a
 * no-bid response instead. The static showBiddingAd and showCachedAd then display whatever ad
 * AdGlobalState holds. onADShow clears that ad and updates the cache counters.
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
import com.seldenix.ssp.ad.utils.AdLog;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;

public class GdtRewardVideoAd2 extends BaseRewardVideoAd implements RewardVideoADListener {
    /**
     * Static, so showBiddingAd sets it for whichever instance's SDK callbacks fire next; every
     * callback forwards to it in addition to the per-load RewardAdCallback.
     */
    private static RewardListener biddingListener;

    /**
     * Shared static state: each constructor call overwrites these, and the static show methods and
     * every instance's callbacks read the latest values.
     */
    public static String adSlotId;
    public static String channelCode;
    public static String sdkAppId;
    public static String placementId;
    private RewardVideoAD rewardVideoAd = null;
    /**
     * Created fresh in each onADLoad; callbacks forward to its bid listener only when both it and
     * that listener are non-null.
     */
    private RewardAdCallback adListener = null;
    private static AdStatus adHolder;
    private static SAAllianceAdData adData20;
    private static AdMacros adRequest;
    public static String thirdPosId9;

    /**
     * Set to true once preloadBiddingCache has counted the GDT ad as cached, so that
     * clearExpiredCache keeps the GDT entry.
     */
    public static boolean preloadCached = false;

    public GdtRewardVideoAd2(WeakReference<Activity> activity, String thirdPosId, String adSlotId, String sdkAppId, String placementId,
                             AdMacros params, SAAllianceAdData sdkCfg, AdStatus holder,
                             AdEventListener eventHandler, Listener listener, String channelCode) {
        super(activity, thirdPosId, adSlotId, sdkAppId, placementId, AdPlatform.GDT, params, sdkCfg, holder, eventHandler, listener, channelCode, null);

        GdtRewardVideoAd2.adRequest = params;
        // Always this fixed value, so the channelCode argument reaches only the superclass and is
        // never stored here.
        GdtRewardVideoAd2.channelCode = "10003";
        GdtRewardVideoAd2.adHolder = holder;
        GdtRewardVideoAd2.thirdPosId9 = thirdPosId;
        GdtRewardVideoAd2.adSlotId = adSlotId;
        GdtRewardVideoAd2.sdkAppId = sdkAppId;
        GdtRewardVideoAd2.placementId = placementId;
        GdtRewardVideoAd2.adData20 = sdkCfg;
        // The instance thirdPosId is replaced with a generated id, while the caller's value lives
        // on in thirdPosId9, which the SDK load uses.
        this.thirdPosId = AdUtils.generateId();

        // Loads in every case except one: directLoad is false, a bidding cache is active and
        // cacheCount is below zero. With cacheCount at 0 or above, a new load still starts.
        if (AdGlobalState.directLoad) {
            loadAd(params);
        } else if (AdGlobalState.biddingCacheActive && AdGlobalState.cacheCount < 0) {
            // a cached bidding ad is active, nothing is loaded
        } else {
            loadAd(params);
        }
    }


    /**
     * Runs only once cacheCount has reached maxCacheCount. For each of the three networks, a
     * cached ad whose preload flag is false is dropped along with its price. For example, with max
     * 2 and count 2, a KS ad that was never marked ready is cleared.
     */
    public static void clearExpiredCache() {
        if (AdGlobalState.cacheCount >= AdGlobalState.maxCacheCount) {
            if (!GdtRewardVideoAd2.preloadCached) {
                AdGlobalState.gdtRewardVideoAd = null;
                AdGlobalState.gdtBidPrice = "";
                GdtRewardVideoAd2.preloadCached = false;
            }
            if (!KsRewardVideoLoader.cacheReady) {
                AdGlobalState.cachedKsRewardAd = null;
                AdGlobalState.ksBidPrice = "";
                KsRewardVideoLoader.cacheReady = false;
            }
            if (!RewardVideoBidAd.preloaded) {
                AdGlobalState.cachedBaiduRewardVideo = null;
                AdGlobalState.bidAdPrice = "";
                RewardVideoBidAd.preloaded = false;
            }
        }
    }


    /**
     * Shows the globally cached ad using the caller's slot and request ids, but the remaining
     * report fields still come from the statics that the last constructor set.
     */
    public static void showCachedAd(WeakReference<Activity> activity, String slotId, String sdkType,
                                    String appId, SAAllianceAdData adData, AdMacros adRequest, AdStatus requestId) {
        Log.e("ADallianceLog", "直接消耗GDT bidding缓存广告");
        // Marks this show as coming from the cache, so onADShow will decrement cacheCount.
        AdGlobalState.directLoad = false;
        AdGlobalState.rewardAdPlaying = true;

        long s_time = System.currentTimeMillis();
        long e_time = System.currentTimeMillis();

        AdReporter.getInstance().reportShowRequest(1, slotId, sdkType, appId, String.valueOf(s_time), String.valueOf(s_time), "", adData, requestId, 0, adSlotId, adSlotId, channelCode, sdkAppId, adRequest, "6", placementId);

        try {
            if (AdGlobalState.gdtRewardVideoAd != null) {
                long c_time = System.currentTimeMillis();

                AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType, String.valueOf(c_time), appId, "", adData, requestId, adSlotId, adSlotId, channelCode, sdkAppId, adRequest, "6", "0");

                AdGlobalState.gdtRewardVideoAd.showAD(activity.get());
            } else {
                // With no cached ad, this bidder counts as a response priced -1. Once responses
                // reach requests, for example the third of three, onBiddingComplete(6) fires.
                AdGlobalState.gdtBidPrice = "-1";
                AdGlobalState.biddingResponseCount++;
                if (AdGlobalState.biddingResponseCount >= AdGlobalState.biddingRequestCount) {
                    AdGlobalState.current.onBiddingComplete(6);
                }
            }
        } catch (Exception e) {
            // A show that throws is recorded as a no-bid response in the same way.
            AdGlobalState.gdtBidPrice = "-1";
            AdGlobalState.biddingResponseCount++;
            if (AdGlobalState.biddingResponseCount >= AdGlobalState.biddingRequestCount) {
                AdGlobalState.current.onBiddingComplete(6);
            }
        }
        // Kept in its own try so that a failure here, which is discarded, cannot disturb the show
        // already started.
        try {
            AdGlobalState.sendBiddingSuccess(2, 1);
        } catch (Exception e) {
        }


    }

    /**
     * Counts the loaded GDT ad as one cached ad while preloadCount is at most maxCacheCount, then
     * calls clearExpiredCache. Because preloadCached is set first, that call keeps the GDT ad and
     * can only drop the other networks' unmarked ads.
     */
    public static void preloadBiddingCache() {
        if (AdGlobalState.preloadCount <= AdGlobalState.maxCacheCount) {
            if (AdGlobalState.gdtRewardVideoAd != null) {
                AdGlobalState.biddingCacheActive = true;
                AdGlobalState.cacheCount++;
                GdtRewardVideoAd2.preloadCached = true;
                Log.d("ADallianceLog", "优量汇bidding预加载缓存");
                GdtRewardVideoAd2.clearExpiredCache();
            }
        }
    }

    private void loadAd(AdMacros params) {
        AdLog.debug(this, "load gdt reward video ad, params: " + params + "; third pos id: " + thirdPosId9);

        // Reported before startTime is set below, so the time field carries whatever startTime
        // held previously.
        AdReporter.getInstance().reportLoad(0, thirdPosId9, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData20, adHolder, 0, adSlotId, adSlotId, channelCode, sdkAppId, params, "6", placementId);

        if (params == null) {
            // This branch only runs when params is null, so there is no loaded flag to read and
            // the tracker is cancelled whenever it is set.
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }

        startTime = System.currentTimeMillis();
        // Passes this object as the listener, so the SDK reports back through onADLoad or onError,
        // and later through the show callbacks.
        rewardVideoAd = new RewardVideoAD(activityRef.get(), thirdPosId9, this);
        rewardVideoAd.loadAD();

        AdReporter.getInstance().reportBidding(2, thirdPosId9, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", 0, adSlotId, channelCode, sdkAppId, "", "6");
    }

    public static void showBiddingAd(WeakReference<Activity> activity, String slotId, String sdkType,
                                     String appId, SAAllianceAdData adData, RewardListener listener) {

        // Each show attaches a fresh 32-character hex request id to the ad data: the UUID string
        // with its four hyphens removed.
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));

        AdGlobalState.directLoad = false;
        // Stored statically so the callbacks of whichever instance loaded the shared ad reach this
        // listener.
        biddingListener = listener;
        AdGlobalState.rewardAdPlaying = true;
        long s_time = System.currentTimeMillis();
        long e_time = System.currentTimeMillis();
        long c_time = e_time - s_time;
        // adHolder is the static one set by the latest constructor, so this method relies on at
        // least one instance having been created.
        String requestId = adHolder.requestId;

        AdReporter.getInstance().reportShowRequest(1, thirdPosId9, sdkType, appId, String.valueOf(s_time), String.valueOf(s_time), "", adData, adHolder, 0, adSlotId, adSlotId, channelCode, sdkAppId, adRequest, "6", placementId);

        try {
            if (AdGlobalState.gdtRewardVideoAd != null) {

                AdReporter.getInstance().reportEvent(7, 0, 0, thirdPosId9, sdkType, String.valueOf(System.currentTimeMillis()), appId, "", adData, adHolder, requestId, adSlotId, channelCode, sdkAppId, adRequest, "6", "0");

                AdGlobalState.gdtRewardVideoAd.showAD(activity.get());
            } else {
                AdGlobalState.gdtBidPrice = "-1";
                AdGlobalState.biddingResponseCount++;
                if (AdGlobalState.biddingResponseCount >= AdGlobalState.biddingRequestCount) {
                    AdGlobalState.current.onBiddingComplete(6);
                }
            }
        } catch (Exception e) {
            AdGlobalState.gdtBidPrice = "-1";
            AdGlobalState.biddingResponseCount++;
            if (AdGlobalState.biddingResponseCount >= AdGlobalState.biddingRequestCount) {
                AdGlobalState.current.onBiddingComplete(6);
            }
        }
        // Isolated so a failure is only logged, and the load, event and result reports below still
        // go out.
        try {
            AdGlobalState.sendBiddingSuccess(2, 1);
        } catch (Exception e) {
            Log.e("ADallianceLog", "sendBiddingSuccess报错：" + e.getMessage());
        }

        // s_time and e_time are read back to back, so the reported duration is about 0 ms.
        AdReporter.getInstance().reportLoad(2, thirdPosId9, sdkType, appId, String.valueOf(e_time), String.valueOf(e_time - s_time), "", adData, adHolder, 0, adSlotId, adSlotId, channelCode, sdkAppId, adRequest, "6", placementId);

        AdReporter.getInstance().reportEvent(7, 7, 0, thirdPosId9, sdkType, String.valueOf(System.currentTimeMillis()), appId, "", adData, adHolder, adSlotId, adSlotId, channelCode, sdkAppId, adRequest, "6", placementId);

        AdReporter.getInstance().reportBiddingResult(1, thirdPosId9, sdkType, appId, String.valueOf(e_time), String.valueOf(e_time - s_time), "", adData, 0, adSlotId, channelCode, sdkAppId, adRequest, "6", adHolder);
    }


    @Override
    public void onADClick() {
        AdLog.debug(this, "gdt reward video ad click, ad view: " + adListener + "; listener: " + (adListener != null ? adListener.getBidListener() : null));
        reportCaMonitor(AdPlatform.GDT, thirdPosId9);
        // Forwards to both listeners: the one attached to this load's callback and the static one
        // set by showBiddingAd; either may be absent.
        if (adListener != null && adListener.getBidListener() != null) {
            adListener.getBidListener().onAdClick();
        }

        if (biddingListener != null) {
            biddingListener.onAdClick();
        }
        AdReporter.getInstance().reportEvent(8, 1, 0, thirdPosId9, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData20, adHolder, adSlotId, adSlotId, channelCode, sdkAppId, adRequest, "6", placementId);
    }

    @Override
    public void onADClose() {
        // Closing ends playback, so the playing flag set by the show methods returns to false.
        if (AdGlobalState.gdtRewardVideoAd != null) {
            AdGlobalState.rewardAdPlaying = false;
        }
        AdGlobalState.rewardAdPlaying = false;
        AdLog.debug(this, "gdt reward video ad close, ad view: " + adListener + "; listener: " + (adListener != null ? adListener.getBidListener() : null));
        if (adListener != null && adListener.getBidListener() != null) {
            adListener.getBidListener().onAdClose();
        }
        if (biddingListener != null) {
            biddingListener.onAdClose();
        }
        AdReporter.getInstance().reportEvent(8, 1, 2, thirdPosId9, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData20, adHolder, adSlotId, adSlotId, channelCode, sdkAppId, adRequest, "6", placementId);
    }

    @Override
    public void onADExpose() {
        AdLog.debug(this, "gdt reward video ad expose...");
        reportPaMonitor(AdPlatform.GDT, thirdPosId9);
    }

    @Override
    public void onADLoad() {
        Log.e("ADallianceLog", "GDT eCPMLevel = " + rewardVideoAd.getECPMLevel() + ", ECPM: " + rewardVideoAd.getECPM() + ", testExtraInfo:" + rewardVideoAd.getExtraInfo().get("mp") + ", request_id:" + rewardVideoAd.getExtraInfo().get("request_id"));

        // Each load gets a new callback object, handed to the base class through onAllAdLoad;
        // later callbacks forward through it.
        adListener = new RewardAdCallback();

        onAllAdLoad(adListener);

        long s_time = System.currentTimeMillis();
        long c_time = s_time - startTime;
        AdReporter.getInstance().reportLoad(1, thirdPosId9, sdkType, thirdPosId, String.valueOf(s_time), String.valueOf(c_time), "", adData20, adHolder, 0, adSlotId, adSlotId, channelCode, sdkAppId, adRequest, "6", placementId);

        try {
            // Publishing the ad globally is what lets the static show methods display it.
            AdGlobalState.gdtRewardVideoAd = rewardVideoAd;

            AdGlobalState.gdtPosId = thirdPosId9;

            // The price is the eCPM divided by 100, as a string; for example, 1250 becomes "12.5".
            AdGlobalState.gdtBidPrice = rewardVideoAd.getECPM() / 100.0f + "";

            // Counts this bidder's response; the call that brings the count up to
            // biddingRequestCount closes the round with onBiddingComplete(6).
            AdGlobalState.biddingResponseCount++;
            if (AdGlobalState.biddingResponseCount >= AdGlobalState.biddingRequestCount) {
                AdGlobalState.current.onBiddingComplete(6);
            }

            // cached ad stays valid for 28 minutes
            AdGlobalState.gdtCacheExpireTime = System.currentTimeMillis() + 1680000L;

            AdReporter.getInstance().reportBidding(3, thirdPosId9, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", 0, adSlotId, channelCode, sdkAppId, rewardVideoAd.getECPM() + "", "6");
        } catch (Exception e) {
            Log.d("ADallianceLog", "优量汇bidding获取价格报错： " + e.getMessage());

            // On failure, the price and the response are still recorded so the bidding round can
            // complete.
            AdGlobalState.gdtBidPrice = rewardVideoAd.getECPM() / 100.0f + "";
            AdGlobalState.biddingResponseCount++;
            if (AdGlobalState.biddingResponseCount >= AdGlobalState.biddingRequestCount) {
                AdGlobalState.current.onBiddingComplete(6);
            }
        }

        // If the holder is already ready and the request is not yet loaded, nothing more happens;
        // otherwise the holder is marked ready.
        if (adHolder != null) {
            if (adHolder.isReady() && !adRequest.loaded) {
                AdLog.debug(this, "gdt reward video ad load, reward video ad HAD render ...");
                if (tracker != null && !adRequest.loaded) {
                }
                return;
            } else {
                AdLog.debug(this, "gdt reward video ad load, reward video ad NOT render ...");
                adHolder.setReady(true);
            }
        }

    }

    @Override
    public void onADShow() {
        AdLog.debug(this, "gdt reward video ad show, ad view: " + adListener + "; listener: " + (adListener != null ? adListener.getBidListener() : null));

        // Only a show from the cache uses up a cache slot, and the count never drops below zero
        // here. For example, cacheCount 1 becomes 0, which then clears biddingCacheActive.
        if (!AdGlobalState.directLoad && AdGlobalState.cacheCount > 0) {
            AdGlobalState.cacheCount--;
        }
        if (AdGlobalState.cacheCount <= 0) {
            AdGlobalState.biddingCacheActive = false;
        }

        // Clearing the shared ad means the show methods take their no-ad branch until another
        // load, so this same ad is not shown again.
        AdGlobalState.gdtRewardVideoAd = null;
        AdGlobalState.directLoad = false;
        AdGlobalState.recordShow(adSlotId, "优量汇", thirdPosId9, sdkAppId);

        reportAdEvent(1, "");

        AdGlobalState.showState = 2;

        AdReporter.getInstance().reportEvent(7, 1, 0, thirdPosId9, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData20, adHolder, adSlotId, adSlotId, channelCode, sdkAppId, adRequest, "6", "0");

        // A price is reported only for a positive stored bid, so "-1" or an empty price skips it;
        // clearing the price afterwards stops a second report.
        if (!AdGlobalState.gdtBidPrice.isEmpty() && Float.parseFloat(AdGlobalState.gdtBidPrice) > 0) {

            AdReporter.getInstance().reportPriceEvent(7, 5, 0, thirdPosId9, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData20, adHolder, adSlotId, adSlotId, channelCode, sdkAppId, (rewardVideoAd.getECPM() / 100.0f) + "", adRequest, "6");

            AdGlobalState.gdtBidPrice = "";
        }

        if (adListener != null && adListener.getBidListener() != null) {
            adListener.getBidListener().onAdShow();
        }
        if (biddingListener != null) {
            biddingListener.onAdShow();
        }
    }

    @Override
    public void onError(AdError adError) {

        // Wrapped so that a failure while recording the no-bid response still lets the report
        // below run.
        try {
            Log.e("ADallianceLog", "GDT bidding错误： " + adError.getErrorMsg());
            AdGlobalState.gdtBidPrice = "-1";
            AdGlobalState.biddingResponseCount++;
            if (AdGlobalState.biddingResponseCount >= AdGlobalState.biddingRequestCount) {
                AdGlobalState.current.onBiddingComplete(6);
            }
        } catch (Exception e) {
        }


        AdReporter.getInstance().reportBidding(3, thirdPosId9, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", 1, adSlotId, channelCode, sdkAppId, "", "6");

    }

    @Override
    public void onReward(Map<String, Object> map) {
        AdLog.debug(this, "gdt reward video ad reward, ad view: " + adListener + "; listener: " + (adListener != null ? adListener.getBidListener() : null) + "; map: " + map);
        // Reward verification goes to both listeners, as with the other callbacks.
        if (adListener != null && adListener.getBidListener() != null) {
            adListener.getBidListener().onRewardVerify();
        }
        if (biddingListener != null) {
            biddingListener.onRewardVerify();
        }
    }

    @Override
    public void onVideoCached() {
        AdLog.debug(this, "gdt reward video ad, video cached...");
    }

    @Override
    public void onVideoComplete() {
        // Completion clears the playing flag just as onADClose does, then forwards to both
        // listeners.
        if (AdGlobalState.gdtRewardVideoAd != null) {
            AdGlobalState.rewardAdPlaying = false;
        }
        AdGlobalState.rewardAdPlaying = false;

        AdLog.debug(this, "gdt reward video ad video complete, ad view: " + adListener + "; listener: " + (adListener != null ? adListener.getBidListener() : null));
        if (adListener != null && adListener.getBidListener() != null) {
            adListener.getBidListener().onVideoComplete();
        }
        if (biddingListener != null) {
            biddingListener.onVideoComplete();
        }
    }
}
