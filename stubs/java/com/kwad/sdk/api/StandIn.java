// Stand-in for the Kuaishou (kwad) SDK: the price its ads report, the main-looper post, a placeholder view.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public final class StandIn {
    /** eCPM in cents that every Kuaishou ad reports; a test may set it. */
    public static int ecpm = 100;

    /** Whether the network has ads; a test may clear it, and every load then answers no ad. */
    public static boolean fill = true;

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A plain view that runs onShown (on the main looper) once it is on screen. */
    static View view(Context context, Runnable onShown) {
        return new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                post(onShown);
            }
        };
    }
}
