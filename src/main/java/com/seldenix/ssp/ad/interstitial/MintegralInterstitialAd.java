/*
 * Loads one interstitial ad through the MBridge SDK and then either shows it at once or parks its
 * handler in the shared AdGlobalState cache for a later show. The constructor picks one of two
 * load paths from global flags. In the parallel path, the load-success callback chooses between
 * showing and caching by ecpm, a global threshold and whether the last load failed. The serial
 * path only caches. Each path builds its own handler from the two halves of the slot id, attaches
 * a listener, reports the load start and calls load; later callbacks forward show, click and
 * dismiss to the listener held by adCallbackWrapper and report most events through AdReporter.
 * Cached handlers, slot id, counts, expiry and the showing flag are static AdGlobalState fields,
 * so instances and both paths read and overwrite each other's entries.
 */
package com.seldenix.ssp.ad.interstitial;

import android.app.Activity;
import android.content.IntentFilter;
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
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.videocommon.download.NetStateOnReceive;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Creating an instance is what issues the ad request, because the constructor starts a load.
 * startTime, tracker, activityRef, sdkType and thirdPosId are used here but not declared in this
 * class, so they come from the base class.
 */
public class MintegralInterstitialAd extends InterstitialAdBase {

    private static InterstitialListener adListener;

    /**
     * Ad data that is passed unchanged into every report call this instance makes.
     */
    private SAAllianceAdData mtgAdData;

    /**
     * Expected to hold two ids joined by an underscore; both load methods split it and pass the
     * halves to the handler. For example, "a_b" gives "a" and "b".
     */
    public String mtgSlotId;
    public String adUnitId;
    public String appKey;
    public String adSourceId;
    public String extraInfo;
    /**
     * Read only by the parallel load-success decision. The special values there are above 0, at or
     * above 0.5, above the global threshold, and exactly 1.
     */
    public double ecpm;
    /**
     * Replaced on every resource-load success and handed to onAllAdLoad. Later show, click and
     * dismiss callbacks on both paths forward through the listener it holds, so they assume a load
     * success came first.
     */
    TtExpressAdContainer adCallbackWrapper;
    /**
     * Created lazily, at most once per instance, on the parallel path.
     */
    private NetStateOnReceive netStateReceiver;
    /**
     * Handler for the parallel path; it is also the value published to
     * AdGlobalState.cachedParallelHandler when this ad is cached or shown.
     */
    private MBNewInterstitialHandler mtgInterstitialHandler;

    /**
     * A null value makes either load method cancel the tracker and return. Its loaded flag
     * switches the callbacks between the mode that shows or caches for the tracker and the mode
     * that counts failures against maxLoadFailCount.
     */
    private AdMacros adSettings;
    private AdStatus adSlotInfo;

    // 串行请求--------------------------------------------------------------------------------------------------------
    private NetStateOnReceive netStateReceiverAlt;
    /**
     * Serial-path counterparts of the receiver and handler above. They are kept separate so the
     * two paths never overwrite each other's handler within one instance.
     */
    private MBNewInterstitialHandler mtgInterstitialHandlerAlt;


    public MintegralInterstitialAd(WeakReference<Activity> activityRef,
                                   String slotId,
                                   String adUnitId,
                                   String appKey,
                                   String extraInfo,
                                   AdMacros adSettings,
                                   SAAllianceAdData adData,
                                   AdStatus adSlotInfo,
                                   AdEventListener adEventListener,
                                   Listener tracker,
                                   String sdkType,
                                   Double ecpm) {
        super(
            activityRef,
            slotId,
            adUnitId,
            appKey,
            extraInfo,
            AdPlatform.MINTEGRAL,
            adSettings,
            adData,
            adSlotInfo,
            adEventListener,
            tracker,
            sdkType,
            ecpm
        );
        // These fields are this instance's own, so its callbacks report and show with its own
        // slot id, keys, ecpm, settings and ad data.
        this.adSettings = adSettings;
        this.mtgSlotId = slotId;
        this.adUnitId = adUnitId;
        this.appKey = appKey;
        this.extraInfo = extraInfo;
        this.ecpm = ecpm;
        this.mtgAdData = adData;
        // Fixed source id sent with every report from this class.
        this.adSourceId = "10006";
        // A fresh id per instance, so all reports from one load share the same thirdPosId.
        this.thirdPosId = AdUtils.generateId();
        this.adSlotInfo = adSlotInfo;

        // Parallel mode always loads. Otherwise the serial load runs when no serial cache is
        // flagged or serialCacheCount is zero or more. For example, hasSerialCache true with a
        // count of -1 issues no load at all.
        if (AdGlobalState.parallelMode) {
            loadInterstitialParallel();
        } else if (!AdGlobalState.hasSerialCache || AdGlobalState.serialCacheCount >= 0) {
            loadInterstitialSerial();
        }
    }

