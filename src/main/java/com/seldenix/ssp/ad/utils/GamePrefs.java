/*
 * Keeps game flags and long values in the private "yx_game" SharedPreferences file, held in one
 * static field shared by the static helpers and the singleton's methods. getLong and putLong2 open
 * the file on demand, and init opens it from a context. markNotFirstLaunch and commit need the
 * file opened first by one of these, or they throw NullPointerException.
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public class GamePrefs {

    private static SharedPreferences gamePrefs;
    private static GamePrefs instance;
    public static String uploadAppListTimeKey = "UPLOAD_APPLIST_TIME";
    private SharedPreferences.Editor editor;

    public static double nextRandomDouble() {
        // Creates a new Random on each call and returns a value in [0.0, 1.0).
        return new Random().nextDouble();
    }


    public static long getLong(Context context, String key, long defValue) {
        if (gamePrefs == null) {
            gamePrefs = context.getSharedPreferences("yx_game", Context.MODE_PRIVATE);
        }
        return gamePrefs.getLong(key, defValue);
    }

    public static void putLong2(Context context, String key, long longValue) {
        if (gamePrefs == null) {
            gamePrefs = context.getSharedPreferences("yx_game", Context.MODE_PRIVATE);
        }
        // commit writes synchronously, and its success flag is ignored.
        gamePrefs.edit().putLong(key, longValue).commit();
    }

    public static synchronized GamePrefs getInstance() {

        if (instance == null) {
            instance = new GamePrefs();
        }

        return instance;
    }

    public static void markNotFirstLaunch() {
        //标记为非第一次启动游戏

        SharedPreferences.Editor editor = gamePrefs.edit();
        editor.putBoolean("FIRST", false);
        editor.commit();
    }


    /**
     * True until AdSdk.init marks the first launch done.
     */
    public boolean isFirstLaunch() {
        // Also true before the file is opened, since gamePrefs is then still null.
        return gamePrefs == null || gamePrefs.getBoolean("FIRST", true);
    }

    public void init(Context context) {

        if (context == null) {
            return;
        }

        // 游戏配置文件
        gamePrefs = context.getSharedPreferences("yx_game", Context.MODE_PRIVATE);

        editor = gamePrefs.edit();

    }


    public void commit() {
        gamePrefs.edit().commit();
    }

}
