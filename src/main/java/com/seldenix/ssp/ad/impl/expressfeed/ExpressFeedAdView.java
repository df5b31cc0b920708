/*
 * Requests one native ad from the Kuaishou SDK for a placement, shows it through a list view whose
 * adapter picks a layout by the ad's material type, and sends request, result, exposure and click
 * reports through AdReporter. The constructor stores the slot data and calls loadAd at once.
 * loadAd inflates the list, binds the adapter over adList and asks the load manager for one ad. On
 * success the callback creates the wrapper, fills adList's single slot, and then either passes the
 * list to the wrapper's listener or calls addToCache, depending on config.initialized and
 * config.feedShown. The adapter writes currentAd into this object, and onAdShow reads it to count
 * showCount, which gates the exposure and click reports.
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

/**
 * Loads a single Kuaishou native ad into a LoadMoreListView and shows it either by binding the
 * list to the ATNative wrapper or by adding the list directly to a container in showCachedAd.
 */
public class ExpressFeedAdView extends BaseFeedAd {

    /**
     * The same list object is handed to NativeAdAdapter, so changing it and then calling
     * notifyDataSetChanged is how the list view learns of a loaded ad.
     */
    public List<KsNativeAd> adList;
    public NativeAdAdapter adapter;
    public LoadMoreListView listView = null;
    public String placementId = "";
    /**
     * Stays null until onNativeAdLoad creates it, so attachListView and the adapter's onAdShow
     * depend on a successful load having run first.
     */
    ATNativeAdWrapper adContainer;
    ATNative[] atNatives = new ATNative[1];
    public String reportScene = "";
    public String adTag = "";
    /**
     * Reset to 0 on each successful load. onAdShow raises it only for the ad held in currentAd,
     * and both the exposure and click reports fire only while it is at most 1.
     */
    public int showCount = 0;

    public AdMacros slotConfig;

    public AdStatus adInfo;

    public SAAllianceAdData adData;

    public String sourceId;

    public String slotId;

    public String pageId;

    public String sessionId;

    /**
     * Static, so one value is shared by every instance; in this class it is only read, in the
     * onAdShow log line.
     */
    public static long bidExposeSeconds;

    /**
     * The adapter's show and click reports pass currentAdInfo and currentAdData, while
     * attachListView and showCachedAd pass adInfo and adData; the constructor sets both pairs to
     * the same objects.
     */
    public AdStatus currentAdInfo;

    public SAAllianceAdData currentAdData;

    public KsNativeAd currentAd;



    public ExpressFeedAdView(WeakReference<Activity> activity, String tag, String scene, String slotId, String adTag, AdMacros adMacros, SAAllianceAdData adData, AdStatus ad, AdEventListener adListener, Listener listener, String adid,Double encryEcpm, AdGlobalState globalState) {
        super(activity, tag, scene, slotId, adTag, null, AdPlatform.KUAISHOU, adMacros, adData, ad, adListener, listener, adid, encryEcpm, globalState);
        // A new session id is made per instance and kept in its own field, so each instance's
        // reports carry its own id.
        sessionId = AdUtils.generateSessionId();
        this.placementId = tag;
        this.reportScene = scene;
        // These fields are per instance, so each view's callbacks and reports read its own slot,
        // config and ad data.
        this.slotId = slotId;
        this.pageId = slotId;
        this.adTag = adTag;
        // Kept as text because every report call takes it as a string.
        sourceId = String.valueOf(10004);
        this.slotConfig = adMacros;
        this.adInfo = ad;
        this.currentAdData = adData;
        this.currentAdInfo = ad;
        this.adData = adData;
        // Called last because the request and its callbacks read every field set above; the load
        // therefore starts as soon as the object is built.
        loadAd(adMacros);
    }

    /**
     * Caches the lookups that bindAdView uses for every ad layout, so each layout passed to
     * bindAdView must contain all these ids or the setText and listener calls there fail on null.
     */
    private static class NativeAdHolder {
        ViewGroup adContainerView;
        TextView adDescView;
        ImageView appIconView;
        TextView appTitleView;
        TextView appDescView;
        TextView downloadBtnView;
        ImageView dislikeView;
        ImageView logoIconView;
        TextView logoTextView;

