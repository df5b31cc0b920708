/*
 * Loads one feed ad through the KsAdSDK load manager and shows it as the single row of a
 * LoadMoreListView that the host receives later. The constructor copies its arguments into fields
 * and calls loadFeedAd. loadFeedAd inflates the list view, builds a FeedAdapter over adList,
 * reports the request and asks for one ad. On success it reports the response, puts the first
 * non-null ad at row 0, and then either hands the list view to the wrapper's listener or calls
 * addToCache; each failure path runs the same cancel rules on tracker and config. FeedAdapter
 * draws that row and reports render, show and click events through AdReporter, reading the owner's
 * fields.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.api.express.AdEventListener;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdUtils;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.anythink.nativead.api.ATNative;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance makes one load. The static fields below are shared by every instance, so the
 * throttled render and show reports are limited across all feeds together, not per view.
 */
public class ExpressFeedView extends BaseFeedAd {
    /**
     * These copies of the constructor arguments are what FeedAdapter reads through its owner
     * reference when it sends event reports.
     */
    public String posId = "";
    public String requestId;
    public AdMacros adMacros;
    public AdStatus status;
    public SAAllianceAdData adData;
    public String adType;
    public String groupId = "";
    public String reportSlotId;
    public String appMediaId = "";
    /**
     * Any instance's non-empty load sets this to true; nothing in this class sets it back to
     * false.
     */
    public static boolean feedLoaded;
    public String showSlotId;
    /**
     * Epoch seconds of the last throttled show report; 0 means none has been sent yet.
     */
    public static long lastShowReportSec;
    /**
     * Epoch seconds of the last throttled render report; 0 means none has been sent yet.
     */
    public static long lastRenderReportSec;
    public LoadMoreListView listView = null;
    public FeedAdapter adapter;
    ATNativeAdWrapper adWrapper;
    /**
     * Null until loadFeedAd runs. After that it is the same list object that FeedAdapter reads, so
     * changes made here reach the adapter.
     */
    public List<KsFeedAd> adList = null;
    ATNative[] nativeAds = new ATNative[1];

    /**
     * Sets this instance's fields before loading, because the report calls and the FeedAdapter
     * (through its owner) read them; each instance keeps its own.
     */
    public ExpressFeedView(WeakReference<Activity> weakActivity, String adpSlotId, String adGroupId, String slotId, String mediaId, AdMacros wrapper, SAAllianceAdData allianceAdData, AdStatus adStatus, AdEventListener eventListener, Listener listener, String templateId, Double adPrice, AdGlobalState state) {
        super(weakActivity, adpSlotId, adGroupId, slotId, mediaId, null, AdPlatform.KUAISHOU, wrapper, allianceAdData, adStatus, eventListener, listener, templateId, adPrice, state);
        // One id per instance, so the request, the response and every later event report share it.
        requestId = AdUtils.createId();
        posId = adpSlotId;
        groupId = adGroupId;
        showSlotId = slotId;
        reportSlotId = slotId;
        appMediaId = mediaId;
        adType = "10004";
        adMacros = wrapper;
        status = adStatus;
        adData = allianceAdData;
        // Called last so that the reports made during loading read fields that are already set.
        loadFeedAd(wrapper);
    }


