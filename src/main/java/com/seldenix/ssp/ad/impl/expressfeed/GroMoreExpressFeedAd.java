/*
 * Loads one native feed ad per instance, starting from the constructor, and turns it into an
 * Android view that is either handed to the feed controller's listener or cached for later
 * display. The first ad returned by the loader is routed in showAd either to the express path or
 * to one of several self-rendered layouts chosen by image mode. The express path calls render()
 * and then fills its container asynchronously in onRenderSuccess, while the self-rendered layouts
 * bind text, images and click targets through registerAdViews. loadedAd, feedController and
 * expressView carry the ad from load to display, and loadedAd is cleared once the view is handed
 * off. The static lastExpressReportTime and the shared config fields feedShown and feedFailCount
 * are shared across instances. Calls run constructor, loadAd, onAdLoaded, showAd, and then either
 * onRenderDone or addToCache followed later by showCachedAd.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.seldenix.ssp.ad.loader.GroMoreFeedLoader;
import com.seldenix.ssp.ad.utils.AdLog;
import com.seldenix.ssp.ad.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 穿山甲模板信息流广告
 */
public class GroMoreExpressFeedAd extends BaseFeedAd {
    /**
     * All callbacks here are empty. registerAdViews installs this listener on self-rendered ads,
     * replacing any listener set earlier, so show and click events from those layouts are neither
     * reported nor forwarded to the feed controller by this class.
     */
    GMNativeAdListener defaultAdListener = new GMNativeAdListener() {
        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClick() {

        }

    };
    /**
     * Holds a time in seconds, not milliseconds (see onRenderSuccess). Because it is static, the
     * four-second spacing between render reports applies across every instance, not per ad.
     */
    public static long lastExpressReportTime = 0L;
    public GroMoreFeedLoader feedLoader;
    /**
     * Holds the first ad of the latest successful load. It is set to null after hand-off in
     * onRenderDone or showCachedAd, after which showAd returns immediately until another load
     * succeeds.
     */
    public GMNativeAd loadedAd;
    /**
     * The view produced by the last showAd, including null when the image mode matched no layout.
     * It is later added to a container by showCachedAd and passed to onAdRender, and the
     * visibility check in onAdShow reads it.
     */
    View expressView;
    /**
     * Starts true and is set to false by the first showAd call.
     */
    private boolean isIdle = true;
    /**
     * Lets onAdLoaded call showAd only while it is true, and showAd clears it, so within one
     * instance only the first successful load renders automatically.
     */
    private boolean autoRender = true;
    /**
     * Stays null until a non-empty load, and each such load replaces it. Every callback therefore
     * checks both it and its listener before forwarding show, click, close, error or render
     * events.
     */
    private ExpressFeedAdHolder feedController = null;
    /**
     * Keeps the constructor's params. Every report call passes them, and onRenderSuccess reads
     * their loaded flag to decide whether to notify the tracker.
     */
    AdMacros adParams8;

    /**
     * Construction starts a network load immediately through loadAd, so creating an instance is
     * enough to request an ad. The slot, app and ext values set here are passed to every report
     * this class makes.
     */
    public GroMoreExpressFeedAd(WeakReference<Activity> context, String adId, String appId, String adType, String activityName, AdMacros adParams, SAAllianceAdData adData, AdStatus loadParams, AdEventListener listener, Listener tracker, String source, Double sourceNumber, AdGlobalState config) {
        super(context, adId, appId, adType, activityName, null, AdPlatform.GROMORE, adParams, adData, loadParams, listener, tracker, source, sourceNumber, config);
        adParams8 = adParams;
        slotId = adId;
        this.appId = appId;
        this.ext = activityName;
        this.requestId = "10005";
        // A new id is drawn for each instance and passed as the third-party position id in every
        // load, fill, show, click and close report below.
        thirdPosId = AdUtils.nextId();
        loadAd(adParams8);
    }

    /**
     * Empty hook. Both dislike paths call it before notifying the listener's onAdClose.
     */
    private void onDislike() {
    }


