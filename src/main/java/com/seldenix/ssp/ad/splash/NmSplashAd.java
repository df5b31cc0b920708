/*
 * Requests one splash ad, picks the qualifying item from the response, and shows it in the host
 * container as a full-screen image or a muted video with a skip countdown. The constructor calls
 * requestAd. On success, requestAd stores selectedAdData and calls dispatchAd, which either runs
 * loadAd right away or marks the ad pending so that reloadAd can show it later. loadAd builds the
 * view, wires the show, click, skip and error callbacks, and reports each stage through
 * AdReporter. The static AdGlobalState fields loadInProgress, reloadPending, fallbackAllowed and
 * failedLoadCount decide whether this ad is shown first, cached or abandoned.
 */
package com.seldenix.ssp.ad.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.seldenix.ssp.ad.R;
import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.api.splash.AdStrategyConfig;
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
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 开屏广告（含视频），加载参数：ViewGroup。
 */
public class NmSplashAd extends SplashAdBase {

    /**
     * createSplashView looks up these views on each loadAd call, and they stay null until then;
     * callbacks and updateViewVisibility read them afterwards.
     */
    private ImageView imageView = null;
    private RelativeLayout videoLayout = null;
    private VideoView videoView = null;
    private TextView countDownText = null;
    private ImageView audioSwitch = null;
    private ImageView logoView = null;
    /**
     * Wraps the current splash view and gives access to the host listener. It is null until loadAd
     * passes all its checks, so every callback checks it and its listener before use.
     */
    private SplashAdViewWrapper listenerHolder = null;
    /**
     * Records whether the video plays with sound. The audio switch flips it, and a click on the ad
     * resets it to false.
     */
    private boolean audioOn = false;
    /**
     * Set from the player passed to onPrepared. The ad click mutes it and clears this reference,
     * so later clicks skip the mute step.
     */
    private MediaPlayer mediaPlayer = null;
    //倒计时剩余的秒数
    private volatile AtomicInteger remainSeconds = new AtomicInteger(5);

    /**
     * These fields are this instance's own; its callbacks read and report its own values.
     */
    public String adType;
    public String currentThirdPosId;
    public String engineId;
    public String adPosition;
    public String adSource;
    public String appId;
    /**
     * Copied from the unhRealPrice argument. dispatchAd uses it to decide whether this ad is shown
     * at once or cached.
     */
    public double splashRatio;
    /**
     * requestAd picks this from the response list. While it is null, loadAd only cancels an
     * unloaded tracker.
     */
    SAAllianceAdData selectedAdData;

