/*
 * Loads one TT banner express ad through TTAdSdk for the container, renders it into that container
 * and reports each step of its life. The constructor copies the ids into per-instance fields and
 * then calls loadAd, so those fields are set before any callback reads them. loadAd builds an
 * AdSlot and requests the ad; on success it wraps the first ad, hands the wrapper to onAllAdLoad,
 * binds listeners through bindInteractionListeners and only then calls render(). A successful
 * render puts the rendered view into the container, while load errors and empty results go to
 * onAllAdError.
 */
package com.seldenix.ssp.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.feed.AdCallbackHolder;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.utils.AdLog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.List;

public class TtBannerAd extends ContainerBannerAd {

    /**
     * Per instance, so each TtBannerAd's callbacks report the ids it was constructed with.
     */
    public String thirdPosId4;

    /**
     * Set from the constructor's adId1 argument and sent as the last argument of every report.
     */
    public String traceId;

    public String platformCode;

    /**
     * Copy of the constructor's appId; the success path passes it twice to reportLoadResult.
     */
    public String appId5;

    public String sourceId;

    /**
     * Created in loadAd from the activity held by activityRef.
     */
    private TTAdNative adNative = null;

    /**
     * The same AdMacros passed to loadAd; the render callback reads its loaded flag to choose
     * between re-reporting and completing the tracker.
     */
    AdMacros adParams2;

    /**
     * Passes AdPlatform.TT up to the superclass and starts loading at once, so every constructed
     * instance has already issued its request.
     */
    public TtBannerAd(WeakReference<Activity> activityRef, String adId, String appId, String sourceId, String adId1, ViewGroup container, AdMacros params, SAAllianceAdData adData, AdStatus adStatus, AdCallbackHolder adCallbackHolder, Listener listener, String sdkType, Double ecpm) {
        super(activityRef, adId, appId, sourceId, adId1, AdPlatform.TT, container, params, adData, adStatus, adCallbackHolder, listener, sdkType, ecpm);
        this.adParams2 = params;
        // Overwrites thirdPosId with the result of AdUtils.generateId(), so each instance's
        // reports carry their own value.
        this.thirdPosId = AdUtils.generateId();
        this.platformCode = "10002";
        this.appId5 = appId;
        this.sourceId = sourceId;
        this.thirdPosId4 = adId;
        this.traceId = adId1;
        // Called last because the load callbacks read the fields set above.
        loadAd(adParams2);
    }

    /**
     * Attaches the click/show/render listener and the dislike callback to the loaded ad; if either
     * argument is null it binds nothing, and render results then never reach the container.
     */
    private void bindInteractionListeners(TTNativeExpressAd nativeExpressAd, final TtExpressAdWrapper ttExpressAdWrapper) {
        AdLog.debug(this, "tt banner ad bind listener, tt native express ad: " + nativeExpressAd + "; banner ad view: " + ttExpressAdWrapper);
        // 设置广告的交互监听回调
        if (nativeExpressAd == null || ttExpressAdWrapper == null) return;
        nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                AdLog.debug(TtBannerAd.this, "tt banner ad click, view: " + view + "; i: " + i +
                        "; listener: " + (ttExpressAdWrapper != null ? ttExpressAdWrapper.getListener() : null));
                TtBannerAd.this.reportCaMonitor(AdPlatform.TT, thirdPosId4);
                if (null != ttExpressAdWrapper && ttExpressAdWrapper.getListener() != null) {
                    ttExpressAdWrapper.getListener().onAdClick();
                }

                // A click reports event code 8 with 1 and 0; the dislike callback below reuses
                // code 8 with 2 as the third value.
                AdReporter.getInstance().reportEvent(8, 1, 0, thirdPosId4, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId5, platformCode, sourceId, adParams2, "4", traceId);

            }

