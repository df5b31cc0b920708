/*
 * Loads and shows a GroMore rewarded video through the bytedance msdk GMRewardAd, and picks at
 * construction between a parallel load path and a legacy path based on static AdGlobalState flags.
 * Each path builds a first-play listener and a play-again listener and starts an asynchronous
 * load. Its load callback attaches both listeners, then either shows the ad at once or marks it
 * bid-loaded and counts it in the shared parallel cache. Playback callbacks forward events to the
 * bid listener of a RewardAdFallback created on load success and to a static external
 * RewardListener, and send reports through AdReporter. A cached ad is shown later by onBidWin,
 * onBidWinWithListener or showRewardAdNow, each of which calls showRewardAd on the stored
 * rewardAd. The coordination flags, the counters and the external listener are static, so every
 * instance reads and changes the same state.
 */
package com.seldenix.ssp.ad.reward;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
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
import com.seldenix.ssp.ad.utils.AdListenerRegistry;
import com.seldenix.ssp.ad.utils.AdLog;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;

/**
 * GroMore 激励视频广告
 */
public class GroMoreRewardVideo extends BaseRewardVideoAd {

    /**
     * Created by whichever load method runs and used by every show method. The first-play listener
     * of the parallel path, and the legacy first-play listener on show, set it back to null. A
     * later show call on this instance then meets a null reference, which the catch blocks of
     * those show methods absorb.
     */
    private GMRewardAd rewardAd = null;
    /**
     * First-play callbacks. The load method builds them and attaches them to rewardAd only after a
     * successful load whose ad reports isReady.
     */
    private GMRewardedAdListener rewardListener;
    /**
     * Callbacks for the SDK's play-again round. They forward events but, unlike the first-play
     * listener, leave rewardAd, showStatus and the show records alone and send no AdReporter
     * events.
     */
    private GMRewardedAdListener playAgainListener;
    public String posId;
    public String placementId;
    /**
     * Null until a load succeeds; the load callback then creates it and hands it to onAllAdLoad.
     * Callbacks read its bid listener to forward show, close, click, completion, error and reward
     * events.
     */
    RewardAdFallback adCallback;
    public String slotId;
    public String userIdTag;
    public double bidPrice;

    /**
     * Static, so all instances share it. Only onBidWinWithListener assigns it, and from then on
     * the callbacks of any instance forward to the most recently given listener until another call
     * replaces it.
     */
    private static RewardListener externalRewardListener;

    /**
     * The load callbacks use its ready flag as a gate, so only the first ready non-preload load
     * calls tracker.onComplete.
     */
    private AdStatus adInfo;
    private SAAllianceAdData rewardAdData;
    private AdMacros adParams;
    /**
     * Static and rewritten by each constructor with the same constant. It is passed as the version
     * argument to most AdReporter calls, and as xPropertyReport when the parallel path shows at
     * once.
     */
    public static String sdkVersion;
    public static String platformCode;

    /**
     * Stores the ids, price and report data, registers the instance, then may start a load.
     * Nothing here waits for the load, which finishes in the SDK callbacks.
     */
    public GroMoreRewardVideo(WeakReference<Activity> activityRef, String thirdPosId, String placementId, String slotId,
                              String userId, AdMacros adMacros, SAAllianceAdData adData, AdStatus adInfo,
                              AdEventListener adEventReport, Listener listener, String sdkType, Double price) {
        super(activityRef, thirdPosId, placementId, slotId, userId, AdPlatform.GROMORE, adMacros, adData, adInfo, adEventReport, listener, sdkType, price);
        // These statics are shared, so once any instance has been constructed, every instance's
        // reports carry these values.
        sdkVersion = "mediation_ad_sdk_3.4.0.0";
        platformCode = "10005";
        // adInfo, adParams and rewardAdData are this instance's own, read by its own callbacks.
        this.adInfo = adInfo;
        this.posId = thirdPosId;
        adParams = adMacros;
        rewardAdData = adData;

        this.placementId = placementId;
        // slotId, userIdTag and bidPrice are this instance's own, which its callbacks report and
        // use in the price decision.
        this.slotId = slotId;
        userIdTag = userId;
        bidPrice = price;
        // Each constructed instance is added to the collection kept under the "groReward" key
        // before any load starts.
        AdListenerRegistry.getListeners("groReward").add(this);
        // The path is chosen once, here. parallelEnabled picks the parallel path; otherwise the
        // legacy path runs when no parallel ad is pending or remainingPlays is zero or more. For
        // example, with parallelEnabled false, parallelPending true and remainingPlays -1, neither
        // load starts and rewardAd stays null.
        if (AdGlobalState.parallelEnabled) {
            loadRewardAdParallel(adParams);
        } else if (!AdGlobalState.parallelPending || AdGlobalState.remainingPlays >= 0) {
            loadRewardAdLegacy(adParams);
        }
    }

