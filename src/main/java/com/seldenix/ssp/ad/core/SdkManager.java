/*
 * Holds the SDK's application context in one instance that init fills, and init also sets up
 * GamePrefs and turns debug logging on or off from the config. The static per-network init methods
 * all go through start, which records network ids in a static set so that only the first call for
 * each id logs. getChannelName turns those ids into display names for the logs. Until init runs,
 * getAppContext and getContext return null.
 */
package com.seldenix.ssp.ad.core;

import android.app.Application;
import android.content.Context;

import com.seldenix.ssp.ad.api.AdConfig;
import com.seldenix.ssp.ad.config.AdPlatform;
import com.seldenix.ssp.ad.utils.AdLog;
import com.seldenix.ssp.ad.utils.GamePrefs;

import java.util.HashSet;
import java.util.Set;

/**
 * The SDK's application context and debug setting, and the networks' start-up: each network is
 * started once, by the first adapter that needs it.
 */
public class SdkManager {
    private static final SdkManager instance = new SdkManager();
    /**
     * The set is static and guarded by the synchronized start, so adapters calling at the same
     * time record each id only once.
     */
    private static final Set<String> started = new HashSet<>();
    private Context appContext;

    public static SdkManager getInstance() {
        return instance;
    }

    public void init(Application application, AdConfig config) {
        appContext = application.getApplicationContext();
        GamePrefs.getInstance().init(appContext);
        // A null config turns debug logging off.
        AdLog.enabled = config != null && config.getDebugEnabled();
    }

    public Context getAppContext() {
        return appContext;
    }

    public Context getContext() {
        return getAppContext();
    }

    private static synchronized void start(String platform) {
        // Set.add returns false for an id that is already present, so repeated calls do nothing.
        if (started.add(platform)) {
            AdLog.debug(SdkManager.class, "start network " + getChannelName(platform));
        }
    }

    public static void initGdt() { start(AdPlatform.GDT); }
    public static void initBaidu() { start(AdPlatform.BAIDU); }
    public static void initKuaishou() { start(AdPlatform.KUAISHOU); }
    public static void initSigmob() { start(AdPlatform.SIGMOB); }
    public static void initTouTiao() { start(AdPlatform.TT); }
    public static void initGroMore() { start(AdPlatform.GROMORE); }

    /** The display name of a network id, for logs; other values come back as they are. */
    public static String getChannelName(String platform) {
        // String.valueOf keeps a null id from throwing in the switch; a null id falls through to
        // default and comes back as null.
        switch (String.valueOf(platform)) {
            case AdPlatform.TT: return "穿山甲";
            case AdPlatform.GDT: return "优量汇";
            case AdPlatform.KUAISHOU: return "快手";
            case AdPlatform.GROMORE: return "GroMore";
            case AdPlatform.MTG: return "mtg";
            case AdPlatform.SIGMOB: return "SigMob";
            case AdPlatform.BAIDU: return "百青藤";
            case AdPlatform.BEIZI: return "倍孜";
            case AdPlatform.ONEWAY: return "Oneway";
            case AdPlatform.NM: return "优推";
            case AdPlatform.ANYTHINK: return "AnyThink";
            default: return platform;
        }
    }
}
