/*
 * Loads an MBridge reward video through a handler looked up from the two parts of unitId, then
 * shows it at once, stores it in AdGlobalState as the shared cached handler, or completes the
 * tracker, depending on global flags. The constructor picks one of two load paths from
 * AdGlobalState.biddingMode, and each path attaches its own listener before calling load().
 * Listener callbacks forward events to the per-load callbackHolder bid listener and to the static
 * rewardListener, and report to AdReporter. AdGlobalState fields such as cachedHandler, playing,
 * loadFailed and the cache counters are shared by all instances, so a show method plays whatever
 * handler is cached there, which may belong to another loader. The static showCachedVideo reads
 * the last constructed loader through latest, so a loader must be constructed before it is called.
 */
package com.seldenix.ssp.ad.reward;

import android.app.Activity;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.seldenix.ssp.ad.interstitial.AdCacheManager;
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
import com.seldenix.ssp.ad.core.MBridgeManager;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.videocommon.download.NetStateOnReceive;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Reward video ad for the MTG (MBridge SDK) channel.
 * Each instance keeps its own request data; the static show path uses the last created instance's.
 */
public class MtgRewardVideoLoader extends BaseRewardVideoAd {

    /**
     * These are this instance's own fields, read by its own listeners; the static show path reads
     * those of the most recent instance.
     */
    private static MtgRewardVideoLoader latest;
    public String appKey;
    public String placementKey;
    public String unitKey;
    /**
     * The constructor unboxes its Double argument into this field, so passing null throws
     * NullPointerException. In the flow path a positive value other than exactly 1.0 sends a
     * loaded ad into the parallel decision, where it is compared with 0.5 and
     * AdGlobalState.parallelThreshold.
     */
    public double quoteByMay2Fact;
    /**
     * Static, so one listener serves the callbacks of every instance. Only showCachedVideo assigns
     * it; until that runs it is null, and every callback checks for null before using it.
     */
    private static RewardListener rewardListener;
    /**
     * Its ready flag guards tracker.onComplete: each completion site returns early once the flag
     * is set, so the tracker completes at most once for a request that has this object.
     */
    private AdStatus adRequestInfo;
    private SAAllianceAdData adData;
    private AdMacros adConfig;
    /**
     * Must contain an underscore. Both init methods split it on "_" and pass the first two parts
     * to the handler lookup: "ab_cd" gives "ab" and "cd", and "a_b_c" uses only "a" and "b". With
     * no underscore, keys[1] throws inside the init method's try block.
     */
    public String unitId;
    /**
     * Fixed by the constructor and passed unchanged to every AdReporter call this instance makes.
     */
    public String channelCode;

    private NetStateOnReceive netStateReceiver;
    /**
     * This instance's own handler. The load callbacks may copy it into
     * AdGlobalState.cachedHandler, which is the handler every show method actually plays.
     */
    private MBRewardVideoHandler rewardVideoHandler;

    // ── Callback holder, created once a video has loaded ──
    RewardCallbackFallback callbackHolder;

    // ── Constructor ──
    public MtgRewardVideoLoader(WeakReference<Activity> activityRef, String unitId, String appKey,
                                String placementKey, String unitKey, AdMacros adConfig, SAAllianceAdData adData,
                                AdStatus adRequestInfo, AdEventListener listener, Listener callbackListener,
                                String adIdInfo, Double quoteByMay2Fact) {
        // AdPlatform.MTG is passed here as the platform; sdkType, tracker, startTime and
        // activityRef used below come from the base class.
        super(activityRef, unitId, appKey, placementKey, unitKey, AdPlatform.MTG,
              adConfig, adData, adRequestInfo, listener, callbackListener,
              adIdInfo, quoteByMay2Fact);
        // A new position id is generated for each loader and sent as the third-position id in this
        // instance's load, request and show reports.
        thirdPosId = AdUtils.generateThirdPosId();
        // Each construction overwrites latest, so showCachedVideo reports with the most recent
        // loader's keys and request data, even while older loaders are still receiving callbacks.
        latest = this;
        this.adConfig = adConfig;
        channelCode = "10006";
        this.unitId = unitId;
        this.appKey = appKey;
        this.placementKey = placementKey;
        this.unitKey = unitKey;
        this.quoteByMay2Fact = quoteByMay2Fact;
        this.adRequestInfo = adRequestInfo;
        this.adData = adData;
        // biddingMode is cleared by the flow path's onAdShow and by every show method, so once an
        // ad has been shown, loaders built afterwards take the legacy path.
        if (AdGlobalState.biddingMode) {
            loadRewardVideoFlow(this.adConfig);
        } else {
            // The legacy load is skipped only when hasCache is true and cacheCount is negative.
            // For example, hasCache true with cacheCount 2 still loads, and hasCache false always
            // loads.
            if (!AdGlobalState.hasCache || AdGlobalState.cacheCount >= 0) {
                loadRewardVideoLegacy(this.adConfig);
            }
        }
    }

