// Stand-in for the Pangle SDK's TTNativeExpressAd: renders a plain placeholder view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = new FrameLayout(context);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String message, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete();
        void onClickRetry();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    /**
     * Dislike and video listeners are ignored here.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {}

    public void setVideoAdListener(ExpressVideoAdListener listener) {}

    public int getImageMode() { return 3; }

    public int getInteractionType() { return 0; }

    /** Renders the view, then reports it shown. */
    public void render() {
        StandIn.post(() -> {
            if (listener == null) return;
            // Always succeeds at size 0 by 0, while the SDK can report onRenderFail.
            listener.onRenderSuccess(view, 0, 0);
            listener.onAdShow(view, getInteractionType());
        });
    }
}
