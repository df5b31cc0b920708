/*
 * Builds and shows the game page's pop-ups. These are a menu and share popup with a grid of
 * recommended games, an exit ad inside that popup, a province-city-district picker, a gender
 * dialog, and a birthday picker whose label shows the zodiac sign of the chosen date. State is
 * shared across calls through fields. The popup is created by showSharePopup and closed by every
 * menu and share handler. The gender code is written by the select handlers and read on confirm.
 * The three picker levels are filled by loadProvinces and read by both city pickers' selection
 * callbacks. The date picker's helpers work through pvCustomTime, date and text_constellation,
 * which showDatePicker sets up first.
 */
package com.raldador.youzi.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.activity.BaseActivity;
import com.raldador.youzi.adapter.PopularRecommendationsAdapter;
import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonBean;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.zgyjlxs.R;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

/**
 * 游戏页对话框辅助类
 * 封装各种对话框和弹窗的显示逻辑
 */
public class GameDialogHelper {

    /**
     * Assigned only in showSharePopup; every share and menu handler dismisses this instance, so
     * those handlers depend on showSharePopup having run, and a second call dismisses a
     * still-showing popup before replacing it.
     */
    private PopupWindow popupWindow;
    // 城市选择相关
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Second picker level: entry i holds the city names of the province at index i of
     * options1Items, so both lists must stay index-aligned.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Third picker level: get(p).get(c) holds the district names of city c in province p;
     * loadProvinces appends to this list in the same loop as options2Items so the indices match.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    // 时间选择器
    private OptionsPickerView pvOptions;
    /**
     * Built by showDatePicker; the wheel touch and confirm helpers call returnData on it, so it
     * must be set before the picker's layout gets any input.
     */
    private TimePickerView pvCustomTime;
    /**
     * Zodiac label in the date picker layout; it is assigned in customLayout and is null until
     * then, which is why onTimeSelect checks it before writing.
     */
    private TextView text_constellation;
    /**
     * Last date passed to onTimeSelect by any returnData call; confirmDate forwards it only when
     * it is non-null.
     */
    private Date date;
    // 性别选择
    private Dialog dialog;
    /**
     * Gender code, 1 male, 0 female, -1 none; showGenderDialog seeds it from the caller's value
     * and the two select handlers overwrite it.
     */
    private int sex = -1;

    // ========== 分享弹窗 ==========

    private final String[] appShareTitle = new String[]{"「%s」简直宝藏App，里面超多好玩的免费小游戏~",
            "「%s」里面超多好玩的免费小游戏，强烈推荐！",
            "「%s」可以免费玩超多游戏，我只告诉你哦~",
            "「%s」里面超多免费的全网爆火小游戏~"};
    /**
     * Paired by index with appShareTitle; buildShareAction draws one random index for both, so the
     * title and description always come from the same slot of these four-entry arrays.
     */
    private final String[] appShareDescription = new String[]{"里面还有超多好玩的免费小游戏，强烈推荐！",
            "简直宝藏App，里面超多好玩的小游戏~",
            "里面超多免费的全网爆火小游戏~",
            "免费玩超多游戏，我只告诉你哦~"};
    /**
     * Titles for sharing a single game; %s is filled with the game's name.
     */
    private final String[] gameShareTitle = new String[]{"%s太好玩了，快来一起玩吧~",
            "强烈推荐%s，好玩到停不下来！",
            "%s，现在超火的小游戏！",
            "我在玩%s快来和我一起玩吧！"};
    /**
     * Paired by index with gameShareTitle, the same way the app arrays are paired.
     */
    private final String[] gameShareDescription = new String[]{"这个App里面还有超多好玩的免费小游戏，强烈推荐！",
            "发现一个宝藏App，里面超多好玩的小游戏~",
            "这个App里面超多免费的全网爆火小游戏~",
            "这个App可以免费玩超多游戏，我只告诉你哦~"};

    /**
     * Each share handler runs the same steps: close the popup, report an exposure event with its
     * own fixed identifier plus the game id, then send the prepared action to one platform.
     */
    private void shareToWeixin(Activity activity, Game game, View v) {
        popupWindow.dismiss();
        GLLayout_Baase.reportPidGid(activity, "expo", "3000000075000000", String.valueOf(game.getGame().getId()));
        // buildShareAction supplies the link, title, thumbnail and result callback; the four share
        // handlers differ only in the identifier and the platform.
        buildShareAction(activity, game).setPlatform(SHARE_MEDIA.WEIXIN).share();
    }

