// Stand-in for the GroMore SDK's UIUtils.
package com.bytedance.msdk.adapter.util;

import android.app.Activity;

public class UIUtils {
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
