/*
 * Each instance is its own SDK listener, and the constructor starts loading at once. loadAd either
 * builds the first NativeExpressAD or, on a repeat call whose custom data differs from
 * AdGlobalState.gdtMarker, first hands the previously loaded view to onAllAdLoad in a new wrapper
 * and then requests again. onADLoaded keeps the first returned view and publishes its eCPM through
 * static AdGlobalState fields. The show methods attach and render that view. Render, exposure,
 * click, close and video events then go to whichever wrapper is held in currentAd. Fill and
 * no-fill both advance the static bidLoadCount, which triggers config.reload(3) at bidLoadLimit.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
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
 * Feed ad backed by the GDT native express SDK. It loads one ad per request, reports request,
 * load, render, exposure and click events, and forwards SDK callbacks to the listener of its most
 * recently created wrapper.
 */
public class GdtExpressFeedAd extends BaseFeedAd implements
        NativeExpressAD.NativeExpressADListener {

    /**
     * Static, so every instance overwrites it in onADLoaded and it holds only the most recent
     * view's eCPM.
     */
    public static int lastEcpm = 0;

    /**
     * Held per instance, like videoListener, so callbacks of this ad reach this ad's wrapper.
     */
    private GdtExpressFeedAdWrapper currentAd = null;

    /**
     * Replaced on every loadAd call, and each loader is built with this instance as its listener.
     */
    private NativeExpressAD expressAd = null;

    /**
     * Stays null until onADLoaded stores the first view of a load, and both show methods return
     * early while it is null.
     */
    private NativeExpressADView expressAdView = null;

    /**
     * The constructor's viewGroup, which onADLoaded makes visible and clears and the four-argument
     * show fills.
     */
    private ViewGroup adContainer = null;
    /**
     * Its loaded flag decides whether the tracker gets onCancel and onComplete from the callbacks
     * below.
     */
    com.seldenix.ssp.ad.api.AdMacros adRequest = null;
    private String deviceId = "";

    public GdtExpressFeedAd(WeakReference<Activity> activity, String thirdPosId, String allianceAdId,
                            String alliancePosId, String platformConfig, ViewGroup viewGroup,
                            AdMacros adRequest, SAAllianceAdData adData, AdStatus adStatus,
                            AdEventListener eventListener, Listener listener, String sourceId,
                            Double price, AdGlobalState adGlobalState) {
        super(
                activity,
                thirdPosId,
                allianceAdId,
                alliancePosId,
                platformConfig,
                viewGroup,
                AdPlatform.GDT,
                adRequest,
                adData,
                adStatus,
                eventListener,
                listener,
                sourceId,
                price,
                adGlobalState
        );
        // These fields must be set before loadAd, because the request report and the SDK loader
        // read thirdPosId, appId, ext, loadParams and adData.
        this.adRequest = adRequest;
        this.adContainer = viewGroup;
        this.thirdPosId = thirdPosId;
        this.appId = allianceAdId;
        // Static fields, so the most recently constructed instance wins, and onRenderSuccess
        // reports with these values rather than this instance's own.
        AdGlobalState.adId = allianceAdId;
        AdGlobalState.thirdPosId = thirdPosId;

        this.ext = platformConfig;
        this.requestId = "10003";
        this.loadParams = adStatus;
        this.adData = adData;
        this.deviceId = AdUtils.getDeviceId();
        bidding = true;
        // Loading starts inside the constructor, so there is no separate load call to make
        // afterwards.
        loadAd(this.adRequest);
    }

    /**
     * Width is getSkipSeconds() plus 50 dp and height is getCloseSeconds() plus 240 dp, each
     * converted to pixels for the held activity. For example, 0 and 0 give 50 by 240 dp.
     * activityRef must still hold the activity.
     */
    private ADSize createAdSize(AdMacros adRequest) {
        int widthDpF = adRequest.getSkipSeconds() + 50;
        int heightDpF = adRequest.getCloseSeconds() + 240;
        int width = ScreenUtils.dpToPx(activityRef.get(), widthDpF);
        int height = ScreenUtils.dpToPx(activityRef.get(), heightDpF);
        return new ADSize(width, height);
    }

    private void loadAd(AdMacros adRequest) {
        String customData = adRequest.getCustomData();
        // The fresh-load path runs when no loader exists yet or the custom data equals the global
        // marker. customData must be non-null, since equals is called on it.
        if (expressAd == null || customData.equals(AdGlobalState.gdtMarker)) {
            Log.d("ADallianceLog", "load gdt express feed ad; third pos id: " + thirdPosId);
            // startTime is set before the report because onNoAD and onADLoaded measure their delay
            // from it.
            startTime = System.currentTimeMillis();
            AdReporter.getInstance().reportRequest(
                    0, thirdPosId, sdkType, deviceId, "" + startTime, "", "", adData, loadParams, 0,
                    "",
                    appId,
                    requestId, source, adRequest, "3", ext
            );
            expressAd = new NativeExpressAD(activityRef.get(), createAdSize(adRequest), thirdPosId, this);
            // The option calls are wrapped so that an exception there still lets loadAD run.
            try {
                VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(VideoOption
                        .AutoPlayPolicy.ALWAYS).setAutoPlayMuted(true).setDetailPageMuted(false)
                        .build();
                expressAd.setVideoOption(option);
                expressAd.setMinVideoDuration(2);
                expressAd.setMaxVideoDuration(5);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Asks for exactly one ad, which matches onADLoaded reading only index 0.
            expressAd.loadAD(1);
        } else {
            long beginTime = System.currentTimeMillis();
            startTime = System.currentTimeMillis();
            AdReporter.getInstance().reportRequest(
                    0, thirdPosId, sdkType, deviceId, "" + startTime, "", "", adData, loadParams, 0,
                    "",
                    appId,
                    requestId, source, adRequest, "3", ext
            );

            // Wraps the view left by the previous load, which is still null if that request got no
            // fill, and delivers it before the next request is made.
            final GdtExpressFeedAdWrapper holder = new GdtExpressFeedAdWrapper(expressAdView);
            currentAd = holder;
            onAllAdLoad(holder);
            try {
                VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(VideoOption
                        .AutoPlayPolicy.ALWAYS).setAutoPlayMuted(true).setDetailPageMuted(false)
                        .build();
                expressAd.setVideoOption(option);
                expressAd.setMinVideoDuration(2);
                expressAd.setMaxVideoDuration(5);
            } catch (Exception e) {
               e.printStackTrace();
            }

            // The new loader replaces the old one, so callbacks for the earlier request and this
            // one both arrive at this same instance.
            expressAd = new NativeExpressAD(activityRef.get(), createAdSize(adRequest), thirdPosId, this);
            expressAd.loadAD(1);
            return;
        }

    }

    @Override
    public void onNoAD(AdError errorCode) {
        Log.e("ADallianceLog", "优量汇 ：无广告填充" + errorCode.getErrorMsg() + "    " + errorCode.getErrorCode());
        // The request-level loaded flag and the adParams flag are separate. When the ad is not yet
        // loaded, a single no-fill cancels. Once it is loaded, cancellation waits until feedFailCount
        // reaches feedLoaderCount.
        if (tracker != null && !adRequest.loaded) {
            tracker.onCancel();
        }
        if (adParams.loaded && tracker != null) {
            config.feedFailCount++;
            if (config.feedFailCount >= config.feedLoaderCount) {
                tracker.onCancel();
            }
        }
        int code = errorCode.getErrorCode();
        String msg = errorCode.getErrorMsg();
        // Listeners hear about the failure before the failure report is sent.
        onAllAdError(code, msg);
        long endTime = System.currentTimeMillis();
        // The delay runs from the startTime of the latest loadAd call, not of the request that
        // failed if several overlap.
        long delay = endTime - startTime;
        AdReporter.getInstance().reportRequest(
                1, thirdPosId, sdkType, deviceId, "" + endTime, "" + delay, "" + code, adData,
                loadParams, 1, "", appId, requestId, source, adRequest, "3", ext
        );

        try {
            // A no-fill sets the price to -1 and still counts toward bidLoadLimit. With a limit of
            // 2, one fill plus one no-fill triggers reload(3). Exceptions are swallowed so the
            // counting cannot break the callback.
            AdGlobalState.bidPrice = "-1";
            AdGlobalState.bidLoadCount++;
            if (AdGlobalState.bidLoadCount >= AdGlobalState.bidLoadLimit) {
                config.reload(3);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        long endTime = System.currentTimeMillis();
        long delta = endTime - startTime;
        AdReporter.getInstance().reportRequest(
                1, thirdPosId, sdkType, deviceId, "" + endTime, "" + delta, "", adData, loadParams,
                0, "", appId, requestId, source, adRequest, "3", ext
        );
        // Both time fields carry startTime, unlike the request report above, which uses endTime
        // and delta.
        AdReporter.getInstance().reportLoadResult(
                1, thirdPosId, sdkType, deviceId, "" + startTime, "" + startTime, "", adData,
                loadParams, 0, "", appId, requestId, source, adRequest, "3", ext
        );
        // The container is made visible and emptied here, before any show, so any earlier view is
        // removed as soon as a new ad arrives.
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // The list is assumed to be non-empty, and only its first view is kept.
        expressAdView = adList.get(0);
        AdGlobalState.currentNativeAd = expressAdView;
        // Stored as text and read by the bidding reports. onNoAD overwrites it with -1, and
        // exposure clears it.
        AdGlobalState.bidPrice = "" + expressAdView.getECPM();
        Log.e("ADallianceLog", "GDT 信息流 bidding 获取价格 " + AdGlobalState.bidPrice);
        GdtExpressFeedAd.lastEcpm = expressAdView.getECPM();
        // The new wrapper replaces currentAd, so later render, click and video callbacks go only
        // to it.
        final GdtExpressFeedAdWrapper holder = new GdtExpressFeedAdWrapper(expressAdView);
        currentAd = holder;
        onAllAdLoad(holder);
        // once enough bidding loads have finished, trigger the reload
        try {
            AdGlobalState.bidLoadCount++;
            if (AdGlobalState.bidLoadCount >= AdGlobalState.bidLoadLimit) {
                config.reload(3);
            }
        } catch (Exception e) {
        }
        // Sent after the reload check, using the global price just set above.
        AdReporter.getInstance().reportBiddingLoad(3, thirdPosId, sdkType, AdUtils.getDeviceId(),
                "" + startTime, "" + startTime, "", 0, appId,
                requestId,
                source, AdGlobalState.bidPrice, "3");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        try {
            if (loadParams != null) {
                // Once loadParams is ready and the request is not yet loaded, later renders return
                // early without reporting. After adRequest.loaded becomes true, every render
                // reports again.
                if (loadParams.isReady() && !adRequest.loaded) {
                    Log.e("ADallianceLog", "gdt express feed ad receiver, express feed ad HAD render ...");
                    return;
                }
                loadParams.setReady(true);
            }
            // The tracker completes only while the request-level flag is still false, which
            // mirrors the first onCancel check in onNoAD.
            if (tracker != null && !adRequest.loaded) {
                tracker.onComplete();
            }
            AdGlobalState.reportSuccess(AdGlobalState.adId, "优量汇", AdGlobalState.thirdPosId,
                    source);
            AdReporter.getInstance().reportEvent(
                    7, 0, 0, thirdPosId, sdkType, System.currentTimeMillis() + "", deviceId, "",
                    adData, loadParams, "", appId, requestId, source, adRequest, "3", ext
            );
            // Event 1 marks render success, and onRenderFail sends 2.
            reportAdEvent(1, "");
        } catch (Exception e) {
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.e("ADallianceLog", "onRenderFail");
        // Goes to this instance's currentAd.
        if (currentAd != null && currentAd.getListener() != null) {
            // The wrapper's listener gets a fixed code of -1 whatever the SDK reported.
            currentAd.getListener().onError(
                    -1,
                    "gdt express feed view render fail"
            );
        }
        reportAdEvent(2, "");
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        reportPaMonitor(AdPlatform.GDT, thirdPosId);
        if (currentAd != null && currentAd.getListener() != null) {
            currentAd.getListener().onAdShow();
        }
        // A shared flag set on every exposure of any instance.
        AdGlobalState.exposureState = 2;
        AdReporter.getInstance().reportEvent(
                7, 1, 0, thirdPosId, sdkType, System.currentTimeMillis() + "", deviceId, "",
                adData, loadParams, "", this.appId, requestId, source, adRequest, "3", "0"
        );
        Log.e("ADallianceLog", "优量汇广告 sdk_adid___ 上报 7 5 0");
        // The price is reported once here and then cleared, so a second exposure sends an empty
        // price.
        AdReporter.getInstance().reportBidding(
                7, 5, 0, thirdPosId, sdkType, System.currentTimeMillis() + "", deviceId, "",
                adData, loadParams, appId, appId, requestId, source, AdGlobalState.bidPrice,
                adRequest, "3"
        );
        AdGlobalState.bidPrice = "";
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.e("ADallianceLog", "onAdClicked ");
        reportCaMonitor(AdPlatform.GDT, thirdPosId);
        if (currentAd != null && currentAd.getListener() != null) {
            currentAd.getListener().onAdClick();
        }
        AdReporter.getInstance().reportEvent(
                8, 1, 0, thirdPosId, sdkType, System.currentTimeMillis() + "", deviceId, "",
                adData, loadParams, "", appId, requestId, source, adRequest, "3", ext
        );
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        if (currentAd != null && currentAd.getListener() != null) {
            currentAd.getListener().onAdClose();
        }
        AdReporter.getInstance().reportEvent(
                8, 1, 2, thirdPosId, sdkType, System.currentTimeMillis() + "", deviceId, "",
                adData, loadParams, "", appId, requestId, source, adRequest, "3", ext
        );
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void showCachedAd(ViewGroup viewGroup) {
        // Unlike the four-argument overload, this one ignores config.feedShown and always shows
        // into the given group when a view exists.
        super.showCachedAd(viewGroup);
        if (expressAdView == null) {
            return;
        }
        expressAdView.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {

            }
        });
        // Pattern type 2 routes video events to videoListener and starts preloading before the
        // view is attached.
        if (expressAdView.getBoundData().getAdPatternType() == 2) {
            expressAdView.setMediaListener(videoListener);
            expressAdView.preloadVideo();
        }
        try {
            if (viewGroup.getVisibility() != View.VISIBLE) {
                viewGroup.setVisibility(View.VISIBLE);
            }
            if (viewGroup.getChildCount() > 0) {
                viewGroup.removeAllViews();
            }
            // The view is added before render() so it renders inside its parent. A failure in
            // either is swallowed, and the bidding result below is still sent.
            viewGroup.addView(expressAdView);
            expressAdView.render();
        } catch (Exception e) {
        }

        try {
            // Sent even if attaching or rendering failed above.
            AdGlobalState.sendBiddingResult(4,1);
        } catch (Exception e) {
            Log.e("ADallianceLog", "sendBiddingSuccess报错：" + e.getMessage());
        }
    }

    public void showCachedAd(ViewGroup parent, String cachedAdId, String thirdPosId, SAAllianceAdData adData) {
        // The first call shows this instance's loaded view in its own container and sets the
        // shared feedShown flag. Any later call, from any instance, goes to addToCache
        // instead. The parent argument is not used.
        if (!config.feedShown) {
            Log.e("ADallianceLog", "直接展示优量汇 信息流 bidding缓存广告");
            config.feedShown = true;
            if (expressAdView == null) {
                // Returns with feedShown already true, so a later call will not retry this
                // path.
                return;
            }
            expressAdView.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {

                }
            });
            // Same video setup as in the one-argument show, but the target here is this instance's
            // own adContainer.
            if (expressAdView.getBoundData().getAdPatternType() == 2) {
                expressAdView.setMediaListener(videoListener);
                expressAdView.preloadVideo();
            }
            try {
                if (adContainer.getVisibility() != View.VISIBLE) {
                    adContainer.setVisibility(View.VISIBLE);
                }
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(expressAdView);
                expressAdView.render();
            } catch (Exception e) {
            }

            try {
                AdGlobalState.sendBiddingResult(4,1);
            } catch (Exception e) {
                Log.e("ADallianceLog", "sendBiddingSuccess报错：" + e.getMessage());
            }
        } else {
            // Taken on every call after the first, including calls made on other instances once
            // the shared flag is set.
            addToCache();
        }
    }

    /**
     * One per instance. It relays events only to currentAd's video listener and ignores which
     * view sent them.
     */
    private NativeExpressMediaListener videoListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoInit: ");
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i("ADallianceLog", "onVideoReady");
            // Readiness is forwarded as onVideoResume, since the wrapper's video listener is given
            // no separate ready event.
            if (currentAd != null && currentAd.getVideoListener() != null) {
                currentAd.getVideoListener().onVideoResume();
            }
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoStart: ");
            if (currentAd != null && currentAd.getVideoListener() != null) {
                currentAd.getVideoListener().onVideoStart();
            }
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoPause: ");
            if (currentAd != null && currentAd.getVideoListener() != null) {
                currentAd.getVideoListener().onVideoPause();
            }
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoComplete: ");
            if (currentAd != null && currentAd.getVideoListener() != null) {
                currentAd.getVideoListener().onVideoComplete();
            }
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.e("ADallianceLog", "onVideoError");
            if (currentAd != null && currentAd.getVideoListener() != null) {
                // The SDK error is dropped, and only a fixed -1 and message reach the wrapper.
                currentAd.getVideoListener().onError(-1, "gdt express ad video error");
            }
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i("ADallianceLog", "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(
                NativeExpressADView nativeExpressADView
        ) {
            Log.i("ADallianceLog", "onVideoPageClose");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            if (currentAd != null && currentAd.getVideoListener() != null) {
                // A cached video is reported to the wrapper as onVideoLoad.
                currentAd.getVideoListener().onVideoLoad();
            }
        }
    };
}
