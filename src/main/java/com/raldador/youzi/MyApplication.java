/*
 * Keeps app-wide state in the default MMKV store and in memory, so every static accessor below
 * works only once onCreate has initialised MMKV. onCreate fixes a random id, reads the channel and
 * version data, starts the ad SDK and then watches activity starts and stops to tell a return from
 * the background. The recent-play list is loaded from its JSON on first use, and every change
 * writes the whole list back and sends a local broadcast.
 */
package com.raldador.youzi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldador.youzi.activity.ForegroundAdActivity;
import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.util.CommonUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * The app: initialises MMKV, the channel and version logs and the ad SDK, and holds the visitor's
 * device id, the first-run times and the recently played games. When the app comes back to the
 * foreground it shows the hot-start splash ad.
 */
public class MyApplication extends Application {
    /**
     * Set to the application itself in onCreate and null before that.
     */
    private static Context context;
    private int randomId;
    /**
     * Null until loadRecentPlayGames or addRecentPlayGame fills it, and getRecentPlayGames returns
     * that null as is, which WebActivity checks for.
     */
    private List<Game> recentPlayGames;
    /**
     * Number of activities between onStart and onStop; zero means no screen of the app is visible.
     */
    private int startedActivities;
    /**
     * True only after the last visible activity stopped for a reason other than a configuration
     * change; read by the next start.
     */
    private boolean inBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // MMKV first: FuseAdManager, HttpMethods and JsonObjectLog read it from their constructors.
        MMKV.initialize(this);
        // The stored id wins; a new value from 0 to Integer.MAX_VALUE - 1 is only the default, and
        // writing it back fixes it for all later runs.
        randomId = MMKV.defaultMMKV().decodeInt("randomId", new Random().nextInt(Integer.MAX_VALUE));
        MMKV.defaultMMKV().encode("randomId", randomId);
        // Channel, sub-channel and version code are read once here, before any activity is
        // created.
        JsonObjectLog.initChannel(this);
        JsonObjectLog.initSubChannel(this);
        JsonObjectLog.initVersionCode(this);
        FuseAdManager.getInstance().initSdk(this);
        // Only onActivityStarted and onActivityStopped do work; the other callbacks are empty
        // because the interface requires them.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Back from the background: the splash ad, in a task of its own that it removes.
                if (startedActivities++ == 0 && inBackground && !(activity instanceof ForegroundAdActivity)) {
                    // The count is compared before it is raised: leaving with one screen brings it
                    // to 0, so the first start on return sees 0 and shows the ad, while the ad's
                    // own start then sees 1. The instanceof test keeps the ad screen from starting
                    // itself when it is the one that comes back first.
                    activity.startActivity(new Intent(activity, ForegroundAdActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement, so the stop that reaches 0 sets the flag. A rotation also reaches
                // 0, but isChangingConfigurations keeps the flag false, so the recreated screen
                // does not show the ad. Any stop that leaves the count above 0 clears the flag.
                inBackground = --startedActivities == 0 && !activity.isChangingConfigurations();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The visitor's device id, made once and kept.
     */
    public static synchronized String getDid() {
        // Synchronized so that two first calls on different threads cannot each store a different
        // id. An empty stored value is treated like a missing one.
        String did = MMKV.defaultMMKV().decodeString("did", null);
        if (TextUtils.isEmpty(did)) {
            // A random UUID with its four dashes removed leaves 32 hexadecimal characters.
            did = UUID.randomUUID().toString().replace("-", "");
            MMKV.defaultMMKV().encode("did", did);
        }
        return did;
    }

    /**
     * Same value as getDid(), under a second name.
     */
    public static String getDID() {
        return getDid();
    }

    /**
     * Empty text when no city has been stored.
     */
    public static String getCity() {
        return MMKV.defaultMMKV().decodeString("city", "");
    }

    /**
     * The server's first-run time as a date-time text, empty while the server has given none.
     */
    public static String getFirstRunTime() {
        // A missing key and a stored 0 both give an empty text, so 0 is never formatted as a date.
        long firstRunTime = MMKV.defaultMMKV().decodeLong("firstRunTime", 0);
        return firstRunTime == 0 ? "" : CommonUtils.formatDateTime(firstRunTime);
    }

    public static void setFirstRunTime(long firstRunTime) {
        MMKV.defaultMMKV().encode("firstRunTime", firstRunTime);
    }

    /**
     * 0 when nothing is stored under "appsepfl".
     */
    public static long getAppSepflTime() {
        return MMKV.defaultMMKV().decodeLong("appsepfl", 0);
    }

    public static void setAppSepflTime(long appSepflTime) {
        MMKV.defaultMMKV().encode("appsepfl", appSepflTime);
    }

    /**
     * One key per id, "firstRunTime_" followed by the id, so each id keeps its own time; 0 when
     * unset.
     */
    public static long getFirstRunTimeById(int id) {
        return MMKV.defaultMMKV().decodeLong("firstRunTime_" + id, 0);
    }

    public static void setFirstRunTimeById(int id, long firstRunTime) {
        MMKV.defaultMMKV().encode("firstRunTime_" + id, firstRunTime);
    }

    /**
     * Where the game was last started from (CommonUtils.startGame's source).
     */
    public static int getFridById(int gid) {
        // 0 when no source has been stored for this game id.
        return MMKV.defaultMMKV().decodeInt("frid_" + gid, 0);
    }

    public int getRandomId() {
        return randomId;
    }

    public List<Game> getRecentPlayGames() {
        return recentPlayGames;
    }

    /**
     * Puts the game first in the recent list, keeps the list and tells the list's views.
     */
    public void addRecentPlayGame(Game game) {
        // Loaded on first use, so a call before any load keeps the stored entries instead of
        // starting a one-game list.
        if (recentPlayGames == null) {
            loadRecentPlayGames();
        }
        // indexOf and remove match by Game.equals, so the entry found is whichever stored game
        // equals this one, not necessarily the same object.
        int old = recentPlayGames.indexOf(game);
        if (old >= 0 && game.getRecentPlayTime() == 0) {
            // A start from a list carries no play time: the time played so far stays.
            game.setRecentPlayTime(recentPlayGames.get(old).getRecentPlayTime());
        }
        // Remove then insert at 0 moves an existing entry to the top instead of duplicating it,
        // e.g. [A, B, C] with B gives [B, A, C].
        recentPlayGames.remove(game);
        recentPlayGames.add(0, game);
        // The whole list is rewritten as JSON on every call.
        MMKV.defaultMMKV().encode("recentPlayGames", new Gson().toJson(recentPlayGames));
        // A local broadcast: only receivers registered in this process for that action get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.raldador.youzi.action.RefreshRecentPlayGameData"));
    }

    /**
     * Replaces the in-memory list with the stored one; with nothing stored it starts an empty
     * ArrayList.
     */
    public void loadRecentPlayGames() {
        String json = MMKV.defaultMMKV().decodeString("recentPlayGames", null);
        // The TypeToken keeps the element type, so Gson builds Game objects rather than generic
        // maps.
        recentPlayGames = json == null ? new ArrayList<>()
                : new Gson().fromJson(json, new TypeToken<List<Game>>() { }.getType());
    }
}
