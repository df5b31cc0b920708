/*
 * Holds only String constants. Each name in the second block is the same String object as one id
 * in the first block, so a switch over the ids matches whichever name a caller used. AdGlobalState
 * switches on the first-block ids against the sdkid taken from the strategy.
 */
package com.seldenix.ssp.ad.config;

/**
 * Ids of the ad networks, as the adapters report them (sdk type, and __SDKID__ in monitor URLs).
 * The second block holds the other names the adapters use for the same ids.
 */
public final class AdPlatform {
    public static final String TT = "10002";
    public static final String GDT = "10003";
    public static final String KUAISHOU = "10004";
    public static final String GROMORE = "10005";
    public static final String MTG = "10006";
    public static final String SIGMOB = "10007";
    public static final String BAIDU = "10008";
    public static final String BEIZI = "10009";
    public static final String ONEWAY = "10010";
    public static final String NM = "10011";
    public static final String ANYTHINK = "10012";

    /**
     * Each alias is assigned the constant itself, so it compares equal to its id both with equals
     * and with ==.
     */
    public static final String PLATFORM_TT = TT, PANGLE = TT, TOUTIAO = TT;
    public static final String gdt = GDT, GDT_NATIVE_FEED = GDT;
    public static final String KS = KUAISHOU;
    public static final String MONITOR = GROMORE;
    public static final String MINTEGRAL = MTG, MINTEGRAL_ID = MTG, INTERSTITIAL = MTG, CLICK = MTG, eventType = MTG, platformType = MTG;
    public static final String FEED = SIGMOB;
    public static final String platformName = BAIDU;
    public static final String PLATFORM = BEIZI, INTERSTITIAL_TYPE = BEIZI, SHOW_EVENT = BEIZI, CLICK_EVENT = BEIZI;
    public static final String EXPRESS_FEED = NM, CA = NM, platform = NM, platformId = NM;

    /**
     * The private constructor prevents instances.
     */
    private AdPlatform() {
    }
}
