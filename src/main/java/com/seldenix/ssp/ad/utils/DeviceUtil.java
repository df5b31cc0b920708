/*
 * Collects device, app and network details for ad requests as static helpers, most of which catch
 * failures and return fallback values such as empty strings, "0", zero or a zero-filled array. The
 * Android ID and IMEI helpers share cached values in PreferenceUtil's "configuration" store. The
 * channel helper reads a JSON file packed inside the app's own APK. The MAC helper picks one of
 * two private readers by API level. Static fields hold app identity and session values that
 * callers assign; getAppId and getAppKey return empty strings until the matching setters run.
 */
package com.seldenix.ssp.ad.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DeviceUtil {
    /**
     * appId and appKey change only through setAppId and setAppKey; getChannelCode returns
     * channelCode as it stands.
     */
    private static String appId = "";
    private static String appKey = "";
    private static String channelCode = "";

    public static String adSlotId = "", placementId = "", bundleId = "", appName = "", packageVersion = "", channelCodeAlt = "";

    public static String userId = "", sessionId = "", networkCode = "0";

    /**
     * 获取ANDROID_ID
     */
    public static String getAndroidId(Context mContext) {
        // A non-empty cached value from the "configuration" store wins. Otherwise the system
        // ANDROID_ID is read and returned. An exception there falls through to return the empty
        // cached value.
        String androidId = PreferenceUtil.getString2(mContext, "configuration", "ANDROID_ID");
        if (TextUtils.isEmpty(androidId)) {
            try {
                String systemAndroidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                PreferenceUtil.putString(mContext, "configuration", "ANDROID_ID", "");
                return systemAndroidId;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return androidId;
    }

    /**
     * 获得APP版本名称
     */
    public static String getAppVersionName(Context ctx) {
        // A null context gives "". A failed package lookup is printed and also gives "".
        if (ctx == null) {
            return "";
        }
        String versionName = "";
        try {
            PackageManager packageManager = ctx.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getBrand() {
        try {
            return Build.BRAND;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取运营商代码
     */
    public static String getOperatorCode(Context context) {
        // Matches the operator display name by substring against four carrier names in order and
        // returns the first match's code. An empty or unmatched name yields "0", but any exception
        // (for example a null context) yields "", so callers see two different fallbacks.
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            String iNetOperatorName = telephonyManager.getNetworkOperatorName();
// 获取运营商
            if (TextUtils.isEmpty(iNetOperatorName)) {
                return "0";
            }
            if (iNetOperatorName.contains("中国移动")) {// 移动运营商
                return "46000";
            } else if (iNetOperatorName.contains("中国联通")) {// 联通运营商
                return "46001";
            } else if (iNetOperatorName.contains("中国电信")) {// 电信运营商
                return "46003";
            } else if (iNetOperatorName.contains("中国铁通")) {// 铁通运营商
                return "46020";
            } else {
                return "0";
            }
        } catch (Exception e) {
            Log.e("ADallianceLog", "获取运营商结果报错" + e.getMessage());
        }
        return "";
    }

    /**
     * 获取渠道ID
     */
    public static String getChannelId(Context context) {
        // "dev" is the result for a null context, an APK without the entry, a read failure or an
        // empty file.
        String channelId = "dev";
        if (context == null) {
            return channelId;
        }
        // sourceDir is the installed APK's path. It is opened as a zip archive and scanned entry
        // by entry until a name matches the key exactly.
        String sourceDir = context.getApplicationInfo().sourceDir;
        String key = "META-INF/config_channel.txt";
        ZipFile zipfile = null;
        StringBuffer sb = new StringBuffer();
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration e = zipfile.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                String entryName = entry.getName();
                if (key.equals(entryName)) {
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(
                                    zipfile.getInputStream(entry)));
                    String line;
                    // Lines are appended without separators, so JSON split over several lines is
                    // joined into one string before parsing.
                    while ((line = bufferedReader.readLine()) != null) {
                        sb.append(line);
                    }
                    bufferedReader.close();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the archive on both the success and IOException paths; a
            // failure while closing is only printed.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            Gson gson = new Gson();
            // The JSON is parsed as AdParams and its value field becomes the channel id. Only
            // IOException is caught above, so a Gson parse failure reaches the caller.
            AdParams bean = gson.fromJson(sb.toString(), AdParams.class);
            channelId = bean.value;
        }
        return channelId;
    }


    /**
     * 获得网络类型: 0未联网或其他，1以太网，2wifi联网，3未知,4 2g  5 3g 6 4g  7 5g
     */
    public static int getNetworkType(Context context) {
        // Stays 0 in these cases: no ConnectivityManager, no active network, a network neither
        // connected nor connecting, a connected type other than Wi-Fi, Ethernet or mobile, or a
        // caught exception.
        int netType = 0;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return 0;
            }
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    netType = 2;
                } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                    netType = 1;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    // Subtypes map to the documented codes: NETWORK_TYPE_LTE gives 6 and
                    // NETWORK_TYPE_HSPAP gives 5. Any subtype not listed, including unknown, falls
                    // to default and gives 3.
                    switch (networkInfo.getSubtype()) { // 网络制式

                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            netType = 4;
                            break; // 2G
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            netType = 5;
                            break; // 3G
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = 6;
                            break; // 4G
                        case TelephonyManager.NETWORK_TYPE_NR: // 5G
                            netType = 7;
                            break;
                        default:
                            netType = 3;
                            break; // 未知
                    }
                }
            }
        } catch (SecurityException e) {
            // A missing network-state permission surfaces as SecurityException. It is logged under
            // the tag AD_ALLIANCE_SDK_DeviceUtil, because AdLog uses a String argument as given,
            // and 0 is returned.
            AdLog.debug("DeviceUtil", "权限错误，请添加权限android.permission.ACCESS_NETWORK_STATE");
            e.printStackTrace();
        } catch (Exception e) {
            AdLog.debug("DeviceUtil", "获取网络状态发送异常");
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * 获取设备的ID(IMEI)
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId2(Context mContext) {
        // The IMEI is cached under DEVICEID in the "configuration" store. After one successful
        // read, later calls return the cached value without any API level or permission check.
        String deviceId = "";
        try {
            String deviceId_ = PreferenceUtil.getString2(mContext, "configuration", "DEVICEID");
            if (TextUtils.isEmpty(deviceId_)) {

                // android10开始无法获取imei，所以直接返回空处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return deviceId;
                }
                // Without READ_PHONE_STATE, getDeviceId throws SecurityException, so the method
                // returns "" early and caches nothing.
                if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return deviceId;
                }
                TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = telephonyManager.getDeviceId();
                // Only a non-empty IMEI is cached, so a null or empty result is retried on the
                // next call.
                if (!TextUtils.isEmpty(deviceId)) {
                    PreferenceUtil.putString(mContext, "configuration", "DEVICEID", deviceId);
                }
            } else {
                deviceId = PreferenceUtil.getString2(mContext, "configuration", "DEVICEID");
            }
            // Normalizes a null IMEI to "".
            return TextUtils.isEmpty(deviceId) ? "" : deviceId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取设备商
     *
     */
    public static String getManufacturer() {

        try {
            return Build.MANUFACTURER;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取最后位置经纬度
     * double[0] lat
     * double[1] lon
     *
     */
    public static double[] getLastLocation(Context mContext) {
        // Both slots default to 0.0. A null context, denied location permission, no GPS fix or a
        // SecurityException all give {0.0, 0.0}, which can't be told apart from a real fix at
        // latitude 0, longitude 0.
        double[] result = new double[2];
        if (mContext == null) {
            return result;
        }
        LocationManager mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough to continue; the method returns early only
        // when both are denied.
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return result;
        }
        Location location;
        try {
            // Only the GPS provider's last cached fix is read and no new location request is made,
            // so the result can be stale or absent.
            location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return result;
        }
        if (location != null) {
            result[0] = location.getLatitude();
            result[1] = location.getLongitude();
        }

        return result;
    }


    /**
     * 获取Mac地址
     *
     */
    public static String getMacAddress(Context mContext) {
        // From API 23 (M) the NetworkInterface reader is used, and below it the WifiManager
        // reader. The result is turned into uppercase hex without colons, e.g. "0a:1b:2c:3d:4e:5f"
        // becomes "0A1B2C3D4E5F".
        String mac = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mac = getWlanMacAddress();
            } else {
                mac = getWifiMacAddress(mContext);
            }
            // StringUtils.isEmpty also treats whitespace-only text as empty. A null from the
            // WifiManager path skips this step and is returned as null.
            if (!StringUtils.isEmpty(mac)) {
                mac = mac.replace(":", "").toUpperCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }


    /**
     * 通过WIFI管理器获取macAddress 6.0以下系统支持
     */
    @RequiresPermission(value = android.Manifest.permission.ACCESS_WIFI_STATE)
    private static String getWifiMacAddress(Context context) {
        // Returns "" when the Wi-Fi service or its connection info is missing, or when an
        // exception is thrown.
        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                if (wifiInfo != null) {
                    return wifiInfo.getMacAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 通过 NetworkInterface 获取macAddress 6.0及以上系统支持
     */
    private static String getWlanMacAddress() {
        try {
            List<NetworkInterface> all = Collections
                    .list(NetworkInterface.getNetworkInterfaces());
            // Only an interface named wlan0, ignoring case, is considered. The method returns on
            // the first match, and returns "" if there is none.
            for (NetworkInterface iF : all) {
                if (!iF.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                // A null hardware address returns "" at once instead of continuing the search.
                byte mac[] = iF.getHardwareAddress();
                if (mac == null) {
                    return "";
                }

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    // Each byte prints as two lowercase hex digits and a colon. For a Byte
                    // argument, %x prints a negative value in its unsigned form, so (byte) -1
                    // gives "ff".
                    buf.append(String.format("%02x:", aMac));
                }

                // Drops the trailing colon, so bytes 0x0a and 0x1b give "0a:1b". The length check
                // keeps an empty address array from failing here.
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }

                return buf.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取机型
     *
     */
    public static String getModel() {

        try {
            return Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * 获取系统版本号 Android版本号
     */
    public static String getOsVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取屏幕分辨率
     *
     */
    public static String getScreenResolution(Context mContext) {
        try {
            // Gives the default display's pixel width and height as "widthxheight", e.g.
            // "1080x2340", or "" if the window service or display can't be read.
            WindowManager wm = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels + "x" + dm.heightPixels;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannelCode() {
        return channelCode;
    }


    public static String getSdkVersion() {
        return "1.3.5";
    }

    /**
     * 安装apk
     */
    public static void installApk(Context ctx, String time, String filename) {
        // Does nothing when either path part or the context is missing. time is the parent
        // directory and filename is the file inside it.
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(filename) || ctx == null) {
            return;
        }
        File apkFile = new File(time, filename);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity succeed from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本大于等于7.0
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".NMSSPFileProvider", apkFile);
            // 给目标应用一个临时授权
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // Opens the installer for the APK; startActivity throws ActivityNotFoundException if no
        // activity handles the intent.
        ctx.startActivity(intent);

    }


    /**
     * 判断网络是否可连接
     * true 可以连接
     *
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns true as soon as any network reports CONNECTED. Unlike getNetworkType, a network
        // that is only connecting does not count. A null context, a missing service or an
        // exception gives false.
        if (context != null) {
            try {
                ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (conMgr == null) {
                    return false;
                }
                NetworkInfo[] info;
                info = conMgr.getAllNetworkInfo();
                if (info != null) {
                    // 判断网络是否已经连接
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static void setAppId(String appId) {
        DeviceUtil.appId = appId;
    }


    public static void setAppKey(String appKey) {
        DeviceUtil.appKey = appKey;
    }

}
