/*
 * Requests a single feed ad through the TTAdNative SDK as soon as the loader is constructed. The
 * first returned TTFeedAd becomes a TtFeedAdView with title, description, logo, a mapped mode and
 * image URLs, which is passed to onAllAdLoad. Each stage is reported through AdReporter with the
 * same thirdPosId, and costs are measured from startTime. After delivery, the shared loadParams
 * ready flag decides whether this loader goes on. If it does, SDK video events are forwarded to
 * the view's extra-info listener, and clicks and impressions on the view's container go to its
 * ad-option listener; failures go to onAllAdError after the tracker is cancelled when the macros
 * are missing or not yet marked loaded.
 */
package com.seldenix.ssp.ad.nativefeed;

import android.app.Activity;
import android.content.res.Configuration;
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
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 穿山甲 信息流
 */
public class TtFeedAdLoader extends ThirdPartyFeedAd {

    /**
     * Assigned by loadAd from the activity held in activityRef; it stays null when loadAd returns
     * early on null macros.
     */
    private TTAdNative adNative = null;

    /**
     * Loading starts as part of construction, so each instance issues one request and there is no
     * separate load call to make.
     */
    public TtFeedAdLoader(final WeakReference<Activity> activityRef,
                          String posId,
                          final AdMacros ad,
                          final SAAllianceAdData adData,
                          final AdStatus loadParams,
                          final AdCallback outerCallback,
                          final Listener tracker,
                          String sdkType,
                          Double requestPrice) {
        super(activityRef, posId, AdPlatform.TT, ad, adData, loadParams, outerCallback, tracker, sdkType, requestPrice);
        // Generated before loadAd so the request, response, event and render reports all carry the
        // same id.
        this.thirdPosId = AdUtils.newId();

        loadAd(ad);
    }

    private void loadAd(final AdMacros ad) {
        AdLog.debug(this, "load tt unified feed ad, params: " + ad + "; third pos id: " + slotId);

        // Missing macros end the load at once: the tracker is cancelled and onAllAdError gets code
        // -1, and no request report is sent.
        if (ad == null) {
            if (tracker != null) {
                tracker.onCancel();
            }

            onAllAdError(-1, "tt unified feed ad params is null");
            return;
        }

        // Baseline for every cost reported below; for example, startTime 1000 and a reply at 1250
        // give cost "250".
        startTime = System.currentTimeMillis();

        // First argument 0 marks the start of the request, and the time and cost strings stay
        // empty; the completion reports later reuse this call with 1.
        AdReporter.getInstance().reportRequest(0,
                slotId,
                sdkType,
                thirdPosId,
                String.valueOf(startTime),
                "",
                "",
                adData, loadParams, 0, "", appId,requestId, source, ad, "2", "");

        // Video autoplay is requested unless the macros ask for landscape orientation.
        boolean autoPlay = true;
        if (ad.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            autoPlay = false;
        }

        // Exactly one ad is requested, which is why onFeedAdLoad reads only list.get(0); deep
        // links are allowed.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(slotId)
                .setAdCount(1) //请求广告数量
                .setImageAcceptedSize(ad.getSkipSeconds(), ad.getCloseSeconds())
                .setExpressViewAcceptedSize(ad.getMinDuration(), ad.getMaxDuration())
                .setIsAutoPlay(autoPlay)
                .setSupportDeepLink(true)
                .build();



        adNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad load error, error code: " + i + "; error message: " + s);

                // The ad.loaded check stops an error from cancelling the tracker when the macros
                // are already marked loaded.
                if (tracker != null && !ad.loaded) {
                    tracker.onCancel();
                }

                onAllAdError(i, s);

                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;

                // Completion report for a failure carries the SDK error code as its code string
                // and 2 in the status slot where success sends 0.
                AdReporter.getInstance().reportRequest(1,
                        slotId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(endTime),
                        String.valueOf(cost),
                        String.valueOf(i),
                        adData, loadParams, 2, "", appId,requestId, source, ad, "2", "");
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad load, list: " + list);

                // An empty list or a null first entry is handled like an error, but no completion
                // report is sent.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad load, ad data is null or empty");

                    if (tracker != null && !ad.loaded) {
                        tracker.onCancel();
                    }

                    onAllAdError(-1, "tt unified feed ad data is empty");
                    return;
                }

                TTFeedAd ttFeedAd = list.get(0);

                // Only the first ad is wrapped, and any further entries are ignored.
                final BaseFeedAd view = new TtFeedAdView(ttFeedAd);
                view.setTitle(ttFeedAd.getTitle());
                view.setDesc(ttFeedAd.getDescription());
                view.setIcon(ttFeedAd.getAdLogo());

                int imageMode = ttFeedAd.getImageMode();
                AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad load, tt ad img mode: " + imageMode);

                // tt image mode -> internal ad mode
                int adMode = -1;
                // Maps the SDK image mode to the internal mode, so 3 becomes 20; any mode outside
                // 2 to 5 leaves -1.
                switch (imageMode) {
                    case 2:
                        adMode = 10;
                        break;

                    case 3:
                        adMode = 20;
                        break;

                    case 4:
                        adMode = 30;
                        break;

                    case 5:
                        adMode = 40;
                        break;

                    default:
                        break;
                }

                AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad load, ad mode: " + adMode);
                view.setAdMode(adMode);

                List<String> imgList = new ArrayList<>();
                // Null images and blank URLs are skipped, so imgList can be shorter than the SDK
                // list or empty.
                for (TTImage ttImage : ttFeedAd.getImageList()) {
                    if (ttImage == null) {
                        continue;
                    }

                    String imgUrl = ttImage.getImageUrl();
                    if (imgUrl == null || imgUrl.isEmpty()) {
                        continue;
                    }

                    imgList.add(imgUrl);
                }

