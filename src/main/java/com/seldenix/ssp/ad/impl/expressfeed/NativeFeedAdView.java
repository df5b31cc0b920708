/*
 * Loads, renders and reports one self-rendered native feed ad from the Tencent ad SDK. The
 * constructor copies its reporting context, makes a session id and calls loadAd at once. loadAd
 * inflates the layout, caches its child views in fields and asks the SDK for one ad. On success it
 * reports the load and wraps expressAdView for onAllAdLoad. It then takes the first ad, resets the
 * layout and calls renderAd, which prices, binds and wires exposure and click callbacks that
 * report and forward to the wrapper's listener. The two showCachedAd methods later hand adView to
 * a listener or place it in a group, and all paths share static price and count state in
 * AdGlobalState.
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
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ui.helper.AdViewHelper;

public class NativeFeedAdView extends BaseFeedAd {

    /**
     * Held per instance; each onADLoaded of this instance replaces it, and this ad's exposure and
     * click callbacks go to it.
     */
    private GdtExpressFeedAdWrapper feedAdWrapper;
    private ViewGroup parentGroup;
    /**
     * Passed to each new GdtExpressFeedAdWrapper built in onADLoaded.
     */
    private NativeExpressADView expressAdView;
    /**
     * Root of the inflated layout, set by loadAd and null if inflation threw; the showCachedAd
     * methods display this view.
     */
    public View adView;
    public String sourceAdId = "";
    /**
     * Static, so all instances share one value; the constructor overwrites it and every report
     * sends it.
     */
    public static String channelCode;
    /**
     * Static and shared; renderAd overwrites it with the raw eCPM of the latest rendered ad.
     */
    public static int ecpm;
    /**
     * Set from the constructor's postfix and sent with load and click reports; exposure reports
     * send "0" instead.
     */
    public String sceneTag="";
    public String posId="";
    /**
     * These belong to this instance, so its reports carry its own ad data, request info, config
     * and placement.
     */
    public SAAllianceAdData adData;
    public AdStatus adRequestInfo;
    public AdMacros adConfig;

    /**
     * Holds the constructor's appId argument and goes into every report as the placement id.
     */
    public String placementId;


    /**
     * Inflates the self-render layout and stores its child views in the fields that bindData,
     * resetAdViews and renderAd read. Any exception is swallowed, so a failure returns null and
     * leaves the fields after the failing lookup unassigned.
     */
    private View inflateAdView() {
        View adView = null;
        try {
            adView = (ViewGroup) LayoutInflater.from(activityRef.get()).inflate(R.layout.native_unified_ad_simple, null, false);

            adContainer = adView.findViewById(R.id.gdt_native_ad_container);
            mediaView = adView.findViewById(R.id.gdt_media_view);
            posterView = adView.findViewById(R.id.img_poster);
            downloadButton = adView.findViewById(R.id.btn_download);
            ctaButton = adView.findViewById(R.id.btn_cta);
            viewHelper = new AdViewHelper(adView.findViewById(R.id.root));

            videoButtonsContainer = adView.findViewById(R.id.video_btns_container);

            playButton = adView.findViewById(R.id.btn_play);
            pauseButton = adView.findViewById(R.id.btn_pause);
            stopButton = adView.findViewById(R.id.btn_stop);
            muteCheckBox = adView.findViewById(R.id.btn_mute);

            customContainer = adView.findViewById(R.id.custom_container);

            // The root carries the ad container as its tag, so code holding only the root can
            // reach the container.
            adView.setTag(adContainer);
        } catch (Exception e) {
        }

        return adView;
    }

    /**
     * Returns null when there is no intent or when the none_option extra is true, and
     * bindMediaView then gets no options. Each missing extra falls back to the default in its
     * getter; for example, with no "mute" extra, autoplay starts muted.
     */
    @Nullable
    public static VideoOption buildVideoOption(Intent intent) {
        if (intent == null) {
            return null;
        }
        boolean noneOption = intent.getBooleanExtra("none_option", false);
        if (noneOption) {
            return null;
        }

        VideoOption.Builder builder = new VideoOption.Builder();

        // The "network" extra, 1 when absent, is passed straight through as the autoplay policy.
        builder.setAutoPlayPolicy(intent.getIntExtra("network", 1));  //default value

        builder.setAutoPlayMuted(intent.getBooleanExtra("mute", true));

        builder.setDetailPageMuted(intent.getBooleanExtra("detail_page_muted", false));

        builder.setNeedCoverImage(intent.getBooleanExtra("need_cover", true));

        builder.setNeedProgressBar(intent.getBooleanExtra("need_progress", true));

        builder.setEnableDetailPage(intent.getBooleanExtra("enable_detail_page", true));

        builder.setEnableUserControl(intent.getBooleanExtra("enable_user_control", false));

        return builder.build();
    }

    /**
     * The container handed to bindAdToView; inflateAdView also stores it as the root view's tag.
     */
    private NativeAdContainer adContainer = null;

    private MediaView mediaView;
    private ImageView posterView;



    /**
     * Always registered as clickable, carries the ad's button text, and is shown only when the ad
     * has no CTA text.
     */
    private Button downloadButton;
    /**
     * Bound through bindCTAViews and shown only when the ad has CTA text.
     */
    private Button ctaButton;
    /**
     * 创建原生自渲染广告对象
     */
    private NativeUnifiedAD unifiedAd;
    /**
     * 广告数据对象
     */
    private NativeUnifiedADData unifiedAdData;



    /**
     * Wraps the layout root so views can be found by id, filled with text or images, or hidden.
     */
    private AdViewHelper viewHelper;



    /**
     * Hidden by resetAdViews and shown again only for video ads.
     */
    private View videoButtonsContainer;
    private Button playButton;
    private Button pauseButton;
    private Button stopButton;
    /**
     * Set to checked for video ads; each toggle passes its new state to setVideoMute.
     */
    private CheckBox muteCheckBox;

    private FrameLayout customContainer;

    /**
     * Passes everything to BaseFeedAd with the GDT_NATIVE_FEED platform, keeps its own copies for
     * reports, and starts loading before returning.
     */
    public NativeFeedAdView(WeakReference<Activity> activity, String posId,String sourceAdId, String appId, String postfix,ViewGroup parentGroup,
                            AdMacros baseConfig, SAAllianceAdData baseAdData, AdStatus adRequestInfo, AdEventListener adEventListener, Listener listener, String btnTag, Double times,
                            AdGlobalState globalState) {
        super(activity, posId, sourceAdId, appId, postfix, parentGroup, AdPlatform.GDT_NATIVE_FEED, baseConfig, baseAdData, adRequestInfo,adEventListener, listener, btnTag, times, globalState);
        this.adConfig=baseConfig;

        this.parentGroup=parentGroup;
        this.posId=posId;
        this.sourceAdId=sourceAdId;
        this.adRequestInfo=adRequestInfo;
        this.adData=baseAdData;


        // The appId argument becomes the placement id sent in reports.
        this.placementId=appId;

        this.sceneTag=postfix;
        // Although written through this, the field is static, so the value is shared by every
        // instance.
        this.channelCode="10003";
        // Session id for this instance; load, exposure and click reports send it as the
        // third-party id.
        this.thirdPosId= AdUtils.generateSessionId();

        // Loading starts inside the constructor, so every field it reads must be assigned above
        // this call.
        loadAd();
    }


    /**
     * Fills the views by pattern type. Two-image and video ads show the poster and set the logo,
     * title and description. Three-image ads set only their own title and description. One-image
     * ads hide the poster and set the title and description. Any other type leaves the views as
     * they are.
     */
    private void bindData(NativeUnifiedADData item) {
        int patternType = item.getAdPatternType();
        if (patternType == AdPatternType.NATIVE_2IMAGE_2TEXT
                || patternType == AdPatternType.NATIVE_VIDEO) {
            posterView.setVisibility(View.VISIBLE);

            viewHelper.findView(R.id.img_logo).loadImage(item.getIconUrl(), false, true);
            viewHelper.findView(R.id.text_title).setText(item.getTitle());
            viewHelper.findView(R.id.text_desc).setText(item.getDesc());
        } else if (patternType == AdPatternType.NATIVE_3IMAGE) {
            viewHelper.findView(R.id.native_3img_title).setText(item.getTitle());
            viewHelper.findView(R.id.native_3img_desc).setText(item.getDesc());
        } else if (patternType == AdPatternType.NATIVE_1IMAGE_2TEXT) {
            viewHelper.findView(R.id.img_poster).hide();
            viewHelper.findView(R.id.text_title).setText(item.getTitle());
            viewHelper.findView(R.id.text_desc).setText(item.getDesc());
        }
    }

    /**
     * Hides the views for the pattern type of the current unifiedAdData, then the video buttons.
     * In onADLoaded the new ad is assigned before this runs, so renderAd can show the right views
     * again. With null data it returns early, and the video buttons stay as they were.
     */
    private void resetAdViews() {
        if (unifiedAdData == null) return;
        int patternType = unifiedAdData.getAdPatternType();
        if (patternType == AdPatternType.NATIVE_2IMAGE_2TEXT
                || patternType == AdPatternType.NATIVE_VIDEO) {
            viewHelper.findView(R.id.img_logo).hide();
            viewHelper.findView(R.id.img_poster).hide();
            viewHelper.findView(R.id.text_title).hide();
            viewHelper.findView(R.id.text_desc).hide();
        } else if (patternType == AdPatternType.NATIVE_3IMAGE) {
            viewHelper.findView(R.id.img_1).hide();
            viewHelper.findView(R.id.img_2).hide();
            viewHelper.findView(R.id.img_3).hide();
            viewHelper.findView(R.id.native_3img_title).hide();
            viewHelper.findView(R.id.native_3img_desc).hide();
        } else if (patternType == AdPatternType.NATIVE_1IMAGE_2TEXT) {
            viewHelper.findView(R.id.img_logo).hide();
            viewHelper.findView(R.id.img_poster).hide();
            viewHelper.findView(R.id.text_title).hide();
            viewHelper.findView(R.id.text_desc).hide();
        }

        videoButtonsContainer.setVisibility(View.GONE);
    }


    /**
     * Each callback only logs, so video playback changes no state and sends no report.
     */
    private NativeADMediaListener getVideoListener() {
        return new NativeADMediaListener() {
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
            public void onVideoStart() {
                Log.d("ADallianceLog", "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.d("ADallianceLog", "onVideoPause: ");
            }
            @Override
            public void onVideoStop() {
                Log.d("ADallianceLog", "onVideoStop");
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
            public void onVideoLoaded(int videoDuration) {
                Log.d("ADallianceLog", "onVideoLoaded: ");

            }

            @Override
            public void onVideoClicked() {
                Log.d("ADallianceLog", "onVideoClicked");
            }

            @Override
            public void onVideoResume() {
                Log.d("ADallianceLog", "onVideoResume: ");
            }
        };
    }
    /**
     * Built with no Looper argument, so it is bound to the thread that constructs this instance.
     */
    private Handler handler=new Handler();
    /**
     * 视频数据跟view进行绑定
     */
    private void bindVideoView(NativeUnifiedADData ad) {
        handler.sendEmptyMessage(1);
        // Options come from the hosting activity's intent, so an intent with none_option set binds
        // the video with a null config.
        VideoOption config = buildVideoOption(activityRef.get().getIntent());
        ad.bindMediaView(mediaView, config, getVideoListener());
    }


    /**
     * Copies the ad's current button text to the view; renderAd calls it once and again on each
     * status change.
     */
    static void setButtonText(TextView v, NativeUnifiedADData ad) {
        CharSequence text;
        text=ad.getButtonText();
        v.setText(text);
    }
    /**
     * Renders one loaded ad. It publishes the price, adds to the shared no-ad count, reports the
     * render, binds text and images or video, registers event callbacks and chooses between the
     * CTA and download buttons.
     */
    private void renderAd(NativeUnifiedADData ad) {
        Log.e("ADallianceLogGro", "eCPMLevel = " + ad.getECPMLevel() + "， ECPM: " + ad.getECPM());
        // The SDK eCPM is divided by 100 and stored as a string. For example, 1234 becomes
        // "12.34". The exposure callback sends this value and then clears it.
        AdGlobalState.biddingPrice=(ad.getECPM()/100f)+"";
        ecpm=ad.getECPM();

        Log.e("ADallianceLog", "GDT 信息流自渲染 bidding 获取价格 " + AdGlobalState.biddingPrice);

        try{
            // Adds one to the shared no-ad total; when it reaches noAdLimit, failure code 3 is
            // reported. Any exception is ignored so rendering continues.
            if(++AdGlobalState.noAdTotal>=AdGlobalState.noAdLimit){
                config.reportFailure(3);
            }
        }catch (Exception e2){
        }


        // The render report uses a fresh session id rather than this instance's thirdPosId, and
        // passes startTime as both time fields.
        AdReporter.getInstance().reportRender(3,posId,requestId,AdUtils.generateSessionId(), String.valueOf(startTime), String.valueOf(startTime), "", 0, sourceAdId, channelCode, placementId, (ad.getECPM()/100f)+"", "3");



        bindData(ad);

        // The download button is always clickable; the poster or the three-image container is
        // added by pattern type before bindAdToView.
        List<View> clickableViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        clickableViews.add(downloadButton);
        // A non-empty list means images are bound, and the video branch is skipped.
        List<ImageView> imageViewList=new ArrayList<>();
        // The literal 1, 4 and 3 are compared against the ad pattern type. Pattern 3 looks its
        // views up in the inflated adView.
        if(ad.getAdPatternType()==1||ad.getAdPatternType()==4){
            clickableViews.add(posterView);
            imageViewList.add(posterView);
        }else if(ad.getAdPatternType()==3){
            // Three-image views are looked up in the inflated adView on every render.
            clickableViews.add(adView.findViewById(R.id.native_3img_ad_container));

            imageViewList.add(adView.findViewById(R.id.img_1));
            imageViewList.add(adView.findViewById(R.id.img_2));
            imageViewList.add(adView.findViewById(R.id.img_3));
        }
        // The SDK gets the clickable views gathered so far, an empty creative list and null layout
        // params.
        ad.bindAdToView(activityRef.get(), adContainer, null, clickableViews, creativeViews);


        if (!imageViewList.isEmpty()) {

            ad.bindImageViews(imageViewList, 0);
        } else if (ad.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            bindVideoView(ad);
            videoButtonsContainer.setVisibility(View.VISIBLE);

            // One listener serves all three buttons and picks the video action by which view was
            // clicked.
            final View.OnClickListener listener = view -> {
                if (view == playButton) {
                    ad.startVideo();
                } else if (view == pauseButton) {
                    ad.pauseVideo();
                } else if (view == stopButton) {
                    ad.stopVideo();
                }
            };
            playButton.setOnClickListener(listener);
            pauseButton.setOnClickListener(listener);
            stopButton.setOnClickListener(listener);

            // Starts checked.
            muteCheckBox.setChecked(true);
            muteCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ad.setVideoMute(isChecked);
            });
        }else{

            if(ad.getAdPatternType()==1||ad.getAdPatternType()==4){
                clickableViews.add(posterView);
            }else{
                clickableViews.add(activityRef.get().findViewById(R.id.native_3img_ad_container));

            }
        }

        // Exposure and click report with this instance's session id, ad data and config, then
        // forward to the current wrapper's listener when there is one.
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // Clearing the data makes a later resetAdViews return early unless another ad has
                // been loaded.
                unifiedAdData=null;
                AdGlobalState.reportChannel(sourceAdId,"优量汇",posId,placementId);
                // Sends exposure event 7 with sub type 1, then a bid exposure that carries the
                // shared biddingPrice. The price is cleared afterward, so the next exposure sends
                // only a price set by a later render.
                AdReporter.getInstance().reportEvent(7,1,0,posId,requestId,String.valueOf(System.currentTimeMillis()),thirdPosId,"",adData,adRequestInfo,"",sourceAdId,channelCode,placementId,adConfig,"3","0");
                Log.e("ADallianceLog", "优量汇信息流自渲染广告 sdk_adid___ 上报 7 5 0");
                AdReporter.getInstance().reportExposeBid(7,5,0,posId,requestId,String.valueOf(System.currentTimeMillis()),thirdPosId,"",adData,adRequestInfo,sourceAdId,sourceAdId,channelCode,placementId,AdGlobalState.biddingPrice,adConfig,"3");
                AdGlobalState.biddingPrice="";



                if(feedAdWrapper!=null&&feedAdWrapper.getListener()!=null){
                    feedAdWrapper.getListener().onAdShow();
                }
            }

            @Override
            public void onADClicked() {
                // The listener is told of the click before event 8 is reported; unlike exposure,
                // the click report carries sceneTag.
                if(feedAdWrapper!=null&&feedAdWrapper.getListener()!=null){
                    feedAdWrapper.getListener().onAdClick();
                }

                AdReporter.getInstance().reportEvent(8,1,0,posId,requestId,String.valueOf(System.currentTimeMillis()),thirdPosId,"",adData,adRequestInfo,"",sourceAdId,channelCode,placementId,adConfig,"3",sceneTag);

            }

            @Override
            public void onADError(AdError error) {
                Log.d("ADallianceLog", "onADError error code :"+ error.getErrorCode() +"  error msg: "+error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                // The SDK's status changes refresh the download button's text.
                setButtonText(downloadButton, ad);
            }
        });

        setButtonText(downloadButton, ad);

        List<View> ctaViews = new ArrayList<>();
        ctaViews.add(ctaButton);
        ad.bindCTAViews(ctaViews);
        //有CTA文案时显示CTA按钮，隐藏下载按钮；
        //否则兜底显示下载按钮，隐藏CTA按钮
        String ctaText = ad.getCTAText();
        if (!TextUtils.isEmpty(ctaText)) {
            ctaButton.setText(ctaText);
            ctaButton.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden button's space, so switching buttons
            // does not shift the layout.
            downloadButton.setVisibility(View.INVISIBLE);
        } else {
            ctaButton.setVisibility(View.INVISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
        }

        // A successful complaint is only logged.
        ad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
                Log.d("ADallianceLog", "onComplainSuccess ");
            }
        });
    }

    /**
     * Does nothing unless a wrapper with a listener exists. The first call, while config.feedShown
     * is false, reports exposure event 7 with sub type 0, sets the flag and hands adView to the
     * listener's onAdRender. Every later call goes to addToCache instead.
     */
    public void showCachedAd() {
        if(feedAdWrapper!=null&&feedAdWrapper.getListener()!=null){



            if(!config.feedShown){
                Log.e("ADallianceLog", "直接展示优量汇 自渲染信息流 bidding缓存广告");
                config.feedShown=true;

                AdReporter.getInstance().reportEvent(7,0,0,posId,requestId,String.valueOf(System.currentTimeMillis()),thirdPosId,"",adData,adRequestInfo,"",sourceAdId,channelCode,placementId,adConfig,"3","0");
                config.feedShown=true;
                feedAdWrapper.getListener().onAdRender(adView);
            }else{
                addToCache();
            }
        }

    }

    /**
     * Inflates the view, stamps startTime for later duration math, reports a load start of type 0,
     * then requests ads; results arrive on the SDK listener.
     */
    public void loadAd(){
        adView=inflateAdView();
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportLoad(0,posId,requestId,thirdPosId, String.valueOf(startTime),"","",adData,adRequestInfo,0,"",sourceAdId,channelCode,placementId,adConfig,"3",sceneTag);



        unifiedAd = new NativeUnifiedAD(activityRef.get(), posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                Log.d("ADallianceLog", "onADLoaded");

                long newTime = System.currentTimeMillis();


                    // For example, a startTime of 1000 and a newTime of 1350 give a spendTime of
                    // 350 in the success report.
                    long spendTime = newTime - startTime;
                    AdReporter.getInstance().reportLoad(1, posId,requestId,thirdPosId, String.valueOf(newTime), String.valueOf(spendTime), "", adData,adRequestInfo,0,"",sourceAdId,channelCode,placementId,adConfig,"3",sceneTag);
                    // The duration report sends startTime in both time fields.
                    AdReporter.getInstance().reportLoadDuration(1, posId,requestId,thirdPosId, String.valueOf(startTime), String.valueOf(startTime), "", adData,adRequestInfo,0,"",sourceAdId,channelCode,placementId,adConfig,"3",sceneTag);

                // Each load builds a new wrapper that replaces the previous one, so later
                // callbacks reach the newest wrapper's listeners. onAllAdLoad gets it before the
                // render.
                feedAdWrapper = new GdtExpressFeedAdWrapper(expressAdView);
                onAllAdLoad(feedAdWrapper);

                // Only the first ad is used. A null or empty list leaves unifiedAdData with its
                // previous value.
                if (ads != null && ads.size() > 0) {
                    unifiedAdData = ads.get(0);
                }
                resetAdViews();
                renderAd(unifiedAdData);


                // Signals a video load after rendering, whatever the pattern type, when the
                // wrapper has a video listener.
                if(feedAdWrapper!=null&&feedAdWrapper.getVideoListener()!=null){
                    feedAdWrapper.getVideoListener().onVideoLoad();
                }
            }
            // On no fill, the tracker is cancelled if adConfig is not yet loaded. If adParams is
            // loaded, it is cancelled only when the shared failure count reaches feedLoaderCount;
            // with a count of 3, the third failure cancels.
            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                Log.e("ADallianceLog", "优量汇 ："+"无广告填充" + adError.getErrorCode()+" "+adError.getErrorMsg());
                Listener l = tracker;
                if(l!=null && !adConfig.loaded) {
                    tracker.onCancel();
                }
                if(adParams.loaded && l!=null) {
                    if(++config.feedFailCount>=config.feedLoaderCount){
                        l.onCancel();
                    }
                }

                try{
                    // Marks the shared price as -1 for no fill and adds to the no-ad total, which
                    // may report failure code 3.
                    AdGlobalState.biddingPrice="-1";
                    if(++AdGlobalState.noAdTotal>=AdGlobalState.noAdLimit){
                        config.reportFailure(3);
                    }
                }catch (Exception e2){}

                long newTime = System.currentTimeMillis();


                    long spendTime = newTime - startTime;
                    // The failure report carries the SDK error code and a result flag of 1,
                    // against 0 on success.
                    AdReporter.getInstance().reportLoad(1, posId,requestId,thirdPosId, String.valueOf(newTime), String.valueOf(spendTime), String.valueOf(adError.getErrorCode()), adData,adRequestInfo,1,"",sourceAdId,channelCode,placementId,adConfig,"3",sceneTag);


            }
        });



        // Bounds video ads to durations from 2 to 5 and requests a single ad.
        unifiedAd.setMinVideoDuration(2);
        unifiedAd.setMaxVideoDuration(5);
        unifiedAd.loadData(1);
    }





    /**
     * Runs the base handling, marks the feed as shown, reports exposure event 7 with sub type 0,
     * then makes adView the group's only child.
     */
    @Override
    public void showCachedAd(ViewGroup adGroup)
    {
        super.showCachedAd(adGroup);
        config.feedShown=true;
        AdReporter.getInstance().reportEvent(7,0,0,posId,requestId,String.valueOf(System.currentTimeMillis()),thirdPosId,"",adData,adRequestInfo,"",sourceAdId,channelCode,placementId,adConfig,"3","0");
        // The group is cleared first so only this ad remains. addView throws if adView already has
        // a parent.
        adGroup.removeAllViews();
        adGroup.addView(adView);
    }
}
