/*
 * Requests a reward video ad from the engine and takes the first response item with load type 0
 * and spostype 6. Depending on AdGlobalState flags and the ecpm, it then either shows that item at
 * once or only marks it as cached for a later showAd call. The constructor writes its arguments
 * into static fields, so the most recently built instance supplies the values that every load,
 * show and report call reads. Showing registers this object as NMRewardVideoActivity.rewardAd and
 * starts that activity with the chosen item. The event methods pass each event to the
 * NativeRewardAd bid listener and to the static RewardListener, update shared global counters and
 * flags, and report the event.
 */
package com.seldenix.ssp.ad.reward;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.seldenix.ssp.ad.activity.NMRewardVideoActivity;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.reward.AdEventListener;
import com.seldenix.ssp.ad.api.reward.RewardListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.engine.ResponseCallback;
import com.seldenix.ssp.ad.engine.request.AdRequest;
import com.seldenix.ssp.ad.utils.AdLog;

import java.lang.ref.WeakReference;
import java.util.List;

public class RewardVideoAd2 extends BaseRewardVideoAd {
    /**
     * These fields are static, so each new instance overwrites them for all instances; methods
     * read them through the class, not through the receiver.
     */
    public static String slotId11;
    public static AdMacros adParams5;
    public static String engineSlotId;
    /**
     * Set only by showAd and read by every event method; while it is null, events reach only the
     * bid listener.
     */
    private static RewardListener adListener;
    public static String channelId;
    public static double ecpm;
    public static String reportType;
    public static String thirdAppId;
    public static String thirdPosId11;
    /**
     * The selected response item, set in onSuccess; showNmRewardVideo, handleAdClick and
     * handleAdShow read it, so they must run after an item has been selected.
     */
    SAAllianceAdData adData26;
    /**
     * Replaced by a new instance on each successful showNmRewardVideo; the event methods check it
     * for null because it stays unset until then.
     */
    private NativeRewardAd nativeAd = null;

    public RewardVideoAd2(WeakReference<Activity> activityRef, String thirdPosId, String thirdAppId2, String posId, String channelPosId, AdMacros loadParams, SAAllianceAdData adData, AdStatus params, AdEventListener listener, Listener tracker, String sdkType, Double ecpm2) {
        super(activityRef, thirdPosId, thirdAppId2, posId, channelPosId, AdPlatform.platform, loadParams, adData, params, listener, tracker, sdkType, ecpm2);
        // This fixed code is passed as the report type in every report this class sends.
        reportType = "10011";
        thirdPosId11 = thirdPosId;
        thirdAppId = thirdAppId2;
        slotId11 = posId;
        channelId = channelPosId;
        // ecpm2 must not be null, because unboxing a null Double throws NullPointerException;
        // params must not be null either, because params.extra is read next.
        ecpm = ecpm2.doubleValue();
        adParams5 = loadParams;
        engineSlotId = params.extra;
        // Building the object starts the request, so every static field above must be assigned
        // first, since loadAd reads them.
        loadAd(loadParams);
    }