                view.setImageUrls(imgList);
                // The view is handed over before the reports and before listener setup, so a
                // container or click views the receiver sets on it must be there by the time this
                // call returns to be registered below.
                onAllAdLoad(view);

                AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()),thirdPosId, "", adData, loadParams, "", appId, requestId, source, ad, "4", ext);
                // The response report and the closing request report share this endTime and cost;
                // the event above takes its own timestamp.
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                AdReporter.getInstance().reportResponse(1, slotId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(cost), "", adData, loadParams, 0,  appId, appId, requestId, source, ad, "2", ext);
                AdReporter.getInstance().reportRequest(1, slotId, sdkType, thirdPosId, String.valueOf(endTime), String.valueOf(cost), "", adData, loadParams, 0, "",  appId,requestId, source, ad, "2", "");


                String crequestid = adData.getCrequestid();
                long endTime2 = System.currentTimeMillis();
                // Measured from the time AdUtils recorded for the parent request id, not from
                // startTime, so it can include time spent before this loader started.
                long cost2 = endTime2 - AdUtils.getRequestTime(crequestid);
                // AdStatus acts as a shared ready flag. The first load to get here sets it and
                // continues; a later one, unless ad.loaded is set, only sends a render report with
                // code 3 and returns, skipping tracker completion and listener setup although
                // onAllAdLoad has already run. With null loadParams every load continues.
                if (loadParams != null) {
                    if (!loadParams.isReady() || ad.loaded) {
                        AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad render success, unified feed ad NOT render ...");
                        loadParams.setReady(true);
                    } else {
                        AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad render success, unified feed ad HAD render ...");
                        AdReporter.getInstance().reportRender(3, slotId, sdkType,thirdPosId, String.valueOf(endTime2), String.valueOf(cost2), "", adData);
                        return;
                    }
                }

                // Completion is signalled only when the macros are not already marked loaded.
                if (tracker != null && !ad.loaded) {
                    tracker.onComplete();
                }

                // Each video event is forwarded only if the view has an extra-info listener when
                // the event fires, so that listener can be attached after this point.
                ttFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                    @Override
                    public void onVideoLoad(TTFeedAd ttFeedAd) {
                        AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad video load, ad view: " + view + "; video listener: " + (view != null ? view.getExtraInfo() : null));

                        if (view != null && view.getExtraInfo() != null) {
                            view.getExtraInfo().onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoError(int i, int i1) {
                        AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad video error, i: " + i + "; i1: " + i1 + "; ad view: " + view + "; video listener: " + (view != null ? view.getExtraInfo() : null));
                        if (view != null && view.getExtraInfo() != null) {
                            view.getExtraInfo().onVideoError(i, String.valueOf(i1));
                        }
                    }

                    @Override
                    public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                        AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad video start play, ad view: " + view + "; video listener: " + (view != null ? view.getExtraInfo() : null));
                        if (view != null && view.getExtraInfo() != null) {
                            view.getExtraInfo().onVideoStart();
                        }
                    }

                    @Override
                    public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                        AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad video pause, ad view: " + view + "; video listener: " + (view != null ? view.getExtraInfo() : null));
                        if (view != null && view.getExtraInfo() != null) {
                            view.getExtraInfo().onVideoPause();
                        }
                    }

                    @Override
                    public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                        AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad video continue play, ad view: " + view + "; video listener: " + (view != null ? view.getExtraInfo() : null));
                        if (view != null && view.getExtraInfo() != null) {
                            view.getExtraInfo().onVideoResume();
                        }
                    }

                    @Override
                    public void onProgressUpdate(long l, long l1) {
                        // 视频播放进度
                    }

                    @Override
                    public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                        AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad video complete, ad view: " + view + "; video listener: " + (view != null ? view.getExtraInfo() : null));
                        if (view != null && view.getExtraInfo() != null) {
                            view.getExtraInfo().onVideoComplete();
                        }
                    }
                });


                 // Clicks and impressions are tracked only if both the container and the clickable
                 // views are set on the view by now; otherwise no interaction listener is
                 // registered.
                 ViewGroup container = view.getContainer();
                 List<View> clickViews = view.getViews();
                if (container != null && clickViews != null) {
                    ttFeedAd.registerViewForInteraction(container, clickViews, null, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View clickedView, TTNativeAd ttNativeAd) {
                            // Plain clicks go through the creative-click path, so both kinds are
                            // monitored and reported the same way.
                            onAdCreativeClick(clickedView, ttNativeAd);
                        }

                        @Override
                        public void onAdCreativeClick(View clickedView, TTNativeAd ttNativeAd) {
                            AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad click, ad view: " + view + "; listener: " + (view != null ? view.getAdOption() : null));

                            // The monitor report is sent before the view's listener and the event
                            // report, even when the view has no listener.
                            reportCaMonitor(AdPlatform.TT, slotId);

                            if (view != null && view.getAdOption() != null) {
                                view.getAdOption().onAdClick();
                            }

                            AdReporter.getInstance().reportEvent(8, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId, requestId, source, ad, "2", "");

                        }

                        @Override
                        public void onAdShow(TTNativeAd ttNativeAd) {
                            AdLog.debug(TtFeedAdLoader.this, "tt unified feed ad show, ad view: " + view + "; listener: " + (view != null ? view.getAdOption() : null));

                            reportPaMonitor(AdPlatform.TT, slotId);

                            if (view != null && view.getAdOption() != null) {
                                view.getAdOption().onAdShow();
                            }
                            // The impression event uses code 7 where the click above uses 8, with
                            // the same identifiers.
                            AdReporter.getInstance().reportEvent(7, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId, requestId, source, ad, "2", "");
                        }
                    });
                }
            }

        });
    }
}
