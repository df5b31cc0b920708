// Stand-in for the Pangle SDK's TTSplashAd: its view reports the ad shown and over once on screen.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Shows and ends at once when attached, with no countdown or skip.
                StandIn.post(() -> {
                    if (listener == null) return;
                    listener.onAdShow(this, 0);
                    listener.onAdTimeOver();
                });
            }
        };
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    public View getSplashView() { return view; }

    public void setSplashInteractionListener(AdInteractionListener listener) { this.listener = listener; }
}
