/*
 * Requests one unified native feed ad from the GDT SDK as soon as it is constructed, and receives
 * the result as the SDK's load listener. On success it copies title, description, app flag, image
 * URLs and a display mode into a GdtFeedAdItem, hands it to onAllAdLoad, and reports request and
 * reply timing. It then binds the caller's container, clickable views and media view, so that
 * exposure, click, error and video events reach the item's AdOption and AdExtraInfo. On failure it
 * cancels the tracker and reports the error. params.loaded and the shared loadParams ready flag
 * decide whether tracker callbacks fire and whether binding happens at all.
 */
package com.seldenix.ssp.ad.nativefeed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.nativefeed.AdCallback;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.utils.AdLog;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 优量汇信息流广告加载器
 */
public class GdtFeedAdLoader extends ThirdPartyFeedAd implements NativeADUnifiedListener {

    /**
     * Created in loadAd only when params is non-null.
     */
    private NativeUnifiedAD adLoader = null;

    /**
     * Set in onADLoaded from the first element of the returned list; the event and video listeners
     * read it and feedAd.
     */
    private NativeUnifiedADData nativeAdData = null;

    private GdtFeedAdItem feedAd = null;

    /**
     * Assigned before loadAd runs, so the SDK callbacks can read params.loaded.
     */
    AdMacros params;

    public GdtFeedAdLoader(WeakReference<Activity> activityRef, String source, AdMacros params, SAAllianceAdData adData,
                           AdStatus loadParams, AdCallback adCallback, Listener tracker, String requestId, Double cpmprice) {
        super(activityRef, source, AdPlatform.GDT, params, adData, loadParams, adCallback, tracker, requestId, cpmprice);

        this.params = params;
        // A fresh id for each loader instance, generated before loadAd because the request report
        // already carries it.
        this.thirdPosId = AdUtils.createId();
        loadAd(this.params);
    }

    private void loadAd(AdMacros params) {
        AdLog.debug(this, "load gdt unified feed ad, params: " + params + "; third pos id: " + thirdPartyPosId);

        // With null params no SDK request is made, so no later callback can dereference the null
        // params field.
        if (params == null) {
            if (null != tracker) {
                tracker.onCancel();
            }

            onAllAdError(-1, "gdt unified ad params is null");
            return;
        }

        // Baseline for costTime in both onADLoaded and onNoAD.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportRequest(0, thirdPartyPosId, sdkType, thirdPosId,
                String.valueOf(startTime), "", "",
                adData, loadParams, 0, "", appId, requestId, source, params, "2", "");

        adLoader = new NativeUnifiedAD(activityRef.get(), thirdPartyPosId, this);
        // Asks for a single ad, which is why onADLoaded only ever reads element 0.
        adLoader.loadData(1);
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        AdLog.debug(this, "gdt unified feed ad load, list: " + list);
        if (list == null || list.isEmpty() || list.get(0) == null) {
            AdLog.debug(this, "gdt unified feed ad load, ad data is null or empty");

            // The tracker is cancelled only while params.loaded is false; the error callback runs
            // either way.
            if (null != tracker && !params.loaded) {
                tracker.onCancel();
            }

            onAllAdError(-1, "gdt unified feed ad data is empty");
            return;
        }

        nativeAdData = list.get(0);
        feedAd = new GdtFeedAdItem(nativeAdData);

        feedAd.setDesc(nativeAdData.getDesc());
        feedAd.setTitle(nativeAdData.getTitle());

        // Non-app ads keep the default action type of -1 from BaseFeedAd.
        if (nativeAdData.isAppAd()) {
            feedAd.setActionType(4);
        }

