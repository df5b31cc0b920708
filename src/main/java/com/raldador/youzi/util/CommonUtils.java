/*
 * Static helpers used across the app, built around a few shared stores. MMKV's default instance
 * keeps each game's start source and the server's account flags, and MyApplication holds the
 * recent-play list that startGame adds to and createRecentPlate reads. The image helpers all go
 * through Glide. The time helpers measure against System.currentTimeMillis() and format in the
 * device's default time zone, so day boundaries fall at local midnight. Ad events all end in
 * logAdEventInfo, which fills the JSON object from JsonObjectLog and passes it to HttpMethods for
 * upload.
 */
package com.raldador.youzi.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.activity.WebActivity;
import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.bean.CommonDTO;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.zgyjlxs.R;
import com.seldenix.ssp.ad.utils.DeviceUtil;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The app's shared helpers: toasts and logs, image loading, game start, time formats, ad event
 * logs.
 */
public final class CommonUtils {
    /**
     * Durations in milliseconds. The long literal keeps the products in long arithmetic, so DAY
     * (86,400,000) and multiples such as 30 * DAY never overflow int.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Private, so the class only holds static methods and is never instantiated.
     */
    private CommonUtils() {
    }

    /**
     * Always uses the application context, so a caller needs no Activity. Toast still needs a
     * thread with a Looper, normally the main thread.
     */
    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A String tag is used as is. Any other object gives its class's simple name, so passing an
     * activity instance logs under that activity's class name. The tag must not be null, because
     * its class is read.
     */
    public static void logDebug(Object tag, String msg) {
        Log.d(tag instanceof String ? (String) tag : tag.getClass().getSimpleName(), msg);
    }