            @Override
            public void onAdShow(View view, int i) {
                AdLog.debug(TtBannerAd.this, "tt banner ad show, view: " + view + "; i: " + i +
                        "; listener: " + (ttExpressAdWrapper != null ? ttExpressAdWrapper.getListener() : null));
                TtBannerAd.this.reportPaMonitor(AdPlatform.TT, thirdPosId4);
                if (null != ttExpressAdWrapper && ttExpressAdWrapper.getListener() != null) {
                    ttExpressAdWrapper.getListener().onAdShow();
                }

                // Static flag in AdGlobalState, set to 1 on every show and never reset in this
                // class.
                AdGlobalState.showState = 1;

                AdReporter.getInstance().reportEvent(7, 1, 0, thirdPosId4, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId5, platformCode, sourceId, adParams2, "4", traceId);

            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                AdLog.debug(TtBannerAd.this, "tt banner ad render fail, view: " + view + "; s: " + s + "; i: " + i +
                        "; listener: " + (ttExpressAdWrapper != null ? ttExpressAdWrapper.getListener() : null));
                if (null != ttExpressAdWrapper && ttExpressAdWrapper.getListener() != null) {
                    ttExpressAdWrapper.getListener().onError(i, s);
                }

                // A render failure both passes the SDK's code and message to the wrapper's
                // listener and reports ad event 2 with the code as text.
                reportAdEvent(2, String.valueOf(i));
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                AdLog.debug(TtBannerAd.this, "tt banner ad render success, container: " + container
                        + "; view: " + view + "; v: " + v + "; v1: " + v1);

                // render要回调一次, 统计总耗时
                String crtId = adData.getCrequestid();
                final long endTime = System.currentTimeMillis();
                // Cost runs from the request time stored under this creative request id, e.g. a
                // request at 1000 ms and a render at 1450 ms gives 450.
                long costTime = endTime - AdUtils.getRequestTime(crtId);
                // With no loadParams the readiness check is skipped, and every render success
                // replaces the container content.
                if (null != loadParams) {
                    // A render that arrives when loadParams is already ready and adParams2 is not
                    // marked loaded is only reported with render code 3; returning here leaves the
                    // container unchanged.
                    if (loadParams.isReady() && !adParams2.loaded) {
                        AdLog.debug(TtBannerAd.this, "tt banner ad render success, banner ad HAD render ...");
                        AdReporter.getInstance().reportRender(3, thirdPosId4, sdkType,
                                thirdPosId, String.valueOf(endTime), String.valueOf(costTime), "", adData);
                        return;
                    }
                    AdLog.debug(TtBannerAd.this, "tt banner ad render success, banner ad NOT render ...");
                    // Marks ready, so a later render callback takes the early return above while
                    // adParams2.loaded stays false.
                    loadParams.setReady(true);
                }

                if (null != container) {
                    // Clears earlier children first so the container holds only this rendered
                    // view.
                    container.removeAllViews();
                    container.addView(view);
                }

                // The tracker is completed only while adParams2 is not marked loaded.
                if (null != tracker && !adParams2.loaded) {
                    tracker.onComplete();
                }

                reportAdEvent(1, "");
            }
        });
        // render前设置dislike监听
        nativeExpressAd.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
            // Showing the dislike dialog needs no action.
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // Choosing a dislike reason is treated as a close: the wrapper's listener gets
                // onAdClose and event 8 is reported with 2 as the third value.
                AdLog.debug(TtBannerAd.this, "tt banner ad dislike, selected i: " + i + "; s: " + s);
                if (null != ttExpressAdWrapper && ttExpressAdWrapper.getListener() != null) {
                    ttExpressAdWrapper.getListener().onAdClose();
                }

                AdReporter.getInstance().reportEvent(8, 1, 2, thirdPosId4, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId5, platformCode, sourceId, adParams2, "4", traceId);
            }

            @Override
            public void onCancel() {
                // Cancelling the dislike dialog only logs; the ad stays in place.
                AdLog.debug(TtBannerAd.this, "tt banner ad dislike, cancel ...");
            }
        });
    }

    /**
     * Reports the load start, builds a single-ad AdSlot from params and requests a banner express
     * ad; results arrive later in the NativeExpressAdListener below.
     */
    private void loadAd(final AdMacros params) {
        AdLog.debug(this, "load tt banner ad, params: " + params + "; third pos id: " + thirdPosId4);
        // With null params nothing is requested or reported: the tracker is cancelled,
        // onAllAdError gets code -1 and the method returns before startTime is set.
        if (null == params) {
            if (null != tracker) {
                tracker.onCancel();
            }
            onAllAdError(-1, "tt banner ad params is null");
            return;
        }

        // startTime is the base for the cost reported in both load callbacks.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoad(0, thirdPosId4, sdkType, thirdPosId, String.valueOf(startTime),
                "", "", adData, this.loadParams, 0, "", appId5, platformCode, sourceId, params, "4", traceId);

        // Auto-play is off only for orientation 2; orientation 0 or 1, for example, gives true.
        boolean isAutoPlay = (params.getOrientation() != 2);
        // 创建TT广告加载对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(thirdPosId4)
                .setAdCount(1)
                .setImageAcceptedSize(params.getSkipSeconds(), params.getCloseSeconds())// 这两个参数设置预期进行Banner大图展示的图片宽高，若广告投放时的图片尺寸不符合此处设置的尺寸要求，会导致高宽比例不合适的问题出现
                .setExpressViewAcceptedSize(params.getMinDuration(), params.getMaxDuration())//期望模板广告view的size,单位dp
                .setIsAutoPlay(isAutoPlay)
                .setSupportDeepLink(true)
                .build();

        // activityRef.get() returns null once the activity has been garbage-collected.
        adNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(final int i, final String s) {
                AdLog.debug(TtBannerAd.this, "tt banner ad error, error code: " + i + "; error message: " + s);
                // The tracker is cancelled only if params is not marked loaded, but onAllAdError
                // is called either way.
                if (null != tracker && !params.loaded) {
                    tracker.onCancel();
                }
                onAllAdError(i, s);

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                // A failure is reported as load status 1 with the SDK's error code as text and the
                // cost measured from startTime.
                AdReporter.getInstance().reportLoad(1, thirdPosId4, sdkType, thirdPosId, String.valueOf(endTime),
                        String.valueOf(costTime), String.valueOf(i), adData, loadParams, 1, "", appId5, platformCode, sourceId, params, "4", traceId);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                AdLog.debug(TtBannerAd.this, "tt banner ad load, list: " + list);
                // Only the first ad is used, matching the ad count of 1 in the AdSlot; a null or
                // empty list, or a null first entry, goes to the else branch.
                if (null != list && !list.isEmpty() && list.get(0) != null) {
                    TTNativeExpressAd ttNativeExpressAd = list.get(0);
                    TtExpressAdWrapper ttExpressAdWrapper = new TtExpressAdWrapper(ttNativeExpressAd);
                    onAllAdLoad(ttExpressAdWrapper);

                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    // Both success reports share one endTime and cost, e.g. startTime 2000 and
                    // endTime 2300 report 300.
                    AdReporter.getInstance().reportLoadResult(1, thirdPosId4, sdkType, thirdPosId, String.valueOf(endTime),
                            String.valueOf(costTime), "", adData, loadParams, 0, appId5, appId5, platformCode, sourceId, params, "4", traceId);

                    AdReporter.getInstance().reportLoad(1, thirdPosId4, sdkType, thirdPosId, String.valueOf(endTime),
                            String.valueOf(costTime), "", adData, loadParams, 0, "", appId5, platformCode, sourceId, params, "4", traceId);

                    // Bound before render() so the render callbacks find the listener in place.
                    bindInteractionListeners(ttNativeExpressAd, ttExpressAdWrapper);
                    long renderTime = System.currentTimeMillis();
                    // Render start is reported with code 0; onRenderSuccess reports code 3 for a
                    // repeated render.
                    AdReporter.getInstance().reportRender(0, thirdPosId4, sdkType, thirdPosId, String.valueOf(renderTime),
                            "", "", adData);

                    ttNativeExpressAd.render();


                    // Reports event 7 with 0 as the second value as soon as the render is
                    // requested; onAdShow later reports event 7 with 1.
                    AdReporter.getInstance().reportEvent(7, 0, 0, thirdPosId4, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId5, platformCode, sourceId, params, "4", traceId);

                } else {
                    // An empty result cancels the tracker under the same loaded check as onError
                    // but sends no load report.
                    if (null != tracker && !params.loaded) {
                        tracker.onCancel();
                    }
                    onAllAdError(-1, "tt banner data is empty");
                }
            }
        });
    }
}
