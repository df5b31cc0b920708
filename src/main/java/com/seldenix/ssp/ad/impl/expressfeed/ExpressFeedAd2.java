/*
 * Loads one native ad through the SDK's NativeUnifiedAD, inflates a fixed layout, and binds the
 * first returned ad's text, images or video, click areas and CTA into it. The constructor copies
 * the slot parameters into fields and then calls loadAd. loadAd inflates the view, reports the
 * request and starts the load. onADLoaded wraps the result, clears and rebinds the views, and then
 * either renders through showAdView or stores the ad with addToCache, depending on adParams.loaded
 * and config.feedShown. config.feedShown is shared with showCachedAd, and showAdView reports and
 * renders only while it is false. Click and exposure callbacks report events and forward them to
 * the listener held by currentAd.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import ui.helper.AdViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Passes AdPlatform.GDT to BaseFeedAd and relies on its inherited activityRef, slotId, thirdPosId,
 * startTime, adParams, config and tracker.
 */
public class ExpressFeedAd2 extends BaseFeedAd {
    /**
     * Held per instance: the newest load of this instance replaces it, and this ad's click and
     * exposure callbacks reach this wrapper's listeners.
     */
    private GdtExpressFeedAdWrapper currentAd;

    /**
     * Wraps the inflated R.id.root view. bindAdContent and clearAdViews use it to find views by id
     * and then show, fill or hide them.
     */
    private AdViewHelper viewBinder;

    /**
     * These view fields are filled by inflateAdView on every loadAd. If inflation throws partway
     * through, the fields not yet reached keep their earlier values or stay null.
     */
    private MediaView mediaView;
    private ImageView posterView;
    private NativeAdContainer adContainer = null;
    private Button downloadButton;
    private Button ctaButton;
    private View videoBtnsContainer;
    private Button playButton;
    private Button pauseButton;
    private Button stopButton;
    private CheckBox muteCheckBox;
    private FrameLayout customContainer;

    /**
     * A new loader is created on each loadAd call.
     */
    private NativeUnifiedAD nativeLoader;
    /**
     * Holds the first ad of the latest load. onADExposed sets it to null, so a later load that
     * returns no ads leaves it null and onADLoaded returns before binding.
     */
    private NativeUnifiedADData nativeData;
    private NativeExpressADView expressView;

    /**
     * The constructor assigns appKeyStr here and assigns appIdStr to posId. posId is the id given
     * to NativeUnifiedAD and the first id in every report.
     */
    public String appId = "";
    public String sceneId = "";
    public String posId = "";
    private ViewGroup parentGroup;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this class must be
     * constructed on a thread that has one, or construction throws.
     */
    private Handler handler = new Handler();
    /**
     * Root view returned by inflateAdView and replaced on each load. showAdView hands it to
     * onAdRender, and showCachedAd attaches it to the given group.
     */
    public View adView;
    /**
     * These belong to this instance, so it reports with its own slot's values.
     */
    public AdStatus sAdInfo;
    public String sPlacementId;
    /**
     * Static, so every instance shares one value; each constructor call sets it to "10003".
     */
    public static String sChannelId;
    public AdMacros sSlotConfig;
    public SAAllianceAdData sAdData;

    public ExpressFeedAd2(WeakReference<Activity> activity, String appIdStr, String appKeyStr,
                          String placementId, String posIdStr, ViewGroup parentViewGroup, AdMacros slotConfig,
                          SAAllianceAdData adData, AdStatus adInfo, AdEventListener eventListener,
                          Listener listener, String networkType, Double ecpmLevel, final AdGlobalState globalState) {
        // Passes AdPlatform.GDT as the platform; the remaining arguments are forwarded unchanged.
        super(activity, appIdStr, appKeyStr, placementId, posIdStr, parentViewGroup, AdPlatform.GDT, slotConfig, adData, adInfo, eventListener, listener, networkType, ecpmLevel, globalState);
        sSlotConfig = slotConfig;
        parentGroup = parentViewGroup;
        posId = appIdStr;
        appId = appKeyStr;
        sPlacementId = placementId;
        sceneId = posIdStr;
        sAdInfo = adInfo;
        sAdData = adData;
        sChannelId = "10003";
        // A fresh session id per instance, sent with every request, load, exposure and click
        // report so that they can be matched.
        thirdPosId = AdUtils.createSessionId();
        // Called last because loadAd reads posId, appId, sceneId and the slot fields assigned
        // above.
        loadAd();
    }

