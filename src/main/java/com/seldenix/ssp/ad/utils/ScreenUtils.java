/*
 * Static helpers that read the context's display metrics to give screen sizes and convert between
 * dp and px, plus a helper that detaches a view from its parent.
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Screen sizes and dp/px conversion. */
public class ScreenUtils {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest value: 10 dp at density 2.625 is
        // 26.25 px, and 26.75 truncates to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void removeFromParent(View view) {
        // Nothing happens for a null view or for a view whose parent is not a ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