    /**
     * Starts a load whose success either shows the ad or caches it. Show and close callbacks also
     * clear the global cached parallel handler and the showing flag.
     */
    private void loadInterstitialParallel() {
        // Without settings nothing is reported or loaded; the tracker is cancelled so its caller
        // does not wait for a result.
        if (adSettings == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }
        try {
            // Reports the load start with state 0 and startTime. The success and fail callbacks
            // later report state 1 with the elapsed time.
            AdReporter.getInstance().reportLoad(
                0, mtgSlotId, sdkType, thirdPosId, String.valueOf(startTime), "", "", mtgAdData, adSlotInfo, 0, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
            if (netStateReceiver == null) {
                netStateReceiver = new NetStateOnReceive();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            }
            // If the slot id has no underscore, adIds[1] throws. The catch at the end then cancels
            // the tracker, unless settings are already loaded.
            String[] adIds = mtgSlotId.split("_");
            mtgInterstitialHandler = new MBNewInterstitialHandler(
                activityRef.get(), adIds[0],
                adIds[1]);
            // The listener must be attached before load is called so that no callback is missed.
            mtgInterstitialHandler.setInterstitialVideoListener(new NewInterstitialListener() {

                @Override
                public void onLoadCampaignSuccess(MBridgeIds ids) {
                    // Only logs; every decision waits for the resource to finish loading.
                    Log.e("ADallianceLog", "onLoadCampaignSuccess: " + Thread.currentThread() + " " + ids.toString());

                }

                @Override
                public void onResourceLoadSuccess(MBridgeIds ids) {
                    String errorInfo = adSlotInfo.requestId;
                    if (adSettings.loaded) {
                        errorInfo = AdGlobalState.debugMessage;
                    }
                    // A new wrapper per success, so the listener used by later callbacks always
                    // belongs to the most recent load.
                    adCallbackWrapper = new TtExpressAdContainer();

                    onAllAdLoad(adCallbackWrapper);
                    long endCallbackTime = System.currentTimeMillis();
                    // Elapsed load time in milliseconds. For example, a start of 1000 and an end
                    // of 1450 report "450".
                    long loadDuration = endCallbackTime - startTime;
                    AdReporter.getInstance().reportLoad(
                        1, mtgSlotId, sdkType, thirdPosId, String.valueOf(endCallbackTime), String.valueOf(loadDuration), "", mtgAdData, adSlotInfo, 0, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
                    AdReporter.getInstance().reportLoadSuccess(
                        1,
                        mtgSlotId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", mtgAdData, adSlotInfo, 0, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);


                    // In tracker mode (tracker present and settings not loaded) this instance's
                    // own handler is shown directly if ready, and the show event is reported only
                    // when show was called.
                    if (tracker != null && !adSettings.loaded) {
                        Log.e("ADallianceLog", "onResourceLoadSuccess: " + Thread.currentThread() + " " + ids.toString());
                        if (mtgInterstitialHandler != null && mtgInterstitialHandler.isReady()) {
                            mtgInterstitialHandler.show();
                            AdReporter.getInstance().reportEvent(7, 0, 0, mtgSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mtgAdData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
                        }
                    } else if (!AdGlobalState.isShowing) {
                        // 缓存
                        AdGlobalState.cachedParallelHandler = mtgInterstitialHandler;
                        // With no other ad showing, this handler is first published as the cached
                        // parallel handler. This must happen before the branches below, because
                        // showMtgAd shows whatever the cache holds.
                        AdGlobalState.cachedSlotId = mtgSlotId;
                        // The outer else runs when ecpm is 0 or below with no failed load, or when
                        // ecpm is exactly 1. For example, ecpm 1.0 shows at once, while ecpm 0
                        // with a prior failure enters here.
                        if ((ecpm > 0 || AdGlobalState.lastLoadFailed) && ecpm != 1) {
                            // Ecpm values from 0.5 up are compared against the global threshold;
                            // lower values are decided only by the last load failure.
                            if (ecpm >= 0.5) {
                                // This test is true only for an ecpm above the threshold, so the
                                // inner else is reached when ecpm <= ecpmThreshold. For example,
                                // with a threshold of 2.0, an ecpm of 3.0 shows the ad, and an
                                // ecpm of 0.8 or exactly 2.0 shows it only after a failed load.
                                if (ecpm > AdGlobalState.ecpmThreshold) {
                                    showMtgAd(mtgSlotId, sdkType, thirdPosId, mtgAdData, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示mtg广告");
                                } else {
                                    if (AdGlobalState.lastLoadFailed) {
                                        showMtgAd(mtgSlotId, sdkType, thirdPosId, mtgAdData, activityRef.get());
                                        Log.e("ADallianceLog", "并行策略：首先展示mtg广告");
                                    } else {
                                        cacheInterstitialAd();
                                    }
                                }
                            } else {
                                // Below 0.5, for example 0.3, the ad shows only if the previous
                                // load failed; otherwise it waits in the cache.
                                if (AdGlobalState.lastLoadFailed) {
                                    showMtgAd(mtgSlotId, sdkType, thirdPosId, mtgAdData, activityRef.get());
                                    Log.e("ADallianceLog", "并行策略：首先展示mtg广告");
                                } else {
                                    cacheInterstitialAd();
                                }
                            }
                        } else {
                            // Shown immediately, without the ecpm or failure checks above.
                            showMtgAd(mtgSlotId, sdkType, thirdPosId, mtgAdData, activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示mtg广告");
                        }
                    } else {
                        // Another ad is already showing, so this one is only cached.
                        cacheInterstitialAd();
                    }

                }

                @Override
                public void onResourceLoadFail(MBridgeIds ids, String errorMsg) {
                    Log.e("ADallianceLog", "onResourceLoadFail errorMsg: " + errorMsg + " " + ids.toString());


                    // Marks the failure so that the next parallel success with a low ecpm is shown
                    // instead of cached.
                    AdGlobalState.lastLoadFailed = true;

                    // In tracker mode, a failed load ends the request for the caller.
                    if (tracker != null && !adSettings.loaded) {
                        tracker.onCancel();
                    }
                    // In loaded mode, failures are counted globally, and the tracker is cancelled
                    // once the count reaches maxLoadFailCount. For example, with a limit of 3, the
                    // third failure cancels. The showing flag is cleared so that later successes
                    // can show.
                    if (adSettings.loaded) {
                        AdGlobalState.loadFailCount++;
                        if (AdGlobalState.loadFailCount >= AdGlobalState.maxLoadFailCount) {
                            tracker.onCancel();
                        }
                        AdGlobalState.isShowing = false;
                    }

                    long endCallbackTime = System.currentTimeMillis();
                    long loadDuration = endCallbackTime - startTime;
                    // Reports the finished load with the SDK ids text as the error and status 2,
                    // where success reports 0.
                    AdReporter.getInstance().reportLoad(
                        1, mtgSlotId, sdkType, thirdPosId, String.valueOf(endCallbackTime), String.valueOf(loadDuration), ids.toString(), mtgAdData, adSlotInfo, 2, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);

                }

                @Override
                public void onShowFail(MBridgeIds ids, String errorMsg) {
                    // A failed show releases the cached handler and the showing flag, so the next
                    // success is not blocked by the showing check.
                    if (AdGlobalState.cachedParallelHandler != null) {
                        AdGlobalState.cachedParallelHandler = null;
                        AdGlobalState.isShowing = false;
                    }
                    AdGlobalState.isShowing = false;
                    Log.e("ADallianceLog", "onShowFail: " + errorMsg + " " + ids.toString());
                    String errorInfo = adSlotInfo.requestId;
                    if (adSettings.loaded) {
                        errorInfo = AdGlobalState.debugMessage;
                    }
                    AdReporter.getInstance().reportEvent(7, 3, 2, mtgSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mtgAdData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
                }

                @Override
                public void onAdShow(MBridgeIds ids) {
                    Log.e("ADallianceLog", "onAdShow: " + ids.toString());
                    reportPaMonitor(AdPlatform.INTERSTITIAL, mtgSlotId);
                    // A successful show resets the failure flag, so low-ecpm loads go back to
                    // being cached.
                    AdGlobalState.lastLoadFailed = false;

                    if (adCallbackWrapper.getAdListener() != null) {
                        adCallbackWrapper.getAdListener().onAdShow();
                    }

                    AdGlobalState.showState = 1;
                    // Records the show globally under this request id and slot before the
                    // impression report.
                    AdGlobalState.recordAdShow(adSlotInfo.requestId, "mtg", mtgSlotId, appKey);
                    String errorInfo = adSlotInfo.requestId;
                    if (adSettings.loaded) {
                        errorInfo = AdGlobalState.debugMessage;
                    }
                    AdReporter.getInstance().reportEvent(7, 1, 0, mtgSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mtgAdData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);

                }

                @Override
                public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                    Log.e("ADallianceLog", "Inter_onAdClose");
                    // Closing drops the cached handler and clears the showing flag, so the next
                    // load success can show again.
                    if (AdGlobalState.cachedParallelHandler != null) {
                        AdGlobalState.cachedParallelHandler = null;
                        AdGlobalState.isShowing = false;
                    }
                    AdGlobalState.isShowing = false;
                    if (adCallbackWrapper.getAdListener() != null) {
                        adCallbackWrapper.getAdListener().onAdDismiss();
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 2, mtgSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mtgAdData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);

                }

                @Override
                public void onVideoComplete(MBridgeIds ids) {
                    Log.e("ADallianceLog", "onVideoComplete: " + ids.toString());
                    // Once the video completes, the cached handler is dropped, so a later show
                    // cannot replay this ad.
                    if (AdGlobalState.cachedParallelHandler != null) {
                        AdGlobalState.cachedParallelHandler = null;
                    }
                }

                @Override
                public void onEndcardShow(MBridgeIds ids) {
                    Log.e("ADallianceLog", "onEndcardShow: " + ids.toString());
                    AdReporter.getInstance().reportEvent(8, 2, 0, mtgSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mtgAdData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);

                }

                @Override
                public void onAdClicked(MBridgeIds ids) {
                    Log.e("ADallianceLog", "onAdClicked: " + ids.toString());
                    reportCaMonitor(AdPlatform.INTERSTITIAL, mtgSlotId);

                    if (adCallbackWrapper.getAdListener() != null) {
                        adCallbackWrapper.getAdListener().onAdClick();
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 0, mtgSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mtgAdData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
                }

                @Override
                public void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {
                    // Only logs the reward info and the dialog status; nothing is reported or
                    // forwarded.
                    Log.e("ADallianceLog", "onAdCloseWithNVReward: " + ids.toString() + "  " + rewardInfo.toString());
                    Log.e("ADallianceLog", rewardInfo.isCompleteView() ? "Video playback/playable is complete." : "Video playback/playable is not complete.");
                    int ialertStatus = rewardInfo.getRewardAlertStatus();
                    if (ialertStatus == MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN) {
                        Log.e("ADallianceLog", "The dialog is not show.");
                    }
                    if (ialertStatus == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCONTINUE) {
                        Log.e("ADallianceLog", "The dialog's continue button clicked.");
                    }
                    if (ialertStatus == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCANCEL) {
                        Log.e("ADallianceLog", "The dialog's cancel button clicked.");
                    }
                }
            });

            // Starts the SDK load; all results arrive through the listener above.
            mtgInterstitialHandler.load();

        } catch (Exception e) {
            // Any exception while building or loading, such as a malformed slot id, cancels the
            // tracker in tracker mode. In loaded mode it is ignored.
            if (tracker != null && !adSettings.loaded) {
                tracker.onCancel();
            }
        }
    }

    /**
     * Serial counterpart of the parallel load. Its success never shows the ad; it only fills the
     * serial cache, which showCachedAd does not read.
     */
    private void loadInterstitialSerial() {
        if (adSettings == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }
        try {
            AdReporter.getInstance().reportLoad(
                0, mtgSlotId, sdkType, thirdPosId, String.valueOf(startTime), "", "", mtgAdData, adSlotInfo, 0, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
            if (netStateReceiverAlt == null) {
                netStateReceiverAlt = new NetStateOnReceive();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            }
            String[] adIds = mtgSlotId.split("_");
            mtgInterstitialHandlerAlt = new MBNewInterstitialHandler(
                activityRef.get(), adIds[0],
                adIds[1]);
            mtgInterstitialHandlerAlt.setInterstitialVideoListener(new NewInterstitialListener() {

                @Override
                public void onLoadCampaignSuccess(MBridgeIds ids) {
                    Log.e("ADallianceLog", "onLoadCampaignSuccess: " + Thread.currentThread() + " " + ids.toString());

                }

                @Override
                public void onResourceLoadSuccess(MBridgeIds ids) {
                    // As in the parallel path, a new wrapper per success feeds onAllAdLoad and
                    // later callbacks.
                    adCallbackWrapper = new TtExpressAdContainer();

                    onAllAdLoad(adCallbackWrapper);
                    long endCallbackTime = System.currentTimeMillis();
                    long loadDuration = endCallbackTime - startTime;
                    AdReporter.getInstance().reportLoad(
                        1,
                        mtgSlotId, sdkType, thirdPosId, String.valueOf(endCallbackTime), String.valueOf(loadDuration), "", mtgAdData, adSlotInfo, 0,
                        adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
                    // In tracker mode a ready handler is cached without the cacheCount limit. This
                    // sets the serial flag and count, the handler, the slot id and an expiry
                    // 3480000 ms from now.
                    if (tracker != null && !adSettings.loaded) {
                        Log.e("ADallianceLog", "onResourceLoadSuccess: " + Thread.currentThread() + " " + ids.toString());

                        if (mtgInterstitialHandlerAlt != null && mtgInterstitialHandlerAlt.isReady()) {
                            AdGlobalState.hasSerialCache = true;
                            AdGlobalState.serialCacheCount++;
                            AdGlobalState.cachedSerialHandler = mtgInterstitialHandlerAlt;
                            AdGlobalState.cachedSlotId = mtgSlotId;
                            // cached ad expires after 58 minutes
                            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;
                        }
                    } else {
                        // The limit check uses less-than-or-equal. With maxCacheCount 2, counts 0,
                        // 1 and 2 are accepted, and the fourth success is discarded.
                        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
                            AdGlobalState.cacheCount++;
                            AdGlobalState.hasSerialCache = true;
                            AdGlobalState.serialCacheCount++;
                            AdGlobalState.cachedSerialHandler = mtgInterstitialHandlerAlt;
                            AdGlobalState.cachedSlotId = mtgSlotId;
                            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;
                            // Resets the cache manager after the serial handler is stored, then
                            // reports the load with state 2.
                            AdCacheManager.getInstance().resetCache();
                            AdReporter.getInstance().reportLoad(
                                2, mtgSlotId, sdkType, thirdPosId, String.valueOf(endCallbackTime), String.valueOf(loadDuration), "", mtgAdData, adSlotInfo, 0, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
                            Log.e("ADallianceLog", "并行策略：mtg广告加入缓存");
                        } else {
                            // Over the limit, the loaded ad is reported as discarded instead of
                            // cached.
                            AdReporter.getInstance().reportDiscard(
                                2, String.valueOf(endCallbackTime), 1, "5", mtgSlotId);
                        }
                    }
                }

                @Override
                public void onResourceLoadFail(MBridgeIds ids, String errorMsg) {
                    Log.e("ADallianceLog", "onResourceLoadFail errorMsg: " + errorMsg + " " + ids.toString());
                    // Failure handling matches the parallel path, except that neither
                    // lastLoadFailed nor the showing flag is touched.
                    if (tracker != null && !adSettings.loaded) {
                        tracker.onCancel();
                    }
                    if (adSettings.loaded) {
                        AdGlobalState.loadFailCount++;
                        if (AdGlobalState.loadFailCount >= AdGlobalState.maxLoadFailCount) {
                            tracker.onCancel();
                        }
                    }

                    long endCallbackTime = System.currentTimeMillis();
                    long loadDuration = endCallbackTime - startTime;

                    AdReporter.getInstance().reportLoad(
                        1, mtgSlotId, sdkType, thirdPosId, String.valueOf(endCallbackTime), String.valueOf(loadDuration), ids.toString(), mtgAdData, adSlotInfo, 2,
                        adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);


                }

                @Override
                public void onShowFail(MBridgeIds ids, String errorMsg) {
                    // Clears the showing flag only; the cached serial handler stays in place.
                    AdGlobalState.isShowing = false;
                    Log.e("ADallianceLog", "onShowFail: " + errorMsg + " " + ids.toString());
                    AdReporter.getInstance().reportEvent(7, 3, 2, mtgSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mtgAdData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
                }

                @Override
                public void onAdShow(MBridgeIds ids) {
                    Log.e("ADallianceLog", "onAdShow: " + ids.toString());
                    reportPaMonitor(AdPlatform.INTERSTITIAL, mtgSlotId);
                    // Decrements the count, never below zero, and clears the flag at zero. For
                    // example, a count of 2 goes to 1 with the flag kept, and the next show
                    // reaches 0 and clears it.
                    if (AdGlobalState.serialCacheCount > 0) {
                        AdGlobalState.serialCacheCount--;
                    }
                    if (AdGlobalState.serialCacheCount <= 0) {
                        AdGlobalState.hasSerialCache = false;
                    }
                    // Serial callbacks go to the listener held by adCallbackWrapper, as in the
                    // parallel path.
                    if (adCallbackWrapper.getAdListener() != null) {
                        adCallbackWrapper.getAdListener().onAdShow();
                    }

                    AdGlobalState.showState = 1;
                    AdGlobalState.recordAdShow(adSlotInfo.requestId, "mtg", mtgSlotId, appKey);

                    AdReporter.getInstance().reportEvent(7, 1, 0, mtgSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mtgAdData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
                }

                @Override
                public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                    Log.e("ADallianceLog", "Inter_onAdClose");
                    // Closing drops the cached serial handler and clears the showing flag.
                    if (AdGlobalState.cachedSerialHandler != null) {
                        AdGlobalState.cachedSerialHandler = null;
                        AdGlobalState.isShowing = false;
                    }
                    AdGlobalState.isShowing = false;
                    if (adCallbackWrapper.getAdListener() != null) {
                        adCallbackWrapper.getAdListener().onAdDismiss();
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 2, mtgSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mtgAdData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);

                }

                @Override
                public void onVideoComplete(MBridgeIds ids) {
                    Log.e("ADallianceLog", "onVideoComplete: " + ids.toString());
                }

                @Override
                public void onEndcardShow(MBridgeIds ids) {
                    Log.e("ADallianceLog", "onEndcardShow: " + ids.toString());
                    AdReporter.getInstance().reportEvent(8, 2, 0, mtgSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mtgAdData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);

                }

                @Override
                public void onAdClicked(MBridgeIds ids) {
                    Log.e("ADallianceLog", "onAdClicked: " + ids.toString());
                    reportCaMonitor(AdPlatform.INTERSTITIAL, mtgSlotId);
                    if (adCallbackWrapper.getAdListener() != null) {
                        adCallbackWrapper.getAdListener().onAdClick();
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 0, mtgSlotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", mtgAdData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
                }

                @Override
                public void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {
                    Log.e("ADallianceLog", "onAdCloseWithNVReward: " + ids.toString() + "  " + rewardInfo.toString());
                    Log.e("ADallianceLog", rewardInfo.isCompleteView() ? "Video playback/playable is complete." : "Video playback/playable is not complete.");
                    int ialertStatus = rewardInfo.getRewardAlertStatus();
                    if (ialertStatus == MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN) {
                        Log.e("ADallianceLog", "The dialog is not show.");
                    }
                    if (ialertStatus == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCONTINUE) {
                        Log.e("ADallianceLog", "The dialog's continue button clicked.");
                    }
                    if (ialertStatus == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCANCEL) {
                        Log.e("ADallianceLog", "The dialog's cancel button clicked.");
                    }
                }
            });

            mtgInterstitialHandlerAlt.load();

        } catch (Exception e) {
            if (tracker != null && !adSettings.loaded) {
                tracker.onCancel();
            }
        }
    }


    /**
     * Shows whatever parallel handler is cached globally, which may have been loaded by another
     * instance, and reports it under the given ids. The three reports are sent even when no ready
     * handler exists.
     */
    public void showCachedAd(String slotId, String sdkType, String thirdPosId,
                             SAAllianceAdData adData, Activity activity) {
        // A new request id for this show: a random UUID with its dashes removed, giving 32 hex
        // characters.
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));

        // The handler is shown only when both present and ready; otherwise no show call is made.
        if (AdGlobalState.cachedParallelHandler != null && AdGlobalState.cachedParallelHandler.isReady()) {
            AdGlobalState.cachedParallelHandler.show();
        }
        String errorInfo = adSlotInfo.requestId;
        if (adSettings.loaded) {
            errorInfo = AdGlobalState.debugMessage;
        }
        AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
        AdReporter.getInstance().reportLoadSuccess(1,
            slotId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adSlotInfo, 0, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
        AdReporter.getInstance().reportEvent(7, 7, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
    }


    /**
     * Stores this instance's parallel handler as the global cached ad, subject to the cacheCount
     * limit. It shares the counter and the less-than-or-equal check with the serial path.
     */
    public void cacheInterstitialAd() {
        long endCallbackTime = System.currentTimeMillis();
        long loadDuration = endCallbackTime - startTime;
        // Accepted at counts up to and including maxCacheCount; beyond that the ad is reported as
        // discarded and the cache is left unchanged.
        if (AdGlobalState.cacheCount <= AdGlobalState.maxCacheCount) {
            AdGlobalState.cacheCount++;
            AdGlobalState.cachedParallelHandler = mtgInterstitialHandler;
            AdGlobalState.cachedSlotId = mtgSlotId;
            // cached ad expires after 58 minutes
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;
            AdReporter.getInstance().reportLoad(
                2, mtgSlotId, sdkType, thirdPosId, String.valueOf(endCallbackTime), String.valueOf(loadDuration), "", mtgAdData, adSlotInfo, 0, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);
            Log.e("ADallianceLog", "并行策略：mtg广告加入缓存");
        } else {
            AdReporter.getInstance().reportDiscard(
                2, String.valueOf(endCallbackTime), 1, "5", mtgSlotId);
        }
    }

    /**
     * Shows the cached parallel handler, not the instance field; callers set the cache to their
     * own handler just before calling.
     */
    public void showMtgAd(String slotId, String sdkType, String thirdPosId,
                          SAAllianceAdData adData, Activity activity) {
        // Set before showing, so any other parallel success that arrives during the show takes the
        // caching branch.
        AdGlobalState.isShowing = true;
        if (AdGlobalState.cachedParallelHandler != null && AdGlobalState.cachedParallelHandler.isReady()) {
            AdGlobalState.cachedParallelHandler.show();
        }
        String errorInfo = adSlotInfo.requestId;
        if (adSettings.loaded) {
            errorInfo = AdGlobalState.debugMessage;
        }
        // The show-start event is reported whether or not the handler was ready.
        AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adSlotInfo, adUnitId, adUnitId, adSourceId, appKey, adSettings, "5", extraInfo);

    }

}
