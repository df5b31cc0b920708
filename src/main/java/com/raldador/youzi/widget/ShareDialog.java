/*
 * Runs a bottom-anchored share sheet that offers WeChat, WeChat Moments, QQ, Qzone, copy-link,
 * system share and cancel. show2 reports an exposure event whose id depends on whether a game is
 * set, then shows the dialog. Each option's image and label both route to onClick. onClick builds
 * a link carrying the package name, gameId and a device id, and fills a random title and
 * description. It then shares through Umeng ShareAction, copies the text to the clipboard, or
 * opens the system chooser. The share listener toasts the result and asks for storage permissions
 * when the error message contains "2004".
 */
package com.raldador.youzi.widget;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Random;

public class ShareDialog implements View.OnClickListener {

    private MyAlertDialog dialog;
    private View dialogView;
    private Context context;

    /**
     * Each %s takes the app's label. An index drawn for this array is reused on shareDescriptions,
     * so both arrays must keep the same length.
     */
    private final String[] titleFormats = new String[]{
            "「%s」简直宝藏App，里面超多好玩的免费小游戏~",
            "「%s」里面超多好玩的免费小游戏，强烈推荐！",
            "「%s」可以免费玩超多游戏，我只告诉你哦~",
            "「%s」里面超多免费的全网爆火小游戏~"
    };
    private final String[] shareDescriptions = new String[]{
            "里面还有超多好玩的免费小游戏，强烈推荐！",
            "简直宝藏App，里面超多好玩的小游戏~",
            "里面超多免费的全网爆火小游戏~",
            "免费玩超多游戏，我只告诉你哦~"
    };

    /**
     * Each %s takes appName. The same random index also picks from gameDescriptions, so these two
     * arrays must stay the same length.
     */
    private final String[] gameTitleFormats = new String[]{
            "%s太好玩了，快来一起玩吧~",
            "强烈推荐%s，好玩到停不下来！",
            "%s，现在超火的小游戏！",
            "我在玩%s快来和我一起玩吧！"
    };
    private final String[] gameDescriptions = new String[]{
            "这个App里面还有超多好玩的免费小游戏，强烈推荐！",
            "发现一个宝藏App，里面超多好玩的小游戏~",
            "这个App里面超多免费的全网爆火小游戏~",
            "这个App可以免费玩超多游戏，我只告诉你哦~"
    };

    public ShareDialog(Context context) {
        this.context = context;
        dialogView = View.inflate(context, R.layout.dialog_share, null);
        // getWindow is called only after build, so the window animation is applied to the built
        // dialog.
        dialog = new MyAlertDialog.Builder(this.context)
                .setCustomView(dialogView)
                .setCancelable(false)
                .setGravity(Gravity.BOTTOM)
                .build();

        // Every option has an image id and a text id that onClick treats as one action.
        dialogView.findViewById(R.id.wechatImg).setOnClickListener(this);
        dialogView.findViewById(R.id.wechatText).setOnClickListener(this);

        dialogView.findViewById(R.id.wechatCircleImg).setOnClickListener(this);
        dialogView.findViewById(R.id.wechatCircleText).setOnClickListener(this);

        dialogView.findViewById(R.id.qqImg).setOnClickListener(this);
        dialogView.findViewById(R.id.qqText).setOnClickListener(this);

        dialogView.findViewById(R.id.qzoneImg).setOnClickListener(this);
        dialogView.findViewById(R.id.qzoneText).setOnClickListener(this);

        dialogView.findViewById(R.id.copyUrlImg).setOnClickListener(this);
        dialogView.findViewById(R.id.copyText).setOnClickListener(this);

        dialogView.findViewById(R.id.moreImg).setOnClickListener(this);
        dialogView.findViewById(R.id.moreText).setOnClickListener(this);

        dialogView.findViewById(R.id.cancelText).setOnClickListener(this);
        dialog.getWindow().setWindowAnimations(R.style.DialogBottomAnimation);

    }