        // 设置信息流广告的图片地址
        List<String> adImageUrls = new ArrayList<String>();
        // Pattern 1 gives [icon, image], dropping either one if it is empty. Pattern 3 gives the
        // whole SDK image list. Pattern 4 gives the single image URL. Pattern 2 and unknown types
        // give an empty list.
        int adPatternType = nativeAdData.getAdPatternType();
        if (adPatternType == 1) {
            String smallImgUrl = nativeAdData.getIconUrl();
            String largeImgUrl = nativeAdData.getImgUrl();
            if (!TextUtils.isEmpty(smallImgUrl)) {
                // Adding at index size() appends, which keeps the icon ahead of the large image.
                adImageUrls.add(adImageUrls.size(), smallImgUrl);
            }

            if (!TextUtils.isEmpty(largeImgUrl)) {
                adImageUrls.add(adImageUrls.size(), largeImgUrl);
            }
        } else if (adPatternType == 3) {
            adImageUrls.addAll(nativeAdData.getImgList());
        } else if (adPatternType == 4) {
            String backupImgUrl = nativeAdData.getImgUrl();
            if (!TextUtils.isEmpty(backupImgUrl)) {
                adImageUrls.add(backupImgUrl);
            }
        }

        feedAd.setImageUrls(adImageUrls);

        int gdtAdPatternType = nativeAdData.getAdPatternType();
        AdLog.debug(this, "gdt unified feed ad load, ad pattern type: " + gdtAdPatternType);
        int adMode = -1;
        // Maps the SDK pattern type to this SDK's ad mode; for example, pattern 4 becomes mode 10,
        // and any type other than 1 to 4 leaves -1.
        switch (gdtAdPatternType) {
            case 1:
                adMode = 20;
                break;
            case 2:
                adMode = 40;
                break;
            case 3:
                adMode = 30;
                break;
            case 4:
                adMode = 10;
                break;
        }

        AdLog.debug(this, "gdt unified feed ad load, ad mode: " + adMode);
        feedAd.setAdMode(adMode);
        // Runs before the binding steps below. Those steps read the container, views and media
        // view once, so only values already set on feedAd by this point get bound.
        onAllAdLoad(feedAd);

        AdReporter.getInstance().reportEvent(7, 0, 0,
                thirdPartyPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                "", adData, loadParams, "", appId, requestId, source, this.params, "4", ext);

        long endTime = System.currentTimeMillis();
        // Measured from startTime in loadAd; a request started at 1000 ms that replies at 1350 ms
        // reports 350.
        long costTime = endTime - startTime;
        AdReporter.getInstance().reportReply(1, thirdPartyPosId, sdkType, thirdPosId,
                String.valueOf(endTime), String.valueOf(costTime), "", adData, loadParams, 0, appId,
                appId, requestId, source, this.params, "2", ext);

        AdReporter.getInstance().reportRequest(1, thirdPartyPosId, sdkType, thirdPosId,
                String.valueOf(endTime), String.valueOf(costTime), "", adData, loadParams, 0, "",
                appId, requestId, source, this.params, "2", "");

        // 渲染耗时
        String createTime = adData.getCrequestid();
        long renderReplyEndTime = System.currentTimeMillis();
        // Render cost runs from the creation time that AdUtils.getCreateTime derives from the
        // request's crequestid up to now; it is only reported in the branch below.
        long costTimeByRenderReplyEnd = renderReplyEndTime - AdUtils.getCreateTime(createTime);

        if (null != loadParams) {
            // The first load to reach this point (or any load while params.loaded is true) marks
            // loadParams ready and carries on. A later load finds it already ready, only reports
            // render cost and stops.
            if (!loadParams.isReady() || params.loaded) {
                AdLog.debug(this, "gdt unified feed ad load, unified feed ad NOT render ...");

                loadParams.setReady(true);
            } else {
                AdLog.debug(this, "gdt unified feed ad load, unified feed ad HAD render ...");
                AdReporter.getInstance().reportRenderCost(3, thirdPartyPosId, sdkType, thirdPosId,
                        String.valueOf(renderReplyEndTime), String.valueOf(costTimeByRenderReplyEnd), "", adData);
                // Returning here skips tracker completion, view binding and every event and video
                // listener for this ad.
                return;
            }
        }