    /**
     * Starts a load that ends in its callback. With params present, it stamps startTime, reports
     * the load start, builds both listener sets, then requests the ad. adMacros.loaded marks a
     * preload: a non-preload load with a tracker is shown as soon as it is ready, while other
     * loads go through the price decision.
     */
    private void loadRewardAdParallel(final AdMacros adMacros) {
        AdLog.debug(GroMoreRewardVideo.this, "load tt reward video ad, params: " + adMacros + "; third pos id: " + posId);
        // With no params the tracker is cancelled and nothing is reported or requested, so
        // startTime keeps its old value.
        if (adMacros == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            Log.e("ADallianceLog", "穿山甲广告 参数都空的");
            return;

        }

        String requestId = adInfo.requestId;
        String defaultId = AdGlobalState.defaultId;
        if (adMacros.loaded) {
            defaultId = AdGlobalState.defaultId;
        }

        // Load durations are measured from this stamp. A start at 1000 ms and a load callback at
        // 1850 ms give a reported duration of "850".
        startTime = System.currentTimeMillis();
        // The load-start report sends startTime as its timestamp, with empty duration and error
        // fields.
        AdReporter.getInstance().reportLoad(0, posId, sdkType, sdkVersion, String.valueOf(startTime), "","", rewardAdData,
                adInfo, 0, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
        // Runs for the first play of this ad. It clears the load-failure and parallel flags,
        // forwards events to both listeners, and sends show, close, click and error reports.
        rewardListener = new GMRewardedAdListener() {
            /**
             * 激励视频广告展示</br>
             */
            @Override
            public void onRewardedAdShow() {
                Log.e("ADallianceLog", "Gromore广告 onRewardedAdShow");

                // A later parallel load success reads loadFailed in its price decision. Clearing
                // it on show stops a past failure from forcing the next ad to show at once.
                AdGlobalState.loadFailed = false;
                reportPaMonitor(AdPlatform.GROMORE, posId);
                // 每次使用后重置引用 - 非常重要
                rewardAd = null;

                // Clearing parallelEnabled sends the next constructed instance down the legacy
                // path, unless something sets the flag again.
                AdGlobalState.parallelEnabled = false;

                // The bid listener is reached only through adCallback, which the load success
                // creates; the null checks skip forwarding when it is absent.
                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdShow();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onAdShow();
                }

                // showStatus and the bid-loaded flag are updated after the listeners hear of the
                // show. setBidLoaded(false) undoes the true set by the price decision or the cache
                // step.
                AdGlobalState.showStatus = 1;
                setBidLoaded(false);

                String crequestId = adInfo.requestId;
                String defaultId = AdGlobalState.defaultId;
                if (adMacros.loaded) {
                    defaultId = AdGlobalState.defaultId;
                }

                String activeRequestId = adInfo.requestId;
                if (posId.equals(AdGlobalState.activeAdKey)) {
                    defaultId = AdGlobalState.defaultId;
                }

                // Records the show with the placement id, the "GroMore" label, the third-party
                // position id and the slot id.
                AdGlobalState.recordShow(placementId, "GroMore", posId, slotId);

                // reportAdEvent takes 1 here and 2 in onVideoError, each with an empty message.
                reportAdEvent(1, "");

                // The show report is stamped with the moment the SDK reported the show.
                AdReporter.getInstance().reportEvent(7, 1, 0, posId, sdkType,
                        String.valueOf(System.currentTimeMillis()),sdkVersion,"", rewardAdData,
                        adInfo, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
            }

            /**
             * 激励视频广告展示失败</br>
             */
            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // Clears adShowing so the next parallel load success can take the show branch
                // again instead of caching, and drops rewardAd even though nothing was shown. A
                // null adError then returns before the bid listener hears of the failure.
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;

                // 每次使用后重置引用 - 非常重要
                rewardAd = null;
                AdGlobalState.adShowing = false;

                if (adError == null) {
                    return;
                }

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null)
                        adCallback.getBidListener().onVideoError();
                }

                Log.e("ADallianceLog", "Gromore广告 onRewardedAdShowFail");
            }

            /**
             * 激励视频广告关闭</br>
             */
            @Override
            public void onRewardedAdClosed() {
                // On close, the active ad and the showing flag are both cleared before the
                // listeners hear of it; the close is reported afterwards.
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.activeAd = null;
                AdGlobalState.adShowing = false;
                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdClose();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onAdClose();
                }

                String crequestId = adInfo.requestId;
                String defaultId = AdGlobalState.defaultId;
                if (adMacros.loaded) {
                    defaultId = AdGlobalState.defaultId;
                }

                // 上报关闭
                AdReporter.getInstance().reportEvent(8, 1, 2, posId, sdkType,
                        String.valueOf(System.currentTimeMillis()),sdkVersion,"", rewardAdData,
                        adInfo, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
            }

            /**
             * 激励视频广告跳过</br>
             */
            @Override
            public void onSkippedVideo() {
                // A skip only clears the showing flag; neither listener is told.
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;
                AdGlobalState.adShowing = false;
            }

