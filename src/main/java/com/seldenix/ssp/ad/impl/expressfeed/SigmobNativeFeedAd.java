/*
 * Starts a Sigmob native ad request for one slot as soon as it is built, and turns the Sigmob
 * load, exposure, click and dislike callbacks into listener calls and AdReporter reports. The
 * constructor fills the inherited id fields and then calls loadNativeAd, which attaches a load
 * listener, starts the load and records startTime. On a successful load it keeps the ad list,
 * creates a TtExpressFeedAd holder for onAllAdLoad, and then showNativeAd binds the first ad to a
 * new container. That container is rendered or cached, depending on the shared config.feedShown
 * flag. Failures add to the shared config.feedFailCount, which decides when tracker.onLoadFailed
 * runs.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.express.AdEventListener;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sigmob 信息流广告
 */
public class SigmobNativeFeedAd extends BaseFeedAd {

    /**
     * Created only on the first loadNativeAd call on this instance and reused after that, while
     * the load listener is attached again on every call.
     */
    private WindNativeUnifiedAd unifiedAd;
    /**
     * Assigned only when a load returns at least one ad; showNativeAd uses just the first entry.
     */
    private List<WindNativeAdData> nativeAdList;
    /**
     * Replaced on each successful load. It stays null before that, so an error that comes before
     * any successful load reaches no listener.
     */
    private TtExpressFeedAd listenerHolder = null;
    /**
     * Built in showNativeAd, then passed to onAdRender or added to the ViewGroup given to
     * showCachedAd.
     */
    ViewGroup adContainer;

    AdMacros adRequest;
    public AdStatus adConfig;
    public SAAllianceAdData adData;

    public SigmobNativeFeedAd(WeakReference<Activity> activity, String adspotId, String thirdId, String publicId, String reportUriAppend, AdMacros adRequest, SAAllianceAdData indexData, AdStatus adConfig, AdEventListener adListener, Listener listener, String comeFrom, Double pecent, AdGlobalState globalState) {
        super(activity, adspotId, thirdId, publicId, reportUriAppend, null, AdPlatform.SIGMOB, adRequest, indexData, adConfig, adListener, listener, comeFrom, pecent, globalState);
        this.requestId = AdUtils.generateRequestId();
        this.slotId = adspotId;
        this.sdkType = "10007";
        this.appId = thirdId;
        this.source = publicId;
        this.ext = reportUriAppend;
        this.adRequest = adRequest;
        // adConfig and adData belong to this instance, so each ad's callbacks read its own values.
        this.adConfig = adConfig;
        this.adData = indexData;
        // The load starts last, so the ids, adConfig and adData assigned above are already set
        // when the start-of-request report is sent.
        loadNativeAd(adRequest);
    }

