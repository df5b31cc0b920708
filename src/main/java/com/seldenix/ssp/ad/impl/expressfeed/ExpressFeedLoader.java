/*
 * Loads one Kuaishou native feed ad for a bidding round, sends load, fill and bid-price reports,
 * and shows the ad through a ListView whose adapter renders it by material type. The constructor
 * fills base-class and static fields, then calls loadAd. loadAd inflates the list, reports the
 * load and asks the Kuaishou load manager for one ad. The SDK callback either keeps the first
 * non-null ad and its eCPM as the bid or sets a no-bid price, and raises the shared response count
 * that can trigger finishBidding. Much of the request context sits in static fields and
 * AdGlobalState statics, so every instance shares it and each new one overwrites it. showCachedAd
 * later shows the result, while the nested adapter binds views, registers clicks, limits exposure
 * reports and updates download progress on the button.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.express.AdEventListener;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.core.SdkManager;
import com.anythink.nativead.api.ATNative;
import com.bumptech.glide.Glide;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsApkDownloadListener;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ExpressFeedLoader extends BaseFeedAd {

    /**
     * The ListView built in loadAd. It holds the adapter and becomes feedView once an ad loads.
     */
    public LoadMoreListView loadMoreListView;

    ATNative[] atNatives = new ATNative[1];
    private boolean autoPlay = false;

    public List<KsNativeAd> nativeAds;

    /**
     * All fields used by loadAd must be set before the final call, because loading starts inside
     * the constructor.
     */
    public ExpressFeedLoader(WeakReference<Activity> activity, String appKey, String channelId,
                             String codeKey, String extra, AdMacros macros, SAAllianceAdData adDataNew,
                             AdStatus reportInformationNew, AdEventListener callbacks,
                             Listener listener, String channelType, Double cpm, AdGlobalState globalState) {
        // The base class gets AdPlatform.KUAISHOU and a null sixth argument. The fields below are
        // then set again, under this subclass's own names.
        super(activity, appKey, channelId, codeKey, extra, null, AdPlatform.KUAISHOU,
                macros, adDataNew, reportInformationNew, callbacks, listener, channelType, cpm, globalState);

        // Each loader gets a new session id, so reports from separate loads carry different
        // thirdPosId values.
        thirdPosId = AdUtils.createSessionId();
        // slotId comes from appKey and is later parsed as a long for the Kuaishou scene. It
        // therefore has to be a decimal number string.
        slotId = appKey;
        source = codeKey;
        this.appId = channelId;
        // The fixed requestId "10004" is also passed as a literal in the click and show reports in
        // bindView.
        this.requestId = "10004";
        this.ext = extra;
        adConfig = macros;

        // Static, so the onAdShow recordShow call sees the code key of the most recently built
        // loader.
        lastSlotId = codeKey;

        reportInfo = reportInformationNew;
        bidReportInfo = reportInformationNew;

        // These statics feed the bid-price and bid-event reports. A later loader replaces them for
        // all instances.
        AdGlobalState.requestChannelId = channelId;
        AdGlobalState.requestSlotId = appKey;

        // Static copies used by the adapter's click and show reports, which run later, outside any
        // single loader call.
        lastAdData = adDataNew;

        adData = adDataNew;

        autoPlay = true;
        loadAd(adConfig);
    }

    /**
     * Created in loadAd over this loader's nativeAds list.
     */
    public FeedAdAdapter adapter;
    /**
     * Every static below is shared by all instances. The newest constructor or load overwrites
     * them, and older loaders' callbacks then read the new values.
     */
    public static SAAllianceAdData adData;
    public static boolean ready = true;
    /**
     * eCPM of the last loaded Kuaishou ad. showCachedAd passes it back through setBidEcpm, and
     * reportBidPrice divides it by 100.
     */
    public static int ecpm = 0;
    public static AdMacros adConfig;
    public static AdStatus reportInfo;

    /**
     * Epoch second of the last throttled exposure report. Zero means none yet, so the first
     * onAdShow always reports.
     */
    public static long lastExposeSecond = 0;

    public static AdStatus bidReportInfo;
    public static SAAllianceAdData lastAdData;

    public static String lastSlotId;

    /**
     * The adConfig parameter shadows the static field of the same name, so the checks and reports
     * below use the value passed in.
     */
    private void loadAd(final AdMacros adConfig) {
        // Set false at the start of every load.
        ready = false;

        // The list view is inflated with no parent, so it is only attached when showCachedAd or a
        // caller adds feedView to a container.
        loadMoreListView = (LoadMoreListView) LayoutInflater.from(activityRef.get()).inflate(R.layout.ks_load_more_listview, null, false);

        // If the layout does not give a list view, the load ends before any report is sent. The
        // tracker is cancelled right away when adConfig.loaded is false. When adParams.loaded is
        // true, the shared feedFailCount is raised instead, and cancel fires only once it reaches
        // feedLoaderCount.
        if (loadMoreListView == null) {
            if (tracker != null && !adConfig.loaded) {
                tracker.onCancel();
            }

            if (adParams.loaded) {
                if (tracker != null) {
                    AdGlobalState config = this.config;
                    config.feedFailCount++;
                    if (config.feedFailCount >= config.feedLoaderCount) {
                        tracker.onCancel();
                    }
                }
            }
            return;
        }

        String mid = adConfig.getCustomData();
        if (nativeAds != null) {
            mid.equals(AdGlobalState.lastCustomData);
        }

        // Parsed before the load report. A non-numeric appKey throws NumberFormatException here,
        // so nothing is reported and no request is made.
        long sdk_appid = Long.parseLong(slotId);
        // Start of the request. The error and success callbacks subtract it to get latency: for
        // example, a response at 1500 ms after a start at 1000 ms gives "500".
        startTime = System.currentTimeMillis();

        // Load-start report. The first argument is 0 here, and both callbacks send 1 with the
        // elapsed time.
        AdReporter.getInstance().reportLoad(0, slotId, sdkType, thirdPosId, String.valueOf(startTime),
                "", "", adData, reportInfo,
                0, "", appId, requestId, source, adConfig, "3", ext);

        // nativeAds and adapter belong to this loader, so its callbacks add to its own list.
        nativeAds = new ArrayList<>();
        adapter = new FeedAdAdapter(this.activityRef.get(), nativeAds, this);

        if (loadMoreListView == null) {
            if (tracker != null && !adConfig.loaded) {
                tracker.onCancel();
            }

            if (adParams.loaded) {
                if (tracker != null) {
                    AdGlobalState config = this.config;
                    config.feedFailCount++;
                    if (config.feedFailCount >= config.feedLoaderCount) {
                        tracker.onCancel();
                    }
                }
            }
            return;
        }

        loadMoreListView.setAdapter(adapter);

        // Without a Kuaishou load manager, the same cancel rules as above apply. The load-start
        // report has already gone out and the adapter is already attached.
        if (KsAdSDK.getLoadManager() == null) {
            if (tracker != null && !adConfig.loaded) {
                tracker.onCancel();
            }

            if (adParams.loaded) {
                if (tracker != null) {
                    AdGlobalState config = this.config;
                    config.feedFailCount++;
                    if (config.feedFailCount >= config.feedLoaderCount) {
                        tracker.onCancel();
                    }
                }
            }
            return;
        }

        // Requests exactly one ad for the position id parsed from slotId. The success handler
        // reads only the first non-null entry anyway.
        KsScene scene = new KsScene.Builder(sdk_appid)
                .adNum(1).build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Cleared so that showCachedAd(ViewGroup) adds no view after a failed load.
                feedView = null;

                // The cancel logic is split by adConfig.loaded. When it is not set, this loader
                // cancels directly. When macros.loaded is set, the shared feedFailCount is raised, and
                // cancel fires only once every platform has failed; for example, with
                // feedLoaderCount 3, the third failure cancels.
                if (tracker != null && !adConfig.loaded) {
                    tracker.onCancel();
                }

                if (adParams.loaded) {
                    if (tracker != null) {
                        AdGlobalState config = ExpressFeedLoader.this.config;
                        config.feedFailCount++;
                        if (config.feedFailCount >= config.feedLoaderCount) {
                            tracker.onCancel();
                        }
                    }
                }

                // Logs the SDK message with the error code appended directly after it.
                Log.e("ADallianceLog", "快手广告 " + msg + code);

                long responseTime = System.currentTimeMillis();
                long time = responseTime - startTime;
                // Failure report: status 1 with the elapsed time and the SDK error code as a
                // string.
                AdReporter.getInstance().reportLoad(1, slotId, sdkType, thirdPosId, String.valueOf(responseTime),
                        String.valueOf(time), String.valueOf(code), adData, reportInfo, 1, "", appId,
                        requestId, source, adConfig, "3", ext);

                // Ends the list's loading state even on failure, so it does not stay waiting.
                if (loadMoreListView != null) {
                    loadMoreListView.resetLoading();
                }

                // "-1" marks a no-bid. Every platform response raises bidResponseCount, and the
                // one that reaches bidPlatformCount calls finishBidding. For example, with
                // bidPlatformCount 2, the first response leaves the count at 1 and the second
                // finishes the round. Exceptions are swallowed, so a failure here cannot break the
                // callback.
                try {
                    AdGlobalState.bidPrice = "-1";
                    AdGlobalState.bidResponseCount++;
                    if (AdGlobalState.bidResponseCount >= AdGlobalState.bidPlatformCount) {
                        config.finishBidding(3);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                long responseTime = System.currentTimeMillis();
                long time = responseTime - startTime;
                // A new wrapper per successful load. Its listener, set by whoever receives it in
                // onAllAdLoad, later gets onAdRender and onAdShow.
                feedContainer = new ATNativeAdWrapper();

                onAllAdLoad(feedContainer);

                reportPaMonitor(AdPlatform.KUAISHOU, slotId);

                // 3 is the same platform value passed as "3" in every report and to finishBidding
                // here.
                AdGlobalState.loadedPlatform = 3;

                AdReporter.getInstance().reportLoad(1, slotId, sdkType, thirdPosId, String.valueOf(responseTime),
                        String.valueOf(time), "", adData, reportInfo, 0, "", appId,
                        requestId, source, adConfig, "3", ext);

                // Both time arguments to the fill report are startTime, not responseTime.
                AdReporter.getInstance().reportFill(1, slotId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime),
                        "", adData, reportInfo, 0, "", appId,
                        requestId, source, adConfig, "3", ext);

                if (loadMoreListView != null) {
                    loadMoreListView.finishLoading();
                }

                // Even when the SDK reports a successful load, a null or empty list leaves
                // nativeAds empty, so the list shows no rows and counts as a no-bid response. The
                // load and fill reports above have already been sent either way.
                if (adList != null && !adList.isEmpty()) {
                    // Puts a single null placeholder so that set(0, ad) below has a slot. If every
                    // entry in adList is null, the placeholder stays: the adapter shows one normal
                    // row, and the bid price and response count are left as they were.
                    int length = 1;
                    for (int i = 0; i < length; i++) {
                        nativeAds.add(null);
                    }

                    // Only the first non-null ad is used. The break after the bid report skips the
                    // rest.
                    for (KsNativeAd ad : adList) {
                        if (ad == null) {
                            continue;
                        }

                        nativeAds.set(0, ad);

                        // Marks the load as usable: feedView is non-null only after a real ad
                        // arrives.
                        feedView = loadMoreListView;
                        AdGlobalState.loadedSlotId = slotId;

                        // Stored in the static ecpm and also as the global bid price string, for
                        // example 1250 becomes "1250".
                        ecpm = ad.getECPM();

                        ksAd = ad;

                        AdGlobalState.bidPrice = ad.getECPM() + "";

                        Log.e("ADallianceLog", "快手 自渲染bidding 获取到价格 " + AdGlobalState.bidPrice);

                        // Counts this response toward finishing the bidding round, with the same
                        // rules as in onError.
                        try {
                            AdGlobalState.bidResponseCount++;
                            if (AdGlobalState.bidResponseCount >= AdGlobalState.bidPlatformCount) {
                                config.finishBidding(3);
                            }
                        } catch (Exception e) {
                        }

                        // The price sent here is ecpm divided by 100 as a float string: 1250 gives
                        // "12.5" and 99 gives "0.99".
                        AdReporter.getInstance().reportBidPrice(3, AdGlobalState.requestSlotId, sdkType, AdUtils.getSessionId(),
                                String.valueOf(startTime), String.valueOf(startTime), "", 0,
                                AdGlobalState.requestChannelId, requestId, source, ecpm / 100f + "", "3");
                        break;
                    }

                    // Refreshes the ListView so the row for the stored ad is built by the adapter.
                    adapter.notifyDataSetChanged();
                } else {
                    try {
                        AdGlobalState.bidPrice = "-1";
                        AdGlobalState.bidResponseCount++;
                        if (AdGlobalState.bidResponseCount >= AdGlobalState.bidPlatformCount) {
                            config.finishBidding(3);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    /**
     * 展示缓存广告
     */
    public void showCachedAd(ViewGroup containerView, String channelId, String codeKey, SAAllianceAdData adBean) {
        // Only the first call per shared globalState shows the cached bidding ad, by signalling
        // render success with feedView. Later calls fall through to addToCache.
        if (!config.feedShown) {
            // Marks the shared config as shown before rendering, so any later call in this round
            // goes to addToCache.
            Log.e("ADallianceLog", "直接展示快手自渲染 信息流 bidding缓存广告");
            config.feedShown = true;
            // Returns the winning eCPM to the Kuaishou ad before it is displayed.
            if (ksAd != null) {
                ksAd.setBidEcpm(ecpm);
            }
            // Rendering is handed to the wrapper's listener with feedView. This method does not
            // attach any view itself, and feedView is null if the load failed.
            if (feedContainer != null && feedContainer.getListener() != null) {
                feedContainer.getListener().onAdRender(feedView);
            }

            // Show report (event 7) using the caller's codeKey and adBean, not the loader's stored
            // values.
            AdReporter.getInstance().reportEvent(7, 0, 0, slotId, appId, String.valueOf(System.currentTimeMillis()), codeKey, "", adBean, reportInfo, "", this.appId, requestId, source, adConfig, "3", ext);
        } else {
            addToCache();
        }
    }

    @Override
    public void showCachedAd(ViewGroup sourceContainer) {
        // The base class handles its part first. The Kuaishou-specific bid eCPM and view
        // attachment follow.
        super.showCachedAd(sourceContainer);

        if (ksAd != null) {
            ksAd.setBidEcpm(ecpm);
        }

        // An Android view can have only one parent, so feedView is detached from any earlier
        // container before addView. Without this, addView throws IllegalStateException when the
        // same view is shown again.
        if (feedView != null) {
            if (feedView.getParent() instanceof ViewGroup) {
                ((ViewGroup) feedView.getParent()).removeView(feedView);
            }
            sourceContainer.addView(feedView);
        }

        // Show report (event 7) with the loader's own stored ids and ad data.
        AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, reportInfo, "", appId, requestId, source, adConfig, "3", ext);
    }

    /**
     * The first non-null ad from the last successful load. It receives the bid eCPM in
     * showCachedAd.
     */
    public KsNativeAd ksAd;
    /**
     * Created on a successful load. Its listener is the target for render and show callbacks from
     * this loader and its adapter.
     */
    ATNativeAdWrapper feedContainer;
    /**
     * Non-null only between a successful load and a later error. Both showCachedAd methods use it
     * as the view to render or attach.
     */
    public LoadMoreListView feedView = null;

    /**
     * Adapter over the loader's nativeAds list. Each row's layout and binding depend on the ad's
     * material type, and exposure and click events are reported back through the owning loader's
     * fields.
     */
    public static class FeedAdAdapter extends BaseAdapter {

        public Context context;
        public List<KsNativeAd> ads;
        /**
         * The latest download listener set for each view holder. The weak keys let a holder be
         * collected with its row, and isStale compares against this entry.
         */
        private Map<BaseAdViewHolder, KsAppDownloadListener> viewDownloadListeners = new WeakHashMap<>();

        ExpressFeedLoader feed;

        public FeedAdAdapter(Context context, List<KsNativeAd> ads, ExpressFeedLoader feedAd) {
            this.context = context;
            this.ads = ads;
            this.feed = feedAd;
        }

        @Override
        public int getViewTypeCount() {
            // Four view types, 0 to 3. getItemViewType must stay in this range, or ListView cannot
            // recycle rows.
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry, such as the unfilled placeholder from onNativeAdLoad, is row type 0
            // and gets the plain layout.
            KsNativeAd ad = getItem(position);

            if (ad == null) {
                return 0;
            }

            int type = ad.getMaterialType();
            // Material types 1, 2 and 3 map one-to-one to the video, single-image and group-image
            // layouts in getView. Any other value falls back to 0.
            switch (type) {
                case 1: {
                    return 1;
                }
                case 2: {
                    return 2;
                }
                case 3: {
                    return 3;
                }
                default: {
                    return 0;
                }
            }

        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public KsNativeAd getItem(int i) {
            return ads.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions double as ids.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            KsNativeAd feedAd = getItem(i);
            // ListView only passes a convertView of the same view type back, so each builder below
            // can cast the recycled tag to its own holder class.
            int adType = getItemViewType(i);
            View result;
            switch (adType) {
                case 1: {
                    result = getVideoView(convertView, viewGroup, feedAd);
                    break;
                }
                case 2: {
                    result = getSingleImageView(convertView, viewGroup, feedAd);
                    break;
                }
                case 3: {
                    result = getGroupImageView(convertView, viewGroup, feedAd);
                    break;
                }
                default: {
                    result = getNormalView(convertView, viewGroup, i);
                    break;
                }
            }
            return result;
        }

        @SuppressLint("DefaultLocale")
        public View getNormalView(View convertView, ViewGroup viewGroup, int i) {
            View result;
            NormalViewHolder holder = null;
            if (convertView != null) {
                result = convertView;
                holder = (NormalViewHolder) convertView.getTag();
            } else {
                holder = new NormalViewHolder();
                result = LayoutInflater.from(context)
                        .inflate(R.layout.native_item_normal, viewGroup, false);
                holder.normalText = result.findViewById(R.id.tv);
                result.setTag(holder);
            }
            return result;
        }

        private View getVideoView(View convertView, ViewGroup viewGroup, KsNativeAd feedAd) {
            VideoViewHolder holder = null;
            View result;
            if (convertView != null) {
                result = convertView;
                holder = (VideoViewHolder) convertView.getTag();
            } else {
                result = LayoutInflater
                        .from(context)
                        .inflate(R.layout.native_item_video, viewGroup, false);
                holder = new VideoViewHolder(result);
                result.setTag(holder);
            }

            // Binding runs on every call, including recycled rows, so the row always reflects the
            // ad at this position.
            bindView((ViewGroup) result, holder, feedAd);

            feedAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                @Override
                public void onVideoPlayStart() {

                }

                @Override
                public void onVideoPlayPause() {

                }

                @Override
                public void onVideoPlayResume() {

                }

                @Override
                public void onVideoPlayComplete() {

                }

                @Override
                public void onVideoPlayError(int i, int i1) {

                }

                @Override
                public void onVideoPlayReady() {

                }
            });

            // The SDK's video view is added only when it has no parent. The container is emptied
            // first, so a recycled row does not keep an older ad's video. Any exception leaves the
            // container as it was.
            try {
                View videoView = feedAd.getVideoView(context, new KsAdVideoPlayConfig.Builder().build());
                if (videoView != null && videoView.getParent() == null) {
                    holder.videoContainer.removeAllViews();
                    holder.videoContainer.addView(videoView);
                }
            } catch (Exception ignored) {
            }
            return result;
        }

        private View getGroupImageView(View convertView, ViewGroup viewGroup, KsNativeAd feedAd) {
            View result;
            GroupImageViewHolder holder = null;
            if (convertView != null) {
                result = convertView;
                holder = (GroupImageViewHolder) convertView.getTag();
            } else {
                result = LayoutInflater.from(context)
                        .inflate(R.layout.native_item_group_image, viewGroup, false);
                holder = new GroupImageViewHolder(result);
                result.setTag(holder);
            }
            bindView((ViewGroup) result, holder, feedAd);

            try {
                // Up to three images fill the left, middle and right slots by index. Entries after
                // the third are ignored, and a null or invalid entry leaves its slot untouched.
                List<KsImage> imageList = feedAd.getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    for (int i = 0; i < imageList.size(); i++) {
                        KsImage image = feedAd.getImageList().get(i);
                        if (image != null && image.isValid()) {
                            // Images load through Glide with the SDK manager's context and are
                            // skipped when that context is null.
                            if (SdkManager.getInstance().getContext() != null) {
                                if (i == 0) {
                                    Glide.with(SdkManager.getInstance().getContext()).load(image.getImageUrl()).into(holder.leftImage);
                                } else if (i == 1) {
                                    Glide.with(SdkManager.getInstance().getContext()).load(image.getImageUrl()).into(holder.midImage);
                                } else if (i == 2) {
                                    Glide.with(SdkManager.getInstance().getContext()).load(image.getImageUrl()).into(holder.rightImage);
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return result;
        }

        private View getSingleImageView(View convertView, ViewGroup viewGroup, KsNativeAd feedAd) {
            View result;
            SingleImageViewHolder holder = null;
            if (convertView != null) {
                result = convertView;
                holder = (SingleImageViewHolder) convertView.getTag();
            } else {
                result = LayoutInflater.from(context)
                        .inflate(R.layout.native_item_single_image, viewGroup, false);
                holder = new SingleImageViewHolder(result);
                result.setTag(holder);
            }
            bindView((ViewGroup) result, holder, feedAd);
            try {
                // Only the first image is shown. With no valid image, the image view keeps
                // whatever it last held.
                if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                    KsImage image = feedAd.getImageList().get(0);
                    if (image != null && image.isValid()) {
                        if (SdkManager.getInstance().getContext() != null) {
                            Glide.with(SdkManager.getInstance().getContext()).load(image.getImageUrl()).into(holder.imageView);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return result;
        }

        private void bindView(ViewGroup adContainerView, BaseAdViewHolder viewHolder, KsNativeAd feedAd) {
            // view -> click type handed to the Kuaishou SDK
            Map<View, Integer> clickViewMap = new HashMap<>();
            // Views and the values handed to the SDK with them: the container, the download button
            // and, for single-image rows, the image use 1, while the icon and text views use 2.
            clickViewMap.put(viewHolder.containerView, 1);
            clickViewMap.put(viewHolder.downloadBtn, 1);
            clickViewMap.put(viewHolder.iconView, 2);
            clickViewMap.put(viewHolder.titleView, 2);
            clickViewMap.put(viewHolder.descView, 2);
            clickViewMap.put(viewHolder.appDescView, 2);
            if (viewHolder instanceof SingleImageViewHolder) {
                SingleImageViewHolder ih = (SingleImageViewHolder) viewHolder;
                clickViewMap.put(ih.imageView, 1);
            }
            // The adapter's context is cast to Activity here, so the adapter must be built with an
            // Activity. In loadAd it receives activityRef.get().
            feedAd.registerViewForInteraction((Activity) context, adContainerView,
                    clickViewMap, new KsNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, KsNativeAd ad) {
                            Log.e("ADallianceLog", "onAdClicked ");
                            // The click report reads the static lastAdData, bidReportInfo and
                            // adConfig, so it carries the values of the most recently built
                            // loader.
                            AdReporter.getInstance().reportEvent(8, 1, 0, feed.slotId, "10004", String.valueOf(System.currentTimeMillis()), feed.thirdPosId, "", lastAdData, bidReportInfo, "", feed.appId, feed.requestId, feed.source, adConfig, "3", feed.ext);
                        }

                        @Override
                        public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                            // Returning false leaves the SDK's own download dialog handling in
                            // place.
                            return false;
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onAdShow(KsNativeAd ksNativeAd) {
                            // Seconds since the epoch. Reports run only when no exposure was
                            // recorded yet or at least one second has passed. For example, with
                            // lastExposeSecond 1000, a show at second 1000 is skipped and one at
                            // 1001 reports. The static field makes this limit shared by all
                            // loaders.
                            long totalSeconds = System.currentTimeMillis() / 1000;

                            Log.e("ADallianceLog", "快手广告 sdk_adid___  ksBiddingReportExposeSecond" + lastExposeSecond + " totalSeconds " + totalSeconds);

                            if (lastExposeSecond <= 0 || (totalSeconds - lastExposeSecond) >= 1) {
                                lastExposeSecond = totalSeconds;

                                AdReporter.getInstance().reportEvent(7, 1, 0, feed.slotId, "10004", String.valueOf(System.currentTimeMillis()), feed.thirdPosId, "", lastAdData, bidReportInfo, "", feed.appId, feed.requestId, feed.source, adConfig, "3", "0");

                                Log.e("ADallianceLog", "快手广告 sdk_adid___ 上报 7 5 0");
                                AdReporter.getInstance().reportBidEvent(7, 5, 0, AdGlobalState.requestSlotId,
                                        "10004", String.valueOf(System.currentTimeMillis()), feed.thirdPosId, "", lastAdData, bidReportInfo, AdGlobalState.requestChannelId,
                                        AdGlobalState.requestChannelId, feed.requestId, feed.source, AdGlobalState.bidPrice, adConfig,
                                        "3");
                                // Cleared after the bid event, so a later exposure report within
                                // the same state sends an empty price unless a new load sets one.
                                AdGlobalState.bidPrice = "";
                            }

                            // These two calls run on every onAdShow, outside the one-second limit.
                            AdGlobalState.recordShow(AdGlobalState.requestChannelId, "快手", AdGlobalState.loadedSlotId, lastSlotId);
                            if (feed.feedContainer != null && feed.feedContainer.getListener() != null) {
                                feed.feedContainer.getListener().onAdShow();
                            }
                        }
                    });

            Log.d("AppInfo", "应用名字 = " + feedAd.getAppName());
            Log.d("AppInfo", "应用包名 = " + feedAd.getAppPackageName());
            Log.d("AppInfo", "应用版本 = " + feedAd.getAppVersion());
            Log.d("AppInfo", "开发者 = " + feedAd.getCorporationName());
            Log.d("AppInfo", "包大小 = " + feedAd.getAppPackageSize());
            Log.d("AppInfo", "隐私条款链接 = " + feedAd.getAppPrivacyUrl());
            Log.d("AppInfo", "权限信息 = " + feedAd.getPermissionInfo());
            Log.d("AppInfo", "权限信息链接 = " + feedAd.getPermissionInfoUrl());
            Log.d("AppInfo", "应用评分 = " + feedAd.getAppScore());
            Log.d("AppInfo", "app下载次数文案 = " + feedAd.getAppDownloadCountDes());
            // Both descView and appDescView show the ad description.
            viewHolder.descView.setText(feedAd.getAdDescription());
            String imgUrl = feedAd.getAppIconUrl();
            try {
                // The app icon is shown only when a URL exists and the SDK context is available.
                // Otherwise it is hidden so an earlier icon does not remain in a recycled row.
                if (!TextUtils.isEmpty(imgUrl)) {
                    if (SdkManager.getInstance().getContext() != null) {
                        Glide.with(SdkManager.getInstance().getContext()).load(imgUrl).into(viewHolder.iconView);
                        viewHolder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.iconView.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.iconView.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
            viewHolder.downloadBtn.setText(feedAd.getActionDescription());
            // Interaction type 1 shows the app name and tracks download progress on the button.
            // Other types show the product name, and the button keeps the action text.
            if (feedAd.getInteractionType() == 1) {
                viewHolder.titleView.setText(feedAd.getAppName());
                bindDownloadListener(viewHolder, feedAd);
            } else {
                viewHolder.titleView.setText(feedAd.getProductName());
            }
            viewHolder.appDescView.setText(feedAd.getAdDescription());

            viewHolder.dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // With no ad source, the logo text and icon are hidden. Otherwise the logo and source
            // text load in grey, 0xFF9C9C9C, an opaque ARGB color.
            String title = feedAd.getAdSource();
            if (TextUtils.isEmpty(title)) {
                viewHolder.logoTextView.setVisibility(View.GONE);
                viewHolder.logoTextView.setText("");
                viewHolder.logoIconView.setVisibility(View.GONE);
            } else {
                try {
                    if (SdkManager.getInstance().getContext() != null) {
                        int txtColor = 0xFF9C9C9C;
                        Glide.with(SdkManager.getInstance().getContext()).load(feedAd.getAdSourceLogoUrl(1)).into(viewHolder.logoIconView);
                        viewHolder.logoTextView.setTextColor(txtColor);
                        viewHolder.logoTextView.setText(title);
                    }
                } catch (Exception ignored) {
                }
            }
        }

        private void bindDownloadListener(BaseAdViewHolder viewHolder, KsNativeAd feedAd) {
            // Each call makes a new listener and registers it for this holder. When the holder is
            // recycled for another ad, the older listener sees that it is no longer the registered
            // one and stops updating the shared button.
            KsApkDownloadListener listener = new KsApkDownloadListener() {
                private boolean isStale() {
                    return viewDownloadListeners.get(viewHolder) != this;
                }

                @Override
                public void onIdle() {
                    if (isStale()) {
                        return;
                    }
                    // Falls back to a fixed label when the ad gives no action text.
                    // onDownloadFailed uses the same rule.
                    if (!TextUtils.isEmpty(feedAd.getActionDescription())) {
                        viewHolder.downloadBtn.setText(feedAd.getActionDescription());
                    } else {
                        viewHolder.downloadBtn.setText("立即下载");
                    }
                }

                @Override
                public void onDownloadStarted() {
                    viewHolder.downloadBtn.setText("开始下载");
                }

                @Override
                public void onProgressUpdate(int i) {
                    if (isStale()) {
                        return;
                    }
                    // Shows progress against 100, for example 42 becomes "42/100".
                    viewHolder.downloadBtn.setText(String.format("%s/100", i));
                }

                @Override
                public void onDownloadFinished() {
                    if (isStale()) {
                        return;
                    }
                    viewHolder.downloadBtn.setText("立即安装");
                }

                @Override
                public void onDownloadFailed() {
                    if (isStale()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(feedAd.getActionDescription())) {
                        viewHolder.downloadBtn.setText(feedAd.getActionDescription());
                    } else {
                        viewHolder.downloadBtn.setText("立即下载");
                    }
                }

                @Override
                public void onInstalled() {
                    if (isStale()) {
                        return;
                    }
                    viewHolder.downloadBtn.setText("立即打开");
                }

                @Override
                public void onPaused(int i) {
                    if (isStale()) {
                        return;
                    }
                    viewHolder.downloadBtn.setText("恢复下载");
                }
            };
            // Registering in the map before handing the listener to the SDK makes isStale false
            // for this listener from its first callback.
            viewDownloadListeners.put(viewHolder, listener);
            feedAd.setDownloadListener(listener);
        }

        /**
         * Holder for the plain row. Only its text view is looked up, and the adapter does not set
         * it.
         */
        public static class NormalViewHolder {
            TextView normalText;
        }

        /**
         * Holds the views every ad layout shares. bindView calls methods on each field without
         * null checks, so the video, single-image and group-image layouts must all contain these
         * ids.
         */
        private static class BaseAdViewHolder {
            TextView descView;
            ImageView iconView;
            TextView titleView;
            TextView appDescView;
            TextView downloadBtn;
            ImageView dislikeView;
            ImageView logoIconView;
            TextView logoTextView;
            ViewGroup containerView;

            BaseAdViewHolder(View result) {
                descView = result.findViewById(R.id.ad_desc);
                iconView = result.findViewById(R.id.app_icon);
                titleView = result.findViewById(R.id.app_title);
                appDescView = result.findViewById(R.id.app_desc);
                downloadBtn = result.findViewById(R.id.app_download_btn);
                dislikeView = result.findViewById(R.id.ad_dislike);
                logoIconView = result.findViewById(R.id.ksad_logo_icon);
                logoTextView = result.findViewById(R.id.ksad_logo_text);
                containerView = result.findViewById(R.id.ad_container);
            }
        }

        private static class SingleImageViewHolder extends BaseAdViewHolder {

            /**
             * Also registered as a click view in bindView.
             */
            ImageView imageView;

            SingleImageViewHolder(View result) {
                super(result);
                imageView = result.findViewById(R.id.ad_image);
            }
        }

        private static class GroupImageViewHolder extends BaseAdViewHolder {

            /**
             * Filled from image list indexes 0, 1 and 2, in that order.
             */
            ImageView leftImage;
            ImageView midImage;
            ImageView rightImage;

            GroupImageViewHolder(View result) {
                super(result);
                leftImage = result.findViewById(R.id.ad_image_left);
                midImage = result.findViewById(R.id.ad_image_mid);
                rightImage = result.findViewById(R.id.ad_image_right);
            }
        }

        private static class VideoViewHolder extends BaseAdViewHolder {

            /**
             * Emptied and refilled with the SDK's video view in getVideoView.
             */
            FrameLayout videoContainer;

            VideoViewHolder(View result) {
                super(result);
                videoContainer = result.findViewById(R.id.video_container);
            }
        }
    }
}