    /**
     * Takes the tag verbatim, for callers with a fixed tag such as the Kotlin logDebug.
     */
    public static void logDebugTagged(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Same tag rule as logDebug: a String as is, otherwise the class's simple name, and never
     * null.
     */
    public static void logError(Object tag, String msg) {
        Log.e(tag instanceof String ? (String) tag : tag.getClass().getSimpleName(), msg);
    }

    /**
     * Loads an image by its CDN key, or by its whole URL.
     */
    public static void loadCdnImage(Context context, String url, ImageView imageView) {
        // Anything not starting with "http" (which also covers "https") is taken as a CDN path, so
        // "icon/a.png" becomes HttpMethods.CDN_URL + "icon/a.png". A null url is passed on
        // unchanged.
        if (url != null && !url.startsWith("http")) {
            url = HttpMethods.CDN_URL + url;
        }
        loadImageUrl(context, url, imageView);
    }

    public static void loadImageUrl(Context context, String url, ImageView imageView) {
        // Glide ties the request to this context's lifecycle, so a load started with an Activity
        // is cleared when that Activity is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Opens the game screen. source is -1 for a normal start, -2 from a desktop shortcut, or the id
     * of the game it was started from; it is kept for the logs (frid).
     */
    public static void startGame(Context context, int source, Game game) {
        // Stored per game under "frid_" plus the game id and written before the screen opens. Each
        // start of the same game overwrites the source of the previous one.
        MMKV.defaultMMKV().encode("frid_" + game.getGameId(), source);
        ((MyApplication) context.getApplicationContext()).addRecentPlayGame(game);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("game", game);
        intent.putExtra("source", source);
        // Needed because context may be the application context, and an activity can only be
        // started from there as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The account state that the server sends with a response: a non-zero code carries a message
     * for the user. The flags it carries are kept for the red dots and the post button. A reply may
     * have moved coins, so the cached account is fetched again (and the balance screens told).
     */
    public static void syncAccountState(CommonDTO common, Context context) {
        // A toast appears only for a non-zero code with a non-empty message. Code 0 stays silent
        // whatever the message says.
        if (common != null && common.getCode() != 0 && !TextUtils.isEmpty(common.getMsg())) {
            showToast(common.getMsg());
        }
        // With a null DTO the stored flags keep their previous values, but the account refresh
        // below still runs.
        if (common != null) {
            MMKV.defaultMMKV().encode("hasNewInteraction", common.isHasNewInteraction());
            MMKV.defaultMMKV().encode("hasNewMessage", common.isHasNewMessage());
            MMKV.defaultMMKV().encode("shutUp", common.getShutUp());
        }
        new TaskRewardManager(context).refreshAccount();
    }

    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        // canScrollVertically(1) is false once nothing is left below. That is also the case when
        // the content is shorter than the list. A null view counts as not at the bottom.
        return recyclerView != null && !recyclerView.canScrollVertically(1);
    }

    public static void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        // Writes RecyclerView's private fling limit through reflection. If the field can't be
        // found or written, the stack trace is printed and the default limit stays.
        try {
            Field field = RecyclerView.class.getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * A fixed seed gives the same sequence every time, so values drawn from it repeat across calls
     * and runs.
     */
    public static Random seedRandom(int seed) {
        return new Random(seed);
    }

    public static String formatRelativeTime(long millis) {
        // Example: 90 minutes ago gives ago = 5,400,000 ms, which is past HOUR, so 5,400,000 /
        // HOUR = 1 and the result is 1小时前. Under a minute gives 刚刚, and so does a time in the
        // future. Thirty days or more falls back to the plain date.
        long ago = System.currentTimeMillis() - millis;
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            return ago / HOUR + "小时前";
        } else if (ago < 30 * DAY) {
            return ago / DAY + "天前";
        }
        return formatDay(millis);
    }

    public static String formatDateWithPattern(long millis, String pattern) {
        // SimpleDateFormat keeps mutable state, so a fresh one per call means no instance is
        // shared between threads. Locale.CHINA fixes the symbols, while the time zone is the
        // device default.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDateTime(long millis) {
        return formatDateWithPattern(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDay(long millis) {
        return formatDateWithPattern(millis, "yyyy-MM-dd");
    }

    public static String formatMonthDay(long millis) {
        return formatDateWithPattern(millis, "M月d日");
    }

    /**
     * Play time: "12分30秒", or "1小时2分" from an hour on.
     */
    public static String formatDuration(int seconds) {
        // Seconds are dropped once the value reaches an hour. For example, 3725 gives 3725 / 3600
        // = 1 and 125 / 60 = 2, so 1小时2分. Below an hour, 59 gives 0分59秒.
        if (seconds >= 3600) {
            return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分";
        }
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    public static boolean isSameDay(long millis) {
        // Compares yyyy-MM-dd strings, so two times count as the same day when they share a local
        // calendar date, not when they are within 24 hours of each other.
        return formatDay(millis).equals(formatDay(System.currentTimeMillis()));
    }

    /**
     * The cached task list holds for the day it was fetched.
     */
    public static boolean isCacheValid(long lastTimeMillis) {
        // Follows the local calendar date, so a cache written just before midnight expires moments
        // later.
        return isSameDay(lastTimeMillis);
    }

    /**
     * A game updated in the last 7 days gets the "new" label.
     */
    public static boolean isNewlyUpdated(long millis) {
        // A time in the future gives a negative difference and so also counts as new.
        return System.currentTimeMillis() - millis < 7 * DAY;
    }

    /**
     * An ignored update is not offered again for 3 days.
     */
    public static boolean isWithinIgnorePeriod(long ignoreTimeMillis) {
        // A future ignore time keeps the period running until it lies more than 3 days in the
        // past.
        return System.currentTimeMillis() - ignoreTimeMillis < 3 * DAY;
    }

    /**
     * Full years since the birthday, given as yyyyMMdd or yyyy-MM-dd; -1 when it can't be read.
     */
    public static int getAgeFromIdCard(String birthday) {
        // Dashes are removed first, so the dashed form becomes eight digits. Only the first eight
        // characters are checked, so longer strings are read from their start. Null or short input
        // gives -1.
        String digits = birthday == null ? "" : birthday.replace("-", "");
        if (digits.length() < 8 || !TextUtils.isDigitsOnly(digits.substring(0, 8))) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        // Starts from the difference in years, then takes one off below if this year's birthday is
        // still ahead.
        int age = now.get(Calendar.YEAR) - Integer.parseInt(digits.substring(0, 4));
        int monthDay = Integer.parseInt(digits.substring(4, 8));
        // Month and day are compared as one number, month * 100 + day, with 1 added to the
        // zero-based Calendar.MONTH. For a birthday of 0615 and today's value 301, 301 < 615, so
        // the age drops by one. On the birthday itself the values are equal and the full year
        // counts.
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return age;
    }

    public static void installApk(Context context, String apkPath) {
        // The authority must match a FileProvider declared in the manifest for this package, and
        // the path must fall within its configured paths, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".NMSSPFileProvider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK allows starting from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Creates the file and its folders; null when it can't be made.
     */
    public static File createFileAt(String absPath) {
        File file = new File(absPath);
        try {
            File parent = file.getParentFile();
            // mkdirs() is tried only when the folder is missing, and its failure ends with null.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return null;
            }
            // An existing file is returned as it is, without being emptied.
            return file.exists() || file.createNewFile() ? file : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readAssetText(Context context, String assetName) {
        StringBuilder sb = new StringBuilder();
        // Read as UTF-8 and closed by try-with-resources. Every line gets a '\n', so line endings
        // come out as '\n' and non-empty text always ends with one. On an IOException, whatever
        // was read so far is returned, which is empty if the asset couldn't be opened.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String getDeviceId3(Context context) {
        return DeviceUtil.getDeviceId2(context);
    }

    public static AnimatorSet startPulseAnimation(View view, long durationMs, float scaleA, float scaleB) {
        // Each animator runs scaleA → scaleB → scaleA, so every repeat starts where the last one
        // ended, with no jump.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scaleA, scaleB, scaleA);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scaleA, scaleB, scaleA);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        // The set's duration applies to each child, so one pulse takes durationMs.
        set.setDuration(durationMs);
        set.playTogether(scaleX, scaleY);
        set.start();
        // The animators repeat forever. The caller must keep the returned set and cancel it, or it
        // keeps running and holding the view.
        return set;
    }

    /**
     * The plates that hold games, in a new list.
     */
    public static List<Plate> copyPlatesWithGames(List<Plate> plates) {
        // The kept plates are the same objects as in the input; only the list is new. Null input
        // gives an empty list, and the list must not contain null plates.
        List<Plate> result = new ArrayList<>();
        if (plates != null) {
            for (Plate plate : plates) {
                if (plate.getGames() != null && !plate.getGames().isEmpty()) {
                    result.add(plate);
                }
            }
        }
        return result;
    }

    /**
     * The local plate of recently played games (id 999999, list style 1).
     */
    public static Plate createRecentPlate(Context context) {
        Plate plate = new Plate();
        plate.setId(999999L);
        plate.setName(context.getString(R.string.recent_play));
        plate.setPlateStyle(1);
        // The plate holds whatever list the application returns at this moment.
        plate.setGames(((MyApplication) context.getApplicationContext()).getRecentPlayGames());
        return plate;
    }

    /**
     * Splits into chunks of size items, the last one shorter: 7 items with size 3 give chunks of
     * 3, 3 and 1. Each chunk is copied out of subList, so later changes to the input don't show in
     * it. size must be positive, and an empty list gives no chunks.
     */
    public static <T> List<List<T>> partitionList(List<T> list, int size) {
        List<List<T>> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            parts.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return parts;
    }

    public static void logAdEvent(Context context, String adType, String action, int code, String sceneKey, String posId) {
        // Sends with a null info, so the event carries no info key.
        logAdEventInfo(context, adType, action, code, null, sceneKey, posId);
    }

    /**
     * Sends an ad event to the log server: adType s/i/f/v (splash, insert, feed, video), action
     * r/o/d/c/f/e (request, show, click, skip, close, error), with the ad's info or error text.
     */
    public static void logAdEventInfo(Context context, String adType, String action, int code, String info, String sceneKey, String posId) {
        JSONObject json = JsonObjectLog.getInstance(context);
        try {
            json.put("ev", "ad");
            json.put("adt", adType);
            json.put("ada", action);
            // The code goes out as a string under gid.
            json.put("gid", String.valueOf(code));
            json.put("adplat", FuseAdManager.adPlatform);
            json.put("sceneId", sceneKey);
            json.put("adid", posId);
            // The key depends on the action: "e" puts the text under adError, any other action
            // under adinfo. A null value makes put remove the key rather than store null.
            json.put("e".equals(action) ? "adError" : "adinfo", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uploads whatever the object holds, even if one of the puts above failed.
        HttpMethods.getInstance(2).uploadLog(json);
    }

    public static void logAdEventWithError(Context context, String adType, String action, int code, String errorJson, String sceneKey, String posId) {
        // Same as logAdEventInfo. The error JSON travels as a plain string and lands under adError
        // only when action is "e".
        logAdEventInfo(context, adType, action, code, errorJson, sceneKey, posId);
    }
}