    private void loadNativeAd(AdMacros adMacros) {
        Map<String, Object> option = new HashMap<>();
        // user id 参数
        option.put("user_id", "");

        if (unifiedAd == null) {
            WindNativeAdRequest adRequest = new WindNativeAdRequest(slotId, "", 3, option);
            unifiedAd = new WindNativeUnifiedAd(adRequest);
        }
        // Every Sigmob load result for this instance arrives through this listener.
        unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<WindNativeAdData> list, String placementId) {
                // An empty or null result is handled as a load failure.
                if (list == null || list.isEmpty()) {
                    reportAdEvent(2, String.valueOf(placementId));
                    // There are two separate checks. If adMacros is not loaded, failure is
                    // reported at once. If adParams is loaded, the failure is only counted, and
                    // failure is reported once the count reaches config.feedLoaderCount.
                    if (tracker != null && !adMacros.loaded) {
                        tracker.onLoadFailed();
                    }
                    if (adParams.loaded) {
                        config.feedFailCount += 1;
                        if (config.feedFailCount >= config.feedLoaderCount && tracker != null) {
                            tracker.onLoadFailed();
                        }
                    }
                    long failEndTime = System.currentTimeMillis();
                    // This passes 1 in the slot where the success report passes 0, and sends an
                    // empty error code, unlike onAdError, which sends the Sigmob code.
                    AdReporter.getInstance().reportRequest(1, slotId, sdkType, requestId, String.valueOf(failEndTime), String.valueOf(failEndTime - startTime), "", adData, adConfig, 1, "", appId, sdkType, source, adMacros, "3", ext);
                    return;
                }
                if (list != null && list.size() > 0) {
                    Log.d("lance", "onFeedAdLoad:" + list.size());
                    nativeAdList = list;
                }
                // Created before showNativeAd because rendering and every interaction callback
                // read their listener from this holder.
                listenerHolder = new TtExpressFeedAd();
                onAllAdLoad(listenerHolder);
                Log.e("ADallianceLog", "Gromore广告 直接展示");
                // The ad is bound and rendered or cached before the load is reported.
                showNativeAd(adMacros);

                long requestEndTime = System.currentTimeMillis();
                // Example: a startTime of 1000 and an end of 1350 give a takeTime of 350
                // milliseconds.
                long takeTime = requestEndTime - startTime;
                AdReporter.getInstance().reportRequest(1, slotId, sdkType, requestId, String.valueOf(requestEndTime), String.valueOf(takeTime), "", adData, adConfig, 0, "", appId, sdkType, source, adMacros, "3", ext);
                // The load report passes startTime in both time fields, and passes the
                // field adRequest rather than adMacros.
                AdReporter.getInstance().reportLoad(1, slotId, sdkType, requestId, String.valueOf(startTime), String.valueOf(startTime), "", adData, adConfig, 0, "", appId, sdkType, source, adRequest, "3", ext);
                System.currentTimeMillis();

            }