    private void shareToWeixinCircle(Activity activity, Game game, View v) {
        popupWindow.dismiss();
        GLLayout_Baase.reportPidGid(activity, "expo", "3000000076000000", String.valueOf(game.getGame().getId()));
        buildShareAction(activity, game).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
    }

    private void shareToQq(Activity activity, Game game, View v) {
        popupWindow.dismiss();
        GLLayout_Baase.reportPidGid(activity, "expo", "3000000077000000", String.valueOf(game.getGame().getId()));
        buildShareAction(activity, game).setPlatform(SHARE_MEDIA.QQ).share();
    }

    private void shareToQzone(Activity activity, Game game, View v) {
        popupWindow.dismiss();
        GLLayout_Baase.reportPidGid(activity, "expo", "3000000078000000", String.valueOf(game.getGame().getId()));
        buildShareAction(activity, game).setPlatform(SHARE_MEDIA.QZONE).share();
    }

    private void copyGameLink(Activity activity, Game game, View v) {
        popupWindow.dismiss();
        GLLayout_Baase.reportPidGid(activity, "expo", "3000000079000000", String.valueOf(game.getGame().getId()));
        // Puts the same link that buildGameUrl gives to the share library on the clipboard as
        // plain text labelled "url", then confirms with a toast.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("url", buildGameUrl(activity, game));
        cm.setPrimaryClip(clipData);
        CommonUtils.showToast("链接复制成功");
    }

