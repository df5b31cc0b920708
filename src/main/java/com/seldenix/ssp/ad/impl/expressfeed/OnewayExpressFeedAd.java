/*
 * Builds a list view inside the host container, asks the third-party feed SDK for one batch of
 * ads, and shows the returned items through an inner adapter. The constructor stores the ids and
 * calls loadAd at its end, so building an instance starts the request. loadAd sends a request
 * report, replaces the item list and adapter, then registers a load callback. On success the
 * callback creates the listener registry, appends the ads through updateAdList and sends result,
 * show and load reports around an onAdShow notice. On error it refreshes the list without items
 * and reports the failure; clicks on rendered ad rows report and forward onAdClick through the
 * same registry.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mobi.oneway.export.Ad.OWFeedAd;
import mobi.oneway.export.AdListener.feed.OWFeedAdEventListener;
import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

/**
 * Loads one third-party feed batch into a list view added to the host container and reports
 * request, success, failure, show and click events. The ids and the item list belong to each
 * instance.
 */
public class OnewayExpressFeedAd extends BaseFeedAd {
    /**
     * Backing list shared by reference with the adapter; updateAdList appends into it, so the
     * adapter sees new items without being handed a new list.
     */
    private List<Object> feedItems;
    public OnewayFeedAdapter adapter;
    public ViewGroup container;
    OWLoadMoreListView listView = null;
    AdMacros macros;

    public String adId;
    /**
     * Static, so every instance shares one value; each constructor call sets it again before
     * loading.
     */
    public static String channelCode;
    public String appKey;
    public String placementId;
    public String mediaId;

    /**
     * Created only when a load succeeds and null until then, which is why the click handler checks
     * it before use.
     */
    OnewayFeedListenerRegistry listenerRegistry;

    /**
     * Static, so a load from any instance replaces the SDK object held here.
     */
    private static OWFeedAd feedAd;

    /**
     * Passes everything to the base class with the platform fixed, copies the ids into fields, and
     * calls loadAd last so those fields and thirdPosId are set before the request report reads
     * them.
     */
    public OnewayExpressFeedAd(final WeakReference<Activity> activity,
                               String posId,
                               String appId,
                               String posAdId,
                               String appUid,
                               ViewGroup container,
                               final AdMacros macros,
                               SAAllianceAdData adData,
                               final AdStatus status,
                               final AdEventListener eventListener,
                               final Listener listener,
                               String sspId,
                               final Double ratio,
                               AdGlobalState globalState) {
        super(activity, posId, appId, posAdId, appUid, container, AdPlatform.ONEWAY
                , macros, adData, status, eventListener, listener, sspId, ratio, globalState);
        this.macros = macros;
        // These fields are read later by this instance's load and click callbacks.
        adId = posId;
        appKey = appId;
        placementId = posAdId;
        mediaId = appUid;
        this.container = container;
        channelCode = "10010";
        thirdPosId = AdUtils.getThirdPosId();
        loadAd();
    }

    /**
     * Loads the image at url into view with Glide, using the view's own context.
     */
    public static void loadImage(ImageView view, String url) {
        com.bumptech.glide.Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * Inflates the list, adds it to the container, records startTime and sends the request report
     * before the SDK call; the callbacks below read the fields set by the constructor.
     */
    private void loadAd() {
        listView = (OWLoadMoreListView) LayoutInflater.from(activityRef.get()).inflate(R.layout.ow_load_more_listview, null, false);
        container.addView(listView);
        // Reference point for duration = end - startTime in both callbacks; a start at 1000 ms and
        // a callback at 1500 ms reports 500.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportResult(
                0,
                adId,
                sdkType,
                thirdPosId,
                String.valueOf(startTime),
                "",
                "",
                adData,
                loadParams,
                0, "", appKey,channelCode,
                placementId,
                macros,"3",mediaId
        );
        feedAd = new OWFeedAd(activityRef.get(), adId);

        // Each load replaces the list and adapter, so items from an earlier load are no
        // longer shown.
        feedItems = new ArrayList<>();
        adapter = new OnewayFeedAdapter(activityRef.get(), feedItems);

        if (listView == null) {
            if (tracker != null && !macros.loaded) {
                tracker.onCancel();
            }
            return;
        }
        // The adapter is attached before the load so that notifyDataSetChanged in updateAdList
        // reaches the visible list.
        listView.setAdapter(adapter);

        feedAd.load(new OWFeedAdListener() {
            @Override
            public void onAdLoad(List<IFeedAd> list) {
                // Created before onAllAdLoad is called with it, so the onAdShow notice below and
                // the click handler read this same registry.
                listenerRegistry = new OnewayFeedListenerRegistry();
                onAllAdLoad(listenerRegistry);
                AdReporter.getInstance().reportLoad(
                        7, 0, 0,
                        adId,
                        sdkType,
                        String.valueOf(System.currentTimeMillis()),
                        thirdPosId,
                        "", adData, loadParams,
                        "", appKey,
                        channelCode,
                        placementId,
                        macros,"3",mediaId
                );
                // Appends the returned ads and refreshes the list before the success, show and
                // second load reports are sent.
                updateAdList(true, list);
                //上报成功
                long end = System.currentTimeMillis();
                long duration = end - startTime;
                AdReporter.getInstance().reportResult(
                        1,
                        adId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(end),
                        String.valueOf(duration),
                        "", adData,
                        loadParams,
                        0, "", appKey,channelCode,placementId,
                        macros,"3",mediaId
                );
                //上报曝光
                AdReporter.getInstance().reportShow(
                        1,
                        adId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(startTime),
                        String.valueOf(startTime),
                        "", adData,
                        loadParams,
                        0, "", appKey,channelCode,placementId,
                        macros,"3",mediaId
                );
                reportPaMonitor(AdPlatform.ONEWAY, adId);
                // onAdShow fires once per successful load here, not once per row; the SDK's own
                // exposure callback in bindAdView has an empty body.
                if (listenerRegistry.getListener() != null) {
                    listenerRegistry.getListener().onAdShow();
                }
                // Records this request id with the platform name and ids in the shared global
                // state.
                AdGlobalState.record(loadParams.requestId, "Oneway", adId, placementId);
                AdReporter.getInstance().reportLoad(
                        7, 1, 0,
                        adId,
                        sdkType,
                        String.valueOf(System.currentTimeMillis()),
                        thirdPosId,
                        "", adData, loadParams,
                        "", appKey,channelCode,placementId,
                        macros,"3",mediaId
                );
            }

            @Override
            public void onError(OnewaySdkError error, String msg) {
                Log.e( "ADallianceLog"," feed onError "+error + " :" + msg);
                // Passing false appends nothing but still resets the list's loading state and
                // refreshes it.
                updateAdList(false, null);
                // The cancel goes to tracker only when one exists and macros.loaded is false.
                if (tracker != null && !macros.loaded) {
                    tracker.onCancel();
                }

                long end = System.currentTimeMillis();
                long duration = end - startTime;
                // Same result report as on success but carrying the SDK message and 2 in place of
                // 0, so the duration covers the failed attempt.
                AdReporter.getInstance().reportResult(
                        1,
                        adId,
                        sdkType,
                        thirdPosId,
                        String.valueOf(end),
                        String.valueOf(duration),
                        String.valueOf(msg), adData,
                        loadParams,
                        2, "", appKey,channelCode,placementId,
                        macros,"3",mediaId
                );
            }

        });
    }