            @Override
            public void onAdError(WindAdError error, String placementId) {
                // error 对象包含错误码和错误消息
                Log.e("ADallianceLog", "Sigmob广告 加载fail" + error.getMessage() + error.getErrorCode());
                // 信息流广告 加载失败事件
                if (listenerHolder != null && listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onError(error.getErrorCode(), error.toString());
                }

                // The error path reports the same event and runs the same tracker and fail-count
                // logic as an empty result.
                reportAdEvent(2, String.valueOf(placementId));

                if (tracker != null && !adMacros.loaded) {
                    tracker.onLoadFailed();
                }
                // Once the request is loaded, each failing channel increments the shared count;
                // when it reaches feedLoaderCount, e.g. 3 of 3, the fallback runs.
                if (adParams.loaded) {
                    config.feedFailCount += 1;
                    int index = config.feedFailCount;
                    int limit = config.feedLoaderCount;
                    if (index >= limit && tracker != null) {
                        tracker.onLoadFailed();
                    }
                }
                // Elapsed time is measured from startTime, and the Sigmob error code goes into the
                // report as a string.
                long requestEndTime = System.currentTimeMillis();
                long takeTime = requestEndTime - startTime;
                AdReporter.getInstance().reportRequest(1, slotId, sdkType, requestId, String.valueOf(requestEndTime), String.valueOf(takeTime), String.valueOf(error.getErrorCode()), adData, adConfig, 1, "", appId, sdkType, source, adMacros, "3", ext);

            }
        });
        unifiedAd.loadAd();
        // startTime is taken only after loadAd returns, and every callback above reads it to
        // compute elapsed time.
        startTime = System.currentTimeMillis();

        // The start report passes 0 first and leaves the elapsed time empty; the completion
        // reports pass 1 together with the elapsed time.
        AdReporter.getInstance().reportRequest(0, slotId, sdkType, requestId, String.valueOf(startTime), "", "", adData, adConfig, 0, "", appId, sdkType, source, adMacros, "3", ext);
    }

    private void showNativeAd(AdMacros adMacros) {
        Log.d("lance", "-----------showNativeAd-----------");
        // Only the first ad is shown, even when Sigmob returns more than one.
        if (nativeAdList != null && nativeAdList.size() > 0) {
            WindNativeAdData nativeAdData = nativeAdList.get(0);


            Activity activity = activityRef.get();
            // If the Activity has already been collected, nothing is bound, rendered or cached.
            if (activity == null) {
                return;
            }
            // An anonymous ViewGroup with an empty onLayout. It is passed twice to
            // bindViewForInteraction, together with the event listener below.
            adContainer = new ViewGroup(activity) {
                @Override
                protected void onLayout(boolean changed, int l, int t, int r, int b) {

                }
            };

            nativeAdData.bindViewForInteraction(adContainer, null, null, adContainer, new NativeADEventListener() {
                @Override
                public void onAdError(WindAdError error) {
                    Log.d("lance", "onADError: ");
                }


                @Override
                public void onAdExposed() {
                    Log.d("lance", "onShow: ");
                    // An exposure sends the monitor report, the listener's onAdShow, the event
                    // report and a recordShow entry.
                    reportPaMonitor(AdPlatform.FEED, slotId);
                    // 信息流广告 展示回调
                    if (listenerHolder != null && listenerHolder.getListener() != null) {
                        listenerHolder.getListener().onAdShow();
                    }
                    // showState is static on AdGlobalState, so this change is seen by every ad,
                    // not just this instance.
                    AdGlobalState.showState = 1;
                    AdReporter.getInstance().reportEvent(7, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), requestId, "", adData, adConfig, "", appId, sdkType, source, adRequest, "3", ext);
                    // The show is recorded under the request id held in adConfig, not this
                    // instance's own requestId.
                    AdGlobalState.recordShow(adConfig.requestId, "SigMob", slotId, source);
                }


                @Override
                public void onAdClicked() {
                    Log.d("lance", "onSelected: ");
                    // A click sends the monitor report, calls the listener's onAdClick and sends
                    // an event report.
                    reportCaMonitor(AdPlatform.FEED, slotId);
                    // 信息流广告点击回调
                    if (listenerHolder != null && listenerHolder.getListener() != null) {
                        listenerHolder.getListener().onAdClick();
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), requestId, "", adData, adConfig, "", appId, sdkType, source, adRequest, "3", ext);
                }

                @Override
                public void onAdDetailShow() {

                }

                @Override
                public void onAdDetailDismiss() {

                }
            });
            nativeAdData.setDislikeInteractionCallback(activityRef.get(), new WindNativeAdData.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onCancel() {

                }

                // Any dislike choice counts as a close. It is reported with the same first
                // arguments as a click but 2 as the third.
                @Override
                public void onSelected(int i, String s, boolean b) {
                    Log.d("lance", "onADExposed: ");
                    // 信息流广告 关闭事件
                    if (listenerHolder != null && listenerHolder.getListener() != null) {
                        listenerHolder.getListener().onAdClose();
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 2, slotId, sdkType, String.valueOf(System.currentTimeMillis()), requestId, "", adData, adConfig, "", appId, sdkType, source, adRequest, "3", ext);
                }
            });

            // Rendering needs a listener on the holder. For a loaded request, the first ad renders
            // and any later ones go through addToCache, so only one channel's container is shown.
            if (listenerHolder != null && listenerHolder.getListener() != null) {
                if (adParams.loaded) {
                    if (!config.feedShown) {   // 广告是否已渲染的标记
                        showAdContainer();
                    } else {
                        addToCache();
                    }
                } else {
                    // When the request is not loaded, the container renders regardless of
                    // feedShown.
                    showAdContainer();
                }

            }
        }

    }


    @Override
    public void showCachedAd(ViewGroup viewGroup) {
        super.showCachedAd(viewGroup);
        viewGroup.addView(adContainer);
        AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), requestId, "", adData, adConfig, "", appId, sdkType, source, adParams, "3", ext);
    }

    public void showAdContainer() {
        config.feedShown = true;
        // Marks the shared state as rendered before the callback, so later ads take the addToCache
        // path. The listener is not null-checked here.
        listenerHolder.getListener().onAdRender(adContainer); //调用渠道回调
        // This sends the same report as showCachedAd, so a rendered ad and a cached ad are
        // reported the same way.
        AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), requestId, "", adData, adConfig, "", appId, sdkType, source, adParams, "3", ext);
    }
}
