/*
 * Loads one express-feed ad from the ad engine, builds a template-chosen image or video view for
 * it, and wires show, click, dislike and playback reporting. The constructor calls loadAd, whose
 * callback sets selectedAd for each returned ad with load type 0 and show type 3 and calls bindAd.
 * bindAd asks createAdView for a layout, wraps it in a ViewFeedAd, passes it to onAllAdLoad, then
 * loads the first image or hooks up the SurfaceView. Playback is driven by surface callbacks and
 * window attach and detach, through initMediaPlayer, startVideo and releasePlayer, coordinated by
 * the surfaceReady and videoPrepared flags. Image and surface callbacks write static AdMacros
 * fields that the click handler reads later.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.api.express.AdEventListener;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.bean.Material;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.bean.SAAllianceEngineData;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.config.AdTemplateType;
import com.seldenix.ssp.ad.core.AdGlobalState;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.AdStatus;
import com.seldenix.ssp.ad.core.Listener;
import com.seldenix.ssp.ad.engine.ResponseCallback;
import com.seldenix.ssp.ad.engine.request.AdRequest;
import com.seldenix.ssp.ad.image.ImageLoader;
import com.seldenix.ssp.ad.utils.AdLog;
import com.seldenix.ssp.ad.utils.SwipeGestureListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExpressFeedAd4 extends BaseFeedAd {
    /**
     * The view fields are overwritten on every createAdView call and are never cleared. A template
     * that does not look up a view leaves the value from an earlier call in place.
     */
    private ImageView adImage = null; // 广告图
    private SurfaceView videoSurface = null; // 广告视频
    private ImageView logoView = null; // 广告文字示意
    private TextView descView = null; // 广告描述
    private TextView nameView = null; // 广告名称
    private ImageView moreButton = null; // 更多按钮
    private CheckBox audioSwitch = null; // 音频开关

    /**
     * Created in bindAd. Its image mode gates video behaviour: 10 for templates 8 and 9, 20 for
     * image variants of 6, 7, 22 and 25, 40 when a video URL is present, and -1 otherwise.
     */
    private ViewFeedAd adHolder = null; // 模板信息流广告视图持有者

    private MediaPlayer mediaPlayer = null; // 播放器
    private SurfaceHolder surfaceHolder = null; // 用于视频播放
    /**
     * Set true in surfaceCreated and false in surfaceDestroyed. initMediaPlayer attaches the
     * display only while it is true; otherwise surfaceCreated attaches it later.
     */
    private AtomicBoolean surfaceReady = new AtomicBoolean(false); // SurfaceView是否创建
    /**
     * True only between onPrepared and the next reset, error or release. startVideo starts
     * playback only while it is true.
     */
    private AtomicBoolean videoPrepared = new AtomicBoolean(false); // 视频文件已准备好
    /**
     * engineKey comes from adStatus.extra and is passed to AdRequest. sceneCode is fixed in the
     * constructor and goes into every reportEvent and reportRequest call.
     */
    public String engineKey, placementId, appId, sceneCode, sourceTag, posId;
    public AdStatus adConfig;

    /**
     * Assigned in the loadAd loop just before each bindAd. The anonymous listeners read this field
     * when their event fires, not a copy taken at bind time.
     */
    SAAllianceAdData selectedAd;
    public SAAllianceAdData adData;
    AdMacros adParams;

    public ExpressFeedAd4(WeakReference<Activity> weakRefActivity, String posId, String appId, String posID, String sourceTag, ViewGroup container,
                          AdMacros adParams, SAAllianceAdData saAllianceAdData, AdStatus adStatus, AdEventListener eventListener, Listener listener, String uuid,
                          Double extraValue, AdGlobalState globalState) {
        super(weakRefActivity, posId, appId, posID,sourceTag, container, AdPlatform.EXPRESS_FEED, adParams, saAllianceAdData, adStatus, eventListener, listener, uuid, extraValue, globalState);

        // These assignments write this instance's fields. placementId takes posID, while posId takes the
        // first id argument.
        this.posId = posId;
        this.appId = appId;
        this.placementId = posID;
        this.sourceTag = sourceTag;
        this.sceneCode = "10011";
        this.engineKey = adStatus.extra;
        this.adParams = adParams;
        this.adConfig = adStatus;
        this.adData = saAllianceAdData;
        // Must stay last, because loadAd and its callbacks read posId, appId, engineKey, adData,
        // adConfig, sceneCode, placementId and sourceTag.
        loadAd(adParams);
    }

    /**
     * 创建广告视图并设置监听器
     */
    private View createAdView(final String tempId, final int restype, final Material material) {

            // 上报广告预加载日志
            AdReporter.getInstance().reportEvent(
                    7,
                    0,
                    0,
                    posId,
                    sdkType,
                    String.valueOf(System.currentTimeMillis()),
                    requestId,
                    "",
                    adData,
                    adConfig,
                    appId,
                    appId,
                    sceneCode,
                    placementId,
                    adParams,
                    "3",
                    sourceTag
            );

        // The preload event above is sent before this check, so it is reported even when null is
        // returned for an empty template id or missing material.
        if (TextUtils.isEmpty(tempId) || null == material) {
            return null;
        }

        List<String> imgList = material.getImgurl(); //图片集合
        String ApkUrl = material.getVideourl(); //视频地址
        // ApkUrl holds the video URL. A view is built only if there is at least one image URL or a
        // non-empty video URL.
        if ((null != imgList && !imgList.isEmpty()) || (null != ApkUrl && ApkUrl.length() != 0)) {
            View v = null;
            // Template id plus the presence of a video URL picks the layout. For example, "6" with
            // no video gives the top-image layout, while "6" with a video goes through
            // inflateVideoView, which also sets videoSurface and audioSwitch. "21" handles only
            // the image case, so with a video URL v stays null and null is returned. "25" always
            // takes the video layout.
            if ("6".equalsIgnoreCase(tempId)) {
                if (TextUtils.isEmpty(ApkUrl)) {
                    v = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_express_feed_top_image_bottom_text, null, false);
                } else {
                    v = inflateVideoView(R.layout.layout_nmssp_express_feed_top_video_bottom_text);
                }
                nameView = v.findViewById(R.id.tv_nm_express_feed_ad_name);
            } else if ("7".equalsIgnoreCase(tempId)) {
                if (TextUtils.isEmpty(ApkUrl)) {
                    v = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_express_feed_top_text_bottom_image, null, false);
                } else {
                    v = inflateVideoView(R.layout.layout_nmssp_express_feed_top_text_bottom_video);
                }
                nameView = v.findViewById(R.id.tv_nm_express_feed_ad_name);
            } else if ("21".equalsIgnoreCase(tempId)) {
                if (TextUtils.isEmpty(ApkUrl)) {
                    v = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_express_feed_portrait_text, null, false);
                }
                if (null != v) {
                    nameView = v.findViewById(R.id.tv_nm_express_feed_ad_name);
                }
            } else if ("25".equalsIgnoreCase(tempId)){
                v = inflateVideoView(R.layout.layout_nmssp_express_feed_portrait_video_text);
                nameView = v.findViewById(R.id.tv_nm_express_feed_ad_name);
            } else if("22".equals(tempId)) {
                // Template "22" without video does not look up nameView. Templates "8" and "9"
                // below do not look it up either.
                if (TextUtils.isEmpty(ApkUrl)) {
                    v = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_express_feed_portrait_text, null, false);
                } else {
                    v = inflateVideoView(R.layout.layout_nmssp_express_feed_portrait_video_text);
                    nameView = v.findViewById(R.id.tv_nm_express_feed_ad_name);
                }

            } else if ("8".equalsIgnoreCase(tempId)) {
                v = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_express_feed_left_text_right_image, null, false);
            } else if ("9".equalsIgnoreCase(tempId)) {
                v = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_express_feed_left_image_right_text, null, false);
            }

            // 数据绑定
            if (null == v) {
                return null;
            }

            // These lookups replace the shared fields. Any id missing from the chosen layout
            // yields null.
            adImage = v.findViewById(R.id.iv_nm_express_feed_ad_img);
            logoView = v.findViewById(R.id.iv_nm_logo);
            descView = v.findViewById(R.id.tv_nm_express_feed_ad_desc);
            moreButton = v.findViewById(R.id.iv_nm_express_feed_ad_more_selector);

            if (null != nameView) {
                nameView.setText(material.getApkname());
            }

            if (null != descView) {
                descView.setText(material.getDesc());
            }

            // The text or logo badge is set only for image ads, chosen by restype. Any other
            // restype keeps the layout's default badge.
            if (TextUtils.isEmpty(ApkUrl)) { //视频地址
                if (AdTemplateType.isTextAd(restype)) {
                    logoView.setImageResource(R.drawable.nmadssp_text_ad);
                } else if (AdTemplateType.isLogoAd(restype)) {
                    logoView.setImageResource(R.drawable.nmadssp_logo_ad);
                }
            }

            // Listeners
            if (null != moreButton) {
                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDislikePopup(moreButton);
                    }
                });
            }

            // audioSwitch is non-null only after a video layout has been inflated. Checked means
            // full volume (1,1) and unchecked means muted. This matches the player, which always
            // starts muted with the box unchecked.
            if (null != audioSwitch) {
                audioSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mediaPlayer) {
                            if (audioSwitch.isChecked()) {
                                mediaPlayer.setVolume(1, 1);
                            } else {
                                mediaPlayer.setVolume(0, 0);
                            }
                        }
                    }
                });
            }
            return v;
        }
        return null;
    }

    /**
     * Inflates a video template and stores its surface and mute switch. The common views are
     * looked up afterwards by createAdView.
     */
    private View inflateVideoView(int feed) {
        View v = LayoutInflater.from(activityRef.get()).inflate(feed, null, false);
        if (null == v) {
            return null;
        }
        videoSurface = v.findViewById(R.id.sv_nm_express_feed_ad_video);
        audioSwitch = v.findViewById(R.id.cb_nm_express_feed_ad_audio_switch);
        return v;
    }

    private void initMediaPlayer(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL is reported to the listener as error 200003 only when the holder is in
            // video mode 40.
            if (null != adHolder && adHolder.getImageMode() == 40 && adHolder.getListener() != null) {
                adHolder.getListener().onError(200003, "模板信息流视频链接为空");
            }
            return;
        }
        // An existing player is reset back to idle so a new data source can be set. Otherwise a
        // new player is created.
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }

        try {
            videoPrepared.set(false);
            // If the surface does not exist yet, the display is left unset; surfaceCreated calls
            // setDisplay once it does.
            if (surfaceReady.get()) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            mediaPlayer.setVolume(0, 0);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            // Preparation is asynchronous. Playback begins only when onPrepared marks the video
            // prepared and calls startVideo again.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A setup failure is reported as error 200004, again only in video mode 40. The
            // listeners below are still registered.
            if (null != adHolder && adHolder.getImageMode() == 40 && adHolder.getListener() != null) {
                adHolder.getListener().onError(200004, "模板信息流视频初始化失败");
            }
        }

        if (null != mediaPlayer) {
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    videoPrepared.set(true);
                    startVideo(url);
                    reportAdEvent(1, ""); // 接口调用结果：成功
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // No looping is set, so playback stops at the end and the mute switch is
                    // unchecked.
                    audioSwitch.setChecked(false);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    videoPrepared.set(false);
                    reportAdEvent(2, ""); // 接口调用结果：失败
                    // Returning false makes MediaPlayer also call the completion listener after an
                    // error.
                    return false;
                }
            });
        }
    }

    /**
     * Binds selectedAd: builds its view, sets the holder's mode and interaction type, registers
     * show, render, video and click handlers, and reports load and render.
     */
    private void bindAd(AdMacros adMacros) {
        AdLog.debug(this, "load nm express feed ad, params: " + adMacros+"; third pos id: "+posId);
        if (null == adMacros) {
            // Null params end the bind with an error before selectedAd is read.
            onAllAdError(-1, "nm express feed ad params is null");
            return;
        }

        int resType = selectedAd.getRestype();
        Material material = selectedAd.getMaterial();
        String tempId = material.getTempid();


        // An empty template id notifies the tracker but does not return. createAdView then returns
        // null, and the bind ends through onAllAdError.
        if (tempId == null || tempId.isEmpty()) {
            // If the params are not yet loaded, the tracker is told of the failure at once. Once
            // loaded, each failure increments config.feedFailCount, and the tracker is told only
            // when the count reaches config.feedLoaderCount; for example, with a limit of 3, the
            // third failure reports. adMacros and the adParams field are the same object here. The
            // same rule is repeated on every failure path below.
            if(tracker != null && !adMacros.loaded) {
                tracker.onLoadFailed();
            }

            if(adParams.loaded && tracker != null && ++config.feedFailCount >= config.feedLoaderCount) {
                tracker.onLoadFailed();
            }

        }

        List<String> imgList = material.getImgurl(); //图片集合
        String ApkUrl = material.getVideourl(); //视频地址

        /**
         * 创建广告视图并设置监听器
         */
        View v = createAdView(tempId, resType, material);
        if (null == v) {
            onAllAdError(-1, "nm express feed ad view is null");
            return;
        }
        // The load-success callback fires only once the ad's view is built, so an ad whose
        // template is empty or whose view cannot be built is never told to the tracker as loaded.
        if(tracker != null && !adMacros.loaded) {
            tracker.onLoadSuccess();
        }

        if ((null != imgList && !imgList.isEmpty()) || (null != ApkUrl && ApkUrl.length() != 0)) {
            // The gesture detector sees every touch, but onTouch returns false, so the event still
            // reaches the view's click listener.
            final GestureDetector gestureDetector = new GestureDetector(new SwipeGestureListener());
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    return false;
                }
            });
            adHolder = new ViewFeedAd(v);
            // For example, "7" with a video URL gives mode 40 and "7" without gives 20. "8" gives
            // 10, and "21" gives -1. "25" with an empty video URL gets 20 even though its layout
            // holds a surface.
            if ("8".equalsIgnoreCase(tempId) || "9".equalsIgnoreCase(tempId)) {
                adHolder.setImageMode(10);
            } else if ("6".equalsIgnoreCase(tempId) || "7".equalsIgnoreCase(tempId)||"25".equalsIgnoreCase(tempId)||"22".equals(tempId)) {
                adHolder.setImageMode(TextUtils.isEmpty(ApkUrl) ? 20 : 40);
            } else {
                adHolder.setImageMode(-1);
            }

            // Landing-page type 0 maps to interaction type 3 and type 1 maps to 4. Any other value
            // gives -1.
            int ldpType = material.getLdptype();
            if (ldpType == 0) {
                adHolder.setInteractionType(3);
            } else if (ldpType == 1) {
                adHolder.setInteractionType(4);
            } else {
                adHolder.setInteractionType(-1);
            }

            // Runs on every attach, so re-attaching the view replays the show callback, the
            // monitor report, recordShow and the exposure event.
            v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    AdLog.debug(ExpressFeedAd4.this, "nm express feed ad attach window, v: " + v + "; ad: " + adHolder + "; listener: " + (null == adHolder ? null : adHolder.getListener()));
                    if (null != adHolder && adHolder.getImageMode() == 40) {
                        // After a detach has released the player, startVideo rebuilds it through
                        // initMediaPlayer. A prepared player is instead restarted from the
                        // beginning.
                        startVideo(ApkUrl);
                    }
                    if (null != adHolder && adHolder.getListener() != null) {
                        adHolder.getListener().onAdShow();
                    }
                    reportPaMonitorWithData("", "", selectedAd);
                    // The show is recorded with this instance's ids.
                    AdGlobalState.recordShow(appId, "优推", ExpressFeedAd4.this.posId, ExpressFeedAd4.this.placementId);

                    // 广告曝光
                    AdReporter.getInstance().reportEvent(
                            7,
                            1,
                            0,
                            ExpressFeedAd4.this.posId,
                            sdkType,
                            String.valueOf(System.currentTimeMillis()),
                            requestId,
                            "",
                            adData,
                            adConfig,
                            appId,
                            appId,
                            sceneCode,
                            placementId,
                            adMacros,
                            "3",
                            sourceTag
                    );
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Releasing sets mediaPlayer to null, so the next attach or surfaceCreated
                    // creates a fresh player.
                    releasePlayer();
                    if (null != adHolder && adHolder.getImageMode() == 40) {
                        videoSurface.setVisibility(View.GONE);
                        audioSwitch.setChecked(false);
                    }
                }
            });

            // The load callback fires before the image arrives or the surface exists. onAdRender
            // comes later from the image callback, or right after the surface callback is
            // registered.
            onAllAdLoad(adHolder);
            AdReporter.getInstance().reportRender(
                    0,
                    posId,
                    sdkType,
                    requestId,
                    String.valueOf(System.currentTimeMillis()),
                    "",
                    "",
                    adData
            );
            if (null != adImage && TextUtils.isEmpty(ApkUrl)) {
                // Only image ads reach this call. Index 0 exists because, with no video URL, the
                // check above required a non-empty image list.
                ImageLoader.getInstance().loadImage(imgList.get(0), new ImageLoader.ImageLoadListener() {
                    @Override
                    public void onSuccess(String url, Bitmap bitmap) {
                        AdLog.debug(ExpressFeedAd4.this, "nm express feed ad, get image success ... img url: " + url + "; bitmap: " + bitmap);
                        adImage.setImageBitmap(bitmap);
                        if (null != adHolder && adHolder.getListener() != null) {
                            adHolder.getListener().onAdRender(v);}
                        if(adHolder.getImageMode() != 40) {
                            reportAdEvent(1, ""); // 接口调用结果：成功
                        }

                        int[] location = new int[2];
                        // 获取 View 在窗口中的位置
                        v.getLocationInWindow(location);

                        int x = location[0]; // 获取 x 坐标
                        int y = location[1]; // 获取 y 坐标
                        // The drawable's intrinsic size, the view's window position and a render
                        // timestamp go into static AdMacros fields. These are shared by every ad
                        // instance, so the latest write wins, and the click handler measures its
                        // delay from lastTimestamp.
                        AdMacros.extraValueZ = adImage.getDrawable().getIntrinsicWidth()+"";
                        AdMacros.extraValueA0 = adImage.getDrawable().getIntrinsicHeight()+"";
                        AdMacros.extraValueD0 = x+""; //响应广告创入区域中的x坐标
                        AdMacros.extraValueE0 = y+""; //响应广告创入区域中的y坐标
                        AdMacros.lastTimestamp = System.currentTimeMillis();

                        Log.e("myGestureListenerAdPara",AdMacros.extraValueZ+"   "+AdMacros.extraValueA0);
                        Log.e("myGestureListenerAdPara",AdMacros.extraValueD0+"   "+AdMacros.extraValueE0);



                    }

                    @Override
                    public void onError(String url, Exception e) {
                        AdLog.debug(ExpressFeedAd4.this, "nm express feed ad, get image failed ..., url: " + url + "; ex: " + e);
                        // Image failure goes to the listener as error 200002. It also sends a
                        // failed event and applies the same tracker failure rule as above.
                        if (null != adHolder && adHolder.getImageMode() != 40 && adHolder.getListener() != null) {
                            adHolder.getListener().onError(200002, "模板信息流图片素材加载失败");
                        }
                        if(adHolder.getImageMode() != 40) {
                            reportAdEvent(2, ""); // 接口调用结果：失败
                        }

                        if(tracker != null && !adMacros.loaded) {
                            tracker.onLoadFailed();
                        }
                        if(adParams.loaded && tracker != null && ++config.feedFailCount >= config.feedLoaderCount) {
                            tracker.onLoadFailed();
                        }
                    }
                });
            }

            if (null != videoSurface) {
                // Kept in a field so that initMediaPlayer can attach the display when the surface
                // already exists.
                surfaceHolder = videoSurface.getHolder();
                if (null != surfaceHolder) {
                    surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceCreated(SurfaceHolder holder) {
                            // Marks the surface ready first, then attaches an existing player or
                            // creates and prepares one for this video URL.
                            surfaceReady.set(true);
                            if (null != mediaPlayer) {
                                mediaPlayer.setDisplay(holder);
                            } else {
                                initMediaPlayer(ApkUrl);
                            }

                            int[] location = new int[2];
                            // 获取 View 在窗口中的位置
                            v.getLocationInWindow(location);

                            int x = location[0]; // 获取 x 坐标
                            int y = location[1]; // 获取 y 坐标
                            // For video ads, the surface's on-screen size and position fill the
                            // same static fields that the image path uses.
                            AdMacros.extraValueZ = videoSurface.getWidth()+"";
                            AdMacros.extraValueA0 = videoSurface.getHeight()+"";
                            AdMacros.extraValueD0 = x+""; //响应广告创入区域中的x坐标
                            AdMacros.extraValueE0 = y+""; //响应广告创入区域中的y坐标
                            AdMacros.lastTimestamp = System.currentTimeMillis();

                            Log.e("myGestureListenerAdPara",AdMacros.extraValueZ+"   "+AdMacros.extraValueA0);
                            Log.e("myGestureListenerAdPara",AdMacros.extraValueD0+"   "+AdMacros.extraValueE0);

                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder holder) {
                            // Releasing here and unchecking the switch leaves the view muted, with
                            // no player, until the next startVideo.
                            surfaceReady.set(false);
                            releasePlayer();
                            videoSurface.setVisibility(View.GONE);
                            audioSwitch.setChecked(false);
                        }
                    });
                }
                // For video ads, onAdRender fires as soon as the surface callback is registered,
                // not when the first frame is drawn.
                if (null != adHolder && adHolder.getListener() != null) {
                    adHolder.getListener().onAdRender(v);
                }
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != adHolder && adHolder.getListener() != null) {
                        adHolder.getListener().onAdClick();
                    }
                    long timestamp = System.currentTimeMillis();
                    AdMacros.extraValueU = timestamp+"";
                    // Whole seconds since the last render timestamp, truncated by integer
                    // division. For example, a click 4,500 ms after render gives 4.
                    int secondsDifference = (int) ((timestamp - AdMacros.lastTimestamp) / 1000);
                    AdMacros.extraValueP = secondsDifference+"";

                    // 处理点击事件
                    handleLdp(material,selectedAd);
                    reportCaMonitorOnClick(AdPlatform.EXPRESS_FEED,ExpressFeedAd4.this.posId,selectedAd);

                    AdReporter.getInstance().reportEvent(
                            8,
                            1,
                            0,
                            ExpressFeedAd4.this.posId,
                            sdkType,
                            String.valueOf(System.currentTimeMillis()),
                            requestId,
                            "",
                            adData,
                            adConfig,
                            appId,
                            appId,
                            sceneCode,
                            placementId,
                            adMacros,
                            "3",
                            sourceTag
                    );
                }
            });

        } else {
            onAllAdError(-1, "nm express feed ad url is null");
        }
    }


    /**
     * Records startTime, which both request outcomes use to compute their duration, reports the
     * request, and runs the engine request.
     */
    private void loadAd(AdMacros adParams) {
        //记录接口调用请求的开始时间
        startTime = System.currentTimeMillis();
        // 广告加载请求时上报
        AdReporter.getInstance().reportRequest(
                0,
                posId,
                sdkType,
                "",
                String.valueOf(startTime),
                "",
                "",
                adData,
                adConfig,
                0,
                appId,
                appId,
                sceneCode,
                placementId,
                adParams,
                "3",
                sourceTag
        );

        new AdRequest(adParams, 3, 0, posId, engineKey, new ResponseCallback<SAAllianceEngineData>() {
            @Override
            public void onSuccess(SAAllianceEngineData data) {
                try {
                    List<SAAllianceAdData> ads = data.getData();
                    // ads.size() is evaluated first, so a null list throws, and the catch below
                    // turns that into the tracker failure rule without a request report.
                    if (ads.size() <= 0 || data.getData().isEmpty() || null == data.getData()) {
                        if(tracker != null && !adParams.loaded) {
                            tracker.onLoadFailed();
                        }
                        if(adParams.loaded && tracker != null && ++config.feedFailCount >= config.feedLoaderCount) {
                            tracker.onLoadFailed();
                        }

                        //广告数据请求之后
                        long loadEndTime = System.currentTimeMillis();
                        // Duration is the end time minus the startTime set in loadAd, in
                        // milliseconds.
                        long duration = loadEndTime - startTime;

                        // The empty result is reported with code 100005 and status 2. A non-empty
                        // result is reported below with status 0 as both a request and a response.
                        AdReporter.getInstance().reportRequest(
                                1,
                                posId,
                                sdkType,
                                requestId,
                                String.valueOf(loadEndTime),
                                String.valueOf(duration),
                                String.valueOf(100005),
                                adData,
                                adConfig,
                                2,
                                appId,
                                appId,
                                sceneCode,
                                placementId,
                                adParams,
                                "3",
                                sourceTag
                        );
                        return;
                    }
                    {

                        //广告数据请求之后
                        long loadEndTime = System.currentTimeMillis();
                        long duration = loadEndTime - startTime;

                        AdReporter.getInstance().reportRequest(
                                1,
                                posId,
                                sdkType,
                                requestId,
                                String.valueOf(loadEndTime),
                                String.valueOf(duration),
                                "",
                                adData,
                                adConfig,
                                0,
                                appId,
                                appId,
                                sceneCode,
                                placementId,
                                adParams,
                                "3",
                                sourceTag
                        );
                        AdReporter.getInstance().reportResponse(
                                1,
                                posId,
                                sdkType,
                                requestId,
                                String.valueOf(loadEndTime),
                                String.valueOf(duration),
                                "",
                                adData,
                                adConfig,
                                0,
                                appId,
                                appId,
                                sceneCode,
                                placementId,
                                adParams,
                                "3",
                                sourceTag
                        );
                        // Each matching ad calls bindAd in turn. Since bindAd works through shared
                        // fields, a later match overwrites selectedAd, adHolder and the view
                        // fields set by an earlier one. An exception from bindAd lands in the
                        // catch below.
                        for (SAAllianceAdData d : ads) { //检查数据
                            int showType = d.getSpostype();
                            int loadType = d.getLoadtype();
                            if (loadType == 0 && showType == 3) { //优推
                                selectedAd = d;
                                bindAd(adParams);
                            }
                        }
                    }
                } catch (Exception e) {
                    if(tracker != null && !adParams.loaded) {
                        tracker.onLoadFailed();
                    }
                    if(adParams.loaded && tracker != null && ++config.feedFailCount >= config.feedLoaderCount) {
                        tracker.onLoadFailed();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A request failure is logged and then goes only through the tracker failure rule.
                Log.e("ADallianceLog", "广告请求失败: " + msg + " " + code);
                if(tracker != null && !adParams.loaded) {
                    tracker.onLoadFailed();
                }
                if(adParams.loaded && tracker != null && ++config.feedFailCount >= config.feedLoaderCount) {
                    tracker.onLoadFailed();
                }
            }
        }).execute();
    }

    /**
     * With no player, this only starts preparation; onPrepared calls back here to begin playback.
     * With a player that is not yet prepared, nothing happens until onPrepared. With a prepared
     * player, playback restarts from zero, muted, with the surface shown. Exceptions are printed
     * and swallowed.
     */
    private void startVideo(String url) {
        try {
            if (null == mediaPlayer) {
                initMediaPlayer(url);
            } else {
                if (videoPrepared.get()) {
                    mediaPlayer.setVolume(0, 0);
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                    videoSurface.setVisibility(View.VISIBLE);
                    audioSwitch.setChecked(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        // The flag is cleared first so that a later startVideo cannot start a released player.
        // stop is called only while playing, and the field is nulled so the next start builds a
        // new player.
        videoPrepared.set(false);
        if (null != mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void showDislikePopup(View anchor) {
        if (null == anchor) {
            return;
        }
        View v = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_dislike, null, false);
        // The popup is focusable. Together with the transparent background and outside-touchable
        // setting, a tap outside it dismisses it.
        final PopupWindow popup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        popup.showAsDropDown(anchor);
        // A tap anywhere on the popup's root view dismisses it, closes the ad through the
        // listener, and sends the dislike report plus event code 8 with sub-code 2.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (null != adHolder && adHolder.getListener() != null) {
                    adHolder.getListener().onAdClose();
                }
                AdReporter.getInstance().reportDislike(8, 1, 2, String.valueOf(System.currentTimeMillis()), adData);
                AdReporter.getInstance().reportEvent(
                        8,
                        1,
                        2,
                        posId,
                        sdkType,
                        String.valueOf(System.currentTimeMillis()),
                        requestId,
                        "",
                        adData,
                        adConfig,
                        appId,
                        appId,
                        sceneCode,
                        placementId,
                        adParams,
                        "3",
                        sourceTag
                );
            }
        });
    }
}
