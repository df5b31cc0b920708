/*
 * Builds the common JSON payload for log events: device, app, channel and network fields collected
 * once in the constructor, plus per-call fields refreshed on every getInstance. Channel,
 * sub-channel and version code are read from MMKV, so initChannel, initSubChannel and
 * initVersionCode must run first, or the getters fall back to "default", "default" and "-1". One
 * shared instance is created lazily with double-checked locking and changed in place on each
 * getInstance, so every caller holds the same object and sees the latest refresh.
 */
package com.raldador.youzi.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import b.b.a.a.ChannelUtils;
import b.g.a.a.ChannelReader;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.analysissdk.UniqueIdHelper;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.util.NetworkUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectLog extends JSONObject {
    /**
     * Used when the channel reader returns nothing; public and not final, so reassigning it before
     * initChannel or initSubChannel changes their fallback.
     */
    public static String defaultChannel = "xks_05_13"; // 默认渠道号

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile JsonObjectLog jsonObjectLog;

    /**
     * Values set here are captured once for the life of the shared instance; later changes to
     * network type, carrier or screen size are not picked up. A JSONException stops filling at
     * that key and keeps the keys already put.
     */
    public JsonObjectLog(Context context) {
        try {
            put("did", MyApplication.getDid());
            put("mac", NetworkUtils.getMacAddress());
            put("androidId", getAndroidId(context));
            put("UniqueId", UniqueIdHelper.getUniqueId(context));
            put("package", context.getPackageName());
            put("carrier", NetworkUtils.getCarrierName(context));
            put("versionCode", getVersionCode());
            put("versionName", getVersionName(context));
            // Reads the stored channel values, so initChannel and initSubChannel must already have
            // run, or both keys get "default".
            put("cid", getChannel());
            put("scid", getSubChannel());
            put("dw", context.getResources().getDisplayMetrics().widthPixels);
            put("dh", context.getResources().getDisplayMetrics().heightPixels);
            // Brand and model are lowercased, so values from devices that differ only in case
            // match.
            put("pb", Build.BRAND.toLowerCase());
            put("pt", Build.MODEL.toLowerCase());
            put("st", "android");
            put("sv", Build.VERSION.RELEASE);
            put("nt", NetworkUtils.getNetworkType(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getAndroidId(Context appcontext) {
        String androidId = Settings.Secure.getString(appcontext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Turns a null ANDROID_ID into an empty string, so callers never receive null.
        if (null == androidId || "".equals(androidId))
            androidId = "";
        return androidId;
    }

    public static String getChannel() {
        return MMKV.defaultMMKV().decodeString("mainChannel", "default");
    }

    /**
     * The context builds the object only on the first call; later calls use it only for the oaid
     * and umid lookups.
     */
    public static JsonObjectLog getInstance(Context context) {
        try {
            if (jsonObjectLog == null) {
                synchronized (JsonObjectLog.class) {
                    if (jsonObjectLog == null)
                        jsonObjectLog = new JsonObjectLog(context);
                }
            }

            // The puts below change the shared instance itself, so a reference obtained from an
            // earlier call also shows the new values.
            JSONObject val = jsonObjectLog;

            val.put("oaid", getOaid(context));
            val.put("umid", UMConfigure.getUMIDString(context));
            // The millisecond clock as a decimal string; two calls in the same millisecond get the
            // same logId.
            val.put("logId", String.valueOf(System.currentTimeMillis()));
            val.put("dt", CommonUtils.formatDateTime(System.currentTimeMillis()));
            // Reset to "-1" on every call, overwriting any gid an earlier caller put on the shared
            // object.
            val.put("gid", "-1");

            // Empty string when no ip has been stored in MMKV.
            val.put("ip", MMKV.defaultMMKV().decodeString("ip", ""));
            val.put("ct", MyApplication.getCity());

            val.put("appfl", MyApplication.getFirstRunTime());
            val.put("appsepfl", MyApplication.getAppSepflTime());

            // del another key value
            val.remove("pid");
            // Removes event-specific keys that an earlier caller may have added to the shared
            // object, so they do not carry over into the next event.
            val.remove("vid");
            val.remove("frid");
            val.remove("dr");
            val.remove("adplat");
            val.remove("adt");
            val.remove("ada");
            val.remove("adid");
            val.remove("ids");
            val.remove("tid");
            val.remove("fl");
            val.remove("adinfo");
            val.remove("adError");
            val.remove("sceneId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObjectLog;
    }

    /**
     * Returns the value stored in MMKV at the time of the call. When that value is empty or the
     * text "null", it asks UMConfigure for the value and the callback stores any usable result for
     * later calls, but this call still returns the value it first read.
     */
    public static String getOaid(Context context) {
        String oaid = MMKV.defaultMMKV().decodeString("oaid", "");
        if ("".equals(oaid) || "null".equals(oaid)) {
            UMConfigure.getOaid(context, oaidWri -> {
                if (oaidWri != null && !oaidWri.equals("") && !oaidWri.equals("null")) {
                    MMKV.defaultMMKV().encode("oaid", oaidWri);
                }
            });
        }
        return oaid;
    }

    public static String getSubChannel() {
        return MMKV.defaultMMKV().decodeString("subChannel", "default");
    }

    /**
     * Returns a String, not an int: the text saved by initVersionCode, or "-1" if that has not
     * run.
     */
    public static String getVersionCode() {
        return MMKV.defaultMMKV().decodeString("versionCode", "-1");
    }

    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Adds a "v" prefix, so a versionName X gives "vX"; if the package lookup fails the
            // result is an empty string.
            versionName = "v" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Stores only the text after the last underscore of the channel, so "a_b_c" becomes "c".
     * Without an underscore lastIndexOf gives -1 and the whole string is kept.
     */
    public static void initChannel(Context context) {
        try {
            String mainChannel = ChannelReader.readChannel(context.getApplicationContext(), defaultChannel);
            if (mainChannel == null || TextUtils.isEmpty(mainChannel)) {
                mainChannel = defaultChannel;
            }
            mainChannel = mainChannel.substring(mainChannel.lastIndexOf("_") + 1);
            MMKV.defaultMMKV().encode("mainChannel", mainChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores everything before the last underscore, so "a_b_c" gives "a_b". If that prefix
     * contains one of the listed markers, the name from ChannelUtils replaces it. Without an
     * underscore, substring(0, -1) throws, the exception is printed and nothing is stored, so
     * getSubChannel keeps its earlier value or "default".
     */
    public static void initSubChannel(Context context) {
        try {
            String channel = ChannelReader.readChannel(context.getApplicationContext(), defaultChannel);
            if (channel == null || TextUtils.isEmpty(channel)) {
                channel = defaultChannel;
            }
            String subChannel = channel.substring(0, channel.lastIndexOf("_"));
            if (subChannel.contains("bj_tou_gro_00") || subChannel.contains("xtou_00") || subChannel.contains("bj_toutiao_00")
                    || subChannel.contains("mmw_tou_top_00") || subChannel.contains("mmw_tou_sig_00") || subChannel.contains("mmw_tou_sy_00")) {
                subChannel = ChannelUtils.getChannelName(context);
            }
            // TextUtils.isEmpty also covers null, so an empty or null name from ChannelUtils falls
            // back to the prefix.
            if (TextUtils.isEmpty(subChannel)) {
                subChannel = channel.substring(0, channel.lastIndexOf("_"));
            }
            CommonUtils.logError("dongrp", "initSubChannel: MMKV save subChannel=" + subChannel);
            MMKV.defaultMMKV().encode("subChannel", subChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores versionCode as a decimal string for getVersionCode; if the lookup fails nothing is
     * stored, and the getter keeps any earlier value or "-1".
     */
    public static void initVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String versionCode = String.valueOf(packageInfo.versionCode);
            MMKV.defaultMMKV().encode("versionCode", versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