            /**
             * 激励视频广告播放完毕</br>
             */
            @Override
            public void onVideoComplete() {
                // Completion clears the showing flag and is forwarded to both the bid listener and
                // the external listener.
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;
                AdGlobalState.adShowing = false;
                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onVideoComplete();
                    }
                }
                if (externalRewardListener != null) {
                    externalRewardListener.onVideoComplete();
                }
            }

            /**
             * 激励视频广告播放出错</br>
             */
            @Override
            public void onVideoError() {

                // An error during play is forwarded to the bid listener only. It is then counted
                // through reportAdEvent and sent as an AdReporter event.
                Log.e("ADallianceLog", "Gromore广告 onVideoError");

                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;
                AdGlobalState.adShowing = false;

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onVideoError();
                    }
                }

                reportAdEvent(2, "");

                String crequestId = adInfo.requestId;
                String defaultId = AdGlobalState.defaultId;
                if (adMacros.loaded) {
                    defaultId = AdGlobalState.defaultId;
                }
                // 渲染失败上报
                AdReporter.getInstance().reportEvent(7, 3, 2, posId, sdkType,
                        String.valueOf(System.currentTimeMillis()),sdkVersion,"", rewardAdData,
                        adInfo, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
            }

            /**
             * 激励视频广告播放结束后点击下载按钮时的回调</br>
             */
            @Override
            public void onRewardClick() {

                // A click is first logged to the click monitor with the GroMore platform and
                // position id, then forwarded to both listeners and reported.
                Log.e("ADallianceLog", "Gromore广告 onRewardClick");
                reportCaMonitor(AdPlatform.GROMORE, posId);
                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdClick();
                    }
                }
                if (externalRewardListener != null) {
                    externalRewardListener.onAdClick();
                }

                String crequestId = adInfo.requestId;
                String defaultId = AdGlobalState.defaultId;
                if (adMacros.loaded) {
                    defaultId = AdGlobalState.defaultId;
                }

                // 上报广告点击
                AdReporter.getInstance().reportEvent(8, 1, 0, posId, sdkType,
                        String.valueOf(System.currentTimeMillis()),sdkVersion,"", rewardAdData,
                        adInfo, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
            }

            /**
             * 激励视频广告奖励校验回调
             */
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // The server-side flag counts as false when absent, and only then is the ad
                // network name looked up. Both listeners get onRewardVerify whether or not custom
                // data was present.
                Map<String, Object> extraInfo = rewardItem.getCustomData();
                if (null != extraInfo) {
                    Boolean isGroMoreServerSideVerify = (Boolean) extraInfo.get("isGroMoreServerSideVerify");
                    if (null == isGroMoreServerSideVerify || !isGroMoreServerSideVerify) {
                        //非S2S验证情况下
                        String reorderID = (String) extraInfo.get("adnName");
                        try {
                            if (!TextUtils.isEmpty(reorderID)) {
                                switch (reorderID) {
                                    case "gdt": {
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                if (adCallback.getBidListener() != null) {
                    adCallback.getBidListener().onRewardVerify();
                }
                if (externalRewardListener != null) {
                    externalRewardListener.onRewardVerify();
                }
            }
        };


        // Play-again callbacks for the parallel path. They forward show, close and reward events
        // to both listeners, forward failure, completion, error and click to the bid listener
        // only, and report nothing to AdReporter.
        playAgainListener = new GMRewardedAdListener() {
            /**
             * 激励视频广告展示</br>
             */
            @Override
            public void onRewardedAdShow() {
                Log.e("ADallianceLog", "Gromore广告 onRewardedAdShow");

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdShow();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onAdShow();
                }
                // 重置
                AdGlobalState.parallelEnabled = false;

            }

            /**
             * 激励视频广告展示失败</br>
             */
            @Override
            public void onRewardedAdShowFail(AdError adError) {
                Log.e("ADallianceLog", "Gromore广告 onRewardedAdShowFail");
                // A null adError returns right after the log, so the bid listener is told only of
                // failures that carry an error.
                if (adError == null) {
                    return;
                }

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onVideoError();
                    }
                }
            }

            /**
             * 激励视频广告关闭</br>
             */
            @Override
            public void onRewardedAdClosed() {
                Log.e("ADallianceLog", "Gromore广告 onRewardedAdClosed");
                // Close clears adShowing but, unlike the first-play close, leaves activeAd set and
                // sends no report.
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;
                AdGlobalState.adShowing = false;
                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdClose();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onAdClose();
                }
            }

            /**
             * 激励视频广告跳过</br>
             */
            @Override
            public void onSkippedVideo() {
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;
                AdGlobalState.adShowing = false;
            }

            /**
             * 激励视频广告播放完毕</br>
             */
            @Override
            public void onVideoComplete() {
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;
                AdGlobalState.adShowing = false;
                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onVideoComplete();
                    }
                }
            }

            /**
             * 激励视频广告播放出错</br>
             */
            @Override
            public void onVideoError() {
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;
                AdGlobalState.adShowing = false;

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onVideoError();
                    }
                }
            }

            /**
             * 激励视频广告播放结束后点击下载按钮时的回调</br>
             */
            @Override
            public void onRewardClick() {

                Log.e("ADallianceLog", "Gromore广告 onRewardClick");
                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdClick();
                    }
                }
            }

            /**
             * 激励视频广告奖励校验回调
             */
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> extraInfo = rewardItem.getCustomData();
                if (null != extraInfo) {
                    Boolean isGroMoreServerSideVerify = (Boolean) extraInfo.get("isGroMoreServerSideVerify");
                    if (null == isGroMoreServerSideVerify || !isGroMoreServerSideVerify) {
                        //非S2S验证情况下
                        String reorderID = (String) extraInfo.get("adnName");
                        try {
                            if (!TextUtils.isEmpty(reorderID)) {
                                switch (reorderID) {
                                    case "gdt": {
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                if (adCallback.getBidListener() != null) {
                    adCallback.getBidListener().onRewardVerify();
                }
                if (externalRewardListener != null) {
                    externalRewardListener.onRewardVerify();
                }
            }
        };

        // The activity is read from the weak reference now; the show calls in the load callback
        // read it again.
        rewardAd = new GMRewardAd(activityRef.get(), posId);
        // Both load paths request the same slot: muted at volume 0, a fixed user id and portrait
        // orientation.
        GMAdSlotRewardVideo rewardAdSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true) //设置初始声音
                .setVolume(0)
                .setUserID("user123") //用户id,必传参数
                .setOrientation(Configuration.ORIENTATION_PORTRAIT) //必填参数，期望视频的播放方向：GMAdConstant.HORIZONTAL 或 GMAdConstant.VERTICAL
                .build();

        // The load completes asynchronously. startTime, adMacros and the listener fields are read
        // when the callback fires, not now.
        rewardAd.loadAd(rewardAdSlot, new GMRewardedAdLoadCallback() {
            /**
             * 激励视频广告缓存成功</br>
             */
            @Override
            public void onRewardVideoCached() {
                // do nothing
            }

            /**
             * 激励视频广告加载失败</br>
             */
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // A failure sets loadFailed, which the next parallel success reads in its price
                // decision. A non-preload cancels its tracker at once. A preload only adds to the
                // shared failCount and cancels once the count reaches maxFailCount. For example,
                // with maxFailCount 3 the third counted preload failure cancels, and so does each
                // later one while failCount stays at 3 or above. adError is read without a null
                // check, so a non-null error is expected.
                Log.e("ADallianceLog", "Gromore广告 加载fail" + adError.message + adError.code);
                AdGlobalState.loadFailed = true;
                if (tracker != null && !adMacros.loaded) {
                    tracker.onCancel();
                }
                if (adMacros.loaded) {
                    AdGlobalState.failCount++;
                    if (AdGlobalState.failCount >= AdGlobalState.maxFailCount && tracker != null) {
                        tracker.onCancel();

                    }
                }

                String crequestId = adInfo.requestId;
                String defaultId = AdGlobalState.defaultId;
                if (adMacros.loaded) {
                    defaultId = AdGlobalState.defaultId;
                }

                // Duration since startTime; the failure report sends it together with the SDK
                // error code as a string.
                long loadResultTime = System.currentTimeMillis();
                long loadDuration = loadResultTime - startTime;
                // 上报加载记录
                AdReporter.getInstance().reportLoad(1, posId, sdkType, sdkVersion, String.valueOf(loadResultTime),
                        String.valueOf(loadDuration), String.valueOf(adError.code),
                        rewardAdData, adInfo, 2, placementId, placementId,
                        platformCode, slotId, adMacros, "6", userIdTag);
            }

            /**
             * 激励视频广告视频素材加载到本地，此时调用show会有视频播放
             */
            @Override
            public void onRewardVideoAdLoad() {
                // The fallback is created and handed to onAllAdLoad before anything else. The
                // listeners' forwarding therefore has a target by the time this callback shows the
                // ad.
                Log.e("ADallianceLog", "Gromore广告 加载success");


                adCallback = new RewardAdFallback();
                onAllAdLoad(adCallback);

                // 上报加载结果
                long loadResultTime = System.currentTimeMillis();
                long loadDuration = loadResultTime - startTime;
                // Reports the load result with its duration, then sends a request report that uses
                // startTime for both of its time fields.
                AdReporter.getInstance().reportLoad(1, posId, sdkType, thirdPosId, String.valueOf(loadResultTime),
                        String.valueOf(loadDuration), "", rewardAdData, adInfo, 0,
                        placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);

                // 上报请求成功
                AdReporter.getInstance().reportRequest(1, posId, sdkType, sdkVersion,
                        String.valueOf(startTime), String.valueOf(startTime),
                        "", rewardAdData, adInfo, 0, placementId, placementId,
                        platformCode, slotId, adMacros, "6", userIdTag);

                // Listeners are attached only when the SDK says the ad is ready. Otherwise, the
                // else at the end cancels a non-preload tracker, and a preload ends quietly.
                if (rewardAd != null && rewardAd.isReady()) {
                    rewardAd.setRewardAdListener(rewardListener);
                    rewardAd.setRewardPlayAgainListener(playAgainListener);

                    // 非预加载直接展示
                    if (tracker != null && !adMacros.loaded) {
                        // A non-preload load with a tracker is shown at once, and its show report
                        // is sent right after the show call. It skips the bid-loaded marking and
                        // the price decision below.
                        rewardAd.showRewardAd(activityRef.get());
                        AdReporter.getInstance().reportEvent(7, 0, 0, posId, sdkType,
                                String.valueOf(System.currentTimeMillis()), thirdPosId, "", rewardAdData,
                                adInfo, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
                    } else if (!AdGlobalState.adShowing) {
                        // Reached for a preload, or a load with no tracker, while no ad is
                        // showing. The ad is marked bid-loaded and its position id becomes the
                        // active key before the price decision. If an ad is already showing, the
                        // outer else caches this one instead.
                        setBidLoaded(true);
                        AdGlobalState.activeAdKey = posId;
                        // 按出价与阈值决定立即展示或加入缓存
                        if (bidPrice > 0 || AdGlobalState.loadFailed) {
                            if (bidPrice == 1) {
                                showRewardAdNow(posId, sdkType, sdkVersion, rewardAdData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示gromore广告");
                            } else if (bidPrice >= 0.5 && bidPrice > AdGlobalState.priceThreshold) {
                                showRewardAdNow(posId, sdkType, sdkVersion, rewardAdData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示gromore广告");
                            } else if (AdGlobalState.loadFailed) {
                                showRewardAdNow(posId, sdkType, sdkVersion, rewardAdData, activityRef.get());
                                Log.e("ADallianceLog", "并行策略：首先展示gromore广告");
                            } else {
                                // 缓存广告
                                cacheRewardAd();
                            }
                        } else {
                            // A price of zero or less with no earlier load failure.
                            showRewardAdNow(posId, sdkType, sdkVersion, rewardAdData, activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示gromore广告");
                        }
                    } else {
                        // 缓存广告
                        cacheRewardAd();
                    }

                    String crequestId = adInfo.requestId;
                    String defaultId = AdGlobalState.defaultId;
                    if (adMacros.loaded) {
                        defaultId = AdGlobalState.defaultId;
                    }

                    // After the show-or-cache step, the request id carried by the ad data is saved
                    // through AdUtils.
                    String savedRequestId = rewardAdData.getCrequestid();

                    System.currentTimeMillis();
                    AdUtils.saveCrequestId(savedRequestId);

                    // Gate on the shared AdStatus. A non-preload load returns here if the status
                    // is already ready, so tracker.onComplete runs only for the first ready
                    // non-preload load. Other loads mark the status ready. A preload marks it
                    // ready but never reaches onComplete, because that call also requires a
                    // non-preload.
                    if (adInfo != null) {
                        if (adInfo.isReady() && !adMacros.loaded) {
                            // 如果广告已经准备好 return 不再向上回调
                            return;
                        } else {
                            adInfo.setReady(true);
                        }

                    }
                    if (tracker != null && !adMacros.loaded) {
                        // 广告加载完成
                        tracker.onComplete();
                    }

                } else {
                    // An ad that loaded but is not ready cancels a non-preload tracker; a preload
                    // is dropped without a callback.
                    if (tracker != null && !adMacros.loaded) {
                        tracker.onCancel();
                    }
                }
            }
        });

    }

    /**
     * Same load flow as the parallel path, but a success never shows the ad. Instead it raises the
     * pending flag and the remaining-play count and leaves the ad for a later show call. This
     * method does not restamp startTime before its load-start report, and its failure callback
     * leaves loadFailed untouched.
     */
    private void loadRewardAdLegacy(final AdMacros adMacros) {
        AdLog.debug(GroMoreRewardVideo.this, "load tt reward video ad, params: " + adMacros + "; third pos id: " + posId);
        // Same null-params exit as the parallel path.
        if (adMacros == null) {
            if (tracker != null) {
                tracker.onCancel();
            }
            Log.e("ADallianceLog", "穿山甲广告 参数都空的");
            return;

        }
        // startTime here is whatever the field already holds. The reported start and later
        // durations are measured from that value.
        AdReporter.getInstance().reportLoad(0, posId, sdkType, sdkVersion, String.valueOf(startTime), "","", rewardAdData,
                adInfo, 0, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
        // First-play callbacks for the legacy path; on show they also count down the shared
        // remainingPlays.
        rewardListener = new GMRewardedAdListener() {
            /**
             * 激励视频广告展示</br>
             */
            @Override
            public void onRewardedAdShow() {
                Log.e("ADallianceLog", "Gromore广告 onRewardedAdShow");

                reportPaMonitor(AdPlatform.GROMORE, posId);

                // remainingPlays is decremented only while positive, so this step never takes it
                // below zero. Once it is at or below zero, the pending flag is cleared. For
                // example, 2 becomes 1 and pending stays set; the next show makes it 0 and clears
                // pending.
                if (AdGlobalState.remainingPlays > 0) {
                    AdGlobalState.remainingPlays--;
                }

                if (AdGlobalState.remainingPlays <= 0) {
                    AdGlobalState.parallelPending = false;
                }

                // 每次使用后重置引用 - 非常重要
                rewardAd = null;

                // Clears the bid-loaded mark that the load callback set, now that the ad has
                // shown.
                setBidLoaded(false);

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdShow();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onAdShow();
                }

                AdGlobalState.showStatus = 1;

                String crequestId = adInfo.requestId;
                String defaultId = AdGlobalState.defaultId;
                if (adMacros.loaded) {
                    defaultId = AdGlobalState.defaultId;
                }

                String activeRequestId = adInfo.requestId;
                if (posId.equals(AdGlobalState.activeAdKey)) {
                    defaultId = AdGlobalState.defaultId;
                }

                AdGlobalState.recordShow(placementId, "GroMore", posId, slotId);

                reportAdEvent(1, "");

                AdReporter.getInstance().reportEvent(7, 1, 0, posId, sdkType,
                        String.valueOf(System.currentTimeMillis()),sdkVersion,"", rewardAdData,
                        adInfo, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
                // A second show event follows, carrying the third-party position id where the
                // first event carries sdkVersion.
                AdReporter.getInstance().reportEvent(7, 7, 0, posId, sdkType,
                        String.valueOf(System.currentTimeMillis()), thirdPosId, "", rewardAdData,
                        adInfo, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
            }

            /**
             * 激励视频广告展示失败</br>
             */
            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // Here the showing flag is cleared only when an active ad is recorded, and
                // rewardAd is kept. A non-null error is forwarded as a video error to both
                // listeners.
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;

                if (adError == null) {
                    return;
                }

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onVideoError();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onVideoError();
                }
                Log.e("ADallianceLog", "Gromore广告 onRewardedAdShowFail");
            }

            /**
             * 激励视频广告关闭</br>
             */
            @Override
            public void onRewardedAdClosed() {

                // Close forwards to both listeners and reports the close, leaving activeAd in
                // place.
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;

                AdGlobalState.adShowing = false;

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdClose();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onAdClose();
                }

                String crequestId = adInfo.requestId;
                String defaultId = AdGlobalState.defaultId;
                if (adMacros.loaded) {
                    defaultId = AdGlobalState.defaultId;
                }

                // 上报关闭
                AdReporter.getInstance().reportEvent(8, 1, 2, posId, sdkType,
                        String.valueOf(System.currentTimeMillis()),sdkVersion,"", rewardAdData,
                        adInfo, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
            }

            /**
             * 激励视频广告跳过</br>
             */
            @Override
            public void onSkippedVideo() {
                // A skip clears the showing flag only when an active ad is recorded; no listener
                // is told.
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;
            }

            /**
             * 激励视频广告播放完毕</br>
             */
            @Override
            public void onVideoComplete() {

                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;

                AdGlobalState.adShowing = false;
                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onVideoComplete();
                    }
                }
                if (externalRewardListener != null) {
                    externalRewardListener.onVideoComplete();
                }
            }

            /**
             * 激励视频广告播放出错</br>
             */
            @Override
            public void onVideoError() {
                // In the legacy path, errors go to both listeners, then to reportAdEvent and an
                // AdReporter event.
                Log.e("ADallianceLog", "Gromore广告 onVideoError");

                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;

                AdGlobalState.adShowing = false;

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onVideoError();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onVideoError();
                }

                reportAdEvent(2, "");

                String crequestId = adInfo.requestId;
                String defaultId = AdGlobalState.defaultId;
                if (adMacros.loaded) {
                    defaultId = AdGlobalState.defaultId;
                }
                // 渲染失败上报
                AdReporter.getInstance().reportEvent(7, 3, 2, posId, sdkType,
                        String.valueOf(System.currentTimeMillis()),sdkVersion,"", rewardAdData,
                        adInfo, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
            }

            /**
             * 激励视频广告播放结束后点击下载按钮时的回调</br>
             */
            @Override
            public void onRewardClick() {

                Log.e("ADallianceLog", "Gromore广告 onRewardClick");
                reportCaMonitor(AdPlatform.GROMORE, posId);
                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdClick();
                    }
                }
                if (externalRewardListener != null) {
                    externalRewardListener.onAdClick();
                }

                String crequestId = adInfo.requestId;
                String defaultId = AdGlobalState.defaultId;
                if (adMacros.loaded) {
                    defaultId = AdGlobalState.defaultId;
                }

                // 上报广告点击
                AdReporter.getInstance().reportEvent(8, 1, 0, posId, sdkType,
                        String.valueOf(System.currentTimeMillis()),sdkVersion,"", rewardAdData,
                        adInfo, placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);
            }

            /**
             * 激励视频广告奖励校验回调
             */
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Same custom-data check as the parallel listener; both listeners then receive
                // onRewardVerify.
                Map<String, Object> extraInfo = rewardItem.getCustomData();
                if (null != extraInfo) {
                    Boolean isGroMoreServerSideVerify = (Boolean) extraInfo.get("isGroMoreServerSideVerify");
                    if (null == isGroMoreServerSideVerify || !isGroMoreServerSideVerify) {
                        //非S2S验证情况下
                        String reorderID = (String) extraInfo.get("adnName");
                        try {
                            if (!TextUtils.isEmpty(reorderID)) {
                                switch (reorderID) {
                                    case "gdt": {
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                if (adCallback.getBidListener() != null) {
                    adCallback.getBidListener().onRewardVerify();
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onRewardVerify();
                }
            }
        };


        // Play-again callbacks for the legacy path. They forward every event except skip to both
        // listeners and report nothing.
        playAgainListener = new GMRewardedAdListener() {
            /**
             * 激励视频广告展示</br>
             */
            @Override
            public void onRewardedAdShow() {
                Log.e("ADallianceLog", "Gromore广告 onRewardedAdShow");

                // On a play-again show, a preload sets parallelPending only when an active ad is
                // recorded, while a non-preload clears it.
                if (adMacros.loaded) {
                    if (AdGlobalState.activeAd != null)
                        AdGlobalState.parallelPending = true;
                } else {
                    AdGlobalState.parallelPending = false;
                }

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdShow();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onAdShow();
                }
            }

            /**
             * 激励视频广告展示失败</br>
             */
            @Override
            public void onRewardedAdShowFail(AdError adError) {
                Log.e("ADallianceLog", "Gromore广告 onRewardedAdShowFail");
                if (adError == null) {
                    return;
                }

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onVideoError();
                    }
                }
                if (externalRewardListener != null) {
                    externalRewardListener.onVideoError();
                }
            }

            /**
             * 激励视频广告关闭</br>
             */
            @Override
            public void onRewardedAdClosed() {
                Log.e("ADallianceLog", "Gromore广告 onRewardedAdClosed");
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdClose();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onAdClose();
                }
            }

            /**
             * 激励视频广告跳过</br>
             */
            @Override
            public void onSkippedVideo() {
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;
            }

            /**
             * 激励视频广告播放完毕</br>
             */
            @Override
            public void onVideoComplete() {
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onVideoComplete();
                    }
                }
                if (externalRewardListener != null) {
                    externalRewardListener.onVideoComplete();
                }
            }

            /**
             * 激励视频广告播放出错</br>
             */
            @Override
            public void onVideoError() {
                if (AdGlobalState.activeAd != null)
                    AdGlobalState.adShowing = false;

                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onVideoError();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onVideoError();
                }
            }

            /**
             * 激励视频广告播放结束后点击下载按钮时的回调</br>
             */
            @Override
            public void onRewardClick() {

                Log.e("ADallianceLog", "Gromore广告 onRewardClick");
                if (adCallback != null) {
                    if (adCallback.getBidListener() != null) {
                        adCallback.getBidListener().onAdClick();
                    }
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onAdClick();
                }
            }

            /**
             * 激励视频广告奖励校验回调
             */
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> extraInfo = rewardItem.getCustomData();
                if (null != extraInfo) {
                    Boolean isGroMoreServerSideVerify = (Boolean) extraInfo.get("isGroMoreServerSideVerify");
                    if (null == isGroMoreServerSideVerify || !isGroMoreServerSideVerify) {
                        //非S2S验证情况下
                        String reorderID = (String) extraInfo.get("adnName");
                        try {
                            if (!TextUtils.isEmpty(reorderID)) {
                                switch (reorderID) {
                                    case "gdt": {
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                if (adCallback.getBidListener() != null) {
                    adCallback.getBidListener().onRewardVerify();
                }

                if (externalRewardListener != null) {
                    externalRewardListener.onRewardVerify();
                }
            }
        };

        rewardAd = new GMRewardAd(activityRef.get(), posId);
        GMAdSlotRewardVideo rewardAdSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true) //设置初始声音
                .setVolume(0)
                .setUserID("user123") //用户id,必传参数
                .setOrientation(Configuration.ORIENTATION_PORTRAIT) //必填参数，期望视频的播放方向：GMAdConstant.HORIZONTAL 或 GMAdConstant.VERTICAL
                .build();

        // The callback below reads adMacros, startTime and the shared counters when it fires.
        rewardAd.loadAd(rewardAdSlot, new GMRewardedAdLoadCallback() {
            /**
             * 激励视频广告缓存成功</br>
             */
            @Override
            public void onRewardVideoCached() {
                // do nothing
            }

            /**
             * 激励视频广告加载失败</br>
             */
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // Failure handling matches the parallel path's tracker and failCount rules, but
                // does not set loadFailed.
                Log.e("ADallianceLog", "Gromore广告 加载fail" + adError.message + adError.code);
                if (tracker != null && !adMacros.loaded) {
                    tracker.onCancel();
                }
                if (adMacros.loaded) {
                    AdGlobalState.failCount++;
                    if (AdGlobalState.failCount >= AdGlobalState.maxFailCount) {
                        // This checks the listener for null, as the non-preload branch above
                        // does.
                        if (tracker != null) tracker.onCancel();

                    }
                }

                String crequestId = adInfo.requestId;
                String defaultId = AdGlobalState.defaultId;
                if (adMacros.loaded) {
                    defaultId = AdGlobalState.defaultId;
                }

                long loadResultTime = System.currentTimeMillis();
                // Duration since startTime as it stood before this load; it is sent together with
                // the error code.
                long loadDuration = loadResultTime - startTime;
                // 上报加载记录
                AdReporter.getInstance().reportLoad(1, posId, sdkType, sdkVersion, String.valueOf(loadResultTime),
                        String.valueOf(loadDuration), String.valueOf(adError.code),
                        rewardAdData, adInfo, 2, placementId, placementId,
                        platformCode, slotId, adMacros, "6", userIdTag);
            }

            /**
             * 激励视频广告视频素材加载到本地，此时调用show会有视频播放
             */
            @Override
            public void onRewardVideoAdLoad() {
                // As in the parallel path, the fallback exists before the listeners can forward to
                // it.
                Log.e("ADallianceLog", "Gromore广告 加载success");

                adCallback = new RewardAdFallback();
                onAllAdLoad(adCallback);

                // 上报加载结果
                long loadResultTime = System.currentTimeMillis();
                long loadDuration = loadResultTime - startTime;
                // Two load reports are sent with the same time and duration. The first carries
                // sdkVersion; the second carries the third-party position id and a different
                // leading status.
                AdReporter.getInstance().reportLoad(1, posId, sdkType, sdkVersion, String.valueOf(loadResultTime),
                        String.valueOf(loadDuration), "", rewardAdData, adInfo, 0,
                        placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);

                AdReporter.getInstance().reportLoad(2, posId, sdkType, thirdPosId, String.valueOf(loadResultTime),
                        String.valueOf(loadDuration), "", rewardAdData, adInfo, 0,
                        placementId, placementId, platformCode, slotId, adMacros, "6", userIdTag);

                if (rewardAd != null && rewardAd.isReady()) {
                    rewardAd.setRewardAdListener(rewardListener);
                    rewardAd.setRewardPlayAgainListener(playAgainListener);

                    // A non-preload load with a tracker is queued without counting against
                    // parallelCacheCount. It sets pending, adds one remaining play, marks the ad
                    // bid-loaded, takes the active key, and sets the expiry 3,480,000 ms (58
                    // minutes) after now.
                    if (tracker != null && !adMacros.loaded) {
                        AdGlobalState.parallelPending = true;
                        AdGlobalState.remainingPlays++;
                        setBidLoaded(true);
                        AdGlobalState.activeAdKey = posId;
                        AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;
                    }
                    // 并行缓存未满时加入缓存
                    else if (AdGlobalState.parallelCacheCount <= AdGlobalState.maxParallelCache) {
                        // Cache admission for other loads uses <=. With maxParallelCache 2, counts
                        // of 0, 1 and 2 are admitted, so the count can reach 3. At 3, the next
                        // load skips caching and sends a retry report instead, though its
                        // listeners stay attached and the gate below still runs.
                        AdGlobalState.parallelCacheCount++;
                        AdGlobalState.parallelPending = true;
                        AdGlobalState.remainingPlays++;

                        setBidLoaded(true);
                        AdGlobalState.activeAdKey = posId;
                        AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;

                        Log.e("ADallianceLog", "并行策略：gromore广告加入缓存");

                        // 清理过期的缓存
                        GdtRewardVideoAd2.clearExpiredCache();
                    } else {
                        // 直接上报广告请求失败，不缓存了
                        AdReporter.getInstance().reportRetry(2, String.valueOf(System.currentTimeMillis()), 1, "6",
                                posId);
                    }

                    // Saves the ad data's request id whichever branch ran above.
                    String savedRequestId = rewardAdData.getCrequestid();

                    System.currentTimeMillis();
                    AdUtils.saveCrequestId(savedRequestId);

                    // Same readiness gate as the parallel path: only the first ready non-preload
                    // load reaches tracker.onComplete.
                    if (adInfo != null) {
                        if (adInfo.isReady() && !adMacros.loaded) {
                            // 如果广告已经准备好 return 不再向上回调
                            return;
                        } else {
                            adInfo.setReady(true);
                        }

                    }
                    if (tracker != null && !adMacros.loaded) {
                        // 广告加载完成
                        tracker.onComplete();
                    }

                } else {
                    // When the ad is not ready, only a non-preload tracker is cancelled.
                    if (tracker != null && !adMacros.loaded) {
                        tracker.onCancel();
                    }
                }
            }
        });

    }



    /**
     * Shows the stored ad after a won bid. It gives the ad data a fresh request id, turns off
     * parallel mode, sends a request report and two show events, calls showRewardAd, then reports
     * the play. The report argument fills the sdk-type slot, and posId is used as the position.
     * Any exception, including one from a null rewardAd, is swallowed, so the caller gets no
     * signal. Reports sent before the throw stay sent, and the play report after it is skipped.
     */
    @Override
    public void onBidWin(String host, String report, String xPropertyReport,
                         SAAllianceAdData adData, Activity act) {
        // A random UUID with its dashes removed gives a 32-character hex id, which replaces
        // whatever id the ad data held.
        String crequestId = UUID.randomUUID().toString().replace("-", "");
        adData.setCrequestid(crequestId);

        // Turning off parallel mode here makes the next constructed instance use the legacy path.
        AdGlobalState.parallelEnabled = false;

        try {
            // 请求上报
            AdReporter.getInstance().reportRequest(1, posId, report, sdkVersion, String.valueOf(startTime),
                    String.valueOf(startTime), "", adData, adInfo, 0, placementId, placementId,
                    platformCode, slotId, adParams, "6", userIdTag);
            // 第一步 立即上报广告展示
            AdReporter.getInstance().reportEvent(7, 0, 0, posId, report,
                    String.valueOf(System.currentTimeMillis()), xPropertyReport, "", adData,
                    adInfo, placementId, placementId, platformCode, slotId, adParams, "6", userIdTag);
            AdReporter.getInstance().reportEvent(7, 7, 0, posId, report,
                    String.valueOf(System.currentTimeMillis()), xPropertyReport, "", adData,
                    adInfo, placementId, placementId, platformCode, slotId, adParams, "6", userIdTag);

            //  第二步 展示广告
            rewardAd.showRewardAd(act);

            // 上报播放
            AdReporter.getInstance().reportPlay(1, posId, report, xPropertyReport,
                    String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()),
                    "", adData, 0, placementId, platformCode, slotId, adParams, "6", adInfo);
        } catch (Exception e) {
        }
    }

    /**
     * The parallel load callback calls this with posId, sdkType and sdkVersion as host, report and
     * xPropertyReport. Unlike the bid-win methods, it sends no request report and keeps the ad
     * data's request id.
     */
    public void showRewardAdNow(String host, String report, String xPropertyReport,
                                SAAllianceAdData adData, Activity act) {
        AdGlobalState.parallelEnabled = false;

        try {
            // adShowing is set before the reports and the show call. It stays true if showRewardAd
            // throws, and until a play callback clears it, later parallel load successes cache
            // instead of showing.
            AdGlobalState.adShowing = true;
            AdReporter.getInstance().reportEvent(7, 0, 0, host, report,
                    String.valueOf(System.currentTimeMillis()), xPropertyReport, "", adData,
                    adInfo, placementId, placementId, platformCode, slotId, adParams, "6", userIdTag);
            AdReporter.getInstance().reportEvent(7, 7, 0, host, report,
                    String.valueOf(System.currentTimeMillis()), xPropertyReport, "", adData,
                    adInfo, placementId, placementId, platformCode, slotId, adParams, "6", userIdTag);
            rewardAd.showRewardAd(act);
        } catch (Exception e) {
        }
    }

    /**
     * Works like onBidWin, but first stores the given listener in the static field, so every
     * instance's callbacks forward to it. It also reports the play before calling showRewardAd, so
     * the play has already been reported if the show throws.
     */
    @Override
    public void onBidWinWithListener(String host, String report, String xPropertyReport,
                                     SAAllianceAdData adData, Activity act, RewardListener rewardListener) {
        String crequestId = UUID.randomUUID().toString().replace("-", "");
        adData.setCrequestid(crequestId);

        AdGlobalState.parallelEnabled = false;

        externalRewardListener = rewardListener;
        // Start and end are read back to back with nothing in between, so the reported duration is
        // close to zero, for example "0" when both reads land in the same millisecond.
        long startTimePlay = System.currentTimeMillis(); // 记录开始时间

        long endTimePlay = System.currentTimeMillis();   // 记录结束时间
        long durationTime = endTimePlay - startTimePlay; // 计算耗时
        try {
            // 请求上报
            AdReporter.getInstance().reportRequest(1, posId, report, sdkVersion, String.valueOf(startTimePlay),
                    String.valueOf(startTimePlay), "", adData, adInfo, 0, placementId, placementId,
                    platformCode, slotId, adParams, "6", userIdTag);
            // 第一步 立即上报广告展示
            AdReporter.getInstance().reportEvent(7, 0, 0, posId, report,
                    String.valueOf(System.currentTimeMillis()), xPropertyReport, "", adData,
                    adInfo, placementId, placementId, platformCode, slotId, adParams, "6", userIdTag);

            // 上报播放
            AdReporter.getInstance().reportPlay(1, posId, report, xPropertyReport,
                    String.valueOf(endTimePlay), String.valueOf(durationTime), "", adData, 0,
                    placementId, platformCode, slotId, adParams, "6", adInfo);

            rewardAd.showRewardAd(act);
        } catch (Exception e) {
        }
    }


    /**
     * 将已加载的广告加入并行缓存，缓存已满时上报重试
     */
    public void cacheRewardAd() {

        // Duration from the load start; it is reported only when the ad is admitted.
        long loadResultTime = System.currentTimeMillis();
        long loadDuration = loadResultTime - startTime;
        // Admission uses <= like the legacy path, so with maxParallelCache 2 a count of 2 is still
        // admitted and becomes 3. Unlike the legacy path, this does not change parallelPending or
        // remainingPlays. The expiry is set 3,480,000 ms after now.
        if (AdGlobalState.parallelCacheCount <= AdGlobalState.maxParallelCache) {
            AdGlobalState.parallelCacheCount++;

            setBidLoaded(true);
            AdGlobalState.activeAdKey = posId;
            AdGlobalState.cacheExpireTime = System.currentTimeMillis() + 3480000L;

            Log.e("ADallianceLog", "并行策略：gromore广告加入缓存");

            AdReporter.getInstance().reportLoad(2, posId, sdkType, thirdPosId, String.valueOf(loadResultTime),
                    String.valueOf(loadDuration), "",
                    rewardAdData, adInfo, 0, placementId, placementId,
                    platformCode, slotId, adParams, "6", userIdTag);

        } else {
            // 直接上报广告请求失败，不缓存了
            AdReporter.getInstance().reportRetry(2, String.valueOf(System.currentTimeMillis()), 1, "6",
                    posId);
        }
    }

}