    private void shareMore(Activity activity, Game game, View v) {
        popupWindow.dismiss();
        GLLayout_Baase.reportPidGid(activity, "expo", "3000000080000000", String.valueOf(game.getGame().getId()));
        // Offers the link to any app through the system chooser as plain text; unlike the other
        // targets this path does not go through the share library or its callback.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, buildGameUrl(activity, game));
        shareIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * Bound to the full-screen frame_layout_view, so a tap outside the menu panel closes the
     * popup.
     */
    private void dismissPopup(View v) {
        popupWindow.dismiss();
    }

    /**
     * Menu handlers pass fixed type codes to the caller's MenuClickListener: 0 add to desktop, 1
     * screenshot, 2 screen recording, 3 game circle, 4 feedback, 5 exit; the popup is closed
     * before the caller reacts.
     */
    private void handleAddDesktop(MenuClickListener cold, View v) {
        popupWindow.dismiss();
        cold.onClick(0);
    }

    private void handleScreenshot(MenuClickListener cold, View v) {
        popupWindow.dismiss();
        cold.onClick(1);
    }

    private void handleScreenRecording(MenuClickListener cold, View v) {
        popupWindow.dismiss();
        cold.onClick(2);
    }

    private void handleGameCircle(MenuClickListener cold, View v) {
        popupWindow.dismiss();
        cold.onClick(3);
    }

    private void handleFeedback(MenuClickListener cold, View v) {
        popupWindow.dismiss();
        cold.onClick(4);
    }

    private void handleExitGame(MenuClickListener cold, View v) {
        popupWindow.dismiss();
        cold.onClick(5);
    }

    /**
     * Updates only the field and the two text colours; the listener hears nothing until
     * confirmGender runs.
     */
    private void selectMale(TextView textMale, TextView textFemale, View v) {
        sex = 1;
        textMale.setTextColor(Color.BLACK);
        textFemale.setTextColor(Color.GRAY);
    }

    private void selectFemale(TextView textMale, TextView textFemale, View v) {
        sex = 0;
        textMale.setTextColor(Color.GRAY);
        textFemale.setTextColor(Color.BLACK);
    }

    /**
     * Closes the dialog, then reports the current code. This is -1 if the caller passed -1 and the
     * user never tapped a choice; a null listener is accepted.
     */
    private void confirmGender(GenderSelectListener genderSelectListener, View v) {
        dialog.dismiss();
        if (genderSelectListener != null) {
            genderSelectListener.onClick(sex);
        }
    }

    /**
     * Asks FuseAdManager for the bottom native ad and logs show, click and error events under the
     * game-quit flow key and the dialog-bottom position id.
     */
    public void loadExitAd(final Activity activity, final FrameLayout container) {
        FuseAdManager.getInstance().showDialogBottomNativeAdB(activity, container,
                new FuseAdManager.AdCallback() {

                    String flowKey = FuseAdManager.gameQuitFlowKey;
                    // Falls back to an empty string when posIdBean is null, so the logging calls
                    // get a non-null position id from this callback.
                    String posId = FuseAdManager.posIdBean ==null?"": FuseAdManager.posIdBean.getNativeAdDialogBottom();

                    @Override
                    public void onAdShow(String adChannel) {
                        CommonUtils.logAdEventInfo(activity, "f", "o", -1, adChannel, flowKey, posId);
                    }

                    @Override
                    public void onAdClick() {
                        CommonUtils.logAdEvent(activity, "f", "d", -1, flowKey, posId);
                    }

                    @Override
                    public void onAdClose() {
                        // A closed ad leaves an empty container; a null container is tolerated
                        // here.
                        if (container != null) {
                            container.removeAllViews();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                    }

                    @Override
                    public void onError(String adChannel, String errorMessage) {
                        CommonUtils.logAdEvent(activity, "f", "e", -1, flowKey, posId);
                    }

                    @Override
                    public void onAdShow() {
                        CommonUtils.logAdEvent(activity, "f", "o", -1, flowKey, posId);
                    }

                    @Override
                    public void onError(String adChannel, String errorCode, String errorMessage) {
                        CommonUtils.logAdEventWithError(activity, "f", "e", -1, adChannel, flowKey, posId);
                    }

                    @Override
                    public void onLoadSuccess(View view) {
                        if (view == null) {
                            return;
                        }
                        // A view can have only one parent, so the loaded ad view is first detached
                        // from any previous parent; addView would throw IllegalStateException
                        // otherwise.
                        ViewGroup viewParent = (ViewGroup) view.getParent();
                        if (viewParent != null) {
                            viewParent.removeView(view);
                        }

                        // Clears any earlier ad before adding the new one, then raises the
                        // container above its siblings so the ad is drawn on top.
                        container.removeAllViews();
                        container.addView(view);
                        container.bringToFront();
                    }
                });
    }

    /**
     * Joins month, a dot and day into a string and parses it as a double, then compares it against
     * each sign's range. For example, month 3 and day "25" give 3.25, which lies in 3.21–4.19 and
     * returns 白羊座. The sign that spans the new year has two ranges. A value outside every range
     * falls back to index 2.
     */
    private String getConstellation(int month, String day) {
        String[] starArr = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
                "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
        Double date;
        int index = -1;
        String s = "";
        s += month;
        s = s + ".";
        s += day;

        date = Double.parseDouble(s);
        if (3.21 <= date && 4.19 >= date) {
            index = 0;
        } else if (4.20 <= date && 5.20 >= date) {
            index = 1;
        } else if (5.21 <= date && 6.21 >= date) {
            index = 2;
        } else if (6.22 <= date && 7.22 >= date) {
            index = 3;
        } else if (7.23 <= date && 8.22 >= date) {
            index = 4;
        } else if (8.23 <= date && 9.22 >= date) {
            index = 5;
        } else if (9.23 <= date && 10.23 >= date) {
            index = 6;
        } else if (10.24 <= date && 11.22 >= date) {
            index = 7;
        } else if (11.23 <= date && 12.21 >= date) {
            index = 8;
        } else if ((12.22 <= date && 12.31 >= date) || (1.01 <= date && 1.19 >= date)) {
            index = 9;
        } else if (1.20 <= date && 2.18 >= date) {
            index = 10;
        } else if (2.19 <= date && 3.20 >= date) {
            index = 11;
        }
        if (index == -1) {
            return starArr[2];
        } else {
            return starArr[index];
        }
    }
    //封装url
    private String buildGameUrl(Activity activity, Game game){
        // Device id comes from the MMKV key "umid"; an empty or missing value falls back to
        // MyApplication.getDid().
        String did = MMKV.defaultMMKV().decodeString("umid", "");
        if (TextUtils.isEmpty(did)){
            did = MyApplication.getDid();
        }
        // The query carries a fixed sid, the app's package name, the game id, the device id and
        // the share library's app key parameter, so the landing page can tell which app, game and
        // device shared it.
        String url = "http://share.example/ss/cdn/f6fcfdcc0bfd30e88d72d0aef6e1f31e/index.html?" +
                "sid=347" +
                "&packageName=" + activity.getPackageName() +
                "&gameId=" + game.getGame().getId() +
                "&did=" + did +
                "&um_from_appkey=YOUR_UMENG_APPKEY";
        return url;
    }
    //封装ShareAction
    private ShareAction buildShareAction( final Activity activity,  Game game){

        // Defaults used by the app-share branch, where they are replaced by the application's own
        // label and icon resources.
        int someRandomId = com.qq.e.R.string.app_name;
        int someRandomIconId = R.drawable.appicon;
        //分享模块，使用友盟分享
        String gameUrl = buildGameUrl(activity, game);
        UMWeb web = new UMWeb(gameUrl);
        String shareText = "";
        // A game id of zero or more shares that game, with its round icon loaded from the CDN path
        // as the thumbnail. A negative id shares the app itself, using the application name and
        // icon.
        if (game.getGame().getId() >= 0) {
            // 小游戏分享
            Random rand = new Random();
            // One random index picks both the title and the description. For example, value 2
            // gives "%s，现在超火的小游戏！" with the game name filled in, paired with
            // "这个App里面超多免费的全网爆火小游戏~".
            int value = rand.nextInt(gameShareTitle.length);
            UMImage imgFour = new UMImage(activity,
                    "http://cdn.example/"+game.getGame().getRoundIcon());
            web.setTitle(String.format(gameShareTitle[value], game.getGame().getName()));//标题
            web.setThumb(imgFour);  //缩略图
            web.setDescription(gameShareDescription[value]);//描述
            shareText = String.format(gameShareTitle[value], game.getGame().getName())+"\n"+gameUrl;
        }else{
            // app分享
            Random rand = new Random();
            int value = rand.nextInt(appShareTitle.length);
            if (activity instanceof Activity) {
                someRandomId = activity.getApplication().getApplicationInfo().labelRes;
                someRandomIconId = activity.getApplication().getApplicationInfo().icon;
            }
            UMImage imgFour = new UMImage(activity, (someRandomIconId));
            web.setTitle(String.format(appShareTitle[value], activity.getResources().getString(someRandomId)));//标题
            web.setThumb(imgFour);  //缩略图
            web.setDescription(appShareDescription[value]);//描述
            shareText = String.format(appShareTitle[value],
                    activity.getResources().getString(someRandomId))+"\n"+gameUrl;
        }
        // Builds the action around the web link. A successful share shows 分享成功 and an error shows
        // 分享失败; the platform is set later by the caller.
        ShareAction shareAction = new ShareAction(activity)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast toast = Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG);
                        toast.show();

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        CommonUtils.logDebug(this,"shareError" + t.getMessage());
                        Toast toast = Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG);
                        toast.show();
                        if (t.getMessage()!=null ) {
                            // When the error text contains this code and either storage permission
                            // is missing, both permissions are requested. The activity's
                            // onRequestPermissionsResult then receives request code 9527.
                            if (t.getMessage().contains("2004")
                                    && (ContextCompat.checkSelfPermission(activity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(activity,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED)) {
                                // 没有权限
                                CommonUtils.logDebug(this,"checkPermission："
                                        + "not all permission allowed,start requestPermissions");

                                String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(activity, params, 9527);
                            }
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                });
        return shareAction;
    }
    //随机获取不重复的游戏列表
    public HashSet<Integer> randomDistinctIndices(int listLength) {
        // 创建一个 HashSet 来保存惟一的随机索引
        HashSet<Integer> set = new HashSet<>();
        // 生成随机索引，直到 set 的大小等于建议数量
        while (set.size() !=8) {
            // 生成0到列表长度-1之间（不含）的随机整数
            int rand = (int) (Math.random() * (listLength-1));
            // Math.random times listLength-1, truncated, gives indices 0 to listLength-2; for
            // length 20 that is 0..18. The set drops duplicates, so the loop draws until it holds
            // 8 distinct values. With length 9 the range 0..7 has exactly 8 values, so every one
            // is picked.
            set.add(rand);
        }

        return set;
    }

    public void showSharePopup(View anchorView, final Activity activity, final Game game, List<Game> gameList, final MenuClickListener menuClickListener) {
        // 弹窗
        if (activity == null) {
            return;
        }
        // The field is about to be overwritten, so a popup that is still showing is closed first
        // and does not stay on screen without a reference.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Orientation decides the layout, the animation and the gravity: portrait gives a bottom
        // sheet, any other orientation gives a panel sliding in from the right.
        boolean bIsPortrait = false;
        int ori = activity.getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            bIsPortrait = true;
        } else {
            bIsPortrait = false;
        }
        View contentView = null;

        contentView = View.inflate(activity, bIsPortrait ? R.layout.web_settsings_dialog : R.layout.web_settsings2_dialog, null);

        // Full-size so that the transparent frame around the panel covers the screen and can catch
        // outside taps.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Sets PopupWindow's private mLayoutInScreen through reflection so the popup is
                // laid out in full-screen coordinates; if the field is missing or inaccessible,
                // the error is printed and the popup still shows.
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        popupWindow.setAnimationStyle(bIsPortrait ? R.style.DialogBottomAnimation : R.style.DialogRightAnimation);
        // Dims the activity window to half alpha while the popup is open. The dismiss listener
        // restores 1.0 on the same LayoutParams, so every path that dismisses the popup undoes the
        // dimming.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });

        if (bIsPortrait) {
            // The exit ad loads only in portrait and only when the MMKV key "nativeAdExit" is
            // "open"; a missing key defaults to "close".
            String nativeAdExit = MMKV.defaultMMKV().decodeString("nativeAdExit", "close");
            if ("open".equals(nativeAdExit)) {
                FrameLayout adContainerGameExit = (FrameLayout) contentView.findViewById(R.id.adContainerGameExit);
                loadExitAd(activity, adContainerGameExit);
            }
        }


        // 点击外部区域关闭弹窗
        View frameLayout = contentView.findViewById(R.id.frame_layout_view);
        frameLayout.setOnClickListener(this::dismissPopup);

        // 菜单相关设置
        View ll_add_desktop = contentView.findViewById(R.id.ll_add_desktop);
        ll_add_desktop.setOnClickListener((v) -> {
            handleAddDesktop(menuClickListener, v);
        });
        View ll_screenshot = contentView.findViewById(R.id.ll_screenshot);
        ll_screenshot.setOnClickListener((v) -> {
            handleScreenshot(menuClickListener, v);
        });
        View ll_screen_recording = contentView.findViewById(R.id.ll_screen_recording);
        ll_screen_recording.setOnClickListener((v) -> {
            handleScreenRecording(menuClickListener, v);
        });
        View ll_game_circle = contentView.findViewById(R.id.ll_game_circle);
        ll_game_circle.setOnClickListener((v) -> {
            handleGameCircle(menuClickListener, v);
        });
        View ll_feedback = contentView.findViewById(R.id.ll_feedback);
        ll_feedback.setOnClickListener((v) -> {
            handleFeedback(menuClickListener, v);
        });
        View ll_exit_the_game = contentView.findViewById(R.id.ll_exit_the_game);
        ll_exit_the_game.setOnClickListener((v) -> {
            handleExitGame(menuClickListener, v);
        });

        // 以下是分享的逻辑
        View ll_wx_share = contentView.findViewById(R.id.ll_wx_share);
        ll_wx_share.setOnClickListener((v) -> {
            shareToWeixin(activity, game, v);
        });
        View ll_wechat_moments = contentView.findViewById(R.id.ll_wechat_moments);
        ll_wechat_moments.setOnClickListener((v) -> {
            shareToWeixinCircle(activity, game, v);
        });

        View ll_qq_share = contentView.findViewById(R.id.ll_qq_share);
        ll_qq_share.setOnClickListener((v) -> {
            shareToQq(activity, game, v);
        });

        View ll_qq_zone_share = contentView.findViewById(R.id.ll_qq_zone_share);
        ll_qq_zone_share.setOnClickListener((v) -> {
            shareToQzone(activity, game, v);
        });

        View ll_copy_link = contentView.findViewById(R.id.ll_copy_link);
        ll_copy_link.setOnClickListener((v) -> {
            copyGameLink(activity, game, v);
        });

        View ll_more = contentView.findViewById(R.id.ll_more);
        ll_more.setOnClickListener((v) -> {
            shareMore(activity, game, v);
        });

        // Recommended games fill a four-column grid. Lists of up to 8 are shown whole; longer
        // lists are cut to 8 distinct random entries. The adapter also receives the popup.
        RecyclerView recyclerView = (RecyclerView)contentView.findViewById(R.id.recycler_view);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new GridLayoutManager(contentView.getContext(),4));
        List<Game> newGameList = new ArrayList<>();
        newGameList.clear();
        if (gameList.size() <= 8){
            PopularRecommendationsAdapter popularRecommendationsAdapter=
                    new PopularRecommendationsAdapter(contentView.getContext(), popupWindow,gameList);
            recyclerView.setAdapter(popularRecommendationsAdapter);
        }else{
            HashSet<Integer> randomSet = randomDistinctIndices(gameList.size());
            // 将 Set 中的数据添加到 collection 中
            List<Integer> collect = new ArrayList<Integer>();
            collect.addAll(randomSet);
            // Games are added in the set's iteration order, not in the order the indices were
            // drawn.
            for (int index : collect) {
                newGameList.add(gameList.get(index));
            }
            PopularRecommendationsAdapter popularRecommendationsAdapter=
                    new PopularRecommendationsAdapter(contentView.getContext(), popupWindow,newGameList);
            recyclerView.setAdapter(popularRecommendationsAdapter);

        }
        // Shown against the bottom edge in portrait and the right edge otherwise, matching the
        // animation chosen above.
        popupWindow.showAtLocation(anchorView, bIsPortrait ? Gravity.BOTTOM : Gravity.RIGHT, 0, 0);
    }

    public interface MenuClickListener {
        void onClick(int type);
    }

    // ========== 城市选择器 ==========

    public interface CityCallback {
        /**
         * Receives the names of the chosen province, city and district; a level with no entries is
         * reported as an empty string.
         */
        void onCityCallback(String provice, String city, String block);
    }

    public void showCityPicker(final BaseActivity activity, final CityCallback cc) {
        // Parses the asset again on each call; the picker is shown only if at least one province
        // was parsed, so an unreadable asset shows nothing.
        loadProvinces(activity);
        if (options1Items.size() != 0) {
            OptionsPickerView cityPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String proviceName = options1Items.size() > 0
                            ? options1Items.get(options1).getPickerViewText() : "";
                    String cityName = (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                            ? options2Items.get(options1).get(options2) : "";
                    String blockName = (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0)
                            ? options3Items.get(options1).get(options2).get(options3) : "";

                    if (cc != null) {
                        cc.onCityCallback(proviceName, cityName, blockName);
                    }
                }
            }).setTitleText("城市选择").setCancelText("取消").setSubmitText("确定").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setDividerColor(0).setContentTextSize(20)
                    .setItemVisibleCount(7).build();
            // The three lists are handed over together and must share their indices for linked
            // scrolling to pick the right cities and districts.
            cityPicker.setPicker(options1Items, options2Items, options3Items);//三级选择器
            cityPicker.show();
        }
    }

    /**
     * Same selection mapping as showCityPicker, but with a custom layout. The sure button first
     * commits the selection (returnData) and then closes (dismiss), so the callback fires before dismissal.
     */
    public void showCitySelectPicker(final BaseActivity activity, final CityCallback cc) {
        // 省市区三级联动
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String proviceName = options1Items.size() > 0
                        ? options1Items.get(options1).getPickerViewText() : "";
                String cityName = (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                        ? options2Items.get(options1).get(options2) : "";
                String blockName = (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0)
                        ? options3Items.get(options1).get(options2).get(options3) : "";

                if (cc != null) {
                    cc.onCityCallback(proviceName, cityName, blockName);
                }
            }
        })
                .setLayoutRes(R.layout.dialog_city_select, new com.bigkoo.pickerview.listener.CustomListener()
                {
                    @Override
                    public void customLayout(View view) {

                        // An empty click listener makes the panel background consume taps, so a
                        // tap on the panel itself does not reach the outside-cancel handling.
                        view.findViewById(R.id.ll_bg).setOnClickListener((v) -> {});
                        View ivCancel = view.findViewById(R.id.sure);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setDividerColor(0)
                .setOutSideCancelable(true)
                .build();

        // Both branches call setPicker and show; the size check only adds one more load attempt
        // when the first one produced no provinces.
        loadProvinces(activity);
        if (options1Items.size() == 0) {
            // 解析数据
            loadProvinces(activity);
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();
        } else {
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();
        }
    }

    // ========== 性别选择器 ==========

    public interface GenderSelectListener {
        void onClick(int sex);
    }

    public void showGenderDialog(BaseActivity activity, int gender, GenderSelectListener genderSelectListener) {
        // A new dialog on each call replaces the field that confirmGender dismisses.
        dialog = new Dialog(activity, R.style.common_dialog);
        View genView = LayoutInflater.from(activity).inflate(R.layout.dialog_selector_layout, null);
        dialog.setContentView(genView);

        // 男、女选择框
        TextView textMale = (TextView) genView.findViewById(R.id.text_male);
        TextView textFemale = (TextView) genView.findViewById(R.id.text_female);

        // 默认为非男非女
        textMale.setTextColor(Color.GRAY);
        textFemale.setTextColor(Color.GRAY);
        // Seeds the code from the caller, so that for example gender 0 opens with 女 in black and 男
        // in grey, and confirming without a tap returns 0 unchanged.
        sex = gender;
        if (sex == 0) {
            textFemale.setTextColor(Color.BLACK);
        } else if (sex == 1) {
            textMale.setTextColor(Color.BLACK);
        }
// 男：1 ，女：0 ； 无：-1
        // 选择男
        textMale.setOnClickListener((v) -> {
            selectMale(textMale, textFemale, v);
        });
        // 选择女
        textFemale.setOnClickListener((v) -> {
            selectFemale(textMale, textFemale, v);
        });

        // 确定
        View confirm = genView.findViewById(R.id.zoom_button_sure);
        confirm.setOnClickListener((v) -> {
            confirmGender(genderSelectListener, v);
        });

        // 设置本地选择框大小
        ViewGroup.LayoutParams lp = genView.getLayoutParams();
        // Widens the content to the full screen width in pixels, so the bottom-anchored dialog
        // spans the screen.
        lp.width = activity.getResources().getDisplayMetrics().widthPixels; // 全屏
        genView.setLayoutParams(lp);
        // 选择框弹出位置
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.popupAnimation);// 设置窗口弹出动画
        dialog.show();
    }

    // ========== 生日选择器 ==========

    @SuppressLint("SimpleDateFormat")
    public void showDatePicker(final BaseActivity activity, String oldTime, final DateCallback dc) {
        // Starts at the current date unless oldTime holds a real date instead of one of the two
        // placeholder texts.
        Calendar dateCal = Calendar.getInstance();

        if (!oldTime.equals("设置我的生日") && !oldTime.equals("设置我的星座")) {
            // oldTime is read as yyyy-MM-dd. For example, "1995-08-17" gives 1995, 8 and 17, and
            // the month is lowered to 7 because Calendar months start at 0, so the default is 17
            // August.
            int index1 = Integer.valueOf(oldTime.substring(0, 4));
            int index2 = Integer.valueOf(oldTime.substring(5, 7));
            int index3 = Integer.valueOf(oldTime.substring(8));
            dateCal.set(index1, index2 - 1, index3);//设置默认时间
        }

        // 起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar month 1 is February, so the earliest date is 23 February 1900; the latest is
        // the current moment in endDate.
        startDate.set(1900, 1, 23);
        // 当前时间
        Calendar endDate = Calendar.getInstance();
        pvCustomTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Runs on every returnData call. It stores the date and updates the label from
                // month and day; for example, 17 August becomes getConstellation(8, "17"), which
                // is 8.17, or 狮子座.
                GameDialogHelper.this.date = date;
                if (text_constellation != null) {
                    text_constellation.setText(getConstellation(Integer.valueOf(formatDateWithPattern(GameDialogHelper.this.date, "MM")),
                            formatDateWithPattern(GameDialogHelper.this.date, "dd")));
                }
            }
        }).setDividerColor(-1)
                .setDate(dateCal)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        // The empty listener makes the panel consume taps so they are not treated
                        // as taps outside the picker.
                        v.findViewById(R.id.ll_bg).setOnClickListener((view) -> {});
                        WheelView timeYear = (WheelView)v.findViewById(R.id.year);
                        timeYear.setOnTouchListener((view, event) -> {
                            return handleYearTouch(activity, view, event);
                        });
                        WheelView timeMonth = (WheelView)v.findViewById(R.id.month);
                        timeMonth.setOnTouchListener((view, event) -> {
                            return handleMonthTouch(activity, view, event);
                        });
                        WheelView timeDay = (WheelView)v.findViewById(R.id.day);
                        // A settled day wheel triggers returnData, so the label and the stored
                        // date follow the day change.
                        timeDay.setOnItemSelectedListener((index) ->{
                            handleDayChanged(index);
                        });
                        // Only after this assignment can onTimeSelect update the label and
                        // confirmDate read its text.
                        text_constellation = (TextView)v.findViewById(R.id.text_constellation);
                        // 确定
                        View ivCommit = v.findViewById(R.id.zoom_button_sure);
                        // Confirm takes the wheels' date (returnData), passes it and the label text,
                        // then closes (dismiss).
                        ivCommit.setOnClickListener((view) -> {
                            confirmDate(dc, view);
                        });
                    }

                    private void confirmDate(final DateCallback dc, View view) {
                        pvCustomTime.returnData();
                        // Nothing is reported until onTimeSelect has stored a date; the
                        // constellation passed on is the label's trimmed text.
                        if (dc != null && date != null) {
                            dc.onClickCallback(date, text_constellation.getText().toString().trim());
                        }
                        pvCustomTime.dismiss();
                    }

                    private void handleDayChanged(int index) {
                        pvCustomTime.returnData();
                    }

                    // Year and month touches re-run returnData immediately and again 500 ms later on the UI
                    // thread, after the wheel has had time to settle, so the label follows the
                    // scrolled value. Returning false lets the wheel still handle the touch.
                    private boolean handleMonthTouch(BaseActivity activity, View view, MotionEvent event) {
                        pvCustomTime.returnData();
                        // 延迟500毫秒后在主线程再次刷新
                        new Thread() {
                            @SuppressLint("ClickableViewAccessibility")
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(500);
                                    activity.runOnUiThread(() -> refreshPicker());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            private void refreshPicker() {
                                pvCustomTime.returnData();
                            }
                        }.start();

                        return false;
                    }

                    private boolean handleYearTouch(BaseActivity activity, View view, MotionEvent event) {
                        pvCustomTime.returnData();
                        // 延迟500毫秒后在主线程再次刷新
                        new Thread() {
                            @SuppressLint("ClickableViewAccessibility")
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(500);
                                    activity.runOnUiThread(() -> refreshPicker());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            private void refreshPicker() {
                                pvCustomTime.returnData();
                            }
                        }.start();

                        return false;
                    }
                }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 30, 0, -30)
                .isCenterLabel(false)
                .setDividerColor(-14373475)
                .setItemVisibleCount(7)
                .build();
        // Calling returnData right after showing makes the label reflect the initial date before
        // any user input.
        pvCustomTime.show();
        pvCustomTime.returnData();
    }

    public interface DateCallback {
        void onClickCallback(Date date, String constellation);
    }

    /**
     * Uses the same yyyy-MM-dd pattern that showDatePicker expects when it parses oldTime.
     */
    public String formatDate(Date data) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(data);
    }

    /**
     * Creates a new formatter on each call, so no formatter instance is shared between calls or
     * threads.
     */
    public String formatDateWithPattern(Date data, String formatStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr);
        return dateFormat.format(data);
    }

    /**
     * Reads province.json from the assets and parses it. options1Items is replaced by the new
     * list, while options2Items and options3Items get one new row per province appended.
     */
    public void loadProvinces(BaseActivity activity) {
        ArrayList<JsonBean> pRes = new ArrayList<>();
        String provinceStr = CommonUtils.readAssetText(activity, "province.json");
        pRes = parseJsonBeans(provinceStr);

        options1Items = pRes;
        // For each province, collects its city names and, per city, its district list; a province
        // with 2 cities adds a 2-name city list and 2 district lists.
        for (int i = 0; i < pRes.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> city_BlockList = new ArrayList<>();//该城市的地区列表（第三级）
            for (int c = 0; c < pRes.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = pRes.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_list = new ArrayList<>();//该城市的所有地区列表
                // The district names are copied into a new list, so the picker's lists are
                // separate objects from the bean's own list.
                city_list.addAll(pRes.get(i).getCityList().get(c).getArea());
                city_BlockList.add(city_list);
            }
            options2Items.add(cityList);
            options3Items.add(city_BlockList);
        }
    }

    /**
     * Parses the text as a JSON array and maps each element to a JsonBean with Gson. Any exception
     * stops the loop and returns the beans parsed so far, which may be none.
     */
    private ArrayList<JsonBean> parseJsonBeans(String provinceStr) {
        ArrayList<JsonBean> resAr = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(provinceStr);
            Gson gson = new Gson();
            for (int index = 0; index < provinceArray.length(); index++) {
                // optJSONObject returns null for an element that is not an object; the toString
                // call then throws, and the catch below ends parsing.
                JsonBean jsonBean = gson.fromJson(provinceArray.optJSONObject(index).toString(), JsonBean.class);
                resAr.add(jsonBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resAr;
    }
}