    private void loadFeedAd(final AdMacros macros) {
        // Needs the Activity to still be reachable through activityRef.
        final LayoutInflater layoutInflater = LayoutInflater.from(activityRef.get());
        // Inflated without a parent. showCachedAd adds it to the host container later.
        listView = (LoadMoreListView) layoutInflater.inflate(R.layout.ks_load_more_listview, null, false);
        // A missing list view is handled as a failed load, and the method stops before any report
        // is sent.
        if (listView == null) {
            if (tracker != null && !macros.loaded) {
                tracker.onCancel();
            }
            // Before the first success (macros.loaded false) any failure cancels at once. After
            // it, failures are counted and cancel only when the count reaches the limit. With
            // feedLoaderCount 3, the third failure cancels.
            if (this.adParams.loaded) {
                if (++config.feedFailCount >= config.feedLoaderCount && tracker != null) {
                    tracker.onCancel();
                }
            }
            return;
        }
        String customData = macros.getCustomData();
        if (adList != null) {
            if (customData.equals(AdGlobalState.lastCustomData)) {

            }
        }
        // Long.parseLong throws NumberFormatException for a posId that is not numeric, such as
        // "abc". This happens before the request report is sent.
        long adId = Long.parseLong(posId);
        // Both onError and onFeedAdLoad subtract this value to get the reported duration.
        startTime = System.currentTimeMillis(); // 记录广告请求时间
        // The request report carries the start time and an empty duration; the response report
        // later sends the same requestId.
        AdReporter.getInstance().report(0, posId, sdkType, requestId, String.valueOf(startTime), "",
                "", adData, status, 0, "", groupId, adType, reportSlotId, macros, "3", appMediaId);
        // A fresh list and adapter are made for each call. The adapter keeps this same list, so
        // later add, set and remove calls show up after notifyDataSetChanged.
        adList = new ArrayList<>();
        adapter = new FeedAdapter(activityRef.get(), adList, this);
        if (listView == null) {
            if (tracker != null && !macros.loaded) {
                tracker.onCancel();
            }
            if (this.adParams.loaded) {
                if (++config.feedFailCount >= config.feedLoaderCount && tracker != null) {
                    tracker.onCancel();
                }
            }
            return;
        } else {
            // The adapter is attached before the request so that the load callbacks only need to
            // change adList and notify.
            listView.setAdapter(adapter);
        }

        // 使用SDK中的SDKManager接口，提供构造KSScene的Builder，进行参数设置
        if (KsAdSDK.getLoadManager() == null) {
            // Without a load manager no request can be made, so this runs the same failure path as
            // a missing list view.
            if (tracker != null && !macros.loaded) {
                tracker.onCancel();
            }
            if (this.adParams.loaded) {
                if (++config.feedFailCount >= config.feedLoaderCount && tracker != null) {
                    tracker.onCancel();
                }
            }
            return;
        }
        // The scene is keyed by the parsed posId and asks for a single ad.
        KsScene scene = new KsScene.Builder(adId)
                .adNum(1).build();
        // 请求信息流广告
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            // Runs the failure path, then sends a response report that carries the error code.
            @Override
            public void onError(int code, String msg) {
                if (tracker != null && !macros.loaded) {
                    tracker.onCancel();
                }
                if (ExpressFeedView.this.adParams.loaded) {
                    if (++config.feedFailCount >= config.feedLoaderCount && tracker != null) {
                        tracker.onCancel();
                    }
                }
                Log.e("ADallianceLog", "快手广告 " + msg + code);
                long responseTime = System.currentTimeMillis();
                // Example: with startTime 1000 and responseTime 1350, the reported duration is
                // "350".
                long duration = responseTime - startTime;
                AdReporter.getInstance().report(1, posId, sdkType, requestId,
                        String.valueOf(responseTime), String.valueOf(duration), String.valueOf(code),
                        adData, status, 1, "", groupId, adType, reportSlotId, macros, "3", appMediaId);
                if (listView != null) listView.resetLoading();
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // A null or empty result counts as a failure. Unlike onError, it sends no response
                // report.
                if (list == null || list.isEmpty()) {
                    if (tracker != null && !macros.loaded) {
                        tracker.onCancel();
                    }
                    if (ExpressFeedView.this.adParams.loaded) {
                        if (++config.feedFailCount >= config.feedLoaderCount && tracker != null) {
                            tracker.onCancel();
                        }
                    }
                    if (listView != null) listView.resetLoading();
                    return;
                }
                feedLoaded = true;
                long responseTime = System.currentTimeMillis();
                long duration = responseTime - startTime;

                // A new wrapper is made on every successful load and passed to onAllAdLoad before
                // the attach check below reads its listener.
                adWrapper = new ATNativeAdWrapper();
                onAllAdLoad(adWrapper);
                reportPaMonitor(AdPlatform.KUAISHOU, posId);
                AdGlobalState.loadState = 3;
                AdReporter.getInstance().report(1, posId, sdkType, requestId,
                        String.valueOf(responseTime), String.valueOf(duration), "", adData, status, 0, "",
                        groupId, adType, reportSlotId, macros, "3", appMediaId);
                // reportStatus is passed startTime in both time fields, not the response time.
                AdReporter.getInstance().reportStatus(1, posId, sdkType, requestId,
                        String.valueOf(startTime), String.valueOf(startTime), "", adData, status, 0, "",
                        groupId, adType, reportSlotId, macros, "3", appMediaId);
                if (listView != null) listView.finishLoading();
                if (list == null || list.isEmpty()) {
                    return;
                }
                // The null slot gives adList size 1, so set(0, ad) works; on an empty list set
                // throws IndexOutOfBoundsException. If no ad in the result is non-null, the null
                // stays and the adapter draws a placeholder row.
                for (int i = 0; i < 1; i++) {
                    adList.add(null);
                }
                for (KsFeedAd ad : list) {
                    if (ad == null) continue;
                    // These callbacks do nothing. getAdView sets a listener that reports events on
                    // the same ad when the row is drawn.
                    ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onDislikeClicked() {
                            //此回调代表用户点击了"不感兴趣"按钮
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }
                    });
                    // Sound is off and dataFlowAutoStart is disabled for each ad's video.
                    KsAdVideoPlayConfig videoConfig = new KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(false)
                            .dataFlowAutoStart(false)
                            .build();
                    ad.setVideoPlayConfig(videoConfig);
                    // 将广告放入自己的广告容器中
                    adList.set(0, ad);

                    // Nothing is attached or shown until onAllAdLoad has given the wrapper a listener.
                    // On the first load the list view is always attached. On later loads it is
                    // attached once and then addToCache is called instead.
                    if (adWrapper != null && adWrapper.getListener() != null) {
                        // Example: on a second load with feedShown already true, the ad goes to
                        // addToCache. If feedShown is still false it attaches, and attachListView
                        // then sets feedShown.
                        if (!ExpressFeedView.this.adParams.loaded) {
                            attachListView();
                        } else {
                            if (!config.feedShown) {
                                attachListView();
                            } else {
                                addToCache();
                            }
                        }
                    }
                    // Only the first non-null ad is used, even when the wrapper had no listener
                    // and nothing was attached.
                    break;
                }
                // Runs even when every ad was null, so the placeholder row is still drawn.
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Records the attachment in shared state so later loads call addToCache instead of attaching
     * again.
     */
    public void attachListView() {
        config.feedShown = true;
        // adWrapper and its listener must be non-null; the only caller shown, in onFeedAdLoad,
        // checks both first.
        adWrapper.getListener().onAdRender(listView);
    }

