/*
 * Collects token strings and shared values as public static mutable fields, alongside per-instance
 * ad settings read through getters and written through setters. Static fields belong to the class,
 * so a value written through any reference is seen by every reader in the process. Instance fields
 * are separate for each AdMacros object, and that object is what every AdProvider method receives.
 * Nothing here is final, so any code may reassign a token or value at run time.
 */
package com.seldenix.ssp.ad.api;

public class AdMacros {

    /**
     * Each token is a string of the form __LEMON__NAME__ whose name part usually matches the field
     * name in upper case; for example videoTime gives VIDEO_TIME and imeiMd5 gives IMEIMD5.
     */
    public static String tss = "__LEMON__TSS__";

    public static String vd = "__LEMON__VD__";

    public static String videoTime = "__LEMON__VIDEO_TIME__";

    public static String progress = "__LEMON__PROGRESS__";

    public static String idfa = "__LEMON__IDFA__";

    public static String imei = "__LEMON__IMEI__";

    public static String imeiMd5 = "__LEMON__IMEIMD5__";

    public static String idfaMd5 = "__LEMON__IDFAMD5__";

    public static String timestamp = "__LEMON__TIMESTAMP__";

    public static String ua = "__LEMON__UA__";

    public static String cUpX = "__LEMON__C_UP_X__";
    public static String ip = "__LEMON__IP__";

    public static String cDownX = "__LEMON__C_DOWN_X__";

    public static String cUpY = "__LEMON__C_UP_Y__";

    public static String cDownY = "__LEMON__C_DOWN_Y__";

    public static String cUpTime = "__LEMON__C_UP_TIME__";

    public static String cUpOffsetX = "__LEMON__C_UP_OFFSET_X__";

    public static String cUpOffsetY = "__LEMON__C_UP_OFFSET_Y__";

    public static String cDownOffsetX = "__LEMON__C_DOWN_OFFSET_X__";

    public static String cDownOffsetY = "__LEMON__C_DOWN_OFFSET_Y__";

    public static String width = "__LEMON__WIDTH__";

    public static String height = "__LEMON__HEIGHT__";

    public static String clickId = "__LEMON__CLICK_ID__";

    public static String clickArea = "__LEMON__CLICKAREA__";

    public static String upX = "__LEMON__UP_X__";

    public static String upY = "__LEMON__UP_Y__";

    public static String downX = "__LEMON__DOWN_X__";

    public static String downY = "__LEMON__DOWN_Y__";

    /**
     * The four _ABS tokens have matching fields further down, such as downXAbsValue, which start
     * empty.
     */
    public static String downXAbs = "__LEMON__DOWN_X_ABS__";

    public static String downYAbs = "__LEMON__DOWN_Y_ABS__";

    public static String upXAbs = "__LEMON__UP_X_ABS__";

    public static String upYAbs = "__LEMON__UP_Y_ABS__";

    public static String videoDuration = "__LEMON__VIDEO_DURATION__";


    public static String eventTimeStart = "__LEMON__EVENT_TIME_START__";

    public static String eventTimeSecond = "__LEMON__EVENT_TIME_SECOND__";

    public static String eventTimeEnd = "__LEMON__EVENT_TIME_END__";


    public static String gpsLon = "__LEMON__GPS_LON__";

    public static String gpsLat = "__LEMON__GPS_LAT__";

    /**
     * defaultZero holds the text "0", a String rather than a number.
     */
    public static String defaultZero = "0";


    /**
     * These value fields and the extraValue group below start as empty strings rather than null,
     * so calling String methods on them before any assignment does not throw NullPointerException.
     */
    public static String downXAbsValue = "";

    public static String downYAbsValue = "";

    public static String upXAbsValue = "";

    public static String upYAbsValue = "";

    public static String extraValueO = "";

    public static String extraValueP = "";

    public static String extraValueQ = "";

    public static String extraValueR = "";

    public static String extraValueS = "";
    public static String extraValueT = "";

    public static String extraValueU = "";

    public static String extraValueV = "";

    public static String extraValueW = "";

    public static String extraValueX = "";

    public static String extraValueY = "";

    public static String extraValueZ = "";

    public static String extraValueA0 = "";

    public static String extraValueB0 = "";

    public static String extraValueD0 = "";

    public static String extraValueE0 = "";

    public static String extraValueG0 = "";

    public static String extraValueH0 = "";

    public static String extraValueI0 = "";

    public static String extraValueJ0 = "";

    public static String extraValueK0 = "";

    public static String extraValueL0 = "";

    public static String extraValueM0 = "";

    public static String extraValueN0 = "";

    public static String extraValueO0 = "";

    public static String extraValueP0 = "";

    public static String extraValueQ0 = "";

    public static String extraValueR0 = "";

    public static String extraValueS0 = "";

    public static String extraValueT0 = "";

    public static String extraValueU0 = "";

    public static String extraValueV0 = "";

    public static String extraValueW0 = "";

    public static String extraValueX0= "";

    public static String extraValueY0= "";

    /**
     * These three fields are class-wide, start at zero and have no synchronization, so callers
     * updating them from several threads must coordinate their own writes.
     */
    public static int statusCode = 0;

    public static int retryCount = 0;

    public static long lastTimestamp = 0;


    /**
     * From here on, fields are per instance, and each new AdMacros starts with the defaults on
     * these lines, for example adType 1, volumeLevel 1, orientation 1 and autoPlay true.
     */
    private String customData = null; // 自定义数据

    private int adType = 1;

    private String packageName; // 媒体应用包名

    private String clickSource; // 点击来源


    private int skipSeconds = 0; // 可跳秒数

    private int closeSeconds = 0; // 可点击关闭秒数

    private int minDuration = 0; // 最小时长

    private int maxDuration = 0; // 最大时长

    private boolean autoPlay = true; // 是否自动播放视频

    private int volumeLevel = 1; // 音量级别

    private int orientation = 1;// 屏幕方向
    private int timeoutSeconds = 15;// 超时时间

    private int maxRetries = -1;  //重试次数

    /**
     * allowSkip and loaded are public fields with no getters or setters, so they are read and
     * written directly; both start false.
     */
    public boolean allowSkip = false;

    public boolean loaded = false;


    /**
     * Getters return fields exactly as stored; getCustomData can return null because customData
     * starts null.
     */
    public int getAdType() {
        return adType;
    }

    public int getVolumeLevel() {
        return volumeLevel;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public int getCloseSeconds() {
        return closeSeconds;
    }

    public int getSkipSeconds() {
        return skipSeconds;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public String getCustomData() {
        return customData;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClickSource() {
        return clickSource;
    }

    public int getOrientation() {
        return orientation;
    }


    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Setters store values unchecked, with no range, sign or min-versus-max test; for example,
     * setMinDuration(30) while maxDuration is still 0 leaves the minimum above the maximum, so
     * callers must keep related values consistent.
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setVolumeLevel(int volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public void setCloseSeconds(int closeSeconds) {
        this.closeSeconds = closeSeconds;
    }

    public void setSkipSeconds(int skipSeconds) {
        this.skipSeconds = skipSeconds;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }


}