    /**
     * Inflates a frame container, attaches the dislike, express and video listeners, and then
     * calls render(). The ad's own view is placed into the container later, in onRenderSuccess. If
     * anything throws, the stack trace is printed and the view is returned as far as it was built,
     * which may be null.
     */
    private View createExpressView(ViewGroup viewGroup, @NonNull GMNativeAd ttAd){
        View view = null;
        try {
            // showAd passes a null parent, so with attachToRoot false the inflated root gets no
            // layout params from any parent.
            view = LayoutInflater.from(activityRef.get()).inflate(R.layout.listitem_ad_native_express, viewGroup, false);
            final ExpressViewHolder holder = new ExpressViewHolder();
            holder.expressContainer = (FrameLayout) view.findViewById(R.id.iv_listitem_express);
            // Stores the holder on the view so it can be found later. The render callback below
            // uses the captured final holder directly.
            view.setTag(holder);
            // The dislike callback is registered only when the ad reports that it supports
            // dislike. Otherwise selecting dislike never reaches onAdClose.
            if (ttAd.hasDislike()) {
                ttAd.setDislikeCallback(activityRef.get(), new GMDislikeCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int i, String s) {
                        onDislike();
                        if(feedController != null && feedController.getListener() != null) {
                            feedController.getListener().onAdClose();
                        }
                        // Reports the close with the same event code as the click report in
                        // onAdClick, but with 2 as the third argument and an empty string in the
                        // slot where the click report passes appId.
                        AdReporter.getInstance().reportEvent(8, 1, 2,
                            slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId, requestId,
                            source,adParams8,"3",ext);

                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRefuse() {
                    }
                });
            }
            // For express ads this listener, not defaultAdListener, receives show, click and
            // render results. It must be attached before render() below so that the render outcome
            // reaches it.
            ttAd.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdShow() {
                    // 展示广告
                    reportPaMonitor(AdPlatform.MONITOR, slotId);
                    if(feedController != null && feedController.getListener() != null) {
                        feedController.getListener().onAdShow();
                    }
                    // Writes a static global flag and records the show under loadParams.requestId.
                    // Unlike onRenderSuccess, this does not null-check loadParams.
                    AdGlobalState.showFlag = 1;
                    AdGlobalState.recordShow(loadParams.requestId, "GroMore", slotId, source);

                    // new Handler() binds to the looper of the thread that delivers onAdShow. One
                    // second later it checks whether expressView is visible, and only if it is
                    // does it send the second show report with code 7,1,0.
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            // 获取广告是否可见的值
                            boolean isVisible = TtExpressFeedAdImpl.isViewVisible(activityRef.get(), expressView, 0);
                            Log.e("ADallianceLogGro", "isVisible " + isVisible );
                            if (isVisible) {
                                Log.e("ADallianceLogGro", "ReportSuccess isVisible is true ");
                                AdReporter.getInstance().reportEvent(7, 1, 0,
                                    slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, appId, appId, requestId,
                                    source,adParams8,"3",ext);

                            }
                        }
                    }, 1000);

                }

                @Override
                public void onAdClick() {
                    // Click events go to the monitor, then to the listener, then to the reporter.
                    // The listener call happens only when the feed controller and its listener
                    // both exist.
                    reportCaMonitor(AdPlatform.MONITOR, slotId);
                    if(feedController != null && feedController.getListener() != null) {
                        feedController.getListener().onAdClick();
                    }
                    AdReporter.getInstance().reportEvent(8, 1, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId,
                        "", adData, loadParams, appId, appId, requestId, source,
                        adParams8,"3",ext);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // Forwards the SDK's error code and message to the listener as they are. The
                    // code is also reported as a string through reportAdEvent with type 2.
                    if(feedController != null && feedController.getListener() != null) {
                        feedController.getListener().onError(code, msg);
                    }
                    reportAdEvent(2, String.valueOf(code));
                }

                @Override
                public void onRenderSuccess(float adWidth, float adHeight) {
                    // A null container skips sizing and insertion, but the readiness, tracker and
                    // reportAdEvent steps after this block still run.
                    if (holder.expressContainer != null) {
                        View adView = ttAd.getExpressView();
                        FrameLayout.LayoutParams layoutParams;
                        int width;
                        int height;
                        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT values. When the
                        // SDK returns exactly that pair, it is passed through unchanged as the
                        // layout size.
                        if (adWidth == -1 && adHeight == -2) {
                            width = -1;
                            height = -2;
                        } else {
                            // Example with a 1080 px screen and an ad of 640 x 360: the
                            // full-screen branch gives height = (int)(1080*360/640.0) = 607, and
                            // the other branch gives (int)(607.5/2 - 40) = 263.
                            width = ScreenUtils.getScreenWidth(activityRef.get());
                            // 设置左右padding为10
                            int padding = ScreenUtils.dp2px(activityRef.get(), 10);
                            // Takes the full-height branch only when getSkipSeconds() exactly
                            // equals the display width minus 10 dp of padding on each side. Any
                            // other value uses the halved height minus 40 px.
                            if (adParams8.getSkipSeconds() == activityRef.get().getResources().getDisplayMetrics().widthPixels - padding * 2) {
                                //满屏
                                height = (int) (width * adHeight / adWidth);
                            } else {
                                //非满屏
                                height = (int) ((width * adHeight / adWidth)/2 - 40);
                            }
                        }
                        if (adView != null) {
                            // Detaches the SDK view from any earlier parent before addView.
                            // Android throws if a child that already has a parent is added again.
                            ScreenUtils.removeFromParent(adView);
                            layoutParams = new FrameLayout.LayoutParams(width, height);
                            holder.expressContainer.removeAllViews();
                            // 两次展示上报至少间隔4秒
                            long nowTime = System.currentTimeMillis()/1000;
                            // The check is in whole seconds. For example, with a report at second
                            // 100, renders at 101 to 103 are not reported and a render at 104 is.
                            // The first render anywhere is always reported because the field
                            // starts at 0.
                            if(lastExpressReportTime <= 0 || (nowTime - lastExpressReportTime) >= 4) {
                                lastExpressReportTime = nowTime;
                                AdReporter.getInstance().reportEvent(7, 0, 0, slotId, sdkType, String.valueOf(System.currentTimeMillis()),
                                    thirdPosId, "",
                                    adData, loadParams, appId, appId, requestId, source, adParams8, "3", ext);
                            }
                            holder.expressContainer.addView(adView, layoutParams);
                        }
                    }
                    // When loadParams is already ready and the loaded flag is false, the method
                    // returns before the tracker call and reportAdEvent. A repeat render on a
                    // request that is not loaded therefore does not complete the tracker twice.
                    if (loadParams != null) {
                        if (loadParams.isReady() && !adParams8.loaded) {
                            return;
                        }
                        loadParams.setReady(true);
                    }
                    if (tracker != null) {
                        // Only renders whose loaded flag is false complete the tracker. Loaded
                        // renders still mark loadParams ready and send reportAdEvent with type 1.
                        if (!adParams8.loaded) {
                            tracker.onComplete();
                        }
                    }
                    reportAdEvent(1, "");
                }
            });
            // All video callbacks are empty here. Setting the listener only gives the SDK a
            // receiver and does not change rendering.
            ttAd.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onProgressUpdate(long l, long l1) {

                }

                @Override
                public void onVideoError(AdError adError) {

                }
            });

            // Starts asynchronous rendering. The view returned below is still an empty container
            // until onRenderSuccess adds the ad view to it.
            ttAd.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }



    /**
     * The three-image layout uses a TTViewBinder that maps the main image and all three group
     * images. The first group image and the main image share one id.
     */
    private View createGroupPicView(ViewGroup viewGroup, @NonNull GMNativeAd ttAd) {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.listitem_ad_group_pic, viewGroup, false);
        final GroupPicViewHolder holder = new GroupPicViewHolder();
        holder.titleText = view.findViewById(R.id.tv_listitem_ad_title);
        holder.sourceText = view.findViewById(R.id.tv_listitem_ad_source);
        holder.descriptionText = view.findViewById(R.id.tv_listitem_ad_desc);
        holder.imageOne = view.findViewById(R.id.iv_listitem_image1);
        holder.imageTwo = view.findViewById(R.id.iv_listitem_image2);
        holder.imageThree = view.findViewById(R.id.iv_listitem_image3);
        holder.iconImage = view.findViewById(R.id.iv_listitem_icon);
        holder.dislikeButton = view.findViewById(R.id.iv_listitem_dislike);
        holder.ctaButton = view.findViewById(R.id.btn_listitem_creative);
        holder.logoLayout = (RelativeLayout) view.findViewById(R.id.tt_ad_logo);
        holder.appInfoLayout = view.findViewById(R.id.app_info);
        holder.appNameText = view.findViewById(R.id.app_name);
        holder.authorNameText = view.findViewById(R.id.author_name);
        holder.packageSizeText = view.findViewById(R.id.package_size);
        holder.permissionsUrlText = view.findViewById(R.id.permissions_url);
        holder.permissionsContentText = view.findViewById(R.id.permissions_content);
        holder.privacyAgreementText = view.findViewById(R.id.privacy_agreement);
        holder.versionNameText = view.findViewById(R.id.version_name);

        TTViewBinder viewBinder = new TTViewBinder
                .Builder(R.layout.listitem_ad_group_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image1)
                .logoLayoutId(R.id.tt_ad_logo)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .groupImage1Id(R.id.iv_listitem_image1)
                .groupImage2Id(R.id.iv_listitem_image2)
                .groupImage3Id(R.id.iv_listitem_image3)
                .build();
        holder.binder = viewBinder;
        //绑定view
        registerAdViews(view, holder, ttAd, viewBinder);

        // Images are loaded only when the ad lists at least three URLs. With two URLs, for
        // example, none of the three views gets an image, and a null URL among the first three is
        // skipped on its own.
        if (ttAd.getImageList() != null && ttAd.getImageList().size() >= 3) {
            String pic1 = ttAd.getImageList().get(0);
            String pic2 = ttAd.getImageList().get(1);
            String pic3 = ttAd.getImageList().get(2);
            if (pic1 != null) {
                Glide.with(activityRef.get()).load(pic1).into(holder.imageOne);
            }
            if (pic2 != null) {
                Glide.with(activityRef.get()).load(pic2).into(holder.imageTwo);
            }
            if (pic3 != null) {
                Glide.with(activityRef.get()).load(pic3).into(holder.imageThree);
            }
        }
        return view;
    }

    /**
     * Inflates the large-image layout, binds it through registerAdViews, and then loads the main
     * image with Glide when the ad provides a URL.
     */
    private View createLargePicView(ViewGroup viewGroup, @NonNull GMNativeAd ttAd) {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.listitem_ad_large_pic, viewGroup, false);
        final LargePicViewHolder holder = new LargePicViewHolder();
        holder.titleText = view.findViewById(R.id.tv_listitem_ad_title);
        holder.descriptionText = view.findViewById(R.id.tv_listitem_ad_desc);
        holder.sourceText = view.findViewById(R.id.tv_listitem_ad_source);
        holder.mainImage = view.findViewById(R.id.iv_listitem_image);
        holder.iconImage = view.findViewById(R.id.iv_listitem_icon);
        holder.dislikeButton = view.findViewById(R.id.iv_listitem_dislike);
        holder.ctaButton = view.findViewById(R.id.btn_listitem_creative);
        holder.logoLayout = (RelativeLayout) view.findViewById(R.id.tt_ad_logo);
        holder.appInfoLayout = view.findViewById(R.id.app_info);
        holder.appNameText = view.findViewById(R.id.app_name);
        holder.authorNameText = view.findViewById(R.id.author_name);
        holder.packageSizeText = view.findViewById(R.id.package_size);
        holder.permissionsUrlText = view.findViewById(R.id.permissions_url);
        holder.permissionsContentText = view.findViewById(R.id.permissions_content);
        holder.privacyAgreementText = view.findViewById(R.id.privacy_agreement);
        holder.versionNameText = view.findViewById(R.id.version_name);

        GMViewBinder viewBinder = new GMViewBinder
                .Builder(R.layout.listitem_ad_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .logoLayoutId(R.id.tt_ad_logo)
                .iconImageId(R.id.iv_listitem_icon)
                .build();
        holder.binder = viewBinder;
        //绑定view
        registerAdViews(view, holder, ttAd, viewBinder);
        // With no image URL the main image view keeps whatever the layout defines, while the
        // title, icon and button are still filled by registerAdViews.
        if (ttAd.getImageUrl() != null) {
            Glide.with(activityRef.get()).load(ttAd.getImageUrl()).into(holder.mainImage);
        }
        return view;
    }

    /**
     * The small-image layout fills the same holder fields as the large-image one except
     * logoLayout, which is left null here even though the binder maps the logo id.
     */
    private View createSmallPicView(ViewGroup viewGroup, @NonNull GMNativeAd ttAd) {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.listitem_ad_small_pic, viewGroup, false);
        final SmallPicViewHolder holder = new SmallPicViewHolder();
        holder.titleText = view.findViewById(R.id.tv_listitem_ad_title);
        holder.sourceText = view.findViewById(R.id.tv_listitem_ad_source);
        holder.descriptionText = view.findViewById(R.id.tv_listitem_ad_desc);
        holder.mainImage = view.findViewById(R.id.iv_listitem_image);
        holder.iconImage = view.findViewById(R.id.iv_listitem_icon);
        holder.dislikeButton = view.findViewById(R.id.iv_listitem_dislike);
        holder.ctaButton = view.findViewById(R.id.btn_listitem_creative);
        holder.appInfoLayout = view.findViewById(R.id.app_info);
        holder.appNameText = view.findViewById(R.id.app_name);
        holder.authorNameText = view.findViewById(R.id.author_name);
        holder.packageSizeText = view.findViewById(R.id.package_size);
        holder.permissionsUrlText = view.findViewById(R.id.permissions_url);
        holder.permissionsContentText = view.findViewById(R.id.permissions_content);
        holder.privacyAgreementText = view.findViewById(R.id.privacy_agreement);
        holder.versionNameText = view.findViewById(R.id.version_name);

        GMViewBinder viewBinder = new GMViewBinder
                .Builder(R.layout.listitem_ad_small_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .logoLayoutId(R.id.tt_ad_logo)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();
        holder.binder = viewBinder;
        //绑定view
        registerAdViews(view, holder, ttAd, viewBinder);
        if (ttAd.getImageUrl() != null) {
            Glide.with(activityRef.get()).load(ttAd.getImageUrl()).into(holder.mainImage);
        }
        return view;
    }


    /**
     * Used for image mode 16. Its binder maps the same views as the large- and small-image
     * binders, and it differs only in the inflated layout.
     */
    private View createVerticalPicView(ViewGroup viewGroup, @NonNull GMNativeAd ttAd) {
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.listitem_ad_vertical_pic, viewGroup, false);
        final VerticalPicViewHolder holder = new VerticalPicViewHolder();
        holder.titleText = view.findViewById(R.id.tv_listitem_ad_title);
        holder.sourceText = view.findViewById(R.id.tv_listitem_ad_source);
        holder.descriptionText = view.findViewById(R.id.tv_listitem_ad_desc);
        holder.mainImage = view.findViewById(R.id.iv_listitem_image);
        holder.iconImage = view.findViewById(R.id.iv_listitem_icon);
        holder.dislikeButton = view.findViewById(R.id.iv_listitem_dislike);
        holder.ctaButton = view.findViewById(R.id.btn_listitem_creative);
        holder.logoLayout = (RelativeLayout) view.findViewById(R.id.tt_ad_logo);
        holder.appInfoLayout = view.findViewById(R.id.app_info);
        holder.appNameText = view.findViewById(R.id.app_name);
        holder.authorNameText = view.findViewById(R.id.author_name);
        holder.packageSizeText = view.findViewById(R.id.package_size);
        holder.permissionsUrlText = view.findViewById(R.id.permissions_url);
        holder.permissionsContentText = view.findViewById(R.id.permissions_content);
        holder.privacyAgreementText = view.findViewById(R.id.privacy_agreement);
        holder.versionNameText = view.findViewById(R.id.version_name);

        GMViewBinder viewBinder = new GMViewBinder
                .Builder(R.layout.listitem_ad_vertical_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .iconImageId(R.id.iv_listitem_icon)
                .callToActionId(R.id.btn_listitem_creative)
                .sourceId(R.id.tv_listitem_ad_source)
                .logoLayoutId(R.id.tt_ad_logo)
                .build();
        holder.binder = viewBinder;
        //绑定view
        registerAdViews(view, holder, ttAd, viewBinder);
        if (ttAd.getImageUrl() != null) {
            Glide.with(activityRef.get()).load(ttAd.getImageUrl()).into(holder.mainImage);
        }
        return view;
    }


    /**
     * Serves both image modes 5 and 15. The media container is given to the binder as its media
     * view, and no image is loaded here.
     */
    private View createLargeVideoView(ViewGroup viewGroup, @NonNull GMNativeAd ttAd) {
        View view = null;
        try {
            view = LayoutInflater.from(activityRef.get()).inflate(R.layout.listitem_ad_large_video, viewGroup, false);
            final LargeVideoViewHolder holder = new LargeVideoViewHolder();
            holder.titleText = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            holder.descriptionText = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            holder.sourceText = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
            holder.videoContainer = (FrameLayout) view.findViewById(R.id.iv_listitem_video);
            holder.iconImage = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            holder.dislikeButton = view.findViewById(R.id.iv_listitem_dislike);
            holder.ctaButton = (Button) view.findViewById(R.id.btn_listitem_creative);
            holder.logoLayout = (RelativeLayout) view.findViewById(R.id.tt_ad_logo);
            holder.appInfoLayout = view.findViewById(R.id.app_info);
            holder.appNameText = view.findViewById(R.id.app_name);
            holder.authorNameText = view.findViewById(R.id.author_name);
            holder.packageSizeText = view.findViewById(R.id.package_size);
            holder.permissionsUrlText = view.findViewById(R.id.permissions_url);
            holder.permissionsContentText = view.findViewById(R.id.permissions_content);
            holder.privacyAgreementText = view.findViewById(R.id.privacy_agreement);
            holder.versionNameText = view.findViewById(R.id.version_name);

            GMViewBinder viewBinder = new GMViewBinder
                    .Builder(R.layout.listitem_ad_large_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.iv_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();
            holder.binder = viewBinder;
            // Set before registerAdViews so the video listener is in place when the views are
            // registered. Its callbacks are empty.
            ttAd.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onProgressUpdate(long l, long l1) {

                }

                @Override
                public void onVideoError(AdError adError) {

                }
            });
            //绑定view
            registerAdViews(view, holder, ttAd, viewBinder);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }



    /**
     * Sends the load-start report first, then creates a loader whose callback drives the rest. A
     * success goes to onAdLoaded, and a failure goes to onAdLoadedFail, which may cancel the
     * tracker.
     */
    private void loadAd(AdMacros adParams) {
        AdLog.debug(this, "load tt express feed ad, params: " + adParams + "; third pos id: " + slotId);
        // startTime is kept so that both callbacks can report how long the load took, measured
        // from this point.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoad(0, slotId, sdkType, thirdPosId, String.valueOf(startTime),
            "", "", adData, loadParams, 0, "", appId, requestId, source,
            adParams,"3",ext);
        feedLoader = new GroMoreFeedLoader(activityRef.get(), new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> adList) {

                Log.e("ADallianceLog", "Gromore feed 广告 加载success");
                // The loader is marked loaded and finished before the empty check, so an empty or
                // null list still ends the load, but it produces no reports, no controller and no
                // render.
                feedLoader.handleLoaded();
                feedLoader.finishLoad();
                if (adList == null || adList.isEmpty()) {
                    return;
                }
                // Only the first ad is rendered by this instance. Every ad in the list is still
                // passed to the loader's handleAd.
                loadedAd = adList.get(0);
                // A fresh controller is created for each successful load and passed to
                // onAllAdLoad. It replaces any earlier one, so later callbacks from older views
                // forward to the new controller's listener.
                feedController = new ExpressFeedAdHolder();
                onAllAdLoad(feedController);
                for (GMNativeAd ad : adList) {
                    feedLoader.handleAd(ad);
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                AdReporter.getInstance().reportLoad(1, slotId, sdkType, thirdPosId, String.valueOf(endTime),
                    String.valueOf(duration), "", adData, loadParams, 0, appId, appId, requestId, source, adParams,
                    "3",ext);
                // The fill report passes startTime in both of its time slots, unlike the load
                // report above, which passes endTime and the duration.
                AdReporter.getInstance().reportFill(1, slotId, sdkType, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData, loadParams, 0, appId, appId, requestId, source,
                    adParams,"3",ext);
                // Rendering starts automatically only on the first success, because showAd clears
                // autoRender.
                if (autoRender) {
                    showAd();
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.e("ADallianceLog","Gromore广告 加载fail"+ adError.message+ adError.code);
                feedLoader.finishLoad();
                if (tracker != null) {
                    // This check reads the method parameter's loaded flag. The check below reads
                    // the inherited adParams field through the outer instance.
                    if (!adParams.loaded) {
                        tracker.onCancel();
                    }
                }
                if (GroMoreExpressFeedAd.this.adParams.loaded) {
                    // feedFailCount lives on the shared config, so failures across instances add up.
                    // For example, with feedLoaderCount 3 the third counted failure cancels.
                    if (++config.feedFailCount >= config.feedLoaderCount && tracker != null) {
                        tracker.onCancel();
                    }
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                // The failure report reuses load code 1 and adds the SDK error code and a trailing
                // flag of 1, where the success report has an empty string and 0.
                AdReporter.getInstance().reportLoad(1, slotId, sdkType, thirdPosId,
                    String.valueOf(endTime), String.valueOf(duration),
                    String.valueOf(adError.code),
                    adData, loadParams, 1, "", appId, requestId, source,
                    adParams,"3",ext);

            }
        });
        // Issues the request for this slot with the constructor's params. Results arrive in the
        // callback above.
        feedLoader.load(slotId, 1, 1, adParams);
    }

    /**
     * Shared binding for every self-rendered layout. It sets up dislike, fills app info, installs
     * the default listener, registers click and call-to-action views, and then sets the text, icon
     * and button label.
     */
    private void registerAdViews(View rootView, AdViewHolder holder, GMNativeAd ttAd, GMViewBinder viewBinder) {
        // 若存在dislike，则注册dislike
        if (ttAd.hasDislike()) {
            // The dialog is fetched once when the views are bound. Each click shows it and then
            // attaches a new dislike callback.
            final GMAdDislike dialog = ttAd.getDislikeDialog(activityRef.get());
            // 显示dislike
            holder.dislikeButton.setVisibility(View.VISIBLE);
            holder.dislikeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.showDislikeDialog();
                    dialog.setDislikeCallback(new GMDislikeCallback(){

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRefuse() {

                        }

                        @Override
                        public void onSelected(int p0, String p1) {
                            onDislike();
                            if(feedController != null && feedController.getListener() != null) {
                                feedController.getListener().onAdClose();
                            }
                            AdReporter.getInstance().reportEvent(8, 1, 2,
                                slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", appId, requestId,
                                source,adParams8,"3",ext);
                        }

                        @Override
                        public void onShow() {

                        }
                    });
                }
            });
        } else {
            // Without dislike support the button is hidden when the layout has one. The null check
            // lets layouts that lack the button pass through.
            ImageView dislikeButton = holder.dislikeButton;
            if (dislikeButton != null) {
                dislikeButton.setVisibility(View.GONE);
            }
        }
        // 应用信息
        fillAppInfo(ttAd, holder);
        // Installed after the dislike setup and before registerView. For these layouts it is the
        // listener in effect when the SDK reports show and click.
        ttAd.setNativeAdListener(defaultAdListener);

        List<View> clickViewList = new ArrayList<>();
        // The whole item root is clickable, along with its text, icon and media. The creative
        // button is registered separately in creativeList.
        clickViewList.add(rootView);
        // 设置可被点击的子view
        clickViewList.add(holder.sourceText);
        clickViewList.add(holder.titleText);
        clickViewList.add(holder.descriptionText);
        clickViewList.add(holder.iconImage);

        // 图片或视频区域也可点击
        if (holder instanceof LargePicViewHolder) {
            clickViewList.add(((LargePicViewHolder) holder).mainImage);
        } else if (holder instanceof SmallPicViewHolder) {
            clickViewList.add(((SmallPicViewHolder) holder).mainImage);
        } else if (holder instanceof VerticalPicViewHolder) {
            clickViewList.add(((VerticalPicViewHolder) holder).mainImage);
        } else if (holder instanceof LargeVideoViewHolder) {
            clickViewList.add(((LargeVideoViewHolder) holder).videoContainer);
        } else if (holder instanceof GroupPicViewHolder) {
            clickViewList.add(((GroupPicViewHolder) holder).imageOne);
            clickViewList.add(((GroupPicViewHolder) holder).imageTwo);
            clickViewList.add(((GroupPicViewHolder) holder).imageThree);
        }

        // 创意按钮
        List<View> creativeList = new ArrayList<>();
        creativeList.add(holder.ctaButton);
        // The cast requires every layout's root to be a ViewGroup, otherwise a ClassCastException
        // is thrown. All five layouts pass their inflated root here.
        ttAd.registerView((ViewGroup) rootView, clickViewList, creativeList, viewBinder);
        holder.titleText.setText(ttAd.getTitle());
        holder.descriptionText.setText(ttAd.getDescription());
        // An empty or null source falls back to the fixed label "广告来源".
        holder.sourceText.setText(TextUtils.isEmpty(ttAd.getSource()) ? "广告来源" : ttAd.getSource());

        String iconUrl = ttAd.getIconUrl();
        if (iconUrl != null) {
            Glide.with(activityRef.get()).load(iconUrl).into(holder.iconImage);
        }
        // 按交互类型设置按钮文字
        Button creativeButton = holder.ctaButton;
        // The interaction type decides the button's visibility and text. For example, type 2 with
        // an empty action text shows "查看详情", type 5 always shows "立即拨打", and a type such as 1
        // hides the button.
        int interactionType = ttAd.getInteractionType();
        switch (interactionType) {
            case 4:
                creativeButton.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(ttAd.getActionText())) {
                    creativeButton.setText("立即下载");
                } else {
                    creativeButton.setText(ttAd.getActionText());
                }
                break;
            case 5:
                creativeButton.setVisibility(View.VISIBLE);
                creativeButton.setText("立即拨打");
                break;
            case 3:
            case 2:
                creativeButton.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(ttAd.getActionText())) {
                    creativeButton.setText("查看详情");
                } else {
                    creativeButton.setText(ttAd.getActionText());
                }
                break;
            default:
                creativeButton.setVisibility(View.GONE);
        }
    }



    /**
     * Returns an empty string for a null map. Otherwise it writes one "key : value \n" line per
     * entry in key-set order, so {"CAMERA":"photos"} gives "CAMERA : photos \n".
     */
    private String formatPermissionMap(Map<String, String> permissionMap) {
        if (permissionMap == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (String key : permissionMap.keySet()) {
            sb.append(key + " : " + permissionMap.get(key) + " \n");
        }
        return sb.toString();
    }

    /**
     * A null holder returns without touching any views. A null ad or one with no app info hides
     * the whole app-info section rather than showing empty labels.
     */
    private void fillAppInfo(GMNativeAd ttAd, AdViewHolder holder) {
        if (holder == null) {
            return;
        }
        if (ttAd == null || ttAd.getNativeAdAppInfo() == null) {
            holder.appInfoLayout.setVisibility(View.GONE);
        } else {
            holder.appInfoLayout.setVisibility(View.VISIBLE);
            TTNativeAdAppInfo appInfo = ttAd.getNativeAdAppInfo();
            holder.appNameText.setText("应用名称：" + appInfo.getAppName());
            holder.authorNameText.setText("开发者：" + appInfo.getAuthorName());
            // The package size is printed as the raw value returned by getPackageSizeBytes, with
            // no unit conversion.
            holder.packageSizeText.setText("包大小：" + appInfo.getPackageSizeBytes());
            holder.permissionsUrlText.setText("权限url:" + appInfo.getPermissionsUrl());
            holder.privacyAgreementText.setText("隐私url：" + appInfo.getPrivacyAgreement());
            holder.versionNameText.setText("版本号：" + appInfo.getVersionName());
            // Each label text is its fixed prefix followed directly by the app-info value, so a
            // missing value may appear as the text "null".
            holder.permissionsContentText.setText("权限内容:" + formatPermissionMap(appInfo.getPermissionsMap()));
        }
    }

    /**
     * Returns at once when no ad is pending, so a second call after hand-off does nothing.
     * Otherwise it builds one view for the pending ad and routes it.
     */
    private void showAd() {
        if(loadedAd == null) return;
        isIdle = false;
        autoRender = false;
        View ad = null;
        // 按广告图片模式选择布局
        if(loadedAd.isExpressAd()){
            ad = createExpressView(null,loadedAd);
        }else if(loadedAd.getAdImageMode() == 2){
            ad = createSmallPicView(null,loadedAd);
        }else if(loadedAd.getAdImageMode() == 3){
            ad = createLargePicView(null,loadedAd);
        }else if(loadedAd.getAdImageMode() == 4){
            ad = createGroupPicView(null,loadedAd);
        }else if(loadedAd.getAdImageMode() == 5){
            ad = createLargeVideoView(null,loadedAd);
        }else if(loadedAd.getAdImageMode() == 16){
            ad = createVerticalPicView(null,loadedAd);
        }else if(loadedAd.getAdImageMode() == 15){
            ad = createLargeVideoView(null,loadedAd);
        }
        // Without a controller and listener the built view is dropped. It is neither stored in
        // expressView nor delivered, and loadedAd stays set.
        if(feedController != null && feedController.getListener() != null) {
            expressView = ad;
            // The first render, and any render before config.feedShown is set, goes straight to
            // the listener. Later ones are cached for showCachedAd.
            if (!adParams.loaded) {
                onRenderDone();
            } else if (!config.feedShown) {
                onRenderDone();
            } else {
                addToCache();
            }
        }
    }


    /**
     * Replaces the container's contents with the stored view and clears loadedAd. It reports show
     * code 7,0,0 directly, without the four-second spacing used in onRenderSuccess.
     */
    @Override
    public void showCachedAd(ViewGroup container) {
        // The superclass hook runs before the container is cleared and refilled.
        super.showCachedAd(container);
        container.removeAllViews();
        container.addView(expressView);
        loadedAd = null;
        AdReporter.getInstance().reportEvent(7, 0, 0,
            slotId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, appId, appId, requestId, source,
            adParams8, "3", ext);
    }

    /**
     * Callers must ensure feedController and its listener are non-null. feedShown is set first,
     * so later renders under the same config go to the cache.
     */
    public void onRenderDone() {
        // Setting the shared flag before notifying means that any later render with loaded set,
        // under the same config, goes to addToCache instead of the listener.
        config.feedShown = true;
        feedController.getListener().onAdRender(expressView);
        // Clearing the pending ad makes further showAd calls no-ops until the next successful load
        // sets loadedAd again.
        loadedAd = null;
    }


    /**
     * Holds only the frame that onRenderSuccess fills with the SDK's express view.
     */
    private static class ExpressViewHolder {
        FrameLayout expressContainer;
    }

    /**
     * Holds the views common to every self-rendered layout. registerAdViews and fillAppInfo use
     * these fields, and the subclasses below add the media views that registerAdViews selects with
     * instanceof.
     */
    private static class AdViewHolder {
        TextView titleText;
        TextView descriptionText;
        TextView sourceText;
        ImageView iconImage;
        ImageView dislikeButton;
        Button ctaButton;
        /**
         * Each create method stores the binder it built here. The binding calls receive the binder
         * directly as an argument.
         */
        GMViewBinder binder;
        RelativeLayout logoLayout;
        // 附加穿山甲应用的信息
        LinearLayout appInfoLayout;
        TextView appNameText;
        TextView authorNameText;
        TextView packageSizeText;
        TextView permissionsUrlText;
        TextView privacyAgreementText;
        TextView versionNameText;
        TextView permissionsContentText;
    }

    // 大视频类型广告
    private static class LargeVideoViewHolder extends AdViewHolder {
        /**
         * Handed to the binder as the media view, and added to the clickable views for video
         * layouts.
         */
        FrameLayout videoContainer;
    }

    // 大图片类型广告
    private static class LargePicViewHolder extends AdViewHolder {
        ImageView mainImage;
    }

    // 小图片类型广告
    private static class SmallPicViewHolder extends AdViewHolder {
        ImageView mainImage;
    }
    // 竖版广告
    private static class VerticalPicViewHolder extends AdViewHolder {
        ImageView mainImage;
    }

    // 三小图类型广告
    private static class GroupPicViewHolder extends AdViewHolder{
        /**
         * All three are added as clickable views. They get images only when the ad lists at least
         * three URLs.
         */
        ImageView imageOne;
        ImageView imageTwo;
        ImageView imageThree;
    }
}