    /**
     * Resets the list's loading indicator in both cases; on success appends newAd to the list the
     * adapter reads, so items add up until loadAd replaces the list. A null newAd is only passed
     * together with isSuccess false.
     */
    public void updateAdList(boolean isSuccess, List<IFeedAd> newAd) {
        listView.resetLoading();
        if (isSuccess) {
            feedItems.addAll(newAd);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Renders rows in two view types, chosen per item by whether it is an IFeedAd, so ListView
     * only recycles a row into a row of the same layout.
     */
    public class OnewayFeedAdapter extends BaseAdapter {
        private final int viewTypeNormal = 0;
        private final int viewTypeAd = 1;
        private Context context;
        private List<Object> items;

        public OnewayFeedAdapter(Context context, List<Object> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows instead of failing.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids follow positions rather than items.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must equal the number of distinct values getItemViewType returns, here 0 and 1, for
            // ListView recycling to pick matching views.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            Object o = getItem(position);
            return (o instanceof IFeedAd) ? viewTypeAd : viewTypeNormal;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            if (viewType == viewTypeNormal) {
                return bindNormalView(position, convertView, parent);
            } else if (viewType == viewTypeAd) {
                return bindAdView(position, convertView, parent);
            }
            return null;
        }

        private View bindNormalView(int position, View convertView, ViewGroup parent) {
            // A holder is created only when a row is first inflated; recycled views of the same
            // type already carry one in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_feed_normal, parent, false);
                convertView.setTag(new NormalItemHolder(convertView));
            }

            NormalItemHolder holder = (NormalItemHolder) convertView.getTag();
            String data = (String) items.get(position);
            holder.textView.setText("item " + data);

            return convertView;
        }

        private View bindAdView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_feed_ad, parent, false);
                convertView.setTag(new AdItemHolder(convertView));
            }

            final IFeedAd feedAd = (IFeedAd) items.get(position);
            AdItemHolder holder = (AdItemHolder) convertView.getTag();
            holder.titleView.setText(feedAd.getTitle());
            loadImage(holder.iconView, feedAd.getIconImage());
            loadImage(holder.backgroundView, (String) feedAd.getImages().get(0));
            // The SDK event handler is bound again each time a row is shown, so a recycled row
            // handles events for the ad now in it.
            feedAd.handleAdEvent((ViewGroup) convertView, new OWFeedAdEventListener() {
                @Override
                public void onExposured(IFeedAd feedAd) {

                }

                @Override
                public void onClicked(IFeedAd feedAd) {
                    // Each click reports to the monitor, notifies the registered listener if there
                    // is one, then sends a load report with first argument 8.
                    reportCaMonitor(AdPlatform.ONEWAY, adId);
                    if (listenerRegistry != null) {
                        if (listenerRegistry.getListener() != null) {
                            listenerRegistry.getListener().onAdClick();
                        }
                    }
                    AdReporter.getInstance().reportLoad(
                            8, 1, 0,
                            adId,
                            sdkType,
                            String.valueOf(System.currentTimeMillis()),
                            thirdPosId,
                            "", adData, loadParams,
                            "", appKey, channelCode,
                            placementId,
                            macros,"3",mediaId
                    );
                }
            });

            return convertView;
        }

        /**
         * Holders cache the view lookups so findViewById runs once per inflated row, not once per
         * bind.
         */
        class NormalItemHolder {
            View itemView;
            TextView textView;

            public NormalItemHolder(View itemView) {
                this.itemView = itemView;
                textView = itemView.findViewById(R.id.item_tv);
            }
        }

        class AdItemHolder {
            View itemView;
            ImageView backgroundView;
            ImageView iconView;
            TextView titleView;

            public AdItemHolder(View itemView) {
                this.itemView = itemView;
                titleView = itemView.findViewById(R.id.item_tv_title);
                backgroundView = itemView.findViewById(R.id.item_img_bg);
                iconView = itemView.findViewById(R.id.item_img_icon);
            }
        }
    }
}