    @Override
    public void showCachedAd(ViewGroup container) {
        // ViewGroup.addView throws IllegalStateException if listView already has a parent, so this
        // can add a given list view only once.
        super.showCachedAd(container);
        container.addView(listView);
    }

    /**
     * Static, so it holds no implicit outer reference. It keeps an explicit owner instead, whose
     * fields fill every event report.
     */
    public static class FeedAdapter extends BaseAdapter {
        /**
         * These constants are also the view type ids and must stay within 0 to getViewTypeCount()
         * - 1.
         */
        private static final int PLACEHOLDER_AD = 0;
        private static final int FEEDS_AD = 1;
        public Context context;
        public List<KsFeedAd> feedAds;
        ExpressFeedView owner;

        public FeedAdapter(Context context, List<KsFeedAd> feedAds, ExpressFeedView owner) {
            this.context = context;
            this.feedAds = feedAds;
            this.owner = owner;
        }

        @Override
        public int getViewTypeCount() {
            // With two types, ListView recycles placeholder rows and ad rows separately. That is
            // why the convertView handed to getAdView always carries an AdViewHolder tag.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // The null slot set up in onFeedAdLoad is drawn as a placeholder; a set ad is drawn as
            // an ad.
            if (getItem(position) != null) return FEEDS_AD;
            else return PLACEHOLDER_AD;
        }

        @Override
        public int getCount() {
            // Reads the shared list live: 0 before a load, 1 after a successful one, and 0 again
            // after a dislike.
            return feedAds.size();
        }

        @Override
        public KsFeedAd getItem(int position) {
            return feedAds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            KsFeedAd ad = getItem(position);
            switch (getItemViewType(position)) {
                case PLACEHOLDER_AD:
                    return getPlaceholderView(view, parent, position);
                case FEEDS_AD:
                    return getAdView(view, parent, ad);
            }
            return null;
        }


