// Stand-in for the Mintegral (mbridge) SDK: the price its bids report, the main-looper post, a placeholder view.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class StandIn {
    /** Bid price in US dollars that every Mintegral bid reports; a test may set it. */
    public static String price = "1.0";

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A plain layout that runs onShown (on the main looper) once it is on screen. */
    public static ViewGroup view(Context context, Runnable onShown) {
        return new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                post(onShown);
            }
        };
    }
}
