/*
 * Loads one 优量汇 native express ad as soon as it is constructed and hears the SDK through itself
 * and its media listener. onADLoaded keeps the first returned view, wraps it in a
 * GdtExpressFeedAdWrapper held as currentHolder and hands it to onAllAdLoad, then either renders
 * it into the container at once or parks it via addToCache for a later showCachedAd. Render,
 * click, exposure, close and video callbacks are forwarded to the listeners of currentHolder when
 * they exist. Each stage also reports through AdReporter, with durations measured from the
 * startTime that loadAd sets before requesting.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.express.AdEventListener;
import com.seldenix.ssp.ad.api.express.ExpressVideoListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.utils.ScreenUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 优量汇 native express feed ad. Loading starts in the constructor, and the loaded view is either
 * rendered straight into the container or cached, depending on adParams.loaded and
 * config.feedShown.
 */
public class GdtExpressFeedAd2 extends BaseFeedAd implements
    NativeExpressAD.NativeExpressADListener {
    /**
     * Null until loadAd first builds it; loadAd builds a new one whenever it is null or the
     * request's custom data equals AdGlobalState.RELOAD_CUSTOM_DATA.
     */
    private NativeExpressAD expressAD = null;
    /**
     * Same container given to the base; onADLoaded makes it visible and empties it, and renderAd
     * adds the loaded view to it.
     */
    private ViewGroup expressContainer;

    private NativeExpressADView expressAdView;//单个要显示的Native模板视图
    /**
     * Held per instance. Video, click, exposure, close and render-fail callbacks go to the holder
     * this instance assigned last.
     */
    private GdtExpressFeedAdWrapper currentHolder = null;
    /**
     * Kept here so callbacks can check request.loaded and pass the request to every report.
     */
    AdMacros request;

    public GdtExpressFeedAd2(WeakReference<Activity> weakActivity,
                             String aid, String appId, String adPositionTypeName, String adPatternTypeName,
                             ViewGroup container, AdMacros request,
                             SAAllianceAdData adData, AdStatus loadParams,
                             AdEventListener listener, Listener tracker,
                             String source,
                             Double ecpmDouble,
                             AdGlobalState config) {
        // The source argument fills the base's thirdPosId slot, and the constructor then replaces
        // thirdPosId with a generated id.
        super(weakActivity, aid, appId,
            adPositionTypeName, adPatternTypeName,
            container, AdPlatform.GDT, request,
            adData, loadParams,
            listener, tracker, source, ecpmDouble, config);

        this.request = request;
        expressContainer = container;
        // These fields are set before loadAd runs because its first load report reads them.
        this.slotId = aid;
        this.appId = appId;
        this.ext = adPatternTypeName;
        this.loadParams = loadParams;
        this.adData = adData;
        // Fixed value; the base's log lines look up their channel name with it through
        // SdkManager.getChannelName.
        this.requestId = "10003";
        this.thirdPosId = AdUtils.generateId();
        // Loading starts inside the constructor, so SDK callbacks can reach this object as soon as
        // the SDK delivers them.
        loadAd(request);
    }

    /**
     * Listener of this instance. Events are forwarded only when currentHolder and its video
     * listener both exist; otherwise they are only logged.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoInit: ");
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            // 素材加载完成，可播放时回调该方法
            if (currentHolder != null && currentHolder.getVideoListener() != null) {
                ExpressVideoListener loader = currentHolder.getVideoListener();
                loader.onVideoLoad();
            }
        }

        // SDK readiness is passed to the video listener as onVideoResume rather than as a separate
        // ready event.
        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i("ADallianceLog", "onVideoReady");
            if (currentHolder != null && currentHolder.getVideoListener() != null) {
                ExpressVideoListener loader = currentHolder.getVideoListener();
                loader.onVideoResume();
            }
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoStart: ");
            if (currentHolder != null && currentHolder.getVideoListener() != null) {
                ExpressVideoListener loader = currentHolder.getVideoListener();
                loader.onVideoStart();
            }
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoPause: ");
            if (currentHolder != null && currentHolder.getVideoListener() != null) {
                ExpressVideoListener loader = currentHolder.getVideoListener();
                loader.onVideoPause();
            }
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoComplete: ");
            if (currentHolder != null && currentHolder.getVideoListener() != null) {
                ExpressVideoListener loader = currentHolder.getVideoListener();
                loader.onVideoComplete();
            }
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.e("ADallianceLog", "onVideoError");
            // SDK error details are not passed on; the video listener always gets code -1 with a
            // fixed message.
            if (currentHolder != null && currentHolder.getVideoListener() != null) {
                ExpressVideoListener loader = currentHolder.getVideoListener();
                loader.onError(-1, "gdt express ad video error");
            }
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoPageClose");
        }
    };

    /**
     * Width is 50 dp plus request.getSkipSeconds() and height 240 dp plus
     * request.getCloseSeconds(), both converted to pixels for the current activity; with values 10
     * and 0 the size is 60 by 240 dp before conversion.
     */
    private ADSize buildAdSize(AdMacros request) {
        int width = 50 + request.getSkipSeconds();
        int height = 240 + request.getCloseSeconds();
        width = ScreenUtils.dp2px(activityRef.get(), width);
        height = ScreenUtils.dp2px(activityRef.get(), height);
        return new ADSize(width, height);
    }

    private void loadAd(AdMacros request) {
        if (expressAD == null || request.getCustomData().equals(AdGlobalState.RELOAD_CUSTOM_DATA)) {
            // Reports a load start (type 0) and records startTime, which onNoAD and onADLoaded
            // subtract from to get the load duration.
            startTime = System.currentTimeMillis();
            AdReporter.getInstance().reportLoad(0, slotId, sdkType, thirdPosId,
                String.valueOf(startTime), "", "", adData, loadParams,
                0, "", appId, requestId, source, request, "3", ext);

            expressAD = new NativeExpressAD(activityRef.get(), buildAdSize(request), slotId, this);
            // Video option setup sits in try so a failure there still lets loadAD run; autoplay is
            // muted, the detail page is not, and playable length is limited to 2 to 5 seconds.
            try {
                VideoOption option = new VideoOption.Builder()
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(false)
                    .build();
                expressAD.setVideoOption(option);
                expressAD.setMinVideoDuration(2);//设置视频广告允许播放的最小时长,单位为秒
                expressAD.setMaxVideoDuration(5);//设置视频广告允许播放的最大时长,单位为秒
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Asks for a single ad; onADLoaded uses only the first view of the list.
            expressAD.loadAD(1);
        } else {
            startTime = System.currentTimeMillis();
            AdReporter.getInstance().reportLoad(0, slotId, sdkType, thirdPosId,
                String.valueOf(startTime), "", "", adData, loadParams,
                0, "", appId, requestId, source, request, "3", ext);

            // Wraps whatever view the previous load produced; this is null if that load never
            // reached onADLoaded. This instance's holder now points at this wrapper.
            currentHolder = new GdtExpressFeedAdWrapper(expressAdView);
            onAllAdLoad(currentHolder);
            try {
                VideoOption option = new VideoOption.Builder()
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(false)
                    .build();
                expressAD.setVideoOption(option);
                expressAD.setMinVideoDuration(2);//设置视频广告允许播放的最小时长,单位为秒
                expressAD.setMaxVideoDuration(5);//设置视频广告允许播放的最大时长,单位为秒
            } catch (Exception e) {
                e.printStackTrace();
            }
            expressAD = new NativeExpressAD(activityRef.get(), buildAdSize(request), slotId, this);
            expressAD.loadAD(1);
        }
    }

    /**
     * The tracker is cancelled while the request has not loaded. When adParams is loaded, each
     * miss counts toward config.feedLoaderCount, and reaching that limit also cancels the tracker.
     */
    @Override
    public void onNoAD(AdError adError) {
        Log.e("ADallianceLog", "优量汇 ：无广告填充" + adError.getErrorCode() + " " + adError.getErrorMsg());
        if (tracker != null && !request.loaded) {
            tracker.onCancel();
        }
        // The two cancel checks are independent, so when request is not loaded but adParams is,
        // onCancel can run from both. Example: with feedLoaderCount 3, the first two misses only
        // count up and the third cancels; later misses cancel again because the test is >=.
        if (adParams.loaded) {
            config.feedFailCount++;
            if (tracker != null && config.feedFailCount >= config.feedLoaderCount) {
                tracker.onCancel();
            }
        }
        int code = adError.getErrorCode();
        onAllAdError(code, adError.getErrorMsg());
        long err_time = System.currentTimeMillis();
        // Duration is measured from startTime set in loadAd: a start at 1,000 ms and a failure at
        // 1,350 ms report 350 along with the error code.
        long loadConsume = err_time - startTime;
        AdReporter.getInstance().reportLoad(1, slotId, sdkType, thirdPosId,
            String.valueOf(err_time), String.valueOf(loadConsume), String.valueOf(code),
            adData, loadParams, 1, "", appId,
            requestId, source, request, "3", ext);
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.e("ADallianceLog", "onAdClicked ");
        // The monitor report goes out before the holder's listener is told, and the click event
        // report after it.
        reportCaMonitor(AdPlatform.GDT, slotId);
        if (currentHolder != null && currentHolder.getListener() != null) {
            currentHolder.getListener().onAdClick();
        }
        AdReporter.getInstance().reportEvent(8, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
            "", adData, loadParams, "", appId,
            requestId, source, request, "3", ext);
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        AdReporter.getInstance().reportEvent(7, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
            thirdPosId, "", adData, loadParams, "", appId,
            requestId, source, request, "3", ext);
        //上报专属曝光icon打点
        reportPaMonitor(AdPlatform.GDT, slotId);
        if (currentHolder != null && currentHolder.getListener() != null) {
            currentHolder.getListener().onAdShow();
        }
        // Static state shared by all ads, set to 2 on every exposure of any instance of this
        // class.
        AdGlobalState.exposureState = 2;
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (currentHolder != null && currentHolder.getListener() != null) {
            currentHolder.getListener().onAdClose();
        }
        // Close is reported as event type 8 with sub-values 1 and 2, versus 1 and 0 for a click.
        AdReporter.getInstance().reportEvent(8, 1, 2, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
            thirdPosId, "", adData, loadParams, "", appId,
            requestId, source, request, "3", ext);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // 广告加载成功回调
        long loadResp_time = System.currentTimeMillis();
        long loadConsume = loadResp_time - startTime;
        // A successful load is reported twice: as load result type 1 with the duration and an
        // empty error code, then as a fill.
        AdReporter.getInstance().reportLoad(1, slotId, sdkType, thirdPosId,
            String.valueOf(loadResp_time), String.valueOf(loadConsume), "",
            adData, loadParams, 0, "", appId,
            requestId, source, request, "3", ext);

        AdReporter.getInstance().reportFill(1, slotId, sdkType, thirdPosId, String.valueOf(startTime),
            String.valueOf(startTime), "", adData, loadParams, 0, "",
            appId, requestId, source, request, "3", ext);
        // The container is made visible and cleared before any new view goes in, so after renderAd
        // it holds only this ad's view.
        if (expressContainer.getVisibility() != View.VISIBLE) {
            expressContainer.setVisibility(View.VISIBLE);
        }
        if (expressContainer.getChildCount() > 0) {
            expressContainer.removeAllViews();
        }

        // Takes the first view; the new wrapper replaces currentHolder, so later events go to it,
        // and reaches onAllAdLoad before rendering or caching.
        expressAdView = list.get(0);
        currentHolder = new GdtExpressFeedAdWrapper(expressAdView);
        onAllAdLoad(currentHolder);

        expressAdView.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
            }
        });
        // 2 为视频广告
        if (expressAdView.getBoundData().getAdPatternType() == 2) {
            // Video ads get this instance's media listener and start preloading before any render.
            expressAdView.setMediaListener(mediaListener);
            expressAdView.preloadVideo();
        }
        // Decides where the view goes: if adParams is not loaded it renders now; if it is loaded
        // but config.feedShown is false it also renders now and renderAd sets feedShown; otherwise
        // it is cached. Example: two loads with adParams.loaded true and feedShown false at first:
        // the first renders and sets feedShown, the second is cached.
        if (!adParams.loaded) {
            renderAd();
            return;
        }

        if (!config.feedShown) {
            renderAd();
            return;
        }

        addToCache();
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.e("ADallianceLog", "onRenderFail");
        // 模板渲染失败回调
        if (currentHolder != null && currentHolder.getListener() != null) {
            currentHolder.getListener().onError(-1, "gdt express feed view render fail");
        }
        reportAdEvent(2, "");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // Any exception in this block is caught and ignored, so a failed report never leaves this
        // callback.
        try {
            // A render after loadParams is already ready, while request is not loaded, is dropped
            // so it is not reported again; otherwise this render marks loadParams ready.
            if (loadParams != null) {
                if (loadParams.isReady() && !request.loaded) {
                    Log.e("ADallianceLog", "gdt express feed ad receiver, express feed ad HAD render ...");
                    return;
                } else {
                    // 设置自身 ready 状态
                    loadParams.setReady(true);
                }
            }
            // The tracker completes only for a request that has not loaded.
            if (tracker != null && !request.loaded) {
                tracker.onComplete();
            }
            AdGlobalState.recordRenderSuccess(appId, "优量汇", slotId, source);
            AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                thirdPosId, "", adData, loadParams, "", appId,
                requestId, source, request, "3", ext);
            reportAdEvent(1, "");
        } catch (Exception ex) {
        }
    }

    @Override
    public void showCachedAd(ViewGroup container) {
        // The base call sets state 2 and reports fill and exposure; the SDK then answers render
        // with onRenderSuccess or onRenderFail. expressAdView is already set, since addToCache is
        // reached only from onADLoaded after assigning it.
        super.showCachedAd(container);
        container.addView(expressAdView);
        expressAdView.render();
    }

    public void renderAd() {
        // feedShown is set before rendering so a later load with adParams.loaded goes to the cache
        // instead of this container.
        config.feedShown = true;
        expressContainer.addView(expressAdView);
        expressAdView.render();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        // 广告离开当前应用回调
    }
}
