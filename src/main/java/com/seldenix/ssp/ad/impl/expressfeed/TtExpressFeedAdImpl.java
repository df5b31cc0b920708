/*
 * Requests one express feed ad from TTAdSdk or, when preloadPending is set and the custom data
 * differs from AdGlobalState.currentCustomData, reuses the static expressAd instead. Either path
 * wraps the ad in a TtExpressFeedAdView with a mapped image mode, passes it to onAllAdLoad, binds
 * click, show, render, dislike and video listeners through bindListeners, then calls render.
 * onRenderSuccess stores the rendered view in adView and either hands it on through renderAdView
 * or calls addToCache, and showCachedAd later places it in a container. Load, fill and event
 * reports go to AdReporter, and the shared AdGlobalState in config tracks failure counts and
 * whether a feed was shown.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.express.AdEventListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.utils.AdLog;
import com.seldenix.ssp.ad.utils.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * startTime, adData, loadParams, tracker, config, requestId, sdkType, thirdPosId and activityRef
 * are not declared here and come from the superclass chain.
 */
public class TtExpressFeedAdImpl extends BaseFeedAd {

    /**
     * These fields are static, so the native loader, the cached ad, sourceId and the
     * report flags are shared by every instance; a new instance overwrites what an earlier one
     * set.
     */
    private static TTAdNative adNative;
    /**
     * Static ad that the preload branch of loadAd renders again instead of sending a new request.
     */
    private static TTNativeExpressAd expressAd;
    private String traceSlotId = "";
    /**
     * Set in onRenderSuccess; renderAdView dereferences it, so renderAdView must not run before a
     * render has succeeded.
     */
    TtExpressFeedAdView expressFeedView;

    /**
     * The view from the latest onRenderSuccess; renderAdView hands it to the listener and
     * showCachedAd adds it to a container, so both read whatever the last render stored.
     */
    View adView;
    private String codeId = "";
    public String slotName;
    public static String sourceId;
    public String extraInfo = "";
    /**
     * Holds whole seconds, not milliseconds, because bindListeners compares it with
     * currentTimeMillis() / 1000.
     */
    public static long lastReportTime = 0;
    /**
     * Set each time a load returns an ad and cleared by the next onAdShow.
     */
    public static boolean reportSuccess = false;
    /**
     * When true, the next loadAd may take the preload branch; that branch clears it whether or not
     * expressAd is held.
     */
    public static boolean preloadPending = false;
    AdMacros adParams;

    public TtExpressFeedAdImpl(WeakReference<Activity> activityRef, String codeId, String slotname, String traceId, String extraInfo, AdMacros adParam, SAAllianceAdData currentAdData, AdStatus currentAdStatus, AdEventListener adEventListener, Listener listener, String requestId, Double floorPrice, AdGlobalState globalState) {
        super(activityRef, codeId, slotname, traceId, extraInfo, null, AdPlatform.TT, adParam, currentAdData,currentAdStatus,adEventListener,listener,requestId,floorPrice,globalState);
        this.adParams = adParam;
        this.codeId = codeId;
        this.slotName = slotname;
        // The trace id is this instance's own copy of the slot id that it reports.
        this.traceSlotId = traceId;
        this.extraInfo = extraInfo;
        this.sourceId = "10002";
        this.sdkType = "10002";
        // Each instance gets a fresh session id from AdUtils, sent as thirdPosId in every report
        // this instance makes.
        this.thirdPosId = AdUtils.newSessionId();

        // Loading starts inside the constructor, so every field above must be set first; in the
        // preload branch onAllAdLoad and render run before the constructor returns.
        loadAd(adParams);


    }