    private void loadAd(final AdMacros loadParams) {
        // startTime is the base for elapsed times; for example, a start at 1000 ms and an end at
        // 1350 ms gives dT "350" in the failure report and in onAdStopped.
        this.startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportEvent(0, thirdPosId11, this.sdkType, "", String.valueOf(this.startTime), "", "", this.adData, this.loadParams, 0, thirdAppId, thirdAppId, reportType, slotId11, loadParams, "6", channelId);
        new AdRequest(loadParams, 6, 0, thirdPosId11, engineSlotId, new ResponseCallback<SAAllianceEngineData>() {
            @Override
            public void onSuccess(SAAllianceEngineData enginData) {
                List<SAAllianceAdData> dataList = null;
                try {
                    dataList = enginData.getData();
                    // dataList.size() is evaluated first, so a null list throws here and goes to
                    // the catch block, which only cancels the tracker; the failure counting and
                    // reporting below run only for an empty, non-null list.
                    if (dataList.size() <= 0 || enginData.getData().isEmpty() || enginData.getData() == null) {
                        // When the load is not marked loaded, an empty response cancels the
                        // tracker immediately.
                        if (RewardVideoAd2.this.tracker != null && !loadParams.loaded) {
                            RewardVideoAd2.this.tracker.onCancel();
                        }
                        // When the load is marked loaded, each empty response adds to the shared
                        // failCounter, and the tracker is cancelled once the counter reaches
                        // maxFailCount; with a maximum of 3, the third empty response cancels it.
                        if (loadParams.loaded) {
                            int i = AdGlobalState.failCounter + 1;
                            AdGlobalState.failCounter = i;
                            if (RewardVideoAd2.this.tracker != null && i >= AdGlobalState.maxFailCount) {
                                RewardVideoAd2.this.tracker.onCancel();
                            }
                        }
                        // This global counter goes up on each empty response, and handleAdShow
                        // lowers the same counter.
                        AdGlobalState.pendingShowCount++;
                        long endTime = System.currentTimeMillis();
                        long dT = endTime - RewardVideoAd2.this.startTime;
                        // The report carries the elapsed load time and status 2; adData26 stays
                        // unset because no item was selected.
                        AdReporter.getInstance().reportEvent(1, RewardVideoAd2.thirdPosId11, RewardVideoAd2.this.sdkType, RewardVideoAd2.this.thirdPosId, String.valueOf(endTime), String.valueOf(dT), "", RewardVideoAd2.this.adData, RewardVideoAd2.this.loadParams, 2, RewardVideoAd2.thirdAppId, RewardVideoAd2.thirdAppId, RewardVideoAd2.reportType, RewardVideoAd2.slotId11, loadParams, "6", RewardVideoAd2.channelId);
                        return;
                    }
                    // The first item with loadtype 0 and spostype 6 is stored in adData26 and runs
                    // the strategy once.
                    for (SAAllianceAdData data : dataList) {
                        // If no item matches, the loop ends without a selection, and the request
                        // finishes with no tracker callback and no report.
                        int spostype = data.getSpostype();
                        if (data.getLoadtype() == 0 && spostype == 6) {
                            RewardVideoAd2.this.adData26 = data;
                            // handleParallelStrategy may show the item immediately, whereas
                            // cacheOptimalAd only sets the cache flags.
                            if (AdGlobalState.parallelEnabled) {
                                RewardVideoAd2.this.handleParallelStrategy(loadParams);
                            } else {
                                RewardVideoAd2.this.cacheOptimalAd(loadParams);
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception during selection or in the strategy calls, including one
                    // raised while showing, is swallowed here; the tracker is cancelled only when
                    // the load is not marked loaded.
                    if (RewardVideoAd2.this.tracker != null && !loadParams.loaded) {
                        RewardVideoAd2.this.tracker.onCancel();
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Unlike an empty response, a failed request leaves failCounter and
                // pendingShowCount unchanged and sends no report.
                Log.e("ADallianceLog", "广告请求失败: " + errorMsg + " " + errorCode);
                if (RewardVideoAd2.this.tracker != null && !loadParams.loaded) {
                    RewardVideoAd2.this.tracker.onCancel();
                }
            }
        }).execute();
    }

    /**
     * Both branches call showNmRewardVideo with unfilledParams; the bidCached branch also clears
     * priorityShowing before the show and bidCached after it. Call this only after onSuccess has
     * selected an item.
     */
    public void showAd(AdMacros unfilledParams, RewardListener listener) {
        adListener = listener;
        AdReporter.getInstance().reportPlay(7, 7, 0, thirdPosId11, this.sdkType, String.valueOf(System.currentTimeMillis()), this.thirdPosId, "", this.adData, this.loadParams, thirdAppId, thirdAppId, reportType, slotId11, unfilledParams, "6", channelId);
        if (AdGlobalState.bidCached) {
            AdGlobalState.priorityShowing = false;
            showNmRewardVideo(unfilledParams);
            AdGlobalState.bidCached = false;
            return;
        }
        showNmRewardVideo(unfilledParams);
    }

    // Decides from the ecpm and the global state whether this ad is shown at once or cached
    private void handleParallelStrategy(AdMacros loadParams) {
        // A tracker on a load not yet marked loaded makes the item show at once, without changing
        // any global flag.
        if (this.tracker != null && !loadParams.loaded) {
            showNmRewardVideo(loadParams);
        } else if (!AdGlobalState.priorityShowing) {
            // Tracing ecpm: exactly 1.0 shows; 0.3 is cached unless forcePriority is set; 0.8
            // shows if it is above ecpmThreshold or forcePriority is set, and is cached otherwise.
            // An ecpm of 0 or below without forcePriority skips this block and shows at the end.
            if (ecpm > 0.0d || AdGlobalState.forcePriority) {
                double priorityEcpm = ecpm;
                // This is an exact double comparison, so 0.999 falls through to the later checks.
                if (priorityEcpm == 1.0d) {
                    playPriorityAd(loadParams);
                    Log.e("ADallianceLog", "并行策略：首先展示优推广告");
                    return;
                } else if (priorityEcpm < 0.5d) {
                    if (AdGlobalState.forcePriority) {
                        playPriorityAd(loadParams);
                        Log.e("ADallianceLog", "并行策略：首先展示优推广告");
                        return;
                    }
                    // Caching only sets bidCached and reports event 2; the ad is shown later
                    // through showAd, which tests bidCached.
                    AdGlobalState.bidCached = true;
                    AdReporter.getInstance().reportEvent(2, thirdPosId11, this.sdkType, this.thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", this.adData, this.loadParams, 0, thirdAppId, thirdAppId, reportType, slotId11, loadParams, "6", channelId);
                    Log.e("ADallianceLog", "并行策略：优推广告加入缓存");
                    return;
                } else if (AdGlobalState.forcePriority || priorityEcpm > AdGlobalState.ecpmThreshold) {
                    playPriorityAd(loadParams);
                    Log.e("ADallianceLog", "并行策略：首先展示优推广告");
                    return;
                } else {
                    AdGlobalState.bidCached = true;
                    AdReporter.getInstance().reportEvent(2, thirdPosId11, this.sdkType, this.thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", this.adData, this.loadParams, 0, thirdAppId, thirdAppId, reportType, slotId11, loadParams, "6", channelId);
                    Log.e("ADallianceLog", "并行策略：优推广告加入缓存");
                    return;
                }
            }
            playPriorityAd(loadParams);
            Log.e("ADallianceLog", "并行策略：首先展示优推广告");
        } else {
            // A priority ad is already showing, so this one is cached instead.
            AdGlobalState.bidCached = true;
            AdReporter.getInstance().reportEvent(2, thirdPosId11, this.sdkType, this.thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", this.adData, this.loadParams, 0, thirdAppId, thirdAppId, reportType, slotId11, loadParams, "6", channelId);
            Log.e("ADallianceLog", "并行策略：优推广告加入缓存");
        }
    }

    /**
     * The report goes out first, and both branches set the same two flags; the tracker branch
     * differs only by skipping the log. bidCacheReady is set only here.
     */
    private void cacheOptimalAd(AdMacros loadParams) {
        AdReporter.getInstance().reportEvent(2, thirdPosId11, this.sdkType, this.thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", this.adData, this.loadParams, 0, thirdAppId, thirdAppId, reportType, slotId11, loadParams, "6", channelId);
        if (this.tracker != null && !loadParams.loaded) {
            AdGlobalState.bidCached = true;
            AdGlobalState.bidCacheReady = true;
            return;
        }
        AdGlobalState.bidCached = true;
        AdGlobalState.bidCacheReady = true;
        Log.e("ADallianceLog", "并行策略：优推广告加入缓存");
    }

    /**
     * priorityShowing stays true only if no bid was cached; in that case onVideoFinished is what
     * clears it later.
     */
    public void playPriorityAd(AdMacros loadParams) {
        AdGlobalState.priorityShowing = true;
        AdReporter.getInstance().reportPlay(7, 7, 0, thirdPosId11, this.sdkType, String.valueOf(System.currentTimeMillis()), this.thirdPosId, "", this.adData, this.loadParams, thirdAppId, thirdAppId, reportType, slotId11, loadParams, "6", channelId);
        if (AdGlobalState.bidCached) {
            AdGlobalState.priorityShowing = false;
            showNmRewardVideo(loadParams);
            AdGlobalState.bidCached = false;
            return;
        }
        showNmRewardVideo(loadParams);
    }

    private void showNmRewardVideo(AdMacros params) {
        AdLog.debug(this, "load nm reward video ad, params: " + params + "; third pos id: " + thirdPosId11);
        // Each error path reports through onAllAdError and starts no activity; a missing video url
        // counts as an error, and adData26 must already be selected.
        if (params == null) {
            onAllAdError(-1, "nm reward video ad params is null");
        } else if (this.adData26.getMaterial().getVideourl() == null) {
            onAllAdError(-1, "nm reward video ad url is null");
        } else {
            // The new NativeRewardAd replaces any earlier one and goes to onAllAdLoad before the
            // activity is launched.
            this.nativeAd = new NativeRewardAd();
            onAllAdLoad(this.nativeAd);
            AdReporter.getInstance().reportRequest(0, thirdPosId11, this.sdkType, this.thirdPosId, String.valueOf(System.currentTimeMillis()), "", "", this.adData);
            // The static handoff is set before startActivity so it is already in place when the
            // activity starts; the item itself travels as an intent extra. The weak reference must
            // still hold the activity for both get() calls.
            NMRewardVideoActivity.rewardAd = this;
            Intent intent = new Intent(this.activityRef.get(), NMRewardVideoActivity.class);
            intent.putExtra("extra_name_land_page_ad_data", this.adData26);
            this.activityRef.get().startActivity(intent);
            AdReporter.getInstance().reportPlay(7, 0, 0, thirdPosId11, this.sdkType, String.valueOf(System.currentTimeMillis()), this.thirdPosId, "", this.adData, this.loadParams, "", thirdAppId, reportType, slotId11, params, "6", channelId);
        }
    }

    /**
     * A click sends onAdClick and then onRewardReady to the bid listener and to the static
     * listener, so a click also signals reward-ready before the landing page is handled and the
     * activity finishes.
     */
    public void handleAdClick(Activity activity) {
        if (this.nativeAd != null && this.nativeAd.getBidListener() != null) {
            this.nativeAd.getBidListener().onAdClick();
        }
        RewardListener rewardListener = adListener;
        if (rewardListener != null) {
            rewardListener.onAdClick();
        }
        if (this.nativeAd != null && this.nativeAd.getBidListener() != null) {
            this.nativeAd.getBidListener().onRewardReady();
        }
        RewardListener rewardListener2 = adListener;
        if (rewardListener2 != null) {
            rewardListener2.onRewardReady();
        }
        long millis = System.currentTimeMillis();
        AdMacros.extraValueU = "" + millis;
        // Whole seconds since handleAdShow set lastTimestamp; a show at 10000 ms and a click at
        // 13500 ms gives "3".
        AdMacros.extraValueP = "" + ((int) ((millis - AdMacros.lastTimestamp) / 1000));
        handleLdp(this.adData26.getMaterial(), this.adData26);
        reportCaMonitorOnClick(AdPlatform.platform, thirdPosId11, this.adData26);
        AdReporter.getInstance().reportPlay(8, 1, 0, thirdPosId11, this.sdkType, String.valueOf(System.currentTimeMillis()), this.thirdPosId, "", this.adData, this.loadParams, thirdAppId, thirdAppId, reportType, slotId11, adParams5, "6", channelId);
        activity.finish();
    }

    /**
     * Close signals reward-ready and reports play 8/1/2, but onAdClose goes out only from
     * onAdClosed.
     */
    public void handleAdClose(Activity activity) {
        if (this.nativeAd != null && this.nativeAd.getBidListener() != null) {
            this.nativeAd.getBidListener().onRewardReady();
        }
        RewardListener rewardListener = adListener;
        if (rewardListener != null) {
            rewardListener.onRewardReady();
        }
        AdReporter.getInstance().reportPlay(8, 1, 2, thirdPosId11, this.sdkType, String.valueOf(System.currentTimeMillis()), this.thirdPosId, "", this.adData, this.loadParams, thirdAppId, thirdAppId, reportType, slotId11, adParams5, "6", channelId);
        activity.finish();
    }

    /**
     * Uses the inherited reportAdEvent with code 2.
     */
    public void cancelAd() {
        reportAdEvent(2, "");
    }

    /**
     * dT runs from the load start in loadAd to this stop, not from the show. adParams5 must be
     * set, which the constructor does.
     */
    public void onAdStopped() {
        reportAdEvent(1, "");
        long endTime = System.currentTimeMillis();
        long dT = endTime - this.startTime;
        if (this.tracker != null && !adParams5.loaded) {
            this.tracker.onComplete();
        }
        AdReporter.getInstance().reportStop(1, thirdPosId11, this.sdkType, this.thirdPosId, String.valueOf(endTime), String.valueOf(dT), "", this.adData, this.loadParams, 0, thirdAppId, thirdAppId, reportType, slotId11, adParams5, "6", channelId);
        AdReporter.getInstance().reportEvent(1, thirdPosId11, this.sdkType, this.thirdPosId, String.valueOf(endTime), String.valueOf(dT), "", this.adData, this.loadParams, 0, thirdAppId, thirdAppId, reportType, slotId11, adParams5, "6", channelId);
    }

    public void handleAdShow() {
        if (this.nativeAd != null && this.nativeAd.getBidListener() != null) {
            this.nativeAd.getBidListener().onAdShow();
        }
        RewardListener rewardListener = adListener;
        if (rewardListener != null) {
            rewardListener.onAdShow();
        }
        // This lowers the same global counter that onSuccess raises on an empty response.
        AdGlobalState.pendingShowCount--;
        // These statics are copied into the string extras, and lastTimestamp is refreshed so that
        // handleAdClick can compute the seconds since the show.
        AdMacros.extraValueZ = AdMacros.statusCode + "";
        AdMacros.extraValueA0 = AdMacros.retryCount + "";
        AdMacros.extraValueD0 = "0";
        AdMacros.extraValueE0 = "0";
        AdMacros.lastTimestamp = System.currentTimeMillis();
        Log.e("myGestureListenerAdPara", AdMacros.extraValueZ + "   " + AdMacros.extraValueA0);
        Log.e("myGestureListenerAdPara", AdMacros.extraValueD0 + "   " + AdMacros.extraValueE0);
        reportPaMonitorWithData("", "", this.adData26);
        AdReporter.getInstance().reportShowTime(7, 1, 0, String.valueOf(System.currentTimeMillis()), this.adData);
        AdGlobalState.reportAdShow(thirdAppId, "优推", thirdPosId11, slotId11);
        AdReporter.getInstance().reportPlay(7, 1, 0, thirdPosId11, this.sdkType, String.valueOf(System.currentTimeMillis()), this.thirdPosId, "", this.adData, this.loadParams, thirdAppId, thirdAppId, reportType, slotId11, adParams5, "6", channelId);
    }

    public void onVideoFinished(Activity activity) {
        if (this.nativeAd != null && this.nativeAd.getBidListener() != null) {
            this.nativeAd.getBidListener().onVideoComplete();
        }
        RewardListener rewardListener = adListener;
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
        // Clearing parallelEnabled globally sends later loads in this class to cacheOptimalAd
        // until the flag is set again elsewhere.
        AdGlobalState.parallelEnabled = false;
        AdGlobalState.priorityShowing = false;
        AdReporter.getInstance().reportPlay(8, 1, 2, thirdPosId11, this.sdkType, String.valueOf(System.currentTimeMillis()), this.thirdPosId, "", this.adData, this.loadParams, thirdAppId, thirdAppId, reportType, slotId11, adParams5, "6", channelId);
        activity.finish();
    }

    public void onVideoFailed(Activity activity) {
        if (this.nativeAd != null && this.nativeAd.getBidListener() != null) {
            this.nativeAd.getBidListener().onVideoError();
        }
        RewardListener rewardListener = adListener;
        if (rewardListener != null) {
            rewardListener.onVideoError();
        }
        // This applies the same cancel and fail-count rules as an empty response in onSuccess;
        // failCounter is never reset in this class.
        if (this.tracker != null && !adParams5.loaded) {
            this.tracker.onCancel();
        }
        if (adParams5.loaded) {
            int i = AdGlobalState.failCounter + 1;
            AdGlobalState.failCounter = i;
            if (this.tracker != null && i >= AdGlobalState.maxFailCount) {
                this.tracker.onCancel();
            }
        }
        activity.finish();
    }

    /**
     * Only forwards the close event; it neither reports nor finishes an activity.
     */
    public void onAdClosed() {
        if (this.nativeAd != null && this.nativeAd.getBidListener() != null) {
            this.nativeAd.getBidListener().onAdClose();
        }
        RewardListener rewardListener = adListener;
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }
}
