/*
 * Writes debug, error and info messages to the Android log while the shared enabled flag is set.
 * Each message is tagged with a prefixed name: a String argument is used as given, and any other
 * object is named by its class's simple name.
 */
package com.seldenix.ssp.ad.utils;

import android.util.Log;

public class AdLog extends Thread {
    private static final String TAG = AdLog.class.getSimpleName();

    /**
     * Public and static, so clearing it silences all three log methods everywhere at once.
     */
    public static boolean enabled = true;

    public static void debug(Object cls, String msg) {
        if (enabled)
            Log.d(getTag(cls), msg + "");
    }

    public static void logError(Object cls, String msg) {
        if (enabled)
            Log.e(getTag(cls) + "", msg + "");
    }

    private static String getTag(Object cls) {

        if (cls == null) {
            Log.e(TAG, "getPureClassName() : object is null.");
            return null;
        }

        String className = cls.getClass().getName();

        if ("java.lang.String".equals(className)) {
            className = "AD_ALLIANCE_SDK_" + cls.toString();
            return className;
        }

        // Example: an object of class com.example.Foo gives AD_ALLIANCE_SDK_Foo. A class in the
        // default package has no dot, so i is -1 and the whole name is kept.
        int i = className.lastIndexOf('.');

        if (i > 0) {
            className = "AD_ALLIANCE_SDK_" + className.substring(i + 1);
        } else {
            className = "AD_ALLIANCE_SDK_" + className;
        }

        return className;
    }

    public static void logInfo(Object c, String content) {
        if (enabled)
            Log.i(getTag(c), content + "");
    }
}