    /**
     * Returns whether any part of view is visible according to getLocalVisibleRect, and replaces
     * the view's tag with its y position in the window. context must be an Activity, since it is
     * cast to one.
     */
    public static boolean isViewVisible(Context context, View view, int offset) {
        Point screenSize = new Point();
        ((Activity)context).getWindowManager().getDefaultDisplay().getSize(screenSize);
        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;
        Rect screenRect = new Rect(0, 0, screenWidth, screenHeight);
        int[] location = new int[2];
        location[1] += ScreenUtils.dpToPx(context, offset);
        view.getLocationInWindow(location);
        view.setTag(location[1]);
        if(view.getLocalVisibleRect(screenRect)) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Chooses between replaying the static ad and a fresh SDK request; in both paths the view is
     * built, passed to onAllAdLoad, bound and rendered in that order.
     */
    private void loadAd(final AdMacros params) {
//      广告加载
        String customData = params.getCustomData();
        // The preload branch is taken only when preloadPending is set and the custom data differs
        // from AdGlobalState.currentCustomData; customData must be non-null, since equals is
        // called on it.
        if (preloadPending && !customData.equals(AdGlobalState.currentCustomData)) {
            if (expressAd != null) {
                startTime = System.currentTimeMillis();
                AdReporter.getInstance().reportLoad(0, codeId, requestId, thirdPosId, String.valueOf(startTime), "", "" , adData, loadParams, 0, "", slotName, sourceId, traceSlotId, params, "3", extraInfo);
                long loadTime = System.currentTimeMillis();
                long time = (loadTime - startTime);
                AdReporter.getInstance().reportLoad(0, codeId, requestId, thirdPosId, String.valueOf(startTime), "", "" , adData, loadParams, 0, "", slotName, sourceId, traceSlotId, params, "3", extraInfo);
                AdReporter.getInstance().reportLoad(1, codeId, requestId, thirdPosId, String.valueOf(loadTime), String.valueOf(time), "" , adData, loadParams, 0, "", slotName, sourceId, traceSlotId, params, "3", extraInfo);
                AdReporter.getInstance().reportFill(1, codeId, requestId, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "" , adData, loadParams, 0, "", slotName, sourceId, traceSlotId, params, "3", extraInfo);
                long renderTime = System.currentTimeMillis();
                TtExpressFeedAdView expressFeedAdView = new TtExpressFeedAdView(expressAd);
                // Stays -1 for any mode outside 2 to 5; mode 4, for example, gives 30 through the
                // switch below.
                int adImageMode = -1;
                // map the TT image mode to the SDK's own image mode
                switch (expressAd.getImageMode()) {
                    case 2:
                        adImageMode = 10;
                        break;
                    case 3:
                        adImageMode = 20;
                        break;
                    case 4:
                        adImageMode = 30;
                        break;
                    case 5:
                        adImageMode = 40;
                        break;
                    default:
                        break;
                }
                expressFeedAdView.setImageMode(adImageMode);
                expressFeedAdView.setInteractionType(expressAd.getInteractionType());
                // onAllAdLoad runs before binding and render, so callers have the view before any
                // render callback for this ad can fire.
                onAllAdLoad(expressFeedAdView);
                //广告事件绑定
                bindListeners(expressAd, expressFeedAdView);
                // Rendering the static ad leads to onRenderSuccess, which then sets expressAd back
                // to null.
                expressAd.render();
                Log.e("ADallianceLog","穿山甲广告feed 预加载展示 ");
            }
            preloadPending = false;
        } else {
            // In the normal branch the start-of-load report goes out before the request, and its
            // startTime anchors the elapsed time in both callbacks.
            startTime = System.currentTimeMillis();
            AdReporter.getInstance().reportLoad(0, codeId, requestId, thirdPosId, String.valueOf(startTime), "", "",adData, loadParams, 0, "", slotName, sourceId, traceSlotId, params, "3", extraInfo);
            //广告申请Slot构建
            boolean autoPlay=true;
            // Autoplay is off only when the orientation is 2; every other value keeps it on.
            if (params.getOrientation()==2){
                autoPlay=false;
            }
            int height = 0;
            // Width is getSkipSeconds() taken as pixels and converted to dp. Height stays 0 unless
            // that value is exactly 328, in which case it is getCloseSeconds() + 60 pixels in dp,
            // e.g. 40 + 60 = 100 px before conversion.
            int width = ScreenUtils.pxToDp(activityRef.get(), params.getSkipSeconds());
            if (params.getSkipSeconds() == 328) {
                height = ScreenUtils.pxToDp(activityRef.get(), (params.getCloseSeconds() + 60));
            }

            AdSlot slot = new AdSlot.Builder()
                    //广告位ID
                    .setCodeId(codeId)
                    //请求广告数量
                    .setAdCount(1)
                    //期望模板广告view的size,单位dp
                    .setExpressViewAcceptedSize(width, height)
                    //期望模板广告是否可以自动播放
                    .setIsAutoPlay(autoPlay)
                    //是否支持DeepLink
                    .setSupportDeepLink(true)
                    .build();

            // A new TTAdNative is created for each load and stored in the static field, replacing
            // one that any other instance made; activityRef.get() returns null once the Activity
            // has been collected.
            adNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
            //加载广告
            adNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                //错误回调
                @Override
                public void onError(int code, String message) {
                    AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad load error, error code: " + code + "; error message: " + message);
                    // params and adParams are the same object, since the constructor passes
                    // adParams in. Here the tracker is cancelled only while no load has succeeded.
                    if(TtExpressFeedAdImpl.this.tracker != null && !params.loaded) {
                        TtExpressFeedAdImpl.this.tracker.onCancel();
                    }
                    // After a load has succeeded, an error only cancels once
                    // globalState.feedFailCount reaches feedLoaderCount.
                    if (adParams.loaded){
                        AdGlobalState config = TtExpressFeedAdImpl.this.config;
                        // The count lives on the shared config, e.g. with feedLoaderCount 3 the
                        // third failure cancels the tracker, and each later failure also passes
                        // the >= test.
                        config.feedFailCount++;
                        if (config.feedFailCount >= config.feedLoaderCount && tracker != null){
                            tracker.onCancel();
                        }
                    }
                    Log.e("ADallianceLog","穿山甲广告 " + message + code);
                    long loadTime = System.currentTimeMillis();
                    long time = loadTime - startTime;
                    // The failure report passes the SDK error code and 1 where the success reports
                    // pass "" and 0.
                    AdReporter.getInstance().reportLoad(1, codeId,requestId,thirdPosId,String.valueOf(loadTime),String.valueOf(time),String.valueOf(code),adData,loadParams,1, "", slotName, sourceId, traceSlotId, params, "3", extraInfo);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad load, list: " + ads);
                    // A null list, an empty list or a null first element is sent to onAllAdError,
                    // and no load or fill report goes out for it.
                    if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                        AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad load, data is null or empty");
                        onAllAdError(-1, "tt express feed ad data is empty");
                        return;
                    }
                    reportSuccess = true;
                    // Only the first ad is used, which matches setAdCount(1) in the slot.
                    TTNativeExpressAd ad = ads.get(0);

                    TtExpressFeedAdView expressFeedAdView = new TtExpressFeedAdView(ad);
                    int imageMode = ad.getImageMode();
                    AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad load, tt img mode: " + imageMode);
                    int adImageMode = -1;

                    // Same mapping as the preload branch: 2, 3, 4 and 5 become 10, 20, 30 and 40,
                    // and anything else stays -1.
                    switch (imageMode) {
                        case 2:
                            adImageMode = 10;
                            break;
                        case 3:
                            adImageMode = 20;
                            break;
                        case 4:
                            adImageMode = 30;
                            break;
                        case 5:
                            adImageMode = 40;
                            break;
                        default:
                            break;
                    }

                    AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad load, ad mode: " + adImageMode);
                    expressFeedAdView.setImageMode(adImageMode);
                    expressFeedAdView.setInteractionType(ad.getInteractionType());
                    // onAllAdLoad runs before loadTime is read, so the reported elapsed time also
                    // covers whatever onAllAdLoad does.
                    onAllAdLoad(expressFeedAdView);
                    long loadTime = System.currentTimeMillis();
                    long time = (loadTime - startTime);
                    // The fill report passes startTime for both timestamps, not loadTime.
                    AdReporter.getInstance().reportLoad(1, codeId,requestId,thirdPosId,String.valueOf(loadTime),String.valueOf(time), "",adData, loadParams, 0, "", slotName, sourceId, traceSlotId, params, "3", extraInfo);
                    AdReporter.getInstance().reportFill(1,codeId,requestId,thirdPosId,String.valueOf(startTime),String.valueOf(startTime), "",adData,loadParams,0, "", slotName, sourceId, traceSlotId, params, "3", extraInfo);

                    //广告事件绑定
                    bindListeners(ad, expressFeedAdView);
                    //让穿山甲去渲染
                    ad.render();

                }
            });
        }
    }

    /**
     * Attaches the interaction, dislike and video listeners to ad, forwarding each event to the
     * matching listener on expressFeedAdView and reporting it to AdReporter. Does nothing if the
     * ad or the view is null.
     */
    private void bindListeners(TTNativeExpressAd ad, final TtExpressFeedAdView expressFeedAdView) {
        AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad bind listener, tt native express ad: " + ad + "; tt express feed ad view: " + expressFeedAdView);
        if (ad == null || expressFeedAdView == null) {
            return;
        }
        // Throttles the event-7 bind report by whole seconds: binds at second 100 and again at 100
        // send one report, while binds at 100 and 101 send two.
        long oldtime = System.currentTimeMillis() / 1000;
        if (lastReportTime > 0 && (oldtime - lastReportTime) < 1) {
        } else {
            lastReportTime = oldtime;
            AdReporter.getInstance().reportEvent(7, 0, 0, codeId, requestId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, slotName, slotName, sourceId, traceSlotId, adParams, "3", extraInfo);
        }
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("ADallianceLogTT", "onAdClicked ");

                reportCaMonitor(AdPlatform.TT, codeId);
                if (expressFeedAdView != null && expressFeedAdView.getListener() != null) {
                    expressFeedAdView.getListener().onAdClick();
                }
                AdReporter.getInstance().reportEvent(8, 1, 0, codeId, requestId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", slotName, sourceId, traceSlotId, adParams, "3", extraInfo);
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("ADallianceLogTT", "onAdShow ");
                reportPaMonitor(AdPlatform.TT, codeId);
                if (expressFeedAdView != null && expressFeedAdView.getListener() != null) {
                    expressFeedAdView.getListener().onAdShow();
                }
                // Marks globally that an ad was shown and records it under loadParams.requestId;
                // this callback reads loadParams without the null check that onRenderSuccess
                // makes.
                AdGlobalState.adShown = 1;
                AdGlobalState.recordShow(loadParams.requestId,"穿山甲", codeId, traceSlotId);
                Log.e("TTExpressFeedAdImpl", "tt_isReportSuccess " + reportSuccess );
                if (reportSuccess) {
                    Log.e("TTExpressFeedAdImpl", "tt_isReportSuccess is true");

                    // Cleared before scheduling, so repeated onAdShow calls schedule at most one
                    // visibility check until the next successful load sets it again.
                    reportSuccess = false;
                    // new Handler() uses the calling thread's Looper; after 1000 ms the view is
                    // tested with isViewVisible, and the event-7 report with a 1 goes out only if
                    // part of it is visible.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            boolean isVisible = isViewVisible(activityRef.get(), view, 0);
                            Log.e("TTExpressFeedAdImpl", "isVisible " + isVisible);
                            if (isVisible) {
                                Log.e("TTExpressFeedAdImpl", "ReportSuccess isVisible is true ");
                                AdReporter.getInstance().reportEvent(7, 1, 0, codeId, requestId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", slotName, sourceId, traceSlotId, adParams, "3", extraInfo);
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onRenderFail(View view, String adMessage, int adCode) {
                if (expressFeedAdView != null && expressFeedAdView.getListener() != null){
                    expressFeedAdView.getListener().onError(adCode, adMessage);
                }
                // Render failures go to reportAdEvent with 2 and the SDK code, while the end of
                // onRenderSuccess reports 1 with no code.
                reportAdEvent(2, String.valueOf(adCode));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The rendered view is stored before any early return, so showCachedAd can still
                // add it after a duplicate render.
                adView = view;
                Log.e("ADallianceLogTT", "onRenderSuccess ");
                // When loadParams is present and no load has succeeded yet, a render that arrives
                // after loadParams is already ready is dropped; otherwise it marks loadParams
                // ready and continues.
                if (loadParams != null){
                    if (loadParams.isReady() && !adParams.loaded){
                        AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad render success, express feed ad HAD render ...");
                        return;
                    }
                    AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad render success, express feed ad NOT render ...");
                    loadParams.setReady(true);
                }
                // The tracker completes only before the first successful load; later renders leave
                // it alone.
                if (tracker != null && !adParams.loaded){
                    tracker.onComplete();
                }
                expressFeedView = expressFeedAdView;
                if (expressFeedView != null && expressFeedView.getListener() != null){
                    // Once a load has succeeded, only the first render calls renderAdView. Later
                    // renders go through addToCache.
                    if (!adParams.loaded){
                        renderAdView();
                    }else {
                        // feedShown lives on the shared config, so once any holder of this config
                        // has shown a feed, later renders here go to addToCache.
                        if (!config.feedShown){
                            renderAdView();
                        }else {
                            addToCache();
                        }
                    }
                }
                reportAdEvent(1,"");
                // Clearing the static ad after each successful render leaves the preload branch
                // nothing to replay until expressAd is set again.
                expressAd = null;

            }
        });

        ad.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // getListener() is called here before the null check that follows, so this log
                // line dereferences expressFeedAdView first.
                AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad dislike selected, i: " + i + "; s: " + s + "; listener: " + expressFeedAdView.getListener());
                if (expressFeedAdView != null && expressFeedAdView.getListener() != null){
                    expressFeedAdView.getListener().onAdClose();
                }
                // A dislike is reported as event 8 with 1 and 2, whereas a click uses 1 and 0.
                AdReporter.getInstance().reportEvent(8, 1, 2, codeId, requestId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", slotName, sourceId, traceSlotId, adParams, "3", extraInfo);
                Log.e("ADallianceLog","穿山甲广告feed onSelected ");
            }

            @Override
            public void onCancel() {
                AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad dislike cancel ...");
                Log.e("ADallianceLog","穿山甲广告feed onCancel ");
            }
        });

        // Each video callback forwards to the view's video listener when one is set; onVideoError
        // passes its second SDK code as a string.
        ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onVideoLoad() {
                AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad video load, video listener: " + expressFeedAdView.getVideoListener());
                if (expressFeedAdView != null && expressFeedAdView.getVideoListener() != null){
                    expressFeedAdView.getVideoListener().onVideoLoad();
                }
            }

            @Override
            public void onVideoError(int i, int i1) {
                AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad video error, i: " + i + "; i1: " + i1 + "; video listener: " + expressFeedAdView.getVideoListener());
                if (expressFeedAdView != null && expressFeedAdView.getVideoListener() != null){
                    expressFeedAdView.getVideoListener().onError(i, String.valueOf(i1));
                }
            }

            @Override
            public void onVideoAdStartPlay() {
                AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad video play, video listener: " + expressFeedAdView.getVideoListener());
                if (expressFeedAdView != null && expressFeedAdView.getVideoListener() != null){
                    expressFeedAdView.getVideoListener().onVideoStart();
                }
            }

            @Override
            public void onVideoAdPaused() {
                AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad video pause, video listener: " + expressFeedAdView.getVideoListener());
                if (expressFeedAdView != null && expressFeedAdView.getVideoListener() != null){
                    expressFeedAdView.getVideoListener().onVideoPause();
                }
            }

            @Override
            public void onVideoAdContinuePlay() {
                AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad video continue play, video listener: " + expressFeedAdView.getVideoListener());
                if (expressFeedAdView != null && expressFeedAdView.getVideoListener() != null){
                    expressFeedAdView.getVideoListener().onVideoResume();
                }
            }

            @Override
            public void onProgressUpdate(long l, long l1) {

            }

            @Override
            public void onVideoAdComplete() {
                AdLog.debug(TtExpressFeedAdImpl.this, "tt express feed ad video complete, ad view: " + expressFeedAdView + "; video listener: " + expressFeedAdView.getVideoListener());
                if (expressFeedAdView != null && expressFeedAdView.getVideoListener() != null){
                    expressFeedAdView.getVideoListener().onVideoComplete();
                }
            }

            @Override
            public void onClickRetry() {

            }
        });
    }

    /**
     * Marks the shared config as having shown a feed, then hands adView to the listener's
     * onAdRender; expressFeedView and its listener must already be set, as onRenderSuccess ensures
     * before calling it.
     */
    public void renderAdView() {
        config.feedShown = true;
        expressFeedView.getListener().onAdRender(adView);
    }

    @Override
    public void showCachedAd(ViewGroup group) {
        super.showCachedAd(group);
        group.removeAllViews();
        group.addView(adView);
        AdReporter.getInstance().reportEvent(7, 0, 0, codeId, requestId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, slotName, slotName, sourceId, traceSlotId, adParams, "3", extraInfo);
    }


}
