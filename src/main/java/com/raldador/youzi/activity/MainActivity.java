package com.raldador.youzi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.analysissdk.AdFileUploader;
import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.ActPopularize;
import com.raldador.youzi.bean.AdFuseIds;
import com.raldador.youzi.bean.ChetRoomsIdList;
import com.raldador.youzi.bean.ChetRoomsIdMap;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.NormalConfig;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.bean.PostBean;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.service.ChetRoomsInfoService;
import com.raldador.youzi.util.AppUpdater;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.util.NetworkUtils;
import com.raldador.youzi.util.RxBus;
import com.raldador.youzi.util.TaskRewardManager;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.youzi.view.GLLayout_Banner;
import com.raldador.youzi.view.GLLayout_BannerAD;
import com.raldador.youzi.view.GLLayout_Game_Forum;
import com.raldador.youzi.view.GLLayout_Gongge4_Big;
import com.raldador.youzi.view.GLLayout_Gongge_6_Big;
import com.raldador.youzi.view.GLLayout_Gongge_8_Small;
import com.raldador.youzi.view.GLLayout_Horizontal_One_Big;
import com.raldador.youzi.view.GLLayout_Horizontal_Video;
import com.raldador.youzi.view.GLLayout_Mine;
import com.raldador.youzi.view.GLLayout_SearchClassify;
import com.raldador.youzi.view.GLLayout_SingleLine_5_Small;
import com.raldador.youzi.view.GLLayout_Vertical_List_Fixed;
import com.raldador.youzi.view.GLLayout_Vertical_VideoList;
import com.raldador.youzi.widget.BubbleTextView;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.ObservableScrollView;
import com.raldador.youzi.widget.ShakeRedPoint;
import com.raldador.zgyjlxs.R;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    ShakeRedPoint awardIcon;
    Button buttonWelfare;
    private MyAlertDialog dialogReadPhoneTip; //权限提示弹框
    Intent intentChetRoomsInfoService;
    boolean isResume;

    List<Game> gameListRecentPlay; //最近玩过的小游戏
    GLLayout_Game_Forum glLayoutGameForum;

    LinearLayout lyContentFind;
    LinearLayout lyContentGameForum;
    LinearLayout lyContentMine;
    LinearLayout lyContentRecommend;

    private TaskInfo.TasksBean mBoxTask;
    private Subscription mChatRootsSubscription; //聊天室信息订阅

    GLLayout_Vertical_VideoList mVerticalVideoList;

    private Subscription mSubscription; //任务状态订阅
    private TaskRewardManager mTaskUtil;

    RadioButton radioButton1;
    RadioButton radioButton3;
    RadioButton radioButton7;
    RadioGroup radioGroup;
    ObservableScrollView scrollViewMine;
    ObservableScrollView scrollViewRecommend;
    BubbleTextView unreadNum;
    private long firstTime = 0;
    int type;

    private void addSearchView() {
        GLLayout_SearchClassify gLLayout_SearchClassify = new GLLayout_SearchClassify(this);
        this.lyContentRecommend.addView(gLLayout_SearchClassify);
    }

    /**
     * Runs 2 s after initView on a Timer thread. The insert ad is shown only when the stored
     * switch is "open", and the default is "close".
     */
    private void delayTask_1() {
        new Timer().schedule(new TimerTask() {
            public void run() {
                if ("open".equals(MMKV.defaultMMKV().decodeString("insertAdAfterSplash", "close"))) {
                    MainActivity.this.insertAdAfterSplashOrExitGame(0);
                }
            }
        }, 2000);
    }

    /**
     * Runs 4 s after start so these requests do not compete with the first screen. The update
     * check and the promotion dialog are posted to the UI thread because they touch views.
     */
    private void delayTask_2() {
        new Timer().schedule(new TimerTask() {
            private void checkAppUpdate() {
                AppUpdater appUpdater = new AppUpdater(MainActivity.this);
                appUpdater.checkUpdate(false, null, null);
            }

            private void loadPopularize() {
                MainActivity.this.getPopularize();
            }

            public void run() {
                MainActivity.this.startLocation();
                MainActivity.this.runOnUiThread(() -> checkAppUpdate());
                MainActivity.this.runOnUiThread(() -> loadPopularize());
                MainActivity.this.youTuiUploadAdStart();
            }
        }, 4000);
    }

    /**
     * Only the first entry of the list is used, and only if it is not null. Errors are ignored
     * silently.
     */
    private void getPopularize() {
        HttpMethods.getInstance(1).reportOperation(2, MyApplication.getFirstRunTime(), new ProgressSubscriber<>(this, new RequestCallback<List<ActPopularize>>() {
            public void onError(Throwable th) {
            }

            public void onNext(List<ActPopularize> list) {
                if (list != null && list.size() > 0) {
                    ActPopularize actPopularize = list.get(0);
                    if (actPopularize != null) {
                        MainActivity.this.setActInfo(actPopularize);
                    }
                }
            }
        }, false, false));
    }

    /**
     * mBoxTask is reset on every update, so it stays null when no task has activity type 6. If
     * several tasks have type 6, the last one wins.
     */
    private void handleBoxTask(TaskInfo taskInfo) {
        this.mBoxTask = null;
        if (taskInfo != null && taskInfo.getTasks() != null) {
            // The reward dialog appears only while the activity is resumed. It shows the sum of
            // the parameters of all type-6 prizes, for example 10 + 5 = 15.
            if (this.isResume && taskInfo.getOfferPrizes() != null && taskInfo.getOfferPrizes().size() > 0) {
                int parameter = 0;
                for (TaskInfo.OfferPrizeBean offerPrizeBean : taskInfo.getOfferPrizes()) {
                    if (offerPrizeBean.getParameter() != null && offerPrizeBean.getActivityType() == 6) {
                        parameter += offerPrizeBean.getParameter().intValue();
                    }
                }
                if (parameter > 0) {
                    this.mTaskUtil.showTreasureReceiveDialog(this, parameter);
                }
            }
            for (TaskInfo.TasksBean next : taskInfo.getTasks()) {
                if (next != null && next.getActivityType() == 6) {
                    this.mBoxTask = next;
                }
            }
        }
    }

    /**
     * Counts tasks of activity type 3 or 4 whose progress reached the target and that were not yet
     * claimed. The red point is shown if any exist.
     */
    private void hasUnReceiveTask(TaskInfo taskInfo) {
        int i = 0;
        // taskInfo.getTasks() is not null-checked here, unlike in handleBoxTask.
        for (TaskInfo.TasksBean next : taskInfo.getTasks()) {
            if (next != null && (next.getActivityType() == 4 || next.getActivityType() == 3)) {
                if (!(next.getTaskVos() == null || next.getTaskVos().size() <= 0)) {
                    for (TaskInfo.TaskItem next2 : next.getTaskVos()) {
                        if (next2.getTaskVos() != null) {
                            for (TaskInfo.TaskVosBean next3 : next2.getTaskVos()) {
                                // type 0 counts seconds, compared in minutes
                                int step = next3.getType() == 0 ? next3.getStep() / 60 : next3.getStep();
                                if (step >= next3.getNumber() && !next3.isOffer()) {
                                    i++;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (i > 0) {
            this.awardIcon.setVisibility(View.VISIBLE);
        } else {
            this.awardIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Scene 0 is the ad after the splash screen; any other scene is the ad after leaving a game.
     * The "r" event is logged after the show request has been issued.
     */
    private void insertAdAfterSplashOrExitGame(int scene) {
        final String str = scene == 0 ? FuseAdManager.insetAdAfterSplashKey : FuseAdManager.insetAdAfterExitKey;
        AdFuseIds.PosIdBean posIdBean = FuseAdManager.posIdBean;
        final String insetAdAfterGameReward = posIdBean != null ? posIdBean.getInsetAdAfterGameReward() : "";
        FuseAdManager.getInstance().showAfterGameRewardInsertAdAlt(this, new FuseAdManager.AdCallback() {
            public void onAdClick() {
                CommonUtils.logAdEvent(MainActivity.this, "i", "d", -1, str, insetAdAfterGameReward);
            }

            public void onAdClose() {
                CommonUtils.logAdEvent(MainActivity.this, "i", "f", -1, str, insetAdAfterGameReward);
            }

            public void onAdShow() {
                CommonUtils.logAdEvent(MainActivity.this, "i", "o", -1, str, insetAdAfterGameReward);
            }

            public void onAdSkip() {
                CommonUtils.logAdEvent(MainActivity.this, "i", "c", -1, str, insetAdAfterGameReward);
            }

            public void onError(String error, String detail) {
                CommonUtils.logAdEvent(MainActivity.this, "i", "e", -1, str, insetAdAfterGameReward);
            }

            public void onLoadSuccess(View view) {
            }

            public void onAdShow(String info) {
                CommonUtils.logAdEventInfo(MainActivity.this, "i", "o", -1, info, str, insetAdAfterGameReward);
            }

            public void onError(String error, String detail, String extra) {
                CommonUtils.logAdEventInfo(MainActivity.this, "i", "e", -1, error, str, insetAdAfterGameReward);
            }
        });
        CommonUtils.logAdEvent(this, "i", "r", -1, str, insetAdAfterGameReward);
    }

    /**
     * Show rule 1 shows the ad at most once per calendar day. Show rule 2 shows it only once ever.
     * Both rules share the same timestamp key per ad id.
     */
    private void setActInfo(ActPopularize actPopularize) {
        if (actPopularize.getJumpShowRuleEnum().getId() == 1) {
            MMKV defaultMMKV = MMKV.defaultMMKV();
            long j = defaultMMKV.getLong("actPopularize_2_" + actPopularize.getId(), 0);

            if (CommonUtils.isSameDay(j)) {
                return;
            }
        }
        if (actPopularize.getJumpShowRuleEnum().getId() == 2) {
            MMKV defaultMMKV2 = MMKV.defaultMMKV();
            long j2 = defaultMMKV2.getLong("actPopularize_2_" + actPopularize.getId(), 0);
            if (j2 > 0) {
                return;
            }
        }
        // The timestamp is stored before the dialog is built, so the ad counts as shown even if
        // the picture then fails to load.
        GLLayout_Baase.reportIdsWithGid(this, "exp", "3100000082000000", String.valueOf(actPopularize.getId()));
        MMKV defaultMMKV3 = MMKV.defaultMMKV();
        defaultMMKV3.encode("actPopularize_2_" + actPopularize.getId(), System.currentTimeMillis());
        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(this).setCancelable(false);
        View customView = View.inflate(this, R.layout.dialog_act_popularize_main, null);
        final MyAlertDialog create = builder.setCustomView(customView).build();
        final ImageView imageView = customView.findViewById(R.id.actImg);
        final ImageView imageView2 = customView.findViewById(R.id.close);
        Glide.with(this).load("http://cdn.app-vendor.example/" + actPopularize.getPicture()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                RelativeLayout.LayoutParams layoutParams;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                int widthPixels = MainActivity.this.getResources().getDisplayMetrics().widthPixels;
                // The height left for the picture is the screen height minus 280 dp, which keeps
                // room for the close button and margins.
                int maxHeight = MainActivity.this.getResources().getDisplayMetrics().heightPixels - MainActivity.this.dip2px(280.0f);
                // fit the picture inside the screen width and the remaining height
                if ((float) intrinsicWidth / intrinsicHeight > (float) widthPixels / maxHeight) {
                    if (intrinsicWidth > widthPixels) {
                        // Scale to the screen width and keep the aspect ratio. Example: a 1500x750
                        // picture on a 1080 px screen becomes 1080x540.
                        layoutParams = new RelativeLayout.LayoutParams(widthPixels, (intrinsicHeight * widthPixels) / intrinsicWidth);
                        // Rule 14 is CENTER_HORIZONTAL and -1 is TRUE, so the image is centred
                        // horizontally.
                        layoutParams.addRule(14, -1);
                    } else {
                        layoutParams = new RelativeLayout.LayoutParams(intrinsicWidth, intrinsicHeight);
                        layoutParams.addRule(14, -1);
                    }
                } else if (intrinsicHeight > maxHeight) {
                    // Scale to maxHeight and keep the aspect ratio. Example: a 600x1800 picture
                    // with maxHeight 1200 becomes 400x1200.
                    layoutParams = new RelativeLayout.LayoutParams((maxHeight * intrinsicWidth) / intrinsicHeight, maxHeight);
                    layoutParams.addRule(14, -1);
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(intrinsicWidth, intrinsicHeight);
                    layoutParams.addRule(14, -1);
                }
                imageView.setLayoutParams(layoutParams);
                imageView.setImageDrawable(drawable);
                return false;
            }
        }).into(imageView);
        // Without a close button the dialog cannot be cancelled. It then closes only through an
        // image click on an ad with isClickClose set.
        if (actPopularize.isCloseButton()) {
            imageView2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    GLLayout_Baase.reportPidGid(MainActivity.this, "expo", "3100000083000000", String.valueOf(actPopularize.getId()));
                    create.dismiss();
                }
            });
            imageView2.setVisibility(View.VISIBLE);
        } else {
            imageView2.setVisibility(View.GONE);
        }
        // Jump type 0 opens the ad's game. Jump type 1 opens a web page. Any other jump type
        // leaves the image without a click action.
        if (actPopularize.getJumpType() == 0) {
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    GLLayout_Baase.reportPidGid(MainActivity.this, "expo", "3100000082000000", String.valueOf(actPopularize.getId()));
                    MainActivity.this.getGame(actPopularize.getGameId());
                    if (actPopularize.isClickClose()) {
                        create.dismiss();
                    }
                }
            });
        } else if (actPopularize.getJumpType() == 1) {
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    GLLayout_Baase.reportPidGid(MainActivity.this, "expo", "3100000082000000", String.valueOf(actPopularize.getId()));
                    Intent intent = new Intent(MainActivity.this, WebComActivity.class);
                    // The success URL takes precedence. If both URLs are empty, WebComActivity
                    // starts with no "PageUrl" extra.
                    if (!TextUtils.isEmpty(actPopularize.getJumpSuccessUrl())) {
                        intent.putExtra("PageUrl", actPopularize.getJumpSuccessUrl());
                    } else if (!TextUtils.isEmpty(actPopularize.getJumpFailUrl())) {
                        intent.putExtra("PageUrl", actPopularize.getJumpFailUrl());
                    }
                    MainActivity.this.startActivity(intent);
                    if (actPopularize.isClickClose()) {
                        create.dismiss();
                    }
                }
            });
        }
        create.show();
    }

    /**
     * needUpdateLocationInfo only returns 0 or 1, so the lookup runs only when no city is known.
     */
    private void startLocation() {
        int needUpdateLocationInfo = needUpdateLocationInfo();
        if (needUpdateLocationInfo == 1) {
            netWorkLocation();
        } else if (needUpdateLocationInfo == 2) {
            netWorkLocation();
        }
    }

    /**
     * The ad type tag follows the current ad platform. It is empty when the platform is none of
     * the three known ones.
     */
    private void youTuiUploadAdStart() {
        Context applicationContext = getApplicationContext();
        String str = "adtype_lemon";
        if (FuseAdManager.adPlatform != FuseAdManager.lemonPlatform) {
            str = "adtype_topon";
            if (FuseAdManager.adPlatform != FuseAdManager.topOnPlatform) {
                str = "adtype_gromore";
                if (FuseAdManager.adPlatform != FuseAdManager.gromorePlatform) {
                    str = "";
                }
            }
        }
        String str2 = str;
        AdFileUploader.startUpload(getApplication(), str2, getString(getApplicationInfo().labelRes), JsonObjectLog.getVersionName(applicationContext), JsonObjectLog.getSubChannel() + "_" + JsonObjectLog.getChannel(), JsonObjectLog.getOaid(applicationContext), JsonObjectLog.getAndroidId(applicationContext), CommonUtils.getDeviceId3(applicationContext));
    }

    public void addFindPlateViews(PlateVideo plateVideo) {
        this.mVerticalVideoList = new GLLayout_Vertical_VideoList(this, plateVideo);
        this.lyContentFind.addView(this.mVerticalVideoList);
    }

    /**
     * The forum layout is created once and reused. Opening the tab records "showGameForum" as
     * true.
     */
    public void addGameForumViews() {
        if (this.lyContentGameForum.getChildCount() <= 0 || this.glLayoutGameForum == null) {
            CommonUtils.logDebug(this, "selectTab: glLayoutGameForum childCount = 0, addGameForumViews");
            this.glLayoutGameForum = new GLLayout_Game_Forum(this);
            this.lyContentGameForum.addView(this.glLayoutGameForum.createLayout(), new LinearLayout.LayoutParams(-1, -1));
        }
        this.glLayoutGameForum.onResume();
        MMKV.defaultMMKV().encode("showGameForum", true);
    }

    /**
     * The Mine layout is created on the first visit; later visits only refresh it. onDestroy
     * relies on child 0 being a GLLayout_Mine.
     */
    public void addMineViews() {
        if (this.lyContentMine.getChildCount() <= 0) {
            CommonUtils.logDebug(this, "selectTab: lyContentMine childCount = 0, addMineViews");
            this.lyContentMine.addView(new GLLayout_Mine(this, getCollectAndRecentPlayPlateList()));
            return;
        }
        ((GLLayout_Mine) this.lyContentMine.getChildAt(0)).onResume();
    }

    /**
     * Plates whose style has no matching layout are skipped.
     */
    public void addRecommendPlateViews(List<Plate> list) {
        for (Plate next : list) {
            View plateView = null;
            switch (next.getPlateStyle()) {
                case 0:
                    plateView = new GLLayout_Gongge_6_Big(this, next);
                    break;
                case 1:
                    plateView = new GLLayout_Vertical_List_Fixed(this, next);
                    break;
                case 2:
                    plateView = new GLLayout_Banner(this, next);
                    break;
                case 3:
                    plateView = new GLLayout_Horizontal_One_Big(this, next);
                    break;
                case 4:
                    plateView = new GLLayout_SingleLine_5_Small(this, next);
                    break;
                case 5:
                    plateView = new GLLayout_Gongge_8_Small(this, next);
                    break;
                case 10:
                    plateView = new GLLayout_Horizontal_Video(this, next);
                    break;
                case 18:
                    plateView = new GLLayout_Gongge4_Big(this, next);
                    break;
                case 779:
                    plateView = new GLLayout_BannerAD(this, next);
                    break;
            }
            if (plateView != null) {
                this.lyContentRecommend.addView(plateView);
            }
        }
    }

    /**
     * The + 0.5 rounds to the nearest pixel. Example: 280 dp at density 2.75 gives 770 px.
     */
    public int dip2px(float dp) {
        return (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void doBoxTask() {
        this.mTaskUtil.handleTaskClick(this, this.mBoxTask);
    }

    /**
     * Each plate reports only its first exposure entry. Ids are joined with a trailing comma, for
     * example plate ids "12,34," and video ids "5,6,7,".
     */
    public void exposureCheckAndReport_Find() {
        int childCount = this.lyContentFind.getChildCount();
        CommonUtils.logDebugTagged("exposureReport", "lyContentFind.getChildCount(): " + childCount);
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.lyContentFind.getChildAt(i);
            if (childAt instanceof GLLayout_Baase) {
                HashMap<Long, List<Integer>> collectExposure = ((GLLayout_Baase) childAt).collectExposure();
                if (collectExposure != null && collectExposure.size() > 0) {
                    // only the first entry is reported
                    for (Map.Entry next : collectExposure.entrySet()) {
                        Long l = (Long) next.getKey();
                        List list = (List) next.getValue();
                        CommonUtils.logDebugTagged("exposureReport", "onScrollStop2Sec: plateId= " + l + ", exposure num = " + list.size());
                        sb.append(l);
                        sb.append(",");
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            Integer num = (Integer) it.next();
                            CommonUtils.logDebugTagged("exposureReport", "onScrollStop2Sec: video id: " + num);
                            sb2.append(num);
                            sb2.append(",");
                        }
                        break;
                    }
                }
            }
        }
        GLLayout_Baase.reportIds(this, "exp", sb.toString());
        GLLayout_Baase.reportIds(this, "exv", sb2.toString());
    }

    /**
     * This works the same way as the Find report, but the item ids are reported under "exg"
     * instead of "exv".
     */
    public void exposureCheckAndReport_Recommend() {
        int childCount = this.lyContentRecommend.getChildCount();
        CommonUtils.logDebugTagged("exposureReport", "lyContentRecommend.getChildCount(): " + childCount);
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.lyContentRecommend.getChildAt(i);
            if (childAt instanceof GLLayout_Baase) {
                HashMap<Long, List<Integer>> collectExposure = ((GLLayout_Baase) childAt).collectExposure();
                if (collectExposure != null && collectExposure.size() > 0) {
                    // only the first entry is reported
                    for (Map.Entry next : collectExposure.entrySet()) {
                        Long l = (Long) next.getKey();
                        List list = (List) next.getValue();
                        CommonUtils.logDebugTagged("exposureReport", "onScrollStop2Sec: plateId= " + l + ", exposure num = " + list.size());
                        sb.append(l);
                        sb.append(",");
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            Integer num = (Integer) it.next();
                            CommonUtils.logDebugTagged("exposureReport", "onScrollStop2Sec: game id: " + num);
                            sb2.append(num);
                            sb2.append(",");
                        }
                        break;
                    }
                }
            }
        }
        GLLayout_Baase.reportIds(this, "exp", sb.toString());
        GLLayout_Baase.reportIds(this, "exg", sb2.toString());
    }

    /**
     * Keeps both stored room maps in step with the server id list. Ids the server no longer lists
     * are removed, and new ids are added with a value of 0. Existing values for kept ids are
     * preserved.
     */
    public void getChetRoomsIdList() {
        HttpMethods.getInstance(6).getRankings(new ProgressSubscriber<>(this, new RequestCallback<ChetRoomsIdList>() {
            public void onError(Throwable th) {
                CommonUtils.logDebug(this, "getChetRoomsIdList onError: " + th.getMessage());
            }

            public void onNext(ChetRoomsIdList chetRoomsIdList) {
                List<Integer> ids = chetRoomsIdList.getIds();
                ChetRoomsIdMap chetRoomsIdMap = MMKV.defaultMMKV().decodeParcelable("ChetRoomsIdMap", ChetRoomsIdMap.class);
                ChetRoomsIdMap chetRoomsIdMap2 = MMKV.defaultMMKV().decodeParcelable("chetRoomsIdMap1", ChetRoomsIdMap.class);
                if (chetRoomsIdMap == null) {
                    chetRoomsIdMap = new ChetRoomsIdMap();
                    chetRoomsIdMap.setRoomsIdMap(new HashMap<>());
                }
                if (chetRoomsIdMap2 == null) {
                    chetRoomsIdMap2 = new ChetRoomsIdMap();
                    chetRoomsIdMap2.setRoomsIdMap(new HashMap<>());
                }
                HashMap<Integer, Long> roomsIdMap = chetRoomsIdMap.getRoomsIdMap();
                // Removal goes through the iterator, because removing from the map directly while
                // iterating would throw ConcurrentModificationException.
                Iterator<Map.Entry<Integer, Long>> it = roomsIdMap.entrySet().iterator();
                while (it.hasNext()) {
                    if (!ids.contains(it.next().getKey())) {
                        it.remove();
                    }
                }
                HashMap<Integer, Long> roomsIdMap2 = chetRoomsIdMap2.getRoomsIdMap();
                Iterator<Map.Entry<Integer, Long>> it2 = roomsIdMap2.entrySet().iterator();
                while (it2.hasNext()) {
                    if (!ids.contains(it2.next().getKey())) {
                        it2.remove();
                    }
                }
                for (Integer next : ids) {
                    if (!roomsIdMap.containsKey(next)) {
                        roomsIdMap.put(next, 0L);
                    }
                    if (!roomsIdMap2.containsKey(next)) {
                        roomsIdMap2.put(next, 0L);
                    }
                }
                chetRoomsIdMap.setRoomsIdMap(roomsIdMap);
                chetRoomsIdMap2.setRoomsIdMap(roomsIdMap2);
                MMKV.defaultMMKV().encode("ChetRoomsIdMap", chetRoomsIdMap);
                MMKV.defaultMMKV().encode("chetRoomsIdMap1", chetRoomsIdMap2);
            }
        }, false, false));
    }

    /**
     * Builds one local plate with fixed id 999999 and list style 1 that holds the recently played
     * games.
     */
    public List<Plate> getCollectAndRecentPlayPlateList() {
        ArrayList<Plate> arrayList = new ArrayList<>();
        this.gameListRecentPlay = ((MyApplication) getApplicationContext()).getRecentPlayGames();
        Plate plate = new Plate();
        plate.setId(999999L);
        plate.setName(getString(R.string.recent_play));
        plate.setPlateStyle(1);
        plate.setGames(this.gameListRecentPlay);
        arrayList.add(plate);
        return arrayList;
    }

    public void getGame(int gameId) {
        HttpMethods.getInstance(1).getPrizeList(gameId, new ProgressSubscriber<>(this, new RequestCallback<Game.GameDTO>() {
            public void onError(Throwable th) {
            }

            public void onNext(Game.GameDTO gameDTO) {
                Game game = new Game();
                game.setGame(gameDTO);
                game.setGameId(gameDTO.getId());
                CommonUtils.startGame(MainActivity.this, -1, game);
            }
        }, false, false));
    }

    /**
     * Stores the server's ad switches in MMKV for later reads. An empty behaviour rule stores -1
     * in all three thresholds.
     */
    public void getNormalConfig() {
        String subChannel = JsonObjectLog.getSubChannel();
        // Integer.parseInt throws NumberFormatException if the version code is not numeric.
        HttpMethods.getInstance(1).getItemById(Integer.parseInt(JsonObjectLog.getVersionCode()), subChannel, new ProgressSubscriber<>(this, new RequestCallback<NormalConfig>() {
            public void onError(Throwable th) {
            }

            public void onNext(NormalConfig normalConfig) {
                MMKV.defaultMMKV().encode("insertAdOpen", normalConfig.isAdInsertScreen());
                MMKV.defaultMMKV().encode("insertAdAfterReward", normalConfig.getInsertAdAfterReward());
                MMKV.defaultMMKV().encode("nativeAdExit", normalConfig.getNativeAdExit());
                MMKV.defaultMMKV().encode("secSplashTime", normalConfig.getSecSplashTime());
                MMKV.defaultMMKV().encode("insertAdAfterSplash", normalConfig.getInsertAdAfterSplash());
                MMKV.defaultMMKV().encode("insertAdAfterExit", normalConfig.getInsertAdAfterExit());
                if (TextUtils.isEmpty(normalConfig.getAdKeyBehaviorRule())) {
                    MMKV.defaultMMKV().encode("countAd", -1);
                    MMKV.defaultMMKV().encode("sumLtv", -1.0f);
                    MMKV.defaultMMKV().encode("avgEcpm", -1.0f);
                } else {
                    NormalConfig.AdKeyBehaviorRule adKeyBehaviorRule = new Gson().fromJson(normalConfig.getAdKeyBehaviorRule(), NormalConfig.AdKeyBehaviorRule.class);
                    MMKV.defaultMMKV().encode("countAd", adKeyBehaviorRule.getCountAd());
                    MMKV.defaultMMKV().encode("sumLtv", adKeyBehaviorRule.getSumLtv());
                    MMKV.defaultMMKV().encode("avgEcpm", adKeyBehaviorRule.getAvgEcpm());
                }
                int adPlate = normalConfig.getAdPlate();
                MMKV.defaultMMKV().encode("adPlateServer", adPlate);
                CommonUtils.logError(this, "FuseAdManager 当前执行的广告平台=" + FuseAdManager.adPlatform);
                CommonUtils.logError(this, "FuseAdManager 服务端下发的广告平台=" + adPlate);
                FuseAdManager manager = FuseAdManager.getInstance();
                // The ad SDK is re-initialised when the server picks a different platform, or when
                // the position ids were never loaded. Failures are only printed, so the current
                // platform stays in use.
                if (FuseAdManager.adPlatform != adPlate) {
                    CommonUtils.logError(this, "FuseAdManager 前后端广告平台不同，切换到服务端下发的广告平台：" + adPlate);
                    try {
                        manager.initAdPlatform();
                        manager.initSdk(MainActivity.this.getApplication());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else if (FuseAdManager.posIdBean == null) {
                    CommonUtils.logError(this, "前后端广告平台一致，但FuseAdManager.posIdBean为空，需要重新初始化");
                    try {
                        manager.initAdPlatform();
                        manager.initSdk(MainActivity.this.getApplication());
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                } else {
                    CommonUtils.logError(this, "FuseAdManager 前后端广告平台一致且posIdBean非空，不用切换/重新初始化");
                }
            }
        }, false, false));
    }

    public void initView() {
        this.scrollViewRecommend = (ObservableScrollView) findViewById(R.id.scrollViewRecommend);
        this.scrollViewMine = (ObservableScrollView) findViewById(R.id.scrollViewMine);
        this.lyContentRecommend = (LinearLayout) findViewById(R.id.lyContentRecommend);
        this.lyContentFind = (LinearLayout) findViewById(R.id.lyContentFind);
        this.lyContentGameForum = (LinearLayout) findViewById(R.id.lyContentGameForum);
        this.lyContentMine = (LinearLayout) findViewById(R.id.lyContentMine);
        this.radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        this.radioButton3 = (RadioButton) findViewById(R.id.radioButton3);
        this.radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
        this.radioButton7 = (RadioButton) findViewById(R.id.radioButton7);
        this.buttonWelfare = (Button) findViewById(R.id.buttonWelfare);
        this.buttonWelfare.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, WelfareActivity.class)));
        this.awardIcon = (ShakeRedPoint) findViewById(R.id.awardIcon);
        this.unreadNum = (BubbleTextView) findViewById(R.id.unreadNum);
        this.radioGroup.setOnCheckedChangeListener(this);
        this.scrollViewRecommend.setScrollStop2SecListener(() -> {
            CommonUtils.logDebugTagged("exposureReport", "scrollViewRecommend-->onScrollStop2Sec");
            MainActivity.this.exposureCheckAndReport_Recommend();
        });
        this.radioButton3.setChecked(true);
        this.mTaskUtil = new TaskRewardManager(this);
        this.mSubscription = RxBus.getInstance().observe(TaskInfo.class).subscribe((taskInfo) -> {
            MainActivity.this.hasUnReceiveTask(taskInfo);
            MainActivity.this.handleBoxTask(taskInfo);
        });
        this.mTaskUtil.loadTasks();
        this.mChatRootsSubscription = RxBus.getInstance().observe(ChetRoomsInfo.class).subscribe((chetRoomsInfo) -> {
            MainActivity.this.unreadNum.setVisibility(View.VISIBLE);
            if (chetRoomsInfo.getAtNum() > 0) {
                MainActivity.this.unreadNum.setBubbleText("@");
            } else {
                MainActivity.this.unreadNum.setBubbleNum(chetRoomsInfo.getUnReadNum());
            }
        });
        this.intentChetRoomsInfoService = new Intent(this, ChetRoomsInfoService.class);
        // 0 is PERMISSION_GRANTED.
        int checkSelfPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
        long phoneDeniedTime = MMKV.defaultMMKV().decodeLong("PhoneDeniedTime", 0);
        // ask at most once a day after the user denied
        if (checkSelfPermission != 0 && !CommonUtils.isSameDay(phoneDeniedTime)) {
            this.dialogReadPhoneTip = new MyAlertDialog.Builder(this, R.style.ReadPhoneTipDialogStyle).setMessage("\n\n申请权限：「通话权限」、「设备权限」、「手机号权限」、「IMEI」、「IMSI」\n使用目的：用在巨量引擎、优量汇、快手等平台进行广告投放、广告归因、广告反作弊场景\n").build();
            this.dialogReadPhoneTip.show();
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 0);
        }
        delayTask_1();
        delayTask_2();
    }

    /**
     * Runs before initView. A game passed in the launch intent is started at once, with source -2
     * for a shortcut launch and -1 otherwise.
     */
    public void initViewBefore() {
        getNormalConfig();
        loginVisitor();
        getChetRoomsIdList();

        Game.GameDTO gameDTO = (Game.GameDTO) getIntent().getSerializableExtra("preGame");
        // A desktop shortcut carries only plain values, so it brings its game as JSON.
        if (gameDTO == null && getIntent().hasExtra("preGameJson")) {
            gameDTO = new Gson().fromJson(getIntent().getStringExtra("preGameJson"), Game.GameDTO.class);
        }
        boolean booleanExtra = getIntent().getBooleanExtra("gameFromShortcut", false);
        if (gameDTO != null) {
            Game game = new Game();
            game.setGame(gameDTO);
            game.setGameId(gameDTO.getId());
            if (booleanExtra) {
                CommonUtils.startGame(this, -2, game);
            } else {
                CommonUtils.startGame(this, -1, game);
            }
        }
        ((MyApplication) getApplicationContext()).loadRecentPlayGames();
    }

    /**
     * The umid is stored only once and is never overwritten after that.
     */
    public void loginVisitor() {
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("umid", null))) {
            MMKV.defaultMMKV().encode("umid", UMConfigure.getUMIDString(this));
        }
        HttpMethods.getInstance(4).getSubChannelConfig(JsonObjectLog.getSubChannel(), new ProgressSubscriber<>(this, new RequestCallback<UserInfo>() {
            public void onError(Throwable th) {
                CommonUtils.logDebug(this, "loginVisitor onError: " + th.getMessage());
            }

            public void onNext(UserInfo userInfo) {
                if (userInfo != null) {
                    CommonUtils.logDebug(this, "loginVisitor onNext: " + userInfo.getNickName());
                    MyApplication.setFirstRunTime(userInfo.getAppfl());
                    MyApplication.setAppSepflTime(userInfo.getAppsepfl());
                    MMKV.defaultMMKV().encode("userInfo", userInfo);
                    if (userInfo.getCommon() != null) {
                        CommonUtils.syncAccountState(userInfo.getCommon(), MainActivity.this);
                    }
                    if (userInfo.getIdBirthday() != null) {
                        // The computed age is stored only when the server returns a birthday.
                        int ageFromIdCard = CommonUtils.getAgeFromIdCard(userInfo.getIdBirthday());
                        MMKV.defaultMMKV().encode("idCardAge", ageFromIdCard);
                    }
                }
            }
        }, false, false));
    }

    /**
     * Returns 1 when the city is empty or the literal text "null", and 0 otherwise.
     */
    public int needUpdateLocationInfo() {
        if (!"".equals(MyApplication.getCity()) && !"null".equals(MyApplication.getCity())) {
            return 0;
        }
        return 1;
    }

    public void netWorkLocation() {
        new Timer().schedule(new TimerTask() {
            public void run() {
                NetworkUtils.refreshIpCityInfo(MainActivity.this);
            }
        }, 500);
    }

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        CommonUtils.logDebug(this, "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode);
        // 1666 is the result code that carries an updated comment count for a forum post.
        if (resultCode == 1666 && intent != null) {
            int intExtra = intent.getIntExtra("commentNum", -1);
            int intExtra2 = intent.getIntExtra("position", 0);
            if (this.glLayoutGameForum != null) {
                this.glLayoutGameForum.updateComment(intExtra, intExtra2);
            }
        }
    }

    /**
     * A second press within 2 s sends the user to the home screen instead of finishing the
     * activity, so the activity stays alive.
     */
    public void onBackPressed() {
        if (System.currentTimeMillis() - this.firstTime > 2000) {
            CommonUtils.showToast("再按一次退出应用");
            this.firstTime = System.currentTimeMillis();
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.addCategory("android.intent.category.DEFAULT");
        startActivity(intent);
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioButton1) {
            CommonUtils.logDebug(this, "Check--RadioButton1");
            selectTab(1);
        } else if (checkedId == R.id.radioButton3) {
            CommonUtils.logDebug(this, "Check--RadioButton3");
            selectTab(3);
        } else if (checkedId == R.id.radioButton4) {
            CommonUtils.logDebug(this, "Check--RadioButton4");
            selectTab(4);
        } else if (checkedId == R.id.radioButton7) {
            CommonUtils.logDebug(this, "Check--RadioButton7");
            selectTab(7);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        Subscription subscription = this.mSubscription;
        if (subscription != null && !subscription.isUnsubscribed()) {
            this.mSubscription.unsubscribe();
        }
        Subscription chatRoomsSubscription = this.mChatRootsSubscription;
        if (chatRoomsSubscription != null && !chatRoomsSubscription.isUnsubscribed()) {
            this.mChatRootsSubscription.unsubscribe();
        }
        if (this.glLayoutGameForum != null) {
            this.glLayoutGameForum.onDestroy();
        }
        if (this.lyContentMine.getChildCount() > 0) {
            ((GLLayout_Mine) this.lyContentMine.getChildAt(0)).unregisterCurrencyReceiver();
        }
        if (this.mVerticalVideoList != null) {
            this.mVerticalVideoList.pauseBanner();
        }
        this.awardIcon.stopShakeAnimationTask();
    }

    /**
     * setIntent makes later getIntent calls see the new extras. Type 7 opens the forum square and
     * adds the passed post; every other type returns to tab 3.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        CommonUtils.logDebug(this, "onNewIntent: ");
        if ("open".equals(MMKV.defaultMMKV().decodeString("insertAdAfterExit", "close"))) {
            insertAdAfterSplashOrExitGame(1);
        }
        this.type = intent.getIntExtra("type", 0);
        if (this.type == 7) {
            PostBean postBean = (PostBean) intent.getParcelableExtra("postBean");
            this.radioButton7.setChecked(true);
            if (this.glLayoutGameForum != null) {
                this.glLayoutGameForum.changeToSquare();
                this.glLayoutGameForum.addPost(postBean);
            }
        } else {
            this.radioButton3.setChecked(true);
        }
    }

    protected void onPause() {
        super.onPause();
        this.isResume = false;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopHorizontalVideoPlay"));
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions != null && permissions.length > 0 && permissions[0].equals("android.permission.READ_PHONE_STATE")) {
            if (this.dialogReadPhoneTip != null && this.dialogReadPhoneTip.isShowing()) {
                this.dialogReadPhoneTip.dismiss();
            }
            // -1 is PERMISSION_DENIED. The denial time blocks a new request until the next day.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == -1) {
                MMKV.defaultMMKV().encode("PhoneDeniedTime", System.currentTimeMillis());
            }
        }
    }

    @SuppressLint({"ApplySharedPref"})
    protected void onResume() {
        super.onResume();
        this.isResume = true;
        CommonUtils.logDebug(this, "onResume: -------");
        // When type is 7 the forum was just refreshed by onNewIntent, so it is not resumed again
        // here.
        if (this.glLayoutGameForum != null && this.radioButton7.isChecked() && this.type != 7) {
            this.glLayoutGameForum.onResume();
        } else if (this.lyContentRecommend != null && this.radioButton1.isChecked()) {
            onResumeLayoutRecommend();
            startChetRoomsInfoService();
        } else if (this.lyContentFind == null || !this.radioButton3.isChecked()) {
            startChetRoomsInfoService();
        } else {
            onResumeLayoutFind();
            startChetRoomsInfoService();
        }
        this.type = 0;
        // Records that the last page mode was this screen, value 2.
        MMKV.defaultMMKV().encode("lastPageMode", 2);
    }

    public void onResumeLayoutFind() {
        // Visibility 0 is View.VISIBLE.
        if (this.lyContentFind.getVisibility() == 0 && this.lyContentFind.getChildCount() > 0) {
            int childCount = this.lyContentFind.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = this.lyContentFind.getChildAt(i);
                if (childAt instanceof GLLayout_Vertical_VideoList) {
                    ((GLLayout_Vertical_VideoList) childAt).resumeLoad();
                }
            }
        }
    }

    public void onResumeLayoutRecommend() {
        if (this.scrollViewRecommend.getVisibility() == 0 && this.lyContentRecommend.getChildCount() > 0) {
            int childCount = this.lyContentRecommend.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = this.lyContentRecommend.getChildAt(i);
                if (childAt instanceof GLLayout_BannerAD) {
                    ((GLLayout_BannerAD) childAt).refreshAd();
                }
            }
            exposureCheckAndReport_Recommend();
        }
    }

    /**
     * The chat room service runs only while the activity is visible. It is restarted from onResume
     * and selectTab.
     */
    protected void onStop() {
        super.onStop();
        stopService(this.intentChetRoomsInfoService);
        if (this.glLayoutGameForum != null) {
            this.glLayoutGameForum.onStop();
        }
    }

    /**
     * Paging rules: after the last page, pageIndex goes back to 0. While the stored md5 is empty
     * or unchanged, pageIndex advances. A changed md5 restarts paging from 0 with a new seed.
     */
    public void requestFindPlateList() {
        // The result of this read is not used.
        MMKV.defaultMMKV().decodeInt("pageNum", 0);
        // The stored seed keeps the page order stable between runs. The random id is used only
        // when no seed is stored yet.
        int decodeInt2 = MMKV.defaultMMKV().decodeInt("seed", ((MyApplication) getApplicationContext()).getRandomId());

        HttpMethods.getInstance(1).queryGameRecords(JsonObjectLog.getSubChannel(), GLLayout_Vertical_VideoList.pageIndex, GLLayout_Vertical_VideoList.pageSize, decodeInt2, MyApplication.getFirstRunTime(), getPackageName(), new ProgressSubscriber<>(this, new RequestCallback<List<PlateVideo>>() {
            public void onError(Throwable th) {
                CommonUtils.logDebug(this, "requestFindPlateList onError: " + th);
                MainActivity.this.showNetErrorAndRetryDialog(1);
            }

            public void onNext(List<PlateVideo> list) {
                // An empty list adds no view, so the tab stays empty and selectTab requests it
                // again on the next visit.
                if (list.size() <= 0) {
                    CommonUtils.logDebug(this, "requestFindPlateList_发现 onNext: plate == null,return!");
                    return;
                }
                MainActivity.this.addFindPlateViews(list.get(0));
                String decodeString = MMKV.defaultMMKV().decodeString("userDiscoverMd5", "");
                if (list.get(0).getLastPage()) {
                    MMKV.defaultMMKV().encode("userDiscoverMd5", list.get(0).getUserDiscoverMd5());
                    GLLayout_Vertical_VideoList.pageIndex = 0;
                } else if (TextUtils.isEmpty(decodeString) || decodeString.equals(list.get(0).getUserDiscoverMd5())) {
                    MMKV.defaultMMKV().encode("userDiscoverMd5", list.get(0).getUserDiscoverMd5());
                    GLLayout_Vertical_VideoList.pageIndex++;
                } else {
                    // the discover list changed on the server: restart paging with a new seed
                    MMKV.defaultMMKV().encode("userDiscoverMd5", list.get(0).getUserDiscoverMd5());
                    GLLayout_Vertical_VideoList.pageIndex = 0;
                    MMKV.defaultMMKV().encode("seed", ((MyApplication) MainActivity.this.getApplicationContext()).getRandomId());
                }
                // Exposure is reported 500 ms later, and only if the Find tab is still visible and
                // the activity is resumed. The report runs on a Timer thread.
                if (MainActivity.this.isResume && MainActivity.this.lyContentFind.getVisibility() == 0) {
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            MainActivity.this.exposureCheckAndReport_Find();
                        }
                    }, 500);
                }
            }
        }, true, true));
    }

    public void requestRecommendPlateList() {
        HttpMethods.getInstance(1).queryRecords(0, JsonObjectLog.getSubChannel(), MyApplication.getFirstRunTime(), new ProgressSubscriber<>(this, new RequestCallback<List<Plate>>() {
            public void onError(Throwable th) {
                CommonUtils.logDebug(this, "requestRecommendPlateList onError: " + th);
                MainActivity.this.showNetErrorAndRetryDialog(0);
            }

            public void onNext(List<Plate> list) {
                List<Plate> copyPlatesWithGames = CommonUtils.copyPlatesWithGames(list);
                if (copyPlatesWithGames.size() <= 0) {
                    CommonUtils.logDebug(this, "getRecommendAndRankingPlateList_推荐 onNext: plate == null,return!");
                    return;
                }
                MainActivity.this.addSearchView();
                MainActivity.this.addRecommendPlateViews(copyPlatesWithGames);
                // A 2 s delay lets the plates lay out before exposure is collected. The report
                // runs on a Timer thread.
                if (MainActivity.this.isResume && MainActivity.this.scrollViewRecommend.getVisibility() == 0) {
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            MainActivity.this.exposureCheckAndReport_Recommend();
                        }
                    }, 2000);
                }
            }
        }, true, true));
    }

    /**
     * Tab 1 is Recommend, 3 is Find, 7 is Forum and 4 is Mine. Each tab stops the video types the
     * others play, shows only its own container, and loads its content on the first visit.
     */
    public void selectTab(int tab) {
        if (tab != 1) {
            if (tab != 7) {
                if (tab != 3) {
                    if (tab == 4) {
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopHorizontalVideoPlay"));
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopVerticalVideoPlay"));
                        this.scrollViewRecommend.setVisibility(View.INVISIBLE);
                        this.lyContentFind.setVisibility(View.INVISIBLE);
                        this.lyContentGameForum.setVisibility(View.INVISIBLE);
                        this.scrollViewMine.setVisibility(View.VISIBLE);
                        addMineViews();
                        if (this.glLayoutGameForum != null) {
                            this.glLayoutGameForum.onStop();
                            startChetRoomsInfoService();
                            return;
                        }
                        return;
                    }
                    return;
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopHorizontalVideoPlay"));
                this.scrollViewRecommend.setVisibility(View.INVISIBLE);
                this.lyContentFind.setVisibility(View.VISIBLE);
                this.lyContentGameForum.setVisibility(View.INVISIBLE);
                this.scrollViewMine.setVisibility(View.INVISIBLE);
                if (this.lyContentFind.getChildCount() <= 0) {
                    CommonUtils.logDebug(this, "selectTab: lyContentFind childCount = 0, requestFindPlateList");
                    requestFindPlateList();
                }
                if (this.glLayoutGameForum != null) {
                    this.glLayoutGameForum.onStop();
                    startChetRoomsInfoService();
                    return;
                }
                return;
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopHorizontalVideoPlay"));
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopVerticalVideoPlay"));
            this.scrollViewRecommend.setVisibility(View.INVISIBLE);
            this.lyContentFind.setVisibility(View.INVISIBLE);
            this.lyContentGameForum.setVisibility(View.VISIBLE);
            this.scrollViewMine.setVisibility(View.INVISIBLE);
            addGameForumViews();
            return;
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.StopVerticalVideoPlay"));
        this.scrollViewRecommend.setVisibility(View.VISIBLE);
        this.lyContentFind.setVisibility(View.INVISIBLE);
        this.lyContentGameForum.setVisibility(View.INVISIBLE);
        this.scrollViewMine.setVisibility(View.INVISIBLE);
        if (this.lyContentRecommend.getChildCount() <= 0) {
            // This message says childCount = 1, but the check is for no children.
            CommonUtils.logDebug(this, "selectTab: lyContentRecommend childCount = 1, requestRecommendPlateList");
            requestRecommendPlateList();
        } else {
            onResumeLayoutRecommend();
        }
        if (this.glLayoutGameForum != null) {
            this.glLayoutGameForum.onStop();
            startChetRoomsInfoService();
        }
    }

    /**
     * retryType 0 retries the Recommend request and 1 retries the Find request. The dialog is
     * skipped while the activity is finishing or destroyed.
     */
    public void showNetErrorAndRetryDialog(int retryType) {
        MyDialogFragment newInstance = MyDialogFragment.newInstance(-1);
        newInstance.setTitle("网络异常");
        newInstance.setMessage("请先检查您的设备网络连接是否正常，再点击重试!");
        newInstance.setPositiveListener("重试", new View.OnClickListener() {
            public void onClick(View view) {
                if (retryType != 0) {
                    if (retryType == 1) {
                        MainActivity.this.requestFindPlateList();
                    }
                    return;
                }
                MainActivity.this.requestRecommendPlateList();
            }
        });
        if (!isFinishing() && !isRestricted() && !isDestroyed()) {
            newInstance.showAllowingStateLoss(getSupportFragmentManager(), "dialog");
        }
    }

    public void startChetRoomsInfoService() {
        CommonUtils.logDebug(this, "onResume unreadNum.getBubbleNum(): " + this.unreadNum.getBubbleNum());
        // The service is not started once 99 or more unread messages are shown. Start failures are
        // ignored.
        if (this.unreadNum.getBubbleNum() < 99) {
            try {
                startService(this.intentChetRoomsInfoService);
            } catch (Exception unused) {
            }
        }
    }

    public int getContentId() {
        return R.layout.activity_main;
    }
}
