/*
 * Wraps the Sigmob rewarded-video SDK for one ad source and feeds its events into the shared ad
 * state and reporting. The constructor records placement and reporting fields and then takes one
 * of two load paths, chosen by AdGlobalState.directRequest. requestRewardAd loads an ad and parks
 * it in AdGlobalState so that a later presentRewardVideo or showRewardAd call can show it.
 * requestRewardAdDirect loads an ad and, depending on the tracker, adSourceConfig.loaded,
 * showingCachedAd and ecpm, either shows it at once through showCachedRewardAd or parks it through
 * cacheRewardAd. Both paths register SDK listeners that pass lifecycle events to the wrapper's bid
 * listener and the static RewardListener, update counters and flags in AdGlobalState, and send
 * reports through AdReporter.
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
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/*
Sigmob 激励视频
 */
public class SigmobRewardAd extends BaseRewardVideoAd {
    /**
     * Built fresh by each request method. Its listener closures and the AdGlobalState cache slot
     * both refer to this object, so a later request on the same instance replaces it here but not
     * in the slot.
     */
    private WindRewardVideoAd rewardVideoAd;
    /**
     * Null until a load succeeds. That is why every callback checks it before reaching its bid
     * listener.
     */
    FullScreenRewardAd rewardAdWrapper;
    /**
     * Static and assigned only in presentRewardVideo, so all instances share it and it stays null
     * until that method runs. Each callback checks it for null before forwarding.
     */
    private static RewardListener adListener;
    // The most recently built instance, whose fields the static presentRewardVideo reports with.
    private static SigmobRewardAd latest;
    /**
     * The Sigmob placement id, taken from the constructor's placementId argument. It builds the
     * request and appears in every report.
     */
    public String adUnitId;
    private AdMacros adSourceConfig;
    private AdStatus adConfig;
    /**
     * Filled from the constructor's posId argument. The constructor's placementCode argument goes
     * only to the superclass.
     */
    public String placementCode;//当前代码位
    public String adChannelId;//渠道id
    public String adSourceName;
    public String sourceCode;
    /**
     * Read by requestRewardAdDirect to choose between showing a loaded ad at once and caching it.
     */
    public double ecpm;

    public SigmobRewardAd(WeakReference<Activity> activity, String placementId, String posId, String adSourceName, String adChannelId, AdMacros adSourceConfig, SAAllianceAdData adData, AdStatus adStatus, AdEventListener loadAdAdEventListener, Listener tracker, String placementCode, Double ecpm) {
        // 父类初始化
        super(activity, placementId, posId, adSourceName, adChannelId, AdPlatform.SIGMOB, adSourceConfig, adData
                , adStatus, loadAdAdEventListener, tracker, placementCode, ecpm);
        // A new id for each instance, passed with every report so that this instance's stages can
        // be matched together.
        this.thirdPosId = AdUtils.createPosId();
        // These are this instance's own fields, read by its own listeners; the static
        // presentRewardVideo reads those of the latest instance.
        latest = this;
        this.adConfig = adStatus;
        // A fixed value, sent unchanged in every report this class makes.
        this.sourceCode = "10007";
        this.adSourceConfig = adSourceConfig;
        this.adUnitId = placementId;
        this.placementCode = posId;
        this.adSourceName = adSourceName;
        this.adChannelId = adChannelId;
        // The Double argument is unboxed here, so passing null throws a NullPointerException
        // during construction.
        this.ecpm = ecpm;

        // The direct path shows or caches the ad as soon as it loads. Otherwise the caching path
        // runs when the cache flags below allow it.
        if (AdGlobalState.directRequest) {
            requestRewardAdDirect();
        } else {
            if (!AdGlobalState.hasCachedAd || AdGlobalState.cachedAdCount >= 0) {
                requestRewardAd();
            }
        }
    }