    /**
     * Requires a successful inflateAdView. It collects click views and image views according to
     * the ad's pattern type, binds them to adContainer, then sets up either the images or the
     * video controls, the CTA and the listeners.
     */
    private void bindAdViews(final NativeUnifiedADData unifiedData) {
        // 绑定广告数据
        bindAdContent(unifiedData);

        List<View> clickViews = new ArrayList<>();
        List<View> customViews = new ArrayList<>();
        // The download button is a click area for every pattern.
        clickViews.add(downloadButton);

        List<ImageView> imageViews = new ArrayList<>();

        // Patterns 1 and 4 use the poster as both click area and image target. Pattern 3 uses the
        // three-image container as the click area and img_1 to img_3 as image targets.
        if (unifiedData.getAdPatternType() == 1
                || unifiedData.getAdPatternType() == 4) {
            clickViews.add(posterView);
            imageViews.add(posterView);
        } else if (unifiedData.getAdPatternType() == 3) {
            // 组图
            clickViews.add(adView.findViewById(R.id.native_3img_ad_container));
            imageViews.add((ImageView) adView.findViewById(R.id.img_1));
            imageViews.add((ImageView) adView.findViewById(R.id.img_2));
            imageViews.add((ImageView) adView.findViewById(R.id.img_3));
        }

        // 绑定可点击区域
        unifiedData.bindAdToView(activityRef.get(), adContainer, null, clickViews, customViews);

        // Image patterns fill imageViews, so only they reach bindImageViews. Pattern 2 leaves the
        // list empty and takes the video branch.
        if (!imageViews.isEmpty()) {
            unifiedData.bindImageViews(imageViews, 0);
        } else if (unifiedData.getAdPatternType() == 2) {
            // 绑定视频数据
            handler.sendEmptyMessage(1);
            // Attaches the media view with options read from the activity's Intent.
            bindVideo(unifiedData);
            // 显示视频控制按钮
            videoBtnsContainer.setVisibility(View.VISIBLE);
            // One listener serves all three buttons and tells them apart by reference.
            View.OnClickListener videoBtnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == playButton) {
                        unifiedData.startVideo();
                    } else if (v == pauseButton) {
                        unifiedData.pauseVideo();
                    } else if (v == stopButton) {
                        unifiedData.stopVideo();
                    }
                }
            };
            playButton.setOnClickListener(videoBtnClick);
            pauseButton.setOnClickListener(videoBtnClick);
            stopButton.setOnClickListener(videoBtnClick);

            // Checked before the listener is attached, so this initial state does not call
            // setVideoMute. Later toggles pass the new checked state straight to setVideoMute.
            muteCheckBox.setChecked(true);
            muteCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    unifiedData.setVideoMute(isChecked);
                }
            });

        } else {
            if (unifiedData.getAdPatternType() == 1
                    || unifiedData.getAdPatternType() == 4) {
                // 单图广告
                clickViews.add(posterView);
            } else {
                // 组图广告
                clickViews.add(activityRef.get().findViewById(R.id.native_3img_ad_container));
            }
        }

        // 注册广告生命周期回调
        unifiedData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                if (currentAd != null && currentAd.getListener() != null) {
                    currentAd.getListener().onAdClick();
                }
                // Click report; the current time in milliseconds is sent as a decimal string.
                AdReporter.getInstance().reportAdEvent(8, 1, 0, posId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sAdData, sAdInfo, "", appId, sChannelId, sPlacementId, sSlotConfig, "3", sceneId);
            }

            @Override
            public void onADError(AdError error) {
                Log.d("ADallianceLog", "onADError error code :"
                        + error.getErrorCode() + "  error msg: "
                        + error.getErrorMsg());
            }

            @Override
            public void onADExposed() {
                // Cleared at exposure so this ad is no longer treated as the latest loaded data.
                nativeData = null;
                // Records the exposure in the shared global state with a fixed network label and
                // this slot's ids.
                AdGlobalState.recordExposure(appId, "优量汇", posId, sPlacementId);
                AdReporter.getInstance().reportAdEvent(7, 1, 0, posId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sAdData, sAdInfo, "", appId, sChannelId, sPlacementId, sSlotConfig, "3", sceneId);
                if (currentAd != null && currentAd.getListener() != null) {
                    currentAd.getListener().onAdShow();
                }
            }

            @Override
            public void onADStatusChanged() {
                // Re-reads getButtonText on every status change, so the download button always
                // shows the SDK's current text.
                applyButtonText(downloadButton, unifiedData);
            }
        });

        // Sets the text once at bind time, before any status change arrives.
        applyButtonText(downloadButton, unifiedData);

        // CTA按钮展示自定义CTA文案
        List<View> ctaViews = new ArrayList<>();
        ctaViews.add(ctaButton);
        // Registers the CTA button with the SDK. Exactly one of the two buttons is shown: a
        // non-empty CTA text shows ctaButton, while an empty or null text shows downloadButton.
        // INVISIBLE keeps the hidden button's space in the layout.
        unifiedData.bindCTAViews(ctaViews);
        String ctaStr = unifiedData.getCTAText();
        if (!TextUtils.isEmpty(ctaStr)) {
            ctaButton.setText(ctaStr);
            ctaButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.INVISIBLE);
        } else {
            ctaButton.setVisibility(View.INVISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
        }

        // 设置负反馈的监听器
        unifiedData.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
                Log.d("ADallianceLog", "onComplainSuccess ");
            }
        });
    }

    /**
     * If buildVideoOption returns null (null Intent or none_option set), null is passed as the
     * option. The media listener only logs.
     */
    private void bindVideo(NativeUnifiedADData unifiedData) {
        VideoOption option = buildVideoOption(activityRef.get().getIntent());
        unifiedData.bindMediaView(mediaView, option, new NativeADMediaListener() {
            @Override
            public void onVideoInit() {
                Log.d("ADallianceLog", "onVideoInit: ");
            }

            @Override
            public void onVideoLoading() {
                Log.d("ADallianceLog", "onVideoLoading: ");
            }

            @Override
            public void onVideoReady() {
                Log.d("ADallianceLog", "onVideoReady");
            }

            @Override
            public void onVideoLoaded(int videoDuration) {
                Log.d("ADallianceLog", "onVideoLoaded: ");
            }

            @Override
            public void onVideoStart() {
                Log.d("ADallianceLog", "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.d("ADallianceLog", "onVideoPause: ");
            }

            @Override
            public void onVideoResume() {
                Log.d("ADallianceLog", "onVideoResume: ");
            }

            @Override
            public void onVideoCompleted() {
                Log.d("ADallianceLog", "onVideoCompleted: ");
            }

            @Override
            public void onVideoError(AdError error) {
                Log.d("ADallianceLog", "onVideoError: ");
            }

            @Override
            public void onVideoStop() {
                Log.d("ADallianceLog", "onVideoStop");
            }

            @Override
            public void onVideoClicked() {
                Log.d("ADallianceLog", "onVideoClicked");
            }
        });
    }

    /**
     * Inflates with a null root, so no parent layout params are applied. Any exception is
     * swallowed: the result is null if inflation itself failed, or a partly wired container if a
     * later lookup failed.
     */
    private View inflateAdView() {
        ViewGroup unifiedAdContainer = null;
        try {
            unifiedAdContainer = (ViewGroup) LayoutInflater.from(activityRef.get()).inflate(R.layout.native_unified_ad_simple, null, false);
            adContainer = unifiedAdContainer.findViewById(R.id.gdt_native_ad_container);
            mediaView = unifiedAdContainer.findViewById(R.id.gdt_media_view);
            posterView = unifiedAdContainer.findViewById(R.id.img_poster);
            downloadButton = unifiedAdContainer.findViewById(R.id.btn_download);
            ctaButton = unifiedAdContainer.findViewById(R.id.btn_cta);
            viewBinder = new AdViewHelper(unifiedAdContainer.findViewById(R.id.root));
            videoBtnsContainer = unifiedAdContainer.findViewById(R.id.video_btns_container);
            playButton = unifiedAdContainer.findViewById(R.id.btn_play);
            pauseButton = unifiedAdContainer.findViewById(R.id.btn_pause);
            stopButton = unifiedAdContainer.findViewById(R.id.btn_stop);
            muteCheckBox = unifiedAdContainer.findViewById(R.id.btn_mute);
            customContainer = unifiedAdContainer.findViewById(R.id.custom_container);
            // Stores the SDK container as the root's tag.
            unifiedAdContainer.setTag(adContainer);
        } catch (Exception e) {
        }
        return unifiedAdContainer;
    }

    /**
     * Returns null for a null Intent or when none_option is true. Otherwise every extra falls back
     * to a default, so an Intent with no extras gives network 1, muted autoplay, an unmuted detail
     * page, cover image and progress bar on, detail page enabled, and user control off.
     */
    @Nullable
    public static VideoOption buildVideoOption(Intent src) {
        if (src == null) {
            return null;
        }
        VideoOption videoOption = null;
        boolean videoOptionNone = src.getBooleanExtra("none_option", false);
        if (!videoOptionNone) {
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayPolicy(src.getIntExtra("network", 1));
            builder.setAutoPlayMuted(src.getBooleanExtra("mute", true));
            builder.setDetailPageMuted(src.getBooleanExtra("detail_page_muted", false));
            builder.setNeedCoverImage(src.getBooleanExtra("need_cover",true));
            builder.setNeedProgressBar(src.getBooleanExtra("need_progress",true));
            builder.setEnableDetailPage(src.getBooleanExtra("enable_detail_page", true));
            builder.setEnableUserControl(src.getBooleanExtra("enable_user_control",false));

            videoOption = builder.build();
        }
        return videoOption;
    }

    /**
     * Fills views for the given pattern: 1 and 2 show the poster and set the icon, title and
     * description. Pattern 3 sets the three-image title and description. Pattern 4 hides the
     * poster and sets the title and description without the icon. Any other pattern changes
     * nothing.
     */
    private void bindAdContent(final NativeUnifiedADData unifiedData) {
        final int adPatternType = unifiedData.getAdPatternType();
        if (adPatternType == 1
                || adPatternType == 2) {
            posterView.setVisibility(View.VISIBLE);
            // 图标
            viewBinder.findView(R.id.img_logo).loadImage(unifiedData.getIconUrl(), false, true);

            // 标题
            viewBinder.findView(R.id.text_title).setText(unifiedData.getTitle());

            // 描述
            viewBinder.findView(R.id.text_desc).setText(unifiedData.getDesc());
        } else if (adPatternType == 3) {
            // 标题
            viewBinder.findView(R.id.native_3img_title).setText(unifiedData.getTitle());

            // 描述
            viewBinder.findView(R.id.native_3img_desc).setText(unifiedData.getDesc());

        } else if (adPatternType == 4) {
            viewBinder.findView(R.id.img_poster).hide();
            // 标题
            viewBinder.findView(R.id.text_title).setText(unifiedData.getTitle());

            // 描述
            viewBinder.findView(R.id.text_desc).setText(unifiedData.getDesc());
        }
    }

    /**
     * Hides the views used by nativeData's pattern. onADLoaded sets nativeData to the new ad
     * first, so this clears the views for the incoming pattern.
     */
    private void clearAdViews() {
        if (nativeData == null) {
            return;
        }
        // Returning early above also skips hiding the video buttons below.
        final int adPatternType = nativeData.getAdPatternType();
        if (adPatternType == 1
                || adPatternType == 2) {
            // 图标
            viewBinder.findView(R.id.img_logo).hide();
            viewBinder.findView(R.id.img_poster).hide();
            // 标题
            viewBinder.findView(R.id.text_title).hide();
            // 描述
            viewBinder.findView(R.id.text_desc).hide();
        } else if (adPatternType == 3) {
            // 图片
            viewBinder.findView(R.id.img_1).hide();
            viewBinder.findView(R.id.img_2).hide();
            viewBinder.findView(R.id.img_3).hide();
            // 标题
            viewBinder.findView(R.id.native_3img_title).hide();
            // 描述
            viewBinder.findView(R.id.native_3img_desc).hide();
        } else if (adPatternType == 4) {
            // 图标
            viewBinder.findView(R.id.img_logo).hide();
            // 图片
            viewBinder.findView(R.id.img_poster).hide();
            // 标题
            viewBinder.findView(R.id.text_title).hide();
            // 描述
            viewBinder.findView(R.id.text_desc).hide();
        }
        // The video buttons are hidden for every pattern; bindAdViews makes them visible again
        // only for pattern 2.
        videoBtnsContainer.setVisibility(View.GONE);
    }

    /**
     * Static and package-visible; it copies the ad's button text into any TextView.
     */
    static void applyButtonText(TextView view, NativeUnifiedADData ad){
        view.setText(ad.getButtonText());
    }

    /**
     * Each call re-inflates the layout, replacing adView and every view field, and resets
     * startTime before the request report.
     */
    public void loadAd() {
        adView = inflateAdView();
        startTime = System.currentTimeMillis();
        // 请求广告数据
        AdReporter.getInstance().reportRequest(0, posId, slotId, thirdPosId, String.valueOf(startTime), "", "", sAdData, sAdInfo, 0, "", appId, sChannelId, sPlacementId, sSlotConfig, "3", sceneId);

        nativeLoader = new NativeUnifiedAD(activityRef.get(), posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                Log.d("ADallianceLog", "onADLoaded");

                // Load duration is end minus start; for example, a start of 1000 and an end of
                // 1350 report "350".
                long loadEndTime = System.currentTimeMillis();
                // 广告数据加载结果
                AdReporter.getInstance().reportRequest(1, posId, slotId, thirdPosId, String.valueOf(loadEndTime), String.valueOf(loadEndTime - startTime), "", sAdData, sAdInfo, 0, "", appId, sChannelId, sPlacementId, sSlotConfig, "3", sceneId);
                // 广告素材加载结果
                AdReporter.getInstance().reportMaterialLoad(1, posId, slotId, thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", sAdData, sAdInfo, 0, "", appId, sChannelId, sPlacementId, sSlotConfig, "3", sceneId);
                // The wrapper is created and onAllAdLoad is called before the ad list is checked,
                // so they run even for an empty list.
                currentAd = new GdtExpressFeedAdWrapper(expressView);
                onAllAdLoad(currentAd);

                if (ads != null && ads.size() > 0) {
                    // Only the first ad is used; loadData(1) requests one.
                    nativeData = ads.get(0);
                }
                if (nativeData == null) {
                    return;
                }
                // Clearing runs before binding so that views left over from the previous pattern
                // are hidden first.
                clearAdViews();
                bindAdViews(nativeData);
                // The video listener's onVideoLoad fires after any successful bind, not only for
                // video ads.
                if (currentAd != null && currentAd.getVideoListener() != null) {
                    currentAd.getVideoListener().onVideoLoad();
                }
                // Without a listener on currentAd, neither showAdView nor addToCache runs and the
                // bound ad is not delivered.
                if (currentAd != null && currentAd.getListener() != null) {
                    // Before the slot has loaded, or while nothing is exposed yet, showAdView
                    // reports render success once. After an exposure addToCache is used
                    // instead.
                    if (!adParams.loaded)
                        showAdView();
                    else if (!config.feedShown)
                        showAdView();
                    else
                        addToCache();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e("ADallianceLog", "优量汇 ：无广告填充" + error.getErrorCode() + " " + error.getErrorMsg());
                // Before sSlotConfig is loaded, every no-fill cancels the tracker.
                if (tracker != null && !sSlotConfig.loaded) {
                    tracker.onCancel();
                }
                // After the slot has loaded, the counter only increases here. With feedLoaderCount 3,
                // the third no-fill triggers the fallback.
                if (adParams.loaded &&
                        ++config.feedFailCount >= config.feedLoaderCount && tracker != null) {
                    tracker.onCancel();
                }
                // Failure report: status 1 plus the SDK error code as a string.
                long failTime = System.currentTimeMillis();
                // 广告数据加载结果
                AdReporter.getInstance().reportRequest(1, posId, slotId, thirdPosId, String.valueOf(failTime), String.valueOf(failTime - startTime), String.valueOf(error.getErrorCode()), sAdData, sAdInfo, 1, "", appId, sChannelId, sPlacementId, sSlotConfig, "3", sceneId);
            }
        });

        // Limits returned video ads to durations between these two bounds.
        nativeLoader.setMinVideoDuration(2);
        nativeLoader.setMaxVideoDuration(5);
        // Requests a single ad; the result arrives in onADLoaded or onNoAD.
        nativeLoader.loadData(1);
    }

    /**
     * Expects currentAd and its listener to be non-null; inside onADLoaded this is checked before
     * the call. feedShown is set before onAdRender, so a repeat call does nothing.
     */
    public void showAdView() {
        if (!config.feedShown) {
            // 广告开始展示
            AdReporter.getInstance().reportAdEvent(7, 0, 0, posId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sAdData, sAdInfo, "", appId, sChannelId, sPlacementId, sSlotConfig, "3", sceneId);
            config.feedShown = true;
            currentAd.getListener().onAdRender(adView);
        }
    }

    @Override
    public void showCachedAd(ViewGroup group) {
        // Runs the base class behaviour first.
        super.showCachedAd(group);
        // Marked exposed before reporting, so a later onADLoaded goes through addToCache
        // instead of rendering again.
        config.feedShown = true;
        // 广告开始展示
        AdReporter.getInstance().reportAdEvent(7, 0, 0, posId, slotId, String.valueOf(System.currentTimeMillis()), thirdPosId, "", sAdData, sAdInfo, "", appId, sChannelId, sPlacementId, sSlotConfig, "3", sceneId);
        // Empties the group before adding adView. Android throws IllegalStateException if adView
        // still has another parent.
        group.removeAllViews();
        group.addView(adView);
    }
}