        NativeAdHolder(View view) {
            adDescView = view.findViewById(R.id.ad_desc);
            appIconView = view.findViewById(R.id.app_icon);
            appTitleView = view.findViewById(R.id.app_title);
            appDescView = view.findViewById(R.id.app_desc);
            downloadBtnView = view.findViewById(R.id.app_download_btn);
            dislikeView = view.findViewById(R.id.ad_dislike);
            logoIconView = view.findViewById(R.id.ksad_logo_icon);
            logoTextView = view.findViewById(R.id.ksad_logo_text);
            adContainerView = view.findViewById(R.id.ad_container);
        }

    }

    private static class VideoItemHolder extends NativeAdHolder {
        FrameLayout videoContainer;

        VideoItemHolder(View view) {
            super(view);
            videoContainer = view.findViewById(R.id.video_container);
        }
    }

    private static class SingleImageHolder extends NativeAdHolder {
        ImageView imageView;

        SingleImageHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ad_image);
        }
    }

    /**
     * getGroupImageView fills the left, middle and right slots from image list indexes 0, 1 and 2.
     */
    private static class GroupImageHolder extends NativeAdHolder {
        ImageView leftImageView;
        ImageView midImageView;
        ImageView rightImageView;

        GroupImageHolder(View view) {
            super(view);
            leftImageView = view.findViewById(R.id.ad_image_left);
            midImageView = view.findViewById(R.id.ad_image_mid);
            rightImageView = view.findViewById(R.id.ad_image_right);
        }
    }

    /**
     * Marks the ad as displayed before binding, so later loads take the addToCache branch
     * instead of attaching again. adContainer must already hold an ad view; it is only set in
     * onNativeAdLoad.
     */
    public void attachListView(){
        config.feedShown = true;
        // The whole inflated list view, not a single item view, is handed to the wrapper's render
        // listener.
        adContainer.getListener().onAdRender(listView);
        // Uses the same event code as onAdShow's exposure report, but with 0 as the second
        // argument.
        AdReporter.getInstance().reportEvent(7,0,0,placementId,"10004",String.valueOf(System.currentTimeMillis()),sessionId,"",adData,adInfo,"",reportScene,sourceId,slotId, slotConfig,"3",adTag);
    }

    /**
     * Every early return below does the same thing. It cancels if the macros are not yet loaded.
     * When the SDK is initialized, it also counts a failure and cancels again once feedFailCount
     * reaches feedLoaderCount.
     */
    private void loadAd(AdMacros adMacros){
        // Inflated with no parent, so the list gets its layout parameters only when the render
        // listener or showCachedAd adds it. The layout's root must be a LoadMoreListView or the
        // cast throws.
        listView = (LoadMoreListView) LayoutInflater.from(activityRef.get()).inflate(R.layout.ks_load_more_listview, null, false);
        if(listView == null){
            if(tracker != null && !adMacros.loaded){
                tracker.onCancel();
            }

            if(config.initialized){
                config.feedFailCount+=1;
                if(config.feedFailCount >= config.feedLoaderCount && tracker != null){
                    tracker.onCancel();
                }
            }
            return;
        }

        String chuanShanJiaLoadThumbAll = adMacros.getCustomData();
        if(adList != null && !chuanShanJiaLoadThumbAll.equals(AdGlobalState.EMPTY_TAG)){

        }
        // placementId must be a decimal long; any other text throws NumberFormatException, which
        // nothing here catches, so it leaves the constructor.
        long kuaishouPlcaeIdLong = Long.parseLong(placementId);
        // startTime is the start point for the duration in both result reports. For example, a
        // start at 1000 ms and a callback at 1350 ms report "350".
        startTime = System.currentTimeMillis();
        // Reports the request with status 0 before it is sent; both callbacks send a second
        // request report with status 1.
        AdReporter.getInstance().reportRequest(0,placementId, sdkType, sessionId,String.valueOf(startTime),"","",adData, adInfo, 0, "", reportScene,sourceId,slotId, adMacros,"3", adTag);
        // A new list and adapter are made on each call, and the adapter keeps a reference to this
        // exact list.
        adList = new ArrayList<>();
        adapter = new NativeAdAdapter(activityRef.get(), adList,ExpressFeedAdView.this);
        if(listView == null){
            if(tracker != null && !adMacros.loaded){
                tracker.onCancel();
            }

            if(config.initialized){
                config.feedFailCount+=1;
                if(config.feedFailCount >= config.feedLoaderCount && tracker != null){
                    tracker.onCancel();
                }
            }
            return;
        }
        listView.setAdapter(adapter);

        // Without a load manager no request can be sent, so this ends as a failure with the same
        // cancel steps as the other early returns.
        if(KsAdSDK.getLoadManager() == null) {
            if(tracker != null && !adMacros.loaded){
                tracker.onCancel();
            }

            if(config.initialized){
                config.feedFailCount+=1;
                if(config.feedFailCount >= config.feedLoaderCount && tracker != null){
                    tracker.onCancel();
                }
            }
            return;
        }
        // Asks for one ad, which matches the single slot that onNativeAdLoad fills in adList.
        KsScene scene = new KsScene.Builder(kuaishouPlcaeIdLong).adNum(1).build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override

            public void onError(int code, String msg) {
                if(tracker != null && !adMacros.loaded){
                    tracker.onCancel();
                }

                if(config.initialized){
                    config.feedFailCount+=1;
                    if(config.feedFailCount >= config.feedLoaderCount && tracker != null){
                        tracker.onCancel();
                    }
                }
                Log.e("ADallianceLog", "快手广告 " + msg + code);
                long requestTimeEnd = System.currentTimeMillis();
                long exposeDuration = requestTimeEnd - startTime;
                // The flag after adInfo is 1 here and 0 on success, and the SDK error code is sent
                // as text where the success report leaves an empty string.
                AdReporter.getInstance().reportRequest(1,placementId, sdkType, sessionId,String.valueOf(requestTimeEnd),String.valueOf(exposeDuration),String.valueOf(code), adData, adInfo, 1, "", reportScene,sourceId,slotId, adMacros,"3", adTag);
                if (listView != null) {
                    listView.resetLoading();
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAdList) {
                // Resetting the counter lets the first exposure of a newly loaded ad be reported
                // again.
                showCount = 0;
                long requestTimeEnd = System.currentTimeMillis();
                long exposeDuration = requestTimeEnd - startTime;
                // A fresh wrapper is made on every success and passed to onAllAdLoad before the ad
                // list is checked, so even an empty result reaches that call.
                adContainer = new ATNativeAdWrapper();
                onAllAdLoad(adContainer);
                reportPaMonitor(AdPlatform.KUAISHOU, placementId);
                // This is static state, so the value is seen by every instance.
                AdGlobalState.adLoadStatus = 3;
                AdReporter.getInstance().reportRequest(1,placementId, sdkType, sessionId,String.valueOf(requestTimeEnd),String.valueOf(exposeDuration),"", adData, adInfo, 0, "", reportScene,sourceId,slotId, adMacros,"3", adTag);
                AdReporter.getInstance().reportResult(1,placementId, sdkType, sessionId,String.valueOf(startTime),String.valueOf(startTime),"", adData, adInfo, 0, "", reportScene,sourceId,slotId, adMacros,"3", adTag);

                if (listView != null) {
                    listView.finishLoading();
                }
                // A null or empty result still gets its reports and finishLoading, but adList
                // stays empty and nothing is attached or cached; no failure is counted.
                if (ksNativeAdList == null || ksNativeAdList.isEmpty()) {
                    return;
                }
                // Adds one null placeholder so that set(0) below has a slot to replace. If every
                // returned item is null, the slot stays null and the adapter shows the plain
                // layout, view type 0.
                for (int i = 0; i < 1; i++) {
                    adList.add(null);
                }

                // Only the first non-null ad is used, because the loop breaks after it.
                for (KsNativeAd item : ksNativeAdList) {
                    if (item == null) {
                        continue;
                    }
                    adList.set(0, item);

                    // With no listener the ad still sits in adList, but nothing is attached or
                    // cached. For example, with initialized false the list is attached; with
                    // initialized true and feedShown false it is also attached; with both true,
                    // addToCache runs instead.
                    if (adContainer != null && adContainer.getListener() != null) {
                        if (!config.initialized) {
                            attachListView();
                        } else if (!config.feedShown) {
                            attachListView();
                        }else{
                            addToCache();
                        }
                    }
                    break;
                }
                // Runs after the slot is filled, which triggers getView and so the binding and
                // interaction registration of the ad.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static class NativeAdAdapter extends BaseAdapter {
        /**
         * Maps each holder to the download listener bound most recently for it. isStale compares
         * against this entry, so a listener left from an earlier bind of a reused holder stops
         * changing the button. Weak keys drop entries once a holder is no longer referenced.
         */
        private Map<NativeAdHolder, KsAppDownloadListener> downloadListeners = new WeakHashMap<>();
        public Context context;
        public List<KsNativeAd> ads;
        /**
         * The adapter writes currentAd here and reads showCount and the report fields from this
         * object in its callbacks.
         */
        ExpressFeedAdView outer;

        public NativeAdAdapter(Context context, List<KsNativeAd> ads, ExpressFeedAdView outer) {
            this.context = context;
            this.ads = ads;
            this.outer = outer;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public KsNativeAd getItem(int position) {
            return ads.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // ListView needs every value from getItemViewType to lie between 0 and this count
            // minus one; types 0 to 3 are used.
            return 4;
        }

        public static class NormalItemHolder {
            TextView titleView;
        }

        @Override
        public int getItemViewType(int position) {

            KsNativeAd ad = getItem(position);

            if (ad == null) {
                return 0;
            }
            // Material type 1 maps to the video layout, 2 to the single image layout and 3 to the
            // group image layout; any other value, or a null ad, gets the plain layout.
            switch (ad.getMaterialType()) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                default:
                    return 0;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KsNativeAd ad = getItem(position);
            // Records the ad being bound. onAdShow only counts exposures for the ad that matches
            // this field of the adapter's view.
            outer.currentAd = ad;

            switch (getItemViewType(position)) {
                case 1:
                    return getVideoItemView(convertView, parent, ad);
                case 2:
                    return getSingleImageView(convertView, parent, ad);
                case 3:
                    return getGroupImageView(convertView, parent, ad);
                default:
                    return getNormalItemView(convertView, parent, position);
            }
        }


        @SuppressLint("DefaultLocale")
        public View getNormalItemView(View convertView, ViewGroup parent, int position) {

            NormalItemHolder holder;
            if (convertView == null) {
                holder = new NormalItemHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.native_item_normal, parent, false);
                holder.titleView = convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (NormalItemHolder) convertView.getTag();
            }
            return convertView;
        }

        private View getVideoItemView(View convertView, ViewGroup parent, KsNativeAd ad) {
            VideoItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.native_item_video, parent, false);
                holder = new VideoItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                // The tag cast holds because ListView only hands back a recycled view of the same
                // view type.
                holder = (VideoItemHolder) convertView.getTag();
            }
            bindAdView((ViewGroup) convertView, holder, ad);
            ad.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                @Override
                public void onVideoPlayStart() {
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                }

                @Override
                public void onVideoPlayResume() {
                }

                @Override
                public void onVideoPlayComplete() {

                }

                @Override
                public void onVideoPlayPause() {

                }

                @Override
                public void onVideoPlayReady() {

                }
            });

            // The video view is added only when it has no parent, and the container is cleared
            // first so it keeps exactly one child; a view that already has a parent leaves the
            // container as it was.
            KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder().build();
            View videoView = ad.getVideoView(context, config);
            if (videoView != null && videoView.getParent() == null) {
                holder.videoContainer.removeAllViews();
                holder.videoContainer.addView(videoView);
            }
            return convertView;
        }

        private View getSingleImageView(View convertView, ViewGroup parent, KsNativeAd ad) {

            SingleImageHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.native_item_single_image, parent, false);
                holder = new SingleImageHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SingleImageHolder) convertView.getTag();
            }
            bindAdView((ViewGroup) convertView, holder, ad);
            // Only the first image is loaded. Any exception is swallowed, so a failed image load
            // leaves the text binding done above in place.
            try {
                if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                    KsImage image = ad.getImageList().get(0);
                    if (image != null && image.isValid()) {
                        if (SdkManager.getInstance().getAppContext() != null) {
                            // Glide is given the application context rather than the adapter's
                            // Activity, and the load is skipped when that context is missing.
                            Glide.with(SdkManager.getInstance().getAppContext()).load(image.getImageUrl()).into(holder.imageView);
                        }
                    }
                }
            } catch (Exception exception) {

            }
            return convertView;
        }

        private View getGroupImageView(View convertView, ViewGroup parent, KsNativeAd ad) {

            GroupImageHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.native_item_group_image, parent, false);
                holder = new GroupImageHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GroupImageHolder) convertView.getTag();
            }
            bindAdView((ViewGroup) convertView, holder, ad);

            try {
                List<KsImage> imageList = ad.getImageList();
                if (imageList == null || imageList.isEmpty()) {
                    return convertView;
                }
                // Images after index 2 are ignored, and a null or invalid image leaves its slot
                // untouched.
                for (int i = 0; i < imageList.size(); i++) {
                    KsImage image = ad.getImageList().get(i);
                    if (image != null && image.isValid()) {
                        if (SdkManager.getInstance().getAppContext() == null) {
                            continue;
                        }

                        if (i == 0) {
                            Glide.with(SdkManager.getInstance().getAppContext()).load(image.getImageUrl()).into(holder.leftImageView);
                        } else if (i == 1) {
                            Glide.with(SdkManager.getInstance().getAppContext()).load(image.getImageUrl()).into(holder.midImageView);
                        } else if (i == 2) {
                            Glide.with(SdkManager.getInstance().getAppContext()).load(image.getImageUrl()).into(holder.rightImageView);
                        }
                    }
                }
            } catch (Exception exception) {
            }

            return convertView;
        }

        private void bindAdView(ViewGroup parent, NativeAdHolder holder, KsNativeAd ad) {
            // Each view registered for interaction is paired with the integer the SDK receives;
            // the single image view is added only for that layout. The adapter's context must be
            // an Activity, as loadAd passes, or the cast in the call below throws.
            Map<View, Integer> interactableViews = new HashMap<>();
            interactableViews.put(holder.adContainerView, 1);
            interactableViews.put(holder.downloadBtnView, 1);
            interactableViews.put(holder.appIconView, 2);
            interactableViews.put(holder.appTitleView, 2);
            interactableViews.put(holder.adDescView, 2);
            interactableViews.put(holder.appDescView, 2);
            if (holder instanceof SingleImageHolder) {
                ImageView imageView = ((SingleImageHolder) holder).imageView;
                interactableViews.put(imageView, 1);
            }

            ad.registerViewForInteraction((Activity) context, parent, interactableViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdShow(KsNativeAd ad) {
                    // Compares by identity with the ad last bound in getView. For example, the
                    // first callback for that ad raises the count to 1 and reports; a second
                    // raises it to 2 and sends no report.
                    if(outer.currentAd == ad){
                        outer.showCount++;
                    }
                    if (outer.showCount <= 1) {
                        long sdk_adid___ = System.currentTimeMillis() / 1000;
                        Log.e("ADallianceLog", "快手广告 " + "sdk_adid___  " + "ksBiddingReportExposeSecond   "+  bidExposeSeconds + " totalSeconds " + sdk_adid___);
                        AdReporter.getInstance().reportEvent(7,1,0,outer.placementId,"10004",String.valueOf(System.currentTimeMillis()),outer.sessionId,"",outer.currentAdData,outer.currentAdInfo,"",outer.reportScene,outer.sourceId,outer.slotId, outer.slotConfig,"3",outer.adTag);
                    }

                    // The slot show is recorded and the wrapper's listener is told on every
                    // callback, whatever the count.
                    AdGlobalState.recordSlotShow(outer.reportScene,"快手",outer.placementId,outer.pageId);
                    if(outer.adContainer != null && outer.adContainer.getListener() != null){
                        outer.adContainer.getListener().onAdShow();
                    }
                }

                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    Log.e("ADallianceLog", "onAdClicked ");
                    // Reads the counter without changing it, so a click before any exposure, when
                    // the count is 0, is still reported, but clicks after a second exposure are
                    // not.
                    if (outer.showCount <= 1) {
                        AdReporter.getInstance().reportEvent(8,1,0,outer.placementId,"10004",String.valueOf(System.currentTimeMillis()),outer.sessionId,"",outer.currentAdData,outer.currentAdInfo,"",outer.reportScene,outer.sourceId,outer.slotId, outer.slotConfig,"3",outer.adTag);
                    }

                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }
            });

            final String TAG = "AppInfo";
            // Logs the app metadata at debug level on every bind.
            Log.d(TAG, "应用名字 = " + ad.getAppName());
            Log.d(TAG, "应用包名 = " + ad.getAppPackageName());
            Log.d(TAG, "应用版本 = " + ad.getAppVersion());
            Log.d(TAG, "开发者 = " + ad.getCorporationName());
            Log.d(TAG, "包大小 = " + ad.getAppPackageSize());
            Log.d(TAG, "隐私条款链接 = " + ad.getAppPrivacyUrl());
            Log.d(TAG, "权限信息 = " + ad.getPermissionInfo());
            Log.d(TAG, "权限信息链接 = " + ad.getPermissionInfoUrl());
            Log.d(TAG, "应用评分 = " + ad.getAppScore());
            Log.d(TAG, "app下载次数文案 = " + ad.getAppDownloadCountDes());
            holder.adDescView.setText(ad.getAdDescription());
            String iconUrl = ad.getAppIconUrl();
            try {
                // The icon is hidden when the URL is empty or no app context exists; the other
                // branch sets it visible again, because a reused holder may have hidden it.
                if (TextUtils.isEmpty(iconUrl) || SdkManager.getInstance().getAppContext() == null) {
                    holder.appIconView.setVisibility(View.GONE);
                } else {
                    Glide.with(SdkManager.getInstance().getAppContext()).load(iconUrl).into(holder.appIconView);
                    holder.appIconView.setVisibility(View.VISIBLE);
                }
            } catch (Exception exception) {
                //do nothing
            }

            holder.downloadBtnView.setText(ad.getActionDescription());
            // Only interaction type 1 shows the app name and gets a download listener; every other
            // type shows the product name.
            if (ad.getInteractionType() == 1) {
                holder.appTitleView.setText(ad.getAppName());
                bindDownloadListener(holder, ad);
            } else {
                holder.appTitleView.setText(ad.getProductName());
            }
            holder.appDescView.setText(ad.getAdDescription());
            holder.dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            String sourceStr = ad.getAdSource();
            // With no source text, both the logo text and the logo icon are hidden and the text is
            // cleared.
            if (TextUtils.isEmpty(sourceStr)) {
                holder.logoTextView.setVisibility(View.GONE);
                holder.logoTextView.setText("");
                holder.logoIconView.setVisibility(View.GONE);
            } else {
                try {
                    if (SdkManager.getInstance().getAppContext() != null) {
                        Glide.with(SdkManager.getInstance().getAppContext()).load(ad.getAdSourceLogoUrl(1)).into(holder.logoIconView);
                        // An ARGB constant: fully opaque grey.
                        holder.logoTextView.setTextColor(0xff9c9c9c);
                        holder.logoTextView.setText(sourceStr);
                    }
                } catch (Exception exception) {

                }
            }
        }

        private void bindDownloadListener(NativeAdHolder holder, KsNativeAd ad) {
            // A new listener is made on each bind and closes over this holder and ad, so it
            // updates only the button of the holder it was bound to.
            KsApkDownloadListener downloadListener = new KsApkDownloadListener() {
                private boolean isStale() {
                    return downloadListeners.get(holder) != this;
                }

                @Override
                public void onIdle() {
                    if (isStale()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(ad.getActionDescription())) {
                        holder.downloadBtnView.setText(ad.getActionDescription());
                    } else {
                        holder.downloadBtnView.setText("立即下载");
                    }
                }

                @Override
                public void onDownloadFailed() {
                    if (isStale()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(ad.getActionDescription())) {
                        holder.downloadBtnView.setText(ad.getActionDescription());
                    } else {
                        holder.downloadBtnView.setText("立即下载");
                    }
                }

                @Override
                public void onProgressUpdate(int progress) {
                    if (isStale()) {
                        return;
                    }
                    // Shows the raw progress over 100; for example, progress 42 shows "42/100".
                    holder.downloadBtnView.setText(String.format("%s/100", progress));
                }

                @Override
                public void onDownloadFinished() {
                    if (isStale()) {
                        return;
                    }
                    holder.downloadBtnView.setText("立即安装");
                }

                @Override
                public void onInstalled() {
                    if (isStale()) {
                        return;
                    }
                    holder.downloadBtnView.setText("立即打开");
                }

                @Override
                public void onDownloadStarted() {
                    holder.downloadBtnView.setText("开始下载");
                }

                @Override
                public void onPaused(int progress) {
                    if (isStale()) {
                        return;
                    }
                    holder.downloadBtnView.setText("恢复下载");
                }
            };
            // The listener is stored before it is handed to the ad, so its first callback already
            // finds itself as the current entry and does not treat itself as stale.
            downloadListeners.put(holder, downloadListener);
            ad.setDownloadListener(downloadListener);
        }
    }


    @Override
    public void showCachedAd(ViewGroup viewGroup) {
        // Calls the parent first, then marks the ad as shown, so a later success in loadAd takes
        // the addToCache branch. listView must be non-null and not yet in a parent, or addView
        // throws.
        super.showCachedAd(viewGroup);
        config.feedShown = true;
        viewGroup.addView(listView);
        AdReporter.getInstance().reportEvent(7,0,0,placementId,"10004",String.valueOf(System.currentTimeMillis()),sessionId,"",adData,adInfo,"",reportScene,sourceId,slotId, slotConfig,"3",adTag);
    }
}