    /**
     * Requests both storage permissions if either one is missing. The context is cast to Activity,
     * so a non-Activity context throws ClassCastException. The result arrives under request code
     * 9527 in that activity.
     */
    public void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            CommonUtils.logDebug(this, "checkPermission：not all permission allowed,start requestPermissions");
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(((Activity) context), permissions, 9527);
        }
    }

    /**
     * gameId >= 0 reports the game-share exposure id; otherwise the app-share id is reported.
     */
    public void show2() {
        if (gameId >= 0) {
            GLLayout_Baase.reportIds(context, "exp", "3000000073000000");
        } else {
            GLLayout_Baase.reportIds(context, "exp", "3000000074000000");
        }
        dialog.show();
    }

    /**
     * The initial -1 means no game, which selects the app branch in show2 and onClick.
     */
    private int gameId = -1;

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CommonUtils.logDebug(this, "shareError" + throwable.getMessage());
            Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
            // getMessage is checked for null before contains, so an error without a message only
            // toasts.
            if (throwable.getMessage() != null && throwable.getMessage().contains("2004")) {
                requestStoragePermission();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void onClick(View view) {
        // The device id is the "umid" stored in the default MMKV. When it is empty or absent,
        // MyApplication.getDid() is used instead.
        MMKV userKv = MMKV.defaultMMKV();
        String um_id = userKv.decodeString("umid", "");
        String did = TextUtils.isEmpty(um_id) ? MyApplication.getDid() : um_id;
        String url = "http://share.example/ss/cdn/f6fcfdcc0bfd30e88d72d0aef6e1f31e/index.html?sid=347" + "&packageName=" + context.getPackageName() + "&gameId=" + gameId + "&did=" + did +
                "&um_from_appkey=YOUR_UMENG_APPKEY";
        UMWeb web = new UMWeb(url);
        String content;
        // Game branch: the title uses appName, and the thumbnail is a remote image whose URL is
        // the CDN base plus imageKey.
        if (gameId >= 0) {
            // One random index keeps title and description matched. For example, index 2 pairs
            // "%s，现在超火的小游戏！" with gameDescriptions[2].
            int titleIndex = new Random().nextInt(gameTitleFormats.length);
            String iconFileName = imageKey;
            String imgUrl = "http://cdn.example/" + iconFileName;
            UMImage image = new UMImage(context, imgUrl);
            web.setTitle(String.format(gameTitleFormats[titleIndex], appName));
            web.setThumb(image);
            web.setDescription(gameDescriptions[titleIndex]);
            // content is the formatted title, a newline, then the link. Only the copy and
            // system-share options use it.
            content = String.format(gameTitleFormats[titleIndex], appName) + "\n" + url;

        } else {
            int titleIndex = new Random().nextInt(titleFormats.length);
            int iconRes = R.drawable.appicon;
            // These fallbacks are replaced by the application's label and icon resources whenever
            // the context is an Activity.
            int name = com.qq.e.R.string.app_name;
            if (context instanceof Activity) {
                name = ((Activity) context).getApplication().getApplicationInfo().labelRes;
                iconRes = ((Activity) context).getApplication().getApplicationInfo().icon;
            }
            UMImage image = new UMImage(context, iconRes);
            // The label resource is resolved twice with the same index, so the title and content
            // text match.
            web.setTitle(String.format(titleFormats[titleIndex], context.getResources().getString(name)));
            web.setThumb(image);
            web.setDescription(shareDescriptions[titleIndex]);
            content = String.format(titleFormats[titleIndex], context.getResources().getString(name)) + "\n" + url;
        }
        // Built on every click, including copy, more and cancel, so a non-Activity context throws
        // ClassCastException here before any option runs.
        ShareAction share = new ShareAction((Activity) context).withMedia(web).setCallback(shareListener);

        // Each platform branch reports its own event id with gameId as a string, starts the Umeng
        // share, and dismisses. The result comes back through shareListener.
        if (view.getId() == R.id.wechatImg || view.getId() == R.id.wechatText) {
            GLLayout_Baase.reportPidGid(context, "expo", "3000000075000000", String.valueOf(gameId));
            share.setPlatform(SHARE_MEDIA.WEIXIN).share();
            dialog.dismiss();
        } else if (view.getId() == R.id.wechatCircleImg || view.getId() == R.id.wechatCircleText) {
            GLLayout_Baase.reportPidGid(context, "expo", "3000000076000000", String.valueOf(gameId));
            share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
            dialog.dismiss();
        } else if (view.getId() == R.id.qqImg || view.getId() == R.id.qqText) {
            GLLayout_Baase.reportPidGid(context, "expo", "3000000077000000", String.valueOf(gameId));
            share.setPlatform(SHARE_MEDIA.QQ).share();
            dialog.dismiss();
        } else if (view.getId() == R.id.qzoneImg || view.getId() == R.id.qzoneText) {
            GLLayout_Baase.reportPidGid(context, "expo", "3000000078000000", String.valueOf(gameId));
            share.setPlatform(SHARE_MEDIA.QZONE).share();
            dialog.dismiss();
        } else if (view.getId() == R.id.copyUrlImg || view.getId() == R.id.copyText) {
            GLLayout_Baase.reportPidGid(context, "expo", "3000000079000000", String.valueOf(gameId));
            // The copy option puts the title-plus-link text, not just the URL, on the clipboard
            // under the label "url".
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("url", content);
            cm.setPrimaryClip(mClipData);
            CommonUtils.showToast("链接复制成功");
            dialog.dismiss();
        } else if (view.getId() == R.id.moreImg || view.getId() == R.id.moreText) {
            GLLayout_Baase.reportPidGid(context, "expo", "3000000080000000", String.valueOf(gameId));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, content);
            shareIntent.setType("text/plain");
            //设置分享列表的标题，并且每次都显示分享列表
            shareIntent = Intent.createChooser(shareIntent, "分享");
            context.startActivity(shareIntent);
            dialog.dismiss();
        } else if (view.getId() == R.id.cancelText) {
            GLLayout_Baase.reportPidGid(context, "expo", "3000000081000000", String.valueOf(gameId));
            dialog.dismiss();
        }
    }

    /**
     * Used only in the game branch: appName fills the title format, and imageKey is appended to
     * the CDN base for the thumbnail.
     */
    private String appName;
    private String imageKey;
}