        /**
         * 获取信息流广告的View，并且可以开始进行事件监听
         *
         * @param convertView 可复用的列表项View
         * @param parent      列表容器
         * @param ad          信息流对象
         */
        public View getAdView(View convertView, ViewGroup parent, KsFeedAd ad) {
            // Throttled by whole seconds. Example: with lastRenderReportSec 100, a render at 100.7
            // s truncates to 100, the difference is 0 and nothing is sent; at 101.2 s it truncates
            // to 101, the difference is 1 and a report is sent.
            long reportTime = System.currentTimeMillis() / 1000;
            if (lastRenderReportSec <= 0 || reportTime - lastRenderReportSec >= 1) {
                lastRenderReportSec = reportTime;
                AdReporter.getInstance().reportEvent(7, 0, 0, owner.posId,
                        "10004", String.valueOf(System.currentTimeMillis()), owner.requestId, "", owner.adData, owner.status, "",
                        owner.groupId, owner.adType, owner.reportSlotId, owner.adMacros, "3", owner.appMediaId);
            }
            AdViewHolder holder;
            View view;
            // Only a new row is inflated and tagged; a recycled row reuses the holder stored in
            // its tag.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.feed_list_item_ad_container, parent, false);
                holder = new AdViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (AdViewHolder) view.getTag();
            }
            // 注册广告的交互监听器，这里面包含了不同广告模版的广告需要的点击等回调
            ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {

                // Every click is reported, with no throttle.
                @Override
                public void onAdClicked() {
                    Log.e("ADallianceLog", "onAdClicked ");
                    AdReporter.getInstance().reportEvent(8, 1, 0,
                            owner.posId, "10004", String.valueOf(System.currentTimeMillis()),
                            owner.requestId, "", owner.adData, owner.status, "", owner.groupId, owner.adType, owner.reportSlotId, owner.adMacros, "3", owner.appMediaId);
                }

                @Override
                public void onAdShow() {// 广告已展示
                    // Uses the same whole-second throttle as render, but with its own shared
                    // timestamp.
                    long reportTime = System.currentTimeMillis() / 1000;
                    if (lastShowReportSec <= 0 || reportTime - lastShowReportSec >= 1) {
                        lastShowReportSec = reportTime;
                        AdReporter.getInstance().reportEvent(7, 1, 0,
                                owner.posId, "10004", String.valueOf(System.currentTimeMillis()),
                                owner.requestId, "", owner.adData, owner.status, "", owner.groupId, owner.adType, owner.reportSlotId, owner.adMacros, "3", owner.appMediaId);
                    }
                    // Unlike the throttled report above, this runs on every show callback.
                    AdGlobalState.reportAdShow(owner.groupId, "快手", owner.posId, owner.showSlotId);
                    if (owner != null && owner.adWrapper != null && owner.adWrapper.getListener() != null) {
                        owner.adWrapper.getListener().onAdShow();
                    }
                }

                @Override
                public void onDislikeClicked() {
                    // 此回调代表用户点击了"不感兴趣"按钮
                    feedAds.remove(ad);
                    notifyDataSetChanged();
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }

            });
            // The same ad view object can come back on each redraw, which is why its parent is
            // checked below.
            View adView = ad.getFeedView(context);
            // 防止重复添加
            if (adView != null && adView.getParent() == null) {
                // The recycled container is cleared before the add so that it holds only this ad's
                // view. If adView already has a parent, the row is left with whatever it held
                // before.
                holder.container.removeAllViews();
                holder.container.addView(adView);
            }
            return view;
        }


        @SuppressLint("DefaultLocale")
        public View getPlaceholderView(View convertView, ViewGroup parent, int position) {
            View view;
            PlaceholderHolder holder;
            if (convertView == null) {
                holder = new PlaceholderHolder();
                view = LayoutInflater.from(context).inflate(R.layout.native_item_normal, parent, false);
                // The TextView is cached in the holder but is not filled in here.
                holder.titleView = (TextView) view.findViewById(R.id.tv);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (PlaceholderHolder) view.getTag();
            }
            return view;
        }


        /**
         * Tag object for placeholder rows; recycling keeps it separate from AdViewHolder.
         */
        public static class PlaceholderHolder {
            TextView titleView;
        }

        /**
         * Tag object for ad rows; it holds the FrameLayout that getAdView fills with the ad's
         * view.
         */
        public static class AdViewHolder {
            FrameLayout container;

            AdViewHolder(View v) {
                container = (FrameLayout) v.findViewById(R.id.feed_container);
            }
        }


    }
}