    //倒计时转换处理器
    private Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countDownText != null) {
                // Needs the activity to still exist, because activityRef.get() is dereferenced on
                // every tick while the count text is present.
                countDownText.setText(remainSeconds.get() + " " + activityRef.get().getResources().getString(R.string.nm_skip_tip));
            }
            if (remainSeconds.get() == 0) {
                // Clearing the flag when the countdown ends lets dispatchAd start a later load
                // instead of caching it.
                AdGlobalState.loadInProgress = false;
                if (listenerHolder != null && listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdTimeOver();
                }
            } else {
                remainSeconds.decrementAndGet();
                countDownHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };


    /**
     * unhRealPrice is unboxed into splashRatio, so it must not be null. adStatus must not be null
     * either, because its extra is read. The request starts last, after every field is set,
     * because requestAd and its callbacks read those fields.
     */
    public NmSplashAd(WeakReference<Activity> activity, String thirdPosId, String posId, String adType, String adPosition,
                      ViewGroup viewGroup, int adCategory, AdMacros params, SAAllianceAdData adData,
                      AdStatus adStatus, AdStrategyConfig strategyConfig, Listener listener, String platformId, Double unhRealPrice) {
        super(activity, thirdPosId, posId, adType, adPosition, AdPlatform.platformId, viewGroup, adCategory, params, adData, adStatus, strategyConfig, listener, platformId, unhRealPrice);
        this.appId = "10011";
        this.currentThirdPosId = thirdPosId;
        this.engineId = adStatus.extra;
        this.adSource = posId;
        this.adType = adType;
        this.adPosition = adPosition;
        this.splashRatio = unhRealPrice;
        requestAd(params);
    }

    /**
     * Returns null for a null or empty template id, and loadAd turns that into an error. A text
     * restype selects the text badge and a logo restype selects the logo badge; any other restype
     * keeps the layout's default image.
     */
    private View createSplashView(String tempid, int restype) {
        if (TextUtils.isEmpty(tempid)) {
            return null;
        }
        // Inflated without a parent. loadAd attaches it to the container after the bitmap arrives
        // for images, or straight away for video.
        View splashView = LayoutInflater.from(activityRef.get()).inflate(R.layout.layout_nmssp_splash, null, false);
        imageView = splashView.findViewById(R.id.iv_nm_splash_content);
        videoLayout = splashView.findViewById(R.id.layout_nm_splash_video);
        videoView = splashView.findViewById(R.id.vv_nm_splash_video);
        countDownText = splashView.findViewById(R.id.tv_nm_splash_count_down);
        logoView = splashView.findViewById(R.id.iv_nm_logo);
        audioSwitch = splashView.findViewById(R.id.iv_nm_splash_audio_switch);
        if (AdTemplateType.isTextAd(restype)) {
            logoView.setImageResource(R.drawable.nmadssp_text_ad);
        } else if (AdTemplateType.isLogoAd(restype)) {
            logoView.setImageResource(R.drawable.nmadssp_logo_ad);
        }
        return splashView;
    }

    /**
     * The checks run in a fixed order before any view is attached: params and container, then
     * selectedAdData, material, template id and adm. The first failure ends the method. Only a
     * missing selectedAdData skips onAllAdError; it just cancels an unloaded tracker.
     */
    private void loadAd(AdMacros params) {
        AdLog.debug(this, "load nm splash ad, params: " + params + "; third pos id: " + currentThirdPosId);

        if (params == null || container == null) {
            onAllAdError(-1, "nm splash ad params or container is null");
            return;
        }

        if (selectedAdData == null) {
            if (tracker != null && !params.loaded) {
                tracker.onCancel();
            }
            return;
        }

        int adCurrRestype = selectedAdData.getRestype();
        Material material = selectedAdData.getMaterial();
        if (material == null) {
            onAllAdError(-1, "素材数据为空");
            return;
        }

        String tempid = material.getTempid();
        // There is no return here. A null or empty id cancels an unloaded tracker and then reaches
        // createSplashView, which returns null, so onAllAdError still fires.
        if (tempid == null || tempid.isEmpty()) {
            if (tracker != null && !params.loaded) {
                tracker.onCancel();
            }
        }

        View splashView = createSplashView(tempid, adCurrRestype);
        if (splashView == null) {
            onAllAdError(-1, "nm splash ad view is null");
            return;
        }

        // Only ids 1 to 4 pass: 1 and 2 show an image, 3 and 4 a video. tempid cannot be null at
        // this point, because that case already returned above.
        if (!tempid.equals("4") && !tempid.equals("2") && !tempid.equals("1") && !tempid.equals("3")) {
            onAllAdError(-1, "nm splash ad tempid is wrong");
            return;
        }
        // adm must be non-empty even for the video templates, which take their video URL from
        // getVideourl instead.
        if (material.getAdm() == null || material.getAdm().equals(""))
        {
            onAllAdError(-1, "nm splash ad adm is null");
            return;
        }

        // onAllAdLoad receives the holder before anything is displayed. Every later show, click,
        // skip and error callback reaches the host through the holder's listener.
        listenerHolder = new SplashAdViewWrapper(splashView);
        onAllAdLoad(listenerHolder);
        AdReporter.getInstance().reportSplashEvent(7, 0, 0, currentThirdPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, "", adSource, appId, adType, params, "1", adPosition);

        // 触摸事件交给手势识别器
        GestureDetector myGestureListener = new GestureDetector(new SwipeGestureListener());
        // Returning false leaves the touch unconsumed, so the view's click listener still fires
        // after the gesture detector has seen the event.
        splashView.setOnTouchListener((view, motionEvent) -> {
            myGestureListener.onTouchEvent(motionEvent);
            return false;
        });

        //广告曝光上报
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // The impression is counted when the view is attached to a window, which happens when
            // the container adds it. A view that is never attached never reports a show.
            @Override
            public void onViewAttachedToWindow(View view) {
                //备用策略控制
                AdGlobalState.fallbackAllowed = false;
                if (listenerHolder != null && listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdShow();
                }

                reportPaMonitorWithData("", "", selectedAdData);

                //优推广告曝光日志
                AdReporter.getInstance().reportSimpleEvent(7, 1, 0, String.valueOf(System.currentTimeMillis()), adData);

                AdGlobalState.recordShow(adSource, "优推", currentThirdPosId, adType);

                AdReporter.getInstance().reportSplashEvent(7, 1, 0, currentThirdPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, adSource, adSource, appId, adType, params, "1", adPosition);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });

        //广告点击上报
        splashView.setOnClickListener(v -> {
            // The player is muted before the field is cleared, so it stays silent while the
            // landing page is handled. The audio switch keeps its own player reference; see
            // onPrepared.
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0, 0);
                audioSwitch.setImageResource(R.drawable.nmadssp_audio_off);
                audioOn = false;
                mediaPlayer = null;
            }
            if (listenerHolder != null && listenerHolder.getListener() != null) {
                listenerHolder.getListener().onAdClick();
            }
            AdGlobalState.loadInProgress = false;

            long clickTime = System.currentTimeMillis();
            AdMacros.extraValueU = clickTime + "";
            // extraValueP holds whole seconds since lastTimestamp, which is set when the bitmap is
            // bound or the video is prepared. For example, a click 3.7 s after display gives 3
            // after the int cast.
            AdMacros.extraValueP = (int) ((clickTime - AdMacros.lastTimestamp) / 1000) + "";
            handleLdp(material, selectedAdData);

            reportCaMonitorOnClick(AdPlatform.platformId, currentThirdPosId, selectedAdData);
            AdReporter.getInstance().reportSplashEvent(8, 1, 0, currentThirdPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, adSource, adSource, appId, adType, params, "1", adPosition);
        });


        //请求事件
        AdReporter.getInstance().reportRequestEvent(0, currentThirdPosId, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()), "", "", adData);

        String templateId = tempid;
        // For template 1 or 2, the view is attached only after the bitmap arrives, so a failed
        // download never puts the splash into the container.
        if ("1".equalsIgnoreCase(templateId) || "2".equalsIgnoreCase(templateId)) {
            ImageLoader.getInstance().loadImage(material.getAdm(), new ImageLoader.ImageLoadListener() {
                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    imageView.setImageBitmap(bitmap);
                    if (container != null) {
                        // Clearing the container first makes this splash its only child.
                        container.removeAllViews();
                        container.addView(splashView);
                        int[] location = new int[2];
                        splashView.getLocationInWindow(location);
                        int x = location[0];
                        int y = location[1];

                        // The drawable's intrinsic size and the view's window position go into
                        // static AdMacros fields, and lastTimestamp marks the display time used
                        // later for click timing.
                        AdMacros.extraValueZ = imageView.getDrawable().getIntrinsicWidth() + "";
                        AdMacros.extraValueA0 = imageView.getDrawable().getIntrinsicHeight() + "";
                        AdMacros.extraValueD0 = x + "";
                        AdMacros.extraValueE0 = y + "";
                        AdMacros.lastTimestamp = System.currentTimeMillis() ;


                        Log.e("myGestureListenerAdPara", AdMacros.extraValueZ + "   "+AdMacros.extraValueA0);
                        Log.e("myGestureListenerAdPara", AdMacros.extraValueD0 + "   "+AdMacros.extraValueE0);

                    }

                    updateViewVisibility(templateId);
                    // The countdown starts only after the image has been placed in the container.
                    countDownHandler.sendEmptyMessageAtTime(0, 1000);

                    reportAdEvent(1, "");

                    long videoStartTime = System.currentTimeMillis();
                    // time_1 is the number of milliseconds from requestAd's startTime to display.
                    // For example, a request at 1000 and display at 1800 report 800.
                    long time_1 = videoStartTime - startTime;
                    if (tracker != null && !params.loaded) {
                        tracker.onComplete();
                    }
                    AdReporter.getInstance().reportVideoEvent(1, currentThirdPosId, sdkType, thirdPosId, String.valueOf(videoStartTime), String.valueOf(time_1), "", adData, loadParams, 0, adSource, adSource, appId, adType, params, "1", adPosition);
                    AdReporter.getInstance().reportResultEvent(1, currentThirdPosId, sdkType, thirdPosId, String.valueOf(videoStartTime), String.valueOf(time_1), "", adData, loadParams, 0, adSource, adSource, appId, adType, params, "1", adPosition);
                }

                @Override
                public void onError(String url, Exception exception) {
                    // Image failure is reported both to onAllAdError and to the host listener with
                    // code 100005, and a failure event is sent to the reporter.
                    onAllAdError(-1, "nm splash ad image failed ...");

                    //失败事件
                    reportAdEvent(2, "");
                    if (tracker != null && !params.loaded) {
                        tracker.onCancel();
                    }
                    if (listenerHolder != null && listenerHolder.getListener() != null) {
                        listenerHolder.getListener().onAdError(100005);
                    }//失败策略
                    // When params.loaded is set, failures are counted globally, and the tracker is
                    // cancelled once maxFailedLoads is reached, if a tracker exists.
                    if (params.loaded) {
                        AdGlobalState.failedLoadCount++;
                        if (AdGlobalState.failedLoadCount >= AdGlobalState.maxFailedLoads && tracker != null) {
                            tracker.onCancel();
                        }
                    }
                }
            });

        } else if ("3".equalsIgnoreCase(templateId) || "4".equalsIgnoreCase(templateId)) {
            // For template 3 or 4, the view is attached at once and playback waits for onPrepared.
            videoView.setVideoURI(Uri.parse(material.getVideourl()));
            //视频区铺满父布局
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            videoView.setLayoutParams(layoutParams);
            videoView.setBackgroundColor(Color.TRANSPARENT);

            // With no media controller, VideoView adds no playback controls of its own.
            videoView.setMediaController(null);
            videoView.requestFocus();
            if (container != null) {
                container.removeAllViews();
                container.addView(splashView);
            }

            updateViewVisibility(templateId);

            long oneStartTime = System.currentTimeMillis();
            long time_1 = oneStartTime - startTime;
            // Load completion and result events are reported here, when the view is attached, and
            // again in onPrepared once the player is ready.
            if (tracker != null && !params.loaded) {
                tracker.onComplete();
            }
            AdReporter.getInstance().reportVideoEvent(1, currentThirdPosId, sdkType, thirdPosId, String.valueOf(oneStartTime), String.valueOf(time_1), "", adData, loadParams, 0, adSource, adSource, appId, adType, params, "1", adPosition);
            AdReporter.getInstance().reportResultEvent(1, currentThirdPosId, sdkType, thirdPosId, String.valueOf(oneStartTime), String.valueOf(time_1), "", adData, loadParams, 0, adSource, adSource, appId, adType, params, "1", adPosition);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Stores the prepared player so that the ad click can mute it.
                    NmSplashAd.this.mediaPlayer = mediaPlayer;
                    //视频拉伸自适应全屏
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

                    // A one-millisecond animation brings the video layout to full opacity once the
                    // player is prepared.
                    videoLayout.animate().setDuration(1);
                    videoLayout.animate().alpha(1.0f);

                    int[] location = new int[2];
                    splashView.getLocationInWindow(location);
                    int x = location[0];
                    int y = location[1];


                    // For video, the recorded size is the view's current width and height rather
                    // than a drawable's intrinsic size.
                    AdMacros.extraValueZ = videoView.getWidth()+ "";
                    AdMacros.extraValueA0 = videoView.getHeight() + "";
                    AdMacros.extraValueD0 = x + "";
                    AdMacros.extraValueE0 = y + "";
                    AdMacros.lastTimestamp = System.currentTimeMillis() ;


                    Log.e("myGestureListenerAdPara", AdMacros.extraValueZ + "   "+AdMacros.extraValueA0);
                    Log.e("myGestureListenerAdPara", AdMacros.extraValueD0 + "   "+AdMacros.extraValueE0);


                    //开始播放
                    videoView.start();
                    //开始计时
                    countDownHandler.sendEmptyMessageAtTime(0, 1000);
                    // Playback always starts muted, and audioOn is reset to match.
                    mediaPlayer.setVolume(0, 0);
                    audioOn = false;

                    // The listener uses the onPrepared parameter, not the field, so toggling still
                    // works after an ad click has cleared the field.
                    audioSwitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each tap flips between volume 0 and 1 and swaps the icon: off to on
                            // on the first tap, back to off on the second.
                            if (audioOn) {
                                mediaPlayer.setVolume(0, 0);
                                audioSwitch.setImageResource(R.drawable.nmadssp_audio_off);
                                audioOn = false;
                            } else {
                                mediaPlayer.setVolume(1, 1);
                                audioSwitch.setImageResource(R.drawable.nmadssp_audio_on);
                                audioOn = true;
                            }
                        }
                    });

                    //正常事件
                    reportAdEvent(1, "");
                    long videoStartTime = System.currentTimeMillis();
                    long time_1 = videoStartTime - startTime;
                    if (tracker != null && !params.loaded) {
                        tracker.onComplete();
                    }
                    AdReporter.getInstance().reportVideoEvent(1, currentThirdPosId, sdkType, thirdPosId, String.valueOf(videoStartTime), String.valueOf(time_1), "", adData, loadParams, 0, adSource, adSource, appId, adType, params, "1", adPosition);
                    AdReporter.getInstance().reportResultEvent(1, currentThirdPosId, sdkType, thirdPosId, String.valueOf(videoStartTime), String.valueOf(time_1), "", adData, loadParams, 0, adSource, adSource, appId, adType, params, "1", adPosition);
                }
            });

            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // A playback error goes through the same failure steps as an image error. It
                    // also sends a result event with code 100005 and status 2, and the time
                    // elapsed since startTime.
                    onAllAdError(-1, "nm splash ad video failed, what: " + what + "; extra: " + extra);
                    //失败事件
                    reportAdEvent(2, "");
                    if (tracker != null && !params.loaded) {
                        tracker.onCancel();
                    }
                    if (listenerHolder != null && listenerHolder.getListener() != null) {
                        listenerHolder.getListener().onAdError(100005);
                    }//失败策略
                    if (params.loaded) {
                        AdGlobalState.failedLoadCount++;
                        if (AdGlobalState.failedLoadCount >= AdGlobalState.maxFailedLoads && tracker != null) {
                            tracker.onCancel();
                        }
                    }

                    long oneStartTime = System.currentTimeMillis();
                    long time_1 = oneStartTime - startTime;
                    AdReporter.getInstance().reportResultEvent(1, currentThirdPosId, sdkType, thirdPosId, String.valueOf(oneStartTime), String.valueOf(time_1), String.valueOf(100005), adData, loadParams, 2, adSource, adSource, appId, adType, params, "1", adPosition);

                    // Returning false tells the player that this listener did not handle the
                    // error.
                    return false;
                }
            });
        }

        // Skipping removes every pending countdown message, so onAdTimeOver cannot follow
        // onAdSkip. This listener is set up for every template, after the branch above.
        countDownText.setOnClickListener(v -> {
            countDownHandler.removeCallbacksAndMessages(null);
            AdGlobalState.loadInProgress = false;
            if (listenerHolder != null && listenerHolder.getListener() != null) {
                listenerHolder.getListener().onAdSkip();
            }
            AdReporter.getInstance().reportSimpleEvent(8, 1, 1, String.valueOf(System.currentTimeMillis()), adData);
            AdReporter.getInstance().reportSplashEvent(8, 1, 1, currentThirdPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, adSource, adSource, appId, adType, params, "1", adPosition);
        });
    }

    /**
     * 请求广告。
     *
     * @param params {@link AdMacros}类型的参数。
     */
    private void requestAd(AdMacros params) {
        // startTime is the base for every elapsed time this instance reports later.
        startTime = System.currentTimeMillis();
        AdReporter.getInstance().reportResultEvent(0, currentThirdPosId, sdkType, "", String.valueOf(startTime), "", "", adData, loadParams, 0, adSource, adSource, appId, adType, params, "1", adPosition);
        new AdRequest(params, 1, 0, currentThirdPosId, engineId, new ResponseCallback<SAAllianceEngineData>() {
            @Override
            public void onSuccess(SAAllianceEngineData response) {
                try {
                    List<SAAllianceAdData> data = response.getData();
                    // A null or empty list takes the failure branch below.
                    if (data != null && !data.isEmpty()) {

                        for (SAAllianceAdData item : data) {
                            int currAreaNumber = item.getSpostype();
                            // Only items with loadtype 0 and spostype 1 qualify. Each matching
                            // item replaces selectedAdData and a single dispatch follows the
                            // loop, so with several matches the last one is the one shown.
                            if (item.getLoadtype() == 0 && (currAreaNumber == 1)) {
                                selectedAdData = item;
                            }
                        }
                        // If no item qualifies, selectedAdData keeps its previous value and
                        // nothing is dispatched or reported from this branch.
                        if (selectedAdData != null) {
                            dispatchAd(params);
                        }
                    } else {

                        // Sets fallbackAllowed, which dispatchAd checks for ratios below the
                        // show-first thresholds.
                        AdGlobalState.fallbackAllowed = true;
                        if (tracker != null && !params.loaded) {
                            tracker.onCancel();
                        }
                        //失败策略
                        if (params.loaded) {
                            // For example, with maxFailedLoads of 3, the third counted failure
                            // cancels the tracker, and the first two only increment the count.
                            AdGlobalState.failedLoadCount++;
                            if (AdGlobalState.failedLoadCount >= AdGlobalState.maxFailedLoads && tracker != null) {
                                tracker.onCancel();
                            }
                        }

                        long time = System.currentTimeMillis();
                        long time_1 = time - startTime;
                        AdReporter.getInstance().reportResultEvent(1, currentThirdPosId, sdkType, thirdPosId, String.valueOf(time), String.valueOf(time_1), String.valueOf(100005), adData, loadParams, 2, adSource, adSource, appId, adType, params, "1", adPosition);
                    }
                } catch (Exception e) {
                    // Any exception thrown while picking or dispatching ends up here, including
                    // one from loadAd, because dispatchAd calls it synchronously.
                    AdGlobalState.fallbackAllowed = true;
                    onAllAdError(-1, "nm splash ad load failed: " + e.getMessage());
                    if (tracker != null && !params.loaded) {
                        tracker.onCancel();
                    }
                    //失败策略
                    if (params.loaded) {
                        AdGlobalState.failedLoadCount++;
                        if (AdGlobalState.failedLoadCount >= AdGlobalState.maxFailedLoads && tracker != null) {
                            tracker.onCancel();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                Log.e("ADallianceLog", "广告请求失败: " + error + " " + code);

                // A transport failure enables fallback and cancels an unloaded tracker. Unlike the
                // empty-response path, it does not add to failedLoadCount or send a result event.
                AdGlobalState.fallbackAllowed = true;
                //cancel  但还没返回数据
                if (tracker != null && !params.loaded) {

                    tracker.onCancel();
                }
            }
        }).execute();
    }

    /**
     * 调度广告
     */
    private void dispatchAd(AdMacros params) {
        // An unloaded tracker skips the parallel strategy and the loadInProgress flag entirely,
        // and the ad is shown at once.
        if (tracker != null && !params.loaded) {
            loadAd(params);
            return;
        }

        // Another load is in progress, so this ad is only marked pending; reloadAd can show it
        // later.
        if (AdGlobalState.loadInProgress) {
            AdGlobalState.reloadPending = true;
            AdReporter.getInstance().reportResultEvent(2, currentThirdPosId, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData, loadParams, 0, adSource, adSource, appId, adType, params, "1", adPosition);
            Log.e("ADallianceLog", "并行策略：优推广告加入缓存");
        } else {
            AdGlobalState.loadInProgress = true;
            // splashRatio decides priority. A value of 1.0, or 0.5 or more and above
            // parallelThreshold, shows this ad first. Below that it is shown only if fallback is
            // allowed, otherwise it is cached. A ratio of 0 with no fallback also shows it
            // directly.
            if (splashRatio > 0.0 || AdGlobalState.fallbackAllowed) {
                // For example, with parallelThreshold at 0.6: a ratio of 0.7 shows at once; a
                // ratio of 0.55 falls through to the fallback check; a ratio of 0.3 with fallback
                // off is cached.
                if (splashRatio == 1.0) {
                    loadAd(params);
                    Log.e("ADallianceLog", "并行策略：首先展示优推广告");
                } else if (splashRatio >= 0.5 && splashRatio > AdGlobalState.parallelThreshold) {
                    loadAd(params);
                    Log.e("ADallianceLog", "并行策略：首先展示优推广告");
                } else if (AdGlobalState.fallbackAllowed) {
                    loadAd(params);
                    Log.e("ADallianceLog", "并行策略：首先展示优推广告");
                } else {
                    // Releases the in-progress flag set above, since nothing is being shown, and
                    // marks the ad pending.
                    AdGlobalState.loadInProgress = false;
                    AdGlobalState.reloadPending = true;
                    AdReporter.getInstance().reportResultEvent(2, currentThirdPosId, sdkType, thirdPosId, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()), "", adData, loadParams, 0, adSource, adSource, appId, adType, params, "1", adPosition);
                    Log.e("ADallianceLog", "并行策略：优推广告加入缓存");
                }
            } else {
                // Reached only when splashRatio is at or below 0 and fallback is off, which
                // includes negative ratios.
                loadAd(params);
                Log.e("ADallianceLog", "并行策略：首先展示优推广告");
            }
        }
    }


    /**
     * 根据模板id，更新部分视图控件的可见性。
     *
     * @param templateId 模板id。
     */
    private void updateViewVisibility(String templateId) {
        // Any exception, such as from views that have not been looked up yet, is printed and
        // swallowed, so the caller carries on.
        try {
            // 模板id为1、2（只显示图片）
            if ("1".equalsIgnoreCase(templateId) || "2".equalsIgnoreCase(templateId)) {
                audioSwitch.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            } else if ("3".equalsIgnoreCase(templateId) || "4".equalsIgnoreCase(templateId)) {
                imageView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                audioSwitch.setVisibility(View.VISIBLE);
            }
            // The countdown text and badge become visible for every template id, including ids
            // outside 1 to 4.
            countDownText.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a reload event and then always calls loadAd. selectedAdData must already be set, or
     * the call only cancels an unloaded tracker.
     */
    public void reloadAd(AdMacros params) {
        AdReporter.getInstance().reportSplashEvent(7, 7, 0, currentThirdPosId, sdkType, String.valueOf(System.currentTimeMillis()), thirdPosId, "", adData, loadParams, adSource, adSource, appId, adType, params, "1", adPosition);
        if (AdGlobalState.reloadPending) {
            // When an ad was cached, loadInProgress is cleared before loading and reloadPending
            // only afterwards, so the pending flag stays set while loadAd runs.
            AdGlobalState.loadInProgress = false;
            loadAd(params);
            AdGlobalState.reloadPending = false;
        } else {
            loadAd(params);
        }
    }
}
