/*
 * Requests one Kuaishou feed ad as a bidding participant and shows it inside a LoadMoreListView
 * whose ExpressFeedAdapter draws the ad row. The constructor copies ids into inherited fields and
 * static AdGlobalState, then starts the load at once. The load callbacks write shared bid state in
 * AdGlobalState (bidPrice, respondedCount, loadedPlatform) and call config.onAllResponded(3)
 * whenever respondedCount has reached requestedCount. A later showCachedAd or showCachedBidAd
 * hands the list view on and sends show reports. The adapter's listener reports clicks and SDK
 * show callbacks using the owner's fields, and static timestamps limit show reports to one per
 * second.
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
import android.widget.ListView;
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
 * Loads one Kuaishou feed ad into a one-row list view. The adapter's callbacks and show reports read
 * this instance's ids, config and data.
 */
public class ExpressFeedAd3 extends BaseFeedAd {
    /**
     * Set from the first usable ad in the response; both show methods pass ecpm back to it with
     * setBidEcpm before showing.
     */
    public KsFeedAd ksFeedAd;
    /**
     * Price from getECPM as an int; reportBidPrice sends it divided by 100, so 1250 is sent as
     * "12.5".
     */
    public int ecpm;
    /**
     * Becomes listView only after an ad is taken from the response, and is cleared on error;
     * showCachedAd moves this view into the container, so it stays null when nothing loaded.
     */
    public LoadMoreListView feedView = null;
    /**
     * Static, in whole seconds, and shared by every instance; it limits the adapter's onAdShow
     * reports.
     */
    public static long sLastShowTime;
    /**
     * Static, in whole seconds, and shared by both show methods of every instance; it limits the
     * type 7 event report.
     */
    public static long sLastReportTime;

    /**
     * Inflated at the start of the load; it holds the adapter and is handed to feedView once an ad
     * arrives.
     */
    public LoadMoreListView listView = null;
    /**
     * The same list object the adapter reads, so changes here show after notifyDataSetChanged; a
     * load that yields an ad adds one slot and fills it.
     */
    public List<KsFeedAd> ads = null;
    public ExpressFeedAdapter adapter;
    /**
     * Created in each onFeedAdLoad and passed to onAllAdLoad; its listener, if set, receives
     * onAdRender and onAdShow.
     */
    ATNativeAdWrapper anythinkAd;
    ATNative[] atNatives = new ATNative[1];
    /**
     * These copies of constructor arguments are read by the adapter through owner when it builds
     * click and show reports.
     */
    public AdStatus sDataInfo;
    public SAAllianceAdData sAdData;
    public String sPosId;
    public AdMacros sConfig;

    /**
     * widAd must parse as a long, because loadKsFeedAd calls Long.parseLong on slotId and throws
     * NumberFormatException otherwise. The load starts inside the constructor, so callbacks can
     * run right after construction.
     */
    public ExpressFeedAd3(WeakReference<Activity> wf, String widAd, String widApp, String posId, String sessionId, AdMacros config, SAAllianceAdData adData, AdStatus dataInfo, AdEventListener eventListener, Listener listener, String countArr, Double floor, AdGlobalState adState) {
        super(wf, widAd, widApp, posId, sessionId, null, AdPlatform.KUAISHOU, config, adData, dataInfo, eventListener, listener, countArr, floor, adState);
        this.thirdPosId = AdUtils.getUserAgent();
        this.slotId = widAd;
        this.appId = widApp;
        this.source = posId;
        this.sPosId = posId;
        this.ext = sessionId;

        // Each new instance overwrites these statics; reportBidPrice and the adapter's price
        // report read them, so they hold the ids of the most recently built instance.
        AdGlobalState.currentAppId = widApp;
        AdGlobalState.currentSlotId = widAd;
        this.requestId = "10004";
        this.sConfig = config;
        this.sDataInfo = dataInfo;
        this.sAdData = adData;
        this.bidding = true;

        loadKsFeedAd(config);
    }