    /**
     * This method never sets startTime. The stage-0 timestamp and the durations measured on load
     * use whatever value the superclass holds.
     */
    private void requestRewardAd() {
        AdReporter.getInstance().reportLoadStage(0, adUnitId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData, adConfig, 0, placementCode, placementCode, sourceCode, this.adSourceName, adSourceConfig, "6", adChannelId);
        //创建广告请求参数
        Map<String, Object> options = new HashMap<String, Object>();
        options.put("lance", ""); //用于传递透传服务器信息
        WindRewardAdRequest rewardedVideoAdRequest = new WindRewardAdRequest(adUnitId, "", options);
        rewardVideoAd = new WindRewardVideoAd(rewardedVideoAdRequest);
        //创建广告请求成功/失败回调监听
        rewardVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                // The wrapper exists only after a successful load. onAllAdLoad hands it on, and
                // later callbacks reach listeners through its getBidListener.
                rewardAdWrapper = new FullScreenRewardAd();
                onAllAdLoad(rewardAdWrapper);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                // Stage 1 and stage 2 share one timestamp and one duration. For example, startTime
                // 1000 and endTime 1450 give "1450" and "450" in both reports.
                AdReporter.getInstance().reportLoadStage(1, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(duration), "", adData, adConfig, 0, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
                AdReporter.getInstance().reportLoadStage(2, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(duration), "", adData, adConfig, 0, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
                //直接播放或预缓存
                if (tracker != null && !adSourceConfig.loaded) {
                    AdGlobalState.hasCachedAd = true;
                    AdGlobalState.cachedAdCount++;
                    AdGlobalState.cachedSigmobRewardAd = rewardVideoAd;
                    AdGlobalState.cachedSigmobAdUnitId = adUnitId;

                } else {
                    // The check uses <= before incrementing, so it admits one more ad than the
                    // maximum. With maxCachingAdCount 2, counts 0, 1 and 2 all pass, the count
                    // reaches 3, and only the next load is refused.
                    if (AdGlobalState.cachingAdCount <= AdGlobalState.maxCachingAdCount) {
                        AdGlobalState.cachingAdCount++;  //正在缓存的广告+1
                        //记录是否已经缓存
                        AdGlobalState.hasCachedAd = true;
                        AdGlobalState.cachedAdCount++;
                        AdGlobalState.cachedSigmobRewardAd = rewardVideoAd;
                        AdGlobalState.cachedSigmobAdUnitId = adUnitId;

                        Log.e("ADallianceLog", "并行策略：sigmob广告加入缓存");
                        //清除过期缓存
                        GdtRewardVideoAd2.clearExpiredCache();
                    } else {
                        // 缓存已达上限，取消本次请求
                        AdReporter.getInstance().reportCacheLimit(2, String.valueOf(System.currentTimeMillis()), 1, "6", adUnitId);
                    }
                }


                String crequestid = adData.getCrequestid();
                String adResponseTime = String.valueOf(System.currentTimeMillis());
                // Marks the request loaded under the crequestid taken from adData.
                // presentRewardVideo and showRewardAd overwrite that id with a new one when they
                // show.
                AdUtils.markLoaded(crequestid);
                if (adConfig != null) {
                    // The first success marks adConfig ready and goes on. A later success on an
                    // adConfig that is already ready returns here in the non-parallel case, so
                    // tracker.onComplete fires once. Parallel sources always pass. A null adConfig
                    // skips this gate entirely.
                    if (!adConfig.isReady() || adSourceConfig.loaded) {
                        adConfig.setReady(true);
                    } else {// 超时不统计真实成功数
                        return;
                    }
                }
                // Only the non-parallel case completes the tracker. Parallel sources are resolved
                // by the shared counters in AdGlobalState.
                if (tracker != null && !adSourceConfig.loaded) {
                    tracker.onComplete();
                }
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                // 广告预加载成功回调
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                // 广告预加载失败回调
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
                //加载失败处理
                Log.e("ADallianceLog", "Sigmob广告 加载fail" + windAdError.getMessage() + windAdError.getErrorCode());
                // A non-parallel failure cancels the tracker at once. The parallel branch below
                // counts failures instead.
                if (tracker != null && !adSourceConfig.loaded) {
                    tracker.onCancel();
                }
                if (adSourceConfig.loaded) {
                    // The counter is shared by every parallel source, so it counts failures across
                    // all of them, not only this one's.
                    AdGlobalState.parallelFailCount++;
                    // With three parallel sources the tracker is cancelled on the third failure,
                    // if a tracker exists.
                    if (AdGlobalState.parallelFailCount >= AdGlobalState.parallelSourceCount && tracker != null) {
                        tracker.onCancel();
                    }
                }

                //上报
                String requestId = adConfig.requestId;
                if (adSourceConfig.loaded) {
                    requestId = AdGlobalState.requestId;

                }
                //请求错误
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                // A failed load is reported as stage 1 with status 2 and the SDK's placement id in
                // the message slot.
                AdReporter.getInstance().reportLoadStage(1, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(duration), String.valueOf(placementId), adData, adConfig, 2, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
            }

            // Closing always clears showingCachedAd, which lets the next direct-path load show or
            // cache again instead of going straight to cacheRewardAd.
            @Override
            public void onRewardAdClosed(String placementId) {
                //广告关闭处理
                if (AdGlobalState.cachedSigmobRewardAd != null) {
                    AdGlobalState.showingCachedAd = false;

                }
                AdGlobalState.showingCachedAd = false;
                // Each event goes first to the wrapper's bid listener and then to the static
                // RewardListener. Both are optional.
                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onAdClose();
                }
                if (adListener != null) {
                    adListener.onAdClose();
                }
                //上报
                String requestId = adConfig.requestId;
                if (adSourceConfig.loaded) {
                    requestId = AdGlobalState.requestId;

                }
                //正常关闭
                AdReporter.getInstance().reportInteraction(8, 1, 2, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                // The cache count drops by one but never below zero. hasCachedAd is cleared once
                // the count reaches zero. For example, a count of 1 becomes 0 and clears the flag,
                // and a count of 0 stays 0.
                reportPaMonitor(AdPlatform.SIGMOB, adUnitId);
                if (AdGlobalState.cachedAdCount > 0) {
                    AdGlobalState.cachedAdCount--;
                }
                if (AdGlobalState.cachedAdCount <= 0) {
                    AdGlobalState.hasCachedAd = false;
                }
                // Empties the slot so the same ad object is not shown from it again. Until another
                // load fills the slot, presentRewardVideo and showRewardAd have nothing to show.
                AdGlobalState.cachedSigmobRewardAd = null;
                AdGlobalState.adShownState = 1;
                //上报
                String requestId = adConfig.requestId;
                if (adSourceConfig.loaded) {
                    requestId = AdGlobalState.requestId;
                }
                // A match with the cached unit id sets the local requestId to the global one; a
                // parallel source does the same above.
                if (adUnitId.equals(AdGlobalState.cachedSigmobAdUnitId)) {
                    requestId = AdGlobalState.requestId;
                }
                // Records this show in the shared state under the fixed network label "SigMob".
                AdGlobalState.recordShownAd(placementCode, "SigMob", adUnitId, adSourceName);

                reportAdEvent(1, "");
                //展示上报-有效上报
                AdReporter.getInstance().reportInteraction(7, 1, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
                //请求到展示-有效开始
                AdReporter.getInstance().reportInteraction(7, 7, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
                //展示填充上报  并行且缓存
                if (!AdGlobalState.fillPrice.isEmpty() && Float.parseFloat(AdGlobalState.fillPrice) > 0) {
                    AdReporter.getInstance().reportFillPrice(7, 5, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, AdGlobalState.fillPrice, adSourceConfig, "6");
                    AdGlobalState.fillPrice = "";
                }


                //回调接口
                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onAdShow();
                }
                if (adListener != null) {
                    adListener.onAdShow();
                }
                // 广告播放开始回调
            }

            // On this path a play error reaches both listeners. The direct path tells only the bid
            // listener.
            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
                //广告播放失败回调
                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onVideoError();
                }
                if (adListener != null) {
                    adListener.onVideoError();
                }

                //展示无效上报
                reportAdEvent(2, "");
                //有效性上报
                String requestId = adConfig.requestId;
                if (adSourceConfig.loaded) {
                    requestId = AdGlobalState.requestId;
                }
                //播放失败
                AdReporter.getInstance().reportInteraction(7, 3, 2, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
            }

            // Resets showingCachedAd only while some ad is in the cache slot. Play start has
            // usually emptied the slot by now, so onRewardAdClosed is what resets it in every
            // case.
            @Override
            public void onRewardAdPlayEnd(String placementId) {
                //广告播放结束回调
                if (AdGlobalState.cachedSigmobRewardAd != null) {
                    AdGlobalState.showingCachedAd = false;
                }
                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onVideoComplete();
                }
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
            }

            @Override
            public void onRewardAdClicked(String placementId) {


                reportCaMonitor(AdPlatform.SIGMOB, adUnitId);
                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onAdClick();
                }
                if (adListener != null) {
                    adListener.onAdClick();
                }
                //上报
                String requestId = adConfig.requestId;
                if (adSourceConfig.loaded) {
                    requestId = AdGlobalState.requestId;
                }
                //点击证明
                AdReporter.getInstance().reportInteraction(8, 1, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
            }

            // Reward verification is only forwarded here. Nothing is reported or changed in the
            // shared state.
            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                // 视频奖励验证回调
                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onRewardVerify();
                }
                if (adListener != null) {
                    adListener.onRewardVerify();
                }
            }
        });
        //Bid ad
        if (AdGlobalState.bidId.isEmpty()) {
            rewardVideoAd.loadAd(); // 加载激励视频广告
        } else {
            rewardVideoAd.loadAd(AdGlobalState.bidId);
            Log.e("ADallianceLog", "Sigmob广告 加载 bidid" + AdGlobalState.bidId);
            AdGlobalState.bidId = "";
            try {
                AdGlobalState.reportBidLoad(2, 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shows whatever ad is in AdGlobalState.cachedSigmobRewardAd, using the fields of the most
     * recently built instance; the ad must be cached first, or show is called on null.
     */
    public static void presentRewardVideo(String appId, String blockIds, String controllerId, final SAAllianceAdData adData
            , final Activity activity, RewardListener adListener) {
        // 生成随机 UUID 并移除其中的所有连字符 ("-")
        String requestId = UUID.randomUUID().toString().replace("-", "");
        // Each show gets a new crequestid: a random UUID with its hyphens removed, leaving 32 hex
        // characters.
        adData.setCrequestid(requestId);

        // Later constructors take the caching path until something sets directRequest again.
        AdGlobalState.directRequest = false;

        // Set before show so that the show callbacks on whichever instance loaded the ad can reach
        // it.
        SigmobRewardAd.adListener = adListener;
        long adResponseTime = System.currentTimeMillis();
        // The two times are read one after the other. The duration sent below is the gap between
        // those reads, which is usually 0 or 1 ms.
        long adResponseTime2 = System.currentTimeMillis();
        // Reads the fields of the latest instance, so at least one instance must have been
        // constructed, or this throws a NullPointerException.
        AdReporter.getInstance().reportWinNotice(1, latest.adUnitId, blockIds, controllerId, String.valueOf(adResponseTime), String.valueOf(adResponseTime), "", adData, latest.adConfig, 0, latest.placementCode, latest.placementCode, latest.sourceCode, latest.adSourceName, latest.adSourceConfig, "6", latest.adChannelId);

        //展示广告
        HashMap<String, String> parameters2 = new HashMap<>();
        parameters2.put("scene_id", "menu_1");
        AdGlobalState.cachedSigmobRewardAd.show(parameters2);
        //展示上报-有效上报
        AdReporter.getInstance().reportInteraction(7, 0, 0, latest.adUnitId, blockIds, String.valueOf(System.currentTimeMillis()), controllerId, "", adData, latest.adConfig, "", latest.placementCode, latest.sourceCode, latest.adSourceName, latest.adSourceConfig, "6", "0");
        //请求成功失败上报
        AdReporter.getInstance().reportRequestResult(1, latest.adUnitId, blockIds, controllerId, String.valueOf(adResponseTime2), String.valueOf(adResponseTime2 - adResponseTime), "", adData, 0, latest.placementCode, latest.sourceCode, latest.adSourceName, latest.adSourceConfig, "6", latest.adConfig);
    }


    /**
     * Loads an ad and decides on success whether to show it now or keep it. startTime is set only
     * after loadAd has been issued, so the stage-0 report comes last in this method.
     */
    private void requestRewardAdDirect() {
        //创建广告请求参数
        Map<String, Object> options = new HashMap<String, Object>();
        options.put("lance", ""); //用于传递透传服务器信息
        WindRewardAdRequest rewardedVideoAdRequest = new WindRewardAdRequest(adUnitId, "", options);
        rewardVideoAd = new WindRewardVideoAd(rewardedVideoAdRequest);
        //创建广告请求成功/失败回调监听
        rewardVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                rewardAdWrapper = new FullScreenRewardAd();
                onAllAdLoad(rewardAdWrapper);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                AdReporter.getInstance().reportLoadStage(1, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(duration), "", adData, adConfig, 0, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
                // Both time fields of this win notice carry startTime, not the load time.
                AdReporter.getInstance().reportWinNotice(1, adUnitId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adConfig, 0, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
                //直接播放或预缓存
                if (tracker != null && !adSourceConfig.loaded) {

                    HashMap<String, String> parameters2 = new HashMap<>();
                    parameters2.put("scene_id", "menu_1");
                    rewardVideoAd.show(parameters2);

                    //展示有效上报
                    AdReporter.getInstance().reportInteraction(7, 0, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, "", placementCode, sourceCode, adSourceName, adSourceConfig, "6", "0");


                } else if (!AdGlobalState.showingCachedAd) {
                    AdGlobalState.cachedSigmobRewardAd = rewardVideoAd;
                    AdGlobalState.cachedSigmobAdUnitId = adUnitId;

                    // && binds tighter than ||. The ad is shown now when ecpm is at most 0 and no
                    // load failure is recorded, or when ecpm is exactly 1. For example, ecpm 0
                    // with loadFailed false shows, and ecpm 1 shows whatever the flag says.
                    if (ecpm <= 0 && !AdGlobalState.loadFailed || ecpm == 1) {
                        // The slot was just set to this ad, so showCachedRewardAd shows it.
                        // adUnitId, sdkType and thirdPosId fill its placementId, appId and
                        // blockIds parameters.
                        showCachedRewardAd(adUnitId, sdkType, thirdPosId, adData, activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示sigmob广告");
                    } else if (ecpm < 0.5 || (ecpm <= AdGlobalState.parallelEcpm && AdGlobalState.parallelEcpm <= ecpm)) {
                        if (AdGlobalState.loadFailed) {
                            showCachedRewardAd(adUnitId, sdkType, thirdPosId, adData, activityRef.get());
                            Log.e("ADallianceLog", "并行策略：首先展示sigmob广告");
                        } else {
                            cacheRewardAd();
                        }

                    } else {
                        showCachedRewardAd(adUnitId, sdkType, thirdPosId, adData, activityRef.get());
                        Log.e("ADallianceLog", "并行策略：首先展示sigmob广告");
                    }

                } else {
                    // A cached ad is already playing, so this one is only cached.
                    cacheRewardAd();

                }
                String adResponseTimeLog = String.valueOf(System.currentTimeMillis());

                String requestId = adConfig.requestId;
                if (adSourceConfig.loaded) {
                    requestId = AdGlobalState.requestId;

                }


                String crequestid = adData.getCrequestid();
                String adResponseTime = String.valueOf(System.currentTimeMillis());
                AdUtils.markLoaded(crequestid);
                if (adConfig != null) {
                    if (!adConfig.isReady() || adSourceConfig.loaded) {
                        adConfig.setReady(true);
                    } else {// 超时不统计真实成功数
                        // A later success on an adConfig that is already ready stops here in the
                        // non-parallel case, so the tracker completes only once.
                        return;
                    }
                }
                if (tracker != null && !adSourceConfig.loaded) {
                    tracker.onComplete();
                }
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                // 广告预加载成功回调
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                // 广告预加载失败回调
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
                //记录加载失败
                AdGlobalState.loadFailed = true;

                //加载失败处理
                Log.e("ADallianceLog", "Sigmob广告 加载fail" + windAdError.getMessage() + windAdError.getErrorCode());
                if (tracker != null && !adSourceConfig.loaded) {
                    tracker.onCancel();
                }

                if (adSourceConfig.loaded) {
                    AdGlobalState.parallelFailCount++;
                    // With three parallel sources, the third failure counted across all of them
                    // cancels the tracker, if one exists.
                    if (AdGlobalState.parallelFailCount >= AdGlobalState.parallelSourceCount && tracker != null) {
                        tracker.onCancel();
                    }
                }

                //上报
                String requestId = adConfig.requestId;
                if (adSourceConfig.loaded) {
                    requestId = AdGlobalState.requestId;

                }
                //请求错误
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                AdReporter.getInstance().reportLoadStage(1, adUnitId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(duration), String.valueOf(placementId), adData, adConfig, 2, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                //广告关闭处理
                if (AdGlobalState.cachedSigmobRewardAd != null) {
                    AdGlobalState.showingCachedAd = false;

                }
                AdGlobalState.showingCachedAd = false;
                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onAdClose();
                }
                if (adListener != null) {
                    adListener.onAdClose();
                }
                //上报
                String requestId = adConfig.requestId;
                if (adSourceConfig.loaded) {
                    requestId = AdGlobalState.requestId;

                }
                //正常关闭
                AdReporter.getInstance().reportInteraction(8, 1, 2, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                reportPaMonitor(AdPlatform.SIGMOB, adUnitId);
                // Unlike the caching path, this path leaves cachedAdCount and hasCachedAd
                // unchanged when an ad starts.
                AdGlobalState.loadFailed = false; //广告展示时移除标记
                AdGlobalState.cachedSigmobRewardAd = null;
                AdGlobalState.adShownState = 1;
                // Later constructors use the caching path unless something sets directRequest
                // again.
                AdGlobalState.directRequest = false;
                //上报
                String requestId = adConfig.requestId;
                if (adSourceConfig.loaded) {
                    requestId = AdGlobalState.requestId;
                }
                if (adUnitId.equals(AdGlobalState.cachedSigmobAdUnitId)) {
                    requestId = AdGlobalState.requestId;
                }
                AdGlobalState.recordShownAd(placementCode, "SigMob", adUnitId, adSourceName);

                //展示上报-有效上报
                reportAdEvent(1, "");
                AdReporter.getInstance().reportInteraction(7, 1, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
                //展示填充上报
                if (!AdGlobalState.fillPrice.isEmpty() && Float.parseFloat(AdGlobalState.fillPrice) > 0) {
                    AdReporter.getInstance().reportFillPrice(7, 5, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, AdGlobalState.fillPrice, adSourceConfig, "6");
                    AdGlobalState.fillPrice = "";
                }

                //回调接口
                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onAdShow();
                }
                if (adListener != null) {
                    adListener.onAdShow();
                }
                // 广告播放开始回调
            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
                //广告播放失败回调
                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onVideoError();
                }

                //展示无效上报
                reportAdEvent(2, "");
                //有效性上报
                String requestId = adConfig.requestId;
                if (adSourceConfig.loaded) {
                    requestId = AdGlobalState.requestId;
                }
                //播放失败
                AdReporter.getInstance().reportInteraction(7, 3, 2, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                //广告播放结束回调
                if (AdGlobalState.cachedSigmobRewardAd != null) {
                    AdGlobalState.showingCachedAd = false;
                }
                // Play end clears the flag in every case here, so the direct path does not wait
                // for close.
                AdGlobalState.showingCachedAd = false;
                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onVideoComplete();
                }
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
            }

            @Override
            public void onRewardAdClicked(String placementId) {

                reportCaMonitor(AdPlatform.SIGMOB, adUnitId);


                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onAdClick();
                }
                if (adListener != null) {
                    adListener.onAdClick();
                }
                //上报
                String requestId = adConfig.requestId;
                if (adSourceConfig.loaded) {
                    requestId = AdGlobalState.requestId;

                }
                //点击证明
                AdReporter.getInstance().reportInteraction(8, 1, 0, adUnitId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                // 视频奖励验证回调
                if (rewardAdWrapper != null && rewardAdWrapper.getBidListener() != null) {
                    rewardAdWrapper.getBidListener().onRewardVerify();
                }
                if (adListener != null) {
                    adListener.onRewardVerify();
                }
            }
        });
        //Bid ad
        if (AdGlobalState.bidId.isEmpty()) {
            // The bid id is used once here too, and any failure in reportBidLoad is printed and
            // ignored.
            rewardVideoAd.loadAd(); // 加载激励视频广告
        } else {
            rewardVideoAd.loadAd(AdGlobalState.bidId);
            Log.e("ADallianceLog", "Sigmob广告 加载 bidid" + AdGlobalState.bidId);
            AdGlobalState.bidId = "";
            try {
                AdGlobalState.reportBidLoad(2, 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String requestId = adConfig.requestId;
        if (adSourceConfig.loaded) {
            requestId = AdGlobalState.requestId;

        }

        // Recorded after the load call, so load durations measure from this point on.
        startTime = System.currentTimeMillis(); // 记录广告请求开始时间
        AdReporter.getInstance().reportLoadStage(0, adUnitId, sdkType, thirdPosId, String.valueOf(startTime), "", "", adData, adConfig, 0, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
    }


    /**
     * The shared slot must be non-null when this runs. The activity argument is not used.
     */
    public void showCachedRewardAd(String placementId, String appId, String blockIds, final SAAllianceAdData adData, final Activity activity) {
        //激励视频 触发广告是否有缓存广告 展示缓存sigmob激励视频，
        AdGlobalState.showingCachedAd = true; // 是否展示缓存
        AdGlobalState.directRequest = false;
        HashMap<String, String> parameters2 = new HashMap<>();
        parameters2.put("scene_id", "menu_1");
        AdGlobalState.cachedSigmobRewardAd.show(parameters2);
        //展示上报-有效上报
        AdReporter.getInstance().reportInteraction(7, 0, 0, placementId, appId, String.valueOf(System.currentTimeMillis()), blockIds, "", adData, adConfig, "", placementCode, sourceCode, adSourceName, adSourceConfig, "6", "0");

    }

    /**
     * Admits rewardVideoAd under the same <= limit as the caching path, but leaves hasCachedAd and
     * cachedAdCount unchanged.
     */
    public void cacheRewardAd() {
        long adResponseTime2 = System.currentTimeMillis();
        // The duration runs from startTime, which requestRewardAdDirect sets only after its own
        // loadAd call.
        long duration2 = adResponseTime2 - startTime;

        if (AdGlobalState.cachingAdCount <= AdGlobalState.maxCachingAdCount) {


            AdGlobalState.cachingAdCount++;  //正在缓存的广告+1
            // requestRewardAdDirect has already stored this ad before calling here. When the limit
            // is hit, the slot therefore still holds it, and only the stage-2 report is skipped.
            AdGlobalState.cachedSigmobRewardAd = rewardVideoAd;
            AdGlobalState.cachedSigmobAdUnitId = adUnitId;

            Log.e("ADallianceLog", "并行策略：sigmob广告加入缓存");
            // 数据采集
            AdReporter.getInstance().reportLoadStage(2, adUnitId, sdkType, thirdPosId, String.valueOf(adResponseTime2), String.valueOf(duration2), "", adData, adConfig, 0, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
        } else {
            // 缓存已达上限，取消本次请求
            AdReporter.getInstance().reportCacheLimit(2, String.valueOf(System.currentTimeMillis()), 1, "6", adUnitId);
        }
    }

    /**
     * Works like presentRewardVideo but reports with this instance's fields and leaves the static
     * adListener unchanged. appId fills the place where adUnitId goes elsewhere.
     */
    public void showRewardAd(String appId, String blockIds, String controllerId, final SAAllianceAdData adData, final Activity activity) {
        // 生成随机 UUID 并移除其中的所有连字符 ("-")
        String requestId = UUID.randomUUID().toString().replace("-", "");
        adData.setCrequestid(requestId);
        AdGlobalState.directRequest = false;

        // Both time fields carry this instance's startTime.
        AdReporter.getInstance().reportWinNotice(1, appId, blockIds, controllerId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adConfig, 0, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);
        //展示广告
        HashMap<String, String> parameters2 = new HashMap<>();
        parameters2.put("scene_id", "menu_1");
        // Shows the shared slot, which may hold an ad loaded by another instance. If the slot is
        // empty, this throws a NullPointerException.
        AdGlobalState.cachedSigmobRewardAd.show(parameters2);
        //展示上报-有效上报
        AdReporter.getInstance().reportInteraction(7, 0, 0, appId, blockIds, String.valueOf(System.currentTimeMillis()), controllerId, "", adData, adConfig, "", placementCode, sourceCode, adSourceName, adSourceConfig, "6", "0");
//展示上报-有效上报
        AdReporter.getInstance().reportInteraction(7, 7, 0, appId, blockIds, String.valueOf(System.currentTimeMillis()), controllerId, "", adData, adConfig, placementCode, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adChannelId);

        // The two time strings come from separate clock reads.
        AdReporter.getInstance().reportRequestResult(1, appId, blockIds, controllerId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData, 0, placementCode, sourceCode, adSourceName, adSourceConfig, "6", adConfig);


    }

}