        // When loadParams is null the ready check is skipped entirely and the flow always reaches
        // this point.
        if (null != tracker && !params.loaded) {
            tracker.onComplete();
        }

        // 设置广告承载容器和点击事件注册
        ViewGroup nativeAdContainer = feedAd.getContainer();
        List<View> clickableViews = feedAd.getViews();
        // Other ViewGroup types, or a missing view list, silently skip click binding; the event
        // listener below is still installed.
        if (nativeAdContainer != null && nativeAdContainer instanceof NativeAdContainer
                && clickableViews != null) {
            nativeAdData.bindAdToView(activityRef.get(), (NativeAdContainer) nativeAdContainer, null,
                    clickableViews);
        }

        // 绑定广告交互事件
        nativeAdData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // The listeners read feedAd.getAdOption() when each event fires, so an AdOption
                // set after loading still receives events.
                AdLog.debug(GdtFeedAdLoader.this, "gdt unified feed ad expose, ad view: " + feedAd
                        + "; listener: " + (feedAd != null ? feedAd.getAdOption() : null));

                // The exposure monitor is reported before the caller's onAdShow, and the event
                // report (type 7, status 1) follows it.
                reportPaMonitor(AdPlatform.GDT, thirdPartyPosId);

                if (feedAd != null && feedAd.getAdOption() != null) {
                    feedAd.getAdOption().onAdShow();
                }