    /**
     * Inflates the list, reports the load start, attaches the adapter, then requests one ad. Each
     * early exit calls tracker.onLoadFailed only while config.loaded is false.
     */
    private void loadKsFeedAd(AdMacros config) {
        // Inflated with no parent, so the layout's own params are not applied until a container
        // adds the view.
        listView = (LoadMoreListView) LayoutInflater.from(activityRef.get()).inflate(R.layout.ks_load_more_listview, null, false);
        if (listView == null) {
            if (tracker != null && !config.loaded) {
                tracker.onLoadFailed();
            }
            return;
        }
        // Parsed before startTime is set and before any load report, so a non-numeric slot id
        // throws here with nothing reported.
        long nsId = Long.parseLong(slotId);
        this.startTime = System.currentTimeMillis();
        // Status 0 records the request; startTime set just above is the base for the response time
        // both callbacks compute.
        AdReporter.getInstance().reportLoad(0, slotId, sdkType, thirdPosId, String.valueOf(this.startTime),
                "", "", adData, loadParams, 0, "", appId, requestId, source, config, "3", ext);

        ads = new ArrayList<>();
        adapter = new ExpressFeedAdapter(activityRef.get(), ads, this);
        ListView lv = listView;
        if (lv == null) {
            if (tracker != null && !config.loaded) {
                tracker.onLoadFailed();
            }
            return;
        }
        lv.setAdapter(adapter);
        // When the SDK returns no load manager, the load fails here without sending a request.
        if (KsAdSDK.getLoadManager() == null) {
            if (tracker != null && !config.loaded) {
                tracker.onLoadFailed();
            }
            return;
        }
        // adNum(1) asks for one ad; the loop below still keeps only the first non-null entry.
        KsScene scene = new KsScene.Builder(nsId).adNum(1).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {

            // Clears feedView, reports a failed load with the SDK error code, and counts this
            // platform as a response with bidPrice "-1".
            @Override
            public void onError(int i, String s) {
                feedView = null;
                if (tracker != null && !config.loaded) {
                    tracker.onLoadFailed();
                }
                Log.e("ADallianceLog", "快手广告 " + s + i);
                long responseTime = System.currentTimeMillis();
                long time = responseTime - startTime;
                AdReporter.getInstance().reportLoad(1, slotId, sdkType, thirdPosId,
                        String.valueOf(responseTime), String.valueOf(time),
                        String.valueOf(i), adData, loadParams,
                        1, "", appId, requestId, source, config, "3", ext);
                if (listView != null) {
                    listView.resetLoading();
                }
                try {
                    // Any exception from the counting or from onAllResponded is swallowed, so the
                    // callback always returns normally.
                    AdGlobalState.bidPrice = "-1";
                    AdGlobalState.respondedCount++;
                    if (AdGlobalState.respondedCount >= AdGlobalState.requestedCount) {
                        ExpressFeedAd3.this.config.onAllResponded(3);
                    }
                } catch (Exception e) {
                }
            }

            // Reports success, then takes the first non-null ad: it fills one slot, records the
            // price in AdGlobalState and counts one response.
            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long responseTime = System.currentTimeMillis();
                long time = responseTime - startTime;
                anythinkAd = new ATNativeAdWrapper();
                onAllAdLoad(anythinkAd);
                // Loaded is signalled before the empty-list check, so an empty or null response
                // still counts as loaded but adds no row and is counted as a no-bid response.
                reportPaMonitor(AdPlatform.KUAISHOU, slotId);
                AdGlobalState.loadedPlatform = 3;
                AdReporter.getInstance().reportLoad(1, slotId, sdkType, thirdPosId,
                        String.valueOf(responseTime), String.valueOf(time),
                        "", adData, loadParams,
                        0, "", appId, requestId, source, config, "3", ext);
                if (listView != null) {
                    listView.finishLoading();
                }
                if (list == null || list.isEmpty()) {
                    try {
                        AdGlobalState.bidPrice = "-1";
                        AdGlobalState.respondedCount++;
                        if (AdGlobalState.respondedCount >= AdGlobalState.requestedCount) {
                            ExpressFeedAd3.this.config.onAllResponded(3);
                        }
                    } catch (Exception e) {
                    }
                    return;
                }
                // Adds one null slot, which getItemViewType draws as a normal row until ads.set(0,
                // ad) below replaces it. If every entry in the list is null, the slot stays null
                // and respondedCount is not incremented.
                for (int i = 0; i < 1; i++) {
                    ads.add(null);
                }

                for (KsFeedAd ad : list) {
                    if (ad == null) {
                        continue;
                    }
                    // These empty handlers are replaced in getFeedAdView, which installs the
                    // reporting listener each time the row is bound.
                    ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onDislikeClicked() {

                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });
                    ad.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(false)
                            .dataFlowAutoStart(false)
                            .build());
                    ads.set(0, ad);
                    feedView = listView;
                    AdGlobalState.loadedSlotId = slotId;
                    // For getECPM 1250, ecpm is 1250, bidPrice becomes "1250" and reportBidPrice
                    // sends "12.5".
                    ecpm = ad.getECPM();
                    ksFeedAd = ad;
                    AdGlobalState.bidPrice = ad.getECPM() + "";
                    Log.e("ADallianceLog", "快手Feed获取到价格 " + AdGlobalState.bidPrice);
                    try {
                        AdGlobalState.respondedCount++;
                        if (AdGlobalState.respondedCount >= AdGlobalState.requestedCount) {
                            ExpressFeedAd3.this.config.onAllResponded(3);
                        }
                    } catch (Exception e) {
                    }
                    // Both time fields carry startTime, and the slot and app ids come from the
                    // AdGlobalState statics rather than this instance.
                    AdReporter.getInstance().reportBidPrice(3, AdGlobalState.currentSlotId, sdkType, AdUtils.getCurrentUserAgent(), String.valueOf(startTime), String.valueOf(startTime), "", 0, AdGlobalState.currentAppId, requestId, source, ecpm / 100.0f + "", "3");
                    // Stops after the first usable ad even when the SDK returned more.
                    break;
                }
                // Redraws the list so the filled slot is drawn as an ad row by getFeedAdView.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Unlike showCachedAd, this does not touch container; it passes feedView to anythinkAd's
     * listener through onAdRender. Reports use the given sessionId, userAgent and ad in place of
     * sdkType, thirdPosId and adData.
     */
    public void showCachedBidAd(ViewGroup container, String sessionId, String userAgent, SAAllianceAdData ad) {
        // cachedAdShown allows a cached bid ad to be shown once; any later call goes to
        // addToCache.
        if (!config.cachedAdShown) {
            Log.e("ADallianceLog", "直接展示快手 信息流 bidding缓存广告");
            config.cachedAdShown = true;
            // Passes the loaded ecpm back to the SDK as the bid price before render.
            if (ksFeedAd != null) {
                ksFeedAd.setBidEcpm(ecpm);
            }
            if (anythinkAd != null) {
                if (anythinkAd.getListener() != null) {
                    anythinkAd.getListener().onAdRender(feedView);
                }
            }
            AdReporter.getInstance().reportShow(1, slotId, sessionId, userAgent,
                    String.valueOf(startTime), String.valueOf(startTime),
                    "", ad, loadParams, 0, "", appId, requestId, source, sConfig, "3", ext);
            long currentShowTime = System.currentTimeMillis() / 1000;
            // Times are in whole seconds and sLastReportTime is static, shared with showCachedAd and
            // all instances. A second show event within the same second is not reported.
            if (sLastReportTime > 0 && currentShowTime - sLastReportTime < 1) { // 相差一秒，只上报一次
            } else {
                sLastReportTime = currentShowTime;
                AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sessionId, String.valueOf(System.currentTimeMillis()), userAgent, "", ad, loadParams, "", appId, requestId, source, sConfig, "3", ext);
            }
        } else {
            addToCache();
        }
    }

    /**
     * After the base call, detaches feedView from any earlier parent before adding it, since a
     * View can have only one parent and addView would throw otherwise. When nothing loaded,
     * feedView is null and only the reports are sent.
     */
    @Override
    public void showCachedAd(ViewGroup container) {
        super.showCachedAd(container);

        if (ksFeedAd != null) {
            ksFeedAd.setBidEcpm(ecpm);
        }
        if (feedView != null) {
            if (feedView.getParent() instanceof ViewGroup) {
                ((ViewGroup) feedView.getParent()).removeView(feedView);
            }
            container.addView(feedView);
        }

        AdReporter.getInstance().reportShow(1, slotId, sdkType, thirdPosId,
                String.valueOf(startTime), String.valueOf(startTime),
                "", adData, loadParams, 0, "", appId, requestId, source, sConfig, "3", ext);

        long currentShowTime = System.currentTimeMillis() / 1000;
        // sLastReportTime is shared with showCachedBidAd. If the last report was at second 100, a
        // show at 100 is skipped and one at 101 is sent; while the field is 0 the report is always
        // sent.
        if (sLastReportTime > 0 && currentShowTime - sLastReportTime < 1) { // 相差一秒，只上报一次
        } else {
            sLastReportTime = currentShowTime;
            AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId, requestId, source, sConfig, "3", ext);
        }
    }

    /**
     * Adapter over the owner's ads list: null entries become plain text rows, non-null entries
     * become ad rows, and owner supplies the ids for its reports.
     */
    public static class ExpressFeedAdapter extends BaseAdapter {

        public Context context;
        public List<KsFeedAd> ads;
        ExpressFeedAd3 owner;

        public static class NormalViewHolder {
            TextView textView;
        }

        public static class FeedAdHolder {

            FrameLayout container;

            FeedAdHolder(View view) {
                container = (FrameLayout) view.findViewById(R.id.feed_container);
            }
        }

        public ExpressFeedAdapter(Context context, List<KsFeedAd> ads, ExpressFeedAd3 owner) {
            this.context = context;
            this.ads = ads;
            this.owner = owner;
        }

        /**
         * ListView recycles each view type separately, and getItemViewType must return values from
         * 0 to this count minus one.
         */
        @Override
        public int getViewTypeCount() {
            return 2;//广告和普通消息
        }

        @Override
        public KsFeedAd getItem(int position) {
            return ads.get(position);
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // A null slot is type 0 (plain row), an ad is type 1.
            return (getItem(position) == null) ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KsFeedAd ad = getItem(position);
            int viewType = getItemViewType(position);
            //控制回收convertView
            if (viewType != 1) {
                convertView = getNormalView(convertView, parent, position);
            } else {
                convertView = getFeedAdView(convertView, parent, ad);
            }
            return convertView;
        }

        /**
         * Inflates or reuses the plain row and its holder; the row is returned without changing
         * its text.
         */
        @SuppressLint("DefaultLocale")
        public View getNormalView(View convertView, ViewGroup parent, int position) {
            NormalViewHolder holder;
            if (convertView == null) {
                holder = new NormalViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.native_item_normal, parent, false);
                holder.textView = (TextView) convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (NormalViewHolder) convertView.getTag();
            }
            return convertView;
        }


        /**
         * Reuses the holder, installs the reporting listener on every bind, and adds the SDK's
         * feed view only when it has no parent yet; otherwise the container keeps whatever it held
         * before.
         */
        public View getFeedAdView(View convertView, ViewGroup parent, final KsFeedAd feedAd) {
            FeedAdHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.feed_list_item_ad_container, parent, false);
                holder = new FeedAdHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (FeedAdHolder) convertView.getTag();
            }
            feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Log.e("ADallianceLog", "onAdClicked ");
                    // Event 8 with the owner's ids, and the fixed "10004" that the constructor
                    // also uses as requestId.
                    AdReporter.getInstance().reportEvent(8, 1, 0, owner.slotId, "10004", String.valueOf(System.currentTimeMillis()), owner.thirdPosId, "", owner.sAdData, owner.sDataInfo, "", owner.appId, owner.requestId, owner.source, owner.sConfig, "3", owner.ext);
                }

                @Override
                public void onAdShow() {
                    // Limited by its own static sLastShowTime, separate from the sLastReportTime
                    // used by the show methods. bidPrice is cleared after the price report, so a
                    // show in a later second sends an empty price unless a new load has set it.
                    long currentShowTime = System.currentTimeMillis() / 1000;
                    if (sLastShowTime > 0 && currentShowTime - sLastShowTime < 1) { // 相差一秒，只上报一次
                    } else {
                        sLastShowTime = currentShowTime;
                        AdReporter.getInstance().reportEvent(7, 1, 0, owner.slotId, "10004", String.valueOf(System.currentTimeMillis()), owner.thirdPosId, "", owner.sAdData, owner.sDataInfo, "", owner.appId, owner.requestId, owner.source, owner.sConfig, "3", "0");
                        Log.e("ADallianceLog", "快手广告 sdk_adid___ 上报 7 5 0");
                        AdReporter.getInstance().reportPriceEvent(7, 5, 0, AdGlobalState.currentSlotId, "10004", String.valueOf(System.currentTimeMillis()), owner.thirdPosId, "", owner.sAdData, owner.sDataInfo, AdGlobalState.currentAppId, AdGlobalState.currentAppId, owner.requestId, owner.source, AdGlobalState.bidPrice, owner.sConfig, "3");
                        AdGlobalState.bidPrice = "";
                    }
                    // Runs on every show callback, including ones whose reports were skipped by
                    // the one-second limit.
                    AdGlobalState.recordPlatformShow(AdGlobalState.currentAppId, "快手", AdGlobalState.currentSlotId, owner.sPosId);
                    if (owner.anythinkAd != null && owner.anythinkAd.getListener() != null) {
                        owner.anythinkAd.getListener().onAdShow();
                    }
                }

                @Override
                public void onDislikeClicked() {
                    // Removing the only ad empties the list, so getCount returns 0 and the row
                    // disappears.
                    ads.remove(feedAd);
                    notifyDataSetChanged();
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
            });

            View view = feedAd.getFeedView(context);
            if (view != null && view.getParent() == null) {
                holder.container.removeAllViews();
                holder.container.addView(view);
            }
            return convertView;
        }

    }

}