    // ── Flow-mode load ──
    private void loadRewardVideoFlow(AdMacros adConfig) {
        // Without a config nothing is loaded or reported; the tracker, if any, is cancelled so the
        // caller stops waiting.
        if (adConfig == null) {
            if (tracker != null) tracker.onCancel();
            return;
        }
        initAndLoadVideo();
        // startTime is the base for the elapsed times reported by the success and failure
        // callbacks, computed as nowTime - startTime.
        startTime = System.currentTimeMillis();
        // Reports the start of the load with first argument 0; the success and failure callbacks
        // report again with first argument 1 and the elapsed time.
        AdReporter.getInstance().reportLoad(0, unitId, sdkType,
            thirdPosId, String.valueOf(startTime), "", "", adData, adRequestInfo, 0,
            appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
    }

    // ── Core loading logic (flow mode) ──
    private void initAndLoadVideo() {
        // Exceptions from the handler lookup or the listener setup are printed and not rethrown;
        // load() below is still called afterwards.
        try {
            // The receiver is created only on the first call for this instance, and the filter
            // exists only inside this block.
            if (netStateReceiver == null) {
                netStateReceiver = new NetStateOnReceive();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            }

            String[] keys = unitId.split("_");
            // The activity is read from the weak reference at this moment, so it is null if the
            // activity has already been collected.
            rewardVideoHandler = MBridgeManager.getInstance().getRewardVideoHandler(activityRef.get(), keys[0], keys[1]);

            // The listener is attached before load() so every result of this load reaches these
            // callbacks; each callback reads this instance's fields.
            rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                @Override
                public void onLoadSuccess(MBridgeIds ids) {
                    Log.e("ADallianceLog", "onLoadSuccess: " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId());
                }

                @Override
                public void onVideoLoadSuccess(MBridgeIds ids) {

                    Log.e("ADallianceLog", "onVideoLoadSuccess: " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId());
                    String requestId = adRequestInfo.requestId;
                    // When the config is already loaded the cached slot id is reported in place of
                    // the request id; only the immediate show report below uses it.
                    String adInfo = adConfig.loaded ? AdGlobalState.cachedSlotId : requestId;
                    // onAllAdLoad receives the new holder; later callbacks reach the caller's bid
                    // listener through its getBidListener.
                    callbackHolder = new RewardCallbackFallback();
                    onAllAdLoad(callbackHolder);

                    // Report load and request events
                    long nowTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportLoad(1, unitId, sdkType, thirdPosId, String.valueOf(nowTime), String.valueOf(nowTime - startTime), "", adData, adRequestInfo, 0, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                    AdReporter.getInstance().reportRequest(1, unitId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adRequestInfo, 0, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);

                    // Three outcomes: with a tracker and a config not yet loaded the ad is shown
                    // now and the tracker completed; otherwise, when nothing is playing, the
                    // parallel decision runs; when another ad is playing, this one goes to
                    // cacheAdForLater.
                    if (tracker != null && !adConfig.loaded) {
                        // If the handler is not ready the show and its report are skipped, but the
                        // request is still released and the tracker still completed below.
                        if (rewardVideoHandler.isReady()) {
                            rewardVideoHandler.show();
                            AdReporter.getInstance().reportShow(7, 0, 0, unitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adRequestInfo, adInfo, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                        }
                        String crequestid = adData.getCrequestid();
                        System.currentTimeMillis();
                        // Releases the request keyed by this ad data's crequestid before
                        // completion is signalled.
                        AdUtils.releaseRequest(crequestid);
                        // If another path already marked this request ready, the method returns
                        // before the tracker completes a second time.
                        if (adRequestInfo != null) {
                            if (adRequestInfo.isReady()) {
                                return;
                            }
                            adRequestInfo.setReady(true);
                        }
                        // Complete the ad loading
                        if (tracker != null) {
                            tracker.onComplete();
                        }
                    } else if (!AdGlobalState.playing) {
                        // The handler is published first because both showAdAndNotify and the
                        // parallel branches below act on AdGlobalState.cachedHandler, not on this
                        // instance's field.
                        AdGlobalState.cachedHandler = rewardVideoHandler;
                        AdGlobalState.cachedUnitId = unitId;
                        // Traces: quote 0 with loadFailed false skips this block and shows at the
                        // fall-through call; quote exactly 1.0 always skips it; quote 0.3 with
                        // loadFailed true enters it and is shown by the loadFailed branch.
                        if ((quoteByMay2Fact > 0.0 || AdGlobalState.loadFailed) && quoteByMay2Fact != 1.0) {
                            // The comparison means quoteByMay2Fact is above parallelThreshold.
                            // With 0.8 against a threshold of 0.6 the MTG ad is shown. With 0.3
                            // and loadFailed false it is cached. With 0.6 or below it goes to the
                            // loadFailed check.
                            if (quoteByMay2Fact >= 0.5 && quoteByMay2Fact > AdGlobalState.parallelThreshold) {
                                showAdAndNotify(unitId, sdkType, thirdPosId, adData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示mtg广告");
                            } else if (AdGlobalState.loadFailed) {
                                // Show MTG ad immediately if load failed
                                showAdAndNotify(unitId, sdkType, thirdPosId, adData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示mtg广告");
                            } else {
                                cacheAdForLater();
                            }
                            // Returning here keeps the fall-through show below from running after
                            // a branch has already shown or cached the ad.
                            return;
                        }
                        // Reached when the quote is not positive and no earlier load failed, or
                        // when the quote is exactly 1.0; in both cases the MTG ad is shown without
                        // the threshold check.
                        showAdAndNotify(unitId, sdkType, thirdPosId, adData, activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示mtg广告");
                    } else {
                        // Another ad is playing, so this one is offered to the cache, subject to
                        // the cache-count limit in cacheAdForLater.
                        cacheAdForLater();
                    }
                }

                @Override
                public void onShowFail(MBridgeIds ids, String message) {
                    // playing ends up false whether or not a handler is cached, so the next flow
                    // load may show instead of caching.
                    if (AdGlobalState.cachedHandler != null) {
                        AdGlobalState.playing = false;
                    }
                    AdGlobalState.playing = false;
                    Log.e("ADallianceLog", "onShowFail: " + message + " " + ids.toString());
                    // In this path a show failure reaches only the bid listener; the static
                    // rewardListener is not told, unlike in the legacy path.
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onVideoError();
                    }
                    long nowTime = System.currentTimeMillis();
                    String adInfo = adRequestInfo.requestId;
                    if (adConfig.loaded) {
                        adInfo = AdGlobalState.cachedSlotId;
                    }
                    AdReporter.getInstance().reportShow(7, 3, 2, unitId, sdkType, String.valueOf(nowTime), thirdPosId, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                }

                @Override
                public void onAdShow(MBridgeIds ids) {

                    Log.e("ADallianceLog", "onAdShow:  " + ids.toString());

                    // Clearing loadFailed means the next parallel decision again depends on the
                    // quote and threshold instead of forcing the MTG ad.
                    AdGlobalState.loadFailed = false;
                    reportPaMonitor(AdPlatform.MTG, unitId);
                    // The cached handler has now been shown, so it is dropped and show methods no
                    // longer play it.
                    AdGlobalState.cachedHandler = null;

                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onAdShow();
                    }
                    if (rewardListener != null) {
                        rewardListener.onAdShow();
                    }

                    AdGlobalState.showStatus = 1;
                    // With biddingMode cleared, loaders constructed from now on take the legacy
                    // path.
                    AdGlobalState.biddingMode = false;

                    // Record show and report
                    AdGlobalState.recordShow(adRequestInfo.requestId, "mtg", unitId, placementKey);
                    reportAdEvent(1, "");

                    long nowTime = System.currentTimeMillis();
                    String adInfo = adRequestInfo.requestId;
                    if (adConfig.loaded) {
                        adInfo = AdGlobalState.cachedSlotId;
                    }
                    AdReporter.getInstance().reportShow(7, 1, 0, unitId, sdkType, String.valueOf(nowTime), thirdPosId, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                }

                @Override
                public void onEndcardShow(MBridgeIds ids) {

                    Log.e("ADallianceLog", "onEndcardShow : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId());
                    long nowTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportShow(8, 2, 0, unitId, sdkType, String.valueOf(nowTime), thirdPosId, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                }

                @Override
                public void onVideoAdClicked(MBridgeIds ids) {

                    Log.e("ADallianceLog", "onVideoAdClicked : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId());
                    // Reports a click monitor entry under AdPlatform.CLICK before notifying the
                    // listeners.
                    reportCaMonitor(AdPlatform.CLICK, unitId);
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onAdClick();
                    }
                    if (rewardListener != null) {
                        rewardListener.onAdClick();
                    }

                    // Report ad click event
                    AdReporter.getInstance().reportShow(8, 1, 0, unitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                }

                @Override
                public void onVideoComplete(MBridgeIds ids) {
                    if (AdGlobalState.cachedHandler != null) {
                        AdGlobalState.playing = false;
                    }
                    AdGlobalState.playing = false;
                    Log.e("ADallianceLog", "onVideoComplete : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId());

                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onVideoComplete();
                    }
                    if (rewardListener != null) {
                        rewardListener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoLoadFail(MBridgeIds ids, String message) {
                    Log.e("ADallianceLog", "onVideoLoadFail: " + message + " " + ids.toString());

                    // Setting loadFailed makes the next successful flow load with a positive quote
                    // show its MTG ad at once, even with a low quote such as 0.3.
                    AdGlobalState.loadFailed = true;
                    if (tracker != null) {
                        tracker.onCancel();
                    }
                    long nowTime = System.currentTimeMillis();
                    // The failure report carries the SDK message and 2 where a success passes 0,
                    // and an empty string where other reports pass appKey.
                    AdReporter.getInstance().reportLoad(1, unitId, sdkType, thirdPosId, String.valueOf(nowTime), String.valueOf(nowTime - startTime), message, adData, adRequestInfo, 2, "", appKey, channelCode, placementKey, adConfig, "6", unitKey);
                }

                @Override
                public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                    if (AdGlobalState.cachedHandler != null) {
                        AdGlobalState.playing = false;
                    }
                    AdGlobalState.playing = false;
                    Log.e("ADallianceLog", "onAdClose: " + ids.toString() + rewardInfo.toString());
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onAdClose();
                    }
                    if (rewardListener != null) {
                        rewardListener.onAdClose();
                    }

                    // Report ad close event
                    AdReporter.getInstance().reportShow(8, 1, 2, unitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                }
            });

            rewardVideoHandler.setRewardPlus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the load after the listener is attached; its outcome arrives only through the
        // callbacks above.
        rewardVideoHandler.load();
    }

    // ── Legacy load (non-flow mode) ──
    private void loadRewardVideoLegacy(AdMacros adConfig) {
        // As in the flow path, a null config cancels the tracker and skips both loading and
        // reporting.
        if (adConfig == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            return;
        }
        // Unlike the flow path, this path does not assign startTime before reporting.
        initAndLoadVideoLegacy();
        AdReporter.getInstance().reportLoad(0, unitId, sdkType,
                thirdPosId, String.valueOf(startTime), "", "", adData, adRequestInfo, 0,
                appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
    }
    /**
     * This static entry point uses the request data of the last constructed instance.
     * AdGlobalState.cachedHandler must already hold a loaded handler. The given listener replaces
     * rewardListener for the callbacks of every instance.
     */
    public static void showCachedVideo(final String sdkType, final String slotId, final String alliType,
                                       SAAllianceAdData adData, final Activity activity,
                                       RewardListener listener) {
        // Each call gets a fresh 32-character hex request id: a random UUID with its hyphens
        // removed.
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.biddingMode = false;
        // Replacing the static listener redirects the show, click, complete and close callbacks of
        // every loader to this listener.
        rewardListener = listener;
        long requestTime = System.currentTimeMillis();
        // Both timestamps are taken back to back, so the cost passed to reportResult is nowTime -
        // requestTime, usually 0 or 1 ms.
        long nowTime = System.currentTimeMillis();
        // slotId and alliType take the report positions where instance methods pass sdkType and
        // thirdPosId; every other value comes from latest.
        AdReporter.getInstance().reportRequest(1, latest.unitId, slotId, alliType, String.valueOf(requestTime), String.valueOf(requestTime), "", adData, latest.adRequestInfo, 0, latest.appKey, latest.appKey, latest.channelCode, latest.placementKey, latest.adConfig, "6", latest.unitKey);

        // Video display
        if (AdGlobalState.cachedHandler.isReady()) {
            AdGlobalState.cachedHandler.show();
        }
        AdReporter.getInstance().reportShow(7, 0, 0, latest.unitId, slotId, String.valueOf(System.currentTimeMillis()), alliType, "", adData, latest.adRequestInfo, latest.appKey, latest.appKey, latest.channelCode, latest.placementKey, latest.adConfig, "6", latest.unitKey);
        AdReporter.getInstance().reportResult(1, latest.unitId, slotId, alliType, String.valueOf(nowTime), String.valueOf(nowTime - requestTime), "", adData, 0, latest.appKey, latest.channelCode, latest.placementKey, latest.adConfig, "6", latest.adRequestInfo);
    }


    /**
     * Handles the 'legacy' process of initializing and loading {@code rewardVideoHandler}
     */
    private void initAndLoadVideoLegacy() {
        try {
            if (netStateReceiver == null) {
                netStateReceiver = new NetStateOnReceive();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            }

            // Same split and lookup as the flow path; unitId must contain an underscore.
            String[] keys = unitId.split("_");
            rewardVideoHandler = MBridgeManager.getInstance().getRewardVideoHandler(activityRef.get(), keys[0], keys[1]);

            // This listener caches loaded ads instead of showing them, and keeps hasCache and
            // cacheCount that the constructor and onAdShow read.
            rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                @Override
                public void onLoadSuccess(MBridgeIds ids) {
                    Log.e("ADallianceLog", "onLoadSuccess: " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId());
                }

                @Override
                public void onVideoLoadSuccess(MBridgeIds ids) {

                    Log.e("ADallianceLog", "onVideoLoadSuccess: " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId());
                    callbackHolder = new RewardCallbackFallback();
                    onAllAdLoad(callbackHolder);

                    long nowTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportLoad(1, unitId, sdkType, thirdPosId, String.valueOf(nowTime), String.valueOf(nowTime - startTime), "", adData, adRequestInfo, 0, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                    // Two load reports are sent with the same time and cost, first with 1 and then
                    // with 2.
                    AdReporter.getInstance().reportLoad(2, unitId, sdkType, thirdPosId, String.valueOf(nowTime), String.valueOf(nowTime - startTime), "", adData, adRequestInfo, 0, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);

                    // With a tracker and a config not yet loaded, a ready ad is cached and the
                    // tracker completed; otherwise the ad is cached if the counter allows it, or a
                    // cache report is sent.
                    if (tracker != null && !adConfig.loaded) {
                        if (rewardVideoHandler.isReady()) {
                            // hasCache and cacheCount are raised only when the handler is ready,
                            // so an unready ad is not counted as cached.
                            AdGlobalState.hasCache = true;
                            AdGlobalState.cacheCount++;
                            AdGlobalState.cachedHandler = rewardVideoHandler;
                            AdGlobalState.cachedUnitId = unitId;
                            // Cached ad expires after 58 minutes
                            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;
                        }
                        String crequestid = adData.getCrequestid();
                        System.currentTimeMillis();
                        AdUtils.releaseRequest(crequestid);
                        // The ready flag keeps the tracker from completing twice for the same
                        // request.
                        if (adRequestInfo != null) {
                            if (adRequestInfo.isReady()) {
                                return;
                            }
                            adRequestInfo.setReady(true);
                        }
                        // Complete the ad loading
                        if (tracker != null) {
                            tracker.onComplete();
                        }
                    } else if (AdGlobalState.cacheCounter <= AdGlobalState.maxCacheCount) {
                        AdGlobalState.cacheCounter++;
                        AdGlobalState.hasCache = true;
                        AdGlobalState.cacheCount++;
                        // Overwrites any handler cached before, so only the latest cached ad can
                        // be shown.
                        AdGlobalState.cachedHandler = rewardVideoHandler;
                        AdGlobalState.cachedUnitId = unitId;
                        // Cached ad expires after 58 minutes
                        AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;
                        Log.e("ADallianceLog", "并行策略：mtg广告加入缓存");
                        // Resets AdCacheManager's cache after the MTG ad has been stored.
                        AdCacheManager.getInstance().resetCache();
                    } else {
                        // Over the limit the handler is not stored; only a cache report is sent.
                        AdReporter.getInstance().reportCache(2, String.valueOf(System.currentTimeMillis()), 1, "6", unitId);
                    }
                }

                @Override
                public void onShowFail(MBridgeIds ids, String message) {
                    if (AdGlobalState.cachedHandler != null) {
                        AdGlobalState.playing = false;
                    }
                    AdGlobalState.playing = false;
                    Log.e("ADallianceLog", "onShowFail: " + message + " " + ids.toString());
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onVideoError();
                    }
                    // Unlike the flow path, a show failure here reaches the static listener as
                    // well.
                    if (rewardListener != null) {
                        rewardListener.onVideoError();
                    }
                    long nowTime = System.currentTimeMillis();
                    String adInfo = adRequestInfo.requestId;
                    if (adConfig.loaded) {
                        adInfo = AdGlobalState.cachedSlotId;
                    }
                    AdReporter.getInstance().reportShow(7, 3, 2, unitId, sdkType, String.valueOf(nowTime), thirdPosId, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                }

                @Override
                public void onAdShow(MBridgeIds ids) {

                    Log.e("ADallianceLog", "onAdShow:  " + ids.toString());
                    reportPaMonitor(AdPlatform.MTG, unitId);
                    // cacheCount never drops below 0, and hasCache is cleared once it reaches 0: a
                    // count of 1 becomes 0 and hasCache turns false.
                    if (AdGlobalState.cacheCount > 0) {
                        AdGlobalState.cacheCount -= 1;
                    }
                    if (AdGlobalState.cacheCount <= 0) {
                        AdGlobalState.hasCache = false;
                    }
                    // The cached handler has been shown, so it is dropped.
                    AdGlobalState.cachedHandler = null;

                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onAdShow();
                    }
                    if (rewardListener != null) {
                        rewardListener.onAdShow();
                    }

                    AdGlobalState.showStatus = 1;

                    // Record show and report
                    String requestId = adRequestInfo.requestId;
                    // The legacy path records the show under the request id, as the flow path does.
                    AdGlobalState.recordShow(requestId, "mtg", unitId, placementKey);
                    reportAdEvent(1, "");

                    long nowTime = System.currentTimeMillis();
                    String adInfo = adRequestInfo.requestId;
                    if (adConfig.loaded) {
                        adInfo = AdGlobalState.cachedSlotId;
                    }
                    AdReporter.getInstance().reportShow(7, 1, 0, unitId, sdkType, String.valueOf(nowTime), thirdPosId, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                    // A second show report with 7 and 7 follows the one with 7 and 1;
                    // showCachedVideoFromSlot sends the same pair.
                    AdReporter.getInstance().reportShow(7, 7, 0, unitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                }

                @Override
                public void onEndcardShow(MBridgeIds ids) {

                    Log.e("ADallianceLog", "onEndcardShow : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId());
                    long nowTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportShow(8, 2, 0, unitId, sdkType, String.valueOf(nowTime), thirdPosId, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);

                }

                @Override
                public void onVideoAdClicked(MBridgeIds ids) {

                    Log.e("ADallianceLog", "onVideoAdClicked : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId());
                    reportCaMonitor(AdPlatform.CLICK, unitId);
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onAdClick();
                    }
                    if (rewardListener != null) {
                        rewardListener.onAdClick();
                    }

                    // Report ad click event
                    AdReporter.getInstance().reportShow(8, 1, 0, unitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                }

                @Override
                public void onVideoComplete(MBridgeIds ids) {
                    if (AdGlobalState.cachedHandler != null) {
                        AdGlobalState.playing = false;
                    }
                    AdGlobalState.playing = false;
                    Log.e("ADallianceLog", "onVideoComplete : " + (TextUtils.isEmpty(ids.getPlacementId()) ? "" : ids.getPlacementId()) + "  " + ids.getUnitId());
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onVideoComplete();
                    }
                    if (rewardListener != null) {
                        rewardListener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoLoadFail(MBridgeIds ids, String message) {
                    // This path does not set loadFailed, so a legacy failure never forces a later
                    // flow show.
                    Log.e("ADallianceLog", "onVideoLoadFail: " + message + " " + ids.toString());
                    if (tracker != null) {
                        tracker.onCancel();
                    }
                    // retryCounter grows only for configs already loaded. With maxRetries 3, the
                    // third such failure cancels the tracker a second time; earlier ones cancel it
                    // once, above.
                    if (adConfig.loaded) {
                        AdGlobalState.retryCounter++;
                        if (AdGlobalState.retryCounter >= AdGlobalState.maxRetries) {
                            // Stop the process after reaching the maximum retry count
                            if (tracker != null) {
                                tracker.onCancel();
                            }
                        }
                    }
                    long nowTime = System.currentTimeMillis();
                    AdReporter.getInstance().reportLoad(1, unitId, sdkType, thirdPosId, String.valueOf(nowTime), String.valueOf(nowTime - startTime), message, adData, adRequestInfo, 2, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                }

                @Override
                public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                    if (AdGlobalState.cachedHandler != null) {
                        AdGlobalState.playing = false;
                    }
                    AdGlobalState.playing = false;
                    Log.e("ADallianceLog", "onAdClose: " + ids.toString() + rewardInfo.toString());
                    if (callbackHolder != null && callbackHolder.getBidListener() != null) {
                        callbackHolder.getBidListener().onAdClose();
                    }
                    if (rewardListener != null) {
                        rewardListener.onAdClose();
                    }
                    // Report ad close event
                    AdReporter.getInstance().reportShow(8, 1, 2, unitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
                }
            });

            rewardVideoHandler.setRewardPlus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rewardVideoHandler.load();
    }

    /**
     * Plays whatever AdGlobalState.cachedHandler holds, which must not be null, then reports the
     * show and completes the tracker once per request. The flow path publishes its own handler
     * there before calling this.
     */
    public void showAdAndNotify(String sdkType, String slotId, String alliType, SAAllianceAdData adData, Activity activity) {
        AdGlobalState.biddingMode = false;
        System.currentTimeMillis();
        // playing is set before the show so a flow load finishing meanwhile caches its ad instead
        // of showing over this one; close, complete and show failure clear it.
        AdGlobalState.playing = true;
        if (AdGlobalState.cachedHandler.isReady()) {
            AdGlobalState.cachedHandler.show();
        }
        // Report ad display event
        AdReporter.getInstance().reportShow(7, 0, 0, sdkType, slotId, String.valueOf(System.currentTimeMillis()), alliType, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
        // Same once-only guard as the load callbacks: an already ready request returns before
        // tracker completion.
        if (adRequestInfo != null) {
            if (adRequestInfo.isReady()) {
                return;
            }
            adRequestInfo.setReady(true);
        }
        if (tracker != null) {
            tracker.onComplete();
        }
    }
    /**
     * Stores this loader's handler as the shared cached handler if the cache counter allows it;
     * otherwise only a cache report is sent.
     */
    public void cacheAdForLater() {
        long nowTime = System.currentTimeMillis();
        // costTime is measured from this loader's startTime, so it covers the whole load before
        // caching.
        long costTime = nowTime - startTime;
        // Same inclusive limit as the legacy path: counter values 0 to maxCacheCount are accepted.
        if (AdGlobalState.cacheCounter <= AdGlobalState.maxCacheCount) {
            AdGlobalState.cacheCounter++;
            // Replaces any handler cached before; unlike the legacy path, hasCache and cacheCount
            // are left unchanged here.
            AdGlobalState.cachedHandler = rewardVideoHandler;
            AdGlobalState.cachedUnitId = unitId;

            // Cached ad expires after 58 minutes
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;
            Log.e("ADallianceLog", "并行策略：mtg广告加入缓存");
            // The cached ad is reported as a load with first argument 2, the same code the legacy
            // path sends when it caches.
            AdReporter.getInstance().reportLoad(2, unitId, sdkType, thirdPosId, String.valueOf(nowTime), String.valueOf(costTime), "", adData, adRequestInfo, 0, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
        } else {
            AdReporter.getInstance().reportCache(2, String.valueOf(System.currentTimeMillis()), 1, "6", unitId);
        }
    }
    /**
     * Instance form of showCachedVideo: it reports with this loader's own fields, keeps the
     * current static listener, and completes the tracker after showing.
     * AdGlobalState.cachedHandler must not be null.
     */
    public void showCachedVideoFromSlot(String sdkType, String slotId, String alliType, SAAllianceAdData adData, Activity activity) {
        adData.setCrequestid(UUID.randomUUID().toString().replace("-", ""));
        AdGlobalState.biddingMode = false;
        long nowTime = System.currentTimeMillis();
        // costMs runs from this loader's load start to now, so it includes the time the ad sat in
        // the cache.
        long costMs = nowTime - startTime;
        // The request report passes startTime as both of its times, where showCachedVideo passes
        // the current time.
        AdReporter.getInstance().reportRequest(1, sdkType, slotId, alliType, String.valueOf(startTime), String.valueOf(startTime), "", adData, adRequestInfo, 0, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
        if (AdGlobalState.cachedHandler.isReady()) {
            AdGlobalState.cachedHandler.show();
        }
        // Report ad display event
        AdReporter.getInstance().reportShow(7, 0, 0, sdkType, slotId, String.valueOf(System.currentTimeMillis()), alliType, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
        AdReporter.getInstance().reportShow(7, 7, 0, sdkType, slotId, String.valueOf(System.currentTimeMillis()), alliType, "", adData, adRequestInfo, appKey, appKey, channelCode, placementKey, adConfig, "6", unitKey);
        AdReporter.getInstance().reportResult(1, sdkType, slotId, alliType, String.valueOf(nowTime), String.valueOf(costMs), "", adData, 0, appKey, channelCode, placementKey, adConfig, "6", adRequestInfo);
        // The ready flag keeps a request already completed by the load path from completing the
        // tracker again.
        if (adRequestInfo != null) {
            if (adRequestInfo.isReady()) {
                return;
            }
            adRequestInfo.setReady(true);
        }
        if (tracker != null) {
            tracker.onComplete();
        }
    }

}