                AdReporter.getInstance().reportEvent(7, 1, 0,
                        thirdPartyPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData, loadParams, "", appId, requestId, source, params, "2", "");
            }

            @Override
            public void onADClicked() {
                AdLog.debug(GdtFeedAdLoader.this, "gdt unified feed ad click, ad view: " + feedAd
                        + "; listener: " + (feedAd != null ? feedAd.getAdOption() : null));

                // Same order as exposure: click monitor first, then the caller, then event type 8.
                reportCaMonitor(AdPlatform.GDT, thirdPartyPosId);

                if (feedAd != null && feedAd.getAdOption() != null) {
                    feedAd.getAdOption().onAdClick();
                }

                AdReporter.getInstance().reportEvent(8, 1, 0,
                        thirdPartyPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData, loadParams, "", appId, requestId, source, params, "2", "");
            }

            @Override
            public void onADError(AdError error) {
                // A null error is forwarded as code -1 with an empty message.
                int errCode = -1;
                String errMsg = "";
                if (error != null) {
                    errCode = error.getErrorCode();
                    errMsg = error.getErrorMsg();
                }
                AdLog.debug(GdtFeedAdLoader.this, "gdt unified feed ad error, error code: " + errCode
                        + "; error message: " + errMsg + "; ad view: " + feedAd + "; listener: " + (feedAd != null
                        ? feedAd.getAdOption() : null));

                if (feedAd != null && feedAd.getAdOption() != null) {
                    feedAd.getAdOption().onAdError(errCode, errMsg);
                }

                // Reported after the caller has been notified, with the error code as a string.
                reportAdEvent(2, String.valueOf(errCode));
            }

            @Override
            public void onADStatusChanged() {
                // 广告状态发生变化
            }
        });

        // 绑定广告视频的操作动作
        MediaView mediaView = feedAd.getMediaView();
        AdLog.debug(GdtFeedAdLoader.this, "gdt unified feed ad, media view: " + mediaView);
        // Video callbacks exist only when a media view was set before the load finished; the SDK
        // gets null video options.
        if (mediaView != null) {
            nativeAdData.bindMediaView(mediaView, null, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    // 广告视频初始化完成
                }

                @Override
                public void onVideoLoading() {
                    // 广告视频开始加载数据
                }

                @Override
                public void onVideoReady() {
                    // 广告视频数据加载完成
                }

                @Override
                public void onVideoLoaded(int i) {
                    AdLog.debug(GdtFeedAdLoader.this, "gdt unified feed ad video load, i: " + i
                            + "; ad view: " + feedAd + "; video listener: " + (feedAd != null ? feedAd.getExtraInfo() : null));

                    // AdExtraInfo is looked up on each event, so setting it after binding still
                    // takes effect.
                    if (feedAd != null && feedAd.getExtraInfo() != null) {
                        feedAd.getExtraInfo().onVideoLoad();
                    }
                }

                @Override
                public void onVideoStart() {
                    AdLog.debug(GdtFeedAdLoader.this, "gdt unified feed ad video start, ad view: " + feedAd
                            + "; video listener: " + (feedAd != null ? feedAd.getExtraInfo() : null));

                    if (feedAd != null && feedAd.getExtraInfo() != null) {
                        feedAd.getExtraInfo().onVideoStart();
                    }
                }

                @Override
                public void onVideoPause() {
                    AdLog.debug(GdtFeedAdLoader.this, "gdt unified feed ad video pause, ad view: " + feedAd
                            + "; video listener: " + (feedAd != null ? feedAd.getExtraInfo() : null));

                    if (feedAd != null && feedAd.getExtraInfo() != null) {
                        feedAd.getExtraInfo().onVideoPause();
                    }
                }

                @Override
                public void onVideoResume() {
                    AdLog.debug(GdtFeedAdLoader.this, "gdt unified feed ad video resume, ad view: " + feedAd
                            + "; video listener: " + (feedAd != null ? feedAd.getExtraInfo() : null));

                    if (feedAd != null && feedAd.getExtraInfo() != null) {
                        feedAd.getExtraInfo().onVideoResume();
                    }
                }

                @Override
                public void onVideoClicked() {
                    // 点击了广告内的视频
                }

                @Override
                public void onVideoCompleted() {
                    AdLog.debug(GdtFeedAdLoader.this, "gdt unified feed ad video completed, ad view: " + feedAd
                            + "; video listener: " + (feedAd != null ? feedAd.getExtraInfo() : null));

                    if (feedAd != null && feedAd.getExtraInfo() != null) {
                        feedAd.getExtraInfo().onVideoComplete();
                    }
                }

                @Override
                public void onVideoStop() {
                    // 广告内的视频播放结束后执行
                }

                @Override
                public void onVideoError(AdError error) {
                    // A null error is forwarded as code -1 with an empty message, matching
                    // onADError.
                    int errorCode = -1;
                    String errorMsg = "";
                    if (error != null) {
                        errorCode = error.getErrorCode();
                        errorMsg = error.getErrorMsg();
                    }

                    AdLog.debug(GdtFeedAdLoader.this, "gdt unified feed ad video error, error code: " + errorCode
                            + "; error message: " + errorMsg + "; ad view: " + feedAd + "; video listener: "
                            + (feedAd != null ? feedAd.getExtraInfo() : null));
                    if (feedAd != null && feedAd.getExtraInfo() != null) {
                        feedAd.getExtraInfo().onVideoError(errorCode, errorMsg);
                    }
                }
            });
        }
    }

    @Override
    public void onNoAD(AdError error) {
        // As in the empty-list case, the tracker is cancelled only while params.loaded is false.
        if (null != tracker && !params.loaded) {
            tracker.onCancel();
        }

        long endTime = System.currentTimeMillis();
        // Taken before the caller's error callback runs, so that callback's duration is not
        // counted.
        long costTime = endTime - startTime;
        int errCode = -1;
        String errMsg = "";
        if (error != null) {
            errCode = error.getErrorCode();
            errMsg = error.getErrorMsg();
        }

        AdLog.debug(GdtFeedAdLoader.this, "gdt unified feed ad no ad, error code: " + errCode
                + "; error message: " + errMsg);

        // The caller is told before the request report, which carries the error code as a string
        // and status 2.
        onAllAdError(errCode, errMsg);

        AdReporter.getInstance().reportRequest(1, thirdPartyPosId, sdkType, thirdPosId,
                String.valueOf(endTime), String.valueOf(costTime), String.valueOf(errCode), adData,
                loadParams, 2, "", appId, requestId, source, params, "2", "");
    }
}
